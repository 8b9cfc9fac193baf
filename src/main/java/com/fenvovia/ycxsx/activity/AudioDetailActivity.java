/*
 * Shows one audio and lets the user step through its list. initView reads the extras into audioId,
 * po, otype, allAudio and listId, then load() asks the presenter for the detail, like state and
 * download state, and records a visit through add_maidian. The presenter answers through the View
 * callbacks: setAudioDetail, isZan, isDownloaded, setcomment/showComment, and set_QRcode for
 * sharing. Clicks read state those callbacks left behind. Play and download need detail, and the
 * like tap needs isZan. Previous and next change po and audioId together and call load() again, so
 * po must keep indexing listId and allAudio in the same order.
 */
package com.fenvovia.ycxsx.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.AudioDetailBean;
import com.fenvovia.ycxsx.bean.AudioListBean;
import com.fenvovia.ycxsx.bean.FissionPosterBean;
import com.fenvovia.ycxsx.bean.ParseHealper;
import com.fenvovia.ycxsx.bean.zhidingcommentBean;
import com.fenvovia.ycxsx.ctr.AudioDetailActivityCtr;
import com.fenvovia.ycxsx.pre.AudioDetailActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.NoScrollWebView;
import com.fenvovia.ycxsx.view.ScrollViewOn23;
import com.mibeto.download.DownloadHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//单个音频详情
/**
 * Detail of one audio of a list: cover, title, the text, likes and the pinned comments, with
 * play (the list from this audio in the floating player), previous and next, download state and
 * sharing as a poster. Extras: audioId, po (its index in the list), All_audio and list_id (the
 * list's audios and ids in the same order) and otype (the player's list type).
 */
public class AudioDetailActivity extends BaseActivity<AudioDetailActivityPre> implements AudioDetailActivityCtr.View {
    /**
     * Comment and like type of an audio.
     */
    private static final String OTYPE = "3";

