/*
 * Account-and-security screen that shows the stored phone number and sends phone and Wx row taps
 * to presenter checks. setcheckUnbindPhone opens UpdatePhoneNumActivity on code "200" or a dated
 * cooldown dialog on "5103". The Wx row first needs a stored union id. setcheckUnbindWx then maps
 * "200", "5103" and "5104" to three different dialogs. All four dialogs share one layout, the
 * xxDialog field, and the width factor from initView.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.checkUnbindWxBean;
import com.fenvovia.ycxsx.ctr.SafeActivityCtr;
import com.fenvovia.ycxsx.pre.SafeActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.mibeto.download.utils.DisplayUtils;

public class SafeActivity extends BaseActivity<SafeActivityPre> implements SafeActivityCtr.View {

    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.tv_phoneNum)
    TextView tv_phoneNum;
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    /**
     * Holds the most recently built dialog. Each dialog's buttons dismiss through this field, so
     * they act on whichever dialog was built last.
     */
    private XXDialog xxDialog;
    /**
     * Width factor set in initView and read by every dialog. The dialogs assume initView has
     * already run.
     */
    float beishu;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Screen width divided by 375dp in pixels. With 1080px and 3 pixels per dp, 1080/1125 =
        // 0.96, and a dialog is then 0.96 × 900 = 864px wide.
        beishu= Float.valueOf(Float.valueOf(getScreenWidth())/Float.valueOf(CommonUtils.dp2px(mContext, 375)));
        tvTitle.setText("账号与安全");
        String userPhone = SPOperation.getUserPhone(mContext);
        // Only an 11-character value is shown. Any other length leaves the layout's own text in
        // place.
        if (userPhone.length()==11) {
            tv_phoneNum.setText(userPhone);
        }
        addlistener();
    }

    private void addlistener() {
        titleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.checkUnbindPhone();
            }
        });
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored union id the user gets a toast and the presenter is not asked.
                if (CommonUtils.isNotEmpty(SPOperation.getUnionid(mContext))) {
                    mPresenter.checkUnbindWx();
                }else {
                    ToastUitl.showShort("您还没有绑定微信!");
                }
            }
        });
    }
    /**
     * Two-button confirmation built from the shared layout. "继续" opens UpdataBindWechat, then
     * dismisses, and "暂不" only dismisses.
     */
    public void showdialog1() {
        xxDialog=new XXDialog(mContext,R.layout.nonetwork_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tv_top=holder.getConvertView().findViewById(R.id.tv_top);
                tv_top.setText("要更改绑定的微信吗？");
                TextView tv_text=holder.getConvertView().findViewById(R.id.tv_text);
                tv_text.setText("每3个月最多只能更改一次，确定要继续此操作？");
                TextView  img_cancle=holder.getConvertView().findViewById(R.id.img_cancle);
                img_cancle.setText("暂不");
                TextView  img_continue=holder.getConvertView().findViewById(R.id.img_continue);
                img_continue.setText("继续");
                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });
                img_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(UpdataBindWechat.class);
                        xxDialog.dismiss();
                    }
                });
            }
        };

        int width=getResources().getDisplayMetrics().widthPixels;
        int margin= DisplayUtils.dp2px(mContext,80);
        // Both cancel flags are off, so the dialog's own buttons are the way to close it. Its
        // width scales 300dp by beishu, and its height wraps the content.
        xxDialog.backgroundLight(0.4)
                .fromBottomToMiddle()
                .setCanceledOnTouchOutside(false)
                .setCancelAble(false)
                .setWidthAndHeight((int)(beishu*CommonUtils.dp2px(mContext,300)),WindowManager.LayoutParams.WRAP_CONTENT)
                .showDialog();
    }
    /**
     * Variant with a single acknowledge button: lay_bottom1 is hidden, lay_bottom2 is shown, and
     * time is formatted as yyyy-MM-dd into the text.
     */
    public void showdialog2(long time) {
        xxDialog=new XXDialog(mContext,R.layout.nonetwork_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                LinearLayout lay_bottom1=holder.getConvertView().findViewById(R.id.lay_bottom1);
                lay_bottom1.setVisibility(View.GONE);
                LinearLayout lay_bottom2=holder.getConvertView().findViewById(R.id.lay_bottom2);
                lay_bottom2.setVisibility(View.VISIBLE);
                TextView tv_top=holder.getConvertView().findViewById(R.id.tv_top);
                tv_top.setText("要更改绑定的微信吗？");
                TextView tv_text=holder.getConvertView().findViewById(R.id.tv_text);
                tv_text.setText("每3个月最多只能更改一次,在"+CommonUtils.timeStamp2Date(time,"yyyy-MM-dd")+"之后您可以再次发起");
                TextView  img_continue2=holder.getConvertView().findViewById(R.id.img_continue2);
                img_continue2.setText("我知道了");
                img_continue2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });
            }
        };

        int width=getResources().getDisplayMetrics().widthPixels;
        int margin= DisplayUtils.dp2px(mContext,80);
        xxDialog.backgroundLight(0.4)
                .fromBottomToMiddle()
                .setCanceledOnTouchOutside(false)
                .setCancelAble(false)
                .setWidthAndHeight((int)(beishu*CommonUtils.dp2px(mContext,300)),WindowManager.LayoutParams.WRAP_CONTENT)
                .showDialog();
    }
    /**
     * Same single-button variant with fixed text and no date. It is used when the server reports
     * code "5104".
     */
    public void showdialog3() {
        xxDialog=new XXDialog(mContext,R.layout.nonetwork_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                LinearLayout lay_bottom1=holder.getConvertView().findViewById(R.id.lay_bottom1);
                lay_bottom1.setVisibility(View.GONE);
                LinearLayout lay_bottom2=holder.getConvertView().findViewById(R.id.lay_bottom2);
                lay_bottom2.setVisibility(View.VISIBLE);
                TextView tv_top=holder.getConvertView().findViewById(R.id.tv_top);
                tv_top.setText("要更改绑定的微信吗？");
                TextView tv_text=holder.getConvertView().findViewById(R.id.tv_text);
                tv_text.setText("当前有在进行的提现申请,暂不能解绑微信,否则无法完成提现。");
                TextView  img_continue2=holder.getConvertView().findViewById(R.id.img_continue2);
                img_continue2.setText("我知道了");
                img_continue2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });
            }
        };

        int width=getResources().getDisplayMetrics().widthPixels;
        int margin= DisplayUtils.dp2px(mContext,80);
        xxDialog.backgroundLight(0.4)
                .fromBottomToMiddle()
                .setCanceledOnTouchOutside(false)
                .setCancelAble(false)
                .setWidthAndHeight((int)(beishu*CommonUtils.dp2px(mContext,300)),WindowManager.LayoutParams.WRAP_CONTENT)
                .showDialog();
    }
    /**
     * Phone-number variant of the dated single-button dialog, used for code "5103" from the phone
     * check.
     */
    public void showdialog4(Long time) {
        xxDialog=new XXDialog(mContext,R.layout.nonetwork_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                LinearLayout lay_bottom1=holder.getConvertView().findViewById(R.id.lay_bottom1);
                lay_bottom1.setVisibility(View.GONE);
                LinearLayout lay_bottom2=holder.getConvertView().findViewById(R.id.lay_bottom2);
                lay_bottom2.setVisibility(View.VISIBLE);
                TextView tv_top=holder.getConvertView().findViewById(R.id.tv_top);
                tv_top.setText("更换手机号");
                TextView tv_text=holder.getConvertView().findViewById(R.id.tv_text);
                tv_text.setText("为保证您的账户安全,3个月内不允许重复更换手机号,在"+CommonUtils.timeStamp2Date(time,"yyyy-MM-dd")+"之后您可以再次发起");
                TextView  img_continue2=holder.getConvertView().findViewById(R.id.img_continue2);
                img_continue2.setText("我知道了");
                img_continue2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });
            }
        };

        int width=getResources().getDisplayMetrics().widthPixels;
        int margin= DisplayUtils.dp2px(mContext,80);
        xxDialog.backgroundLight(0.4)
                .fromBottomToMiddle()
                .setCanceledOnTouchOutside(false)
                .setCancelAble(false)
                .setWidthAndHeight((int)(beishu*CommonUtils.dp2px(mContext,300)),WindowManager.LayoutParams.WRAP_CONTENT)
                .showDialog();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_safe;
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
    public void setcheckUnbindPhone(checkUnbindWxBean msg) {
        // Codes are compared as strings, and any code other than "200" or "5103" does nothing. On
        // "5103" the message must be a plain integer, because Long.valueOf throws
        // NumberFormatException on anything else.
        if (msg.getCode().equals("200")) {
            startActivity(UpdatePhoneNumActivity.class);
        }else if (msg.getCode().equals("5103")) {
            showdialog4(Long.valueOf(msg.getMessage()));
        }
    }
    @Override
    public void setcheckUnbindWx(checkUnbindWxBean msg) {
        // Same code scheme as the phone check, plus "5104". Other codes are ignored, and "5103"
        // has the same numeric-message requirement.
        if (msg.getCode().equals("200")) {
            showdialog1();
        }else if (msg.getCode().equals("5103")) {
            //解绑微信CD中
            showdialog2(Long.valueOf(msg.getMessage()));
        }else if (msg.getCode().equals("5104")){
            //提现申请尚未完成提现
            showdialog3();
        }
    }
}
