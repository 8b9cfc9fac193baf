/*
 * Presenter for a group-lesson order screen. getdetail fetches course info and prices for a
 * lessonCollageInfoId and gives the bean to the view. freeteam posts the chosen info and price ids
 * and passes the returned team id to the view. Both guard against a null view when the reply
 * arrives, pass on only non-null "200" replies, and do nothing visible on other codes or on
 * failures.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.LessondetailsBean;
import com.fenvovia.ycxsx.bean.freeTeamBean;
import com.fenvovia.ycxsx.ctr.OrderClassDetailCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderClassDetailPre extends OrderClassDetailCtr.Presenter {
    @Override
    public void getdetail(int lessonCollageInfoId) {
        // No network check is made here, so an offline call goes straight to the request and ends
        // in onFail, which shows nothing.
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("lessonCollageInfoId", lessonCollageInfoId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String content = jsonParam.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        baseModel.getCourseInfoAndPrice(body).compose(mView
                .<LessondetailsBean>bindToLifecycle()).subscribe(new DefaultObserver<LessondetailsBean>() {
            @Override
            public void onSuccess(final LessondetailsBean response) {

                if (mView == null) return;

                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                    mView.setdata(response);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {
                if (mView == null) return;

            }
        });
    }

    @Override
    public void freeteam(String lessonCollageInfoId, String LessonCollagePriceInfoId) {


        JSONObject jsonParam = new JSONObject();
        try {
            // The ids arrive as strings and are sent as JSON strings, while getdetail sends its id
            // as a number.
            jsonParam.put("type", 1);
            jsonParam.put("lessonCollageInfoId", lessonCollageInfoId);
            jsonParam.put("lessonCollagePriceInfoId", LessonCollagePriceInfoId);

            // A stored user id of -1 is sent as an empty string; any other id goes as a number.
            if (SPOperation.getUID(mContext) == -1) {
                jsonParam.put("userId", "");
            } else {
                jsonParam.put("userId", SPOperation.getUID(mContext));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


        String content = jsonParam.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        baseModel.getfreeTeam(body).compose(mView
                .<freeTeamBean>bindToLifecycle()).subscribe(new DefaultObserver<freeTeamBean>() {
            @Override
            public void onSuccess(final freeTeamBean response) {

                if (mView == null) return;

                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                    // Only getData() from the reply reaches the view, as the team id.
                    mView.setTeamid(response.getData());
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {
                if (mView == null) return;

            }
        });
    }
}
