/*
 * Fetches a detail record for the current user and passes its exchange-certificate detail field
 * straight to the view. getdata checks connectivity, posts the stored user id as JSON and ties the
 * call to the view's lifecycle. The view is updated only for a reply with code "200" and non-empty
 * data, while other replies and failures show nothing.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.CashWithdrawalDetailBean;
import com.fenvovia.ycxsx.ctr.voucher_smCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class voucher_smPre extends voucher_smCtr.Presenter {

    @Override
    public void getdata() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            // Offline, only a toast is shown, so the view keeps whatever it was already
            // displaying.
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The view must be attached before the request is built, since bindToLifecycle below is
        // called on it.
        if (mView == null) {
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getCashWithdrawalDetail(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<CashWithdrawalDetailBean>() {
                    @Override
                    public void onSuccess(CashWithdrawalDetailBean response) {

                        if (mView == null) {
                            return;
                        }

                        // Replies with a code other than "200" are dropped without a toast, unlike
                        // the offline case above.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            if (CommonUtils.isNotEmpty(response.getData())) {
                                mView.setdata(response.getData().getExchangeCertificateDetail());
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                        // Failure needs no UI work, so only the detached-view check remains.
                        if (mView == null) {
                            return;
                        }

                    }
                });
    }

}
