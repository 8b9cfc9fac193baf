/*
 * Loads the industry catalogue from the server and builds two linked lists: a left list of
 * category keys and a right list of entries for the selected category. Only the first object of
 * the response's data array is read, in field order; each key becomes a left row and its array
 * becomes a list of Industry_entity for the right. The presenter keeps the selected left position,
 * the selected right position and the current right list as shared state that both adapters read.
 * Tapping a left row resets the right selection, rebuilds the right adapter and sends
 * setIndustry_id("-1", ""); tapping a right row reports that entry's id and name. sendInfo
 * separately posts one key/value pair with the user id to the profile-edit endpoint and reports
 * success or failure to the view.
 */
package com.fenvovia.ycxsx.pre;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.Industry_entity;
import com.fenvovia.ycxsx.ctr.IndustryActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;

public class IndustryActivityPre extends IndustryActivityCtr.Presenter {
    /**
     * Rec_adapter1 is built once per successful load; Rec_adapter2 is replaced each time the left
     * selection changes.
     */
    CommonAdapter Rec_adapter1, Rec_adapter2;
    /**
     * select_left_po starts at 0, so the first category is highlighted after the first load;
     * select_right_po of -1 means no right row is chosen.
     */
    int select_left_po = 0, select_right_po = -1;
    /**
     * The right list for the current left category; new_Recadapter2 reads this field, so it must
     * be assigned before that method is called.
     */
    List<Industry_entity> listright_data = new ArrayList<>();

