/*
 * Serves a daily audio catalogue screen: three history queries, a paged audio list and share info,
 * each result routed to its own view setter. Pages are gathered in the public audiolist field,
 * which get_audiodetail clears on "clear", appends to on "right" and prepends to for any other
 * type. The view receives that same list instance on every page. Replies are merged in the order
 * they arrive, so overlapping page requests can interleave in the list.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.HistoryBreak;
import com.fenvovia.ycxsx.bean.HistoryBreak2;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.dailyaudioBean;
import com.fenvovia.ycxsx.ctr.NewDayAudioCatalogCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewDayAudioCatalogPre extends NewDayAudioCatalogCtr.Presenter{

    /**
     * This list is shared state: it is mutated by get_audiodetail and its callback, and is handed
     * to the view by reference, so any change the view makes carries into later pages.
     */
    public List<dailyaudioBean.DataBean.ResultBean> audiolist = new ArrayList<>();


    /**
     * 展示播放到的、收藏的集
     * @param seriesId
     * @param sort
     */
    @Override
    public void getHistory(int seriesId, int sort) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        //初始化参数JSONObject
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("seriesId", seriesId);
        // Unlike NewAudioCatalogPre.getHistory, a sort value is sent with the user and series ids.
        jsonObject.put("sort", sort);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getHistory(body)
                .compose(mView.<HistoryBreak>bindToLifecycle())
                .subscribe(new DefaultObserver<HistoryBreak>() {

                    @Override
                    public void onSuccess(HistoryBreak response) {
                        // No code check is made; the reply goes straight to setHistoryData.
                        mView.setHistoryData(response);
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }

                });
    }
    /**
     * 展示播放到的、收藏的集
     * @param seriesId
     * @param sort
     */
    @Override
    public void getHistory3(int seriesId, int sort) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        //初始化参数JSONObject
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("seriesId", seriesId);
        jsonObject.put("sort", sort);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Same endpoint and body as getHistory; only the view setter the reply reaches differs.
        baseModel.getHistory(body)
                .compose(mView.<HistoryBreak>bindToLifecycle())
                .subscribe(new DefaultObserver<HistoryBreak>() {

                    @Override
                    public void onSuccess(HistoryBreak response) {
                        mView.setHistoryData3(response);
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }

                });
    }


    /**
     * 展示播放到的、收藏的集
     * @param seriesId
     * @param courseId
     */
    @Override
    public void getHistory2(int seriesId, int courseId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        //初始化参数JSONObject
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("seriesId", seriesId);
        // A course id is sent instead of sort, and a separate endpoint returning HistoryBreak2 is
        // used.
        jsonObject.put("courseId", courseId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getHistory2(body)
                .compose(mView.<HistoryBreak2>bindToLifecycle())
                .subscribe(new DefaultObserver<HistoryBreak2>() {

                    @Override
                    public void onSuccess(HistoryBreak2 response) {
                        mView.setHistoryData2(response);
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }

                });
    }


    /**
     * 获取音频课程
     */
    @Override
    public void get_audiodetail(int seriesId, int courseId,int pageNum, String type, int sort, String is_sc) {

        // "clear" empties the list at once, before the request, so if the request fails the list
        // stays empty. type must be non-null, or equals throws.
        if (type.equals("clear")){
            audiolist.clear();
        }

        //初始化参数JSONObject
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriesId);
        // -1 is sent as an empty string, not a number. For example, courseId -1 gives
        // "courseId":"" while courseId 7 gives "courseId":7.
        if (courseId == -1){
            jsonObject.put("courseId", "");
        }else {
            jsonObject.put("courseId", courseId);
        }


        jsonObject.put("userId", SPOperation.getUID(mContext));
        jsonObject.put("pageNum", pageNum);
        // The page size is fixed at 10, so pageNum counts pages of ten items.
        jsonObject.put("pageSize", 10);
        jsonObject.put("sort", sort);
        jsonObject.put("selectBreakPoint", 1);




        // No connectivity check comes before this request; offline it depends on onFail to stop
        // the loading state.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.dailyaudio(body)
                .compose(mView.<dailyaudioBean>bindToLifecycle())
                .subscribe(new DefaultObserver<dailyaudioBean>() {
                    @Override
                    public void onSuccess(final dailyaudioBean response) {
                        //请求成功
                        mView.stopLoading();
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            // For example, with list [a,b] and page [c,d], "right" gives [a,b,c,d]
                            // and any other type gives [c,d,a,b]. "clear" has already emptied the
                            // list, so it gives [c,d].
                            if (type.equals("right")){
                                audiolist.addAll(response.getData().getResult());
                            }else {
                                audiolist.addAll(0, response.getData().getResult());
                            }
                            // is_sc and type are passed through untouched, so the view can treat
                            // prepended and appended pages differently.
                            mView.setAudioAdapter(response, audiolist, type,is_sc);

                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        // The loading state also stops on failure, and the list is left as it was
                        // before the call.
                        mView.stopLoading();
                    }
                });
    }

    @Override
    public void getShareInfo2(int seriesId, int shareType, int courseId, dailyaudioBean.DataBean.ResultBean data) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriesId);
        jsonObject.put("shareType", shareType);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getShareInfo2(body)
                .compose(mView.<ShareInfoBean2>bindToLifecycle())
                .subscribe(new DefaultObserver<ShareInfoBean2>() {

                    @Override
                    public void onSuccess(ShareInfoBean2 response) {
                        // Only a "200" reply reaches the view; other codes and failures leave it
                        // without share data.
                        if (response.getCode().equals("200")) {

                            mView.setShareInfo2(response, courseId, data);

                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }


}
