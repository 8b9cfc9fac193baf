package com.fenvovia.ycxsx.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.activity.SearchActivity;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.bean.eventbus.HomeFragmentBus;
import com.fenvovia.ycxsx.bean.navigationBarBean;
import com.fenvovia.ycxsx.ctr.HomeFragmentCtr;
import com.fenvovia.ycxsx.pre.HomeFragmentPre;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;
import com.yanzhenjie.sofia.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home page. The first tab is the recommended feed (HomeNewFragment); the other tabs come from
 * the navigation bar list the presenter delivers: product type 7 is the growth book, 8 the
 * ycxxs page and 6 the training camps. Other types have no home page and are skipped.
 */
public class HomeFragment extends BaseFragment<HomeFragmentPre> implements HomeFragmentCtr.View {
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.to_search)
    ImageView to_search;

    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Product type of each page, index for index with fragments; 0 for the recommended feed.
     */
    private List<Integer> productTypes;
    private ArrayList<CustomTabEntity> mTabEntities;
    private MyFragmentAdapter adapter;
    /**
     * Made at once: other screens reach the feed's video player through getHomeNewFragment()
     * before the navigation bar has arrived.
     */
    private HomeNewFragment homeNewFragment = new HomeNewFragment();
    navigationBarBean navigationBarBean;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not call onResume, so the dark status bar font is set
        // again whenever the page becomes visible.
        if (hidden == false) {
            Utils.setStatusBarDarkFont(getActivity(), true);
        }
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        to_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });
        // Tabs and pages exist only after the presenter calls setNavigationBarBean.
        mPresenter.getnavigationBar();
    }

    /**
     * "More" on the home feed's growth book (1) and ycxxs (2) sections.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(HomeFragmentBus homeFragmentBus) {
        change_viewpager(homeFragmentBus.getFrom());
    }

    /**
     * 0 selects the recommended feed, 1 the tab of product type 7 and 2 the tab of type 8. A type
     * the navigation bar does not have, or a call before it arrived, changes nothing.
     */
    public void change_viewpager(int position) {
        if (productTypes == null) {
            return;
        }
        int type = position == 1 ? 7 : position == 2 ? 8 : 0;
        int toPosition = productTypes.indexOf(type);
        if (toPosition > -1) {
            tablayout.setCurrentTab(toPosition);
            viewpager.setCurrentItem(toPosition);
        }
    }

    /**
     * The recommended feed; it is shown once the navigation bar has arrived.
     */
    public HomeNewFragment getHomeNewFragment() {
        return homeNewFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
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
    public void setNavigationBarBean(navigationBarBean navigationBarBean) {
        this.navigationBarBean = navigationBarBean;
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        productTypes = new ArrayList<>();
        mTabEntities = new ArrayList<>();

        // The feed gets the whole navigation bar, which its "more" and buy buttons search for
        // product ids.
        if (!homeNewFragment.isAdded()) {
            Bundle newBundle = new Bundle();
            newBundle.putSerializable("navigationBarBean", navigationBarBean);
            homeNewFragment.setArguments(newBundle);
        }
        fragments.add(homeNewFragment);
        titles.add("推荐");
        productTypes.add(0);

        for (int i = 0; i < navigationBarBean.getData().size(); i++) {
            int productType = navigationBarBean.getData().get(i).getProductType();
            Bundle bundle = new Bundle();
            bundle.putInt("ProductId", navigationBarBean.getData().get(i).getProductId());
            if (productType == 7) {
                //成长书
                HomeGrowthbookFragment homeGrowthbookFragment = new HomeGrowthbookFragment();
                homeGrowthbookFragment.setArguments(bundle);
                fragments.add(homeGrowthbookFragment);
            } else if (productType == 8) {
                HomeYcxxsFragment homeYcxxsFragment = new HomeYcxxsFragment();
                homeYcxxsFragment.setArguments(bundle);
                fragments.add(homeYcxxsFragment);
            } else if (productType == 6) {
                //训练营
                fragments.add(new HomeTrainingCampFragment());
            } else {
                continue;
            }
            titles.add(navigationBarBean.getData().get(i).getProductName());
            productTypes.add(productType);
        }
        for (int i = 0; i < titles.size(); i++) {
            mTabEntities.add(new TabEntity(titles.get(i), 0, 0));
        }
        tablayout.setTabData(mTabEntities);
        // The child fragment manager is used because the pages live inside this fragment.
        adapter = new MyFragmentAdapter(getChildFragmentManager(), fragments, titles);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
            }
        });
        // Every page stays alive so the feed's video keeps its state when switching tabs.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(adapter);
    }
}
