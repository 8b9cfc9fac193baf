/*
 * Hosts one web page in a WebView, with a back-aware title bar, an error tip, an optional WeChat
 * share sheet and a JavaScript bridge. initView reads the URL and title from the launching Intent,
 * then loadUrl configures the view and attaches the client from initClient. When no title was
 * passed in, that client polls the page title after each load. Page scripts call liveBuyAction
 * through the object named android, which opens native screens either directly or after the
 * getispay server check. finish, onResume and the return button all step back through the WebView
 * history before the activity closes.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.base.findOneInterestBean;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.net.api.BaseModel;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.view.LoadingTip;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WebActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    private String webTitle;//标题
    private String webUrl;//网页的url
    private String webShareIconUrl;//分享图标url
    private int webShareIconId;//分享图标id
    private String webShareTitle;//分享的标题
    private String webShareDesc;//分享的内容
    /**
     * Polls for the page title after a load; it is recreated for each load and cancelled in
     * onDestroy.
     */
    private Timer mTimer;
    private String shareUrl;
    /**
     * Set by the share dialog's convert callback and animated 600 ms after the dialog opens.
     */
    private LinearLayout ln_shake;
    @BindView(R.id.title_return)
    ImageView titleReturn;
    @BindView(R.id.title_divid)
    View titleDivid;
    @BindView(R.id.title_share)
    ImageView titleShare;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mTimer = new Timer();
        // All page parameters come from Intent extras; WebShareIconId defaults to 0 when absent.
        webTitle = getIntent().getStringExtra("WebTitle");
        webUrl = getIntent().getStringExtra("WebUrl");
        webShareIconUrl = getIntent().getStringExtra("WebShareIconUrl");
        webShareIconId = getIntent().getIntExtra("WebShareIconId", 0);
        webShareTitle = getIntent().getStringExtra("WebShareTitle");
        webShareDesc = getIntent().getStringExtra("WebShareDesc");

        // With no URL there is nothing to show; the WebView has no history yet, so finish closes
        // the activity, and the return keeps the rest of setup from running.
        if (CommonUtils.isEmpty(webUrl)) {
            finish();
            return;
        }

        if (CommonUtils.isNotEmpty(webTitle)) {
            tvTitle.setText(webTitle);
        }

        // The share button's parent is shown only for URLs containing this host; INVISIBLE rather
        // than GONE keeps the title bar layout the same either way.
        if (webUrl.contains("live.polyv.cn")) {
            ((View) titleShare.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) titleShare.getParent()).setVisibility(View.INVISIBLE);
        }

        titleDivid.setVisibility(View.VISIBLE);

        // Retrying from the error tip repeats the same network check and load as the first attempt
        // below.
        loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
            @Override
            public void reloadTip() {
                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                    showErrorTip("");
                } else {
                    loadUrl(mContext, webview, webUrl);
                    // The activity is exposed to page scripts as the object named android only on
                    // KitKat and later, so liveBuyAction is never reachable from pages on older
                    // devices.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        webview.addJavascriptInterface(WebActivity.this, "android");
                    }
                }
            }
        });
        // The first load runs only when a network is present; otherwise the network-error tip is
        // shown and the reload listener takes over.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            showErrorTip("");
        } else {
            loadUrl(mContext, webview, webUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webview.addJavascriptInterface(this, "android");
            }
        }

    }

    @OnClick({R.id.title_return, R.id.title_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_share:
                // Sharing from the title bar uses the launcher icon as the thumbnail and webTitle
                // as both title and description.
                Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);
                showShareDialog2(webTitle, webTitle, webUrl, bitmap);
                break;
        }
    }

    @Override
    public void finish() {
        // Any finish call, including the one in initView and the return button, only steps back
        // one page while history remains.
        if (webview != null && webview.canGoBack()) {//网页能回退时先返回网页的上一页，而不是关闭页面
            webview.goBack();
        } else {
            super.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // For the checked host, each return to this screen steps the WebView back one page when it
        // can.
        if (webUrl.contains("live.polyv.cn")) {
            if (webview != null && webview.canGoBack()) {
                webview.goBack();
            }
        }

        hideFload();
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops further title polls before the WebView is torn down.
        if (mTimer != null) {
            mTimer.cancel();
        }
        destoryWeb(webview);
        super.onDestroy();
    }

    /**
     * Builds the client for every load: it maps an error on the main URL to the not-found tip and
     * starts title polling when no title was supplied.
     */
    private WebViewClient initClient() {
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only a failure of the page's own URL changes the tip; errors for images, scripts
                // or other subresources are ignored.
                if (webUrl.equals(webResourceRequest.getUrl().toString())) {
                    showErrorTip("404");
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // 页面加载完成再获取标题
                if (CommonUtils.isEmpty(webTitle)) {
                    // A cancelled java.util.Timer cannot take new tasks, so a fresh Timer is
                    // needed for each finished load, and the old one is cancelled so two polls
                    // never run at once.
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    mTimer = new Timer();
                    if (mTimer != null) {
                        // Runs at once and then every 50 ms, and each check hops to the UI thread
                        // because WebView must be read there.
                        mTimer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A title that the URL contains is taken as WebView's
                                        // URL-based fallback. For example, a page at
                                        // .../intro.html with no title element reads as intro.html
                                        // and stops polling without changing the text. A real
                                        // title such as Course List is shown and also stops
                                        // polling.
                                        if (CommonUtils.isNotEmpty(webview.getTitle()) && !webview.getUrl().contains(webview.getTitle())) {
                                            webTitle = webview.getTitle();
                                            Log.e(",,,,,", webTitle);
                                            // 获取title成功再取消
                                            if (!CommonUtils.isEmpty(webTitle)) {
                                                tvTitle.setText(webTitle);
                                            }
                                            mTimer.cancel();
                                        } else if (CommonUtils.isNotEmpty(webview.getTitle())) {
                                            // 网页没有标题时取到的是网址的一部分，不会再变，也取消
                                            mTimer.cancel();
                                        }
                                    }
                                });
                            }
                        }, 0, 50);
                    }
                }
            }
        };
        return webViewClient;
    }

    /**
     * Passing "404" selects the not-found state; any other text, including the "" used when
     * offline, selects the network-error state.
     */
    public void showErrorTip(String msg) {
        if (msg.equals("404")) {
            loadingTip.setLoadingTip(LoadingTip.LoadStatus.lostError);
        } else {
            loadingTip.setLoadingTip(LoadingTip.LoadStatus.netError);
        }
    }

    @Override
    public void loadUrl(Context context, WebView webView, String url) {
        // Returning true consumes long presses, so the WebView shows no selection or context menu.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient());
        // JavaScript must be on for page scripts and for the android bridge added after loading.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        // The app cache lives in the app's private cache directory, and file URLs may not reach
        // other files or origins.
        webView.getSettings().setAppCachePath(context.getDir("cache", Context.MODE_PRIVATE).getPath());
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setUseWideViewPort(true);
        //缩放至屏幕的大小
        webView.getSettings().setLoadWithOverviewMode(true);
        // From Lollipop, mixed content is allowed in compatibility mode, letting HTTPS pages load
        // some HTTP resources.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // A new client is attached on every call, so a reload also gets a fresh title-polling
        // setup.
        webView.setWebViewClient(initClient());
        webView.loadUrl(url);
    }

    @Override
    public void showShareDialog2(final String title, final String des, final String shareUrl, final Bitmap img_bitmap) {
        // An empty share URL shows no dialog and also skips the shake animation below.
        if (CommonUtils.isEmpty(shareUrl)) {
            return;
        } else {
            new XXDialog(this, R.layout.dialog_share_nohb) {
                @Override
                public void convert(DialogViewHolder dialogViewHolder) {
                    // The three share buttons all close the dialog: web_chat shares as type 1,
                    // web_timeline as type 2, and create_hb does nothing else.
                    ln_shake = dialogViewHolder.getView(R.id.ln_shake);
                    dialogViewHolder.setOnClick(R.id.share_close, v -> dismiss());
                    dialogViewHolder.setOnClick(R.id.web_chat, v -> {
                        webChatShare(1, title, des, shareUrl, img_bitmap);
                        dismiss();
                    });
                    dialogViewHolder.setOnClick(R.id.web_timeline, v -> {
                        webChatShare(2, title, des, shareUrl, img_bitmap);
                        dismiss();
                    });
                    dialogViewHolder.setOnClick(R.id.create_hb, v -> dismiss());
                }
            }.fromBottom().backgroundLight(0.5).fullWidth().showDialog();
        }
        // The shake starts 600 ms after the dialog is shown and relies on convert having already
        // set ln_shake.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.shake); //加载动画资源文件
                ln_shake.startAnimation(shake);
            }
        }, 600);
    }

    @Override
    public void webChatShare(final int type, final String title, final String descr, final String url, final Bitmap bitmap) {
        // An empty URL sends nothing, because the shared object is a web page link.
        if (CommonUtils.isEmpty(url)) {
            return;
        }
        // The message is built and sent off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                Bitmap bitmap_url;

                // With no usable bitmap, the launcher icon becomes the thumbnail.
                if (CommonUtils.isEmpty(bitmap)) {
                    bitmap_url = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                } else {
                    bitmap_url = bitmap;
                }
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.thumbData = CommonUtils.bmpToByteArray(bitmap_url, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction is "webpage" followed by the current milliseconds, giving each
                // request its own tag.
                req.transaction = buildTransaction("webpage");
                // Type 1 goes to a single chat with app_name as the fallback title; any other type
                // goes to the timeline with share_desc as the fallback title.
                if (type == 1) { //微信好友分享
                    if (CommonUtils.isEmpty(title)) {
                        msg.title = getString(R.string.app_name);
                    } else {
                        msg.title = title;
                    }
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {  // 微信朋友圈分享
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
     * With a null type the tag is just the millisecond count; otherwise the type is the prefix.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Called from page JavaScript, so it runs on a WebView binder thread and not the UI thread.
     * cType selects the target screen. sId must parse as an integer, since Integer.valueOf throws
     * otherwise. An unmatched cType does nothing.
     */
    @JavascriptInterface
    @Override
    public void liveBuyAction(String cType, String sType, String sId) {
        Log.e("kkkkkkkkkkk", cType + ",,," + sType + ",,," + sId);
        // Types 1 and 3 follow the same steps: a guest gets the catalog with only seriesId, and a
        // logged-in user with no audio binder gets nothing.
        if (cType.equals("1")) {//音频
            if (isLogin()) {
                // When the player is playing this same series, its current course id and type "2"
                // are passed so the catalog can open on that course; otherwise type "1" is sent.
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
        } else if (cType.equals("2")) {//听书禅修
            // Types 2, 5 and 6 first ask the server whether the series is owned, then open the
            // matching screen.
            getispay(cType, sType, sId);
        } else if (cType.equals("3")) {//每日禅修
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
        } else if (cType.equals("4")) {//视频
            // Types 4 and 7 open their screens with no login check.
            Intent intent = new Intent(mContext, NewVideoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("fromType", "3");
            bundle.putInt("seriesId", Integer.valueOf(sId));
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (cType.equals("5")) {//线上禅修营
            getispay(cType, sType, sId);
        } else if (cType.equals("6")) {//线下禅修营
            getispay(cType, sType, sId);
        } else if (cType.equals("7")) {//组合课程
            Intent intent = new Intent(mContext, Combinedactivities.class);
            Bundle bundle = new Bundle();
            bundle.putInt("composeActivityId", Integer.valueOf(sId));
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (cType.equals("8")) {
            if (isLogin()) {
                Intent intent = new Intent(mContext, ModuleBuyIntroduction.class);
                Bundle bundle = new Bundle();
                bundle.putInt("productId", 300);
                bundle.putInt("type", 7);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (cType.equals("9")) {
            if (isLogin()) {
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
     * Posts seriesId and userId as JSON to findOneInterest. The reply picks between the owned
     * screen and the introduction screen for cType 2, 5 or 6; sType plays no part in the request.
     */
    @Override
    public void getispay(final String cType, final String sType, final String sId) {
        JSONObject jsonobject = new JSONObject();
        jsonobject.put("seriesId", Integer.valueOf(sId));
        // A stored uid of -1 means no login, and the request then carries an empty userId string.
        if (SPOperation.getUID(mContext) == -1) {
            jsonobject.put("userId", "");
        } else {
            jsonobject.put("userId", (SPOperation.getUID(mContext)));
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonobject.toJSONString());
        new BaseModel()
                .findOneInterest(body)
                .subscribe(new DefaultObserver<findOneInterestBean>() {
                    @Override
                    public void onSuccess(findOneInterestBean response) {
                        // A series counts as owned only if the response exists, its code is "200",
                        // and it carries data with a non-empty orderId. Owned type 2 opens the
                        // audio catalog, and owned types 5 and 6 open the camp homepage.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")
                                && CommonUtils.isNotEmpty(response.getData()) && CommonUtils.isNotEmpty(response.getData().getOrderId())) {
                            if (cType.equals("2")) {//听书禅修
                                Intent intent = new Intent(mContext, NewAudioCatalog.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(sId));
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else if (cType.equals("5")) {//线上禅修营
                                Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(sId));
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else if (cType.equals("6")) {//线下禅修营
                                Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(sId));
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        } else {
                            // When ownership is not confirmed, type 2 opens the series
                            // introduction and types 5 and 6 open the camp introduction.
                            if (cType.equals("2")) {//听书禅修
                                Intent intent = new Intent(mContext, IntroductionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(sId));
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else if (cType.equals("5")) {//线上禅修营
                                Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(sId));
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else if (cType.equals("6")) {//线下禅修营
                                Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("seriesId", Integer.valueOf(sId));
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                        // A failed request is treated like a null response, so the user still
                        // lands on the introduction screen.
                        onSuccess(null);
                    }
                });
    }
}
