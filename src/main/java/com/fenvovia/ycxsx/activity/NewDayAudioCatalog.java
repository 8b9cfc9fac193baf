/*
 * Shows the episodes of one audio series as a list that can grow a page at a time in either
 * direction, restores the listener's last position, and hands the loaded episodes to the app-wide
 * audio player. initView reads the saved sort order and the intent extras, then asks the presenter
 * for the listening history. setHistoryData picks the course and page to open and requests that
 * page. setAudioAdapter puts the result into audiolist, finds the highlighted row through
 * check_position and builds or refreshes the adapter. Pull-down and load-more fetch the page below
 * left_Num or above right_Num, and player events 5 and 6 trigger the same fetches when playback
 * reaches an edge page. The static audio_po and play_po are read by every bound row and reset in
 * onDestroy, and EventBus is registered in initView and unregistered in onDestroy.
 */
package com.fenvovia.ycxsx.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvovia.ycxsx.MyActivityManager;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.OnItemEnterOrExitVisibleHelper;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.HistoryBreak;
import com.fenvovia.ycxsx.bean.HistoryBreak2;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.dailyaudioBean;
import com.fenvovia.ycxsx.bean.eventbus.AudioEventMsg;
import com.fenvovia.ycxsx.bean.eventbus.Save_jinduBus;
import com.fenvovia.ycxsx.ctr.NewDayAudioCatalogCtr;
import com.fenvovia.ycxsx.fragment.DownloadAudioDialogFragment;
import com.fenvovia.ycxsx.pre.NewDayAudioCatalogPre;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.fenvovia.ycxsx.view.MarqueTextView;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of NewDayAudioCatalogCtr: the presenter from BaseActivity sends its
 * results back through the overridden set* callbacks.
 */
