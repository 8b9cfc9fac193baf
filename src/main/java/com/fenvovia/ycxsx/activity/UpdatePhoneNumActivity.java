/*
 * Runs the first step of changing the account phone number. It shows a picture captcha fetched
 * through the presenter, requests an SMS code with the captcha answer, and then checks that code.
 * The presenter answers through setpic_yzm, sendsms_success and getCheckCodeResult. The MyCount
 * timer locks the send-code button for 60 seconds, and a successful check opens
 * UpdatePhoneNum2Activity with the number.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.ctr.UpdatePhoneNumActivityCtr;
import com.fenvovia.ycxsx.pre.UpdatePhoneNumActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

public class UpdatePhoneNumActivity extends BaseActivity<UpdatePhoneNumActivityPre> implements UpdatePhoneNumActivityCtr.View {
    @BindView(R.id.title_return)
    ImageView title_return;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.img_yzm)
    ImageView img_yzm;
    @BindView(R.id.edit_num)
    EditText edit_num;
    @BindView(R.id.edit_yzm)
    EditText edit_yzm;
    @BindView(R.id.tv_getyzm)
    TextView tvGetcode;
    @BindView(R.id.tv_bindnewphone)
    TextView tv_bindnewphone;
    @BindView(R.id.img_ba)
    ImageView img_ba;
    /**
     * A new timer is created on each sendsms_success call; it drives the send-code button
     * countdown.
     */
    private MyCount myCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone_num;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tv_title.setText("更换手机号");
        addlistener();
        // Requests the captcha image as soon as the screen opens, so the user has something to
        // answer before asking for an SMS code.
        mPresenter.getpic_yzm(this);
        // Prefills the stored user number, but the box stays editable, and the edited text is what
        // later gets sent.
        edit_phone.setText(SPOperation.getUserPhone(mContext));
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

    public void addlistener() {
        img_ba.setOnClickListener(view -> {

        });
        title_return.setOnClickListener(view -> UpdatePhoneNumActivity.this.finish());
        // Sends the trimmed phone number and captcha answer to request an SMS code, but only after
        // canGetCode passes.
        tvGetcode.setOnClickListener(view -> {//获取验证码
            if (canGetCode()) {
                mPresenter.getCode(edit_phone.getText().toString().trim(), edit_num.getText().toString().trim(), UpdatePhoneNumActivity.this);
            }
        });


        // Tapping the captcha picture fetches a fresh one, replacing the current image once
        // setpic_yzm runs.
        img_yzm.setOnClickListener(view -> {
            mPresenter.getpic_yzm(UpdatePhoneNumActivity.this);

        });

        // canCheckCode also requires the captcha answer, though only the phone and the SMS code
        // are passed to checkCode.
        tv_bindnewphone.setOnClickListener(view -> {
            if (canCheckCode()) {
                mPresenter.checkCode(edit_phone.getText().toString().trim(), edit_yzm.getText().toString().trim());
            }
        });

        edit_yzm.addTextChangedListener(new TextWatcher() {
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

    }

    /**
     * Checks run in order: non-empty phone, phone format, then captcha answer. The first failure
     * shows its toast and returns false, so each tap shows one message.
     */
    private boolean canGetCode() {

        if (CommonUtils.isEmpty(edit_phone.getText().toString().trim())) {
            ToastUitl.showShort("请输入手机号");
            return false;
        }

        if (!CommonUtils.isMobileNO(edit_phone.getText().toString().trim())) {
            ToastUitl.showShort("请输入正确手机号");
            return false;
        }


        if (CommonUtils.isEmpty(edit_num.getText().toString().trim())) {
            ToastUitl.showShort("请输入计算结果");
            return false;
        }
        return true;


    }


    /**
     * Everything after the first comma, as in a data URI prefix, is treated as Base64 image data.
     * With no comma, indexOf gives -1, so substring starts at 0 and the whole string is decoded.
     * Base64.decode throws on malformed input. If the bytes are not an image, decodeByteArray
     * returns null and the previous picture stays.
     */
    @Override
    public void setpic_yzm(BaseBean response) {
        String txt = response.getData();
        txt = txt.substring(txt.indexOf(",") + 1, txt.length());
        Log.e("ssssssssssss", txt);
        byte[] decode = Base64.decode(txt, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        if (bitmap != null) {
            img_yzm.setImageBitmap(bitmap);
        }
    }

    /**
     * Counts down 60000 ms in 1000 ms ticks; the button stays disabled until onFinish.
     */
    @Override
    public void sendsms_success() {
        myCount = new MyCount(60000, 1000);
        myCount.start();
    }


    /**
     * Runs the same checks as canGetCode plus a non-empty SMS code, with the same
     * first-failure-wins order.
     */
    private boolean canCheckCode() {

        if (CommonUtils.isEmpty(edit_phone.getText().toString().trim())) {
            ToastUitl.showShort("请输入手机号");
            return false;
        }

        if (!CommonUtils.isMobileNO(edit_phone.getText().toString().trim())) {
            ToastUitl.showShort("请输入正确手机号");
            return false;
        }


        if (CommonUtils.isEmpty(edit_num.getText().toString().trim())) {
            ToastUitl.showShort("请输入计算结果");
            return false;
        }

        if (CommonUtils.isEmpty(edit_yzm.getText().toString().trim())) {
            ToastUitl.showShort("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * On true, the trimmed number is passed as phoneNum to the next step, and this screen finishes
     * so Back does not return here. On false, only a toast is shown and every input keeps its
     * text.
     */
    @Override
    public void getCheckCodeResult(boolean flag) {
        if (flag) {
            ToastUitl.showShort("验证成功");
            Bundle bundle = new Bundle();
            bundle.putString("phoneNum", edit_phone.getText().toString().trim());
            startActivity(UpdatePhoneNum2Activity.class, bundle);
            finish();
        } else {
            ToastUitl.showShort("验证码错误，请检测验证码");
        }
    }


    /**
     * Turns the send-code button into a seconds label; both callbacks change the view through
     * runOnUiThread.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores the s_get_code label once time runs out.
            runOnUiThread(() -> {
                tvGetcode.setEnabled(true);
                tvGetcode.setText(R.string.s_get_code);
            });
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            runOnUiThread(() -> {
                // Disables the button on the first tick that finds it enabled, so taps during the
                // countdown cannot request more codes.
                if (tvGetcode.isEnabled()) {
                    tvGetcode.setEnabled(false);
                }
                // Integer division drops the remainder: 59999 ms left shows as 59(s).
                int time = Integer.parseInt("" + millisUntilFinished / 1000);
                String text = time + "(s)";
                tvGetcode.setText(text);
            });
        }
    }


}
