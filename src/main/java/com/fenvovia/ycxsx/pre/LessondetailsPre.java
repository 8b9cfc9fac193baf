/*
 * Fetches the details and price of one lesson by its id and hands the whole reply to the view when
 * its code is the string "200". A failed request, an empty reply or any other code leaves the view
 * unchanged, since onFail only returns.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.bean.LessondetailsBean;
import com.fenvovia.ycxsx.ctr.LessondetailsCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LessondetailsPre extends LessondetailsCtr.Presenter {

    @Override
    public void getdata(int id) {
        JSONObject jsonObject = new JSONObject();

        try {
            // The id is sent under "lessonCollageInfoId". A JSONException is only logged, and the
            // request is still sent.
            jsonObject.put("lessonCollageInfoId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getCourseInfoAndPrice(body)
                .compose(mView.<LessondetailsBean>bindToLifecycle())
                .subscribe(new DefaultObserver<LessondetailsBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null) {
                            return;
                        }
                    }

                    @Override
                    public void onSuccess(final LessondetailsBean response) {
                        if (mView == null) {
                            return;
                        }
                        if (CommonUtils.isNotEmpty(response)) {
                            if (response.getCode().equals("200")) {
                                // The view receives the complete response object, not just its
                                // data part.
                                mView.setdata(response);
                            }
                        }
                    }
                });
    }
}
