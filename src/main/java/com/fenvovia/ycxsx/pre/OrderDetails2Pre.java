/*
 * Presenter for an order detail screen: it posts a lessonCollageOpenId, fetches that record's
 * detail, and hands the whole bean to the view when the reply is non-null with code "200".
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.bean.OrderDetailBean;
import com.fenvovia.ycxsx.ctr.OrderDetails2Ctr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetails2Pre extends OrderDetails2Ctr.Presenter {
    @Override
    public void getdetail(int lessonCollageOpenId) {
        // No network or user-id check comes first. The id is sent as a number, and a JSONException
        // is only printed.
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("lessonCollageOpenId", lessonCollageOpenId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String content = jsonParam.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        baseModel.getLessonCollageOpenInfoDetail(body).compose(mView
                .<OrderDetailBean>bindToLifecycle()).subscribe(new DefaultObserver<OrderDetailBean>() {
            @Override
            public void onSuccess(final OrderDetailBean response) {

                // A null view stops the callback. Replies with other codes, and all failures, end
                // silently with no toast or empty state.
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
}
