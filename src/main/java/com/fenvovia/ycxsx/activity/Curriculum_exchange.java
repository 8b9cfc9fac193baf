/*
 * Shows the user's exchange vouchers and exchanges exactly two of them. initView copies the
 * holder's details from the intent extras and asks the presenter for data. The presenter calls
 * back with an adapter and bean (setdata), per-row selection flags (setselect) and an empty state
 * (setEmpty). The check button sums the two chosen vouchers and sends the sum and their ids to
 * duihuan1. setSucceass1 then calls yiBeiConsume with the holder's details. getConsumeResult shows
 * a success or failure dialog, and on success also posts an EventBus event.
 */
package com.fenvovia.ycxsx.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.CashWithdrawalBean;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.ctr.Curriculum_exchangeCtr;
import com.fenvovia.ycxsx.pre.Curriculum_exchangePre;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Curriculum_exchange extends BaseActivity<Curriculum_exchangePre> implements Curriculum_exchangeCtr.View, BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.title_return)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_empty)
    ImageView img_empty;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.btn_check)
    Button btn_check;
    /**
     * One selection flag per voucher row, replaced by setselect. It stays empty until then, and
     * the check button reports that as having no vouchers.
     */
    List<Boolean> list_po = new ArrayList<>();

    /**
     * Unlike the fields below, id has no default and stays null when the launching intent carries
     * no "id" extra.
     */
    String id;
    String courseId = "";
    String name = "";
    String phone = "";
    String orderNumber = "";
    String companyName = "";
    String Job = "";

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tv_title.setText("我的线下课程");
        initFresh();
        // Each extra is copied only when its key is present, so a missing key keeps the default
        // above.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("id")) {
                id = bundle.getString("id");
            }
            if (bundle.containsKey("courseId")) {
                courseId = bundle.getString("courseId");
            }
            if (bundle.containsKey("name")) {
                name = bundle.getString("name");
            }
            if (bundle.containsKey("phone")) {
                phone = bundle.getString("phone");
            }
            if (bundle.containsKey("orderNumber")) {
                orderNumber = bundle.getString("orderNumber");
            }
            if (bundle.containsKey("companyName")) {
                companyName = bundle.getString("companyName");
            }
            if (bundle.containsKey("Job")) {
                Job = bundle.getString("Job");
            }
        }
        // Voucher data is requested once per initView. The copied extras are used later by the
        // exchange calls, not by this request.
        mPresenter.getdata();
    }

    @Override
    public void initFresh() {
        refreshLayout.setDelegate(this);
        BGARefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(Curriculum_exchange.this, false);
        refreshLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        //设置加载更多
        refreshLayout.setIsShowLoadingMoreView(true);
        bgaRefreshViewHolder.setLoadingMoreText(getString(R.string.s_loading));
    }

    @Override
    public void finishResh() {
        finishFresh(refreshLayout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_curriculum_exchange;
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

    @OnClick({R.id.title_return, R.id.btn_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.btn_check:
                //兑换券id
                List<String> list = new ArrayList<>();
                // An empty flag list means no selection data has arrived, so nothing can be
                // exchanged.
                if (list_po.size() == 0) {
                    ToastUitl.showShort("兑换券为空");
                    return;
                }
                //选中的兑换券数量
                int j = 0;
                int num = 0;
                // Flags and bean.getData() are read with the same index, so the flag list must
                // line up with the data rows and bean must already be set. Example: flags [true,
                // false, true] give j = 2, the sum of rows 0 and 2, and the ids of those two rows.
                for (int i = 0; i < list_po.size(); i++) {
                    if (list_po.get(i)) {
                        j = j + 1;
                        num = num + Integer.valueOf(bean.getData().get(i).getExchangeCertificate().getMoney());
                        list.add("" + bean.getData().get(i).getId());
                    }
                }
                // Exactly two chosen vouchers are required. Choosing one or three shows the toast
                // below and sends nothing.
                if (j == 2) {
                    // The amounts of the two chosen vouchers are parsed as whole numbers and their
                    // sum is sent as text, e.g. "50" and "30" give "80". Integer.valueOf throws
                    // NumberFormatException on any other text, such as "50.5".
                    mPresenter.duihuan1("" + num, id, list);
                } else {
                    ToastUitl.showShort("请选择两张兑换券");
                }
                break;
        }
    }

    /**
     * Pull-to-refresh ends immediately without reloading; the list is fetched only by getdata in
     * initView.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more likewise stops straight away and returns false, so no further page is fetched.
        refreshLayout.endLoadingMore();
        return false;
    }

    @Override
    public void setEmpty(Boolean bb) {
        if (bb) {
            recy.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);
        } else {
            recy.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);
        }
    }

    /**
     * The latest voucher response. Its data rows are what the selection flags index into.
     */
    CashWithdrawalBean bean;

    @Override
    public void setdata(CommonAdapter<CashWithdrawalBean.DataBean> MyAdapter, CashWithdrawalBean bean) {
        // A null adapter leaves both the bean and the list as they were.
        if (MyAdapter == null) {
            return;
        }
        this.bean = bean;
        // The layout manager is rebuilt on each call, so calling setdata again resets the list's
        // layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Curriculum_exchange.this, LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(linearLayoutManager);
        recy.setAdapter(MyAdapter);

    }

    @Override
    public void setselect(List<Boolean> list_po) {
        // Keeps the caller's list itself rather than a copy, so later changes to it are seen when
        // the check button reads it.
        this.list_po = list_po;
    }

    @Override
    public void setSucceass1() {
        mPresenter.yiBeiConsume(id, name, phone, companyName, Job);

    }

    /**
     * Holds the dialog currently shown so the close icon's listener can dismiss it. Each show
     * method replaces it.
     */
    XXDialog xxDialog;

    @Override
    public void getConsumeResult(boolean success) {
        if (success) {
            show_success();
            EventBus.getDefault().post(new LoginEvent(1));
        } else {
            show_faile();
        }
    }

    //兑换成功提示
    public void show_success() {
        // Tapping the close icon dismisses the dialog and ends this screen.
        xxDialog = new XXDialog(this, R.layout.exchange_success) {
            @Override
            public void convert(DialogViewHolder holder) {
                LinearLayout layout_b = holder.getConvertView().findViewById(R.id.layout_b);
                ImageView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);
                Button btn_pay = holder.getConvertView().findViewById(R.id.btn_pay);

                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xxDialog.dismiss();
                        finish();
                    }
                });
            }
        }.backgroundLight(0.5)
                .fromBottomToMiddle()
                .setWidthAndHeight(DisplayUtils.dp2px(mContext, 285), DisplayUtils.dp2px(mContext, 215))
                .showDialog();
        // The cancel listener also finishes the activity, so any way of cancelling the success
        // dialog leaves this screen.
        xxDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
    }

    //兑换失败提示
    public void show_faile() {
        // Unlike the success dialog, closing this one leaves the activity open, so the user can
        // pick other vouchers and try again.
        xxDialog = new XXDialog(this, R.layout.exchange_faile) {
            @Override
            public void convert(DialogViewHolder holder) {
                LinearLayout layout_b = holder.getConvertView().findViewById(R.id.layout_b);
                ImageView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);
                Button btn_pay = holder.getConvertView().findViewById(R.id.btn_pay);

                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xxDialog.dismiss();
                    }
                });
            }
        }.backgroundLight(0.5)
                .fromBottomToMiddle()
                .setWidthAndHeight(DisplayUtils.dp2px(mContext, 285), DisplayUtils.dp2px(mContext, 200))
                .showDialog();
    }
}
