/*
 * Fetches further pages of a course series and merges them into app-wide play state kept in MyApp:
 * the audio play list, and for video also the detail video list. Each request posts the series id,
 * the course id, the stored user id and the page number. A type of "right" appends the page after
 * the current items, and any other type puts it in front. Audio merges turn each result into an
 * AudioInfoBean, copy the pay and view flags from the list's first entry, keep the play state of
 * the track that is playing, and give the list back to the audio binder with a current index moved
 * past any items put in front. Video detail updates also post EventBus events so screens redraw
 * the list and page number.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.NewVideoDetailActivity;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.bean.NewAudioDetailBean;
import com.fenvovia.ycxsx.bean.NewVideoDetailBean;
import com.fenvovia.ycxsx.bean.eventbus.NewVideoDetailRefresh;
import com.fenvovia.ycxsx.bean.eventbus.NewVideoUpdataPage;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.net.api.BaseModel;
import com.fenvovia.ycxsx.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class LoadAudioPaging {

    /**
     * Static and created on the first getInstance call. The request methods use it without a
     * check, so callers reach them through getInstance.
     */
    private static BaseModel baseModel;

    /**
     * Built once when the class loads, and getInstance always returns this same object.
     */
    private static LoadAudioPaging loadAudioPaging = new LoadAudioPaging();

    /**
     * Replaced by a new list at the start of each audio request and filled in that request's reply
     * callback.
     */
    List<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> audiolist;

    List<NewVideoDetailBean.DataBean.PageResultBean.ResultBean> videolist;

    public static LoadAudioPaging getInstance() {
        if (baseModel == null) {
            baseModel = new BaseModel();
        }
        return loadAudioPaging;
    }

    /**
     * Requests one page of audio courses and merges it into MyApp's play list. Direction is set by
     * type as in the other methods. Failures are ignored.
     */
    public void get_audiodetail(final int seriesId, int courseId, final int pageNum, final String type) {
        audiolist = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriesId);
        // A courseId of -1 is sent as an empty string instead of a number. The same rule is used
        // by all four request methods.
        if (courseId == -1) {
            jsonObject.put("courseId", "");
        } else {
            jsonObject.put("courseId", courseId);
        }
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("pageNum", pageNum);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getNewAudioDetail(body)
                .subscribe(new DefaultObserver<NewAudioDetailBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }

                    @Override
                    public void onSuccess(final NewAudioDetailBean response) {
                        // Empty result or missing data: nothing changes.
                        if (CommonUtils.isEmpty(response.getData()) || CommonUtils.isEmpty(response.getData().getPageResult())
                                || CommonUtils.isEmpty(response.getData().getPageResult().getResult())) {
                            return;
                        }
                        if (type.equals("right")) {
                            audiolist.addAll(response.getData().getPageResult().getResult());
                        } else {
                            audiolist.addAll(0, response.getData().getPageResult().getResult());
                        }
                        if (CommonUtils.isNotEmpty(response)) {
                            if (response.getCode().equals("200")) {
                                List<AudioInfoBean> audioInfoBeans = MyApp.getAudioInfoBeans();
                                // When there is no play list yet, nothing is merged, since pay and
                                // view fields are copied from its first entry.
                                if (audioInfoBeans.size() == 0) {
                                    return;
                                }
                                // audiolist starts empty on each call, so both branches above give
                                // the same order. Items go at the end of the play list for "right"
                                // and in front otherwise.
                                for (int i = 0; i < audiolist.size(); i++) {
                                    AudioInfoBean audioInfoBean1 = new AudioInfoBean();
                                    audioInfoBean1.setAudioUrl(audiolist.get(i).getCourseAudioUrl());
                                    audioInfoBean1.setSeriesId(seriesId);
                                    audioInfoBean1.setId(audiolist.get(i).getId());
                                    audioInfoBean1.setPlayBigImg(audiolist.get(i).getCourseAudioImg());
                                    audioInfoBean1.setPlaySmallImg(audiolist.get(i).getCourseAudioImg());
                                    audioInfoBean1.setAudioName(audiolist.get(i).getCourseTitle());
                                    // Every new entry takes its pay and view flags from the
                                    // current first entry, not from the fetched item.
                                    audioInfoBean1.setIsPay(audioInfoBeans.get(0).getIsPay());
                                    audioInfoBean1.setShowLookTime(audioInfoBeans.get(0).getShowLookTime());
                                    audioInfoBean1.setShowLookNum(audioInfoBeans.get(0).getShowLookNum());
                                    audioInfoBean1.setPageNum(pageNum);
                                    // The entry matching the playing track keeps that track's play
                                    // status and duration, so merging does not reset it.
                                    if (CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() == audiolist.get(i).getId()) {
                                            audioInfoBean1.setPlayStatus(MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus());
                                            audioInfoBean1.setAudioDuration(MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration());
                                        }
                                    }
                                    if (type.equals("right")) {
                                        audioInfoBeans.add(audioInfoBean1);
                                    } else {
                                        // Inserting at i keeps the fetched order at the front:
                                        // item 0 goes to index 0 and item 1 to index 1, pushing
                                        // old items back.
                                        audioInfoBeans.add(i, audioInfoBean1);
                                    }
                                }
                                // Putting n items in front moves the playing track n places down.
                                // With current index 3 and 10 items in front, the new index is 13;
                                // appending leaves it at 3.
                                MyApp.getAudioBinder().setAudioResource(audioInfoBeans, true, MyApp.getAudioBinder().getCurrentIndex() + (type.equals("right") ? 0 : audiolist.size()), 10);
                            }
                        }
                    }
                });
    }

    /**
     * Like get_audiodetail, but it also sends a page size and, for series 1, a sort value. It
     * records total count and pages on every entry and builds the entries in a separate list
     * before merging.
     */
    public void get_audiodetailV3(final int seriesId, int courseId, final int pageNum, final String type) {
        audiolist = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriesId);
        if (courseId == -1) {
            jsonObject.put("courseId", "");
        } else {
            jsonObject.put("courseId", courseId);
        }
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", 10);//每页条数
        if (seriesId == 1) {
            jsonObject.put("sort", SPOperation.getSort(App.getAppContext()));
            jsonObject.put("seriesType", 3);//seriesId为1的时候需要传3
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getAudioDetailV3(body)
                .subscribe(new DefaultObserver<NewAudioDetailBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }

                    @Override
                    public void onSuccess(final NewAudioDetailBean response) {
                        // Only data is checked here, and the page result is read without a further
                        // check.
                        if (CommonUtils.isEmpty(response.getData())) {
                            return;
                        }
                        if (CommonUtils.isNotEmpty(response)) {
                            if (response.getCode().equals("200")) {
                                audiolist.addAll(response.getData().getPageResult().getResult());
                                List<AudioInfoBean> audioInfoBeans = MyApp.getAudioInfoBeans();
                                // Collecting the new entries first lets the front insert be one
                                // addAll that keeps their fetched order.
                                List<AudioInfoBean> audioInfoBeans1 = new ArrayList<>();
                                if (audioInfoBeans.size() == 0) {
                                    return;
                                }
                                // The same fields are copied as in get_audiodetail, plus the page
                                // totals from this reply.
                                for (int i = 0; i < audiolist.size(); i++) {
                                    AudioInfoBean audioInfoBean1 = new AudioInfoBean();
                                    audioInfoBean1.setAudioUrl(audiolist.get(i).getCourseAudioUrl());
                                    audioInfoBean1.setSeriesId(seriesId);
                                    audioInfoBean1.setId(audiolist.get(i).getId());
                                    audioInfoBean1.setPlayBigImg(audiolist.get(i).getCourseAudioImg());
                                    audioInfoBean1.setPlaySmallImg(audiolist.get(i).getCourseAudioImg());
                                    audioInfoBean1.setAudioName(audiolist.get(i).getCourseTitle());
                                    audioInfoBean1.setIsPay(audioInfoBeans.get(0).getIsPay());
                                    audioInfoBean1.setShowLookTime(audioInfoBeans.get(0).getShowLookTime());
                                    audioInfoBean1.setShowLookNum(audioInfoBeans.get(0).getShowLookNum());
                                    audioInfoBean1.setPageNum(pageNum);
                                    audioInfoBean1.setTotalCount(response.getData().getPageResult().getTotalCount());
                                    audioInfoBean1.setTotalPages(response.getData().getPageResult().getTotalPages());
                                    if (CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() == audiolist.get(i).getId()) {
                                            audioInfoBean1.setPlayStatus(MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus());
                                            audioInfoBean1.setAudioDuration(MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration());
                                        }
                                    }
                                    audioInfoBeans1.add(audioInfoBean1);
                                }
                                if (type.equals("right")) {
                                    audioInfoBeans.addAll(audioInfoBeans1);
                                } else {
                                    audioInfoBeans.addAll(0, audioInfoBeans1);
                                }
                                if (type.equals("right")) {
                                    MyApp.getAudioBinder().setAudioResource(audioInfoBeans, true, MyApp.getAudioBinder().getCurrentIndex(), 100);
                                } else {
                                    // For a front insert, the current index moves by a fixed 10,
                                    // the page size sent in the request. A full page moves index 4
                                    // to 14.
                                    MyApp.getAudioBinder().setAudioResource(audioInfoBeans, true, MyApp.getAudioBinder().getCurrentIndex() + 10, 100);
                                }
                            }
                        }
                    }
                });
    }

    //视频详情数据刷新
    public void get_videodetail(final int seriesId, int courseId, final int pageNum, final String type) {
        // The same request is also sent by get_videodetail2, which updates the detail video list.
        // This method then updates the audio play list. The two replies arrive independently.
        get_videodetail2(seriesId, courseId, pageNum, type);
        // A local list is used, so each call collects its own results.
        final List<NewVideoDetailBean.DataBean.PageResultBean.ResultBean> videolist = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriesId);
        if (courseId == -1) {
            jsonObject.put("courseId", "");
        } else {
            jsonObject.put("courseId", courseId);
        }
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("pageNum", pageNum);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getNewVideoDetail(body)
                .subscribe(new DefaultObserver<NewVideoDetailBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }

                    @Override
                    public void onSuccess(final NewVideoDetailBean response) {
                        // After this data check, the flow matches get_audiodetailV3: it builds
                        // entries, merges them by type and shifts the index by 10 for a front
                        // insert.
                        if (CommonUtils.isEmpty(response.getData())) {
                            return;
                        }
                        if (CommonUtils.isNotEmpty(response)) {
                            if (response.getCode().equals("200")) {
                                videolist.addAll(response.getData().getPageResult().getResult());
                                List<AudioInfoBean> audioInfoBeans = MyApp.getAudioInfoBeans();
                                List<AudioInfoBean> audioInfoBeans1 = new ArrayList<>();
                                if (audioInfoBeans.size() == 0) {
                                    return;
                                }
                                for (int i = 0; i < videolist.size(); i++) {
                                    AudioInfoBean audioInfoBean1 = new AudioInfoBean();
                                    audioInfoBean1.setAudioUrl(videolist.get(i).getCourseAudioUrl());
                                    audioInfoBean1.setSeriesId(seriesId);
                                    audioInfoBean1.setId(videolist.get(i).getId());
                                    audioInfoBean1.setPlayBigImg(videolist.get(i).getCourseAudioImg());
                                    audioInfoBean1.setPlaySmallImg(videolist.get(i).getCourseAudioImg());
                                    audioInfoBean1.setAudioName(videolist.get(i).getCourseTitle());
                                    audioInfoBean1.setIsPay(audioInfoBeans.get(0).getIsPay());
                                    audioInfoBean1.setShowLookTime(audioInfoBeans.get(0).getShowLookTime());
                                    audioInfoBean1.setShowLookNum(audioInfoBeans.get(0).getShowLookNum());
                                    audioInfoBean1.setPageNum(pageNum);
                                    audioInfoBean1.setTotalCount(response.getData().getPageResult().getTotalCount());
                                    audioInfoBean1.setTotalPages(response.getData().getPageResult().getTotalPages());
                                    if (CommonUtils.isNotEmpty(MyApp.getAudioBinder().getCurrentAudioInfo())) {
                                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getId() == videolist.get(i).getId()) {
                                            audioInfoBean1.setPlayStatus(MyApp.getAudioBinder().getCurrentAudioInfo().getPlayStatus());
                                            audioInfoBean1.setAudioDuration(MyApp.getAudioBinder().getCurrentAudioInfo().getAudioDuration());
                                        }
                                    }
                                    audioInfoBeans1.add(audioInfoBean1);
                                }
                                if (type.equals("right")) {
                                    audioInfoBeans.addAll(audioInfoBeans1);
                                } else {
                                    audioInfoBeans.addAll(0, audioInfoBeans1);
                                }
                                if (type.equals("right")) {
                                    // When appending, the current index is passed through
                                    // unchanged; only a front insert adds 10.
                                    MyApp.getAudioBinder().setAudioResource(audioInfoBeans, true, MyApp.getAudioBinder().getCurrentIndex(), 20);
                                } else {
                                    MyApp.getAudioBinder().setAudioResource(audioInfoBeans, true, MyApp.getAudioBinder().getCurrentIndex() + 10, 20);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches one page of the video series and merges it into MyApp's detail video list, then
     * posts refresh events for the list and the page number.
     */
    public void get_videodetail2(int seriesId, int courseId, final int pageNum, final String type) {
        final List<NewVideoDetailBean.DataBean.PageResultBean.ResultBean> videolist = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriesId);
        if (courseId == -1) {
            jsonObject.put("courseId", "");
        } else {
            jsonObject.put("courseId", courseId);
        }
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("pageNum", pageNum);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getNewVideoDetail(body)
                .subscribe(new DefaultObserver<NewVideoDetailBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }

                    @Override
                    public void onSuccess(final NewVideoDetailBean response) {
                        // Any code other than "200" stops here, before data is read.
                        if (!response.getCode().toString().equals("200")) {
                            return;
                        }
                        if (CommonUtils.isNotEmpty(response)) {
                            if (response.getCode().equals("200")) {
                                videolist.addAll(response.getData().getPageResult().getResult());
                                List<NewVideoDetailBean.DataBean.PageResultBean.ResultBean> detailVideoList = MyApp.getDetailVideoList();
                                if (type.equals("right")) {
                                    // Appended items go after every existing entry, including any
                                    // marker item added by an earlier last page.
                                    detailVideoList.addAll(videolist);
                                } else {
                                    detailVideoList.addAll(0, videolist);
                                    // Items put in front push the playing video down by their
                                    // count. Position 2 with 10 items in front becomes 12, and
                                    // both the activity's field and MyApp's field receive it.
                                    NewVideoDetailActivity.video_po = MyApp.video_position = MyApp.video_position + response.getData().getPageResult().getResult().size();//刷新播放序号
                                }
                                // On the last page, when the data's totalNum exceeds the page
                                // result's totalCount, one extra item with currentType 1 and no
                                // other fields set is added at the end. For example, page 3 of 3,
                                // with 40 against 30, adds it.
                                if (pageNum == response.getData().getPageResult().getTotalPages() && response.getData().getTotalNum() > response.getData().getPageResult().getTotalCount()) {
                                    NewVideoDetailBean.DataBean.PageResultBean.ResultBean resultBean = new NewVideoDetailBean.DataBean.PageResultBean.ResultBean();
                                    resultBean.setCurrentType(1);
                                    detailVideoList.add(resultBean);
                                }
                                // The merged list and the whole response are stored before the
                                // events are posted.
                                MyApp.setDetailVideoList(detailVideoList);
                                MyApp.setDetailVideo(response);
                                // The events are posted only after the list is stored, so screens
                                // that redraw on them read the updated list.
                                EventBus.getDefault().post(new NewVideoDetailRefresh(true));//刷新列表数据
                                EventBus.getDefault().post(new NewVideoUpdataPage(pageNum, type));//刷新页码
                            }
                        }
                    }
                });
    }
}
