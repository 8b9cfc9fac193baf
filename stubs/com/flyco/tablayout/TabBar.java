// Stand-in for the unpublished FlycoTabLayout (com.flyco.tablayout): shared tab-row logic of the two tab bars, written from this app's calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of equally wide tabs, each a title with an optional icon above it. A tap on a
 * tab selects it and tells the listener; setCurrentTab selects from code without telling it.
 * Colours come from the layout's tl_textSelectColor / tl_textUnselectColor when given.
 */
abstract class TabBar extends LinearLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    protected final List<TextView> mTitles = new ArrayList<>();
    protected final List<ImageView> mIcons = new ArrayList<>();
    protected int mCurrentTab;
    protected OnTabSelectListener mListener;
    protected int mTextSelectColor;
    protected int mTextUnselectColor;
    protected float mTextSizeSp;
    private int[] mSelectedIcons = new int[0];
    private int[] mUnselectedIcons = new int[0];

    TabBar(Context context, AttributeSet attrs, int defSelect, int defUnselect) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mTextSelectColor = readColor(attrs, "tl_textSelectColor", defSelect);
        mTextUnselectColor = readColor(attrs, "tl_textUnselectColor", defUnselect);
        // Text size is fixed at 13 sp here. FlycoTabLayout's tab bars take it from tl_textsize and
        // read many more layout attributes, such as indicator, underline and divider settings,
        // that this stub ignores; only the two text colours are read.
        mTextSizeSp = 13;
    }

    protected int readColor(AttributeSet attrs, String name, int def) {
        if (attrs == null) {
            return def;
        }
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (res != 0) {
            try {
                return getResources().getColor(res);
            } catch (RuntimeException e) {
                return def;
            }
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        if (value != null && value.startsWith("#")) {
            try {
                return Color.parseColor(value);
            } catch (IllegalArgumentException e) {
                return def;
            }
        }
        return def;
    }

    /** Rebuilds the row with one tab per title; icon resources may be 0. */
    protected void buildTabs(List<String> titles, int[] selectedIcons, int[] unselectedIcons) {
        removeAllViews();
        mTitles.clear();
        mIcons.clear();
        for (int i = 0; i < titles.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            if (unselectedIcons[i] == 0 && selectedIcons[i] == 0) {
                icon.setVisibility(View.GONE);
            }
            tab.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mTitles.add(title);
            mIcons.add(icon);
        }
        mSelectedIcons = selectedIcons;
        mUnselectedIcons = unselectedIcons;
        if (mCurrentTab >= titles.size()) {
            mCurrentTab = 0;
        }
        updateTabSelection();
    }

    protected void updateTabSelection() {
        for (int i = 0; i < mTitles.size(); i++) {
            boolean selected = i == mCurrentTab;
            mTitles.get(i).setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            getChildAt(i).setSelected(selected);
            onTabStateChanged(getChildAt(i), selected);
            int icon = selected ? mSelectedIcons[i] : mUnselectedIcons[i];
            if (icon != 0) {
                mIcons.get(i).setImageResource(icon);
            }
        }
    }

    /** Lets a tab bar style a tab when it gets or loses the selection. */
    protected void onTabStateChanged(View tab, boolean selected) {
    }

    public void setCurrentTab(int currentTab) {
        if (currentTab < 0 || (mTitles.size() > 0 && currentTab >= mTitles.size())) {
            return;
        }
        mCurrentTab = currentTab;
        updateTabSelection();
        onCurrentTabChanged(currentTab);
    }

    /** Lets a tab bar follow the selection, e.g. with the page it shows. */
    protected void onCurrentTabChanged(int currentTab) {
    }

    int getCurrentTab() {
        return mCurrentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }
}
