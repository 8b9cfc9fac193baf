/*
 * Covers the notes screens and the study chart. The notes list (listNote type 1) leads to one
 * series' notes (type 2), then to the editor and to the picture viewer. Writing a note loads the
 * existing note, picks a gallery picture, uploads it with a fetched token and saves the note with
 * the returned key. The chart tests draw LineChartView once and read its data list to check the
 * seven daily points; each test first resets static state and signs in as user 88.
 */
package com.fenvovia.ycxsx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;

import com.fenvovia.ycxsx.activity.EditNotesActivity;
import com.fenvovia.ycxsx.activity.NotesDetailActivity;
import com.fenvovia.ycxsx.activity.NotesListActivity;
import com.fenvovia.ycxsx.activity.PhotoDetail;
import com.fenvovia.ycxsx.activity.StudyDataActivity;
import com.fenvovia.ycxsx.bean.ChartBean;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.view.LineChartView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Notes: the list by series, a series' notes, writing one with a picture (uploaded to the stand-in); the study chart. */
@Config(qualifiers = "w400dp-h4000dp")
public class NotesTest extends AppTest {
    /**
     * One note in series 7, course 71, with one picture; time is a millisecond timestamp that the
     * detail screen shows in the format asserted there.
     */
    static final String NOTES = "{\"code\":\"200\",\"data\":[{\"seriesId\":7,\"seriesTitle\":\"Sleep well\",\"courseId\":71,\"type\":1,"
            + "\"time\":1577836800000,\"courseTitle\":\"Why we sleep\",\"content\":\"Sleep in cycles\","
            + "\"imgs\":[{\"imgPath\":\"http://img.example/n1.jpg\"}]}]}";

    @Before
    public void fresh() throws Exception {
        // Reuses another test class's static reset, then signs in as user 88, the id the list
        // request must carry.
        CatalogueTest.freshProcess();
        SPOperation.setUID(app.app(), 88);
    }

    @After
    public void close() {
        app.closeAll();
    }

    @Test
    public void notesFromMyTabToASeriesAndItsPicture() throws Exception {
        serveSample();
        serve("api/v2/ycxsx-product/note/listNote", NOTES);
        // The guide is marked seen so launch reaches the main screen.
        SPOperation.isGuide(app.app(), true);
        app.launch();
        app.tap("img_close"); // the pop-up ad
        app.tap("我的");
        app.tap("my_study_biji");
        assertEquals(NotesListActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("Sleep well", "Why we sleep", "【笔记内容】Sleep in cycles")));
        // body skips listNote requests until it finds the type-1 list request, which must carry
        // the user id.
        assertTrue(body("listNote", "\"type\":1").contains("\"userId\":88"));

