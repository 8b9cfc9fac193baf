/*
 * Drives the settings screen and the account-security screens through the `app` helper. Each test
 * starts with a fresh process and a user signed in through SPOperation. It registers replies with
 * serve before the screen asks for them, opens an activity, and taps or types by view id. It then
 * checks toasts, dialogs, view visibility, stored preferences and the JSON bodies that
 * request(path) returns. Because request reads a request that was actually sent, each tap that
 * triggers a call has to come before the body of that call is checked.
 */
package com.fenvovia.ycxsx;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvovia.ycxsx.activity.SafeActivity;
import com.fenvovia.ycxsx.activity.SettingActivity;
import com.fenvovia.ycxsx.activity.UpdataBindWechat;
import com.fenvovia.ycxsx.activity.UpdatePhoneNum2Activity;
import com.fenvovia.ycxsx.activity.UpdatePhoneNumActivity;
import com.fenvovia.ycxsx.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings (cache, version, logout, account deletion, legal pages) and account security. */
public class SettingsTest extends AppTest {
    /**
     * Reuses the success reply from the login tests, so endpoints that answer plain success look
     * the same in both suites.
     */
    static final String OK = LoginTest.OK;

    /** A user signed in the way the login stores it. */
    static Context signIn() {
        // Starts from LoginTest's signed-out state and then writes the uid, phone, uuid and a
        // user-info JSON. The phone 13800000000 and uid 1001 written here are the values that
        // later assertions expect in tv_phoneNum and in the cancel/check, unbindPhone and unbindWx
        // bodies. Changing them means changing those assertions too.
        Context c = LoginTest.signedOut();
        SPOperation.setUID(c, 1001);
        SPOperation.setUserPhone(c, "13800000000");
        SPOperation.setUuID(c, "stub-uuid-1001");
        // The logout test expects this JSON string to become "" once the user signs out.
        SPOperation.setUserInfo(c, "{\"phone\":\"13800000000\",\"wxNickName\":\"学习者小林\",\"wxSex\":1,\"age\":30,"
                + "\"company\":\"示例科技有限公司\",\"dicCityStr\":\"上海\",\"dicJobStr\":\"产品经理\"}");
        return c;
    }

    /**
     * Runs before every test so that each test sees exactly the signed-in state from signIn, not
     * preferences left over from the previous test.
     */
    @Before
    public void fresh() throws Exception {
        LoginTest.freshProcess();
        signIn();
    }

    @After
    public void close() {
        // Runs after every test, whether it passed or failed, before the next test's fresh process
        // is set up.
        app.closeAll();
    }

