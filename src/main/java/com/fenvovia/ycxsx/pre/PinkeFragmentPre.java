/*
 * Presenter for a Pinke fragment: getdata loads lesson details and price for a
 * lessonCollageInfoId, and freeteam requests a team with type 1 for the current user and passes
 * the returned data to setTeamid. Both build org.json bodies and post them through the inherited
 * baseModel, bound to the view's lifecycle. Results reach the view only on code "200", and network
 * failures are ignored.
 */
package com.fenvovia.ycxsx.pre;

import android.widget.Toast;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.LessondetailsBean;
import com.fenvovia.ycxsx.bean.freeTeamBean;
import com.fenvovia.ycxsx.ctr.PinkeFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PinkeFragmentPre extends PinkeFragmentCtr.Presenter {

    /**
     * Offline, it reports through showErrorTip and sends nothing.
     */
    @Override
    public void getdata(int id) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showErrorTip("");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lessonCollageInfoId",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.getCourseInfoAndPrice(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<LessondetailsBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {}
                    @Override
                    public void onSuccess(final LessondetailsBean response) {
                        // The emptiness check runs first, so getCode is not called on a response
                        // that check rejects.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            mView.setdata(response);
                        }
                    }
                });
    }

    /**
     * Unlike getdata there is no connectivity check here, so the request is always attempted; both
     * ids are sent as strings.
     */
    @Override
    public void freeteam(String lessonCollageInfoId,String lessonCollagePriceInfoId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type",1);
            jsonObject.put("lessonCollageInfoId",lessonCollageInfoId);
            jsonObject.put("lessonCollagePriceInfoId", lessonCollagePriceInfoId);
            jsonObject.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.getfreeTeam(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<freeTeamBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {}

            @Override
            public void onSuccess(final freeTeamBean response) {
                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                    mView.setTeamid(response.getData());
                } else if (CommonUtils.isNotEmpty(response) && response.getCode().equals("201")) {
                    Toast.makeText(mContext,response.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
