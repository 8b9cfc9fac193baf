/*
 * Fetches the stored user's cash-out records in one request, with no paging, and shows them
 * through a RecyclerView adapter built here. getdata checks connectivity, posts only userId, and
 * ends the view's refresh on every outcome, whether offline, failed or answered. A "200" response
 * with a non-empty list builds a fresh adapter over that list and hands it to the view. Each row
 * shows time, amount, payout type and a colored status label. A "300" code or an empty list shows
 * the empty state, while other codes leave the view as it is.
 */
package com.fenvovia.ycxsx.pre;

import android.widget.TextView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.CashOutRecordBean;
import com.fenvovia.ycxsx.ctr.Withdrawals_recordCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function: 提现记录
 */
public class Withdrawals_recordPre extends Withdrawals_recordCtr.Presenter {
    /**
     * Replaced on each successful non-empty load, so the view is given a new adapter every time
     * instead of a notify on an old one.
     */
    private CommonAdapter<CashOutRecordBean.DataBean> MyAdapter;

    @Override
    public void getdata() {
        //判断网络
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            // The refresh indicator is stopped even offline, so a pull-to-refresh does not spin
            // forever.
            mView.finishResh();
            return;

        }
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONException from org.json is only printed; the body is still sent, without userId
            // if the put failed.
            jsonObject.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
        baseModel.getCashOutRecord(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<CashOutRecordBean>() {

            @Override
            public void onFail(ExceptionReason erroe) {
                // Failure only ends the refresh; rows already shown stay.
                mView.finishResh();
            }

            @Override
            public void onSuccess(final CashOutRecordBean response) {
                // Refresh ends before the response is checked, so it stops whatever the code turns
                // out to be.
                mView.finishResh();
                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                    // A null or zero-length list with code "200" shows the empty state and does
                    // not replace the adapter.
                    if(CommonUtils.isNotEmpty(response.getData())&&response.getData().size()>0){
                        mView.setEmpty(false);
                        // The adapter wraps the response's own list directly; no copy is kept by
                        // this presenter.
                        MyAdapter = new CommonAdapter<CashOutRecordBean.DataBean>(mContext, R.layout.withdrawals_record_item, response.getData()) {
                            @Override
                            protected void convert(ViewHolder holder, final CashOutRecordBean.DataBean Bean, int position) {
                                // Views are looked up on every bind through findViewById rather
                                // than cached in the holder.
                                TextView tv_time =  holder.itemView.findViewById(R.id.tv_time);
                                //提现金额
                                TextView tv_Num =  holder.itemView.findViewById(R.id.tv_Num);
                                //提现方式
                                TextView tv_pay_type =  holder.itemView.findViewById(R.id.tv_pay_type);

                                //提现状态
                                TextView tv_state =  holder.itemView.findViewById(R.id.tv_state);

                                // Only type 1 gets its own label; every other value falls back to
                                // the "other" label.
                                if (Bean.getCashOutType()==1) {
                                    tv_pay_type.setText("微信");
                                } else {
                                    tv_pay_type.setText("其他");
                                }
                                // Status 2 gets its own color and success text, 3 and 4 share the
                                // same exception label, and any other value, including 0 or 1,
                                // shows the review label.
                                if (Bean.getCashOutStatus()==2) {
                                    tv_state.setTextColor(0xFF1FDC84);
                                    tv_state.setText("成功");
                                } else if (Bean.getCashOutStatus()==3) {
                                    tv_state.setTextColor(0xFF999999);
                                    tv_state.setText("异常");
                                } else if (Bean.getCashOutStatus()==4) {
                                    tv_state.setTextColor(0xFF999999);
                                    tv_state.setText("异常");
                                } else {
                                    tv_state.setTextColor(0xFF999999);
                                    tv_state.setText("审核");
                                }


                                // The price is divided by 100 before "+" is prepended, so a stored
                                // 500 becomes 5.
                                tv_Num.setText("+" + Bean.getCashOutPrice()/100);
                                // createTime is read as epoch milliseconds and formatted in the
                                // device's default time zone.
                                tv_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Bean.getCreateTime())));
                            }
                        };
                        mView.setadapter(MyAdapter);
                    }else {
                        mView.setEmpty(true);
                    }
                }else {
                    // Only code "300" marks the view empty; any other non-"200" code, or a null
                    // response, changes nothing.
                    if(CommonUtils.isNotEmpty(response) && response.getCode().equals("300")){
                        mView.setEmpty(true);
                    }

                }
            }
        });
    }
}