    /**
     * Casts whatever view the id finds to TextView, so an id that names another kind of view fails
     * here with a ClassCastException.
     */
    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * The first tap on ll_clear opens a dialog whose "clear" button does the deletion. Once the
     * cache is empty, the same row only shows the no-cache toast.
     */
    @Test
    public void settingsShowsTheCacheAndClearsIt() throws Exception {
        File cached = new File(app.app().getCacheDir(), "img/cover.jpg");
        cached.getParentFile().mkdirs();
        // Writes 2048 bytes so the cache size shows as 2048 / 1024 = "2.000KB". After clearing,
        // the screen shows the other format, "0.0M".
        Files.write(cached.toPath(), new byte[2048]);
        app.open(new Intent(app.app(), SettingActivity.class));
        assertEquals("2.000KB", text("tv_cache"));
        app.tap("ll_clear");
        app.tap("clear");
        assertEquals("清除完成", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertEquals("0.0M", text("tv_cache"));
        app.tap("ll_clear");
        assertEquals("暂无缓存数据", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The first reply carries the same version the screen shows (3.6.12), so the tap yields the
     * already-latest toast. The second reply carries 3.7.0 with updateType 2, which opens a dialog
     * without the 暂不更新 choice.
     */
    @Test
    public void versionCheckOffersANewerVersionOnly() throws Exception {
        serve("api/v2/ycxsx-product/version/getVersionInfo", "{\"code\":\"200\",\"data\":{\"version\":\"3.6.12\",\"updateType\":1}}");
        app.open(new Intent(app.app(), SettingActivity.class));
        assertEquals("3.6.12", text("tv_version"));
        app.tap("tv_version");
        // The tap posts the currently shown version in the request body, which is why the body
        // contains 3.6.12.
        assertTrue(request("version/getVersionInfo").getBody().readUtf8().contains("\"version\":\"3.6.12\""));
        // Gives the asynchronous reply time to reach the UI before the toast is read.
        app.settle(300);
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
        serve("api/v2/ycxsx-product/version/getVersionInfo", "{\"code\":\"200\",\"data\":{\"version\":\"3.7.0\",\"updateType\":2,"
                + "\"updateMsg\":\"1. 新增笔记\\\\n2. 修复问题\",\"apkUrl\":\"/apk/app.apk\"}}");
        app.tap("tv_version");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // In the dialog, tv_version holds the new version with a "V" prefix, not the installed
        // version.
        assertEquals("V3.7.0", text("tv_version"));
        assertEquals("1. 新增笔记\n2. 修复问题", text("tv_upgrade_msg"));
        assertEquals(View.VISIBLE, app.find("tv_upgrade").getVisibility());
        assertFalse(app.texts().contains("暂不更新"));
    }

    /**
     * Logout sets the uid to -1 and empties the stored user info and phone. The visibility checks
     * use a newly opened SettingActivity, which hides the logout, security and account-deletion
     * rows for a signed-out user.
     */
    @Test
    public void logoutClearsTheUserAndHidesAccountRows() throws Exception {
        app.open(new Intent(app.app(), SettingActivity.class));
        app.tap("tv_exit_login");
        Context c = app.app();
        assertEquals(-1, SPOperation.getUID(c));
        assertEquals("", SPOperation.getUserInfo(c));
        assertEquals("", SPOperation.getUserPhone(c));
        app.open(new Intent(c, SettingActivity.class));
        assertEquals(View.GONE, app.find("tv_exit_login").getVisibility());
        assertEquals(View.GONE, app.find("ll_safe").getVisibility());
        assertEquals(View.GONE, app.find("ll_zhzx").getVisibility());
    }

    /**
     * With ifExist 0 the check leads to the confirm dialog, whose "clear" button sends
     * cancel/account and dismisses the dialog on success. With ifExist 1 only a toast appears and
     * no dialog is left showing.
     */
    @Test
    public void accountDeletionIsAskedOnce() throws Exception {
        serve("api/v2/ycxsx-user/cancel/check", "{\"code\":\"200\",\"data\":{\"ifExist\":0}}");
        serve("api/v2/ycxsx-user/cancel/account", OK);
        app.open(new Intent(app.app(), SettingActivity.class));
        app.tap("ll_zhzx");
        // The phone and userId are sent as JSON strings, with the uid 1001 converted to "1001".
        assertEquals("{\"phone\":\"13800000000\",\"userId\":\"1001\"}", request("cancel/check").getBody().readUtf8());
        app.tap("clear");
        assertTrue(request("cancel/account").getBody().readUtf8().contains("\"userId\":\"1001\""));
        app.settle(300);
        assertEquals("提交成功！我们将在10~15个工作日处理完成", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        serve("api/v2/ycxsx-user/cancel/check", "{\"code\":\"200\",\"data\":{\"ifExist\":1}}");
        app.tap("ll_zhzx");
        assertEquals("账号注销申请已经提交", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void termsAndPrivacyOpenInTheWebScreen() throws Exception {
        app.open(new Intent(app.app(), SettingActivity.class));
        app.tap("tv_Agreement");
        assertEquals(WebActivity.class, app.current().getClass());
        assertEquals("https://terms.example/clause/index.html", app.current().getIntent().getStringExtra("WebUrl"));
        app.back();
        app.tap("tv_policy");
        assertEquals(WebActivity.class, app.current().getClass());
        assertEquals("隐私协议", app.current().getIntent().getStringExtra("WebTitle"));
    }

    @Test
    public void phoneIsChangedInTwoSteps() throws Exception {
        serve("api/v2/ycxsx-user/user/checkUnbindPhone", OK);
        serve("api/v2/ycxsx-user/Sms/getImageResult", LoginTest.CAPTCHA);
        serve("api/v2/ycxsx-user/Sms/sendSmsNew", OK);
        serve("api/v2/ycxsx-user/Sms/checkSms", OK);
        serve("api/v2/ycxsx-user/user/unbindPhone", "{\"code\":\"200\",\"data\":{\"execNum\":1}}");
        app.open(new Intent(app.app(), SettingActivity.class));
        app.tap("ll_safe");
        assertEquals(SafeActivity.class, app.current().getClass());
        assertEquals("13800000000", text("tv_phoneNum"));
        app.tap("ll_phone");
        assertEquals(UpdatePhoneNumActivity.class, app.current().getClass());
        assertEquals("13800000000", text("edit_phone"));
        app.type("edit_num", "8");
        app.tap("tv_getyzm");
        assertTrue(request("Sms/sendSmsNew").getBody().readUtf8().contains("\"phone\":\"13800000000\""));
        app.type("edit_yzm", "111111");
        app.tap("tv_bindnewphone");
        assertEquals(UpdatePhoneNum2Activity.class, app.current().getClass());
        app.type("edit_phone", "13600000000");
        app.type("edit_num", "6");
        app.type("edit_yzm", "222222");
        app.tap("tv_bindnewphone");
        String change = request("user/unbindPhone").getBody().readUtf8();
        assertTrue(change, change.contains("\"currPhone\":\"13800000000\"") && change.contains("\"newPhone\":\"13600000000\""));
        app.settle(300);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13600000000", SPOperation.getUserPhone(app.app()));
    }

    @Test
    public void phoneChangeSendsNumbersWithoutSurroundingSpaces() throws Exception {
        serve("api/v2/ycxsx-user/Sms/getImageResult", LoginTest.CAPTCHA);
        serve("api/v2/ycxsx-user/Sms/checkSms", OK);
        serve("api/v2/ycxsx-user/user/unbindPhone", "{\"code\":\"200\",\"data\":{\"execNum\":1}}");
        app.open(new Intent(app.app(), UpdatePhoneNumActivity.class));
        app.type("edit_phone", "13800000000 ");
        app.type("edit_num", "8");
        app.type("edit_yzm", "111111");
        app.tap("tv_bindnewphone");
        // Blocks until the code check has been sent, so the settle that follows covers its reply
        // and the move to the second step.
        request("Sms/checkSms");
        app.settle(300);
        assertEquals(UpdatePhoneNum2Activity.class, app.current().getClass());
        app.type("edit_phone", "13600000000 ");
        app.type("edit_num", "6");
        app.type("edit_yzm", "222222");
        app.tap("tv_bindnewphone");
        String change = request("user/unbindPhone").getBody().readUtf8();
        assertTrue(change, change.contains("\"currPhone\":\"13800000000\"") && change.contains("\"newPhone\":\"13600000000\""));
        app.settle(300);
        assertEquals("13600000000", SPOperation.getUserPhone(app.app()));
    }

    @Test
    public void securityChecksRefuseChangesWhileBlocked() throws Exception {
        serve("api/v2/ycxsx-user/user/checkUnbindPhone", "{\"code\":\"5103\",\"message\":\"1767225600000\"}");
        serve("api/v2/ycxsx-user/user/checkUnbindWx", "{\"code\":\"5104\",\"message\":\"提现中\"}");
        app.open(new Intent(app.app(), SafeActivity.class));
        app.tap("ll_wechat");
        assertEquals("您还没有绑定微信!", ShadowToast.getTextOfLatestToast());
        app.tap("ll_phone");
        assertEquals(SafeActivity.class, app.current().getClass());
        // Passing the text as the assertion message shows the actual prompt when the check fails.
        assertTrue(text("tv_text"), text("tv_text").contains("在2026-01-01之后您可以再次发起"));
        app.tap("img_continue2");
        SPOperation.setUnionid(app.app(), "uni-1");
        app.tap("ll_wechat");
        assertEquals("当前有在进行的提现申请,暂不能解绑微信,否则无法完成提现。", text("tv_text"));
    }

    @Test
    public void weChatBindingIsReleased() throws Exception {
        serve("api/v2/ycxsx-user/user/checkUnbindWx", OK);
        serve("api/v2/ycxsx-user/Sms/getImageResult", LoginTest.CAPTCHA);
        serve("api/v2/ycxsx-user/Sms/sendSmsNew", OK);
        serve("api/v2/ycxsx-user/Sms/checkSms", OK);
        serve("api/v2/ycxsx-user/user/unbindWx", "{\"code\":\"200\",\"data\":{\"execNum\":1}}");
        Context c = app.app();
        SPOperation.setUnionid(c, "uni-1");
        SPOperation.setOpenid(c, "oid-1");
        app.open(new Intent(c, SafeActivity.class));
        app.tap("ll_wechat");
        assertEquals("要更改绑定的微信吗？", text("tv_top"));
        app.tap("img_continue");
        assertEquals(UpdataBindWechat.class, app.current().getClass());
        app.type("edit_num", "8");
        app.tap("tv_getyzm");
        request("Sms/sendSmsNew");
        app.type("edit_yzm", "333333");
        app.tap("tv_bindwechat");
        assertEquals("{\"currPhone\":\"13800000000\"}", request("user/unbindWx").getBody().readUtf8());
        app.settle(300);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPOperation.getUnionid(c));
        assertEquals("", SPOperation.getOpenid(c));
    }
}
