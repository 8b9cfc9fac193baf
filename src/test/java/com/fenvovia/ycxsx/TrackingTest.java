/*
 * Checks the tracking queue kept by MaiDianHelper and the progress and history calls made by
 * AddHistoryRecord. Tab taps and app-lifecycle changes add records to the queue, which is uploaded
 * in batches through insertBuryPoint. The queue drops or rewrites bad records, and a signed-in
 * user's playback sends progress and history requests.
 */
package com.fenvovia.ycxsx;

import android.content.Intent;
import android.view.ViewGroup;

import com.fenvovia.ycxsx.activity.MainActivity;
import com.fenvovia.ycxsx.activity.SettingActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.pre.AddHistoryRecord;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.MaiDianInfo;
import com.mibeto.download.bean.Maidian_Info;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

/** Behaviour tracking (MaiDian queue in SQLite, batch upload) and learning progress / history sync (AddHistoryRecord). */
@Config(qualifiers = "w400dp-h4000dp")
public class TrackingTest extends AppTest {
    @Before
    public void fresh() throws Exception {
        HomeTest.freshProcess();
    }

    private String body(String path) throws InterruptedException {
        return request(path).getBody().readUtf8();
    }

    /**
     * Builds a record with fixed device fields and the current time. Only the serial, user,
     * series, pay flag, token and study time vary between calls.
     */
    private static Maidian_Info info(String serial, String userId, String seriesId, String isPay, String token, String studyTime) {
        Maidian_Info i = new Maidian_Info(serial, "2", "name", "2", "02:00:00:00:00:00", userId, seriesId, "", isPay, token, "",
                "" + System.currentTimeMillis());
        i.setStudyTime(studyTime);
        return i;
    }

    @Test
    public void trackedTabTapsAreQueuedAndUploadedInBatchesOfSix() throws Exception {
        SPOperation.setUID(app.app(), 88);
        app.open(new Intent(app.app(), MainActivity.class));
        ViewGroup tabs = (ViewGroup) app.find("main_tablayout");
        for (int i = 0; i < 5; i++) {
            tabs.getChildAt(i % 2 == 0 ? 2 : 0).performClick();
        }
        app.settle(300);
        assertEquals(5, MaiDianHelper.getInstance().getdataSize(app.app()));
        tabs.getChildAt(0).performClick();
        String batch = body("insertBuryPoint");
        // Splitting on "serialNum" gives one more piece than there are occurrences, so subtracting
        // 1 counts the records in the body.
        assertEquals(6, batch.split("serialNum").length - 1);
        assertThat(batch, containsString("\"serialNum\":\"PC_1_0001\""));
        assertThat(batch, containsString("\"serialNum\":\"HP_1_0001\""));
        assertThat(batch, containsString("\"userId\":\"88\""));
        assertEquals(0, MaiDianHelper.getInstance().getdataSize(app.app()));
    }

    @Test
    public void goingToTheBackgroundQueuesTheExitRecord() throws Exception {
        SPOperation.isGuide(app.app(), true);
        App.initSDK();
        app.open(new Intent(app.app(), SettingActivity.class));
        app.back();
        List<MaiDianInfo> held = MaiDianHelper.getInstance().getMaidian(app.app());
        assertEquals("AA_0_0008", held.get(held.size() - 1).getSerialNum());
        assertEquals("0", held.get(held.size() - 1).getUserId());
    }

    @Test
    public void aScreenChangeAfterTheGuideQueuesNoExitRecord() throws Exception {
        app.open(new Intent(app.app(), SettingActivity.class));
        SPOperation.isGuide(app.app(), true);
        App.initSDK();
        app.open(new Intent(app.app(), com.fenvovia.ycxsx.activity.SafeActivity.class));
        for (MaiDianInfo held : MaiDianHelper.getInstance().getMaidian(app.app())) {
            assertThat(held.getSerialNum(), not("AA_0_0008"));
        }
    }

    @Test
    public void queueDropsBadRecordsAndNormalisesTheRest() throws Exception {
        MaiDianHelper helper = MaiDianHelper.getInstance();
        helper.Add_data(app.app(), info("HP_2_0002", "88", "1", "1", "0", "0"));
        helper.Add_data(app.app(), info("HP_2_0002", "88", "1", "1", "", "1800001"));
        helper.Add_data(app.app(), info("HP_2_0002", "88", "1", "1", "", "-1"));
        helper.Add_data(app.app(), info("HP_2_0002", "0", "1", "1", "", "5000"));
        helper.Add_data(app.app(), info("AD_5_0006", "-1", "-1", "2", "", "0"));
        List<MaiDianInfo> held = helper.getMaidian(app.app());
        assertEquals(1, held.size());
        assertEquals("0", held.get(0).getUserId());
        assertEquals("", held.get(0).getSeriesId());
        assertEquals("0", held.get(0).getIsPay());
        assertEquals("0", held.get(0).getIsDownload());
        assertEquals(0, helper.getdataSize(app.app()));
    }

    @Test
    public void progressIsUploadedOnlyForASignedInUserWithPlayTime() throws Exception {
        AddHistoryRecord record = AddHistoryRecord.getInstance();
        record.addHistory(301, 501, 65000, 0, 0);
        SPOperation.setUID(app.app(), 88);
        record.addHistory(301, 501, 0, 0, 0);
        record.addHistory(-1, 501, 65000, 0, 0);
        record.addHistory(302, 502, 65999, 12, 0);
        record.insertHistory(302, 503);
        record.addCount(302, 503);
        List<okhttp3.mockwebserver.RecordedRequest> sent = requests(1500);
        assertEquals(4, sent.size());
        String progress = HomeTest.bodyIn(sent, "learnprogress/add");
        assertThat(progress, containsString("\"seriesId\":302"));
        assertThat(progress, containsString("\"playerTime\":65"));
        assertThat(progress, containsString("\"campPeriodId\":12"));
        assertThat(progress, not(containsString("campClassStudentId")));
        assertThat(HomeTest.bodyIn(sent, "history/addHistory"), containsString("\"courseId\":502"));
        assertThat(HomeTest.bodyIn(sent, "history/insertHistory"), containsString("\"courseId\":503"));
        assertThat(HomeTest.bodyIn(sent, "count/addCount"), containsString("\"seriesId\":302"));
    }
}
