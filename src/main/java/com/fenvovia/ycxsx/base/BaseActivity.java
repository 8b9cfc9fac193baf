/*
 * Abstract base for the app's screens: onCreate binds the layout, views and presenter, registers
 * the screen by class name in ActivityTaskManager, and starts a screenshot watcher, while the
 * lifecycle hooks keep that registry, the floating audio controls and analytics in step. The
 * floating controls run through showFloat, the overlay-permission round trip in onActivityResult,
 * then showFloat2, which starts the audio service, hands the playlist to the app-wide audio binder
 * and builds two tagged floating windows, each hiding the other when shown. The rest are shared
 * helpers: WebView loaders whose in-page links route to course screens via liveBuyAction and
 * getispay, share dialogs that send WeChat requests from background threads, coupon dialogs
 * limited to once per series per day, and animated navigation.
 */
package com.fenvovia.ycxsx.base;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.hyphenate.EMConnectionListener;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.TrainingCampAudioDetailActivity;
import com.fenvovia.ycxsx.activity.Combinedactivities;
import com.fenvovia.ycxsx.activity.CropImageActivity;
import com.fenvovia.ycxsx.activity.EditNotesActivity;
import com.fenvovia.ycxsx.activity.IntroductionActivity;
import com.fenvovia.ycxsx.activity.LoginActivity;
import com.fenvovia.ycxsx.activity.LoginBindActivity;
import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.activity.ModuleBuyIntroduction;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.NewAudioCatalogDetail;
import com.fenvovia.ycxsx.activity.NewVideoCatalog;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.activity.OrderPayment;
import com.fenvovia.ycxsx.activity.PhotoDetail;
import com.fenvovia.ycxsx.activity.RQCodeScanAtivity;
import com.fenvovia.ycxsx.activity.SplashActivity;
import com.fenvovia.ycxsx.activity.TrainingCampHomepageActivity;
import com.fenvovia.ycxsx.activity.TrainingCampIntroductionActivity;
import com.fenvovia.ycxsx.activity.TrainingCampVideoDetailActivity;
import com.fenvovia.ycxsx.activity.UserInfoItemActivity;
import com.fenvovia.ycxsx.bean.VideoPauseBean;
import com.fenvovia.ycxsx.bean.eventbus.Create_hbEventBus;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.net.api.BaseModel;
import com.fenvovia.ycxsx.pre.AddHistoryRecord;
import com.fenvovia.ycxsx.services.AudioNewService;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.TUtil;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.ActionSelectListener;
import com.fenvovia.ycxsx.view.ArticleWebViewClient;
import com.fenvovia.ycxsx.view.CustomActionWebView;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.stat.StatService;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.sofia.Utils;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.utils.DisplayUtils;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.MoveType;
import com.yhao.floatwindow.ViewStateListenerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply the layout, initView and initPresenter; T is the presenter type that
 * TUtil.getT resolves in onCreate. Many helpers read mContext, which is only assigned in onCreate,
 * so they must not be called before it.
 */
