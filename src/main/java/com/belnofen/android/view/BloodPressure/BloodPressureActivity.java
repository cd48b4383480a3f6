/*
 * Shows blood pressure history in three tabbed graph fragments covering 7 days, 30 days and 3
 * months, with links to add a reading and to list all entries. setupUI builds the fragments and
 * the pager. onResume then tells each fragment to reload from the database, so readings added or
 * edited on other screens show up when the user returns. The fragments report back through
 * onDataHandled, which shows the entries link only when there is data.
 */
package com.belnofen.android.view.BloodPressure;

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

public class BloodPressureActivity extends BaseActivity implements GraphViewFragment.DataListener {

    /**
     * Created in setupTabs; onResume dereferences all three, so setupUI has to run before the
     * first onResume.
     */
    private GraphViewFragment fragment7Days, fragment30Days, fragment3Months;

    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.textViewViewEntries) TextView textViewViewEntries;

    @Override
    protected void onResume() {
        super.onResume();

        fragment7Days.getValueFromDatabase();
        fragment30Days.getValueFromDatabase();
        fragment3Months.getValueFromDatabase();
    }

    @Override
    public void setupUI() {
        setupTabs();
    }

    private void setupTabs(){
        // Each fragment gets this activity as its DataListener, so all three report to
        // onDataHandled.
        fragment7Days = GraphViewFragment.getInstance(GraphViewFragment.TYPE_TAB_7_DAYS, GraphViewFragment.TYPE_VIEW_BLOOD_PRESSURE, this);
        fragment30Days = GraphViewFragment.getInstance(GraphViewFragment.TYPE_TAB_30_DAYS, GraphViewFragment.TYPE_VIEW_BLOOD_PRESSURE, this);
        fragment3Months = GraphViewFragment.getInstance(GraphViewFragment.TYPE_TAB_3_MONTHS, GraphViewFragment.TYPE_VIEW_BLOOD_PRESSURE, this);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(fragment7Days, "7 Days");
        viewPagerAdapter.addFragment(fragment30Days, "30 Days");
        viewPagerAdapter.addFragment(fragment3Months, "3 Months");

        viewPager.setAdapter(viewPagerAdapter);
        // With three pages, a limit of 3 keeps every page in memory instead of recreating it when
        // the user swipes away from it.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

        // Each tab is switched to the tab_title layout and given the adapter's title. getTabAt can
        // return null, so a missing tab is skipped.
        for (int i = 0; i < viewPagerAdapter.getCount(); i++){
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            if (tab != null){
                tab.setCustomView(R.layout.tab_title);
                tab.setText(viewPagerAdapter.getPageTitle(i));
            }

        }

    }

    @OnClick(R.id.imageViewBack)
    void onClickedBack(){
        onBackPressed();
    }

    @OnClick(R.id.linearLayoutAddBloodPressure)
    void onClickedOnAddBloodPressure(){

        Page.start(this, ".BloodPressure.AddBloodPressureActivity");

    }

    @OnClick(R.id.textViewViewEntries)
    void onClickedOnViewAllBloodPressure(){
        Page.start(this, ".BloodPressure.ViewAllBloodPressureActivity");
    }

    @Override
    public void onDataHandled(boolean isDataAvailable) {
        // Any of the three fragments can call this, so the link reflects whichever one reported
        // last. INVISIBLE keeps the link's space in the layout, so nothing shifts when it appears.
        textViewViewEntries.setVisibility(isDataAvailable ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_blood_pressure;
    }
}
