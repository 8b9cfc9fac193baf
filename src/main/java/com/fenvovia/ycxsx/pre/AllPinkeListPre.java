/*
 * Fetches a list for one lessonCollageInfoId and shows it. getdata posts {"lessonCollageInfoId":
 * id} to baseModel.getSpyingListAll under the view's lifecycle binding. On a non-empty response
 * with code "200" it passes the data to setadapter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.bean.SpyingListSixBean;
import com.fenvovia.ycxsx.ctr.AllPinkeListCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AllPinkeListPre extends AllPinkeListCtr.Presenter {

    @Override
    public void getdata(int id) {
        JSONObject jsonObject = new JSONObject();
        //自定义json对象
        try {
            // The key is a non-null literal, so this put is not expected to throw. If it did, the
            // request would still be sent with the object as it stands.
            jsonObject.put("lessonCollageInfoId",id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody param = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ((jsonObject).toString()));
        //请求
        baseModel.getSpyingListAll(param)
                .compose(mView.<SpyingListSixBean>bindToLifecycle())
                .subscribe(new DefaultObserver<SpyingListSixBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        // A failure only passes through the null guard and leaves the view as it
                        // was.
                        if (mView == null) {
                            return;
                        }
                    }

                    @Override
                    public void onSuccess(final SpyingListSixBean response) {
                        if (mView == null) {
                            return;
                        }
                        if (CommonUtils.isNotEmpty(response)&&response.getCode().equals("200")){
                            mView.setadapter(response.getData());
                        }
                    }
                });
    }
}