public abstract class BaseActivity<T extends BasePresenter> extends RxFragmentActivity {
    /**
     * Static, so every instance shares it; each onCreate overwrites it with the density of the
     * default display, and the last screen created wins.
     */
    static int densityDpi;
    /**
     * Simple class name of the concrete screen; it is the key used in ActivityTaskManager and
     * picks the host activity for the screenshot dialog.
     */
    public String activity_name;
    public T mPresenter;
    /**
     * The playlist, play order, index and otype passed to showFloat are kept in fields so they
     * survive the overlay-permission detour and can be replayed from onActivityResult or
     * onRequestPermissionsResult.
     */
    List<AudioInfoBean> audioInfoBeans;
    boolean isOrderPlay;
    /**
     * Held in a field so the listeners nested inside the phone-permission explanation dialog can
     * dismiss it.
     */
    XXDialog descDialog;
    int currentIndex;
    int otype;
    /**
     * Shared by both coupon dialogs: 1 shows the claim image, any other value the use image; a
     * claim click flips it to 2 so the next click goes to payment.
     */
    public int showState;
    /**
     * Set to this in onCreate and null before then; dialog, toast and intent helpers below read
     * it.
     */
    public Context mContext;
    //内部存储器内容观察者
    BaseActivity<T>.MediaContentObserver mInternalObserver;
    //外部存储器内容观察者
    BaseActivity<T>.MediaContentObserver mExternalObserver;
    //运行在 Worker thread 的Handler, 用于运行监听器回调
    Handler mhandler;
    //监听器回调所在的工作线程
    HandlerThread mhandlerThread;
    //截屏关键字
    private final String[] KEYWORKS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"
    };
    /**
     * Equals activity_name while the screen is resumed and "" after onPause; the screenshot
     * handler tests it so the preview dialog only appears on a resumed screen.
     */
    private String resume_name;
    /**
     * Assigned by init_screenshot; unregister checks it for null, so a screen destroyed before
     * registration skips unregistering.
     */
    ContentResolver mcontentResolver;
    /**
     * Ban-notice dialog built once by showdialog_base and reused on later disconnect events.
     */
    private XXDialog xxDialog;
    private BaseModel baseModel;
    /**
     * Only the latest loading dialog is kept, so stopProgressDialog dismisses whichever one
     * startProgressDialog created last.
     */
    private IOSLoadingDialog iosLoadingDialog;
    /**
     * Set inside each share dialog's convert and read by the shake runnable 600 ms later, so the
     * most recently built share dialog's view is the one that shakes.
     */
    private LinearLayout ln_shake;
    /**
     * Screenshot preview dialog; onResume dismisses it so a preview doesn't linger when the user
     * comes back.
     */
    private XXDialog xxDialog2;
    /**
     * Set just before sending the user to the overlay settings screen, so onActivityResult replays
     * the float only for that launch and not for other results that also use request code 0.
     */
    private boolean overlayRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Metrics are read before the task-root check, so densityDpi is refreshed even by an
        // instance that finishes straight away.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Log.e("densityDpi", dm.densityDpi + "");
        densityDpi = dm.densityDpi;
        //非任务栈根且由桌面图标启动时，直接结束当前Activity
        if (!isTaskRoot()) {
            // A launcher MAIN intent arriving at an instance that is not the task root finishes
            // that instance before the layout, registry entry or screenshot observers are set up,
            // so the existing task is shown unchanged.
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // A layout id of 0 skips setContentView, leaving the subclass to set its own content.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        activity_name = getClass().getSimpleName();
        // Registered under its simple class name, the same key onDestroy passes to removeActivity
        // and that liveBuyAction and getispay remove before reopening a screen.
        ActivityTaskManager.getInstance().addActivity(getClass().getSimpleName(), this);
        // Opening any screen other than MainActivity releases the home fragment's video players,
        // so feed videos stop behind the new screen; nothing happens when MainActivity is not
        // registered.
        if (!activity_name.equals("MainActivity")) {
            MainActivity mainActivity = (MainActivity) ActivityTaskManager.getInstance().getActivity("MainActivity");
            if (CommonUtils.isNotEmpty(mainActivity)) {
                if (mainActivity.gethomenewfragment().getHomeNewFragment().homeAliyunVodPlayerView != null) {//释放视频播放内存
                    mainActivity.gethomenewfragment().getHomeNewFragment().homeAliyunVodPlayerView.releaseAllVideos();
                }
            }
        }
        // Both branches request dark status-bar text, so the name test does not change the
        // outcome.
        if (activity_name.equals("NewVideoDetailActivity")) {
            Utils.setStatusBarDarkFont(BaseActivity.this, true);
        } else {
            Utils.setStatusBarDarkFont(BaseActivity.this, true);
        }
        // Bound after setContentView so the annotated views can be found in the inflated layout.
        ButterKnife.bind(this);
        this.mContext = this;
        // When TUtil yields no presenter, no context is injected and subclasses must cope with a
        // null mPresenter.
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        // Presenter setup runs before initView so views can use the presenter, and the screenshot
        // observers start last, once the screen is fully built.
        initPresenter();
        initView();
        init_screenshot(getContentResolver());
    }

    /**
     * Locks the screen to portrait; onCreate does not call it, so only subclasses that call it are
     * locked.
     */
    protected void initActivityStyle() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public abstract void initPresenter();

    /**
     * @return 根据id判断之前是否获取过焦点的 EditText 组件
     */
    public boolean isFocusEditText(View view, int... id) {
        // Returns true only for an EditText whose id is among the given ids; other view types, or
        // an empty id list, give false. Example: an EditText with id 7 and ids {3, 7} gives true.
        if (view instanceof EditText) {
            EditText tempEt = (EditText) view;
            for (int arg : id) {
                if (tempEt.getId() == arg) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A stored UID of -1 counts as logged out: the login screen is launched and false is returned
     * straight away, without waiting for the login result.
     */
    public boolean isLogin() {
        if (SPOperation.getUID(App.getAppContext()) == -1) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Same test as isLogin, but the login intent carries from=xxDialog_Coupon so the login screen
     * can tell where it was opened from.
     */
    public boolean isLogin2() {
        if (SPOperation.getUID(App.getAppContext()) == -1) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "xxDialog_Coupon");
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * 隐藏悬浮窗
     */
    public void hideFload() {
        // Hides both windows, the untagged ball and the one tagged "player", but keeps them, so
        // showFloat or onResume can show them again; closeFloatview destroys them instead.
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();

        }
        if (FloatWindow.get("player") != null) {
            FloatWindow.get("player").hide();

        }
    }

    /**
     * 关闭悬浮窗
     */
    public void closeFloatview() {
        // Unchecking the play box first fires its listener, which pauses the binder, cancels both
        // rotation animators and refreshes the notification, before the binder is stopped and the
        // windows destroyed.
        if (FloatWindow.get("player") != null && MyApp.getPlayerView() != null) {
            CheckBox check_play = MyApp.getPlayerView().findViewById(R.id.check_play);
            check_play.setChecked(false);
        }
        // The binder is stopped only when at least one window exists, and each window is destroyed
        // only if present, so calling this twice does no harm.
        if (FloatWindow.get() != null || FloatWindow.get("player") != null) {
            MyApp.getAudioBinder().stop();
            if (FloatWindow.get("player") != null) {
                FloatWindow.destroy("player");
            }
            if (FloatWindow.get() != null) {
                FloatWindow.destroy();
            }
        }
    }

    /**
     * 显示悬浮窗
     */
    public void showFloat(boolean isourself) {
        // Only re-shows an existing, hidden ball; it never builds a window or checks overlay
        // permission, so showFloat2 must have run first.
        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
            FloatWindow.get().show();
        }

    }

    /**
     * Saves its arguments to fields first, because the permission path returns here only through
     * onActivityResult. otype 105 goes to showFloat3, which plays without any window; every other
     * otype goes to showFloat2.
     */
    public void showFloat(boolean isourself, List<AudioInfoBean> audioInfoBeans, boolean isOrderPlay, int currentIndex, int otype) {
        this.audioInfoBeans = audioInfoBeans;
        this.isOrderPlay = isOrderPlay;
        this.currentIndex = currentIndex;
        this.otype = otype;
        // From Android M, drawing overlays needs the user to grant it in settings, so without that
        // grant nothing plays until the user returns from the settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查悬浮窗权限是否开启
            if (!Settings.canDrawOverlays(this)) {
                overlayRequested = true;
                getOverlayPermission();
            } else {
                if (otype == 105) {
                    showFloat3(audioInfoBeans, isOrderPlay, currentIndex, otype);
                } else {
                    showFloat2(audioInfoBeans, isOrderPlay, currentIndex, otype);
                }
            }
        } else {
            if (otype == 105) {
                showFloat3(audioInfoBeans, isOrderPlay, currentIndex, otype);
            } else {
                showFloat2(audioInfoBeans, isOrderPlay, currentIndex, otype);
            }
        }
    }

    // 获取悬浮窗权限
    public void getOverlayPermission() {
        // Request code 0 matches the check in onActivityResult, and the package: URI opens this
        // app's own overlay setting page.
        ToastUitl.showShort("请允许悬浮框权限");
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is cleared before the grant is re-checked, so a user who still refuses gets no
        // float and no further prompt until showFloat is called again.
        if (requestCode == 0 && overlayRequested) {
            overlayRequested = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                if (otype == 105) {
                    showFloat3(audioInfoBeans, isOrderPlay, currentIndex, otype);
                } else {
                    showFloat2(audioInfoBeans, isOrderPlay, currentIndex, otype);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 1, the first result must be granted to replay showFloat2 with the saved
        // playlist; otherwise a toast asks for the permission. Other request codes only go to
        // super.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showFloat2(audioInfoBeans, isOrderPlay, currentIndex, otype);
            } else {
                Toast.makeText(mContext, "请允许权限", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 显示音频播放悬浮窗
     */
    public void showFloat2(final List<AudioInfoBean> audioInfoBeans, boolean isOrderPlay, int currentIndex, int otype) {
        // Returns before creating any window when the audio binder is not bound yet, so nothing
        // plays and no float appears.
        Intent audioservice = new Intent(mContext, AudioNewService.class);
        if (MyApp.getAudioBinder() == null) {
            return;
        }
        // The service is started only when the binder reports it has not been started; from
        // Android O a service started while the app may be in the background has to go through
        // startForegroundService.
        if (!MyApp.getAudioBinder().getStartCommand()) {//AudioService被启动或读取之前是否有被停止 判断
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.startForegroundService(audioservice);
            } else {
                mContext.startService(audioservice);
            }
        }
        if (MyApp.getAudioBinder() != null) {
            // The playlist is handed to the binder before the windows are built, so the play box
            // logic below sees the new current track.
            MyApp.getAudioBinder().setAudioResource(audioInfoBeans, isOrderPlay, currentIndex, otype);
        }

        // The ball is built only once; later calls reuse it. Its position is screen width minus
        // 70dp and height minus 125dp: on a 1080×1920 screen where 1dp is 3px, x = 1080 - 210 =
        // 870 and y = 1920 - 375 = 1545.
        if (FloatWindow.get() == null) {
            int y = getScreenHeigh() - CommonUtils.dp2px(this, 125);
            int x = getScreenWidth() - CommonUtils.dp2px(this, 70);
            final View floatlayout = LayoutInflater.from(this).inflate(R.layout.floatview, null);
            ImageView float_audio_img = floatlayout.findViewById(R.id.float_audio_img);
            // One full turn every 3.5 s at constant speed, repeated forever; this animator is only
            // stored in MyApp, not started here, and the play box listener cancels it on pause.
            ObjectAnimator animator = ObjectAnimator.ofFloat(float_audio_img, "rotation", 0.0f, 359.0f);
            animator.setDuration(3500);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            MyApp.setCircleView(floatlayout);
            MyApp.setRotateAnimation(animator);
            // The ball window is 70dp tall, draggable with slide movement and allowed on the
            // desktop; its onShow hides the player so only one of the two is visible. The filter
            // call passes false with the listed screens so the library does not show it on them.
            FloatWindow
                    .with(App.getAppContext())
                    .setView(floatlayout)
                    .setHeight(CommonUtils.dp2px(this, 70))
                    .setX(x)
                    .setY(y)
                    .setDesktopShow(true)//桌面显示
                    .setMoveType(MoveType.slide)
                    .setViewStateListener(new ViewStateListenerAdapter() {
                        @Override
                        public void onShow() {
                            super.onShow();
                            if (FloatWindow.get("player") != null) {
                                FloatWindow.get("player").hide();
                            }
                        }
                    })
                    .setFilter(false, SplashActivity.class, NewAudioCatalogDetail.class, RQCodeScanAtivity.class, LoginActivity.class, LoginBindActivity.class, CropImageActivity.class, com.cropimage.CropImageActivity.class, UserInfoItemActivity.class)
                    .build();
            // Tapping the ball records an analytics event and swaps it for the expanded player;
            // this assumes the "player" window exists, which the next block ensures.
            floatlayout.setOnClickListener(v -> {
                if (FloatWindow.get() != null) {
                    StatService.trackCustomKVEvent(mContext, "AB_2_0003", null);
                    MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AB_2_0003", "2", "点击", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                    FloatWindow.get().hide();
                    FloatWindow.get("player").show();
                }
            });
        }

        // The player window is built once and its view is stored in MyApp so closeFloatview,
        // onHide and the play-state check below can reach it.
        if (FloatWindow.get("player") == null) {
            final View player_layout = LayoutInflater.from(this).inflate(R.layout.floatview_player, null);
            MyApp.setPlayerView(player_layout);

            ImageView floatimg = player_layout.findViewById(R.id.float_audioimg);
            ObjectAnimator animator = ObjectAnimator.ofFloat(floatimg, "rotation", 0.0f, 359.0f);
            animator.setDuration(3500);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // Unlike the ball's animator, this one starts at once and is saved so the play box can
            // restart or cancel it.
            animator.start();
            MyApp.setPlayerRotateAnim(animator);

            // Tapping the player background collapses it back into the ball.
            player_layout.findViewById(R.id.player_layout).setOnClickListener(v -> {
                if (FloatWindow.get("player") != null) {
                    FloatWindow.get("player").hide();
                    FloatWindow.get().show();
                }
            });
            // The spacer image is shown only when Build.BRAND is exactly "samsung" and hidden for
            // every other brand.
            if (CommonUtils.isNotEmpty(Build.BRAND) && Build.BRAND.equals("samsung")) {
                player_layout.findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
            } else {
                player_layout.findViewById(R.id.img_empty).setVisibility(View.GONE);
            }

            // Full-width player pinned at the top-left corner: setWidth(0, 0.99f) asks for 99% of
            // the screen width, it cannot be dragged, and the "player" tag is what every
            // FloatWindow.get("player") lookup here relies on.
            FloatWindow
                    .with(App.getAppContext())
                    .setView(player_layout)
                    .setX(0)//相对于屏幕的坐标
                    .setY(0)//相对于屏幕的坐标
                    .setWidth(0, 0.99f)
                    .setDesktopShow(true)//桌面显示
                    .setMoveType(MoveType.inactive)//不可拖动
                    .setViewStateListener(new ViewStateListenerAdapter() {
                        @Override
                        public void onShow() {
                            // Showing the player hides the ball, mirroring the ball's own onShow.
                            super.onShow();
                            if (FloatWindow.get() != null) {
                                FloatWindow.get().hide();
                            }
                        }

                        @Override
                        public void onHide() {
                            // Hiding collapses the speed picker back to the single current-speed
                            // button, so the player never reopens with the three choices expanded.
                            super.onHide();
                            if (MyApp.getPlayerView() != null) {
                                View player_layout = MyApp.getPlayerView();
                                View player_speed = player_layout.findViewById(R.id.player_speed);
                                View player_speed1 = player_layout.findViewById(R.id.player_speed1);
                                View player_speed2 = player_layout.findViewById(R.id.player_speed2);
                                View player_speed3 = player_layout.findViewById(R.id.player_speed3);
                                player_speed.setVisibility(View.VISIBLE);
                                player_speed1.setVisibility(View.GONE);
                                player_speed2.setVisibility(View.GONE);
                                player_speed3.setVisibility(View.GONE);
                            }
                        }
                    })
                    .setFilter(false, SplashActivity.class, NewAudioCatalogDetail.class, RQCodeScanAtivity.class, LoginActivity.class, LoginBindActivity.class, CropImageActivity.class, com.cropimage.CropImageActivity.class, UserInfoItemActivity.class)
                    .setTag("player")//设置tag后可通过tag来获取FloatWindow
                    .build();

            // Opens the detail screen for the current track. Play type 110 or 120 opens the
            // training-camp audio or video detail with the current position; seriesId 1 opens the
            // audio detail; app otype 20 or 30 opens the video detail at the current position and
            // then stops audio and destroys both windows; anything else opens the audio detail.
            player_layout.findViewById(R.id.to_audio_detail).setOnClickListener(v -> {
                if (isLogin()) {
                    AudioInfoBean audioInfoBean = MyApp.getAudioBinder().getCurrentAudioInfo();
                    // With no current track, a toast is shown and the return skips the hide below,
                    // so the player stays open.
                    if (CommonUtils.isEmpty(audioInfoBean)) {
                        ToastUitl.showShort("数据为空");
                        return;
                    }
                    MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AB_2_0004", "2", "详情", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                    if (MyApp.getAudioBinder().getCurrentAudioInfo().getPlay_type() == 110) {//播放类型 110:训练营音频课程
                        Intent intent = new Intent(mContext, TrainingCampAudioDetailActivity.class);
                        Bundle audiobundle = new Bundle();
                        audiobundle.putInt("courseId", audioInfoBean.getId());
                        audiobundle.putInt("seriesId", audioInfoBean.getSeriesId());
                        audiobundle.putInt("campPeriodId", audioInfoBean.getCampPeriodId());
                        audiobundle.putInt("fromTime", MyApp.getAudioBinder().getCurrentPos());
                        intent.putExtras(audiobundle);
                        mContext.startActivity(intent);
                    } else if (MyApp.getAudioBinder().getCurrentAudioInfo().getPlay_type() == 120) {//播放类型 120:训练营视频课程
                        Intent intent = new Intent(mContext, TrainingCampVideoDetailActivity.class);
                        Bundle audiobundle = new Bundle();
                        audiobundle.putInt("courseId", audioInfoBean.getId());
                        audiobundle.putInt("seriesId", audioInfoBean.getSeriesId());
                        audiobundle.putInt("campPeriodId", audioInfoBean.getCampPeriodId());
                        audiobundle.putInt("fromTime", MyApp.getAudioBinder().getCurrentPos());
                        intent.putExtras(audiobundle);
                        mContext.startActivity(intent);
                    } else if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == 1) {//音频
                        Intent intent = new Intent(mContext, NewAudioCatalogDetail.class);
                        Bundle audiobundle = new Bundle();
                        audiobundle.putInt("courseId", audioInfoBean.getId());
                        audiobundle.putInt("seriesId", audioInfoBean.getSeriesId());
                        intent.putExtras(audiobundle);
                        mContext.startActivity(intent);
                    } else if (MyApp.getOtype() == 20 || MyApp.getOtype() == 30) {//视频
                        Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                        Bundle audiobundle = new Bundle();
                        audiobundle.putInt("courseId", audioInfoBean.getId());
                        audiobundle.putInt("seriesId", audioInfoBean.getSeriesId());
                        audiobundle.putString("fromType", "2");
                        audiobundle.putInt("fromTime", MyApp.getAudioBinder().getCurrentPos());
                        intent.putExtras(audiobundle);
                        mContext.startActivity(intent);
                        //关闭悬浮窗
                        if (FloatWindow.get("player") != null && MyApp.getPlayerView() != null) {
                            CheckBox check_play = MyApp.getPlayerView().findViewById(R.id.check_play);
                            check_play.setChecked(false);
                        }
                        // The video detail takes over playback, so the audio is stopped and both
                        // windows are removed rather than merely hidden.
                        if (FloatWindow.get() != null || FloatWindow.get("player") != null) {
                            MyApp.getAudioBinder().stop();
                            FloatWindow.destroy("player");
                            FloatWindow.destroy();
                        }
                    } else {//音频
                        Intent intent = new Intent(mContext, NewAudioCatalogDetail.class);
                        Bundle audiobundle = new Bundle();
                        audiobundle.putInt("courseId", audioInfoBean.getId());
                        audiobundle.putInt("seriesId", audioInfoBean.getSeriesId());
                        intent.putExtras(audiobundle);
                        mContext.startActivity(intent);
                    }
                }
                // Runs even when isLogin sent the user to log in, so the player closes; the ball
                // is not shown here and comes back on the next onResume that finds it.
                if (FloatWindow.get("player") != null) {
                    FloatWindow.get("player").hide();
                }
            });

            // Collapses the player into the ball after recording an analytics event; both windows
            // must already exist.
            player_layout.findViewById(R.id.player_packup).setOnClickListener(v -> {
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AB_2_0005", "2", "收起", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                FloatWindow.get("player").hide();
                FloatWindow.get().show();
            });

            final TextView player_speed = player_layout.findViewById(R.id.player_speed);
            final View player_speed1 = player_layout.findViewById(R.id.player_speed1);
            final View player_speed2 = player_layout.findViewById(R.id.player_speed2);
            final View player_speed3 = player_layout.findViewById(R.id.player_speed3);
            // Tapping the current speed hides it and reveals the three choices.
            player_speed.setOnClickListener(v -> {
                player_speed.setVisibility(View.GONE);
                player_speed1.setVisibility(View.VISIBLE);
                player_speed2.setVisibility(View.VISIBLE);
                player_speed3.setVisibility(View.VISIBLE);
            });
            // Each choice sets the binder speed (1.0, 1.25 or 1.5), copies its label onto the
            // current-speed button, collapses the picker and gives only the chosen option the
            // selected background.
            player_speed1.setOnClickListener(v -> {
                MyApp.getAudioBinder().changeSpeed(1.0f);
                player_speed.setText(mContext.getText(R.string.s_speed_1));
                player_speed.setVisibility(View.VISIBLE);
                player_speed1.setVisibility(View.GONE);
                player_speed2.setVisibility(View.GONE);
                player_speed3.setVisibility(View.GONE);
                player_speed1.setBackgroundResource(R.drawable.shape_speed_selected);
                player_speed2.setBackgroundResource(R.drawable.shape_speed_normal);
                player_speed3.setBackgroundResource(R.drawable.shape_speed_normal);
            });
            player_speed2.setOnClickListener(v -> {
                MyApp.getAudioBinder().changeSpeed(1.25f);
                player_speed.setText(mContext.getText(R.string.s_speed_2));
                player_speed.setVisibility(View.VISIBLE);
                player_speed1.setVisibility(View.GONE);
                player_speed2.setVisibility(View.GONE);
                player_speed3.setVisibility(View.GONE);
                player_speed1.setBackgroundResource(R.drawable.shape_speed_normal);
                player_speed2.setBackgroundResource(R.drawable.shape_speed_selected);
                player_speed3.setBackgroundResource(R.drawable.shape_speed_normal);
            });
            player_speed3.setOnClickListener(v -> {
                MyApp.getAudioBinder().changeSpeed(1.5f);
                player_speed.setText(mContext.getText(R.string.s_speed_3));
                player_speed.setVisibility(View.VISIBLE);
                player_speed1.setVisibility(View.GONE);
                player_speed2.setVisibility(View.GONE);
                player_speed3.setVisibility(View.GONE);
                player_speed1.setBackgroundResource(R.drawable.shape_speed_normal);
                player_speed2.setBackgroundResource(R.drawable.shape_speed_normal);
                player_speed3.setBackgroundResource(R.drawable.shape_speed_selected);
            });
            CheckBox check_play = player_layout.findViewById(R.id.check_play);
            // The box text reads 暂停 while checked and 播放 while unchecked, so checked means
            // playing. On checking, a track within one second of its end restarts from 0, as does
            // one at exactly 0; otherwise play resumes where it was. Example: duration 300000 ms,
            // position 299500 → 299500 + 1000 > 300000, so it seeks to 0.
            check_play.setOnCheckedChangeListener((buttonView, isChecked) -> {
                buttonView.setText(isChecked ? "暂停" : "播放");
                if (MyApp.getAudioBinder() != null) {
                    if (isChecked) {
                        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AB_2_0006", "2", "播放", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                        Log.d("wwwwwwwwwwwwwww", MyApp.getAudioBinder().getCurrentPos() + 1000 + ",,,,,,," + MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration());
                        if (MyApp.getAudioBinder().getCurrentPos() > 0 && MyApp.getAudioBinder().getCurrentPos() + 1000 > MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration()) {
                            MyApp.getAudioBinder().changeSeek(0);
                        } else {
                            if (MyApp.getAudioBinder().getCurrentPos() == 0) {
                                MyApp.getAudioBinder().changeSeek(0);
                            }
                        }
                        // Only the player's animator is restarted on play; the ball's animator
                        // stays cancelled until something else starts it.
                        MyApp.getAudioBinder().play();
                        MyApp.getPlayerRotateAnim().start();
                    } else {
                        // Pausing cancels both the ball and player animators so neither keeps
                        // spinning.
                        MyApp.getAudioBinder().pause();
                        MyApp.getRotateAnimation().cancel();
                        MyApp.getPlayerRotateAnim().cancel();

                    }
                    // Runs after either branch so the media notification matches the new play
                    // state.
                    MyApp.getAudioBinder().updatanotification();
                }
            });
            // Previous and next both log the same analytics event id; only the binder call
            // differs.
            player_layout.findViewById(R.id.player_pre).setOnClickListener(v -> {
                MyApp.getAudioBinder().lastAudio();
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AB_2_0007", "2", "切换上下级", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
            });
            player_layout.findViewById(R.id.player_next).setOnClickListener(v -> {
                MyApp.getAudioBinder().nextAudio();
                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AB_2_0007", "2", "切换上下级", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
            });
        }


        // Makes sure the new playlist starts. If the box is already checked, setChecked(true)
        // would not fire the listener, so play is called directly; otherwise checking the box
        // fires the listener, which seeks if needed and plays.
        if (MyApp.getPlayerView() != null) {
            if (MyApp.getAudioInfoBeans() != null && MyApp.getAudioInfoBeans().get(0) != null) {
                CheckBox check_play = MyApp.getPlayerView().findViewById(R.id.check_play);
                if (check_play.isChecked()) {
                    MyApp.getAudioBinder().play();
                } else {
                    check_play.setChecked(true);
                }
            }
        }
        // The ball is shown for every otype except 105, yet the ball-shown analytics event is
        // recorded whenever the ball exists.
        if (FloatWindow.get() != null) {
            if (otype != 105) {
                FloatWindow.get().show();
            }
            MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AB_1_0001", "1", "音频播放球显示", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
        }
    }

    /**
     * Starts the service with startService on every SDK level, unlike showFloat2, then sets the
     * playlist and plays at once; no floating window is built or shown.
     */
    public void showFloat3(final List<AudioInfoBean> audioInfoBeans, boolean isOrderPlay, int currentIndex, int otype) {
        Intent audioservice = new Intent(mContext, AudioNewService.class);
        if (MyApp.getAudioBinder() == null) {
            return;
        }
        if (!MyApp.getAudioBinder().getStartCommand()) {//AudioService被启动或读取之前是否有被停止 判断
            mContext.startService(audioservice);
        }
        if (MyApp.getAudioBinder() != null) {
            MyApp.getAudioBinder().setAudioResource(audioInfoBeans, isOrderPlay, currentIndex, otype);
            MyApp.getAudioBinder().play();
        }
    }

    /**
     * Consuming long clicks stops the WebView's default long-press handling. The settings enable
     * JavaScript, DOM storage, database and app cache in a private cache directory, block file-URL
     * access from file URLs, and allow mixed content on Lollipop and later; navigation is left to
     * ArticleWebViewClient.
     */
    public void loadUrl(Context mContext, WebView mWebView, String url) {
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // 开启 DOM storage API 功能
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 开启 Application H5 Caches 功能
        mWebView.getSettings().setAppCacheEnabled(true);
        // getDir returns a private directory for this app, created if missing, so each loader
        // shares the same cache location.
        String cacheDirPath = mContext.getDir("cache", Activity.MODE_PRIVATE).getPath();
        //设置数据缓存路径
        mWebView.getSettings().setAppCachePath(cacheDirPath);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        //缓存模式
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new ArticleWebViewClient());
        mWebView.loadUrl(url);
    }

    /**
     * Same setup as loadUrl, but every link loads inside this WebView and any SSL error cancels
     * the load, so pages with certificate errors stay blank.
     */
    public void loadUrl2(Context mContext, final WebView mWebView, String url, final int width) {
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // 开启 DOM storage API 功能
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 开启 Application H5 Caches 功能
        mWebView.getSettings().setAppCacheEnabled(true);
        String cacheDirPath = mContext.getDir("cache", Activity.MODE_PRIVATE).getPath();
        //设置数据缓存路径
        mWebView.getSettings().setAppCachePath(cacheDirPath);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        //缓存模式
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page finishes, waits 100 ms and then, on the view's own queue, resets
                // its layout params to MATCH_PARENT in both directions, which forces a fresh
                // layout pass around the loaded content.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup.LayoutParams params = mWebView.getLayoutParams();
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                mWebView.setLayoutParams(params);
                            }
                        });
                    }
                }, 100);
                // Injected script caps every img at 100% width with automatic height so wide
                // images fit the view; it runs again on each page finish, because only images
                // present at that moment are changed.
                view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++) {var img = objs[i];  img.style.maxWidth = '100%'; img.style.height = 'auto'; }})()");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps every navigation inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        mWebView.loadUrl(url);
    }

    /**
     * 点击跳转    备注 只能放在含有webview的类页面使用
     *
     * @param mContext
     * @param mWebView
     * @param url
     */
    public void loadUrl4(final Context mContext, final CustomActionWebView mWebView, String url, final int type, final int seriesid, final int courseid) {
        mWebView.addJavascriptInterface(new MJavascriptInterface(mContext), "imagelistener");
        List<String> list = new ArrayList<>();
        list.add("保存至笔记本");
        list.add("取消");
        mWebView.setActionList(list);
        mWebView.linkJSInterface();
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String title, String selectText) {
                // The cancel entry shows a toast and copies an empty string to the clipboard;
                // saving opens EditNotesActivity with the selected text and the series, course and
                // type ids, or shows a toast when no text was captured.
                if (title.equals("取消")) {
                    ToastUitl.showShort("取消");
                    CommonUtils.copy(BaseActivity.this.mContext, "");
                } else if (title.equals("保存至笔记本")) {
                    if (CommonUtils.isEmpty(selectText)) {
                        ToastUitl.showShort("获取文本失败");
                    } else {
                        Log.e("tttttttttttttttt", selectText);
                        Intent intent = new Intent(BaseActivity.this.mContext, EditNotesActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesid", seriesid);
                        bundle.putInt("courseid", courseid);
                        bundle.putInt("type", type);
                        bundle.putString("data", selectText);
                        intent.putExtras(bundle);
                        BaseActivity.this.mContext.startActivity(intent);
                    }
                } else {
                    ToastUitl.showShort("失败");
                }
            }
        });
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // 开启 DOM storage API 功能
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 开启 Application H5 Caches 功能
        mWebView.getSettings().setAppCacheEnabled(true);
        String cacheDirPath = mContext.getDir("cache", Activity.MODE_PRIVATE).getPath();
        //设置数据缓存路径
        mWebView.getSettings().setAppCachePath(cacheDirPath);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        //缓存模式
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                WebSettings webSettings = view.getSettings();
                // JavaScript is switched on again before the image hooks are injected, because the
                // injected scripts need it.
                webSettings.setJavaScriptEnabled(true);// 打开JavaScript
                super.onPageFinished(view, url);
                // Click handlers are added only after the page finishes, so only images present at
                // that moment open PhotoDetail.
                addImageClickListener(view);//待网页加载完全后设置图片点击的监听方法
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup.LayoutParams params = mWebView.getLayoutParams();
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                mWebView.setLayoutParams(params);
                            }
                        });
                    }
                }, 100);
                view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++) {var img = objs[i];  img.style.maxWidth = '100%'; img.style.height = 'auto'; }})()");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing the three substrings cType, sType and sid is treated as a
                // course link: its query values go to liveBuyAction and a VideoPauseBean(true)
                // event is posted so a playing video pauses. The test is a plain substring match,
                // and getQueryParameter returns null for a key missing from the query.
                if (url.contains("cType") && url.contains("sType") && url.contains("sid")) {
                    Uri uri = Uri.parse(url);
                    String cType = uri.getQueryParameter("cType");
                    String sType = uri.getQueryParameter("sType");
                    String sid = uri.getQueryParameter("sid");
                    liveBuyAction(cType, sType, sid);
                    EventBus.getDefault().post(new VideoPauseBean(true));
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        mWebView.loadUrl(url);
    }

    /**
     * Same settings as loadUrl, plus the image width cap and course-link routing of loadUrl4, but
     * without image click handlers or the delayed layout reset.
     */
    public void loadUrl5(final Context mContext, WebView mWebView, String url) {
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // 开启 DOM storage API 功能
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 开启 Application H5 Caches 功能
        mWebView.getSettings().setAppCacheEnabled(true);
        String cacheDirPath = mContext.getDir("cache", Activity.MODE_PRIVATE).getPath();
        //设置数据缓存路径
        mWebView.getSettings().setAppCachePath(cacheDirPath);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        //缓存模式
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++) {var img = objs[i];  img.style.maxWidth = '100%'; img.style.height = 'auto'; }})()");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("cType") && url.contains("sType") && url.contains("sid")) {
                    Uri uri = Uri.parse(url);
                    String cType = uri.getQueryParameter("cType");
                    String sType = uri.getQueryParameter("sType");
                    String sid = uri.getQueryParameter("sid");
                    liveBuyAction(cType, sType, sid);
                    EventBus.getDefault().post(new VideoPauseBean(true));
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        mWebView.loadUrl(url);
    }

    /**
     * js通信接口
     */
    class MJavascriptInterface {
        private Context context;
        private String[] imageUrls;

        public MJavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            List<String> list = new ArrayList<>();
            list.add(img);
            Bundle mBundle = new Bundle();
            mBundle.putInt("index", 0);
            mBundle.putStringArrayList("pic_path", (ArrayList<String>) list);
            Intent intent = new Intent(App.getAppContext(), PhotoDetail.class);
            intent.putExtras(mBundle);
            startActivity(intent);
        }
    }

    /**
     * Must run after the page is loaded and after the imagelistener bridge is registered; images
     * added later by page scripts get no handler.
     */
    private void addImageClickListener(WebView webView) {
        //这段js函数的功能就是，遍历所有的img标签，并添加onClick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "    objs[i].onclick=function()  " + "      {  "
                + "          window.imagelistener.openImage(this.src);  "
                + //通过js代码找到标签为img的代码块，设置点击的监听方法与本地的openImage方法进行连接
                "      }  " + "}" + "})()");
    }

    @android.webkit.JavascriptInterface
    public void liveBuyAction(String cType, String sType, String sId) {
        Log.e("kkkkkkkkkkk", cType + ",,," + sType + ",,," + sId);
        // A logged-in user needs a bound audio binder; if it is playing a track from this series,
        // that track's id is passed with type "2" so the catalog can resume it, otherwise type "1"
        // is passed. For a logged-out user, isLogin has already opened the login screen and the
        // catalog opens as well, with no type.
        if (cType.equals("1")) {
            if (isLogin()) {
                ActivityTaskManager.getInstance().removeActivity("NewAudioCatalog");
                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())) {
                    Intent intent = new Intent(mContext, NewAudioCatalog.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", Integer.valueOf(sId));
                    if (MyApp.getAudioBinder().isPlaying()) {
                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == Integer.valueOf(sId)) {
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
                ActivityTaskManager.getInstance().removeActivity("NewAudioCatalog");
                Intent intent = new Intent(mContext, NewAudioCatalog.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", Integer.valueOf(sId));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (cType.equals("2")) {
            // Types 2, 5 and 6 need a purchase check before choosing between the catalog and the
            // introduction, so they go through getispay's network call.
            getispay(cType, sType, sId);
        } else if (cType.equals("3")) {
            // Same routing as cType "1".
            if (isLogin()) {
                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())) {
                    ActivityTaskManager.getInstance().removeActivity("NewAudioCatalog");
                    Intent intent = new Intent(mContext, NewAudioCatalog.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", Integer.valueOf(sId));
                    if (MyApp.getAudioBinder().isPlaying()) {
                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == Integer.valueOf(sId)) {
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
                ActivityTaskManager.getInstance().removeActivity("NewAudioCatalog");
                Intent intent = new Intent(mContext, NewAudioCatalog.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", Integer.valueOf(sId));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (cType.equals("4")) {
            // Releases all JZVideo players before opening the video detail so two videos never
            // play at once.
            JzvdStd.releaseAllVideos();
            Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("fromType", "3");
            bundle.putInt("seriesId", Integer.valueOf(sId));
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (cType.equals("5")) {
            getispay(cType, sType, sId);
        } else if (cType.equals("6")) {
            getispay(cType, sType, sId);
        } else if (cType.equals("7")) {//组合课程
            ActivityTaskManager.getInstance().removeActivity("Combinedactivities");
            Intent intent = new Intent(mContext, Combinedactivities.class);
            Bundle bundle = new Bundle();
            bundle.putInt("composeActivityId", Integer.valueOf(sId));
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (cType.equals("8")) {
            // Types 8 and 9 open the same purchase screen with fixed product and type values, and
            // only for a logged-in user.
            if (isLogin()) {
                ActivityTaskManager.getInstance().removeActivity("ModuleBuyIntroduction");
                Intent intent = new Intent(mContext, ModuleBuyIntroduction.class);
                Bundle bundle = new Bundle();
                bundle.putInt("productId", 300);
                bundle.putInt("type", 7);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (cType.equals("9")) {
            if (isLogin()) {
                ActivityTaskManager.getInstance().removeActivity("ModuleBuyIntroduction");
                Intent intent = new Intent(mContext, ModuleBuyIntroduction.class);
                Bundle bundle = new Bundle();
                bundle.putInt("productId", 301);
                bundle.putInt("type", 8);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * 拨打电话弹窗
     *
     * @param context
     * @param tel
     */
    protected void showCallDialog(final Context context, final String tel) {
        // An empty number returns before any dialog is built.
        if (CommonUtils.isEmpty(tel)) {
            return;
        }
        new XXDialog(context, R.layout.dialog_callphone) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {
                TextView call_number = dialogViewHolder.getView(R.id.call_number);
                TextView call_cancel = dialogViewHolder.getView(R.id.call_cancel);
                TextView call = dialogViewHolder.getView(R.id.call);
                call_number.setText(tel);
                call_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL dials straight away, so it needs the CALL_PHONE permission;
                        // without it a non-cancelable explanation dialog asks first, and
                        // confirming requests the permission through AndPermission with request
                        // code 3.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                        if (AndPermission.hasPermission(context, Manifest.permission.CALL_PHONE)) {
                            BaseActivity.this.startActivity(intent);
                            dismiss();
                        } else {
                            descDialog = new XXDialog(context, R.layout.dialog_desc) {
                                @Override
                                public void convert(DialogViewHolder holder) {
                                    TextView clear_cancel = holder.getView(R.id.clear_cancel);
                                    TextView clear = holder.getView(R.id.clear);
                                    TextView call_number = holder.getView(R.id.call_number);
                                    call_number.setText("拨打电话的操作,需要拨打电话权限才行,请您授权!");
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
                                            AndPermission.with(context)
                                                    .requestCode(3)
                                                    .permission(Manifest.permission.CALL_PHONE)
                                                    .callback(new PermissionListener() {
                                                        @Override
                                                        public void onSucceed(int requestCode, List<String> grantPermissions) {
                                                            // Inside the permission callbacks, dismiss()
                                                            // resolves to the explanation dialog, the innermost
                                                            // enclosing XXDialog, not to the call dialog.
                                                            BaseActivity.this.startActivity(intent);
                                                            dismiss();
                                                        }

                                                        @Override
                                                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                                                            ToastUitl.showShort("请求拨打电话权限失败");
                                                            dismiss();
                                                        }
                                                    }).start();
                                        }
                                    });
                                }
                            };
                            descDialog.setCanceledOnTouchOutside(false).setCancelAble(false).backgroundLight(0.4).fromBottomToMiddle().showDialog();
                        }
                    }
                });
            }
        }.fromBottomToMiddle().backgroundLight(0.5f).setCanceledOnTouchOutside(true).showDialog();
    }

    /**
     * 分享
     */
    public void showShareDialog(final String title, final String des, final String shareUrl, final Bitmap img_bitmap) {
        // An empty shareUrl returns before the dialog is built. Friends share uses type 1 and
        // Moments type 2; each button shares, dismisses, then posts a Create_hbEventBus with 1, 2,
        // or 3 for the poster button, which shares nothing itself.
        if (CommonUtils.isEmpty(shareUrl)) {
            return;
        }
        new XXDialog(BaseActivity.this, R.layout.dialog_share) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {
                ln_shake = dialogViewHolder.getView(R.id.ln_shake);
                dialogViewHolder.setOnClick(R.id.share_close, view -> this.dismiss());
                dialogViewHolder.setOnClick(R.id.web_chat, view -> {
                    webChatShare(1, title, des, shareUrl, img_bitmap);
                    this.dismiss();
                    EventBus.getDefault().post(new Create_hbEventBus(true, 1));
                });
                dialogViewHolder.setOnClick(R.id.web_timeline, view -> {
                    webChatShare(2, title, des, shareUrl, img_bitmap);
                    this.dismiss();
                    EventBus.getDefault().post(new Create_hbEventBus(true, 2));
                });
                dialogViewHolder.setOnClick(R.id.create_hb, view -> {
                    this.dismiss();
                    EventBus.getDefault().post(new Create_hbEventBus(true, 3));
                });
            }
        }.fromBottom().backgroundLight(0.5f).fullWidth().showDialog();
        // 600 ms after showing, the dialog's ln_shake view plays the shake animation; ln_shake is
        // set in convert, so this relies on convert having run by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.shake);
                ln_shake.startAnimation(shakeAnimation);
            }
        }, 600);
    }

    /**
     * 显示有免费次数的分享
     */
    public void showShareDialog_freeNum(final String title, final String des, final String shareUrl, final Bitmap img_bitmap, int freeNum) {
        // Same dialog and events as showShareDialog, with a free-count label that is set to empty
        // text whether freeNum is positive or not.
        if (CommonUtils.isEmpty(shareUrl)) {
            return;
        }
        new XXDialog(BaseActivity.this, R.layout.dialog_share) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {
                ln_shake = dialogViewHolder.getView(R.id.ln_shake);
                TextView tv_freeNum = dialogViewHolder.getView(R.id.tv_freeNum);
                if (freeNum > 0) {
                    tv_freeNum.setText("");
                } else {
                    tv_freeNum.setText("");

                }
                dialogViewHolder.setOnClick(R.id.share_close, view -> this.dismiss());
                dialogViewHolder.setOnClick(R.id.web_chat, view -> {
                    webChatShare(1, title, des, shareUrl, img_bitmap);
                    this.dismiss();
                    EventBus.getDefault().post(new Create_hbEventBus(true, 1));
                });
                dialogViewHolder.setOnClick(R.id.web_timeline, view -> {
                    webChatShare(2, title, des, shareUrl, img_bitmap);
                    this.dismiss();
                    EventBus.getDefault().post(new Create_hbEventBus(true, 2));
                });
                dialogViewHolder.setOnClick(R.id.create_hb, view -> {
                    this.dismiss();
                    EventBus.getDefault().post(new Create_hbEventBus(true, 3));
                });
            }
        }.fromBottom().backgroundLight(0.5f).fullWidth().showDialog();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.shake);
                ln_shake.startAnimation(shakeAnimation);
            }
        }, 600);
    }

    /**
     * 显示有免费次数的分享
     *
     * @param title
     * @param des
     * @param shareUrl
     */
    public void showShareDialog_freeNum2(final String audiourl, final String title, final String des, final String shareUrl, final Bitmap img_bitmap, int freeNum) {
        // Shares the track as a music message through webChatShare2, using the layout without a
        // poster button; freeNum is not read.
        if (CommonUtils.isEmpty(shareUrl)) {
            return;
        }
        new XXDialog(BaseActivity.this, R.layout.dialog_share_nohb) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {
                ln_shake = dialogViewHolder.getView(R.id.ln_shake);
                dialogViewHolder.setOnClick(R.id.share_close, view -> this.dismiss());
                dialogViewHolder.setOnClick(R.id.web_chat, view -> {
                    webChatShare2(audiourl, 1, title, des, shareUrl, img_bitmap);
                    this.dismiss();
                    EventBus.getDefault().post(new Create_hbEventBus(true, 1));
                });
                dialogViewHolder.setOnClick(R.id.web_timeline, view -> {
                    webChatShare2(audiourl, 2, title, des, shareUrl, img_bitmap);
                    this.dismiss();
                    EventBus.getDefault().post(new Create_hbEventBus(true, 2));
                });
            }
        }.fromBottom().backgroundLight(0.5f).fullWidth().showDialog();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.shake);
                ln_shake.startAnimation(shakeAnimation);
            }
        }, 600);
    }

    /**
     * 分享-无生成海报按钮
     *
     * @param title
     * @param des
     * @param shareUrl
     */
    public void showShareDialog2(final String title, final String des, final String shareUrl, final Bitmap img_bitmap) {
        // Same behaviour as showShareDialog, but uses the layout without a poster button;
        // create_hb is still bound to post event 3.
        if (CommonUtils.isEmpty(shareUrl)) {
            return;
        }
        new XXDialog(BaseActivity.this, R.layout.dialog_share_nohb) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {
                ln_shake = dialogViewHolder.getView(R.id.ln_shake);
                dialogViewHolder.setOnClick(R.id.share_close, view -> this.dismiss());
                dialogViewHolder.setOnClick(R.id.web_chat, view -> {
                    webChatShare(1, title, des, shareUrl, img_bitmap);
                    this.dismiss();
                    EventBus.getDefault().post(new Create_hbEventBus(true, 1));
                });
                dialogViewHolder.setOnClick(R.id.web_timeline, view -> {
                    webChatShare(2, title, des, shareUrl, img_bitmap);
                    this.dismiss();
                    EventBus.getDefault().post(new Create_hbEventBus(true, 2));
                });
                dialogViewHolder.setOnClick(R.id.create_hb, view -> {
                    this.dismiss();
                    EventBus.getDefault().post(new Create_hbEventBus(true, 3));
                });
            }
        }.fromBottom().backgroundLight(0.5f).fullWidth().showDialog();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.shake);
                ln_shake.startAnimation(shakeAnimation);
            }
        }, 600);
    }

    /**
     * Builds and sends a web-page share on a new thread. The thumbnail is the given bitmap or,
     * when it is empty, the launcher icon. Friends share (type 1) gets a title and description
     * with string fallbacks; any other type goes to Moments with only a title, which falls back to
     * share_desc.
     */
    public void webChatShare(final int type, final String title, final String descr, final String url, final Bitmap bitmap) {
        if (CommonUtils.isEmpty(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = url;
                Bitmap thumb;
                if (!CommonUtils.isEmpty(bitmap)) {
                    thumb = bitmap;
                } else {
                    thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                }
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.thumbData = CommonUtils.bmpToByteArray(thumb, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction id is "webpage" followed by the current time in milliseconds,
                // which lets the WeChat callback tell requests apart.
                req.transaction = buildTransaction("webpage");
                if (type == 1) {
                    if (CommonUtils.isEmpty(title)) {
                        msg.title = getString(R.string.app_name);
                    } else {
                        msg.title = title;
                    }
                    if (CommonUtils.isEmpty(descr)) {
                        msg.description = getString(R.string.share_desc);
                    } else {
                        msg.description = descr;
                    }
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    if (CommonUtils.isEmpty(title)) {
                        msg.title = getString(R.string.share_desc);
                    } else {
                        msg.title = title;
                    }
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                App.api.sendReq(req);
            }
        }).start();
    }

    /**
     * Sends a music message: musicUrl is the page link and musicDataUrl the audio stream. The
     * bitmap is used as the thumbnail with no fallback image, and the title and description rules
     * match webChatShare.
     */
    public void webChatShare2(final String audiourl, final int type, final String title, final String descr, final String url, final Bitmap bitmap) {
        if (CommonUtils.isEmpty(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXMusicObject webpageObject = new WXMusicObject();
                webpageObject.musicUrl = url;
                webpageObject.musicDataUrl = audiourl;

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = webpageObject;
                msg.thumbData = CommonUtils.bmpToByteArray(bitmap, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                if (type == 1) {
                    if (CommonUtils.isEmpty(title)) {
                        msg.title = getString(R.string.app_name);
                    } else {
                        msg.title = title;
                    }
                    if (CommonUtils.isEmpty(descr)) {
                        msg.description = getString(R.string.share_desc);
                    } else {
                        msg.description = descr;
                    }
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    if (CommonUtils.isEmpty(title)) {
                        msg.title = getString(R.string.share_desc);
                    } else {
                        msg.title = title;
                    }
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                req.transaction = buildTransaction("music");
                App.api.sendReq(req);
            }
        }).start();
    }

    /**
     * Image share: an empty bitmap returns without a dialog; the two share buttons send the image
     * to friends or Moments, and the poster button only closes the dialog, with no events posted.
     */
    public void showShareDialog(final Bitmap bitmap) {
        if (CommonUtils.isEmpty(bitmap)) {
            return;
        }
        new XXDialog(BaseActivity.this, R.layout.dialog_share) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {
                ln_shake = dialogViewHolder.getView(R.id.ln_shake);
                dialogViewHolder.setOnClick(R.id.share_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                dialogViewHolder.setOnClick(R.id.web_chat, view -> {
                    webChatShare(1, bitmap);
                    dismiss();
                });
                dialogViewHolder.setOnClick(R.id.web_timeline, view -> {
                    webChatShare(2, bitmap);
                    dismiss();
                });
                dialogViewHolder.setOnClick(R.id.create_hb, view -> {
                    dismiss();
                });
            }
        }.fromBottom().backgroundLight(0.5f).fullWidth().showDialog();
        new Handler().postDelayed(() -> {
            Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.shake);
            ln_shake.startAnimation(shakeAnimation);
        }, 600);
    }

    /**
     * 分享
     *
     * @param type     1 会话; 其他 朋友圈
     * @param bitmap   分享的位图
     */
    public void webChatShare(final int type, final Bitmap bitmap) {
        // Reports failure with a toast and sends nothing when the bitmap is empty.
        if (CommonUtils.isEmpty(bitmap)) {
            ToastUitl.showShort("分享失败");
            return;
        }
        new Thread(() -> {
            Bitmap scaledBitmap;
            // Images taller than 4000 px are passed to BitmapUtils.getBitmap with 600×600 instead
            // of 800×800; an empty result aborts with a failure toast.
            if (bitmap.getHeight() > 4000)
                scaledBitmap = BitmapUtils.getBitmap(bitmap, 600, 600);
            else
                scaledBitmap = BitmapUtils.getBitmap(bitmap, 800, 800);
            if (CommonUtils.isEmpty(scaledBitmap)) {
                ToastUitl.showShort("分享失败");
                return;
            }
            WXImageObject imgObj = new WXImageObject(scaledBitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            // The caller's original bitmap is recycled once the scaled copy is wrapped, so callers
            // must not draw it again after sharing.
            bitmap.recycle();
            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img"); // transaction字段用于唯一标识一个请求
            req.message = msg;
            if (type == 1) {
                // 表示发送给好友会话
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                // 表示发送到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }

            LogUtils.e("-----b>" + App.api.sendReq(req));
        }).start();

    }

    /**
     * Shares a local image file by path on a new thread; the file is decoded only to make a
     * 120×120 thumbnail, and the full decoded bitmap is recycled right after scaling.
     */
    public void webChatShare(final int type, final String path) {

        new Thread(() -> {
            //初始化一个WXImageObject对象
            WXImageObject imageObject = new WXImageObject();
            //设置图片本地路径
            imageObject.imagePath = path;
            //初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage();
            //用WXImageObject对象初始化一个WXMediaMessage对象
            msg.mediaObject = imageObject;
            Bitmap bmp = BitmapFactory.decodeFile(path);
            //设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
            bmp.recycle();
            msg.thumbData = BitmapUtils.bmpToByteArray(thumbBmp, true);
            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img"); // transaction字段用于唯一标识一个请求
            req.message = msg;
            if (type == 1) {
                // 表示发送给好友会话
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                // 表示发送到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }

            LogUtils.e("-----b>" + App.api.sendReq(req));
        }).start();

    }

    /**
     * Web-page share whose thumbnail comes from a drawable resource: id 0 falls back to the
     * launcher icon, and the image is scaled to 100×100 with the source recycled. In the Moments
     * branch the title is taken from descr, not title: type 2, title "A", descr "B" gives the
     * title "B".
     */
    public void webChatShare(final int type, final String title, final String descr, final String url, final int drawableId) {
        if (CommonUtils.isEmpty(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = url;
                Bitmap bitmap;
                if (drawableId != 0) {
                    bitmap = BitmapFactory.decodeResource(getResources(), drawableId);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                }
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                bitmap.recycle();
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.thumbData = CommonUtils.bmpToByteArray(thumb, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                if (type == 1) {
                    if (CommonUtils.isEmpty(title)) {
                        msg.title = getString(R.string.app_name);
                    } else {
                        msg.title = title;
                    }
                    if (CommonUtils.isEmpty(descr)) {
                        msg.description = getString(R.string.share_desc);
                    } else {
                        msg.description = descr;
                    }
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    if (CommonUtils.isEmpty(descr)) {
                        msg.title = getString(R.string.share_desc);
                    } else {
                        msg.title = descr;
                    }
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                App.api.sendReq(req);
            }
        }).start();
    }

    /**
     * 微信分享应用
     */
    public void webChatShare(final String title) {
        // Sends a session-only web-page message carrying just a title; an empty title returns
        // early, so the app_name fallback inside is never used.
        if (CommonUtils.isEmpty(title)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpageObject = new WXWebpageObject();
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                if (CommonUtils.isEmpty(title)) {
                    msg.title = getString(R.string.app_name);
                } else {
                    msg.title = title;
                }
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                App.api.sendReq(req);
            }
        }).start();
    }

    /**
     * 分享微信小程序
     *
     * @param title     标题
     * @param des       描述
     * @param thumbBmp     封面
     * @param path     小程序路径
     */
    public void webChatminiProgram(String title, String des, Bitmap thumbBmp, String path) {
        // Runs on the caller's thread, unlike the other share methods. The cover goes through
        // BitmapUtils.getBitmap with 600×600 before conversion, and the message always goes to a
        // chat session.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id

        miniProgramObj.path = path;            //小程序页面路径；

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = des;               // 小程序消息desc
        thumbBmp = BitmapUtils.getBitmap(thumbBmp, 600, 600);
        msg.thumbData = CommonUtils.bmpToByteArray(thumbBmp, true);  // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 发送到会话
        App.api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, or uses the time alone for null;
        // two calls with the same type in the same millisecond get the same id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 根据 id 清除焦点
     *
     * @param v
     * @param or
     */
    public void clearViewFocus(View v, int... or) {
        // A null view, null ids or an empty id list does nothing; otherwise focus is cleared once
        // when the view's id matches any listed id.
        if (null != v && null != or && or.length > 0) {
            for (int id : or) {
                if (v.getId() == id) {
                    v.clearFocus();
                    break;
                }
            }
        }
    }

    /**
     * @return 返回隐藏软键盘时过滤的组件id
     */
    public int[] hideSoftByEditViewIds() {
        // Returns null here; subclasses override it to list the EditText ids kept out of keyboard
        // hiding.
        return null;
    }

    /**
     * Returns null here; isTouchView treats a null array as touching no view.
     */
    public View[] filterViewByIds() {
        return null;
    }

    /**
     * @param event
     * @return 判断触摸的点是否在View的范围内
     */
    public boolean isTouchView(View[] views, MotionEvent event) {
        // True when the event point lies strictly inside any view's on-screen box, edges excluded.
        // Example: a 50×40 view at (100, 200) with touch (120, 210) gives true, while x = 100
        // gives false. A null or empty array gives false.
        if (null == views || views.length == 0) {
            return false;
        }
        int[] location = new int[2];
        for (View view : views) {
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            if (event.getX() > x && event.getX() < (x + view.getWidth())
                    && event.getY() > y && event.getY() < (y + view.getHeight())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every given state set maps to the same drawable, so the result looks the same in all listed
     * states.
     */
    public StateListDrawable getStateListDrawable(Drawable drawable, int[][] state) {
        /**创建设置点击后显示的背景**/
        StateListDrawable stateDrawable = new StateListDrawable();
        for (int[] is : state) {
            stateDrawable.addState(is, drawable);
        }
        return stateDrawable;
    }

    /**
     * overridePendingTransition has to come right after finish or startActivity to affect that
     * transition, which is why each helper calls it second.
     */
    public void exitAct() {
        finish();
        overridePendingTransition(R.anim.act_dync_in_from_left, R.anim.act_dync_out_to_right);
    }

    public void exitAct_top() {
        finish();
        overridePendingTransition(R.anim.act_dync_out_to_buttom, R.anim.act_dync_out_to_left);
    }

    public void startActAnim(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left);
    }

    /**
     * The new screen is started before this one finishes, so the transition runs between them and
     * this screen leaves the back stack.
     */
    public void startActAnimforFinish(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left);
        finish();
    }

    public void startActAnimForButtom(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.act_dync_in_from_buttom, R.anim.act_dync_out_to_buttom);
    }

    public void startActAnimForResult(Intent intent, int reqestCode) {
        startActivityForResult(intent, reqestCode);
        overridePendingTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left);
    }

    public void startActForbuttomAnimForResult(Intent intent, int reqestCode) {
        startActivityForResult(intent, reqestCode);
        overridePendingTransition(R.anim.act_dync_in_from_buttom, R.anim.act_dync_out_to_buttom);
    }

    /**
     * Enter animation 0 means the revealed screen appears with no animation while this one plays
     * bottom_end.
     */
    public void exitActForButton() {
        finish();
        overridePendingTransition(0, R.anim.bottom_end);
    }

    public void destoryWeb(WebView mWebView) {
        // The WebView is detached from its parent first, then loading stops, JavaScript is
        // switched off, history, cache and children are cleared, and the view is destroyed; any
        // error from destroy is swallowed so teardown goes on.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.clearView();
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    /**
     * Pixel size of the default display from its metrics; showFloat2 uses the width and height to
     * place the ball near the bottom-right corner.
     */
    public int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public int getScreenHeigh() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


    /**
     * 根据不同的状态改变图标颜色
     *
     * @param iconDraw
     * @param colors
     * @param states
     * @return
     */
    public Drawable getStateDrawable(Drawable iconDraw, int[] colors, int[][] states) {
        // colors[i] pairs with states[i], and a ColorStateList uses the first matching state, so
        // more specific states must come first. The drawable is copied through its constant state
        // and mutated before tinting so other users of the same resource keep their colours.
        ColorStateList colorstatelist = new ColorStateList(states, colors);
        Drawable.ConstantState constantState = iconDraw.getConstantState();
        if (null != constantState) {
            iconDraw = constantState.newDrawable();
        }
        iconDraw = DrawableCompat.wrap(iconDraw).mutate();
        DrawableCompat.setTintList(iconDraw, colorstatelist);
        return iconDraw;
    }

    /**
     * 跳转 Activity
     *
     * @param cla
     */
    public void startActivity(Class<?> cla) {
        // Class-based launch helpers: a null bundle adds no extras, and the result variants pass
        // the request code through unchanged.
        startActivity(cla, null);
    }

    public void startActivityForResult(Class<?> cla, int reqCode) {
        startActivityForResult(cla, null, reqCode);
    }

    public void startActivityForResult(Class<?> cla, Bundle bundle, int reckCode) {
        Intent intent = new Intent();
        intent.setClass(this, cla);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, reckCode);
    }

    public void startActivity(Class<?> cla, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cla);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startProgressDialog(String msg) {
        // CommonUtils builds and shows the dialog; only the latest one is kept for
        // stopProgressDialog, which does nothing if none was started.
        iosLoadingDialog = CommonUtils.showIOSLoadingDialogContent(this, msg);
    }

    public void stopProgressDialog() {
        if (iosLoadingDialog != null) {
            iosLoadingDialog.dismiss();
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void finishFresh(BGARefreshLayout mRefreshLayout) {
        // After 300 ms, ends both the pull-to-refresh and the load-more states; a null layout does
        // nothing.
        if (mRefreshLayout != null) {
            new Handler().postDelayed(() -> {
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
            }, 300);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


    @Override
    protected void onResume() {
        // Marks the screen as resumed for the screenshot watcher and closes any preview left from
        // an earlier capture.
        resume_name = activity_name;
        if (xxDialog2 != null) {
            xxDialog2.dismiss();
        }
        ActivityTaskManager.getInstance().setActivityStats(getClass().getSimpleName(), true);
        // When the app is in the foreground and the ball exists, it is shown again on every screen
        // except SubmitJobs.
        if (ActivityTaskManager.getInstance().isTopApp()) {//是否前台运行
            if (FloatWindow.get() != null) {//是否有音乐悬浮球
                if (!getClass().getSimpleName().equals("SubmitJobs")) {
                    FloatWindow.get().show();//显示音乐悬浮球
                }
            }
        }
        super.onResume();
        // Analytics page tracking runs only when SPOperation.getGuide returns true.
        if (SPOperation.getGuide(mContext)) {
            MobclickAgent.onPageStart(getActivityName());
            MobclickAgent.onResume(mContext);
        }
    }


    @Override
    protected void onPause() {
        // Clearing the name stops screenshot previews for a screen that is no longer resumed.
        resume_name = "";
        SPOperation.getGuide(mContext);
        ActivityTaskManager.getInstance().setActivityStats(getClass().getSimpleName(), false);
        // Once the app leaves the foreground, both floating windows are hidden, since they are
        // drawn over other apps.
        if (!ActivityTaskManager.getInstance().isTopApp()) {
            hideFload();
        }
        // While audio plays, pausing any screen saves a history record with the series, track,
        // position, camp period and camp student ids.
        if (FloatWindow.get() != null) {//是否有音乐悬浮球
            if (MyApp.getAudioBinder() != null) {
                if (MyApp.getAudioBinder().isPlaying()) {//是否在播放
                    AudioInfoBean mAudioBean = MyApp.getAudioBinder().getCurrentAudioInfo();
                    if (mAudioBean != null) {
                        AddHistoryRecord.getInstance().addHistory(mAudioBean.getSeriesId(), mAudioBean.getId(), MyApp.getAudioBinder().getCurrentPos(), mAudioBean.getCampPeriodId(), mAudioBean.getCampClassStudentId());
                    }
                }
            }

        }
        super.onPause();
        // Ends the page timing started in onResume under the same getGuide condition.
        if (SPOperation.getGuide(mContext)) {
            MobclickAgent.onPageEnd(getActivityName());
            MobclickAgent.onPause(mContext);
        }
    }

    @Override
    protected void onDestroy() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Removes the registry entry, stops the screenshot observers and quits their worker thread
        // before super.onDestroy.
        ActivityTaskManager.getInstance().removeActivity(getClass().getSimpleName());
        unregister();
        if (mhandlerThread != null) {
            mhandlerThread.quit();
        }
        super.onDestroy();
    }


    /**
     * Returns the last dot-separated part of the runtime class name: for com.a.FooActivity it is
     * FooActivity, and a nested class keeps its $ part. It falls back to "BaseActivity" on any
     * exception.
     */
    public String getActivityName() {
        try {
            String[] strArray = mContext.getClass().getName().split("\\.");
            return strArray[strArray.length - 1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "BaseActivity";
    }

    /**
     * 根据用户ID准备标签
     *
     * @param mContext
     */
    public void setTagAndAlias(Context mContext) {
        // When the tag flag is false, a set is filled with the UID as text; the concatenation is
        // never empty, so a logged-out "-1" is added too. When the flag is true, success is only
        // logged.
        boolean isTagSet = SPOperation.getJGTag(mContext);
        if (!isTagSet) {
            Set<String> tag = new HashSet<>();
            if (!TextUtils.isEmpty(SPOperation.getUID(mContext) + "")) {
                tag.add(SPOperation.getUID(mContext) + "");
            }
        } else {
            Log.e("TAG", "设置TAG成功");
        }
    }

    /**
     * 重置标签设置状态
     */
    public void cancleTagAndAlias(Context context) {
        // Writes false to the tag flag using mContext rather than the context argument.
        Set<String> set = new HashSet<>();
        SPOperation.setJGTag(mContext, false);
    }

    /**
     * 弹出键盘
     *
     * @param et
     */
    public void showInput(final EditText et) {
        // Focus is requested first so the keyboard attaches to this field; toggleSoftInput flips
        // the keyboard state, so calling it while the keyboard is already up can hide it.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 隐藏键盘
     */
    public void hideInput() {
        // With no decor view yet there is no window token, so nothing is hidden.
        InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    //弹出优惠券

    /**
     * 公共优惠券弹窗，每个系列每天只弹一次
     *
     * @param seriesId
     * @param couponId
     * @param couponName
     * @param couponType
     * @param discountType
     * @param discountAmount
     * @param expireTime
     * @param showState2     2不显示领取按钮
     */
    public void showCouponDialog(int seriesId, int couponId, String couponName, int couponType, int discountType, double discountAmount, long expireTime, int showState2) {
        // Shown at most once per series per day: the stored date under "coupon_" + seriesId is
        // compared with today's yyyy-MM-dd, and today's date is written right after showing. A
        // second call the same day does nothing; the next day the dates differ and it shows again.
        showState = showState2;
        if (!SPOperation.getauto_showCoupon_time(mContext, "coupon_" + seriesId).equals(CommonUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"))) {
            new XXDialog(BaseActivity.this, R.layout.showcoupon_layout) {
                @Override
                public void convert(DialogViewHolder dialogViewHolder) {
                    // Reports the coupon with status 2 each time the dialog content is built.
                    AddHistoryRecord.getInstance().receiveCoupon(couponId, 2);
                    ImageView img_user = dialogViewHolder.getConvertView().findViewById(R.id.img_user);
                    TextView tv_user_state = dialogViewHolder.getConvertView().findViewById(R.id.tv_user_state);
                    TextView tv_num = dialogViewHolder.getConvertView().findViewById(R.id.tv_Num);
                    TextView tv_type = dialogViewHolder.getConvertView().findViewById(R.id.tv_type);
                    TextView tv_typename = dialogViewHolder.getConvertView().findViewById(R.id.tv_typename);
                    TextView tv_text = dialogViewHolder.getConvertView().findViewById(R.id.tv_text);
                    TextView tv_time = dialogViewHolder.getConvertView().findViewById(R.id.tv_time);
                    ImageView img_close = dialogViewHolder.getConvertView().findViewById(R.id.img_close);
                    img_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismiss();
                        }
                    });
                    if (showState == 1) {
                        img_user.setImageResource(R.drawable.coupon_get);
                    } else {
                        img_user.setImageResource(R.drawable.coupon_use);
                        tv_user_state.setText("去使用");
                    }
                    img_user.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // In claim state, a click only switches the dialog to use state with a
                            // success toast; in use state it logs a seriesId analytics event,
                            // opens OrderPayment for the series and closes the dialog.
                            if (showState == 1) {
                                img_user.setImageResource(R.drawable.coupon_use);
                                tv_user_state.setText("去使用");
                                showState = 2;
                                ToastUitl.showShort("领取成功");
                            } else {
                                Properties properties = new Properties();
                                properties.setProperty("seriesId", seriesId + "");
                                StatService.trackCustomKVEvent(mContext, "AD_3_0035", properties);
                                Intent intent = new Intent(mContext, OrderPayment.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", seriesId);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                dismiss();
                            }
                        }
                    });
                    // Coupon type 1 shows its expiry to the minute; any other type shows the date
                    // only.
                    if (couponType == 1) {
                        tv_time.setText("有效期至:" + CommonUtils.timeStamp2Date(expireTime, "yyyy-MM-dd HH:mm"));
                    } else {
                        tv_time.setText("有效期至:" + CommonUtils.timeStamp2Date(expireTime, "yyyy-MM-dd"));
                    }
                    // A discount coupon (type 1) shows amount × 10 with the 折 unit, so 0.8 becomes
                    // 8.0 before double_0 formats it; type 2 shows the amount as is; other types
                    // leave the labels untouched.
                    if (discountType == 1) {
                        tv_type.setText("折");
                        tv_typename.setText("折扣券");
                        tv_text.setText(couponName);
                        tv_num.setText(CommonUtils.double_0(discountAmount * 10) + "");
                    } else if (discountType == 2) {
                        tv_type.setText("壹贝");
                        tv_typename.setText("优惠券");
                        tv_text.setText(couponName);
                        tv_num.setText(CommonUtils.double_0(discountAmount) + "");
                    }
                }
            }.fromBottom().backgroundLight(0.0f).fullWidth().showDialog(R.style.window_bottom_in_bottom_out2);
            SPOperation.setauto_showCoupon_time(mContext, CommonUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"), "coupon_" + seriesId);
        }
    }

    /**
     * 会员优惠券弹窗，每个系列每天只弹一次
     */
    public void showMemberCouponDialog(int seriesId, int couponId, String couponName, int couponType, int discountType, double discountAmount, long expireTime, int showState2, int productType) {
        // Same daily limit and layout as showCouponDialog, but keyed "membercoupon_" + seriesId so
        // both coupon kinds can appear on the same day, and OrderPayment also gets productType as
        // seriesType.
        showState = showState2;
        if (!SPOperation.getauto_showCoupon_time(mContext, "membercoupon_" + seriesId).equals(CommonUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"))) {
            new XXDialog(BaseActivity.this, R.layout.showcoupon_layout) {
                @Override
                public void convert(DialogViewHolder dialogViewHolder) {
                    AddHistoryRecord.getInstance().receiveCoupon(couponId, 2);
                    ImageView img_user = dialogViewHolder.getConvertView().findViewById(R.id.img_user);
                    TextView tv_user_state = dialogViewHolder.getConvertView().findViewById(R.id.tv_user_state);
                    TextView tv_num = dialogViewHolder.getConvertView().findViewById(R.id.tv_Num);
                    TextView tv_type = dialogViewHolder.getConvertView().findViewById(R.id.tv_type);
                    TextView tv_typename = dialogViewHolder.getConvertView().findViewById(R.id.tv_typename);
                    TextView tv_text = dialogViewHolder.getConvertView().findViewById(R.id.tv_text);
                    TextView tv_time = dialogViewHolder.getConvertView().findViewById(R.id.tv_time);
                    ImageView img_close = dialogViewHolder.getConvertView().findViewById(R.id.img_close);
                    img_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismiss();
                        }
                    });
                    if (showState == 1) {
                        img_user.setImageResource(R.drawable.coupon_get);
                    } else {
                        img_user.setImageResource(R.drawable.coupon_use);
                        tv_user_state.setText("去使用");
                    }
                    img_user.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (showState == 1) {
                                img_user.setImageResource(R.drawable.coupon_use);
                                tv_user_state.setText("去使用");
                                showState = 2;
                                ToastUitl.showShort("领取成功");
                            } else {
                                Properties properties = new Properties();
                                properties.setProperty("seriesId", seriesId + "");
                                StatService.trackCustomKVEvent(mContext, "AD_3_0035", properties);
                                Intent intent = new Intent(mContext, OrderPayment.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", seriesId);
                                bundle.putInt("seriesType", productType);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                dismiss();
                            }
                        }
                    });
                    if (couponType == 1) {
                        tv_time.setText("有效期至:" + CommonUtils.timeStamp2Date(expireTime, "yyyy-MM-dd HH:mm"));
                    } else {
                        tv_time.setText("有效期至:" + CommonUtils.timeStamp2Date(expireTime, "yyyy-MM-dd"));
                    }
                    if (discountType == 1) {
                        tv_type.setText("折");
                        tv_typename.setText("折扣券");
                        tv_text.setText(couponName);
                        tv_num.setText(CommonUtils.double_0(discountAmount * 10) + "");
                    } else if (discountType == 2) {
                        tv_type.setText("壹贝");
                        tv_typename.setText("优惠券");
                        tv_text.setText(couponName);
                        tv_num.setText(CommonUtils.double_0(discountAmount) + "");
                    }
                }
            }.fromBottom().backgroundLight(0.0f).fullWidth().showDialog(R.style.window_bottom_in_bottom_out2);
            SPOperation.setauto_showCoupon_time(mContext, CommonUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"), "membercoupon_" + seriesId);
        }
    }


    /**
     * 注册截屏监听
     */
    public void init_screenshot(ContentResolver contentResolver) {
        mcontentResolver = contentResolver;
        // Observer callbacks run on this worker thread, so the media query and the polling sleeps
        // in handleMediaRowData never block the main thread; onDestroy quits it.
        mhandlerThread = new HandlerThread("Screenshot_Observer");
        mhandlerThread.start();
        mhandler = new Handler(mhandlerThread.getLooper());
        // Internal and external image collections get one observer each, so captures are seen on
        // either volume.
        mInternalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, mhandler);
        mExternalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mhandler);
        register();
    }

    public void register() {
        // With notifyForDescendants false, only notifications on these exact collection URIs reach
        // the observers.
        mcontentResolver.registerContentObserver(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, mInternalObserver);
        mcontentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mExternalObserver);

    }

    /**
     * 注销截屏监听
     */
    public void unregister() {
        // The null check lets screens that never registered, such as those finished in onCreate,
        // get through onDestroy.
        if (mcontentResolver != null) {
            mcontentResolver.unregisterContentObserver(mInternalObserver);
            mcontentResolver.unregisterContentObserver(mExternalObserver);
        }
    }

    /**
     * 截屏监听
     */
    private class MediaContentObserver extends ContentObserver {
        private final Uri mContentUri;

        public MediaContentObserver(Uri ContentUri, Handler handler) {
            super(handler);
            mContentUri = ContentUri;
        }

        /**
         * Query columns: the file path and the capture time of the newest image.
         */
        private final String[] MEDIA_PROIECTICONS = {
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DATE_TAKEN,
        };

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleMediaContentChange(mContentUri);
        }

        /**
         * 处理媒体内容改变
         *
         * @param mContentUri
         */
        private void handleMediaContentChange(Uri mContentUri) {
            Cursor cursor = null;
            try {
                // The sort string ends in "limit 1" so only the newest row by date added comes
                // back; a null cursor or an empty result ends the check silently, and any
                // exception is printed.
                cursor = mcontentResolver.query(mContentUri, MEDIA_PROIECTICONS, null, null, "date_added DESC limit 1");
                if (cursor == null) {
                    return;
                }
                if (!cursor.moveToFirst()) {
                    return;
                }
                // The first index is for the DATA column and feeds the path; the second is for
                // DATE_TAKEN and feeds the time.
                int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
                String data = cursor.getString(dateTakenIndex);
                long dateTaken = cursor.getLong(dataIndex);
                handleMediaRowData(data, dateTaken);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    // Closed in finally so the cursor is released on early returns and on errors
                    // too.
                    cursor.close();
                }
            }
        }

        /**
         * 处理具体的监听到的媒体资源
         *
         * @param path
         * @param datetaken
         */
        private void handleMediaRowData(String path, long datetaken) {
            long wait_time = 0;
            // For a path that never matches, the loop sleeps six times, at wait_time 0 through
            // 500, about 600 ms on the worker thread, before giving up.
            while (!ckeckScreenShot(path) && wait_time <= 500) {
                wait_time += 100;
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (ckeckScreenShot(path)) {
                // The dialog must be built on the UI thread, and it is shown only while
                // resume_name is non-empty, meaning this screen is resumed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!resume_name.equals("")) {
                            show_screendialog(path);
                        }
                    }
                });

            }
        }

        /**
         * 验证是否是屏幕截图
         *
         * @param imgPath
         * @return
         */
        private boolean ckeckScreenShot(String imgPath) {
            // Case-insensitive substring test against KEYWORKS:
            // "/DCIM/Screenshots/Screenshot_1.png" lowercases to a path containing "screenshot"
            // and matches; a null path is never a screenshot.
            if (imgPath == null) {
                return false;
            }
            String temp = imgPath.toLowerCase();
            for (String keyWork : KEYWORKS) {
                if (temp.contains(keyWork)) {
                    return true;
                }
            }
            return false;
        }
    }

    public void show_screendialog(String path) {
        // The host is the activity registered under this screen's name. The dialog is the screen
        // width minus 80dp wide, with height scaled to the screen's aspect: on 1080×1920 with 1dp
        // = 3px, width = 840 and height = 1920 × 840 / 1080 = 1493 with integer division.
        xxDialog2 = new XXDialog(ActivityTaskManager.getInstance().getActivity(activity_name), R.layout.screen_layout) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {
                ImageView img_pic = dialogViewHolder.getConvertView().findViewById(R.id.img_pic);
                File file = new File(path);
                GlideUtils.load(App.getAppContext(), file, img_pic);
            }
        };
        int dailog_width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 80);
        int dailog_hight = getResources().getDisplayMetrics().heightPixels * dailog_width / getResources().getDisplayMetrics().widthPixels;
        xxDialog2.backgroundLight(0.6).fromBottomToMiddle().setWidthAndHeight(dailog_width, dailog_hight).showDialog();
    }

    /**
     * 当跳转的课程类型是 2,5,6 跳详情时，判断是否已经购买，购买后直接置入系列课程目录页；来自含有webview的都可以使用此方法
     *
     * @param ctype   课程类型
     * @param stypr   系列课程类型
     * @param seiesid 系列课程id
     */
    public void getispay(String ctype, String stypr, String seiesid) {
        // Builds a JSON body with the numeric series id and the user id, or an empty string when
        // logged out, then asks the server whether the user owns the series.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", Integer.valueOf(seiesid));
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        new BaseModel().findOneInterest(requestBody).subscribe(new DefaultObserver<findOneInterestBean>() {
            @Override
            public void onSuccess(final findOneInterestBean findOneInterestBean) {
                // Owned means code "200" with non-empty data and order id: type 2 opens the video
                // catalog, types 5 and 6 the training-camp homepage. Anything else opens the
                // matching introduction screen.
                if (CommonUtils.isNotEmpty(findOneInterestBean) && findOneInterestBean.getCode().equals("200")
                        && CommonUtils.isNotEmpty(findOneInterestBean.getData()) && CommonUtils.isNotEmpty(findOneInterestBean.getData().getOrderId())) {//购买了 跳目录
                    if (ctype.equals("2")) {
                        ActivityTaskManager.getInstance().removeActivity("NewVideoCatalog");
                        Intent intent = new Intent(mContext, NewVideoCatalog.class);
                        Bundle bundle = new Bundle();
                        //系列课程id
                        bundle.putInt("seriesId", Integer.valueOf(seiesid));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (ctype.equals("5")) {
                        ActivityTaskManager.getInstance().removeActivity("TrainingCampHomepageActivity");
                        Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                        Bundle bundle = new Bundle();
                        //系列课程id
                        bundle.putInt("seriesId", Integer.valueOf(seiesid));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (ctype.equals("6")) {
                        ActivityTaskManager.getInstance().removeActivity("TrainingCampHomepageActivity");
                        Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                        Bundle bundle = new Bundle();
                        //系列课程id
                        bundle.putInt("seriesId", Integer.valueOf(seiesid));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {//未购买或查询失败时跳详情页
                    if (ctype.equals("2")) {
                        ActivityTaskManager.getInstance().removeActivity("IntroductionActivity");
                        Intent intent = new Intent(mContext, IntroductionActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", Integer.valueOf(seiesid));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (ctype.equals("5")) {
                        ActivityTaskManager.getInstance().removeActivity("TrainingCampIntroductionActivity");
                        Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                        Bundle bundle = new Bundle();
                        //系列课程id
                        bundle.putInt("seriesId", Integer.valueOf(seiesid));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (ctype.equals("6")) {
                        ActivityTaskManager.getInstance().removeActivity("TrainingCampIntroductionActivity");
                        Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                        Bundle bundle = new Bundle();
                        //系列课程id
                        bundle.putInt("seriesId", Integer.valueOf(seiesid));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {
                // Passing null to onSuccess fails the ownership test, so a network failure routes
                // to the introduction screen just like an unowned series.
                onSuccess(null);
            }
        });
    }

    /**
     * 监听底层链接状态
     */
    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
            Log.e("Hx", "连接成功！");

        }

        @Override
        public void onDisconnected(final int error) {
            // The check runs on the UI thread because it may show a dialog. error != 207 && error
            // == 206 reduces to error == 206, and the notice also needs a stored UID other than
            // -1.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //仅在错误码为 206 且已登录时提示
                    if (error != 207 && error == 206
                            && CommonUtils.isNotEmpty(SPOperation.getUID(App.getAppContext())) && SPOperation.getUID(App.getAppContext()) != -1) {
                        showdialog_base();//进行封号信息提示
                    }
                }
            });
        }
    }

    /**
     * Both SDK branches run the same steps. The notice is hosted by the activity registered as
     * FutureResistanceActivity and is skipped once that activity is destroyed; the dialog is built
     * once with the stored ban end time and reason, and later calls only re-show it when it is not
     * already showing.
     */
    public void showdialog_base() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!ActivityTaskManager.getInstance().getActivity("FutureResistanceActivity").isDestroyed()) {
                if (xxDialog == null) {
                    xxDialog = new XXDialog(ActivityTaskManager.getInstance().getActivity("FutureResistanceActivity"), R.layout.disablemessage_layout) {
                        @Override
                        public void convert(DialogViewHolder dialogViewHolder) {
                            String endtime = CommonUtils.timestamp2Date(SPOperation.getDISABLE_LASTTIME(App.getAppContext())) + "";
                            String resontext = SPOperation.getDISABLE_REASON(App.getAppContext()) + "";
                            TextView resoncontent = dialogViewHolder.getConvertView().findViewById(R.id.resoncontent);
                            TextView timecontent = dialogViewHolder.getConvertView().findViewById(R.id.timecontent);
                            ImageView cacelbtn = dialogViewHolder.getConvertView().findViewById(R.id.cacel_btn);
                            resoncontent.setText(resontext);
                            timecontent.setText(endtime);
                            cacelbtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dismiss();
                                }
                            });
                        }
                    };
                    xxDialog.fromBottom().fullHeight().backgroundLight(0.8f).show();
                } else {
                    if (!xxDialog.isShowing()) {
                        xxDialog.show();
                    }
                }
            }
        } else {
            if (!ActivityTaskManager.getInstance().getActivity("FutureResistanceActivity").isDestroyed()) {
                if (xxDialog == null) {
                    xxDialog = new XXDialog(ActivityTaskManager.getInstance().getActivity("FutureResistanceActivity"), R.layout.disablemessage_layout) {
                        @Override
                        public void convert(DialogViewHolder dialogViewHolder) {
                            String endtime = CommonUtils.timestamp2Date(SPOperation.getDISABLE_LASTTIME(App.getAppContext())) + "";
                            String resontext = SPOperation.getDISABLE_REASON(App.getAppContext()) + "";
                            TextView resoncontent = dialogViewHolder.getConvertView().findViewById(R.id.resoncontent);
                            TextView timecontent = dialogViewHolder.getConvertView().findViewById(R.id.timecontent);
                            ImageView cacelbtn = dialogViewHolder.getConvertView().findViewById(R.id.cacel_btn);
                            resoncontent.setText(resontext);
                            timecontent.setText(endtime);
                            cacelbtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dismiss();
                                }
                            });
                        }
                    };
                    xxDialog.fromBottom().fullHeight().backgroundLight(0.8f).show();
                } else {
                    if (!xxDialog.isShowing()) {
                        xxDialog.show();
                    }
                }
            }
        }

    }
}
