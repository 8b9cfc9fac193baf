/*
 * Loads a college module's details and its share content for the module introduction screen.
 * getcollegeModule posts the module id and userId and hands the whole bean to the view on a "200"
 * reply with non-empty data. getShareInfo posts seriesId, shareType and the raw userId, and passes
 * only the data part on. Only getShareInfo checks connectivity, and it returns without a toast;
 * failures in both methods are ignored.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.collegeModuleBean;
import com.fenvovia.ycxsx.ctr.ModuleIntroductionCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModuleIntroductionPre extends ModuleIntroductionCtr.Presenter {

    //获取学院模块
    @Override
    public void getcollegeModule(int id) {
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();

        json.put("id",id);
        // A -1 from getUID is swapped for an empty string, e.g. {"id":7,"userId":""}. Any other
        // value is sent as the number.
        if (SPOperation.getUID(mContext)==-1){
            json.put("userId","");
        }else {
            json.put("userId", SPOperation.getUID(mContext));
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toJSONString());

        baseModel.collegeModule(requestBody).compose(mView.<collegeModuleBean>bindToLifecycle())
                .subscribe(new DefaultObserver<collegeModuleBean>() {
                    @Override
                    public void onSuccess(final collegeModuleBean response) {

                        // The view is updated only when the bean, its "200" code and its data all
                        // pass. Otherwise nothing changes on screen.
                        if (CommonUtils.isNotEmpty(response)) {
                            if (response.getCode().equals("200")) {
                                if (CommonUtils.isNotEmpty(response.getData())) {

                                    mView.setCollegeModuleBean(response);
                                }
                            }
                        }
                    }
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });
    }

    /**
     * 获取分享内容
     */
    @Override
    public void getShareInfo(int seriesId,int shareType) {
        // Offline calls return silently, so the view keeps whatever share info it had.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("seriesId", seriesId);
        jsonObject.put("shareType", shareType);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));

        RequestBody body = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), jsonObject.toString());
        // Posts the series and share type together with the raw getUID value, -1 included.
        baseModel.getShareInfo2(body)
                .compose(mView.<ShareInfoBean2>bindToLifecycle())
                .subscribe(new DefaultObserver<ShareInfoBean2>() {
                    @Override
                    public void onSuccess(ShareInfoBean2 response) {
                        if (response != null) {
                            if (response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    // Only the data object is passed to the view.
                                    mView.setShareInfo(response.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });
    }

}
