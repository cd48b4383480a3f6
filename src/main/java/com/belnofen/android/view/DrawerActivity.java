/*
 * Places each page inside a navigation drawer. The base layout is activity_drawer, and the page
 * layout from setLayoutResourceId is inflated into its layoutStub during BaseActivity's onCreate,
 * before views are bound. setupVariables builds a NavigationDrawerHelper from the bound drawer and
 * list. onResume reapplies the language and refreshes the drawer, and the hamburger click hides
 * the keyboard before opening the drawer.
 */
package com.belnofen.android.view;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.helper.AppUtil;
import com.belnofen.android.helper.LocalStorage;
import com.belnofen.android.helper.NavigationDrawerHelper;

public class DrawerActivity extends BaseActivity {

  @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
  @BindView(R.id.left_drawer) ListView listView;
  /**
   * Created in setupVariables during onCreate, which runs before onResume, so onResume can use it
   * without a null check.
   */
  private NavigationDrawerHelper navDrawer;
  private int pageViewLayoutId;

  @Override
  public void setupVariables() {

    navDrawer = new NavigationDrawerHelper(this, drawerLayout, listView);
  }

  @Override
  public void injectViewStub() {
    pageViewLayoutId = setLayoutResourceId();
    // This runs from BaseActivity.onCreate after setContentView, so layoutStub already exists. A
    // subclass must return a real layout from setLayoutResourceId for the inflate to succeed.
    ViewStub viewStub = (ViewStub) findViewById(R.id.layoutStub);
    viewStub.setLayoutResource(pageViewLayoutId);
    viewStub.inflate();
  }

  @Override
  protected void onResume() {
    super.onResume();

    updateLanguage();

    // The language is applied first, so the drawer's refresh can pick up texts in the current
    // language.
    navDrawer.updateUI();
  }

  public void updateLanguage() {
    // Pages re-set their texts after this, so a language changed meanwhile reaches this page too.
    AppUtil.setLanguage(this, new LocalStorage(this).getLanguage());
  }

  @OnClick(R.id.imageViewHamburger) void onHam() {
    dismissKeyboard();
    navDrawer.openDrawer();
  }

  private void dismissKeyboard() {
    // Hide keyboard
    InputMethodManager imm =
        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // With no focused view there is no window token to pass, so the keyboard is left alone.
    if (getCurrentFocus() != null) {
      imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), 0);
    }
  }

  @Override
  public int setBaseLayoutResourceId() {
    return R.layout.activity_drawer;
  }
}
