/*
 * Drives the app's sign-in flows end to end under Robolectric against served JSON answers. Each
 * test then checks the requests sent, the toasts shown, the screen reached and what SPOperation
 * stored. Every test starts from reset static registries and a signed-out user (UID -1) set up by
 * fresh, and closes its activities afterwards. Phone login goes through the agreement tick, the
 * captcha answer, the SMS code request and the code, then checkSms, login and the user-info fetch.
 * WeChat login feeds a hand-built WeChat answer intent into WXEntryActivity, which chains the
 * access_token, userinfo and wechatLogin requests. A code 300 from wechatLogin sends the user to
 * LoginBindActivity.
 */
package com.fenvovia.ycxsx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvovia.ycxsx.activity.LoginActivity;
import com.fenvovia.ycxsx.activity.LoginBindActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.utils.ActivityTaskManager;
import com.fenvovia.ycxsx.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Login gate, phone + SMS login, WeChat login with the bind-phone step, chat sign-in. */
public class LoginTest extends AppTest {
    /**
     * Generic success answer with no data, served where the app only needs code 200.
     */
    static final String OK = "{\"code\":\"200\",\"message\":\"操作成功\"}";
    /**
     * Captcha answer: code 200 with a PNG data URI in data, served for Sms/getImageResult.
     */
    static final String CAPTCHA = "{\"code\":\"200\",\"data\":\"data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==\"}";

