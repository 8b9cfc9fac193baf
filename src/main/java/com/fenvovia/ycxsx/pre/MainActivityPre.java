/*
 * Presenter for the main screen: each method builds a small JSON body from stored user data, sends
 * it through baseModel and hands the result to mView or shows a dialog itself. Most calls first
 * check connectivity, and most are composed with mView.bindToLifecycle(); the link lookup, login
 * log and visitor calls are not. Startup runs as a chain: getVersion either opens the upgrade
 * dialog or moves on, to the member coupon list for a stored user or to the config request for a
 * guest. When there is nothing to show, the coupon call falls back to the config request or to
 * setRequestpopup. A user id of -1 from SPOperation.getUID is treated as no logged-in user, and
 * versionName and downloadRunnable are the only instance state, linking getVersion to downloadApk
 * and downloadApk to cancelDown.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.ActivityVoucher;
import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.AdvertisementBean;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.SeriesInfo;
import com.fenvovia.ycxsx.bean.UserInfoBean;
import com.fenvovia.ycxsx.bean.VersionBean;
import com.fenvovia.ycxsx.bean.addStudyBean;
import com.fenvovia.ycxsx.bean.configInfoBean;
import com.fenvovia.ycxsx.bean.listMemberActivityCouponBean;
import com.fenvovia.ycxsx.bean.listNewPeopleCouponBean;
import com.fenvovia.ycxsx.bean.longLinksBean;
import com.fenvovia.ycxsx.bean.newMsgCountBean;
import com.fenvovia.ycxsx.ctr.MainActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.net.download.DownloadRunnable;
import com.fenvovia.ycxsx.net.download.TaskInfo;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.PackageUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.utils.UpgradeUtils;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.tencent.stat.StatService;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the presenter contract declared in MainActivityCtr; mContext, mView and baseModel are
 * inherited, and mContext is cast to MainActivity wherever the download or the install needs an
 * Activity.
 */
public class MainActivityPre extends MainActivityCtr.Presenter{

    /**
     * The download started by the most recent downloadApk call that found the task incomplete; it
     * is null until then, and cancelDown can only stop this one.
     */
    private DownloadRunnable downloadRunnable;
    /**
     * Server version string saved by getVersion on a "200" response with data; downloadApk passes
     * it to UpgradeUtils.getTashInfo, so it is still null if getVersion has not succeeded first.
     */
    private String versionName;

