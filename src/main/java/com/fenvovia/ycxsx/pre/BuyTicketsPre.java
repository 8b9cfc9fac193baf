/*
 * Sends the requests behind a course ticket screen (profile lookup, two ways of paying for a
 * course, and voucher redemption) and reports each outcome back to the view. Every method builds a
 * JSON object and wraps it as a UTF-8 JSON RequestBody. It then calls the matching baseModel
 * endpoint and binds the stream to the view with bindToLifecycle, so delivery stops when the
 * view's lifecycle ends. Results return through getMyInfoResult, getConsumeResult (shared by both
 * payment paths) or useTicketResult. A stored user id of -1 is sent as an empty string in three of
 * the four requests, while submitInfo sends nothing in that case.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.BaomingBean;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.BuyTicketsBean;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.eventbus.VoucherEvent;
import com.fenvovia.ycxsx.ctr.BuyTicketsCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyTicketsPre extends BuyTicketsCtr.Presenter{

    @Override
    public void getMyInfoByUserId() {
        JSONObject object = new JSONObject();
            try {
                // A uid of -1 is treated as a special value and replaced by an empty userId string
                // instead of being sent as a number.
                if (SPOperation.getUID(mContext)==-1){
                    object.put("userId", "");
                }else {
                    object.put("userId", SPOperation.getUID(mContext));
                }

            } catch (JSONException e) {
                // A JSONException is only printed, and the request still goes out with whatever
                // fields were added before it.
                e.printStackTrace();
            }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                object.toString());
        baseModel.getMyInfoByUserId(body)
                .compose(mView.<MyInfoBean>bindToLifecycle())
                .subscribe(new DefaultObserver<MyInfoBean>() {

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                        // On failure the view, if still attached, only has its loading indicator
                        // stopped, and no message is shown.
                        if (mView == null) {
                            return;
                        }
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(MyInfoBean response) {
                        try {
                            // Data reaches the view only when code equals the string "200" and
                            // data is non-empty. Otherwise the server message is shown, or the
                            // generic busy text if that message is blank.
                            if (response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                                mView.getMyInfoResult(response.getData());
                            }else {
                                if (CommonUtils.isNotEmpty(response.getMessage())){
                                    ToastUitl.showShort(response.getMessage());
                                }else {
                                    ToastUitl.showShort("服务繁忙~");
                                }

                            }
                        }catch (Exception e){
                            // Any exception while handling the response, for example a null code
                            // throwing on equals, falls back to the generic busy toast.
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }
                });

    }

    @Override
    public void submitInfoYiBei(double price, String courseId, String name, String phone, String orderNumber, String companyName, String Job) {
        // When offline, the view still receives getConsumeResult(false), so it can leave its
        // paying state without waiting for a response.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            mView.getConsumeResult(false);
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // type, joinType, joinSource and paymentType are fixed codes, so only price, course,
            // order and personal fields change between calls.
            object.put("type", 1);
            if (SPOperation.getUID(mContext)==-1){
                object.put("userId", "");
            }else {
                object.put("userId", SPOperation.getUID(mContext));
            }
            object.put("price",price);//价格
            object.put("courseId", courseId);//课程id
            object.put("name", name);//姓名
            object.put("phone", phone);//手机号
            object.put("orderNumber", orderNumber);//订单号
            object.put("remake", "123");//备注
            object.put("companyName", companyName);//公司名称
            object.put("job", Job);//岗位
            object.put("joinType", 1);//报名方式
            object.put("joinSource", 3);//报名来源
            object.put("paymentType", 2);//消费方式
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the view is already detached, the method returns here and no request is sent, even
        // though the body was built.
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载");
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                object.toString());
        baseModel.yiBeiConsume2(body)
                .compose(mView.<BuyTicketsBean>bindToLifecycle())
                .subscribe(new DefaultObserver<BuyTicketsBean>() {

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                        if (mView == null) {
                            return;
                        }
                        mView.getConsumeResult(false);
                    }

                    @Override
                    public void onSuccess(BuyTicketsBean response) {
                        try {
                            // Success needs a non-null response whose code equals "200". Every
                            // other outcome, including an exception, reports false, so each
                            // response ends in exactly one getConsumeResult call.
                            if (response != null&& response.getCode().equals("200")){
                                mView.getConsumeResult(true);
                            }else {
                                //购买失败
                                ToastUitl.showShort("失败");
                                mView.getConsumeResult(false);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                            mView.getConsumeResult(false);
                        }
                    }
                });
    }


    @Override
    public void submitInfo(String courseId, String name, String phone, String companyName, String zhiwei) {

        // A request is sent only when a user id is stored and the network is up. Otherwise the
        // method returns with no request, toast or view callback.
        if (SPOperation.getUID(mContext) != -1 && NetWorkUtils.isNetworkConnected(mContext)) {
            JSONObject object = new JSONObject();
            try {
                // The guard above ensures the uid here is never -1, so no empty-string
                // substitution is needed.
                object.put("userId", SPOperation.getUID(mContext));
                object.put("phone", phone);
                object.put("courseId", courseId);
                object.put("companyName", companyName);
                object.put("job", zhiwei);
                object.put("name", name);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    object.toString());
            baseModel.add_baoming(body)
                    .compose(mView.<BaomingBean>bindToLifecycle())
                    .subscribe(new DefaultObserver<BaomingBean>() {

                        @Override
                        public void onFail(DefaultObserver.ExceptionReason erroe) {
                            if (mView == null) {
                                return;
                            }
                            mView.getConsumeResult(false);
                        }

                        @Override
                        public void onSuccess(BaomingBean response) {
                            try {
                                // Uses the same success rule as submitInfoYiBei: a non-null
                                // response with code "200" reports true, and anything else reports
                                // false.
                                if (response != null&& response.getCode().equals("200")){
                                    mView.getConsumeResult(true);
                                }else {
                                    //购买失败
                                    ToastUitl.showShort("失败");
                                    mView.getConsumeResult(false);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                ToastUitl.showShort("服务繁忙~");
                                mView.getConsumeResult(false);
                            }
                        }
                    });
        }
    }

    @Override
    public void useTicket(String virtualIds, int courseId, Long startTime) {
        // Offline use only shows a toast and returns, and useTicketResult is not called.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            if (SPOperation.getUID(mContext)==-1){
                object.put("userId", "");
            }else {
                object.put("userId", SPOperation.getUID(mContext));
            }
            // virtualIds is passed through as the caller's single string, and changeWhere is a
            // fixed code.
            object.put("virtualIds",virtualIds);//虚拟币主键
            object.put("changeWhere",2);//兑换位置
            object.put("courseId",courseId);//课程id
            // With org.json, putting a null startTime removes the key, so the body then carries no
            // startTime field.
            object.put("startTime",startTime);//开课时间

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                object.toString());
        baseModel.useTicket(body)
                .compose(mView.<BaseBean>bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {

                    // A transport failure shows a toast only, and the view is not told through
                    // useTicketResult.
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                        ToastUitl.showShort("兑换失败");
                    }

                    @Override
                    public void onSuccess(BaseBean response) {
                        // This endpoint signals success with "GLOBALSUCCESS_200" rather than
                        // "200". On success a VoucherEvent(3) is posted on the default EventBus
                        // before the view is told, so other subscribers can react to the used
                        // voucher.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("GLOBALSUCCESS_200")) {
                            EventBus.getDefault().post(new VoucherEvent(3));//通知代金券已使用
                            ToastUitl.showShort("兑换成功");
                            mView.useTicketResult(true);
                        } else {
                            // A failed redemption reaches the view, together with its toast, only
                            // when the response carries a non-empty message.
                            if (CommonUtils.isNotEmpty(response.getMessage())) {
                                mView.useTicketResult(false);
                                ToastUitl.showShort(response.getMessage());
                            }
                        }
                    }
                });
    }
}
