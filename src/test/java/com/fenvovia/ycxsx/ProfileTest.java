/*
 * Checks the profile screen and its edit screens against the sample server replies. Each test
 * starts from a fresh process with a signed-in user (id 1001 in the sent bodies), opens a screen,
 * picks or types a value and saves it. A save is checked twice: in the editMyUserInfo request
 * body, and in the user-info JSON stored afterwards, which stored() reads back. Lists are laid out
 * by hand with row() so that their row views exist, and tapRow finds a view in a row by its id
 * name. The avatar test hands activity results on by hand through the picker and crop screens.
 */
package com.fenvovia.ycxsx;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.fenvovia.ycxsx.activity.CityActivity;
import com.fenvovia.ycxsx.activity.CompanytypeActivity;
import com.fenvovia.ycxsx.activity.CropImageActivity;
import com.fenvovia.ycxsx.activity.EmployeenumActivity;
import com.fenvovia.ycxsx.activity.IndustryActivity;
import com.fenvovia.ycxsx.activity.JobActivity;
import com.fenvovia.ycxsx.activity.SalesamountActivity;
import com.fenvovia.ycxsx.activity.SexActivity;
import com.fenvovia.ycxsx.activity.UserInfoActivity;
import com.fenvovia.ycxsx.activity.UserInfoItemActivity;
import com.fenvovia.ycxsx.activity.WatchSeriesActivity;
import com.pl.wheelview.WheelView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile view and edit with its item screens, avatar, watch history, phone consultation. */
public class ProfileTest extends AppTest {

    @Before
    public void fresh() throws Exception {
        LoginTest.freshProcess();
        SettingsTest.signIn();
    }

    @After
    public void close() {
        // Closes the screens a test opened before the next test starts.
        app.closeAll();
    }

    @Test
    public void studyDataOpensFromTheMyTab() throws Exception {
        serveSample();
        SPOperation.isGuide(app.app(), true);
        app.launch();
        app.tap("img_close"); // the pop-up ad
        // Once the pop-up ad is closed, the 我的 tab gives access to my_study_shuju, which opens the
        // study-data screen.
        app.tap("我的");
        app.tap("my_study_shuju");
        assertEquals("StudyDataActivity", app.current().getClass().getSimpleName());
    }

    private String right(String id) {
        // Returns the right-hand text of a SuperTextView row, which is where the profile screen
        // shows each value.
        return ((SuperTextView) app.find(id)).getRightString();
    }

    private JSONObject stored() throws Exception {
        // Parses the stored user info as JSON, so a test fails with a JSONException if the stored
        // string is empty or not JSON.
        return new JSONObject(SPOperation.getUserInfo(app.app()));
    }

