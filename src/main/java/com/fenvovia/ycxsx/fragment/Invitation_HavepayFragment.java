/*
 * Lists VipUserBean entries in a pull-to-refresh list with no load-more. initView installs the
 * refresh header and calls the presenter's getVip. The presenter answers through setVip, which
 * updates vipUserDatas, builds a new adapter over that list, reports the count to a
 * PromoterDetailActivity host and switches between the list and the empty image. A pull-down
 * repeats the same request, and showLoading and stopLoading show and dismiss an IOSLoadingDialog.
 */
package com.fenvovia.ycxsx.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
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
import com.fenvovia.ycxsx.bean.VipUserBean;
import com.fenvovia.ycxsx.ctr.Invitation_HavepayFragmentCtr;
import com.fenvovia.ycxsx.pre.Invitation_HavepayFragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Invitation_HavepayFragment extends BaseFragment<Invitation_HavepayFragmentPre> implements Invitation_HavepayFragmentCtr.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.recy)
    RecyclerView recy;

    @BindView(R.id.img_empty)
    ImageView img_empty;

    /**
     * The adapter is handed this exact list, so it is updated in place with clear and addAll
     * rather than reassigned.
     */
    private List<VipUserBean.DataBean> vipUserDatas = new ArrayList<>();
    /**
     * Replaced with a new instance on each setVip call.
     */
    private CommonAdapter<VipUserBean.DataBean> MyAdapter;

    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    /**
     * Null until showLoading first runs; stopLoading dismisses it only when it exists and is still
     * showing.
     */
    private IOSLoadingDialog dialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_change;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        initFresh();
        mPresenter.getVip();
    }

    @Override
    public void showLoading(String title) {
        dialog = CommonUtils.showIOSLoadingDialog(getActivity());
    }

    @Override
    public void stopLoading() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void initFresh() {
        refreshLayout.setDelegate(this);
        // False disables load-more, which matches the load-more callback below always returning
        // false.
        BGANormalRefreshViewHolder beanRefreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        refreshLayout.setRefreshViewHolder(beanRefreshViewHolder);
    }

    @Override
    public void finishResh() {
        finishFresh(refreshLayout);
    }

    @Override
    public void setVip(VipUserBean vipUserBean) {
        // getCode must not return null, since equals is called on its result. Code 200 with data
        // replaces the rows, code 300 empties them, and any other response leaves the previous
        // rows in place.
        if (vipUserBean.getCode().equals("200") && vipUserBean.getData() != null) {
            vipUserDatas.clear();
            vipUserDatas.addAll(vipUserBean.getData());

        } else if (vipUserBean.getCode().equals("300")) {
            vipUserDatas.clear();
        }
        // The adapter is rebuilt even when the rows did not change.
        setAdapter();
        // Only a PromoterDetailActivity host is told the row count, with -1 as the second
        // argument; a MySmallchange host gets nothing, and other hosts are not checked.
        if (getActivity() instanceof PromoterDetailActivity) {
            ((PromoterDetailActivity) getActivity()).setUserNum(vipUserDatas.size(), -1);
        } else if (getActivity() instanceof MySmallchange) {

        }
        // A code 300 response leaves size 0, so the list is hidden and img_empty is shown.
        if (vipUserDatas.size() > 0) {
            recy.setVisibility(View.VISIBLE);
            img_empty.setVisibility(View.GONE);
        } else {
            recy.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reloads the full list, since no paging is used here.
        mPresenter.getVip();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means no load-more is ever started.
        return false;
    }

    public void setAdapter() {
        // The item layout must contain every id looked up in convert, including itemview, whose
        // background is set below.
        MyAdapter = new CommonAdapter<VipUserBean.DataBean>(getActivity(), R.layout.invitation_havepayfragmentitem, vipUserDatas) {
            @Override
            protected void convert(ViewHolder holder, VipUserBean.DataBean details1Bean, int position) {
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                CircleImageView img_icon = holder.getView(R.id.img_icon);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_des = holder.getView(R.id.tv_des);
                TextView tv_Num = holder.getView(R.id.tv_Num);
                TextView promote_text = holder.getView(R.id.promote_text);
                // The typeface is loaded from the assets each time a row is bound.
                Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/avenirltstd_heavy.otf");
                tv_Num.setTypeface(typeface);
                //userType  //普通用户为  1   推广员为 2
                if (SPOperation.getUserType(getActivity()).equals("2")) {
                    // The user type is read from SPOperation on every bind. Type 2 shows
                    // promote_text on a white row, and any other value hides it on a light grey
                    // row.
                    promote_text.setVisibility(View.VISIBLE);
                    holder.setBackgroundColor(R.id.itemview,Color.WHITE);
                } else {
                    promote_text.setVisibility(View.GONE);
                    holder.setBackgroundColor(R.id.itemview,0xFFF8F9F9);
                }
                // Each field is written when non-empty. Because rows are recycled, an empty
                // value clears the text left by a previously bound row.
                if (CommonUtils.isNotEmpty(details1Bean.getWxNickName()))
                    tv_name.setText(details1Bean.getWxNickName());
                else
                    tv_name.setText("");
                // The series title is shown inside the 购买《…》 wording; a missing title leaves the
                // line blank.
                if (CommonUtils.isNotEmpty(details1Bean.getSeriesTitle()))
                    tv_des.setText("购买《" + details1Bean.getSeriesTitle() + "》");
                else
                    tv_des.setText("");
                // The brokerage value gets a leading plus sign, so 12.5 is shown as + 12.5.
                if (CommonUtils.isNotEmpty(details1Bean.getBrokerag()))
                    tv_Num.setText("+ " + details1Bean.getBrokerag());
                else
                    tv_Num.setText("");
                if (CommonUtils.isNotEmpty(details1Bean.getBindTime()))
                    tv_time.setText(CommonUtils.timeStamp2Date(details1Bean.getBindTime(), ""));
                else
                    tv_time.setText("");
                // Without a head image URL, the recycled ImageView shows the default avatar.
                if (CommonUtils.isNotEmpty(details1Bean.getWxHeadImg())) {
                    GlideUtils.load(mContext, details1Bean.getWxHeadImg(), img_icon, R.drawable.icon_default_avar);
                } else {
                    img_icon.setImageResource(R.drawable.icon_default_avar);
                }

            }
        };
        // Vertical and not reversed, so rows appear top to bottom in list order.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(manager);
        recy.setAdapter(MyAdapter);
    }

}
