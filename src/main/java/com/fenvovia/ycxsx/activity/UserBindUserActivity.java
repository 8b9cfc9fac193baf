/*
 * Shows promoted users. On open it asks the presenter for user counts, and setselectUserNum then
 * builds two tabs, for users who bought and users who did not, each backed by a fragment in a
 * ViewPager. The tabs and pager are built only after the counts arrive, because the titles include
 * them. Tab taps move the pager, and page swipes move the tab highlight.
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
import com.fenvovia.ycxsx.ctr.UserBindUserActivityCtr;
import com.fenvovia.ycxsx.fragment.UserBindUser_fra1;
import com.fenvovia.ycxsx.fragment.UserBindUser_fra2;
import com.fenvovia.ycxsx.pre.UserBindUserActivityPre;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserBindUserActivity extends BaseActivity<UserBindUserActivityPre> implements UserBindUserActivityCtr.View {
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.order_tablayout)
    CommonTabLayout order_tablayout;
    private ArrayList<CustomTabEntity> mTabEntities;
    @BindView(R.id.orderViewpager)
    ViewPager orderViewpager;
    private List<Fragment> fragments;
    private MyFragmentAdapter adapter;
    /**
     * Holds the last count response, which init_fragment reads for the tab titles.
     */
    private selectUserNumBean selectUserNumBean;
    private List<String> titles;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_bind_user;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        mPresenter.setVM(this);
        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserBindUserActivity.this.finish();
            }
        });
        tv_title.setText("推广用户");
        // The answer arrives in setselectUserNum, which builds the tabs.
        mPresenter.selectUserNum();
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
    public void setselectUserNum(com.fenvovia.ycxsx.bean.selectUserNumBean selectUserNumBean) {
        this.selectUserNumBean = selectUserNumBean;
        // If data is null, nothing is built and the screen shows only its title bar.
        if (selectUserNumBean.getData() == null)
            return;
        init_fragment();
    }

    /**
     * Builds the pages in a fixed order: index 0 is UserBindUser_fra1 and index 1 is
     * UserBindUser_fra2. The titles and tab entities must follow the same order so each tab
     * matches its page.
     */
    public void init_fragment() {

        fragments = new ArrayList<>();
        fragments.add(0, new UserBindUser_fra1());
        fragments.add(1, new UserBindUser_fra2());

        titles = new ArrayList<>();
        // Puts each count into its label; for example, vipNum 3 and averageNum 5 give 已购好友3位 and
        // 未购好友5位.
        titles.add(0, "已购好友" + selectUserNumBean.getData().getVipNum() + "位");
        titles.add(1, "未购好友" + selectUserNumBean.getData().getAverageNum() + "位");

        mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(titles.get(0), 0, 0));
        mTabEntities.add(new TabEntity(titles.get(1), 0, 0));

        order_tablayout.setTabData(mTabEntities);
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles);


        // Tab selection moves the pager, and the page listener below moves the tab, keeping the
        // two in step both ways.
        order_tablayout.setOnTabSelectListener(new OnTabSelectListener() {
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
                order_tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the adapter after both listeners; it receives the same titles list as the tabs.
        orderViewpager.setAdapter(adapter);
    }

}
