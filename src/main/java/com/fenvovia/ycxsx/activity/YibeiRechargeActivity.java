/*
 * Lets the user pick a recharge amount from a grid and pay for it through WeChat. The presenter
 * supplies the grid adapter and reports the chosen item through currentData. The pay button
 * creates an order, and setcreateOrder checks WeChat support and requests prepay info. The payment
 * result arrives as a WXEvent on EventBus. On success, a background thread waits half a second,
 * then the main-thread handler asks the presenter for the order status. A confirmed payment posts
 * MoneyChange and closes the screen.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.OrderStatusBean;
import com.fenvovia.ycxsx.bean.RechargeAmountBean;
import com.fenvovia.ycxsx.bean.createOrderBean;
import com.fenvovia.ycxsx.bean.eventbus.MoneyChange;
import com.fenvovia.ycxsx.bean.eventbus.WXEvent;
import com.fenvovia.ycxsx.ctr.YibeiRechargeActivityCtr;
import com.fenvovia.ycxsx.pre.YibeiRechargeActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YibeiRechargeActivity extends BaseActivity<YibeiRechargeActivityPre> implements YibeiRechargeActivityCtr.View {
    @BindView(R.id.title_return)
    ImageView titleReturn;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recharge_recy)
    MyRecycleView rechargeRecy;

    @BindView(R.id.confirm_payment)
    TextView confirmPayment;

    @BindView(R.id.recharge_confir_payment)
    TextView rechargeConfirPayment;

    @BindView(R.id.payment_unit)
    TextView paymentUnit;

    @BindView(R.id.layout_pay)
    LinearLayout layout_pay;

    private IOSLoadingDialog dialog;

    private RechargeAmountBean.DataBean dataBean;//当前选中数据
    /**
     * Id of the order from setcreateOrder, used by the later status query. It stays 0 until an
     * order is created on a phone that supports WeChat pay.
     */
    private int orderno;

    /**
     * Runs on the main thread and handles only the results -2, 0 and -1; any other value is
     * ignored without a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxpayEventBus(WXEvent wxEvent) {
        int payResult = wxEvent.getPayResult();
        if (payResult == -2) {
            ToastUitl.showShort("取消充值");
        } else if (payResult == 0) {
            ToastUitl.showShort("充值成功");
            if (CommonUtils.isNotEmpty(orderno)) {
                // The status query is not made at once but about 500 ms later from a separate
                // thread; the Handler then hands it back to the main thread, where the presenter
                // call runs.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HandlerThread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        handler.sendEmptyMessage(100);
                    }
                }).start();
            }
        } else if (payResult == -1) {
            ToastUitl.showShort("充值失败");
        }

    }

    /**
     * Built with no explicit Looper while the activity is constructed, so its callback runs on the
     * main thread. Only message 100 triggers the status query. Returning false lets the Handler's
     * own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 100) {
                mPresenter.getOrderStatus(orderno);
            }
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_yibei_recharge;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so WXEvents are received only while this
        // screen exists.
        EventBus.getDefault().register(this);
        tvTitle.setText(getString(R.string.s_recharge_amount));
        // Only the amount label uses the bundled heavy font; createFromAsset throws if that asset
        // is absent.
        rechargeConfirPayment.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/avenirltstd_heavy.otf"));
        mPresenter.getRechargeAmountDic();
        mPresenter.add_maidian();
    }

    @Override
    public void showLoading(String title) {
        // Each call replaces the stored dialog, and stopLoading dismisses only the one held last.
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

    @OnClick({R.id.title_return, R.id.layout_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.layout_pay:
                // No order is created until currentData has supplied a selection; otherwise the
                // user is asked to pick an amount.
                if (CommonUtils.isNotEmpty(dataBean)) {
                    Maidian_Info info = new Maidian_Info("PC_3_0022",
                            "3",
                            "确认支付按钮", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "", "", "", "",
                            "", System.currentTimeMillis() + "");
                    MaiDianHelper.getInstance().Add_data(mContext, info);
                    // The order pays getDiscount, the amount the label set in currentData shows.
                    mPresenter.createOrder(dataBean.getDiscount(),dataBean.getPrice(),dataBean.getId());
                } else {
                    ToastUitl.showShort("请选择充值数目");
                }
                break;
        }
    }

    @Override
    public void setRecyRechargeAmount(CommonAdapter<RechargeAmountBean.DataBean> adapter) {
        // Returns early once the views have been unbound, so a late presenter callback does not
        // touch a null list.
        if (rechargeRecy == null) return;
        // Three columns with vertical scrolling turned off, so the grid does not scroll by itself.
        GridLayoutManager manager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rechargeRecy.setLayoutManager(manager);
        rechargeRecy.setAdapter(adapter);
    }

    @Override
    public void currentData(RechargeAmountBean.DataBean dataBean) {
        this.dataBean = dataBean;
        // A null selection clears dataBean, which blocks payment, but the labels keep showing the
        // previous amount.
        if (dataBean != null) {
            confirmPayment.setText("确认支付：");
            rechargeConfirPayment.setText("" + dataBean.getDiscount());
            paymentUnit.setText("元");
        }

    }

    @Override
    public void setcreateOrder(createOrderBean response) {
        // minimum WeChat SDK version that supports payment
        boolean wxpaySupport = App.api.getWXAppSupportAPI() >= 570425345;
        if(wxpaySupport){
            // orderno is saved only when WeChat is supported; otherwise no order id is stored and
            // no prepay request is made.
            orderno = response.getData().getOrderId();
            mPresenter.getPrepayInfo(response.getData().getOrderId());
        }else{
            ToastUitl.showShort("您的手机暂不支持微信支付，请先安装新版本微信");
        }
    }

    @Override
    public void setOrderStatus(OrderStatusBean response) {
        // A payStatus of 1 is the only value treated as paid; success posts MoneyChange to any
        // EventBus subscriber before finishing.
        if(response.getData().getPayStatus()==1){
            ToastUitl.showShort("充值成功");
            EventBus.getDefault().post(new MoneyChange());
            finish();
        }else{
            ToastUitl.showShort("充值失败");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering WXEvents to a
        // finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
