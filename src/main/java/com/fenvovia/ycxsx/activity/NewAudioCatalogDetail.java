/*
 * Shows one audio course series: the current episode's cover, title, view count and transcript, a
 * seek bar tied to the shared player from MyApp.getAudioBinder(), previous/next and skip controls,
 * a comment list, and pay, download, share, bookshelf and speed actions. initView reads seriesId,
 * courseId and from out of the Intent and asks for listening history; setHistoryData2 then
 * requests the catalog page holding it, and setAudioAdapter stores that page in the static
 * audioDetailBean and audiolist, resolves audio_po through check_position and may autoplay. Player
 * progress, track changes and page requests come back through EventBus subscribers running on the
 * main thread, which move the seek bar, shift courseId and audio_po, and widen the loaded page
 * window kept in left_Num and right_Num. On an unpaid series without free interest, the trial
 * limits (showLookTime percent of each track, showlookNum free episodes) are enforced both when
 * seeking and on each progress tick.
 */
package com.fenvovia.ycxsx.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvovia.ycxsx.MyActivityManager;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.HistoryBreak2;
import com.fenvovia.ycxsx.bean.NewAudioDetailBean;
import com.fenvovia.ycxsx.bean.NewCommentListBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.add_booklistBean;
import com.fenvovia.ycxsx.bean.eventbus.AudioDialogFragmentEventBus;
import com.fenvovia.ycxsx.bean.eventbus.AudioDialogFragmentReFreshEventBus;
import com.fenvovia.ycxsx.bean.eventbus.AudioEventMsg;
import com.fenvovia.ycxsx.bean.eventbus.CommentRefreshEventBus;
import com.fenvovia.ycxsx.bean.eventbus.DownLoadEvent;
import com.fenvovia.ycxsx.bean.eventbus.NewAudioCatalogEvent;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.eventbus.change_audiostatebus;
import com.fenvovia.ycxsx.bean.eventbus.quanxian_bus;
import com.fenvovia.ycxsx.bean.eventbus.speedEventBus;
import com.fenvovia.ycxsx.bean.obtainInterestBySeriesIdBean;
import com.fenvovia.ycxsx.ctr.NewAudioCatalogDetailCtr;
import com.fenvovia.ycxsx.fragment.AudioDialogFragment2;
import com.fenvovia.ycxsx.pre.AddHistoryRecord;
import com.fenvovia.ycxsx.pre.NewAudioCatalogDetailPre;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.SystemBarHelper;
import com.fenvovia.ycxsx.utils.TimeUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.CustomActionWebView;
import com.fenvovia.ycxsx.view.IndicatorSeekBar;
import com.fenvovia.ycxsx.view.MarqueTextView;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.fenvovia.ycxsx.view.ObservableScrollView;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.stat.StatService;
import com.mibeto.download.DownloadHelper;
import com.mibeto.download.FileInfo;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.db.DbHolder2;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPresenter, inherited from BaseActivity, is typed NewAudioCatalogDetailPre; presenter results
 * arrive through the View callbacks (setAudioAdapter, setHistoryData2, setCommentlist,
 * setShareInfo2 and others), and mScrollView reports scrolling to onScrollChanged as the
 * ScrollViewListener registered in initView.
 */
