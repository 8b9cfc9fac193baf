/*
 * Drives the user profile page: it shows cached profile data, refreshes it through the presenter,
 * and routes taps on each entry to other activities. The presenter's results come back through the
 * MyNewFragmentCtr.View callbacks. EventBus events for login changes, payments, money changes and
 * message updates trigger further presenter requests. The WeChat binding path runs from a
 * share-get-money tap to showdialog, then wxLogin, then wxEventBus, then getWXToKenInfoResult and
 * getWxInfoResult, with showWXBD_dialog as the shared gate. EventBus registration in initView is
 * paired with unregistration in onDestroy.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.CircleImageView;
import com.apkfuns.logutils.LogUtils;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.ActivityVoucher;
import com.fenvovia.ycxsx.activity.CacheManagementActivity;
import com.fenvovia.ycxsx.activity.Giftcard;
import com.fenvovia.ycxsx.activity.IntegralActivity;
import com.fenvovia.ycxsx.activity.Invitation;
import com.fenvovia.ycxsx.activity.MessageActivity;
import com.fenvovia.ycxsx.activity.MyCertificate;
import com.fenvovia.ycxsx.activity.MySmallchange;
import com.fenvovia.ycxsx.activity.MyTrainingCamp;
import com.fenvovia.ycxsx.activity.NewPromoterDetailActivity;
import com.fenvovia.ycxsx.activity.NotesListActivity;
import com.fenvovia.ycxsx.activity.SettingActivity;
import com.fenvovia.ycxsx.activity.ShareGetMoneyActivity;
import com.fenvovia.ycxsx.activity.StudyDataActivity;
import com.fenvovia.ycxsx.activity.TaskRecord;
import com.fenvovia.ycxsx.activity.UserInfoActivity;
import com.fenvovia.ycxsx.activity.WatchSeriesActivity;
import com.fenvovia.ycxsx.activity.YibeiDetailActivity;
import com.fenvovia.ycxsx.activity.YibeiRechargeActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.bean.eventbus.MoneyChange;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.eventbus.WxLoginEvent;
import com.fenvovia.ycxsx.bean.eventbus.updataMsgPoint;
import com.fenvovia.ycxsx.bean.newMsgCountBean;
import com.fenvovia.ycxsx.ctr.MyNewFragmentCtr;
import com.fenvovia.ycxsx.pre.MyNewFragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.stat.StatService;
import com.yanzhenjie.sofia.Utils;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.utils.DisplayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter calls back into this fragment through setMyInfo, showPoint, setnewMsgCount,
 * getWXToKenInfoResult and getWxInfoResult, and each of these writes straight to the bound views
 * or shared preferences.
 */
public class MyNewFragment extends BaseFragment<MyNewFragmentPre> implements MyNewFragmentCtr.View {

