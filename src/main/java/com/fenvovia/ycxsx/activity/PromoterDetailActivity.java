/*
 * Promotion detail screen with two tabs, invited VIP students and invited ordinary students, each
 * backed by a fragment in a view pager. The tab bar and the pager drive each other: selecting a
 * tab moves the pager, and swiping selects the tab. Counts in the tab titles start at 0 and are
 * replaced when the presenter, asked in initView, calls setUserNum. An optional "title" extra sets
 * the header, and the explanation text opens WebActivity on an explanatory page.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.fenvovia.ycxsx.ctr.PromoterDetailActivityCtr;
import com.fenvovia.ycxsx.fragment.Invitation_HavepayFragment;
import com.fenvovia.ycxsx.fragment.Invitation_NopayFragment;
import com.fenvovia.ycxsx.pre.PromoterDetailActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/*
*推广明细
*/

public class PromoterDetailActivity extends BaseActivity<PromoterDetailActivityPre> implements PromoterDetailActivityCtr.View {

    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.order_tablayout)
    CommonTabLayout orderTablayout;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;
    @BindView(R.id.tv_sm)
    TextView tv_sm;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private MyFragmentAdapter adapter;
    /**
     * 标题
     */
    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * Rebuilt from titles on every setUserNum call and handed to the tab bar.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private IOSLoadingDialog dialog;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promoter_detail;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (CommonUtils.isNotEmpty(bundle)) {
            if (bundle.containsKey("title")) {
                String title = bundle.getString("title");
                tv_title.setText(title);
            }
        }
        // initFragments must run before the presenter is asked, because setUserNum writes into the
        // titles list that initFragments creates.
        initFragments();
        mPresenter.getUserNum();
        tv_sm.setOnClickListener(view -> {
            Intent intent = new Intent(PromoterDetailActivity.this, WebActivity.class);
            intent.putExtra("WebUrl", com.fenvovia.ycxsx.net.api.AppRetrofit.host("http://203.0.113.13/userCodeImg/tuiGuangDetailedExplain.jpg"));
            intent.putExtra("WebTitle", "推广明细说明");
            startActivity(intent);
        });
    }

    @Override
    public void showLoading(String title) {
        // Each call makes a new dialog and keeps only the latest one, so stopLoading can dismiss
        // just that one.
        dialog = CommonUtils.showIOSLoadingDialog(this);
    }

    @Override
    public void stopLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * 默认的顶部栏
     */
    @OnClick(R.id.title_return)
    public void onViewClicked() {
        finish();
    }

    private void initFragments() {
        titles = new ArrayList<>();
        titles.add(0, "已邀请VIP学员" + 0 + "位");
        titles.add(1, "已邀请普通学员" + 0 + "位");
        fragments = new ArrayList<Fragment>();
        Invitation_HavepayFragment vipFragment = new Invitation_HavepayFragment();
        Invitation_NopayFragment novipFragment = new Invitation_NopayFragment();
        fragments.add(0, vipFragment);
        fragments.add(1, novipFragment);
        // Fills the tab bar with zero counts before the adapter exists. titles must already hold
        // both entries here, since setUserNum replaces them by index.
        setUserNum(0, 0);
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        orderTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                orderViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        orderViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                orderTablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        orderViewpager.setAdapter(adapter);
    }

    /**
     * Both click handlers are bound to title_return, and the generated binding invokes them one
     * after the other for the same tap.
     */
    @OnClick({R.id.title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
        }
    }

    //动态显示已经邀请人数
    @Override
    public void setUserNum(int paynum, int nopaynum) {
        // A count of -1 leaves that title as it is: setUserNum(5, -1) changes only the first
        // title, to "已邀请VIP学员5位".
        if (paynum != -1) {
            titles.set(0, "已邀请VIP学员" + paynum + "位");
        }

        if (nopaynum != -1) {
            titles.set(1, "已邀请普通学员" + nopaynum + "位");
        }
        // The tab entities are recreated from scratch rather than edited, so the tab bar always
        // gets exactly two entries matching titles.
        mTabEntities.clear();
        mTabEntities.add(new TabEntity(titles.get(0), 0, 0));
        mTabEntities.add(new TabEntity(titles.get(1), 0, 0));
        orderTablayout.setTabData(mTabEntities);
    }
}
