/*
 * Runs the phone-binding step for an account whose identity values (unionID, nickname, wxHeadImg,
 * wxOpenId) arrive as intent extras. The screen loads an image captcha, and with a phone number
 * and the captcha answer it asks the presenter to send an SMS code. The bind button validates the
 * inputs and asks the presenter to check that code, and getCheckCodeResult binds the phone with
 * the stored extras only when the check succeeds. The presenter reports back through setpic_yzm,
 * sendsms_success and getCheckCodeResult, and sendsms_success starts a 60-second countdown that
 * keeps the get-code text disabled until it ends. finish cancels any running countdown.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.ctr.LoginActivityCtr;
import com.fenvovia.ycxsx.pre.LoginActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.KeyBoardUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;

public class LoginBindActivity extends BaseActivity<LoginActivityPre> implements LoginActivityCtr.View {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.bt_login_bind)
    Button btLoginBind;
    @BindView(R.id.edit_yzm)
    EditText edit_yzm;
    @BindView(R.id.img_yzm)
    ImageView img_yzm;
    /**
     * Starts empty and is overwritten on each get-code or bind click, so getCheckCodeResult binds
     * whichever number was captured last.
     */
    private String phone = "";
    private String code = "";
    /**
     * These four stay null when the starting intent lacks the matching extra, and they are passed
     * unchanged to bindingPhone.
     */
    private String unionID;
    private String nickname;
    private String wxHeadImg;
    private String wxOpenId;
    /**
     * Each showLoading replaces this reference, so stopLoading only dismisses the dialog from the
     * latest call.
     */
    private IOSLoadingDialog dialog;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_bind;
    }

    @Override
    public void initView() {
        unionID = getIntent().getStringExtra("unionID");
        nickname = getIntent().getStringExtra("nickname");
        wxHeadImg = getIntent().getStringExtra("wxHeadImg");
        wxOpenId = getIntent().getStringExtra("wxOpenId");
        // 获取最新的图片验证码
        mPresenter.getpic_yzm(this);
        // Tapping the captcha image requests a fresh one, and the result arrives again through
        // setpic_yzm.
        img_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getpic_yzm(LoginBindActivity.this);
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {

                // Only the trimmed length is checked, not the digits. The check runs on every
                // edit, so focus moves to the code field whenever the text reaches 11 characters.
                if (etPhone.getText().toString().trim().length() == 11) {
                    etCode.requestFocus();
                }
            }
        });
    }

    @Override
    public void showLoading(String title) {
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


    @Override
    public int[] hideSoftByEditViewIds() {
        // Only the phone and SMS code fields are listed, so a tap outside the captcha answer field
        // leaves its keyboard open.
        int[] ids = {R.id.et_phone, R.id.et_code};
        return ids;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN. Touches on the views from filterViewByIds pass straight
        // through. Otherwise, if one of the listed fields has focus, the keyboard is hidden and
        // that field loses focus, and the event is always dispatched afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchView(filterViewByIds(), ev)) return super.dispatchTouchEvent(ev);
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

    @Override
    public void getWxInfoResult(JSONObject object) {

    }

    @Override
    public void getWXToKenInfoResult(JSONObject object) {

    }

    @Override
    public void goBindLogin() {

    }

    @Override
    public String getFrom() {
        return "";
    }

    /**
     * Checks run in order and stop at the first failure: empty phone first, then format. The toast
     * for the failing check is shown.
     */
    private boolean canGetCode() {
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

    //判断getcHECK验证码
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

    @Override
    public void getCheckCodeResult(boolean isSucc) {
        // Binding uses the phone captured at the bind click, not the one captured when the code
        // was requested.
        if (isSucc) {
            mPresenter.bindingPhone(unionID, phone, nickname, wxHeadImg, wxOpenId);
        } else ToastUitl.showShort("验证码错误，请检测验证码");
    }

    @OnClick({R.id.img_finish, R.id.tv_getcode, R.id.bt_login_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.tv_getcode:
                // The captcha answer is checked before the phone. The phone field is assigned
                // before canGetCode runs, so an invalid number is still stored.
                if (CommonUtils.isEmpty(edit_yzm.getText().toString().trim())) {
                    ToastUitl.showShort("请输入计算结果");
                } else {
                    phone = etPhone.getText().toString().trim();
                    if (canGetCode()) {
                        mPresenter.getCode(phone, edit_yzm.getText().toString().trim(), LoginBindActivity.this);
                    }
                }
                break;
            case R.id.bt_login_bind:
                // Phone and code are read only after every check in canCheckCode passes.
                if (canCheckCode()) {
                    phone = etPhone.getText().toString().trim();
                    code = etCode.getText().toString().trim();
                    mPresenter.checkCode(phone, code);
                }
                break;
        }
    }

    //设置图形验证码
    @Override
    public void setpic_yzm(BaseBean bean) {
        String baseimg = bean.getData();
        // Keeps only the text after the first comma, e.g. "head,XYZ" becomes "XYZ". Without a
        // comma, indexOf gives -1 and the whole string is kept.
        String picimg = baseimg.substring(baseimg.indexOf(",") + 1, baseimg.length());
        Log.e("ssssssssssss", picimg);
        // Base64.decode throws IllegalArgumentException on malformed input.
        byte[] decode = Base64.decode(picimg, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        // decodeByteArray returns null when the bytes are not an image, and the previous captcha
        // then stays on screen.
        if (bitmap != null) {
            img_yzm.setImageBitmap(bitmap);
        }
    }

    @Override
    public void sendsms_success() {
        // A running timer is cancelled first so that two timers never write to tvGetcode at once.
        if (CommonUtils.isNotEmpty(myCount)) myCount.cancel();
        // 60,000 ms in total with a tick every 1,000 ms.
        myCount = new MyCount(60000, 1000);
        myCount.start();
    }


    /**
     * A non-static inner class that holds the activity, which is why finish cancels it.
     */
    class MyCount extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 时间间隔
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(final long millisUntilFinished) {

            // runOnUiThread runs the block at once when the caller is already on the UI thread and
            // posts it otherwise.
            LoginBindActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The enabled state marks the first tick: the text is disabled and restyled
                    // once, and later ticks only update the label.
                    if (tvGetcode.isEnabled()) {
                        // 第一次倒计时
                        tvGetcode.setEnabled(false);
                        tvGetcode.setTextColor(Color.parseColor("#d3d3d5"));
                        tvGetcode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        tvGetcode.setTypeface(Typeface.DEFAULT);
                        btLoginBind.setBackgroundResource(R.drawable.shape_login_bt2);
                    }
                    // 倒计时的变化
                    String currenttime = "" + millisUntilFinished / 1000;
                    // Integer division truncates: 59,980 ms left gives 59, shown as "(59)重新获取".
                    // The round trip through a String keeps the same value.
                    int time = Integer.parseInt(currenttime);
                    tvGetcode.setText("(" + time + ")" + "重新获取");
                }
            });
        }

        @Override
        public void onFinish() {
            // Undoes the first-tick changes: re-enables the text and restores its size, colour,
            // bold face, label and the button background.
            LoginBindActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 倒计时结束
                    tvGetcode.setEnabled(true);
                    tvGetcode.setText(R.string.s_get_code);
                    tvGetcode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tvGetcode.setTextColor(Color.parseColor("#30d56e"));
                    tvGetcode.setTypeface(Typeface.DEFAULT_BOLD);
                    btLoginBind.setBackgroundResource(R.drawable.shape_login_bt);
                }
            });

        }
    }

    /**
     * Null until the first sendsms_success, which is why both uses are guarded.
     */
    private MyCount myCount;

    @Override
    public void finish() {
        // Cancelling here stops ticks from touching this screen's views after it closes.
        if (CommonUtils.isNotEmpty(myCount)) myCount.cancel();
        super.finish();
    }

}
