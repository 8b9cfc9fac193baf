/*
 * Drives the comment screens with canned server answers and checks what each screen shows and the
 * JSON bodies it sends. Each test resets the process, signs in as user 88 and opens one screen by
 * intent. Request bodies are read through the body helper, and expected bodies are compared as
 * parsed JSON objects, so key order does not matter. The first three tests cover the course
 * comment list, a comment's thread and its reply screen. The last test covers the legacy list,
 * detail and upload screens, which use the ycxsx-Controller paths and pass their ids as strings.
 */
package com.fenvovia.ycxsx;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.fenvovia.ycxsx.activity.CommentDetailActivity;
import com.fenvovia.ycxsx.activity.CommentListActivity;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.UploadCommentActivity;
import com.fenvovia.ycxsx.activity.newcomment_detail;
import com.fenvovia.ycxsx.activity.newupload_comment;
import com.fenvovia.ycxsx.bean.ShowBottom;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Course comments with likes, a comment's thread with replies, and the legacy comment screens. */
@Config(qualifiers = "w400dp-h4000dp")
public class CommentsTest extends AppTest {
    /**
     * One page holding one comment (id 5 on course 71) with three likes, not yet liked by this
     * user (isFabulous 0), and one reply. The first test's expected texts and its like body are
     * built from these fields.
     */
    static final String COMMENTS = "{\"code\":\"200\",\"data\":{\"totalPages\":1,\"totalCount\":1,\"result\":[{\"id\":5,\"courseId\":71,"
            + "\"courseTitle\":\"Why we sleep\",\"wxNickName\":\"Lin\",\"context\":\"Great talk\",\"replyNum\":1,\"fabulousNum\":3,\"isFabulous\":0,"
            + "\"createTime\":1577836800000,\"replyList\":[{\"wxNickName\":\"Wang\",\"context\":\"Agreed\"}]}]}}";

    @Before
    public void fresh() throws Exception {
        // The state is reset through CatalogueTest before the uid is set. 88 is the userId that
        // every expected request body below carries.
        CatalogueTest.freshProcess();
        SPOperation.setUID(app.app(), 88);
    }

    @After
    public void close() {
        app.closeAll();
    }

