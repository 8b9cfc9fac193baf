/*
 * Promotion order screen showing the total bonus and two tabs, direct promotion orders and
 * sub-user promotion orders, each with a fragment in a pager. initView only asks the presenter for
 * the bonus data. The tabs, fragments and adapter are built in init_fragment once setobtainBonus
 * receives a response with data. The collapsing app bar decides whether the pinned bar
 * layout_guding shows, and toolbar touches are forwarded to the back button while that bar is
 * hidden.
 */
package com.fenvovia.ycxsx.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.bean.obtainBonusBean;
import com.fenvovia.ycxsx.ctr.PromoterOrderActivityCtr;
import com.fenvovia.ycxsx.fragment.PromoterOrder_fra1;
import com.fenvovia.ycxsx.fragment.PromoterOrder_fra2;
import com.fenvovia.ycxsx.pre.PromoterOrderActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.SystemBarHelper;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class PromoterOrderActivity extends BaseActivity<PromoterOrderActivityPre> implements PromoterOrderActivityCtr.View {

    private MyFragmentAdapter adapter;

    /**
     * 标题
     */
    private List<String> titles;
    private List<Fragment> fragments;

    @BindView(R.id.order_tablayout)
    CommonTabLayout order_tablayout;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.orderViewpager)
    ViewPager orderViewpager;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.layout_guding)
    RelativeLayout layout_guding;
    @BindView(R.id.noContainer)
    CoordinatorLayout noContainer;

    /**
     * Set only by setobtainBonus. init_fragment reads the order counts from it, so it must be
     * non-null before that method runs.
     */
    private obtainBonusBean bonusBean;

    private ArrayList<CustomTabEntity> mTabEntities;

    @Override
    public int getLayoutId() {
        return R.layout.activity_promoter_order;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        SystemBarHelper.immersiveStatusBar(PromoterOrderActivity.this, 0);
        mPresenter.getobtainBonus();
        // While the pinned bar is hidden, touches on the toolbar are handed to img_back so it
        // still gets taps. When the bar is shown, returning false leaves the event unhandled here.
        toolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (layout_guding.getVisibility() == View.VISIBLE) {
                    return false;
                }
                return img_back.dispatchTouchEvent(event);
            }
        });

        // verticalOffset is 0 when the bar is fully expanded and minus the total scroll range when
        // fully collapsed. With a range of 300, an offset of -300 shows the pinned bar and -150
        // hides it.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {

            if (verticalOffset == 0) {
                layout_guding.setVisibility(View.GONE);


            } else if (Math.abs(verticalOffset) == layout.getTotalScrollRange()) {
                // Only the change from GONE starts the animation, so repeated callbacks at full
                // collapse do not restart it.
                if (layout_guding.getVisibility() == View.GONE) {
                    layout_guding.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.aa);
                    layout_guding.setAnimation(animation);

                }


            } else {
                layout_guding.setVisibility(View.GONE);

            }
        });
        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

        }
    }

    //默认初始化
    public void init_fragment() {
        fragments = new ArrayList<Fragment>();
        PromoterOrder_fra1 orderFra1 = new PromoterOrder_fra1();
        PromoterOrder_fra2 orderFra2 = new PromoterOrder_fra2();
        fragments.add(0, orderFra1);
        fragments.add(1, orderFra2);
        titles = new ArrayList<>();
        // Order counts are placed in the titles; for example, 7 direct orders gives "直接推广7单".
        titles.add(0, "直接推广" + bonusBean.getData().getDirectOrderNum() + "单");
        titles.add(1, "子用户推广" + bonusBean.getData().getInDirectOrderNum() + "单");
        mTabEntities = new ArrayList<CustomTabEntity>();
        mTabEntities.add(new TabEntity(titles.get(0), 0, 0));
        mTabEntities.add(new TabEntity(titles.get(1), 0, 0));
        // Tab data is set before the pager gets its adapter. Tab selection and page selection then
        // keep each other in step through the two listeners below.
        order_tablayout.setTabData(mTabEntities);
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles);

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


        orderViewpager.setAdapter(adapter);
    }

    @Override
    public void setobtainBonus(obtainBonusBean response) {
        // A response without data is ignored, which leaves the amount unset and no tabs or pager
        // built.
        if (response.getData() == null) {
            return;
        }
        bonusBean = response;

        // The total bonus is converted with Double.valueOf and formatted by CommonUtils.double_0
        // before it is displayed.
        tv_money.setText("" + CommonUtils.double_0(Double.valueOf( response.getData().getTotalBouns())));
        init_fragment();
    }

}
