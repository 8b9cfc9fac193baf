/*
 * Requests the current user's audio watch history, splits the response's data object into groups
 * by key, and hands the view a two-level RecyclerView adapter. Each outer row shows a group key in
 * tv_time and embeds a non-scrolling inner list of that group's entries. Tapping an entry opens
 * AudioDetailActivity with the id and position of the entry plus the ids and audio records of its
 * whole group. The fields list_time and list are filled together on success and read by index from
 * every adapter and click callback, so their indices must stay aligned.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.AudioDetailActivity;
import com.fenvovia.ycxsx.bean.AudioListBean;
import com.fenvovia.ycxsx.bean.WatchAudioBean;
import com.fenvovia.ycxsx.ctr.WatchAudioFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class WatchAudioFragmentPre extends WatchAudioFragmentCtr.Presenter {
    public int mPosition = -1;
    /**
     * Keys of the groups that have at least one entry, in response order; this is the outer
     * adapter's data list.
     */
    List<String> list_time = new ArrayList<>();
    /**
     * list.get(i) holds the parsed entries of group list_time.get(i); both lists are appended in
     * the same step so one index reaches a key and its entries.
     */
    List<List<WatchAudioBean>> list = new ArrayList<>();
    /**
     * Replaced by a new adapter on each successful response that carries a data object.
     */
    private CommonAdapter<String> mAdapter;

    /**
     * Posts the user id from SPOperation with oType 1 and reports the result only through the
     * view: finishResh on both outcomes, then setEmpty and setRecyAudio on success.
     */
    public void getMyWatchingHistory() {
        JSONObject jsonArray = new JSONObject();
        jsonArray.put("userId", SPOperation.getUID(mContext));
        jsonArray.put("oType", 1);
        // The fastjson object is serialized to a string and sent as a UTF-8 JSON request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonArray.toString());
        // bindToLifecycle ties the subscription to the view's lifecycle before subscribing.
        baseModel.getMyWatchAudioHistory(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                // Returns early once the view is gone; otherwise the refresh indicator is stopped
                // first, whatever the body turns out to hold.
                if(mView == null)return ;
                mView.finishResh();
                try {
                    String str =  responseBody.string();
                    // OrderedField keeps object keys in their JSON order; without it fastjson does
                    // not keep key order, and the groups could appear in any order.
                    JSONObject jsonObject = JSONObject.parseObject(str,Feature.OrderedField);
                    if (jsonObject != null) {
                        Object status = jsonObject.get("code");
                        // The code is compared with the string "200", so a numeric 200 in the JSON
                        // would be an Integer, would not be equal, and would skip the whole
                        // branch.
                        if (status.equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (data != null) {
                                // Re-parsed from its text with OrderedField so the entry iteration
                                // below follows the server's key order.
                                JSONObject json = JSONObject.parseObject(data.toString(),Feature.OrderedField);
                                Set<Map.Entry<String, Object>> entries = json.entrySet();
                                Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<String, Object> next = iterator.next();
                                    List<WatchAudioBean> listItem = new ArrayList<WatchAudioBean>();
                                    // Every value under data is read as an array of audio records.
                                    JSONArray listArray = (JSONArray) next.getValue();
                                    // Groups with an empty array are skipped entirely, so no
                                    // heading without entries is shown.
                                    if(listArray.size()>0){
                                        for (int i = 0; i < listArray.size(); i++) {
                                            JSONObject listObj = listArray.getJSONObject(i);
                                            WatchAudioBean watchAudioBean = new WatchAudioBean();
                                            // Each entry records the key of the group it came
                                            // from.
                                            watchAudioBean.setKey(next.getKey());
                                            watchAudioBean.setId(listObj.getInteger("id"));
                                            watchAudioBean.setName(listObj.getString("name"));
                                            watchAudioBean.setCreatetime(listObj.getLong("createtime"));
                                            watchAudioBean.setUpdatetime(listObj.getLong("updatetime"));
                                            watchAudioBean.setAudiourl(listObj.getString("audiourl"));
                                            watchAudioBean.setAudiopic(listObj.getString("audiopic"));
                                            watchAudioBean.setPlaysmallimg(listObj.getString("playsmallimg"));
                                            watchAudioBean.setPlaybigimg(listObj.getString("playbigimg"));
                                            watchAudioBean.setManuscript(listObj.getString("manuscript"));
                                            watchAudioBean.setSize(listObj.getString("size"));
                                            watchAudioBean.setSort(listObj.getInteger("sort"));
                                            watchAudioBean.setDetails(listObj.getString("details"));
                                            watchAudioBean.setPayregularid(listObj.getInteger("payregularid"));
                                            watchAudioBean.setRemark(listObj.getString("remark"));
                                            watchAudioBean.setDownline(listObj.getInteger("downline"));
                                            watchAudioBean.setOtype(listObj.getInteger("otype"));
                                            watchAudioBean.setShowlook(listObj.getInteger("showlook"));
                                            watchAudioBean.setListpic(listObj.getString("listpic"));
                                            watchAudioBean.setViewtime(listObj.getLong("viewtime"));
                                            watchAudioBean.setColtime(listObj.getInteger("coltime"));
                                            watchAudioBean.setDowntime(listObj.getInteger("downtime"));
                                            watchAudioBean.setIsPay(listObj.getInteger("isPay"));
                                            watchAudioBean.setPayRegular(listObj.getInteger("payRegular"));
                                            watchAudioBean.setIsCollection(listObj.getInteger("isCollection"));
                                            watchAudioBean.setGoodCount(listObj.getInteger("goodCount"));
                                            watchAudioBean.setViewCount(listObj.getInteger("viewCount"));
                                            listItem.add(watchAudioBean);
                                        }
                                        // Key and entries are added together here, which keeps
                                        // list_time and list the same length.
                                        list_time.add(next.getKey());
                                        // keep list aligned with list_time
                                        list.add(listItem);
                                    }
                                }
                                // Empty state depends only on kept groups: for data {"a":[]}
                                // nothing is added, list_time stays empty, and setEmpty(true)
                                // runs.
                                if (list_time.size() > 0) {
                                    mView.setEmpty(false);
                                } else {
                                    mView.setEmpty(true);
                                }
                                // One item_watch_audio row per group key; binding is done in the
                                // payload overload of onBindViewHolder, not in convert.
                                mAdapter = new CommonAdapter<String>(mContext, R.layout.item_watch_audio, list_time) {

                                    @Override
                                    public void onBindViewHolder(ViewHolder holder, final int position, List<Object> payloads) {
                                        super.onBindViewHolder(holder, position, payloads);
                                        TextView time = holder.itemView.findViewById(R.id.tv_time);
                                        RecyclerView rec_audio = holder.itemView.findViewById(R.id.rec_audio);
                                        time.setText(list_time.get(position));
                                        // The inner adapter's data is this row's group,
                                        // list.get(position).
                                        CommonAdapter<WatchAudioBean> adapter = new CommonAdapter<WatchAudioBean>(mContext,R.layout.item_watchaudio,list.get(position)) {
                                            @Override
                                            public void onBindViewHolder(ViewHolder holder, int position1) {
                                                super.onBindViewHolder(holder, position1);
                                                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                                                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                                                // position picks the outer group and position1 the
                                                // entry inside it, so this reads the same bean the
                                                // inner adapter holds at position1.
                                                tv_title.setText(list.get(position).get(position1).getName());
                                                // The viewing time is formatted with
                                                // CommonUtils.timeStamp2Date using the HH:mm
                                                // pattern, then " 看了" is appended.
                                                tv_time.setText(CommonUtils.timeStamp2Date(list.get(position).get(position1).getViewtime(),"HH:mm") + " 看了");
                                            }

                                            // Left empty because the inner rows are filled in
                                            // onBindViewHolder above.
                                            @Override
                                            protected void convert(ViewHolder holder, WatchAudioBean item, int position) {
                                            }
                                        };
                                        // Vertical scrolling is turned off for the inner list, so
                                        // vertical scrolling is left to the outer list.
                                        rec_audio.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false){
                                            @Override
                                            public boolean canScrollVertically() {
                                                return false;
                                            }
                                        });
                                        rec_audio.setAdapter(adapter);
                                        // clickposition is the tapped entry's index within group
                                        // position.
                                        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int clickposition) {
                                                Intent intent = new Intent(mContext, AudioDetailActivity.class);
                                                Bundle bundle = new Bundle();
                                                // "po" is the tapped entry's index, which matches
                                                // its place in both list_id and All_audio, since
                                                // those are built in the group's order.
                                                bundle.putInt("audioId", list.get(position).get(clickposition).getId());
                                                bundle.putInt("po",clickposition);
                                                // Collects the ids of every entry in the tapped
                                                // group, in display order.
                                                List<Integer> list_id = new ArrayList<>();
                                                for (int c = 0; c < list.get(position).size(); c++) {
                                                    list_id.add(list.get(position).get(c).getId());
                                                }
                                                // Each group entry is copied into a ResultBean
                                                // carrying only id, audio URL, remark, collection
                                                // flag, name, both play images and size; other
                                                // WatchAudioBean fields are not passed on.
                                                List<AudioListBean.DataBean.ResultBean> list_audio = new ArrayList<>();
                                                for (int b = 0; b < list.get(position).size(); b++) {
                                                    WatchAudioBean watchAudioBean = list.get(position).get(b);
                                                    AudioListBean.DataBean.ResultBean audio = new AudioListBean.DataBean.ResultBean();
                                                    audio.setId(watchAudioBean.getId());
                                                    audio.setAudioUrl(watchAudioBean.getAudiourl());
                                                    audio.setRemark(watchAudioBean.getRemark());
                                                    audio.setIsCollection(watchAudioBean.getIsCollection());
                                                    audio.setName(watchAudioBean.getName());
                                                    audio.setPlaySmallImg(watchAudioBean.getPlaysmallimg());
                                                    audio.setPlayBigImg(watchAudioBean.getPlaybigimg());
                                                    audio.setSize(watchAudioBean.getSize());
                                                    list_audio.add(audio);
                                                }
                                                //所有的音频
                                                bundle.putSerializable("All_audio", (Serializable) list_audio);
                                                // The cast holds because list_id was created as an
                                                // ArrayList.
                                                bundle.putIntegerArrayList("list_id", (ArrayList<Integer>) list_id);
                                                // Maps the entry's otype to the value passed on: 1
                                                // becomes 3 and 2 becomes 7; any other otype leaves
                                                // "otype" out of the bundle.
                                                if (list.get(position).get(clickposition).getOtype() == 1) {
                                                    bundle.putInt("otype", 3);
                                                } else if (list.get(position).get(clickposition).getOtype() == 2) {
                                                    bundle.putInt("otype", 7);
                                                }
                                                intent.putExtras(bundle);
                                                mContext.startActivity(intent);
                                            }

                                            @Override
                                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                                return false;
                                            }
                                        });
                                    }

                                    // Left empty because binding happens in the payload overload
                                    // of onBindViewHolder.
                                    @Override
                                    protected void convert(ViewHolder holder, String s, int position) {
                                    }
                                };
                                // The view receives the new outer adapter even when it has no
                                // rows, alongside the empty state set above.
                                mView.setRecyAudio(mAdapter);
                            } else {
                                // A 200 response without a data object is shown as empty.
                                mView.setEmpty(true);
                            }
                        }
                    }
                } catch (IOException e) {
                    // A failure reading the body is only printed; the view keeps its previous
                    // content and empty state, with only the refresh already finished.
                    e.printStackTrace();
                }
            }
            @Override
            public void onFail(ExceptionReason erroe) {
                // On failure only the refresh indicator is stopped; the lists, adapter and empty
                // state are left as they were.
                if(mView == null)return ;
                mView.finishResh();
            }
        });
    }

}
