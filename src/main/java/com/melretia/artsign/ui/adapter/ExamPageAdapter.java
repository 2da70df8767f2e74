/*
 * Serves a fixed list of fragments to a pager, one per tab, and titles each tab from a three-entry
 * array by the same position.
 */
package com.melretia.artsign.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 这是主fragment 的adapter ，有三个页卡，考试，消息，我的
 */
public class ExamPageAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    /**
     * Titles are matched by index, so the fragment list must hold at most three entries; asking
     * for a later title throws.
     */
    private String[] pageTitles = new String[]{"考试", "消息", "我的"};

    public ExamPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    /**
     * Reporting no stable position makes the pager drop and rebuild every page on each
     * notifyDataSetChanged, so a changed fragment list shows up.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE
        return -2;
    }


}