    /**
     * Fetches the stored user's profile and caches its fields in SPOperation. It does nothing when
     * offline or when no user id is stored (-1), and failures are dropped, so the cached values
     * stay as they were.
     */
    @Override
    public void getMyUserInfoDetail() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }

        if (SPOperation.getUID(mContext) == -1) {
            return;
        }

        JSONObject data = new JSONObject();
        data.put("userId", SPOperation.getUID(mContext));
        // Every request body in this presenter is the JSONObject's string form, sent with the
        // media type application/json; charset=utf-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());

        baseModel.getMyUserInfoDetail(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean response) {
                        // The code is compared as the string "200"; any other code, or empty data,
                        // leaves every cached field untouched rather than clearing it.
                        if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                            SPOperation.setUserInfo(mContext, CommonUtils.toJSONString(response.getData()));
                            SPOperation.setUserPhone(mContext, response.getData().getPhone());
                            // Appending "" turns each value into its string form before it is
                            // stored, since these SPOperation setters take strings.
                            SPOperation.setPromotersid(mContext, response.getData().getPromoterId() + "");
                            SPOperation.setUserType(mContext, response.getData().getUserType() + "");
                            SPOperation.setParentid(mContext, response.getData().getParentId() + "");
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Sends the running version and a source value to the server, then either opens the upgrade
     * dialog or continues the startup chain. The version sent here and the one compared against
     * below are the same literal, so both must change together or every launch will offer an
     * upgrade.
     */
    @Override
    public void getVersion() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        JSONObject data = new JSONObject();
        data.put("version", "3.6.12");
        data.put("source", "2");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        baseModel.getVersion(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<VersionBean>() {
                    @Override
                    public void onSuccess(VersionBean response) {
                        if(response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())){
                            // Saved before the comparison so that a later downloadApk call, made
                            // from the upgrade dialog, can pass the server version on to
                            // UpgradeUtils.
                            versionName=response.getData().getVersion();
                            // This is plain string inequality, so any server version other than
                            // the running one, older or newer, opens the upgrade dialog, and the
                            // coupon and config chain is then skipped for this launch.
                            if (!response.getData().getVersion().equals("3.6.12")) {
                                mView.showDialog(response.getData());
                            }else{
                                // Same version: a guest (id -1) gets the config request with type
                                // 2, and a stored user gets the member coupon list.
                                if(SPOperation.getUID(App.getAppContext()) == -1){
                                    get_configInfo(2);
                                }else{
                                    listMemberActivityCoupon();
                                }
                            }
                        }else{
                            // A non-200 response or empty data takes the same branch as an equal
                            // version, so startup still continues; only onFail, which is empty,
                            // stops the chain.
                            if(SPOperation.getUID(App.getAppContext()) == -1){
                                get_configInfo(2);
                            }else{
                                listMemberActivityCoupon();
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Starts a background download of the APK, or installs the existing file at once when
     * UpgradeUtils reports the task as already complete. Progress, completion and failure arrive
     * on the download thread and are posted to the UI thread before the view is touched.
     */
    @Override
    public void downloadApk(final String apkUrl) {
        // The task is built from apkUrl and the versionName saved by getVersion. mContext must be
        // a MainActivity here and in the callbacks, or the casts throw ClassCastException.
        TaskInfo tashInfo = UpgradeUtils.getTashInfo((MainActivity) mContext, apkUrl, versionName);
        if (!tashInfo.isComplete()) {
            downloadRunnable = new DownloadRunnable(tashInfo, new DownloadRunnable.DownApkListener() {
                @Override
                public void inProgress(int progress) {
                    ((MainActivity) mContext).runOnUiThread(() -> {
                        LogUtils.e(progress + "====");
                        mView.updateProgress(progress);
                    });
                }

                @Override
                public void onCompleta(final String apkFullPath) {
                    ((MainActivity) mContext).runOnUiThread(() -> {
                        LogUtils.e(apkFullPath + "====");
                        LogUtils.e("下载完成====");
                        // The file is opened for install from the full path the runnable reports,
                        // which is not necessarily the same value as tashInfo's path and name.
                        UpgradeUtils.installApk((MainActivity) mContext, new File(apkFullPath));
                        mView.updateDialogUI(false);
                    });
                }

                @Override
                public void onFail() {
                    // 下载失败时恢复升级按钮，可以再点一次续传
                    ((MainActivity) mContext).runOnUiThread(() -> mView.updateDialogUI(false));
                }
            });
            // The field is replaced on each incomplete download, so starting a second download
            // leaves the first one running but out of reach of cancelDown.
            new Thread(downloadRunnable).start();
            // The dialog switches to its downloading state as soon as the thread starts.
            // onCompleta switches it back with false after the install is started, onFail when the
            // download breaks off.
            mView.updateDialogUI(true);
        } else {
            // A complete task is installed straight from its path and name without starting a
            // thread or changing the dialog state, and downloadRunnable keeps whatever it held
            // before.
            UpgradeUtils.installApk((MainActivity) mContext, new File(tashInfo.getPath(), tashInfo.getName()));
        }
    }

    /**
     * Stops the current download if one was started. Before any download it does nothing because
     * of the null check, and a second call repeats stop() on the same runnable.
     */
    @Override
    public void cancelDown() {
        if (downloadRunnable != null) {
            downloadRunnable.stop();
        }
    }

    /**
     * Looks up a series for the stored user and opens its detail screen. seriesId and courseId are
     * passed through from the caller rather than read from the response, together with the series
     * type, pay state and price the server returns.
     */
    @Override
    public void getSeriesInfo(final int seriesId, final int courseId) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }

        JSONObject data = new JSONObject();
        data.put("seriesId", seriesId);
        data.put("userId", SPOperation.getUID(mContext));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        baseModel.getSeriesInfo(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<SeriesInfo>() {
                    @Override
                    public void onSuccess(SeriesInfo response) {
                        // Guards against a null response so that getCode() below is never called
                        // on null; a non-200 code or missing data also ends here with no
                        // navigation.
                        if (response == null) {
                            return;
                        }
                        if (response.getCode().equals("200") && response.getData() != null) {
                            mView.jumpToDetail(response, response.getData().getSeriesType(), seriesId, courseId, response.getData().getIsPay(), response.getData().getSeriesPrice());
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Requests the popup advertisement for the stored user with deviceType 2 and passes a
     * non-empty result to mView.setAdvertisement. It is also the fallback of getselectCodeByLinks
     * when that lookup fails with type 1.
     */
    @Override
    public void getAdvertisement() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }

        JSONObject data = new JSONObject();
        data.put("userId", SPOperation.getUID(mContext));
        data.put("deviceType", 2);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        baseModel.getPopupInfo(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<AdvertisementBean>() {
                    @Override
                    public void onSuccess(AdvertisementBean response) {
                        // AdvertisementBean's code is compared with the number 200, while the
                        // other beans in this presenter compare the string "200".
                        if (response.getCode() == 200 && CommonUtils.isNotEmpty(response.getData())) {
                            mView.setAdvertisement(response);
                        }
                    }
                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Reports the advertisement with the given id to the server for the stored user with
     * deviceType 2; the response is not read and failures are dropped.
     */
    @Override
    public void addPopupUserInfo(String id) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }

        JSONObject data = new JSONObject();
        data.put("userId", SPOperation.getUID(mContext));
        data.put("deviceType", 2);
        data.put("advertId", id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        baseModel.addPopupUserInfo(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Resolves URL through the link lookup and hands the long link to mView.setselectCodeByLinks.
     * A non-200 answer with type 1 falls back to getAdvertisement, any other type does nothing,
     * and a failed request does nothing for either type.
     */
    @Override
    public void getselectCodeByLinks(String URL, int type) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        baseModel.getselectCodeByLinks(URL)
                .subscribe(new DefaultObserver<longLinksBean>() {
                    @Override
                    public void onSuccess(longLinksBean response) {
                        if (response.getCode() == 200) {
                            mView.setselectCodeByLinks(response.getData().getLongLinks());
                        } else {
                            if (type == 1)
                                getAdvertisement();
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Fetches the profile of the given userid with no connectivity check and forwards it together
     * with url to mView.setuserInfo, instead of caching it the way getMyUserInfoDetail does.
     */
    @Override
    public void getMyUserInfoDetail2(int userid, final String url) {
        JSONObject data = new JSONObject();
        data.put("userId", userid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());

        baseModel.getMyUserInfoDetail(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean response) {
                        if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                            mView.setuserInfo(response, url);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Sends a help action from the stored user to user tuid for entry xinyuandanId, with the fixed
     * values actId "2" and helpType "1". setStudyResult(url) runs on every delivered response
     * whatever its code, and not at all on failure.
     */
    @Override
    public void addStudyNum(String xinyuandanId, String tuid, final String url) {
        JSONObject data = new JSONObject();
        data.put("userId", SPOperation.getUID(mContext));
        data.put("actId", "2");
        data.put("helpType", "1");
        data.put("userPrizeId", xinyuandanId); //心愿单id
        data.put("targetUserId", tuid); //助力对象id
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());

        baseModel.addStudyNum(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<addStudyBean>() {
                    @Override
                    public void onSuccess(addStudyBean response) {
                        mView.setStudyResult(url);
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Loads the stored user's message count with type 0. Offline it shows a toast instead of
     * returning silently, and only a "200" response reaches mView.setnewMsgCount.
     */
    @Override
    public void getnewMsgCount() {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject data = new JSONObject();
        data.put("userId", SPOperation.getUID(App.getAppContext()));
        data.put("type", 0);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        baseModel.newMsgCount(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<newMsgCountBean>() {
                    @Override
                    public void onSuccess(newMsgCountBean response) {
                        if (response.getCode().equals("200")) {
                            mView.setnewMsgCount(response);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Sends a system-message request for the stored user. Nothing in the client reads the
     * response, and offline it shows the same toast as getnewMsgCount.
     */
    @Override
    public void loadSysMsg() {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject data = new JSONObject();
        data.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        baseModel.loadSysMsg(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Shows the new-user coupon dialog and picks layout and height from the coupon count: 1 gives
     * layout1 at 290dp, 2 gives layout2 at 360dp, and more than 2 gives the general layout at
     * 430dp. An empty list shows nothing. The three branches build the same close button, receive
     * button and coupon rows, so a change to the shared parts has to be made in each branch to
     * keep them alike.
     */
    @Override
    public void showNewUserCouponDialog(final listNewPeopleCouponBean couponBean) {
        if (couponBean.getData().getResult().size() == 1) {
            // Each of these dialogs is built with touch-outside and cancel turned off, so the
            // close image and the receive button are the only ways to leave it.
            new XXDialog(mContext, R.layout.shownewusercoupon_layout1) {
                @Override
                public void convert(DialogViewHolder dialogViewHolder) {
                    ImageView imgClose = dialogViewHolder.getConvertView().findViewById(R.id.img_close); //关闭
                    RecyclerView recy = dialogViewHolder.getConvertView().findViewById(R.id.recy); //recy
                    Button button = dialogViewHolder.getConvertView().findViewById(R.id.btn_receive); //立即领取
                    ImageView imgPic = dialogViewHolder.getConvertView().findViewById(R.id.img_pic);
                    RelativeLayout relLayout = dialogViewHolder.getConvertView().findViewById(R.id.rel_1);

                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });

                    // Receive logs the click event, opens ActivityVoucher with
                    // from=NewUserCouponDialog and then dismisses; the member coupon dialogs send
                    // this same extra.
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatService.trackCustomKVEvent(mContext, "HP_2_0046", null); //优惠券领劵点击
                            Intent intent = new Intent(mContext, ActivityVoucher.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "NewUserCouponDialog");
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            dismiss();
                        }
                    });

                    // Each row binds one entry of the response's result list through convert
                    // below, in the order the server returned them.
                    CommonAdapter adapter = new CommonAdapter<listNewPeopleCouponBean.DataBean.ResultBean>(
                            mContext, R.layout.shownewusercoupon_item, couponBean.getData().getResult()) {

                        @Override
                        protected void convert(ViewHolder holder, listNewPeopleCouponBean.DataBean.ResultBean data, final int position) {
                            TextView tvNum = holder.itemView.findViewById(R.id.tv_Num);
                            TextView tvType = holder.itemView.findViewById(R.id.tv_type);
                            TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                            TextView tvTime = holder.itemView.findViewById(R.id.tv_time); //到期时间
                            RelativeLayout relAs = holder.itemView.findViewById(R.id.rel_as);

                            tvName.setText(data.getCouponName());
                            tvTime.setText("有效期至:" + CommonUtils.timeStamp2Date(data.getExpireTime(), "yyyy-MM-dd"));
                            // Discount type 1 shows the amount times ten with 折, so a stored 0.8
                            // becomes 8.0 before it goes through CommonUtils.double_0; any other
                            // type shows the amount unchanged with 壹贝.
                            if (data.getDiscountType() == 1) { //1 折扣
                                tvType.setText("折");
                                tvNum.setText("" + CommonUtils.double_0(data.getDiscountAmount() * 10));
                            } else {
                                tvType.setText("壹贝");
                                tvNum.setText("" + CommonUtils.double_0(data.getDiscountAmount()));
                            }
                        }

                        // Only delegates to the superclass; all row binding happens in convert.
                        @Override
                        public void onBindViewHolder(ViewHolder holder, final int position) {
                            super.onBindViewHolder(holder, position);
                        }
                    };
                    recy.setLayoutManager(new LinearLayoutManager(mContext));
                    recy.setAdapter(adapter);
                }
            }.backgroundLight(0.55).setCanceledOnTouchOutside(false).
                    setCancelAble(false).
                    fromBottomToMiddle().
                    setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(mContext,290)).
                    showDialog();
        } else if (couponBean.getData().getResult().size() == 2) {
            // Two coupons: same content and behaviour as the single-coupon branch, with layout2
            // and a height of 360dp.
            new XXDialog(mContext, R.layout.shownewusercoupon_layout2) {
                @Override
                public void convert(DialogViewHolder dialogViewHolder) {
                    ImageView imgClose = dialogViewHolder.getConvertView().findViewById(R.id.img_close); //关闭
                    RecyclerView recy = dialogViewHolder.getConvertView().findViewById(R.id.recy); //recy
                    Button button = dialogViewHolder.getConvertView().findViewById(R.id.btn_receive); //立即领取
                    ImageView imgPic = dialogViewHolder.getConvertView().findViewById(R.id.img_pic);
                    RelativeLayout relLayout = dialogViewHolder.getConvertView().findViewById(R.id.rel_1);

                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });

                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatService.trackCustomKVEvent(mContext, "HP_2_0046", null); //优惠券领劵点击
                            Intent intent = new Intent(mContext, ActivityVoucher.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "NewUserCouponDialog");
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            dismiss();
                        }
                    });
                    // Rows are bound exactly as in the single-coupon branch, including the
                    // times-ten rule for discount type 1.
                    CommonAdapter adapter = new CommonAdapter<listNewPeopleCouponBean.DataBean.ResultBean>(
                            mContext, R.layout.shownewusercoupon_item, couponBean.getData().getResult()) {

                        @Override
                        protected void convert(ViewHolder holder, listNewPeopleCouponBean.DataBean.ResultBean data, final int position) {
                            TextView tvNum = holder.itemView.findViewById(R.id.tv_Num);
                            TextView tvType = holder.itemView.findViewById(R.id.tv_type);
                            TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                            TextView tvTime = holder.itemView.findViewById(R.id.tv_time); //到期时间
                            RelativeLayout relAs = holder.itemView.findViewById(R.id.rel_as);

                            tvName.setText(data.getCouponName());
                            tvTime.setText("有效期至:" + CommonUtils.timeStamp2Date(data.getExpireTime(), "yyyy-MM-dd"));
                            if (data.getDiscountType() == 1) { //1 折扣
                                tvType.setText("折");
                                tvNum.setText("" + CommonUtils.double_0(data.getDiscountAmount() * 10));
                            } else {
                                tvType.setText("壹贝");
                                tvNum.setText("" + CommonUtils.double_0(data.getDiscountAmount()));
                            }
                        }

                        @Override
                        public void onBindViewHolder(ViewHolder holder, final int position) {
                            super.onBindViewHolder(holder, position);
                        }
                    };
                    recy.setLayoutManager(new LinearLayoutManager(mContext));
                    recy.setAdapter(adapter);
                }
            }.backgroundLight(0.55).setCanceledOnTouchOutside(false).
                    setCancelAble(false).
                    fromBottomToMiddle().
                    setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(mContext,360)).
                    showDialog();

        } else if (couponBean.getData().getResult().size() > 2) {
            // More than two coupons: the general layout at 430dp, with the same buttons and row
            // binding as the other branches.
            new XXDialog(mContext, R.layout.shownewusercoupon_layout) {
                @Override
                public void convert(DialogViewHolder dialogViewHolder) {
                    ImageView imgClose = dialogViewHolder.getConvertView().findViewById(R.id.img_close); //关闭
                    RecyclerView recy = dialogViewHolder.getConvertView().findViewById(R.id.recy); //recy
                    Button button = dialogViewHolder.getConvertView().findViewById(R.id.btn_receive); //立即领取
                    ImageView imgPic = dialogViewHolder.getConvertView().findViewById(R.id.img_pic);
                    RelativeLayout relLayout = dialogViewHolder.getConvertView().findViewById(R.id.rel_1);

                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });

                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatService.trackCustomKVEvent(mContext, "HP_2_0046", null); //优惠券领劵点击
                            Intent intent = new Intent(mContext, ActivityVoucher.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "NewUserCouponDialog");
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            dismiss();
                        }
                    });

                    CommonAdapter adapter = new CommonAdapter<listNewPeopleCouponBean.DataBean.ResultBean>(
                            mContext, R.layout.shownewusercoupon_item, couponBean.getData().getResult()) {

                        @Override
                        protected void convert(ViewHolder holder, listNewPeopleCouponBean.DataBean.ResultBean data, final int position) {
                            TextView tvNum = holder.itemView.findViewById(R.id.tv_Num);
                            TextView tvType = holder.itemView.findViewById(R.id.tv_type);
                            TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                            TextView tvTime = holder.itemView.findViewById(R.id.tv_time); //到期时间
                            RelativeLayout relAs = holder.itemView.findViewById(R.id.rel_as);

                            tvName.setText(data.getCouponName());
                            tvTime.setText("有效期至:" + CommonUtils.timeStamp2Date(data.getExpireTime(), "yyyy-MM-dd"));
                            if (data.getDiscountType() == 1) { //1 折扣
                                tvType.setText("折");
                                tvNum.setText("" + CommonUtils.double_0(data.getDiscountAmount() * 10));
                            } else {
                                tvType.setText("壹贝");
                                tvNum.setText("" + CommonUtils.double_0(data.getDiscountAmount()));
                            }
                        }

                        @Override
                        public void onBindViewHolder(ViewHolder holder, final int position) {
                            super.onBindViewHolder(holder, position);
                        }
                    };
                    recy.setLayoutManager(new LinearLayoutManager(mContext));
                    recy.setAdapter(adapter);
                }
            }.backgroundLight(0.55).setCanceledOnTouchOutside(false).
                    setCancelAble(false).
                    fromBottomToMiddle().
                    setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(mContext,430)).
                    showDialog();

        }

    }

    /**
     * Loads up to 50 new-user coupons from page 1 for the stored user and shows the coupon dialog
     * when any are returned. With ChangeType 100, an empty or non-200 answer shows the 已领取过 toast;
     * any other value stays silent.
     */
    @Override
    public void loadlistNewPeopleCoupon(final int ChangeType) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject data = new JSONObject();
        data.put("userId", SPOperation.getUID(App.getAppContext()));
        data.put("pageNum", 1);
        data.put("pageSize", 50);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        baseModel.listNewPeopleCoupon(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<listNewPeopleCouponBean>() {
                    @Override
                    public void onSuccess(listNewPeopleCouponBean response) {
                        // The checks short-circuit from left to right, so a null response stops
                        // before getCode() is read.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData().getResult())) {
                            showNewUserCouponDialog(response);
                        }else {
                            if(ChangeType==100){
                                ToastUitl.showShort("已领取过");
                            }
                        }
                        // appLoginLog runs after every delivered response, with or without
                        // coupons, but not after onFail.
                        appLoginLog();
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Records a login for the stored user with deviceType 2 and the saved MAC. It is
     * fire-and-forget and not composed with the view lifecycle.
     */
    @Override
    public void appLoginLog() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        JSONObject data = new JSONObject();
        data.put("userId", SPOperation.getUID(mContext));
        data.put("deviceType", 2);
        data.put("deviceMac", SPOperation.getMac(mContext));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        baseModel.appLoginLog(body)
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Requests the config of the given type (every call in this presenter passes 2) and passes it
     * to mView.setconfigInfoBean only when both the data and its content are non-empty. Anything
     * else ends the startup chain without a popup.
     */
    @Override
    public void get_configInfo(int type) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }

        JSONObject data = new JSONObject();
        data.put("type", type);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());

        baseModel.configInfo(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<configInfoBean>() {
                    @Override
                    public void onSuccess(configInfoBean response) {
                        if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                            if(CommonUtils.isNotEmpty(response.getData().getContent())){
                                mView.setconfigInfoBean(response);
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Loads up to 50 member activity coupons from page 1 for the stored user and shows them in a
     * dialog; when nothing is shown, the next popup is chosen below.
     */
    @Override
    public void listMemberActivityCoupon() {
        // Offline, the toast is shown and the method returns before any fallback, so no popup is
        // requested at all.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject data = new JSONObject();
        data.put("userId", SPOperation.getUID(App.getAppContext()));
        data.put("pageNum", 1);
        data.put("pageSize", 50);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        baseModel.listMemberActivityCoupon(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<listMemberActivityCouponBean>() {
                    @Override
                    public void onSuccess(listMemberActivityCouponBean response) {
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData().getCoupons())) {
                            showMemberActivityCouponDialog(response);
                        }else{
                            // Fallback order: a guest whose couponState is not set goes to the
                            // config request with type 2; a guest with it set, or any stored user,
                            // gets mView.setRequestpopup().
                            if(SPOperation.getUID(App.getAppContext()) == -1){
                                if(!SPOperation.getcouponState(App.getAppContext())){
                                    get_configInfo(2);
                                }else{
                                    mView.setRequestpopup();
                                }
                            }else{
                                mView.setRequestpopup();
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        // onFail repeats the same fallback choice, so a failed request still hands
                        // control to the next popup.
                        if(SPOperation.getUID(App.getAppContext()) == -1){
                            if(!SPOperation.getcouponState(App.getAppContext())){
                                get_configInfo(2);
                            }else{
                                mView.setRequestpopup();
                            }
                        }else{
                            mView.setRequestpopup();
                        }
                    }
                });
    }

    /**
     * Reports an app visit with device details, the running version, the open method and the
     * trigger point passed in. It sends deviceType 1, and a guest id of -1 is sent as an empty
     * string rather than -1.
     */
    @Override
    public void addVisitor(int openWay,int triggerPoint) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        JSONObject data = new JSONObject();
        if(SPOperation.getUID(mContext) == -1){
            data.put("userId","");
        }else{
            data.put("userId", SPOperation.getUID(mContext));
        }
        data.put("appVersion",PackageUtils.getPackageVersionName());
        data.put("deviceType",1);
        data.put("deviceMac", SPOperation.getMac(mContext));
        String model= Build.MODEL ;  // 手机型号
        // The Bluetooth name is read from Settings.Secure under "bluetooth_name"; an empty or
        // missing value is sent as an empty string, so deviceName is present in every request.
        String btName = Settings.Secure.getString(mContext.getContentResolver(), "bluetooth_name"); // 蓝牙名称
        if(CommonUtils.isNotEmpty(btName)){
            data.put("deviceName",btName);
        }else{
            data.put("deviceName","");
        }
        data.put("deviceMode",model);
        data.put("openWay",openWay);
        data.put("triggerPoint",triggerPoint);
        // The current time is formatted by CommonUtils.timeStamp2Date with a null pattern, which
        // leaves the format to that helper.
        data.put("openTime2",CommonUtils.timeStamp2Date(System.currentTimeMillis(),null));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        baseModel.addVisitor(body)
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Shows the member coupon dialog. showBgImg 1 takes priority over the coupon count and shows
     * only the background image and a receive button at 500dp. Otherwise 1 coupon uses layout1 at
     * 400dp, 2 use layout2 at 450dp, and more than 2 reuse layout3 at 500dp with the coupon list
     * and a fixed drawable. An empty list with showBgImg other than 1 shows nothing.
     */
    public void showMemberActivityCouponDialog(final listMemberActivityCouponBean couponBean) {
        if (couponBean.getData().getShowBgImg() == 1){ //需显示背景图时只弹出背景图样式
          new XXDialog(mContext, R.layout.showmemberactivitycoupon_layout3) {
              @Override
              public void convert(DialogViewHolder dialogViewHolder) {
                  ImageView imgClose = dialogViewHolder.getConvertView().findViewById(R.id.img_close); //关闭
                  ImageView imgBa = dialogViewHolder.getConvertView().findViewById(R.id.img_ba);
                  TextView tvText = dialogViewHolder.getConvertView().findViewById(R.id.tv_text);
                  Button button = dialogViewHolder.getConvertView().findViewById(R.id.btn_receive2); //立即领取
                  // Layout3 uses btn_receive2 and sets it visible before use, while the list
                  // layouts 1 and 2 use btn_receive.
                  button.setVisibility(View.VISIBLE);
                  GlideUtils.load(mContext,couponBean.getData().getBackgroundImg(),imgBa);
                  // The text view is cleared, so no text appears over the background image.
                  tvText.setText("");
                  imgClose.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          dismiss();
                      }
                  });

                  button.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          StatService.trackCustomKVEvent(mContext, "HP_2_0046", null); //优惠券领劵点击
                          Intent intent = new Intent(mContext, ActivityVoucher.class);
                          Bundle bundle = new Bundle();
                          bundle.putString("from", "NewUserCouponDialog");
                          intent.putExtras(bundle);
                          mContext.startActivity(intent);
                          dismiss();
                      }
                  });


              }
          }.backgroundLight(0.55).setCanceledOnTouchOutside(false).
                  setCancelAble(false).
                  fromBottomToMiddle().
                  setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(mContext,500)).
                  showDialog();
        }else if (couponBean.getData().getCoupons().size() == 1) {
            new XXDialog(mContext, R.layout.showmemberactivitycoupon_layout1) {
                @Override
                public void convert(DialogViewHolder dialogViewHolder) {
                    ImageView imgClose = dialogViewHolder.getConvertView().findViewById(R.id.img_close); //关闭
                    RecyclerView recy = dialogViewHolder.getConvertView().findViewById(R.id.recy); //recy
                    Button button = dialogViewHolder.getConvertView().findViewById(R.id.btn_receive); //立即领取

                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });

                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatService.trackCustomKVEvent(mContext, "HP_2_0046", null); //优惠券领劵点击
                            Intent intent = new Intent(mContext, ActivityVoucher.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "NewUserCouponDialog");
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            dismiss();
                        }
                    });
                    // Rows come from setMemberCouponAdapter, which the list branches share.
                    setMemberCouponAdapter(recy,couponBean);
                }
            }.backgroundLight(0.55).setCanceledOnTouchOutside(false).
                    setCancelAble(false).
                    fromBottomToMiddle().
                    setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(mContext,400)).
                    showDialog();
        } else if (couponBean.getData().getCoupons().size() == 2) {
            new XXDialog(mContext, R.layout.showmemberactivitycoupon_layout2) {
                @Override
                public void convert(DialogViewHolder dialogViewHolder) {
                    ImageView imgClose = dialogViewHolder.getConvertView().findViewById(R.id.img_close); //关闭
                    RecyclerView recy = dialogViewHolder.getConvertView().findViewById(R.id.recy); //recy
                    Button button = dialogViewHolder.getConvertView().findViewById(R.id.btn_receive); //立即领取

                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });

                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatService.trackCustomKVEvent(mContext, "HP_2_0046", null); //优惠券领劵点击
                            Intent intent = new Intent(mContext, ActivityVoucher.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "NewUserCouponDialog");
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            dismiss();
                        }
                    });
                    setMemberCouponAdapter(recy,couponBean);
                }
            }.backgroundLight(0.55).setCanceledOnTouchOutside(false).
                    setCancelAble(false).
                    fromBottomToMiddle().
                    setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(mContext,450)).
                    showDialog();
        } else if (couponBean.getData().getCoupons().size() > 2) {
            new XXDialog(mContext, R.layout.showmemberactivitycoupon_layout3) {
                @Override
                public void convert(DialogViewHolder dialogViewHolder) {
                    ImageView imgClose = dialogViewHolder.getConvertView().findViewById(R.id.img_close); //关闭
                    RecyclerView recy = dialogViewHolder.getConvertView().findViewById(R.id.recy); //recy
                    ImageView imgBa = dialogViewHolder.getConvertView().findViewById(R.id.img_ba);
                    TextView tvText = dialogViewHolder.getConvertView().findViewById(R.id.tv_text);
                    Button button = dialogViewHolder.getConvertView().findViewById(R.id.btn_receive2); //立即领取
                    button.setVisibility(View.VISIBLE);

                    GlideUtils.load(mContext,couponBean.getData().getBackgroundImg(),imgBa); //加载背景图

                    tvText.setText("");
                    // setBackgroundResource sets the view's background, which is separate from the
                    // image that GlideUtils loads into the same view.
                    imgBa.setBackgroundResource(R.drawable.memberactivitycoupon_bg3);
                    setMemberCouponAdapter(recy,couponBean);// 优惠券列表

                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });

                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatService.trackCustomKVEvent(mContext, "HP_2_0046", null); //优惠券领劵点击
                            Intent intent = new Intent(mContext, ActivityVoucher.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "NewUserCouponDialog");
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            dismiss();
                        }
                    });


                }
            }.backgroundLight(0.55).setCanceledOnTouchOutside(false).
                    setCancelAble(false).
                    fromBottomToMiddle().
                    setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(mContext,500)).
                    showDialog();
        }
    }

    /**
     * Binds the member coupons to recy with a vertical LinearLayoutManager; each row shows the
     * name, the expiry date, the amount with its unit and a corner label.
     */
    public void setMemberCouponAdapter(RecyclerView recy,final listMemberActivityCouponBean couponBean){
        CommonAdapter adapter = new CommonAdapter<listMemberActivityCouponBean.DataBean.CouponsBean>(
                mContext, R.layout.showmemberactivitycoupon_item, couponBean.getData().getCoupons()) {

            @Override
            protected void convert(ViewHolder holder, listMemberActivityCouponBean.DataBean.CouponsBean data, final int position) {
                TextView tvNum = holder.itemView.findViewById(R.id.tv_Num);
                TextView tvType = holder.itemView.findViewById(R.id.tv_type);
                TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                TextView tvTime = holder.itemView.findViewById(R.id.tv_time); //到期时间
                TextView tvCornerMarker = holder.itemView.findViewById(R.id.tv_corner_marker);

                tvName.setText(data.getCouponName());
                tvTime.setText("有效期至: " + CommonUtils.timeStamp2Date(data.getExpireTime(), "yyyy-MM-dd"));
                // Discount type 1 shows the amount times ten with 折 and a 折扣 corner label, so 0.75
                // becomes 7.5 before CommonUtils.double_0; other types show the amount as it is,
                // with 壹贝 as both unit and label.
                if (data.getDiscountType() == 1) { //1 折扣
                    tvType.setText("折");
                    tvNum.setText("" + CommonUtils.double_0(data.getDiscountAmount() * 10));
                    tvCornerMarker.setText("折扣");
                } else {
                    tvType.setText("壹贝");
                    tvNum.setText("" + CommonUtils.double_0(data.getDiscountAmount()));
                    tvCornerMarker.setText("壹贝");
                }
            }

            // Only delegates to the superclass; row content is set in convert above.
            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        recy.setLayoutManager(new LinearLayoutManager(mContext));
        recy.setAdapter(adapter);
    }
}
