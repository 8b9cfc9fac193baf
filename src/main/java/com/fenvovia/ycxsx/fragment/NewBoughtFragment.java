/*
 * Builds the bought-items screen. initView wires the search button and asks the presenter for
 * navigation data. setNavigationBarBean then creates one page per known product type, one tab per
 * page and the pager adapter, and links tab and pager selection in both directions. Four header
 * text views show the first four product names, and the one matching the selected page position is
 * made bold. change_viewpager jumps to a page by its fragment type. It depends on the fragments
 * list that setNavigationBarBean fills.
 */
package com.fenvovia.ycxsx.fragment;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.activity.SearchActivity;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.bean.navigationBarBean;
import com.fenvovia.ycxsx.ctr.NewBoughtFragmentCtr;
import com.fenvovia.ycxsx.pre.NewBoughtFragmentPre;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;
import com.yanzhenjie.sofia.Utils;

import java.util.ArrayList;
import java.util.List;

public class NewBoughtFragment extends BaseFragment<NewBoughtFragmentPre> implements NewBoughtFragmentCtr.View {
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_growthbook)
    TextView tv_growthbook;
    @BindView(R.id.tv_book)
    TextView tv_book;
    @BindView(R.id.tv_ycxxs)
    TextView tv_ycxxs;
    @BindView(R.id.tv_camp)
    TextView tv_camp;
    @BindView(R.id.to_search)
    ImageView to_search;
    private List<Fragment> fragments;
    private List<String> titles;
    private ArrayList<CustomTabEntity> mTabEntities;
    private MyFragmentAdapter adapter;
    navigationBarBean navigationBarBean;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The dark status-bar font is reapplied each time the fragment becomes visible again.
        if (hidden == false) {
            Utils.setStatusBarDarkFont(getActivity(), true);
        }
    }

    @Override
    protected void initView() {
        to_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });

        mPresenter.getnavigationBar();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 0 selects the BoughtGrowthbookFragment page and 2 the BoughtYcxxsFragment page, and other
     * values do nothing. The index is looked up because page order follows the navigation data. It
     * must run after setNavigationBarBean, since fragments is null until then.
     */
    public void change_viewpager(int position) {
        if (position == 0) {
            int toPosition = -1;
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof BoughtGrowthbookFragment) {
                    toPosition = i;
                    break;
                }
            }
            // -1 means no page of that type exists, so the tab and pager stay where they are. For
            // example, with types [7, 6], asking for 2 finds nothing.
            if (toPosition > -1) {
                tablayout.setCurrentTab(toPosition);
                viewpager.setCurrentItem(toPosition);
            }
        } else if (position == 2) {
            int toPosition = -1;
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof BoughtYcxxsFragment) {
                    toPosition = i;
                    break;
                }
            }
            if (toPosition > -1) {
                tablayout.setCurrentTab(toPosition);
                viewpager.setCurrentItem(toPosition);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.newboughtfragmentlayout;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }


    @Override
    public void setNavigationBarBean(com.fenvovia.ycxsx.bean.navigationBarBean navigationBarBean) {
        // New lists on each call mean a repeated response replaces the pages rather than adding to
        // them.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        mTabEntities = new ArrayList<>();
        this.navigationBarBean = navigationBarBean;

        // Each type maps to the single instance created here.
        BoughtGrowthbookFragment boughtGrowthbookFragment = new BoughtGrowthbookFragment();
        BoughtBoutiquebookFragment boughtBoutiquebookFragment = new BoughtBoutiquebookFragment();
        BoughtYcxxsFragment boughtYcxxsFragment = new BoughtYcxxsFragment();
        BoughtTrainingCampFragment boughtTrainingCampFragment = new BoughtTrainingCampFragment();

        // Headers follow list index, not product type, and only the first four entries get one.
        if (navigationBarBean.getData().size() > 0) {
            tv_growthbook.setVisibility(View.VISIBLE);
            tv_growthbook.setText(navigationBarBean.getData().get(0).getProductName());
        }
        if (navigationBarBean.getData().size() > 1) {
            tv_book.setVisibility(View.VISIBLE);
            tv_book.setText(navigationBarBean.getData().get(1).getProductName());
        }
        if (navigationBarBean.getData().size() > 2) {
            tv_ycxxs.setVisibility(View.VISIBLE);
            tv_ycxxs.setText(navigationBarBean.getData().get(2).getProductName());
        }
        if (navigationBarBean.getData().size() > 3) {
            tv_camp.setVisibility(View.VISIBLE);
            tv_camp.setText(navigationBarBean.getData().get(3).getProductName());
        }

        // Each page and title is appended in list order. Entries of other types get no page.
        for (int i = 0; i < navigationBarBean.getData().size(); i++) {
            if (navigationBarBean.getData().get(i).getProductType() == 7) {
                //添加成长书
                fragments.add(boughtGrowthbookFragment);
                titles.add(navigationBarBean.getData().get(i).getProductName());
            } else if (navigationBarBean.getData().get(i).getProductType() == 10) {
                //添加精品书
                fragments.add(boughtBoutiquebookFragment);
                titles.add(navigationBarBean.getData().get(i).getProductName());
            } else if (navigationBarBean.getData().get(i).getProductType() == 8) {
                fragments.add(boughtYcxxsFragment);
                titles.add(navigationBarBean.getData().get(i).getProductName());
            } else if (navigationBarBean.getData().get(i).getProductType() == 6) {
                //添加训练营
                fragments.add(boughtTrainingCampFragment);
                titles.add(navigationBarBean.getData().get(i).getProductName());
            }
        }
        // There is one tab per title, so a tab's index equals its page's index.
        for (int i = 0; i < titles.size(); i++) {
            mTabEntities.add(new TabEntity(titles.get(i), 0, 0));
        }
        tablayout.setTabData(mTabEntities);
        adapter = new MyFragmentAdapter(getChildFragmentManager(), fragments, titles);

        // A tab tap moves the pager, and onPageSelected moves the tab back in step.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
                // Boldness follows page position. Pages beyond the fourth leave the typefaces
                // unchanged.
                if (position == 0) {
                    tv_growthbook.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_book.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_ycxxs.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_camp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (position == 1) {
                    tv_growthbook.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_book.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_ycxxs.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_camp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (position == 2) {
                    tv_growthbook.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_book.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_ycxxs.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_camp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (position == 3) {
                    tv_growthbook.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_book.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_ycxxs.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_camp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is attached only after the tabs and both listeners are ready.
        viewpager.setAdapter(adapter);
    }
}
