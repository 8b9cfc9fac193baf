/*
 * Lets the user pick a withdrawal tier and withdraw it from their balance. On start the presenter
 * receives the screen width and loads the tier dictionary; it answers with the grid adapter, the
 * dictionary and the selected index. The balance is reloaded on every resume. Withdrawing checks
 * the tier against the balance, then calls tixian when an openid is stored. Otherwise it runs
 * WeChat authorization: code, then token and openid, then profile and unionid, then wechatLogin.
 * The result code chooses a success dialog, a failure dialog or a toast.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.CashWithdrawalDicBean;
import com.fenvovia.ycxsx.bean.WithdrawalDicBean;
import com.fenvovia.ycxsx.bean.eventbus.WxLoginEvent;
import com.fenvovia.ycxsx.ctr.Cash_withdrawalCtr;
import com.fenvovia.ycxsx.pre.Cash_withdrawalPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//提现
public class Cash_withdrawal extends BaseActivity<Cash_withdrawalPre> implements Cash_withdrawalCtr.View {
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.rechargeRecy)
    RecyclerView rechargeRecy;
    @BindView(R.id.btn_tx)
    Button btn_tx;
    /**
     * Tier dictionary from setdata. It is null until then, and the withdraw button refuses while
     * it is empty.
     */
    CashWithdrawalDicBean dataBean;
    /**
     * Balance last reported through setMoney. It is 0 until the first getMyMoney result.
     */
    double money = 0;
    /**
     * Tier amount captured when the button is pressed. settixian2 resubmits this same amount.
     */
    double select_money;
    int screen_width = 0;//屏幕宽度
    /**
     * Index into the dictionary list, set by set_select. It starts at the first tier.
     */
    int select = 0;//当前提现的档位
    private XXDialog xxDialog;

    /**
     * 微信登录成功,获取tokenInfo
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxEventBus(WxLoginEvent event) {
        // Events without a code are ignored, so no token request is made.
        if (CommonUtils.isNotEmpty(event.getCode())) {
            mPresenter.getWXToKenInfo(event.getCode());
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        screen_width = getResources().getDisplayMetrics().widthPixels;
        // The screen width is passed on to the presenter with the dictionary request.
        mPresenter.getCashWithdrawalDic(screen_width);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the return from the withdrawal record screen, so the
        // displayed balance is reloaded.
        mPresenter.getMyMoney();
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_withdrawal;
    }

    @OnClick({R.id.title_return, R.id.tv_record, R.id.btn_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return://返回
                finish();
                break;
            case R.id.tv_record://提现记录
                // Records event PC_4_0027 through MaiDianHelper, with the MAC and user id from
                // SPOperation and the current time in milliseconds, before opening the record
                // screen.
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PC_4_0027", "4",
                        "提现记录", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext)
                        , "", "", "", "", "", "" + System.currentTimeMillis()));
                startActivity(new Intent(Cash_withdrawal.this, Withdrawals_record.class));
                break;
            case R.id.btn_tx://提现
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PC_4_0026", "4",
                        "立即提现按钮", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext)
                        , "", "", "", "", "", "" + System.currentTimeMillis()));
                // Each check shows a toast and returns, so nothing is submitted without a balance
                // and a non-empty tier list.
                if (CommonUtils.isEmpty(money)) {
                    ToastUitl.showShort("提现失败");
                    return;
                }
                if (CommonUtils.isEmpty(dataBean)) {
                    ToastUitl.showShort("提现失败");
                    return;
                }
                if (dataBean.getData().size() <= 0) {
                    ToastUitl.showShort("提现失败");
                    return;
                }
                // For example, with tiers "10", "50" and "100" and select 1, select_money is 50.
                // With a balance of 30 that shows "余额不足" and stops.
                select_money = Double.valueOf(dataBean.getData().get(select).getMoney());
                if (select_money > Double.valueOf(money)) {
                    ToastUitl.showShort("余额不足");
                    return;
                }

                // A stored openid means WeChat is already linked, so the withdrawal goes out
                // directly. Otherwise authorization starts, and the amount stays in select_money.
                if (CommonUtils.isNotEmpty(SPOperation.getOpenid(mContext))) {
                    mPresenter.tixian(select_money);
                } else {
                    wxLogin();
                }
                break;
        }
    }

    @Override
    public void setadapter(CommonAdapter<CashWithdrawalDicBean.DataBean> MyAdapter) {
        if (MyAdapter == null) {
            return;
        }
        // Lays the tiers out three per row with vertical scrolling turned off.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(Cash_withdrawal.this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rechargeRecy.setLayoutManager(layoutManager);
        rechargeRecy.setAdapter(MyAdapter);
    }

    @Override
    public void setdata(CashWithdrawalDicBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    public void set_select(int position) {
        // btn_tx reads get(select), so the index must stay inside the dictionary list.
        this.select = position;
    }

    @Override
    public void getWXToKenInfoResult(JSONObject object) {
        // openid and unionid are saved only when non-empty. The profile is then requested with the
        // token and openid from the same response.
        if (CommonUtils.isNotEmpty(object)) {
            String access_token = object.getString("access_token");
            String openid = object.getString("openid");
            if (CommonUtils.isNotEmpty(openid)) {
                SPOperation.setOpenid(mContext, openid + "");
            }
            String unionid = object.getString("unionid");
            if (CommonUtils.isNotEmpty(unionid)) {
                SPOperation.setUnionid(mContext, unionid + "");
            }
            //获取微信个人信息
            mPresenter.getWxInfo(access_token, openid);

        }
    }

    @Override
    public void settixian(WithdrawalDicBean withdrawalDicBean) {
        //更新我的金币
        mPresenter.getMyMoney();
        // 200 opens the success dialog and 301 opens the failure dialog. Any other code shows the
        // server message. A null result only triggers the balance refresh above.
        if (withdrawalDicBean != null && Integer.valueOf(withdrawalDicBean.getCode()) == 200) {
            showdialog(true);
        } else if (withdrawalDicBean != null && Integer.valueOf(withdrawalDicBean.getCode()) == 301) {
            showdialog(false);
        } else if (withdrawalDicBean != null) {
            ToastUitl.showShort(withdrawalDicBean.getMsg());
        }
    }


    /**
     * true:成功
     * false:失败
     *
     * @param success
     */
    public void showdialog(boolean success) {
        // The flag chooses between the success layout and the failure layout. Both must contain
        // img_cancle.
        int layout = 0;
        if (success) {
            layout = R.layout.withdrawal;
        } else {
            layout = R.layout.item_withdrawal_fail;
        }
        xxDialog = new XXDialog(mContext, layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                ImageView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);
                // Closing the dialog reloads the balance before dismissing it.
                img_cancle.setOnClickListener(v -> {
                    mPresenter.getMyMoney();
                    xxDialog.dismiss();
                });
            }
        };
        // The dialog is the screen width minus 80dp wide and 260dp tall, shown over a background
        // dimmed to 0.4.
        int dp80 = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 80);
        xxDialog.backgroundLight(0.4).fromBottomToMiddle()
                .setWidthAndHeight(dp80, DisplayUtils.dp2px(mContext, 260))
                .showDialog();
    }

    @Override
    public void settixian2() {
        // Resends the amount stored at click time. It does not re-read the selected tier.
        mPresenter.tixian(select_money);
    }

    @Override
    public void getWxInfoResult(JSONObject object) {
        if (CommonUtils.isNotEmpty(object)) {
            String unionid = object.getString("unionid");
            CommonUtils.isEmpty(unionid);
            // The unionid from the profile goes to wechatLogin, the last step of the authorization
            // chain.
            mPresenter.wechatLogin(unionid);
            LogUtils.json("WX_getWxInfoResult:" + object);
        }
    }

    @Override
    public void setMoney(double money) {
        this.money = money;
        // The value is shown as Java's double-to-string text, so 10 appears as "10.0" and 12.5 as
        // "12.5".
        tv_money.setText(money + "");
    }

    /**
     * Unregisters here. onDestroy unregisters only if still registered, for instances destroyed
     * without finish.
     */
    @Override
    public void finish() {
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

    //**********************微信*************************
    public void wxLogin() {
        // Without the WeChat client no request is sent and a toast is shown.
        if (!App.api.isWXAppInstalled()) {
            ToastUitl.showShort("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // wxEventBus continues the flow when a WxLoginEvent carrying a code is posted.
        App.api.sendReq(req);
    }
}
