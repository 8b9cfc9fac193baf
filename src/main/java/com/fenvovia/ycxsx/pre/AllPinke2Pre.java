/*
 * Presenter for AllPinke2Ctr that loads a list by lessonCollageInfoId and requests a free team,
 * using the baseModel, mView and mContext inherited from AllPinke2Ctr.Presenter. Each method
 * builds an org.json body and ties the observable to the view's lifecycle through
 * compose(mView.bindToLifecycle()). It passes the reply data to the view only when the code is
 * 200; failures are dropped.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.SpyingListSixBean;
import com.fenvovia.ycxsx.bean.freeTeamBean;
import com.fenvovia.ycxsx.ctr.AllPinke2Ctr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AllPinke2Pre extends AllPinke2Ctr.Presenter {

    @Override
    public void getdata(int id) {
        JSONObject object = new JSONObject();
        // org.json declares JSONException on put. It is printed, and the body is sent with
        // whatever keys were already added.
        try {
            object.put("lessonCollageInfoId", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // mView is used when subscribing, so a view must be attached at that point. The callbacks
        // check it again because they run later.
        baseModel.getSpyingListSix(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<SpyingListSixBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                if (mView == null) {
                    return;
                }
            }

            @Override
            public void onSuccess(final SpyingListSixBean response) {
                if (mView == null) {
                    return;
                }
                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                        mView.setadapter(response.getData());
                }
            }
        });
    }

    @Override
    public void freeteam(String lessonCollageInfoId, String LessonCollagePriceInfoId) {
        JSONObject object = new JSONObject();
        try {
            // type is always 1 here, and both ids are sent as the strings passed in.
            object.put("type", 1);
            object.put("lessonCollageInfoId", lessonCollageInfoId);
            object.put("lessonCollagePriceInfoId", LessonCollagePriceInfoId);
            object.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.getfreeTeam(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<freeTeamBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                if (mView == null) {
                    return;
                }
            }

            @Override
            public void onSuccess(final freeTeamBean response) {
                if (mView == null) {
                    return;
                }
                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                    // Only the data part of a code-200 reply reaches the view.
                    mView.setTeamid(response.getData());
                }
            }
        });

    }


}
