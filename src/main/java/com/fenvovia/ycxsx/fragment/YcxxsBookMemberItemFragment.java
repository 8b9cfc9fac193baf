/*
 * Shows a two-column grid of recommended series passed in through the fragment arguments. initView
 * reads the serialized list stored under the data key and, only when that key is present,
 * setAdapter binds each series' image, title and play count. Tapping a card opens the video detail
 * screen for that series once the login check passes. Data comes only from the arguments; the
 * presenter is given this view but is not asked for anything here.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.collegeCenterBean;
import com.fenvovia.ycxsx.ctr.YcxxsBookMemberItemFragmentCtr;
import com.fenvovia.ycxsx.pre.YcxxsBookMemberItemFragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class YcxxsBookMemberItemFragment extends BaseFragment<YcxxsBookMemberItemFragmentPre> implements YcxxsBookMemberItemFragmentCtr.View {

    @BindView(R.id.rec_book_member)
    RecyclerView rec_book_member;
    /**
     * Starts empty and is replaced by the argument list; without a data key no adapter is set and
     * the grid stays empty.
     */
    List<collegeCenterBean.DataBean.ExcellentSeriesBean> recommendsBeans = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_ycxxs_book_member_class_vp_layout;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("data")) {
                // The cast is unchecked: the argument must have been stored as a Serializable list
                // of these series beans.
                recommendsBeans = (List<collegeCenterBean.DataBean.ExcellentSeriesBean>) bundle.getSerializable("data");
                setAdapter();
            }
        }


    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    public void setAdapter() {
        CommonAdapter<collegeCenterBean.DataBean.ExcellentSeriesBean> adapter = new CommonAdapter<collegeCenterBean.DataBean.ExcellentSeriesBean>(getActivity(), R.layout.item_home_book_member_class_vp_item, recommendsBeans) {
            @Override
            protected void convert(ViewHolder holder, final collegeCenterBean.DataBean.ExcellentSeriesBean data, int position) {

                ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                TextView tv_content = holder.itemView.findViewById(R.id.tv_content);
                TextView tv_playNum = holder.itemView.findViewById(R.id.tv_playNum);

                GlideUtils.load(getActivity(), data.getSeriesRecommendImg(), img_pic);
                // The icon view is hidden on every card in this grid.
                img_icon.setVisibility(View.GONE);
                tv_content.setText(data.getRecommendTitle());
                // Counts below 10000 are shown as is; larger counts are divided by 10000.0 and
                // passed to CommonUtils.double_ before the ten-thousand suffix, so 25000 is passed
                // as 2.5.
                if (data.getSeriesViewCount() < 10000) {
                    tv_playNum.setText("播放量" + data.getSeriesViewCount());
                } else {
                    tv_playNum.setText("播放量" + CommonUtils.double_((double) (data.getSeriesViewCount() / 10000.0)) + "万");
                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cards open nothing unless isLogin returns true; the detail screen
                        // receives the series id and a fromType of "3".
                        if (isLogin()) {
                            Intent intent = new Intent(getActivity(), NewVideoDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", data.getId());
                            bundle.putString("fromType", "3");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);


            }
        };
        // Nested scrolling is turned off so the grid does not take nested scroll gestures on its
        // own.
        rec_book_member.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(App.getAppContext(), 2);
        rec_book_member.setLayoutManager(manager);
        rec_book_member.setAdapter(adapter);
    }
}