    @Test
    public void courseCommentsAreListedAndLiked() throws Exception {
        serve("api/v2/ycxsx-user/history/getHistoryV2", "{\"code\":\"200\"}");
        serve("api/v2/ycxsx-product/audio/homePage", CatalogueTest.AUDIO_HOME);
        serve("api/v2/ycxsx-user/comment/getCommentList", COMMENTS);
        app.open(new Intent(app.app(), NewAudioCatalog.class).putExtra("seriesId", 7));
        ((ViewGroup) app.find("order_tablayout")).getChildAt(2).performClick();
        // The tap just before selects the tab at index 2 of order_tablayout, and the wait lets its
        // list load.
        app.settle(500);
        // A row prefixes the comment with "@" and its course title, shows the reply as "Wang :
        // Agreed" and shows the like count 3 from fabulousNum. Passing app.screen() as the message
        // prints the screen when a text is missing.
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("Lin", "@Why we sleep Great talk", "Wang : Agreed", "3")));
        assertTrue(body("comment/getCommentList", "").contains("\"pageNum\":1"));

        serve("api/v2/ycxsx-user/comment/fabulousComment", "{\"code\":\"200\"}");
        app.tap("layout_zan");
        // The like body carries only the signed-in uid and the comment id.
        assertEquals(JSON.parseObject("{\"userId\":88,\"commentId\":5}"), JSON.parseObject(body("fabulousComment", "")));
        // A successful like raises the shown count from 3 to 4.
        assertTrue(app.texts().contains("4"));
        // The same path now answers code 500. The next tap shows the failure toast, and the count
        // must stay at 4, neither rising nor falling back.
        serve("api/v2/ycxsx-user/comment/fabulousComment", "{\"code\":\"500\"}");
        app.tap("layout_zan");
        assertEquals("点赞失败", ShadowToast.getTextOfLatestToast());
        assertTrue(app.texts().contains("4"));

        // scrolling the list down slides the buy bar away
        ShowBottom hide = new ShowBottom();
        // The event goes out on the default EventBus. After 800 ms the bar layout_bottom must have
        // a translationY of exactly 150.
        hide.setShow(false);
        EventBus.getDefault().post(hide);
        app.settle(800);
        assertEquals(150f, app.find("layout_bottom").getTranslationY(), 0f);

        // The comment's reply button opens the thread screen for the same comment. A result of 0
        // for commentId would mean the extra was missing.
        app.tap("tv_comment");
        assertEquals(newcomment_detail.class, app.current().getClass());
        assertEquals(5, app.current().getIntent().getIntExtra("commentId", 0));
    }

    @Test
    public void commentThreadTakesAReplyOfAtMost500Characters() throws Exception {
        // The thread of comment 5, written by user 41 with replyNum 1, and one reply page holding
        // user 42's reply.
        serve("api/v2/ycxsx-user/comment/getCommentDetail", "{\"code\":\"200\",\"data\":{\"userId\":41,\"wxNickName\":\"Lin\",\"courseTitle\":\"Why we sleep\","
                + "\"context\":\"Great talk\",\"fabulousNum\":3,\"replyNum\":1,\"isFabulous\":0,\"createTime\":1577836800000,"
                + "\"pageReplyList\":{\"totalPages\":1,\"result\":[{\"userId\":42,\"wxNickName\":\"Wang\",\"context\":\"Agreed\",\"createTime\":1577836800000}]}}}");
        // The thread's series card comes from this second request, and its seriesTitle is one of
        // the texts checked below.
        serve("api/v2/ycxsx-product/series/getCommentSeries", "{\"code\":\"200\",\"data\":{\"seriesTitle\":\"Sleep well\",\"seriesDetail\":\"Ten talks on sleep\"}}");
        // seriesId and courseId go in as strings, and the reply body below must send them back as
        // the same strings "7" and "71".
        app.open(new Intent(app.app(), newcomment_detail.class).putExtra("commentId", 5).putExtra("seriesId", "7").putExtra("courseId", "71"));
        // The header count is built from replyNum 1.
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("Lin", "@Why we sleep Great talk", "1条评论", "Wang", "Agreed", "Sleep well")));

        app.tap("img_upload");
        assertEquals(newupload_comment.class, app.current().getClass());
        // new char[600] is all '\0', and replace turns each of them into 'a', so the typed text is
        // 100 characters over the limit.
        app.type("edi_comment", new String(new char[600]).replace('\0', 'a'));
        // The field keeps only the first 500 characters, and tv_Num shows the kept length over the
        // cap of 500.
        assertEquals(500, ((android.widget.EditText) app.find("edi_comment")).length());
        assertEquals("500/500", ((android.widget.TextView) app.find("tv_Num")).getText().toString());
        // Text made only of spaces counts as empty. Tapping send gives the empty-content toast
        // while no addComment answer is served yet.
        app.type("edi_comment", "   ");
        app.settle(3000);
        app.tap("tv_send");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        serve("api/v2/ycxsx-user/comment/addComment", "{\"code\":\"200\"}");
        app.type("edi_comment", "Me too");
        app.settle(3000);
        app.tap("tv_send");
        // The reply is posted as a child comment. pid is the thread's commentId 5, commentType is
        // 1 and userId is the signed-in 88.
        assertEquals(JSON.parseObject("{\"userId\":88,\"seriesId\":\"7\",\"courseId\":\"71\",\"pid\":5,\"commentType\":1,\"context\":\"Me too\"}"),
                JSON.parseObject(body("addComment", "")));
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        // After the success toast the upload screen returns to the thread, which asks for
        // getCommentDetail from page 1 again.
        assertEquals(newcomment_detail.class, app.current().getClass());
        assertTrue(body("getCommentDetail", "").contains("\"pageNum\":1"));
    }

    @Test
    public void commentThreadThatDidNotLoadTakesNoReply() throws Exception {
        // The detail request fails with code 500, while the series card still gets its answer.
        serve("api/v2/ycxsx-user/comment/getCommentDetail", "{\"code\":\"500\"}");
        serve("api/v2/ycxsx-product/series/getCommentSeries", "{\"code\":\"200\",\"data\":{\"seriesTitle\":\"Sleep well\",\"seriesDetail\":\"Ten talks on sleep\"}}");
        app.open(new Intent(app.app(), newcomment_detail.class).putExtra("commentId", 5).putExtra("seriesId", "7").putExtra("courseId", "71"));
        // With no detail loaded, the upload button must not open the reply screen, so the thread
        // stays current.
        app.tap("img_upload");
        assertEquals(newcomment_detail.class, app.current().getClass());
    }

    @Test
    public void legacyCommentsListLikeAndComment() throws Exception {
        // The legacy list answers with a bare array holding one comment (id 3) by Lin, with 2
        // likes and no replies.
        serve("ycxsx-Controller/comment/getCommentList", "{\"code\":\"200\",\"data\":[{\"id\":3,\"context\":\"Lovely\",\"replyCount\":0,"
                + "\"fabulousCount\":2,\"isFabulous\":0,\"createtime\":1577836800000,\"commentUserMap\":{\"nickName\":\"Lin\"},\"commentChildList\":[]}]}");
        // oId, oType and zanNum all travel as strings.
        app.open(new Intent(app.app(), CommentListActivity.class).putExtra("oId", "31").putExtra("oType", "3").putExtra("zanNum", "12"));
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("(1条)", "Lin", "Lovely", "2")));

        serve("ycxsx-Controller/comment/spotFabulous", "{\"code\":\"200\"}");
        // The like body names oId "31", and the shown count 12 taken from zanNum becomes 13.
        app.tap("layout_zan");
        assertTrue(body("spotFabulous", "").contains("\"oId\":\"31\""));
        assertTrue(app.texts().contains("13"));

        ((RecyclerView) app.find("rec_comment")).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment).performClick();
        // The first row's tv_comment opens the legacy detail for comment 3, whose id travels as
        // the string "3". The wait covers the screen change.
        app.settle(1500);
        assertEquals(CommentDetailActivity.class, app.current().getClass());
        assertEquals("3", app.current().getIntent().getStringExtra("id"));
        app.back();

        app.tap("layout_comment");
        assertEquals(UploadCommentActivity.class, app.current().getClass());
        serve("ycxsx-Controller/comment/addComment", "{\"code\":\"200\"}");
        app.type("edi_comment", "Calm and clear");
        app.settle(5000);
        app.tap("tv_send");
        assertEquals(JSON.parseObject("{\"userId\":88,\"oId\":\"31\",\"oType\":\"3\",\"context\":\"Calm and clear\"}"),
                JSON.parseObject(body("ycxsx-Controller/comment/addComment", "")));
    }

    /** The body of the next request to this path whose body holds this text. */
    private String body(String path, String holding) throws InterruptedException {
        // Reads the next recorded request to the path and returns it if its body holds the text,
        // otherwise it reads the next one. The loop ends only on a match, and with an empty text
        // the first request matches.
        for (String b; ; ) {
            if ((b = request(path).getBody().readUtf8()).contains(holding)) {
                return b;
            }
        }
    }
}
