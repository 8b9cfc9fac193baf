/*
 * Lets the user pick one of two gender values for a profile field whose key arrives in the
 * starting intent, then saves it through the presenter. initView reads the key and the current
 * value, closes the screen if the key is empty, and marks the matching option. The save button is
 * enabled only while an option is chosen. The value field is shared by the click handler, the save
 * path and setUserInfo, so it always holds the last option picked. After a successful save, the
 * cached user info read in initView is updated and written back, an EventBus event is posted, and
 * the screen closes.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.UserInfoBean;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.ctr.SexActivityCtr;
import com.fenvovia.ycxsx.pre.SexActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;

import org.greenrobot.eventbus.EventBus;

public class SexActivity extends BaseActivity<SexActivityPre> implements SexActivityCtr.View {
    @BindView(R.id.title_cancel)
    TextView tv_cancle;
    @BindView(R.id.title_save)
    TextView tv_save;
    @BindView(R.id.img_man)
    ImageView img_man;
    @BindView(R.id.img_wonan)
    ImageView img_woman;
    /**
     * Created by showLoading and dismissed by stopLoading; only the most recent dialog is kept.
     */
    private IOSLoadingDialog dialog;
    private String value= "";
    private String key = "";
    /**
     * Parsed from stored JSON in initView and written back after a successful save.
     */
    private UserInfoBean.DataBean userInfo;
    @Override
    public int getLayoutId() {

        return R.layout.activity_sex;
    }

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view.
        mPresenter.setVM(SexActivity.this);

    }

    @Override
    public void initView() {
     Intent intent=getIntent();
     key=intent.getStringExtra("Key");
     value=intent.getStringExtra("Value");
     // An empty key means there is nothing to save, so the screen closes before any view state is
     // set.
     if (CommonUtils.isEmpty(key)){
         finish();
         return;
     }
     // A matching value ticks its option, whitens the other one, and makes save green and enabled.
     // Any other value, such as an empty one, leaves both options unticked and save grey and
     // disabled.
     if (value.equals("男")){
         img_man.setBackgroundResource(R.drawable.new_check);
         img_woman.setBackgroundColor(Color.WHITE);
         tv_save.setEnabled(true);
         tv_save.setTextColor(Color.parseColor("#1fdc84"));
     }else if ((value.equals("女"))){
         img_woman.setBackgroundResource(R.drawable.new_check);
         img_man.setBackgroundColor(Color.WHITE);
         tv_save.setEnabled(true);
         tv_save.setTextColor(Color.parseColor("#1fdc84"));
     }else{
         img_woman.setBackgroundColor(Color.WHITE);
         img_man.setBackgroundColor(Color.WHITE);
         tv_save.setEnabled(false);
         tv_save.setTextColor(Color.parseColor("#969fa9"));
     }
     userInfo = JSON.parseObject(SPOperation.getUserInfo(this), UserInfoBean.DataBean.class);

    }

    @Override
    public void showErrorTip(String msg) {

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
    @OnClick({R.id.title_cancel, R.id.title_save, R.id.layout_man, R.id.layout_woman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_cancel:
                finish();
            break;
            case R.id.title_save:
                // Covers a tap on save while no option is chosen.
                if (value.equals("")){
                    ToastUitl.showShort("请选择性别！");
                    return;
                }
                //埋点
                MaiDianHelper.getInstance().Add_data(mContext,new Maidian_Info("PC_4_0019","4", "个人资料完成按钮", "2",SPOperation.getMac(mContext),  SPOperation.getUID(mContext) + "", "", "", "","","",System.currentTimeMillis()+""));
                // The request carries the key from the intent and the currently selected value.
                mPresenter.sendInfo(key,value);
                break;
            case R.id.layout_man:
                // Picking an option only changes local state; nothing is sent until save is
                // tapped.
                value="男";
                img_man.setBackgroundResource(R.drawable.new_check);
                img_woman.setBackgroundColor(Color.WHITE);
                tv_save.setEnabled(true);
                tv_save.setTextColor(Color.parseColor("#1fdc84"));
                break;
            case R.id.layout_woman:
                value="女";
                img_woman.setBackgroundResource(R.drawable.new_check);
                img_man.setBackgroundColor(Color.WHITE);
                tv_save.setEnabled(true);
                tv_save.setTextColor(Color.parseColor("#1fdc84"));
                break;
        }
    }

    @Override
    public void sendInfoResult(boolean b) {
        if (b) {
            // The in-memory copy must be updated before it is serialized on the next line, or the
            // stored JSON would keep the old value.
            setUserInfo();
            SPOperation.setUserInfo(this, CommonUtils.toJSONString(userInfo));
            ToastUitl.showShort("修改成功");
            // Posts event code 3 when the key is "nickname" and 4 for any other key.
            if (key.equals("nickname")){
                EventBus.getDefault().post(new LoginEvent(3));
            }else {
                EventBus.getDefault().post(new LoginEvent(4));
            }
            finish();
        } else {
            ToastUitl.showShort("修改性别失败");
        }
    }
    private void setUserInfo() {
        // Maps the choice to a stored number: the first option gives 0 and anything else gives 1.
        int wxSex = 1;
        if(value.equals("男")) {
            wxSex = 0;
        }
        userInfo.setWxSex(wxSex);

    }
}
