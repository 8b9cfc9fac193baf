/*
 * Receives the results that WeChat sends back to the app and turns them into app events. onCreate
 * and onNewIntent both pass the incoming intent to the shared App.api, which calls back onReq or
 * onResp on this activity. onResp posts a payment result as a WXEvent, or a successful login's
 * auth code as a WxLoginEvent, on the default EventBus. It shows a toast when the user denies or
 * cancels, then closes the activity.
 */
package com.fenvovia.ycxsx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.eventbus.WXEvent;
import com.fenvovia.ycxsx.bean.eventbus.WxLoginEvent;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * 微信返回信息类型 登录
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    /**
     * 微信返回信息类型 分享
     */
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent means later getIntent calls return the latest WeChat result, not
        // the one that first launched the activity.
        setIntent(intent);
        App.api.handleIntent(intent, this);
    }


    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        LogUtils.e("登录错误码 : " + resp.errCode);
        // Payment responses skip the error-code switch below; the raw errCode is forwarded so
        // subscribers decide between success and failure.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WXEvent(resp.errCode));
            this.finish();
        } else {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUitl.showShort("拒绝授权微信登录");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    if (resp.getType() == RETURN_MSG_TYPE_SHARE) {
                        ToastUitl.showShort("取消分享");
                    } else if (resp.getType() == RETURN_MSG_TYPE_LOGIN) {
                        ToastUitl.showShort("取消登录");
                    }
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    switch (resp.getType()) {
                        case RETURN_MSG_TYPE_LOGIN:

                            // The cast holds only because this branch matched the login type; the
                            // auth code is posted unchanged for subscribers to use.
                            String code = ((SendAuth.Resp) resp).code;
                            EventBus.getDefault().post(new WxLoginEvent(code));

                            finish();
                            break;
                        case RETURN_MSG_TYPE_SHARE:
                            finish();
                            break;
                    }
                    break;
            }
            // Runs after every non-payment branch, so error codes with no matching case still
            // close the activity.
            finish();
        }
    }
}
