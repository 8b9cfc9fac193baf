/*
 * Loads the user's voucher records and shows each as a row with its time, course name and value.
 * getdata posts the user id and ends the view's refresh on both a reply and a failure. It then
 * does one of three things: hands a new adapter to the view, marks the list empty, or toasts the
 * server message or a fallback. A new adapter is built for each non-empty successful load, so the
 * rows always reflect the latest reply rather than an accumulated list.
 */
package com.fenvovia.ycxsx.pre;

import android.widget.TextView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.MyCashWithdrawalObtainListBean;
import com.fenvovia.ycxsx.ctr.get_voucherFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class get_voucherFragmentPre extends get_voucherFragmentCtr.Presenter{
    /**
     * Holds the adapter from the latest non-empty load. Each such reply replaces it.
     */
    private CommonAdapter<MyCashWithdrawalObtainListBean.DataBean>MyAdapter;

    @Override
    public void getdata() {
        JSONObject o=new JSONObject();
        // org.json's put declares a checked JSONException, hence the try. If it throws, the body
        // is sent without userId.
        try {
            o.put("userId",SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), o.toString());
        baseModel.getMyCashWithdrawalObtainList(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<MyCashWithdrawalObtainListBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        // A reply can arrive after the view is detached. The null check keeps the
                        // callback from touching it.
                        if (mView==null){
                            return;
                        }
                        mView.finishResh();
                    }

                    @Override
                    public void onSuccess(final MyCashWithdrawalObtainListBean response) {
                        if (mView==null){
                            return;
                        }
                        // Refresh is ended before the code check, so the spinner stops even on an
                        // error reply.
                        mView.finishResh();
                        // A null response or a code other than "200" falls to the toast branch
                        // below.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            if (CommonUtils.isNotEmpty(response.getData())&&response.getData().size()>0) {
                                mView.setEmpty(false);
                                // The adapter is built over the reply's own list. The binder below
                                // reads each row from response.getData() by position rather than
                                // from the dataBean argument.
                                MyAdapter = new CommonAdapter<MyCashWithdrawalObtainListBean.DataBean>(mContext, R.layout.get_voucherfragment_item, response.getData()) {
                                    // convert stays empty because all binding is done in
                                    // onBindViewHolder, after the base class has run.
                                    @Override
                                    protected void convert(ViewHolder holder, MyCashWithdrawalObtainListBean.DataBean dataBean, int position) {

                                    }
                                    @Override
                                    public void onBindViewHolder(ViewHolder holder, int position) {
                                        super.onBindViewHolder(holder, position);
                                        // An exception while binding a row is printed and the row
                                        // is left as far as it got, so one bad item does not break
                                        // the list.
                                        try {
                                            TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                                            TextView tv_state = holder.itemView.findViewById(R.id.tv_state);
                                            TextView tv_des = holder.itemView.findViewById(R.id.tv_des);
                                            TextView tv_Num = holder.itemView.findViewById(R.id.tv_Num);
                                            // Each field is set when it is non-empty and cleared
                                            // otherwise, so a recycled row keeps no text from a
                                            // previous item.
                                            if (CommonUtils.isNotEmpty(response.getData().get(position).getCreateTime())){
                                                tv_time.setText(CommonUtils.timeStamp2Date(response.getData().get(position).getCreateTime(),""));
                                            } else {
                                                tv_time.setText("");
                                            }
                                            if (CommonUtils.isNotEmpty(response.getData().get(position).getCourseName())){
                                                tv_des.setText(response.getData().get(position).getCourseName());
                                            } else {
                                                tv_des.setText("");
                                            }
                                            if (CommonUtils.isNotEmpty(response.getData().get(position).getMoney())){
                                                // The money value gets the 券值 suffix; for money "5"
                                                // the row shows "5券值".
                                                tv_Num.setText(response.getData().get(position).getMoney()+"券值");
                                            } else {
                                                tv_Num.setText("");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                };
                                mView.setadapter(MyAdapter);
                            } else {
                                // An empty or missing data list shows the empty state. setadapter
                                // is not called, so the adapter already shown stays in place.
                                mView.setEmpty(true);
                            }
                        } else {
                            // A non-empty server message is shown as it is. Otherwise the generic
                            // busy text is toasted, which also covers a null response.
                            if (CommonUtils.isNotEmpty(response)&&CommonUtils.isNotEmpty(response.getMessage())){
                                ToastUitl.showShort(response.getMessage());
                            }else {
                                ToastUitl.showShort("服务繁忙~");
                            }
                        }
                    }
                });
    }
}
