/*
 * Loads a paged list of the user's collected audio items into one list that a single adapter
 * shares. getMyAudioCollection posts the user id, a fixed oType of 1 and the page number. A reply
 * for page 1 restarts the list, and later pages append to it. The first successful load that
 * reaches the adapter step creates the adapter and gives it to the view with the page count; later
 * loads only notify it. Tapping an item opens AudioDetailActivity with every loaded item converted
 * to AudioListBean entries, so the detail screen receives the whole list along with the tapped
 * item's position.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.AudioDetailActivity;
import com.fenvovia.ycxsx.bean.AudioListBean;
import com.fenvovia.ycxsx.bean.CollegeAudioBean;
import com.fenvovia.ycxsx.ctr.CollegeAudioFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CollegeAudioFragmentPre extends CollegeAudioFragmentCtr.Presenter {
    public int mPosition = -1;
    /**
     * Created once and keeps mData by reference, so appending to mData and calling
     * notifyDataSetChanged is enough to show new pages.
     */
    private CommonAdapter<CollegeAudioBean.DataBean.ResultBean> mAdapter;
    /**
     * Builds up across pages and is cleared only when a reply for page 1 arrives.
     */
    private List<CollegeAudioBean.DataBean.ResultBean> mData= new ArrayList<>();


    @Override
    public void getMyAudioCollection(final int pageNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPOperation.getUID(mContext));
            jsonObject.put("oType", 1);
            // startRow carries pageNum exactly as given; a value of 1 is what makes the success
            // path clear the list.
            jsonObject.put("startRow", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.getMyAudioCollection(body).compose(mView.
                <CollegeAudioBean>bindToLifecycle()).subscribe(new DefaultObserver<CollegeAudioBean>() {
            @Override
            public void onSuccess(final CollegeAudioBean response) {
                if (mView == null) {
                    return;
                }
               // Runs before the code check, so the refresh indicator stops on every delivered
               // reply, even an error code. onFail stops it too.
               mView.finishResh();
                if (CommonUtils.isNotEmpty(response)&&response.getCode().equals("200")) {
                    // the first page replaces the list instead of appending to it
                    if (pageNum == 1) {
                        // Page 1 starts a fresh list. If that page has no data, the view is shown
                        // as empty, any existing adapter is notified, and the method returns here.
                        mData.clear();
                        if (CommonUtils.isEmpty(response.getData())) {
                            mView.setEmpty(true);
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                    }

                    // Worked example: page 1 with 10 results leaves 10 items, page 2 with 5
                    // results raises the count to 15, and a later page with no result leaves 15.
                    if (CommonUtils.isNotEmpty(response.getData()) && CommonUtils.isNotEmpty(response.getData().getResult())) {
                        mData.addAll(response.getData().getResult());
                    }


                    if (mData.size() > 0) {
                        mView.setEmpty(false);
                    }else {
                        mView.setEmpty(true);
                    }


                    if (mAdapter != null) {
                        if (CommonUtils.isEmpty(mData)) {

                        } else {

                        }
                        // Returning here skips setRecyAudio, so the view only receives the page
                        // count from the reply that created the adapter.
                        mAdapter.notifyDataSetChanged();
                        return;
                    }


                    // Reached only while mAdapter is null. A reply for a later page with no data
                    // can still get here and create the adapter over an empty list.
                    mAdapter = new CommonAdapter<CollegeAudioBean.DataBean.ResultBean>
                            (mContext, R.layout.collegeaudio_item, mData) {
                        @Override protected void convert(final ViewHolder holder, CollegeAudioBean.DataBean.ResultBean mAudio, int position) {

                        }

                        @Override
                        public void onBindViewHolder(final ViewHolder holder, final int position) {
                            super.onBindViewHolder(holder, position);
                            ImageView imgVideo = holder.itemView.findViewById(R.id.img_videoIcon);
                            RoundedImageView imgPic = holder.itemView.findViewById(R.id.img_pic);
                            TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                            TextView tv_time = holder.itemView.findViewById(R.id.tv_time);

                            // Types 2 and 1 are handled the same way: the icon is hidden and the
                            // picture is loaded with a placeholder. Any other type leaves both
                            // views as the recycled row had them.
                            if (mData.get(position).getOtype() == 2) {
                                imgVideo.setVisibility(View.GONE);
                                imgPic.setVisibility(View.VISIBLE);
                                GlideUtils.load(mContext, mData.get(position).getListpic(), imgPic, R.drawable.icon_default_home);
                            } else if (mData.get(position).getOtype() == 1) {
                                imgVideo.setVisibility(View.GONE);
                                imgPic.setVisibility(View.VISIBLE);
                                GlideUtils.load(mContext, mData.get(position).getListpic(), imgPic, R.drawable.icon_default_home);
                            }
                            tv_title.setText(mData.get(position).getName());
                            // A view count of 120 reads "120人听过" (120 people have listened),
                            // followed by three spaces and the collection date in yyyy-MM-dd form.
                            tv_time.setText(mData.get(position).getViewCount() + "人听过" + "   " + CommonUtils.timeStamp2Date(mData.get(position).getColtime(), "yyyy-MM-dd"));

                        }
                    };
                    mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Intent intent = new Intent(mContext, AudioDetailActivity.class);
                            Bundle bundle = new Bundle();
                            // audioId and po identify the tapped item. list_id and All_audio list
                            // every loaded item in the same order, so po indexes into both.
                            bundle.putInt("audioId", mData.get(position).getId());
                            bundle.putInt("po", position);


                            List<Integer> list_id = new ArrayList<Integer>();
                            for (int i = 0; i < mData.size(); i++) {
                                list_id.add(mData.get(i).getId());
                            }

                            List<AudioListBean.DataBean.ResultBean> list = new ArrayList<>();
                            for (int i = 0; i < mData.size(); i++) {

                                CollegeAudioBean.DataBean.ResultBean collegeAudioBean = mData.get(i);
                                // Only these eight fields are copied into the detail bean; its
                                // other fields keep their default values.
                                AudioListBean.DataBean.ResultBean resultBean = new AudioListBean.DataBean.ResultBean();
                                resultBean.setId(collegeAudioBean.getId());
                                resultBean.setAudioUrl(collegeAudioBean.getAudiourl());
                                resultBean.setRemark(collegeAudioBean.getRemark());
                                resultBean.setIsCollection(collegeAudioBean.getIsCollection());
                                resultBean.setName(collegeAudioBean.getName());
                                resultBean.setPlaySmallImg(collegeAudioBean.getPlaysmallimg());
                                resultBean.setPlayBigImg(collegeAudioBean.getPlaybigimg());
                                resultBean.setSize(collegeAudioBean.getSize());
                                list.add(resultBean);
                            }

                            // The cast holds because list was created as an ArrayList, which is
                            // Serializable.
                            bundle.putSerializable("All_audio",(Serializable)list);
                            bundle.putIntegerArrayList("list_id", (ArrayList<Integer>) list_id);
                            // Type 2 is sent as 7 and type 1 as 3. Any other type puts no "otype"
                            // extra at all.
                            if (mData.get(position).getOtype() == 2) {
                                bundle.putInt("otype", 7);
                            } else if (mData.get(position).getOtype() == 1) {
                                bundle.putInt("otype", 3);
                            }
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);

                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Returning false leaves long presses unconsumed.
                            return false;
                        }
                    });
                    mView.setRecyAudio(mAdapter, response.getData().getPages());
                }else if (CommonUtils.isNotEmpty(response) && CommonUtils.isNotEmpty(response.getMessage())) {
                    ToastUitl.showShort(response.getMessage());
                } else {
                    ToastUitl.showShort("服务繁忙~");
                }
            }

            @Override
            public void onFail(DefaultObserver.ExceptionReason erroe) {
                if (mView == null) {
                    return;
                }
                mView.finishResh();

            }
        });

    }

}
