/*
 * Fetches the innovation-book list for a type and the stored user, and shows each item with its
 * name, a rounded cover image and a "look" marker. Tapping a row opens AudioDetailActivity when
 * the item is paid (isPay 1), or when it is unpaid but showlook is 1, in which case showlook=true
 * is added to the extras; otherwise a toast says the course must be bought. Before opening, the
 * whole list is converted into AudioListBean ResultBean objects plus a list of ids, so the detail
 * screen receives every item and the tapped position. getimg separately fetches an image by flag
 * and passes it to the view.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.AudioDetailActivity;
import com.fenvovia.ycxsx.bean.AudioListBean;
import com.fenvovia.ycxsx.bean.HomeVideoImageBean;
import com.fenvovia.ycxsx.bean.chuangxin_bookBean;
import com.fenvovia.ycxsx.ctr.InnovateBookCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InnovateBookPre extends InnovateBookCtr.Presenter {
    /**
     * Replaced with a new adapter on each successful load.
     */
    private CommonAdapter<chuangxin_bookBean.DataBean> Book_Adapter;

    @Override
    public void getDetail(String type) {
        // The loading dialog shown here is closed by onFail, or at the end of onSuccess.
        mView.showLoading("");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        // The body is {"type": type, "userId": stored uid}.
        jsonObject.put("userId", SPOperation.getUID(mContext));
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getInnovateBook_list(body)
                .compose(mView.<chuangxin_bookBean>bindToLifecycle())
                .subscribe(new DefaultObserver<chuangxin_bookBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        mView.stopLoading();
                    }

                    @Override
                    public void onSuccess(final chuangxin_bookBean response) {
                        // An adapter is built only for a non-empty response with code "200" and
                        // non-empty data; otherwise the old list stays and only the dialog is
                        // closed.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            if (CommonUtils.isNotEmpty(response.getData())) {
                                Book_Adapter = new CommonAdapter<chuangxin_bookBean.DataBean>(mContext,
                                        R.layout.innovatebooklist_item, response.getData()) {
                                    // Left empty because all binding is done in onBindViewHolder
                                    // below, which reads the item from the response by position.
                                    @Override
                                    protected void convert(ViewHolder holder, chuangxin_bookBean.DataBean itemCommentsBean, int position) {

                                    }

                                    @Override
                                    public void onBindViewHolder(ViewHolder holder, final int position) {
                                        super.onBindViewHolder(holder, position);
                                        LinearLayout layout_item = holder.itemView.findViewById(R.id.layout_item);
                                        ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                                        TextView tv_text = holder.itemView.findViewById(R.id.tv_text);
                                        TextView tv_look = holder.itemView.findViewById(R.id.tv_look);
                                        // The look marker is hidden for paid items; for others it
                                        // is shown when showlook is 1 and hidden when it is 0, and
                                        // any other value leaves it as it was.
                                        if (CommonUtils.isNotEmpty(response.getData().get(position).getIsPay())) {
                                            if (response.getData().get(position).getIsPay() == 1) {
                                                tv_look.setVisibility(View.INVISIBLE);
                                            } else {
                                                if (response.getData().get(position).getShowlook() == 0) {
                                                    tv_look.setVisibility(View.INVISIBLE);
                                                } else if (response.getData().get(position).getShowlook() == 1) {
                                                    tv_look.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        } else {
                                            if (response.getData().get(position).getShowlook() == 0) {
                                                tv_look.setVisibility(View.INVISIBLE);
                                            } else if (response.getData().get(position).getShowlook() == 1) {
                                                tv_look.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        // A null name leaves the text view as it was.
                                        if (response.getData().get(position).getName() != null) {
                                            tv_text.setText(response.getData().get(position).getName());
                                        }
                                        // The cover from listpic is drawn with 5dp rounded corners
                                        // on all four corners and no margin.
                                        Glide.with(mContext)
                                                .load(response.getData().get(position).getListpic())
                                                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(
                                                        new RoundedCornersTransformation(DisplayUtils.dp2px(mContext, 5f), 0,
                                                                RoundedCornersTransformation.CornerType.ALL))))
                                                .into(img_pic);
                                        layout_item.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Paid path: requires isPay to be present and equal
                                                // to 1.
                                                if (CommonUtils.isNotEmpty(response.getData().get(position).getIsPay()) && response.getData().get(position).getIsPay() == 1) {
                                                    // Without an item id the detail screen cannot be
                                                    // opened, so a toast is shown instead.
                                                    if (CommonUtils.isNotEmpty(response.getData().get(position).getId())) {
                                                        Intent intent = new Intent(mContext, AudioDetailActivity.class);
                                                        Bundle bundle = new Bundle();
                                                        // Extras: the tapped item's id as audioId, its list
                                                        // position as po, and otype 7.
                                                        bundle.putInt("audioId", response.getData().get(position).getId());
                                                        bundle.putInt("po", position);
                                                        bundle.putInt("otype", 7);

                                                        // Both lists are built in response order, so po
                                                        // indexes the tapped item in list_id and in
                                                        // All_audio.
                                                        List<Integer> list_id = new ArrayList<>();
                                                        List<AudioListBean.DataBean.ResultBean> All_audio = new ArrayList<>();
                                                        for (int i = 0; i < response.getData().size(); i++) {
                                                            list_id.add(response.getData().get(i).getId());
                                                            chuangxin_bookBean.DataBean dataBean = response.getData().get(i);

                                                            // Each book item is copied field by field into an
                                                            // audio bean, mapping audiourl, playsmallimg and
                                                            // playbigimg onto the bean's camel-case setters.
                                                            AudioListBean.DataBean.ResultBean bean = new AudioListBean.DataBean.ResultBean();
                                                            bean.setId(dataBean.getId());
                                                            bean.setAudioUrl(dataBean.getAudiourl());
                                                            bean.setRemark(dataBean.getRemark());
                                                            bean.setIsCollection(dataBean.getIsCollection());
                                                            bean.setName(dataBean.getName());
                                                            bean.setPlaySmallImg(dataBean.getPlaysmallimg());
                                                            bean.setPlayBigImg(dataBean.getPlaybigimg());
                                                            bean.setSize(dataBean.getSize());
                                                            bean.setIsPay(dataBean.getIsPay());
                                                            bean.setShowlook(dataBean.getShowlook());
                                                            All_audio.add(bean);
                                                        }
                                                        // The casts hold because both lists were created as
                                                        // ArrayList, which is Serializable.
                                                        bundle.putIntegerArrayList("list_id", (ArrayList<Integer>) list_id);
                                                        bundle.putSerializable("All_audio", (Serializable) All_audio);
                                                        intent.putExtras(bundle);
                                                        mContext.startActivity(intent);
                                                    } else {
                                                        ToastUitl.showShort("获取创新书详情失败");
                                                    }

                                                } else {
                                                    // Unpaid path: only items with showlook 1 open, with
                                                    // the same extras plus showlook=true.
                                                    if (response.getData().get(position).getShowlook() == 1) {
                                                        if (CommonUtils.isNotEmpty(response.getData().get(position).getId())) {
                                                            Intent intent = new Intent(mContext, AudioDetailActivity.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putInt("audioId", response.getData().get(position).getId());
                                                            List<Integer> list_id = new ArrayList<>();
                                                            bundle.putInt("po", position);
                                                            List<AudioListBean.DataBean.ResultBean> All_audio = new ArrayList<>();
                                                            for (int i = 0; i < response.getData().size(); i++) {
                                                                list_id.add(response.getData().get(i).getId());
                                                                chuangxin_bookBean.DataBean dataBean = response.getData().get(i);

                                                                AudioListBean.DataBean.ResultBean bean = new AudioListBean.DataBean.ResultBean();
                                                                bean.setId(dataBean.getId());
                                                                bean.setAudioUrl(dataBean.getAudiourl());
                                                                bean.setRemark(dataBean.getRemark());
                                                                bean.setIsCollection(dataBean.getIsCollection());
                                                                bean.setName(dataBean.getName());
                                                                bean.setPlaySmallImg(dataBean.getPlaysmallimg());
                                                                bean.setPlayBigImg(dataBean.getPlaybigimg());
                                                                bean.setSize(dataBean.getSize());
                                                                bean.setIsPay(dataBean.getIsPay());
                                                                bean.setShowlook(dataBean.getShowlook());
                                                                All_audio.add(bean);
                                                            }
                                                            bundle.putIntegerArrayList("list_id", (ArrayList<Integer>) list_id);
                                                            bundle.putSerializable("All_audio", (Serializable) All_audio);
                                                            bundle.putInt("otype", 7);
                                                            bundle.putBoolean("showlook", true);
                                                            intent.putExtras(bundle);
                                                            mContext.startActivity(intent);
                                                        } else {
                                                            ToastUitl.showShort("获取创新书详情失败");
                                                        }
                                                    } else {
                                                        // Unpaid items whose showlook is not 1 only get this
                                                        // toast.
                                                        Toast.makeText(mContext, "未购买不能学习此课程", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }
                                        });
                                    }
                                };
                                mView.setadapter(Book_Adapter);
                            }
                        }
                        // Runs for every success response, including non-"200" codes and empty
                        // data, so the dialog always closes.
                        mView.stopLoading();

                    }
                });
    }

    @Override
    public void getimg(String flag) {
        // The body is {"flag": flag}; no loading dialog is shown for this request.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("flag", flag);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getHomeVideoImageByFlag(body)
                .compose(mView.<HomeVideoImageBean>bindToLifecycle())
                .subscribe(new DefaultObserver<HomeVideoImageBean>() {
                    @Override
                    public void onSuccess(final HomeVideoImageBean response) {
                        // Only code "200" updates the image; onFail and any other code leave it
                        // unchanged.
                        if (response.getCode().equals("200")) {
                            mView.setimg(response.getData().getImage());
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }
}
