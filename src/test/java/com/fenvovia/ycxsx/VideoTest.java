/*
 * Tests three video screens end to end under Robolectric: the course video player, the camp video
 * lesson and the theme detail page, with the media player shadowed by
 * AudioTest.PlaybackMediaPlayer. Each test serves JSON answers for API paths, opens the screen
 * through app, and then checks two things: the requests the screen sent, read back through body,
 * and what the screen shows. The @Before hook stores uid 7 and runs AudioTest.audioHost before
 * every test. series builds the course detail answer that openCourse serves. Player state is read
 * from statics such as Jzvd.CURRENT_JZVD and the video_po fields, so each assertion refers to the
 * screen opened last.
 */
package com.fenvovia.ycxsx;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.activity.TrainingCampVideoDetailActivity;
import com.alivcplayerexpand.widget.TrainingCampAliyunVodPlayerView;
import com.aliyun.player.IPlayer;
import android.support.v4.view.ViewPager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import com.fenvovia.ycxsx.fragment.VideoWebFragment;
import com.fenvovia.ycxsx.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** Video playback: the course video player, the camp video lesson, the legacy theme detail. */
@Config(shadows = AudioTest.PlaybackMediaPlayer.class)
public class VideoTest extends AppTest {

    @Before
    public void videoHost() throws Exception {
        // The uid is stored through SPOperation before any screen opens, so every screen in these
        // tests starts with uid 7 already set.
        SPOperation.setUID(app.app(), 7);
        AudioTest.audioHost(app);
    }

    /**
     * Reads the body of the request sent to path as UTF-8 and parses it with fastjson, so a test
     * can check the fields a screen sent, such as courseId.
     */
    private JSONObject body(String path) throws InterruptedException {
        return JSON.parseObject(request(path).getBody().readUtf8());
    }

    /**
     * Resolves the view by its id name through app.find and returns its text; any view that is not
     * a TextView fails with a ClassCastException.
     */
    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** getVideoDetailV3 of series 50: episodes 601..603, the first free, the series bought or not. */
    static String series(int isPay) {
        // Joins three episode objects with commas: 601 gets no leading comma and the two after it
        // do. Each URL is built from AudioTest.host() and the id. For example, 602 gives
        // host+"media/602.mp4", host+"media/602.mp3" and host+"img/602.png". currentIndex is
        // id-600, so it runs 1..3, and only 601 has gratis 1.
        StringBuilder r = new StringBuilder();
        for (int id = 601; id <= 603; id++) {
            r.append(id == 601 ? "" : ",").append("{\"id\":").append(id).append(",\"seriesId\":50,\"courseTitle\":\"Episode ").append(id)
                    .append("\",\"courseDetail\":\"Part of the course\",\"courseVideoUrl\":\"").append(AudioTest.host()).append("media/").append(id)
                    .append(".mp4\",\"courseAudioUrl\":\"").append(AudioTest.host()).append("media/").append(id)
                    .append(".mp3\",\"courseFaceImg\":\"").append(AudioTest.host()).append("img/").append(id)
                    .append(".png\",\"courseContent\":\"https://app.example/text/").append(id).append("\",\"currentIndex\":").append(id - 600)
                    .append(",\"courseVideoSize\":\"20M\",\"courseAudioSize\":\"3M\",\"courseTime\":\"12:00\",\"courseVideoTime\":720,")
                    .append("\"gratis\":").append(id == 601 ? 1 : 0).append("}");
        }
        // isPay is written twice, at series level and inside userInterest, and both copies come
        // from the same argument. pageResult reports one page of three, so the whole list fits on
        // page 1.
        return "{\"code\":\"200\",\"data\":{\"id\":50,\"seriesTitle\":\"Drawing basics\",\"seriesType\":2,\"isPay\":" + isPay
                + ",\"userInterest\":{\"productType\":2,\"productId\":50,\"memberPay\":0,\"isPay\":" + isPay + "},\"seriesPrice\":49,\"remainLookNum\":0,\"showLookTime\":20,\"totalNum\":3,\"updateNum\":3,"
                + "\"pageResult\":{\"pageNum\":1,\"pageSize\":10,\"totalCount\":3,\"totalPages\":1,\"result\":[" + r + "]}}}";
    }