@SuppressLint("Registered")
public class NewDayAudioCatalog extends BaseActivity<NewDayAudioCatalogPre> implements NewDayAudioCatalogCtr.View{
    @BindView(R.id.img_px)
    ImageView img_px;
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.title_download)
    ImageView title_download;
    @BindView(R.id.tv_px)
    TextView tv_px;
    @BindView(R.id.rec_audio)
    RecyclerView rec_audio;
    /**
     * Reassigned to the time label of each row bound as the highlighted or playing row, so it
     * points at the most recent such bind.
     */
    TextView rel_lastStudy;
    /**
     * Written on the Glide worker thread in setShareInfo2 and read later inside the runnable
     * posted to the UI thread.
     */
    Bitmap img_bitmap2;
    private int sort = 2; //排序
    /**
     * -1 stays as the value when the intent has no seriesId extra.
     */
    private int seriesId=-1;
    /**
     * Course to highlight; -1 means none, and it is sent with -1 when the history request fails so
     * the presenter loads page 1 with no target course.
     */
    private int courseId=-1;
    /**
     * Course named by the history response; play_Audio applies the saved break position only when
     * the first played course equals this one.
     */
    private int first_courseId=-1;
    /**
     * Resume position in milliseconds, taken from the history in seconds times 1000, for example
     * 90 becomes 90000.
     */
    private int PlayerTime=0;
    /**
     * Index in audiolist of the highlighted (last studied) course, or -1 when that course is not
     * in the loaded pages; static, so onDestroy resets it for the next instance.
     */
    public static int audio_po=-1;
    /**
     * Index of the row drawn with the pause label because the player is on it; -1 when no loaded
     * row is playing.
     */
    public static int play_po=-1;
    /**
     * True until play_Audio runs once, so the history break position is applied only to the first
     * playback.
     */
    private Boolean isfirst_play=true;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    MarqueTextView tv_title;
    /**
     * Contents are replaced as a whole on each setAudioAdapter call with the list the presenter
     * passes in.
     */
    public List<dailyaudioBean.DataBean.ResultBean> audiolist = new ArrayList<>();
    private CommonAdapter<dailyaudioBean.DataBean.ResultBean> audioAdapter;
    dailyaudioBean audioDetailBean;
    @BindView(R.id.tv_returnstudy)
    TextView tv_returnstudy;
    private String type;
    /**
     * pageNum is the page of the request being made; left_Num and right_Num are the lowest and
     * highest pages loaded so far, and totalPages caps right_Num.
     */
    private int pageNum,totalPages,totalCount; //pageNum_current
    private int left_Num,right_Num;
    /**
     * Last history response; setAudioAdapter compares its page number with left_Num to decide
     * whether to scroll after a prepend.
     */
    private HistoryBreak historyBreak;
    //播放暂停
    @BindView(R.id.layout_play)
    LinearLayout layout_play;
    @BindView(R.id.layout_px)
    LinearLayout layout_px;
    @BindView(R.id.tv_updataNum)
    TextView tv_updataNum;
    @BindView(R.id.tv_duandian)
    TextView tv_duandian;
    /**
     * True until the scroll-to-highlight after a load has run; tv_returnstudy sets it back to true
     * so that the scroll and the header labels are redone.
     */
    private Boolean isFirstLoading=true;
    private IOSLoadingDialog dialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_day_audio_catalog;
    }

    @Override
    public void initPresenter() {
        // Hands this view to the presenter so its responses reach the set* callbacks below.
        mPresenter.setVM( this);
    }

    @Override
    @SuppressLint("NewApi")
    public void initView() {
        // Registered before any request so player events and progress events are received while
        // the list loads.
        EventBus.getDefault().register(this);
        sort = SPOperation.getSort(mContext); // 2 倒叙 1正序
        //---------------排序----------------
        if (sort==2){
            tv_px.setText("倒序");
        }else if (sort==1){
            tv_px.setText("正序");
        }
        //---------------排序----------------
        //---------------接收Id----------------
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("seriesId")) {
                seriesId = extras.getInt("seriesId");
            }
            if (extras.containsKey("type")) {
                type = extras.getString("type");
            }
            if (extras.containsKey("courseId")) {
                courseId = extras.getInt("courseId");
            }
        }
        //---------------接收Id----------------


        if (CommonUtils.isNotEmpty(type)) {
            showLoading("正在加载..");
            if (type.equals("1")) {
              //   断点
                mPresenter.getHistory(seriesId,sort);
            }else if (type.equals("2")){
                //   第一集
                mPresenter.getHistory(seriesId,sort);
            }
        }

        // Header and footer heights of 50 are set before the listeners, so the refresh layout is
        // ready when the first pull happens.
        if (CommonUtils.isNotEmpty(mRefreshLayout)) {
            mRefreshLayout.setHeaderHeight(50);
            mRefreshLayout.setFooterHeight(50);
        }
        initListener();
    }
    @SuppressLint("CheckResult")
    public void initListener() {
        // Pull-down fetches the page before the lowest loaded one; for example, with left_Num 3 it
        // requests page 2 as "left" and left_Num becomes 2 before the response arrives. At page 1
        // it only ends the refresh and shows a no-more-data toast.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum=left_Num;
                if (pageNum==1){
                    mRefreshLayout.finishRefresh();
                    ToastUitl.showShort("没有数据了");
                }else{
                    pageNum = pageNum - 1;
                    left_Num=pageNum;
                    mPresenter.get_audiodetail(seriesId,courseId,pageNum,"left",sort,"");
                }
            }
        });
        // Load-more fetches the page after the highest loaded one; for example, with right_Num 4
        // and totalPages 6 it requests page 5 as "right". When right_Num already equals totalPages
        // it only ends the load and shows the no-more-data toast.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum=right_Num;
                if (pageNum==totalPages){
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有数据了");
                }else{
                    pageNum = pageNum + 1;
                    right_Num=pageNum;
                    mPresenter.get_audiodetail(seriesId,courseId,pageNum,"right",sort,"");
                }
            }
        });

        // Shows the return-to-study button while the highlighted row is scrolled out of view and
        // hides it once that row enters the view again; other positions are ignored.
        OnItemEnterOrExitVisibleHelper.OnScrollStatusListener scrollStatusListener = new OnItemEnterOrExitVisibleHelper.OnScrollStatusListener() {
            @Override
            public void onSelectEnterPosition(int postion) {
                if (audio_po == postion) {
                    if (tv_returnstudy.getVisibility() == View.VISIBLE) {
                        tv_returnstudy.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onSelectExitPosition(int postion) {
                if (audio_po == postion) {
                    if (tv_returnstudy.getVisibility() == View.GONE) {
                        tv_returnstudy.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // The helper watches rec_audio's scrolling and reports positions entering and leaving the
        // visible area to the listener above.
        OnItemEnterOrExitVisibleHelper helper = new OnItemEnterOrExitVisibleHelper();
        helper.setRecyclerScrollListener(rec_audio);
        helper.setOnScrollStatusListener(scrollStatusListener);
    }
    @OnClick({R.id.layout_px,R.id.title_return,R.id.layout_play,R.id.title_download,R.id.tv_returnstudy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //排序
            case R.id.layout_px:
                // Sorting is ignored until a page has been loaded and the list is non-empty.
                if (CommonUtils.isEmpty(audioDetailBean)||CommonUtils.isEmpty(audiolist)) return;

                // Flips between 2 (descending) and 1 (ascending), updates the label and persists
                // the choice so the next visit uses it.
                if (sort==2){
                    tv_px.setText("正序");
                    SPOperation.setSort(mContext,1);
                    sort=1;
                }else if (sort==1){
                    tv_px.setText("倒序");
                    SPOperation.setSort(mContext,2);
                    sort=2;
                }
                // A new order invalidates every loaded page, so all counters restart at 1, and the
                // "clear" type makes setAudioAdapter discard and rebuild the adapter.
                pageNum=1;right_Num=1;left_Num=1;
                mPresenter.get_audiodetail(seriesId,courseId,pageNum,"clear",sort,"");
                break;
            //返回
            case R.id.title_return:
                this.finish();
                break;
            //点击下载
            case R.id.title_download:
                // Records a tracking entry for the download icon, with the device MAC, user id,
                // series id and the current time, before asking for storage access.
                MaiDianHelper.getInstance().Add_data(mContext,new Maidian_Info("AD_4_0004","4","缓存图标","2", SPOperation.getMac(mContext),"" + SPOperation.getUID(mContext),""+seriesId,"","1","","",""+System.currentTimeMillis()));

                (descDialog = new XXDialog(this, R.layout.dialog_desc) {
                    @Override
                    public void convert(DialogViewHolder holder) {

                        TextView clear_cancel =  holder.getView(R.id.clear_cancel);
                        TextView clear =  holder.getView(R.id.clear);
                        TextView call_number =  holder.getView(R.id.call_number);
                        call_number.setText("为了执行下载操作,需要存储权限才行,请您授权!");


                        clear_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                descDialog.dismiss();
                            }
                        });
                        clear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                descDialog.dismiss();
                                AndPermission.with(mContext)
                                        .requestCode(1)
                                        .permission(Permission.STORAGE)
                                        .callback(new PermissionListener() {
                                            @Override
                                            public void onSucceed(int requestCode, List<String> grantPermissions) {
                                                NewDayAudioCatalog.this.showDialog();
                                            }
                                            @Override
                                            public void onFailed(int requestCode, List<String> deniedPermissions) {
                                                ToastUitl.showShort("没有存储权限");
                                            }
                                        })
                                        .start();
                            }
                        });
                    }
                }).setCanceledOnTouchOutside(false)
                        .setCancelAble(false)
                        .backgroundLight(0.4)
                        .fromBottomToMiddle()
                        .showDialog();

                break;
            // Header play button: toggles the player when it is already on courseId, otherwise
            // starts playback at the highlighted row.
            case R.id.layout_play:
                if (CommonUtils.isEmpty(audioDetailBean)||CommonUtils.isEmpty(audiolist)) return;
                // When the player's current course is courseId, status 1 only fetches the player
                // view, and any other status ticks the floating player's play checkbox; nothing
                // new is queued in either case.
                if (MyApp.getAudioBinder()!=null&&MyApp.getAudioBinder().getCurrentAudioInfo()!=null){
                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getId()==courseId){
                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus() == 1) {
                            MyApp.getPlayerView();
                        }else {
                            if (MyApp.getPlayerView()!=null) {
                                CheckBox check_play = MyApp.getPlayerView().findViewById(R.id.check_play);
                                check_play.setChecked(true);
                            }
                        }
                        return;
                    }else {
                        // Picks the row to play: with no history and no highlight it takes row 0;
                        // with a history whose course is not among the loaded rows it does
                        // nothing; otherwise it plays the highlighted row.
                        if (CommonUtils.isEmpty(audioDetailBean.getData().getCourseHistory())&&audio_po==-1){
                            audio_po=0;
                            courseId=audiolist.get(0).getId();
                        }else {
                            if (CommonUtils.isNotEmpty(audioDetailBean.getData().getCourseHistory())&&audio_po==-1){
                                return;
                            }else {
                                courseId=audiolist.get(audio_po).getId();
                            }
                        }
                        //课程播放次数记录
                        audiolist.get(audio_po).setCourseViewCount(audiolist.get(audio_po).getCourseViewCount()+1);
                        // On API 23 and later the floating player needs the draw-over-apps
                        // permission; without it, the permission is requested instead of playing,
                        // so that press does not start audio.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.canDrawOverlays(mContext)) {
                                getOverlayPermission();
                            }else {
                                play_Audio();
                            }
                        }else {
                            play_Audio();
                        }

                        audioAdapter.notifyDataSetChanged();
                    }
                }else {
                    // Same row selection as above, used when the player has no current audio yet.
                    if (CommonUtils.isEmpty(audioDetailBean.getData().getCourseHistory())&&audio_po==-1){
                        audio_po=0;
                        courseId=audiolist.get(0).getId();
                    }else {
                        if (CommonUtils.isNotEmpty(audioDetailBean.getData().getCourseHistory())&&audio_po==-1){
                            return;
                        }else {
                            courseId=audiolist.get(audio_po).getId();
                        }
                    }

                    //课程播放次数记录
                    audiolist.get(audio_po).setCourseViewCount(audiolist.get(audio_po).getCourseViewCount()+1);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(mContext)) {
                            getOverlayPermission();
                        }else {
                            play_Audio();
                        }
                    }else {
                        play_Audio();
                    }

                    audioAdapter.notifyDataSetChanged();

                }
                break;
            //继续学习
            case R.id.tv_returnstudy:
                // Returns only when both the detail and the list are empty.
                if (CommonUtils.isEmpty(audioDetailBean)&&CommonUtils.isEmpty(audiolist)) return;
                // A highlighted course outside the loaded pages is reached by fetching the history
                // again; setHistoryData3 reloads its page with "clear", and isFirstLoading makes
                // the new load scroll to it.
                if (audio_po==-1){
                    //回到继续播放----历史
                    isFirstLoading=true;
                    mPresenter.getHistory3(seriesId,sort);
                }else {
                    rec_audio.scrollToPosition(audio_po);
                }

                break;
        }
    }

    @Override
    public void showLoading(String title) {
        // The title argument is not used; the same loading dialog appears for every caller.
        dialog = CommonUtils.showIOSLoadingDialog(mContext);
    }
    @Override
    public void stopLoading() {
        // Dismissal waits 150 ms and re-checks that the dialog still exists and is showing, since
        // it may already be gone by then.
        new Handler().postDelayed(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }, 150);
    }
    @Override
    public void showErrorTip(String msg) {

    }
    /**
     * Opens the series at the history position: a non-"200" code falls back to page 1 with no
     * target course.
     */
    @Override
    public void setHistoryData(HistoryBreak response) {
        historyBreak=response;
        if (response.getCode().equals("200")){

        }else {
            courseId=-1;
            pageNum=1;
            right_Num=1;
            left_Num=1;
            mPresenter.get_audiodetail(seriesId,courseId,pageNum,"right",sort,"");
            return;
        }
        if (CommonUtils.isEmpty(historyBreak)) return;
        // Both edge counters start at the history page, so later pulls grow outwards from it; for
        // example, history page 4 gives left_Num 4 and right_Num 4.
        courseId=historyBreak.getData().getCourseId();
        first_courseId=courseId;
        pageNum=historyBreak.getData().getPageNum();
        right_Num=pageNum;
        left_Num=pageNum;
        // Seconds to milliseconds for the player's break position.
        PlayerTime=(historyBreak.getData().getPlayerTime())*1000;
        if (CommonUtils.isNotEmpty(seriesId)&&CommonUtils.isNotEmpty(pageNum)){
            mPresenter.get_audiodetail(seriesId,courseId,pageNum,"right",sort,"");
        }
    }

    @Override
    public void setHistoryData3(HistoryBreak response) {
        historyBreak=response;
        if (response.getCode().equals("200")){

        }else {
            courseId=-1;
            pageNum=1;
            right_Num=1;
            left_Num=1;
            mPresenter.get_audiodetail(seriesId,courseId,pageNum,"clear",sort,"");
            return;
        }
        if (CommonUtils.isEmpty(historyBreak)) return;
        courseId=historyBreak.getData().getCourseId();
        first_courseId=courseId;
        pageNum=historyBreak.getData().getPageNum();
        right_Num=pageNum;
        left_Num=pageNum;
        PlayerTime=(historyBreak.getData().getPlayerTime())*1000;
        if (CommonUtils.isNotEmpty(seriesId)&&CommonUtils.isNotEmpty(pageNum)){
            mPresenter.get_audiodetail(seriesId,courseId,pageNum,"clear",sort,"");
        }
    }
    @Override
    public void setHistoryData2(HistoryBreak2 response) {
        if (response.getCode().equals("200")){

        }else {
            return;
        }
        if (CommonUtils.isEmpty(response.getData())) return;
        pageNum=response.getData().getPageNum();
        right_Num=pageNum;
        left_Num=pageNum;
        if (CommonUtils.isNotEmpty(seriesId)&&CommonUtils.isNotEmpty(pageNum)){
            mPresenter.get_audiodetail(seriesId,courseId,pageNum,"right",sort,"");
        }
    }
    @Override
    public void setAudioAdapter(dailyaudioBean DetailBean, List<dailyaudioBean.DataBean.ResultBean> audiolist, String type,String is_sc) {
        // A new list is created for the visible positions; the adapter callbacks read the field,
        // so they fill this new list.
        list_position=new ArrayList<>();
        tv_title.setText(DetailBean.getData().getSeriesTitle());

        // Both are finished because the response may answer either a pull-down or a load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        audioDetailBean = DetailBean;
        this.audiolist.clear();
        this.audiolist.addAll(audiolist);

        // Dropping the adapter makes the branch below build a fresh one instead of refreshing the
        // old one.
        if (type.equals("clear")){
            audioAdapter=null;
        }
        // Recomputes audio_po and play_po from courseId against the new rows.
        check_position();
        // A history course that is not among the loaded rows is reachable only through the return
        // button, so it is shown.
        if (audio_po==-1&&CommonUtils.isNotEmpty(DetailBean.getData().getCourseHistory())){
            tv_returnstudy.setVisibility(View.VISIBLE);
        }

        // On the first load the header shows the updated episode count, and tv_duandian offers to
        // resume the history course unless the player is already playing this series.
        if (isFirstLoading){
            tv_updataNum.setText("已更新至"+DetailBean.getData().getUpdateNum()+"集");
            //判断 播放非播放
            if (CommonUtils.isNotEmpty(DetailBean.getData().getCourseHistory())){

                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder()) && CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo()) && MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriesId && MyApp.getAudioBinder().isPlaying()) {
                    tv_duandian.setVisibility(View.GONE);
                }else {
                    tv_duandian.setVisibility(View.VISIBLE);
                    tv_duandian.setText("继续播放:" + DetailBean.getData().getCourseHistory().getCourseTitle());
                }

            }else {
                tv_duandian.setVisibility(View.GONE);
            }

        }
        // Updated on every response so the load-more bound follows the server's current totals.
        totalPages=DetailBean.getData().getTotalPages();
        totalCount=DetailBean.getData().getTotalCount();

        // An existing adapter only needs a refresh.
        if (audioAdapter!=null){
            audioAdapter.notifyDataSetChanged();
            // left_Num one below the history page means the page just before the history page has
            // been prepended. For a "scroll" load, the list then moves down by ten rows of 70dp
            // (2100 px at a density of 3); for a user "left" load, the return button is shown.
            if (CommonUtils.isNotEmpty(historyBreak.getData())){
                if (left_Num==historyBreak.getData().getPageNum()-1){
                    //滑动到中间位置 且是第一次
                    if (is_sc.equals("scroll")){
                        rec_audio.scrollBy(0, DisplayUtils.dp2px(mContext,70)*10);
                    }else {
                        if (type.equals("left")){
                            tv_returnstudy.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    if (type.equals("left")){
                        tv_returnstudy.setVisibility(View.VISIBLE);
                    }
                }
            }

        }else
        {
            // Row binding happens in onBindViewHolder, so convert stays empty; the adapter is
            // created over the list passed into this call.
            audioAdapter = new CommonAdapter<dailyaudioBean.DataBean.ResultBean>(mContext, R.layout.newdayaudiocatalog_item, audiolist) {
                @Override
                protected void convert(final ViewHolder holder, dailyaudioBean.DataBean.ResultBean data, final int position) {

                }
                @Override
                public void onViewAttachedToWindow(ViewHolder holder) {
                    super.onViewAttachedToWindow(holder);
                    // Records the row's position tag while the row is on screen; event 2 uses
                    // these positions to tell whether the playing row is visible.
                    list_position.add((Integer) holder.itemView.getTag());
                }
                @Override
                public void onViewDetachedFromWindow(ViewHolder holder) {
                    super.onViewDetachedFromWindow(holder);
                    // getTag returns an Object, so this is the remove(Object) overload and it
                    // deletes the position value rather than the entry at that index.
                    list_position.remove(holder.itemView.getTag());
                }

                @Override
                public void onBindViewHolder(final ViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    // The position is stored as the tag so the attach and detach callbacks above
                    // can read which row they concern.
                    holder.itemView.setTag(position);
                    final RelativeLayout rel_duandian =holder.itemView.findViewById(R.id.rel_duandian);

                    final TextView tv_title =holder.itemView.findViewById(R.id.tv_title);
                    final TextView tv_time =holder.itemView.findViewById(R.id.tv_time);
                    final TextView tv_playNum =holder.itemView.findViewById(R.id.tv_playNum);
                    final TextView tv_studyType =holder.itemView.findViewById(R.id.tv_studyType);
                    final ImageView img_line2 =holder.itemView.findViewById(R.id.img_line2);
                    final ImageView img_line =holder.itemView.findViewById(R.id.img_line);
                    final ImageView img_laststudy =holder.itemView.findViewById(R.id.img_laststudy);
                    final ImageView img_share =holder.itemView.findViewById(R.id.img_share);
                    final LinearLayout layout_bf =holder.itemView.findViewById(R.id.layout_bf);
                    final ImageView img_icon =holder.itemView.findViewById(R.id.img_icon);
                    final TextView tv_bf =holder.itemView.findViewById(R.id.tv_bf);

                    // The divider is hidden only under the last row.
                    if(position== audiolist.size()-1)
                        img_line.setVisibility(View.INVISIBLE);
                    else
                        img_line.setVisibility(View.VISIBLE);

                    // Opens the detail screen for the tapped episode, passing seriesId and the
                    // row's course id, and hides the resume banner.
                    rel_duandian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tv_duandian.setVisibility(View.GONE);

                            Intent intent = new Intent(mContext, NewAudioCatalogDetail.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", seriesId);
                            bundle.putInt("courseId",audiolist.get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    // Asks the presenter for share data; the reply arrives in setShareInfo2
                    // together with this row's data.
                    img_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.getShareInfo2(seriesId,1, audiolist.get(position).getId(),audiolist.get(position));
                        }
                    });

                    // Row play button. If the player is already on this row's course, it toggles
                    // the floating player's checkbox (status 1 unticks it, anything else ticks
                    // it). Otherwise the row becomes both highlighted and playing and is queued
                    // through play_Audio.
                    layout_bf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tv_returnstudy.setVisibility(View.GONE);
                            if (MyApp.getAudioBinder()!=null&&MyApp.getAudioBinder().getCurrentAudioInfo()!=null){
                                if (MyApp.getAudioBinder().getCurrentAudioInfo().getId()==audiolist.get(position).getId()){
                                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus() == 1) {
                                        if (MyApp.getPlayerView()!=null) {
                                            CheckBox check_play = MyApp.getPlayerView().findViewById(R.id.check_play);
                                            check_play.setChecked(false);
                                        }
                                    }else {
                                        if (MyApp.getPlayerView()!=null) {
                                            CheckBox check_play = MyApp.getPlayerView().findViewById(R.id.check_play);
                                            check_play.setChecked(true);
                                        }
                                    }
                                    return;
                                }else {
                                    audio_po=position;
                                    play_po=position;
                                    courseId=audiolist.get(audio_po).getId();
                                    //课程播放次数记录
                                    audiolist.get(audio_po).setCourseViewCount(audiolist.get(audio_po).getCourseViewCount()+1);
                                    // As in the header button, a missing overlay permission on API
                                    // 23+ leads to a permission request instead of playback.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (!Settings.canDrawOverlays(mContext)) {
                                            getOverlayPermission();
                                        }else {
                                            play_Audio();
                                        }
                                    }else {
                                        play_Audio();
                                    }

                                    audioAdapter.notifyDataSetChanged();
                                }
                            }else {
                                audio_po=position;
                                play_po=position;
                                courseId=audiolist.get(audio_po).getId();
                                //课程播放次数记录
                                audiolist.get(audio_po).setCourseViewCount(audiolist.get(audio_po).getCourseViewCount()+1);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (!Settings.canDrawOverlays(mContext)) {
                                        getOverlayPermission();
                                    }else {
                                        play_Audio();
                                    }
                                }else {
                                    play_Audio();
                                }

                                audioAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                    tv_title.setText(audiolist.get(position).getCourseTitle());
                    //----------------------集----------------------
                    if (audio_po==position){
                        img_laststudy.setVisibility(View.VISIBLE);
                        img_line2.setVisibility(View.GONE);
                        tv_studyType.setVisibility(View.GONE);
                        rel_lastStudy=tv_time;
                        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }else {
                        img_laststudy.setVisibility(View.GONE);
                        img_line2.setVisibility(View.VISIBLE);
                        tv_studyType.setVisibility(View.VISIBLE);
                        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        // Progress 0 shows no label, 100 shows the finished text, and other values
                        // show the percentage, for example 45 shows 已学45%.
                        if (audiolist.get(position).getLearnProgress()==0){
                            tv_studyType.setVisibility(View.GONE);
                            img_line2.setVisibility(View.GONE);
                        }else {
                            tv_studyType.setVisibility(View.VISIBLE);
                            if (audiolist.get(position).getLearnProgress()==100){
                                tv_studyType.setText("已学完");
                            }else {
                                tv_studyType.setText("已学"+audiolist.get(position).getLearnProgress()+"%");
                            }
                        }
                    }

                    tv_time.setText(CommonUtils.formatDateTime(audiolist.get(position).getOnlineTime()));
                    tv_playNum.setText("播放"+audiolist.get(position).getCourseViewCount()+"次");
                    // Only the playing row can show the pause label, and only while the binder
                    // reports playing; every other row shows the play label.
                    if (play_po==position){
                        if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())&&MyApp.getAudioBinder().isPlaying()){
                            img_icon.setBackgroundResource(R.drawable.dia_play);
                            tv_bf.setText("暂停");
                        }else {
                            img_icon.setBackgroundResource(R.drawable.dia_pause);
                            tv_bf.setText("播放");
                        }
                        rel_lastStudy=tv_time;
                    }else {
                        img_icon.setBackgroundResource(R.drawable.dia_pause);
                        tv_bf.setText("播放");
                    }
                }
            };
            // The layout manager is set only when a new adapter is created.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rec_audio.setLayoutManager(manager);
            rec_audio.setAdapter(audioAdapter);
        }

        // On the first load a background thread waits 100 ms, then on the UI thread scrolls to the
        // highlighted row and clears isFirstLoading.
        if (isFirstLoading){
            new Thread(new Runnable(){
                @Override
                public void run() {
                    try {
                        Thread.sleep(100);
                        runOnUiThread(new Runnable(){//回到主线程操作UI组件
                            @Override
                            public void run() {

                                rec_audio.scrollToPosition(audio_po);
                                isFirstLoading=false;
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }else {
            // On later loads, when this screen is the current one and the player is on this
            // series, the newly loaded rows are pushed to the player queue; "clear" loads are
            // skipped.
            if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())&&CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())){
                if (MyActivityManager.getInstance().getCurrentActivity().equals("NewDayAudioCatalog")) {
                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId()==seriesId&& !type.equals("clear")){
                        setAudioData();
                    }
                }else {
                    Log.e("sssssssssss","给播放器重置数据"+MyActivityManager.getInstance().getCurrentActivity());
                }
            }
        }



    }
    // 设置点亮--- 最近播放的位置
    public void check_position(){
        // Both indexes start at -1 so they stay -1 when courseId is not in the loaded rows; with
        // duplicate ids the last match wins.
        play_po=-1;
        audio_po=-1;
        for(int i =0;i<audiolist.size();i++){
            if (audiolist.get(i).getId()==courseId){

                audio_po=i;
            }
        }
        if (audio_po==-1){
            audio_po =-1;
        }
        // The playing index is set only when the player is playing a course from this series, so a
        // paused or other-series player leaves no row marked playing.
        if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())&&MyApp.getAudioBinder().isPlaying()) {
            if(CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriesId) {
                    play_po = audio_po;
                }
            }
        }
    }
    /**
     * Same search as check_position, but the playing index always follows the highlight; player
     * events 2 and 3 call it after the player switches course.
     */
    public void check_position2(){
        play_po=-1;
        audio_po=-1;

        for(int i =0;i<audiolist.size();i++){
            if (audiolist.get(i).getId()==courseId){

                audio_po=i;
            }
        }
        if (audio_po==-1){
            audio_po =-1;
        }
        play_po=audio_po;
    }

    /**
     * Rebuilds the player queue from the loaded rows and copies play status and duration from the
     * player for the row it is on, so that row keeps its state.
     */
    public void setAudioData(){
        List<AudioInfoBean> list = new ArrayList<>();
        for (int i = 0; i < audiolist.size(); i++) {
            AudioInfoBean bean = new AudioInfoBean();
            bean.setAudioUrl(audiolist.get(i).getCourseAudioUrl()); // 音频URL
            bean.setSeriesId(seriesId); // 系列课Id
            bean.setId(audiolist.get(i).getId());
            bean.setPlayBigImg(audiolist.get(i).getCourseAudioImg()); // 列表播放按钮图
            bean.setPlaySmallImg(audiolist.get(i).getCourseAudioImg());// 全屏播放器后图
            bean.setAudioName(audiolist.get(i).getCourseTitle());  // 音频标题
            bean.setIsPay(1); // 是否购买
            // The first entry gets the first loaded page and the others the last loaded page.
            // Player events 5 and 6 compare this value with right_Num and left_Num.
            bean.setPageNum(i==0?left_Num:right_Num);
            bean.setTotalPages(totalPages);
            bean.setTotalCount(audioDetailBean.getData().getTotalCount());
            if (CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())&&MyApp.getAudioBinder().getCurrentAudioInfo().getId()==audiolist.get(i).getId()){
                bean.setPlayStatus(MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus());
                bean.setAudioDuration(MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration());
            }
            list.add(bean);
        }
        // The queue is replaced, starting at audio_po, only while the player is on this series and
        // MyApp.getOtype() is 100, the same value play_Audio passes.
        if (CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())&&MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId()==seriesId){
            if (MyApp.getOtype()==100){
                MyApp.getAudioBinder().setAudioResource(list, true, audio_po,100);
                Log.e("aaaaaaaaaaaaaaa",audio_po+"");
            }

        }
    }
    /**
     * Hides the current floating player, builds the queue from every loaded row and shows the
     * floating player starting at audio_po.
     */
    public void play_Audio(){
        hideFload();
        List<AudioInfoBean> list = new ArrayList<>();
        for (int i = 0; i < audiolist.size(); i++) {
            AudioInfoBean bean = new AudioInfoBean();
            bean.setAudioUrl(audiolist.get(i).getCourseAudioUrl()); // 音频URL
            bean.setSeriesId(seriesId); // 系列课Id
            bean.setId(audiolist.get(i).getId());
            bean.setPlayBigImg(audiolist.get(i).getCourseAudioImg()); // 列表播放按钮图
            bean.setPlaySmallImg(audiolist.get(i).getCourseAudioImg());// 全屏播放器后图
            bean.setAudioName(audiolist.get(i).getCourseTitle());  // 音频标题
            bean.setIsPay(1); // 是否购买
            bean.setPageNum(i==0?left_Num:right_Num);
            bean.setTotalPages(totalPages);
            bean.setTotalCount(audioDetailBean.getData().getTotalCount());
            list.add(bean);
        }

        // Only the first playback of this screen may resume mid-episode. If the chosen course is
        // the history course, the break position is set to PlayerTime, or to 0 when that episode
        // is fully learned. For example, a history time of 90 s with 40% progress resumes at 90000
        // ms.
        if (isfirst_play){
            showFloat(true, list, true, audio_po,100);
            if (first_courseId==audiolist.get(audio_po).getId()){
                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder()) ){
                    if(audiolist.get(audio_po).getLearnProgress()==100){
                        PlayerTime=0;
                    }
                    MyApp.getAudioBinder().setBreakPos(PlayerTime);
                }
            }
            isfirst_play=false;
        }else {
            showFloat(true, list, true, audio_po,100);
        }
    }
    @Override
    public void setShareInfo2(final ShareInfoBean2 shareInfo, final int courseId, final dailyaudioBean.DataBean.ResultBean data) {
        if (CommonUtils.isEmpty(shareInfo)){
            ToastUitl.showShort("分享失败");
            return;
        }
        //分享分支

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(data.getCourseAudioImg())
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    // The image is scaled to 100 by 100 for the share card, with
                                    // the launcher icon used when Glide hands back no bitmap.
                                    if (resource!=null){
                                        img_bitmap2= BitmapUtils.getBitmapByBitmap(resource,100,100);
                                    }else {
                                        img_bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                                    }
                                    if (img_bitmap2==null){
                                        ToastUitl.showShort("分享失败");
                                        return false;
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // User type 2 uses the user's own id as the promoter
                                            // in the share link; other users use the promoter id
                                            // from the response.
                                            if (shareInfo.getData().getUserType()==2){
                                                showShareDialog2(data.getCourseTitle(), data.getCourseDetail(), "https://course-share.example/m/nmd?sid="+seriesId+"&pid="+SPOperation.getUID(mContext)+"&pmid="+SPOperation.getUID(mContext)+"&st=3&cid="+courseId+"&ap=12", img_bitmap2);

                                            }else {
                                                showShareDialog2(data.getCourseTitle(), data.getCourseDetail(), "https://course-share.example/m/nmd?sid="+seriesId+"&pid="+SPOperation.getUID(mContext)+"&pmid="+shareInfo.getData().getPromoterId()+"&st=3&cid="+courseId+"&ap=12", img_bitmap2);
                                            }

                                        }
                                    });
                                    return false;
                                }
                            })
                            .submit().get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUitl.showShort("分享失败");
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }
    /**
     * Adapter positions currently attached to the window, kept by the adapter's attach and detach
     * callbacks.
     */
    List<Integer> list_position = new ArrayList<>();
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioEventMsg audioEventMsg) {
        switch (audioEventMsg.getType()) {
            case 0:
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId()==seriesId) {
                    tv_duandian.setVisibility(View.GONE);
                }
                break;
            // Type 1 clears the playing mark, redraws the rows and unticks the floating player's
            // checkbox.
            case 1:
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId()==seriesId) {
                    play_po=-1;
                    if (audioAdapter!=null) {
                        audioAdapter.notifyDataSetChanged();
                    }
                    if (MyApp.getPlayerView()!=null){
                        CheckBox check_play = MyApp.getPlayerView().findViewById(R.id.check_play);
                        check_play.setChecked(false);
                    }

                }
                break;
            // Type 2 moves the highlight to the player's new course, marks that row as shown and
            // adds one to its view count. It shows the return button only if that row is not on
            // screen and a history exists.
            case 2:
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId()==seriesId) {

                    courseId=MyApp.getAudioBinder().getCurrentAudioInfo().getId();
                    check_position2();
                    if (audio_po!=-1) {
                        audiolist.get(audio_po).setIsShowLook(1);
                        audiolist.get(audio_po).setCourseViewCount(audiolist.get(audio_po).getCourseViewCount()+1);
                    }
                    audioAdapter.notifyDataSetChanged();

                    boolean ishas_position=false;
                    if (list_position.size()>0){
                        for (int i=0;i<list_position.size();i++){
                            if (list_position.get(i)==audio_po){
                                ishas_position=true;
                                break;
                            }
                        }
                    }
                    if (!ishas_position&& CommonUtils.isNotEmpty(audioDetailBean.getData().getCourseHistory())){
                        tv_returnstudy.setVisibility(View.VISIBLE);
                    }else {
                        tv_returnstudy.setVisibility(View.GONE);
                    }
                }
                break;
            // Type 3 only moves the highlight and the playing mark to the player's current course.
            case 3:

                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId()==seriesId) {
                    courseId=MyApp.getAudioBinder().getCurrentAudioInfo().getId();
                    check_position2();
                    audioAdapter.notifyDataSetChanged();
                }
                break;
            // Type 5: when the player's course comes from the highest loaded page and more pages
            // exist, the next page is fetched; for example, right_Num 3 and totalPages 5 requests
            // page 4.
            case 5:
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId()==seriesId) {
                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getPageNum()==right_Num){
                        pageNum=right_Num;
                        if (pageNum==totalPages){
                        }else{
                            pageNum = pageNum + 1;
                            right_Num=pageNum;
                            mPresenter.get_audiodetail(seriesId,courseId,pageNum,"right",sort,"");
                        }
                    }

                }
                break;

            // Type 6 mirrors type 5 at the low edge and sends "scroll", so setAudioAdapter can
            // shift the list after the prepend.
            case 6:
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId()==seriesId) {
                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getPageNum()==left_Num){
                        pageNum=left_Num;
                        if (pageNum==1){
                        }else{
                            pageNum = pageNum - 1;
                            left_Num=pageNum;
                            mPresenter.get_audiodetail(seriesId,courseId,pageNum,"left",sort,"scroll");
                        }

                    }

                }
                break;

        }
    }
    //记录进度
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus( Save_jinduBus save_jinduBus) {
       if (CommonUtils.isNotEmpty(save_jinduBus)){

           if (save_jinduBus.getSeriesId()!=seriesId) return;
           if (audiolist.size()<=0) return;

           // This local courseId hides the field, so the highlighted course is not changed here.
           int courseId=save_jinduBus.getCourseId();
           int index_po=-1;
           for (int i=0;i<audiolist.size();i++){
               if (audiolist.get(i).getId()==courseId){
                   index_po=i;

               }
           }
           if (index_po==-1) return;

           // Integer division: for example, time 60000 with courseTime 120 gives 6000 / 120 = 50.
           int jindu=(save_jinduBus.getTime()/10)/audiolist.get(index_po).getCourseTime();

           // Progress only moves upward and is capped at 100, so replaying earlier parts never
           // lowers the label.
           if (jindu>audiolist.get(index_po).getLearnProgress()){
               if (jindu>100){
                   jindu=100;
               }
               audiolist.get(index_po).setLearnProgress(jindu);
               audioAdapter.notifyDataSetChanged();
           }
       }

    }



    /**
     * Kept as a field so the dialog's own buttons can dismiss it.
     */
    XXDialog descDialog;
    /**
     * Called after storage permission is granted; opens the download picker for the current
     * series, course and page, only when rows are loaded.
     */
    public void showDialog() {

        if (CommonUtils.isNotEmpty(audiolist)){
            DownloadAudioDialogFragment downloadShareDialogFragment = new DownloadAudioDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("seriesId", seriesId);
            bundle.putInt("courseId", courseId);
            bundle.putInt("pageNum", pageNum);
            bundle.putString("type", "1");
            downloadShareDialogFragment.setArguments(bundle);
            downloadShareDialogFragment.show(getSupportFragmentManager(), "audiodialog");
        }
    }
    @SuppressLint("CheckResult")
    @Override
    protected void onDestroy() {
        // Unregistered here to match the registration in initView.
        EventBus.getDefault().unregister(this);
        // The static indexes are reset so the next instance starts with no highlighted or playing
        // row.
        audio_po=-1;
        play_po=-1;
        isfirst_play=true;
        super.onDestroy();
    }
}
