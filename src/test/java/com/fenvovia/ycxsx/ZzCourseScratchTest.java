package com.fenvovia.ycxsx;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w400dp-h4000dp")
public class ZzCourseScratchTest extends AppTest {
    void tryOpen(String cls, Bundle b) {
        System.out.println("######## " + cls);
        try {
            Intent i = new Intent().setClassName(app.app(), "com.fenvovia.ycxsx.activity." + cls);
            if (b != null) i.putExtras(b);
            app.open(i);
            System.out.println(app.screen());
        } catch (Throwable t) {
            System.out.println("######## CRASH " + cls + ": " + t);
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void scratch() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        SPOperation.setUID(app.app(), 88);
        Bundle b;
        b = new Bundle(); b.putInt("seriesId", 9); tryOpen("IntroductionActivity", b);
        b = new Bundle(); b.putInt("productId", 3); b.putInt("type", 1); tryOpen("ModuleBuyIntroduction", b);
        b = new Bundle(); b.putInt("Module_id", 4); tryOpen("ModuleIntroduction", b);
        b = new Bundle(); b.putInt("composeActivityId", 5); tryOpen("Combinedactivities", b);
        b = new Bundle(); b.putInt("portalId", 6); b.putInt("portalType", 1); tryOpen("AudioSeriesListActivity", b);
        b = new Bundle(); b.putInt("portalId", 6); b.putInt("portalType", 2); tryOpen("VideoSeriesListActivity", b);
        b = new Bundle(); b.putString("WebUrl", "http://localhost/x.html"); b.putString("WebTitle", "T"); tryOpen("WebActivity", b);
        b = new Bundle(); b.putString("WebUrl", "http://localhost/x.html"); b.putString("WebTitle", "T"); tryOpen("WebActivity2", b);
        b = new Bundle(); b.putInt("po", 0); tryOpen("AudioListActivity", b);
        tryOpen("SearchActivity", null);
        b = new Bundle(); b.putString("searchSome", "sleep"); tryOpen("SeriesResultActivity", b);
        tryOpen("AudioResultActivity", null);
        b = new Bundle(); b.putInt("commentId", 5); b.putString("seriesId", "7"); b.putString("courseId", "71"); tryOpen("newcomment_detail", b);
        b = new Bundle(); b.putString("commentType", "1"); b.putString("seriesId", "7"); b.putString("courseId", "71"); b.putString("upload_type", "1"); b.putString("name2", "Why"); tryOpen("newupload_comment", b);
        b = new Bundle(); b.putString("oId", "7"); b.putString("oType", "1"); tryOpen("CommentListActivity", b);
        b = new Bundle(); b.putString("id", "3"); b.putString("oId", "7"); b.putString("otype", "1"); tryOpen("CommentDetailActivity", b);
        b = new Bundle(); b.putString("oId", "7"); b.putString("oType", "1"); tryOpen("UploadCommentActivity", b);
        tryOpen("NotesListActivity", null);
        b = new Bundle(); b.putInt("seriesid", 7); b.putInt("courseid", 71); b.putInt("type", 1); tryOpen("EditNotesActivity", b);
        tryOpen("StudyDataActivity", null);
        b = new Bundle(); b.putInt("seriesId", 7); b.putInt("courseId", 71); tryOpen("NewAudioDetailActivity", b);
        b = new Bundle(); b.putInt("audioId", 71); tryOpen("AudioDetailActivity", b);
    }
}
