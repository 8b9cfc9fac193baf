/*
 * Lets the user type an exchange code, redeem it and browse a paged list of their coupons. Page 1
 * is requested through the presenter on each resume, each refresh, a reload from the error tip and
 * a VoucherEvent with type 3. Load-more requests the next page until it reaches the total in the
 * last stored response. The presenter reports back through setVoucherAdapter, setEmpty,
 * showLoading, stopLoading and showErrorTip. EventBus registration in initView is paired with
 * unregistration in onDestroy, and the confirm button is clickable only while the code field holds
 * exactly 11 characters.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.eventbus.ChangeMainTab;
import com.fenvovia.ycxsx.bean.eventbus.VoucherEvent;
import com.fenvovia.ycxsx.bean.listPersonalCouponBean;
import com.fenvovia.ycxsx.ctr.ActivityVoucherCtr;
import com.fenvovia.ycxsx.pre.ActivityVoucherPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.KeyBoardUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.fenvovia.ycxsx.view.LoadingTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 兑换码/券
 */
public class ActivityVoucher extends BaseActivity<ActivityVoucherPre> implements ActivityVoucherCtr.View {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_voucher_num)
    EditText etVoucherNum;
    @BindView(R.id.clear_voucher_num)
    ImageView clearVoucherNum;
    @BindView(R.id.tv_voucher_comfirm)
    TextView tvVoucherComfirm;
    @BindView(R.id.recycle_voucher)
    RecyclerView recycleVoucher;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Set from the "from" extra; onResume compares it with "NewUserCouponDialog".
     */
    private String from = "";
    /**
     * Latest list response; load-more reads its total page count and stops at once while it is
     * empty.
     */
    listPersonalCouponBean response;
    private IOSLoadingDialog loadingDialog;
    /**
     * One-based page index, always sent with the fixed page size of 10.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Delivered on the main thread; only voucher type 3 reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void voucherEvent(VoucherEvent voucherEvent) {
        if ((voucherEvent.getVoucherType()) == 3) {
            pageNum = 1;
            mPresenter.getlistPersonalCoupon(pageNum, pageSize);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy so the subscriber does not outlive the
        // screen.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("from")) {
            from = bundle.getString("from");
        }

        setOnListener();

        tvTitle.setText("兑换码/券");

        // Starts disabled until the watcher sees an 11-character code.
        tvVoucherComfirm.setClickable(false);

        //兑换码 监听事件
        etVoucherNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edtNum) {
                // A tracking record is added on every text change, including each typed character
                // and each clearing.
                Maidian_Info maidian_info = new Maidian_Info("PC_3_0036", "3", "输入兑换码", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + "");
                MaiDianHelper.getInstance().Add_data(mContext, maidian_info);
                // Length is measured on the raw text, before the trimming and upper-casing done on
                // confirm.
                if (etVoucherNum.getText().toString().length() == 11) {
                    //确认兑换可点击
                    tvVoucherComfirm.setTextColor(Color.WHITE);
                    tvVoucherComfirm.setBackgroundResource(R.drawable.bg_jianbian_bd);
                    tvVoucherComfirm.setClickable(true);
                    ((View) clearVoucherNum.getParent()).setVisibility(View.VISIBLE);
                } else {
                    //确认兑换不可点击
                    tvVoucherComfirm.setTextColor(Color.parseColor("#969696"));
                    tvVoucherComfirm.setBackgroundResource(R.drawable.ba_f4);
                    tvVoucherComfirm.setClickable(false);
                    ((View) clearVoucherNum.getParent()).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Entering from the new-user coupon dialog also asks the main screen to switch to tab 2,
        // and this repeats on every resume.
        if (from.equals("NewUserCouponDialog")) {
            //从新用户礼券弹框进入时切换主页标签
            EventBus.getDefault().post(new ChangeMainTab(2));
        }

        // Reloading on each resume resets paging, so a list scrolled to later pages restarts at
        // page 1.
        pageNum = 1;
        mPresenter.getlistPersonalCoupon(pageNum, pageSize);
    }

    @Override
    public void showLoading(String title) {
        // The dialog is obtained only when none exists yet, so repeated calls reuse the same
        // instance.
        if (loadingDialog == null) {
            loadingDialog = CommonUtils.showIOSLoadingDialog(this);
        }
    }

    @Override
    public void stopLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // Network errors are shown in the loading tip, whose reload action requests page 1 again.
        loadingTip.setLoadingTip(LoadingTip.LoadStatus.netError);
    }

    @Override
    public void setEmpty(boolean isEmpty) {
        // Both spinners are stopped before the screen switches between the list and the empty
        // image.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (isEmpty) {
            recycleVoucher.setVisibility(View.GONE);
            imgEmpty.setVisibility(View.VISIBLE);
        } else {
            recycleVoucher.setVisibility(View.VISIBLE);
            imgEmpty.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.title_return, R.id.clear_voucher_num, R.id.tv_voucher_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return://返回
                finish();
                break;
            case R.id.clear_voucher_num:
                etVoucherNum.setText("");
                break;
            case R.id.tv_voucher_comfirm://确认兑换
                Maidian_Info maidian_info = new Maidian_Info("PC_3_0037", "3", "确认兑换", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + "");
                MaiDianHelper.getInstance().Add_data(mContext, maidian_info);

                // Surrounding spaces are trimmed and letters upper-cased before redeeming, so
                // lower- and upper-case input submit the same code.
                String code = etVoucherNum.getText().toString().trim().toUpperCase();
                mPresenter.userVoucherCode(code);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher2;
    }

    @Override
    public void setVoucherAdapter(HeaderAndFooterWrapper headerAndFooterWrapper, listPersonalCouponBean listPersonalCouponBean) {
        // Stored for the page check in load-more; each call sets a fresh vertical layout manager
        // and the wrapped adapter.
        response = listPersonalCouponBean;
        LinearLayoutManager linearLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleVoucher.setLayoutManager(linearLayout);
        recycleVoucher.setAdapter(headerAndFooterWrapper);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Only the code field makes a touch elsewhere hide the keyboard in dispatchTouchEvent.
        int[] ids = {R.id.et_voucher_num};
        return ids;
    }

    private void setOnListener() {
        loadingTip.setOnReloadListener(() -> {
            pageNum = 1;
            mPresenter.getlistPersonalCoupon(pageNum, pageSize);
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                mPresenter.getlistPersonalCoupon(pageNum, pageSize);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (CommonUtils.isEmpty(response)) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }

                // Stops once pageNum reaches the total. On page 3 of 3 it shows the toast; otherwise it
                // requests pageNum + 1.
                if (pageNum >= response.getData().getTotalPages()) {
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有数据了");
                    return;
                }

                pageNum++;
                mPresenter.getlistPersonalCoupon(pageNum, pageSize);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only when a touch starts, and passes touches inside the views from filterViewByIds
        // on unchanged. If the code field has focus, the keyboard is forced closed and its focus
        // cleared. The event always reaches the superclass afterwards.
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
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
