/*
 * Activity screen whose layout comes from getLayoutId and whose presenter receives this view
 * through setVM; the loading, error and view-setup callbacks are empty, so they have no visible
 * effect.
 */
package com.fenvovia.ycxsx.activity;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.ctr.PayPinkeCtr;
import com.fenvovia.ycxsx.pre.PayPinkePre;

public class PayPinke extends BaseActivity<PayPinkePre> implements PayPinkeCtr.View {
    @Override
    public void showLoading(String desc) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_pinke;
    }

    @Override
    public void initView() {

    }
}
