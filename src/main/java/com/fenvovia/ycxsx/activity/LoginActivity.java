/*
 * Drives a login screen with two paths: phone number plus SMS code, and WeChat authorization. For
 * phone login, the presenter first fetches an image captcha. The captcha answer and the number are
 * then sent to request an SMS code, and success starts a 60-second countdown. The code is then
 * verified and user info fetched by phone. For WeChat login, an auth request goes out through
 * App.api, its code arrives as a WxLoginEvent on EventBus, and presenter callbacks chain token,
 * profile and wechatLogin. goBindLogin then hands the stored profile to a phone-binding screen.
 * Every action except closing and the two terms pages needs the agreement state in check.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.bean.eventbus.WxLoginEvent;
import com.fenvovia.ycxsx.ctr.LoginActivityCtr;
import com.fenvovia.ycxsx.pre.LoginActivityPre;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.KeyBoardUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.stat.StatService;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of LoginActivityCtr: the inherited mPresenter performs the requests and
 * answers through the result methods below.
 */
public class LoginActivity extends BaseActivity<LoginActivityPre> implements LoginActivityCtr.View {
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.login_wx)
    ImageView loginWx;
    @BindView(R.id.to_protect)
    TextView to_protect;

    @BindView(R.id.tv_policy)
    TextView tv_policy;
    @BindView(R.id.edit_yzm)
    EditText edit_yzm;
    @BindView(R.id.img_yzm)
    ImageView img_yzm;
    @BindView(R.id.img_check)
    ImageView img_check;

    /**
     * Holds the dialog from the most recent showLoading so stopLoading can dismiss it; a second
     * showLoading replaces the reference.
     */
    private IOSLoadingDialog dialog;
    /**
     * Countdown for the resend button, kept so it can be cancelled before a new one starts and
     * when the screen finishes.
     */
    private MyCount myCount;


    /**
     * Captured from etPhone when a code is requested or login is tapped; getCheckCodeResult later
     * fetches user info with it, so it must still hold the number that was checked.
     */
    private String phone = "";
    private String code = "";
    /**
     * Value of the "from" extra, empty when absent; handed to the presenter through getFrom.
     */
    private String from = "";
    /**
     * Agreement checkbox state, toggled by img_check and drawn by updata_check; false for each new
     * instance.
     */
    private Boolean check = false;
    /**
     * Set in getWxInfoResult and read by goBindLogin, so goBindLogin relies on the profile having
     * arrived first.
     */
    private JSONObject wxLoginJson;//微信登录后返回的user数据

    //TODO eventBus 接受微信登录后认证TOKEN返回的code,获及相关用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxEventBus(WxLoginEvent wxLoginEvent) {
        if (CommonUtils.isNotEmpty(wxLoginEvent.getCode())) {
            mPresenter.getWXToKenInfo(wxLoginEvent.getCode());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view so its callbacks reach the result methods below.
        this.mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Paired with the unregister in finish() and onDestroy(). Until this runs, a posted
        // WxLoginEvent reaches no subscriber and its code is dropped.
        EventBus.getDefault().register(this);
        // Only a "from" equal to Baseactivity triggers the reset below; any other value is just
        // stored.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("from")) {
            from = bundle.getString("from");
            if (from.equals("Baseactivity")) {//TODO 从首页跳到登录页时,清除用户所有信息,并刷新用户状态
                CommonUtils.clearUserInfo(mContext);
                EventBus.getDefault().post(new LoginEvent(2));//刷新首页用户状态
                EventBus.getDefault().post(new LoginEvent(10));//通知mainPage刷新用户或游客信息
                //TODO 关闭其他activity确保退出登录后,所有的activity都是资源还是未分配的状态
                if (from.equals("Baseactivity")) {
                    ActivityTaskManager.getInstance().finishAll_main_login();
                }
            }
        }

        // Requests the first captcha image as the screen opens, and tapping the image asks for a
        // fresh one; setpic_yzm receives each image.
        mPresenter.getpic_yzm(this);
        img_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getpic_yzm(LoginActivity.this);
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once the trimmed number reaches 11 characters, focus moves to the SMS code
                // field; any other length leaves focus where it is.
                if (etPhone.getText().toString().trim().length() == 11) {
                    etCode.requestFocus();
                }

            }
        });
        img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the agreement state and redraws the checkbox at once.
                if (check) {
                    check = false;
                } else {
                    check = true;
                }
                updata_check();
            }
        });
    }
    @Override
    public void showLoading(String info) {
        dialog = CommonUtils.showIOSLoadingDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the checkbox from check each time the screen returns to the foreground.
        updata_check();
    }

    public void updata_check() {
        if (check) {
            img_check.setImageResource(R.drawable.icon_delete_select);
        } else {
            img_check.setImageResource(R.drawable.icon_delete_no);
        }
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void stopLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Only these two fields get the keyboard-hiding behaviour in dispatchTouchEvent; edit_yzm
        // is not listed.
        return new int[]{R.id.et_phone, R.id.et_code};
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //TODO 过滤掉不需要隐藏软件盘的View
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchView(filterViewByIds(), ev))
                return super.dispatchTouchEvent(ev);
            if (hideSoftByEditViewIds() == null || hideSoftByEditViewIds().length == 0)
                return super.dispatchTouchEvent(ev);
            View v = getCurrentFocus();
            if (isFocusEditText(v, hideSoftByEditViewIds())) {
                KeyBoardUtils.hideInputForce(this);
                clearViewFocus(v, hideSoftByEditViewIds());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.img_finish, R.id.tv_getcode, R.id.bt_login, R.id.login_wx, R.id.to_protect, R.id.tv_policy})
    public void onViewClicked(View view) {
        // Closing and the two terms pages work at any time; the other three actions stop with a
        // toast until the agreement is checked.
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.tv_getcode:
                if (!check) {
                    ToastUitl.showShort("请先阅读并同意协议");
                    break;
                }
                // The captcha answer must be non-empty before the number is checked. The two
                // tracking events below are sent before canGetCode runs, so they are recorded even
                // for an invalid number.
                if (CommonUtils.isEmpty(edit_yzm.getText().toString().trim())) {
                    ToastUitl.showShort("请输入计算结果");
                    break;
                }

                StatService.trackCustomKVEvent(this, "LA_0_0001", null);
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("LA_0_0001", "0", "获取验证码", "2", SPOperation.getMac(mContext), "", "", "", "", "", "", System.currentTimeMillis() + ""));
                phone = etPhone.getText().toString().trim();
                // getCode sends the number together with the captcha answer; sendsms_success is
                // the view callback that starts the countdown.
                if (canGetCode()) {
                    mPresenter.getCode(phone, edit_yzm.getText().toString().trim(), this);
                }
                break;
            case R.id.bt_login:
                if (!check) {
                    ToastUitl.showShort("请先阅读并同意协议");
                    break;
                }
                // phone and code are stored only after every field passes; the verification answer
                // comes back in getCheckCodeResult.
                if (canCheckCode()) {
                    phone = etPhone.getText().toString().trim();
                    code = etCode.getText().toString().trim();
                    mPresenter.checkCode(phone, code);
                }
                break;
            case R.id.login_wx:
                if (!check) {
                    ToastUitl.showShort("请先阅读并同意协议");
                    break;
                }
                wxLogin();
                break;
            case R.id.to_protect:
                StatService.trackCustomKVEvent(mContext, "LA_0_0005", null);
                // Both terms entries open WebActivity with a page address and a title, and both
                // share the same tracking event id.
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("WebUrl", "http://terms.example/clause/index.html");
                intent.putExtra("WebTitle", "用户服务协议");
                startActivity(intent);
                break;
            case R.id.tv_policy:
                StatService.trackCustomKVEvent(mContext, "LA_0_0005", null);

                Intent intent2 = new Intent(mContext, WebActivity.class);
                intent2.putExtra("WebUrl", "http://terms.example/clause/Privacy.html");
                intent2.putExtra("WebTitle", "隐私政策");
                startActivity(intent2);
                break;
        }
    }

    /**
     * 判断手机号获取验证码
     */

    private boolean canGetCode() {
        // The phone field is checked for emptiness first, then with CommonUtils.isMobileNO; the
        // first failure shows its toast and returns false.
        if (CommonUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUitl.showShort("请输入手机号");
            return false;
        }
        if (!CommonUtils.isMobileNO(etPhone.getText().toString().trim())) {
            ToastUitl.showShort("请输入正确手机号");
            return false;
        }
        return true;
    }

    /**
     * 判断验证码注册登录
     */
    private boolean canCheckCode() {
        if (CommonUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUitl.showShort("请输入手机号");
            return false;
        }
        if (!CommonUtils.isMobileNO(etPhone.getText().toString().trim())) {
            ToastUitl.showShort("请输入正确手机号");
            return false;
        }
        if (CommonUtils.isEmpty(edit_yzm.getText().toString().trim())) {
            ToastUitl.showShort("请输入计算结果");
            return false;
        }
        if (CommonUtils.isEmpty(etCode.getText().toString().trim())) {
            ToastUitl.showShort("请输入验证码");
            return false;
        }
        return true;
    }

    /*TODO 微信登录*/

    public void wxLogin() {
        // Without the WeChat client no request is sent. Otherwise an auth request with the
        // userinfo scope goes to the SDK, and its code is handled in wxEventBus once a
        // WxLoginEvent carrying it is posted.
        if (!App.api.isWXAppInstalled()) {
            ToastUitl.showShort("您还未安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            App.api.sendReq(req);
        }
    }

    /**
     * 校验验证码结果
     */
    @Override
    public void getCheckCodeResult(boolean checkOk) {
        // On success, the phone captured at tap time drives getUserInfo; on failure only a toast
        // appears.
        if (checkOk) {//TODO 验证成功
            mPresenter.getUserInfo(phone);
        } else {
            ToastUitl.showShort("验证码错误，请检测验证码");
        }
    }

    //TODO 微信登录获取认证TOKEN_CALLBACK_codeNext
    @Override
    public void getWXToKenInfoResult(JSONObject object) {
        // An empty response does nothing. openid and unionid are saved only when non-empty, and
        // getWxInfo is called with the access_token and openid as read.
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
            LogUtils.json("WX_WXToKenInfoResult:" + object);
            mPresenter.getWxInfo(access_token, openid);
        }
    }

    //TODO 微信APP授权登录 获取到微信用户的详细信息
    @Override
    public void getWxInfoResult(JSONObject object) {
        // The profile is kept in wxLoginJson before wechatLogin runs, so a later goBindLogin can
        // read it.
        if (CommonUtils.isNotEmpty(object)) {
            //TODO 用户信息判断用户唯一标识符unionid
            String unionid = object.getString("unionid");//微信：用户唯一标识
            if (CommonUtils.isEmpty(unionid)) {
                ToastUitl.showShort("微信登录获取信息失败");
            }
            wxLoginJson = object;//记录微信用户的信息
            mPresenter.wechatLogin(unionid);
            LogUtils.json("WX_getWxInfoResult:" + object);
        }
    }

    @Override
    public String getFrom() {
        return from;
    }
    @Override
    public void setpic_yzm(BaseBean response) {
        // Keeps the text after the first comma, which drops a data-URI style header:
        // "header,payload" becomes "payload". With no comma, indexOf gives -1 and the whole string
        // is kept.
        String s = response.getData();
        s = s.substring(s.indexOf(",") + 1, s.length());
        Log.e("ssssssssssss", s);

        byte[] decode = Base64.decode(s, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        // A payload that does not decode to an image leaves the previous captcha on screen.
        if (bitmap != null) {
            img_yzm.setImageBitmap(bitmap);
        }
    }


    @Override
    public void sendsms_success() {
        // Any running countdown is cancelled first, so two timers never update the button at once;
        // 60 000 ms in 1 000 ms steps gives about 60 ticks.
        if (CommonUtils.isNotEmpty(myCount)) {
            myCount.cancel();
        }
        myCount = new MyCount(60 * 1000, 1000);
        myCount.start();

    }

    @Override
    public void goBindLogin() {
        // Forwards four WeChat profile fields to the binding screen and closes this one;
        // wxLoginJson must already be set by getWxInfoResult.
        Intent intent = new Intent(mContext, LoginBindActivity.class);
        intent.putExtra("unionID", wxLoginJson.getString("unionid"));
        intent.putExtra("nickname", wxLoginJson.getString("nickname"));
        intent.putExtra("wxHeadImg", wxLoginJson.getString("headimgurl"));
        intent.putExtra("wxOpenId", wxLoginJson.getString("openid"));
        mContext.startActivity(intent);//跳转绑定手机号页面
        finish();
    }

    /**
     * Disables and greys the get-code button while counting and restores it on finish; both
     * callbacks change views through runOnUiThread.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            runOnUiThread(() -> {
                tvGetcode.setEnabled(true);
                tvGetcode.setText(R.string.s_get_code);
                tvGetcode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvGetcode.setTextColor(Color.parseColor("#30d56e"));
                tvGetcode.setTypeface(Typeface.DEFAULT_BOLD);
                btLogin.setBackgroundResource(R.drawable.shape_login_bt);

            });
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            runOnUiThread(() -> {
                // The styling is applied once, on the first tick while the button is still
                // enabled; later ticks only update the text.
                if (tvGetcode.isEnabled()) {
                    tvGetcode.setEnabled(false);
                    tvGetcode.setTextColor(Color.parseColor("#d3d3d5"));
                    tvGetcode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    tvGetcode.setTypeface(Typeface.DEFAULT);
                    btLogin.setBackgroundResource(R.drawable.shape_login_bt2);
                }
                // Whole seconds left, truncated: 59 500 ms shows 59.
                int time = Integer.parseInt(millisUntilFinished / 1000 + "");
                tvGetcode.setText("(" + time + ")" + "重新获取");

            });
        }
    }

    @Override
    public void finish() {
        // Stopping the timer keeps its callbacks from touching views after the screen closes.
        // Unregistering stops any further WxLoginEvent from reaching this instance.
        if (CommonUtils.isNotEmpty(myCount)) {
            myCount.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The check is needed because finish() may already have unregistered this instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
