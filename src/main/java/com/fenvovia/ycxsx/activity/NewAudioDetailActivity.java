/*
 * Shows an audio series screen. The intent's seriesId and optional courseId choose which history
 * request runs, and its reply sets the starting page and lesson. That page's lessons arrive in
 * setAudioAdapter, which builds the list adapter once and later only redraws it. Pull-down and
 * load-more extend the loaded lessons at their left and right edges while also paging the
 * comments. Tapping a playable row turns every loaded lesson that is not a placeholder into the
 * floating player's queue, and sharing ends in a poster shown from a web address or from Base64
 * bytes.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.HistoryBreak;
import com.fenvovia.ycxsx.bean.HistoryBreak2;
import com.fenvovia.ycxsx.bean.NewAudioDetailBean;
import com.fenvovia.ycxsx.bean.NewCommentListBean;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.ctr.NewAudioDetailActivityCtr;
import com.fenvovia.ycxsx.pre.NewAudioDetailActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

//音频课详情
/**
 * Lessons and comments of an audio series. The lessons are paged in around the last one studied;
 * tapping one plays the loaded lessons from there in the floating player. audio_po is the
 * highlighted lesson and play_po the one playing, both indexes into the loaded list (the
 * presenter shifts them when a page is put in front).
 */
public class NewAudioDetailActivity extends BaseActivity<NewAudioDetailActivityPre> implements NewAudioDetailActivityCtr.View {
    /**
     * Static, so the values outlive any one activity and can be shifted from outside. initView
     * resets them to 0 and -1; -1 matches no row, so no row is marked as playing.
     */
    public static int audio_po = 0;
    public static int play_po = -1;

    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_series_title)
    TextView tvSeriesTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rec_audio)
    RecyclerView recAudio;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout refreshLayouta;
    @BindView(R.id.rec_comment)
    RecyclerView recComment;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private int seriesId;
    private int courseId = -1;
    /**
     * leftPage and rightPage are the first and last lesson pages loaded. Both start at the history
     * page; pull-down then lowers leftPage and load-more raises rightPage.
     */
    private int leftPage = 1;
    private int rightPage = 1;
    private int commentPage = 1;
    private NewAudioDetailBean audioDetailBean;
    private List<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> audiolist = new ArrayList<>();
    private CommonAdapter<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> audioAdapter;
    private NewCommentListBean commentListBean;
    /**
     * Only the first lesson page sets the highlight from courseId. Later pages leave audio_po to
     * the presenter and to taps.
     */
    private boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_audio_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            seriesId = extras.getInt("seriesId");
            courseId = extras.getInt("courseId", -1);
        }
        // Reset here because the static indexes would otherwise keep the values from an earlier
        // visit to this screen.
        audio_po = 0;
        play_po = -1;
        refreshLayouta.setOnRefreshListener(refreshLayout -> {
            // Pulling down loads the page before the loaded lessons, or refreshes the comments
            // when there is none.
            if (leftPage > 1) {
                // With a history page of 3, the first pull loads page 2, the next loads page 1,
                // and after that only the comments reload.
                leftPage--;
                mPresenter.get_audiodetail(seriesId, courseId, leftPage, "left");
            }
            // Comments restart at page 1 on every pull, whether or not a lesson page was
            // requested.
            commentPage = 1;
            mPresenter.get_comment(seriesId + "", commentPage);
        });
        refreshLayouta.setOnLoadMoreListener(refreshLayout -> {
            // One load-more gesture pages lessons and comments separately. A lesson page is
            // requested only while rightPage is below the total, so page 2 of 5 requests page 3.
            if (audioDetailBean != null && rightPage < audioDetailBean.getData().getPageResult().getTotalPages()) {
                rightPage++;
                mPresenter.get_audiodetail(seriesId, courseId, rightPage, "right");
            }
            if (commentListBean != null && commentPage < commentListBean.getData().getTotalPages()) {
                commentPage++;
                mPresenter.get_comment(seriesId + "", commentPage);
            } else {
                // With no comment page left to fetch, the spinner stops at once. A lesson request
                // still running is also finished by setAudioAdapter.
                refreshLayouta.finishLoadMore();
            }
        });
        // A course given in the intent asks for that course's history. Otherwise the series
        // history picks the lesson and page to open on.
        if (courseId > 0) {
            mPresenter.getHistory2(seriesId, courseId);
        } else {
            mPresenter.getHistory(seriesId);
        }
        mPresenter.get_comment(seriesId + "", commentPage);
    }

    @Override
    public void setHistoryData(HistoryBreak historyBreak) {
        if (historyBreak != null && "200".equals(historyBreak.getCode()) && CommonUtils.isNotEmpty(historyBreak.getData())) {
            courseId = historyBreak.getData().getCourseId();
            // Both edges start on the history page, clamped so that a page number of 0 or less
            // opens page 1.
            leftPage = rightPage = Math.max(1, historyBreak.getData().getPageNum());
        }
        // Runs even when no history came back, so a failed or empty reply still loads page 1 with
        // courseId unchanged.
        mPresenter.get_audiodetail(seriesId, courseId, rightPage, "right");
    }

    @Override
    public void setHistoryData2(HistoryBreak2 historyBreak) {
        if (historyBreak != null && "200".equals(historyBreak.getCode()) && CommonUtils.isNotEmpty(historyBreak.getData())) {
            // The intent's courseId is kept; only the page comes from this reply.
            leftPage = rightPage = Math.max(1, historyBreak.getData().getPageNum());
        }
        mPresenter.get_audiodetail(seriesId, courseId, rightPage, "right");
    }

    @Override
    public void setAudioAdapter(NewAudioDetailBean mAudioDetail, List<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> mAudioList) {
        // Both spinners stop because this reply can answer either a left or a right request.
        refreshLayouta.finishRefresh();
        refreshLayouta.finishLoadMore();
        audioDetailBean = mAudioDetail;
        // The adapter was built over the list passed in on the first call. Later pages appear only
        // if the presenter keeps filling that same list, which notifyDataSetChanged then redraws.
        audiolist = mAudioList;
        NewAudioDetailBean.DataBean data = mAudioDetail.getData();
        tvTitle.setText(data.getSeriesTitle());
        tvSeriesTitle.setText(data.getSeriesTitle());
        GlideUtils.load(mContext, data.getSeriesListImg(), imgPic);
        // updateNum 8 of totalNum 12 shows 更新至8讲/共12讲, while 12 of 12 shows 共12讲.
        tvNum.setText(data.getUpdateNum() < data.getTotalNum()
                ? "更新至" + data.getUpdateNum() + "讲/共" + data.getTotalNum() + "讲"
                : "共" + data.getTotalNum() + "讲");
        if (firstLoad) {
            firstLoad = false;
            // Looks for courseId among the loaded rows. With courseId -1 or no match, audio_po
            // stays 0, the first row.
            for (int i = 0; i < audiolist.size(); i++) {
                if (audiolist.get(i).getId() == courseId) {
                    audio_po = i;
                    break;
                }
            }
        }
        if (audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
            return;
        }
        audioAdapter = new CommonAdapter<NewAudioDetailBean.DataBean.PageResultBean.ResultBean>(mContext, R.layout.newaudiodetail_item, audiolist) {
            @Override
            protected void convert(ViewHolder holder, NewAudioDetailBean.DataBean.PageResultBean.ResultBean item, final int position) {
                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                TextView tv_playing = holder.itemView.findViewById(R.id.tv_playing);
                // currentType 1 marks a placeholder row. It has no time, no playing marker and no
                // click action, and play leaves it out of the queue.
                if (item.getCurrentType() == 1) {
                    //未更新完
                    tv_name.setText("正在努力更新中");
                    tv_time.setText("");
                    tv_playing.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(null);
                    return;
                }
                tv_name.setText(item.getCourseTitle());
                tv_time.setText(item.getCourseTime());
                // The bold title and the playing marker are decided at bind time, so a change to
                // audio_po or play_po shows only after the adapter is notified, as play and
                // setAudioAdapter do.
                tv_name.setTypeface(Typeface.defaultFromStyle(position == audio_po ? Typeface.BOLD : Typeface.NORMAL));
                tv_playing.setVisibility(position == play_po ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(v -> play(position));
            }
        };
        recAudio.setNestedScrollingEnabled(false);
        recAudio.setLayoutManager(new LinearLayoutManager(mContext));
        recAudio.setAdapter(audioAdapter);
    }

    /**
     * Plays the loaded lessons from position in the floating player. A lesson the user may not
     * hear (not bought, not free, no trial) only shows a message.
     */
    private void play(int position) {
        NewAudioDetailBean.DataBean data = audioDetailBean.getData();
        NewAudioDetailBean.DataBean.PageResultBean.ResultBean item = audiolist.get(position);
        // Any one of these is enough: the series is bought, free access was obtained, the lesson
        // is free, the lesson is marked for trial, or trial plays remain in the series.
        boolean canListen = data.getIsPay() == 1 || data.getIsObtainFreeInterest() == 1 || item.getGratis() == 1
                || item.getIsShowLook() == 1 || data.getRemainLookNum() > 0;
        if (!canListen) {
            ToastUitl.showShort("购买后即可收听");
            return;
        }
        List<AudioInfoBean> audioInfoBeans = new ArrayList<>();
        // start is the tapped lesson's index in the queue, not in the list. With rows [A,
        // placeholder, B], tapping B at position 2 gives start 1.
        int start = 0;
        for (int i = 0; i < audiolist.size(); i++) {
            NewAudioDetailBean.DataBean.PageResultBean.ResultBean lesson = audiolist.get(i);
            if (lesson.getCurrentType() == 1) {
                continue;
            }
            if (i == position) {
                start = audioInfoBeans.size();
            }
            AudioInfoBean audioInfoBean = new AudioInfoBean();
            audioInfoBean.setAudioUrl(lesson.getCourseAudioUrl());
            audioInfoBean.setSeriesId(seriesId);
            audioInfoBean.setId(lesson.getId());
            audioInfoBean.setPlayBigImg(lesson.getCourseAudioImg());
            audioInfoBean.setPlaySmallImg(lesson.getCourseAudioImg());
            audioInfoBean.setAudioName(lesson.getCourseTitle());
            // Every entry carries rightPage, the last page loaded, and the series totals, rather
            // than the page the lesson itself came from.
            audioInfoBean.setPageNum(rightPage);
            audioInfoBean.setTotalPages(data.getPageResult().getTotalPages());
            audioInfoBean.setTotalCount(data.getPageResult().getTotalCount());
            audioInfoBean.setIsPay(data.getIsPay());
            audioInfoBean.setShowLookTime(data.getShowLookTime());
            audioInfoBean.setShowLookNum(data.getRemainLookNum());
            audioInfoBean.setGratis(lesson.getGratis());
            audioInfoBean.setShowlook(lesson.getIsShowLook());
            audioInfoBean.setIsObtainFreeInterest(data.getIsObtainFreeInterest());
            audioInfoBeans.add(audioInfoBean);
        }
        // Stores the tapped row as both highlighted and playing, then redraws every row so the
        // bold title and the marker move.
        audio_po = play_po = position;
        courseId = item.getId();
        showFloat(true, audioInfoBeans, true, start, 100);
        audioAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCommentlist(CommonAdapter<NewCommentListBean.DataBean.ResultBean> dataBeanCommonAdapter, List<NewCommentListBean.DataBean.ResultBean> list2, NewCommentListBean newCommentListBean) {
        // Kept so that load-more can compare commentPage with the total number of comment pages.
        commentListBean = newCommentListBean;
        recComment.setNestedScrollingEnabled(false);
        recComment.setLayoutManager(new LinearLayoutManager(mContext));
        // The presenter's adapter and a new layout manager are set again for each comment reply.
        recComment.setAdapter(dataBeanCommonAdapter);
        finish_refresh(true);
    }

    @Override
    public void finish_refresh(Boolean isRefresh) {
        // The argument is not used; both spinners stop either way.
        refreshLayouta.finishRefresh();
        refreshLayouta.finishLoadMore();
    }

    @Override
    public void setEmpty(Boolean isEmpty) {
        tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.title_return, R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.img_share:
                // The share info request chains the poster; the poster opens the share dialog.
                if (isLogin()) {
                    mPresenter.getShareInfo(seriesId, 1, 0);
                }
                break;
        }
    }

    /**
     * Both share-info callbacks do nothing here; the screen acts only on the poster callbacks
     * below.
     */
    @Override
    public void setShareInfo(ShareInfoBean2 shareInfo) {
    }

    @Override
    public void setShareInfo2(ShareInfoBean2 shareInfo) {
    }

    @Override
    public void setPosterInfo(PosterInfoBean posterInfo) {
        // Both poster callbacks lead to the same display path.
        showPoster(posterInfo);
    }

    @Override
    public void setPosterInfo2(PosterInfoBean posterInfo) {
        showPoster(posterInfo);
    }

    /**
     * The poster comes as an image address or as Base64 image bytes.
     */
    private void showPoster(PosterInfoBean posterInfo) {
        final String poster = posterInfo.getData();
        // An empty poster ends the share with a toast, and no dialog opens.
        if (CommonUtils.isEmpty(poster)) {
            ToastUitl.showShort("分享失败");
            return;
        }
        // An address starting with http is downloaded off the main thread, and the dialog is then
        // opened back on the UI thread.
        if (poster.startsWith("http")) {
            new Thread(() -> {
                final Bitmap bitmap = GlideUtils.downloadBitmap(mContext, poster);
                runOnUiThread(() -> showShareDialog(bitmap));
            }).start();
        } else {
            // Everything up to the first comma is dropped, which cuts off a prefix such as
            // data:image/png;base64,. With no comma, indexOf returns -1 and the whole string is
            // decoded.
            byte[] bytes = Base64.decode(poster.substring(poster.indexOf(",") + 1), Base64.DEFAULT);
            showShareDialog(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    /**
     * The loading and error callbacks do nothing here, so this screen shows no spinner or message
     * for them.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
