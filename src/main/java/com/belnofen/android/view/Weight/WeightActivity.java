/*
 * Weight overview screen with three graph tabs covering 7 days, 30 days and 3 months, plus
 * controls to add an entry or open the full list. setupTabs builds the fragments and tabs.
 * onResume asks each fragment to reload from the database, so returning from the add or list
 * screen redraws the graphs. This activity is passed to each fragment, and onDataHandled shows or
 * hides the link to the entries.
 */
package com.belnofen.android.view.Weight;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.helper.Page;
import com.belnofen.android.view.BaseActivity;
import com.belnofen.android.view.GraphViewFragment;
import com.belnofen.android.viewpager.ViewPagerAdapter;

public class WeightActivity extends BaseActivity implements GraphViewFragment.DataListener{

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.textViewViewEntries)
    TextView textViewViewEntries;

    private GraphViewFragment fragment7Days;
    private GraphViewFragment fragment30Days;
    private GraphViewFragment fragment3Months;

    @Override
    protected void onResume() {
        super.onResume();
        // All three fragments are used here, so setupTabs must have assigned them before the first
        // onResume.
        fragment7Days.getValueFromDatabase();
        fragment30Days.getValueFromDatabase();
        fragment3Months.getValueFromDatabase();
    }

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_weight;
    }

    @Override
    public void setupUI() {
        setupTabs();
    }

    private void setupTabs() {
        fragment7Days = GraphViewFragment.getInstance(
                GraphViewFragment.TYPE_TAB_7_DAYS,
                GraphViewFragment.TYPE_VIEW_WEIGHT,
                this);

        fragment30Days = GraphViewFragment.getInstance(
                GraphViewFragment.TYPE_TAB_30_DAYS,
                GraphViewFragment.TYPE_VIEW_WEIGHT,
                this);

        fragment3Months = GraphViewFragment.getInstance(
                GraphViewFragment.TYPE_TAB_3_MONTHS,
                GraphViewFragment.TYPE_VIEW_WEIGHT,
                this);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(fragment7Days, "7 Days");
        viewPagerAdapter.addFragment(fragment30Days, "30 Days");
        viewPagerAdapter.addFragment(fragment3Months, "3 Months");
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 3 covers both other pages of this three-page pager, so all graphs stay
        // created and receive the reloads from onResume.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);


        // Each tab gets the tab_title layout and then its title from the adapter, in the order 7
        // Days, 30 Days, 3 Months. getTabAt can return null, hence the check.
        for (int i = 0; i < viewPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            if (tab != null) {
                tab.setCustomView(R.layout.tab_title);

                tab.setText(viewPagerAdapter.getPageTitle(i));
            }
        }
    }

    @OnClick(R.id.imageViewBack)
    void onClickedBack(){
        onBackPressed();
    }

    @OnClick(R.id.linearLayoutAddWeight)
    void onClickedOnAddWeight(){
        Page.start(this, ".Weight.AddWeightActivity");
    }

    @OnClick(R.id.textViewViewEntries)
    void onClickedOnViewAllWeight(){
        Page.start(this, ".Weight.ViewAllWeightActivity");
    }

    @Override
    public void onDataHandled(boolean hasEntries) {
        // INVISIBLE rather than GONE keeps the link's space, so the layout does not shift when
        // entries appear or disappear.
        textViewViewEntries.setVisibility(hasEntries ? View.VISIBLE : View.INVISIBLE);
    }
}
