/*
 * Requests the detail record for one id and hands it to the view: the id is wrapped in a JSON
 * body, posted through baseModel.getLessonCollageOpenInfoDetail, tied to the view's lifecycle, and
 * passed to setdata only for a non-empty response with code "200".
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.bean.OrderDetailBean;
import com.fenvovia.ycxsx.ctr.OrderDetailsCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsPre extends OrderDetailsCtr.Presenter {
    @Override
    public void getdetail(int id) {
        JSONObject jsonObject =new JSONObject();
        try {
            // The int id is sent under the key "lessonCollageOpenId". The checked JSONException
            // from org.json is only logged, so the request still goes out.
            jsonObject.put("lessonCollageOpenId",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        baseModel.getLessonCollageOpenInfoDetail(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<OrderDetailBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                if(mView==null)return;
            }

            @Override
            public void onSuccess(final OrderDetailBean response) {
                if(mView == null ) return;
                // Any other code and a failed call both leave the view untouched.
                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")){
                    mView.setdata(response);
                }
            }
        });
    }
}
