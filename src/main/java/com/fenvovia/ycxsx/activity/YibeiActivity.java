/*
 * Shows the user's balance in this unit and opens the recharge and recharge-detail screens.
 * initView first shows the amount from the "yibei" intent extra. Each onResume replaces it with
 * the cash value from the user info read through SPOperation, so returning from another screen
 * shows the stored figure. Clicks are handled by one method that switches on the view id.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.ctr.YibeiActivityCtr;
import com.fenvovia.ycxsx.pre.YibeiActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.view.SpanTextView;

public class YibeiActivity extends BaseActivity<YibeiActivityPre> implements YibeiActivityCtr.View {


    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.yibei_amount)
    SpanTextView yibeiAmount;

    @BindView(R.id.yibei_recharge)
    SuperTextView yibeiRecharge;

    @BindView(R.id.yibei_recharge_detail)
    SuperTextView yibeiRechargeDetail;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.s_my_yibei));
        // If the extra is absent, 0.0 is shown.
        double yibei = getIntent().getDoubleExtra("yibei",0.0);


        yibeiAmount.setText(yibei+" 壹贝");
        // The unit text is resized to 18 sp after the text is set, so the span has text to find.
        yibeiAmount.setSpanTextSize("壹贝",CommonUtils.sp2px(18.0F));
    }

    @Override
    protected void onResume() {
        // The stored user info is parsed again on every resume. If no bean results, the amount
        // from initView or from the last resume stays on screen.
        MyInfoBean.DataBean userInfo =JSON.parseObject( SPOperation.getMyInfo(this),MyInfoBean.DataBean.class);
        if (userInfo!=null){
            yibeiAmount.setText(userInfo.getCash()+" 壹贝");
            yibeiAmount.setSpanTextSize("壹贝",CommonUtils.sp2px(18.0F));
        }


        super.onResume();
    }

    /**
     * The three ids here are the same three views that the binding class gives click listeners.
     */
    @OnClick({R.id.title_return, R.id.yibei_recharge,R.id.yibei_recharge_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.title_return:
                finish();
                break;
            case R.id.yibei_recharge:
                startActivity(YibeiRechargeActivity.class);
                break;


            case R.id.yibei_recharge_detail:
                startActivity(YibeiDetailActivity.class);
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yibei;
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
}
