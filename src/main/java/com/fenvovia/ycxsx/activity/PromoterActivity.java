/*
 * Screen showing the promoter's reward total. It puts up a zero placeholder, asks the presenter
 * for the real amount, and redraws the figure when setPromoterMoney is called back; its buttons
 * open the promotion detail screen or close this one.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.ctr.PromoterActivityCtr;
import com.fenvovia.ycxsx.pre.PromoterActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.view.SpanTextView;

public class PromoterActivity extends BaseActivity<PromoterActivityPre> implements PromoterActivityCtr.View {

    @BindView(R.id.promoter_detail)
    SuperTextView promoterDetail;
    @BindView(R.id.promoter_money)
    SpanTextView promoterMoney;
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promoter;
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.s_promoter));
        // Starts at "0 元", with the unit drawn at 18 sp, until the requested amount arrives.
        promoterMoney.setText("0" + " 元");
        promoterMoney.setSpanTextSize("元", CommonUtils.sp2px(18));
        //请求奖励金额
        mPresenter.getPromoterMoney();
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

    @OnClick({R.id.promoter_detail,R.id.title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.promoter_detail:
                startActivity(PromoterDetailActivity.class);
                break;
            case R.id.title_return:
                finish();
                break;
        }
    }

    //请求奖励成功
    @Override
    public void setPromoterMoney(double ppromoterMoney) {
        // The double is concatenated as is, so 12.5 shows "12.5 元" and 3 shows "3.0 元". The unit
        // size is applied again after the text is replaced.
        promoterMoney.setText(ppromoterMoney + " 元");
        promoterMoney.setSpanTextSize("元", CommonUtils.sp2px(18));
    }
}
