/*
 * Second step of changing the phone number: the user verifies a new number by SMS, then the
 * presenter is asked to replace the old number with it. The old number arrives as the "phoneNum"
 * intent extra. An image challenge is loaded first, and requesting a code needs a valid phone and
 * the challenge answer. A successful send starts a 60-second button lock, and confirming checks
 * the code. getCheckCodeResult then calls updatephoneNum or shows an error toast.
 */
package com.fenvovia.ycxsx.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.ctr.UpdatePhoneNum2ActivityCtr;
import com.fenvovia.ycxsx.pre.UpdatePhoneNum2ActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

public class UpdatePhoneNum2Activity extends BaseActivity<UpdatePhoneNum2ActivityPre> implements UpdatePhoneNum2ActivityCtr.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_return)
    ImageView title_return;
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


    /**
     * Countdown for the SMS button, replaced with a new one on each successful send.
     */
    private MyCount myCount;

    /**
     * The number being replaced. It stays empty when the intent carries no "phoneNum" extra and is
     * passed as-is to updatephoneNum.
     */
    private String oldphoneNum = "";

    @Override
    public void initPresenter() {
        // Registers this screen with the presenter so results come back through the overridden
        // callbacks.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // getExtras returns null when the intent has no extras, hence the check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("phoneNum")) {
                // getString can still return null if the key maps to a null value.
                oldphoneNum = bundle.getString("phoneNum");
            }
        }
        tv_title.setText("更换手机号");
        addlistener();
        // Requests the first image challenge; setpic_yzm shows it.
        mPresenter.getpic_yzm(this);
    }

    public void addlistener(){

        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On failure, canGetCode has already shown a toast with the reason, so no request
                // is made.
                if (canGetCode()) {
                    // edit_phone here holds the new number being verified, not oldphoneNum.
                    mPresenter.getCode(edit_phone.getText().toString().trim(), edit_num.getText().toString().trim(), UpdatePhoneNum2Activity.this);
                }
            }
        });

        img_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image loads a fresh challenge.
                mPresenter.getpic_yzm(UpdatePhoneNum2Activity.this);
            }
        });


        tv_bindnewphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canCheckCode()) {
                    // Only the phone and SMS code go to checkCode. The answer in edit_num is only
                    // checked for emptiness.
                    mPresenter.checkCode(edit_phone.getText().toString().trim(), edit_yzm.getText().toString().trim());
                }
            }
        });
    }
    /**
     * Checks, in order, for an empty phone, a phone failing isMobileNO and an empty challenge
     * answer. It shows a toast and returns false at the first failure; inputs are trimmed first.
     */
    private boolean canGetCode() {
        String phoneNumStr = edit_phone.getText().toString().trim();
        if (CommonUtils.isEmpty(phoneNumStr)) {
            ToastUitl.showShort("请输入手机号");
            return false;
        }
        if (!CommonUtils.isMobileNO(phoneNumStr)) {
            ToastUitl.showShort("请输入正确手机号");
            return false;
        }
        String resultStr = edit_num.getText().toString().trim();
        if (CommonUtils.isEmpty(resultStr)) {
            ToastUitl.showShort("请输入计算结果");
            return false;
        }


        return true;
    }

    @Override
    public void setpic_yzm(BaseBean response) {
        String base64Str=response.getData();
        // Keeps what follows the first comma, e.g. "data:image/png;base64,AAAA" gives "AAAA".
        // Without a comma, indexOf is -1 and the whole string is decoded.
        String base64 = base64Str.substring(base64Str.indexOf(",") + 1, base64Str.length());
        Log.e("ssssssssssss",base64);
        // Flag 0 is Base64.DEFAULT; malformed Base64 throws IllegalArgumentException.
        byte[] decodedByte = Base64.decode(base64, 0);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
        // A null bitmap means the bytes were not a decodable image, and the previous picture is
        // left in place.
        if (bitmap!=null){
            img_yzm.setImageBitmap(bitmap);
        }
    }

    @Override
    public void sendsms_success() {
        // 60 s in 1 s ticks; the button stays disabled until onFinish.
        myCount = new MyCount(60 * 1000, 1000);
        myCount.start();

    }


    /**
     * Runs canGetCode's checks, then checks that the SMS code is not empty.
     */
    private boolean canCheckCode() {
        String phoneNumStr = edit_phone.getText().toString().trim();
        if (CommonUtils.isEmpty(phoneNumStr)) {
            ToastUitl.showShort("请输入手机号");
            return false;
        }
        if (!CommonUtils.isMobileNO(phoneNumStr)) {
            ToastUitl.showShort("请输入正确手机号");
            return false;
        }
        String resultStr = edit_num.getText().toString().trim();
        if (CommonUtils.isEmpty(resultStr)) {
            ToastUitl.showShort("请输入计算结果");
            return false;
        }
        String codeStr = edit_yzm.getText().toString().trim();
        if (CommonUtils.isEmpty(codeStr)) {
            ToastUitl.showShort("请输入验证码");
            return false;
        }
        return true;
    }

    @Override
    public void getCheckCodeResult(boolean isSuccess) {
        if (isSuccess) {
            // Reached only after the code is confirmed. It sends the old number from the intent
            // and the newly verified one.
            mPresenter.updatephoneNum(oldphoneNum,edit_phone.getText().toString().trim());
        } else {
            ToastUitl.showShort("验证码错误，请检测验证码");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone_num2;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Counts down the SMS button label and keeps the button disabled until the time runs out.
     */
    class MyCount extends CountDownTimer {


        //millisInFuture 倒计时时间 ,  countDownInterval 间隔时间
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            // Runs the view update on the main thread, whichever thread runs the callback.
            runOnUiThread(() -> {
                        tvGetcode.setEnabled(true);
                        tvGetcode.setText(R.string.s_get_code);
                    }
            );

        }


        /**
         * 获取验证码按钮的倒计时
         *
         * @param millisUntilFinished
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(final long millisUntilFinished) {
            runOnUiThread(() -> {
                // The first tick disables the button, blocking repeat requests while the timer
                // runs.
                if (tvGetcode.isEnabled()) {
                    tvGetcode.setEnabled(false);
                }
                // Whole seconds by truncation, e.g. 42 700 ms shows "42(s)".
                String currentSendTime = millisUntilFinished / 1000 + "";
                int num = Integer.parseInt(currentSendTime);
                tvGetcode.setText(num + "(s)");
            });
        }
    }
}
