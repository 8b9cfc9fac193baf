/*
 * Covers the QR-scan entry and the scanner screen, the in-app web page, the picture viewer with
 * saving, and a few demo screens, all on the 400dp by 4000dp screen set by @Config. Each test
 * starts from HomeTest.freshProcess, opens its screen by Intent and drives it through the shared
 * app helper. Where a camera frame or a page load would come from outside, the test calls the
 * listener or client by hand.
 */
package com.fenvovia.ycxsx;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fenvovia.ycxsx.activity.Aactivity;
import com.fenvovia.ycxsx.activity.Aactivity3;
import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.activity.PayPinke;
import com.fenvovia.ycxsx.activity.PhotoDetail;
import com.fenvovia.ycxsx.activity.RQCodeScanAtivity;
import com.fenvovia.ycxsx.activity.WebActivity;
import com.fenvovia.ycxsx.fragment.progressDialogFragment;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** QR scan screen, image viewer, demo screens. */
@Config(qualifiers = "w400dp-h4000dp")
public class OthersTest extends AppTest {
    @Before
    public void fresh() throws Exception {
        HomeTest.freshProcess();
    }

    @Test
    public void scanAsksForTheCameraFirstAndTheScannerClosesWithReturn() throws Exception {
        // A signed-in user and the navigation-bar reply let MainActivity open. Without the camera
        // permission, the scan button first shows a rationale dialog, and cancelling it leaves
        // MainActivity current.
        SPOperation.setUID(app.app(), 88);
        serve("api/v2/ycxsx-product/member/navigationBar", HomeTest.NAV);
        app.open(new Intent(app.app(), MainActivity.class));
        app.tap("iv_code_scan");
        assertTrue(app.texts().contains("扫描识别二维码,需要相机权限才可以获取内容,请您授权!"));
        app.tap("clear_cancel");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("MainActivity", app.current().getClass().getSimpleName());

        // Once CAMERA is granted, the same button goes straight to the scanner.
        Shadows.shadowOf(app.app()).grantPermissions(android.Manifest.permission.CAMERA);
        app.tap("iv_code_scan");
        assertEquals("RQCodeScanAtivity", app.current().getClass().getSimpleName());
        app.tap("img_return");
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void scannedLinkOpensInTheWebScreenAndOtherTextIsShown() throws Exception {
        Activity scanner = app.open(new Intent(app.app(), RQCodeScanAtivity.class));
        // The scanner's completion listener is read from ScannerView's private mListener field by
        // reflection and called directly, which hands it decoded text without any camera frames.
        Field listener = ScannerView.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        OnScannerCompletionListener scanned = (OnScannerCompletionListener) listener.get(app.find("scanner_view"));
        // Plain text is shown as a toast; a link opens WebActivity with the link as WebUrl, and
        // the scanner finishes.
        scanned.onScannerCompletion("ABC-123", null, null);
        assertEquals("ABC-123", ShadowToast.getTextOfLatestToast());
        scanned.onScannerCompletion("https://pages.example/scan.html", null, null);
        app.settle(500);
        assertEquals("WebActivity", app.current().getClass().getSimpleName());
        assertEquals("https://pages.example/scan.html", app.current().getIntent().getStringExtra("WebUrl"));
        assertTrue(scanner.isFinishing() || scanner.isDestroyed());
    }

    @Test
    public void untitledWebPageStopsAskingForItsTitleOnceLoaded() throws Exception {
        app.open(new Intent(app.app(), WebActivity.class).putExtra("WebUrl", "https://pages.example/scan.html"));
        WebView page = (WebView) app.find("webview");
        // onPageFinished is called by hand. After settling and 300 ms of real time, the main
        // looper must have nothing queued, so polling for the title has stopped once the page
        // loaded.
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, "https://pages.example/scan.html");
        app.settle(500);
        Thread.sleep(300);
        assertTrue("the title timer still posts", Shadows.shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void imageViewerPagesThroughPicturesAndSavesTheShownOne() throws Exception {
        // The base URL comes from the ycxsx.server system property with its trailing slash
        // removed. Only note3.png is served, because only the picture on screen is downloaded.
        String host = System.getProperty("ycxsx.server").replaceAll("/$", "");
        serve("img/note3.png", "png-bytes-3");
        ArrayList<String> pics = new ArrayList<>(Arrays.asList(host + "/img/note1.png", host + "/img/note2.png", host + "/img/note3.png"));
        app.open(new Intent(app.app(), PhotoDetail.class).putExtra("pic_path", pics).putExtra("index", 1));
        // index 1 is the second of three pictures, shown as "2/3"; paging to item 2 gives "3/3".
        assertTrue(app.texts().contains("2/3"));
        ((ViewPager) app.find("viewpager")).setCurrentItem(2);
        app.settle(300);
        assertTrue(app.texts().contains("3/3"));
        app.tap("img_download");
        app.settle(1500);
        request("img/note3.png");
        app.settle(1000);
        assertEquals("下载成功!", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Constant.DIR_ROOT, "picture").listFiles();
        assertNotNull(saved);
        // A saved file must be as long as the 11-character body "png-bytes-3", which shows that
        // the bytes of the shown picture were written under Constant.DIR_ROOT/picture.
        assertTrue(Arrays.stream(saved).anyMatch(f -> f.length() == "png-bytes-3".length()));
    }

    @Test
    public void demoScreensOpen() throws Exception {
        app.open(new Intent(app.app(), Aactivity.class));
        ViewGroup tabs = (ViewGroup) app.find("order_tablayout");
        // Three tabs: tab 1 sets the static Aactivity.open_state to 1 and tab 0 sets it back to 0,
        // each with its own toast.
        assertEquals(3, tabs.getChildCount());
        tabs.getChildAt(1).performClick();
        assertEquals("开启滑动", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Aactivity.open_state);
        tabs.getChildAt(0).performClick();
        assertEquals("开启固定", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Aactivity.open_state);
        app.tap("tv_bf");
        assertEquals("播放", ShadowToast.getTextOfLatestToast());

        FragmentActivity pinke = (FragmentActivity) app.open(new Intent(app.app(), PayPinke.class));
        // The fragment is shown through PayPinke's fragment manager and must put up a dialog.
        new progressDialogFragment().show(pinke.getSupportFragmentManager(), "loading");
        app.settle(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        app.open(new Intent(app.app(), Aactivity3.class));
        // Aactivity3 forwards at once to NewVideoDetailActivity with seriesId 13 and courseId 313.
        assertEquals("NewVideoDetailActivity", app.current().getClass().getSimpleName());
        assertEquals(13, app.current().getIntent().getIntExtra("seriesId", 0));
        assertEquals(313, app.current().getIntent().getIntExtra("courseId", 0));
    }
}