    /**
     * Serves the sample data and opens MainActivity first, so the course screen opens on top of
     * it; only then are the two course answers served and the screen opened at series 50, episode
     * 602.
     */
    private void openCourse(int isPay) throws Exception {
        serveSample();
        app.open(new Intent(app.app(), MainActivity.class));
        serve("api/v2/ycxsx-product/series/getCoursePageNumV2", "{\"code\":\"200\",\"data\":{\"pageNum\":1}}");
        serve("api/v2/ycxsx-product/video/getVideoDetailV3", series(isPay));
        app.open(new Intent(app.app(), NewVideoDetailActivity.class).putExtra("seriesId", 50).putExtra("courseId", 602));
        // The page-number request must carry the chosen episode 602; the detail request then asks
        // for page 1, the pageNum served for that first call.
        assertEquals(602, body("getCoursePageNumV2").getIntValue("courseId"));
        assertEquals(1, body("getVideoDetailV3").getIntValue("pageNum"));
    }

    @Test
    public void courseVideoDownloadsFromTheSheetAndGoesOnAsAudio() throws Exception {
        openCourse(1);
        app.find("video_download").performClick();
        app.settle(500);
        // The download button must leave a fragment tagged downloaddialog attached to the current
        // activity.
        assertTrue(((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentByTag("downloaddialog").isAdded());
        app.find("video_audio").performClick();
        app.settle(500);
        // Choosing audio on the sheet hands episode 602 to the app-wide audio binder with its mp3
        // URL, not the mp4.
        assertEquals(602, MyApp.getAudioBinder().getCurrentAudioInfo().getId());
        assertEquals(AudioTest.host() + "media/602.mp3", MyApp.getAudioBinder().getCurrentAudioInfo().getAudioUrl());
    }

    @Test
    public void courseVideoPlaysTheChosenEpisodeSwitchesFromTheSheetAndSavesProgress() throws Exception {
        openCourse(1);
        assertEquals("Drawing basics", text("tv_title"));
        // 602 is at index 1 of the 0-based list (601 is at 0), so video_po is 1 and the episode
        // label reads 第2集.
        assertEquals(1, NewVideoDetailActivity.video_po);
        assertEquals(AudioTest.host() + "media/602.mp4", Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString());
        assertEquals(Jzvd.STATE_PLAYING, Jzvd.CURRENT_JZVD.state);
        // Starting playback also reports a view count for the episode being played.
        assertEquals(602, body("count/addCount").getIntValue("courseId"));
        assertEquals("第2集", text("tv_nowNum"));
        // Three seconds pass before the switch, and the history saved further down must carry a
        // playerTime above zero.
        app.settle(3000);

        app.tap("layout_videodialog");
        RecyclerView sheet = (RecyclerView) app.find("recy");
        // The sheet is measured and laid out by hand at 1000 px wide; without a layout the
        // RecyclerView has no bound children, and findViewByPosition(2) would return null.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 1000, sheet.getMeasuredHeight());
        View third = sheet.getLayoutManager().findViewByPosition(2);
        assertEquals("Episode 603", ((TextView) third.findViewById(R.id.tv_name)).getText().toString());
        third.performClick();
        app.settle(500);
        // Switching saves history for the episode being left (602), not for the one chosen, and
        // then moves video_po to 2 and the URL to 603.
        JSONObject left = body("history/addHistory");
        assertEquals(602, left.getIntValue("courseId"));
        assertTrue(left.getIntValue("playerTime") > 0);
        assertEquals(2, NewVideoDetailActivity.video_po);
        assertEquals(AudioTest.host() + "media/603.mp4", Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void courseVideoGoesOnToTheNextEpisodeWithTheScreenKeptOn() throws Exception {
        // With playableMedia(4000) in place, settling 4000 ms after opening must carry the player
        // past the end of 602 and into 603.
        app.playableMedia(4000);
        openCourse(1);
        assertEquals(AudioTest.host() + "media/602.mp4", Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString());
        app.settle(4000);
        assertEquals(AudioTest.host() + "media/603.mp4", Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString());
        // FLAG_KEEP_SCREEN_ON is tested as a single bit of the window flags, which must still be
        // set after the move to the next episode.
        assertTrue((app.current().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void courseVideoStartWordSaysWhatATapDoes() throws Exception {
        openCourse(1);
        // The player is kept as JzvdStd so its state can be read after the taps below, which
        // address views by id or by their shown text.
        JzvdStd player = (JzvdStd) Jzvd.CURRENT_JZVD;
        // A touch on the video toggles the controls; playing keeps the bottom bar up, so the second tap shows them.
        app.tap("videoplayer");
        app.tap("videoplayer");
        assertTrue(app.find("start_word").isShown());
        // they hide by themselves, the word with them, and the hidden start button takes no tap until a touch on the video shows it
        app.settle(3000);
        assertFalse(app.find("start_word").isShown());
        assertThrows(IllegalStateException.class, () -> app.tap("start"));
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        // One tap brings the controls back while playing; the start word then names the action a
        // tap performs, 暂停 while playing and 播放 while paused.
        app.tap("videoplayer");
        assertEquals("暂停", text("start_word"));
        // app.tap is given the shown word itself, so the assertions after it check that the
        // button's label and the player state change together.
        app.tap("暂停");
        assertEquals(Jzvd.STATE_PAUSE, player.state);
        assertEquals("播放", text("start_word"));
        app.tap("播放");
        assertEquals(Jzvd.STATE_PLAYING, player.state);
    }

    @Test
    public void courseVideoNotBoughtShowsTheCoverAndTheBuyBar() throws Exception {
        // With isPay 0, episode 602 is neither free (only 601 is) nor bought, so a toast shows,
        // the player stays in STATE_NORMAL and the buy bar is visible.
        openCourse(0);
        assertEquals("购买后即可观看", ShadowToast.getTextOfLatestToast());
        assertEquals(Jzvd.STATE_NORMAL, Jzvd.CURRENT_JZVD.state);
        assertEquals(View.VISIBLE, app.find("layout_buy").getVisibility());
        // seriesPrice 49 is shown with the 壹贝 unit and no decimals.
        assertEquals("49壹贝", text("tv_price"));
        app.tap("tv_buy");
        // Buying opens OrderPayment and passes the series id 50 along as the seriesId extra.
        assertEquals("OrderPayment", app.current().getClass().getSimpleName());
        assertEquals(50, app.current().getIntent().getIntExtra("seriesId", 0));
    }

    @Test
    public void campVideoLessonPlaysTheCoursePausesFromThePinnedBarAndOpensHomework() throws Exception {
        // Builds the camp list 701..703. Each entry unlocks id+1, so 702 unlocks 703, and only 703
        // has unlockState 0.
        StringBuilder r = new StringBuilder();
        for (int id = 701; id <= 703; id++) {
            r.append(id == 701 ? "" : ",").append("{\"id\":").append(id).append(",\"seriesId\":45,\"cycle\":2,\"courseTitle\":\"Camp video ").append(id)
                    .append("\",\"courseFaceImg\":\"").append(AudioTest.host()).append("img/").append(id).append(".png\",\"courseContent\":\"https://app.example/camp/")
                    .append(id).append("\",\"taskContent\":\"Record yourself\",\"unlockCoursewareId\":").append(id + 1).append(",\"unlockState\":")
                    .append(id == 703 ? 0 : 1).append("}");
        }
        // The detail answer is for 702, in cycle 2, with a saved playerTime of 30.
        serve("api/v2/ycxsx-product/camp/videoDetail", "{\"code\":\"200\",\"data\":{\"id\":702,\"seriesId\":45,\"cycle\":2,"
                + "\"courseTitle\":\"Camp video 702\",\"courseContent\":\"https://app.example/camp/702\",\"taskContent\":\"Record yourself\","
                + "\"campPeriodId\":3,\"campClassStudentId\":88,\"courseHistory\":{\"courseId\":702,\"playerTime\":30},\"courseList\":[" + r + "]}}");
        app.open(new Intent(app.app(), TrainingCampVideoDetailActivity.class).putExtra("seriesId", 45).putExtra("courseId", 702));
        assertEquals(702, body("camp/videoDetail").getIntValue("courseId"));
        // The title joins the cycle and the course title, so cycle 2 and "Camp video 702" give 第2期
        // | Camp video 702.
        assertTrue(app.texts().contains("第2期 | Camp video 702"));
        assertEquals(1, TrainingCampVideoDetailActivity.video_po);
        // The saved playerTime 30 becomes 30000, i.e. it is multiplied by 1000.
        assertEquals(30000, TrainingCampVideoDetailActivity.PlayerTime);
        TrainingCampAliyunVodPlayerView player = (TrainingCampAliyunVodPlayerView) app.find("video_view");
        assertEquals(702, player.getCourseId());
        assertEquals(IPlayer.started, player.getPlayerState());
        assertTrue(app.texts().contains("课程作业"));

        // the user swipes the lesson up: the header collapses and the play bar pins at the top; a tap on it opens the header
        android.support.design.widget.AppBarLayout header = (android.support.design.widget.AppBarLayout) app.find("appBarLayout");
        // setExpanded(false, false) collapses the header with no animation; the short settle after
        // it lets the pinned bar come up before the tap.
        header.setExpanded(false, false);
        app.settle(300);
        app.tap("layout_bf");
        assertEquals(IPlayer.paused, player.getPlayerState());
        // The header is collapsed again before the second tap, because the first tap opened it;
        // the same bar then resumes playback.
        header.setExpanded(false, false);
        app.settle(300);
        app.tap("layout_bf");
        assertEquals(IPlayer.started, player.getPlayerState());

        ((ViewPager) app.find("order_viewpager")).setCurrentItem(1);
        app.settle(300);
        app.tap("img_uploadTask");
        assertEquals("SubmitJobs", app.current().getClass().getSimpleName());
        // The unlockCoursewareId passed on is 703, taken from the list entry for 702 (702+1); the
        // detail object itself has no such field.
        assertEquals(703, app.current().getIntent().getExtras().getInt("unlockCoursewareId"));
    }

    @Test
    public void legacyThemeDetailShowsLikesAndFeaturedCommentsAndLikes() throws Exception {
        // Three answers are served: not yet liked, no pinned comments, and a plain success for the
        // like call.
        serve("ycxsx-Controller/homePage/isFabulous", "{\"code\":\"200\",\"data\":{\"isFabulous\":\"0\"}}");
        serve("ycxsx-Controller/comment/getRoofPlacementComment", "{\"code\":\"200\",\"data\":[]}");
        serve("ycxsx-Controller/comment/spotFabulous", "{\"code\":\"200\"}");
        // No screen of the tree hosts the theme page any more: it is put on top of one of the app's screens.
        FragmentActivity host = (FragmentActivity) app.open(new Intent(app.app(), SettingActivity.class));
        // The page takes its data only from its arguments: id 9, type "2", a like count of "41" as
        // a string and a comment count of 3.
        VideoWebFragment page = new VideoWebFragment();
        Bundle args = new Bundle();
        args.putInt("id", 9);
        args.putString("type", "2");
        args.putString("fabulousCount", "41");
        args.putInt("commentCount", 3);
        page.setArguments(args);
        // commitNow attaches the page to android.R.id.content at once, so getView is non-null for
        // the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        app.settle(800);
        // The like-state query carries the arguments as oid 9 and otype "2".
        JSONObject asked = body("isFabulous");
        assertEquals(9, asked.getIntValue("oid"));
        assertEquals("2", asked.getString("otype"));
        assertEquals("41", ((TextView) page.getView().findViewById(R.id.tv_zanNum)).getText().toString());
        // The comment count is placed inside 查看全部…条评论, so 3 reads 查看全部3条评论.
        assertEquals("查看全部3条评论", ((TextView) page.getView().findViewById(R.id.tv_commentNum)).getText().toString());

        page.getView().findViewById(R.id.img_zan).performClick();
        app.settle(800);
        // The like request spells the key oId; after the success toast, the count goes from 41 to
        // 42.
        assertEquals(9, body("spotFabulous").getIntValue("oId"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("42", ((TextView) page.getView().findViewById(R.id.tv_zanNum)).getText().toString());
    }
}
