/*
 * Presenter for an offline-course list: it posts the user id, builds a RecyclerView adapter over
 * the returned courses and gives it to the view, along with refresh-finished and empty-state
 * calls. Each row shows a picture, title, description, price and city, a date range and a status
 * icon, and a tap opens the course detail screen. The two-argument getOffline stores virtualIds
 * and startTime in fields, then loads as usual. Rows read those fields at click time, so values
 * from an earlier call stay in effect for later plain loads.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.offlinecoursesdetail;
import com.fenvovia.ycxsx.bean.OfflineCoursesBean;
import com.fenvovia.ycxsx.ctr.OfflineCoursesCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineCoursesPre extends OfflineCoursesCtr.Presenter {

    /**
     * Rebuilt on every successful load and handed to the view; the presenter keeps only the latest
     * one.
     */
    private CommonAdapter<OfflineCoursesBean.DataBean> OfflineAdapter;
    /**
     * Set only by getOffline(String, long). When non-empty, each row's click adds it to the detail
     * bundle along with courseId and startTime.
     */
    private String virtualIds;
    private long startTime;

    @Override
    public void getOffline() {

        // A stored user id of -1, or no network, ends the refresh with no request and no toast, so
        // the current list stays on screen.
        if (SPOperation.getUID(mContext) == -1 || !NetWorkUtils.isNetworkConnected(mContext)) {
            mView.finishResh();
            return;
        }

        JSONObject jsonParam = new JSONObject();
        // The checked JSONException is only printed, and the request still goes out afterwards.
        try {
            jsonParam.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String content = jsonParam.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        baseModel.getOffline(body).compose(mView
                .<OfflineCoursesBean>bindToLifecycle()).subscribe(new DefaultObserver<OfflineCoursesBean>() {
            @Override
            public void onSuccess(OfflineCoursesBean response) {
                // The refresh indicator is stopped before the reply is inspected, so it ends
                // whatever the code or data.
                mView.finishResh();
                try {
                    if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {


                        // The empty flag follows the list size, and the adapter below is built
                        // either way.
                        if (response.getData().size() > 0) {
                            mView.setEmpty(false);
                        } else {
                            mView.setEmpty(true);
                        }

                        OfflineAdapter = new CommonAdapter<OfflineCoursesBean.DataBean>(mContext, R.layout.item_offlinecourses, response.getData()) {
                            @Override
                            protected void convert(ViewHolder holder, OfflineCoursesBean.DataBean itemBean, int position) {
                                ImageView img_pic = holder.getView(R.id.img_pic);
                                TextView tv_title = holder.getView(R.id.tv_title);
                                TextView tv_des = holder.getView(R.id.tv_des);
                                TextView tv_price = holder.getView(R.id.tv_price);
                                TextView tv_time = holder.getView(R.id.tv_time);
                                ImageView img_pay = holder.getView(R.id.img_pay);
                                LinearLayout layout_all=holder.getView(R.id.layout_all);


                                // The listener is set again on each bind and replaces the previous
                                // one, so a recycled row opens its current course.
                                layout_all.setOnClickListener(v->{
                                    Intent intent=new Intent(mContext, offlinecoursesdetail.class);
                                    Bundle bundle=new Bundle();
                                    if (CommonUtils.isNotEmpty(itemBean.getCourseName())){
                                        bundle.putString("title",itemBean.getCourseName());
                                    }

                                    // state is a local copy, so marking an ended course as 7
                                    // changes only what is passed on. For example, with endTime
                                    // 1000 ms before now, the bundle gets 7 while the row icon
                                    // below still uses getState().
                                    int state = itemBean.getState();
                                    Calendar calendar = Calendar.getInstance();
                                    long now = calendar.getTimeInMillis();
                                    // Courses that have already ended are passed on as state 7
                                    if (itemBean.getEndTime() < now ){


                                        state=7;
                                    }

                                    bundle.putInt("state",state);
                                    // The whole item is passed as a Serializable, so DataBean must
                                    // remain Serializable for this call to compile.
                                    bundle.putSerializable("data",itemBean);
                                    if (CommonUtils.isNotEmpty(virtualIds)){
                                        bundle.putString("virtualIds",virtualIds);
                                        bundle.putInt("courseId",itemBean.getId());
                                        bundle.putLong("startTime",startTime);
                                    }
                                    intent.putExtras(bundle);

                                    mContext.startActivity(intent);
                                });

                                // A missing picture URL skips the load, leaving whatever img_pic
                                // already shows.
                                if (CommonUtils.isNotEmpty(itemBean.getListPic())) {
                                    GlideUtils.load(mContext, itemBean.getListPic(), img_pic,R.drawable.icon_default_audio);
                                }

                                if (CommonUtils.isNotEmpty(itemBean.getCourseName())) {
                                    tv_title.setText(itemBean.getCourseName());
                                }

                                // Description, price and time are cleared when missing, so a
                                // recycled row does not keep the previous item's text; the title
                                // is not cleared.
                                if (CommonUtils.isNotEmpty(itemBean.getDesc())) {
                                    tv_des.setText(itemBean.getDesc());
                                } else {
                                    tv_des.setText("");
                                }

                                // Price and city are shown only when both are present. Otherwise
                                // the text view is cleared.
                                if (CommonUtils.isNotEmpty(itemBean.getPrice()) && CommonUtils.isNotEmpty(itemBean.getCity())) {
                                    tv_price.setText("价格：" + itemBean.getPrice() + "  地点：" + itemBean.getCity());
                                } else {
                                    tv_price.setText("");
                                }

                                // Both timestamps are formatted as yyyy-MM-dd and joined with " -
                                // ". The end date is read through response.getData() at this
                                // position.
                                if (CommonUtils.isNotEmpty(itemBean.getStartTime()) && CommonUtils.isNotEmpty(itemBean.getEndTime())) {
                                    tv_time.setText(CommonUtils.timeStamp2Date(itemBean.getStartTime(), "yyyy-MM-dd") + " - " + CommonUtils.timeStamp2Date(response.getData().get(position).getEndTime(), "yyyy-MM-dd"));
                                } else {
                                    tv_time.setText("");
                                }

                                // With overdue 1, states 1 and 2 share one icon; otherwise each of
                                // them gets its own. States 3 and 4 use the same icons in both
                                // branches, and a state outside 1 to 4 sets no background here.
                                if (itemBean.getOverdue() == 1) {
                                    if (itemBean.getState() == 1 || itemBean.getState() == 2) {
                                        img_pay.setBackgroundResource(R.drawable.hdfinish);
                                    } else if (itemBean.getState() == 3) {
                                        img_pay.setBackgroundResource(R.drawable.havereceive);
                                    } else if (itemBean.getState() == 4) {
                                        img_pay.setBackgroundResource(R.drawable.havegoumai);
                                    }

                                } else {
                                    if (itemBean.getState() == 1) {
                                        img_pay.setBackgroundResource(R.drawable.receivemp);
                                    } else if (itemBean.getState() == 2) {
                                        img_pay.setBackgroundResource(R.drawable.purchasemp);
                                    } else if (itemBean.getState() == 3) {
                                        img_pay.setBackgroundResource(R.drawable.havereceive);

                                    } else if (itemBean.getState() == 4) {
                                        img_pay.setBackgroundResource(R.drawable.havegoumai);


                                    }
                                }


                            }
                        };

                        // The new adapter replaces the view's list only on a "200" reply with
                        // data; any other reply shows the empty state. An exception while building
                        // is only printed.
                        mView.setdata(OfflineAdapter);

                    }else {
                        mView.setEmpty(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {
                // On a transport failure the refresh ends and the empty state is shown.
                mView.finishResh();
                mView.setEmpty(true);
            }
        });

    }

    @Override
    public void getOffline(String virtualIds, long startTime) {
        // Both values are kept in fields for later clicks and later loads, then the normal load
        // runs.
        this.virtualIds=virtualIds;
        this.startTime=startTime;
        getOffline();
    }
}