    @BindView(R.id.scrollViewOn23)
    ScrollViewOn23 scrollViewOn23;
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_share)
    ImageView titleShare;
    @BindView(R.id.audio_detail_headimg)
    ImageView audioDetailHeadimg;
    @BindView(R.id.audio_detail_title)
    TextView audioDetailTitle;
    @BindView(R.id.audio_detail_img)
    ImageView audioDetailImg;
    @BindView(R.id.audio_detail_name)
    TextView audioDetailName;
    @BindView(R.id.audio_webview)
    NoScrollWebView audioWebview;
    @BindView(R.id.audio_detail_time)
    TextView audioDetailTime;
    @BindView(R.id.audio_detail_download)
    ImageView audioDetailDownload;
    @BindView(R.id.tv_bfNum)
    TextView tv_bfNum;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.audio_detail_size)
    TextView tv_size;
    @BindView(R.id.tv_last)
    TextView tv_last;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.rec_comment)
    RecyclerView rec_comment;
    @BindView(R.id.tv_commentNum)
    TextView tv_commentNum;
    @BindView(R.id.layout_comment)
    LinearLayout layout_comment;
    @BindView(R.id.layout_zan)
    LinearLayout layout_zan;
    @BindView(R.id.tv_zanNum)
    TextView tv_zanNum;
    @BindView(R.id.tv_zhankai)
    TextView tv_zhankai;
    @BindView(R.id.img_zan)
    ImageView img_zan;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;

    /**
     * Id of the audio on screen. Previous and next replace it with listId.get(po).
     */
    private int audioId;
    /**
     * Index of the current audio in listId and allAudio. It starts at 0 when the extra is absent.
     */
    private int po;
    /**
     * List type sent to the download check, the visit record and the floating player. It is
     * separate from the OTYPE string used for likes and comments, though both default to 3.
     */
    private int otype = 3;
    /**
     * Stays empty when neither the All_audio extra nor the audioList source supplies a list, and
     * play then falls back to detail alone.
     */
    private List<AudioListBean.DataBean.ResultBean> allAudio = new ArrayList<>();
    /**
     * May be replaced by whatever getIntegerArrayList returns, which is why load and previous/next
     * check it for null.
     */
    private List<Integer> listId = new ArrayList<>();
    /**
     * Null until the first setAudioDetail. After previous or next it still holds the earlier audio
     * until the new detail arrives.
     */
    private AudioDetailBean.DataBean detail;
    /**
     * Also set to true right after a like tap, before the server answers.
     */
    private boolean isZan = false;
    private boolean downloaded = false;
    private boolean expanded = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        tvTitle.setText("音频详情");
        // Without extras, audioId stays 0 and load() still runs with it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            audioId = extras.getInt("audioId");
            po = extras.getInt("po", 0);
            otype = extras.getInt("otype", 3);
            if (extras.containsKey("All_audio")) {
                // The cast is unchecked, so the extra must be a serializable list of ResultBean
                // items.
                allAudio = (List<AudioListBean.DataBean.ResultBean>) extras.getSerializable("All_audio");
            } else if ("audioList".equals(extras.getString("from")) && MyApp.getAllAudio() != null) {
                // The audio list keeps its audios in MyApp rather than in the extras.
                allAudio = MyApp.getAllAudio();
            }
            if (extras.containsKey("list_id")) {
                listId = extras.getIntegerArrayList("list_id");
            }
        }
        load();
    }

    /**
     * Loads the audio at audioId: detail, pinned comments, like and download state.
     */
    private void load() {
        // These calls only start requests. Each result reaches the screen later through its own
        // callback.
        mPresenter.getAudioDetail(audioId);
        mPresenter.isZan(audioId, OTYPE);
        mPresenter.isDownload(audioId, otype);
        mPresenter.add_maidian(audioId, otype + "", "音频详情");
        // Button states follow po. For example, with listId of size 5, po 0 disables previous and
        // po 4 disables next (4 < 4 is false). An empty or null listId disables next.
        tv_last.setEnabled(po > 0);
        tv_next.setEnabled(listId != null && po < listId.size() - 1);
    }

    @Override
    public void setAudioDetail(AudioDetailBean.DataBean data) {
        // Kept for the play and download taps, which read name, URL and images from it.
        detail = data;
        GlideUtils.load(mContext, data.getPlayBigImg(), audioDetailHeadimg);
        audioDetailTitle.setText(data.getName());
        audioDetailName.setText(data.getName());
        tv_size.setText(data.getSize());
        // An empty remark leaves the web view showing whatever it loaded before.
        if (CommonUtils.isNotEmpty(data.getRemark())) {
            audioWebview.loadDataWithBaseURL(null, data.getRemark(), "text/html", "utf-8", null);
        }
        // Each new detail folds the text again, even if the previous audio was expanded.
        setExpanded(false);
    }

    /**
     * The text shows folded to a fixed height until "展开" is tapped.
     */
    private void setExpanded(boolean expand) {
        expanded = expand;
        ViewGroup.LayoutParams params = audioWebview.getLayoutParams();
        // The folded height is 200dp converted to pixels for this screen. Expanded uses
        // WRAP_CONTENT so the whole text shows.
        params.height = expand ? ViewGroup.LayoutParams.WRAP_CONTENT : CommonUtils.dp2px(mContext, 200);
        audioWebview.setLayoutParams(params);
        tv_zhankai.setText(expand ? "收起" : "展开全文");
    }

    private String audioExtension(String url) {
        int dot = url.lastIndexOf(".");
        return dot > url.lastIndexOf("/") ? url.substring(dot) : "";
    }

    @Override
    public void isDownloaded(boolean isDown) {
        // The download tap reads this flag to refuse queuing the same audio twice.
        downloaded = isDown;
        audioDetailDownload.setImageResource(isDown ? R.drawable.catelog_havedownload2 : R.drawable.catalog_do);
        ((TextView) findViewById(R.id.tv_detail_download)).setText(isDown ? "已下载" : "下载");
    }

    @Override
    public void setcomment(CommonAdapter<zhidingcommentBean.DataBean> dataBeanCommonAdapter) {
        // Nested scrolling is turned off for the comment list, and the adapter it receives comes
        // ready-built from the presenter.
        rec_comment.setNestedScrollingEnabled(false);
        rec_comment.setLayoutManager(new LinearLayoutManager(mContext));
        rec_comment.setAdapter(dataBeanCommonAdapter);
    }

    @Override
    public void showComment(Boolean show) {
        rec_comment.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void isZan(boolean result) {
        // Both the presenter's answer and the local like tap call this, so the icon and the flag
        // stay in step.
        isZan = result;
        img_zan.setBackgroundResource(result ? R.drawable.have_zan : R.drawable.no_zan);
    }

    /**
     * The poster comes as an image address or as Base64 image bytes.
     */
    @Override
    public void set_QRcode(FissionPosterBean data) {
        final String poster = data.getData();
        // A null or empty poster only shows a failure toast.
        if (CommonUtils.isEmpty(poster)) {
            ToastUitl.showShort("分享失败");
            return;
        }
        // An address is fetched on a new thread because downloading cannot run on the UI thread.
        // The dialog is then posted back to the UI thread.
        if (poster.startsWith("http")) {
            new Thread(() -> {
                final Bitmap bitmap = GlideUtils.downloadBitmap(mContext, poster);
                runOnUiThread(() -> showShareDialog(bitmap));
            }).start();
        } else {
            // Everything up to the first comma is cut off, such as a "data:image/png;base64,"
            // prefix. Without a comma, indexOf gives -1, so +1 makes it 0 and the whole string is
            // decoded.
            byte[] bytes = Base64.decode(poster.substring(poster.indexOf(",") + 1), Base64.DEFAULT);
            showShareDialog(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    @OnClick({R.id.title_return, R.id.audio_detail_img, R.id.audio_detail_download, R.id.tv_share, R.id.tv_last, R.id.tv_next,
            R.id.tv_commentNum, R.id.layout_comment, R.id.layout_zan, R.id.tv_zhankai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.audio_detail_img:
                // Plays the whole list from this audio, or this audio alone.
                if (CommonUtils.isNotEmpty(allAudio)) {
                    // Plays the parsed list starting at po, so the player begins on this audio and
                    // can move on through the list.
                    showFloat(true, ParseHealper.parseAudio(allAudio), true, po, otype);
                } else if (detail != null) {
                    // With no list, only this detail is queued, at index 0.
                    showFloat(true, ParseHealper.parseAudio(detail), true, 0, otype);
                }
                break;
            case R.id.audio_detail_download:
                // Needs a login, a loaded detail and a non-empty audio URL. Otherwise the tap does
                // nothing beyond what isLogin itself does.
                if (!isLogin() || detail == null || CommonUtils.isEmpty(detail.getAudioUrl())) {
                    return;
                }
                // Relies on isDownloaded having already answered. Before that, downloaded is still
                // false.
                if (downloaded) {
                    ToastUitl.showShort("已经下载");
                    return;
                }
                // The same audio task the player queues: type 3, named "<id>_<name><extension>".
                DownloadHelper.getInstance().addTask(
                        detail.getAudioUrl(),
                        new File(CommonUtils.getDir(this),
                                detail.getId() + "_" + detail.getName() + audioExtension(detail.getAudioUrl())),
                        getString(R.string.s_action_audio),
                        detail.getId(),
                        3,
                        detail.getName(),
                        detail.getPlaySmallImg(),
                        detail.getPlaySmallImg(),
                        detail.getPlayBigImg(),
                        mContext,
                        "",
                        ""
                ).submit(this);
                // The toast appears once the task is submitted, not when the download finishes.
                ToastUitl.showShort("已加入下载");
                break;
            case R.id.tv_share:
                if (isLogin()) {
                    // The poster arrives later in set_QRcode.
                    mPresenter.get_QRcode(audioId);
                }
                break;
            case R.id.tv_last:
                // Example: listId [11, 12, 13] with po 1 becomes po 0 and audioId 11. load() then
                // reloads every state and resets both buttons.
                if (listId != null && po > 0) {
                    po--;
                    audioId = listId.get(po);
                    load();
                }
                break;
            case R.id.tv_next:
                // Mirrors the previous case. With po 1 of three ids, po becomes 2, audioId becomes
                // 13, and next is disabled.
                if (listId != null && po < listId.size() - 1) {
                    po++;
                    audioId = listId.get(po);
                    load();
                }
                break;
            case R.id.tv_commentNum:
            case R.id.layout_comment: {
                Bundle bundle = new Bundle();
                // The comment list gets the id as a string, the audio comment type, and the like
                // count and state exactly as shown here.
                bundle.putString("oId", "" + audioId);
                bundle.putString("oType", OTYPE);
                bundle.putString("zanNum", tv_zanNum.getText().toString());
                bundle.putBoolean("isZan", isZan);
                startActivity(CommentListActivity.class, bundle);
                break;
            }
            case R.id.layout_zan:
                if (isLogin()) {
                    // A second tap only shows a toast. The first tap sends the like and marks it
                    // at once without waiting for the result.
                    if (isZan) {
                        ToastUitl.showShort("已点赞");
                    } else {
                        mPresenter.addZan(audioId, OTYPE);
                        isZan(true);
                    }
                }
                break;
            case R.id.tv_zhankai:
                // Flips between the 200dp fold and the full text, and updates the label to match.
                setExpanded(!expanded);
                break;
        }
    }

    /**
     * Loading and error reports from the presenter show nothing on this screen.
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
