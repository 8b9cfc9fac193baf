/*
 * Loads the group-size and price options for a course, shows them as a single-choice list, and
 * starts a free team for the chosen option. getdata posts the course id, preselects the first
 * option through set_select, and builds an adapter whose row styling follows the shared field
 * select. Tapping a row updates select, redraws the list and reports that row to the view.
 * freeteam posts the course id, the chosen price option id and the user id, then passes the team
 * id to the view on code "200" or shows the server message on "201".
 */
package com.fenvovia.ycxsx.pre;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.NumberAndMoneyBean;
import com.fenvovia.ycxsx.bean.freeTeamBean;
import com.fenvovia.ycxsx.ctr.FreeTeamCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FreeTeamPre extends FreeTeamCtr.Presenter {
    /**
     * Index of the highlighted row; it starts at 0 to match the first option preselected in
     * getdata.
     */
    private int select = 0;
    /**
     * Kept as a field so each row's click handler can call notifyDataSetChanged on the same
     * adapter.
     */
    private CommonAdapter<NumberAndMoneyBean.DataBean> pinkeAdapter;

    @Override
    public void getdata(int id) {
        JSONObject object = new JSONObject();
        try {
            object.put("lessonCollageInfoId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.getNumberAndMoneyList(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<NumberAndMoneyBean>() {
            @Override
            public void onFail(ExceptionReason Reason) {
                if (mView == null) {
                    return;
                }
            }

            @Override
            public void onSuccess(final NumberAndMoneyBean response) {
                if (mView == null) {
                    return;
                }
                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                    // The first option is preselected only when the list has entries; an empty
                    // list still gets an adapter, just with no rows.
                    if (response.getData().size() > 0) {
                        mView.set_select(0,response.getData().get(0));
                    }
                    pinkeAdapter = new CommonAdapter<NumberAndMoneyBean.DataBean>(mContext, R.layout.freeteamitem, response.getData()) {
                        @Override
                        protected void convert(ViewHolder holder, NumberAndMoneyBean.DataBean dataBean, final int position) {

                        }

                        @Override
                        public void onBindViewHolder(ViewHolder holder, final int position) {
                            super.onBindViewHolder(holder, position);
                            ImageView img_select = holder.itemView.findViewById(R.id.img_select);
                            LinearLayout layout_ba = holder.itemView.findViewById(R.id.layout_ba);
                            TextView tv_text1 = holder.itemView.findViewById(R.id.tv_text1);
                            TextView tv_text2 = holder.itemView.findViewById(R.id.tv_text2);
                            TextView tv_text3 = holder.itemView.findViewById(R.id.tv_text3);
                            // Both branches set every one of the five views, because a recycled
                            // row view keeps the styling of the row it showed before. The selected
                            // row gets free_select, a dark red background and white text; the
                            // others get free_normal, a light grey background and dark or mid grey
                            // text.
                            if (position == select) {
                                img_select.setBackgroundResource(R.drawable.free_select);
                                layout_ba.setBackgroundColor(0xffad4655);
                                tv_text1.setTextColor(0xffffffff);
                                tv_text2.setTextColor(0xffffffff);
                                tv_text3.setTextColor(0xffffffff);
                            } else {
                                img_select.setBackgroundResource(R.drawable.free_normal);
                                layout_ba.setBackgroundColor(0xfff5f5f5);
                                tv_text1.setTextColor(0xff444444);
                                tv_text2.setTextColor(0xff999999);
                                tv_text3.setTextColor(0xff444444);
                            }
                            // Each row reads from the captured response list by position; for
                            // example a number of 3 shows as "3人组团拼课", with the price followed by
                            // "元/人" and the saving after "省".
                            tv_text1.setText(response.getData().get(position).getLessonCollageNumber() + "人组团拼课");
                            tv_text2.setText(response.getData().get(position).getLessonCollagePrice() + "元/人");
                            tv_text3.setText("省" + response.getData().get(position).getMoney() + "元");
                            // A new listener is set on every bind, replacing the one left on a
                            // recycled view, so the click always uses this row's position.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    select = position;
                                    // Redrawing every row moves the highlight: the old row now
                                    // fails the position == select test and the tapped row passes
                                    // it.
                                    pinkeAdapter.notifyDataSetChanged();
                                    mView.set_select(position,response.getData().get(position));
                                }
                            });

                        }
                    };
                    mView.setadapter(pinkeAdapter);
                }
            }
        });

    }

    @Override
    public void freeteam(String lessonCollageInfoId, String LessonCollagePriceInfoId) {
        JSONObject object = new JSONObject();
        try {
            // The type is fixed at 1, and both ids are sent as the strings the caller gives.
            object.put("type", 1);
            object.put("lessonCollageInfoId", lessonCollageInfoId);
            object.put("lessonCollagePriceInfoId", LessonCollagePriceInfoId);
            object.put("userId", SPOperation.getUID(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.getfreeTeam(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<freeTeamBean>() {
            @Override
            public void onFail(ExceptionReason Reason) {
                if (mView == null) {
                    return;
                }
            }

            @Override
            public void onSuccess(final freeTeamBean response) {
                if (mView == null) {
                    return;
                }
                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                    mView.setTeamid(response.getData());
                }else if(CommonUtils.isNotEmpty(response) &&response.getCode().equals("201")){
                    Toast.makeText(mContext,response.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
