/*
 * Shows the user's balance and three counts fetched by a presenter, and opens related screens from
 * taps. The activity gives BaseActivity its layout id and view setup, registers itself with
 * MySmallchangePre as the view, and asks the presenter for fresh data on every resume. The
 * presenter answers through setPromoterhome, showLoading and stopLoading; the last two share the
 * dialog field. Taps on the seven @OnClick views all go through one switch on the view id.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.PromoterhomeBean;
import com.fenvovia.ycxsx.ctr.MySmallchangeCtr;
import com.fenvovia.ycxsx.pre.MySmallchangePre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;

import java.util.ArrayList;
import java.util.List;

public class MySmallchange extends BaseActivity<MySmallchangePre> implements MySmallchangeCtr.View {

    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<String> titles;
    private List<Fragment> fragments;
    private MyFragmentAdapter adapter;
    /**
     * Set by showLoading and dismissed by stopLoading; null until the first showLoading.
     */
    private IOSLoadingDialog dialog;
    private double money;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_userNum)
    TextView tv_userNum;
    @BindView(R.id.tv_bindNum)
    TextView tv_bindNum;
    @BindView(R.id.tv_orderNum)
    TextView tv_orderNum;
    @BindView(R.id.tv_tixian)
    TextView tv_tixian;
    @BindView(R.id.tv_shuoming)
    TextView tv_shuoming;


    @BindView(R.id.layout_tixian)
    LinearLayout layout_tixian;
    @BindView(R.id.layout_promoter_order)
    LinearLayout layout_promoter_order;
    @BindView(R.id.layout_bind_user)
    LinearLayout layout_bind_user;
    @BindView(R.id.layout_abnormal_access)
    LinearLayout layout_abnormal_access;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_smallchange;
    }

    @Override
    public void initPresenter() {
        // Passes this activity as the view side, so results of gethome come back through
        // setPromoterhome.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Default title, replaced below when the launching intent carries a title extra. An intent
        // with no extras, or with extras but no title key, keeps this default.
        tvTitle.setText("我的零钱");
        Bundle extras = getIntent().getExtras();
        if (CommonUtils.isNotEmpty(extras)) {
            if (extras.containsKey("title")) {
                String title = extras.getString("title");
                tvTitle.setText(title);
            }
        }

        // Typeface.createFromAsset throws when the font file is missing from assets, so the file
        // must ship with the app.
        Typeface fontFace = Typeface.createFromAsset(getAssets(),
                "fonts/avenirltstd_heavy.otf");
        tv_money.setTypeface(fontFace);
    }

    @Override
    protected void onResume() {
        // Fetching here rather than once at creation refreshes the numbers each time the user
        // comes back, for example from the withdrawal record screen.
        mPresenter.gethome();
        super.onResume();
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void showLoading(String title) {
        // The title argument is ignored; the dialog reference is kept so stopLoading can close it.
        dialog = CommonUtils.showIOSLoadingDialog(this);
    }

    @Override
    public void stopLoading() {
        // Guards against stopLoading arriving before any showLoading.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.title_return, R.id.tv_tixian,R.id.tv_shuoming,R.id.layout_tixian,R.id.layout_promoter_order,R.id.layout_bind_user,R.id.layout_abnormal_access})
    public void onViewClicked(View view) {
        // Every id handled here must also appear in the @OnClick list above, since only those
        // views receive a listener.
        switch (view.getId()) {
            case R.id.title_return:
                this.finish();
                break;
            case R.id.tv_shuoming:
                // Records an event before opening the explanation page with its own title extra.
                // The event carries a distinct code string, the MAC and UID read from SPOperation,
                // and the current time in milliseconds as text.
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PC_4_0028", "4", "活动说明", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "", "", "", "", "", System.currentTimeMillis() + ""));
                Intent intent = new Intent(this, voucher_sm.class);
                intent.putExtra("title", "零钱提现活动说明");
                startActivity(intent);
                break;
            case R.id.tv_tixian:
                // Shows a toast only; no screen is opened.
                ToastUitl.showShort("该功能暂未开放！");
                break;
            case R.id.layout_tixian:
                // Same event record as above with a different code string, before the record list
                // opens.
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PC_4_0027", "4", "提现记录", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "", "", "", "", "", System.currentTimeMillis() + ""));
                startActivity(new Intent(this, Withdrawals_record.class));
                break;
            case R.id.layout_promoter_order:
                startActivity(new Intent(this, UserPromoterOrderActivity.class));
                break;
            case R.id.layout_bind_user:
                startActivity(new Intent(this, UserBindUserActivity.class));
                break;
            case R.id.layout_abnormal_access:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // Passes type 1 through BaseActivity's startActivity overload that takes a class
                // and a bundle.
                startActivity(AbnormalAccessActivity.class, bundle);
                break;
        }
    }

    @Override
    public void setPromoterhome(PromoterhomeBean bean) {
        // A response without data returns early and leaves the previously shown values in place.
        if (bean.getData() == null) {
            return;
        }
        // Prefixing an empty string turns each value into text, so a numeric value never reaches
        // the setText overload that reads a resource id.
        tv_money.setText("" + CommonUtils.double_0(Double.valueOf(bean.getData().getTotalBouns())));
        tv_bindNum.setText("" + bean.getData().getBindNum());
        tv_orderNum.setText("" + bean.getData().getOrderNum());
        tv_userNum.setText("" + bean.getData().getVisitNum());
    }
}
