/*
 * Builds the home screen as a vertical stack of sections described by a server-supplied list of
 * portal entries, and handles the inline video player's gestures and settings dialog.
 * setPortalSort clears the content layout, adds one empty placeholder View per entry, and asks the
 * presenter to load each entry by its portalType along with the entry's index. Each set* callback
 * later inflates the real section and swaps it in at that same index with removeViewAt/addView, so
 * sections keep server order whichever load finishes first. EventBus messages reload the list
 * after login, logout or payment, pause or record the home player, and pass audio events on to the
 * presenter. The player view arrives through HomeVideoEvent2, gets listeners that reach this
 * fragment only through weak references, and is released when it scrolls fully out of view or in
 * onDestroy.
 */
package com.fenvovia.ycxsx.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.jzvd.Jzvd;

import com.alivcplayerexpand.view.choice.AlivcShowMoreDialog;
import com.alivcplayerexpand.view.control.ControlView;
import com.alivcplayerexpand.view.more.AliyunShowMoreValue;
import com.alivcplayerexpand.view.more.ShowMoreView;
import com.alivcplayerexpand.view.more.SpeedValue;
import com.alivcplayerexpand.widget.HomeAliyunVodPlayerView;
import com.aliyun.player.IPlayer;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.AudioSeriesListActivity;
import com.fenvovia.ycxsx.activity.CacheManagementActivity;
import com.fenvovia.ycxsx.activity.CampList;
import com.fenvovia.ycxsx.activity.Combinedactivities;
import com.fenvovia.ycxsx.activity.Giftcard;
import com.fenvovia.ycxsx.activity.IntroductionActivity;
import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.activity.ModuleBuyIntroduction;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.NewDayAudioCatalog;
import com.fenvovia.ycxsx.activity.NewVideoCatalog;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.activity.RQCodeScanAtivity;
import com.fenvovia.ycxsx.activity.SearchActivity;
import com.fenvovia.ycxsx.activity.ShareGetMoneyActivity;
import com.fenvovia.ycxsx.activity.TrainingCampHomepageActivity;
import com.fenvovia.ycxsx.activity.TrainingCampIntroductionActivity;
import com.fenvovia.ycxsx.activity.VideoSeriesListActivity;
import com.fenvovia.ycxsx.activity.WatchSeriesActivity;
import com.fenvovia.ycxsx.activity.WebActivity;
import com.fenvovia.ycxsx.activity.WebActivity2;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.DoubleVideoCourseBean;
import com.fenvovia.ycxsx.bean.NewBanner;
import com.fenvovia.ycxsx.bean.PortalSortBean;
import com.fenvovia.ycxsx.bean.eventbus.AudioEventMsg;
import com.fenvovia.ycxsx.bean.eventbus.AudioFocusLossBus;
import com.fenvovia.ycxsx.bean.eventbus.BackHelperBus;
import com.fenvovia.ycxsx.bean.eventbus.HomeFragmentBus;
import com.fenvovia.ycxsx.bean.eventbus.HomeVideoEvent2;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.eventbus.VideoPlayEvent;
import com.fenvovia.ycxsx.bean.homestateBean;
import com.fenvovia.ycxsx.bean.navigationBarBean;
import com.fenvovia.ycxsx.bean.productRecommendsBean;
import com.fenvovia.ycxsx.ctr.HomeNewFragmentCtr;
import com.fenvovia.ycxsx.pre.AddHistoryRecord;
import com.fenvovia.ycxsx.pre.HomeNewFragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideImageLoader;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.HomeAdapter;
import com.fenvovia.ycxsx.view.LoadingTip;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.fenvovia.ycxsx.view.ScrollViewOn23;
import com.fenvovia.ycxsx.view.gallery.CardScaleHelper;
import com.fenvovia.ycxsx.view.gallery.SpeedRecyclerView;
import com.fenvovia.ycxsx.view.videoplayer.HomeJZVideoPlayerStandard;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.tencent.stat.StatService;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.utils.DisplayUtils;
import com.yhao.floatwindow.FloatWindow;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: the presenter calls the set* methods of
 * HomeNewFragmentCtr.HomeNewFragmentIV back with a ready adapter or response plus the slot index.
 * The fragment is also its own pull-to-refresh delegate, so a pull goes straight to
 * onBGARefreshLayoutBeginRefreshing.
 */
