/*
 * Checks that a theme's cover image is on disk, queues it for download if not, and then tells the
 * view to start the download at the given list position. add_downloadInfo first posts a download
 * record with userId, themeId and oType. Only when that post succeeds does it call
 * get_downloadInfo with the same theme and position, so the record is saved before the
 * offline-video list is read. Both requests are bound to the view's lifecycle. A failed request in
 * either step leaves the view untouched.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.DownloadVideoBean;
import com.fenvovia.ycxsx.ctr.downloadvideo_dialogFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.net.api.BaseModel;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.mibeto.download.DownloadHelper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class downloadvideo_dialogFragmentPre extends downloadvideo_dialogFragmentCtr.Presenter {

    @Override
    public void get_downloadInfo(String themeID, int position) {
        JSONObject object = new JSONObject();
        try {
            // The unary plus compiles only for a numeric UID, so userId goes into the body as a
            // JSON number.
            object.put("userId", + SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.getOfflineVideo(body).compose(mView.bindToLifecycle())
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<DownloadVideoBean>() {
                    @Override
            public void onSuccess(final DownloadVideoBean response) {
                // Only a response code of exactly "200" is acted on. Any other code, like a
                // transport failure, ends without calling the view.
                if (CommonUtils.isNotEmpty(response.getCode()) && response.getCode().equals("200")) {
                    for (int j = 0; j < response.getData().size(); j++) {
                        // themeId is compared as text against the themeID argument. For example,
                        // themeId 12 matches "12" but not "012".
                        if (String.valueOf(response.getData().get(j).getThemeId()).equals(themeID)){
                            //查询对应的封面图是否已缓存，没有则先下载
                            if (!CommonUtils.getDir5(mContext, (response.getData().get(j).getThemeId() + "_1_" + response.getData().get(j).getOType() + "_2_" + response.getData().get(j).getResultMap().getThemeName() + "_3_"+response.getData().get(j).getResultMap().getCount()) + ".jpg")) {
                                // The cover file name joins themeId, oType, theme name and count
                                // with _1_, _2_ and _3_ and adds .jpg. For themeId 7, oType 2,
                                // name A and count 10 it is 7_1_2_2_A_3_10.jpg, the same name
                                // passed to the getDir5 check above, so a cover found there is not
                                // queued again.
                                DownloadHelper.getInstance().addTask(response.getData().get(j).getResultMap().getImg(), new File(CommonUtils.getDir5(mContext), (response.getData().get(j).getThemeId() + "_1_" + response.getData().get(j).getOType() + "_2_" + response.getData().get(j).getResultMap().getThemeName() + "_3_" + response.getData().get(j).getResultMap().getCount()) + ".jpg"), mContext.getString(R.string.s_action_img), response.getData().get(j).getThemeId(), 4,"","","","",mContext,"","").submit(mContext);
                                // start_download runs right after submit without waiting, so the
                                // view may start while the cover is still downloading.
                                mView.start_download(position);
                            } else {
                                mView.start_download(position);
                            }
                            // Only the first entry with the matching theme is handled.
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFail(DefaultObserver.ExceptionReason erroe) {
            }
        });
    }

    @Override
    public void add_downloadInfo(String themeID,String oType, int position) {
        JSONObject object = new JSONObject();
        object.put("userId", + SPOperation.getUID(mContext));
        object.put("themeId", themeID);
        object.put("oType", oType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // baseModel is created here if it is still null. get_downloadInfo, called from the success
        // handler below, then finds it already set.
        if (baseModel == null) {
            baseModel = new BaseModel();
        }
        baseModel.insDownRecord(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {
                        // The list is read only after the record insert succeeds. If the insert
                        // fails, nothing reaches the view.
                        get_downloadInfo(themeID, position);
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                    }
                });
    }
}
