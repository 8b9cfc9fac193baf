/*
 * Shows a two-page record screen, one page for recharges and one for consumption, each a fragment
 * in a ViewPager steered by a CommonTabLayout. initView sets the title and builds the pages.
 * initFragments keeps the tab strip and the pager in step in both directions. Each page selection
 * also records an analytics event through MaiDianHelper. The back arrow closes the activity, and
 * the loading and error callbacks do nothing here.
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
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.ctr.YibeiDetailActivityCtr;
import com.fenvovia.ycxsx.fragment.YibeiConsumeFragment;
import com.fenvovia.ycxsx.fragment.YibeiRechargeFragment;
import com.fenvovia.ycxsx.pre.YibeiDetailActivityPre;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;

import java.util.ArrayList;
import java.util.List;

public class YibeiDetailActivity extends BaseActivity<YibeiDetailActivityPre> implements YibeiDetailActivityCtr.View {
    @BindView(R.id.title_return)
    ImageView titleReturn;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Tab entries for orderTablayout, built from titles, so entry i labels page i.
     */
    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * fragments and titles are parallel lists read together by the adapter: index 0 is the
     * recharge page and index 1 the consume page.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private MyFragmentAdapter adapter;
    @BindView(R.id.order_tablayout)
    CommonTabLayout orderTablayout;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yibei_detail;
    }

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view so presenter callbacks reach this
        // screen.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.s_recharge_detail));
        initFragments();
    }

    private void initFragments() {
        // Fragments, titles and tab entries are filled in the same order, so a tab position passed
        // to setCurrentItem lands on the matching fragment.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragments.add(0, new YibeiRechargeFragment());
        fragments.add(1, new YibeiConsumeFragment());
        titles.add(0, getString(R.string.s_yibei_recharge));
        titles.add(1, getString(R.string.s_yibei_consume));
        mTabEntities = new ArrayList<>();
        // Both tabs get their page title and two zero arguments; only the title differs.
        mTabEntities.add(new TabEntity(titles.get(0), 0, 0));
        mTabEntities.add(new TabEntity(titles.get(1), 0, 0));
        orderTablayout.setTabData(mTabEntities);
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        //设置点击切换fragment并且切换viewpager
        orderTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changing the pager to another page also runs onPageSelected below, which
                // re-selects this tab and logs the page event, so taps and swipes are both
                // recorded.
                orderViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        //监听viewpager滑动事件
        orderViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes.
                orderTablayout.setCurrentTab(position);
                // With exactly two pages, each selection matches one branch and logs one event;
                // only the event id and label differ, while the device MAC, user id and current
                // time in milliseconds go in as strings.
                if (position == 0) {
                    Maidian_Info info = new Maidian_Info("PC_3_0033",
                            "3",
                            "充值记录", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext),
                            "", "", "", "",
                            "", System.currentTimeMillis() + "");
                    MaiDianHelper.getInstance().Add_data(mContext, info);
                }
                if (position == 1) {
                    Maidian_Info info = new Maidian_Info("PC_3_0034",
                            "3",
                            "消费记录", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext),
                            "", "", "", "",
                            "", System.currentTimeMillis() + "");
                    MaiDianHelper.getInstance().Add_data(mContext, info);
                }
            }
        });
        orderViewpager.setAdapter(adapter);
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

    @OnClick(R.id.title_return)
    public void onViewClicked(View view) {
        // Only title_return is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
        }
    }
}
