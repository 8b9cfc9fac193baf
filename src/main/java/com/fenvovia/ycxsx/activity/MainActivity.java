/*
 * Hosts the app's three-tab main screen (home, bought, personal centre) and sends the user on to
 * content screens from deep links, push notifications, clipboard codes, pop-up ads and dialogs.
 * MainActivityPre does the network work and calls back into the View methods here, such as
 * jumpToDetail, showDialog, setAdvertisement and setuserInfo, which then start activities or show
 * XXDialog pop-ups. EventBus handlers mostly set pending flags (check_homeFra, shouldSelect,
 * changemainfragment), and onResume reads them to switch tabs once the screen is visible again.
 * The activity binds AudioNewService and publishes its binder through MyApp. finish() stops that
 * service only when no audio is playing.
 */
package com.fenvovia.ycxsx.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.apkfuns.logutils.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.AdvertisementBean;
import com.fenvovia.ycxsx.bean.SeriesInfo;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.bean.UserInfoBean;
import com.fenvovia.ycxsx.bean.VersionBean;
import com.fenvovia.ycxsx.bean.configInfoBean;
import com.fenvovia.ycxsx.bean.eventbus.AudioFocusLossBus;
import com.fenvovia.ycxsx.bean.eventbus.ChangeMainTab;
import com.fenvovia.ycxsx.bean.eventbus.Changemainfragment;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.bean.eventbus.VoucherEvent;
import com.fenvovia.ycxsx.bean.eventbus.updataMsgPoint;
import com.fenvovia.ycxsx.bean.listNewPeopleCouponBean;
import com.fenvovia.ycxsx.bean.newMsgCountBean;
import com.fenvovia.ycxsx.bean.push_bean;
import com.fenvovia.ycxsx.ctr.MainActivityCtr;
import com.fenvovia.ycxsx.fragment.HomeFragment;
import com.fenvovia.ycxsx.fragment.MyNewFragment;
import com.fenvovia.ycxsx.fragment.NewBoughtFragment;
import com.fenvovia.ycxsx.net.download.TaskInfo;
import com.fenvovia.ycxsx.pre.MainActivityPre;
import com.fenvovia.ycxsx.services.AudioNewService;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.utils.ActivityUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.SystemBarHelper;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.utils.UpgradeUtils;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.tencent.stat.StatService;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.utils.DisplayUtils;
import com.yhao.floatwindow.FloatWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SPOperation.getUID returns -1 when no user is signed in, and many branches below test for that
 * value. Tab positions are 0 = home, 1 = bought and 2 = personal centre, following the order used
 * in initView.
 */
public class MainActivity extends BaseActivity<MainActivityPre> implements MainActivityCtr.View {
    @BindView(R.id.main_tablayout)
    CommonTabLayout mainTablayout;
    /**
     * Unread-message dot for the third tab. setnewMsgCount shows or hides it, and a logout event
     * (changeType 2) hides it.
     */
    @BindView(R.id.img_point3)
    ImageView img_point3;
    /**
     * Tab entries and mFragments must keep the same length and order, because CommonTabLayout
     * pairs them by index and that index is the tab position used throughout.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Registered in registerHomeReceiver. It is unregistered by whichever of finish or onDestroy
     * runs first, and that method sets it to null so the other one skips it.
     */
    private BroadcastReceiver homePressReceiver = null;
    HomeFragment homeFragment;
    /**
     * Last tab position the user was allowed onto. When a guest taps the bought tab, the listener
     * uses it to jump back to where they were.
     */
    private int select_po = 0;
    NewBoughtFragment newBoughtFragment;
    /**
     * Upgrade dialog and its view holder. dialogHolder is only assigned inside convert, so
     * updateDialogUI and updateProgress only work after showDialog has built the dialog.
     */
    private XXDialog xxDialog;
    private DialogViewHolder dialogHolder;
    private XXDialog descDialog;
    /**
     * Copied from the version response. The value 2 makes the dialog a forced upgrade: only the
     * single upgrade button shows and the dialog cannot be cancelled.
     */
    private int updateType;
    /**
     * Pending request to switch to the bought tab on the next onResume. It is set by
     * Changemainfragment (mian_po 1) and by VoucherEvent types 1 and 2.
     */
    private boolean shouldSelect = false;
    private XXDialog zhuliDialog;
    AudioManager mAudioManager;

    /**
     * Pending request to switch to the home tab on the next onResume, consumed and reset there.
     */
    private Boolean check_homeFra = false;
    //新人领优惠券
    XXDialog xxDialog_Coupon;

    /**
     * Stores the event and defers the tab change to onResume. mian_po 1 asks for the bought tab;
     * any other value asks for the home tab. The stored event's bought_type later picks the
     * sub-page inside that tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(Changemainfragment changemainfragment) {
        if (changemainfragment.getMian_po() == 1) {
            shouldSelect = true;
            this.changemainfragment = changemainfragment;
        } else {
            check_homeFra = true;
            this.changemainfragment = changemainfragment;
        }
    }

    //音频焦点丢失时暂停播放器
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioFocusLossBus audioFocusLossBus) {
        // Acts only when the loss flag is set and the bound audio player is playing. It then
        // unchecks the play checkbox of the floating player view, if one exists, instead of
        // calling the binder itself.
        if (audioFocusLossBus.getLoss() && MyApp.getAudioBinder().isPlaying()) {
            if (MyApp.getPlayerView() != null) {
                CheckBox check_play = MyApp.getPlayerView().findViewById(R.id.check_play);
                check_play.setChecked(false);
            }
        }
    }

    /**
     * Set by LoginEvent type 200. It makes the help button in showdialog_zhuli call addStudyNum
     * before opening the page.
     */
    private Boolean isnewLogin = false;

