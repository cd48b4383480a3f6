/*
 * Sets up each screen in a fixed order. onCreate applies the stored language, sets the base layout
 * from setBaseLayoutResourceId, lets a subclass inflate page content through injectViewStub, binds
 * views with ButterKnife, then calls setupVariables and setupUI. Every hook here does nothing or
 * returns 0 until a subclass overrides it.
 */
package com.belnofen.android.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.belnofen.android.helper.AppUtil;
import com.belnofen.android.helper.LocalStorage;
import com.belnofen.android.listener.BaseActivityMethodInterface;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity implements BaseActivityMethodInterface {

  /**
   * The layout id returned by setBaseLayoutResourceId, kept after it has been passed to
   * setContentView.
   */
  public int layoutViewId;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The stored language is applied to this screen's own resources, which need not be the
    // application's, before any layout is inflated.
    AppUtil.setLanguage(this, new LocalStorage(this).getLanguage());
    layoutViewId = setBaseLayoutResourceId();
    setContentView(layoutViewId);
    // The injected page is inflated before ButterKnife.bind, so fields bound to views inside the
    // page find them.
    injectViewStub();
    ButterKnife.bind(this);
    setupVariables();
    setupUI();
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the context given to the activity, so Calligraphy's font handling applies to views
    // inflated from it.
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  @Override
  public void injectViewStub() {

  }

  @Override
  public int setBaseLayoutResourceId() {
    return 0;
  }

  @Override
  public int setLayoutResourceId() {
    // BaseActivity never calls this itself. DrawerActivity calls it to pick the page layout it
    // inflates into its stub.
    return 0;
  }

  @Override
  public void setupVariables() {

  }

  @Override
  public void setupUI() {

  }
}
