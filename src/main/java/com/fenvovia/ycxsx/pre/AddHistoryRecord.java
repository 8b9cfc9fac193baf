/*
 * Sends fire-and-forget JSON POST requests for the stored user's playback breakpoints, learning
 * progress, play records, click counts, push registration, channel details, share credits and
 * coupons, all through one shared BaseModel. Most methods first return silently when the stored
 * user id is -1 or there is no network. They then build a fastjson object, wrap it as a UTF-8 JSON
 * RequestBody and subscribe, ignoring failures. Callers pass playback time in milliseconds and
 * bodies carry whole seconds. The addjindu methods post a Save_jinduBus event before their
 * request, and addjindu3 follows a successful request with getAudio_jindu.
 */
package com.fenvovia.ycxsx.pre;

import android.media.MediaPlayer;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.bean.AudioCatelogBean;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.HistoryBreak;
import com.fenvovia.ycxsx.bean.addCreditByShareBean;
import com.fenvovia.ycxsx.bean.eventbus.Save_jinduBus;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.net.api.BaseModel;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.yhao.floatwindow.FloatWindow;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AddHistoryRecord {

    /**
     * Shared by every request. It is set on the first getInstance call, and since the constructor
     * is private, that call always comes before any instance method can run.
     */
    private static BaseModel baseModel = null;
    /**
     * Created eagerly when the class loads, so getInstance only has to fill in baseModel.
     */
    private static AddHistoryRecord addHistoryRecord = new AddHistoryRecord();

    private AddHistoryRecord(){}

    /**
     * Callers reach every method through this one instance; the first call also creates the shared
     * BaseModel.
     */
    public static AddHistoryRecord getInstance() {
        if (null == baseModel) {
            baseModel = new BaseModel();
        }
        return addHistoryRecord;
    }

    /**
     * 获取断点
     */
    public void getHistory(int seriesid, int id, final boolean isAudio) {
        // Skips when there is no series (-1) or no logged-in user (-1). Unlike the add methods, a
        // seriesid of 0 still passes here.
        if (seriesid == -1 || SPOperation.getUID(App.getAppContext()) == -1) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        //创建一个请求实体对象 RequestBody
        JSONObject object = new JSONObject();
        // Only the user and series are sent. The reply names which course holds the breakpoint,
        // and that course is checked against what is playing locally below.
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        object.put("seriesId", seriesid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        //发送消息
        baseModel.getHistory(body)
                .subscribe(new DefaultObserver<HistoryBreak>() {
                    @Override
                    public void onSuccess(final HistoryBreak response) {
                        try {
                            HistoryBreak.DataBean bean = response.getData();
                            // A breakpoint is applied only when the reply has data and its code is
                            // the string 200.
                            if (bean != null && response.getCode().equals("200")) {
                                // playerTime comes back in seconds and the players take
                                // milliseconds, so 95 becomes 95000.
                                LogUtils.d(bean.getCourseId() + "<==break==>" + bean.getPlayerTime() * 1000);
                                // The audio branch needs the float window to exist. The breakpoint
                                // is set on the audio binder only if the loaded audio is the
                                // course the server returned, so a late reply cannot move a
                                // different track.
                                if (isAudio && FloatWindow.get() != null) {//音频
                                    AudioInfoBean infoBean = MyApp.getAudioBinder().getCurrentAudioInfo();
                                    if (infoBean != null && infoBean.getId() == bean.getCourseId()) {
                                        MyApp.getAudioBinder().setBreakPos(bean.getPlayerTime() * 1000);
                                    }
                                } else {//视频
                                    // Also reached when isAudio is true but there is no float
                                    // window; the !isAudio test then skips the seek. A video seeks
                                    // only while the current player is playing and its id matches
                                    // the returned course.
                                    if (!isAudio&&Jzvd.CURRENT_JZVD.mediaInterface.isPlaying()&&id == bean.getCourseId()) {
                                        Jzvd.CURRENT_JZVD.mediaInterface.seekTo(bean.getPlayerTime() * 1000);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }

    /**
     * 添加播放断点
     */
    public void addHistory(int seriesid, final int id, final int time,int campPeriodId,int campClassStudentId) {
        // These are the guards shared by the add methods. A series id of 0 or -1, a time of zero
        // or less, or no logged-in user makes the call a no-op.
        if (seriesid == 0 || seriesid == -1 || time <= 0 || SPOperation.getUID(App.getAppContext()) == -1) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        // Progress is reported first through addjindu, which checks the same guards again. The
        // camp ids go only to that request and are not put into the breakpoint body.
        addjindu(seriesid, id, time,campPeriodId,campClassStudentId);
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        object.put("seriesId", seriesid);
        object.put("courseId", id);
        // Converts milliseconds to whole seconds by integer division, so 12999 is sent as 12.
        object.put("playerTime", time / 1000);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        //发送消息
        baseModel.addHistory(body)
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }

    /**
     * 添加播放断点
     */
    public void addHistory(int seriesid, final int id, final int time, Boolean addjindu,int campPeriodId,int campClassStudentId) {
        if (seriesid == 0 || seriesid == -1 || time <= 0 || SPOperation.getUID(App.getAppContext()) == -1) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        // The Boolean is unboxed here, so a null argument throws. With false, only the breakpoint
        // is stored.
        if (addjindu) {
            addjindu(seriesid, id, time,campPeriodId,campClassStudentId);
        }
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        object.put("seriesId", seriesid);
        object.put("courseId", id);
        object.put("playerTime", time / 1000);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        //发送消息
        baseModel.addHistory(body)
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {
                        // Success is only logged; the reply code is not checked.
                        LogUtils.d(id + "==>添加播放断点==>" + time / 1000);
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }

    /**
     * 添加播放断点
     */
    public void addHistory2(int seriesid, final int id, final int time, Boolean isfinish,int campPeriodId,int campClassStudentId) {
        if (seriesid == 0 || seriesid == -1 || time <= 0 || SPOperation.getUID(App.getAppContext()) == -1) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        // Progress always receives the real time, even when the course is finished.
        addjindu(seriesid, id, time,campPeriodId,campClassStudentId);
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        object.put("seriesId", seriesid);
        object.put("courseId", id);
        // A finished course stores a breakpoint of 0, so a later getHistory seeks to the start.
        // The success log still prints time / 1000.
        if (isfinish) {
            object.put("playerTime", 0);
        } else {
            object.put("playerTime", time / 1000);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        //发送消息
        baseModel.addHistory(body)
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {
                        LogUtils.d(id + "==>添加播放断点==>" + time / 1000);
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }

    //添加播放断点
    public void addHistory3(int seriesid, final int id, final int time,int campPeriodId,int campClassStudentId) {
        if (seriesid == 0 || seriesid == -1 || time <= 0 || SPOperation.getUID(App.getAppContext()) == -1) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        // Uses addjindu3, whose success callback also fetches series progress and may play the
        // finish sound.
        addjindu3(seriesid, id, time,campPeriodId,campClassStudentId);
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        object.put("seriesId", seriesid);
        object.put("courseId", id);
        object.put("playerTime", time / 1000);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        //发送消息
        baseModel.addHistory(body)
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {
                        LogUtils.d(id + "==>添加播放断点==>" + time / 1000);
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }

    /**
     * 添加学习进度
     */
    public void addjindu(int seriesid, final int id, final int time,int campPeriodId,int campClassStudentId) {
        if (seriesid == 0 || seriesid == -1 || time <= 0 || SPOperation.getUID(App.getAppContext()) == -1) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        // Posted before the request and regardless of its outcome. It carries the raw millisecond
        // time, the series id and the course id.
        EventBus.getDefault().post(new Save_jinduBus(time, seriesid, id));
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        object.put("seriesId", seriesid);
        object.put("courseId", id);
        // Camp fields are added only when positive, so passing 0 or less leaves the key out of the
        // body.
        if (campPeriodId>0){
            object.put("campPeriodId", campPeriodId);
        }
        if (campClassStudentId>0){
            object.put("campClassStudentId", campClassStudentId);
        }
        object.put("playerTime", time / 1000);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        //发送消息
        baseModel.addjindu(body)
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {
                        LogUtils.d(id + "==>添加学习进度==>" + time / 1000);
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }

    /**
     * 添加学习进度
     */
    public void addjindu2(int seriesid, final int id, final int time, final int drag,int campPeriodId,int campClassStudentId) {
        if (seriesid == 0 || seriesid == -1 || time <= 0 || SPOperation.getUID(App.getAppContext()) == -1) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        EventBus.getDefault().post(new Save_jinduBus(time, seriesid, id));
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        object.put("seriesId", seriesid);
        object.put("courseId", id);
        // drag is sent as given; apart from it, the body matches addjindu.
        object.put("drag", drag);
        if (campPeriodId>0){
            object.put("campPeriodId", campPeriodId);
        }
        if (campClassStudentId>0){
            object.put("campClassStudentId", campClassStudentId);
        }
        object.put("playerTime", time / 1000);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        //发送消息
        baseModel.addjindu(body)
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {
                        LogUtils.d(id + "==>添加学习进度==>" + time / 1000);
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }

    //添加学习进度
    public void addjindu3(int seriesid, final int id, final int time,int campPeriodId,int campClassStudentId) {
        if (seriesid == 0 || seriesid == -1 || time <= 0 || SPOperation.getUID(App.getAppContext()) == -1) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        // Posts the same event as addjindu, also before the request.
        EventBus.getDefault().post(new Save_jinduBus(time, seriesid, id));
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        object.put("seriesId", seriesid);
        object.put("courseId", id);
        if (campPeriodId>0){
            object.put("campPeriodId", campPeriodId);
        }
        if (campClassStudentId>0){
            object.put("campClassStudentId", campClassStudentId);
        }
        object.put("playerTime", time / 1000);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        //发送消息
        baseModel.addjindu(body)
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {
                        LogUtils.d(id + "==>添加学习进度==>" + time / 1000);
                        // Runs only after the progress request succeeds, so the series progress is
                        // read after this report has been accepted.
                        getAudio_jindu(seriesid);
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }

    /**
     * 播放记录
     */
    public void insertHistory(final int seriesid, final int id) {
        // There is no time check here, because a play record carries only the user, series and
        // course.
        if (seriesid == 0 || seriesid == -1 || SPOperation.getUID(App.getAppContext()) == -1) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        object.put("seriesId", seriesid);
        object.put("courseId", id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        //发送消息
        baseModel.insertHistory(body)
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {
                        LogUtils.i(id + "==>播放记录");
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }

    /**
     * 添加点击量
     */
    public void addCount(int seriesid, int id) {
        // Uses the same guards and body as insertHistory, sent to the click-count endpoint.
        if (seriesid == 0 || seriesid == -1 || SPOperation.getUID(App.getAppContext()) == -1) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        object.put("seriesId", seriesid);
        object.put("courseId", id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        //发送消息
        baseModel.addCount(body)
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }


    /**
     * 向后台保存
     */
    public void registerPushId(String id) {
        // Only the network is checked. The id goes to BaseModel as a plain string rather than a
        // JSON body.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        baseModel.registerPushId(id).subscribe(new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(final BaseBean response) {
                // The stored registration flag is set only on success; a failed request leaves it
                // untouched.
                SPOperation.setRegistrationId(App.getAppContext(), true);
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

    /**
     * 保存渠道详情
     */
    public void saveChannelDetails(String officialCode, String type) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("channelId", officialCode);
        object.put("type", type);
        // type must be non-null, since equals is called on it. Type "1" sends no userId; any other
        // value adds the stored id, which may be -1 because no user check is made.
        if (!type.equals("1")) {
            object.put("userId", SPOperation.getUID(App.getAppContext()));
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        //发送消息
        baseModel.saveChannelDetails(body)
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }

    /**
     * 获取课程学习进度，学完时播放提示音
     */
    public void getAudio_jindu(int seriesid) {
        // Unlike the guarded requests, there is no network or user check before sending.
        JSONObject object = new JSONObject();
        object.put("seriesId", seriesid);
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toJSONString());
        baseModel.AudioCatelog(body)
                .subscribe(new DefaultObserver<AudioCatelogBean>() {
                    @Override
                    public void onSuccess(final AudioCatelogBean response) {
                        if (CommonUtils.isNotEmpty(response)) {
                            if (response.getCode().equals("200")) {
                                // Only an exact series progress of 100 plays the sound.
                                if (response.getData().getSeriesLearnProgress() == 100) {
                                    MediaPlayer player = MediaPlayer.create(App.getAppContext(), R.raw.learing_finish);
                                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            // Each player releases itself when playback completes,
                                            // since no reference to it is kept after start.
                                            mp.release();
                                        }
                                    });
                                    player.start();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }
    /**
     * 提交分享数据
     */
    public void addCreditByShare(int seriesId,int campClassStudentId,int type) {
        // There are no network or user checks. campClassStudentId is always sent, even when 0,
        // unlike in the progress methods.
        JSONObject object = new JSONObject();
        object.put("seriesId", seriesId);
        object.put("campClassStudentId", campClassStudentId);
        object.put("type", type);
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toJSONString());
        baseModel.addCreditByShare(body)
                .subscribe(new DefaultObserver<addCreditByShareBean>() {
                    @Override
                    public void onSuccess(final addCreditByShareBean response) {

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     *  领取优惠券
     */
    public void receiveCoupon(int commonId,int type) {
        // Sends commonId and type for the stored user with no network check; the reply is ignored.
        JSONObject object = new JSONObject();
        object.put("commonId", commonId);
        object.put("type", type);
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toJSONString());
        baseModel.receiveCoupon(body)
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }
    /**
     *  领取优惠券（带 couponCrowdId）
     */
    public void receiveCoupon2(int commonId,int type,int couponCrowdId) {
        JSONObject object = new JSONObject();
        object.put("commonId", commonId);
        // Uses the same endpoint as receiveCoupon, with couponCrowdId added to the body.
        object.put("couponCrowdId", couponCrowdId);
        object.put("type", type);
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toJSONString());
        //发送消息
        baseModel.receiveCoupon(body)
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }
}