    /** The view of row i of a list, laid out as on a 1080x1920 screen. */
    private View row(String listId, int i) {
        // An exact 1080x1920 measure and layout makes the RecyclerView create its row views.
        // getChildAt(i) is the i-th laid-out row, so i must be among the rows that fit.
        RecyclerView list = (RecyclerView) app.find(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    /** Taps the text of row i of a list. */
    private void tapRow(String listId, int i, String textId) {
        // The id is looked up by name at run time through getIdentifier, so callers can name views
        // such as "tv_text" or "tv_name" as strings.
        row(listId, i).findViewById(app.app().getResources().getIdentifier(textId, "id", app.app().getPackageName())).performClick();
        app.settle(300);
    }

    @Test
    public void profileShowsTheUserAndSavesANickname() throws Exception {
        serveSample();
        app.open(new Intent(app.app(), UserInfoActivity.class));
        // Waits for the profile template request. The values come from the sample replies, and a
        // missing education is shown as "未填写".
        request("user/userProfileTemplate");
        assertEquals("学习者小林", right("user_nickname"));
        assertEquals("男子汉", right("user_sex"));
        assertEquals("30", right("user_age"));
        assertEquals("上海", right("user_city"));
        assertEquals("13800000000", right("user_tel"));
        assertEquals("stub-uuid-1001", right("user_UUID"));
        assertEquals("未填写", right("user_education"));
        app.tap("user_nickname");
        assertEquals(UserInfoItemActivity.class, app.current().getClass());
        assertEquals("学习者小林", ((TextView) app.find("infoitem_value")).getText().toString());
        // Save is disabled while the field holds the loaded name and becomes enabled once new text
        // is typed.
        assertFalse(app.find("title_save").isEnabled());
        app.type("infoitem_value", "小林同学");
        assertTrue(app.find("title_save").isEnabled());
        app.tap("title_save");
        // The save sends user id 1001 with the edited field under its server key, wxNickName.
        // After it succeeds, both the stored profile and the row shown on return carry the new
        // name.
        JSONObject sent = new JSONObject(request("user/editMyUserInfo").getBody().readUtf8());
        assertEquals(1001, sent.getInt("id"));
        assertEquals("小林同学", sent.getString("wxNickName"));
        app.settle(500);
        assertEquals("小林同学", stored().getString("wxNickName"));
        assertEquals(UserInfoActivity.class, app.current().getClass());
        assertEquals("小林同学", right("user_nickname"));
    }

    @Test
    public void failedSaveKeepsTheStoredProfile() throws Exception {
        // The server answers with code 500. The failure toast is "修改" + the Title extra + "失败", so
        // Title 企业名称 gives 修改企业名称失败, and neither the stored company nor the current screen
        // changes.
        serve("api/v2/ycxsx-user/user/editMyUserInfo", "{\"code\":\"500\",\"message\":\"系统繁忙\"}");
        Intent edit = new Intent(app.app(), UserInfoItemActivity.class)
                .putExtra("Title", "企业名称").putExtra("Key", "company").putExtra("Value", "示例科技有限公司");
        app.open(edit);
        app.type("infoitem_value", "新公司");
        app.tap("title_save");
        request("user/editMyUserInfo");
        app.settle(300);
        assertEquals("修改企业名称失败", ShadowToast.getTextOfLatestToast());
        assertEquals("示例科技有限公司", stored().getString("company"));
        assertEquals(UserInfoItemActivity.class, app.current().getClass());
    }

    @Test
    public void cityIsPickedFromTwoLists() throws Exception {
        serveSample();
        app.open(new Intent(app.app(), CityActivity.class));
        request("user/getAllCityList");
        assertFalse(app.find("title_save").isEnabled());
        // Row 2 of the first list, then row 1 of the second, gives city code "440300", sent as a
        // string, and the stored label 深圳. Save stays disabled until a city is picked.
        tapRow("rec_city1", 2, "tv_text");
        tapRow("rec_city2", 1, "tv_text");
        assertTrue(app.find("title_save").isEnabled());
        app.tap("title_save");
        JSONObject sent = new JSONObject(request("user/editMyUserInfo").getBody().readUtf8());
        assertEquals("440300", sent.getString("city"));
        app.settle(300);
        assertEquals("深圳", stored().getString("dicCityStr"));
        // After the save, the city screen has closed.
        assertTrue(app.current() == null || !(app.current() instanceof CityActivity));
    }

    @Test
    public void industryIsPickedFromTwoLists() throws Exception {
        serveSample();
        app.open(new Intent(app.app(), IndustryActivity.class));
        request("user/getAllIndustryList");
        // Row 1 of the first list and row 0 of the second give industry "201" and the stored label
        // 机械制造.
        tapRow("rec_industry1", 1, "tv_text");
        tapRow("rec_industry2", 0, "tv_text");
        app.tap("title_save");
        assertEquals("201", new JSONObject(request("user/editMyUserInfo").getBody().readUtf8()).getString("industry"));
        app.settle(300);
        assertEquals("机械制造", stored().getString("dicIndustryStr"));
    }

    @Test
    public void singleListItemScreensSaveTheChosenRow() throws Exception {
        serveSample();
        // Each row holds: screen, list id, list request, sent key, expected sent value,
        // stored-label key and expected label. Row 2 of every list is picked, and each sends "3".
        Object[][] screens = {
                {CompanytypeActivity.class, "rec_companytype", "getAllCompanytypeList", "companyType", "3", "dicComptypeStr", "外资企业"},
                {EmployeenumActivity.class, "rec_empnum", "getAllEmpNumList", "employeeNum", "3", "dicEmpNumStr", "200-1000人"},
                {SalesamountActivity.class, "rec_productnum", "getAllProductNumList", "salesAmount", "3", "dicProductNumStr", "1亿以上"},
                {JobActivity.class, "rec_job", "getAllJobList", "job", "3", "dicJobStr", "人力资源"},
        };
        for (Object[] s : screens) {
            app.open(new Intent(app.app(), (Class<?>) s[0]));
            request((String) s[2]);
            tapRow((String) s[1], 2, "tv_name");
            app.tap("title_save");
            // The screen class is the failure message, so a failing row names its screen.
            assertEquals(s[0].toString(), s[4], new JSONObject(request("user/editMyUserInfo").getBody().readUtf8()).getString((String) s[3]));
            app.settle(300);
            assertEquals(s[6], stored().getString((String) s[5]));
        }
    }

    @Test
    public void sexScreenSavesTheChoice() throws Exception {
        serveSample();
        // Value "" means no choice yet, so save is disabled. Choosing woman sends wxSex "1" as a
        // string, and it is stored as the number 1.
        app.open(new Intent(app.app(), SexActivity.class).putExtra("Key", "wxSex").putExtra("Value", ""));
        assertFalse(app.find("title_save").isEnabled());
        app.tap("layout_woman");
        app.tap("title_save");
        assertEquals("1", new JSONObject(request("user/editMyUserInfo").getBody().readUtf8()).getString("wxSex"));
        app.settle(300);
        assertEquals(1, stored().getInt("wxSex"));
    }

    @Test
    public void wheelPickerSendsTheRowItComesToRestOn() throws Exception {
        serveSample();
        app.open(new Intent(app.app(), UserInfoActivity.class));
        request("user/userProfileTemplate");
        app.settle(300);
        app.tap("user_age");
        WheelView wheel = (WheelView) app.find("wheelView");
        assertNotNull(wheel);
        // One row below the middle: the wheel turns from 30 to 31 and reports it when it comes to rest.
        float y = wheel.getHeight() / 2f + wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, y, 0));
        // Thirty steps of 20 ms give the wheel 600 ms to settle, with computeScroll called by hand
        // at each step so its scroll advances without any drawing.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            wheel.computeScroll();
        }
        app.tap("tv_upload");
        JSONObject sent = new JSONObject(request("user/editMyUserInfo").getBody().readUtf8());
        assertEquals(31, sent.getInt("age"));
        // The education wheel is saved without being turned and sends 3.
        app.tap("user_education");
        app.tap("tv_upload");
        assertEquals(3, new JSONObject(request("user/editMyUserInfo").getBody().readUtf8()).getInt("education"));
    }

    @Test
    public void pickersWaitForTheTemplate() throws Exception {
        // No sample replies are served, so the template request fails. Tapping a picker then shows
        // "获取信息失败" and asks for the template again, and no dialog is left showing.
        app.open(new Intent(app.app(), UserInfoActivity.class));
        request("user/userProfileTemplate");
        app.tap("user_sex");
        assertEquals("获取信息失败", ShadowToast.getTextOfLatestToast());
        request("user/userProfileTemplate");
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        serveSample();
        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity profile = app.open(new Intent(app.app(), UserInfoActivity.class));
        // change_head_photo and then clear open the app's CropImageActivity as the picker. Results
        // are not delivered here on their own, so each one is handed on with receiveResult.
        app.tap("change_head_photo");
        app.tap("clear");
        Activity picker = app.current();
        assertEquals(CropImageActivity.class, picker.getClass());
        // The gallery answers with a picture.
        File picture = new File(app.app().getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(new Intent(Intent.ACTION_PICK).setType("image/*"), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // The picker then starts the library crop screen, com.cropimage.CropImageActivity, whose
        // OK button okButton finds by its text.
        app.settle(500);
        Activity crop = app.current();
        assertEquals(com.cropimage.CropImageActivity.class, crop.getClass());
        okButton(crop.getWindow().getDecorView()).performClick();
        // The crop result goes back to the picker, which finishes with result code 101; that
        // result is then passed to the profile screen, which uploads the picture.
        shadowOf(picker).receiveResult(new Intent(picker, com.cropimage.CropImageActivity.class),
                shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertEquals(101, shadowOf(picker).getResultCode());
        shadowOf(profile).receiveResult(new Intent(profile, CropImageActivity.class),
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        app.settle(1000);
        // The upload carries userId 1001 and the picture as base64, over 100 characters for this
        // image. The stored wxHeadImg then becomes the path from the reply.
        JSONObject sent = new JSONObject(request("user/headUpload").getBody().readUtf8());
        assertEquals(1001, sent.getInt("userId"));
        assertTrue(sent.getString("base64").length() > 100);
        app.settle(300);
        assertEquals("/img/avatar-1001.jpg", stored().getString("wxHeadImg"));
    }

    @Test
    public void avatarUploadWithoutAStoredProfileKeepsTheScreen() throws Exception {
        serveSample();
        // The stored user info is emptied, so after the upload the profile screen has no JSON to
        // update.
        SPOperation.setUserInfo(app.app(), "");
        Activity profile = app.open(new Intent(app.app(), UserInfoActivity.class));
        // The crop screen answers with the cropped picture.
        File picture = new File(app.app().getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // On a phone an exception that reaches the main thread's handler ends the app.
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // Exceptions thrown while the result is handled are collected instead of ending the run;
        // the handler is cleared in finally, so later tests get the default.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        // onActivityResult is called directly with request and result code 101 and a PhotoPath
        // extra, in the same form the picker returns.
        try {
            ((UserInfoActivity) profile).onActivityResult(101, 101, new Intent().putExtra("PhotoPath", picture.getPath()));
            app.settle(1000);
            request("user/headUpload");
            app.settle(300);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // Comparing the list's string form prints any collected exception in the failure message.
        assertEquals("[]", crashes.toString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(UserInfoActivity.class, app.current().getClass());
    }

    /**
     * Depth-first search of the view tree for the first Button whose text is exactly "OK"; returns
     * null when there is none.
     */
    private static View okButton(View v) {
        if (v instanceof Button && "OK".contentEquals(((Button) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = okButton(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void watchHistoryListsAndSwipeDeletes() throws Exception {
        serveSample();
        app.open(new Intent(app.app(), WatchSeriesActivity.class));
        request("history/getUserHistoryV2");
        app.settle(300);
        RecyclerView list = (RecyclerView) app.find("recy");
        // The sample history has two entries. Row 1 opens NewAudioCatalog for series 502, which is
        // checked through the next started intent with its package prefix stripped.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(app.texts().contains("第3集 已听至2分钟"));
        assertTrue(app.texts().contains("更早"));
        row("recy", 1).findViewById(R.id.item_layout).performClick();
        Intent course = shadowOf(app.app()).getNextStartedActivity();
        assertEquals("NewAudioCatalog", course.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(502, course.getIntExtra("seriesId", 0));
        // Deleting row 0 sends its series id 501 in seriesIdArray and, after the success toast,
        // drops the adapter to one item.
        tapRow("recy", 0, "tv_delete");
        JSONObject sent = new JSONObject(request("history/delUserHistory").getBody().readUtf8());
        assertEquals(501, sent.getJSONArray("seriesIdArray").getInt(0));
        app.settle(300);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyOrFailedHistoryShowsTheEmptyImage() throws Exception {
        // No replies are served here, so the screen shows img_empty and hides the list.
        app.open(new Intent(app.app(), WatchSeriesActivity.class));
        request("history/getUserHistoryV2");
        app.settle(300);
        assertEquals(View.VISIBLE, app.find("img_empty").getVisibility());
        assertEquals(View.GONE, app.find("recy").getVisibility());
    }

    @Test
    public void phoneConsultationOffersTheHotline() throws Exception {
        serveSample();
        // With CALL_PHONE granted, tapping call starts ACTION_CALL with "tel:" plus the hotline
        // number shown.
        shadowOf(app.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        app.launch();
        app.tap("img_close"); // the pop-up ad
        app.tap("我的");
        app.tap("my_tel_consulte");
        assertEquals("400-000-0000", ((TextView) app.find("call_number")).getText().toString());
        app.find("call").performClick();
        Intent call = shadowOf(app.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getData().toString());
    }
}
