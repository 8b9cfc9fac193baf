/*
 * Records that the user downloaded a theme, then fetches the user's offline list to queue that
 * theme's image for download. add_downloadInfo posts userId, themeId and oType. Only on success
 * does it call get_downloadInfo with the same theme and list position, so the fetch runs after the
 * record is stored. get_downloadInfo uses baseModel as it is, and add_downloadInfo creates it when
 * it is null.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.DownloadVideoBean;
import com.fenvovia.ycxsx.ctr.downloadaudio_dialogFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.net.api.BaseModel;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.mibeto.download.DownloadHelper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class downloadaudio_dialogFragmentPre extends downloadaudio_dialogFragmentCtr.Presenter{

    @Override
    public void add_downloadInfo(String themeID,String oType, int position) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(mContext));
        jsonObject.put("themeId",themeID);
        jsonObject.put("oType",oType);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        // BaseModel is created lazily here, and get_downloadInfo reuses the same instance.
        if (baseModel == null) {
            baseModel = new BaseModel();
        }
        baseModel.insDownRecord(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        // Chained on success only; a failed insert triggers no fetch and no view
                        // callback.
                        get_downloadInfo(themeID, position);
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    @Override
    public void get_downloadInfo(String themeID, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        baseModel.getOfflineVideo(requestBody).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<DownloadVideoBean>() {
                    @Override
                    public void onSuccess(final DownloadVideoBean response) {
                        // Any reply whose code is missing or not "200" ends the method without
                        // telling the view.
                        if(!(CommonUtils.isNotEmpty(response.getCode())&&response.getCode().equals("200"))){
                            return;
                        }
                        // Scans for the first item whose theme id, as a string, equals themeID;
                        // with no match, start_download is never called.
                        for (int i = 0; i < response.getData().size(); i++) {
                            if (String.valueOf(response.getData().get(i).getThemeId()).equals(themeID)) {
                                // The file name joins themeId, oType, themeName and count with the
                                // markers _1_, _2_ and _3_, plus a .jpg suffix. For themeId 7,
                                // oType 2, name Sea and count 5, it is 7_1_2_2_Sea_3_5.jpg. When
                                // getDir5 returns false for that name, the image URL is queued
                                // into a file of that name in the directory from the one-argument
                                // getDir5.
                                if (!CommonUtils.getDir5(mContext, response.getData().get(i).getThemeId()+"_1_"+response.getData().get(i).getOType()+"_2_"+response.getData().get(i).getResultMap().getThemeName()+"_3_"+response.getData().get(i).getResultMap().getCount()+".jpg")){
                                    DownloadHelper.getInstance().addTask(response.getData().get(i).getResultMap().getImg(),
                                            new File(CommonUtils.getDir5(mContext), response.getData().get(i).getThemeId()+"_1_"+response.getData().get(i).getOType()+"_2_"+response.getData().get(i).getResultMap().getThemeName()+"_3_"+response.getData().get(i).getResultMap().getCount()+".jpg"),
                                            mContext.getString(R.string.s_action_img),
                                            response.getData().get(i).getThemeId(),
                                            4,
                                            "",
                                            "","","",
                                            mContext,"","").submit(mContext);
                                    // Both branches notify the view with the caller's position and
                                    // return, so only the first matching item is handled.
                                    mView.start_download(position);
                                    return;
                                }else {
                                    mView.start_download(position);
                                    return;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }
}
