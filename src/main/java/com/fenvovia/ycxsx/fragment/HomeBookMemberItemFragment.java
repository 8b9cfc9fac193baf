/*
 * Shows a two-column grid of recommended series passed in through the fragment's "data" argument.
 * Each cell shows a cover, a title, a play count and a trial or play label. initView reads the
 * list and builds the adapter. Tapping a cell opens NewAudioCatalog with the series id, but only
 * when isLogin() is true.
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
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.productRecommendsBean;
import com.fenvovia.ycxsx.ctr.HomeBookMemberItemFragmentCtr;
import com.fenvovia.ycxsx.pre.HomeBookMemberItemFragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeBookMemberItemFragment extends BaseFragment<HomeBookMemberItemFragmentPre> implements HomeBookMemberItemFragmentCtr.View {


    /**
     * Empty until initView replaces it with the list from the arguments; the adapter binds
     * whichever list is here when setAdapter runs.
     */
    List<productRecommendsBean.DataBean.RecommendsBean> recommendsBeans = new ArrayList<>();


    @BindView(R.id.rec_book_member)
    RecyclerView rec_book_member;


    @Override
    protected int getLayoutResource() {
        return R.layout.item_home_book_member_class_vp_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {

        Bundle arguments = getArguments();
        // Without a "data" entry the grid gets no adapter and stays empty. The cast checks only
        // that the value is a List, not the type of its elements.
        if (arguments != null && arguments.containsKey("data")) {
            recommendsBeans = (List<productRecommendsBean.DataBean.RecommendsBean>) arguments.getSerializable("data");
            setAdapter();
        }
    }


    public void setAdapter() {
        // A new adapter is built on each call and binds straight from recommendsBeans.
        CommonAdapter commonAdapter = new CommonAdapter<productRecommendsBean.DataBean.RecommendsBean>(getActivity(), R.layout.item_home_book_member_class_vp_item2, recommendsBeans) {
            @Override
            protected void convert(final ViewHolder holder, final productRecommendsBean.DataBean.RecommendsBean data, final int position) {
                ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                TextView tv_content = holder.itemView.findViewById(R.id.tv_content);
                TextView tv_playNum = holder.itemView.findViewById(R.id.tv_playNum);
                TextView tv_state = holder.itemView.findViewById(R.id.tv_state);
                //加载图片
                GlideUtils.load(getActivity(), data.getSeriesRecommendImg(), img_pic);

                tv_content.setText(data.getSeriesTitle());
                // Below 10000 the raw count is shown. From 10000 up, the count is divided by
                // 10000.0, formatted by CommonUtils.double_ and given the "万" unit, so 25000
                // passes 2.5.
                if (data.getSeriesViewCount() < 10000) {
                    tv_playNum.setText("播放量" + data.getSeriesViewCount());
                } else {
                    tv_playNum.setText("播放量" + CommonUtils.double_(data.getSeriesViewCount() / 10000.0) + "万");
                }

                // The "试听" label needs both a positive showLookNum and an isPay of 0; every other
                // case gets "播放".
                if (data.getShowLookNum() > 0 && data.getIsPay() == 0) {
                    tv_state.setText("试听");
                } else {
                    tv_state.setText("播放");
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //跳转
                        if (isLogin()) {
                            // The series id is passed in a Bundle under the "seriesId" key.
                            Intent intent = new Intent(getActivity(), NewAudioCatalog.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", data.getId());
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
        //设置不能滑动
        rec_book_member.setNestedScrollingEnabled(false);
        // Two columns, with App.getAppContext() supplying the context rather than the activity.
        GridLayoutManager layoutManager = new GridLayoutManager(App.getAppContext(), 2);
        rec_book_member.setLayoutManager(layoutManager);
        rec_book_member.setAdapter(commonAdapter);

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
