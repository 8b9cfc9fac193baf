/*
 * Handles the settings screen's server calls: checking for a newer app version, downloading and
 * installing the upgrade APK, and the check_havezxzh and zxzh requests. getVersion stores the
 * server's version name in versionName, which downloadApk later passes to UpgradeUtils to find the
 * download task, so the check must run before a download. The download runs on its own thread.
 * Each listener callback switches back to the UI thread through the SettingActivity context before
 * touching the view. cancelDown stops the runnable kept in downloadRunnable.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.fenvovia.ycxsx.activity.SettingActivity;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.VersionBean;
import com.fenvovia.ycxsx.bean.havezxzhBean;
import com.fenvovia.ycxsx.ctr.SettingActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.net.download.DownloadRunnable;
import com.fenvovia.ycxsx.net.download.TaskInfo;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.utils.UpgradeUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SettingActivityPre extends SettingActivityCtr.Presenter {
    /**
     * Version name from the last successful version check; null until getVersion succeeds.
     */
    private String versionName;

    /**
     * Most recent download task, kept so cancelDown can stop it; replaced by each new download.
     */
    private DownloadRunnable downloadRunnable;


    @Override
    public void getVersion() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // Sends the version string literal as the current version with source "2"; the same
        // literal is compared with the server's reply below.
        jsonObject.put("version", "3.6.12");
        jsonObject.put("source", "2");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getVersion(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<VersionBean>() {
                    @Override
                    public void onSuccess(VersionBean response) {
                        if (response.getCode().equals("200")) {
                            if (CommonUtils.isNotEmpty(response.getData())) {
                                versionName = response.getData().getVersion();
                                // Any server version that differs from the local literal, older or
                                // newer, opens the upgrade dialog; an equal one shows an
                                // up-to-date toast.
                                if (!response.getData().getVersion().equals("3.6.12")) {
                                    mView.showDialog(response.getData());
                                } else {
                                    ToastUitl.showShort("当前已经是最新版本");
                                }

                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    @Override
    public void downloadApk(String apkUrl) {
        // mContext is cast to SettingActivity, so this presenter only works when attached to that
        // activity.
        TaskInfo tashInfo = UpgradeUtils.getTashInfo((SettingActivity) mContext, apkUrl, versionName);
        // A task already marked complete skips downloading and installs the file at its stored
        // path and name directly.
        if (!tashInfo.isComplete()) {
            downloadRunnable = new DownloadRunnable(tashInfo, new DownloadRunnable.DownApkListener() {
                @Override
                public void inProgress(int progress) {
                    ((SettingActivity) mContext).runOnUiThread(() -> {
                        // 更新下载进度
                        LogUtils.e(progress + "====");
                        mView.updateProgress(progress);
                    });
                }

                @Override
                public void onCompleta(String apkFullPath) {
                    ((SettingActivity) mContext).runOnUiThread(() -> {
                        LogUtils.e(apkFullPath + "====");
                        LogUtils.e("下载完成====");
                        UpgradeUtils.installApk((SettingActivity) mContext, new File(apkFullPath));
                        mView.updateDialogUI(false);
                    });

                }

                @Override
                public void onFail() {
                    // 下载失败时恢复升级按钮，可以再点一次续传
                    ((SettingActivity) mContext).runOnUiThread(() -> mView.updateDialogUI(false));
                }
            });
            // 启动下载线程，开始下载
            new Thread(downloadRunnable).start();
            // The dialog switches to its downloading state as soon as the thread starts;
            // completion or failure switch it back with false.
            mView.updateDialogUI(true);
        } else {
            UpgradeUtils.installApk((SettingActivity) mContext, new File(tashInfo.getPath(), tashInfo.getName()));
        }

    }

    @Override
    public void cancelDown() {
        // The null check covers a cancel made before any download started, or when the APK was
        // already complete.
        if (downloadRunnable != null) {
            downloadRunnable.stop();
        }
    }

    @Override
    public void check_havezxzh(String userId, String phone) {

        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("phone", phone);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.check_havezxzh(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<havezxzhBean>() {
                    @Override
                    public void onSuccess(havezxzhBean response) {
                        if (response.getCode().equals("200")) {
                            if (response.getData() != null) {
                                // An ifExist of 0 lets the view proceed; any other value, or
                                // missing data, shows a toast that the account-cancellation
                                // request was already submitted.
                                if (response.getData().getIfExist() == 0) {
                                    mView.check_havezxzh_result(true);
                                } else {
                                    ToastUitl.showShort("账号注销申请已经提交");
                                }
                            } else {
                                ToastUitl.showShort("账号注销申请已经提交");
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    @Override
    public void zxzh(String userId, String phone) {

        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("phone", phone);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.zxzh(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        // Only a "200" code shows the submitted toast and reports success; other
                        // codes and failures give no feedback.
                        if (response.getCode().equals("200")) {
                            ToastUitl.showShort("提交成功！我们将在10~15个工作日处理完成");
                            mView.zxzh_result(true);
                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

}
