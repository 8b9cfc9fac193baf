/*
 * Presenter for a two-column city picker and for single-field profile edits. getCity downloads the
 * city list and takes the first element of data as an ordered object: its keys fill the left list
 * and each key's array becomes that key's right list. The left and right adapters share
 * select_left_po, select_right_po and listright_data. A left tap swaps in that key's right list
 * and rebuilds the right adapter, and a right tap reports the city id and name to the view.
 * sendInfo posts one key/value pair with the user id and reports success or failure as a boolean.
 */
package com.fenvovia.ycxsx.pre;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.Industry_entity;
import com.fenvovia.ycxsx.ctr.CityActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;

public class CityActivityPre extends CityActivityCtr.Presenter {
    /**
     * Starts at 0, so the first group is shown on the right after the first load.
     */
    int select_left_po = 0;  //左列表当前选择的项
    /**
     * -1 means no city is chosen; it is reset to -1 on every left tap.
     */
    int select_right_po = -1; //右列表当前选择的项
    /**
     * Rec_adapter2 is replaced with a new instance each time the left selection changes.
     */
    CommonAdapter Rec_adapter1, Rec_adapter2;

    /**
     * Holds a reference to one of the parsed inner lists, not a copy; the right adapter is built
     * over it.
     */
    List<Industry_entity> listright_data = new ArrayList<>();

    @Override
    public void getCity() {


        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            if (mView == null) return;
            return;
        }
        JSONObject jsonObject = new JSONObject();