public class NewAudioCatalogDetail extends BaseActivity<NewAudioCatalogDetailPre> implements NewAudioCatalogDetailCtr.View, ObservableScrollView.ScrollViewListener {

    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Index into audiolist of the episode shown on the cover; -1 until check_position runs and
     * reset to -1 in onDestroy. It is static, so other classes can read it, and many handlers here
     * index audiolist with it directly.
     */
    public static int audio_po = -1;
    /**
     * Catalog page last requested; copied into every AudioInfoBean handed to the player, which is
     * how AudioEventMsg types 5 and 6 can compare the playing track's page with right_Num or
     * left_Num.
     */
    private int pageNum;
    @BindView(R.id.layout_bs)
    LinearLayout layout_bs;
    @BindView(R.id.title_share)
    ImageView img_share;
    /**
     * Episode list dialog built once in initView with seriesId and courseId; it talks back through
     * AudioDialogFragmentEventBus (episode picked) and AudioDialogFragmentReFreshEventBus (page
     * left/right).
     */
    AudioDialogFragment2 frg;
    @BindView(R.id.img_kong)
    ImageView img_kong;
    @BindView(R.id.audio_img)
    ImageView audio_img;
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.tv_webmore)
    TextView tv_webmore;
    @BindView(R.id.layout_download)
    LinearLayout layout_download;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.recy)
    MyRecycleView recy;
    @BindView(R.id.img_upload)
    ImageView img_upload;
    @BindView(R.id.mScrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.layout_tl)
    LinearLayout layout_tl;
    @BindView(R.id.tv_listenerNum)
    TextView tv_listenerNum;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_addbook)
    ImageView img_addbook;
    @BindView(R.id.tv_tlNum)
    TextView tv_tlNum;
    @BindView(R.id.layout_addbook)
    LinearLayout layout_addbook;
    @BindView(R.id.img_download)
    ImageView img_download;
    @BindView(R.id.img_ba)
    ImageView img_ba;
    @BindView(R.id.lin_webmore)
    LinearLayout lin_webmore;
    @BindView(R.id.layout_pay)
    LinearLayout layout_pay;
    @BindView(R.id.layout_bflist)
    LinearLayout layout_bflist;
    @BindView(R.id.tv_audiotitle)
    TextView tv_audiotitle;
    @BindView(R.id.tv_audioName)
    MarqueTextView tv_audioName;
    @BindView(R.id.indicator_seek_bar)
    IndicatorSeekBar indicator_seek_bar;
    @BindView(R.id.audio_play)
    ImageView audio_play;
    @BindView(R.id.img_catalog_last)
    ImageView img_catalog_last;
    @BindView(R.id.img_catalog_next)
    ImageView img_catalog_next;
    @BindView(R.id.tv_addbook)
    TextView tv_addbook;
    @BindView(R.id.tv_bs)
    TextView tv_bs;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.li_edit_notes)
    LinearLayout li_edit_notes;
    @BindView(R.id.img_upload2)
    ImageView img_upload2;
    /**
     * In-content discussion header: layout_tl scrolls to its top, and onScrollChanged uses its
     * screen position to decide whether the pinned copy below is shown.
     */
    @BindView(R.id.specific_text_view)
    LinearLayout mTextView;
    @BindView(R.id.webview)
    CustomActionWebView webview;
    @BindView(R.id.specific_text_view_gone)
    LinearLayout mVisibleTextView;

    private NewCommentListBean commentListBean;
    /**
     * Latest catalog detail response, replaced on each setAudioAdapter call and static so other
     * classes can read it; most handlers call getData() on it directly and so expect a page to
     * have arrived.
     */
    public static NewAudioDetailBean audioDetailBean;
    /**
     * Download database, created in initView and read by audio_isDownload and updateDownload.
     */
    private DbHolder2 dbHolder2;

    /**
     * Page count reported by the last catalog response; the upper bound for right-hand paging.
     */
    private int totalPages;
    /**
     * right_Num and left_Num are the highest and lowest catalog pages loaded so far. Both start at
     * the history page in setHistoryData2 and each moves one page outward per right or left
     * request. Example: history page 3 of 5 gives left 3 and right 3; one right load makes right
     * 4, and a right request at 5 stops.
     */
    private int right_Num;
    private int left_Num;
    /**
     * Free trial episodes still available: freeLearnNum minus alreadyLearnNum from the server,
     * decremented locally as unheard, non-free episodes are played. Example: 3 free and 1 already
     * learned gives 2. It is static and copied into each AudioInfoBean.
     */
    public static int showlookNum = 0;
    /**
     * Share data from the presenter; share2 refuses to share while it is still null.
     */
    private ShareInfoBean2 shareInfo2;

    @BindView(R.id.img_catalog_addtime)
    ImageView img_catalog_addtime;
    @BindView(R.id.img_catalog_deltime)
    ImageView img_catalog_deltime;

    /**
     * Links the presenter back to this view so its results reach the View callbacks below.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_audio_catalog_detail;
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

    private int seriesId = 0;
    private int courseId = 0;
    /**
     * Becomes audio_po when the player is playing this series (check_position, event 3, list pick)
     * and -1 on event 1 and in onDestroy.
     */
    public static int play_po = -1;//正在播放的那个音频
    /**
     * fileInfos and list_pathname are caches refilled by updateDownload on every audio_isDownload
     * call: DB download records and the file names in the series folder.
     */
    private List<FileInfo> fileInfos = new ArrayList<>();
    List<String> list_pathname = new ArrayList<>();
    /**
     * Written by audio_isDownload and read by the download button to choose between starting a
     * task and a toast.
     */
    private int download_state1 = 0;//0:未下载，1：正在下载，2：已下载完成
    /**
     * Catalog sort order; overwritten from SPOperation in initView and passed to every history and
     * page request.
     */
    private int sort = 2;
    /**
     * Episodes of the loaded pages, refilled in place by setAudioAdapter. When the last entry has
     * currentType 1 it is left out of counts and of the player playlist in check_lastOrNest,
     * setAudioData and play_Audio.
     */
    public static List<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> audiolist;
    /**
     * Comment page; reset to 1 when the episode changes or a refresh event arrives, raised by
     * load-more.
     */
    private int com_pageNum = 1;
    /**
     * Single dialog field reused by every dialog method; the button listeners dismiss whatever
     * dialog it holds at click time.
     */
    private XXDialog xxDialog;
    /**
     * Scaled cover bitmap produced on the share thread and handed to showShareDialog2.
     */
    private Bitmap img_bitmap2;
    private Boolean isfirst_play = true;
    /**
     * Limits the autoplay decision in setAudioAdapter to page responses until it is cleared; the
     * trial-exhausted early return there leaves it true.
     */
    private Boolean isfirst_loading = true;
    /**
     * Caller tag from the Intent: "NewAudioCatalog" makes leaving post NewAudioCatalogEvent(4),
     * and "SearchResult_Fra2" suppresses first-load autoplay.
     */
    private String from = "";

    /**
     * One ButterKnife click handler for all the listed ids, dispatched on view id; mMaiDianHelper
     * is shared by the branches that log an analytics record.
     */
    @OnClick({R.id.title_return, R.id.layout_tl, R.id.btn_pay, R.id.img_upload, R.id.layout_addbook, R.id.layout_bs, R.id.layout_bflist, R.id.img_catalog_last, R.id.img_catalog_next, R.id.audio_play, R.id.layout_download, R.id.img_upload2, R.id.img_catalog_addtime, R.id.img_catalog_deltime, R.id.title_share})
    public void onViewClicked(View view) {
        MaiDianHelper mMaiDianHelper;
        switch (view.getId()) {
            case R.id.title_return:
                // Tells the catalog screen this one came from (event type 4) before finishing;
                // onKeyDown does the same for the hardware back key.
                if (CommonUtils.isNotEmpty(from) && from.equals("NewAudioCatalog")) {
                    EventBus.getDefault().post(new NewAudioCatalogEvent(4));
                }
                finish();
                break;
            case R.id.layout_tl:
                // Animates the scroll view so the in-content discussion header reaches the top,
                // using its top offset inside the scroll content.
                scrollToPosition(mScrollView, 0, mTextView.getTop());
                break;
            case R.id.img_upload:
            case R.id.img_upload2:
                // Opens the comment editor for the cover episode with commentType and upload_type
                // "1"; needs a loaded list because it reads audiolist at audio_po.
                if (CommonUtils.isNotEmpty(audiolist) && audiolist.size() > 0) {
                    mMaiDianHelper = MaiDianHelper.getInstance();
                    mMaiDianHelper.Add_data(mContext,new Maidian_Info("AD_4_0014","4","发表观点","2", SPOperation.getMac(mContext),""+SPOperation.getUID(mContext),""+seriesId,""+courseId,"","","",""+System.currentTimeMillis()));
                    Intent intent = new Intent(NewAudioCatalogDetail.this, newupload_comment.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("commentType", "1");
                    bundle.putString("seriesId", "" + seriesId);
                    bundle.putString("courseId", "" + audiolist.get(audio_po).getId());
                    bundle.putString("upload_type", "1");
                    bundle.putString("name2", audiolist.get(audio_po).getCourseTitle());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.layout_addbook:
                // The first tap only shows the bookshelf explanation dialog, which sets the stored
                // flag; later taps either toast that the series is already joined or ask the
                // presenter to add it, whose answer arrives in setAddbooklistBeanResult.
                if (SPOperation.getbookState(mContext)) {
                    if (audioDetailBean.getData().getUserInterest().getJoinBookClass()==1){
                        ToastUitl.showShort("已加入");
                    }else {
                        mPresenter.add_booklist(seriesId);
                    }
                } else {
                    showbookdialog();
                }
                break;
            case R.id.layout_bflist:
                if (CommonUtils.isEmpty(audioDetailBean) || CommonUtils.isEmpty(audiolist)) {
                    return;
                }
                // img_ba is shown while the episode list dialog is up; the dismiss listener set in
                // initView hides it again.
                if (CommonUtils.isNotEmpty(img_ba)) {
                    img_ba.setVisibility(View.VISIBLE);
                }
                // Toggles the list dialog: dismiss when it is attached, otherwise show it.
                if (frg.isAdded()) {
                    frg.dismiss();
                } else {
                    frg.show(getSupportFragmentManager(), "AudioDialogFragment");
                }
                break;
            case R.id.layout_bs:
                // Speed, previous, next and skip buttons only act when the shared player exists
                // and holds a current track.
                if (CommonUtils.isEmpty(MyApp.getAudioBinder()) || CommonUtils.isEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                    return;
                }
                showbs_dialog();
                break;
            case R.id.img_catalog_last:
                if (CommonUtils.isEmpty(MyApp.getAudioBinder()) || CommonUtils.isEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                    return;
                }
                // lastAudio and nextAudio move the player itself; the cover follows when the type
                // 2 AudioEventMsg handler reads the new track, so check_lastOrNest here only
                // redraws the arrows for the current audio_po.
                MyApp.getAudioBinder().lastAudio();
                check_lastOrNest();
                break;
            case R.id.img_catalog_next:
                if (CommonUtils.isEmpty(MyApp.getAudioBinder()) || CommonUtils.isEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                    return;
                }
                MyApp.getAudioBinder().nextAudio();
                check_lastOrNest();
                break;
            case R.id.img_catalog_addtime:
                if (CommonUtils.isEmpty(MyApp.getAudioBinder()) || CommonUtils.isEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                    return;
                }
                // Skipping only applies when the player's track is the cover episode, since the
                // seek bar shows that track.
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() != courseId) {
                    return;
                }
                int i_endTime = 0;
                // Forward 15 s, clamped to the duration. Example: duration 600000 ms at progress
                // 590000 leaves 10000 ≤ 15000, so the target is 600000; at progress 100000 the
                // target is 115000.
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration() - indicator_seek_bar.getProgress() > 15000) {
                    i_endTime = indicator_seek_bar.getProgress() + 15000;
                } else {
                    i_endTime = MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration();
                }
                //转移到该位置
                MyApp.getAudioBinder().changeSeek(i_endTime);
                indicator_seek_bar.setProgress(i_endTime);
                break;
            case R.id.img_catalog_deltime:
                if (CommonUtils.isEmpty(MyApp.getAudioBinder()) || CommonUtils.isEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                    return;
                }
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() != courseId) {
                    return;
                }
                int i_startTime = 0;
                // Back 15 s, clamped at 0: progress 12000 gives 0, progress 40000 gives 25000.
                if (indicator_seek_bar.getProgress() > 15000) {
                    i_startTime = indicator_seek_bar.getProgress() - 15000;
                }
                //转移到该位置
                MyApp.getAudioBinder().changeSeek(i_startTime);
                indicator_seek_bar.setProgress(i_startTime);
                break;
            case R.id.audio_play:
                if (CommonUtils.isEmpty(audiolist)) {
                    return;
                }
                // Marks the cover episode as previewed (isShowLook 1) and makes it the current
                // course before logging and playing.
                audiolist.get(audio_po).setIsShowLook(1);
                courseId=audiolist.get(audio_po).getId();

                MaiDianHelper.getInstance().Add_data(mContext,new Maidian_Info("AD_4_0002","4",
                        "音频课程封面播放按钮","2", SPOperation.getMac(mContext),""
                        +SPOperation.getUID(mContext)
                        ,""+seriesId,""+courseId,"","","",""+ System.currentTimeMillis()));

                if (MyApp.getAudioBinder() != null && MyApp.getAudioBinder().getCurrentAudioInfo() != null) {

                    Log.e("aaaaaaaaaaaaaaaa", MyApp.getAudioBinder().getCurrentAudioInfo().getId() + ",,,," + courseId);

                    // Same track already started (position > 0): instead of restarting, the
                    // floating player's check_play box is flipped, unchecked when playStatus is 1
                    // and checked otherwise.
                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() == courseId && MyApp.getAudioBinder().getCurrentPos() > 0) {
                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus() == 1) {

                            if (MyApp.getPlayerView() != null) {
                                CheckBox checkBox = MyApp.getPlayerView().findViewById(R.id.check_play);
                                checkBox.setChecked(false);
                            }
                        } else {
                            if (MyApp.getPlayerView() != null) {
                                CheckBox checkBox = MyApp.getPlayerView().findViewById(R.id.check_play);
                                checkBox.setChecked(true);
                            }
                        }
                    } else {
                        // A different or unstarted track counts one view on the server and in the
                        // local list before playing.
                        courseId = audiolist.get(audio_po).getId();

                        //添加浏览次数
                        AddHistoryRecord.getInstance().addCount(seriesId,courseId);
                        //添加音频浏览次数(+1)
                        audiolist.get(audio_po).setCourseViewCount(audiolist.get(audio_po).getCourseViewCount()+1);

                        // From API 23, showing the floating player that play_Audio opens needs the
                        // draw-over-other-apps grant; without it getOverlayPermission is called
                        // instead of playing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.canDrawOverlays(mContext)) {
                                getOverlayPermission();
                            } else {
                                play_Audio();
                            }
                        } else {
                            play_Audio();
                        }
                    }
                } else {
                    // No player or no current track yet: same path as starting a new track.
                    courseId = audiolist.get(audio_po).getId();
                    //添加浏览次数
                    AddHistoryRecord.getInstance().addCount(seriesId,courseId);
                    //添加音频浏览次数(+1)
                    audiolist.get(audio_po).setCourseViewCount(audiolist.get(audio_po).getCourseViewCount()+1);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(mContext)) {
                            getOverlayPermission();
                        } else {
                            play_Audio();
                        }
                    } else {
                        play_Audio();
                    }
                }

                break;
            case R.id.btn_pay: // 立即购买按钮
                // Logs the buy tap to StatService (event AD_4_0022 with seriesId) and to
                // MaiDianHelper, then opens OrderPayment with seriesId; payment results come back
                // as PaySuccessEvent.
                Properties properties = new Properties();
                properties.setProperty("seriesId", seriesId+"");
                StatService.trackCustomKVEvent(mContext, "AD_4_0022", properties);

                mMaiDianHelper = MaiDianHelper.getInstance();
                mMaiDianHelper.Add_data(mContext, new Maidian_Info("AD_3_0020", "3",
                        "购买按钮", "2", SPOperation.getMac(mContext), "" + SPOperation.getUID(mContext), ""
                        + seriesId, "" + courseId, "", "", "", "" + System.currentTimeMillis()));
                Intent intent = new Intent(NewAudioCatalogDetail.this, OrderPayment.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", seriesId);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            case R.id.layout_download:
                if (CommonUtils.isEmpty(audioDetailBean)) {
                    return;
                }
                // Downloads are only offered for a bought series; isPay 0 stops here with a toast.
                if (audioDetailBean.getData().getIsPay() == 0) {
                    ToastUitl.showShort("您还没有购买");
                    return;
                }
                if (audio_po > -1 && CommonUtils.isNotEmpty(audiolist)) {
                    // Only state 0 (not downloaded) starts a download; the state comes from the
                    // last audio_isDownload call.
                    if (download_state1 == 0) {
                        // When getDir5 returns true for the series cover file name, only the
                        // episode is queued; otherwise a task for the series cover image (type 4)
                        // is queued first. The name joins seriesId, title and total count with
                        // _1_, _2_, _3_ markers.
                        if (CommonUtils.getDir5(mContext, seriesId + "_1_" + audioDetailBean.getData().getSeriesTitle() + "_2_" + audioDetailBean.getData().getTotalNum() + "_3_mp3.jpg")) {
                            start_download(audio_po);
                        } else {
                            DownloadHelper.getInstance()
                                    .addTask(audioDetailBean.getData().getSeriesListImg(), new File(CommonUtils.getDir5(mContext), seriesId + "_1_" + audioDetailBean.getData().getSeriesTitle() + "_2_" + audioDetailBean.getData().getTotalNum() + "_3_mp3.jpg"), mContext.getString(R.string.s_action_img),
                                            seriesId, 4, "", "", "", "", mContext, "", "")
                                    .submit(mContext);
                            start_download(audio_po);
                        }
                    } else if (download_state1 == 1) {
                        ToastUitl.showShort("正在下载");
                    } else if (download_state1 == 2) {
                        ToastUitl.showShort("已下载完成");
                    }
                }
                break;
            case R.id.title_share:
                // Sharing needs an episode for the title, description and image.
                if (CommonUtils.isNotEmpty(audiolist)) {
                    share2();
                }
                break;

        }
    }

    /**
     * Enables or greys out the previous and next arrows. num_total counts playable episodes,
     * excluding a trailing currentType 1 item. When updateNum equals num_total, the ends of
     * audiolist are the series ends; otherwise previous is only greyed at index 0 if page 1 is
     * loaded (left_Num 1), and next only at the last index if the last page is loaded.
     */
    public void check_lastOrNest() {
        if (CommonUtils.isEmpty(audioDetailBean) || CommonUtils.isEmpty(audiolist)) {
            return;
        }
        int num_total=0;
        if (audiolist.get(audiolist.size() - 1).getCurrentType() == 1) {
            num_total = audiolist.size() - 1;
        } else {
            num_total = audiolist.size();
        }
        if (audioDetailBean.getData().getUpdateNum()==num_total){
                if (audio_po == 0) {
                    img_catalog_last.setBackgroundResource(R.drawable.catalog_no_last);
                    img_catalog_last.setEnabled(false);
                } else {
                    img_catalog_last.setBackgroundResource(R.drawable.catalog_last);
                    img_catalog_last.setEnabled(true);
                }
                if (audio_po == (num_total - 1)) {
                    img_catalog_next.setBackgroundResource(R.drawable.catalog_no_next);
                    img_catalog_next.setEnabled(false);
                } else {
                    img_catalog_next.setBackgroundResource(R.drawable.catalog_next);
                    img_catalog_next.setEnabled(true);
                }
        }else {
            // Example: 10 of 30 episodes loaded, left_Num 1, right_Num 1 of 3 pages, audio_po 0:
            // previous is disabled and next stays enabled because more pages can still be fetched.
            if (left_Num == 1) {
                if (audio_po == 0) {
                    img_catalog_last.setBackgroundResource(R.drawable.catalog_no_last);
                    img_catalog_last.setEnabled(false);
                } else {
                    img_catalog_last.setBackgroundResource(R.drawable.catalog_last);
                    img_catalog_last.setEnabled(true);
                }
            } else {
                img_catalog_last.setBackgroundResource(R.drawable.catalog_last);
                img_catalog_last.setEnabled(true);
            }
            if (right_Num == audioDetailBean.getData().getPageResult().getTotalPages()) {
                if (audio_po == (num_total - 1)) {
                    img_catalog_next.setBackgroundResource(R.drawable.catalog_no_next);
                    img_catalog_next.setEnabled(false);
                } else {
                    img_catalog_next.setBackgroundResource(R.drawable.catalog_next);
                    img_catalog_next.setEnabled(true);
                }
            } else {
                img_catalog_next.setBackgroundResource(R.drawable.catalog_next);
                img_catalog_next.setEnabled(true);
            }
        }
    }

    /**
     * Queues up to two DownloadHelper tasks for episode po: its cover image (type 4) under getDir4
     * when an image URL exists, and the audio (type 3) under getDir3 plus seriesId. It then posts
     * DownLoadEvent(10) so the download subscriber refreshes the label.
     */
    public void start_download(int po) {
        if (CommonUtils.isNotEmpty(audiolist.get(po).getCourseAudioImg())) {

            DownloadHelper.getInstance()
                    .addTask(audiolist.get(po).getCourseAudioImg(), new File(CommonUtils.getDir4(mContext),
                                    audiolist.get(po).getId() + "_1_" + audiolist.get(po).getCourseAudioImg().substring(audiolist.get(po).getCourseAudioImg().lastIndexOf("/") + 1, audiolist.get(po).getCourseAudioImg().length())),
                            getString(R.string.s_action_img), audiolist.get(po).getId(), 4, audiolist.get(po).getCourseTitle(), "", audiolist.get(po).getCourseAudioImg(), audiolist.get(po).getCourseAudioImg(), mContext, "", "")
                    .submit(mContext);
        }

        DownloadHelper.getInstance()
                .addTask(audiolist.get(po).getCourseAudioUrl(), new File(CommonUtils.getDir3(mContext, "/" + seriesId),
                                audiolist.get(po).getId() + "_1_" + audiolist.get(po).getCourseAudioSize() + "_2_" + audiolist.get(po).getCourseTitle() + "_3_" + audiolist.get(po).getCourseTime() + ".mp3"),
                        getString(R.string.s_action_audio), audiolist.get(po).getId(), 3, audiolist.get(po).getCourseTitle(), "", audiolist.get(po).getCourseAudioImg(), audiolist.get(po).getCourseAudioImg(), mContext, audiolist.get(po).getCourseTime(), audiolist.get(po).getCourseAudioSize())
                .submit(mContext);
        EventBus.getDefault().post(new DownLoadEvent(10));
    }

    //对话框
    public void showbookdialog() {
        // The seen flag is stored before showing, so later taps on the bookshelf button go
        // straight to the presenter instead of this dialog.
        SPOperation.setbookState(mContext,true);
        // Reuses the no-network layout: hides its first button row, shows the second, and fills in
        // the bookshelf title, text and a single close button.
        xxDialog = new XXDialog(mContext, R.layout.nonetwork_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                LinearLayout layout1 = holder.getConvertView().findViewById(R.id.lay_bottom1);
                layout1.setVisibility(View.GONE);
                LinearLayout layout2 = holder.getConvertView().findViewById(R.id.lay_bottom2);
                layout2.setVisibility(View.VISIBLE);
                TextView tv_top = holder.getConvertView().findViewById(R.id.tv_top);
                tv_top.setText("加入书架");
                TextView tv_text = holder.getConvertView().findViewById(R.id.tv_text);
                tv_text.setText("加入书架后，请在已购查看或学习");
                TextView cance2 = holder.getConvertView().findViewById(R.id.img_continue2);
                cance2.setText("我知道了");
                cance2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });

            }
        };
        // 80 dp narrower than the screen and wrapping its height; touching outside and cancel are
        // both turned off, so the button is the only way out.
        int width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 80);
        xxDialog.backgroundLight(0.4).fromBottomToMiddle().setCanceledOnTouchOutside(false).setCancelAble(false)
                .setWidthAndHeight(width, ViewGroup.LayoutParams.WRAP_CONTENT).showDialog();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus (registered in initView) and resets the static indices;
        // audiolist, audioDetailBean and showlookNum keep their values.
        EventBus.getDefault().unregister(this);
        audio_po = -1;
        play_po = -1;
        super.onDestroy();
    }

    /**
     * Order matters here: UI state is set and EventBus registered first, then the Intent extras
     * are read, and only then can frg receive seriesId and courseId and the first requests go out.
     */
    @Override
    public void initView() {

        SystemBarHelper.immersiveStatusBar(this, 0);
        // A fresh list per screen instance; setAudioAdapter later fills this same object.
        audiolist = new ArrayList<>();
        img_share.setVisibility(View.VISIBLE);
        img_share.setImageResource(R.drawable.icon_my_qrcode);
        mScrollView.setScrollViewListener(this);

        mRefreshLayout.setEnableRefresh(false);
        indicator_seek_bar.interceptAction(true);
        // Registered here and unregistered in onDestroy; every @Subscribe method below runs on the
        // main thread.
        EventBus.getDefault().register(this);

        if (dbHolder2 == null) {
            dbHolder2 = new DbHolder2(mContext);
        }
        sort = SPOperation.getSort(mContext);
        if (!CommonUtils.isEmpty(MyApp.getAudioBinder()) && !CommonUtils.isEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
            // Maps player speed to a label by ranges: below 1.1 normal, between 1.1 and 1.3 for
            // 1.25x, between 1.3 and 1.6 for 1.5x. The same mapping is used by event 3, the speed
            // dialog and the speed subscriber; a speed of exactly 1.1 or 1.3 matches no branch and
            // leaves the label as it was.
            if (MyApp.getAudioBinder().getSpeed() < 1.1F) {
                tv_bs.setText("倍速");
            } else if (MyApp.getAudioBinder().getSpeed() > 1.1F && MyApp.getAudioBinder().getSpeed() < 1.3F) {
                tv_bs.setText("1.25倍速");
            } else if (MyApp.getAudioBinder().getSpeed() > 1.3F && MyApp.getAudioBinder().getSpeed() < 1.6F) {
                tv_bs.setText("1.5倍速");
            }
        } else {
            tv_bs.setText("倍速");
        }
        indicator_seek_bar.setTime("00:00/00:00");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // seriesId also triggers the share info request; without the extra it stays 0.
            if (bundle.containsKey("seriesId")) {
                seriesId = bundle.getInt("seriesId");
                mPresenter.getShareInfo2(seriesId,1);
            }
            if (bundle.containsKey("courseId")) {
                courseId = bundle.getInt("courseId");
            }
            if (bundle.containsKey("from")) {
                from = bundle.getString("from");
            }
        }
        frg = new AudioDialogFragment2();
        Bundle bu = new Bundle();
        bu.putInt("seriesId", seriesId);
        bu.putInt("courseId", courseId);
        frg.setArguments(bu);
        // Hides the img_ba overlay shown by the list button once the dialog closes by any route.
        frg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (CommonUtils.isNotEmpty(img_ba)) {
                    img_ba.setVisibility(View.GONE);
                }
            }
        });
        // History is fetched first; setHistoryData2 uses its page number to request the catalog
        // page. Comments are requested at the same time for the incoming courseId, 0 when none was
        // passed.
        mPresenter.getHistory2(seriesId, courseId, sort);//获取历史记录
        mPresenter.get_comment("" + seriesId, "" + courseId, com_pageNum);

        initlistener();
    }

    public void initlistener() {
        //记录笔记
        li_edit_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current seriesId and courseId with type 1 to EditNotesActivity.
                Intent intent = new Intent(mContext, EditNotesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesid",seriesId);
                bundle.putInt("courseid",courseId);
                bundle.putInt("type",1);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        tv_webmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUitl.showShort("付费后才可查看全部文稿");
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Nothing happens until the first comment page has arrived. Past the last page the
                // spinner is stopped here; otherwise finish_refresh stops it when the presenter
                // answers.
                if (CommonUtils.isNotEmpty(commentListBean)) {
                    com_pageNum++;
                    if (com_pageNum > commentListBean.getData().getTotalPages()) {
                        ToastUitl.showShort("没有更多评论了");
                        mRefreshLayout.finishLoadMore();
                    } else {
                        mPresenter.get_comment("" + seriesId, "" + courseId, com_pageNum);
                    }
                }
            }
        });

        onIndicatorSeekBarChangeListener = new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
            }

            @Override
            public void onProgressChanged() {
                // Only updates the time label, and only while the player's track is the cover
                // episode; dragging alone never seeks.
                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())
                        && CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())
                        && MyApp.getAudioBinder().getCurrentAudioInfo().getId() == courseId) {
                    indicator_seek_bar.setTime(TimeUtils.parseTimeToString(indicator_seek_bar.getProgress()) + "/" + TimeUtils.parseTimeToString(MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Holds off AudioEventMsg type 0 from overwriting the bar while the thumb is held.
                is_dragSeekbar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // The seek is applied on release. On an unpaid series without free interest a
                // target past the trial point is pulled back to it and the trial-end sound plays;
                // otherwise the new position is saved to history and progress and then sought.
                is_dragSeekbar = false;

                MaiDianHelper mMaiDianHelper= MaiDianHelper.getInstance();
                mMaiDianHelper.Add_data(mContext,new Maidian_Info("HP_3_0041","3","播放进度","2", SPOperation.getMac(mContext),""
                        +SPOperation.getUID(mContext)
                        ,""+seriesId,""+courseId,"","","",""+ System.currentTimeMillis()));

                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())
                        && CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())
                        && MyApp.getAudioBinder().getCurrentAudioInfo().getId() == courseId) {


                    if (CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo()) && CommonUtils.isNotEmpty(audioDetailBean)){

                        // showLookTime is a percentage of the track. Example: duration 300000 ms
                        // at 20 gives 60000 ms, so releasing at 90000 seeks back to 60000.
                        int showLookTime=MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration() * audioDetailBean.getData().getShowLookTime() / 100;//试听时间

                        if (audioDetailBean.getData().getIsPay() != 1 && indicator_seek_bar.getProgress()>showLookTime && audioDetailBean.getData().getIsObtainFreeInterest() != 1)
                        {
                            MyApp.getAudioBinder().changeSeek(showLookTime);
                            indicator_seek_bar.setProgress(showLookTime);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUitl.showShort("试听结束购买后可畅听");
                                    MediaPlayer.create(mContext, R.raw.free_finish).start();
                                }
                            });

                        }else {
                            // addHistory and addjindu2 record the new position for this series and
                            // course before the player seeks there.
                            AddHistoryRecord.getInstance().addHistory(seriesId, courseId, indicator_seek_bar.getProgress(), false, 0, 0);
                            AddHistoryRecord.getInstance().addjindu2(seriesId, courseId, indicator_seek_bar.getProgress(), 2, 0,0);
                            MyApp.getAudioBinder().changeSeek(indicator_seek_bar.getProgress());
                        }


                    }else {
                        AddHistoryRecord.getInstance().addHistory(seriesId, courseId, indicator_seek_bar.getProgress(), false, 0, 0);
                        AddHistoryRecord.getInstance().addjindu2(seriesId, courseId, indicator_seek_bar.getProgress(), 2, 0,0);
                        MyApp.getAudioBinder().changeSeek(indicator_seek_bar.getProgress());
                    }

                }

            }
        };
        indicator_seek_bar.setOnSeekBarChangeListener(onIndicatorSeekBarChangeListener);
    }


    /**
     * True between onStartTrackingTouch and onStopTrackingTouch.
     */
    private Boolean is_dragSeekbar = false;
    private IndicatorSeekBar.OnIndicatorSeekBarChangeListener onIndicatorSeekBarChangeListener = null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioEventMsg msg) {
        switch (msg.getType()) {
            case 1:
                // Only for the cover track: play icon and label, play_po cleared, floating
                // checkbox unchecked and the list dialog told to refresh.
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() == courseId) {
                    audio_play.setBackgroundResource(R.drawable.icon_home_item_play);
                    ((TextView) findViewById(R.id.tv_audio_play)).setText("播放");
                    play_po = -1;
                    if (MyApp.getPlayerView() != null) {
                        CheckBox checkBox = MyApp.getPlayerView().findViewById(R.id.check_play);
                        checkBox.setChecked(false);
                    }
                    refresh_dialog();
                }
                break;
            case 0:
                // Progress tick; ignored unless the track belongs to this series, has started and
                // page data exists, and only acted on for the cover track while playing.
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriesId
                        && MyApp.getAudioBinder() != null && MyApp.getAudioBinder().getCurrentPos() > 0
                        && audioDetailBean != null && !audiolist.isEmpty()) {
                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() == courseId && MyApp.getAudioBinder().isPlaying()) {

                        // Trial cutoff in ms: duration × showLookTime / 100; e.g. 240000 ms at 25
                        // gives 60000. Past it on an unpaid series without free interest, the
                        // player is pulled back to the cutoff, the sound plays and the floating
                        // checkbox is unchecked.
                        int audioDuration_Percent=MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration()*audioDetailBean.getData().getShowLookTime()/100;

                        if (audioDetailBean.getData().getIsPay() != 1 && MyApp.getAudioBinder().getCurrentPos()>audioDuration_Percent && audioDetailBean.getData().getIsObtainFreeInterest() != 1)
                        {

                            ToastUitl.showShort("试听结束购买后可畅听");
                            MediaPlayer.create(mContext, R.raw.free_finish).start();

                            MyApp.getAudioBinder().changeSeek(audioDuration_Percent);

                            if (!is_dragSeekbar) {
                                indicator_seek_bar.setMax(MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration());
                                indicator_seek_bar.setProgress(audioDuration_Percent);
                                // Buffer percent converted to ms; the long cast keeps percent ×
                                // duration from overflowing int, e.g. 100 × 30,000,000 ms is
                                // 3,000,000,000, beyond int range, and the division brings it back
                                // to 30,000,000.
                                indicator_seek_bar.setSecondaryProgress((int) ((long) MyApp.getAudioBinder().getBufferProgress() * MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration() / 100));
                                indicator_seek_bar.setTime(TimeUtils.parseTimeToString(audioDuration_Percent) + "/" + TimeUtils.parseTimeToString(MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration()));

                            }

                            if (MyApp.getPlayerView() != null) {
                                CheckBox checkBox = MyApp.getPlayerView().findViewById(R.id.check_play);
                                checkBox.setChecked(false);
                            }

                        } else {
                            if (!is_dragSeekbar) {
                                indicator_seek_bar.setMax(MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration());
                                indicator_seek_bar.setProgress(MyApp.getAudioBinder().getCurrentPos());
                                indicator_seek_bar.setSecondaryProgress((int) ((long) MyApp.getAudioBinder().getBufferProgress() * MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration() / 100));
                                indicator_seek_bar.setTime(TimeUtils.parseTimeToString(MyApp.getAudioBinder().getCurrentPos()) + "/" + TimeUtils.parseTimeToString(MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration()));

                            }
                        }

                        if (MyApp.getAudioBinder().isPlaying()) {
                            audio_play.setBackgroundResource(R.drawable.icon_home_item_pause);
                            ((TextView) findViewById(R.id.tv_audio_play)).setText("暂停");
                        }

                    }
                }
                break;
            case 3:
                // The cover track started: pause look, audio_po re-resolved from courseId, play_po
                // set, list dialog refreshed and speed label re-read from the player.
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() == courseId) {
                    audio_play.setBackgroundResource(R.drawable.icon_home_item_pause);
                    ((TextView) findViewById(R.id.tv_audio_play)).setText("暂停");
                    courseId = MyApp.getAudioBinder().getCurrentAudioInfo().getId();
                    check_position();
                    play_po = audio_po;
                    refresh_dialog();

                    if (!CommonUtils.isEmpty(MyApp.getAudioBinder()) && !CommonUtils.isEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                        if (MyApp.getAudioBinder().getSpeed() < 1.1F) {
                            tv_bs.setText("倍速");
                        } else if (MyApp.getAudioBinder().getSpeed() > 1.1F && MyApp.getAudioBinder().getSpeed() < 1.3F) {
                            tv_bs.setText("1.25倍速");
                        } else if (MyApp.getAudioBinder().getSpeed() > 1.3F && MyApp.getAudioBinder().getSpeed() < 1.6F) {
                            tv_bs.setText("1.5倍速");
                        }
                    } else {
                        tv_bs.setText("倍速");
                    }

                }
                break;
            case 2:
                // The player moved to another track of this series (next, previous or advance):
                // courseId comes from the player, audio_po is re-resolved, the seek bar restarts
                // at 0, a view is counted and comments restart from page 1.
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriesId) {
                    indicator_seek_bar.setProgress(0);
                    courseId = MyApp.getAudioBinder().getCurrentAudioInfo().getId();
                    check_position();
                    play_po = audio_po;
                    //添加浏览次数
                    AddHistoryRecord.getInstance().addCount(seriesId,courseId);
                    //添加音频浏览次数(+1)
                    audiolist.get(audio_po).setCourseViewCount(audiolist.get(audio_po).getCourseViewCount()+1);
                    // check_position already drew the cover; drawing again shows the view count
                    // just incremented.
                    setdata();
                    com_pageNum = 1;
                    mPresenter.get_comment("" + seriesId, "" + courseId, com_pageNum);
                    if (audio_isDownload() == 0) {
                        tv_download.setText("下载");
                        img_download.setImageResource(R.drawable.icon_audio_download);
                    } else if (audio_isDownload() == 1) {
                        tv_download.setText("下载中");
                        img_download.setImageResource(R.drawable.icon_audio_download);
                    } else if (audio_isDownload() == 2) {
                        tv_download.setText("已下载");
                        img_download.setImageResource(R.drawable.catelog_havedownload);
                    }
                    check_lastOrNest();
                }
                break;
            case 5:
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriesId) {
                    // Only when the playing track's page is the highest loaded one and more pages
                    // exist is the next page requested; true as ispalyAudio makes setAudioAdapter
                    // hand the grown list back to the player while this screen is on top.
                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getPageNum() == right_Num) {
                        pageNum = right_Num;
                    } else {
                        return;
                    }

                    if (pageNum == totalPages) {
                        return;
                    } else {
                        pageNum++;
                        right_Num = pageNum;
                        mPresenter.get_audiodetail(true, seriesId, courseId, pageNum, "right", sort);
                    }
                }

                break;
            case 6:
                // Mirror of type 5 for the lowest loaded page, with page 1 as the lower bound.
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriesId) {

                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getPageNum() == left_Num) {
                        pageNum = left_Num;
                    } else {
                        return;
                    }

                    if (pageNum == 1) {
                        return;
                    } else {
                        pageNum--;
                        left_Num = pageNum;
                        mPresenter.get_audiodetail(true, seriesId, courseId, pageNum, "left", sort);
                    }
                }

                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(CommentRefreshEventBus commentRefreshEventBus) {
        // When the event asks for a refresh, comments reload from page 1 for the current course.
        if (CommonUtils.isNotEmpty(commentRefreshEventBus)) {
            if (commentRefreshEventBus.getRefresh()) {
                com_pageNum = 1;
                mPresenter.get_comment("" + seriesId, "" + courseId, com_pageNum);
            }
        }
    }

    //下载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(DownLoadEvent downLoadEvent) {
        // Refreshes the download label after download activity; once it shows the downloaded text
        // it is no longer changed here. Each comparison calls audio_isDownload again, which
        // rescans the DB and the folder.
        if (audio_po > -1 && !tv_download.getText().equals("已下载")) {
            if (audio_isDownload() == 0) {
                if (!tv_download.getText().equals("下载")) {
                    tv_download.setText("下载");
                }
            } else if (audio_isDownload() == 1) {
                if (!tv_download.getText().equals("下载中")) {
                    tv_download.setText("下载中");
                }
            } else if (audio_isDownload() == 2) {
                if (!tv_download.getText().equals("已下载")) {
                    tv_download.setText("已下载");
                    img_download.setImageResource(R.drawable.catelog_havedownload);
                }
            }
        }
    }

    /**
     * Animates scrollX and scrollY together over 300 ms with property animators on the given view;
     * both attached listeners have empty callbacks.
     */
    public void scrollToPosition(View view, int x, int y) {
        ObjectAnimator animatorX = ObjectAnimator.ofInt(view, "scrollX", x);
        ObjectAnimator animatorY = ObjectAnimator.ofInt(view, "scrollY", y);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300); // 设置动画持续时间（毫秒）
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

    }

    //权限开启
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(quanxian_bus quanxian_bus) {
        // Shows the purchase prompt when the event's flag is set.
        if (quanxian_bus.getShow()) {
            show_quanyidialog();
        }
    }

    public void show_quanyidialog() {
        // freeLearnNum 0 means the series has no free episodes, so the plain buy prompt is used;
        // otherwise the prompt states how many free episodes there were and that they are used up.
        // Both buy buttons log AD_4_0022 and open OrderPayment.
        if (audioDetailBean.getData().getFreeLearnNum()==0){
            show_quanyidialog2();
        }else {
            xxDialog = new XXDialog(mContext, R.layout.quanyidia_layout) {
                @Override
                public void convert(DialogViewHolder holder) {
                    TextView cance = holder.getConvertView().findViewById(R.id.img_cancle);
                    TextView payview = holder.getConvertView().findViewById(R.id.img_pay);
                    TextView title_text1 = holder.getConvertView().findViewById(R.id.tv_text1);
                    TextView title_text2 = holder.getConvertView().findViewById(R.id.tv_text2);
                    title_text1.setText("本课可以免费试学" + audioDetailBean.getData().getFreeLearnNum() + "集课程");
                    title_text2.setText(audioDetailBean.getData().getFreeLearnNum()+ "集课程已学完~");
                    payview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Properties properties = new Properties();
                            properties.setProperty("seriesId", seriesId+"");
                            StatService.trackCustomKVEvent(mContext, "AD_4_0022", properties);
                            Intent intent = new Intent(NewAudioCatalogDetail.this, OrderPayment.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", seriesId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            xxDialog.dismiss();
                        }
                    });
                    cance.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            xxDialog.dismiss();
                        }
                    });
                }
            };
            int width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 80);
            // 80 dp narrower than the screen and 200 dp tall.
            xxDialog.backgroundLight(0.4).fromBottomToMiddle().setWidthAndHeight(width, DisplayUtils.dp2px(mContext, 200)).showDialog();
        }

    }

    public void show_quanyidialog2() {
        xxDialog = new XXDialog(mContext, R.layout.quanyidia_layout2) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView cance = holder.getConvertView().findViewById(R.id.img_cancle);
                TextView payview = holder.getConvertView().findViewById(R.id.img_pay);
                TextView title_text1 = holder.getConvertView().findViewById(R.id.tv_text1);
                title_text1.setText("该课程购买后即可完整学习");
                payview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Properties properties = new Properties();
                        properties.setProperty("seriesId", seriesId+"");
                        StatService.trackCustomKVEvent(mContext, "AD_4_0022", properties);
                        Intent intent = new Intent(mContext, OrderPayment.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", seriesId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        xxDialog.dismiss();
                    }
                });
                cance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });
            }
        };
        int width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 80);
        // Same size as the other purchase prompt: 80 dp narrower than the screen, 200 dp tall.
        xxDialog.backgroundLight(0.4).fromBottomToMiddle().setWidthAndHeight(width, DisplayUtils.dp2px(mContext, 200)).showDialog();
    }

    /**
     * Needs shareInfo2, requested in initView. Loads the episode image with Glide on a new thread
     * and blocks on get(); the listener scales it to 100×100 or falls back to the launcher icon,
     * then opens the share dialog on the UI thread.
     */
    public void share2() {
        if (shareInfo2==null){
            ToastUitl.showShort("分享失败");
            return;
        }
        Thread newThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FutureTarget<Bitmap> bitmapFutureTarget = Glide.with(mContext).asBitmap().load(audiolist.get(audio_po).getCourseAudioImg())
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // Returning false lets Glide fail the future, so get() throws
                                    // ExecutionException and the catch shows the share-failed
                                    // toast.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource != null) {
                                        img_bitmap2 = BitmapUtils.getBitmapByBitmap(resource,100,100);
                                    } else {
                                        Resources res = getResources();
                                        img_bitmap2 = BitmapFactory.decodeResource(res, R.drawable.ic_launcher);
                                    }
                                    if (img_bitmap2 == null) {
                                        ToastUitl.showShort("分享失败");
                                        return false;
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // userType 2 puts the user's own uid in the promoter
                                            // slot of the link; any other type uses the promoter
                                            // id from shareInfo2.
                                            if (shareInfo2.getData().getUserType() == 2) {
                                                showShareDialog2(audiolist.get(audio_po).getCourseTitle(), audiolist.get(audio_po).getCourseDetail(), "https://app.example/m/nmd?sid=" + seriesId + "&pid=" + SPOperation.getUID(mContext) + "&pmid=" + SPOperation.getUID(mContext) + "&st=3&cid=" + courseId + "&ap=12", img_bitmap2);
                                            } else {
                                                showShareDialog2(audiolist.get(audio_po).getCourseTitle(), audiolist.get(audio_po).getCourseDetail(), "https://app.example/m/nmd?sid=" + seriesId + "&pid=" + SPOperation.getUID(mContext) + "&pmid=" + shareInfo2.getData().getPromoterId() + "&st=3&cid=" + courseId + "&ap=12", img_bitmap2);
                                            }
                                        }
                                    });
                                    // Returning false lets the future complete normally so get()
                                    // returns and the thread ends.
                                    return false;
                                }
                            }).submit();
                    bitmapFutureTarget.get();

                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUitl.showShort("分享失败");
                        }
                    });
                }
            }
        });
        newThread.start();
    }

    @Override
    public void setAudioAdapter(Boolean ispalyAudio, NewAudioDetailBean audioDetailBean, List<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> audiolist) {
        this.audioDetailBean = audioDetailBean;
        // The bookshelf button appears for a bought series with a price above 0, or for a member
        // (memberPay 1); joinBookClass 1 picks the joined label. setobtainInterestBySeriesIdBean
        // applies the same rules after payment.
        if (CommonUtils.isNotEmpty(audioDetailBean.getData().getUserInterest())) {
            //会员
            if (audioDetailBean.getData().getIsPay() == 1 && audioDetailBean.getData().getSeriesPrice() > 0) {
                if (audioDetailBean.getData().getUserInterest().getJoinBookClass() == 1) {
                    img_addbook.setBackgroundResource(R.drawable.member_addbook2);
                    tv_addbook.setText("已加入");
                } else {
                    img_addbook.setBackgroundResource(R.drawable.member_addbook2);
                    tv_addbook.setText("加入书架");
                }
                layout_addbook.setVisibility(View.VISIBLE);
            } else if (audioDetailBean.getData().getUserInterest().getMemberPay() == 1) {
                if (audioDetailBean.getData().getUserInterest().getJoinBookClass() == 1) {
                    img_addbook.setBackgroundResource(R.drawable.member_addbook2);
                    tv_addbook.setText("已加入");
                } else {
                    img_addbook.setBackgroundResource(R.drawable.member_addbook2);
                    tv_addbook.setText("加入书架");
                }
                layout_addbook.setVisibility(View.VISIBLE);
            } else {
                layout_addbook.setVisibility(View.GONE);
            }
        }

        setwebview();

        // Filled in place instead of reassigned, so the static audiolist keeps the same list
        // object.
        this.audiolist.clear();
        this.audiolist.addAll(audiolist);

        // The coupon dialog is offered only when the series is not bought and the response carries
        // a coupon.
        if (audioDetailBean.getData().getIsPay() == 0 && CommonUtils.isNotEmpty(audioDetailBean.getData().getCoupon())) {
            showCouponDialog(seriesId, audioDetailBean.getData().getCoupon().getCouponId(), audioDetailBean.getData().getCoupon().getCouponName(),
                    audioDetailBean.getData().getCoupon().getCouponType(), audioDetailBean.getData().getCoupon().getDiscountType(),
                    audioDetailBean.getData().getCoupon().getDiscountAmount(), audioDetailBean.getData().getCoupon().getExpireTime(),
                    audioDetailBean.getData().getCoupon().getShowState());
        }

         totalPages = audioDetailBean.getData().getPageResult().getTotalPages();
        // Pay bar is visible only when the series is not bought and no free interest has been
        // obtained.
        if (audioDetailBean.getData().getIsPay() == 0) {
            if (CommonUtils.isNotEmpty(audioDetailBean.getData().getIsObtainFreeInterest()) && audioDetailBean.getData().getIsObtainFreeInterest() == 1) {
                layout_pay.setVisibility(View.GONE);
            } else {
                layout_pay.setVisibility(View.VISIBLE);
            }

        } else {
            layout_pay.setVisibility(View.GONE);
        }

        showlookNum = audioDetailBean.getData().getFreeLearnNum() - audioDetailBean.getData().getAlreadyLearnNum();

        MaiDianHelper mMaiDianHelper= MaiDianHelper.getInstance();
        mMaiDianHelper.Add_data(mContext,new Maidian_Info("AD_3_0001","3","音频课程详情","2", SPOperation.getMac(mContext),""
                +SPOperation.getUID(mContext)
                ,""+seriesId,"",""+ audioDetailBean.getData().getIsPay(),"","",""+ System.currentTimeMillis()));

        tv_title.setText(audioDetailBean.getData().getSeriesTitle());
        refresh_dialog();
        check_position();
        check_lastOrNest();
        // Autoplay runs only while isfirst_loading is set and the player isn't already playing the
        // cover track. A non-free, unpreviewed episode on an unpaid series without free interest
        // either stops here with the trial-end toast and sound when no free episodes remain, or
        // uses one up; the early return also skips setAudioData.
        if (isfirst_loading) {
            if (!CommonUtils.isNotEmpty(MyApp.getAudioBinder())
                    || (!MyApp.getAudioBinder().isPlaying() || MyApp.getAudioBinder().getCurrentAudioInfo().getId() != courseId)) {
                if (audiolist.get(audio_po).getIsShowLook() != 1 && audiolist.get(audio_po).getGratis() != 1) {
                    if (audioDetailBean.getData().getIsPay() == 0 && showlookNum < 1&&(!CommonUtils.isNotEmpty(audioDetailBean.getData().getIsObtainFreeInterest()) || audioDetailBean.getData().getIsObtainFreeInterest()!=1)) {
                        ToastUitl.showShort("试听结束购买后可畅听");
                        MediaPlayer.create(mContext, R.raw.free_finish).start();
                        return;
                    } else if (audioDetailBean.getData().getIsPay() == 0 && showlookNum > 0 &&(!CommonUtils.isNotEmpty(audioDetailBean.getData().getIsObtainFreeInterest()) || audioDetailBean.getData().getIsObtainFreeInterest()!=1)) {
                        showlookNum--;
                    }
                }

                // Opening from SearchResult_Fra2 shows the page without starting playback.
                if (!CommonUtils.isNotEmpty(from) || !from.equals("SearchResult_Fra2")) {
                    play_Audio();
                }
            }
            isfirst_loading = false;
        }

        // ispalyAudio true pushes the new playlist to the player, but only while MyActivityManager
        // reports this screen as current.
        if (ispalyAudio && MyActivityManager.getInstance().getCurrentActivity().equals("NewAudioCatalogDetail")) {
            Log.e("sssssssssss", "给播放器重置数据NewAudioCatalogDetail");
            setAudioData();
        }


    }

    /**
     * Builds one AudioInfoBean per playable episode and copies the player's playStatus and
     * duration into the entry for the track it holds now. The list is handed over only when that
     * track belongs to this series and MyApp.getOtype() is 100, with audio_po as the start index.
     */
    public void setAudioData() {
        List<AudioInfoBean> audiolist1 = new ArrayList<>();
        int num = 0;
        int num_total = 0;
        if (audiolist.get(audiolist.size() - 1).getCurrentType() == 1) {
            num = 1;
        }
        num_total = audiolist.size() - num;
        for (int i = 0; i < num_total; i++) {
            AudioInfoBean audioInfoBean = new AudioInfoBean();
            audioInfoBean.setAudioUrl(audiolist.get(i).getCourseAudioUrl());
            audioInfoBean.setSeriesId(seriesId);
            audioInfoBean.setId(audiolist.get(i).getId());
            audioInfoBean.setPlayBigImg(audiolist.get(i).getCourseAudioImg());
            audioInfoBean.setPlaySmallImg(audiolist.get(i).getCourseAudioImg());
            audioInfoBean.setAudioName(audiolist.get(i).getCourseTitle());
            audioInfoBean.setShowLookTime(audioDetailBean.getData().getShowLookTime());
            audioInfoBean.setShowLookNum(showlookNum);
            audioInfoBean.setGratis(audiolist.get(i).getGratis());
            audioInfoBean.setPageNum(pageNum);
            audioInfoBean.setTotalPages(totalPages);
            audioInfoBean.setTotalCount(audioDetailBean.getData().getPageResult().getTotalCount());
            audioInfoBean.setIsPay(audioDetailBean.getData().getIsPay());
            audioInfoBean.setShowlook(audiolist.get(i).getIsShowLook());
            audioInfoBean.setIsObtainFreeInterest(audioDetailBean.getData().getIsObtainFreeInterest());
            if (CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo()) && MyApp.getAudioBinder().getCurrentAudioInfo().getId() == audiolist.get(i).getId()) {
                audioInfoBean.setPlayStatus(MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus());
                audioInfoBean.setAudioDuration(MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration());
            }
            audiolist1.add(audioInfoBean);
        }

        if (CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo()) && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriesId) {
            if (MyApp.getOtype() == 100) {
                MyApp.getAudioBinder().setAudioResource(audiolist1, true, audio_po, 100);
            }
        }
    }

    /**
     * Resolves audio_po from courseId; the last matching index wins, and an unknown id (0 when
     * none was passed) falls back to 0. play_po is set only while the player is playing a track of
     * this series, and the cover is always redrawn through setdata.
     */
    public void check_position() {
        audio_po = -1;
        play_po = -1;
        for (int i = 0; i < audiolist.size(); i++) {
            if (audiolist.get(i).getId() == courseId) {
                audio_po = i;
            }
        }
        if (audio_po == -1) {
            audio_po = 0;
        }

        if (CommonUtils.isNotEmpty(MyApp.getAudioBinder()) && MyApp.getAudioBinder().isPlaying() && CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo()) && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriesId) {
            play_po = audio_po;
        }
        setdata();
    }

    /**
     * 更新音频封面信息（选择课程章节后更新）
     */
    public void setdata() {
        // Needs a loaded list and a resolved index.
        if (CommonUtils.isEmpty(audiolist)) {
            return;
        }
        if (audio_po < 0) {
            return;
        }
        Log.e("ssssssssssssssss", "aaaaaaaaaaaaaaa");
        tv_audioName.setText(audiolist.get(audio_po).getCourseTitle());
        tv_audiotitle.setText(audiolist.get(audio_po).getCourseDetail());
        tv_listenerNum.setText(audiolist.get(audio_po).getCourseViewCount() + "次");
        GlideUtils.load_roundCorner(mContext, audiolist.get(audio_po).getCourseListImg(), audio_img, 2);

        //课程文稿--课程图文
        if (audioDetailBean.getData().getIsPay() == 1) {
            li_edit_notes.setVisibility(View.VISIBLE);
            if (audiolist.get(audio_po).getCourseContent().equals("暂时文稿")) {
                loadUrl4(mContext, webview, "http://app.example/AppDetail/html/manuscript.html?audioId=225", 1,seriesId,audiolist.get(audio_po).getId());
            } else {
                loadUrl4(mContext, webview, audiolist.get(audio_po).getCourseContent(), 1,seriesId,audiolist.get(audio_po).getId());
            }

        } else {
            li_edit_notes.setVisibility(View.GONE);
            if (audiolist.get(audio_po).getCourseContent().equals("暂时文稿")) {
                loadUrl5(mContext, webview, "http://app.example/AppDetail/html/manuscript.html?audioId=225");
            } else {
                loadUrl5(mContext, webview, audiolist.get(audio_po).getCourseContent());
            }
        }

        // Download label and icon follow audio_isDownload: 0 download, 1 in progress, 2
        // downloaded.
        if (audio_isDownload() == 0) {
            tv_download.setText("下载");
            img_download.setImageResource(R.drawable.icon_audio_download);
        } else if (audio_isDownload() == 1) {
            tv_download.setText("下载中");
            img_download.setImageResource(R.drawable.icon_audio_download);
        } else if (audio_isDownload() == 2) {
            tv_download.setText("已下载");
            img_download.setImageResource(R.drawable.catelog_havedownload);
        }
    }

    /**
     * Hides any floating player, rebuilds the playlist as setAudioData does but without the
     * current track's status, and opens the floating player at audio_po through showFloat with
     * 100, the value setAudioData compares getOtype against.
     */
    public void play_Audio() {
        hideFload();

        List<AudioInfoBean> audiolist1 = new ArrayList<>();
        int num = 0;
        int num_total = 0;
        if (audiolist.get(audiolist.size() - 1).getCurrentType() == 1) {
            num = 1;
        }
        num_total = audiolist.size() - num;
        for (int i = 0; i < num_total; i++) {
            AudioInfoBean audioInfoBean = new AudioInfoBean();
            audioInfoBean.setAudioUrl(audiolist.get(i).getCourseAudioUrl());
            audioInfoBean.setSeriesId(seriesId);
            audioInfoBean.setId(audiolist.get(i).getId());
            audioInfoBean.setPlayBigImg(audiolist.get(i).getCourseAudioImg());
            audioInfoBean.setPlaySmallImg(audiolist.get(i).getCourseAudioImg());
            audioInfoBean.setAudioName(audiolist.get(i).getCourseTitle());
            audioInfoBean.setPageNum(pageNum);
            audioInfoBean.setTotalPages(totalPages);
            audioInfoBean.setTotalCount(audioDetailBean.getData().getPageResult().getTotalCount());
            audioInfoBean.setIsPay(audioDetailBean.getData().getIsPay());
            audioInfoBean.setShowLookTime(audioDetailBean.getData().getShowLookTime());
            audioInfoBean.setShowLookNum(showlookNum);
            audioInfoBean.setGratis(audiolist.get(i).getGratis());
            audioInfoBean.setShowlook(audiolist.get(i).getIsShowLook());
            audioInfoBean.setIsObtainFreeInterest(audioDetailBean.getData().getIsObtainFreeInterest());
            audiolist1.add(audioInfoBean);
        }

        // Every branch passes the same arguments to showFloat; isfirst_play is only cleared after
        // the first call.
        if(isfirst_play){
            if (audioDetailBean.getData().getShowLookTime() == 100) {
                if (audioDetailBean.getData().getIsObtainFreeInterest() != 1 && audioDetailBean.getData().getIsPay() != 1) {
                    showFloat(true, audiolist1, true, audio_po, 100);
                } else {
                    showFloat(true, audiolist1, true, audio_po, 100);
                }
            } else {
                showFloat(true, audiolist1, true, audio_po, 100);
            }
            isfirst_play=false;
        }else {
            showFloat(true, audiolist1, true, audio_po, 100);
        }

    }

    @Override
    public void setShareInfo2(ShareInfoBean2 shareInfo2) {
        this.shareInfo2 = shareInfo2;
    }

    @Override
    public void setHistoryData2(HistoryBreak2 msg) {
        // Only a "200" code with data continues. The saved page becomes the starting page and both
        // window edges, and that page is requested with ispalyAudio false, which leads to
        // setAudioAdapter.
        if (msg.getCode().equals("200")) {
            if (CommonUtils.isEmpty(msg.getData())) {
                return;
            }
            pageNum = msg.getData().getPageNum();
            right_Num = pageNum;
            left_Num = pageNum;
            if (CommonUtils.isNotEmpty(seriesId) && CommonUtils.isNotEmpty(pageNum)) {
                mPresenter.get_audiodetail(false, seriesId, courseId, pageNum, "right", sort);
            }

        }
    }

    @Override
    public void finish_refresh(Boolean show) {
        // Stops the comment load-more spinner whatever show holds.
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Posts a "refresh" event for the list dialog; this activity's own subscriber acts only on
     * "left" and "right", so it ignores it.
     */
    public void refresh_dialog() {
        AudioDialogFragmentReFreshEventBus audioDialogFragmentReFreshEventBus = new AudioDialogFragmentReFreshEventBus();
        audioDialogFragmentReFreshEventBus.setType("refresh");
        EventBus.getDefault().post(audioDialogFragmentReFreshEventBus);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioDialogFragmentReFreshEventBus audioDialogFragmentReFreshEventBus) {
        if (audioDialogFragmentReFreshEventBus.getType().equals("left")) {
            pageNum = left_Num;
            if (pageNum == 1) {
                refresh_dialog();
            } else {
                pageNum--;
                left_Num = pageNum;
                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder()) && MyApp.getAudioBinder().isPlaying()) {
                    mPresenter.get_audiodetail(true, seriesId, courseId, pageNum, "left", sort);
                } else {
                    mPresenter.get_audiodetail(false, seriesId, courseId, pageNum, "left", sort);
                }
            }
        } else if (audioDialogFragmentReFreshEventBus.getType().equals("right")) {
            pageNum = right_Num;
            if (pageNum == totalPages) {
                refresh_dialog();
            } else {
                pageNum++;
                right_Num = pageNum;
                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder()) && MyApp.getAudioBinder().isPlaying()) {
                    mPresenter.get_audiodetail(true, seriesId, courseId, pageNum, "right", sort);
                } else {
                    mPresenter.get_audiodetail(false, seriesId, courseId, pageNum, "right", sort);
                }
            }
        }
    }

    @Override
    public void setEmpty(Boolean show) {
        // Swaps the comment list for the empty-state image and back.
        if (show) {
            img_kong.setVisibility(View.VISIBLE);
            recy.setVisibility(View.GONE);
        } else {
            img_kong.setVisibility(View.GONE);
            recy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCommentlist(CommonAdapter<NewCommentListBean.DataBean.ResultBean> mAdapter, List<NewCommentListBean.DataBean.ResultBean> commentList, NewCommentListBean commentListBean) {
        if (mAdapter == null) {
            return;
        }
        this.commentListBean = commentListBean;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recy.setLayoutManager(linearLayoutManager);
        recy.setHasFixedSize(true);
        //解决滑动笑出问题
        recy.setNestedScrollingEnabled(false);
        recy.setAdapter(mAdapter);

    }

    @Override
    public void setCommentNum(int num) {
        // Discussion header shows the total comment count reported by the presenter.
        tv_tlNum.setText("讨论(" + num + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioDialogFragmentEventBus bus) {
        if (audiolist.get(bus.getSelect_po()).getIsShowLook() == 1) {
        } else {
            if (audiolist.get(bus.getSelect_po()).getGratis() != 1 && audioDetailBean.getData().getIsPay() == 0 && showlookNum < 1&&(!CommonUtils.isNotEmpty(audioDetailBean.getData().getIsObtainFreeInterest()) || audioDetailBean.getData().getIsObtainFreeInterest()!=1)) {
                frg.dismiss();
                show_quanyidialog();
                return;
            } else if (audioDetailBean.getData().getIsPay() == 0 && showlookNum > 0 &&(!CommonUtils.isNotEmpty(audioDetailBean.getData().getIsObtainFreeInterest()) || audioDetailBean.getData().getIsObtainFreeInterest()!=1)) {
                showlookNum--;
            }
        }

        // The pick becomes both cover and playing index, is marked previewed and gets a view
        // counted before playback.
        audio_po = bus.getSelect_po();
        play_po = bus.getSelect_po();
        audiolist.get(audio_po).setIsShowLook(1);
        courseId = audiolist.get(audio_po).getId();

        //添加浏览次数
        AddHistoryRecord.getInstance().addCount(seriesId,courseId);
        //添加音频浏览次数(+1)
        audiolist.get(audio_po).setCourseViewCount(audiolist.get(audio_po).getCourseViewCount()+1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Unlike the play button, the cover is redrawn before playing; without the overlay
            // grant neither happens and permission is requested.
            if (Settings.canDrawOverlays(mContext)) {
                setdata();
                play_Audio();
            } else {
                getOverlayPermission();
            }
        } else {
            setdata();
            play_Audio();
        }
    }

    /**
     * Bottom dialog offering 1.0, 1.25 and 1.5 speed; the current one is highlighted green by the
     * same ranges as the label mapping. Each choice sets the player speed, recolours the options,
     * updates tv_bs and closes.
     */
    public void showbs_dialog() {
        xxDialog = new XXDialog(mContext, R.layout.bs_dialog_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tv_bs1 = holder.getConvertView().findViewById(R.id.tv_bs1);
                TextView tv_bs2 = holder.getConvertView().findViewById(R.id.tv_bs2);
                TextView tv_bs3 = holder.getConvertView().findViewById(R.id.tv_bs3);
                TextView tv_close = holder.getConvertView().findViewById(R.id.tv_close);

                if (MyApp.getAudioBinder().getSpeed() < 1.1F) {
                    tv_bs1.setTextColor(0xFF68D98C);
                    tv_bs2.setTextColor(0xFF4A4A4A);
                    tv_bs3.setTextColor(0xFF4A4A4A);
                } else if (MyApp.getAudioBinder().getSpeed() > 1.1F && MyApp.getAudioBinder().getSpeed() < 1.3F) {
                    tv_bs2.setTextColor(0xFF68D98C);
                    tv_bs1.setTextColor(0xFF4A4A4A);
                    tv_bs3.setTextColor(0xFF4A4A4A);
                } else if (MyApp.getAudioBinder().getSpeed() > 1.3F && MyApp.getAudioBinder().getSpeed() < 1.6F) {
                    tv_bs3.setTextColor(0xFF68D98C);
                    tv_bs1.setTextColor(0xFF4A4A4A);
                    tv_bs2.setTextColor(0xFF4A4A4A);
                }

                tv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog.dismiss();
                    }
                });

                tv_bs1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ToastUitl.showShort("正常倍速");
                        MyApp.getAudioBinder().changeSpeed(1.0f);

                        tv_bs1.setTextColor(0xFF68D98C);
                        tv_bs2.setTextColor(0xFF4A4A4A);
                        tv_bs3.setTextColor(0xFF4A4A4A);

                        tv_bs.setText("倍速");
                        xxDialog.dismiss();

                    }
                });

                tv_bs2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUitl.showShort("1.25倍速");
                        MyApp.getAudioBinder().changeSpeed(1.25f);

                        tv_bs2.setTextColor(0xFF68D98C);
                        tv_bs1.setTextColor(0xFF4A4A4A);
                        tv_bs3.setTextColor(0xFF4A4A4A);

                        tv_bs.setText("1.25倍速");
                        xxDialog.dismiss();
                    }
                });

                tv_bs3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUitl.showShort("1.5倍速");
                        MyApp.getAudioBinder().changeSpeed(1.5f);

                        tv_bs3.setTextColor(0xFF68D98C);
                        tv_bs1.setTextColor(0xFF4A4A4A);
                        tv_bs2.setTextColor(0xFF4A4A4A);

                        tv_bs.setText("1.5倍速");
                        xxDialog.dismiss();
                    }
                });

            }
        };
        // Full screen width and 200 dp tall, sliding in from the bottom.
        int width = getResources().getDisplayMetrics().widthPixels;
        xxDialog.backgroundLight(0.4).fromBottom().setWidthAndHeight(width, DisplayUtils.dp2px(mContext, 200)).showDialog();
    }

    //倍速
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(speedEventBus s) {
        // The event's speed only has to be non-empty; the label is rebuilt from the player's own
        // speed.
        if (CommonUtils.isNotEmpty(s.getSpeed())) {
            if (MyApp.getAudioBinder().getSpeed() < 1.1F) {
                tv_bs.setText("倍速");
            } else if (MyApp.getAudioBinder().getSpeed() > 1.1F && MyApp.getAudioBinder().getSpeed() < 1.3F) {
                tv_bs.setText("1.25倍速");
            } else if (MyApp.getAudioBinder().getSpeed() > 1.3F && MyApp.getAudioBinder().getSpeed() < 1.6F) {
                tv_bs.setText("1.5倍速");
            }
        }
    }


    //章节是否下载
    public int audio_isDownload() {
        // Returns the cover episode's state, 0 not downloaded, 1 in progress, 2 downloaded, and
        // caches it in download_state1. updateDownload runs first so the folder listing and DB
        // records are current.
        int result = 0;
        updateDownload();
        if (list_pathname.size() != 0) {
            Boolean hasRecord = false;
            Boolean hasFile = false;
            for (int i = 0; i < list_pathname.size(); i++) {
                // Files are named as start_download names them, id first; e.g. "57_1_..." matches
                // course id 57 by the text before the first '_'.
                if (list_pathname.get(i).substring(0, list_pathname.get(i).indexOf("_")).equals(audiolist.get(audio_po).getId() + "")) {
                    hasFile = true;
                    break;
                }
            }

            for (int i = 0; i < fileInfos.size(); i++) {
                if (fileInfos.get(i).getCourseId() == audiolist.get(audio_po).getId()) {
                    hasRecord = true;
                    break;
                }
            }

            // A file plus a DB record counts as still in progress (1); a file with no record
            // counts as finished (2).
            if (hasFile) {//文件已存在
                if (hasFile && hasRecord) {
                    result = 1;
                } else if (hasFile && !hasRecord) {
                    result = 2;
                }
            } else {//以数据库记录为准
                // Without a file, a record or a DB entry for the audio URL means in progress;
                // otherwise not downloaded.
                if (hasRecord) {
                    result = 1;
                } else {
                    if (!dbHolder2.getFileInfosByUrl(audiolist.get(audio_po).getCourseAudioUrl())) {
                        result = 0;
                    } else {
                        result = 1;
                    }
                }
            }
        } else {
            // Empty or missing folder: only the DB key of audio URL plus the expected file path is
            // checked, giving 0 or 1.
            File file2 = new File(CommonUtils.getDir3(mContext, "/" + seriesId), audiolist.get(audio_po).getId() + "_1_" + audiolist.get(audio_po).getCourseAudioSize() + "_2_" + audiolist.get(audio_po).getCourseTitle() + "_3_" + audiolist.get(audio_po).getCourseTime() + ".mp3");
            if (!dbHolder2.has(audiolist.get(audio_po).getCourseAudioUrl() + file2.getAbsolutePath())) {
                result = 0;
            } else {
                result = 1;
            }
        }
        download_state1 = result;
        return result;
    }

    /**
     * Reloads the DB records; the folder listing is refreshed only if the series folder exists,
     * otherwise list_pathname keeps its previous contents.
     */
    private void updateDownload() {
        List<FileInfo> fileInfos1 = dbHolder2.getFileInfos(true);
        fileInfos.clear();
        fileInfos.addAll(fileInfos1);
        if (CommonUtils.ishave_getDir3(mContext, "/" + seriesId)) {
            list_pathname.clear();
            list_pathname.addAll(CommonUtils.getFileName(CommonUtils.getDir3(mContext, "/" + seriesId).getPath()));
        }
    }

    @Override
    public void setAddbooklistBeanResult(add_booklistBean add_booklistBean) {
        // execNum 1 means the add took effect; updating userInterest locally makes the next tap
        // toast joined instead of requesting again.
        if (add_booklistBean.getData().getExecNum() == 1) {
            audioDetailBean.getData().getUserInterest().setJoinBookClass(1);
            img_addbook.setBackgroundResource(R.drawable.member_addbook2);
            tv_addbook.setText("已加入");
            ToastUitl.showShort("添加成功");
        } else {
            ToastUitl.showShort("添加失败");
        }
    }

    @Override
    public void setobtainInterestBySeriesIdBean(obtainInterestBySeriesIdBean b) {
        //设置会员
        audioDetailBean.getData().getUserInterest().setMemberPay(b.getData().getMemberPay());
        audioDetailBean.getData().getUserInterest().setJoinBookClass(b.getData().getJoinBookClass());

        if (CommonUtils.isNotEmpty(audioDetailBean.getData().getUserInterest())) {
            //会员
            if (audioDetailBean.getData().getIsPay() == 1 && audioDetailBean.getData().getSeriesPrice() > 0) {
                if (audioDetailBean.getData().getUserInterest().getJoinBookClass() == 1) {
                    img_addbook.setBackgroundResource(R.drawable.member_addbook2);
                    tv_addbook.setText("已加入");
                } else {
                    img_addbook.setBackgroundResource(R.drawable.member_addbook2);
                    tv_addbook.setText("加入书架");
                }
                layout_addbook.setVisibility(View.VISIBLE);
            } else if (audioDetailBean.getData().getUserInterest().getMemberPay() == 1) {
                if (audioDetailBean.getData().getUserInterest().getJoinBookClass() == 1) {
                    img_addbook.setBackgroundResource(R.drawable.member_addbook2);
                    tv_addbook.setText("已加入");
                } else {
                    img_addbook.setBackgroundResource(R.drawable.member_addbook2);
                    tv_addbook.setText("加入书架");
                }
                layout_addbook.setVisibility(View.VISIBLE);
            } else {
                layout_addbook.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Unbought series get a 300 dp transcript window with the more prompt shown; bought ones let
     * the web view wrap its content and hide the prompt. The cast requires the web view's parent
     * to be a RelativeLayout.
     */
    public void setwebview() {

        if (audioDetailBean.getData().getIsPay() == 0) {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webview.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = DisplayUtils.dp2px(mContext, 300); // 设置新的高度
            webview.setLayoutParams(params);
            lin_webmore.setVisibility(View.VISIBLE);
        } else {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webview.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT; // 设置新的高度
            webview.setLayoutParams(params);
            lin_webmore.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts the same event as the title back button when opened from NewAudioCatalog,
        // then finishes; other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (CommonUtils.isNotEmpty(from) && from.equals("NewAudioCatalog")) {
                EventBus.getDefault().post(new NewAudioCatalogEvent(4));
            }
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(change_audiostatebus s) {
        if (s.getSeriesId() == seriesId) {
            if (showlookNum > 0) {
                showlookNum--;
            }

            for (int i = 0; i < audiolist.size(); i++) {
                if (audiolist.get(i).getId() == s.getCourseId()) {
                    audiolist.get(i).setIsShowLook(1);
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent paySuccessEvent1) {
        // The notes button is shown for any payment event. A membership payment whose seriesId
        // equals userInterest's productId, or a payment for this series, marks the series paid
        // here and in MyApp's copy, closes the floating player, reloads the full transcript,
        // expands the web view, hides the pay bar and refetches membership flags.
        li_edit_notes.setVisibility(View.VISIBLE);
        if (paySuccessEvent1.getPay_member() && paySuccessEvent1.getSeriesId()==audioDetailBean.getData().getUserInterest().getProductId()){
            if (CommonUtils.isNotEmpty(MyApp.getDetailAudioBean())) {
                MyApp.getDetailAudioBean().getData().setIsPay(1);
            }
            closeFloatview();
            audioDetailBean.getData().setIsPay(1);
            if(audiolist.get(audio_po).getCourseContent().equals("暂时文稿")){
                loadUrl4(mContext, webview, "http://app.example/AppDetail/html/manuscript.html?audioId=225", 1,seriesId,audiolist.get(audio_po).getId());
            }else {
                loadUrl4(mContext, webview, audiolist.get(audio_po).getCourseContent(), 1,seriesId,audiolist.get(audio_po).getId());
            }

            setwebview();
            layout_pay.setVisibility(View.GONE);
            mPresenter.obtainInterestBySeriesId(seriesId);
        }else if(paySuccessEvent1.getSeriesId()==seriesId){
            if (CommonUtils.isNotEmpty(MyApp.getDetailAudioBean())) {
                MyApp.getDetailAudioBean().getData().setIsPay(1);
            }
            closeFloatview();
            audioDetailBean.getData().setIsPay(1);
            if(audiolist.get(audio_po).getCourseContent().equals("暂时文稿")){
                loadUrl4(mContext, webview, "http://app.example/AppDetail/html/manuscript.html?audioId=225", 1,seriesId,audiolist.get(audio_po).getId());
            }else {
                loadUrl4(mContext, webview, audiolist.get(audio_po).getCourseContent(), 1,seriesId,audiolist.get(audio_po).getId());
            }
            setwebview();
            layout_pay.setVisibility(View.GONE);
            mPresenter.obtainInterestBySeriesId(seriesId);
        }
    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {

        int[] location = new int[2];
        mTextView.getLocationOnScreen(location);
        int mScrollY = location[0];
        int mScrollX = location[1];
        // 判断要显示的文本视图是否在可视区域内
        int scrollBarHeight = getStatusBarHeight();
        if (mScrollX <= DisplayUtils.dp2px(mContext, 80)) {
            mVisibleTextView.setVisibility(View.VISIBLE);
        } else {
            mVisibleTextView.setVisibility(View.GONE);
        }

    }

    /**
     * Reads the platform status_bar_height dimension in pixels; returns 0 when the resource id is
     * not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
