/*
 * Shows every note of one series that was picked on the previous screen. initView reads the
 * serialized DataBean passed under "Data" and shows its series title. It then asks the presenter
 * for that series' notes by series id, and the presenter returns them through setlistNoteBean,
 * which builds a new list adapter on each call. Each row shows the course title, the time, the
 * note text and a three-column image grid. The edit link opens EditNotesActivity and tapping an
 * image opens PhotoDetail. The activity registers on the default EventBus in initView and
 * unregisters in onDestroy, and a SubmitJobsBus whose upload state is true reloads the same
 * series.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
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
import com.fenvovia.ycxsx.bean.eventbus.SubmitJobsBus;
import com.fenvovia.ycxsx.bean.listNoteBean;
import com.fenvovia.ycxsx.ctr.NotesDetailActivityCtr;
import com.fenvovia.ycxsx.pre.NotesDetailActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotesDetailActivity extends BaseActivity<NotesDetailActivityPre> implements NotesDetailActivityCtr.View {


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
    @BindView(R.id.tv_xlyname)
    TextView tv_xlyname;
    /**
     * The note passed in the "Data" extra. It stays null when the extra is missing, which is why
     * the event handler checks it before reloading.
     */
    listNoteBean.DataBean dataBean;

    /**
     * The last list the presenter delivered. Rows read from the responses argument captured by the
     * adapter, not from this field.
     */
    listNoteBean response;
    private CommonAdapter<listNoteBean.DataBean> workAdapter;
    /**
     * Set once in initView and used to size the image cells in the grid.
     */
    private int screen_width;
    /**
     * Runs on the main thread. It reloads only when the upload state is true and a series was
     * passed in, so a screen opened without "Data" ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(SubmitJobsBus submitJobsBus){
        if(submitJobsBus.getUploadState()){
            if(CommonUtils.isNotEmpty(dataBean)){
                mPresenter.getlistNote(dataBean.getSeriesId());
            }
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_notes_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Registration has to happen before a SubmitJobsBus is posted for the reload to fire. It
        // is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Both pull gestures are off, so the list changes only through the load below or the event
        // handler.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        screen_width = getScreenWidth();
        tv_title.setText("学习笔记");
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            if(bundle.containsKey("Data")){
                // The cast assumes the extra is a DataBean. The title is read from it with no null
                // check.
                dataBean = (listNoteBean.DataBean) bundle.getSerializable("Data");
                tv_xlyname.setText(dataBean.getSeriesTitle());
                mPresenter.getlistNote(dataBean.getSeriesId());
            }
        }

        addlistener();
    }

    private void addlistener() {
        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setlistNoteBean(listNoteBean responses) {
        response = responses;
        // A new adapter is built for each delivery and replaces the old one at the end of this
        // method, so a reload redraws the whole list. convert is left empty because all binding
        // happens in onBindViewHolder.
        workAdapter = new CommonAdapter<listNoteBean.DataBean>(mContext, R.layout.activity_task_record_detail_item, response.getData()) {
            @Override
            protected void convert(ViewHolder holder, listNoteBean.DataBean dataBean, int i) {

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                // Each row's data is taken by position from the same list the adapter was built
                // with.
                final listNoteBean.DataBean data = responses.getData().get(position);
                TextView tv_edit = holder.itemView.findViewById(R.id.tv_edit);
                TextView tv_taskname = holder.itemView.findViewById(R.id.tv_taskname);
                TextView tv_tasktitle0 = holder.itemView.findViewById(R.id.tv_tasktitle0);
                TextView tv_tasktitle = holder.itemView.findViewById(R.id.tv_tasktitle);
                TextView tv_task0 = holder.itemView.findViewById(R.id.tv_task0);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_task = holder.itemView.findViewById(R.id.tv_task);
                RecyclerView rel_pic = holder.itemView.findViewById(R.id.rel_pic);
                // The edit link is made visible on every bind, so every row offers editing.
                tv_edit.setVisibility(View.VISIBLE);
                tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the note's series, course and type as int extras for the edit
                        // screen.
                        Intent intent =new Intent(mContext,EditNotesActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesid",data.getSeriesId());
                        bundle.putInt("courseid",data.getCourseId());
                        bundle.putInt("type",data.getType());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
                tv_task0.setText("【笔记内容】");
                tv_time.setText(CommonUtils.timeStamp2Date(data.getTime(), ""));
                tv_taskname.setText(data.getCourseTitle());
                tv_tasktitle.setVisibility(View.GONE);
                tv_tasktitle0.setVisibility(View.GONE);
                // The "【笔记内容】" label stays visible in both branches, and only the content text is
                // hidden when there is no content.
                if (CommonUtils.isNotEmpty(data.getContent())) {
                    tv_task.setText(data.getContent());
                    tv_task0.setVisibility(View.VISIBLE);
                    tv_task.setVisibility(View.VISIBLE);
                } else {
                    tv_task0.setVisibility(View.VISIBLE);
                    tv_task.setVisibility(View.GONE);
                }

                // Without images, the adapter is cleared so that a recycled row does not keep the
                // previous row's grid.
                if (CommonUtils.isNotEmpty(data.getImgs())) {
                    final CommonAdapter commonAdapter = new CommonAdapter<listNoteBean.DataBean.ImgsBean>(mContext, R.layout.pic_item2, data.getImgs()) {
                        @Override
                        protected void convert(ViewHolder holder, listNoteBean.DataBean.ImgsBean imgListBean, final int position) {
                            RelativeLayout rel_ba = holder.itemView.findViewById(R.id.rel_ba);
                            ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rel_ba.getLayoutParams();
                            // Each cell is a square with side (screen width − 57dp) / 3. For
                            // example, on a 1080px screen at density 3, 57dp is 171px, so the side
                            // is (1080 − 171) / 3 = 303px.
                            layoutParams.width = (screen_width - DisplayUtils.dp2px(mContext, 57)) / 3;
                            layoutParams.height = (screen_width - DisplayUtils.dp2px(mContext, 57)) / 3;
                            rel_ba.setLayoutParams(layoutParams);
                            // The appended query asks the image host for a 400 by 400 version
                            // instead of the full image.
                            GlideUtils.load(mContext, imgListBean.getImgPath() + "?imageView2/1/w/400/h/400", img_pic);
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Collects the paths of all of this note's images and passes
                                    // the tapped position as "index", so PhotoDetail can open at
                                    // that image and page through the rest.
                                    List<String> imgList = new ArrayList<>();
                                    for (int i = 0; i < data.getImgs().size(); i++) {
                                        imgList.add(data.getImgs().get(i).getImgPath());
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("index", position);
                                    // The cast holds because imgList was created as an ArrayList
                                    // just above.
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

                } else {
                    rel_pic.setAdapter(null);
                }
            }
        };
        LinearLayoutManager linearLayoutManagerss = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManagerss);
        recyclerView.setAdapter(workAdapter);
    }

    /**
     * Left empty here, so nest_Empty is never toggled on this screen.
     */
    @Override
    public void setEmpty(Boolean empty) {

    }

    @Override
    public void showLoading(String msg) {}

    @Override
    public void stopLoading() {}

    @Override
    public void showErrorTip(String msg) {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
