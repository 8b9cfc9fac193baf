/*
 * Loads a theme's course list, counts and collection flag from the server and passes them to the
 * view, with a loading indicator around the request.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.VideoSetBean;
import com.fenvovia.ycxsx.ctr.VideocacheDetailCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VideocacheDetailPre extends VideocacheDetailCtr.Presenter {

    /**
     * Unlike the int-based getThemeCourseInfo in VideoWebFragmentPre, this one puts themeId and
     * otype into the body as JSON strings.
     */
    @Override
    public void getThemeCourseInfo(String themeId, String otype) {
        // An offline call stops here with a toast, before any loading indicator is shown.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPOperation.getUID(mContext));
            jsonObject.put("themeId", themeId);
            jsonObject.put("otype", otype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The null check comes before showLoading, so a detached presenter neither shows a spinner
        // nor sends the request.
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.getThemeCourseInfo(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<VideoSetBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null) {
                            return;
                        }
                        // Both outcomes end the loading indicator that was started before the
                        // request.
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(VideoSetBean response) {
                        if (mView == null) {
                            return;
                        }
                        mView.stopLoading();
                        // Success passes the course list, the view, like and comment counts, and
                        // isCollection; otherwise the server message is toasted, or a generic busy
                        // toast when there is none.
                        if (CommonUtils.isNotEmpty(response) &&
                                response.getCode().equals("200")
                                && CommonUtils.isNotEmpty(response.getData())) {
                            mView.setThemeCourseInfo(response.getData().getThemeCourseInfoList(),
                                    response.getData().getViewCount(),
                                    response.getData().getFabulousCount(),
                                    response.getData().getCommentCount(),
                                    response.getData().getIsCollection());
                        } else if (CommonUtils.isNotEmpty(response) && CommonUtils.isNotEmpty(response.getMessage())) {
                            ToastUitl.showShort(response.getMessage());
                        } else {
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }
                });

    }
}
