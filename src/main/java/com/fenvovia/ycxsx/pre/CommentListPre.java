/*
 * Loads the comment list for one item from the server and turns it into a RecyclerView adapter. It
 * also sends likes, either for the item itself or for a single comment. getCommentList posts the
 * user id with oid and otype and copies the returned comments into the shared beanList. It then
 * either builds the adapter once and hands it to the view, or asks the existing adapter to redraw.
 * Each row shows a top-level comment, up to three reply lines and a see-all row, and its clicks
 * open the reply or detail screens with ids in a Bundle. addZan likes a comment and then calls
 * getCommentList again so icons and counts refresh; spotFabulous likes the item and announces it
 * through EventBus.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.CommentDetailActivity;
import com.fenvovia.ycxsx.activity.UploadCommentActivity;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.CommentListBean;
import com.fenvovia.ycxsx.bean.eventbus.AudioDetailEvent;
import com.fenvovia.ycxsx.ctr.CommentListCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter side of the CommentListCtr contract; mContext, mView and baseModel are inherited from
 * CommentListCtr.Presenter and used here without being assigned.
 */
public class CommentListPre extends CommentListCtr.Presenter{
    /**
     * Stays null until the first successful load builds it. While it is null a load creates a new
     * adapter; once set, later loads only call notifyDataSetChanged on it.
     */
    private CommonAdapter<CommentListBean.DataBean> comment_Adapter;
    /**
     * The adapter is built over this exact list instance, so a refresh must clear and refill it
     * rather than assign a new list, or the adapter would keep drawing the old rows. Click
     * handlers also read it by the bound position at the moment of the click.
     */
    List<CommentListBean.DataBean> beanList = new ArrayList<>();

