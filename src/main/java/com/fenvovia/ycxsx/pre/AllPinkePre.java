/*
 * Loads a list for one lessonCollageInfoId through baseModel.getSpyingListSix and shows it.
 * getdata posts {"lessonCollageInfoId": id} as JSON under the view's lifecycle binding, and the
 * success callback hands the data to setadapter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.bean.SpyingListSixBean;
import com.fenvovia.ycxsx.ctr.AllPinkeCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AllPinkePre extends AllPinkeCtr.Presenter {

    @Override
    public void getdata(int id) {
        JSONObject jsonObject = new JSONObject();
        //自定义json对象
        try {
            jsonObject.put("lessonCollageInfoId",id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody param = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ((jsonObject).toString()));
        //请求
        baseModel.getSpyingListSix(param)
                .compose(mView.<SpyingListSixBean>bindToLifecycle())
                .subscribe(new DefaultObserver<SpyingListSixBean>() {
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
                        // The emptiness check here is on the data rather than the response, so an
                        // empty list never reaches setadapter, and the code must be the string
                        // "200". Otherwise nothing changes on screen, the same as on failure.
                        if (CommonUtils.isNotEmpty(response.getData())&&response.getCode().equals("200")){
                            mView.setadapter(response.getData());
                        }
                    }
                });
    }
}
