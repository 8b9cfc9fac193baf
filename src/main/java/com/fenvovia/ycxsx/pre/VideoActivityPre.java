/*
 * Presenter for the video screen: most methods check connectivity, build a JSON body from the
 * stored user id plus the caller's ids, post it through the inherited baseModel, and route the
 * reply back to the inherited mView. Every network request is composed with mView's
 * bindToLifecycle transformer before subscribing, and replies arrive through DefaultObserver's
 * onSuccess and onFail. Typed replies (VideoSetBean, MyInfoBean, share_bean) are read through
 * getters, while raw ResponseBody replies are parsed into a JSONObject and checked for code "200".
 * Where a loading indicator is shown before a request, both callbacks stop it. isDownload does no
 * network work and scans the local download directory instead.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.VideoSetBean;
import com.fenvovia.ycxsx.bean.share_bean;
import com.fenvovia.ycxsx.ctr.VideoActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mContext, mView and baseModel come from the contract's Presenter base class; this class declares
 * no fields of its own.
 */
public class VideoActivityPre extends VideoActivityCtr.Presenter{


    /**
     * Loads the course list and counters for a theme; it bails out with a toast when offline,
     * shows a loader, and on a 200 reply with data passes the list plus the view, like, comment
     * and collection values to mView in one call.
     */
    @Override
    public void getThemeCourseInfo(int themeId, int otype) {
        // Checked before anything is built, so no loader is ever started while offline.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Key spelling matters to the server: this request sends "userId" and "themeId", while
            // the collection and consume requests send lowercase "userid" and "oid".
            jsonObject.put("userId", SPOperation.getUID(mContext));
            jsonObject.put("themeId", themeId);
            jsonObject.put("otype", otype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The null check sits before showLoading because both showLoading and bindToLifecycle need
        // a live view.
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载");
        // OkHttp encodes the JSON text with the charset named in the media type, here UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getThemeCourseInfo(body)
                .compose(mView.<VideoSetBean>bindToLifecycle())
                .subscribe(new DefaultObserver<VideoSetBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        // The view may be gone by the time the reply arrives, so each callback
                        // rechecks mView before touching it.
                        if (mView == null) {
                            return;
                        }
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(VideoSetBean response) {
                        if (mView == null) {
                            return;
                        }
                        mView.stopLoading();
                        // All three conditions must hold; a non-200 code or empty data only stops
                        // the loader, with no toast and no view update.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                            mView.setThemeCourseInfo(response.getData().getThemeCourseInfoList(), response.getData().getViewCount(), response.getData().getFabulousCount(),
                                    response.getData().getCommentCount(), response.getData().getIsCollection());

                        }
                    }
                });
    }

    /**
     * Adds the theme to the user's collection; mView.collegeResult(true) is called only on code
     * "200", otherwise the server message or a generic busy toast is shown.
     */
    @Override
    public void addCollege(int themeId, int otype) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", SPOperation.getUID(mContext));
            jsonObject.put("oid", themeId);
            jsonObject.put("otype", otype);
            // colsource is a fixed 2 here; removeCollege sends no colsource at all.
            jsonObject.put("colsource", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.addCollege(body)
                .compose(mView.<ResponseBody>bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {



                    // Failures are silent here: no loader was shown, so there is nothing to stop.
                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            // OkHttp's ResponseBody.string() reads the whole body once and may
                            // throw IOException, which is caught below.
                            JSONObject jsonObject = new JSONObject(response.string());
                            if (CommonUtils.isNotEmpty(jsonObject)) {
                                // optString returns an empty string for a missing key, so a reply
                                // without "code" falls to the message branch and, lacking
                                // "message" too, to the busy toast.
                                if (jsonObject.optString("code").equals("200")) {
                                    ToastUitl.showShort("收藏成功");
                                    mView.collegeResult(true);
                                } else if (CommonUtils.isNotEmpty(jsonObject.optString("message"))) {
                                    ToastUitl.showShort(jsonObject.optString("message"));
                                } else {
                                    ToastUitl.showShort("服务繁忙~");
                                }
                            } else {
                                ToastUitl.showShort("服务繁忙~");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }

                });
    }

    /**
     * Mirror of addCollege against the remove endpoint, reporting collegeResult(false) on success;
     * its body has the same keys minus colsource.
     */
    @Override
    public void removeCollege(int themeId, int otype) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", SPOperation.getUID(mContext));
            jsonObject.put("oid", themeId);
            jsonObject.put("otype", otype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.removeCollege(body)
                .compose(mView.<ResponseBody>bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {



                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.string());
                            if (CommonUtils.isNotEmpty(jsonObject)) {
                                if (jsonObject.optString("code").equals("200")) {
                                    ToastUitl.showShort("取消收藏");
                                    mView.collegeResult(false);
                                } else if (CommonUtils.isNotEmpty(jsonObject.optString("message"))) {
                                    ToastUitl.showShort(jsonObject.optString("message"));
                                } else {
                                    ToastUitl.showShort("服务繁忙~");
                                }
                            } else {
                                ToastUitl.showShort("服务繁忙~");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }

                });
    }

    /**
     * Fetches the current user's profile and hands the data to mView.getMyInfoResult; unlike the
     * other requests it skips the connectivity check and shows no loader of its own.
     */
    @Override
    public void getMyInfoByUserId() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The reply arrives already typed as MyInfoBean, so onSuccess only inspects its code, data
        // and message.
        baseModel.getMyInfoByUserId(body)
                .compose(mView.<MyInfoBean>bindToLifecycle())
                .subscribe(new DefaultObserver<MyInfoBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null) {
                            return;
                        }
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(MyInfoBean response) {
                        // The broad catch also covers exceptions thrown while reading the bean,
                        // such as a null code, and turns them into the busy toast.
                        try {
                            if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                                mView.getMyInfoResult(response.getData());
                            } else if (CommonUtils.isNotEmpty(response.getMessage())) {
                                ToastUitl.showShort(response.getMessage());
                            } else {
                                ToastUitl.showShort("服务繁忙~");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }

                });
    }

    /**
     * Pays for a theme with points: sends price as amountMoney, with otype and consumesource both
     * fixed at 2, and reports getConsumeResult(true) on code "200".
     */
    @Override
    public void integralConsume(double price, int themeId, int payregularid) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", SPOperation.getUID(mContext));
            // price must be finite: org.json rejects NaN and infinite doubles with JSONException,
            // which is only logged here, and the keys after it are then never added.
            jsonObject.put("amountMoney", price);
            jsonObject.put("oid", themeId);
            jsonObject.put("otype", 2);
            jsonObject.put("consumesource", 2);
            jsonObject.put("payregularid", payregularid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.integralConsume(body)
                .compose(mView.<ResponseBody>bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null) {
                            return;
                        }
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            if (mView == null) {
                                return;
                            }
                            // The loader is stopped before parsing, so it is dismissed even when
                            // parsing throws.
                            mView.stopLoading();
                            JSONObject jsonObject = new JSONObject(response.string());
                            // Only success reaches the view; a non-200 reply leaves
                            // getConsumeResult uncalled and shows the server message or the busy
                            // toast instead.
                            if (jsonObject.optString("code").equals("200")) {
                                mView.getConsumeResult(true);
                            } else if (CommonUtils.isNotEmpty(jsonObject.optString("message"))) {
                                ToastUitl.showShort(jsonObject.optString("message"));
                            } else {
                                ToastUitl.showShort("服务繁忙~");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }

                });
    }

    /**
     * Same body and reply handling as integralConsume; the only difference is the baseModel
     * endpoint, yiBeiConsume.
     */
    @Override
    public void yiBeiConsume(double price, int themeId, int payregularid) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", SPOperation.getUID(mContext));
            jsonObject.put("amountMoney", price);
            jsonObject.put("oid", themeId);
            jsonObject.put("otype", 2);
            jsonObject.put("consumesource", 2);
            jsonObject.put("payregularid", payregularid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.yiBeiConsume(body)
                .compose(mView.<ResponseBody>bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null) {
                            return;
                        }
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            if (mView == null) {
                                return;
                            }
                            mView.stopLoading();
                            JSONObject jsonObject = new JSONObject(response.string());
                            if (jsonObject.optString("code").equals("200")) {
                                mView.getConsumeResult(true);
                            } else if (CommonUtils.isNotEmpty(jsonObject.optString("message"))) {
                                ToastUitl.showShort(jsonObject.optString("message"));
                            } else {
                                ToastUitl.showShort("服务繁忙~");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }

                });
    }

    /**
     * Fires two independent background requests, a view record and a points award, and ignores
     * both results; when offline it returns silently without a toast.
     */
    @Override
    public void insViewRecord(int themeId, int videoId, int otype) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        //记录观看浏览量
        try {
            // Each request has its own try, so a JSON error while building the first body does not
            // stop the second request from being sent.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", SPOperation.getUID(mContext));
            jsonObject.put("oid", themeId);
            // Here themeId goes to oid and videoId to themecourseid, whereas the points request
            // below sends videoId as oid.
            jsonObject.put("themecourseid", videoId);
            jsonObject.put("otype", otype);
            jsonObject.put("viewsource", 2);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            baseModel.insViewRecord(body)
                    .compose(mView.<BaseBean>bindToLifecycle())
                    .subscribe(new DefaultObserver<BaseBean>() {
                        @Override
                        public void onFail(ExceptionReason erroe) {

                        }

                        @Override
                        public void onSuccess(BaseBean response) {

                        }

                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //添加用户积分
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", SPOperation.getUID(mContext));
            // type 4 and consumesource 2 are fixed values sent with every view-triggered points
            // award.
            jsonObject.put("type", 4);
            jsonObject.put("otype", otype);
            jsonObject.put("oid", videoId);
            jsonObject.put("consumesource", 2);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            baseModel.addIntegral(body)
                    .compose(mView.<BaseBean>bindToLifecycle())
                    .subscribe(new DefaultObserver<BaseBean>() {
                        @Override
                        public void onFail(ExceptionReason erroe) {

                        }

                        @Override
                        public void onSuccess(BaseBean response) {

                        }

                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks local storage rather than the server: it lists file names in CommonUtils.getDir and
     * reports whether any name's prefix before the first underscore equals oid exactly; otype is
     * not used.
     */
    @Override
    public void isDownload(int oid,int otype) {
        List<String> mp4_filename_list = CommonUtils.getFileName(CommonUtils.getDir(mContext).getAbsolutePath());
        boolean isDown = false;
        for (int i = 0; i < mp4_filename_list.size(); i++) {
            String one_file = mp4_filename_list.get(i);
            // downloaded files are named "<oid>_..."; skip files without that prefix
            int separator = one_file.indexOf("_");
            if (separator < 0) {
                continue;
            }
            String one_file_name = one_file.substring(0, separator);
            // Exact string match, e.g. oid 42 matches "42_a.mp4" (prefix "42") but not "420_a.mp4"
            // (prefix "420"); a name like "abc.mp4" has no underscore and was skipped above.
            if ((oid + "").equals(one_file_name)) {
                isDown = true;
                break;
            }
        }
        // Called synchronously, with false when the directory holds no matching name or no files
        // at all.
        mView.isDownloaded(isDown);
    }

    /**
     * Requests share data for a theme and passes the image, theme name and synopsis to
     * mView.setShare; nothing happens offline, on failure or on a non-200 reply.
     */
    @Override
    public void get_share(int otype,int themeId) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("otype", otype);
            jsonObject.put("themeId", themeId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            baseModel.get_share(body)
                    .compose(mView.<share_bean>bindToLifecycle())
                    .subscribe(new DefaultObserver<share_bean>() {



                        @Override
                        public void onSuccess(share_bean response) {
                            // Putting the literal first means a null code simply fails the test
                            // instead of throwing.
                            if ("200".equals(response.getCode()) && CommonUtils.isNotEmpty(response.getData())){
                                mView.setShare(response.getData().getImg(),response.getData().getThemeName(),response.getData().getSynopsis());
                            }
                        }

                        @Override
                        public void onFail(ExceptionReason erroe) {

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a tracking record with type fixed at 1 and the caller's otype and remake strings; the
     * reply is ignored, and only the offline case produces a toast.
     */
    @Override
    public void add_maidian(int themeId, String otype, String remake) {
        if (!NetWorkUtils.isNetworkConnected(mContext)){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", SPOperation.getUID(mContext));
            jsonObject.put("oid", themeId);
            // otype is a String in this request, so it is serialized as a JSON string, unlike the
            // integer otype sent by the other methods.
            jsonObject.put("otype",otype);
            jsonObject.put("type", 1);
            jsonObject.put("remake",remake);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.add_maidian(body)
                .compose(mView.<BaseBean>bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {


                    @Override
                    public void onSuccess(BaseBean response) {
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }
}
