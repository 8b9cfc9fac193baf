/*
 * Presenter that sends profile edits, avatar uploads and profile lookups for the current user to
 * the backend through baseModel, and reports each outcome to mView. Each public method first
 * checks connectivity and returns early, showing a short toast in every method except
 * getMyUserInfoDetail, which returns silently. It then builds a JSON body keyed by the user id
 * read from SPOperation, subscribes to the model's observable and routes success or failure to
 * view callbacks. Every call except getUserInfo is bound to the view lifecycle through
 * compose(mView.bindToLifecycle()). getMyUserInfoDetail also writes the returned profile fields
 * into SPOperation storage before asking the view to refresh.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.HeadBean;
import com.fenvovia.ycxsx.bean.UserInfoBean;
import com.fenvovia.ycxsx.bean.userProfileTemplateBean;
import com.fenvovia.ycxsx.ctr.UserInfoItemActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoItemActivityPre extends UserInfoItemActivityCtr.Presenter {

    /**
     * Sends one profile field as a string value, with the field name used directly as a JSON key
     * next to "id". For example, itemname "nickname" and iteminfo "Tom" produce
     * {"id":<uid>,"nickname":"Tom"}.
     */
    @Override
    public void sendInfo(String itemname,String iteminfo) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) { ToastUitl.showShort("网络异常~");
            return;
        }
        mView.showLoading("正在加载");
        JSONObject jsonObject = new JSONObject(  );
        try {
            jsonObject.put( "id", SPOperation.getUID( mContext ) );
            jsonObject.put( itemname, iteminfo );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create( MediaType.parse( "application/json; charset=utf-8" ), jsonObject.toString() );
        baseModel.editMyUserInfo( body )
                .compose( mView.bindToLifecycle() )
                .subscribe( new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                                // Loading is stopped before parsing, so the indicator is dismissed
                                // even if reading or parsing the body throws. In that case the
                                // catch only shows a toast and sendInfoResult is not called.
                                mView.stopLoading();
                                JSONObject jsonObject = new JSONObject( response.string() );
                                // optString returns an empty string when "code" is absent, so a
                                // missing code counts as failure instead of throwing.
                                String code = jsonObject.optString( "code" );
                                if (code.equals( "200" )) {
                                    // Only the exact string "200" reports success. Any other code,
                                    // including 200 sent as a different string, reports false.
                                    mView.sendInfoResult(true);
                                }else {
                                    mView.sendInfoResult(false);

                                }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        mView.stopLoading();
                        mView.sendInfoResult(false);
                    }
                } );
    }

    /**
     * Same flow as sendInfo, but the value is stored as an int, so it is serialized as a JSON
     * number rather than a string.
     */
    @Override
    public void sendInfo2(String itemname,int iteminfo) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) { ToastUitl.showShort("网络异常~");
            return;
        }
        mView.showLoading("正在加载");
        JSONObject jsonObject = new JSONObject(  );
        try {
            jsonObject.put( "id", SPOperation.getUID( mContext ) );
            jsonObject.put( itemname, iteminfo );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create( MediaType.parse( "application/json; charset=utf-8" ), jsonObject.toString() );
        baseModel.editMyUserInfo( body )
                .compose( mView.bindToLifecycle() )
                .subscribe( new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            mView.stopLoading();
                            JSONObject jsonObject = new JSONObject( response.string() );
                            String code = jsonObject.optString( "code" );
                            if (code.equals( "200" )) {
                                mView.sendInfoResult(true);
                            }else {
                                mView.sendInfoResult(false);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        mView.stopLoading();
                        mView.sendInfoResult(false);
                    }
                } );
    }

    /**
     * Fetches the profile template with no request body, no loading indicator and no lifecycle
     * binding. Failures are ignored, so the view is only called on success.
     */
    @Override
    public void getUserInfo() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) { ToastUitl.showShort("网络异常~");
            return;
        }
        baseModel.userProfileTemplate()
                .subscribe( new DefaultObserver<userProfileTemplateBean>() {
                    @Override
                    public void onSuccess(userProfileTemplateBean response) {
                        mView.setUserinfoData(response);
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                } );
    }

    /**
     * Uploads the avatar using the keys "userId" and "base64", unlike the "id" key used by the
     * field edits.
     */
    @Override
    public void updateUserAvatar(String base64) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) { ToastUitl.showShort("网络异常~");
            return;
        }
        mView.showLoading("正在上传");
        JSONObject jsonObject = new JSONObject(  );
        try {
            jsonObject.put( "userId", SPOperation.getUID( mContext ) );
            jsonObject.put( "base64", base64 );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create( MediaType.parse( "application/json; charset=utf-8" ), jsonObject.toString() );
        baseModel.updateUserAvatar(body)
                .compose( mView.bindToLifecycle() )
                .subscribe( new DefaultObserver<HeadBean>() {
                    @Override
                    public void onSuccess(HeadBean response) {
                        // The view gets true plus the image URL only when both data and its
                        // wxHeadImg are non-empty. Otherwise it gets false and an empty string.
                        if (CommonUtils.isNotEmpty( response.getData() )&&CommonUtils.isNotEmpty( response.getData().getWxHeadImg() )) {
                            mView.setHeadImg( true,response.getData().getWxHeadImg() );
                        }else {
                            mView.setHeadImg( false,"" );
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        mView.stopLoading();
                        mView.setHeadImg( false,"" );
                    }
                } );
    }

    @Override
    public void getMyUserInfoDetail() {
        // Returns without a toast when offline, and also skips the request when the stored uid is
        // -1.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            return;
        }
        if (SPOperation.getUID(mContext) == -1) {
            return;
        }
            // Uses fastjson's JSONObject, whose put declares no checked exception, so no try block
            // is needed here.
            com.alibaba.fastjson.JSONObject btjson = new com.alibaba.fastjson.JSONObject();
            btjson.put("userId", SPOperation.getUID(mContext));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), btjson.toJSONString());
            baseModel.getMyUserInfoDetail(body)
                    .compose(mView.bindToLifecycle())
                    .subscribe(new DefaultObserver<UserInfoBean>() {
                        @Override
                        public void onSuccess(UserInfoBean response) {
                                if (response.getCode().equals("200")) {
                                    if (CommonUtils.isNotEmpty(response.getData())) {
                                        // Stores the whole data object as a JSON string, then each
                                        // field separately. The numeric-looking ids are
                                        // concatenated with "" so they are saved as strings; for
                                        // example, a promoterId of 42 is stored as "42".
                                        SPOperation.setUserInfo(mContext, CommonUtils.toJSONString(response.getData()));
                                        SPOperation.setUserPhone(mContext, response.getData().getPhone());
                                        SPOperation.setPromotersid(mContext, "" + response.getData().getPromoterId());
                                        SPOperation.setUserType(mContext, "" + response.getData().getUserType());
                                        SPOperation.setParentid(mContext, "" + response.getData().getParentId());
                                        // The view is notified only after every field is stored. A
                                        // non-200 code or empty data leaves storage unchanged and
                                        // does not notify the view.
                                        mView.updataUserInfo();
                                    }
                                }
                        }

                        @Override
                        public void onFail(ExceptionReason erroe) {

                        }
                    });

    }
}
