/*
 * Shows a pull-to-refresh list of invited users that the presenter fetches. initView sets up the
 * refresh layout and makes the first request. The presenter answers through setNoVip, which
 * refills the shared commonUserBean list, rebuilds the RecyclerView adapter over it, reports the
 * count to a hosting PromoterDetailActivity and switches between the list and the empty image. A
 * pull-down sends the same presenter request, so first load and refresh share one path. finishResh
 * ends the refresh animation, and showLoading and stopLoading share one dialog field.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.allen.library.CircleImageView;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.MySmallchange;
import com.fenvovia.ycxsx.activity.PromoterDetailActivity;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.CommonUserBean;
import com.fenvovia.ycxsx.ctr.Invitation_NopayFragmentCtr;
import com.fenvovia.ycxsx.pre.Invitation_NopayFragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Invitation_NopayFragment extends BaseFragment<Invitation_NopayFragmentPre> implements Invitation_NopayFragmentCtr.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.img_empty)
    ImageView img_empty;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;


    private CommonAdapter<CommonUserBean.DataBean> MyAdapter;

    private List<CommonUserBean.DataBean> commonUserBean = new ArrayList<>();

    @Override
    public void initPresenter() {
        // Registers this fragment as the presenter's view, which is how setNoVip and the loading
        // callbacks reach it.
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_change;
    }


    @Override
    protected void initView() {

        initFresh();

        mPresenter.getNoVip();
    }

    @Override
    public void initFresh() {

        refreshLayout.setDelegate(this);
        // The false flag turns off the load-more footer, so together with
        // onBGARefreshLayoutBeginLoadingMore returning false only pull-to-refresh is active.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), false));
    }

    @Override
    public void finishResh() {

        finishFresh(refreshLayout);
    }

    @Override
    public void setNoVip(CommonUserBean commonUserss) {

        if (commonUserss.getCode().equals("200")){
            if (commonUserss.getData()!=null){
                // The same list object is cleared and refilled, so the adapter built over it in
                // setAdapter sees the new rows.
                commonUserBean.clear();
                commonUserBean.addAll(commonUserss.getData());
            }
        }else if (commonUserss.getCode().equals("300")){
            commonUserBean.clear();
        }

        setAdapter();

        // The hosting activity gets the current row count as its second argument.
        if (getActivity() instanceof PromoterDetailActivity) {
            ((PromoterDetailActivity)getActivity()).setUserNum(-1,commonUserBean.size());
        }  else if (getActivity() instanceof MySmallchange) {

        }

        if (commonUserBean.size()>0){
            recy.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);
        }else{
            recy.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns down load-more, so no extra page is requested.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Refresh repeats the first request, and setNoVip replaces the rows instead of appending
        // to them.
        mPresenter.getNoVip();
    }

    @Override
    public void showErrorTip(String msg) {

    }


    private IOSLoadingDialog dialog;

    @Override
    public void showLoading(String msg) {
        // Each call overwrites the field, and stopLoading dismisses only the dialog stored here.
        dialog = CommonUtils.showIOSLoadingDialog(getActivity());
    }

    @Override
    public void stopLoading() {

        if (dialog != null && dialog.isShowing()) {

            dialog.dismiss();

        }
    }

    /**
     * A new adapter is built over commonUserBean on every reply and attached with a vertical
     * LinearLayoutManager.
     */
    public void setAdapter(){

        MyAdapter = new com.zhy.adapter.recyclerview.CommonAdapter<CommonUserBean.DataBean>(getActivity(), R.layout.invitation_nopayfragmentitem, commonUserBean) {

            @Override
            protected void convert(final com.zhy.adapter.recyclerview.base.ViewHolder viewHolder, final CommonUserBean.DataBean dataBean, final int positions) {

                TextView tv_time=viewHolder.itemView.findViewById(R.id.tv_time);
                CircleImageView img_icon=viewHolder.itemView.findViewById(R.id.img_icon);
                TextView tv_name=viewHolder.itemView.findViewById(R.id.tv_name);
                TextView tv_des=viewHolder.itemView.findViewById(R.id.tv_des);
                TextView tv_djs=viewHolder.itemView.findViewById(R.id.tv_djs);

                // The row background is white when the stored user type is "2" and light grey
                // otherwise.
                if (SPOperation.getUserType(getActivity()).equals("2")) {
                    viewHolder.setBackgroundColor(R.id.itemview, 0xFFFFFFFF);
                } else {
                    viewHolder.setBackgroundColor(R.id.itemview, 0xFFF8F9F9);
                }

                // Each field shows its value when non-empty and is cleared otherwise.
                if (CommonUtils.isNotEmpty(dataBean.getWxNickName())) {
                    tv_name.setText(dataBean.getWxNickName());
                } else {
                    tv_name.setText("");
                }
                if (CommonUtils.isNotEmpty(dataBean.getSeriesTitle())) {
                    tv_des.setText("查看过《"+dataBean.getSeriesTitle()+"》活动");
                } else {
                    tv_des.setText("");
                }
                if (CommonUtils.isNotEmpty(dataBean.getBindTime())){
                    tv_time.setText(CommonUtils.timeStamp2Date(dataBean.getBindTime(), ""));
                } else {
                    tv_time.setText("");
                }
                if (CommonUtils.isNotEmpty(dataBean.getWxHeadImg())) {
                    GlideUtils.load(mContext,dataBean.getWxHeadImg(),img_icon);
                } else {
                    // A missing avatar URL falls back to the default drawable, so a recycled row
                    // does not keep the previous user's picture.
                    img_icon.setImageResource(R.drawable.icon_default_avar);
                }

                if (CommonUtils.isNotEmpty(dataBean.getDay())){
                    // The countdown shows the day value with a day suffix; for example, a value of
                    // "7" ends in "7天".
                    tv_djs.setText("归属关系倒计时: "+dataBean.getDay()+"天");
                } else {
                    tv_djs.setText("");
                }
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(manager);
        recy.setAdapter(MyAdapter);
    }
}
