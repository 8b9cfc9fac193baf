/*
 * Replaces the WeChat API with a dynamic proxy so sharing can be checked without WeChat. Every
 * sendReq goes into `sent`, and handleIntent passes the preset `answer` to the activity's handler.
 * Tests drive the share buttons and then inspect the newest recorded SendMessageToWX.Req, or the
 * poster and short-link request bodies. Other tests cover a screenshot prompt fed by a test
 * content provider, and the JavaScript bridge methods of WebActivity2 called directly or from a
 * separate thread.
 */
package com.fenvovia.ycxsx;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.WebActivity;
import com.fenvovia.ycxsx.activity.WebActivity2;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Sharing to WeChat (link, image), its result, course posters, the screenshot prompt, short share links. */
@Config(qualifiers = "w400dp-h4000dp")
public class SharingTest extends AppTest {
    /**
     * A data URI served as the poster content, so the app has an image to share. A later reply
     * with an empty string drives the failure path instead.
     */
    static final String PNG = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** What the app hands to WeChat; WeChat is not installed, so every call answers false. */
    final List<BaseReq> sent = Collections.synchronizedList(new ArrayList<>());
    /** The answer WeChat gives back to WXEntryActivity. */
    BaseResp answer;

    /**
     * JUnit creates a new test instance per test, so each proxy built here records into that
     * test's own `sent` list and reads that test's `answer`.
     */
    @Before
    public void wechat() throws Exception {
        HomeTest.freshProcess();
        // Java's Proxy routes every IWXAPI method through this one handler, and the method name
        // picks what to do.
        App.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (proxy, m, args) -> {
            if (m.getName().equals("sendReq")) {
                // The list is synchronized because lastSent polls it from the test thread while
                // the app may add to it from another thread.
                sent.add((BaseReq) args[0]);
            } else if (m.getName().equals("handleIntent") && answer != null) {
                ((IWXAPIEventHandler) args[1]).onResp(answer);
            }
            // Boolean methods answer false and int methods answer 0. Every other method answers
            // null, which is also what void methods need.
            return m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? 0 : null;
        });
    }

    /**
     * Polls at most 60 times with 50 ms sleeps, about 3 s, until something has been sent, then
     * returns the newest request. The cast fails if the newest request is not a
     * SendMessageToWX.Req.
     */
    private SendMessageToWX.Req lastSent() throws InterruptedException {
        for (int i = 0; i < 60 && sent.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertTrue("nothing sent to WeChat", !sent.isEmpty());
        return (SendMessageToWX.Req) sent.get(sent.size() - 1);
    }

    @Test
    public void webPageLinkGoesToWeChatChatAndCancelIsReported() throws Exception {
        app.open(new Intent(app.app(), WebActivity.class).putExtra("WebUrl", "https://live.polyv.cn/watch/123")
                .putExtra("WebTitle", "Live: growth talk"));
        assertEquals(View.VISIBLE, app.find("title_share").getVisibility());
        app.tap("title_share");
        app.tap("web_chat");
        SendMessageToWX.Req req = lastSent();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("Live: growth talk", req.message.title);
        assertEquals("https://live.polyv.cn/watch/123", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // Set before WXEntryActivity opens, because the proxy only calls onResp while answer is
        // non-null.
        answer = resp;
        app.open(new Intent(app.app(), WXEntryActivity.class));
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() == null || app.current().isFinishing() || !(app.current() instanceof WXEntryActivity));
    }

    @Test
    public void coursePosterIsSharedAsImageToMoments() throws Exception {
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-product/audio/homePage", "{\"code\":\"200\",\"data\":{\"id\":7,\"seriesType\":1,\"seriesTitle\":\"Sleep well\","
                + "\"seriesPrice\":19.9,\"totalNum\":1,\"isPay\":0,\"seriesDirectoryList\":[]}}");
        serve("api/v2/ycxsx-user/share/getShareInfo", "{\"code\":\"200\",\"data\":{\"userType\":1,\"promoterId\":55,"
                + "\"shareTitle\":\"Sleep well\",\"shareDetail\":\"Ten talks\",\"shareImg\":\"\"}}");
        serve("api/v2/ycxsx-user/share/getPosterInfo", "{\"code\":\"200\",\"data\":\"" + PNG + "\"}");
        app.open(new Intent(app.app(), NewAudioCatalog.class).putExtra("seriesId", 7));
        app.tap("img_share");
        assertThat(body("getPosterInfo"), containsString("https://share.example/m/mi?sid=7&pid=88&pmid=55&ap=12"));
        app.tap("web_timeline");
        SendMessageToWX.Req req = lastSent();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);

        serve("api/v2/ycxsx-user/share/getPosterInfo", "{\"code\":\"200\",\"data\":\"\"}");
        app.tap("img_share");
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    /** The device's media store, holding one new picture. */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. The test sets the path
         * before calling notifyChange, so the next query returns it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The row holds the path and the current time. MatrixCursor.addRow throws
            // IllegalArgumentException unless the caller's projection has exactly two columns.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{path, System.currentTimeMillis()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void newScreenshotIsOfferedInADialogButOtherPicturesAreNot() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        app.open(new Intent(app.app(), MainActivity.class));
        Media.path = "/sdcard/DCIM/Camera/IMG_0001.jpg";
        app.app().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        app.settle(1200);
        // Passes when there is no dialog at all, or when the latest dialog is not the one with
        // img_pic.
        assertTrue(ShadowDialog.getLatestDialog() == null || app.find("img_pic") == null);

        Media.path = "/sdcard/Pictures/Screenshots/Screenshot_20260101.png";
        app.app().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        app.settle(1200);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(app.find("img_pic"));
    }

    @Test
    public void helpPageShareMakesShortLinkCodeForTheClipboard() throws Exception {
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-user/share/getShareInfo", "{\"code\":\"200\",\"data\":{\"userType\":1,\"promoterId\":55,"
                + "\"shareTitle\":\"Help me win a prize: _ open the app\"}}");
        serve("api/v2/ycxsx-product/longShortLinks/save", "{\"code\":200,\"data\":{\"shortLinks\":\"https://dwz.cn/Xy12Ab\"}}");
        WebActivity2 page = (WebActivity2) app.open(new Intent(app.app(), WebActivity2.class)
                .putExtra("WebUrl", "https://share.example/m/help11?upid=5&tuid=88&uuid=88"));
        assertEquals(View.GONE, ((View) app.find("title_share").getParent()).getVisibility());
        page.code_share2("401", "6", "5", "2", "9");
        app.settle(300);
        assertEquals(View.VISIBLE, app.find("title_share").getVisibility());
        app.tap("title_share");
        String info = body("getShareInfo");
        assertThat(info, containsString("\"prizeId\":\"9\""));
        assertThat(info, containsString("\"shareType\":6"));
        assertThat(body("longShortLinks/save"), containsString("\"longLinks\":\"https://share.example/m/help11?upid=5&tuid=88&prizeid=9\""));
        assertEquals("Help me win a prize: ￥Xy12Ab￥ open the app", ((EditText) app.find("tv_text")).getText().toString());
        app.tap("img_copy");
        assertEquals("Help me win a prize: ￥Xy12Ab￥ open the app", CommonUtils.getCopy(app.app()));
    }

    @Test
    public void helpPageCallFromThePageThreadSetsTheTitleOnTheMainThread() throws Exception {
        WebActivity2 page = (WebActivity2) app.open(new Intent(app.app(), WebActivity2.class)
                .putExtra("WebUrl", "https://share.example/m/help11?upid=5&tuid=88&uuid=88"));
        TextView title = (TextView) app.find("tv_title");
        Thread[] setOn = new Thread[1];
        title.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                setOn[0] = Thread.currentThread();
            }
        });
        Thread bridge = new Thread(() -> page.code_share2("401", "6", "5", "1", "9"), "JavaBridge");
        bridge.start();
        bridge.join();
        app.settle(300);
        assertEquals("学习平台·一周年", title.getText().toString());
        assertEquals(Looper.getMainLooper().getThread(), setOn[0]);
    }

    @Test
    public void plainHelpPageShareMakesItsShortLinkCode() throws Exception {
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-user/share/getShareInfo", "{\"code\":\"200\",\"data\":{\"shareTitle\":\"Help me: _\"}}");
        serve("api/v2/ycxsx-product/longShortLinks/save", "{\"code\":200,\"data\":{\"shortLinks\":\"https://dwz.cn/Xy12Ab\"}}");
        WebActivity2 page = (WebActivity2) app.open(new Intent(app.app(), WebActivity2.class)
                .putExtra("WebUrl", "https://share.example/m/help10?uuid=88"));
        page.code_share("401", "6", "5", "9");
        app.settle(1000);
        assertThat(body("longShortLinks/save"), containsString("\"longLinks\":\"https://share.example/m/help11?upid=5&tuid=88&prizeid=9\""));
        assertEquals("Help me: ￥Xy12Ab￥", ((EditText) app.find("tv_text")).getText().toString());
    }

    @Test
    public void helpPageOpenedOfflineGetsTheAppBridgeWhenReloaded() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager network = Shadows.shadowOf(manager);
        network.setActiveNetworkInfo(null);
        WebActivity2 page = (WebActivity2) app.open(new Intent(app.app(), WebActivity2.class)
                .putExtra("WebUrl", "https://share.example/m/help11?upid=5&tuid=88&uuid=88"));
        network.setActiveNetworkInfo(online);
        app.tap("tip_reload");
        ShadowWebView web = Shadows.shadowOf((WebView) app.find("webview"));
        assertEquals("https://share.example/m/help11?upid=5&tuid=88&uuid=88", web.getLastLoadedUrl());
        assertEquals(page, web.getJavascriptInterface("android"));
    }

    /**
     * Returns the UTF-8 body of the recorded request for that path.
     */
    String body(String path) throws InterruptedException {
        return request(path).getBody().readUtf8();
    }
}