    @Override
    public void getIndustry() {
        // With no network, a toast is shown and no request is made.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // The request body is an empty JSON object, "{}".
        final JSONObject jsonObject = new JSONObject();
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toJSONString());
        baseModel.getIndustry(body).compose(mView.<ResponseBody>bindToLifecycle())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        ToastUitl.showShort("行业信息获取失败");
                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            // Feature.OrderedField keeps keys in response order, so the left list
                            // shows categories in the order the server sent them.
                            final JSONObject jsonObject = JSONObject.parseObject(response.string(), Feature.OrderedField);
                            List<String> listLeft = new ArrayList<>();//左边数据
                            final List<List<Industry_entity>> listright = new ArrayList<>();//右边所有数据
                            // Any response whose code is not the string "200" shows the failure
                            // toast and changes nothing.
                            if (jsonObject == null || !jsonObject.get("code").equals("200")) {
                                ToastUitl.showShort("行业信息获取失败");
                                return;
                            }
                            JSONArray jsonArray = (JSONArray) jsonObject.get("data");
                            // An empty data array leaves both lists unset and the view untouched.
                            if (jsonArray.size() > 0) {
                                // The first element is parsed again with OrderedField so that
                                // iterating its entries keeps the server's key order.
                                Map<String, Object> datamap_JSon = JSONObject.parseObject(jsonArray.getJSONObject(0).toString(), Feature.OrderedField);
                                Iterator<Map.Entry<String, Object>> entries_datajs = datamap_JSon.entrySet().iterator();
                                while (entries_datajs.hasNext()) {
                                    Map.Entry<String, Object> repair_type_Entry = entries_datajs.next();
                                    // listLeft and listright are appended together, so index i in
                                    // both refers to the same category.
                                    listLeft.add(repair_type_Entry.getKey());//获取左边的key值--完毕
                                    List<Industry_entity> listright_item = new ArrayList<>();
                                    JSONArray jsonArray_right = (JSONArray) repair_type_Entry.getValue();
                                    // A key with an empty array still adds an empty list below,
                                    // which keeps listright aligned with listLeft.
                                    if (jsonArray_right.size() > 0) {
                                        for (int i = 0; i < jsonArray_right.size(); i++) {
                                            JSONObject jsonObject_ri = jsonArray_right.getJSONObject(i);
                                            Industry_entity industry_entity = new Industry_entity();
                                            // Each entity stores the category key it came from,
                                            // alongside its id, name and parentId.
                                            industry_entity.setKey(repair_type_Entry.getKey());
                                            industry_entity.setId(jsonObject_ri.getInteger("id"));
                                            industry_entity.setName(jsonObject_ri.getString("name"));
                                            industry_entity.setParentId(jsonObject_ri.getInteger("parentId"));
                                            listright_item.add(industry_entity);
                                        }
                                    }
                                    listright.add(listright_item);
                                }
                                Rec_adapter1 = new CommonAdapter<String>(mContext, R.layout.industry_left_item, listLeft) {
                                    @Override
                                    protected void convert(ViewHolder holder, String s, int position) {
                                        holder.setText(R.id.tv_text, listLeft.get(position));//设置左边数据
                                    }

                                    @Override
                                    public void onBindViewHolder(ViewHolder holder, final int position, List<Object> paylods) {
                                        super.onBindViewHolder(holder, position, paylods);
                                        TextView tv_text = holder.itemView.findViewById(R.id.tv_text);
                                        ImageView img = holder.itemView.findViewById(R.id.img_ba);
                                        if (position == select_left_po) {
                                            tv_text.setBackgroundColor(0xFFFFFFFF);
                                            tv_text.setTextColor(0xFF1FDC84);
                                            img.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_text.setBackgroundColor(0xFFF9F9FA);
                                            tv_text.setTextColor(0xFF323A45);
                                            img.setVisibility(View.INVISIBLE);
                                        }
                                        // The listener is set again on each bind so it captures
                                        // that row's position.
                                        tv_text.setOnClickListener((View v) -> {
                                            select_left_po = position;
                                            // The right selection is cleared because its position
                                            // referred to the previous category's list.
                                            select_right_po = -1;
                                            Rec_adapter1.notifyDataSetChanged();
                                            // listright is the full per-category list captured
                                            // from the parse above; get(position) picks the tapped
                                            // category's entries.
                                            listright_data = listright.get(position);
                                            new_Recadapter2();
                                            mView.setRec2(Rec_adapter2);
                                            // "-1" with an empty name tells the view that no
                                            // industry is chosen after the category changed.
                                            mView.setIndustry_id("-1", "");
                                        });
                                    }
                                };
                                // select_left_po is 0 on the first load; on a later load it keeps
                                // the last tapped category, so that category's entries are shown.
                                if (listright.size() > 0) {
                                    listright_data = listright.get(select_left_po);
                                }
                                mView.setRec(Rec_adapter1);
                                new_Recadapter2();
                                mView.setRec2(Rec_adapter2);
                            }
                        } catch (IOException e) {
                            // A failure reading the body is only printed; no toast is shown and
                            // the lists stay as they were.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void sendInfo(String key, String value) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // The view is checked after the network test, so a detached view gets no loading dialog
        // and no request.
        if (mView == null) {
            return;
        }
        mView.showLoading("正在加载");
        // The body is {"id": uid, key: value}; for example, key "a" and value "b" give
        // {"id":<uid>,"a":"b"}.
        final org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("id", SPOperation.getUID(mContext));
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.editMyUserInfo(body).compose(mView.<ResponseBody>bindToLifecycle()).subscribe(new DefaultObserver<ResponseBody>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                // The view may have been detached by the time the response arrives, so each
                // callback checks it again.
                if (mView == null) {
                    return;
                }
                mView.stopLoading();
                mView.sendInfoResult(false);
            }

            @Override
            public void onSuccess(ResponseBody verifyPassOpinionBean) {
                try {
                    if (mView == null) {
                        return;
                    }
                    mView.stopLoading();
                    org.json.JSONObject object = new org.json.JSONObject(verifyPassOpinionBean.string());
                    // optString returns an empty string when code is missing, which reports
                    // failure.
                    if (object.optString("code").equals("200")) {
                        mView.sendInfoResult(true);
                    } else {
                        mView.sendInfoResult(false);
                    }
                } catch (Exception e) {
                    // A parse failure happens after stopLoading, so the dialog is closed, but
                    // sendInfoResult is not called and a busy toast appears instead.
                    e.printStackTrace();
                    ToastUitl.showShort("服务繁忙~");
                }


            }
        });
    }

    /**
     * Builds a fresh right adapter over listright_data; callers pass it to mView.setRec2
     * afterwards so the list shows it.
     */
    public void new_Recadapter2() {
        Rec_adapter2 = new CommonAdapter<Industry_entity>(mContext, R.layout.industry_right_item, listright_data) {
            @Override
            protected void convert(ViewHolder holder, Industry_entity industry_entity, int position) {
                holder.setText(R.id.tv_text, listright_data.get(position).getName());
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                ImageView img = holder.itemView.findViewById(R.id.img_check);
                TextView tv_text = holder.itemView.findViewById(R.id.tv_text);
                // Only the tapped row is green with a visible check image; with select_right_po at
                // -1 every row uses the plain style.
                if (select_right_po != -1 && (select_right_po == position)) {
                    tv_text.setTextColor(0xFF1FDC84);
                    img.setVisibility(View.VISIBLE);
                } else {
                    tv_text.setTextColor(0xFF464C56);
                    img.setVisibility(View.INVISIBLE);
                }
                // A tap stores the position, rebinds all rows so the highlight moves, and sends
                // the entry's id as a string together with its name.
                tv_text.setOnClickListener((View v) -> {
                    select_right_po = position;
                    Rec_adapter2.notifyDataSetChanged();
                    mView.setIndustry_id("" + listright_data.get(position).getId(), listright_data.get(position).getName());
                });
            }
        };
    }
}