    /** Static registries of the app (open activities, event subscribers) start empty, as in a new process. */
    static void freshProcess() throws Exception {
        // Both fields are static, so reflection reads and writes them with a null target, and
        // setAccessible allows the write whatever the field's declared access.
        Field f = ActivityTaskManager.class.getDeclaredField("activityTaskManager");
        f.setAccessible(true);
        f.set(null, null);
        // With EventBus's default instance set to null, the next EventBus.getDefault() builds a
        // new bus with no subscribers left over from earlier tests.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The guide was seen once (so the SDKs are started), and no user is signed in. */
    static Context signedOut() {
        Context c = org.robolectric.RuntimeEnvironment.getApplication();
        // The guide flag is set before App.initSDK runs.
        SPOperation.isGuide(c, true);
        App.initSDK();
        // -1 is the signed-out UID; the failure tests assert that it is still -1 at their end.
        SPOperation.setUID(c, -1);
        return c;
    }

    @Before
    public void fresh() throws Exception {
        // Runs before each test so no open activity, subscriber or signed-in user carries over
        // from the previous test.
        freshProcess();
        signedOut();
    }

    @After
    public void close() {
        // Closes every activity the test opened, so the next test's reset starts with no live
        // screens.
        app.closeAll();
    }

    @Test
    public void signedOutUserIsSentToLoginFromMyTab() throws Exception {
        // signedOut left UID -1, so tapping the user header on the 我的 tab leads to LoginActivity
        // instead of a profile.
        serveSample();
        app.launch();
        app.tap("我的");
        app.tap("my_touserinfo");
        assertEquals(LoginActivity.class, app.current().getClass());
    }

    @Test
    public void signInFromTheStartShowsTheUserOnMyTab() throws Exception {
        serveSample();
        app.launch();
        app.tap("我的");
        app.tap("my_touserinfo");
        // The steps follow the order the login screen checks them: phone, agreement tick, captcha
        // answer, SMS code request, code, login.
        app.type("et_phone", "13800000000");
        app.tap("img_check");
        app.type("edit_yzm", "8");
        app.tap("tv_getcode");
        app.type("et_code", "123456");
        app.tap("bt_login");
        // The wait lets the login requests answer; the name and phone shown on the My tab come
        // from serveSample's answers.
        app.settle(1500);
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
        assertTrue(app.texts().contains("学习者小林"));
        assertTrue(app.texts().contains("TEL:13800000000"));
    }

    @Test
    public void chatSignInWhenMainOpensForASignedInUser() throws Exception {
        serveSample();
        // The UID is set before launch; after the 3 s settle the chat client is signed in under
        // the UID as a string, so 1001 becomes "1001".
        SPOperation.setUID(app.app(), 1001);
        app.launch();
        app.settle(3000);
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
        assertEquals("1001", com.hyphenate.chat.EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void phoneAndSmsLoginStoresTheUser() throws Exception {
        serveSample();
        app.open(new Intent(app.app(), LoginActivity.class));
        // Waits for the captcha fetch that opening LoginActivity triggers.
        request("Sms/getImageResult");
        app.type("et_phone", "13800000000");
        app.tap("img_check");
        app.type("edit_yzm", "8");
        app.tap("tv_getcode");
        // The SMS request body carries only the phone and the captcha answer typed into edit_yzm.
        assertEquals("{\"phone\":\"13800000000\",\"imageResult\":\"8\"}", request("Sms/sendSmsNew").getBody().readUtf8());
        assertEquals("验证码已发送，请查看短信", ShadowToast.getTextOfLatestToast());
        app.type("et_code", "123456");
        app.tap("bt_login");
        // Login runs as checkSms, then user/login with userSource 1, then the user-info fetch, and
        // each request is awaited in that order before settling.
        assertTrue(request("Sms/checkSms").getBody().readUtf8().contains("\"code\":\"123456\""));
        assertTrue(request("user/login").getBody().readUtf8().contains("\"userSource\":1"));
        request("user/getMyUserInfoDetail");
        app.settle(500);
        Context c = app.app();
        // The stored values come from serveSample's answers: id 1001, the typed phone, uuid
        // stub-uuid-1001 and the user-info JSON holding the nickname.
        assertEquals(1001, SPOperation.getUID(c));
        assertEquals("13800000000", SPOperation.getUserPhone(c));
        assertEquals("stub-uuid-1001", SPOperation.getUuID(c));
        assertTrue(SPOperation.getUserInfo(c).contains("学习者小林"));
        // Passes when no activity is current, the current one is finishing, or it is another
        // screen, so it fails only if LoginActivity stays open.
        assertTrue(app.current() == null || app.current().isFinishing() || !(app.current() instanceof LoginActivity));
    }

    @Test
    public void loginRefusedWithoutAgreementCaptchaOrRightCode() throws Exception {
        serve("api/v2/ycxsx-user/Sms/getImageResult", CAPTCHA);
        // checkSms answers 500, so the last step fails on the server side.
        serve("api/v2/ycxsx-user/Sms/checkSms", "{\"code\":\"500\",\"message\":\"验证码错误\"}");
        app.open(new Intent(app.app(), LoginActivity.class));
        app.tap("tv_policy");
        // tv_policy opens a web screen whose WebUrl extra is the privacy page; back returns to the
        // form.
        assertEquals("http://terms.example/clause/Privacy.html", app.current().getIntent().getStringExtra("WebUrl"));
        app.back();
        app.type("et_phone", "13800000000");
        app.type("et_code", "123456");
        app.tap("bt_login");
        // Without the agreement tick, both phone login and the WeChat button are refused with the
        // same toast, before any other field is checked.
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        app.tap("login_wx");
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        app.tap("img_check");
        // With the tick set but edit_yzm empty, asking for an SMS code is refused for the missing
        // captcha answer.
        app.tap("tv_getcode");
        assertEquals("请输入计算结果", ShadowToast.getTextOfLatestToast());
        app.type("edit_yzm", "8");
        app.type("et_phone", "12345");
        app.tap("bt_login");
        // A 5-digit phone is refused at login with the phone toast.
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        app.type("et_phone", "13800000000");
        app.tap("bt_login");
        request("Sms/checkSms");
        app.settle(300);
        // The toast uses the app's own wording, not the server's message; UID stays -1 and
        // LoginActivity stays current.
        assertEquals("验证码错误，请检测验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, SPOperation.getUID(app.app()));
        assertEquals(LoginActivity.class, app.current().getClass());
    }

    @Test
    public void loginAnswerWithoutUserStoresNothing() throws Exception {
        serve("api/v2/ycxsx-user/Sms/getImageResult", CAPTCHA);
        serve("api/v2/ycxsx-user/Sms/checkSms", OK);
        // checkSms passes, but user/login answers 500 with no data.
        serve("api/v2/ycxsx-user/user/login", "{\"code\":\"500\",\"message\":\"账号已冻结\"}");
        app.open(new Intent(app.app(), LoginActivity.class));
        app.tap("img_check");
        app.type("et_phone", "13800000000");
        app.type("edit_yzm", "8");
        app.type("et_code", "123456");
        app.tap("bt_login");
        request("user/login");
        app.settle(300);
        // Here the server's message becomes the toast, and with no user in the answer nothing is
        // stored, so UID remains -1.
        assertEquals("账号已冻结", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, SPOperation.getUID(app.app()));
    }

    /** What the WeChat app sends back to WXEntryActivity after the user allowed the sign-in. */
    static Intent weChatAnswer(Context c, String code) {
        // Defaults errCode to 0, the success code of WeChat SDK responses.
        return weChatAnswer(c, code, 0);
    }

    static Intent weChatAnswer(Context c, String code, int errCode) {
        // The cancel test passes -2, which shows the 取消登录 toast; the Resp is written into a Bundle
        // with toBundle and sent as WXEntryActivity's extras alongside the message fields.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=WX_APP_ID_PLACEHOLDER";
        int sdk = 638058496;
        return new Intent(c, WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1);
    }

    /**
     * Answers every WeChat login test needs: the captcha, the two WeChat OAuth calls and
     * insertUser. The userinfo answer carries unionid uni-1, which the later requests must repeat,
     * and tests add or replace answers after calling this.
     */
    private void serveWeChat() throws Exception {
        serve("api/v2/ycxsx-user/Sms/getImageResult", CAPTCHA);
        serve("sns/oauth2/access_token", "{\"access_token\":\"at-1\",\"openid\":\"oid-1\",\"unionid\":\"uni-1\"}");
        serve("sns/userinfo", "{\"openid\":\"oid-1\",\"nickname\":\"微信小林\",\"sex\":1,"
                + "\"headimgurl\":\"http://img.example/h.png\",\"unionid\":\"uni-1\"}");
        serve("api/v2/ycxsx-user/user/insertUser", OK);
    }

    @Test
    public void weChatLoginOfKnownUser() throws Exception {
        serveWeChat();
        serve("api/v2/ycxsx-user/user/wechatLogin", "{\"code\":\"200\",\"data\":{\"id\":1002,\"phone\":\"13900000000\","
                + "\"userType\":1,\"uuid\":\"uu-1002\"}}");
        app.open(new Intent(app.app(), LoginActivity.class));
        app.tap("img_check");
        app.tap("login_wx");
        // No WeChat app is installed under Robolectric, so login_wx only shows the not-installed
        // toast; the test then opens the answer intent itself.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        app.open(weChatAnswer(app.app(), "wx-code-1"));
        // Each step feeds the next: the code goes into the access_token URL, its openid into the
        // userinfo URL, and the unionid into the wechatLogin body.
        assertTrue(request("sns/oauth2/access_token").getPath().contains("code=wx-code-1"));
        assertTrue(request("sns/userinfo").getPath().contains("openid=oid-1"));
        assertTrue(request("user/wechatLogin").getBody().readUtf8().contains("\"unionId\":\"uni-1\""));
        app.settle(500);
        Context c = app.app();
        // The fields of wechatLogin's data are stored (id 1002, phone, uuid), plus the unionid
        // from userinfo.
        assertEquals(1002, SPOperation.getUID(c));
        assertEquals("13900000000", SPOperation.getUserPhone(c));
        assertEquals("uu-1002", SPOperation.getUuID(c));
        assertEquals("uni-1", SPOperation.getUnionid(c));
    }

    @Test
    public void weChatCancelOrAnswerWithoutUnionIdSignsNobodyIn() throws Exception {
        serveWeChat();
        // Replaces serveWeChat's userinfo answer with one that has no unionid.
        serve("sns/userinfo", "{\"openid\":\"oid-1\",\"nickname\":\"微信小林\"}");
        app.open(new Intent(app.app(), LoginActivity.class));
        app.tap("img_check");
        app.open(weChatAnswer(app.app(), null, -2));
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
        app.open(weChatAnswer(app.app(), "wx-code-3"));
        request("sns/userinfo");
        app.settle(500);
        // With no unionid the app stops after userinfo and shows the failure toast; UID stays -1
        // and LoginActivity stays current.
        assertEquals("微信登录获取信息失败", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, SPOperation.getUID(app.app()));
        assertEquals(LoginActivity.class, app.current().getClass());
    }

    @Test
    public void weChatLoginOfNewUserBindsAPhone() throws Exception {
        serveWeChat();
        // A code 300 from wechatLogin is the answer that leads to the bind-phone screen in this
        // flow.
        serve("api/v2/ycxsx-user/user/wechatLogin", "{\"code\":\"300\",\"message\":\"请绑定手机号\"}");
        serve("api/v2/ycxsx-user/Sms/sendSmsNew", OK);
        serve("api/v2/ycxsx-user/Sms/checkSms", OK);
        serve("api/v2/ycxsx-user/user/bindingPhone", OK);
        // The final login answer carries isNew 1 and id 1003; this id and the bound phone are what
        // get stored.
        serve("api/v2/ycxsx-user/user/login", "{\"code\":\"200\",\"data\":{\"isNew\":1,\"id\":1003,\"userType\":1,\"uuid\":\"uu-1003\"}}");
        app.open(new Intent(app.app(), LoginActivity.class));
        app.tap("img_check");
        app.open(weChatAnswer(app.app(), "wx-code-2"));
        request("user/wechatLogin");
        app.settle(800);
        assertEquals(LoginBindActivity.class, app.current().getClass());
        app.type("et_phone", "13700000000");
        // Once an 11-digit phone is typed, focus has moved on to the code field.
        assertTrue(app.find("et_code").isFocused());
        app.type("edit_yzm", "5");
        app.tap("tv_getcode");
        request("Sms/sendSmsNew");
        app.type("et_code", "654321");
        app.tap("bt_login_bind");
        request("Sms/checkSms");
        // The bind body joins the typed phone with the WeChat data from the earlier answers:
        // unionid uni-1, the nickname and openid oid-1.
        String bind = request("user/bindingPhone").getBody().readUtf8();
        assertTrue(bind, bind.contains("\"phone\":\"13700000000\"") && bind.contains("\"unionId\":\"uni-1\"")
                && bind.contains("\"wxNickName\":\"微信小林\"") && bind.contains("\"wxOpenId\":\"oid-1\""));
        request("user/login");
        app.settle(500);
        assertEquals(1003, SPOperation.getUID(app.app()));
        assertEquals("13700000000", SPOperation.getUserPhone(app.app()));
        // Fails only if LoginBindActivity is current and not finishing.
        assertFalse(app.current() instanceof LoginBindActivity && !app.current().isFinishing());
    }
}
