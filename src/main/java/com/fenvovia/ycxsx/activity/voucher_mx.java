/*
 * Shows voucher details as two swipeable pages, vouchers gained and vouchers spent, with a tab bar
 * kept in step with the pager. initView sets the title and builds three parallel lists whose
 * positions 0 and 1 must match: fragments and titles feed the pager adapter, and tab entities feed
 * the tab bar. Two listeners sync selection both ways: a tab tap moves the pager and a page swipe
 * moves the tab.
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
import com.fenvovia.ycxsx.ctr.voucher_mxCtr;
import com.fenvovia.ycxsx.fragment.get_voucherFragment;
import com.fenvovia.ycxsx.fragment.pay_voucherFragment;
import com.fenvovia.ycxsx.pre.voucher_mxPre;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

//兑换券明细
public class voucher_mx extends BaseActivity<voucher_mxPre> implements voucher_mxCtr.View{

    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.order_tablayout)
    CommonTabLayout orderTablayout;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;

    /**
     * The adapter and the three lists are created once in initFragments and must keep the same
     * length and order.
     */
    private MyFragmentAdapter adapter;
    private List<Fragment> fragments;
    private List<String> titles;
    private ArrayList<CustomTabEntity> mTabEntities;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher_mx;
    }

    @Override
    public void initView() {
        tvTitle.setText("兑换券明细");
        initFragments();
    }

    private void initFragments() {
        //创建Fragment集合
        fragments = new ArrayList<>();
        fragments.add(0, new get_voucherFragment());
        fragments.add(1, new pay_voucherFragment());

        //创建tab栏数据集合
        titles = new ArrayList<>();
        titles.add(0, "获取兑换券");
        titles.add(1, "消费兑换券");

        //创建tabEntity集合
        mTabEntities = new ArrayList<>();
        // Each tab entity reuses the title at the same index, so tab 1 shows the same text that
        // the adapter gets for page 1.
        mTabEntities.add(new TabEntity(titles.get(0), 0, 0));
        mTabEntities.add(new TabEntity(titles.get(1), 0, 0));
        orderTablayout.setTabData(mTabEntities);

        //创建适配器
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        //点击事件监听
        orderTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping tab 1 moves the pager to page 1, and the pager's onPageSelected then
                // sets tab 1 on the tab bar again.
                orderViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {


            }
        });
        //viewpager滑动事件监听
        orderViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user swipes instead of tapping.
                orderTablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //数据适配器
        orderViewpager.setAdapter(adapter);

    }

    @OnClick(R.id.title_return)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
        }
    }
}