        ((RecyclerView) app.find("rec_work")).getChildAt(0).performClick();
        // The first series row opens that series' notes, fetched with type 2 and its seriesId.
        app.settle(1500);
        assertEquals(NotesDetailActivity.class, app.current().getClass());
        assertTrue(body("listNote", "\"type\":2").contains("\"seriesId\":7"));
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("Sleep well", "Why we sleep", "Sleep in cycles", "2020-01-01 00:00:00")));
        app.tap("编辑");
        assertEquals(EditNotesActivity.class, app.current().getClass());
        app.tap("关闭");
        assertEquals(NotesDetailActivity.class, app.current().getClass());

        // The note's pictures sit in a nested list inside the first row; tapping the first one
        // opens PhotoDetail with the picture URLs in pic_path.
        RecyclerView pictures = (RecyclerView) ((RecyclerView) app.find("rec_work")).getChildAt(0).findViewById(R.id.rel_pic);
        pictures.getChildAt(0).performClick();
        app.settle(1500);
        assertEquals(PhotoDetail.class, app.current().getClass());
        assertEquals(Arrays.asList("http://img.example/n1.jpg"), app.current().getIntent().getStringArrayListExtra("pic_path"));
    }

    @Test
    public void writingANoteUploadsItsPictureToTheStandIn() throws Exception {
        serve("api/v2/ycxsx-product/note/selectByNote", "{\"code\":\"200\",\"data\":{\"id\":12,\"content\":\"Sleep in cycles\",\"imgs\":[]}}");
        // The upload token is three colon-separated parts, and the last one is the policy JSON in
        // URL-safe Base64 with no line wraps.
        String policy = Base64.encodeToString("{\"scope\":\"ycx-note\",\"deadline\":1900000000}".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        serve("api/v2/ycxsx-product/file/simpleUpToken", "{\"code\":\"200\",\"data\":{\"upToken\":\"ak:sign:" + policy + "\"}}");
        // The upload answer's key note/p1.jpg is what the saved note must carry as imgPath.
        serve("upload.qiniup.com", "{\"key\":\"note/p1.jpg\",\"hash\":\"Fh8x\"}");
        serve("api/v2/ycxsx-product/note/saveOrUpdate", "{\"code\":\"200\",\"data\":{\"execNum\":1}}");
        app.open(new Intent(app.app(), EditNotesActivity.class).putExtra("seriesid", 7).putExtra("courseid", 71).putExtra("type", 1));
        // Opening the editor loads the existing note for the course, and its id 12 is reused on
        // save.
        assertTrue(body("selectByNote", "").contains("\"courseId\":71"));
        // The counter shows the loaded text's length over the limit: "Sleep in cycles" is 15
        // characters, so 15/1200.
        assertTrue(app.texts().contains("15/1200"));
        app.type("edi_comment", "Sleep in cycles of 90 minutes");

        // a picture from the gallery
        ((RecyclerView) app.find("recyclerView")).getChildAt(0).findViewById(R.id.img_pic).performClick();
        // tv_pic chooses the gallery; the started intent is then answered with RESULT_OK and the
        // temp file's URI.
        app.tap("tv_pic");
        File pic = File.createTempFile("pic", ".jpg");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        ShadowActivity screen = Shadows.shadowOf(app.current());
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        app.settle(300);
        // The picture list grows to 2 items after one pick.
        assertEquals(2, ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());

        app.tap("tv_upload");
        app.settle(3000);
        // Publishing fetches the token first, then posts the file as multipart form data, then
        // saves the note.
        request("simpleUpToken");
        RecordedRequest upload = request("upload.qiniup.com");
        assertTrue(upload.getHeader("Content-Type").startsWith("multipart/form-data"));
        String note = body("saveOrUpdate", "");
        // The save joins the existing id, the new text, the uploaded key as imgPath and the series
        // id.
        assertTrue(note, note.contains("\"id\":12") && note.contains("\"content\":\"Sleep in cycles of 90 minutes\"")
                && note.contains("\"imgPath\":\"note/p1.jpg\"") && note.contains("\"seriesId\":7"));
        assertTrue(ShadowToast.showedToast("发布成功!"));
    }

    @Test
    public void anEmptyNoteIsRefused() throws Exception {
        app.open(new Intent(app.app(), EditNotesActivity.class).putExtra("seriesid", 7).putExtra("courseid", 71).putExtra("type", 1));
        app.tap("tv_upload");
        // With edi_comment left empty, publishing is refused and the editor stays open.
        assertEquals("笔记内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(EditNotesActivity.class, app.current().getClass());
    }

    @Test
    public void studyChartShowsTheMinutesOfTheLastWeek() throws Exception {
        // Today's timestamp is served so its point lands on the last day of the week.
        long today = System.currentTimeMillis();
        serve("api/v2/ycxsx-product/note/learnData", "{\"code\":\"200\",\"data\":{\"learnList\":[{\"date\":" + today + ",\"learnMinute\":25}]}}");
        app.open(new Intent(app.app(), StudyDataActivity.class));
        // learnData receives the user id as a query parameter.
        assertTrue(request("learnData").getPath().contains("userId=88"));
        List<ChartBean> points = chart();
        assertEquals(7, points.size());
        // Points run oldest to newest: index 6 is today, labelled MM-dd, with its 25 minutes, and
        // index 0 had no record so it shows 0.05 rather than 0.
        assertEquals(CommonUtils.timeStamp2Date(today, "MM-dd"), points.get(6).getDate());
        assertEquals("25", points.get(6).getValue());
        assertEquals("0.05", points.get(0).getValue());

        // no data: a flat week
        app.closeAll();
        // A failed answer leaves every day at 0.05, today included.
        serve("api/v2/ycxsx-product/note/learnData", "{\"code\":\"500\"}");
        app.open(new Intent(app.app(), StudyDataActivity.class));
        assertEquals("0.05", chart().get(6).getValue());
    }

    @Test
    public void studyChartOfAUserWithNoRecordsIsFlat() throws Exception {
        // An empty list also fills the week with 0.05.
        serve("api/v2/ycxsx-product/note/learnData", "{\"code\":\"200\",\"data\":{\"learnList\":[]}}");
        app.open(new Intent(app.app(), StudyDataActivity.class));
        request("learnData");
        List<ChartBean> points = chart();
        assertEquals(7, points.size());
        assertEquals("0.05", points.get(6).getValue());
    }

    /** The points of the chart shown, after drawing it once. */
    @SuppressWarnings("unchecked")
    private List<ChartBean> chart() throws Exception {
        View view = app.find("line_chart_view");
        // Drawing once fills the data field; the bitmap only serves as a drawing target.
        view.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        // The point list is read through reflection on LineChartView's data field.
        Field data = LineChartView.class.getDeclaredField("data");
        data.setAccessible(true);
        return (List<ChartBean>) data.get(view);
    }

    /** The body of the next request to this path whose body holds this text. */
    private String body(String path, String holding) throws InterruptedException {
        // Each pass asks request(path) for another recorded request and returns the first whose
        // body holds the text, so an empty text matches the first one.
        for (String b; ; ) {
            if ((b = request(path).getBody().readUtf8()).contains(holding)) {
                return b;
            }
        }
    }
}
