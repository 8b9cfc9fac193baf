/*
 * Shows the cash balance above a two-page pager of reward records and withdrawal records, with
 * tabs and pages kept in step. The presenter fetches the balance again on every onResume and
 * delivers it to setmyCashBalance. The activity listens on EventBus from initView until onDestroy,
 * and a WithdrawalRecordBus event can switch it to the withdrawal page. Back and continue both
 * close the screen, while record and withdrawal open their own activities.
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
import com.fenvovia.ycxsx.bean.eventbus.WithdrawalRecordBus;
import com.fenvovia.ycxsx.bean.myCashBalanceBean;
import com.fenvovia.ycxsx.ctr.WithdrawalRecordActivityCtr;
import com.fenvovia.ycxsx.fragment.WithdrawalRecordFragment_Reward;
import com.fenvovia.ycxsx.fragment.WithdrawalRecordFragment_Withdrawal;
import com.fenvovia.ycxsx.pre.WithdrawalRecordActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.SystemBarHelper;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;
import com.renrilix.xxdialog.XXDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawalRecordActivity extends BaseActivity<WithdrawalRecordActivityPre> implements WithdrawalRecordActivityCtr.View {

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_withdrawal)
    TextView tv_withdrawal;
    @BindView(R.id.tv_continue)
    TextView tv_continue;

    @BindView(R.id.order_tablayout)
    CommonTabLayout orderTablayout;
    @BindView(R.id.order_viewpager)
    ViewPager order_viewpager;
    private MyFragmentAdapter adapter;

    ArrayList<Fragment> mFragments;
    private List<String> titles;
    private ArrayList<CustomTabEntity> mTabEntities;
    private XXDialog xxDialog;

    /**
     * Delivered on the main thread while registered; index 1 is the withdrawal-record fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(WithdrawalRecordBus eventbus) {
        if (CommonUtils.isNotEmpty(eventbus.getChange_position() == 1)) {
            order_viewpager.setCurrentItem(1);
        }
    }

    @Override
    public void initPresenter() {
        // The presenter needs this view before onResume asks it for the balance.
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    public void initView() {
        // Registration happens before the pager is built, and it is matched by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        SystemBarHelper.immersiveStatusBar(this, 0f);
        addlistener();
        init_fragment();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume refreshes the balance when returning from the withdrawal or detail
        // screens.
        mPresenter.getmyCashBalance();
    }

    private void addlistener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(WithdrawalRecordDetail.class);
            }
        });

        tv_withdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(NewWithdrawal.class);
            }
        });

        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Fragments, titles and tab entries share indices 0 and 1, so a tab position and a page
     * position always mean the same page.
     */
    public void init_fragment() {
        mFragments = new ArrayList<>();
        mFragments.add(0, new WithdrawalRecordFragment_Reward());
        mFragments.add(1, new WithdrawalRecordFragment_Withdrawal());

        titles = new ArrayList<>();
        titles.add(0, "奖励记录");
        titles.add(1, "提现记录");

        mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(titles.get(0), 0, 0));
        mTabEntities.add(new TabEntity(titles.get(1), 0, 0));
        // The tabs carry only text, and both icon ids are 0.
        orderTablayout.setTabData(mTabEntities);
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), mFragments, titles);

        // Tab taps move the pager and page swipes move the tab, so each side follows the other.
        orderTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                order_viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        order_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        order_viewpager.setAdapter(adapter);
    }

    @Override
    public void setmyCashBalance(myCashBalanceBean myCashBalanceBean) {
        // The balance string from the response is parsed as a double, formatted by double_0 and
        // prefixed with ¥; a non-numeric value makes Double.valueOf throw.
        tv_money.setText("¥" + CommonUtils.double_0(Double.valueOf(myCashBalanceBean.getData().getBalanceCashAmount())));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
