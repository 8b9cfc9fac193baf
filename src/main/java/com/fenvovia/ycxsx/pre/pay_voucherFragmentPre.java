/*
 * Loads the current user's records from the server and shows them as a list, each row with a
 * creation date and a course name. getdata posts a JSON body holding the stored user id and ties
 * the request to the view's lifecycle. On reply it builds a fresh adapter and hands it to the
 * view, sets the empty state, or shows a toast. The view's refresh indicator is stopped when
 * offline, after a reply and after a failure, whenever the view is still attached.
 */
package com.fenvovia.ycxsx.pre;

import android.widget.TextView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.MyCashWithdrawalObtainListBean;
import com.fenvovia.ycxsx.ctr.pay_voucherFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class pay_voucherFragmentPre extends pay_voucherFragmentCtr.Presenter {
    /**
     * Replaced by a new instance on each successful non-empty load instead of being updated in
     * place.
     */
    private CommonAdapter<MyCashWithdrawalObtainListBean.DataBean> MyAdapter;

    @Override
    public void getdata() {
        // Stops the refresh indicator before returning so a pull-to-refresh does not stay spinning
        // when there is no connection.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            mView.finishResh();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only logged, and the request is still sent with whatever the object
        // holds.
        try {
            jsonObject.put("userId", SPOperation.getUID(mContext)
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getMyCashWithdrawalConsumeList(body)
                .compose(mView.<MyCashWithdrawalObtainListBean>bindToLifecycle())
                .subscribe(new DefaultObserver<MyCashWithdrawalObtainListBean>() {
                    @Override
                    public void onSuccess(final MyCashWithdrawalObtainListBean response) {

                        // The reply can arrive after the view has been detached, so all UI work is
                        // skipped then.
                        if (mView == null) {
                            return;
                        }
                        mView.finishResh();

                        // Only code "200" counts as success; any other reply shows the server
                        // message if there is one, and otherwise a generic service-busy toast.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            // Example: a reply with three entries calls setEmpty(false) and sets a
                            // three-row adapter, while a null or zero-length list calls
                            // setEmpty(true).
                            if (CommonUtils.isNotEmpty(response.getData()) && response.getData().size() > 0) {
                                mView.setEmpty(false);
                                MyAdapter = new CommonAdapter<MyCashWithdrawalObtainListBean.DataBean>(mContext, R.layout.pay_voucherfragment_item, response.getData()) {
                                    // Left empty because rows are filled in onBindViewHolder below
                                    // instead.
                                    @Override
                                    protected void convert(final ViewHolder holder, MyCashWithdrawalObtainListBean.DataBean dataBean, final int position) {
                                    }

                                    @Override
                                    public void onBindViewHolder(ViewHolder holder, int position) {
                                        // Base binding runs first, then the row's fields are read
                                        // by position from the captured response list.
                                        super.onBindViewHolder(holder, position);
                                        try {
                                            TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                                            TextView tv_des = holder.itemView.findViewById(R.id.tv_des);
                                            // A missing time leaves tv_time unchanged, whereas a
                                            // missing course name sets tv_des to an empty string.
                                            if (CommonUtils.isNotEmpty(response.getData().get(position).getCreateTime())) {
                                                tv_time.setText(CommonUtils.timeStamp2Date(response.getData().get(position).getCreateTime(), "yyyy-MM-dd"));
                                            }
                                            if (CommonUtils.isNotEmpty(response.getData().get(position).getCourseName())) {
                                                tv_des.setText(response.getData().get(position).getCourseName());
                                            } else {
                                                tv_des.setText("");
                                            }
                                        } catch (Exception e) {
                                            // Any binding error, such as a missing view id, is
                                            // logged and the row keeps whatever was bound before
                                            // it.
                                            e.printStackTrace();
                                        }
                                    }
                                };
                                mView.setadapter(MyAdapter);

                            } else {
                                mView.setEmpty(true);
                            }
                        } else if (CommonUtils.isNotEmpty(response) && CommonUtils.isNotEmpty(response.getMessage())) {
                            ToastUitl.showShort(response.getMessage());
                        } else {
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        // On failure the refresh indicator is stopped and no message is shown.
                        if (mView == null) {
                            return;
                        }
                        mView.finishResh();

                    }
                });
    }

}
