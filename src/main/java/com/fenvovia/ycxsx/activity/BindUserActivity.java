/*
 * Shows promoted users on two tabs, VIP and regular, each title carrying its count. initPresenter
 * sets the title and back button and asks the presenter for the counts with selectUserNum. The
 * presenter returns them through setselectUserNum. When the response holds data, init_fragment
 * builds the two fragments, the tab titles and the tab entries, then links the tab bar and the
 * pager in both directions.
 */
package com.fenvovia.ycxsx.activity;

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
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.bean.selectUserNumBean;
import com.fenvovia.ycxsx.ctr.BindUserActivityCtr;
import com.fenvovia.ycxsx.fragment.BindUser_fra1;
import com.fenvovia.ycxsx.fragment.BindUser_fra2;
import com.fenvovia.ycxsx.pre.BindUserActivityPre;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class BindUserActivity extends BaseActivity<BindUserActivityPre> implements BindUserActivityCtr.View {

    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.orderViewpager)
    ViewPager orderViewpager;
    @BindView(R.id.order_tablayout)
    CommonTabLayout order_tablayout;
    private MyFragmentAdapter adapter;
    private List<Fragment> fragments;
    private List<String> titles;
    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * The field has the same name as its type and holds the last count response, which
     * init_fragment reads.
     */
    private selectUserNumBean selectUserNumBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_user;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);

        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_title.setText("推广用户");

        // The result comes back through setselectUserNum, which is what builds the tabs.
        mPresenter.selectUserNum();
    }

    @Override
    public void initView() {

    }


    /**
     * Requires selectUserNumBean and its data to be non-null, which setselectUserNum checks before
     * calling this.
     */
    public void init_fragment() {
        fragments = new ArrayList<>();
        fragments.add(0,new BindUser_fra1());
        fragments.add(1,new BindUser_fra2());

        titles = new ArrayList<>();
        // With a VIP count of 3 the first title reads "vip用户3位"; the same titles feed both the tab
        // bar and the pager adapter.
        titles.add(0,"vip用户"+selectUserNumBean.getData().getVipNum()+"位");
        titles.add(1,"普通用户"+selectUserNumBean.getData().getAverageNum()+"位");

        mTabEntities = new ArrayList<>();
        // Tab entries are added in the same order as the fragments, so tab index 0 matches page 0.
        mTabEntities.add(new TabEntity(titles.get(0),0,0));
        mTabEntities.add(new TabEntity(titles.get(1),0,0));
        order_tablayout.setTabData(mTabEntities);
        adapter = new MyFragmentAdapter(getSupportFragmentManager(),fragments,titles);
        // Selecting a tab moves the pager to the same index.
        order_tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                orderViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Swiping the pager moves the tab highlight, so the two stay in step either way.
        orderViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                order_tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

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

    @Override
    public void setselectUserNum(selectUserNumBean userNumBean) {

        this.selectUserNumBean = userNumBean;
        // The response is stored first, but with no data the method returns and no tabs or pages
        // are built.
        if (userNumBean.getData() == null) {
            return;
        }
        init_fragment();
    }


}
