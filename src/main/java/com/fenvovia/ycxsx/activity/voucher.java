/*
 * Home page for the user's exchange vouchers. initView sets the title and asks the presenter for
 * the user's vouchers, and the presenter answers through setdata, which fills the remaining-count
 * and amount labels. Taps open the detail list, the explanation page or the offline course list,
 * or close the page.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.ctr.voucherCtr;
import com.fenvovia.ycxsx.pre.voucherPre;
import com.fenvovia.ycxsx.utils.CommonUtils;

//兑换券首页
public class voucher extends BaseActivity<voucherPre> implements voucherCtr.View{

    @BindView(R.id.title_return)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_last)
    TextView tv_last;
    @BindView(R.id.tv_Num)
    TextView tv_Num;

    @BindView(R.id.layout_mx)
    LinearLayout layout_mx;
    @BindView(R.id.layout_sm)
    LinearLayout layout_sm;
    @BindView(R.id.img_voucher)
    ImageView img_voucher;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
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
    public int getLayoutId() {
        return R.layout.activity_voucher;
    }

    @Override
    public void initView() {
        tv_title.setText("兑换券");
        //获取我的兑换券
        mPresenter.getMyvoucher();
    }

    /**
     * All four ids share this handler, and every branch except the back arrow starts a new
     * activity on top of this one.
     */
    @OnClick({R.id.title_return, R.id.layout_mx, R.id.layout_sm,R.id.img_voucher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.layout_mx:
                startActivity(new Intent(this, voucher_mx.class));
                break;
            case R.id.layout_sm:
                startActivity(new Intent(this, voucher_sm.class));
                break;
            case R.id.img_voucher:
                startActivity(new Intent(this, OfflineCourses.class));
                break;
        }
    }

    @Override
    public void setdata(String momey, String total) {
       if(CommonUtils.isNotEmpty(total)){
           tv_last.setText("剩余"+total+"张兑换券");
       }
        if(CommonUtils.isNotEmpty(momey)){
            tv_Num.setText(momey);
        }
    }
}
