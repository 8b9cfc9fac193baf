/*
 * Shows the user's point balance and two tabs over a ViewPager. initView shows the intent's
 * amount, asks the presenter through getMyMoney, then builds the pages. setMoney is the only
 * method that writes the balance label. Three lists share one index order: page fragments, titles
 * and tab entries. The tab bar and the pager are kept in step by one listener in each direction.
 * The back image closes the screen, and the loading and error callbacks do nothing.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.ctr.IntegralActivityCtr;
import com.fenvovia.ycxsx.fragment.IntegralConsumeFragment;
import com.fenvovia.ycxsx.fragment.IntegralGetFragment;
import com.fenvovia.ycxsx.pre.IntegralActivityPre;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's credits (积分): the balance on top, and two tabs over a ViewPager with the records of
 * credits earned and credits spent.
 */
public class IntegralActivity extends BaseActivity<IntegralActivityPre> implements IntegralActivityCtr.View {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.order_tablayout)
    CommonTabLayout orderTablayout;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;

    /**
     * Tab i, title i and fragment i all describe the same page.
     */
    private ArrayList<CustomTabEntity> mTabEntities;
    private List<Fragment> fragments;
    private List<String> titles;
    private MyFragmentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("我的积分");
        // The amount passed by the caller shows at once; the presenter then replaces it with the
        // account's current value.
        setMoney((int) getIntent().getLongExtra("integral", 0));
        // A missing integral extra leaves the label at 0 until setMoney is called again.
        mPresenter.getMyMoney();
        initFragments();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Index 0 is earned and index 1 is spent; fragments, titles and tabs keep this order.
        fragments.add(0, new IntegralGetFragment());
        fragments.add(1, new IntegralConsumeFragment());
        titles.add(0, "获取记录");
        titles.add(1, "消耗记录");
        // Tab entries are built from titles, so tab i and pager page i carry the same text.
        mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(titles.get(0), 0, 0));
        mTabEntities.add(new TabEntity(titles.get(1), 0, 0));
        orderTablayout.setTabData(mTabEntities);
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        // Tapping a tab moves the pager; reselecting the current tab does nothing.
        orderTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                orderViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Swiping the pager moves the tab highlight, the reverse direction of the listener above.
        orderViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                orderTablayout.setCurrentTab(position);
            }
        });
        // The adapter is given the same fragments and titles lists, so the page order matches the
        // tab order.
        orderViewpager.setAdapter(adapter);
    }

    @Override
    public void setMoney(int money) {
        // Appending an empty string turns the int into its decimal text, for example 1200 becomes
        // "1200".
        tvIntegral.setText(money + "");
    }

    @OnClick(R.id.title_return)
    public void onViewClicked(View view) {
        // title_return is the only id this handler knows.
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
        }
    }

    /**
     * The loading and error callbacks have empty bodies here.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
