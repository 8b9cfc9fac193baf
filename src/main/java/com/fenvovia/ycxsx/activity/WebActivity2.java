/*
 * Hosts a web page in a WebView and lets that page drive native actions through a JavaScript
 * bridge registered under the name "android". initView reads the URL, title and share extras from
 * the launching Intent. It then installs a WebViewClient that fills the title and tracks the
 * current URL, and either loads the page or shows an error tip when offline. Page scripts call the
 * @JavascriptInterface methods to show toasts, download images, open album, video, training-camp
 * or purchase screens, and start sharing. Sharing runs as a chain of requests: share info first,
 * then a short link for a long share URL, then a dialog whose copy button puts the text on the
 * clipboard and launches another app. code_share2 stores the ids that the title share button
 * reuses and is what makes that button visible, so it must run before the button can be used.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.base.findOneInterestBean;
import com.fenvovia.ycxsx.bean.SeriesInfo;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.longShortLinks_saveBean;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.net.api.BaseModel;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.LoadingTip;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.mibeto.download.DownloadHelper;
import com.mibeto.download.utils.DisplayUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 通用的网页界面
 */
public class WebActivity2 extends BaseActivity {

    /**
     * Views filled by ButterKnife from the layout ids; they stay null until binding has run, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_share)
    ImageView titleShare;
    @BindView(R.id.title_divid)
    View titleDivid;
    /**
     * The single WebView; its back history is also used by finish(), and its JavaScript bridge
     * exposes this activity.
     */
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Error overlay: showErrorTip switches it between the network-error and not-found states, and
     * its reload listener retries the load.
     */
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    /**
     * Title from the Intent. When empty, onPageStarted fills it once from the page title or the
     * fallback "详情", and later pages keep that value.
     */
    private String webTitle;
    /**
     * Required start URL. It is also compared with the URLs of failing requests and searched for a
     * tuid parameter when pageId is "3".
     */
    private String webUrl;
    private String webShareIconUrl;
    private int webShareIconId;
    private String webShareTitle;
    private String webShareDesc;
    /**
     * Overwritten with the URL of every page that starts loading.
     */
    private String shareUrl;
    /**
     * Last successful share-info reply; replaced on each reply with code "200".
     */
    private ShareInfoBean2 shareInfo;
    /**
     * Share thumbnail for getShareInfo. It is reset to null before each image load and then set to
     * a 100 by 100 scaled copy or to the launcher icon.
     */
    private Bitmap img_bitmap;
    /**
     * At most one copy dialog is kept; show_copyDialog dismisses the previous one before building
     * a new one.
     */
    private XXDialog copyDialog;
    /**
     * Saved by code_share2 together with seriesId, so a later tap on the title share button can
     * replay getShareInfo2 with the same values.
     */
    private String shareType;
    private String seriesId;
    /**
     * Set by both code_share and code_share2 and inserted as the upid parameter of every share
     * link.
     */
    private String xinyuandan_id;
    /**
     * Page kind from code_share2: "1" picks one title and any other value the other, "2" shows the
     * share button, and "3" takes tuid from webUrl instead of the current user.
     */
    private String pageId;
    /**
     * Sent as prizeId only when shareType is "5" or "6", but always appended as the prizeid
     * parameter of the links built in getShareInfo2.
     */
    private String Prize_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper and lets code_share2, which runs on the bridge thread, hand view changes to the UI
     * thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Message 100 is sent only by code_share2, after it has stored pageId.
            if (message.what == 100) {
                // The share button's parent is shown for pageId "2" and hidden for any other
                // value, so a later code_share2 call can hide it again.
                if (pageId.equals("2")) {
                    ((View) titleShare.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((View) titleShare.getParent()).setVisibility(View.GONE);
                }
            }
            // Returning false passes the message on to Handler.handleMessage, which is not
            // overridden here, so nothing further happens.
            return false;
        }
    });

    @Override
    public void initView() {
        // All values come from the launching Intent; missing string extras are null and the icon
        // id defaults to 0.
        webTitle = getIntent().getStringExtra("WebTitle");
        webUrl = getIntent().getStringExtra("WebUrl");
        webShareIconUrl = getIntent().getStringExtra("WebShareIconUrl");
        webShareIconId = getIntent().getIntExtra("WebShareIconId", 0);
        webShareTitle = getIntent().getStringExtra("WebShareTitle");
        webShareDesc = getIntent().getStringExtra("WebShareDesc");

        // An empty URL closes the screen: the WebView has no history yet, so the overridden
        // finish() reaches super.finish().
        if (CommonUtils.isEmpty(webUrl)) finish();
        if (CommonUtils.isNotEmpty(webTitle)) tvTitle.setText(webTitle);
        titleDivid.setVisibility(View.VISIBLE);
        //分享按钮等网页code_share2给出分享信息后再显示
        ((View) titleShare.getParent()).setVisibility(View.GONE);

        // The client must be set before the first load so that onPageStarted and onReceivedError
        // see that load.
        webview.setWebViewClient(initClient());

        // The bridge is registered only on KITKAT (API 19) and newer; older devices get no bridge
        // at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Exposes this activity to page scripts as window.android. Only methods annotated
            // @JavascriptInterface are callable, and they run on the WebView's bridge thread
            // rather than the UI thread.
            webview.addJavascriptInterface(this, "android");
        }

        // The reload button checks connectivity first, so a retry while offline just shows the
        // network-error tip again.
        loadingTip.setOnReloadListener(() -> {
            if (!NetWorkUtils.isNetworkConnected(mContext)) {
                showErrorTip("");
                return;
            }
            loadUrl(mContext, webview, webUrl);
        });
        // Offline at start: show the network tip and skip the load; the user can retry through the
        // reload listener.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            showErrorTip("");
            return;
        }
        loadUrl(mContext, webview, webUrl);
    }

    /**
     * Both title buttons route here.
     */
    @OnClick({R.id.title_return, R.id.title_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_share:
                // Uses the seriesId, shareType and Prize_id stored by code_share2; the button
                // stays hidden until code_share2 has set them.
                getShareInfo2(seriesId, shareType, Prize_id);
                break;
        }
    }

    //点击返回上一页面而不是退出浏览器
    @Override
    public void finish() {
        // The title return button and the empty-URL check both go through here, so the WebView
        // steps back through its history before the activity actually closes.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideFload();
    }

    @Override
    protected void onDestroy() {
        destoryWeb(webview);
        super.onDestroy();
    }

    private WebViewClient initClient() {
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs only when no title came from the Intent: use the page title, else "详情".
                // Once set, webTitle is non-empty, so later pages keep the same title.
                if (CommonUtils.isEmpty(webTitle)) {
                    webTitle = view.getTitle();
                    if (CommonUtils.isEmpty(webTitle)) webTitle = "详情";
                    tvTitle.setText(webTitle);
                }
                // Records the latest page URL each time a navigation starts.
                shareUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload is the one WebView calls on API 23 and later.
                super.onReceivedError(view, request, error);
                // Only a failure of the start URL itself shows the not-found tip; failed images,
                // scripts or pages reached later leave the page visible. Example: webUrl a.com/p
                // failing shows the tip, while a.com/p/img.png failing does not.
                if (webUrl.equals(request.getUrl().toString()))
                    showErrorTip("404");
            }

        };
        return webViewClient;
    }

    public void showErrorTip(String msg) {
        // Any message other than "404", including the empty string passed by the offline checks,
        // selects the network-error state.
        if (msg.equals("404")) {
            loadingTip.setLoadingTip(LoadingTip.LoadStatus.lostError);
        } else {
            loadingTip.setLoadingTip(LoadingTip.LoadStatus.netError);
        }
    }

    /**
     * 弹出提示
     */
    @JavascriptInterface
    public void hello(String msg) {
        // Called from page script with the text to show as a short toast.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 下载图片
     */
    @JavascriptInterface
    public void download_pic(final String pic_path) {
        ToastUitl.showShort("下载图片");
        // Storage permission is requested with request code 1. Only a grant starts the download; a
        // denial shows a toast and nothing is saved.
        AndPermission.with(mContext)
                .requestCode(1)
                .permission(Permission.STORAGE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        download(pic_path);
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        ToastUitl.showShort("没有存储权限");
                    }
                })
                .start();

    }

    /**
     * 跳转详情页
     */
    @JavascriptInterface
    public void enterPager_detail(String seriesID, String course_ID, String page_Type) {
        //1.专辑  2.视频 3.直播
        if (CommonUtils.isNotEmpty(course_ID)) {
            // A non-empty course_ID is parsed and forwarded. seriesID and page_Type are always
            // parsed with Integer.valueOf, so all of them must be decimal integer strings or a
            // NumberFormatException is thrown on the bridge thread.
            getSeriesInfo(Integer.valueOf(seriesID), Integer.valueOf(course_ID), Integer.valueOf(page_Type));
        } else {
            // An empty course_ID becomes 0, which jumpToDetail treats as no course because it
            // tests courseId > 0.
            getSeriesInfo(Integer.valueOf(seriesID), 0, Integer.valueOf(page_Type));
        }
    }

    /**
     * 页面的分享方法
     */
    @JavascriptInterface
    public void code_share(String seriesId, String shareType, String xinyuandan_id, String Prize_id) {
        // Unlike code_share2, this stores only the upid and prize ids, leaves seriesId, shareType
        // and pageId as they were, and starts the share chain at once.
        this.xinyuandan_id = xinyuandan_id;
        this.Prize_id = Prize_id;
        getShareInfo2(seriesId, shareType, Prize_id);
    }

    /**
     * 好友组队分享按钮的显示
     */
    @JavascriptInterface
    public void code_share2(String seriesId, String shareType, String xinyuandan_id, String pageId, String Prize_id) {
        // Stored so that the title share button can repeat the request later with the same values.
        this.xinyuandan_id = xinyuandan_id;
        this.Prize_id = Prize_id;
        this.seriesId = seriesId;
        this.shareType = shareType;
        this.pageId = pageId;
        //网页调用时在JavaBridge线程，标题回到主线程设置
        runOnUiThread(() -> {
            // pageId "1" picks one title; every other value, including "2" and "3", picks the
            // other.
            if (pageId.equals("1")) {
                tvTitle.setText("学习平台·一周年");
            } else {
                tvTitle.setText("好友学习你拿奖励");
            }
        });
        // Logs all five arguments at error level under a fixed tag.
        Log.e("sssssssss", seriesId + "seriesId," + shareType + "shareType," + xinyuandan_id + "xinyuandan_id," + pageId + "pageId," + Prize_id);
        // The share button's visibility is changed through the main-thread handler, which reads
        // the pageId stored just above.
        handler.sendEmptyMessage(100);
    }

    public void download(String pic_path) {
        // Queues the image with DownloadHelper and submits it. The file goes into
        // CommonUtils.getDir7 and is named by the current time in milliseconds plus ".jpg", so
        // each call gets a new file unless two calls land in the same millisecond. The image URL
        // is passed in three of the argument positions.
        DownloadHelper.getInstance().addTask(
                pic_path,
                new File(CommonUtils.getDir7(mContext), System.currentTimeMillis() + ".jpg"),
                getString(R.string.s_action_img),
                0,
                4,
                "活动图片",
                "",
                pic_path,
                pic_path,
                mContext,
                "",
                ""
        ).submit(mContext);
    }

    //分享的数据请求接收
    public void getShareInfo(String seriesId, String shareType, String Prize_id) {
        // Fetches share info with the caller's own shareType. On success it loads the share image
        // off the main thread and then shows the share dialog with a help11 link.
        BaseModel model = new BaseModel();
        // Offline: show a toast and send no request.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // prizeId is added only for shareType "5" or "6"; other types send only seriesId,
        // shareType and userId.
        if (shareType.equals("5") || shareType.equals("6")) {
            jsonObject.put("prizeId", Prize_id);
        }
        jsonObject.put("seriesId", seriesId);
        jsonObject.put("shareType", shareType);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        model.getShareInfo2(body)
                .subscribe(new DefaultObserver<ShareInfoBean2>() {
                    @Override
                    public void onSuccess(ShareInfoBean2 response) {
                        if (response.getCode().equals("200")) {
                            shareInfo = response;

                            // Cleared before the load so that a thumbnail from an earlier share
                            // cannot carry over into this one.
                            img_bitmap = null;
                            // A separate thread is needed because submit().get() blocks until the
                            // image arrives, and Glide rejects that blocking call on the main
                            // thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Glide.with(mContext).asBitmap()
                                                .load(shareInfo.getData().getShareImg())
                                                .listener(new RequestListener<Bitmap>() {
                                                    @Override
                                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                                        // Returning false keeps Glide's normal failure path:
                                                        // the future fails, and get() throws an
                                                        // ExecutionException that is only printed.
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                                        if (resource != null) {
                                                            // Scaled to 100 by 100 through BitmapUtils; a null
                                                            // resource falls back to the launcher icon.
                                                            img_bitmap = BitmapUtils.getBitmapByBitmap(resource, 100, 100);
                                                        } else {
                                                            img_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                                                        }

                                                        // A failed scale or missing share info ends with a
                                                        // failure toast and no dialog.
                                                        if (img_bitmap == null || null == shareInfo) {
                                                            ToastUitl.showShort("分享失败");
                                                            return false;
                                                        }
                                                        // The link carries xinyuandan_id as upid and the
                                                        // current user's id as tuid; unlike the links built
                                                        // in getShareInfo2, it has no prizeid.
                                                        if (shareInfo.getData().getUserType() == 2) {
                                                            showShareDialog2(shareInfo.getData().getShareTitle(), shareInfo.getData().getShareDetail(), "https://share.example/m/help11?upid=" + xinyuandan_id + "&tuid=" + SPOperation.getUID(mContext), img_bitmap);
                                                        } else {
                                                            showShareDialog2(shareInfo.getData().getShareTitle(), shareInfo.getData().getShareDetail(), "https://share.example/m/help11?upid=" + xinyuandan_id + "&tuid=" + SPOperation.getUID(mContext), img_bitmap);
                                                        }
                                                        // false lets the bitmap be delivered to the future,
                                                        // and get() then returns it and the value is
                                                        // discarded.
                                                        return false;
                                                    }
                                                })
                                                .submit().get();
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    }

                    // Failures are ignored: no toast and no retry.
                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    //获取分享信息并生成短链接
    public void getShareInfo2(String seriesId, String shareType, String Prize_id) {
        // Requests share info and then asks for a short link of the help11 URL; the dialog itself
        // is shown by getlongShortLinks_save.
        BaseModel model = new BaseModel();
        // Offline: show a toast and send no request.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The shareType argument decides only whether prizeId is included in the body.
        if (shareType.equals("5") || shareType.equals("6")) {
            jsonObject.put("prizeId", Prize_id);
        }
        jsonObject.put("seriesId", seriesId);
        // shareType is sent as the number 6, whatever value was passed in.
        jsonObject.put("shareType", 6);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        model.getShareInfo2(body)
                .subscribe(new DefaultObserver<ShareInfoBean2>() {
                    @Override
                    public void onSuccess(ShareInfoBean2 response) {
                        if (response.getCode().equals("200")) {
                            shareInfo = response;
                            // Null-safe comparison, because pageId stays null until code_share2
                            // runs.
                            if ("3".equals(pageId)) {
                                // For pageId "3" the tuid is read from webUrl by parameter name.
                                // Example: a webUrl ending in ?tuid=42 gives a link ending in
                                // &tuid=42&prizeid= followed by Prize_id.
                                String tuid = CommonUtils.getValueByName(webUrl, "tuid");
                                getlongShortLinks_save("https://share.example/m/help11?upid=" + xinyuandan_id + "&tuid=" + tuid + "&prizeid=" + Prize_id, response);
                            } else {
                                // For every other pageId the current user's id is the tuid.
                                getlongShortLinks_save("https://share.example/m/help11?upid=" + xinyuandan_id + "&tuid=" + SPOperation.getUID(mContext) + "&prizeid=" + Prize_id, response);
                            }
                        }
                    }

                    // Failures are dropped silently.
                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    //跳转到音频、视频专辑界面
    public void getSeriesInfo(int seriesId, int courseId, int series_Type) {
        // Looks up whether the series is bought and what it costs, then passes both to
        // jumpToDetail. When offline it returns without any message.
        BaseModel model = new BaseModel();
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriesId);
        jsonObject.put("userId", SPOperation.getUID(mContext));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        model.getSeriesInfo(body)
                .subscribe(new DefaultObserver<SeriesInfo>() {
                    @Override
                    public void onSuccess(SeriesInfo response) {
                        // A null reply, a code other than "200" or missing data all end without
                        // navigation.
                        if (null == response) return;
                        if (response.getCode().equals("200")) {
                            if (null != response.getData()) {
                                jumpToDetail(series_Type, seriesId, courseId, response.getData().getIsPay(), response.getData().getSeriesPrice());
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    //界面的跳转
    public void jumpToDetail(int seriesType, int seriesId, int courseId, int isPay, double price) {
        // Nothing happens for a logged-out user, whose stored id is -1.
        if (SPOperation.getUID(this) != -1) {
            // closeFloatview is called before navigation when the current audio has isPay 0.
            if (CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo()) && MyApp.getAudioBinder().getCurrentAudioInfo().getIsPay() == 0) {
                closeFloatview();
            }
            // seriesType 2 leads to the video screens; every other value, including 1 and 3, leads
            // to the audio catalog.
            if (seriesType == 2) {//视频
                //2.1購買
                if (isPay == 1) {
                    // Bought video: open video detail; a positive courseId adds fromType "2", the
                    // course, and a start time of 0.
                    Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", seriesId);
                    if (courseId > 0) {
                        bundle.putString("fromType", "2");
                        bundle.putInt("courseId", courseId);
                        bundle.putInt("fromTime", 0);
                    }
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    // Not bought but priced at 0 or less: same video-detail extras as a bought
                    // series.
                    if (price <= 0) {
                        //2.2免费 直接进详情页
                        Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", seriesId);
                        if (courseId > 0) {
                            bundle.putString("fromType", "2");
                            bundle.putInt("courseId", courseId);
                            bundle.putInt("fromTime", 0);
                        }
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        //2.3 付费
                        Intent intent = new Intent(mContext, IntroductionActivity.class);
                        // Priced and not bought: open the introduction screen with courseId and
                        // fromTime but no fromType.
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", seriesId);
                        if (courseId > 0) {
                            bundle.putInt("courseId", courseId);
                            bundle.putInt("fromTime", 0);
                        }
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
            } else {//音频
                //1.1
                if (isPay == 1) {
                    // Bought audio: type "2" with a course, "1" without.
                    Intent intent = new Intent(this, NewAudioCatalog.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("seriesId", seriesId);
                    if (courseId > 0) {
                        bundle.putString("type", "2");
                        bundle.putInt("courseId", courseId);
                        //如果当前正在播放  就获取当前课程id
                        if (null != MyApp.getAudioBinder() &&
                                MyApp.getAudioBinder().isPlaying() &&
                                null != MyApp.getAudioBinder().getCurrentAudioInfo() &&
                                MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriesId) {
                            // If the player is already playing this series, its current course
                            // replaces the requested one. Example: requesting course 5 while
                            // course 8 of the same series plays gives courseId 8.
                            bundle.putInt("courseId", MyApp.getAudioBinder().getCurrentAudioInfo().getId());
                        }
                    } else {
                        bundle.putString("type", "1");
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // Free audio follows exactly the same rules as bought audio.
                    if (price <= 0) {
                        //1.2 免费
                        Intent intent = new Intent(this, NewAudioCatalog.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", seriesId);
                        if (courseId > 0) {
                            bundle.putString("type", "2");
                            bundle.putInt("courseId", courseId);
                            //如果当前正在播放  就获取当前课程id
                            if (null != MyApp.getAudioBinder() &&
                                    MyApp.getAudioBinder().isPlaying() &&
                                    null != MyApp.getAudioBinder().getCurrentAudioInfo() &&
                                    MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriesId) {
                                bundle.putInt("courseId", MyApp.getAudioBinder().getCurrentAudioInfo().getId());
                            }
                        } else {
                            bundle.putString("type", "1");
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        //1.3
                        Intent intent = new Intent(this, NewAudioCatalog.class);
                        // Priced and not bought: only seriesId and, if positive, courseId are
                        // sent, with no type extra.
                        Bundle bundle = new Bundle();
                        bundle.putInt("seriesId", seriesId);
                        if (courseId > 0) {
                            bundle.putInt("courseId", courseId);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                }
            }
        }
    }

    /**
     * Shows a dialog with shareable text built from the short link: the part after the last "/" is
     * wrapped in "￥" and replaces the underscores in the share title. Example: url ending /s/Ab3
     * and title "看_" give "看￥Ab3￥".
     */
    public void show_copyDialog(ShareInfoBean2 response, String url) {
        // Dismissing the old dialog first keeps only one on screen.
        if (null != copyDialog) copyDialog.dismiss();
        copyDialog = new XXDialog(mContext, R.layout.copydialog_layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                ImageView img_close = holder.getConvertView().findViewById(R.id.img_close);
                EditText tv_text = holder.getConvertView().findViewById(R.id.tv_text);
                // A url without "/" gives lastIndexOf -1, so the whole url is used.
                String str = url.substring(url.lastIndexOf("/") + 1, url.length());
                String fromatstr = "￥" + str + "￥";
                // String.replace swaps every underscore, not just the first one.
                String copy_str = response.getData().getShareTitle().replace("_", fromatstr);
                tv_text.setText(copy_str);
                ImageView img_copy = holder.getConvertView().findViewById(R.id.img_copy);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copyDialog.dismiss();
                    }
                });

                img_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copy button: puts the possibly edited text on the clipboard. If a launch
                        // intent exists for package com.tencent.mm, it starts that app in a new
                        // task; the dialog closes either way.
                        CommonUtils.copy(mContext, tv_text.getText().toString());
                        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        if (intent != null) {
                            // A fresh MAIN/LAUNCHER intent that carries only the component of the
                            // launch intent opens that app at its start screen.
                            Intent intent2 = new Intent(Intent.ACTION_MAIN);
                            intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.setComponent(intent.getComponent());//设置待启动的新应用的包名和类名
                            startActivity(intent2);
                        }
                        copyDialog.dismiss();
                    }
                });
            }
        };
        // The dialog width leaves 60dp of margin in total. Example: a 1080px screen at density 3
        // gives 1080 - 180 = 900px. The height is fixed at 332dp.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int dialogW = screenWidth - DisplayUtils.dp2px(mContext, 60);
        // The dialog can be closed only through its buttons, because outside taps and cancel are
        // disabled.
        copyDialog
                .setCanceledOnTouchOutside(false)
                .setCancelAble(false)
                .backgroundLight(0.4)
                .fromBottomToMiddle()
                .setWidthAndHeight(dialogW, DisplayUtils.dp2px(mContext, 332))
                .showDialog();

    }

    //获取长链接的短链接
    public void getlongShortLinks_save(String url, ShareInfoBean2 shareInfo) {

        BaseModel model = new BaseModel();

        // Offline: return silently, with no toast.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }

        // The body carries the long link, a platform code and the user id.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phoneType", 2);//手机类型  1：ios  2：Android
        jsonObject.put("longLinks", url);
        jsonObject.put("userId", SPOperation.getUID(mContext));

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        model.getlongShortLinks_save(body)
                .subscribe(new DefaultObserver<longShortLinks_saveBean>() {
                    @Override
                    public void onSuccess(longShortLinks_saveBean response) {
                        if (null == response) return;

                        // This reply's code is compared as a number, while the other replies here
                        // compare the string "200".
                        if (response.getCode() == 200) {
                            if (null != response.getData()) {
                                // The short link goes to show_copyDialog together with the share
                                // info that started the chain.
                                show_copyDialog(shareInfo, response.getData().getShortLinks());
                            }
                        }
                    }

                    // Failures are dropped silently.
                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Bridge entry that routes on cType. It overrides an inherited method, and the annotation on
     * this override is what keeps it callable from the page.
     */
    @JavascriptInterface
    @Override
    public void liveBuyAction(String cType, String sType, String sId) {
        // Logs the three arguments at error level.
        Log.e("kkkkkkkkkkk", cType + ",,," + sType + ",,," + sId);
        //cType  1:音频  2：视频(活动)  3：直播 4：视频(课程) 5、训练营 6、新年训练营  7、组合活动  8、限时优惠活动 9、随心看
        //sType  2：付费
        //sId   seriesId（第3、4项传专辑id， 第7项传组合活动ID）
        if (cType.equals("1")) {
            // Logged-in users with an audio binder get the catalog, with the playing course and
            // type "2" when the player is on this series and type "1" otherwise. Logged-out users
            // get the catalog with only seriesId.
            if (isLogin()) {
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
                    mContext.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(mContext, NewAudioCatalog.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", Integer.valueOf(sId));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        } else if (cType.equals("2")) {
            // cType "2", "5" and "6" need a purchase check first, which getispay performs.
            getispay(cType, sType, sId);
        } else if (cType.equals("3")) {
            // cType "3" follows exactly the same steps as "1".
            if (isLogin()) {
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
                    mContext.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(mContext, NewAudioCatalog.class);
                Bundle bundle = new Bundle();
                bundle.putInt("seriesId", Integer.valueOf(sId));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        } else if (cType.equals("4")) {
            // cType "4" opens video detail with fromType "3" and no login check.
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
        } else if (cType.equals("7")) {
            // For cType "7", sId is passed on as composeActivityId.
            Intent intent = new Intent(mContext, Combinedactivities.class);
            Bundle bundle = new Bundle();
            bundle.putInt("composeActivityId", Integer.valueOf(sId));
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (cType.equals("8")) {
            // cType "8" and "9" ignore sId and open the purchase introduction with fixed productId
            // and type values, only for logged-in users. Any other cType does nothing.
            if (isLogin()) {
                Intent intent = new Intent(mContext, ModuleBuyIntroduction.class);
                Bundle bundle = new Bundle();
                bundle.putInt("productId", 300);//专辑id
                bundle.putInt("type", 7);//活动ID
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (cType.equals("9")) {
            if (isLogin()) {
                Intent intent = new Intent(mContext, ModuleBuyIntroduction.class);
                Bundle bundle = new Bundle();
                bundle.putInt("productId", 301);//专辑id
                bundle.putInt("type", 8);//活动ID
                intent.putExtras(bundle);
                startActivity(intent);
            }

        }

    }

    //查询是否购买并发起跳转
    @Override
    public void getispay(String cType, String sType, String sId) {

        // Checks whether the user owns the series sId, then opens either the owned screen or the
        // introduction screen for the cType.
        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();

        data.put("seriesId", Integer.valueOf(sId));//专辑id必传
        // A logged-out user (id -1) is sent with an empty userId string instead of -1.
        if (SPOperation.getUID(mContext) == -1) {
            data.put("userId", "");
        } else {
            data.put("userId", SPOperation.getUID(mContext));
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toJSONString());

        BaseModel model = new BaseModel();

        model.findOneInterest(body)
                .subscribe(new DefaultObserver<findOneInterestBean>() {
                    @Override
                    public void onSuccess(findOneInterestBean response) {
                        // Owned means the reply has code "200", data and a non-empty orderId;
                        // anything else counts as not owned.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")
                                && CommonUtils.isNotEmpty(response.getData())
                                && CommonUtils.isNotEmpty(response.getData().getOrderId())) {
                            // Owned: "2" opens the audio catalog, while "5" and "6" open the
                            // training-camp home page.
                            if (cType.equals("2")) {
                                Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(sId));
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else if (cType.equals("5")) {
                                Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(sId));
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else if (cType.equals("6")) {
                                Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(sId));
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        } else {
                            // Not owned: "2" opens the introduction, while "5" and "6" open the
                            // training-camp introduction.
                            if (cType.equals("2")) {
                                Intent intent = new Intent(mContext, IntroductionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(sId));
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else if (cType.equals("5")) {
                                Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(sId));
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else if (cType.equals("6")) {
                                Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(sId));
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        // Failure reuses onSuccess with a null reply, so the same ownership checks
                        // decide where it goes.
                        onSuccess(null);
                    }
                });

    }
}
