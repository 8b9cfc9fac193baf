/*
 * Gives a fragment pager its pages from a fragment list plus a matching title list, where titles
 * are read at the same position as fragments. getCount sets how many positions the pager asks for,
 * and getItem and getPageTitle answer each one. getItemId returns the fragment's hashCode, which
 * FragmentPagerAdapter uses to tag and find fragments it has already added.
 */
package com.fenvovia.ycxsx.view;

import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenvovia.ycxsx.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles;//页卡标题集合
    private List<Fragment> fragments;//Fragment集合

    /**
     * 给标题赋值
     */
    public MyFragmentAdapter(FragmentManager manager, List<Fragment> fragments, List<String> titleList) {
        super(manager);
        titles = titleList;
        this.fragments = fragments;
    }

    /**
     * 给标题赋值
     */
    public MyFragmentAdapter(FragmentManager manager, List<Fragment> fragments, String[] titleArray) {
        super(manager);
        // Copies the array into a new list sized to its length.
        titles = new ArrayList<>(titleArray.length);
        Collections.addAll(titles, titleArray);
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title list shorter than the fragment list gives "" for the extra pages: with 3
        // fragments and 2 titles, position 2 gets "".
        return titles.size() <= position ? "" : titles.get(position);
    }

    @Override
    public int getCount() {//返回Fragment集合的长度
        // A list that CommonUtils.isEmpty reports as empty counts as zero pages.
        return CommonUtils.isEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {//返回position对应的位置的Fragment
        return CommonUtils.isEmpty(fragments) ? null : fragments.get(position);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is ignored rather than passed to the superclass.
        if (null != observer) {
            super.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public long getItemId(int position) {
        // Swapping in a different fragment object at a position yields a new id and so a new
        // fragment tag.
        return fragments.get(position).hashCode();
    }
}
