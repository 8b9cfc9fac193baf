/*
 * Loads a list of jobs from the server into a single-choice list, and writes one field of the
 * user's profile back to the server. getJob checks connectivity, shows a loading message and posts
 * an empty JSON object. On a "200" reply it builds an adapter whose rows mark the tapped position
 * with a check image and pass the chosen id and name to the view. sendInfo posts the stored user
 * id with one caller-given key and value, then reports success or failure through sendInfoResult.
 * Both requests are bound to the view's lifecycle, and each network callback returns early when
 * the view is gone.
 */
package com.fenvovia.ycxsx.pre;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.JobBean;
import com.fenvovia.ycxsx.ctr.JobActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JobActivityPre extends JobActivityCtr.Presenter {

    /**
     * Selected row position, read by every row bind. It starts at -1, so no check mark shows until
     * the first tap.
     */
    private int select_po = -1;

    /**
     * A new adapter is built on each successful getJob. The click handler refreshes the list
     * through this field, so it always points at the adapter whose rows are on screen.
     */
    CommonAdapter JobAdapter;

    @Override
    public void getJob() {
        // With no connection, only a toast is shown. No request is sent and the loading message is
        // never started.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            if (mView == null) {
                return;
            }
            return;
        }

        JSONObject jsonObject = new JSONObject();
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载");
        // The list request carries the empty object "{}" as its JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // bindToLifecycle ties the subscription to the view's lifecycle, so callbacks stop with
        // the screen.
        baseModel.getAllJobList(body)
                .compose(mView.<JobBean>bindToLifecycle())
                .subscribe(new DefaultObserver<JobBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null) {
                            return;
                        }
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(final JobBean response) {
                        if (mView == null) {
                            return;
                        }
                        mView.stopLoading();
                        // The adapter is replaced only when the reply is non-empty, its code is
                        // the string "200" and its data list is non-empty. Otherwise the loader is
                        // hidden and the previous list stays.
                        if (CommonUtils.isNotEmpty(response)) {
                            if (response.getCode().equals("200")) {
                                if (CommonUtils.isNotEmpty(response.getData())) {
                                    JobAdapter = new CommonAdapter<JobBean.DataBean>(mContext, R.layout.item_job, response.getData()) {
                                        @Override
                                        protected void convert(ViewHolder holder, JobBean.DataBean dataBean, int position) {
                                            // The name is read by position from the response list,
                                            // which is the same list the adapter was given.
                                            holder.setText(R.id.tv_name, response.getData().get(position).getName());
                                        }

                                        @Override
                                        public void onBindViewHolder(ViewHolder holder, final int position) {
                                            super.onBindViewHolder(holder, position);
                                            TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                                            ImageView img_check = holder.itemView.findViewById(R.id.img_check);
                                            // Each bind recomputes the mark from select_po.
                                            // Tapping row 2 sets it to 2, and after
                                            // notifyDataSetChanged only row 2 is VISIBLE.
                                            // INVISIBLE keeps the image's space, so rows keep
                                            // their layout.
                                            if (select_po != -1 && select_po == position) {
                                                img_check.setVisibility(View.VISIBLE);
                                            } else {
                                                img_check.setVisibility(View.INVISIBLE);
                                            }
                                            // Only the name text takes taps, and it uses the
                                            // position captured when the row was bound.
                                            tv_name.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    select_po = position;
                                                    JobAdapter.notifyDataSetChanged();
                                                    // The numeric id becomes a string by concatenation
                                                    // with an empty string before it is handed to the
                                                    // view.
                                                    mView.setJob(response.getData().get(position).getId() + "", response.getData().get(position).getName());
                                                }
                                            });
                                        }
                                    };
                                    mView.setRec(JobAdapter);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void sendInfo(String key, String id) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载");
        // The body holds the stored user id under "id" plus one caller-chosen field. A call with
        // key "x" and value "5" sends both "id" and "x". A JSONException is only logged, and the
        // request still goes out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", SPOperation.getUID(mContext));
            jsonObject.put(key, id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.editMyUserInfo(body)
                .compose(mView.<ResponseBody>bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null) {
                            return;
                        }
                        mView.stopLoading();
                        mView.sendInfoResult(false);
                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        // The loader is stopped before parsing. A read or parse error shows a
                        // toast but does not call sendInfoResult.
                        try {
                            if (mView == null) {
                                return;
                            }
                            mView.stopLoading();
                            JSONObject jsonObject = new JSONObject(response.string());
                            // optString gives an empty string when "code" is absent, so a reply
                            // without a code counts as failure.
                            if (jsonObject.optString("code").equals("200")) {
                                mView.sendInfoResult(true);
                            } else {
                                mView.sendInfoResult(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }
                });
    }
}
