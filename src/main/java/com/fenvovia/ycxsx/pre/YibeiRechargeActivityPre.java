/*
 * Drives a recharge screen over the network through baseModel and reports back through mView.
 * getRechargeAmountDic fills a selectable list of amounts and passes the tapped item to
 * mView.currentData. createOrder posts an order and hands a 200 reply to mView.setcreateOrder, and
 * getPrepayInfo turns an order id into a signed WeChat PayReq sent through App.api. getOrderStatus
 * forwards a 200 status to mView.setOrderStatus, and add_maidian posts a tracking record whose
 * reply is ignored. Every method first checks connectivity and, when offline, shows a short toast
 * and returns; the order of calls is left to the view, and only the adapter and the selected row
 * are kept between calls.
 */
package com.fenvovia.ycxsx.pre;

import android.graphics.Typeface;
import android.widget.TextView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.OrderStatusBean;
import com.fenvovia.ycxsx.bean.PrepayInfoBean;
import com.fenvovia.ycxsx.bean.RechargeAmountBean;
import com.fenvovia.ycxsx.bean.createOrderBean;
import com.fenvovia.ycxsx.ctr.YibeiRechargeActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class YibeiRechargeActivityPre extends YibeiRechargeActivityCtr.Presenter {

    /**
     * Rebuilt on each successful amount load; the click handler calls notifyDataSetChanged on this
     * field, so it must point to the adapter currently shown.
     */
    private CommonAdapter<RechargeAmountBean.DataBean> adapter;

    /**
     * Adapter position of the selected amount; -1 matches no row, so every row starts in the
     * unselected style until a tap sets it.
     */
    private int mPosition =-1;

    @Override
    public void getRechargeAmountDic() {
        if (!NetWorkUtils.isNetworkConnected(mContext)){
            ToastUitl.showShort("网络异常~");
            return;
        }
        // The loading indicator is closed in onSuccess, after all three branches, and in onFail.
        mView.showLoading("正在加载");
        baseModel.getRechargeAmountDic()
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<RechargeAmountBean>() {
                    @Override
                    public void onSuccess(final RechargeAmountBean response) {
                        // The list is built only when the reply exists, its code is the string
                        // "200" and it carries data; otherwise the server message is shown, or a
                        // generic busy message when the reply has none.
                        if(CommonUtils.isNotEmpty(response) && response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())){
                            adapter = new CommonAdapter<RechargeAmountBean.DataBean>(mContext, R.layout.item_recharge, response.getData()) {
                                @Override
                                protected void convert(final ViewHolder holder, RechargeAmountBean.DataBean rechargeAmount, final int position) {
                                    try {
                                        TextView tv_rechargeAmount = holder.getView(R.id.yibei_recharge_amount);
                                        // Both the amount and the price text use the same font
                                        // loaded from assets.
                                        Typeface typeFace =Typeface.createFromAsset(mContext.getAssets(),"fonts/avenirltstd_heavy.otf");
                                        tv_rechargeAmount.setTypeface(typeFace);
                                        tv_rechargeAmount.setText(rechargeAmount.getPrice()+"");

                                        TextView tv_moneyAmount = holder.getView(R.id.money_amount);
                                        tv_moneyAmount.setTypeface(Typeface.createFromAsset(mContext.getAssets(),"fonts/avenirltstd_heavy.otf"));
                                        tv_moneyAmount.setText(rechargeAmount.getDiscount()+"");

                                        // The selected row gets white text on the bg_1f
                                        // background; any other row gets dark text for the amount
                                        // and a lighter gray for the price, on bg_white_e0.
                                        if (position==mPosition){
                                            holder.setTextColor(R.id.recharge_unit,0xffffffff);
                                            holder.setTextColor(R.id.yibei_recharge_amount,0xffffffff);
                                            holder.setTextColor(R.id.money_amount,0xffffffff);
                                            holder.setTextColor(R.id.money_unit,0xffffffff);
                                            holder.setBackgroundRes(R.id.recharge_layout,R.drawable.bg_1f);
                                        }else {
                                            holder.setTextColor(R.id.recharge_unit,0xff333333);
                                            holder.setTextColor(R.id.yibei_recharge_amount,0xff333333);
                                            holder.setTextColor(R.id.money_amount,0xffa6afb9);
                                            holder.setTextColor(R.id.money_unit,0xffa6afb9);
                                            holder.setBackgroundRes(R.id.recharge_layout,R.drawable.bg_white_e0);
                                        }

                                        // A tap logs a tracking event and stores the row as
                                        // selected. It then redraws all rows so the previously
                                        // selected one reverts to the unselected colors, and
                                        // passes that row's data to the view. For example, tapping
                                        // row 2 after row 0 sets mPosition to 2, and both rows are
                                        // rebound.
                                        holder.itemView.setOnClickListener(v -> {
                                            MaiDianHelper.getInstance().Add_data(mContext,new Maidian_Info("PC_3_0021","3","金额选中按钮",
                                                    "2",SPOperation.getMac(mContext),""+SPOperation.getUID(mContext),"","","","",
                                                    "",System.currentTimeMillis()+""));
                                            mPosition = position;
                                            adapter.notifyDataSetChanged();
                                            mView.currentData(response.getData().get(position));
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            mView.setRecyRechargeAmount(adapter);
                        } else if(CommonUtils.isNotEmpty(response)&&CommonUtils.isNotEmpty(response.getMessage())){
                            ToastUitl.showShort(response.getMessage());
                        }else {
                            ToastUitl.showShort("服务繁忙~");
                        }
                        mView.stopLoading();
                    }
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        mView.stopLoading();
                    }
                });
    }


    @Override
    public void add_maidian() {
        if (!NetWorkUtils.isNetworkConnected(mContext)){
            ToastUitl.showShort("网络异常~");
            return;
        }
        // org.json's put declares a checked JSONException, hence the try around the two fields.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userid",SPOperation.getUID(mContext));
            jsonObject.put("type",6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        // Success and failure are both ignored, so nothing on screen depends on this request.
        baseModel.add_maidian(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * 创建订单
     */
    @Override
    public void createOrder(Double payPrice, Double originalPrice, int productId) {
        if(!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        // Prices are sent as the caller gives them; payType, productType and orderSource are fixed
        // for every order built here.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("payPrice",payPrice);
        jsonObject.put("originalPrice",originalPrice);
        jsonObject.put("productId",productId);
        jsonObject.put("payType",3);
        jsonObject.put("productType",4);
        jsonObject.put("orderSource",1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        // Unlike the amount and prepay requests, this subscription is not composed with
        // bindToLifecycle, and no loading indicator is shown.
        baseModel.createOrder2(body).subscribe(new DefaultObserver<createOrderBean>() {
            @Override
            public void onSuccess(createOrderBean response) {
                String code = response.getCode().toString();
                // Only code 200 reaches the view; every other code, 211 included, shows the same
                // purchase-failed toast.
                if(code.equals("200")){
                    mView.setcreateOrder(response);
                }else if(code.equals("211")){
                    ToastUitl.showShort("购买失败");
                }else{
                    ToastUitl.showShort("购买失败");
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

    @Override
    public void getPrepayInfo(int orderId) {
        if (!NetWorkUtils.isNetworkConnected(mContext)){
            ToastUitl.showShort("网络异常~");
            return;
        }
        // The body field is sent as the payment description alongside the order id.
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("orderId",orderId);
        object.put("body","壹贝充值");
        mView.showLoading("正在加载");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),object.toString());
        baseModel.getPrepayInfo3(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<PrepayInfoBean>() {
                    @Override
                    public void onSuccess(final PrepayInfoBean response) {
                        try {
                            if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")
                                    && CommonUtils.isNotEmpty(response.getData())) {
                                final PrepayInfoBean.DataBean dataBean = response.getData();
                                // Partner id and sign must both be present. Without them no
                                // payment request is built, and a toast reports that payment info
                                // could not be fetched.
                                if (CommonUtils.isNotEmpty(dataBean.getPartnerid()) && CommonUtils.isNotEmpty(dataBean.getSign())) {
                                    PayReq req = new PayReq();
                                    req.appId = dataBean.getAppid();
                                    req.partnerId = dataBean.getPartnerid();
                                    // lastIndexOf returns -1 when there is no '=', so the start
                                    // index becomes 0 and the whole id is kept; for example,
                                    // "prepay_id=abc" gives "abc".
                                    req.prepayId =   //返回的PrepayId 形如 prepay_id=xxx，截取等号之后的部分
                                            dataBean.getPrepayid().substring(dataBean.getPrepayid().lastIndexOf("=")+1,dataBean.getPrepayid().length());
                                    req.packageValue = "WXPay";
                                    req.nonceStr = dataBean.getNoncestr();
                                    req.timeStamp = dataBean.getTimestamp();
                                    // TreeMap keeps its keys in ascending order, so the six fields
                                    // reach createSign as appid, noncestr, package, partnerid,
                                    // prepayid, timestamp. The values are read back from req, so
                                    // the sign covers exactly what is sent.
                                    SortedMap<Object, Object> packageParams = new TreeMap<>();
                                    packageParams.put("appid", req.appId);
                                    packageParams.put("noncestr", req.nonceStr);
                                    packageParams.put("package", req.packageValue);
                                    packageParams.put("partnerid", req.partnerId);
                                    packageParams.put("prepayid", req.prepayId);
                                    packageParams.put("timestamp", req.timeStamp);
                                    req.sign = CommonUtils.createSign(packageParams);
                                    // The sign must be set before this call, since the request is
                                    // handed off as it stands.
                                    App.api.sendReq(req);
                                } else {
                                    ToastUitl.showShort("获取支付信息失败！");
                                }
                            } else if (CommonUtils.isNotEmpty(response.getMessage())) {
                                ToastUitl.showShort(response.getMessage());
                            } else {
                                ToastUitl.showShort("充值失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUitl.showShort("充值失败");
                        }
                        mView.stopLoading();
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        mView.stopLoading();
                    }
                });
    }

    //查询支付状态
    @Override
    public void getOrderStatus(int orderId) {
        if(!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        // Here the order id goes under the key "id", not "orderId" as in getPrepayInfo.
        jsonObject.put("id", orderId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        baseModel.getOrderStatus2(body).subscribe(new DefaultObserver<OrderStatusBean>() {
            @Override
            public void onSuccess(OrderStatusBean response) {
                // Non-200 replies and failures are dropped without feedback, so the view hears
                // back only on a 200.
                if(response.getCode().toString().equals("200")){
                    mView.setOrderStatus(response);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

}
