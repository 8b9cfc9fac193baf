/*
 * Shows one top-level comment with its paged replies and the series it belongs to, and lets the
 * user like it or open the reply screen. initView reads commentId, seriesId and courseId from the
 * launching Intent, records two tracking events and asks the presenter for reply page 1 and for
 * the series detail. The presenter answers through setDetail, setSeriesDetail, setEmpty and
 * finish_refresh. dataBean and page_Num are the shared state: dataBean stays null until the first
 * setDetail, and until then load-more and the reply button do nothing. A CommentRefreshEventBus
 * event resets paging to page 1 and reloads; zanSuccess here posts one, and newupload_comment
 * posts one after a successful post.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.NewCommentDetailBean;
import com.fenvovia.ycxsx.bean.SeriesDetailBean;
import com.fenvovia.ycxsx.bean.eventbus.CommentRefreshEventBus;
import com.fenvovia.ycxsx.ctr.newcomment_detailCtr;
import com.fenvovia.ycxsx.pre.newcomment_detailPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.FormatCurrentData;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 评论详情
 */
public class newcomment_detail extends BaseActivity<newcomment_detailPre> implements newcomment_detailCtr.View {

    /**
     * Pull-down refresh is switched off in initView, so this layout is used only for load-more
     * paging of the replies.
     */
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_back)
    RelativeLayout img_back;
    @BindView(R.id.img_icon)
    RoundedImageView img_icon;
    @BindView(R.id.tv_audioName)
    TextView tv_audioName;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.user_icon)
    RoundedImageView user_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.comment_Num)
    TextView comment_Num;
    @BindView(R.id.layout_zan)
    LinearLayout layout_zan;
    @BindView(R.id.img_zan)
    ImageView img_zan;
    @BindView(R.id.zan_Num)
    TextView zan_Num;
    @BindView(R.id.recy)
    MyRecycleView recy;
    @BindView(R.id.img_upload)
    ImageView img_upload;
    @BindView(R.id.img_kong)
    ImageView img_kong;
    /**
     * setSeriesDetail appends one label view here per comma-separated label, without removing
     * existing children first.
     */
    @BindView(R.id.label_layout)
    LinearLayout label_layout;
    private int commentId;      //评论id
    private String seriesId;    //系列课id
    private String courseId;    //课程id
    /**
     * Reply page last requested, starting at 1. Load-more increments it before comparing it with
     * the total page count, and a refresh event puts it back to 1.
     */
    private int page_Num = 1;
    /**
     * Latest comment detail from setDetail. The like toggle updates its count locally from it, and
     * the reply button takes the comment author's userId from it as targetId.
     */
    private NewCommentDetailBean.DataBean dataBean;

    /**
     * Delivered on the main thread. An event whose refresh flag is false is ignored; a true flag
     * restarts paging at page 1 and requests that page again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(CommentRefreshEventBus settingEntity) {
        if (CommonUtils.isNotEmpty(settingEntity)) {
            if (settingEntity.getRefresh()) {
                page_Num = 1;
                mPresenter.loadDetail(commentId, page_Num);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newcomment_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so refresh events arrive only while this
        // screen exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // Every extra is optional. Without commentId no reply list is requested. Without seriesId
        // the series header stays empty, and the tracking events below carry the text "null",
        // because "" + null yields it.
        if (CommonUtils.isNotEmpty(bundle)) {
            if (bundle.containsKey("commentId")) {
                commentId = bundle.getInt("commentId");
                mPresenter.loadDetail(commentId, page_Num);
            }
            if (bundle.containsKey("seriesId")) {
                seriesId = bundle.getString("seriesId");
                mPresenter.getSeriesDetail(seriesId);
            }
            if (bundle.containsKey("courseId")) {
                courseId = bundle.getString("courseId");
            }
        }
        // Both tracking events are recorded on every open. They come after the extras are read so
        // that they include seriesId.
        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AD_4_0016", "4", "一级评论结果", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + seriesId, "", "", "", "", "" + System.currentTimeMillis()));
        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AD_5_0017", "5", "一级评论结果详情", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + seriesId, "", "", "", "", "" + System.currentTimeMillis()));
        mRefreshLayout.setEnableRefresh(false);
        // When no detail has arrived yet, the spinner is stopped at once. Otherwise page_Num is
        // advanced and checked. For example, with getTotalPages() 3 and page_Num 3, it becomes 4,
        // which exceeds 3, so only a toast is shown; going from 2 to 3 requests page 3.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (dataBean == null) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                page_Num++;
                if (page_Num > dataBean.getPageReplyList().getTotalPages()) {
                    ToastUitl.showShort("没有更多了");
                    mRefreshLayout.finishLoadMore();
                } else {
                    mPresenter.loadDetail(commentId, page_Num);
                }

            }
        });
    }

    /**
     * Click handler for the back area, the reply button and the like area. The reply button is
     * ignored until a detail has arrived.
     */
    @OnClick({R.id.img_back, R.id.img_upload, R.id.layout_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_upload:
                if (dataBean == null) {
                    break;
                }
                // Opens newupload_comment as a reply: pid is this comment's id and targetId is its
                // author. upload_type "2" makes that screen call the presenter's reply upload
                // instead of posting a new comment.
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AD_5_0018", "5", "回复一级评论", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), "" + seriesId, "", "", "", "", "" + System.currentTimeMillis()));
                Intent intent = new Intent(this, newupload_comment.class);
                Bundle bundle = new Bundle();
                bundle.putString("seriesId", seriesId);
                bundle.putString("courseId", courseId);
                bundle.putString("pid", "" + commentId);
                bundle.putString("targetId", "" + dataBean.getUserId());
                bundle.putString("type", "0");
                bundle.putString("commentType", "1");
                bundle.putString("upload_type", "2");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.layout_zan:
                // The like request is sent without checking the current state; zanSuccess flips
                // the local state once the presenter reports success.
                mPresenter.fabulousComment(commentId);
                break;
        }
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

    /**
     * Called by the presenter with a ready adapter for the replies. A null adapter leaves
     * everything, including dataBean, unchanged. The RecyclerView gets a fresh layout manager and
     * adapter on each call, so the list shows whatever the adapter passed in holds.
     */
    @Override
    public void setDetail(CommonAdapter<NewCommentDetailBean.DataBean.PageReplyListBean.ResultBean> comment_Adapter, NewCommentDetailBean.DataBean data) {
        if (comment_Adapter == null) {
            return;
        }
        dataBean = data;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recy.setLayoutManager(manager);
        recy.setHasFixedSize(true);
        recy.setNestedScrollingEnabled(false);
        recy.setAdapter(comment_Adapter);
        // An empty nickname falls back to a fixed display name.
        if (CommonUtils.isNotEmpty(data.getWxNickName())) {
            tv_name.setText(data.getWxNickName());
        } else {
            tv_name.setText("壹创新商学");
        }
        // The course title and the comment text are drawn in two colours. Only the comment text
        // goes through htmlEncode, so markup characters a user typed show as text instead of being
        // parsed by Html.fromHtml.
        tv_comment.setText(Html.fromHtml("<font color='#fea873'>@" + data.getCourseTitle() + "</font>" + "<font color='#333333'>  " + TextUtils.htmlEncode(String.valueOf(data.getContext())) + "</font>"));
        zan_Num.setText("" + data.getFabulousNum());
        comment_Num.setText(data.getReplyNum() + "条评论");
        img_zan.setVisibility(View.VISIBLE);
        // Only the values 0 and 1 change the icon; any other value leaves the previous background
        // in place.
        if (data.getIsFabulous() == 0) {
            img_zan.setBackgroundResource(R.drawable.no_zan);
        } else if (data.getIsFabulous() == 1) {
            img_zan.setBackgroundResource(R.drawable.have_zan);
        }
        GlideUtils.load(mContext, data.getWxHeadImg(), user_icon, R.drawable.ic_launcher);
        // createTime is first formatted into a date string, which is then turned into a relative
        // time label.
        tv_time.setText(FormatCurrentData.getTimeRange(CommonUtils.timeStamp2Date(data.getCreateTime(), "")));
        // Also ends the load-more spinner, because a load-more request is answered through this
        // same call.
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Fills the series header. Labels and their colours are parallel comma-separated lists matched
     * by index, so label i is drawn with colour i.
     */
    @Override
    public void setSeriesDetail(SeriesDetailBean detailBean) {
        GlideUtils.load(mContext, detailBean.getData().getSeriesListImg(), img_icon, R.drawable.icon_default_audio);
        tv_audioName.setText(detailBean.getData().getSeriesTitle());
        tv_explain.setText(detailBean.getData().getSeriesDetail());
        //多标签
        if (CommonUtils.isNotEmpty(detailBean.getData().getLabel())) {
            String[] labels = detailBean.getData().getLabel().split(",");
            String[] labelColor = detailBean.getData().getLabelColor().split(",");
            for (int i = 0; i < labels.length; i++) {
                label_layout.addView(CommonUtils.newLabel(mContext, labels[i], labelColor[i]));
            }
        }
    }

    /**
     * Stops the load-more spinner only when the presenter passes true.
     */
    @Override
    public void finish_refresh(Boolean isTruth) {
        if (isTruth) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Shows either the empty image or the reply list, never both.
     */
    @Override
    public void setEmpty(boolean isell) {
        if (isell) {
            img_kong.setVisibility(View.VISIBLE);
            recy.setVisibility(View.GONE);
        } else {
            img_kong.setVisibility(View.GONE);
            recy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after the presenter's like request succeeds. It flips the cached like state and
     * count: liked with 5 becomes unliked with 4, and unliked with 5 becomes liked with 6.
     */
    @Override
    public void zanSuccess() {
        if (dataBean == null) {
            // No detail loaded yet; the refresh event below reloads it.
        } else if (dataBean.getIsFabulous() == 1) {
            dataBean.setIsFabulous(0);
            dataBean.setFabulousNum(dataBean.getFabulousNum() - 1);
            img_zan.setBackgroundResource(R.drawable.no_zan);
            zan_Num.setText("" + dataBean.getFabulousNum());
        } else {
            dataBean.setIsFabulous(1);
            dataBean.setFabulousNum(dataBean.getFabulousNum() + 1);
            img_zan.setBackgroundResource(R.drawable.have_zan);
            zan_Num.setText("" + dataBean.getFabulousNum());
        }
        // This activity is itself registered, so the posted event also reaches eventbus here and
        // reloads page 1 from the server. Any other registered subscriber receives it as well.
        CommentRefreshEventBus refreshEventBus = new CommentRefreshEventBus();
        refreshEventBus.setRefresh(true);
        EventBus.getDefault().post(refreshEventBus);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the activity is destroyed stops refresh events from reaching a
        // finished screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
