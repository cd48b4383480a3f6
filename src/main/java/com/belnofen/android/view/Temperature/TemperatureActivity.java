/*
 * Shows temperature history as three graph tabs covering 7 days, 30 days and 3 months, with links
 * to add an entry and to list all entries. Each tab is a GraphViewFragment set to show temperature
 * data and to report back through onDataHandled, which shows the entries link only when there is
 * data. setupUI must create the three fragments before onResume uses them. onResume asks each
 * fragment to reload from the database every time the screen comes back, for example after adding
 * an entry.
 */
package com.belnofen.android.view.Temperature;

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

public class TemperatureActivity extends BaseActivity implements GraphViewFragment.DataListener {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.textViewViewEntries)
    TextView textViewViewEntries;

    /**
     * All three fragments are kept so onResume can refresh each one.
     */
    private GraphViewFragment fragment7Days;
    private GraphViewFragment fragment30Days;
    private GraphViewFragment fragment3Months;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_temperature;
    }

    @Override
    public void setupUI() {
        setupTabs();
    }

    private void setupTabs() {
        fragment7Days = GraphViewFragment.getInstance(GraphViewFragment.TYPE_TAB_7_DAYS, GraphViewFragment.TYPE_VIEW_TEMPERATURE, this);
        fragment30Days = GraphViewFragment.getInstance(GraphViewFragment.TYPE_TAB_30_DAYS, GraphViewFragment.TYPE_VIEW_TEMPERATURE, this);
        fragment3Months = GraphViewFragment.getInstance(GraphViewFragment.TYPE_TAB_3_MONTHS, GraphViewFragment.TYPE_VIEW_TEMPERATURE, this);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(fragment7Days, "7 Days");
        adapter.addFragment(fragment30Days, "30 Days");
        adapter.addFragment(fragment3Months, "3 Months");
        viewPager.setAdapter(adapter);
        // A limit of 3 covers both neighbours of any of the three pages, so all three fragments
        // stay alive and can be refreshed from onResume.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

        // setupWithViewPager creates one tab per adapter page. Each tab then gets the custom title
        // layout, and its title is set again so it shows inside that layout.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // getTabAt can return null, so a missing tab is skipped instead of crashing.
            if (tab != null) {
                tab.setCustomView(R.layout.tab_title);
                tab.setText(adapter.getPageTitle(i));
            }
        }
    }

    @OnClick(R.id.imageViewBack)
    void onClickedBack() {
        onBackPressed();
    }

    @OnClick(R.id.linearLayoutAddTemperature)
    void onClickedOnAddTemperature() {
        Page.start(this, ".Temperature.AddTemperatureActivity");
    }

    @OnClick(R.id.textViewViewEntries)
    void onClickedOnViewAllTemperature() {
        Page.start(this, ".Temperature.ViewAllTemperatureActivity");
    }

    @Override
    public void onDataHandled(boolean hasData) {
        // INVISIBLE keeps the link's space in the layout, so the screen does not shift when data
        // appears or goes away.
        textViewViewEntries.setVisibility(hasData ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        fragment7Days.getValueFromDatabase();
        fragment30Days.getValueFromDatabase();
        fragment3Months.getValueFromDatabase();
    }
}
