/*
 * Shows the user's notes as a list and opens NotesDetailActivity for the series of the tapped row.
 * initView sets the title, caches the screen width, turns off pull gestures and asks the presenter
 * for the list with no arguments. The presenter returns the data through setlistNoteBean and
 * switches between the list and the empty view through setEmpty. A row shows the note text when
 * there is any, and otherwise a grid of at most three images that opens PhotoDetail when tapped.
 */
package com.fenvovia.ycxsx.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.listNoteBean;
import com.fenvovia.ycxsx.ctr.NotesListActivityCtr;
import com.fenvovia.ycxsx.pre.NotesListActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NotesListActivity extends BaseActivity<NotesListActivityPre> implements NotesListActivityCtr.View {


    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rec_work)
    RecyclerView recyclerView;
    @BindView(R.id.nest_Empty)
    NestedScrollView nest_Empty;
    private CommonAdapter<listNoteBean.DataBean> workAdapter;
    private int screen_width;
    /**
     * The last list the presenter delivered. Rows read from the final parameter captured by the
     * adapter instead.
     */
    private listNoteBean listNoteBean;
    @Override
    public int getLayoutId() {
        return  R.layout.activity_notes_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    private void addlistener() {
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void initView() {
        tv_title.setText("学习笔记");
        screen_width = getScreenWidth();
        addlistener();
        mPresenter.getlistNote();
    }

    @Override
    public void setlistNoteBean(final listNoteBean listNoteBeans) {
        listNoteBean = listNoteBeans;
        // A new adapter is built for each delivery and replaces the old one. convert is empty
        // because binding is done in onBindViewHolder.
        workAdapter = new CommonAdapter<listNoteBean.DataBean>(mContext, R.layout.activity_task_record_item, listNoteBeans.getData()) {
            @Override
            protected void convert(ViewHolder holder, listNoteBean.DataBean dataBean, int i) {

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                final listNoteBean.DataBean data = listNoteBeans.getData().get(position);
                TextView tv_xlyname = holder.itemView.findViewById(R.id.tv_xlyname);
                TextView tv_taskname = holder.itemView.findViewById(R.id.tv_taskname);
                TextView tv_task = holder.itemView.findViewById(R.id.tv_task);
                RecyclerView rel_pic = holder.itemView.findViewById(R.id.rel_pic);
                // Tapping a row passes the whole DataBean under "Data". NotesDetailActivity reads
                // its series id and title from that bean.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle =new Bundle();
                        bundle.putSerializable("Data",data);
                        startActivity(NotesDetailActivity.class,bundle);
                    }
                });
                tv_xlyname.setText(data.getSeriesTitle());
                tv_taskname.setText(data.getCourseTitle());
                // Text and images are exclusive: when there is content the grid is hidden, and the
                // grid is shown only when the content is empty.
                if (CommonUtils.isNotEmpty(data.getContent())) {
                    tv_task.setText("【笔记内容】" + data.getContent());
                    tv_task.setVisibility(View.VISIBLE);
                    rel_pic.setVisibility(View.GONE);
                } else {
                    tv_task.setVisibility(View.GONE);
                    rel_pic.setVisibility(View.VISIBLE);
                }
                // Because of the visibility check, a note that has both text and images shows only
                // its text.
                if (CommonUtils.isNotEmpty(data.getImgs()) && rel_pic.getVisibility() == View.VISIBLE){
                    List<listNoteBean.DataBean.ImgsBean> imgListBean = new ArrayList<>();
                    // The preview is capped at the first three images. For example, a note with
                    // five images shows only indices 0, 1 and 2.
                    if(data.getImgs().size()>3){
                        for (int i1 = 0; i1 <3 ; i1++) {
                            imgListBean.add(data.getImgs().get(i1));
                        }
                    }else{
                        for (int i1 = 0; i1 <data.getImgs().size() ; i1++) {
                            imgListBean.add(data.getImgs().get(i1));
                        }
                    }
                    final List<listNoteBean.DataBean.ImgsBean> finalImgListBean1 = imgListBean;
                    final CommonAdapter commonAdapter = new CommonAdapter<listNoteBean.DataBean.ImgsBean>(mContext,R.layout.pic_item2,finalImgListBean1) {
                        @Override
                        protected void convert(ViewHolder holder, listNoteBean.DataBean.ImgsBean imgListBean, final int position) {
                            RelativeLayout rel_ba = holder.itemView.findViewById(R.id.rel_ba);
                            ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rel_ba.getLayoutParams();
                            // The cell side is (screen width − 92dp) / 3. For example, on a 1080px
                            // screen at density 3, 92dp is 276px, so the side is (1080 − 276) / 3
                            // = 268px.
                            layoutParams.width = (screen_width - DisplayUtils.dp2px(mContext, 92))/3;
                            layoutParams.height = (screen_width - DisplayUtils.dp2px(mContext, 92))/3;
                            rel_ba.setLayoutParams(layoutParams);
                            GlideUtils.load(mContext, imgListBean.getImgPath() + "?imageView2/1/w/400/h/400", img_pic);
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The paths come from the preview list only, so PhotoDetail
                                    // receives at most three images, starting at the tapped one.
                                    List<String> imgList = new ArrayList<>();
                                    for (int i = 0; i < finalImgListBean1.size(); i++) {
                                        imgList.add(finalImgListBean1.get(i).getImgPath());
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("index", position);
                                    bundle.putStringArrayList("pic_path", (ArrayList<String>) imgList);
                                    startActivity(PhotoDetail.class, bundle);
                                }
                            });
                        }

                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                        }
                    };

                    rel_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
                    rel_pic.setAdapter(commonAdapter);
                }
            }
        };
        LinearLayoutManager linearLayoutManagerss = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManagerss);
        recyclerView.setAdapter(workAdapter);
    }

    @Override
    public void setEmpty(Boolean empty) {
        // Shows either the empty view or the list, never both.
        if(empty){
            nest_Empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            nest_Empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading(String msg) {}

    @Override
    public void stopLoading() {}

    @Override
    public void showErrorTip(String msg) {}
}
