/*
 * Loads the user's class orders and hands the view a freshly built list adapter that renders them.
 * getOrder posts a JSON body holding the user id and ties the call to the view's lifecycle. On a
 * reply with code "200" it sets the empty state and builds a new CommonAdapter over the returned
 * list. Each row shows the title, the order time, a two-colour price and a state badge. Tapping a
 * row opens one of two detail screens, chosen by the order's group type, and passes the order's
 * openid to it.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.OrderDetails;
import com.fenvovia.ycxsx.activity.OrderDetails2;
import com.fenvovia.ycxsx.bean.OrderListBean;
import com.fenvovia.ycxsx.ctr.ClassOrderCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassOrderPre extends ClassOrderCtr.Presenter {
    /**
     * Replaced by a new instance on every successful load instead of being refreshed; the view
     * gets each new instance through setdata.
     */
    private CommonAdapter<OrderListBean.DataBean> orderAdapter;

    @Override
    public void getOrder() {
        final JSONObject jsonObject = new JSONObject();
        try {
            // A UID of -1 from SPOperation puts an empty string in the id field; any other UID is
            // sent as the number.
            if(SPOperation.getUID(mContext)==-1)
            {
                jsonObject.put("userId", "");
            }
            else {
                jsonObject.put("userid", SPOperation.getUID(mContext));
            }

        } catch (JSONException e) {
            // A JSON error is only printed; the request is still sent with whatever fields were
            // already put.
            e.printStackTrace();
        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),

                jsonObject.toString());
        // Composing with the view's lifecycle transformer ends delivery when the view's lifecycle
        // ends, and the callbacks still check for a detached view.
        baseModel.getOrderList(body).compose(mView.<OrderListBean>bindToLifecycle()).subscribe(new DefaultObserver<OrderListBean>() {
            @Override
            public void onSuccess(final OrderListBean response) {
                if (mView == null) {
                    return;
                }

                // A null response or a code other than "200" is ignored: the empty state is not
                // touched and the current adapter stays in place.
                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {

                    // An empty list sets the empty state, but an adapter over that empty list is
                    // still built and passed to the view.
                    if (response.getData().size() > 0) {
                        mView.setEmpty(false);
                    } else {
                        mView.setEmpty(true);
                    }
                    orderAdapter = new CommonAdapter<OrderListBean.DataBean>(mContext, R.layout.classorder_item, response.getData()) {
                        // Left empty because every row is bound in the onBindViewHolder override,
                        // after the base class has done its own binding.
                        @Override
                        protected void convert(final ViewHolder holder, OrderListBean.DataBean orderListBean, int i) {

                        }

                        @Override
                        public void onBindViewHolder(final ViewHolder holder, final int position) {
                            super.onBindViewHolder(holder, position);

                            TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                            TextView tv_state = holder.itemView.findViewById(R.id.tv_state);
                            TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                            TextView tv_free = holder.itemView.findViewById(R.id.tv_free);
                            // Rows read the captured response rather than the adapter's own list.
                            // The same list was passed to the constructor, so positions line up.
                            tv_title.setText(response.getData().get(position).getLesson_name());
                            tv_time.setText("下单时间：" + CommonUtils.timeStamp2Date(response.getData().get(position).getCreate_time(), ""));
                            // For a price of 99 this renders "<font color='#ad4655'>99</font><font
                            // color='#333333'>元</font>", which puts the amount in one colour and
                            // the currency unit in grey.
                            tv_free.setText(Html.fromHtml(
                                    "<font color=" + '\'' + "#ad4655" + '\'' + ">" + response.getData().get(position).getPrice()
                                            + "</font><font color=" + '\'' + "#333333" + '\'' + ">元</font>"));
                            // State 0 means awaiting the group class, 1 succeeded, 2 failed and 3
                            // cancelled. Any other state leaves the badge exactly as the recycled
                            // view last had it.
                            if (response.getData().get(position).getState() == 0) {
                                tv_state.setText("待拼课");
                                tv_state.setTextColor(0xffff9323);
                                tv_state.setBackgroundResource(R.drawable.ro_ffebd4);
                            } else if (response.getData().get(position).getState() == 1) {
                                tv_state.setText("已成功");
                                tv_state.setTextColor(0xff42d4ab);
                                tv_state.setBackgroundResource(R.drawable.ro_d1f6ec);
                            } else if (response.getData().get(position).getState() == 2) {
                                tv_state.setText("失败");
                                tv_state.setTextColor(0xff939393);
                                tv_state.setBackgroundResource(R.drawable.ro_ececec);
                            } else if (response.getData().get(position).getState() == 3) {
                                tv_state.setText("已取消");
                                tv_state.setTextColor(0xff939393);
                                tv_state.setBackgroundResource(R.drawable.ro_ececec);
                            }
                            // A new listener is set on each bind, and it captures the position the
                            // row was bound at.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Group type 1 opens OrderDetails and 2 opens OrderDetails2,
                                    // both with the openid under "id"; any other group type makes
                                    // the tap do nothing.
                                    if (response.getData().get(position).getGroupType() == 1) {
                                        Intent intent = new Intent(mContext, OrderDetails.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("id", response.getData().get(position).getOpenid());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);

                                    } else if (response.getData().get(position).getGroupType() == 2) {
                                        Intent intent = new Intent(mContext, OrderDetails2.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("id", response.getData().get(position).getOpenid());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }
                            });
                        }
                    };
                    mView.setdata(orderAdapter);


                }

            }

            @Override
            public void onFail(ExceptionReason erroe) {
                // A failed load only checks for a detached view; nothing on screen changes.
                if (mView == null) {
                    return;
                }

            }
        });
    }


}