        // Sends an empty JSON object "{}".
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getAllCityList(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        ToastUitl.showShort("城市获取失败");
                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            // OrderedField keeps the server's key order, so the left column
                            // follows the order in the response.
                            JSONObject jsonObject = JSONObject.parseObject(responseBody.string(), Feature.OrderedField);
                            final List<String> listLeft = new ArrayList<>();
                            final List<List<Industry_entity>> listright = new ArrayList<>();

                            // The code is compared with Object.equals, so only the string "200"
                            // passes; a numeric 200 would parse as Integer and fail.
                            if (jsonObject == null || !jsonObject.get("code").equals("200")) {
                                ToastUitl.showShort("城市获取失败");
                                return;

                            }
                            JSONArray jsonArray = (JSONArray) jsonObject.get("data");
                            // An empty data array returns with no toast and leaves any earlier
                            // adapters in place.
                            if (jsonArray.size() <= 0) {
                                return;
                            }
                            // Only the first element of data is read; it is re-parsed with
                            // OrderedField so its key order is kept for the loop below.
                            JSONObject jsonObject_data = JSONObject.parseObject(jsonArray.getJSONObject(0).toString(), Feature.OrderedField);
                            //  左边
                            for (Map.Entry<String, Object> entry : jsonObject_data.entrySet()) {
                                listLeft.add(entry.getKey());

                                //右边
                                JSONArray jsonArray_Object = (JSONArray) entry.getValue();
                                final List<Industry_entity> list_data = new ArrayList<>();
                                // An empty array still adds an empty list below, so
                                // listright.get(i) always belongs to listLeft.get(i).
                                if (jsonArray_Object.size() > 0) {
                                    for (int i = 0; i < jsonArray_Object.size(); i++) {
                                        JSONObject jsonObject1 = jsonArray_Object.getJSONObject(i);

                                        //获取右边列表数据
                                        final Industry_entity industry_entity = new Industry_entity();
                                        // Each city records the key of the group it came from.
                                        industry_entity.setKey(entry.getKey());
                                        industry_entity.setId(jsonObject1.getInteger("id"));
                                        industry_entity.setName(jsonObject1.getString("name"));
                                        industry_entity.setParentId(jsonObject1.getInteger("parentId"));
                                        list_data.add(industry_entity);


                                    }

                                }

                                listright.add(list_data);

                            }
                            Rec_adapter1 = new CommonAdapter<String>(mContext, R.layout.industry_left_item, listLeft) {
                                @Override
                                protected void convert(ViewHolder holder, String item, int position) {
                                    holder.setText(R.id.tv_text, listLeft.get(position));
                                }

                                // Highlight and click handling sit in the payloads overload of
                                // onBindViewHolder, which runs on each bind.
                                @SuppressLint("ResourceAsColor")
                                @Override
                                public void onBindViewHolder(ViewHolder holder, final int position, List<Object> payloads) {
                                    super.onBindViewHolder(holder, position, payloads);
                                    TextView tv_text = holder.itemView.findViewById(R.id.tv_text);
                                    ImageView img_ba = holder.itemView.findViewById(R.id.img_ba);

                                    if (position == select_left_po) {
                                        tv_text.setBackgroundColor(Color.WHITE);
                                        tv_text.setTextColor(0xff1fdc84);
                                        img_ba.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_text.setBackgroundColor(0xfff9f9fa);
                                        tv_text.setTextColor(0xff323a45);
                                        img_ba.setVisibility(View.INVISIBLE);
                                    }

                                    tv_text.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Order matters: pick the left item, clear the right
                                            // choice, refresh the left list, swap the right data,
                                            // rebuild and hand over the right adapter, then reset
                                            // the city to "-1" with an empty name so a choice from
                                            // another group is not kept.
                                            select_left_po = position;
                                            select_right_po = -1;
                                            Rec_adapter1.notifyDataSetChanged();
                                            listright_data = listright.get(position);
                                            //更新右侧列表
                                            new_Recadapter2();
                                            mView.setRec2(Rec_adapter2);
                                            mView.setCity_id("-1", "");

                                        }
                                    });
                                }

                            };
                            // Seeds the right list from the current left index; on the first load
                            // that is group 0.
                            if (listright.size() > 0) {
                                listright_data = listright.get(select_left_po);
                            }

                            mView.setRec(Rec_adapter1);
                            new_Recadapter2();
                            mView.setRec2(Rec_adapter2);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * Sends {"id": UID, key: value}; the caller picks which profile field key is changed.
     */
    @Override
    public void sendInfo(final String key, String value) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        if (mView == null) return;
        mView.showLoading("正在加载");
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        // A put failure is only printed, and the request is still sent with whatever fields were
        // added.
        try {
            jsonObject.put("id", SPOperation.getUID(mContext));
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.editMyUserInfo(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null) return;
                        mView.stopLoading();
                        mView.sendInfoResult(false);
                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            if (mView == null) return;
                            mView.stopLoading();
                            org.json.JSONObject jsonObject = new org.json.JSONObject(response.string());
                            // optString returns "" when code is missing, so any reply without code
                            // "200" reports false. A read or parse error shows the busy toast and
                            // the view gets no result.
                            if (jsonObject.optString("code").equals("200")) {
                                mView.sendInfoResult(true);
                                return;
                            }
                            mView.sendInfoResult(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }
                });
    }




    /**
     * Must run after listright_data is assigned. convert and the click handler read that field,
     * not the adapter's own copy of the reference, so the two must point to the same list. The
     * left click always reassigns both together.
     */
    public void new_Recadapter2() {
        Rec_adapter2 = new CommonAdapter<Industry_entity>(mContext, R.layout.industry_right_item, listright_data) {
            @Override
            protected void convert(ViewHolder holder, Industry_entity industry_entity, int position) {
                holder.setText(R.id.tv_text, listright_data.get(position).getName());
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

                ImageView img_check = holder.itemView.findViewById(R.id.img_check);
                TextView tv_text = holder.itemView.findViewById(R.id.tv_text);
                // The -1 check means no row is ticked until the user taps one in the current
                // group.
                if (select_right_po != -1 && select_right_po == position) { //设置右侧哪个选中
                    tv_text.setTextColor(0xff1fdc84);
                    img_check.setVisibility(View.VISIBLE);
                } else {
                    tv_text.setTextColor(0xff464c56);
                    img_check.setVisibility(View.INVISIBLE);
                }

                tv_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stores the tapped row, rebinds so only it is ticked, then sends the city
                        // id as a string with its name.
                        select_right_po = position;
                        Rec_adapter2.notifyDataSetChanged();
                        //右边选着完毕
                        mView.setCity_id(listright_data.get(position).getId() + "", listright_data.get(position).getName());


                    }
                });
            }
        };
    }
}
