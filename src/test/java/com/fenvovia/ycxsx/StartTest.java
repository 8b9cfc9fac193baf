/*
 * Boots the app as the launcher would and follows the first run through the guide to the main
 * screen. On a relaunch with a signed-in user the guide is skipped and a modal ad appears. The
 * tests also check that the tap helper refuses disabled or covered targets by throwing
 * IllegalStateException.
 */
package com.fenvovia.ycxsx;

import android.app.Activity;
import android.content.Intent;

import com.fenvovia.ycxsx.activity.UserInfoItemActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

/** The start: the launcher activity, the guide of a first run, then the main screen on the sample data. */
public class StartTest extends AppTest {
    @Test
    public void bootsThroughSplashAndGuideToMain() throws Exception {
        // Serves the sample data. On a first run the app shows the guide, tv_skip leads to
        // MainActivity, and MainActivity then asks for newMsgCount.
        serveSample();
        app.launch();
        assertEquals("GuideActivity", app.current().getClass().getSimpleName());
        app.tap("tv_skip");
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
        request("newMsgCount");
    }

    @Test
    public void relaunchSkipsGuideAndShowsSignedInUserTheModalAd() throws Exception {
        serveSample();
        app.launch();
        app.tap("tv_skip");
        Activity first = app.current();
        SPOperation.setUID(app.app(), 88);
        // Relaunching creates a new MainActivity, which sends insertBuryPoint and getPopupInfo.
        // While the popup shows, tapping to_search throws. Tapping img opens NewAudioCatalog.
        app.relaunch();
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
        assertNotSame(first, app.current());
        request("insertBuryPoint");
        request("getPopupInfo");
        assertThrows(IllegalStateException.class, () -> app.tap("to_search"));
        app.tap("img");
        assertEquals("NewAudioCatalog", app.current().getClass().getSimpleName());
    }

    @Test
    public void aDisabledViewRefusesATap() throws Exception {
        app.open(new Intent(app.app(), UserInfoItemActivity.class)
                .putExtra("Title", "昵称").putExtra("Key", "wxNickName").putExtra("Value", "学习者小林"));
        // The target is found by its shown text 保存. Tapping it must throw and leave the same
        // screen open.
        assertThrows(IllegalStateException.class, () -> app.tap("保存"));
        assertEquals(UserInfoItemActivity.class, app.current().getClass());
    }
}
