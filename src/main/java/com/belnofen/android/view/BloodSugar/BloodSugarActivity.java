/*
 * Shows the blood sugar history as graphs over three periods in swipeable tabs, and links to the
 * add and view-all screens. Each GraphViewFragment gets this activity as its DataListener and
 * reports through onDataHandled whether any entries exist, which toggles the view-entries link.
 * onResume asks all three fragments to reload from the database, so the graphs reflect entries
 * added or changed on the other screens. It needs setupTabs to have created the fragments first.
 */
package com.belnofen.android.view.BloodSugar;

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

public class BloodSugarActivity extends BaseActivity implements GraphViewFragment.DataListener {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.textViewViewEntries)
    TextView textViewViewEntries;

    /**
     * Kept as fields so onResume can refresh each graph after the pager has been built.
     */
    private GraphViewFragment fragment7Days;
    private GraphViewFragment fragment30Days;
    private GraphViewFragment fragment3Months;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_blood_sugar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //get updated data from database
        fragment7Days.getValueFromDatabase();
        fragment30Days.getValueFromDatabase();
        fragment3Months.getValueFromDatabase();
    }

    @Override
    public void setupUI() {
        setupTabs();
    }

    private void setupTabs() {
        //graph periods 0, 1 and 2 for the blood sugar value type 11
        fragment7Days = GraphViewFragment.getInstance(GraphViewFragment.TYPE_TAB_7_DAYS, GraphViewFragment.TYPE_VIEW_BLOOD_SUGAR, this);
        fragment30Days = GraphViewFragment.getInstance(GraphViewFragment.TYPE_TAB_30_DAYS, GraphViewFragment.TYPE_VIEW_BLOOD_SUGAR, this);
        fragment3Months = GraphViewFragment.getInstance(GraphViewFragment.TYPE_TAB_3_MONTHS, GraphViewFragment.TYPE_VIEW_BLOOD_SUGAR, this);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(fragment7Days, "7 Days");
        viewPagerAdapter.addFragment(fragment30Days, "30 Days");
        viewPagerAdapter.addFragment(fragment3Months, "3 Months");

        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 3 keeps all three pages alive, so switching tabs does not destroy a
        // fragment's view.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        //set custom view for tabs
        for (int i = 0; i < viewPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // getTabAt can return null for an index without a tab; such indices are skipped rather
            // than dereferenced.
            if(tab == null) continue;
            tab.setCustomView(R.layout.tab_title);
            // The title is set after the custom view is applied so the tab keeps its page title,
            // for example "30 Days" at index 1.
            tab.setText(viewPagerAdapter.getPageTitle(i));
        }
    }

    @OnClick(R.id.imageViewBack)
    void onClickedBack() {
        onBackPressed();
    }

    @OnClick(R.id.linearLayoutAddBloodSugar)
    void onClickedOnAddBloodSugar() {
        Page.start(this, ".BloodSugar.AddBloodSugarActivity");
    }

    @OnClick(R.id.textViewViewEntries)
    void onClickedOnViewAllBloodSugar() {
        Page.start(this, ".BloodSugar.ViewAllBloodSugarActivity");
    }

    @Override
    public void onDataHandled(boolean hasEntries) {
        //no blood sugar entries, so hide view entries text view from the screen
        textViewViewEntries.setVisibility(hasEntries? View.VISIBLE : View.INVISIBLE);
    }
}
