package com.belnofen.android.viewpager;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments, each with its tab title, shown in the order they were added.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final FragmentManager fragmentManager;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    /**
     * After a restart the pages are again the fragments given to addFragment, which the screens
     * keep and call; those the fragment manager brought back are removed instead of shown.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state == null) return;
        Bundle bundle = (Bundle) state;
        bundle.setClassLoader(loader);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (String key : bundle.keySet()) {
            Fragment restored = key.startsWith("f") ? fragmentManager.getFragment(bundle, key) : null;
            if (restored != null) transaction.remove(restored);
        }
        transaction.commitNowAllowingStateLoss();
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
