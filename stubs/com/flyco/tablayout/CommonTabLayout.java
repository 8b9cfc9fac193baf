// Stand-in for the unpublished FlycoTabLayout (com.flyco.tablayout): tab bar with titles and icons, written from this app's calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs built from CustomTabEntity items (title plus selected/unselected icon). Given
 * fragments, it puts them all in the container and shows only the selected tab's one.
 */
public class CommonTabLayout extends TabBar {
    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragments;
    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, Color.parseColor("#333333"), Color.parseColor("#999999"));
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        List<String> titles = new ArrayList<>();
        int[] selected = new int[tabEntitys.size()];
        int[] unselected = new int[tabEntitys.size()];
        for (int i = 0; i < tabEntitys.size(); i++) {
            CustomTabEntity entity = tabEntitys.get(i);
            titles.add(entity.getTabTitle());
            selected[i] = entity.getTabSelectedIcon();
            unselected[i] = entity.getTabUnselectedIcon();
        }
        buildTabs(titles, selected, unselected);
    }

    /** Tabs that switch fragments: fragments.get(i) is shown in containerViewId while tab i is selected. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        mFragmentManager = fa.getSupportFragmentManager();
        mFragments = fragments;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.add(containerViewId, fragment).hide(fragment);
        }
        ft.commit();
        setTabData(tabEntitys);
        onCurrentTabChanged(getCurrentTab());
    }

    @Override
    protected void onCurrentTabChanged(int currentTab) {
        if (mFragmentManager == null || mFragments == null) {
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == currentTab) {
                ft.show(mFragments.get(i));
            } else {
                ft.hide(mFragments.get(i));
            }
        }
        ft.commit();
    }
}
