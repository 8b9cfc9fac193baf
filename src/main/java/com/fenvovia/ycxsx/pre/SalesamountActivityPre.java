/*
 * Loads the server's product-number list into a list where one row can be picked, and saves a
 * single named field for the current user. getJob shows a loading state and posts an empty JSON
 * body. On a "200" reply with data, it builds an adapter that ticks only the last tapped row.
 * Tapping a row's name records its position, redraws the list and passes that row's id and product
 * number to the view. sendInfo posts the user id plus one key/value pair and reports true to the
 * view only when the reply's code is "200". Both requests are bound to the view lifecycle, and
 * their callbacks return early when no view is attached.
 */
package com.fenvovia.ycxsx.pre;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.ProductNumBean;
import com.fenvovia.ycxsx.ctr.SalesamountActivityCtr;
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

public class SalesamountActivityPre extends SalesamountActivityCtr.Presenter {
    /**
     * Replaced on every successful getJob; the click listener uses it to redraw all rows after a
     * selection.
     */
    CommonAdapter JobAdapter;
    /**
     * Position of the last tapped row, -1 until a row is tapped; it is kept across reloads of the
     * list.
     */
    private int select_po = -1;

    @Override
    public void getJob() {
        // Returns before showLoading, so a missing connection shows a toast and never leaves a
        // spinner running.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            if (mView == null) {
                return;
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The view is needed below both for the loading state and for bindToLifecycle, so nothing
        // is sent without one.
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载");
        // The body is the text of an empty org.json object, "{}".
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // compose(bindToLifecycle()) ties the subscription to the view's lifecycle.
        baseModel.getAllProductNumList(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<ProductNumBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null) {
                            return;
                        }
                        // A failure only ends the loading state; the current list and selection
                        // stay as they were.
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(ProductNumBean response) {
                        if (mView == null) {
                            return;
                        }
                        mView.stopLoading();
                        //判断状态请求是否成功
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                            JobAdapter = new CommonAdapter<ProductNumBean.DataBean>(mContext, R.layout.item_job, response.getData()) {

                                @Override
                                protected void convert(ViewHolder holder, ProductNumBean.DataBean dataBean, int position) {
                                    // Reads the row text from the response list by position, which
                                    // is the same item the adapter was given.
                                    holder.setText(R.id.tv_name, response.getData().get(position).getProductNum());
                                }

                                @Override
                                public void onBindViewHolder(ViewHolder holder, final int position) {
                                    super.onBindViewHolder(holder, position);
                                    TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                                    ImageView img_check = holder.itemView.findViewById(R.id.img_check);
                                    // Example: after row 2 is tapped, select_po is 2, so row 2
                                    // shows the tick and every other row hides it.
                                    if (select_po != -1) {
                                        if (select_po == position) {
                                            img_check.setVisibility(View.VISIBLE);
                                        } else {
                                            img_check.setVisibility(View.INVISIBLE);
                                        }
                                    } else {
                                        img_check.setVisibility(View.INVISIBLE);
                                    }

                                    // Only the name text reacts to taps, not the whole row.
                                    tv_name.setOnClickListener(view -> {
                                        select_po = position;
                                        JobAdapter.notifyDataSetChanged();
                                        // The id is turned into a String by appending "" before it
                                        // is handed to the view.
                                        mView.setJob(response.getData().get(position).getId() + "", response.getData().get(position).getProductNum());
                                    });

                                }


                            };
                            // The view gets a new adapter object on each successful load.
                            mView.setRec(JobAdapter);
                        }


                    }
                });
    }

    @Override
    public void sendInfo(String key, String info) {
        // The network check comes before showLoading, so an offline call shows only a toast and
        // reports no result.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载");
        JSONObject jsonObject = new JSONObject();
        try {
            // Example body: {"id": <uid>, "<key>": "<info>"}; if put throws, the exception is
            // printed and the request is still sent.
            jsonObject.put("id", SPOperation.getUID(mContext));
            jsonObject.put(key, info);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.editMyUserInfo(requestBody)
                .compose(mView.bindToLifecycle())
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
                        try {
                            if (mView == null) {
                                return;
                            }
                            mView.stopLoading();
                            // response.string() consumes the body, so it is read once here and the
                            // code is compared as text.
                            if (new JSONObject(response.string()).optString("code").equals("200")) {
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
