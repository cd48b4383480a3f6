/*
 * Hosts a two-tab screen: a pager whose first page is the contact form and whose second is the
 * thread history, with tab titles from string resources. The pager and both fragments are built
 * anew on setup and on each language change, so the fields always point at the latest fragment
 * instances. When a result comes back for REQ_CODE_VIEW_THREAD_MESSAGES, the pager moves to the
 * history page. loadHistory lets the contact form ask the history page to refetch threads after a
 * new thread is sent.
 */
package com.belnofen.android.view.AskRenata;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.belnofen.android.R;
import com.belnofen.android.helper.AppUtil;
import com.belnofen.android.view.DrawerActivity;
import com.belnofen.android.viewpager.ViewPagerAdapter;

public class AskRenataActivity extends DrawerActivity {

    /**
     * Any result returned with this request code switches the pager to the history tab.
     */
    public static final int REQ_CODE_VIEW_THREAD_MESSAGES = 1;

    @BindView(R.id.headerAskRenata)
    TextView headerAskRenata;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private ViewPagerAdapter adapter;

    private ContactUsFragment contactUsFragment;
    private HistoryFragment historyFragment;

    @Override
    public int setLayoutResourceId() {
        return R.layout.activity_ask_renata;
    }

    @Override
    public void setupUI() {
        super.setupUI();
        setupTabsAndViewPager();

        AppUtil.hideKeyboard(this);
    }

    @Override
    public void updateLanguage() {
        super.updateLanguage();
        headerAskRenata.setText(R.string.ask_renata);
        setupTabsAndViewPager();
    }

    /**
     * The order of the addFragment calls fixes the page indices: 0 is contact us and 1 is history,
     * which onActivityResult relies on.
     */
    private void setupTabsAndViewPager() {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        contactUsFragment = new ContactUsFragment();
        historyFragment = new HistoryFragment();

        adapter.addFragment(contactUsFragment, getString(R.string.ask_renata_contact_us));
        adapter.addFragment(historyFragment, getString(R.string.ask_renata_history));
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_CODE_VIEW_THREAD_MESSAGES) {
            // The page switch runs on the pager's message queue after 100 ms instead of at once.
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(1);
                }
            }, 100);
        }
    }

    /**
     * Called by ContactUsFragment after a thread is created. It does nothing if setupUI has not
     * yet built the history fragment.
     */
    public void loadHistory() {
        if (historyFragment != null) {
            historyFragment.getAllThreads(this);
        }
    }
}