public class HomeNewFragment extends BaseFragment<HomeNewFragmentPre> implements HomeNewFragmentCtr.HomeNewFragmentIV, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    @BindView(R.id.home_search)
    LinearLayout homeSearch;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.home_conentlayout)
    LinearLayout homeConentlayout;
    @BindView(R.id.home_scrollView)
    ScrollViewOn23 homeScrollView;
    /**
     * Filled in initView from the "navigationBarBean" argument and read only by the banner-icon
     * clicks of the two recommendation sections, which scan it for the product id of productType 7
     * or 8. It stays unset when the arguments lack that key.
     */
    private navigationBarBean navigationBarBeans;//底部导航栏
    /**
     * Holds the pager of the most recently built productType 16 section. setProductRecommendsBean
     * checks it before building a new one so it can clear the child FragmentManager first.
     */
    ViewPager book_viewpager;
    /**
     * Pages of the current recommendation pager, rebuilt by setBook_viewpager. Both the pager
     * adapter's count and the number of indicator dots in initpoint come from its size.
     */
    List<Fragment> fragmentContainter;
    /**
     * Indicator dots of the current recommendation pager, in page order, so updataPoint can
     * address a dot by the selected page index.
     */
    List<ImageView> list_img;

    /**
     * Set by the HomeVideoEvent2 handler and cleared when the player scrolls out of view or in
     * onDestroy. Every handler that touches it has to allow for it being null between those
     * points.
     */
    public HomeAliyunVodPlayerView homeAliyunVodPlayerView;//视频播放
    /**
     * Logout guard: 0 lets the next logout event (changeType 2) run its cleanup, which then sets
     * it to 1 so repeated logout events are ignored until a login (changeType 1) resets it to 0.
     */
    private int logout = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioFocusLossBus audioFocusLossBus) {
        // Reacts only to a reported focus loss; a focus gain leaves the player alone.
        if (audioFocusLossBus.getLoss()) {
            if (homeAliyunVodPlayerView != null) {
                // Pauses only a player that is actually started, so a prepared, paused or finished
                // player is not disturbed.
                if (homeAliyunVodPlayerView.getPlayerState() == IPlayer.started) {
                    homeAliyunVodPlayerView.pause();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(BackHelperBus backHelperBus) {
        if (backHelperBus.isFront()) {
            if (homeAliyunVodPlayerView != null) {
                if (homeAliyunVodPlayerView.getPlayerState() == IPlayer.paused) {
                }
            }
        } else {
            // When the app moves to the background while the held player is playing, the current
            // playback point is saved so the lesson can be resumed from history.
            if (backHelperBus.isOnBack()) {
                if (homeAliyunVodPlayerView != null) {
                    if (homeAliyunVodPlayerView.getPlayerState() == IPlayer.started) {
                        // Passes the series id and video id of the player's current video bean and
                        // the player's current position, followed by two zeros.
                        AddHistoryRecord.getInstance().addHistory(homeAliyunVodPlayerView.getVideoBean().getSeriesId(), homeAliyunVodPlayerView.getVideoBean().getId(), homeAliyunVodPlayerView.getmCurrentPosition(), 0, 0);
                    }
                }
            }
        }
    }

    /** The home player's audio button: its lesson goes on as audio in the floating player. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(VideoPlayEvent event) {
        // Acts only on HOME_TOAUDIO events while the globally current Jzvd player is a
        // HomeJZVideoPlayerStandard. Its audio info is wrapped in a one-item list and handed to
        // MainActivity.showFloat with the arguments true, false, 0 and 3. The cast to MainActivity
        // assumes the fragment is hosted there.
        if (event.getType() == VideoPlayEvent.HOME_TOAUDIO && Jzvd.CURRENT_JZVD instanceof HomeJZVideoPlayerStandard) {
            List<AudioInfoBean> audioInfoBeans = new ArrayList<>();
            audioInfoBeans.add(((HomeJZVideoPlayerStandard) Jzvd.CURRENT_JZVD).getAudioInfo());
            ((MainActivity) getActivity()).showFloat(true, audioInfoBeans, false, 0, 3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent paySuccessEvent) {
        // A purchase can change which sections and prices apply, so the whole portal list is
        // requested again and every section is rebuilt through setPortalSort.
        mPresenter.getPortalSort();//支付成功获取接口数据
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(LoginEvent loginEvent) {
        // changeType 1 is a login: it re-arms the logout guard and reloads the sections for the
        // signed-in user.
        if (loginEvent.getChangeType() == 1) {//登录
            logout = 0;
            mPresenter.getPortalSort();//登录后获取接口数据
            stopLoading();
        } else if (loginEvent.getChangeType() == 2) {//退出登录是2
            // The logout cleanup runs once per logout: the flag is flipped before any work, so a
            // second changeType 2 event arriving before the next login does nothing.
            if (logout == 0) {
                logout = 1;
                Log.e("aaaaaaaaaa", "退出登录");
                mPresenter.getPortalSort();//退出登录后获取接口数据
                // Audio playback and both floating windows, the default one and the one tagged
                // "player", are torn down only when an audio binder exists, so a logout without
                // any listening session skips this.
                if (MyApp.getAudioBinder() != null) {
                    MyApp.getAudioBinder().stop();//收听服务关闭
                    FloatWindow.destroy();//关闭浮动窗口
                    FloatWindow.destroy("player");
                }
                // A plain background thread waits about one second and then sends message 100. The
                // Handler, created on the main thread when the fragment is constructed, turns it
                // into a stopLoading call on the main thread. HandlerThread.sleep is the static
                // Thread.sleep reached through the subclass.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HandlerThread.sleep(1000);//等待1秒
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        handler.sendEmptyMessage(100);
                    }
                }).start();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HomeVideo(HomeVideoEvent2 homeVideoEvent) {
        // Each new event replaces the held player view. The four listeners set below are static
        // nested classes that hold this fragment only through a WeakReference, so the player does
        // not keep a destroyed fragment alive.
        homeAliyunVodPlayerView = homeVideoEvent.getmAliyunVodPlayerView();
        Log.e("sssssssssss", "添加getmAliyunVodPlayerView");
        homeAliyunVodPlayerView.setOnScreenBrightness(new MyOnScreenBrightnessListener(this));
        homeAliyunVodPlayerView.setOnScreenVoice(new MyOnScreenVoiceListener(this));
        homeAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        homeAliyunVodPlayerView.setOnShowMoreClickListener(new MyShowMoreClickLisener(this));
        // Network watching is started here and stopped when the player scrolls out of view or in onDestroy.
        homeAliyunVodPlayerView.startNetWatch();
    }

    @OnClick({R.id.iv_home_record, R.id.to_search, R.id.iv_home_download, R.id.iv_code_scan})
    public void onViewClicked(View view) {
        // All four header actions require isLogin() to return true; when it does not, the click
        // does nothing here.
        switch (view.getId()) {
            case R.id.iv_code_scan://扫码
                if (isLogin()) {
                    // Without the camera permission an explanation dialog is shown first, and the
                    // system request is made only after the user confirms it. With the permission
                    // already granted, the tap is logged to analytics and the scanner opens
                    // directly.
                    if (!AndPermission.hasPermission(context, Manifest.permission.CAMERA)) { //判断是否有权限
                        // Kept in the descDialog field so that the click listeners created inside
                        // convert can dismiss the same dialog instance.
                        descDialog = new XXDialog(getActivity(), R.layout.dialog_desc) {
                            @Override
                            public void convert(DialogViewHolder holder) {
                                TextView cancel = holder.getView(R.id.clear_cancel);
                                final TextView confirm = holder.getView(R.id.clear);
                                TextView call_number = holder.getView(R.id.call_number);
                                call_number.setText("扫描识别二维码,需要相机权限才可以获取内容,请您授权!");
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        descDialog.dismiss();
                                    }
                                });
                                confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        descDialog.dismiss();
                                        // Request code 2 identifies this camera request to
                                        // AndPermission. Success opens the scanner; denial shows a
                                        // short toast and leaves the user on the home screen.
                                        AndPermission.with(context)
                                                .requestCode(2)
                                                .permission(Manifest.permission.CAMERA)
                                                .callback(new PermissionListener() {
                                                    @Override
                                                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                                                        startActivity(RQCodeScanAtivity.class);
                                                    }

                                                    @Override
                                                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                                                        ToastUitl.showShort("相机权限获取失败");
                                                    }
                                                })
                                                .start();
                                    }
                                });
                            }
                        }.

                                setCanceledOnTouchOutside(false).setCancelAble(false)
                                .backgroundLight(0.4).fromBottomToMiddle().

                                showDialog();
                    } else {
                        // Each tracked tap is recorded twice: as a StatService custom event and as
                        // a MaiDianHelper entry with the same event key, a label, the device MAC,
                        // the user id and the current time in milliseconds as a string. The
                        // download, search and history cases below follow the same pattern with
                        // their own keys.
                        StatService.trackCustomKVEvent(getActivity(), "HP_2_0002", null);//点击扫一扫
                        com.mibeto.download.MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_2_0002", "2", "扫码", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                        startActivity(RQCodeScanAtivity.class);
                    }
                }
                break;
            case R.id.iv_home_download://下载
                if (isLogin()) {
                    StatService.trackCustomKVEvent(getActivity(), "HP_2_0016", null);
                    com.mibeto.download.MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_2_0016", "2", "下载缓存", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                    startActivity(CacheManagementActivity.class);
                }
                break;
            case R.id.to_search://搜索
                if (isLogin()) {
                    StatService.trackCustomKVEvent(getActivity(), "HP_2_0003", null);
                    com.mibeto.download.MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_2_0003", "2", "搜索", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                    startActivity(SearchActivity.class);
                }
                break;
            case R.id.iv_home_record://历史记录
                if (isLogin()) {
                    StatService.trackCustomKVEvent(getActivity(), "HP_2_0009", null);
                    com.mibeto.download.MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_2_0009", "2", "历史记录", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                    startActivity(WatchSeriesActivity.class);
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_homenew;
    }

    List<homestateBean> list_audio = new ArrayList<>();
    List<homestateBean> list_video = new ArrayList<>();

    /**
     * Message 100 is the only message handled; it comes from the logout thread in the LoginEvent
     * handler. Returning false lets Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 100) {
                stopLoading();
            }
            return false;
        }
    });

    @Override
    public void initPresenter() {//绑定presenter
        // Must run before the presenter issues any request, because every set* callback and
        // showErrorTip reaches the fragment through this binding.
        mPresenter.setVM(HomeNewFragment.this);
    }

    /**
     * One Rect reused on every scroll event by getLocalVisibleRect, so scrolling does not
     * allocate.
     */
    private Rect rect = new Rect();

    private boolean isFirst = true;
    /**
     * Held as a field so the dialog's own button listeners can dismiss it.
     */
    private XXDialog descDialog;

    @Override
    protected void initView() {
        // The order matters: the navigation data is read first because the recommendation sections
        // use it; EventBus is registered before initFresh starts the first load; and the music
        // stream's maximum volume is read once here, because setWindowVoice, getVolume and
        // showMore all scale by it.
        Bundle bundle = getArguments();
        if ((bundle != null) && (bundle.containsKey("navigationBarBean"))) {
            navigationBarBeans = (navigationBarBean) bundle.getSerializable("navigationBarBean");//获取父类传过来的数据
        }
        // 注册eventbus
        EventBus.getDefault().register(this);
        //下拉头设置
        initFresh();
        //视频监听
        setVideoListener();
        //声音
        mAudioManager = (AudioManager) getActivity().getSystemService(getActivity().AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

    }

    private void setVideoListener() {
        // On every scroll the held player is checked for visibility. getLocalVisibleRect returns
        // false once no part of the view is on screen; the player then stops its network watch,
        // releases its videos and is dropped, so a later scroll back shows no inline playback
        // until a new HomeVideoEvent2 arrives.
        homeScrollView.setScrollViewListener(new ScrollViewOn23.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollViewOn23 scrollView, int x, int y, int oldx, int oldy) {
                if (homeAliyunVodPlayerView == null) {
                    return;
                }
                boolean currentRectHeight = homeAliyunVodPlayerView.getLocalVisibleRect(rect);
                if (!currentRectHeight) {
                    homeAliyunVodPlayerView.stopNetWatch();
                    homeAliyunVodPlayerView.releaseAllVideos();
                    homeAliyunVodPlayerView = null;
                }
            }
        });
    }


    @Override
    public void showErrorTip(String msg) {
        // Returns quietly when the tip view is not bound. The message "loadError" selects the
        // load-error state; any other message is shown as a network error.
        if (loadingTip == null)
            return;
        if (msg.equals("loadError")) {
            loadingTip.setLoadingTip(LoadingTip.LoadStatus.loadError);
        } else {
            loadingTip.setLoadingTip(LoadingTip.LoadStatus.netError);
        }
    }

    @Override
    public void setPortalSort(List<PortalSortBean.DataBean> data) {
        // Returns without rebuilding when CommonUtils.isEmpty flags the content layout.
        if (CommonUtils.isEmpty(homeConentlayout))
            return;
        // Each call starts from an empty layout and fresh class lists, so a reload replaces every
        // section instead of appending to the old ones.
        homeConentlayout.removeAllViews();
        list_audio = new ArrayList<>();
        list_video = new ArrayList<>();

        // Every entry first gets an empty placeholder View at index i, so each asynchronous
        // callback can replace slot i in place. Example: for entries of types 2, 4 and 16,
        // placeholders sit at 0, 1 and 2; if the type 16 result arrives first it replaces slot 2
        // while slots 0 and 1 stay empty, and order is kept. Each callback relies on slot i still
        // holding this placeholder.
        for (int i = 0; i < data.size(); i++) {
            View v = new View(App.getAppContext());
            homeConentlayout.addView(v);
            final PortalSortBean.DataBean bean = data.get(i);
            // portalType picks the loader: types 7 and 11 share the audio-class loader, 10 and 12
            // share the video-class loader. An entry whose type is not handled here keeps its
            // empty placeholder, which takes no visible space.
            if (bean.getPortalType() == 1) {//静态入口
                mPresenter.getStaticData(i, bean);
            } else if (bean.getPortalType() == 2) {//自动轮播入口
                mPresenter.getAutoBanner(i, bean);
            } else if (bean.getPortalType() == 3) {//手动轮播入口
                mPresenter.getBanner(i, bean);
            } else if (bean.getPortalType() == 4) {//每日一听
                mPresenter.getDayAudio(i, bean, 1);
            } else if (bean.getPortalType() == 5) {//音频专辑标题+大图
                mPresenter.getAudioSeriesDouble(i, bean);
            } else if (bean.getPortalType() == 6) {//音频专辑标题+大图+相关讲次
                mPresenter.getAudioSeries(i, bean);
            } else if (bean.getPortalType() == 7 || bean.getPortalType() == 11) {//音频分类(需要分批去取)
                mPresenter.getAudioClass(i, bean);
                // Records the slot index and entry of each audio-class section of the current
                // list; the list is recreated at the start of every setPortalSort call.
                list_audio.add(new homestateBean(i, bean));
            } else if (bean.getPortalType() == 8) {//视频专辑标题+大图
                mPresenter.getVideoSeriesDouble(i, bean);
            } else if (bean.getPortalType() == 9) {//视频专辑标题+大图+相关讲次
                mPresenter.getVideoSeries(i, bean);
            } else if (bean.getPortalType() == 10 || bean.getPortalType() == 12) {//视频分类(需要分批去取)
                mPresenter.getVideoClass(i, bean);
                // Same record-keeping as list_audio, for the video-class section types 10 and 12.
                list_video.add(new homestateBean(i, bean));
            } else if (bean.getPortalType() == 13) {//训练营图片样式1
                mPresenter.getxlybigSeries(i, bean);
            } else if (bean.getPortalType() == 14) {//训练营图片样式2
                mPresenter.getxlysmallSeries(i, bean);
            } else if (bean.getPortalType() == 15) {//双列视频课程+头图
                mPresenter.getVideoDouble(i, bean);
            } else if (bean.getPortalType() == 16) {//推荐入口
                mPresenter.getProductRecommends(i, bean);
            } else if (bean.getPortalType() == 17) {
                mPresenter.getProductRecommends2(i, bean);
            }
        }

    }

    @Override
    public void setStaticView(CommonAdapter adapter, int hang, int i) {//动态列数
        // Builds a grid with hang columns, a fixed height of 85dp and 10dp side margins, then
        // swaps it into slot i. Over-scroll glow is turned off so the grid does not flash inside
        // the scrolling page.
        final MyRecycleView recyclerView = new MyRecycleView(App.getAppContext());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER); //去除蓝色水波纹
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(App.getAppContext(), 85));
        params.leftMargin = CommonUtils.dp2px(App.getAppContext(), 10);
        params.rightMargin = CommonUtils.dp2px(App.getAppContext(), 10);
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(new GridLayoutManager(App.getAppContext(), hang));
        recyclerView.setAdapter(adapter);
        homeConentlayout.removeViewAt(i);
        homeConentlayout.addView(recyclerView, i);
    }

    @Override
    public void setAutoBanner(List<NewBanner.DataBean> datas, int i) {
        // Returns when the fragment is no longer attached, because getActivity is needed below for
        // analytics and for the click handling.
        if (getActivity() == null)
            return;
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.item_auto_banner_layout, homeConentlayout, false);
        Banner itemBanner = view.findViewById(R.id.item_banner);
        itemBanner.setIndicatorGravity(BannerConfig.RIGHT);
        List<String> img = new ArrayList<>();
        // Image URLs are collected in the same order as datas, so the banner's click index maps
        // directly to datas.get(index) in the listener below. Example: with three items of which
        // the second has skipType 7, one StatService event is sent at build time carrying that
        // item's sourceId as seriesId.
        for (int j = 0; j < datas.size(); j++) {
            img.add(datas.get(j).getImgUrl());
            if (datas.get(j).getSkipType() == 7) {//判断是训练营的情况上传专辑id 其他情况统统不上传
                Properties properties = new Properties();
                properties.setProperty("seriesId", "" + datas.get(j).getSourceId());
                StatService.trackCustomKVEvent(getActivity(), "TCI_4_0023", properties);
            }
        }
        itemBanner.setImages(img).setImageLoader(new GlideImageLoader()).start();

        homeConentlayout.removeViewAt(i);
        homeConentlayout.addView(view, i);
        itemBanner.setOnBannerListener((int index) -> jumpToOtherPage(datas.get(index)));
    }

    @Override
    public void setBanner(CommonAdapter adapter, int i) {
        // A horizontal, card-style carousel: CardScaleHelper is attached with the first item
        // selected, and the view has a white background and 10dp top and bottom margins.
        final SpeedRecyclerView recyclerView = new SpeedRecyclerView(App.getAppContext());
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER); //去除蓝色水波纹
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = CommonUtils.dp2px(App.getAppContext(), 10);
        params.topMargin = CommonUtils.dp2px(App.getAppContext(), 10);
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        CardScaleHelper mCardScaleHelper = new CardScaleHelper();
        mCardScaleHelper.setCurrentItemPos(0);
        mCardScaleHelper.attachToRecyclerView(recyclerView);

        homeConentlayout.removeViewAt(i);
        homeConentlayout.addView(recyclerView, i);

    }

    @Override
    public void setDayAudio(HomeAdapter adapter, int seriesId, PortalSortBean.DataBean portalSort, int type, int size) {
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.item_home_day_audio_layout, homeConentlayout, false);
        TextView tv_more = view.findViewById(R.id.tv_more);
        tv_more.setText(portalSort.getPortalName());
        // The title text doubles as the "more" link. It needs a login and an audio binder, then
        // opens NewDayAudioCatalog with seriesId and a type: "2" plus courseId when the binder is
        // playing a lesson from this same series, otherwise "1". Example: while lesson 340 of
        // series 12 plays, the section for series 12 sends courseId 340 and type "2", and one for
        // series 15 sends type "1".
        tv_more.setOnClickListener(v -> {
            if (isLogin()) {
                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())) {
                    com.mibeto.download.MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_2_0035", "2", "推荐入口事件", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                    Intent intent = new Intent(getActivity(), NewDayAudioCatalog.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", seriesId);
                    if (MyApp.getAudioBinder().isPlaying()) {
                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriesId) {
                            bundle.putInt("courseId", MyApp.getAudioBinder().getCurrentAudioInfo().getId());
                            bundle.putString("type", "2");
                        } else {
                            bundle.putString("type", "1");
                        }
                    } else {
                        bundle.putString("type", "1");
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // Ordered playback of the daily list. On Android 6.0 and above, without the overlay
        // permission MainActivity is asked to obtain it and the tap ends there, so the user taps
        // again after granting. Otherwise the presenter's highlight is reset for this series and
        // its dailyAudios list is passed to the floating player.
        view.findViewById(R.id.order_play).setOnClickListener(v -> {
            StatService.trackCustomKVEvent(getActivity(), "HP_2_0036", null);
            com.mibeto.download.MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_2_0036", "2", "首页顺序播放", "2", SPOperation.getMac(getActivity()), "", "", "", "", "", "", System.currentTimeMillis() + ""));
            //顺序播放 判断是否有浮动权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(getActivity())) {
                    ((MainActivity) getActivity()).getOverlayPermission();
                    return;
                }
            }
            mPresenter.updateAudioUI(seriesId, 0, 0, 1);
            ((MainActivity) getActivity()).showFloat(true, mPresenter.dailyAudios, true, 0, 3);
        });
        MyRecycleView home_day_audio = view.findViewById(R.id.home_day_audio);
        home_day_audio.setNestedScrollingEnabled(false);
        home_day_audio.setLayoutManager(new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.VERTICAL, false));
        home_day_audio.setAdapter(adapter);
        homeConentlayout.removeViewAt(type);
        homeConentlayout.addView(view, type);
        // After the section is in place, the highlight is synced to whatever is already playing,
        // using the binder's current series, lesson id, index and page type. This runs only while
        // a floating window exists and the binder reports playback with a current audio. The audio
        // class, audio series and double audio series sections repeat this step.
        if (FloatWindow.get() != null && MyApp.getAudioBinder().isPlaying() && MyApp.getAudioBinder().getCurrentAudioInfo() != null) {
            mPresenter.updateAudioUI(MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId(), MyApp.getAudioBinder().getCurrentAudioInfo().getId(), MyApp.getAudioBinder().getCurrentIndex(), MyApp.getAudioBinder().getCurrentAudioInfo().getPageType());
        }
    }

    @Override
    public void setAudioClass(HomeAdapter adapter, PortalSortBean.DataBean portalSort, int i, int seriesId, boolean isPay) {
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.item_home_audio_class, homeConentlayout, false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(portalSort.getPortalName());
        // The analytics entry carries the paid state as 1 or 0 through ToInt. For a paid series
        // the catalog receives the same type and courseId rules as the daily section, and only
        // when an audio binder exists; for an unpaid series it receives just seriesId.
        view.findViewById(R.id.tv_more).setOnClickListener(v -> {
            if (isLogin()) {
                com.mibeto.download.MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_2_0035", "2", "推荐入口事件", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "" + ToInt(isPay), "", "", System.currentTimeMillis() + ""));
                if (isPay) {
                    if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())) {
                        //已购买走二级分类
                        Intent intent = new Intent(getActivity(), NewAudioCatalog.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", seriesId);
                        if (MyApp.getAudioBinder().isPlaying()) {
                            if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriesId) {
                                bundle.putInt("courseId", MyApp.getAudioBinder().getCurrentAudioInfo().getId());
                                bundle.putString("type", "2");
                            } else {
                                bundle.putString("type", "1");
                            }
                        } else {
                            bundle.putString("type", "1");
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    //未购买，不需要告诉audiocatalog
                    Intent intent = new Intent(getActivity(), NewAudioCatalog.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", seriesId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        final MyRecycleView home_audio_class = view.findViewById(R.id.home_audio_class);
        home_audio_class.setNestedScrollingEnabled(false);
        home_audio_class.setLayoutManager(new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.VERTICAL, false));
        home_audio_class.setAdapter(adapter);
        homeConentlayout.removeViewAt(i);
        homeConentlayout.addView(view, i);
        if (FloatWindow.get() != null && MyApp.getAudioBinder().isPlaying() && MyApp.getAudioBinder().getCurrentAudioInfo() != null) {
            mPresenter.updateAudioUI(MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId(), MyApp.getAudioBinder().getCurrentAudioInfo().getId(), MyApp.getAudioBinder().getCurrentIndex(), MyApp.getAudioBinder().getCurrentAudioInfo().getPageType());
        }
    }

    @Override
    public void setVideoClass(HomeAdapter adapter, PortalSortBean.DataBean portalSort, int i, int seriesId, boolean isPay, int ProductType) {
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.item_home_video_class, homeConentlayout, false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(portalSort.getPortalName());
        // Destination depends on ProductType first: 8 always opens NewVideoDetailActivity with
        // fromType "3", whatever the paid state. Any other type opens NewVideoCatalog when paid
        // and IntroductionActivity when not.
        view.findViewById(R.id.tv_more).setOnClickListener(v -> {
            if (isLogin()) {
                com.mibeto.download.MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_2_0035", "2", "推荐入口事件", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "" + ToInt(isPay), "", "", System.currentTimeMillis() + ""));
                if (ProductType == 8) {
                    Intent intent = new Intent(getActivity(), NewVideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fromType", "3");
                    bundle.putInt("seriesId", seriesId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    if (isPay) {
                        //已购买走二级分类
                        Intent intent = new Intent(getActivity(), NewVideoCatalog.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", seriesId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        //未购买，跳转介绍页
                        Intent intent = new Intent(getActivity(), IntroductionActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", seriesId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });
        final MyRecycleView home_video_class = view.findViewById(R.id.home_video_class);
        home_video_class.setNestedScrollingEnabled(false);
        home_video_class.setLayoutManager(new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.VERTICAL, false));
        home_video_class.setAdapter(adapter);
        homeConentlayout.removeViewAt(i);
        homeConentlayout.addView(view, i);
    }

    @Override
    public void setAudioSeries(HomeAdapter adapter, PortalSortBean.DataBean portalSort, int i) {
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.item_home_audio_series, homeConentlayout, false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(portalSort.getPortalName());
        TextView tv_more = view.findViewById(R.id.tv_more);
        // The "more" link is visible only when the entry's showMore is 1; any other value hides
        // it. The other series and camp sections use the same rule.
        if (portalSort.getShowMore() == 1) {
            tv_more.setVisibility(View.VISIBLE);
        } else {
            tv_more.setVisibility(View.GONE);
        }
        // Opens the audio series list with both the portal id and the portal type of this section,
        // after a login check and an analytics entry.
        tv_more.setOnClickListener(v -> {
            if (isLogin()) {
                com.mibeto.download.MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_2_0035", "2", "推荐入口事件", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                Intent intent = new Intent(getActivity(), AudioSeriesListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("portalId", portalSort.getId());
                bundle.putInt("portalType", portalSort.getPortalType());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        final MyRecycleView home_audio_series = view.findViewById(R.id.home_audio_series);
        home_audio_series.setNestedScrollingEnabled(false);
        home_audio_series.setLayoutManager(new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.VERTICAL, false));
        home_audio_series.setAdapter(adapter);
        homeConentlayout.removeViewAt(i);
        homeConentlayout.addView(view, i);
        if (FloatWindow.get() != null && MyApp.getAudioBinder().isPlaying() && MyApp.getAudioBinder().getCurrentAudioInfo() != null) {
            mPresenter.updateAudioUI(MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId(), MyApp.getAudioBinder().getCurrentAudioInfo().getId(), MyApp.getAudioBinder().getCurrentIndex(), MyApp.getAudioBinder().getCurrentAudioInfo().getPageType());
        }
    }

    @Override
    public void setVideoSeries(HomeAdapter adapter, PortalSortBean.DataBean portalSort, int i) {
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.item_home_video_series, homeConentlayout, false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(portalSort.getPortalName());
        TextView tv_more = view.findViewById(R.id.tv_more);
        if (portalSort.getShowMore() == 1) {
            tv_more.setVisibility(View.VISIBLE);
        } else {
            tv_more.setVisibility(View.GONE);
        }
        // Passes the same portalId and portalType pair as the audio series section, to
        // VideoSeriesListActivity.
        tv_more.setOnClickListener(v -> {
            com.mibeto.download.MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_2_0035", "2", "推荐入口事件", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
            Intent intent = new Intent(getActivity(), VideoSeriesListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("portalId", portalSort.getId());
            bundle.putInt("portalType", portalSort.getPortalType());
            intent.putExtras(bundle);
            startActivity(intent);
        });
        final MyRecycleView home_video_series = view.findViewById(R.id.home_video_series);
        home_video_series.setNestedScrollingEnabled(false);
        home_video_series.setLayoutManager(new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.VERTICAL, false));
        home_video_series.setAdapter(adapter);
        homeConentlayout.removeViewAt(i);
        homeConentlayout.addView(view, i);
    }

    @Override
    public void setxlybig(HomeAdapter adapter, PortalSortBean.DataBean portalSort, int i) {
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.item_home_camp_big_class, homeConentlayout, false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_more = view.findViewById(R.id.tv_more);
        if (portalSort.getShowMore() == 1) {
            tv_more.setVisibility(View.VISIBLE);
        } else {
            tv_more.setVisibility(View.GONE);
        }
        // The camp "more" link opens CampList with only the portal id.
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CampList.class);//更多跳转到训练营列表页面
                Bundle bundle = new Bundle();
                bundle.putInt("portalId", portalSort.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tv_title.setText(portalSort.getPortalName());
        MyRecycleView home_camp_big_class = view.findViewById(R.id.home_camp_small_class);
        home_camp_big_class.setNestedScrollingEnabled(false);
        home_camp_big_class.setLayoutManager(new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.VERTICAL, false));
        home_camp_big_class.setAdapter(adapter);
        homeConentlayout.removeViewAt(i);
        homeConentlayout.addView(view, i);
    }

    @Override
    public void setxlysmall(HomeAdapter adapter, PortalSortBean.DataBean portalSort, int i) {
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.item_home_camp_small_class, homeConentlayout, false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(portalSort.getPortalName());
        TextView tv_more = view.findViewById(R.id.tv_more);
        if (portalSort.getShowMore() == 1) {
            tv_more.setVisibility(View.VISIBLE);
        } else {
            tv_more.setVisibility(View.GONE);
        }
        // Same CampList navigation as the large-image camp section, keyed by this section's portal
        // id.
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CampList.class);//更多跳转到训练营列表页面
                Bundle bundle = new Bundle();
                bundle.putInt("portalId", portalSort.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        final MyRecycleView home_camp_small_class = view.findViewById(R.id.home_camp_small_class);
        home_camp_small_class.setNestedScrollingEnabled(false);
        home_camp_small_class.setLayoutManager(new LinearLayoutManager(App.getAppContext(), LinearLayoutManager.VERTICAL, false));
        home_camp_small_class.setAdapter(adapter);
        homeConentlayout.removeViewAt(i);
        homeConentlayout.addView(view, i);
    }

    @Override
    public void setAudioSeriesDouble(HomeAdapter adapter, PortalSortBean.DataBean portalSort, int i) {
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.item_home_audio_series_double, homeConentlayout, false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(portalSort.getPortalName());
        TextView tv_more = view.findViewById(R.id.tv_more);
        if (portalSort.getShowMore() == 1) {
            tv_more.setVisibility(View.VISIBLE);
        } else {
            tv_more.setVisibility(View.GONE);
        }
        tv_more.setOnClickListener(v -> {
            if (isLogin()) {
                com.mibeto.download.MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_2_0035", "2", "推荐入口事件", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                Intent intent = new Intent(getActivity(), AudioSeriesListActivity.class);//更多跳转到音频列表页面
                Bundle bundle = new Bundle();
                bundle.putInt("portalId", portalSort.getId());
                bundle.putInt("portalType", portalSort.getPortalType());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        final MyRecycleView home_audio_series = view.findViewById(R.id.home_audio_series);
        home_audio_series.setNestedScrollingEnabled(false);
        // Two-column grid, unlike the single-column audio series section.
        home_audio_series.setLayoutManager(new GridLayoutManager(App.getAppContext(), 2));
        home_audio_series.setAdapter(adapter);
        homeConentlayout.removeViewAt(i);
        homeConentlayout.addView(view, i);
        if (FloatWindow.get() != null && MyApp.getAudioBinder().isPlaying() && MyApp.getAudioBinder().getCurrentAudioInfo() != null) {
            mPresenter.updateAudioUI(MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId(), MyApp.getAudioBinder().getCurrentAudioInfo().getId(), MyApp.getAudioBinder().getCurrentIndex(), MyApp.getAudioBinder().getCurrentAudioInfo().getPageType());
        }
    }

    @Override
    public void setVideoSeriesDouble(HomeAdapter adapter, PortalSortBean.DataBean portalSort, int i) {
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.item_home_video_series_double, homeConentlayout, false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(portalSort.getPortalName());
        TextView tv_more = view.findViewById(R.id.tv_more);
        if (portalSort.getShowMore() == 1) {
            tv_more.setVisibility(View.VISIBLE);
        } else {
            tv_more.setVisibility(View.GONE);
        }
        tv_more.setOnClickListener(v -> {
            if (isLogin()) {
                com.mibeto.download.MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("HP_2_0035", "2", "推荐入口事件", "2", SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                Intent intent = new Intent(getActivity(), VideoSeriesListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("portalId", portalSort.getId());
                bundle.putInt("portalType", portalSort.getPortalType());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        final MyRecycleView home_video_series = view.findViewById(R.id.home_video_series);
        home_video_series.setNestedScrollingEnabled(false);
        // Two columns, matching the double audio series section.
        home_video_series.setLayoutManager(new GridLayoutManager(App.getAppContext(), 2));
        home_video_series.setAdapter(adapter);
        homeConentlayout.removeViewAt(i);
        homeConentlayout.addView(view, i);
    }

    @Override
    public void setVideoCourseDouble(HomeAdapter adapter, PortalSortBean.DataBean portalSort, int i, DoubleVideoCourseBean response) {
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.item_home_videocourse_class, homeConentlayout, false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(portalSort.getPortalName());
        // The destination is decided at click time from the response: when the first video's
        // productType is 8 it opens NewVideoDetailActivity with fromType "3"; otherwise isPay 1
        // opens NewVideoCatalog and any other value opens IntroductionActivity, all keyed by the
        // response's seriesId. The video list must contain at least one item by then.
        view.findViewById(R.id.tv_more).setOnClickListener(v -> {
            if (isLogin()) {
                if (response.getData().getVideoList().get(0).getProductType() == 8) {
                    Intent intent1 = new Intent(getActivity(), NewVideoDetailActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("fromType", "3");
                    bundle1.putInt("seriesId", response.getData().getSeriesId());
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                } else {
                    if (response.getData().getIsPay() == 1) {
                        Intent intent = new Intent(getActivity(), NewVideoCatalog.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", response.getData().getSeriesId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), IntroductionActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", response.getData().getSeriesId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }

            }
        });
        final MyRecycleView home_video_series = view.findViewById(R.id.home_video_series);
        home_video_series.setNestedScrollingEnabled(false);
        home_video_series.setLayoutManager(new GridLayoutManager(App.getAppContext(), 2));
        home_video_series.setAdapter(adapter);
        homeConentlayout.removeViewAt(i);
        homeConentlayout.addView(view, i);
    }

    @Override
    public void setProductRecommendsBean(productRecommendsBean response, PortalSortBean.DataBean portalSort, int i) {
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.item_home_book_member_class, homeConentlayout, false);
        ImageView img_bannericon = view.findViewById(R.id.img_bannericon);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_more = view.findViewById(R.id.tv_more);
        tv_title.setText(portalSort.getPortalName());
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "more" link only posts HomeFragmentBus(1); whatever subscribes to that event
                // decides what happens.
                EventBus.getDefault().post(new HomeFragmentBus(1));
            }
        });
        img_bannericon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the first navigation entry whose productType is 7 and opens the purchase
                // introduction with its productId and type 7. Example: entries with types 3, 7, 8
                // give the productId of the second entry; with no type 7 entry, productId stays 0.
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), ModuleBuyIntroduction.class);//跳转购买介绍页面
                    Bundle bundle = new Bundle();
                    int ProductId = 0;
                    for (int j = 0; j < navigationBarBeans.getData().size(); j++) {
                        if (navigationBarBeans.getData().get(j).getProductType() == 7) {
                            ProductId = navigationBarBeans.getData().get(j).getProductId();
                            break;
                        }
                    }
                    bundle.putInt("productId", ProductId);
                    bundle.putInt("type", 7);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // The header image is loaded only when the response has a banner; otherwise the ImageView
        // keeps its layout default.
        if (CommonUtils.isNotEmpty(response.getData().getBanner()))
            GlideUtils.load(getActivity(), response.getData().getBanner().getSeriesRecommendImg(), img_bannericon);

        // Rebuilding with a new pager of the same view id would let FragmentPagerAdapter find the
        // old page fragments by tag and reattach them with stale data. Clearing the child
        // FragmentManager's internal added list and active map forces getItem to supply the new
        // pages. The field names are internal to the support library, and any reflection failure
        // is caught and only logged.
        if ((book_viewpager != null) && (book_viewpager.getAdapter() != null)) {
            Class c = getChildFragmentManager().getClass();
            try {
                Field mAdded = c.getDeclaredField("mAdded");//通过反射得到属性
                mAdded.setAccessible(true);
                ArrayList<Fragment> addedFragments = (ArrayList<Fragment>) mAdded.get(getChildFragmentManager());
                addedFragments.clear();
                Field mActive = c.getDeclaredField("mActive");
                mActive.setAccessible(true);
                SparseArray<Fragment> activeFragments = (SparseArray<Fragment>) mActive.get(getChildFragmentManager());
                activeFragments.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The field now points at this section's pager, so the next rebuild knows there is an old
        // adapter to clear.
        book_viewpager = view.findViewById(R.id.book_viewpager);
        LinearLayout layoutPoint = view.findViewById(R.id.layoutPoint);
        setBook_viewpager(book_viewpager, response);
        // Dots appear only when there are more than four recommendations, that is, more than one
        // page. initpoint must run after setBook_viewpager, because it sizes the dots from
        // fragmentContainter.
        if (response.getData().getRecommends().size() > 4) {
            layoutPoint.setVisibility(View.VISIBLE);
            initpoint(layoutPoint);
        } else {
            layoutPoint.setVisibility(View.GONE);
        }
        homeConentlayout.removeViewAt(i);
        homeConentlayout.addView(view, i);
    }

    public void setBook_viewpager(ViewPager book_viewpager, productRecommendsBean response) {
        // Splits the recommendations into pages of four, up to three pages (twelve items), each
        // page being a HomeBookMemberItemFragment with its slice under "data". Example: ten items
        // give pages 0–3, 4–7 and 8–9. A size of zero or above twelve matches no branch, and
        // fragmentContainter keeps the pages from the previous call.
        if (response.getData().getRecommends().size() > 0 && response.getData().getRecommends().size() < 5) {
            HomeBookMemberItemFragment homeBookMemberItemFragment = new HomeBookMemberItemFragment();
            Bundle bundle = new Bundle();
            List<productRecommendsBean.DataBean.RecommendsBean> firstPage = new ArrayList<>();
            int end = response.getData().getRecommends().size();
            if (end > 4) {
                end = 4;
            }
            for (int j = 0; j < end; j++) {
                firstPage.add(response.getData().getRecommends().get(j));
            }
            bundle.putSerializable("data", (Serializable) firstPage);
            homeBookMemberItemFragment.setArguments(bundle);
            fragmentContainter = new ArrayList<>();
            fragmentContainter.add(homeBookMemberItemFragment);
        }
        if (response.getData().getRecommends().size() > 4 && response.getData().getRecommends().size() < 9) {
            HomeBookMemberItemFragment homeBookMemberItemFragment1 = new HomeBookMemberItemFragment();
            Bundle bundle1 = new Bundle();
            List<productRecommendsBean.DataBean.RecommendsBean> firstPage = new ArrayList<>();
            int end = response.getData().getRecommends().size();
            if (end > 4) {
                end = 4;
            }
            for (int j = 0; j < end; j++) {
                firstPage.add(response.getData().getRecommends().get(j));
            }
            bundle1.putSerializable("data", (Serializable) firstPage);
            homeBookMemberItemFragment1.setArguments(bundle1);
            HomeBookMemberItemFragment homeBookMemberItemFragment2 = new HomeBookMemberItemFragment();
            Bundle bundle2 = new Bundle();
            List<productRecommendsBean.DataBean.RecommendsBean> secondPage = new ArrayList<>();
            int end2 = response.getData().getRecommends().size();
            if (end2 > 8) {
                end2 = 8;
            }
            // The second page starts at index 4 and stops at the list end or index 8, whichever
            // comes first.
            for (int j = 4; j < end2; j++) {
                secondPage.add(response.getData().getRecommends().get(j));
            }
            bundle2.putSerializable("data", (Serializable) secondPage);
            homeBookMemberItemFragment2.setArguments(bundle2);
            fragmentContainter = new ArrayList<>();
            fragmentContainter.add(homeBookMemberItemFragment1);
            fragmentContainter.add(homeBookMemberItemFragment2);
        }
        if (response.getData().getRecommends().size() > 8 && response.getData().getRecommends().size() < 13) {
            HomeBookMemberItemFragment homeBookMemberItemFragment1 = new HomeBookMemberItemFragment();
            Bundle bundle1 = new Bundle();
            List<productRecommendsBean.DataBean.RecommendsBean> firstPage = new ArrayList<>();
            int end = response.getData().getRecommends().size();
            if (end > 4) {
                end = 4;
            }
            for (int j = 0; j < end; j++) {
                firstPage.add(response.getData().getRecommends().get(j));
            }
            bundle1.putSerializable("data", (Serializable) firstPage);
            homeBookMemberItemFragment1.setArguments(bundle1);
            HomeBookMemberItemFragment homeBookMemberItemFragment2 = new HomeBookMemberItemFragment();
            Bundle bundle2 = new Bundle();
            List<productRecommendsBean.DataBean.RecommendsBean> secondPage = new ArrayList<>();
            int end2 = response.getData().getRecommends().size();
            if (end2 > 8) {
                end2 = 8;
            }
            for (int j = 4; j < end2; j++) {
                secondPage.add(response.getData().getRecommends().get(j));
            }
            bundle2.putSerializable("data", (Serializable) secondPage);
            homeBookMemberItemFragment2.setArguments(bundle2);
            HomeBookMemberItemFragment homeBookMemberItemFragment3 = new HomeBookMemberItemFragment();
            Bundle bundle3 = new Bundle();
            List<productRecommendsBean.DataBean.RecommendsBean> thirdPage = new ArrayList<>();
            int end3 = response.getData().getRecommends().size();
            if (end3 > 12) {
                end3 = 12;
            }
            // The third page covers indexes 8 up to the list end, capped at 12.
            for (int j = 8; j < end3; j++) {
                thirdPage.add(response.getData().getRecommends().get(j));
            }
            bundle3.putSerializable("data", (Serializable) thirdPage);
            homeBookMemberItemFragment3.setArguments(bundle3);
            fragmentContainter = new ArrayList<>();
            fragmentContainter.add(homeBookMemberItemFragment1);
            fragmentContainter.add(homeBookMemberItemFragment2);
            fragmentContainter.add(homeBookMemberItemFragment3);
        }

        // The adapter reads the fragmentContainter field each time it is asked, not a copy, so
        // count and items follow whatever list the field holds.
        book_viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentContainter.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentContainter.get(position);
            }
        });
        //设置监听事件，滚动改变选中的小圆点
        book_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Uses the same more-than-four test that decided whether dots were created, so
                // updataPoint runs only when list_img was filled for this section.
                if (response.getData().getRecommends().size() > 4) {
                    updataPoint(arg0);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    public void initpoint(LinearLayout layoutPoint) {
        // Removes the previous dots from both the list and the given layout before adding new
        // ones. list_img is shared, so only the most recently built recommendation section keeps
        // working dots.
        if (CommonUtils.isNotEmpty(list_img)) {
            list_img.clear();
            layoutPoint.removeAllViews();
        }

        list_img = new ArrayList<>();
        // One dot of 6dp per page, the first drawn as active and the rest as inactive. Margins are
        // 3dp on the left and 2dp on the other sides.
        for (int i = 0; i < fragmentContainter.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            //添加默认的点（初始化）
            if (i == 0) {
                // 设置活动页的样式
                imageView.setBackgroundResource(R.drawable.ro_1fdc84_1);
            } else {
                // 设置未活动页的样式
                imageView.setBackgroundResource(R.drawable.ro_6_d1d1d1);
            }
            //设置布局参数
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(getActivity(), 6), DisplayUtils.dp2px(getActivity(), 6));
            //添加边距
            layoutParams.setMargins(DisplayUtils.dp2px(getActivity(), 3), DisplayUtils.dp2px(getActivity(), 2), DisplayUtils.dp2px(getActivity(), 2), DisplayUtils.dp2px(getActivity(), 2));
            //应用布局参数
            imageView.setLayoutParams(layoutParams);
            //将点添加给线性布局 将每个点维护在一个集合当中，方便进行状态的修改和选中
            layoutPoint.addView(imageView);
            list_img.add(imageView);
        }
    }

    public void updataPoint(int index) {
        // Marks the dot at index as active and every other dot as inactive. An index past the last
        // dot leaves all dots inactive.
        for (int a = 0; a < list_img.size(); a++) {
            if (index == a) {
                // 设置活动页的样式
                list_img.get(a).setBackgroundResource(R.drawable.ro_1fdc84_1);
            } else {
                // 设置未活动页的样式
                list_img.get(a).setBackgroundResource(R.drawable.ro_6_d1d1d1);
            }
        }
    }

    @Override
    public void setProductRecommendsBean2(productRecommendsBean response, PortalSortBean.DataBean portalSort, int i) {
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.item_home_ycxxs_member_class, homeConentlayout, false);
        ImageView img_bannericon = view.findViewById(R.id.img_bannericon);
        MyRecycleView rec_ycxxs = view.findViewById(R.id.rec_ycxxs);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_more = view.findViewById(R.id.tv_more);
        tv_title.setText(portalSort.getPortalName());
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts HomeFragmentBus(2), the counterpart of the 1 posted by the productType 16
                // section.
                EventBus.getDefault().post(new HomeFragmentBus(2));
            }
        });
        img_bannericon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), ModuleBuyIntroduction.class);//跳转购买介绍页面
                    Bundle bundle = new Bundle();
                    int ProductId = 0;
                    // Same lookup as the productType 16 section, but for the first navigation
                    // entry with productType 8, sending type 8 to the purchase introduction.
                    for (int j = 0; j < navigationBarBeans.getData().size(); j++) {
                        if (navigationBarBeans.getData().get(j).getProductType() == 8) {
                            ProductId = navigationBarBeans.getData().get(j).getProductId();
                            break;
                        }
                    }

                    bundle.putInt("productId", ProductId);
                    bundle.putInt("type", 8);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        if (CommonUtils.isNotEmpty(response.getData().getBanner()))
            GlideUtils.load(getActivity(), response.getData().getBanner().getSeriesRecommendImg(), img_bannericon);

        // Every recommendation becomes one tile in a two-column grid; tiles are bound by convert
        // below.
        CommonAdapter adapter = new CommonAdapter<productRecommendsBean.DataBean.RecommendsBean>(getActivity(), R.layout.item_home_ycxxs_member_class_rec_item, response.getData().getRecommends()) {
            @Override
            protected void convert(final ViewHolder holder, final productRecommendsBean.DataBean.RecommendsBean recommendsBean, final int position) {
                ImageView img_bannericon2 = holder.itemView.findViewById(R.id.img_bannericon);
                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                TextView tv_des = holder.itemView.findViewById(R.id.tv_des);
                TextView tv_studyNum = holder.itemView.findViewById(R.id.tv_studyNum);
                TextView tv_price = holder.itemView.findViewById(R.id.tv_price);
                TextView tv_price2 = holder.itemView.findViewById(R.id.tv_price2);
                ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                TextView tv_study = holder.itemView.findViewById(R.id.tv_study);
                tv_study.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLogin()) {
                            Intent intent = new Intent(getActivity(), NewVideoDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", recommendsBean.getId());
                            bundle.putString("fromType", "3");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
                // The preview badge shows only for unpaid series that allow some free viewing
                // (showLookNum above 0).
                if (recommendsBean.getShowLookNum() > 0 && recommendsBean.getIsPay() == 0) {
                    img_icon.setVisibility(View.VISIBLE);
                } else {
                    img_icon.setVisibility(View.GONE);
                }
                GlideUtils.load(getActivity(), recommendsBean.getSeriesRecommendImg(), img_bannericon2);
                tv_title.setText(recommendsBean.getSeriesTitle());
                tv_des.setText(recommendsBean.getSeriesDetail());
                // Counts below 10000 are shown as is; larger ones are divided by 10000.00 and
                // formatted by CommonUtils.double_ with the unit 万. Example: 23456 passes 2.3456
                // to double_; 9999 shows "9999人已学".
                if (recommendsBean.getSeriesViewCount() < 10000) {
                    tv_studyNum.setText(recommendsBean.getSeriesViewCount() + "人已学/共" + recommendsBean.getTotalNum() + "讲");
                } else {
                    tv_studyNum.setText(CommonUtils.double_(recommendsBean.getSeriesViewCount() / 10000.00) + "万人已学/共" + recommendsBean.getTotalNum() + "讲");
                }
                // Paid series hide both prices and show the study button. Unpaid series with a
                // discount above 0 show the discount price and the original price struck through;
                // otherwise only the series price is shown.
                if (recommendsBean.getIsPay() == 1) {
                    tv_price.setText("");
                    tv_price2.setText("");
                    tv_study.setVisibility(View.VISIBLE);//已经购买不显示价格，显示文字
                } else {
                    tv_study.setVisibility(View.GONE);
                    if (recommendsBean.getDiscountPrice() > 0) {
                        tv_price.setText(CommonUtils.double_0(recommendsBean.getDiscountPrice()) + "壹贝");
                        tv_price2.setText(CommonUtils.double_0(recommendsBean.getSeriesPrice()) + "壹贝");
                        tv_price2.getPaint().setFlags(tv_price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        tv_price.setText(CommonUtils.double_0(recommendsBean.getSeriesPrice()) + "壹贝");
                        tv_price2.setText("");
                    }
                }

                // The whole tile and the study button lead to the same NewVideoDetailActivity with
                // fromType "3", both behind a login check.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLogin()) {
                            Intent intent = new Intent(getActivity(), NewVideoDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", recommendsBean.getId());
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
        rec_ycxxs.setNestedScrollingEnabled(false);
        rec_ycxxs.setLayoutManager(new GridLayoutManager(App.getAppContext(), 2));
        rec_ycxxs.setAdapter(adapter);
        homeConentlayout.removeViewAt(i);
        homeConentlayout.addView(view, i);
    }


    //初始化下拉刷新组件
    @Override
    public void initFresh() {
        // Sets this fragment as the refresh delegate with a header that has no load-more footer
        // (false), then triggers the first portal load. Retrying from the loading tip requests the
        // recent audios and starts a programmatic refresh, which in turn calls
        // onBGARefreshLayoutBeginRefreshing.
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder mRefreshViewHolder = new BGANormalRefreshViewHolder(App.getAppContext(), false);
        refreshLayout.setRefreshViewHolder(mRefreshViewHolder);
        mPresenter.getPortalSort();//进入首页默认取一次数据
        loadingTip.setOnReloadListener(
                () -> {
                    mPresenter.getLastAudios();//请求最近听过的课程
                    refreshLayout.beginRefreshing();
                }
        );
    }

    @Override
    public void finishResh() {//停止下拉刷新
        finishFresh(refreshLayout);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Requests the portal list and closes the refresh header at once; sections are then
        // replaced as the presenter's callbacks arrive.
        mPresenter.getPortalSort();//下拉刷新获取首页栏目
        finishResh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout there is no load-more step for this page.
        return false;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    public int ToInt(Boolean isPay) {
        // Converts the paid flag to 1 or 0 for the analytics entries.
        if (isPay) {
            return 1;
        } else {
            return 0;
        }
    }

    /* 计算学习时常 */
    public int getplayTime(String starttime, long endtime) {
        // Parses starttime with Long.valueOf, which throws NumberFormatException for non-numeric
        // text. It returns the positive difference cast to int, in the same unit as the inputs, or
        // 0 when endtime is not later. Example: "1000" and 4500 give 3500; "1000" and 900 give 0.
        // Differences above Integer.MAX_VALUE wrap when cast.
        if ((endtime - Long.valueOf(starttime)) > 0) {
            return (int) (endtime - Long.valueOf(starttime));
        } else {
            return 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /* 音频回掉*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioEventMsg msg) {
        // Type 1 closes every audio popup, type 3 moves the highlight to the broadcast lesson when
        // one is attached, and types 5 and 6 fetch the next or previous lesson only for audio
        // whose pageType is 1. Any other type is ignored.
        switch (msg.getType()) {
            case 1://是否关闭全部弹框
                mPresenter.closeAllAudio();
                break;
            case 3://更新UI 广播接收
                AudioInfoBean audioInfo = msg.getAudioInfo();
                if (audioInfo != null)
                    mPresenter.updateAudioUI(audioInfo.getSeriesId(), audioInfo.getId(), msg.getIndex(), audioInfo.getPageType());
                break;
            case 5://下一讲
                AudioInfoBean nextAudioInfo = msg.getAudioInfo();
                if (nextAudioInfo.getPageType() == 1) {
                    mPresenter.getNextData(nextAudioInfo);
                }
                break;
            case 6://上一讲
                AudioInfoBean preAudioInfo = msg.getAudioInfo();
                if (preAudioInfo.getPageType() == 1) {
                    mPresenter.getPreData(preAudioInfo);
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        //反注册EventBus
        EventBus.getDefault().unregister(this);
        // EventBus is unregistered first, so no HomeVideoEvent2 can hand over a new player during
        // teardown. The held player is then released the same way as when it scrolls out of view.
        if (homeAliyunVodPlayerView != null) {
            homeAliyunVodPlayerView.stopNetWatch();
            homeAliyunVodPlayerView.releaseAllVideos();
            homeAliyunVodPlayerView = null;
        }
        super.onDestroy();
    }

    @Override
    public void jumpToOtherPage(NewBanner.DataBean bannerBean) {
        // Three guards run first: the user must be logged in, the network connected and the banner
        // item non-empty.
        if (!isLogin()) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        if (CommonUtils.isEmpty(bannerBean)) {
            return;
        }
        // 合辑
        if (bannerBean.getSkipType() == 10) {
            Intent intent = new Intent(getActivity(), Combinedactivities.class);
            Bundle bundle = new Bundle();
            bundle.putInt("composeActivityId", bannerBean.getSourceId());
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        } else if (bannerBean.getProductType() == 8 || bannerBean.getProductType() == 7) {
            if (bannerBean.getSkipType() == 8 || bannerBean.getSkipType() == 9) {
                Intent intent = new Intent(getActivity(), ModuleBuyIntroduction.class);//跳转购买介绍页面
                Bundle bd = new Bundle();
                bd.putInt("productId", bannerBean.getSourceId());
                bd.putInt("type", bannerBean.getProductType());
                intent.putExtras(bd);
                startActivity(intent);
            } else {
                if (bannerBean.getProductType() == 7) {
                    Intent intent = new Intent(getActivity(), NewAudioCatalog.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", bannerBean.getSourceId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), NewVideoDetailActivity.class);//跳转视频详情页面
                    Bundle bd = new Bundle();
                    bd.putString("fromType", "3");
                    bd.putInt("seriesId", bannerBean.getSourceId());
                    intent.putExtras(bd);
                    startActivity(intent);
                }
            }
        } else if (bannerBean.getSkipType() == 1) {//如果是音频专辑
            // A paid audio album also sends type "1" to the catalog; an unpaid one sends only
            // seriesId.
            if (bannerBean.getIsPay() == 1) {
                //已购买走二级分类
                Intent intent = new Intent(getActivity(), NewAudioCatalog.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", bannerBean.getSourceId());
                bundle.putString("type", "1");
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                //未购买，不需要告诉audiocatalog
                Intent intent = new Intent(getActivity(), NewAudioCatalog.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", bannerBean.getSourceId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (bannerBean.getSkipType() == 2) {//如果是视频专辑
            if (bannerBean.getIsPay() == 1) {
                //已购买走二级分类
                Intent intent = new Intent(getActivity(), NewVideoCatalog.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", bannerBean.getSourceId());
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                //未购买，跳转介绍页
                Intent intent = new Intent(getActivity(), IntroductionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", bannerBean.getSourceId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

        } else if (bannerBean.getSkipType() == 3) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("WebUrl", bannerBean.getSkipUrl());
            startActivity(intent);
        } else if (bannerBean.getSkipType() == 4) {
            if (bannerBean.getSkipUrl().equals("1")) {
                startActivity(new Intent(getActivity(), Giftcard.class));//礼品卡
            } else if (bannerBean.getSkipUrl().equals("2")) {
                startActivity(new Intent(getActivity(), ShareGetMoneyActivity.class));
            }
        } else if (bannerBean.getSkipType() == 6) {
            if (!isLogin()) {
                return;
            }
            Intent intent = new Intent(getActivity(), WebActivity2.class);
            // The user id is appended as a uuid query parameter directly after the stored URL.
            intent.putExtra("WebUrl", bannerBean.getSkipUrl() + "?uuid=" + SPOperation.getUID(getActivity()));
            startActivity(intent);
        } else if (bannerBean.getSkipType() == 7) {
            // 训练营
            if (!isLogin()) {
                return;
            }
            // A paid camp opens its homepage, an unpaid one its introduction, both keyed by
            // sourceId. A skipType not handled above, such as 5, does nothing.
            if (bannerBean.getIsPay() == 1) {
                Intent intent = new Intent(getActivity(), TrainingCampHomepageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", bannerBean.getSourceId());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), TrainingCampIntroductionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", bannerBean.getSourceId());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        }
    }

    private void setWindowBrightness(int brightness) {
        // Expects brightness on a 0–100 scale and maps it to the window's 0–1.0 range. Example: 40
        // becomes 0.4. Only this activity's window changes, not the system setting.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 0 到 1.0
        lp.screenBrightness = (float) brightness / 100;
        window.setAttributes(lp);
        Log.e("sssssssssssssss", Float.toString(getActivity().getWindow().getAttributes().screenBrightness));
    }

    /**
     * Created in initView; the music stream is the one every volume read and write here uses.
     */
    private AudioManager mAudioManager;
    /**
     * Refreshed from the system each time the settings dialog opens, so the slider starts at the
     * real volume.
     */
    private int mVolume;
    /**
     * Read once in initView and used as the divisor and scale for every volume percentage.
     */
    private int mMaxVolume;

    private void setWindowVoice(float precent) {
        // Scales a 0–1 fraction to the stream's steps, truncating, then clamps to 0..max. Example:
        // with a max of 15, 0.5 gives 7 and 1.2 is clamped to 15. Flag 0 changes the volume
        // without showing the system volume panel.
        int volume = (int) (mMaxVolume * precent);
        if (volume > mMaxVolume) {
            volume = mMaxVolume;
        }
        if (volume < 0) {
            volume = 0;
        }
        Log.e("sssssssssss", volume + ",,,,," + mMaxVolume);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

    }

    /**
     * Holds the fragment weakly, so a player that outlives the fragment only drops brightness
     * gestures instead of keeping the fragment in memory.
     */
    private static class MyOnScreenBrightnessListener implements HomeAliyunVodPlayerView.OnScreenBrightnessListener {
        private WeakReference<HomeNewFragment> weakReference;

        public MyOnScreenBrightnessListener(HomeNewFragment activity) {
            weakReference = new WeakReference<HomeNewFragment>(activity);
        }

        @Override
        public void onScreenBrightness(int light) {
            HomeNewFragment activity = weakReference.get();
            if (activity != null) {
                activity.setWindowBrightness(light);
            }
        }
    }

    /**
     * Weak-reference bridge for volume gestures, which come in as a 0–1 fraction and go to
     * setWindowVoice.
     */
    private static class MyOnScreenVoiceListener implements HomeAliyunVodPlayerView.OnScreenVoiceListener {
        private WeakReference<HomeNewFragment> weakReference;

        public MyOnScreenVoiceListener(HomeNewFragment activity) {
            weakReference = new WeakReference<HomeNewFragment>(activity);
        }

        @Override
        public void setOnScreenVoice(float voice) {
            HomeNewFragment activity = weakReference.get();
            if (activity != null) {
                activity.setWindowVoice(voice);
            }
        }
    }

    /**
     * Weak-reference bridge for the player's completion callback.
     */
    private static class MyCompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<HomeNewFragment> activityWeakReference;

        public MyCompletionListener(HomeNewFragment skinActivity) {
            activityWeakReference = new WeakReference<HomeNewFragment>(skinActivity);
        }

        @Override
        public void onCompletion() {
            HomeNewFragment activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }
    }

    private void onCompletion() {
        // Uses whichever player is held when playback ends, so the field must still be set at that
        // point.
        homeAliyunVodPlayerView.palyComplete();
    }

    private AlivcShowMoreDialog showMoreDialog;

    public HomeAliyunVodPlayerView getHomeAliyunVodPlayerView() {
        // Returns the held player, or null when none is held.
        if (homeAliyunVodPlayerView == null) {
            return null;
        } else {
            return homeAliyunVodPlayerView;
        }
    }

    private void showMore(final HomeNewFragment homeNewFragment) {
        // 弹出更多设置界面
        showMoreDialog = new AlivcShowMoreDialog(getActivity());

        AliyunShowMoreValue moreValue = new AliyunShowMoreValue();
        moreValue.setSpeed(homeAliyunVodPlayerView.getCurrentSpeed());
        moreValue.setVolume((int) homeAliyunVodPlayerView.getCurrentVolume());
        moreValue.setScaleMode(homeAliyunVodPlayerView.getScaleMode());
        moreValue.setLoop(homeAliyunVodPlayerView.isLoop());
        ShowMoreView showMoreView = new ShowMoreView(getActivity(), moreValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        //投屏
        showMoreView.setOnScreenCastButtonClickListener(new ShowMoreView.OnScreenCastButtonClickListener() {
            @Override
            public void onScreenCastClick() {
            }
        });
        //弹幕
        showMoreView.setOnBarrageButtonClickListener(new ShowMoreView.OnBarrageButtonClickListener() {
            @Override
            public void onBarrageClick() {
                // The barrage button only closes the dialog when it is showing.
                if (showMoreDialog != null && showMoreDialog.isShowing()) {
                    showMoreDialog.dismiss();
                }
            }
        });
        // 设置倍速的点击
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Maps the four speed radio buttons to SpeedValue; an id not listed leaves the
                // speed unchanged.
                if (checkedId == R.id.rb_speed_normal) {
                    homeAliyunVodPlayerView.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    homeAliyunVodPlayerView.changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    homeAliyunVodPlayerView.changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    homeAliyunVodPlayerView.changeSpeed(SpeedValue.Twice);
                }
            }
        });
        //设置画面的大小
        showMoreView.setOnScaleModeCheckedChangedListener(new ShowMoreView.OnScaleModeCheckedChangedListener() {
            @Override
            public void onScaleModeChanged(RadioGroup group, int checkedId) {
                IPlayer.ScaleMode currentMode;
                // An unknown radio id falls back to aspect-fit scaling.
                switch (checkedId) {
                    case R.id.rb_scale_aspect_fit:
                        currentMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
                        break;
                    case R.id.rb_scale_aspect_fill:
                        currentMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL;
                        break;
                    case R.id.rb_scale_to_fill:
                        currentMode = IPlayer.ScaleMode.SCALE_TO_FILL;
                        break;
                    default:
                        currentMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
                        break;
                }
                homeAliyunVodPlayerView.setScaleMode(currentMode);
            }
        });
        //设置循环
        showMoreView.setOnLoopCheckedChangedListener(new ShowMoreView.OnLoopCheckedChangedListener() {
            @Override
            public void onLoopChanged(RadioGroup group, int checkedId) {
                boolean isLoop;
                // Only the explicit "open" button turns looping on; any other id turns it off.
                switch (checkedId) {
                    case R.id.rb_loop_open:
                        isLoop = true;
                        break;
                    case R.id.rb_loop_close:
                        isLoop = false;
                        break;
                    default:
                        isLoop = false;
                        break;
                }
                homeAliyunVodPlayerView.setLoop(isLoop);
            }
        });
        // 亮度调节
        if (homeAliyunVodPlayerView != null) {
            // The brightness slider starts from the value the player last recorded.
            showMoreView.setBrightness(homeAliyunVodPlayerView.getScreenBrightness());
        }
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Each slider move sets the window brightness and also stores it on the player, so
                // the next dialog opens at the same level.
                setWindowBrightness(progress);
                if (homeAliyunVodPlayerView != null) {
                    homeAliyunVodPlayerView.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
        if (homeAliyunVodPlayerView != null) {
            // The slider starts from the system music volume as a fraction. Example: 9 of 15 steps
            // gives 0.6.
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float precent = mVolume / (float) mMaxVolume;
            showMoreView.setVoiceVolume(precent);
        }
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {

                // The slider's 0–100 progress becomes a fraction for setWindowVoice. Example: 60
                // gives 0.6, which with a max of 15 sets 9 steps.
                float videoVolume = progress / 100f;
                setWindowVoice(videoVolume);

            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
    }

    public float getVolume() {
        // Current music volume as a fraction of the maximum read in initView. Example: 6 of 15
        // gives 0.4.
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) mMaxVolume;
    }

    /**
     * Weak-reference bridge for the player's "more" button. Taps that FastClickUtil reports as too
     * quick are dropped, so a double tap does not stack two dialogs.
     */
    private static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {
        WeakReference<HomeNewFragment> weakReference;

        MyShowMoreClickLisener(HomeNewFragment activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void showMore() {
            HomeNewFragment activity = weakReference.get();
            if (activity != null) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                activity.showMore(activity);
            }
        }
    }
}
