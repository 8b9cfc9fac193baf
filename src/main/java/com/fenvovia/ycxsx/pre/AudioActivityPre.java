/*
 * Each request method turns its arguments plus the stored user id from SPOperation.getUID into a
 * JSON body, calls one baseModel endpoint bound to the view's lifecycle, and reports back through
 * mView callbacks or toasts. getAudioDetail wraps its request in showLoading and stopLoading.
 * add_maidian ignores its result. addCollege and removeCollege parse a raw ResponseBody and report
 * true or false through collegeResult. isDownload makes no request; it checks the local download
 * directory and answers through isDownloaded. Each of the four networked methods returns before
 * building a body when there is no connection.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.AudioDetailBean;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.ctr.AudioActivityCtr;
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

public class AudioActivityPre extends AudioActivityCtr.Presenter{

    @Override
    public void getAudioDetail(int audioId) {
        // Offline calls return silently here, with no toast and no loading indicator, unlike
        // addCollege and removeCollege, which show a network toast.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("userId", SPOperation.getUID(mContext));
            jsonObject.put("audioId",audioId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The null check comes before showLoading, so a null view gets no loading call; the body
        // built above is simply dropped in that case.
        if (mView ==null) return;
        mView.showLoading("正在加载...");
        RequestBody param = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getAudioDetail(param).compose(mView
                .<AudioDetailBean>bindToLifecycle()).subscribe(new DefaultObserver<AudioDetailBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                if (mView == null) return;
                // Both callbacks call stopLoading before anything else, so the indicator shown
                // before the request is cleared however the request ends, as long as mView is
                // still set.
                mView.stopLoading();
            }

            @Override
            public void onSuccess(AudioDetailBean response) {
                if (mView == null) return;
                mView.stopLoading();
                // Data reaches setAudioDetail only when the response exists, its code is the
                // string "200" and its data is non-empty. Any other successful response just ends
                // the loading state with no message.
                if (CommonUtils.isNotEmpty(response)&&response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                    mView.setAudioDetail(response.getData());
                }
            }
        });

    }

    /**
     * Sends a tracking record with the user id, the audio id as oid, the caller's otype and
     * remake, and a fixed type of 3. Both callbacks are empty, so the outcome never reaches the
     * view.
     */
    @Override
    public void add_maidian(int audioId, String otype,String remake) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("userid", SPOperation.getUID(mContext));
            jsonObject.put("oid",audioId);
            jsonObject.put("otype",otype);
            jsonObject.put("type",3);
            jsonObject.put("remake",remake);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody param = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.add_maidian(param).compose(mView
                .<BaseBean>bindToLifecycle()).subscribe(new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(BaseBean response) {
            }
        });

    }

    /**
     * Marks the audio as collected. An otype of 4 is sent as 3 and any other value is passed
     * through. For example, addCollege(7, 4) sends oid 7, otype 3 and colsource 2 together with
     * the user id.
     */
    @Override
    public void addCollege(int audioId, int otype) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("userid", SPOperation.getUID(mContext));
            jsonObject.put("oid",audioId);
            if (otype == 4){
                jsonObject.put("otype",3);//点赞，收藏类型吧3、4都传三把
            }else {
                jsonObject.put("otype",otype);//点赞，收藏类型吧3、4都传三把
            }
            // colsource is sent only when adding; removeCollege builds the same body without it.
            jsonObject.put("colsource",2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody param = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.addCollege(param).compose(mView
                .<ResponseBody>bindToLifecycle()).subscribe(new DefaultObserver<ResponseBody>() {
            // Transport failures show nothing; only onSuccess gives the user feedback.
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(ResponseBody response) {
                try {
                    // The endpoint returns a raw ResponseBody, so the JSON is parsed here.
                    // string() reads the body and may throw IOException, and malformed text throws
                    // JSONException; both end in the fallback toast.
                    JSONObject jsonObject = new JSONObject(response.string());
                    if (CommonUtils.isNotEmpty(jsonObject)){
                        // optString returns an empty string for a missing code, so a body without
                        // one falls into the else branch instead of throwing.
                        if (jsonObject.optString("code").equals("200")){
                            ToastUitl.showShort("收藏成功");
                            mView.collegeResult(true);
                        }else {
                            if (CommonUtils.isNotEmpty(jsonObject.optString("message"))){
                                ToastUitl.showShort(jsonObject.optString("message"));
                            }else {
                                ToastUitl.showShort("服务繁忙~");
                            }
                        }
                    }else {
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
     * Works the same way as addCollege but calls removeCollege: the same otype mapping and no
     * colsource field. On code "200" it shows the cancel toast and calls collegeResult(false).
     */
    @Override
    public void removeCollege(int audioId, int otype) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("userid", SPOperation.getUID(mContext));
            jsonObject.put("oid",audioId);
            if (otype == 4){
                jsonObject.put("otype",3);//点赞，收藏类型吧3、4都传三把
            }else {
                jsonObject.put("otype",otype);//点赞，收藏类型吧3、4都传三把
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody param = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.removeCollege(param).compose(mView
                .<ResponseBody>bindToLifecycle()).subscribe(new DefaultObserver<ResponseBody>() {
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(ResponseBody response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.string());
                    if (CommonUtils.isNotEmpty(jsonObject)){
                        if (jsonObject.optString("code").equals("200")){
                            ToastUitl.showShort("取消收藏");
                            mView.collegeResult(false);
                        }else {
                            if (CommonUtils.isNotEmpty(jsonObject.optString("message"))){
                                ToastUitl.showShort(jsonObject.optString("message"));
                            }else {
                                ToastUitl.showShort("服务繁忙~");
                            }
                        }
                    }else {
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

    @Override
    public void isDownload(int oid, int otype) {
        boolean results = false;
        // Checks downloads locally by file name, with no request. Each name is split at its first
        // underscore and the prefix is compared with oid as a decimal string. For oid 42, "42_a"
        // matches, while "425_a" and "a_42" do not.
        List<String> fileName = CommonUtils.getFileName(CommonUtils.getDir(mContext).getAbsolutePath());
        for (int i = 0; i < fileName.size(); i++) {
            String title = fileName.get(i);
            // Names without an underscore cannot carry an id prefix and are skipped. The loop
            // stops at the first match, and an empty directory leaves results false.
            if (title.indexOf("_") < 0) continue;
            String fileId = title.substring(0, title.indexOf("_"));
            if (("" + oid).equals(fileId)) {
                results = true;
                break;
            }
        }

        mView.isDownloaded(results);

    }
}
