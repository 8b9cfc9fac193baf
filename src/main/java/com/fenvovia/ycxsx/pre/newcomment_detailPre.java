/*
 * Loads the replies under one comment page by page and shows them with an author badge and a
 * reply-to prefix. It also fetches series detail and sends likes. loadDetail keeps one listBeans
 * across calls: page 1 clears it and later pages append to it. Each successful reply builds a new
 * adapter over that same list and passes it to the view together with the comment data. Tapping a
 * reply records a MaiDianHelper entry and opens the comment editor, preset to answer that reply's
 * user under the same comment. getSeriesDetail and fabulousComment are separate requests whose
 * results go to setSeriesDetail and zanSuccess.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.newupload_comment;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.NewCommentDetailBean;
import com.fenvovia.ycxsx.bean.SeriesDetailBean;
import com.fenvovia.ycxsx.ctr.newcomment_detailCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.FormatCurrentData;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class newcomment_detailPre extends newcomment_detailCtr.Presenter{
    /**
     * Adapter from the latest load. It is replaced on every successful reply.
     */
    CommonAdapter<NewCommentDetailBean.DataBean.PageReplyListBean.ResultBean> comment_Adapter;
    /**
     * Rows shared by every adapter this presenter creates. Paging appends to this list, so it
     * outlives any single request.
     */
    List<NewCommentDetailBean.DataBean.PageReplyListBean.ResultBean> listBeans=new ArrayList<>();
    @Override
    public void loadDetail(final int comment_id, final int pageNum) {
        JSONObject o = new JSONObject();
        o.put("userId", SPOperation.getUID(mContext));
        o.put("commentId",  comment_id);
        o.put("pageNum",  pageNum);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), o.toJSONString());
        baseModel.getNewCommentDetail(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<NewCommentDetailBean>() {
                    @Override
                    public void onSuccess(final NewCommentDetailBean response) {
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            if (CommonUtils.isNotEmpty(response.getData())) {
                                if (response.getData()!=null){
                                    // Page 1 starts over, so a refresh does not duplicate rows.
                                    // For pageNum 2 the new replies are added after the rows
                                    // already held.
                                    if (pageNum==1){
                                        listBeans.clear();
                                    }
                                    listBeans.addAll(response.getData().getPageReplyList().getResult());
                                }
                                // On a later load the previous adapter is told the list has grown
                                // and the view's refresh is ended. On the very first load there is
                                // no adapter yet, so finish_refresh is not called from here.
                                if (comment_Adapter!=null){
                                    comment_Adapter.notifyDataSetChanged();
                                    mView.finish_refresh(true);
                                }
                                // The empty state follows the accumulated list, not just this
                                // page. A later page with no replies still shows the rows loaded
                                // before.
                                if (listBeans.size()>0){
                                    mView.setEmpty(false);
                                }else {
                                    mView.setEmpty(true);
                                }
                                // A fresh adapter over the same listBeans is built on each reply
                                // and handed to the view by setDetail below.
                                comment_Adapter = new CommonAdapter<NewCommentDetailBean.DataBean.PageReplyListBean.ResultBean>(mContext, R.layout.newcomment_detailitem, listBeans) {
                                    @Override
                                    protected void convert(ViewHolder holder, NewCommentDetailBean.DataBean.PageReplyListBean.ResultBean dataBean, int position) {
                                        // The creation time is first formatted as a date, then
                                        // passed through FormatCurrentData.getTimeRange for
                                        // display.
                                        holder.setText(R.id.tv_time, FormatCurrentData.getTimeRange(CommonUtils.timeStamp2Date(dataBean.getCreateTime(),"")));
                                    }

                                    @Override
                                    public void onBindViewHolder(ViewHolder holder, int position) {
                                        super.onBindViewHolder(holder, position);
                                        RoundedImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                                        TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                                        TextView tv_comment = holder.itemView.findViewById(R.id.tv_comment);
                                        LinearLayout layout_comment = holder.itemView.findViewById(R.id.layout_comment);
                                        RelativeLayout tv_author = holder.itemView.findViewById(R.id.tv_author);
                                        tv_comment.setTextIsSelectable(true);
                                        // The badge shows when the reply's userId matches the
                                        // userId on the loaded comment data and is hidden
                                        // otherwise. Setting both cases keeps a recycled row from
                                        // keeping a stale badge.
                                        if (listBeans.get(position).getUserId()==response.getData().getUserId()){
                                            tv_author.setVisibility(View.VISIBLE);
                                        }else {
                                            tv_author.setVisibility(View.GONE);
                                        }
                                        tv_name.setText(listBeans.get(position).getWxNickName());
                                        // A listener is set on every bind, which replaces the one
                                        // left on a recycled row.
                                        layout_comment.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The tap is recorded through MaiDianHelper before
                                                // the editor opens. The entry carries the device
                                                // MAC, user id, the reply's series and course ids,
                                                // and the current time in milliseconds.
                                                MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("AD_5_0019", "5", "回复二级评论", "2", SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", listBeans.get(position).getSeriesId() + "", listBeans.get(position).getCourseId() + "", "", "", "", System.currentTimeMillis() + ""));
                                                // The editor gets the parent comment as pid, the
                                                // reply's author as targetId, type 1 and commentType
                                                // 2. newupload_commentPre.upload_reply sends
                                                // targetId only when type is "1".
                                                Intent intent=new Intent(mContext, newupload_comment.class);
                                                Bundle bundle=new Bundle();
                                                bundle.putString("seriesId",listBeans.get(position).getSeriesId()+"");
                                                bundle.putString("courseId",listBeans.get(position).getCourseId()+"");
                                                bundle.putString("pid",comment_id+"");
                                                bundle.putString("targetId",listBeans.get(position).getUserId()+"");
                                                bundle.putString("type",1+"");
                                                bundle.putString("commentType",2+"");
                                                bundle.putString("upload_type","2");
                                                bundle.putString("name",listBeans.get(position).getWxNickName());
                                                intent.putExtras(bundle);
                                                mContext.startActivity(intent);
                                            }
                                        });
                                        // A row with no head image URL shows the default icon
                                        // (Glide's error image for a null URL), and the recycled
                                        // view's earlier load is cancelled.
                                        GlideUtils.load(mContext, listBeans.get(position).getWxHeadImg(), img_icon, R.drawable.ic_launcher);
                                        // Without a reply target, the text is the content alone.
                                        // With one, it is prefixed by 回复 and the target's nickname
                                        // in grey. Nickname and content are HTML-escaped before
                                        // Html.fromHtml, so markup typed by users shows as plain
                                        // text.
                                        if (listBeans.get(position).getReplyUser()==null){
                                            tv_comment.setText(Html.fromHtml("<font color='#333333'>" +
                                                    TextUtils.htmlEncode(String.valueOf(listBeans.get(position).getContext()))+
                                                    "</font>"));
                                        }else {
                                            tv_comment.setText(Html.fromHtml("<font color='#333333'>" +
                                                    "回复" + "</font>" + "<font color='#9da2a7'>" + TextUtils.htmlEncode(String.valueOf(listBeans.get(position).getReplyUser().getWxNickName())) + ": " + "</font>" + "<font color='#333333'>" +
                                                    TextUtils.htmlEncode(String.valueOf(listBeans.get(position).getContext())) + "</font>"));
                                        }
                                    }
                                };
                                // The view gets both the adapter and the comment data. This runs
                                // only for a "200" reply with data, so a failed or empty reply
                                // leaves the screen as it was.
                                mView.setDetail(comment_Adapter,response.getData());
                            }
                        }
                    }
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                    }
                });
    }
    @Override
    public void getSeriesDetail(String seriesId) {
        JSONObject o = new JSONObject();
        o.put("seriesId", seriesId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), o.toJSONString());
        baseModel.getSeriesDetail2(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<SeriesDetailBean>() {
                    @Override
                    public void onSuccess(final SeriesDetailBean response) {
                        // The view is updated only for a "200" reply carrying data. Other codes
                        // and transport failures are ignored.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            if (CommonUtils.isNotEmpty(response.getData())) {
                                mView.setSeriesDetail(response);
                            }
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                    }
                });
    }
    /**
     * @desc 系列评论点赞
     */

    @Override
    public void fabulousComment(int commentId) {
        JSONObject o=new JSONObject();
        // The user id is read through the application context rather than mContext.
        o.put("userId", SPOperation.getUID(App.getAppContext()));
        o.put("commentId",commentId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), o.toJSONString());
        baseModel.fabulousComment(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {
                        // Any code other than "200" shows the 点赞失败 toast. A transport failure goes
                        // to onFail, which shows nothing.
                        if(response.getCode().toString().equals("200")){
                            mView.zanSuccess();
                        }else {
                            ToastUitl.showShort("点赞失败");
                        }
                    }
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });
    }
}