    /**
     * Dispatches on changeType. Each test is a separate if, so one event can run several branches:
     * type 1 both loads the new-user coupons and records a visitor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(LoginEvent loginEvent) {
        if (loginEvent.getChangeType() == 3 || loginEvent.getChangeType() == 4) {
            mPresenter.getMyUserInfoDetail();
        }

        // Type 10 returns to the home tab. If this activity is in the foreground the switch
        // happens now; otherwise check_homeFra defers it to onResume.
        if (loginEvent.getChangeType() == 10) {
            if (CommonUtils.isNotEmpty(mainTablayout)) {
                if (ActivityUtils.isForeground(mContext, MainActivity.class.getName())) {
                    select_po = 0;
                    mainTablayout.setCurrentTab(0);
                    check_homeFra = false;
                } else {
                    check_homeFra = true;
                }
            }
        }
        //传20时切换到个人中心
        if (loginEvent.getChangeType() == 20) {
            if (CommonUtils.isNotEmpty(mainTablayout)) {
                select_po = 2;
                mainTablayout.setCurrentTab(2);

            }
        }

        // The change type is passed on to the coupon request, so the presenter can tell the type 1
        // and type 100 paths apart.
        if (loginEvent.getChangeType() == 1 || loginEvent.getChangeType() == 100) {
            mPresenter.loadlistNewPeopleCoupon(loginEvent.getChangeType());
        }

        if (loginEvent.getChangeType() == 1) {
            //登录后添加访问量
            mPresenter.addVisitor(1, 2);
        }

        // Type 2 clears the stored registration-id flag and hides the unread dot.
        if (loginEvent.getChangeType() == 2) {
            SPOperation.setRegistrationId(App.getAppContext(), false);
            if (CommonUtils.isNotEmpty(img_point3)) {
                img_point3.setVisibility(View.INVISIBLE);
            }
        }

        if (loginEvent.getChangeType() == 200) {
            isnewLogin = true;
        }
    }


    /**
     * Voucher types 1 and 2 queue a switch to the bought tab for the next onResume. Other types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void voucherEvent(VoucherEvent voucherEvent) {
        if (voucherEvent.getVoucherType() == 1 || voucherEvent.getVoucherType() == 2) {
            shouldSelect = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(updataMsgPoint updataMsgPoint) {
        // Re-fetches the unread count; the reply arrives in setnewMsgCount.
        mPresenter.getnewMsgCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(ChangeMainTab changeMainTab) {
        if (CommonUtils.isNotEmpty(mainTablayout)) {
            // Moves directly to the tab position carried by the event and leaves select_po
            // unchanged.
            mainTablayout.setCurrentTab(changeMainTab.getPo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(push_bean bean) {
        // A push bean delivered over EventBus is routed right away, without the delay used for
        // beans that arrive in intents.
        Log.e(TAG + "推送", "");
        push_intent(bean);
    }


    /**
     * JSON keys read from the notification payload in handleOpenClick. Only n_extras is parsed
     * into a push_bean; the other keys feed the log line.
     */
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";

    Bundle savedInstanceState;
    /**
     * Last push bean taken from the launching or new intent's extras.
     */
    private push_bean bean;

    /**
     * The first-launch check and SDK initialisation run before super.onCreate, so the SDKs are set
     * up before anything the base class does during creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // The guide flag is set to true here, so initSDK runs through this path only on the first
        // launch.
        if (!SPOperation.getGuide(this)) {//首次启动
            SPOperation.isGuide(this, true);
            //初始化SDK
            App.initSDK();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    /**
     * Does not call super and writes nothing, so no view or fragment state is saved into outState
     * for a later re-creation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    //h5唤起APP添加访问量
    private void getHtml5Params() {
        // Reads the launching intent's data URI. An intent with no data, or a URI whose sid is
        // missing or not numeric, ends in the catch block, which records an ordinary visit with
        // addVisitor(1, 1).
        try {
            Uri dataUri = getIntent().getData();
            String uri = dataUri.toString();
            if (dataUri != null) {
                // The H5 wake-up visit is recorded before sid is parsed. A URI that has data but a
                // bad sid is therefore counted twice: once here with (2, 1) and once in the catch
                // with (1, 1).
                mPresenter.addVisitor(2, 1);
                //获取id值
                int id = Integer.parseInt(dataUri.getQueryParameter("sid"));
                Log.e("ssssssssss", uri + "");
                String cidParam = dataUri.getQueryParameter("cid");
                // A missing cid or the literal "undefined" becomes -1, and jumpToDetail treats
                // that as "no course". For example cid=12 gives 12, and cid=undefined gives -1.
                int cid = (cidParam == null || cidParam.equals("undefined")) ? -1 : Integer.parseInt(cidParam);
                //获取课程类型
                String stype = dataUri.getQueryParameter("stype");
                // 获取产品类型
                if ("8".equals(dataUri.getQueryParameter("ptype"))) {
                    //直接跳转详情
                    Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fromType", "3");
                    bundle.putInt("seriesId", id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("0".equals(stype)) {
                    // stype 0 only selects the home tab and starts no other screen.
                    select_po = 0;
                    mainTablayout.setCurrentTab(0);
                } else if ("4".equals(stype)) {
                    //来源我们自己的h5，则跳转到h5
                    if (!isLogin()) {
                        // This branch stops when isLogin() is false or the device is offline.
                        return;
                    }
                    if (!NetWorkUtils.isNetworkConnected(mContext)) {
                        return;
                    }
                    String web_url = String.valueOf(dataUri.getQueryParameter("act_url"));
                    Log.e("ssssssssssssss", web_url);
                    //只打开我们自己h5域名下的链接，uid不带给别的网站
                    if (!Uri.parse(com.fenvovia.ycxsx.net.api.AppRetrofit.host("https://share.example/")).getHost().equals(Uri.parse(web_url).getHost())) {
                        return;
                    }
                    Intent intent = new Intent(mContext, WebActivity2.class);
                    intent.putExtra("WebUrl", web_url + "?uuid=" + SPOperation.getUID(mContext));
                    startActivity(intent);
                } else if ("7".equals(stype)) {//唤醒训练营h5
                    // The training-camp link needs a signed-in user; the UID -1 means none.
                    if (SPOperation.getUID(this) == -1) {
                        return;
                    }
                    String traning_sid = String.valueOf(dataUri.getQueryParameter("sid"));
                    Log.e("ssssssssssssss", traning_sid);
                    Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                    Bundle bundle = new Bundle();
                    // sid was already parsed as an int above, so by this point it is known to be
                    // numeric.
                    bundle.putInt("seriesId", Integer.valueOf(traning_sid));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);

                } else {
                    // Any other stype asks the presenter for the series. The reply comes back
                    // through jumpToDetail with id and cid.
                    mPresenter.getSeriesInfo(id, cid);
                }
            }
        } catch (Exception e) {
            //非h5唤醒统计一次
            mPresenter.addVisitor(1, 1);
        }
    }

    /**
     * Routes a push bean. sid must be numeric or Integer.valueOf throws, and an empty cid becomes
     * -1. stype 7 or 8 opens the module purchase intro, another positive stype fetches series info
     * for jumpToDetail, and zero or below reopens MainActivity.
     */
    public void push_intent(push_bean bean) {
        int sid = Integer.valueOf(bean.getSid());
        int cid;
        if (CommonUtils.isNotEmpty(bean.getCid())) {
            cid = Integer.valueOf(bean.getCid());
        } else {
            cid = -1;
        }

        int stype = bean.getStype();
        if (stype > 0) {
            Log.e(TAG + "推送", stype + "");
            if (stype == 7 || stype == 8) {
                Intent intent = new Intent(mContext, ModuleBuyIntroduction.class);
                Bundle bundle = new Bundle();
                bundle.putInt("productId", sid);
                bundle.putInt("type", bean.getStype());
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                //跳转到详细页面
                mPresenter.getSeriesInfo(sid, cid);
            }
        } else {


            // stype 0 or less only brings MainActivity back to the front, through the base class's
            // startActivity(Class).
            startActivity(MainActivity.class);
        }

    }

