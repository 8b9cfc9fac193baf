/*
 * Drives the sign-up screen: it fills the view from the cached user profile, fetches an image to
 * display, and posts a registration form. The two network calls send a JSON body through the
 * view's lifecycle transformer and reach mView only on a "200" code, or also "500" for
 * registration. Without a stored user id or a connection, the profile and registration calls
 * return silently.
 */
package com.fenvovia.ycxsx.pre;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.BaomingBean;
import com.fenvovia.ycxsx.bean.Sign_up_bean;
import com.fenvovia.ycxsx.bean.UserInfoBean;
import com.fenvovia.ycxsx.ctr.Sign_up_Ctr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class Sign_up_Pre extends Sign_up_Ctr.Presenter {
    @Override
    public void getMyInfoByUserId() {
        // A stored user id of -1 means no signed-in user, and nothing is shown then, even though
        // the profile below is read from local storage rather than the network.
        if (SPOperation.getUID(mContext) == -1 || !NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        UserInfoBean.DataBean bean = JSON.parseObject(SPOperation.getUserInfo(mContext), UserInfoBean.DataBean.class);
        mView.setMyInfo(bean);
    }

    @Override
    public void get_img() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        baseModel.getSignup_img(requestBody).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<Sign_up_bean>() {
                    @Override
                    public void onSuccess(final Sign_up_bean response) {
                        if (mView == null){
                            return;
                        }
                        // The image reaches the view only when the code is "200" and the image
                        // string is non-null; every other outcome leaves the view unchanged.
                        if (response.getCode().equals("200")){
                            String data = response.getData().getImage();
                            if (data !=null){
                                mView.set_img(data);
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView ==null);
                    }
                });
    }
    @Override
    public void add_baoming(String Name, String phone,String companyName,String zhiwei) {
        if (SPOperation.getUID(mContext) == -1 || !NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        // org.json's put declares JSONException; if one fails the trace is printed and the request
        // is still sent with the fields added so far.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("phone",phone);
            // The course id is always sent as the string "1", not taken from a parameter.
            jsonObject.put("courseId", "1");
            jsonObject.put("companyName",companyName);
            jsonObject.put("job",zhiwei);
            jsonObject.put("name",Name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        baseModel.add_baoming(requestBody).compose(mView.<BaomingBean>bindToLifecycle())
                .subscribe(new DefaultObserver<BaomingBean>() {
                    @Override
                    public void onSuccess(BaomingBean response) {
                        try {
                            if (response.getCode().equals("200")){
                                mView.signupSuccess();
                            }else if (response.getCode().equals("500")){
                                Toast.makeText(mContext,response.getMessage(),Toast.LENGTH_SHORT).show();
                                mView.signupSuccess();
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }
}