    /**
     * Fetches comments for the item given by oId and oType. The adapter's handlers capture oId and
     * oType when the adapter is built on the first successful load; later calls reuse that
     * adapter, so its click handlers keep the values from that first call.
     */
    @Override
    public void getCommentList(final String oId, final String oType) {
        JSONObject mObject=new JSONObject();
        // Keys here are lower case (userid, oid, otype), while the two like requests below send
        // camel-case keys such as userId and oId.
        mObject.put("userid", SPOperation.getUID(mContext));
        mObject.put("oid",oId);
        mObject.put("otype",oType);
        // The body is the fastjson text of the map, sent with a UTF-8 JSON media type.
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),mObject.toJSONString());
        // bindToLifecycle from the view ties the subscription to the view's lifecycle. onFail is
        // empty, so a failed load leaves the current rows on screen and shows no message.
        baseModel.getCommentList(requestBody).compose(mView.<CommentListBean>bindToLifecycle()).subscribe(new DefaultObserver<CommentListBean>() {
            @Override
            public void onSuccess(final CommentListBean response) {
                // Rows change only when the response exists, its code equals the string "200" and
                // data is not empty. An empty data set leaves beanList and the adapter as they
                // were, so the earlier rows stay visible.
                if (CommonUtils.isNotEmpty(response)&&response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                    if (CommonUtils.isNotEmpty(response.getData())) {
                        // clear then addAll keeps the same list object the adapter holds and
                        // replaces the old rows with the new ones in server order.
                        beanList.clear();
                        beanList.addAll(response.getData());
                    }
                    // Second and later loads: the adapter already points at beanList, so redrawing
                    // it and passing the list to the view through comment_list is enough.
                    if(comment_Adapter != null){
                        comment_Adapter.notifyDataSetChanged();
                        mView.comment_list(beanList);
                    }else{
                        // First load: builds the adapter over beanList with the comment_list_item
                        // row layout; it reaches the view only at the end of this branch through
                        // setCommentlist.
                        comment_Adapter = new CommonAdapter<CommentListBean.DataBean>(mContext, R.layout.comment_list_item, beanList) {
                            // Fills the plain text fields of a row: author nickname, reply count,
                            // comment text, creation time and like count.
                            @Override
                            protected void convert(ViewHolder holder, CommentListBean.DataBean itemCommentsBean, int position) {
                                holder.setText(R.id.tv_name, itemCommentsBean.getCommentUserMap().getNickName());
                                // Concatenating with "" turns the reply count into a String before
                                // it is set as text.
                                holder.setText(R.id.tv_hunfuNum, "" + itemCommentsBean.getReplyCount());
                                holder.setText(R.id.tv_comment, itemCommentsBean.getContext());
                                // The create time goes through CommonUtils.timeStamp2Date with an
                                // empty second argument; the shape of the printed date is decided
                                // there.
                                holder.setText(R.id.tv_time, CommonUtils.timeStamp2Date(itemCommentsBean.getCreatetime(),""));
                                // A null like count is shown as 0, so a comment nobody has liked
                                // reads "0" rather than staying blank.
                                if (itemCommentsBean.getFabulousCount()!=null){
                                    holder.setText(R.id.tv_zanNum, "" + itemCommentsBean.getFabulousCount());
                                }else {
                                    holder.setText(R.id.tv_zanNum, "" + 0);
                                }
                            }

                            // Binds the parts that depend on the current list and on clicks: like
                            // icon, avatar, reply lines and listeners. Each listener is set again
                            // on every bind and captures this position, so a recycled view acts on
                            // the comment it is showing now.
                            @Override
                            public void onBindViewHolder(ViewHolder holder, final int position) {
                                // The superclass binding runs first; everything below then changes
                                // further views of the same row.
                                super.onBindViewHolder(holder, position);
                                ImageView img_zan = holder.itemView.findViewById(R.id.img_zan);
                                // Only 0 and 1 change the icon and its word. Any other value keeps the
                                // background the recycled view already had.
                                if (beanList.get(position).getIsFabulous() == 0) {
                                    img_zan.setBackgroundResource(R.drawable.zan);
                                    holder.setText(R.id.tv_zan, "点赞");
                                }else if (beanList.get(position).getIsFabulous() == 1) {
                                    img_zan.setBackgroundResource(R.drawable.havezan_small);
                                    holder.setText(R.id.tv_zan, "已点赞");
                                }
                                // Every sub-view is looked up from the row's itemView on each bind
                                // rather than cached in the holder.
                                ImageView img_hufu = holder.itemView.findViewById(R.id.img_huifu);
                                ImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                                LinearLayout layout_huifu = holder.itemView.findViewById(R.id.layout_huifu);
                                LinearLayout layout_seeAll = holder.itemView.findViewById(R.id.layout_seeAll);
                                TextView tv_text1 = holder.itemView.findViewById(R.id.tv_text1);
                                TextView tv_text2 = holder.itemView.findViewById(R.id.tv_text2);
                                TextView tv_text3 = holder.itemView.findViewById(R.id.tv_text3);
                                TextView tv_text4 = holder.itemView.findViewById(R.id.tv_text4);
                                TextView tv_comment = holder.itemView.findViewById(R.id.tv_comment);
                                // A tap likes this comment by its id. addZan reloads the whole
                                // list on success, so the icon changes only after that reload, not
                                // at the tap.
                                img_zan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommentListPre.this.addZan(""+beanList.get(position).getId(),oId,oType);
                                    }
                                });
                                // The reply icon answers the top-level comment. parentCommentId
                                // and contentId are both its id, and type is "0"; the reply lines
                                // below send type "1" instead.
                                img_hufu.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, UploadCommentActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("oId",""+oId);
                                        bundle.putString("parentCommentId","" + beanList.get(position).getId());
                                        bundle.putString("contentId","" + beanList.get(position).getId());
                                        bundle.putString("oType", oType);
                                        // type tells UploadCommentActivity which kind of reply is
                                        // started: "0" from this icon, "1" from a reply line.
                                        bundle.putString("type", "0");
                                        bundle.putString("name", beanList.get(position).getCommentUserMap().getNickName());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                });
                                // Tapping the comment text opens the detail screen with the
                                // comment id, otype, oId and the current like flag, passed as an
                                // int under is_Zan.
                                tv_comment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, CommentDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", "" + beanList.get(position).getId());
                                        bundle.putString("otype", oType);
                                        bundle.putString("oId", oId);
                                        bundle.putInt("is_Zan",beanList.get(position).getIsFabulous());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                });
                                // The avatar URL comes from the author's commentUserMap;
                                // GlideUtils loads it into img_icon.
                                GlideUtils.load(mContext, beanList.get(position).getCommentUserMap().getIcon(), img_icon);
                                // The reply block shows when the child list holds at least one
                                // reply and is hidden otherwise. With one or two replies, that
                                // many lines show. With exactly three replies and a reply count of
                                // three, three lines show. Every other case shows three lines plus
                                // the see-all row.
                                if(beanList.get(position).getCommentChildList()!=null&&beanList.get(position).getCommentChildList().size()>0) {
                                    layout_huifu.setVisibility(View.VISIBLE);
                                    // One reply: only tv_text1 shows. The second and third lines
                                    // and see-all are hidden so a recycled row does not keep lines
                                    // left over from another comment.
                                    if (beanList.get(position).getCommentChildList().size() == 1) {
                                        layout_seeAll.setVisibility(View.GONE);
                                        tv_text3.setVisibility(View.GONE);
                                        tv_text2.setVisibility(View.GONE);
                                        tv_text1.setVisibility(View.VISIBLE);
                                        // The line format depends on the user maps. With
                                        // commentUserMap null and replaceUserMap set, it is the
                                        // replaceUserMap nickname, a colon and the text. With both
                                        // set, the word 回复 (reply) and the commentUserMap nickname
                                        // come before the colon. Names and text pass through
                                        // TextUtils.htmlEncode, so markup typed by users is shown
                                        // literally instead of being parsed by Html.fromHtml. If
                                        // replaceUserMap is null, neither branch runs and the line
                                        // keeps its previous text.
                                        if (beanList.get(position).getCommentChildList().get(0).getCommentUserMap()==null&& beanList.get(position).getCommentChildList().get(0).getReplaceUserMap()!=null){
                                            tv_text1.setText(Html.fromHtml("<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getReplaceUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + ": " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getContext())) + "</font>"));
                                        }else if (beanList.get(position).getCommentChildList().get(0).getReplaceUserMap()!=null){
                                            // Example: replaceUserMap nickname A, commentUserMap
                                            // nickname B and text hi give "A回复B: hi". A and B use
                                            // the nickname font color, and 回复 and ": hi" use the
                                            // other color.
                                            tv_text1.setText(Html.fromHtml("<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getReplaceUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>"+ "回复"+ "</font>"+
                                                    "<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getCommentUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + ": " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getContext())) + "</font>"));
                                        }
                                    } else if (beanList.get(position).getCommentChildList().size() == 2) {
                                        // Two replies: lines one and two are shown and filled from
                                        // children 0 and 1; line three and see-all are hidden.
                                        layout_seeAll.setVisibility(View.GONE);
                                        tv_text3.setVisibility(View.GONE);
                                        tv_text2.setVisibility(View.VISIBLE);
                                        tv_text1.setVisibility(View.VISIBLE);
                                        if (beanList.get(position).getCommentChildList().get(0).getCommentUserMap()==null&& beanList.get(position).getCommentChildList().get(0).getReplaceUserMap()!=null){
                                            tv_text1.setText(Html.fromHtml("<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getReplaceUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + ": " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getContext())) + "</font>"));
                                        }else if (beanList.get(position).getCommentChildList().get(0).getReplaceUserMap()!=null) {
                                            tv_text1.setText(Html.fromHtml("<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getReplaceUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>"  + "回复"  + "</font>" +
                                                    "<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getCommentUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + ": " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getContext())) + "</font>"));
                                        }
                                        // The second line uses the same format rules as the first,
                                        // applied to child 1.
                                        if (beanList.get(position).getCommentChildList().get(1).getCommentUserMap()==null&& beanList.get(position).getCommentChildList().get(1).getReplaceUserMap()!=null){
                                            tv_text2.setText(Html.fromHtml("<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(1).getReplaceUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + ": " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(1).getContext())) + "</font>"));
                                        }else if (beanList.get(position).getCommentChildList().get(1).getReplaceUserMap()!=null) {
                                            tv_text2.setText(Html.fromHtml("<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(1).getReplaceUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>"+ "回复"+ "</font>" +
                                                    "<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(1).getCommentUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + ": " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(1).getContext())) + "</font>"));
                                        }
                                    } else if (beanList.get(position).getCommentChildList().size() == 3 && beanList.get(position).getReplyCount()==3){
                                        // Exactly three children and getReplyCount of 3: all three
                                        // lines show, and see-all stays hidden because the count
                                        // says every reply is already on screen.
                                        layout_seeAll.setVisibility(View.GONE);
                                        tv_text1.setVisibility(View.VISIBLE);
                                        tv_text2.setVisibility(View.VISIBLE);
                                        tv_text3.setVisibility(View.VISIBLE);
                                        // Children 0, 1 and 2 go to tv_text1, tv_text2 and
                                        // tv_text3, each with the same two format cases as above.
                                        if (beanList.get(position).getCommentChildList().get(0).getCommentUserMap()==null&& beanList.get(position).getCommentChildList().get(0).getReplaceUserMap()!=null){
                                            tv_text1.setText(Html.fromHtml("<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getReplaceUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + ": " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getContext())) + "</font>"));
                                        }else if (beanList.get(position).getCommentChildList().get(0).getReplaceUserMap()!=null) {
                                            tv_text1.setText(Html.fromHtml("<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getReplaceUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>"+ "回复" + "</font>" +
                                                    "<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getCommentUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + ": " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getContext())) + "</font>"));
                                        }
                                        if (beanList.get(position).getCommentChildList().get(1).getCommentUserMap()==null&& beanList.get(position).getCommentChildList().get(1).getReplaceUserMap()!=null){
                                            tv_text2.setText(Html.fromHtml("<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(1).getReplaceUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + ": " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(1).getContext())) + "</font>"));
                                        }else if (beanList.get(position).getCommentChildList().get(1).getReplaceUserMap()!=null) {
                                            tv_text2.setText(Html.fromHtml("<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(1).getReplaceUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + "回复" + "</font>" +
                                                    "<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(1).getCommentUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + ": " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(1).getContext())) + "</font>"));
                                        }
                                        if (beanList.get(position).getCommentChildList().get(2).getCommentUserMap()==null&& beanList.get(position).getCommentChildList().get(2).getReplaceUserMap()!=null){
                                            tv_text3.setText(Html.fromHtml("<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(2).getReplaceUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + ": " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(2).getContext())) + "</font>"));
                                        }else if (beanList.get(position).getCommentChildList().get(2).getReplaceUserMap()!=null) {
                                            tv_text3.setText(Html.fromHtml("<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(2).getReplaceUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + "回复" + "</font>" +
                                                    "<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(2).getCommentUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + ": " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(2).getContext())) + "</font>"));
                                        }
                                    }else {
                                        // Remaining case, reached only with at least three
                                        // children because sizes one and two are handled above. It
                                        // covers a child list larger than three, or exactly three
                                        // children with a reply count other than three. Only
                                        // children 0 to 2 are drawn, and the see-all row appears.
                                        // Example: three children with a reply count of 8 land
                                        // here, show three lines and put 8 in tv_text4.
                                        tv_text1.setVisibility(View.VISIBLE);
                                        tv_text2.setVisibility(View.VISIBLE);
                                        tv_text3.setVisibility(View.VISIBLE);
                                        layout_seeAll.setVisibility(View.VISIBLE);
                                        if (beanList.get(position).getCommentChildList().get(0).getCommentUserMap()==null&& beanList.get(position).getCommentChildList().get(0).getReplaceUserMap()!=null){
                                            tv_text1.setText(Html.fromHtml("<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getReplaceUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + ": " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getContext())) + "</font>"));
                                        }else if (beanList.get(position).getCommentChildList().get(0).getReplaceUserMap()!=null) {
                                            tv_text1.setText(Html.fromHtml("<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getReplaceUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + "回复" + "</font>" +
                                                    "<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getCommentUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + ": " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(0).getContext())) + "</font>"));
                                        }
                                        if (beanList.get(position).getCommentChildList().get(1).getCommentUserMap()==null&& beanList.get(position).getCommentChildList().get(1).getReplaceUserMap()!=null){
                                            tv_text2.setText(Html.fromHtml("<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(1).getReplaceUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + ": " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(1).getContext())) + "</font>"));
                                        }else if (beanList.get(position).getCommentChildList().get(1).getReplaceUserMap()!=null) {
                                            tv_text2.setText(Html.fromHtml("<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(1).getReplaceUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + "回复" + "</font>" +
                                                    "<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(1).getCommentUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + ": " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(1).getContext())) + "</font>"));
                                        }
                                        if (beanList.get(position).getCommentChildList().get(2).getCommentUserMap()==null&& beanList.get(position).getCommentChildList().get(2).getReplaceUserMap()!=null){
                                            tv_text3.setText(Html.fromHtml("<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(2).getReplaceUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + ": " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(2).getContext())) + "</font>"));
                                        }else if (beanList.get(position).getCommentChildList().get(2).getReplaceUserMap()!=null) {
                                            tv_text3.setText(Html.fromHtml("<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(2).getReplaceUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + "回复" + "</font>" +
                                                    "<font color='#d3b489'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(2).getCommentUserMap().getNickName())) + "</font>" +
                                                    "<font color='#a3a3a3'>" + ": " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCommentChildList().get(2).getContext())) + "</font>"));
                                        }
                                        // tv_text4 shows the reply count of the top-level comment,
                                        // not the number of children that arrived in the response.
                                        tv_text4.setText(""+beanList.get(position).getReplyCount());
                                    }
                                }else {
                                    // Null or empty child list: layout_huifu is hidden and none of
                                    // the reply lines are changed on this bind.
                                    layout_huifu.setVisibility(View.GONE);
                                }
                                // See-all opens the same detail screen with the same extras as
                                // tapping the comment text.
                                layout_seeAll.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent=new Intent(mContext,CommentDetailActivity.class);
                                        Bundle bundle=new Bundle();
                                        bundle.putString("id",""+beanList.get(position).getId());
                                        bundle.putString("otype",oType);
                                        bundle.putString("oId",oId);
                                        bundle.putInt("is_Zan",beanList.get(position).getIsFabulous());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                });
                                // Tapping a reply line answers that reply. parentCommentId is the
                                // child's id, contentId stays the top-level comment's id, and type
                                // is "1". The child is read from beanList only when the user taps
                                // the line.
                                tv_text1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, UploadCommentActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("oId",""+oId);
                                        bundle.putString("parentCommentId","" + beanList.get(position).getCommentChildList().get(0).getId());
                                        bundle.putString("contentId","" + beanList.get(position).getId());
                                        bundle.putString("oType",""+oType);
                                        bundle.putString("type", "1");
                                        // The name extra falls back to an empty string when the
                                        // child has no replaceUserMap.
                                        bundle.putString("name", beanList.get(position).getCommentChildList().get(0).getReplaceUserMap() != null ? beanList.get(position).getCommentChildList().get(0).getReplaceUserMap().getNickName() : "");
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                });
                                // Same as the first reply line, but for child 1.
                                tv_text2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, UploadCommentActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("oId",""+oId);
                                        bundle.putString("parentCommentId","" + beanList.get(position).getCommentChildList().get(1).getId());
                                        bundle.putString("contentId","" + beanList.get(position).getId());
                                        bundle.putString("oType",""+oType);
                                        bundle.putString("type", "1");
                                        bundle.putString("name", beanList.get(position).getCommentChildList().get(1).getReplaceUserMap() != null ? beanList.get(position).getCommentChildList().get(1).getReplaceUserMap().getNickName() : "");
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                });
                                // Same as the first reply line, but for child 2.
                                tv_text3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, UploadCommentActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("oId",""+oId);
                                        bundle.putString("parentCommentId","" + beanList.get(position).getCommentChildList().get(2).getId());
                                        bundle.putString("contentId","" + beanList.get(position).getId());
                                        bundle.putString("oType",""+oType);
                                        bundle.putString("type", "1");
                                        bundle.putString("name", beanList.get(position).getCommentChildList().get(2).getReplaceUserMap() != null ? beanList.get(position).getCommentChildList().get(2).getReplaceUserMap().getNickName() : "");
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                });

                            }
                        };
                        // The adapter and list reach the view only here, once. Later loads update
                        // the view through comment_list instead.
                        mView.setCommentlist(comment_Adapter,beanList);
                    }
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

    //发布语音点赞
    @Override
    public void spotFabulous(final String oId, final String oType) {
        // Likes the item itself rather than one comment, sending userId, oId and oType. Unlike
        // addZan, it does not reload the comment list; a success is passed on through EventBus and
        // the view's zan_success.
        JSONObject mObject = new JSONObject();
        mObject.put("userId", SPOperation.getUID(mContext));
        mObject.put("oId", oId);
        mObject.put("oType", oType);
        // fastjson's JSONObject.toString produces the same JSON text as toJSONString, which
        // getCommentList uses.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mObject.toString());
        // Bound to the view's lifecycle like the list request. A network failure shows the 点赞失败
        // (like failed) toast.
        baseModel.spotFabulous(requestBody)
                .compose(mView.<BaseBean>bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        ToastUitl.showShort("点赞失败");
                    }

                    @Override
                    public void onSuccess(BaseBean response) {
                        // Codes are compared as strings. "200" shows the 点赞成功 (like succeeded)
                        // toast, "201" shows the 已点赞 (already liked) toast, and any other result
                        // shows the failure toast.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {

                            // Each branch returns early once the view is gone, so no toast or
                            // callback fires for a screen that has been detached.
                            if (mView == null) return;

                            ToastUitl.showShort("点赞成功");
                            // AudioDetailEvent(true) goes to the default EventBus before
                            // zan_success, so subscribers elsewhere learn of the like as well as
                            // this view.
                            EventBus.getDefault().post(new AudioDetailEvent(true));
                            mView.zan_success();
                        } else if (CommonUtils.isNotEmpty(response) && response.getCode().equals("201")) {
                            if (mView == null) return;
                            ToastUitl.showShort("已点赞");
                        } else {
                            // Any code other than "200" or "201" lands here.
                            if (mView == null) return;
                            ToastUitl.showShort("点赞失败");
                        }
                    }
                });
    }
    //评论点赞
    @Override
    public void addZan(final String contentId, final String oId, final String oType) {
        // Likes one comment, sending only userId and contentId. oId and oType are not part of the
        // request; they serve only to reload the same list afterwards.
        JSONObject mObject=new JSONObject();
        mObject.put("userId",SPOperation.getUID(mContext));
        mObject.put("contentId",contentId);
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),mObject.toString());
        // Bound to the view's lifecycle. A network failure shows the failure toast and leaves the
        // list as it is.
        baseModel.addZan(requestBody).compose(mView.<BaseBean>bindToLifecycle()).subscribe(new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                ToastUitl.showShort("点赞失败");
            }

            @Override
            public void onSuccess(BaseBean response) {
                if (CommonUtils.isNotEmpty(response)&&response.getCode().equals("200")){
                    if (mView==null)return;
                    ToastUitl.showShort("点赞成功");
                    // The list is reloaded instead of changed locally, so the new like state and
                    // count come from the server. When the tap came from a row, the adapter
                    // already exists and the reload goes through notifyDataSetChanged.
                    getCommentList(oId,oType);
                }else if (CommonUtils.isNotEmpty(response)&&response.getCode().equals("201")){
                    if (mView==null)return;
                    // "201" leaves the list unchanged; only the already-liked toast appears.
                    ToastUitl.showShort("已点赞");
                }else{
                    if (mView==null)return;
                    ToastUitl.showShort("点赞失败");
                }
            }
        });
    }
}