    @BindView(R.id.my_avatar)
    CircleImageView myAvatar;
    @BindView(R.id.my_name_login)
    TextView myNameLogin;
    @BindView(R.id.my_lingqian)
    ImageView myLingqian;
    @BindView(R.id.paymoney)
    ImageView paymoney;
    @BindView(R.id.my_yibei)
    TextView myYibei;
    @BindView(R.id.my_phone)
    TextView myPhone;
    @BindView(R.id.my_courses)
    TextView myCourses;
    @BindView(R.id.my_watch_history)
    TextView myWatchHistory;
    @BindView(R.id.my_dhq)
    TextView myDhq;
    @BindView(R.id.my_detail)
    ImageView myDetail;
    @BindView(R.id.my_tel_consulte)
    TextView myTelConsulte;
    @BindView(R.id.my_touserinfo)
    LinearLayout myTouserinfo;
    @BindView(R.id.my_Invitation)
    TextView myInvitation;
    @BindView(R.id.img_point)
    ImageView imgPoint;
    @BindView(R.id.my_off_downlaod)
    TextView myOffDownlaod;
    @BindView(R.id.my_study_biji)
    TextView my_study_biji;
    @BindView(R.id.my_message)
    ImageView my_message;
    @BindView(R.id.my_message_point)
    ImageView my_message_point;
    @BindView(R.id.my_Certificate)
    TextView my_Certificate;
    @BindView(R.id.my_giftcard)
    TextView myGiftcard;
    @BindView(R.id.middlelayout)
    RelativeLayout middlelayout;
    @BindView(R.id.my_xly)
    TextView my_xly;
    @BindView(R.id.my_integral)
    ImageView myIntegral;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.my_xlyTask)
    TextView my_xlyTask;
    @BindView(R.id.my_sharegetmoney)
    TextView my_sharegetmoney;
    /**
     * The latest profile, first parsed from the cached JSON in initView and later replaced by
     * setMyInfo; updateUserUI and several click cases read it, and those cases skip their action
     * while it is null.
     */
    private MyInfoBean.DataBean myInfoBean;
    /**
     * Holds the WeChat binding dialog so that wxEventBus and the dialog's own buttons can dismiss
     * the same instance.
     */
    private XXDialog xxDialog;
    /**
     * Set to true only by showdialog and reset by the dismiss listener or by wxEventBus, so a
     * WxLoginEvent is acted on only while the binding dialog is open.
     */
    private Boolean showWXBD_dialog = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxEventBus(WxLoginEvent wxLoginEvent) {
        // An event with an empty code is ignored, so no token request is made without an
        // authorization code.
        if (CommonUtils.isNotEmpty(wxLoginEvent.getCode())) {
            // Guards against WxLoginEvents that did not come from this fragment's binding dialog;
            // with the flag false, the code is dropped.
            if (showWXBD_dialog) {
                if (xxDialog != null) {
                    // Dismissing the dialog also fires its dismiss listener, which clears the same
                    // flag.
                    xxDialog.dismiss();
                }
                // Cleared before the request, so a second event carrying a code cannot start
                // another token exchange.
                showWXBD_dialog = false;
                //根据code获取信息
                mPresenter.getWXToKenInfo(wxLoginEvent.getCode());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(LoginEvent loginEvent) {
        // Change types 1 and 3 reload every user-dependent section; type 2 resets the page to its
        // logged-out state; any other value does nothing.
        if (loginEvent.getChangeType() == 1 || loginEvent.getChangeType() == 3) {
            mPresenter.getMyInfoByUserId();
            mPresenter.getHotline();
            mPresenter.getMyvoucher();
            mPresenter.getnewMsgCount();
            // Always called with the fixed arguments 1, 1, here as in the payment handler and
            // onResume.
            mPresenter.getgiftCardExpiredList(1, 1);
        } else if (loginEvent.getChangeType() == 2) {
            // Only type 2 clears the name, avatar, balance and phone text, and it also hides both
            // red dots, which a later login refresh can turn on again.
            clearUserUI();

            // The view-null checks keep a logout event that arrives before ButterKnife binding
            // from dereferencing a null view.
            if (CommonUtils.isNotEmpty(imgPoint)) {
                imgPoint.setVisibility(View.INVISIBLE);
            }
            if (CommonUtils.isNotEmpty(my_message_point)) {
                my_message_point.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent event) {
        // A successful payment refreshes only the gift-card list request, not the profile.
        mPresenter.getgiftCardExpiredList(1, 1);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(updataMsgPoint event) {
        // Re-queries the unread count, so setnewMsgCount can show or hide the message dot.
        mPresenter.getnewMsgCount();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(MoneyChange moneyChange) {
        // A money change refetches the profile and the vouchers, and the new profile reaches the
        // balance text through setMyInfo.
        mPresenter.getMyInfoByUserId();
        mPresenter.getMyvoucher();
    }


    /**
     * 清除用户UI
     */
    private void clearUserUI() {
        // Resets each field that updateUserUI writes, except the promoter icon, which keeps
        // whatever the last profile set.
        myNameLogin.setText(getString(R.string.s_click_login));
        myAvatar.setImageResource(R.drawable.icon_head_defalt);
        myYibei.setText("0");
        myPhone.setText(getString(R.string.s_login_now));
    }

    /**
     * 刷新用户UI
     */
    private void updateUserUI() {
        // Returns early when no profile is cached or loaded, which leaves the views as they were.
        if (CommonUtils.isEmpty(myInfoBean)) return;
        // The avatar and nickname come from the WeChat fields of the profile, while the phone
        // comes from shared preferences rather than the bean.
        GlideUtils.load(getActivity(), myInfoBean.getWxHeadImg(), myAvatar);
        myNameLogin.setText(myInfoBean.getWxNickName());
        myPhone.setText("TEL:" + SPOperation.getUserPhone(getActivity()));
        // The cash value goes through Double.valueOf and is then formatted by CommonUtils.double_0
        // before display.
        myYibei.setText("" + CommonUtils.double_0(Double.valueOf(myInfoBean.getCash())));

        // User type 2 gets the promoter icon, and the same test in the my_lingqian click case
        // opens the promoter detail page instead of the small-change page.
        if (myInfoBean.getUserType() == 2) {
            myLingqian.setImageResource(R.drawable.icon_new_promoter);
        } else {
            myLingqian.setImageResource(R.drawable.icon_my_lingqian);
        }
    }


    @Override
    public void initPresenter() {
        // Gives the presenter its view reference, which every callback below depends on.
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_new;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only when the fragment becomes visible again, as in a hide/show tab switch, does it set
        // the status bar to dark font.
        if (!hidden) {
            Utils.setStatusBarDarkFont(getActivity(), true);
        }
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers receive events
        // for the whole life of the fragment instance.
        EventBus.getDefault().register(this);
        myYibei.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/avenirltstd_heavy.otf"));
        // Shows the last cached profile at once, before any network reply.
        myInfoBean = JSON.parseObject(SPOperation.getMyInfo(getActivity()), MyInfoBean.DataBean.class);
        // The hotline is fetched even for logged-out users, because the call dialog reads it from
        // shared preferences.
        mPresenter.getHotline();
        // A stored UID of -1 leads to the logged-out UI with no profile or voucher requests; any
        // other UID shows the cached profile and then refreshes it.
        if (SPOperation.getUID(getActivity()) == -1) {
            clearUserUI();
        } else {
            updateUserUI();
            mPresenter.getMyInfoByUserId();
            mPresenter.getMyvoucher();
        }
    }

    @Override
    public void setMyInfo(MyInfoBean.DataBean myInfo) {
        // Replaces the shared profile first, so that later clicks use the fresh user type and
        // integral.
        this.myInfoBean = myInfo;
        updateUserUI();
    }

    @Override
    public void showPoint() {
        // The dot is only made visible here, and only the logout event hides it again.
        if (CommonUtils.isNotEmpty(imgPoint)) {
            imgPoint.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches the profile, vouchers, gift cards and unread count, so data
        // changed in other activities appears on return.
        mPresenter.getMyInfoByUserId();
        mPresenter.getMyvoucher();
        mPresenter.getgiftCardExpiredList(1, 1);
        mPresenter.getnewMsgCount();
    }


    @OnClick({R.id.my_Certificate, R.id.my_Invitation, R.id.my_off_downlaod, R.id.paymoney, R.id.my_detail, R
            .id.my_dhq, R.id.my_lingqian, R.id.my_integral, R.id.my_watch_history, R.id.my_tel_consulte, R.id
            .my_setting, R.id.my_giftcard, R.id.my_touserinfo, R.id.my_study_shuju, R.id.my_xly, R.id.my_xlyTask,
            R.id.my_message, R.id.my_study_biji, R.id.my_sharegetmoney, R.id.my_courses})
    public void onViewClicked(View view) {
        // Every case except my_setting acts only when isLogin() returns true. Most cases record
        // the tap twice, once through StatService and once through MaiDianHelper with the device
        // MAC, the user id and the current time in milliseconds, before or after starting the
        // target activity.
        switch (view.getId()) {
            case R.id.my_tel_consulte:
                if (isLogin()) {
                    StatService.trackCustomKVEvent(getActivity(), "PC_2_0040", null);
                    MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info
                            ("PC_2_0040", "2", "电话咨询", "2", SPOperation.getMac(getActivity()), "" + SPOperation
                                    .getUID(getActivity()), "", "", "", "","" ,"" + System.currentTimeMillis()));
                    showCallDialog(getActivity(), SPOperation.getHotLine(getActivity()));
                }
                break;
            case R.id.my_watch_history:
                if (isLogin()) {
                    StatService.trackCustomKVEvent(getActivity(), "PC_2_0038", null);
                    MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info
                            ("PC_2_0038", "2", "历史学习", "2", SPOperation.getMac(getActivity()), "" + SPOperation
                                    .getUID(getActivity()), "", "", "", "","" ,"" + System.currentTimeMillis()));
                    startActivity(WatchSeriesActivity.class);
                }
                break;
            case R.id.my_integral:
                // This case also needs a loaded profile, because the integral value passed to
                // IntegralActivity comes from myInfoBean.
                if (isLogin() && myInfoBean != null) {
                    StatService.trackCustomKVEvent(getActivity(), "PC_2_0031", null);
                    MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info
                            ("PC_2_0031", "2", "积分", "2", SPOperation.getMac(getActivity()), "" + SPOperation
                                    .getUID(getActivity()), "", "", "", "","" ,"" + System.currentTimeMillis()));
                    Intent i = new Intent(getActivity(), IntegralActivity.class);
                    // The "integral" extra carries the points from the current profile, so a stale
                    // profile passes a stale value.
                    i.putExtra("integral", myInfoBean.getIntegral());
                    startActivity(i);
                }
                break;
            case R.id.my_off_downlaod:
                if (isLogin()) {
                    StatService.trackCustomKVEvent(getActivity(), "PC_2_0039", null);
                    //埋点
                    MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info
                            ("PC_2_0039", "2", "离线下载", "2", SPOperation.getMac(getActivity()), "" + SPOperation
                                    .getUID(getActivity()), "", "", "", "","" ,"" + System.currentTimeMillis()));
                    startActivity(CacheManagementActivity.class);
                }
                break;
            case R.id.my_setting:
                // Settings opens even when logged out, but the event still records the UID as
                // stored, which is -1 when no user is saved.
                StatService.trackCustomKVEvent(getActivity(), "PC_2_0002", null);
                MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info
                        ("PC_2_0002", "2", "设置", "2", SPOperation.getMac(getActivity()), "" + SPOperation
                                .getUID(getActivity()), "", "", "", "","" ,"" + System.currentTimeMillis()));
                startActivity(SettingActivity.class);
                break;
            case R.id.my_study_biji:
                if (isLogin()) {
                    startActivity(NotesListActivity.class);
                }
                break;
            case R.id.my_study_shuju:
                if (isLogin()) {
                    startActivity(StudyDataActivity.class);
                }
                break;
            case R.id.my_touserinfo:
                if (isLogin()) {
                    StatService.trackCustomKVEvent(getActivity(), "PC_2_0008", null);
                    MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info
                            ("PC_2_0008", "2", "个人资料", "2", SPOperation.getMac(getActivity()), "" + SPOperation
                                    .getUID(getActivity()), "", "", "", "","" ,"" + System.currentTimeMillis()));
                    startActivity(UserInfoActivity.class);
                }
                break;
            case R.id.paymoney:
                if (isLogin()) {
                    StatService.trackCustomKVEvent(getActivity(), "PC_2_0020", null);
                    MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info
                            ("PC_2_0020", "2", "壹贝充值", "2", SPOperation.getMac(getActivity()), "" + SPOperation
                                    .getUID(getActivity()), "", "", "", "","" ,"" + System.currentTimeMillis()));
                    startActivity(YibeiRechargeActivity.class);
                }
                break;
            case R.id.my_detail:
                if (isLogin()) {
                    StatService.trackCustomKVEvent(getActivity(), "PC_2_0032", null);
                    MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info
                            ("PC_2_0032", "2", "明细", "2", SPOperation.getMac(getActivity()), "" + SPOperation
                                    .getUID(getActivity()), "", "", "", "","" ,"" + System.currentTimeMillis()));
                    startActivity(YibeiDetailActivity.class);
                }
                break;
            case R.id.my_dhq:
                if (isLogin()) {
                    StatService.trackCustomKVEvent(getActivity(), "PC_2_0035", null);
                    MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info
                            ("PC_2_0035", "2", "兑换码/券", "2", SPOperation.getMac(getActivity()), "" + SPOperation
                                    .getUID(getActivity()), "", "", "", "","" ,"" + System.currentTimeMillis()));
                    startActivity(ActivityVoucher.class);
                }
                break;
            case R.id.my_lingqian:
                // Requires the profile because the destination depends on its user type: type 2
                // opens NewPromoterDetailActivity, and any other type opens MySmallchange.
                if (isLogin() && myInfoBean != null) {
                    StatService.trackCustomKVEvent(getActivity(), "PC_2_0023", null);
                    MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info
                            ("PC_2_0023", "2", "零钱", "2", SPOperation.getMac(getActivity()), "" + SPOperation
                                    .getUID(getActivity()), "", "", "", "","" ,"" + System.currentTimeMillis()));
                    if (myInfoBean.getUserType() == 2) {
                        //推广人
                        startActivity(NewPromoterDetailActivity.class);
                    } else {
                        startActivity(MySmallchange.class);
                    }
                }
                break;
            case R.id.my_Invitation:
                // The user type goes to Invitation as the "userType" bundle extra, so this case
                // also needs a loaded profile.
                if (isLogin() && myInfoBean != null) {
                    StatService.trackCustomKVEvent(getActivity(), "PC_2_0043", null);
                    Bundle bundle = new Bundle();
                    bundle.putInt("userType", myInfoBean.getUserType());
                    startActivity(Invitation.class, bundle);
                    // Unlike most cases, the MaiDianHelper event here is recorded after the
                    // activity has been started.
                    MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("PC_2_0043", "2", "邀请有礼", "2", SPOperation.getMac(getActivity()), "" + SPOperation
                            .getUID(getActivity()), "", "", "", "","" ,"" + System.currentTimeMillis()));
                }
                break;
            // The certificate, training-camp and task cases log only through StatService, and the
            // notes, study-data and message cases log nothing.
            case R.id.my_Certificate:
                if (isLogin()) {
                    StatService.trackCustomKVEvent(getActivity(), "PC_3_0067", null);
                    startActivity(MyCertificate.class);
                }
                break;
            case R.id.my_xly:
                if (isLogin()) {
                    StatService.trackCustomKVEvent(getActivity(), "PC_3_0063", null);
                    startActivity(MyTrainingCamp.class);
                }
                break;
            case R.id.my_xlyTask:
                if (isLogin()) {
                    StatService.trackCustomKVEvent(getActivity(), "PC_3_0065", null);
                    startActivity(TaskRecord.class);
                }
                break;
            case R.id.my_message:
                if (isLogin()) {
                    startActivity(MessageActivity.class);
                }
                break;
            case R.id.my_giftcard:
                if (isLogin()) {
                    StatService.trackCustomKVEvent(getActivity(), "PC_2_0045", null);
                    startActivity(Giftcard.class);
                    MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("PC_2_0045", "2", "礼品卡", "2", SPOperation.getMac(getActivity()), "" + SPOperation
                            .getUID(getActivity()), "", "", "", "","" ,"" + System.currentTimeMillis()));
                }
                break;
            case R.id.my_sharegetmoney:
                if (isLogin()) {
                    // A stored unionid means WeChat is already bound, so the share page opens
                    // directly; otherwise the binding dialog is shown first.
                    if (CommonUtils.isNotEmpty(SPOperation.getUnionid(getActivity()))) {
                        startActivity(ShareGetMoneyActivity.class);
                    } else {
                        //显示弹窗
                        showdialog();
                    }
                }
                break;
        }
    }

    /**
     * 设置未读消息
     *
     * @param msgCountBean
     */
    @Override
    public void setnewMsgCount(newMsgCountBean msgCountBean) {
        // Any count above zero shows the dot; zero or less uses INVISIBLE, which keeps the dot's
        // layout space. getData() is dereferenced without a null check.
        if (msgCountBean.getData().getNewMsgCount() > 0) {
            my_message_point.setVisibility(View.VISIBLE);
        } else {
            my_message_point.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Left empty, like stopLoading and showErrorTip, so loading and error callbacks from the
     * presenter change nothing on this page.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    //微信绑定弹出层
    public void showdialog() {
        // Set before the dialog is built, so a WxLoginEvent arriving while it is open passes the
        // gate in wxEventBus.
        showWXBD_dialog = true;
        //显示弹窗
        xxDialog = new XXDialog(getActivity(), R.layout.nonetwork_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                // The dialog reuses the nonetwork_layout and overwrites its title, body and both
                // button labels with the binding text.
                TextView tv_top = holder.getConvertView().findViewById(R.id.tv_top);
                tv_top.setText("绑定微信");
                TextView tv_text = holder.getConvertView().findViewById(R.id.tv_text);
                tv_text.setText("绑定微信会达到更好的分享赚钱效果哦！而且你的奖励可以提现至微信零钱，快去绑定吧~");
                TextView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);
                img_cancle.setText("暂不");
                TextView img_continue = holder.getConvertView().findViewById(R.id.img_continue);
                img_continue.setText("去绑定");
                //暂不
                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining the binding still opens the share page, and then dismisses the
                        // dialog, which clears the flag through the dismiss listener.
                        MyNewFragment.this.startActivity(ShareGetMoneyActivity.class);
                        MyNewFragment.this.xxDialog.dismiss();
                    }
                });
                //去绑定
                img_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaves the dialog open, so the flag stays true until the WxLoginEvent
                        // arrives and wxEventBus closes it.
                        wxLogin();
                    }
                });
            }
        };
        // The dialog width is the screen width minus 80dp; for example, if dp2px turns 80dp into
        // 240 pixels on a 1080-pixel-wide screen, the width is 840 pixels and the height wraps its
        // content.
        int ScreenWidth = getResources().getDisplayMetrics().widthPixels; //屏幕宽(像素)
        //屏幕宽减去80dp对应的像素大小
        int Width = ScreenWidth - DisplayUtils.dp2px(getActivity(), 80);
        // With outside touches and cancel both disabled, the dialog closes only through its
        // buttons or the dismiss in wxEventBus.
        xxDialog.backgroundLight(0.4).fromBottomToMiddle().setCanceledOnTouchOutside(false).setCancelAble(false).
                setWidthAndHeight(Width, ViewGroup.LayoutParams.WRAP_CONTENT).setDialogDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every way of closing the dialog passes through here, so a late WxLoginEvent
                // after dismissal is ignored.
                showWXBD_dialog = false;
            }
        })
                .showDialog();
    }

    public void wxLogin() {
        // Without the WeChat client installed, a toast is shown and no request is sent, so the
        // dialog stays open with the flag still true.
        if (!App.api.isWXAppInstalled()) {
            ToastUitl.showShort("您还未安装微信客户端");
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo is the WeChat OpenSDK scope for user-info authorization, which the later
        // getWxInfo call relies on.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // The authorization code is handled in wxEventBus only while showWXBD_dialog is still
        // true.
        App.api.sendReq(req);
    }

    /**
     * 根据code换取信息
     *
     * @param jsonObject
     */
    @Override
    public void getWXToKenInfoResult(JSONObject jsonObject) {
        // A null or empty reply stops the chain here, so no stored ids change and getWxInfo is not
        // called.
        if (CommonUtils.isNotEmpty(jsonObject)) {
            String access_token = jsonObject.getString("access_token");
            String openid = jsonObject.getString("openid");
            // The openid and unionid are each saved only when non-empty; a saved unionid makes the
            // next share-get-money tap skip the dialog.
            if (CommonUtils.isNotEmpty(openid)) {
                SPOperation.setOpenid(getActivity(), openid + "");
            }
            String unionid = jsonObject.getString("unionid");
            if (CommonUtils.isNotEmpty(unionid)) {
                SPOperation.setUnionid(getActivity(), unionid + "");
            }
            // Called even when access_token or openid is missing from the reply; the presenter
            // answers through getWxInfoResult.
            mPresenter.getWxInfo(access_token, openid);
        }
    }

    /**
     * 取得微信信息
     *
     * @param jsonObject
     */
    @Override
    public void getWxInfoResult(JSONObject jsonObject) {
        if (CommonUtils.isNotEmpty(jsonObject)) {
            // The unionid from the user-info reply is read but not stored; only the full reply is
            // written to the log.
            String unionid = jsonObject.getString("unionid");
            CommonUtils.isEmpty(unionid);
            // LogUtils.json is given a prefixed string, so the output is the label followed by the
            // JSON text.
            LogUtils.json("WX_getWxInfoResult:" + jsonObject);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy(), so no EventBus handler can run against a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
