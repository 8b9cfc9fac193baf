/*
 * Fetches the current user's total money and total count from the server and passes both to the
 * view as strings. getMyvoucher checks connectivity, posts the stored user id as JSON and ties the
 * call to the view's lifecycle. The view is updated only when the reply has code "200" and
 * non-empty data; every other outcome leaves the view unchanged.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.CashWithdrawalCountAndValueBean;
import com.fenvovia.ycxsx.ctr.voucherCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class voucherPre extends voucherCtr.Presenter {

    @Override
    public void getMyvoucher() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            // Offline, only a toast is shown and no view method is called.
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Checked before the request is built because bindToLifecycle below is called on the view.
        if (mView == null) {
            return;
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getMyCashWithdrawalCountAndValue(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<CashWithdrawalCountAndValueBean>() {
                    @Override
                    public void onSuccess(CashWithdrawalCountAndValueBean response) {
                        if (mView == null) {
                            return;
                        }
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            if (CommonUtils.isNotEmpty(response.getData())) {
                                // Concatenating with "" turns each value into text, so totals of
                                // 12.5 and 3 reach the view as "12.5" and "3".
                                mView.setdata(response.getData().getTotalMoney() + "", response.getData().getTotalCount() + "");
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null) {
                            return;
                        }
                    }
                });
    }
}
