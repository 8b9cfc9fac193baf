/*
 * Lets the user withdraw their cash balance. initView registers for bus events and asks the
 * presenter for the balance. setmyCashBalance fills the header and keeps the result in
 * myCashBalance, and the withdraw button checks the typed amount against that balance before
 * calling applyWithdrawal, either directly or through a confirmation dialog. setapplyWithdrawal
 * then reloads the balance and maps the server's code to a toast or a dialog; one dialog starts
 * WeChat authorisation, whose code returns as a WxLoginEvent and is exchanged through the
 * presenter for a token and then user info. All dialogs share the xxDialog field, so each dismiss
 * closes whichever dialog was opened last.
 */
package com.fenvovia.ycxsx.activity;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.applyBean;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.bean.eventbus.WithdrawalRecordBus;
import com.fenvovia.ycxsx.bean.eventbus.WxLoginEvent;
import com.fenvovia.ycxsx.bean.myCashBalanceBean;
import com.fenvovia.ycxsx.ctr.NewWithdrawalCtr;
import com.fenvovia.ycxsx.pre.NewWithdrawalPre;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.mibeto.download.utils.DisplayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewWithdrawal extends BaseActivity<NewWithdrawalPre> implements NewWithdrawalCtr.View {
    /**
     * Tick state of the confirmation checkbox in showdialog5; it is reset to false each time that
     * dialog opens and passed to setwithdrawal_dia when the user continues.
     */
    private Boolean Mycheck=false;
    @BindView(R.id.title_return)   ImageView titleReturn;
    @BindView(R.id.tv_title)   TextView tvTitle;

    @BindView(R.id.img_icon)   ImageView img_icon;
    @BindView(R.id.tv_wxName)   TextView tv_wxName;
    @BindView(R.id.edit_money)   EditText edit_money;
    @BindView(R.id.tv_all)   TextView tv_all;
    @BindView(R.id.tv_withdrawal)   TextView tv_withdrawal;//去提现
    /**
     * Holds the most recently built dialog. Every showdialog method overwrites it, and all their
     * button handlers, as well as wxEventBus, dismiss through this field.
     */
    private XXDialog xxDialog;
    /**
     * Stays null until setmyCashBalance runs; the withdraw button checks it first and shows a
     * failure toast while it is empty.
     */
    private myCashBalanceBean myCashBalance;
    /**
     * Receives, on the main thread, the authorisation code from the WeChat login started in
     * wxLogin. A non-empty code goes to the presenter for token exchange and the bind dialog is
     * closed; an empty code leaves the dialog open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxEventBus(WxLoginEvent event) {
        if(CommonUtils.isNotEmpty(event.getCode())){
            mPresenter.getWXToKenInfo(event.getCode());
            xxDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_withdrawal;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {

        // This registration is paired with the unregister in onDestroy; without it wxEventBus
        // would never receive the login code.
        EventBus.getDefault().register(this);
        tvTitle.setText("提现");
        addlistener();
        mPresenter.getmyCashBalance();
    }

    private void addlistener() {

        // Consuming the long press by returning true keeps the default text selection and paste
        // menu from opening on the amount field.
        edit_money.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        titleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_withdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a loaded balance the later check against getBalanceCashAmount cannot be
                // made, so the click is rejected.
                if(CommonUtils.isEmpty(myCashBalance)){
                    ToastUitl.showShort("失败");
                    return ;
                }
                if(CommonUtils.isEmpty(edit_money.getText().toString())){
                    ToastUitl.showShort("提现金额为空");
                    return ;
                }
                // Accepts amounts from 10 to 1000 inclusive, written as an open range plus the two
                // endpoints: "10" passes through the equality test and "500.5" through the range,
                // while "9.99" and "1000.01" fall to the else branch.
                if(10<Float.valueOf(edit_money.getText().toString())&&Float.valueOf(edit_money.getText().toString())<1000
                        ||Float.valueOf(edit_money.getText().toString())==10||Float.valueOf(edit_money.getText().toString())==1000){
                    // Example: with a balance of 25, an entry of "30" stops here with the
                    // insufficient-balance toast, while "25" goes on.
                    if(Float.valueOf(edit_money.getText().toString())>myCashBalance.getData().getBalanceCashAmount()){
                        ToastUitl.showShort("余额不足");
                        return ;
                    }
                    // When the stored preference is true the request goes straight out; otherwise
                    // showdialog5 asks for confirmation and sends the same field text from its
                    // continue button.
                    if(SPOperation.getwithdrawal_dia(mContext)){
                        mPresenter.applyWithdrawal(edit_money.getText().toString());
                    }else  showdialog5();
                }else {
                    // Only one of these two toasts can fire, since the else branch is reached only
                    // for values below 10 or above 1000.
                    if(10>Float.valueOf(edit_money.getText().toString())){
                        ToastUitl.showShort("最低限额¥10");
                    }
                    if(Float.valueOf(edit_money.getText().toString())>1000){
                        ToastUitl.showShort("最高限¥1000");
                    }

                }
            }
        });
        // Caps the fraction at two digits; see lengthFilter.
        edit_money.setFilters(new InputFilter[] {lengthFilter});
        edit_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the field with the whole balance, formatted by double_0. The button is
                // visible only when setmyCashBalance found at least 10.
                edit_money.setText(CommonUtils.double_0(Double.valueOf(myCashBalance.getData().getBalanceCashAmount())));
            }
        });
    }
    // Limits input to two decimal places; a leading "." becomes "0."
    private InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Typing "." into an empty field is replaced by "0.", so the text never starts with a
            // bare decimal point.
            if (dest.length()==0&&source.equals(".")){
                return "0.";
            }
            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");
            // Once the text already has two digits after the point, edits near its end are refused
            // by returning an empty replacement. Example: with dest "12.34" and the cursor at 5,
            // 5-5=0 is below 3 and the digit is dropped. At position 2, before the point, 5-2=3 is
            // not below 3, so the integer part can still grow. Deletions already replace with
            // empty text, so they still work.
            if (splitArray.length>1&&splitArray[1].length()==2&&dest.length()-dstart<3){
                return "";
            }
            // Null keeps the incoming text unchanged.
            return null;
        }
    };
    @Override
    public void setmyCashBalance(myCashBalanceBean myCashBalance) {
        this.myCashBalance = myCashBalance;
        if(CommonUtils.isNotEmpty(myCashBalance.getData().getWxHeadImg())){
            GlideUtils.load_roundCorner(mContext,myCashBalance.getData().getWxHeadImg(),img_icon,50);
        }
        tv_wxName.setText(myCashBalance.getData().getWxNickName());
        edit_money.setHint("当前余额¥"+ CommonUtils.double_0(Double.valueOf(myCashBalance.getData().getBalanceCashAmount())));
        // The "all" shortcut appears only for balances of 10 or more, matching the minimum the
        // withdraw button enforces.
        if(myCashBalance.getData().getBalanceCashAmount()>10||myCashBalance.getData().getBalanceCashAmount()==10){
            tv_all.setVisibility(View.VISIBLE);
        }else {
            tv_all.setVisibility(View.GONE);
        }
    }

    @Override
    public void setapplyWithdrawal(applyBean response) {
        // The balance is reloaded for every response, success or not, so the hint and
        // myCashBalance follow the server after each attempt.
        mPresenter.getmyCashBalance();
        // Codes are compared as strings. "200" counts as success only with data and an execNum of
        // exactly 1; other execNum values get the failure toast. 6101, 6102 and 6104 each open
        // their own dialog, and any unlisted code gets the generic failure toast.
        if(response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
            if(response.getData().getExecNum()==1){
                showdialog();
            }else {
                ToastUitl.showShort("失败");
            }
        }else if(response.getCode().equals("600")){
            ToastUitl.showShort("排队处理中！");
        }else if(response.getCode().equals("6100")){
            ToastUitl.showShort("提现金额超出提现金额限制！");
        }else if(response.getCode().equals("6101")){
            showdialog2();
        }else if(response.getCode().equals("6102")){
            showdialog4();
        }else if(response.getCode().equals("6104")){
            showdialog3();
        }else {
            ToastUitl.showShort("提现失败！");
        }
    }

    /**
     * Success dialog with two buttons. One just closes it so the user can withdraw again; the
     * other posts WithdrawalRecordBus(1) and closes this screen.
     */
    public void showdialog(){
        xxDialog = new XXDialog(mContext,R.layout.nonetwork_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tv_top = holder.getConvertView().findViewById(R.id.tv_top);
                TextView tv_text = holder.getConvertView().findViewById(R.id.tv_text);
                TextView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);
                img_cancle.setTextSize(13);
                img_cancle.setText("继续提现");
                TextView img_continue = holder.getConvertView().findViewById(R.id.img_continue);
                img_continue.setText("查看提现记录");
                img_continue.setTextSize(13);
                tv_top.setText("您发起的提现已经完成");
                tv_text.setText("预计24小时内将会打款至您的微信账号。");
                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });
                img_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new WithdrawalRecordBus(1));
                        xxDialog.dismiss();
                        finish();
                    }
                });
            }
        };
        int widths = getResources().getDisplayMetrics().widthPixels;
        // The dialog is the screen width less 80dp; on a 1080px-wide screen where 80dp is 240px,
        // it is 840px wide. Back presses and outside taps are disabled, so only its buttons close
        // it.
        int result = widths - DisplayUtils.dp2px(mContext, 80);
        xxDialog.backgroundLight(0.4).fromBottomToMiddle().setCanceledOnTouchOutside(false).setCancelAble(false).setWidthAndHeight(result, ViewGroup.LayoutParams.WRAP_CONTENT)
                .showDialog();
    }
    public void showdialog2(){
        xxDialog = new XXDialog(mContext,R.layout.nonetwork_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                // Switches the shared layout to its single-button row, lay_bottom2, for the
                // daily-count-limit notice.
                holder.getConvertView().findViewById(R.id.lay_bottom1).setVisibility(View.GONE);
                holder.getConvertView().findViewById(R.id.lay_bottom2).setVisibility(View.VISIBLE);
                TextView tv_top = holder.getConvertView().findViewById(R.id.tv_top);
                TextView tv_text = holder.getConvertView().findViewById(R.id.tv_text);

                TextView img_continue2 = holder.getConvertView().findViewById(R.id.img_continue2);
                tv_top.setText("提现次数超限！");
                tv_text.setText("已经超出当日最大可提现次数3次，明天再来吧~");
                img_continue2.setText("我知道了");
                img_continue2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });
            }
        };
        int widths = getResources().getDisplayMetrics().widthPixels;
        int result = widths - DisplayUtils.dp2px(mContext, 80);
        xxDialog.backgroundLight(0.4).fromBottomToMiddle().setCanceledOnTouchOutside(false).setCancelAble(false).setWidthAndHeight(result, ViewGroup.LayoutParams.WRAP_CONTENT)
                .showDialog();
    }
    public void showdialog3(){
        xxDialog = new XXDialog(mContext,R.layout.nonetwork_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                // Same single-button arrangement as showdialog2, used for the abnormal-record
                // notice.
                holder.getConvertView().findViewById(R.id.lay_bottom1).setVisibility(View.GONE);
                holder.getConvertView().findViewById(R.id.lay_bottom2).setVisibility(View.VISIBLE);
                TextView tv_top = holder.getConvertView().findViewById(R.id.tv_top);
                TextView tv_text = holder.getConvertView().findViewById(R.id.tv_text);
                TextView img_continue2 = holder.getConvertView().findViewById(R.id.img_continue2);
                tv_top.setText("奖金记录异常！");
                tv_text.setText("账户奖金记录异常，可以回到个人中心联系客服详细查询。");
                img_continue2.setText("去联系客服");
                img_continue2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes activities through ActivityTaskManager.finishAll_main and posts
                        // LoginEvent(20) on the bus before dismissing.
                        ActivityTaskManager.getInstance().finishAll_main();
                        EventBus.getDefault().post(new LoginEvent(20));
                        xxDialog.dismiss();
                    }
                });
            }
        };
        int widths = getResources().getDisplayMetrics().widthPixels;
        int result = widths - DisplayUtils.dp2px(mContext, 80);
        xxDialog.backgroundLight(0.4).fromBottomToMiddle().setCanceledOnTouchOutside(false).setCancelAble(false).setWidthAndHeight(result, ViewGroup.LayoutParams.WRAP_CONTENT)
                .showDialog();
    }
    public void showdialog4(){
        xxDialog = new XXDialog(mContext,R.layout.nonetwork_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tv_top = holder.getConvertView().findViewById(R.id.tv_top);
                TextView tv_text = holder.getConvertView().findViewById(R.id.tv_text);
                TextView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);
                img_cancle.setText("暂不");
                TextView img_continue = holder.getConvertView().findViewById(R.id.img_continue);
                img_continue.setText("去绑定");
                tv_top.setText("未绑定微信!");
                tv_text.setText("绑定微信你的奖励才可以提现至微信零钱，快去绑定吧~");
                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });
                img_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Does not dismiss here; the dialog closes in wxEventBus once a login code
                        // arrives, or through the cancel button.
                        wxLogin();
                    }
                });
            }
        };
        int widths = getResources().getDisplayMetrics().widthPixels;
        int result = widths - DisplayUtils.dp2px(mContext, 80);
        xxDialog.backgroundLight(0.4).fromBottomToMiddle().setCanceledOnTouchOutside(false).setCancelAble(false).setWidthAndHeight(result, ViewGroup.LayoutParams.WRAP_CONTENT).setDialogDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        }).showDialog();
    }
    public void showdialog5(){
        // Reset so the tick state starts false on every showing, whatever was chosen last time.
        Mycheck=false;
        xxDialog = new XXDialog(mContext,R.layout.new_withdrawal_dia_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                LinearLayout layout_check = holder.getConvertView().findViewById(R.id.layout_check);
                ImageView img_check = holder.getConvertView().findViewById(R.id.img_check);
                TextView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);
                TextView img_continue = holder.getConvertView().findViewById(R.id.img_continue);
                layout_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(Mycheck){
                            img_check.setImageResource(R.drawable.withdrawal_uncheck);
                            Mycheck=false;
                        }else {
                            img_check.setImageResource(R.drawable.withdrawal_check);
                            Mycheck=true;
                        }
                    }
                });
                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });
                img_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tick state is saved before applying, and the withdraw button
                        // consults getwithdrawal_dia to decide whether this dialog is shown next
                        // time. The amount is read from the field at the moment of the click.
                        SPOperation.setwithdrawal_dia(mContext,Mycheck);
                        mPresenter.applyWithdrawal(edit_money.getText().toString());
                        xxDialog.dismiss();
                    }
                });
            }
        };
        int widths = getResources().getDisplayMetrics().widthPixels;
        int result = widths - DisplayUtils.dp2px(mContext, 80);
        xxDialog.backgroundLight(0.4).fromBottomToMiddle().setCanceledOnTouchOutside(false).setCancelAble(false).setWidthAndHeight(result, ViewGroup.LayoutParams.WRAP_CONTENT).setDialogDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        }).showDialog();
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
    /*
    * 微信登陆
    * */
    public void wxLogin(){
        // Without the client installed, no request is sent and no WxLoginEvent can follow.
        if (!App.api.isWXAppInstalled()) {
            ToastUitl.showShort("您还未安装微信客户端");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for profile access, which the later getWxInfo call uses; state is
        // sent as a fixed string.
        req.scope = "snsapi_userinfo" ;
        req.state = "wechat_sdk_demo_test";
        App.api.sendReq(req);
    }

    @Override
    public void getWXToKenInfoResult(JSONObject object) {
        // Second step of the bind flow. openid and unionid are stored only when non-empty, but the
        // user-info request is made with the token and openid even if either is empty.
        if (CommonUtils.isNotEmpty(object)) {
            String access_token = object.getString("access_token");//接口调用凭证
            String openid = object.getString("openid");//授权用户唯一标识
            if (CommonUtils.isNotEmpty(openid)) {
                SPOperation.setOpenid(mContext, openid + "");
            }

            String unionid = object.getString("unionid");//用户统一标识
            if(CommonUtils.isNotEmpty(unionid)){
                SPOperation.setUnionid(mContext,""+unionid);
            }

            mPresenter.getWxInfo( access_token,  openid);
        }
    }

    @Override
    public void getWxInfoResult(JSONObject object) {
        if (CommonUtils.isNotEmpty(object)) {
            // The user info is only logged, and only when it carries a unionid; nothing else is
            // done with it.
            String unionId = object.getString("unionid");
            if (CommonUtils.isEmpty(unionId)) {

            } else {
                LogUtils.json("WX_getWxInfoResult:"+object);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
