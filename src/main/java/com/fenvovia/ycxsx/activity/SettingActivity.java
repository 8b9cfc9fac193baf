/*
 * Drives the settings screen: initView fills the version label, starts a CacheSizeTask thread for
 * the cache label and shows the logout, safety and account rows only when a user ID is stored.
 * Clicks add event records, clear the cache behind a confirmation dialog, log out by clearing user
 * data and posting LoginEvent(2), or call the presenter. The presenter answers through the View
 * callbacks: showDialog builds the upgrade dialog and keeps it in xxDialog and its views in
 * dialogHolder, which updateDialogUI and updateProgress then change during the APK download. A
 * result with request code 5 installs a completed download recorded in preferences.
 */
package com.fenvovia.ycxsx.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.VersionBean;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.ctr.SettingActivityCtr;
import com.fenvovia.ycxsx.net.download.TaskInfo;
import com.fenvovia.ycxsx.pre.SettingActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.PackageUtils;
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

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity<SettingActivityPre> implements SettingActivityCtr.View {
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_divid)
    View titleDivid;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.tv_exit_login)
    TextView tvExitLogin;
    @BindView(R.id.tv_Agreement)
    TextView tv_Agreement;
    @BindView(R.id.tv_policy)
    TextView tv_policy;
    @BindView(R.id.tv_baian)
    TextView tv_baian;
    @BindView(R.id.ll_safe)
    LinearLayout ll_safe;
    @BindView(R.id.ll_zhzx)
    LinearLayout ll_zhzx;
    private XXDialog xxDialog;
    /**
     * Update type of the version last passed to showDialog. 2 selects the forced layout (single
     * upgrade button, dialog not cancelable) and any other value the optional layout;
     * updateDialogUI(boolean) reads it again to restore the matching buttons.
     */
    private int updateType;
    /**
     * Views of the upgrade dialog, captured in convert. It stays null until showDialog has run, so
     * updateDialogUI must only be called after that, while updateProgress checks for null itself.
     */
    private DialogViewHolder dialogHolder;
    /**
     * The account dialog currently on screen, or null; showzhzx_dialog uses it to avoid opening a
     * second one, and the dismiss listener resets it.
     */
    private XXDialog zhzxxxDialog;
    /**
     * Formatted cache size, written by CacheSizeTask on its worker thread and read on the UI
     * thread; "0.0M" is also the label text onViewClicked treats as nothing to clear.
     */
    String chache = "0.0M";

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        // Registers this activity with the presenter through setVM before the presenter's results
        // are delivered to the View callbacks below.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.s_setting);
        titleDivid.setVisibility(View.VISIBLE);
        String packageVersionName = PackageUtils.getPackageVersionName();
        // When the package version name is empty, the version label keeps the text from the
        // layout.
        if (CommonUtils.isNotEmpty(packageVersionName)) {
            tvVersion.setText(packageVersionName);
        }
        // Directory sizes are measured off the UI thread; CacheSizeTask posts the result back
        // itself through runOnUiThread.
        new Thread(new CacheSizeTask(this)).start();
        //如果没有登录，退出登录按钮隐藏
        if (SPOperation.getUID(mContext) == -1) {
            // A stored user ID of -1 counts as logged out, and in that case the safety and account
            // rows are hidden along with the logout button.
            tvExitLogin.setVisibility(View.GONE);
            ll_safe.setVisibility(View.GONE);
            ll_zhzx.setVisibility(View.GONE);
        } else {
            tvExitLogin.setVisibility(View.VISIBLE);
            ll_safe.setVisibility(View.VISIBLE);
            ll_zhzx.setVisibility(View.VISIBLE);
        }

        // Both agreement links send the same tracking event key and open WebActivity with a fixed
        // address and title passed as the WebUrl and WebTitle extras.
        tv_Agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.trackCustomKVEvent(mContext, "LA_0_0005", null);
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("WebUrl", "https://terms.example/clause/index.html");
                intent.putExtra("WebTitle", "用户服务协议");
                startActivity(intent);
            }
        });

        // Same pattern as the agreement link, with the privacy page address and title.
        tv_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.trackCustomKVEvent(mContext, "LA_0_0005", null);
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("WebUrl", "https://terms.example/clause/Privacy.html");
                intent.putExtra("WebTitle", "隐私协议");
                startActivity(intent);
            }
        });

        ll_zhzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                  // Sends the stored user ID as text together with the stored phone to the
                  // presenter's check_havezxzh; the answer comes back in check_havezxzh_result.
                  mPresenter.check_havezxzh(SPOperation.getUID(SettingActivity.this)+"",SPOperation.getUserPhone(SettingActivity.this));
            }
        });

        tv_baian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed web address in whatever app handles ACTION_VIEW, not in
                // WebActivity like the two agreement links.
                Uri uri = Uri.parse("https://beian.miit.gov.cn/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

    }

    /**
     * Loading and error feedback from the presenter are deliberately left empty on this screen.
     */
    @Override
    public void showLoading(String loadingText) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Handles the clicks ButterKnife binds for the return, clear, version, logout and safety
     * views; the agreement, privacy, account and filing rows get their listeners in initView
     * instead.
     */
    @OnClick({R.id.title_return, R.id.ll_clear, R.id.tv_version, R.id.tv_exit_login,R.id.ll_safe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                // 返回
                finish();
                break;
            case R.id.ll_clear:
                // 清除缓存
                MaiDianHelper.getInstance().Add_data(mContext,new Maidian_Info("PC_3_0003","3","清除缓存","2",SPOperation.getMac(mContext),SPOperation.getUID(mContext)+"","","","","","",System.currentTimeMillis()+""));
                // The event record is added before this check, so it is sent even when there is
                // nothing to clear. Emptiness is decided by the label text, not by a stored size:
                // "0.0M" shows a toast and skips the dialog.
                if (tvCache.getText().toString().equals("0.0M")){
                    ToastUitl.showShort("暂无缓存数据");
                    break;
                }
                // 清除缓存弹框
                showCleanDialog();
                break;
            case R.id.tv_version:
                // 当前线上版本以及升级
                MaiDianHelper.getInstance().Add_data(mContext,new Maidian_Info("PC_3_0004","3","当前版本","2",SPOperation.getMac(mContext),SPOperation.getUID(mContext)+"","","","","","",System.currentTimeMillis()+""));
                // Only starts the presenter's version request; no dialog is built here.
                mPresenter.getVersion();
                break;
            case R.id.tv_exit_login:
                MaiDianHelper.getInstance().Add_data(mContext,new Maidian_Info("PC_3_0007","3","退出登录","2",SPOperation.getMac(mContext),SPOperation.getUID(mContext)+"","","","","","",System.currentTimeMillis()+""));
                // 退出登录
                tvExitLogin.setVisibility(View.GONE);
                // The order is: hide the button, clear the stored user data, notify LoginEvent
                // subscribers with code 2, then close this screen.
                CommonUtils.clearUserInfo(this);
                EventBus.getDefault().post(new LoginEvent(2));
                finish();
                break;
            case R.id.ll_safe:
                startActivity(SafeActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 清除缓存
     */
    private void showCleanDialog() {
        // Buttons are wired in convert, where cancel only dismisses; the dialog opens from bottom
        // to middle, closes on an outside touch and uses backgroundLight 0.5.
        new XXDialog(this, R.layout.dialog_clear_cache) {
            @Override
            public void convert(DialogViewHolder viewHolder) {
                TextView cancel = viewHolder.getView(R.id.clear_cancel);
                TextView clear = viewHolder.getView(R.id.clear);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label is reset to "0.0M" as part of clearing, so a second tap on the
                        // clear row shows the no-cache toast instead of the dialog.
                        tvCache.setText("0.0M");
                        CommonUtils.clearCache(SettingActivity.this);
                        ToastUitl.showShort("清除完成");
                        dismiss();
                    }
                });
            }
        }.fromBottomToMiddle().setCanceledOnTouchOutside(true).backgroundLight(0.5)
                .showDialog();
    }

    @Override
    public void showDialog(VersionBean.DataBean versionBean) {
        // Kept in a field so updateDialogUI(boolean) can later restore the buttons that match this
        // update type.
        updateType = versionBean.getUpdateType();
        XXDialog dialog = new XXDialog(this, R.layout.dialog_version_upgrade) {
            @Override
            public void convert(DialogViewHolder viewHolder) {
                // Keeping the holder lets updateDialogUI and updateProgress change this dialog's
                // views after it has been shown.
                dialogHolder = viewHolder;
                // The progress area starts hidden and appears only when updateDialogUI switches
                // the dialog into download mode.
                viewHolder.getView(R.id.progress_layout).setVisibility(View.GONE);
                String updateMsg = versionBean.getUpdateMsg();
                // A missing message becomes empty text, so the replace call below always has a
                // string to work on.
                if (updateMsg == null) {
                    updateMsg = "";
                }
                //版本号
                TextView tvVersion = viewHolder.getView(R.id.tv_version);
                tvVersion.setText("V" + versionBean.getVersion());
                //更新说明
                TextView tvMsg = viewHolder.getView(R.id.tv_upgrade_msg);
                // Each two-character sequence of a backslash followed by n in the message becomes
                // a real line break.
                tvMsg.setText(updateMsg.replace("\\n", "\n"));
                //强制更新
                TextView tvUpgrade = viewHolder.getView(R.id.tv_upgrade);
                // Forced-update button: goes straight to the permission check and download,
                // without adding an event record as the now button does.
                tvUpgrade.setOnClickListener(view -> {
                    getPermission(versionBean.getApkUrl());
                });

                //取消
                ImageView ivUpgradeLater = viewHolder.getView(R.id.iv_upgrade_later);
                ImageView ivUpgradeNow = viewHolder.getView(R.id.iv_upgrade_now);
                // The later button adds its event record and closes the dialog; it is visible only
                // in the optional layout.
                ivUpgradeLater.setOnClickListener(view -> {
                    //  暂不更新
                    Maidian_Info maidian_info2;
                    MaiDianHelper.getInstance().Add_data(mContext,maidian_info2=new Maidian_Info("PC_4_0005","4","暂不更新","2",SPOperation.getMac(mContext),SPOperation.getUID(mContext)+"","","","","","",System.currentTimeMillis()+""));
                    dismiss();
                });
                //立即更新
                ivUpgradeNow.setOnClickListener(view -> {
                    // 立即更新
                    Maidian_Info maidian_info;
                    // The now button adds its event record, then takes the same permission and
                    // download path as the forced button.
                    MaiDianHelper.getInstance().Add_data(mContext,maidian_info=new Maidian_Info("PC_4_0006","4","立即更新","2",SPOperation.getMac(mContext),SPOperation.getUID(mContext)+"","","","","","",System.currentTimeMillis()+""));
                    getPermission(versionBean.getApkUrl());
                });
                // Type 2 shows only the single tvUpgrade button; any other type shows the
                // later/now pair instead.
                if (updateType == 2) {
                    viewHolder.getView(R.id.lay_upgrade_buttons).setVisibility(View.GONE);
                    tvUpgrade.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.lay_upgrade_buttons).setVisibility(View.VISIBLE);
                    tvUpgrade.setVisibility(View.GONE);
                }
            }
        }.backgroundLight(0.4).fromBottomToMiddle().showDialog();
        // Stored so updateDialogUI can change cancelability during the download. For type 2 the
        // dialog can be closed neither by an outside touch nor by cancel, which leaves the upgrade
        // button as the only way forward.
        this.xxDialog = dialog;
        if (updateType == 2) {
            dialog.setCanceledOnTouchOutside(false)
                    .setCancelAble(false).showDialog();
        } else {
            dialog.showDialog();
        }

    }

    /**
     * Opens the account dialog at most once at a time. Its sure button sends the stored user ID
     * and phone to the presenter's zxzh, and zxzh_result later dismisses the dialog.
     */
    public void showzhzx_dialog(){
        if (zhzxxxDialog!=null){
            return;
        }
        zhzxxxDialog = new XXDialog(this, R.layout.dialog_zhzx) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {
                TextView cancel = dialogViewHolder.getView(R.id.clear_cancel);
                TextView sure = dialogViewHolder.getView(R.id.clear);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.zxzh(SPOperation.getUID(SettingActivity.this)+"",SPOperation.getUserPhone(SettingActivity.this));
                    }
                });
            }
        }
                .fromBottomToMiddle()
                .setDialogDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                         // Clearing the field on every dismissal, however it happens, lets the
                         // next true check_havezxzh_result open a new dialog.
                         zhzxxxDialog=null;
                    }
                })
                .setCanceledOnTouchOutside(true)
                .backgroundLight(0.5)
                .showDialog();
    }

    /**
     * true switches the upgrade dialog to download mode: progress shown, buttons hidden, dialog
     * not cancelable. false hides the progress and restores the buttons and cancelability that
     * match updateType, so a forced update stays non-cancelable. dialogHolder and xxDialog are
     * used without checks, so showDialog must have run first.
     */
    @Override
    public void updateDialogUI(boolean hasPercent) {
        if (hasPercent) {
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
     * Same effect as updateDialogUI(true).
     */
    public void updateDialogUI() {
        dialogHolder.getView(R.id.progress_layout).setVisibility(View.VISIBLE);
        dialogHolder.getView(R.id.lay_upgrade_buttons).setVisibility(View.GONE);
        dialogHolder.getView(R.id.tv_upgrade).setVisibility(View.GONE);
        xxDialog.setCanceledOnTouchOutside(false)
                .setCancelAble(false);
    }

    @Override
    public void updateProgress(int downLoadProgress) {
        // Progress updates are ignored until showDialog has created both the dialog and its
        // holder.
        if (xxDialog != null && dialogHolder != null) {
            ProgressBar bottomProgress = dialogHolder.getView(R.id.bottom_progress);
            // The value is passed to the bottom progress bar as given.
            bottomProgress.setProgress(downLoadProgress);
        }
    }

    @Override
    public void check_havezxzh_result(Boolean resultjsonobject) {
        // The Boolean is unboxed, and the account dialog opens only on true.
        if (resultjsonobject){
            showzhzx_dialog();
        }
    }

    @Override
    public void zxzh_result(boolean state) {
         // The dialog is dismissed whatever the state is; its dismiss listener then sets
         // zhzxxxDialog back to null.
         if (zhzxxxDialog != null) {
             zhzxxxDialog.dismiss();
         }

    }

    /**
     * 获取动态权限
     */
    private void getPermission(String apkUrl) {
        // Both read and write storage permissions must be held. If either is missing, both are
        // requested with code 1 and the download starts only in onSucceed, while a refusal just
        // shows a toast.
        if (!AndPermission.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AndPermission.with(mContext).requestCode(1).permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantPermissions) {
                    mPresenter.downloadApk(apkUrl);
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {
                    ToastUitl.showShort("获取访问存储权限失败");
                }
            }).start();
        } else {
            // Permissions are already granted, so the download starts at once.
            mPresenter.downloadApk(apkUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 5 is acted on; every other result is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5:
                    // 下载完成的安装包信息，完整时安装
                    String apkTaskInfo = SPOperation.getApkTaskInfo(this);
                    LogUtils.e(apkTaskInfo);
                    if (CommonUtils.isNotEmpty(apkTaskInfo)) {
                        TaskInfo taskInfo = JSON.parseObject(apkTaskInfo, TaskInfo.class);
                        if (taskInfo != null && taskInfo.isComplete()) {
                            // The APK file is built from the stored task's path and name.
                            UpgradeUtils.install(this, new File(taskInfo.getPath(), taskInfo.getName()));
                        }
                    }
                    break;
            }
        }
    }
    /**
     * First of two dialogs that lead into each other: tv_savePic only dismisses, while tv_havesave
     * opens show_dialog2 and then dismisses this one.
     */
    public void  show_dialog(){
        XXDialog xxDialog=   new XXDialog(mContext,R.layout.csqrcod_layout) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {
                TextView img_cancle=dialogViewHolder.getConvertView().findViewById(R.id.tv_savePic);
                TextView img_pay=dialogViewHolder.getConvertView().findViewById(R.id.tv_havesave);
                LinearLayout layout_ba=dialogViewHolder.getConvertView().findViewById(R.id.layout_ba);
                ImageView imageView=dialogViewHolder.getConvertView().findViewById(R.id.img_record);
                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                img_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        show_dialog2();
                        dismiss();
                    }
                });
            }
        };
        //获取屏幕宽度
        int widthPixels = getResources().getDisplayMetrics().widthPixels-DisplayUtils.dp2px(mContext,100);
        // Width is the screen width minus 100dp and height a fixed 330dp; for example, on a
        // 1080px-wide screen where dp2px maps 100dp to 300px, the dialog is 780px wide.
        xxDialog.backgroundLight(0.6)
                .fromBottomToMiddle()
                .setWidthAndHeight(widthPixels,DisplayUtils.dp2px(mContext,330))
                .showDialog();
    }
    /**
     * Second dialog: img_cancle closes it and reopens show_dialog, img_pay only closes it, so the
     * user can go back and forth between the two.
     */
    public void  show_dialog2(){
        XXDialog xxDialog=   new XXDialog(mContext,R.layout.csqrcod_layout2) {
            @Override
            public void convert(DialogViewHolder dialogViewHolder) {
                TextView img_cancle=dialogViewHolder.getConvertView().findViewById(R.id.img_cancle);
                TextView img_pay=dialogViewHolder.getConvertView().findViewById(R.id.img_pay);
                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        show_dialog();
                    }
                });

                img_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        };
        //获取屏幕宽度
        int widthPixels = getResources().getDisplayMetrics().widthPixels-DisplayUtils.dp2px(mContext,100);
        // Uses the same sizing as show_dialog: screen width minus 100dp by 330dp.
        xxDialog.backgroundLight(0.6)
                .fromBottomToMiddle()
                .setWidthAndHeight(widthPixels,DisplayUtils.dp2px(mContext,330))
                .showDialog();
    }
}