    /**
     * Chooses the target screen in this order: product type 7 or 8 first, then flagType (2 video,
     * 1 audio, 5 or 6 training camp), then purchase state, then price, then whether cid is
     * positive. Guests return at once, and flagType values outside these cases start nothing.
     */
    @Override
    public void jumpToDetail(SeriesInfo response, int flagType, int id, int cid, int isPurchase, double price) {
        if (SPOperation.getUID(this) == -1) {
            return;
        }
        // If the track now loaded in the audio binder has isPay 0, the floating player is closed
        // before navigating. Each step is null-checked because the binder is only set once the
        // service has connected.
        if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())) {
            if (CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                if (MyApp.getAudioBinder().getCurrentAudioInfo().getIsPay() == 0) {
                    closeFloatview();
                }
            }
        }

        // Product types 7 and 8 skip the purchase and price checks: 7 always opens the audio
        // catalog and 8 the video detail with fromType "3".
        if (response.getData().getProductType() == 7 || response.getData().getProductType() == 8) {
            if (response.getData().getProductType() == 7) {
                Intent intent = new Intent(mContext, NewAudioCatalog.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", id);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "3");
                bundle.putInt("seriesId", id);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        } else {

            if (flagType == 2) {
                //视频
                if (isPurchase == 1) {
                    //已购：有课程id时跳转视频详情，否则跳转视频列表
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", id);
                    // With a course id, the video detail opens at that course from time 0. Without
                    // one, the series catalog opens. For example cid -1 from a deep link gives
                    // NewVideoCatalog.
                    if (cid > 0) {
                        bundle.putString("fromType", "2");
                        bundle.putInt("courseId", cid);
                        bundle.putInt("fromTime", 0);
                        Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, NewVideoCatalog.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }

                } else {
                    //未购
                    if (price > 0) {
                        //有价格则跳转到简介
                        Intent intent = new Intent(mContext, IntroductionActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", id);
                        if (cid > 0) {
                            bundle.putInt("courseId", cid);
                            bundle.putInt("fromTime", 0);
                        }
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if (price <= 0) {
                        //为免费则跳转到详情
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", id);
                        if (cid > 0) {
                            bundle.putString("fromType", "2");
                            bundle.putInt("courseId", cid);
                            bundle.putInt("fromTime", 0);
                            Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, NewVideoCatalog.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }
                }


            } else if (flagType == 1) {
                //音频
                if (isPurchase == 1) {
                    //已购：有课程id时跳转音频详情，否则跳转音频列表
                    if (cid > 0) {
                        Intent intent = new Intent(this, NewAudioCatalogDetail.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", id);
                        bundle.putString("type", "2");
                        bundle.putInt("courseId", cid);
                        if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())) {
                            if (MyApp.getAudioBinder().isPlaying() && CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == id) {
                                    bundle.putInt("courseId", MyApp.getAudioBinder().getCurrentAudioInfo().getId());
                                }
                            }
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);

                    } else {
                        // Without a course id, the catalog opens with type "1".
                        Intent intent = new Intent(this, NewAudioCatalog.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", id);
                        bundle.putString("type", "1");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }


                } else {
                    //未购
                    if (price > 0) {
                        //有价格则跳转到目录
                        Intent intent = new Intent(this, NewAudioCatalog.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", id);
                        if (cid > 0) {
                            bundle.putInt("courseId", cid);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (price <= 0) {
                        //为免费则跳转到详情
                        if (cid > 0) {
                            Intent intent = new Intent(this, NewAudioCatalogDetail.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", id);
                            bundle.putString("type", "2");
                            bundle.putInt("courseId", cid);
                            if (MyApp.getAudioBinder() != null && MyApp.getAudioBinder().isPlaying() && CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                                if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == id) {
                                    bundle.putInt("courseId", MyApp.getAudioBinder().getCurrentAudioInfo().getId());
                                }
                            }
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(this, NewAudioCatalog.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("seriesId", id);
                            bundle.putString("type", "1");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
            } else if (flagType == 5 || flagType == 6) {
                //训练营
                if (!isLogin()) {
                    return;
                }
                if (isPurchase == 1) {

                    Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", id);
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 更新当前Intent，供后面读取推送数据
        setIntent(intent);
        getHtml5Params();
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            if (bundleExtra.containsKey("push_bean")) {
                bean = (push_bean) bundleExtra.getSerializable("push_bean");
                if (CommonUtils.isNotEmpty(bean)) {
                    // A relaunch waits 500 ms before routing a push, while initView waits 1500 ms
                    // on a fresh start.
                    handleOpenClick2(500, bean);
                } else {
                    handleOpenClick(500);
                }
            } else {
                handleOpenClick(500);
            }

        } else {
            handleOpenClick(500);
        }


    }


    private int fromtype = 0;
   /**
    * Posts AudioFocusLossBus(true) on permanent or transient loss, which the AudioFocusLossBus
    * handler turns into unticking the floating player's play box. Focus gain and "can duck" losses
    * are ignored.
    */
   public AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    EventBus.getDefault().post(new AudioFocusLossBus(true));
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    EventBus.getDefault().post(new AudioFocusLossBus(true));
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    break;
            }
        }
    };

    @Override
    public void initView() {
        // Transient focus is requested on the music stream here and given up in onDestroy.
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
//        申请音频焦点
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // For a signed-in user, stores today's date as "yyyy-MM-dd" once per day; when the stored
        // date already matches, nothing is written.
        if (!SPOperation.getuservisitor_time(mContext).equals(CommonUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"))
                && SPOperation.getUID(mContext) != -1) {
            SPOperation.setuservisitor_time(mContext, CommonUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"));
        }
        SystemBarHelper.immersiveStatusBar(this, 0);

        // The deep link is handled before the EventBus registration and before the tabs get their
        // data below.
        getHtml5Params();

        // The binder arrives later in serviceConnection, so MyApp.getAudioBinder() can still be
        // null while early code runs.
        bindService(new Intent(this, AudioNewService.class), serviceConnection, BIND_AUTO_CREATE);
        EventBus.getDefault().register(this);
        mPresenter.getMyUserInfoDetail();
        // 读取系统消息
        mPresenter.loadSysMsg();
        // false makes the first onResume after creation skip the clipboard check. onPause sets it
        // back to true, so later resumes check again.
        get_copy = false;

        // 获取版本号
        mPresenter.getVersion();


        mTabEntities.add(new TabEntity(getString(R.string.s_home), R.drawable.icon_home_pre, R.drawable.icon_home));
        mTabEntities.add(new TabEntity(getString(R.string.s_ordered), R.drawable.icon_order_pre, R.drawable.icon_order));
        mTabEntities.add(new TabEntity(getString(R.string.s_my), R.drawable.icon_my_pre, R.drawable.icon_my));

        homeFragment = new HomeFragment();
        mFragments.add(homeFragment);
        newBoughtFragment = new NewBoughtFragment();
        mFragments.add(newBoughtFragment);
        mFragments.add(new MyNewFragment());

        // Places the three fragments in the fl_body container, pairing each with the tab entry at
        // the same index.
        mainTablayout.setTabData(mTabEntities, this, R.id.fl_body, mFragments);

        mainTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // For guests the tap is only tracked, except on the bought tab. There the listener
                // jumps back to select_po, opens the login screen and returns before select_po is
                // updated.
                if (SPOperation.getUID(MainActivity.this) == -1) {
                    //点击埋点
                    if (position == 0) {
                        StatService.trackCustomKVEvent(mContext, "HP_1_0001", null);
                        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_1_0001", "1", "首页", "2", SPOperation.getMac(mContext), "", "",
                                "", "", "", "", System.currentTimeMillis() + ""));
                    } else if (position == 1) {
                        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PD_1_0001", "1", "已购", "2", SPOperation.getMac(mContext), "", "",
                                "", "", "", "", System.currentTimeMillis() + ""));
                        StatService.trackCustomKVEvent(mContext, "PD_1_0001", null);
                        mainTablayout.setCurrentTab(select_po);
                        startActivity(LoginActivity.class);
                        return;
                    } else if (position == 2) {
                        StatService.trackCustomKVEvent(mContext, "PC_1_0001", null);
                        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PC_1_0001", "1", "个人中心", "2", SPOperation.getMac(mContext), "", "",
                                "", "", "", "", System.currentTimeMillis() + ""));
                    }
                } else {
                    //点击埋点
                    if (position == 0) {
                        StatService.trackCustomKVEvent(mContext, "HP_1_0001", null);
                        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_1_0001", "1", "首页", "2", SPOperation.getMac(mContext), SPOperation.getUID(MainActivity.this)
                                + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                    } else if (position == 1) {
                        StatService.trackCustomKVEvent(mContext, "PD_1_0001", null);
                        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PD_1_0001", "1", "已购", "2", SPOperation.getMac(mContext), SPOperation.getUID(MainActivity.this)
                                + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                        // For signed-in users, leaving for the bought or personal tab releases the
                        // home page's video players so they stop in the background.
                        if (gethomenewfragment().getHomeNewFragment().homeAliyunVodPlayerView != null) {
                            gethomenewfragment().getHomeNewFragment().homeAliyunVodPlayerView.releaseAllVideos();
                        }
                    } else if (position == 2) {
                        StatService.trackCustomKVEvent(mContext, "PC_1_0001", null);
                        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PC_1_0001", "1", "个人中心", "2", SPOperation.getMac(mContext), SPOperation.getUID(MainActivity.this)
                                + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                        if (gethomenewfragment().getHomeNewFragment().homeAliyunVodPlayerView != null) {
                            gethomenewfragment().getHomeNewFragment().homeAliyunVodPlayerView.releaseAllVideos();
                        }
                    }
                }
                // Only reached by accepted taps, so select_po stays on a tab the user was allowed
                // to see.
                select_po = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        registerHomeReceiver();

        // With extras, fromtype 200 opens the personal tab, any other fromtype keeps the default
        // tab, and no fromtype key selects home. Push routing then waits 1500 ms, using the
        // serialized bean when present or the notification JSON otherwise.
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            if (bundleExtra.containsKey("fromtype")) {
                fromtype = bundleExtra.getInt("fromtype");
                if (fromtype == 200) {
                    mainTablayout.setCurrentTab(2);
                }
            } else {
                mainTablayout.setCurrentTab(0);
            }

            if (bundleExtra.containsKey("push_bean")) {
                bean = (push_bean) bundleExtra.getSerializable("push_bean");
                if (CommonUtils.isNotEmpty(bean)) {
                    handleOpenClick2(1500, bean);
                } else {
                    handleOpenClick(1500);
                }
            } else {
                handleOpenClick(1500);
            }
        } else {
            handleOpenClick(1500);
        }

    }

    /**
     * Calls a launcher badge content provider's change_badge method with this package, activity
     * class and count. Any exception, for example on devices without that provider, is printed and
     * ignored.
     */
    public void setBadgeNum(int num) {
        try {
            Bundle bunlde = new Bundle();
            bunlde.putString("package", "com.fenvovia.ycxsx");
            bunlde.putString("class", "com.fenvovia.ycxsx.activity.MainActivity");
            bunlde.putInt("badgenumber", num);
            getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunlde);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Listens for the system's close-dialogs broadcast. When its reason extra is "homekey", the
     * floating window is hidden through hideFload.
     */
    private void registerHomeReceiver() {
        homePressReceiver = new BroadcastReceiver() {
            final String SYSTEM_DIALOG_REASON_KEY = "reason";
            final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                    if (reason != null) {
                        if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                            // 表示按了home键,将悬浮窗隐藏
                            hideFload();
                        }
                    }
                }
            }
        };
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homePressReceiver, homeFilter);
    }


    //视频返回键
    @Override
    public void onBackPressed() {
        // A fullscreen video player consumes the back press first; only otherwise does the default
        // back handling run.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * true after every pause and on destroy. It gates the clipboard code check in onResume.
     */
    public Boolean get_copy = true;

    @Override
    protected void onPause() {
        super.onPause();
        get_copy = true;
    }

    @Override
    protected void onResume() {
        super.onResume();


        // The badge is set to the fixed value 8 on every resume.
        setBadgeNum(8);
        if (get_copy) {

            if (CommonUtils.isNotEmpty(CommonUtils.getCopy(mContext))) {
                String copy = CommonUtils.getCopy(mContext);
                if (copy == null) {
                    return;
                }
                // Needs two different ￥ marks; the text between the first and the last one is the
                // short code. For example "abc￥Xy12￥def" gives "Xy12". Text with a single ￥ is
                // skipped. The source value 2 distinguishes this path from setRequestpopup, which
                // passes 1.
                if (copy.contains("￥") && copy.indexOf("￥") != -1 && copy.lastIndexOf("￥") != -1) {
                    if (copy.indexOf("￥") != copy.lastIndexOf("￥")) {
                        String shortCode = copy.substring(copy.indexOf("￥") + 1, copy.lastIndexOf("￥"));
                        String url = "https://dwz.cn/" + shortCode;
                        Log.e("ssssssss短链接", url);
                        mPresenter.getselectCodeByLinks(url, 2);
                    }
                }
            }
        }


        // Applies a pending home switch. bought_type 7 opens home page 1 and 8 opens page 2.
        // changemainfragment is not cleared here, so its bought_type is reused if the shouldSelect
        // branch below also runs.
        if (check_homeFra) {
            select_po = 0;
            mainTablayout.setCurrentTab(0);
            check_homeFra = false;
            if (changemainfragment != null) {
                if (changemainfragment.getBought_type() == 7) {
                    homeFragment.change_viewpager(1);
                } else if (changemainfragment.getBought_type() == 8) {
                    homeFragment.change_viewpager(2);
                }
            }

        }

        // The chat login is repeated on every resume while a user is signed in.
        if (SPOperation.getUID(App.getAppContext()) != -1) {
            initHX();
        }
        // Runs after the home branch, so when both flags are pending the screen ends on the bought
        // tab. bought_type 7 opens bought page 0 and 8 opens page 2.
        if (shouldSelect) {
            shouldSelect = false;
            select_po = 1;
            mainTablayout.setCurrentTab(1);
            if (changemainfragment != null) {
                if (changemainfragment.getBought_type() == 7) {
                    newBoughtFragment.change_viewpager(0);
                } else if (changemainfragment.getBought_type() == 8) {
                    newBoughtFragment.change_viewpager(2);
                }
            }
        }
        //更新未读消息数
        mPresenter.getnewMsgCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Gives up the focus requested in initView.
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        // finish may already have unregistered the receiver and set it to null. The catch covers a
        // receiver the system no longer knows.
        if (null != homePressReceiver) {
            try {
                unregisterReceiver(homePressReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            homePressReceiver = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        get_copy = true;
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
     * Tears down app-wide state before super.finish: the receiver, EventBus, both floating windows
     * and the MyApp view references. The audio service is stopped and unbound only when no binder
     * exists or it is not playing, so playback can go on after this screen closes. The outer catch
     * makes sure super.finish still runs if any step throws.
     */
    @Override
    public void finish() {
        try {
            try {
                if (null != homePressReceiver) {
                    unregisterReceiver(homePressReceiver);
                    homePressReceiver = null;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            EventBus.getDefault().unregister(this);
            FloatWindow.destroy();
            FloatWindow.destroy("player");
            MyApp.setPlayerView(null);
            MyApp.setCircleView(null);
            if (MyApp.getAudioBinder() == null || !MyApp.getAudioBinder().isPlaying()) {
                if (serviceConnection != null) {
                    if (MyApp.getAudioBinder() != null) {
                        MyApp.getAudioBinder().stop();
                    }
                    unbindService(serviceConnection);
                    stopService(new Intent(this, AudioNewService.class));
                }
                MyApp.setAudioInfoBeans(null);
                MyApp.setAudioBinder(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first goes to a fullscreen Jzvd player, then to the home page's player if it is in
        // full-screen mode. Otherwise the task moves to the background instead of finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JzvdStd.backPress()) {
                return false;
            }
            if (homeFragment != null && homeFragment.getHomeNewFragment() != null && homeFragment.getHomeNewFragment().getHomeAliyunVodPlayerView() != null &&
                    homeFragment.getHomeNewFragment().getHomeAliyunVodPlayerView().getScreenMode() == AliyunScreenMode.Full) {
                homeFragment.getHomeNewFragment().getHomeAliyunVodPlayerView().onKeyDown(keyCode, event);
                return false;
            }
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * If the stored version equals the server's and the update is not forced, no dialog appears:
     * guests get the config coupon check and signed-in users the member coupon list. A new version
     * is stored and shown once. A forced update (type 2) is shown each time, even for a version
     * already stored.
     */
    @Override
    public void showDialog(VersionBean.DataBean bean) {
        updateType = bean.getUpdateType();
        if (SPOperation.getVersion(mContext).equals(bean.getVersion())) {
            if (updateType != 2) {
                //获取优惠券活动
                if (SPOperation.getUID(App.getAppContext()) == -1) {
                    mPresenter.get_configInfo(2);
                } else {
                    mPresenter.listMemberActivityCoupon();
                }

                return;
            }
        } else {
            SPOperation.setVersion(mContext, bean.getVersion());
        }
        xxDialog = new XXDialog(this, R.layout.dialog_version_upgrade) {
            @Override
            public void convert(DialogViewHolder holder) {
                dialogHolder = holder;
                View progressLayout = holder.getView(R.id.progress_layout);
                progressLayout.setVisibility(View.GONE);
                String updateMsg = bean.getUpdateMsg();
                if (updateMsg == null) {
                    updateMsg = "";
                }
                TextView versionView = holder.getView(R.id.tv_version);
                versionView.setText("V" + bean.getVersion());
                EditText upgradeMsgView = holder.getView(R.id.tv_upgrade_msg);
                // The server sends line breaks as the two characters backslash and n; these are
                // turned into real newlines.
                upgradeMsgView.setText(updateMsg.replace("\\n", "\n"));
                TextView upgradeView = holder.getView(R.id.tv_upgrade);
                // Both upgrade controls start the same permission-then-download flow with the APK
                // URL.
                upgradeView.setOnClickListener(view -> getPermission(bean.getApkUrl()));
                ImageView upgradeIV = holder.getView(R.id.iv_upgrade_now);
                upgradeIV.setOnClickListener(view -> getPermission(bean.getApkUrl()));
                ImageView upgradeIHView = holder.getView(R.id.iv_upgrade_later);
                upgradeIHView.setOnClickListener(view -> dismiss());
                // A forced update shows only the single upgrade button; otherwise the "now" and
                // "later" buttons show.
                if (updateType == 2) {
                    holder.getView(R.id.lay_upgrade_buttons).setVisibility(View.GONE);
                    upgradeView.setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.lay_upgrade_buttons).setVisibility(View.VISIBLE);
                    upgradeView.setVisibility(View.GONE);
                }
            }
        }.backgroundLight(0.4).fromBottomToMiddle().showDialog();
        // For a forced update the dialog is also made impossible to cancel by outside touch or
        // back, and the chain ends in another showDialog call.
        if (updateType == 2) {
            xxDialog.setCanceledOnTouchOutside(false)
                    .setCancelAble(false)
                    .backgroundLight(0.4).fromBottomToMiddle().showDialog();
        } else {
            xxDialog.showDialog();
        }
    }

    @Override
    public void updateDialogUI(boolean flag) {
        // true means a download is running: the progress bar shows and the dialog is locked. false
        // restores the buttons for the update type, and only a non-forced dialog becomes
        // cancellable again.
        if (flag) {
            dialogHolder.getView(R.id.progress_layout).setVisibility(View.VISIBLE);
            dialogHolder.getView(R.id.lay_upgrade_buttons).setVisibility(View.GONE);
            dialogHolder.getView(R.id.tv_upgrade).setVisibility(View.GONE);
            xxDialog.setCanceledOnTouchOutside(false)
                    .setCancelAble(false);
        } else {
            dialogHolder.getView(R.id.progress_layout).setVisibility(View.GONE);
            if (updateType == 2) {
                dialogHolder.getView(R.id.lay_upgrade_buttons).setVisibility(View.GONE);
                dialogHolder.getView(R.id.tv_upgrade).setVisibility(View.VISIBLE);
                xxDialog.setCanceledOnTouchOutside(false)
                        .setCancelAble(false);
            } else {
                dialogHolder.getView(R.id.lay_upgrade_buttons).setVisibility(View.VISIBLE);
                dialogHolder.getView(R.id.tv_upgrade).setVisibility(View.GONE);
                xxDialog.setCanceledOnTouchOutside(true)
                        .setCancelAble(true);
            }
        }
    }

    /**
     * Same as updateDialogUI(true), for callers with no flag.
     */
    public void updateDialogUI() {
        dialogHolder.getView(R.id.progress_layout).setVisibility(View.VISIBLE);
        dialogHolder.getView(R.id.lay_upgrade_buttons).setVisibility(View.GONE);
        dialogHolder.getView(R.id.tv_upgrade).setVisibility(View.GONE);
        xxDialog.setCanceledOnTouchOutside(false)
                .setCancelAble(false);
    }

    @Override
    public void updateProgress(int progress) {
        // Progress that arrives before the dialog has been built is dropped.
        if (xxDialog != null && dialogHolder != null) {
            ProgressBar progressBar = dialogHolder.getView(R.id.bottom_progress);
            progressBar.setProgress(progress);
        }
    }

    /**
     * Explains the need for storage access before asking. Confirming requests read and write
     * storage through AndPermission with request code 1; success starts the APK download and
     * denial shows a toast.
     */
    public void showDescDialog(String apkUrl) {
        descDialog = new XXDialog(this, R.layout.dialog_desc) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView clear_cancel = holder.getView(R.id.clear_cancel);
                TextView clear = holder.getView(R.id.clear);
                clear_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        descDialog.dismiss();
                    }
                });
                clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        descDialog.dismiss();
                        AndPermission.with(mContext).requestCode(1)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .callback(new PermissionListener() {
                                    @Override
                                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                                        mPresenter.downloadApk(apkUrl);
                                    }

                                    @Override
                                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                                        ToastUitl.showShort("获取访问存储权限失败");
                                    }
                                })
                                .start();
                    }
                });
            }
        }.setCanceledOnTouchOutside(false)
                .setCancelAble(false)
                .backgroundLight(0.4).fromBottomToMiddle().showDialog();
    }

    private void getPermission(String url) {
        // With both permissions already granted, the download starts at once without the
        // explanation dialog.
        if (!AndPermission.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 显示申请权限对话框
            showDescDialog(url);
        } else {
            mPresenter.downloadApk(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 5 is handled. The saved download task JSON is
        // parsed, and the APK at path plus name is installed only when the task is marked
        // complete.
        if (resultCode == RESULT_OK) {
            if (requestCode == 5) {
                String apkTaskInfo = SPOperation.getApkTaskInfo(this);
                LogUtils.e(apkTaskInfo);
                if (CommonUtils.isNotEmpty(apkTaskInfo)) {
                    TaskInfo taskInfo = JSON.parseObject(apkTaskInfo, TaskInfo.class);
                    if (taskInfo != null && taskInfo.isComplete()) {
                        UpgradeUtils.install(this, new File(taskInfo.getPath(), taskInfo.getName()));
                    }
                }
            }
        }
    }

    /**
     * Publishes the service binder through MyApp for the other screens. A disconnect leaves
     * MyApp's binder as it is.
     */
    final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            AudioNewService.AudioBinder audioBinder = (AudioNewService.AudioBinder) iBinder;
            MyApp.setAudioBinder(audioBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * Logs in to the chat service on a background thread, using the uid string as both user name
     * and password. EMCallBackImplements loads groups and conversations on success and only logs a
     * failure.
     */
    public void initHX() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (CommonUtils.isNotEmpty(SPOperation.getUID(mContext))) {
                    String str_uid = SPOperation.getUID(mContext) + "";
                    com.hyphenate.chat.EMClient.getInstance().login(str_uid, str_uid, new EMCallBackImplements());
                }
            }
        }).start();
    }

    @Override
    public void setAdvertisement(AdvertisementBean advertisementBean) {
        show_Advertisement(advertisementBean);
    }

    XXDialog xxDialog_Advertisement;


    //弹窗广告
    public void show_Advertisement(AdvertisementBean advertisementBean) {
        if (xxDialog_Advertisement != null) {
            xxDialog_Advertisement.dismiss();
        }
        //打点用户看到了广告
        StatService.trackCustomKVEvent(mContext, "HP_2_0044", null);
        xxDialog_Advertisement = new XXDialog(mContext, R.layout.advertisement_layout) {

            @Override
            public void convert(DialogViewHolder holder) {
                ImageView img = holder.getConvertView().findViewById(R.id.img);
                ImageView img_close = holder.getConvertView().findViewById(R.id.img_close);
                GlideUtils.load_roundCorner(mContext, advertisementBean.getData().getCoverImg(), img, 7);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isLogin()) {
                            return;
                        }
                        if (!NetWorkUtils.isNetworkConnected(mContext)) {
                            return;
                        }
                        //广告点击添加数据
                        mPresenter.addPopupUserInfo(advertisementBean.getData().getId() + "");
                        // jumpType 10 is tested before the product type, so a combined-course ad
                        // opens Combinedactivities whatever its product type. In all these
                        // branches jumpContent must be numeric, or Integer.valueOf throws.
                        if (advertisementBean.getData().getJumpType() == 10) {
                            //组合课程
                            Intent intent = new Intent(mContext, Combinedactivities.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("composeActivityId", Integer.valueOf(advertisementBean.getData().getJumpContent()));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (advertisementBean.getData().getProductType() == 7 || advertisementBean.getData().getProductType() == 8) {
                            // For product types 7 and 8, jump types 8 and 9 open the purchase
                            // intro; otherwise type 7 opens the audio catalog and 8 the video
                            // detail.
                            if (advertisementBean.getData().getJumpType() == 8 || advertisementBean.getData().getJumpType() == 9) {
                                Intent intent = new Intent(mContext, ModuleBuyIntroduction.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("productId", Integer.valueOf(advertisementBean.getData().getJumpContent()));
                                bundle.putInt("type", advertisementBean.getData().getProductType());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else if (advertisementBean.getData().getProductType() == 7) {
                                Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(advertisementBean.getData().getJumpContent()));
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("fromType", "3");
                                bundle.putInt("seriesId", Integer.valueOf(advertisementBean.getData().getJumpContent()));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        } else if (advertisementBean.getData().getJumpType() == 1) {//音频专辑

                            // A paid audio album opens the catalog with type "1"; an unpaid one
                            // opens it without a type.
                            if (advertisementBean.getData().getIsPay() == 1) {//已购买
                                Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(advertisementBean.getData().getJumpContent()));
                                bundle.putString("type", "1");
                                intent.putExtras(bundle);
                                startActivity(intent);


                            } else {//未购买
                                Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(advertisementBean.getData().getJumpContent()));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        } else if (advertisementBean.getData().getJumpType() == 2) {//视频专辑
                            if (advertisementBean.getData().getIsPay() == 1) {//已购买  直接跳视频目录
                                Intent intent = new Intent(mContext, NewVideoCatalog.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(advertisementBean.getData().getJumpContent()));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {//未购买，跳课程简介
                                Intent intent = new Intent(mContext, IntroductionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(advertisementBean.getData().getJumpContent()));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        } else if (advertisementBean.getData().getJumpType() == 3) {//跳转h5
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("WebUrl", advertisementBean.getData().getJumpContent());
                            startActivity(intent);
                        } else if (advertisementBean.getData().getJumpType() == 4) {//jumpContent=1跳优惠券页面 ,=2跳邀请好友页面，
                            if (advertisementBean.getData().getJumpContent().equals("1")) {
                                Intent intent = new Intent(mContext, Giftcard.class);
                                startActivity(intent);
                            } else if (advertisementBean.getData().getJumpContent().equals("2")) {
                                Intent intent = new Intent(mContext, Invitation.class);
                                startActivity(intent);
                            }
                        } else if (advertisementBean.getData().getJumpType() == 6) {//内嵌h5
                            Intent intent = new Intent(mContext, WebActivity2.class);
                            // The embedded H5 page gets the uid appended as a uuid query
                            // parameter.
                            intent.putExtra("WebUrl", advertisementBean.getData().getJumpContent() + "?uuid=" + SPOperation.getUID(mContext));
                            startActivity(intent);
                        } else if (advertisementBean.getData().getJumpType() == 7) {//跳转训练营
                            if (!isLogin()) {
                                return;
                            }
                            if (advertisementBean.getData().getIsPay() == 1) {//已购买  跳训练营主页
                                Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(advertisementBean.getData().getJumpContent()));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {//未购买  跳训练营介绍
                                Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(advertisementBean.getData().getJumpContent()));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                        xxDialog_Advertisement.dismiss();

                    }
                });
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatService.trackCustomKVEvent(mContext, "HP_2_0045", null);
                        xxDialog_Advertisement.dismiss();
                    }
                });
            }
        };

        // Width is the screen width minus 110 dp, and height is 1.44 times the width. For example
        // a 1080 px screen at density 3 gives 1080 - 330 = 750 px wide and 1080 px tall.
        int width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 110);
        xxDialog_Advertisement.setCanceledOnTouchOutside(false)
                .setCancelAble(false).backgroundLight(0.6).fromBottomToMiddle().setWidthAndHeight(width, (int) (width * 1.44)).showDialog();

    }


    @Override
    public void setselectCodeByLinks(String url) {
        // tuid must be present in the short-link URL as an integer, or parseInt throws. The user
        // details for that id come back through setuserInfo with the same URL.
        int tuid = Integer.parseInt(CommonUtils.getValueByName(url, "tuid"));
        mPresenter.getMyUserInfoDetail2(tuid, url);
    }

    @Override
    public void setuserInfo(UserInfoBean response, String url) {
        showdialog_zhuli(url, response.getData().getPhone(), response.getData().getWxHeadImg());
        // Replaces the clipboard text with an empty string, so the ￥ code that led here is no
        // longer there to be read on the next resume.
        CommonUtils.copy(mContext, "");
    }

    //弹窗助力
    public void showdialog_zhuli(String url, String phone, String img_path) {
        // Closes an earlier help dialog and any ad dialog, so only one pop-up shows. The dialog is
        // attached to the activity ActivityTaskManager finds under activity_name.
        if (zhuliDialog != null) {
            zhuliDialog.dismiss();
        }
        if (xxDialog_Advertisement != null) {
            xxDialog_Advertisement.dismiss();
        }
        zhuliDialog = new XXDialog(ActivityTaskManager.getInstance().getActivity(activity_name), R.layout.zhuli_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                ImageView zhuli_close = holder.getConvertView().findViewById(R.id.img_close);
                ImageView zhuli_icon = holder.getConvertView().findViewById(R.id.img_icon);
                TextView zhuli_phone = holder.getConvertView().findViewById(R.id.tv_phone);
                ImageView zhuli_btn = holder.getConvertView().findViewById(R.id.img_btn);
                GlideUtils.load(mContext, img_path, zhuli_icon);
                if (CommonUtils.isNotEmpty(phone)) {
                    // Only 11-character numbers are masked: the first three and last four
                    // characters stay. For example "13812345678" becomes "138****5678"; other
                    // lengths leave the layout's text.
                    if (phone.length() == 11) {
                        String start = phone.substring(0, 3);
                        String end = phone.substring(7, phone.length());
                        String maskedPhone = start + "****" + end;
                        zhuli_phone.setText(maskedPhone);
                    }
                }

                zhuli_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zhuliDialog.dismiss();
                        StatService.trackCustomKVEvent(mContext, "HP_2_0045", null);
                        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_2_0045", "2", "首页加载广告关闭按钮", "2", SPOperation.getMac(mContext), SPOperation.getUID(MainActivity.this)
                                + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                    }
                });

                zhuli_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After a type-200 login event the help is first recorded with
                        // addStudyNum, using upid and tuid from the URL, and setStudyResult opens
                        // the page. Otherwise the page opens at once.
                        if (!isLogin()) return;
                        if (isnewLogin) {
                            mPresenter.addStudyNum(CommonUtils.getValueByName(url, "upid"), CommonUtils.getValueByName(url, "tuid"), url);
                        } else {
                            //打点用户看到了广告
                            StatService.trackCustomKVEvent(mContext, "HP_2_0044", null);
                            Intent intent = new Intent(mContext, WebActivity2.class);
                            // The short-link URL already carries a query string, so uuid is joined
                            // with "&".
                            intent.putExtra("WebUrl", url + "&uuid=" + SPOperation.getUID(mContext));
                            startActivity(intent);
                            MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_2_0044", "2", "首页加载广告", "2", SPOperation.getMac(mContext), SPOperation.getUID(MainActivity.this)
                                    + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                            zhuliDialog.dismiss();
                        }
                    }
                });
            }
        };
        // Width is the screen width minus 80 dp, and height is a fixed 380 dp.
        int width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 80);
        zhuliDialog.backgroundLight(0.4).fromBottomToMiddle().setCanceledOnTouchOutside(false)
                .setCancelAble(false).setWidthAndHeight(width, DisplayUtils.dp2px(mContext, 380)).showDialog();
    }

    /**
     * Reply to addStudyNum. It opens the help page with the uid and closes the help dialog that
     * started the request.
     */
    @Override
    public void setStudyResult(String url) {
        //打点用户看到了广告
        StatService.trackCustomKVEvent(mContext, "HP_2_0044", null);
        Intent intent = new Intent(mContext, WebActivity2.class);
        intent.putExtra("WebUrl", url + "&uuid=" + SPOperation.getUID(mContext));
        startActivity(intent);
        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("HP_2_0044", "2", "首页加载广告", "2", SPOperation.getMac(mContext), SPOperation.getUID(MainActivity.this)
                + "", "", "", "", "", "", System.currentTimeMillis() + ""));
        zhuliDialog.dismiss();
    }

    //剪贴板有口令时按短链接请求，否则请求弹窗广告
    @Override
    public void setRequestpopup() {
        if (CommonUtils.isNotEmpty(CommonUtils.getCopy(mContext))) {
            String copy = CommonUtils.getCopy(mContext);
            if (copy == null) {
                return;
            }
            if (copy.contains("￥") && copy.indexOf("￥") != -1 && copy.lastIndexOf("￥") != -1) {
                if (copy.indexOf("￥") != copy.lastIndexOf("￥")) {
                    String shortCode = copy.substring(copy.indexOf("￥") + 1, copy.lastIndexOf("￥"));
                    String url = "https://dwz.cn/" + shortCode;
                    Log.e("ssssssss短链接", url);
                    // Source 1 marks the startup path; onResume passes 2. Clipboard text without
                    // two different ￥ marks falls back to the pop-up ad request.
                    mPresenter.getselectCodeByLinks(url, 1);
                } else {
                    mPresenter.getAdvertisement();
                }
            } else {
                mPresenter.getAdvertisement();
            }
        } else {
            mPresenter.getAdvertisement();
        }
    }


    private static final String TAG = "sssssssssss";

    /**
     * 处理通知点击，延迟后按推送内容跳转
     */
    private void handleOpenClick(int time) {
        Log.e(TAG, "用户点击打开了通知");
        String content = null;
        if (getIntent().getData() != null) {
            content = getIntent().getData().toString();
        }
        if (CommonUtils.isEmpty(content)) {
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("JMessageExtra") != null) {
                content = getIntent().getExtras().getString("JMessageExtra");
            }
        }

        Log.e(TAG, "msg content is " + content);
        if (CommonUtils.isEmpty(content)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            String msgId = jsonObject.optString(KEY_MSGID);
            // The rom_type number is used only to name the push channel in the log line.
            byte whichPushSDK = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
            String title = jsonObject.optString(KEY_TITLE);
            String content1 = jsonObject.optString(KEY_CONTENT);
            String extrasStr = jsonObject.optString(KEY_EXTRAS);

            String tip = "msgId:" + msgId + "\ntitle:" + title + "\ncontent:" + content1 + "\nextras:" + extrasStr + "\nplatform:" + getPushSDKName(whichPushSDK);
            Log.e(TAG, tip);
            Gson gson = new Gson();
            // A missing n_extras gives an empty string, for which Gson returns null, so only a
            // payload carrying extras schedules a jump.
            push_bean bean = gson.fromJson(extrasStr, push_bean.class);
            if (CommonUtils.isNotEmpty(bean)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //延迟后跳转
                        try {
                            // Waits the given time (1500 ms from initView, 500 ms from
                            // onNewIntent) and then calls push_intent on this worker thread.
                            Thread.sleep(time);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        push_intent(bean);

                    }
                }).start();
            }
        } catch (JSONException e) {
            Log.w(TAG, "parse notification error");
        }

    }

    /**
     * Same delayed routing for a bean that was already deserialized from the intent extras.
     */
    private void handleOpenClick2(int time, push_bean bean) {
        if (CommonUtils.isNotEmpty(bean)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //延迟后跳转
                    try {
                        Thread.sleep(time);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    push_intent(bean);

                }
            }).start();
        }
    }

    @Override
    public void setnewMsgCount(newMsgCountBean bean) {
        // Any positive unread count shows the dot on the third tab; zero or less hides it.
        if (bean.getData().getNewMsgCount() > 0) {
            img_point3.setVisibility(View.VISIBLE);
        } else {
            img_point3.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void setlistNewPeopleCoupon(listNewPeopleCouponBean response) {
        //弹优惠券
        mPresenter.showNewUserCouponDialog(response);
    }

    @Override
    public void setconfigInfoBean(configInfoBean response) {
        // Records that the coupon pop-up has been shown before building it, and replaces any
        // coupon dialog that is still open.
        SPOperation.setcouponState(App.getAppContext(), true);
        if (xxDialog_Coupon != null) {
            xxDialog_Coupon.dismiss();
        }
        xxDialog_Coupon = new XXDialog(mContext, R.layout.main_coupon_layout) {

            @Override
            public void convert(DialogViewHolder holder) {
                ImageView img = holder.getConvertView().findViewById(R.id.img);
                ImageView img_close = holder.getConvertView().findViewById(R.id.img_close);
                GlideUtils.load(mContext, response.getData().getContent(), img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the image closes the dialog only when isLogin2() returns false;
                        // the close icon always closes it.
                        if (!isLogin2()) {
                            xxDialog_Coupon.dismiss();
                        }
                    }
                });
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xxDialog_Coupon.dismiss();
                    }
                });
            }
        };

        int width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 110);
        // Same size rule as the ad pop-up, but this dialog keeps the default cancel settings.
        xxDialog_Coupon.backgroundLight(0.6).fromBottomToMiddle().setWidthAndHeight(width, (int) (width * 1.44)).showDialog();

    }


    /**
     * Switches the main tab to po and always puts the home fragment on its page 1, whatever po is.
     */
    public void change_viewpager(int po) {
        select_po = po;
        mainTablayout.setCurrentTab(po);
        homeFragment.change_viewpager(1);
    }

    /**
     * Last Changemainfragment event. onResume reads its bought_type to pick sub-pages and never
     * clears it.
     */
    Changemainfragment changemainfragment;

    /**
     * Used by the tab listener to reach the home page's video player.
     */
    public HomeFragment gethomenewfragment() {
        return homeFragment;
    }

    /**
     * Turns the rom_type code into a channel label for logging. Codes 1 to 5 and 8 have their own
     * labels; any other code, including 0, keeps the default label.
     */
    private String getPushSDKName(byte whichPushSDK) {
        String name = "jpush";
        switch (whichPushSDK) {
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 8:
                name = "fcm";
                break;
            default:
                break;
        }
        return name;
    }
}
