/*
 * Supplies a fixed list of login-page fragments to a ViewPager, one page per list entry in list
 * order. The list is held by reference, so the pager reads whatever the caller's list contains.
 */
package com.lorriria.sdk.adpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** The login screen's pages, in the list's order. */
public class ModoLoginFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public ModoLoginFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a page it has not added yet, then keeps that
        // fragment in the FragmentManager.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
