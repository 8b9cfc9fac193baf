/*
 * Presenter for an audio series detail screen: each public method builds a JSON body carrying the
 * stored user id, posts it through baseModel, ties the subscription to the view's lifecycle, and
 * passes the parsed result to mView. Two lists hold state across calls. beanList gathers comment
 * pages and backs a single adapter that is created on the first successful comment load and only
 * refreshed after that; fabulousComment changes its entries by index. audiolist gathers audio
 * pages, appended or prepended, while the activity's static playback indexes are shifted to match.
 * Sharing runs as chains: getShareInfo leads to getPosterInfo, and getShareInfo3 leads to
 * getPosterInfo2.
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
import com.bumptech.glide.Glide;
import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.NewAudioDetailActivity;
import com.fenvovia.ycxsx.activity.newcomment_detail;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.HistoryBreak;
import com.fenvovia.ycxsx.bean.HistoryBreak2;
import com.fenvovia.ycxsx.bean.NewAudioDetailBean;
import com.fenvovia.ycxsx.bean.NewCommentListBean;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.ctr.NewAudioDetailActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.FormatCurrentData;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * mContext, mView and baseModel are inherited from NewAudioDetailActivityCtr.Presenter, since none
 * is declared here; every method below relies on all three being set before it is called.
 */
public class NewAudioDetailActivityPre extends  NewAudioDetailActivityCtr.Presenter{

    /**
     * Stays null until the first successful get_comment, which builds it and hands it to the view;
     * later loads and fabulousComment only call notifyDataSetChanged on it.
     */
    private CommonAdapter<NewCommentListBean.DataBean.ResultBean> comment_Adapter;
    /**
     * The adapter gets this same list object, not a copy, so clearing or adding here and then
     * notifying is enough to redraw the rows; it is cleared only when page 1 is loaded.
     */
    List<NewCommentListBean.DataBean.ResultBean> beanList=new ArrayList<>();
    /**
     * Nothing in this class ever clears this list, so each get_audiodetail call adds to what
     * earlier calls loaded; it can also hold a placeholder entry whose currentType is 1.
     */
    public List<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> audiolist=new ArrayList<>();


    /**
     * Loads one page of comments for a series. Page 1 replaces the list and any other page appends
     * to it. For example, page 1 returning 10 comments and then page 2 returning 10 leaves 20
     * entries in beanList, all shown by the same adapter.
     */
    @Override
    public void get_comment(String seriesId,int pageNum) {
        JSONObject object = new JSONObject();
        // The stored uid is parsed with Integer.valueOf, so a value that is not a whole number
        // throws NumberFormatException before any request is sent.
        object.put("userId", Integer.valueOf(SPOperation.getUID(mContext)));
        object.put("seriesId", seriesId);
        object.put("pageNum", pageNum);
        // The same JSON media type is built in every method; the body is the fastjson object
        // serialized to text.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toJSONString());
        // compose(mView.bindToLifecycle()) ties this request to the view's lifecycle before the
        // observer subscribes.
        baseModel.getNewCommentList(body).
                compose(mView.bindToLifecycle()).
                subscribe(new DefaultObserver<NewCommentListBean>() {
                    @Override
                    public void onSuccess(final NewCommentListBean response) {
                        // A null response, a code other than the string "200", or empty data falls
                        // through every branch, so neither setEmpty nor finish_refresh is called
                        // in those cases.
                        if (CommonUtils.isNotEmpty(response)) {
                            if (response.getCode().equals("200")) {
                                if(CommonUtils.isNotEmpty(response.getData())) {
                                    if (CommonUtils.isNotEmpty(response.getData())) {
                                        // Page 1 is treated as a fresh load, so old rows are
                                        // dropped before the new ones are added; any later page
                                        // number only appends.
                                        if (pageNum == 1) {
                                            beanList.clear();
                                        }
                                        beanList.addAll(response.getData().getResult());
                                    }
                                    // The empty flag is based on the whole gathered list, not on
                                    // this page alone: if page 2 returns nothing while 10 comments
                                    // are already loaded, setEmpty(false) is still sent.
                                    if (beanList.size() > 0) {
                                        mView.setEmpty(false);
                                    } else {
                                        mView.setEmpty(true);
                                    }
                                    // Only this reuse path calls finish_refresh(true). The first
                                    // successful load builds the adapter and passes it through
                                    // setCommentlist instead.
                                    if (comment_Adapter != null) {
                                        comment_Adapter.notifyDataSetChanged();
                                        mView.finish_refresh(true);
                                    } else {
                                        // The row layout is R.layout.newcomment_item. The adapter
                                        // reads beanList directly, both through its constructor
                                        // and through the beanList.get(position) calls in
                                        // onBindViewHolder.
                                        comment_Adapter = new CommonAdapter<NewCommentListBean.DataBean.ResultBean>(mContext, R.layout.newcomment_item, beanList) {


                                            // Fills the simple text fields of a row. An empty
                                            // nickname falls back to the fixed label "示例课堂", and
                                            // an empty like count is shown as "0". The create time
                                            // goes through timeStamp2Date with an empty pattern
                                            // and then getTimeRange to build the time label.
                                            protected void convert
                                                    (ViewHolder holder,
                                                     NewCommentListBean.DataBean.ResultBean itemCommentsBean, int position) {
                                                if (CommonUtils.isNotEmpty(itemCommentsBean.getWxNickName())) {
                                                    holder.setText(R.id.tv_name, itemCommentsBean.getWxNickName());
                                                } else {
                                                    holder.setText(R.id.tv_name, "示例课堂");
                                                }
                                                holder.setText(R.id.comment_Num, itemCommentsBean.getReplyNum() + "");
                                                holder.setText(R.id.tv_time, FormatCurrentData.getTimeRange(CommonUtils.timeStamp2Date(itemCommentsBean.getCreateTime(), "")));
                                                if (CommonUtils.isNotEmpty(itemCommentsBean.getFabulousNum())) {
                                                    holder.setText(R.id.tv_zanNum, itemCommentsBean.getFabulousNum() + "");
                                                } else {
                                                    holder.setText(R.id.tv_zanNum, 0 + "");
                                                }

                                            }

                                            // super.onBindViewHolder runs first so convert fills
                                            // the basic fields; this override then binds the
                                            // comment text, like icon, click handlers, avatar and
                                            // reply preview. All child views are looked up again
                                            // on each bind.
                                            @Override
                                            public void onBindViewHolder(ViewHolder holder, final int position) {
                                                super.onBindViewHolder(holder, position);
                                                RoundedImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                                                LinearLayout layout_zan = holder.itemView.findViewById(R.id.layout_zan);
                                                ImageView img_zan = holder.itemView.findViewById(R.id.img_zan);
                                                LinearLayout layout_comment = holder.itemView.findViewById(R.id.layout_comment);
                                                LinearLayout layout_hf = holder.itemView.findViewById(R.id.layout_hf);
                                                LinearLayout layout_seeAll = holder.itemView.findViewById(R.id.layout_seeAll);
                                                TextView tv_comment2 = holder.itemView.findViewById(R.id.tv_comment);
                                                // The course title is wrapped in an orange "@"
                                                // prefix and the comment body is shown in dark gray.
                                                // The body goes through TextUtils.htmlEncode, so
                                                // angle brackets or ampersands typed by a user show
                                                // up as text and are not read as tags by
                                                // Html.fromHtml.
                                                tv_comment2.setText(Html.fromHtml("<font color='#fea873'>@" + beanList.get(position).getCourseTitle() + "</font><font color='#333333'>" + "  " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getContext())) + "</font>"));
                                                // Only the values 0 and 1 set the like icon; any
                                                // other isFabulous value leaves whatever background
                                                // the recycled row view already had.
                                                if (beanList.get(position).getIsFabulous() == 0) {
                                                    img_zan.setBackgroundResource(R.drawable.no_zan);
                                                } else if (beanList.get(position).getIsFabulous() == 1) {
                                                    img_zan.setBackgroundResource(R.drawable.have_zan);
                                                }
                                                TextView tv_hf1 = holder.itemView.findViewById(R.id.tv_hf1);
                                                TextView tv_hf2 = holder.itemView.findViewById(R.id.tv_hf2);
                                                TextView tv_hf3 = holder.itemView.findViewById(R.id.tv_hf3);
                                                // The view with id tv_hf4 is used as the "see all"
                                                // counter; only the overflow branch below writes to
                                                // it.
                                                TextView tv_seeAll = holder.itemView.findViewById(R.id.tv_hf4);
                                                // The position is captured when the row is bound;
                                                // fabulousComment uses it later to find the beanList
                                                // entry to flip once the server answers.
                                                layout_zan.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        fabulousComment(beanList.get(position).getId(), position);
                                                    }
                                                });
                                                // The comment text, the reply area and the comment
                                                // icon each open the same comment detail screen with
                                                // the same three extras. courseId is sent as a
                                                // string, while commentId is sent as an int.
                                                tv_comment2.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent in = new Intent(mContext, newcomment_detail.class);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("commentId", beanList.get(position).getId());
                                                        bundle.putString("seriesId", seriesId);
                                                        bundle.putString("courseId", beanList.get(position).getCourseId() + "");
                                                        in.putExtras(bundle);
                                                        mContext.startActivity(in);
                                                    }
                                                });
                                                layout_hf.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent in = new Intent(mContext, newcomment_detail.class);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("commentId", beanList.get(position).getId());
                                                        bundle.putString("seriesId", seriesId);
                                                        bundle.putString("courseId", beanList.get(position).getCourseId() + "");
                                                        in.putExtras(bundle);
                                                        mContext.startActivity(in);
                                                    }
                                                });
                                                layout_comment.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent in = new Intent(mContext, newcomment_detail.class);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("commentId", beanList.get(position).getId());
                                                        bundle.putString("seriesId", seriesId);
                                                        bundle.putString("courseId", beanList.get(position).getCourseId() + "");
                                                        in.putExtras(bundle);
                                                        mContext.startActivity(in);
                                                    }
                                                });
                                                // The avatar URL is loaded with Glide on every bind,
                                                // so a recycled row is given the image for its new
                                                // position.
                                                Glide.with(mContext).load(beanList.get(position).getWxHeadImg()).into(img_icon);

                                                //判断当前回复评论的数量，为0的话不展示回复评论列表，大于0的话展示回复评论列表
                                                if (beanList.get(position).getReplyList() != null && beanList.get(position).getReplyList().size() > 0) {
                                                    layout_hf.setVisibility(View.VISIBLE);
                                                    //回复列表条数
                                                    if (beanList.get(position).getReplyList().size() == 1) {
                                                        layout_seeAll.setVisibility(View.GONE);
                                                        tv_hf3.setVisibility(View.GONE);
                                                        tv_hf2.setVisibility(View.GONE);
                                                        tv_hf1.setVisibility(View.VISIBLE);
                                                        // A reply without a replyUser reads "name :
                                                        // content". A reply with one reads "name 回复 target :
                                                        // content", with names in dark gray and the
                                                        // separators and content in light gray. Every
                                                        // user-supplied piece is HTML-encoded before
                                                        // Html.fromHtml parses the markup.
                                                        if (beanList.get(position).getReplyList().get(0).getReplyUser() == null) {
                                                            tv_hf1.setText(Html.fromHtml("<font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    " : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) +
                                                                    "</font>"));
                                                        } else {
                                                            tv_hf1.setText(Html.fromHtml("<font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    "回复" +
                                                                    "</font><font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getReplyUser().getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    " : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) +
                                                                    "</font>"));
                                                        }

                                                    } else if (beanList.get(position).getReplyList().size() == 2) {
                                                        layout_seeAll.setVisibility(View.GONE);
                                                        tv_hf3.setVisibility(View.GONE);
                                                        tv_hf2.setVisibility(View.VISIBLE);
                                                        tv_hf1.setVisibility(View.VISIBLE);
                                                        if (beanList.get(position).getReplyList().get(0).getReplyUser() == null) {
                                                            tv_hf1.setText(Html.fromHtml("<font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    " : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) +
                                                                    "</font>"));
                                                        } else {
                                                            tv_hf1.setText(Html.fromHtml("<font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    "回复" +
                                                                    "</font><font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getReplyUser().getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    " : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) +
                                                                    "</font>"));
                                                        }

                                                        // The second reply is formatted the same way as the
                                                        // first, based on its own replyUser.
                                                        if (beanList.get(position).getReplyList().get(1).getReplyUser() == null) {
                                                            tv_hf2.setText(Html.fromHtml("<font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    " : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext())) +
                                                                    "</font>"));
                                                        } else {
                                                            tv_hf2.setText(Html.fromHtml("<font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    "回复" +
                                                                    "</font><font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getReplyUser().getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    " : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext())) +
                                                                    "</font>"));
                                                        }

                                                    } else if (beanList.get(position).getReplyList().size() == 3 && beanList.get(position).getReplyNum() == 3) {
                                                        layout_seeAll.setVisibility(View.GONE);
                                                        tv_hf1.setVisibility(View.VISIBLE);
                                                        tv_hf2.setVisibility(View.VISIBLE);
                                                        tv_hf3.setVisibility(View.VISIBLE);
                                                        if (beanList.get(position).getReplyList().get(0).getReplyUser() == null) {
                                                            tv_hf1.setText(Html.fromHtml("<font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    " : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) +
                                                                    "</font>"));
                                                        } else {
                                                            tv_hf1.setText(Html.fromHtml("<font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    "回复" +
                                                                    "</font><font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getReplyUser().getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    " : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) +
                                                                    "</font>"));
                                                        }

                                                        if (beanList.get(position).getReplyList().get(1).getReplyUser() == null) {
                                                            tv_hf2.setText(Html.fromHtml("<font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    " : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext())) +
                                                                    "</font>"));
                                                        } else {
                                                            tv_hf2.setText(Html.fromHtml("<font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    "回复" +
                                                                    "</font><font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getReplyUser().getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    " : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext())) +
                                                                    "</font>"));
                                                        }


                                                        // The third reply uses the same two formats, again
                                                        // based on whether replyUser is null.
                                                        if (beanList.get(position).getReplyList().get(2).getReplyUser() == null) {
                                                            tv_hf3.setText(Html.fromHtml("<font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    " : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getContext())) +
                                                                    "</font>"));
                                                        } else {
                                                            tv_hf3.setText(Html.fromHtml("<font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    "回复" +
                                                                    "</font><font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getReplyUser().getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    " : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getContext())) +
                                                                    "</font>"));
                                                        }
                                                    } else {
                                                        // Overflow case: the server's reply count does not
                                                        // match a fully shown list, so the first three
                                                        // replies are shown and the "see all" row becomes
                                                        // visible.
                                                        tv_hf1.setVisibility(View.VISIBLE);
                                                        tv_hf2.setVisibility(View.VISIBLE);
                                                        tv_hf3.setVisibility(View.VISIBLE);
                                                        layout_seeAll.setVisibility(View.VISIBLE);
                                                        if (beanList.get(position).getReplyList().get(0).getReplyUser() == null) {
                                                            tv_hf1.setText(Html.fromHtml("<font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    " : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) +
                                                                    "</font>"));
                                                        } else {
                                                            tv_hf1.setText(Html.fromHtml("<font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    "回复" +
                                                                    "</font><font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getReplyUser().getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    " : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) +
                                                                    "</font>"));
                                                        }

                                                        if (beanList.get(position).getReplyList().get(1).getReplyUser() == null) {
                                                            tv_hf2.setText(Html.fromHtml("<font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    " : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext())) +
                                                                    "</font>"));
                                                        } else {
                                                            tv_hf2.setText(Html.fromHtml("<font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    "回复" +
                                                                    "</font><font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getReplyUser().getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    " : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext())) +
                                                                    "</font>"));
                                                        }


                                                        if (beanList.get(position).getReplyList().get(2).getReplyUser() == null) {
                                                            tv_hf3.setText(Html.fromHtml("<font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    " : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getContext())) +
                                                                    "</font>"));
                                                        } else {
                                                            tv_hf3.setText(Html.fromHtml("<font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    "回复" +
                                                                    "</font><font color='#333333'>" +
                                                                    TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getReplyUser().getWxNickName())) +
                                                                    "</font><font color='#a3a3a3'>" +
                                                                    " : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getContext())) +
                                                                    "</font>"));
                                                        }

                                                        // Shows the server's total reply count, not the size
                                                        // of the preview list.
                                                        tv_seeAll.setText(beanList.get(position).getReplyNum() + "");
                                                    }
                                                } else {
                                                    // With a null or empty reply list, the whole reply
                                                    // block is hidden, along with all three lines and
                                                    // "see all" inside it.
                                                    layout_hf.setVisibility(View.GONE);
                                                }
                                            }
                                        };

                                        // The view gets the new adapter, the shared list and the
                                        // raw response only on this first successful load; from
                                        // then on, pages refresh the same adapter.
                                        mView.setCommentlist(comment_Adapter,beanList,response);

                                    }
                                }
                            }
                        }
                    }


                    // A failed load leaves the list untouched and only ends the refresh indicator.
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                        mView.finish_refresh(false);
                    }
                });


    }

    /**
     * Loads one page of a series' audio items. type "right" appends the page to audiolist, and any
     * other value prepends it. The type string must not be null, because equals is called on it. A
     * courseId of -1 is sent as an empty string rather than a number.
     */
    @Override
    public void get_audiodetail(int seriesId, int courseId, int pageNum, String type) {
        JSONObject object = new JSONObject();
        object.put("seriesId", seriesId);
        // -1 acts as the "no course" marker: the courseId key is still sent, but with an empty
        // string value.
        if (courseId == -1){
            object.put("courseId", "");
        }else {
            object.put("courseId", courseId);
        }

        object.put("userId", Integer.valueOf(SPOperation.getUID(mContext)));
        object.put("pageNum", pageNum);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody  body = RequestBody.create(JSON, object.toJSONString());
        baseModel.getNewAudioDetail(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<NewAudioDetailBean>() {
                    @Override
                    public void onSuccess(final NewAudioDetailBean response) {
                        if (CommonUtils.isNotEmpty(response)) {
                            if (response.getCode().equals("200")) {
                                // "right" adds the page after the items already loaded, so the
                                // indexes of earlier items do not change.
                                if (type.equals("right")){
                                    audiolist.addAll(response.getData().getPageResult().getResult());
                                }else {
                                    // Inserting at index 0 moves every existing item down by the
                                    // page size, so the activity's static indexes are raised by
                                    // the same amount to keep pointing at the same item.
                                    audiolist.addAll(0,response.getData().getPageResult().getResult());
                                    // If audio is playing and the current audio belongs to this
                                    // series, play_po is moved along with audio_po. For example,
                                    // audio_po 2 plus a prepended page of 10 gives 12 for both.
                                    // Otherwise only audio_po moves.
                                    if (MyApp.getAudioBinder().isPlaying()&&MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriesId){
                                        NewAudioDetailActivity.audio_po += response.getData().getPageResult().getResult().size();
                                        NewAudioDetailActivity.play_po = NewAudioDetailActivity.audio_po;
                                    }else {
                                        NewAudioDetailActivity.audio_po += response.getData().getPageResult().getResult().size();
                                    }
                                }

                                // For any series type other than 3, a placeholder item with
                                // currentType 1 is added once the last page is loaded and the
                                // series total is larger than the paged count. For example,
                                // pageNum 3 of 3 pages with totalNum 40 and totalCount 30 adds it.
                                // In prepend mode it still goes at the end of the list.
                                if (response.getData().getSeriesType() != 3){
                                    if (pageNum == response.getData().getPageResult().getTotalPages()&&
                                            response.getData().getTotalNum() > response.getData().getPageResult().getTotalCount()){
                                        NewAudioDetailBean.DataBean.PageResultBean.ResultBean bean = new NewAudioDetailBean.DataBean.PageResultBean.ResultBean();
                                        bean.setCurrentType(1);
                                        audiolist.add(bean);
                                    }
                                }
                                // The view gets the response and the whole gathered list, not just
                                // this page.
                                mView.setAudioAdapter(response,audiolist);
                            }
                        }
                    }

                    // A failed audio page load changes no state and tells the view nothing.
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                    }
                });
    }

    /**
     * Fetches the user's history record for a series. With no network it shows the "网络异常~" toast
     * and returns without sending a request.
     */
    @Override
    public void getHistory(int seriesId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("userId", Integer.valueOf(SPOperation.getUID(App.getAppContext())));
        object.put("seriesId", seriesId);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // This body is built with toString instead of toJSONString; for a fastjson JSONObject both
        // give the same JSON text.
        RequestBody body = RequestBody.create(JSON, object.toString());
        baseModel.getHistory(body).
                compose(mView.bindToLifecycle()).
                subscribe(new DefaultObserver<HistoryBreak>() {
                    @Override
                    public void onSuccess(HistoryBreak response) {

                        // The response goes to the view without checking its code or content, so
                        // the view has to handle a non-200 result itself.
                        mView.setHistoryData(response);

                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                    }
                });
    }

    /**
     * Same as getHistory but narrowed to one course; the result goes to setHistoryData2, again
     * without a code check.
     */
    @Override
    public void getHistory2(int seriesId,int courseId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("userId", Integer.valueOf(SPOperation.getUID(App.getAppContext())));
        object.put("seriesId", seriesId);
        object.put("courseId", courseId);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());
        baseModel.getHistory2(body).
                compose(mView.bindToLifecycle()).
                subscribe(new DefaultObserver<HistoryBreak2>() {
                    @Override
                    public void onSuccess(HistoryBreak2 response) {

                        // Like the series history, this result is passed on as it arrives.
                        mView.setHistoryData2(response);

                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                    }
                });
    }


    /**
     * Toggles the like on a comment. The same endpoint is called for like and unlike; the local
     * change depends on the current isFabulous value at beanList index po when the reply arrives.
     * For example, isFabulous 1 with count 5 becomes 0 and 4, and any other value becomes 1 with
     * the count raised by one.
     */
    @Override
    public void fabulousComment(int commentId, final int po) {
        JSONObject object = new JSONObject();
        object.put("userId", Integer.valueOf(SPOperation.getUID(App.getAppContext())));
        object.put("commentId", commentId);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toJSONString());
        baseModel.fabulousComment(body).
                compose(mView.bindToLifecycle()).
                subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {
                        // The code is turned into a string before comparing with "200"; any other
                        // code shows the "点赞失败" toast and leaves the row unchanged.
                        if (response.getCode().toString().equals("200")) {
                            if (beanList.get(po).getIsFabulous() == 1) {
                                beanList.get(po).setIsFabulous(0);
                                beanList.get(po).setFabulousNum(beanList.get(po).getFabulousNum() - 1);
                                // Both branches redraw the whole list, which updates the icon and
                                // the count shown by convert.
                                comment_Adapter.notifyDataSetChanged();
                            } else {
                                beanList.get(po).setIsFabulous(1);
                                beanList.get(po).setFabulousNum(beanList.get(po).getFabulousNum() + 1);
                                comment_Adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUitl.showShort("点赞失败");
                        }
                    }


                    // A network failure leaves the like state unchanged and shows nothing.
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Requests share data and, on success, starts the poster request. A positive care_id replaces
     * seriesId in this request, but getPosterInfo still gets the seriesId parameter, which is
     * final so the callback can use it.
     */
    @Override
    public void getShareInfo(final int seriesId, int shareType, int care_id) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        if (care_id > 0) {
            object.put("seriesId", care_id);
        } else {
            object.put("seriesId", seriesId);
        }
        object.put("shareType", shareType);
        object.put("userId", Integer.valueOf(SPOperation.getUID(App.getAppContext())));
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());
        baseModel.getShareInfo2(body).
                compose(mView.bindToLifecycle()).
                subscribe(new DefaultObserver<ShareInfoBean2>() {
                    @Override
                    public void onSuccess(ShareInfoBean2 response) {
                        // The poster request is started before the share info goes to the view;
                        // the poster arrives later and separately through setPosterInfo. A non-200
                        // code triggers neither.
                        if (response.getCode().equals("200")) {
                            getPosterInfo(seriesId,response);
                            mView.setShareInfo(response);
                        }

                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                    }
                });
    }

    /**
     * Uses the same share endpoint as getShareInfo, always with the given seriesId, and only
     * passes the result to setShareInfo2; no poster request follows.
     */
    @Override
    public void getShareInfo2(final int seriesId, int shareType) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("seriesId", seriesId);
        object.put("shareType", shareType);
        object.put("userId", Integer.valueOf(SPOperation.getUID(App.getAppContext())));
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());
        baseModel.getShareInfo2(body).
                compose(mView.bindToLifecycle()).
                subscribe(new DefaultObserver<ShareInfoBean2>() {
                    @Override
                    public void onSuccess(ShareInfoBean2 response) {
                        if (response.getCode().equals("200")) {
                            mView.setShareInfo2(response);
                        }

                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                    }
                });
    }

    /**
     * Fetches share data only to build a card poster: on a 200 code it chains to getPosterInfo2
     * with the card id and showlookTime. The share info itself is not given to the view.
     */
    @Override
    public void getShareInfo3(final int seriesId, int shareType, final int card_id,final int showlookTime) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("seriesId", seriesId);
        object.put("shareType", shareType);
        object.put("userId", Integer.valueOf(SPOperation.getUID(App.getAppContext())));
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());
        baseModel.getShareInfo2(body).
                compose(mView.bindToLifecycle()).
                subscribe(new DefaultObserver<ShareInfoBean2>() {
                    @Override
                    public void onSuccess(ShareInfoBean2 response) {
                        if (response.getCode().equals("200")) {
                            getPosterInfo2(seriesId,response,card_id,showlookTime);
                        }

                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                    }
                });
    }

    /**
     * Builds a share link and asks the server for a poster of it. The network check is repeated
     * here because this method can also be called on its own.
     */
    @Override
    public void getPosterInfo(int seriesId, ShareInfoBean2 shareInfo) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        String url = "";
        // When userType is 2, the user's own uid is used for both pid and pmid. For any other
        // type, pmid comes from the promoterId in the share response, so shareInfo and its data
        // must not be null.
        if (shareInfo.getData().getUserType() == 2){
            url = "https://share.example/m/sd?sid="+seriesId+"&pid="+SPOperation.getUID(mContext)+"&pmid="+SPOperation.getUID(mContext)+"&ap=12";

        }else {
            url = "https://share.example/m/sd?sid="+seriesId+"&pid="+SPOperation.getUID(mContext)+"&pmid="+shareInfo.getData().getPromoterId()+"&ap=12";

        }
        // The server receives the series id, the link built above and the user id.
        JSONObject object = new JSONObject();
        object.put("seriesId", seriesId);
        object.put("url",url);
        object.put("userId",Integer.valueOf(SPOperation.getUID(App.getAppContext())));
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());
        baseModel.getPosterInfo(body).
                compose(mView.bindToLifecycle()).
                subscribe(new DefaultObserver<PosterInfoBean>() {
                    @Override
                    public void onSuccess(PosterInfoBean response) {
                        // Only a 200 code reaches the view; other codes and failures are dropped
                        // without notice.
                        if (response.getCode().equals("200")) {
                            mView.setPosterInfo(response);
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                    }
                });
    }

    /**
     * Like getPosterInfo, but builds a card link that includes card_id and seriesId, and may send
     * the card instead of the series as the poster subject.
     */
    @Override
    public void getPosterInfo2(int seriesId, ShareInfoBean2 shareInfo, int card_id,int showlookTime) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        String url = "";
        // The userType choice for pmid works the same way as in getPosterInfo; pid and the fu
        // parameter always carry the user's own uid.
        if (shareInfo.getData().getUserType() == 2) {
            url = "https://share.example/m/gc?pid=" + SPOperation.getUID(mContext) + "&pmid=" + SPOperation.getUID(mContext) + "&fu=" + SPOperation.getUID(mContext) + "&cd="+card_id+"&st=1&sid=" + seriesId;
        } else {
            url = "https://share.example/m/gc?pid=" + SPOperation.getUID(mContext) + "&pmid=" + shareInfo.getData().getPromoterId() + "&fu=" + SPOperation.getUID(mContext) + "&cd="+card_id+"&st=1&sid=" + seriesId;
        }
        JSONObject object = new JSONObject();
        object.put("seriesId", seriesId);
        object.put("url", url);
        // JSONObject.put replaces an existing key, so seriesId is overwritten by card_id together
        // with shareType 7 in two cases: when showlookTime is 100 and card_id is positive, or for
        // any other showlookTime. For example, showlookTime 100 with card_id 0 keeps the series id
        // and sends no shareType, while showlookTime 50 with card_id 0 sends seriesId 0 and
        // shareType 7.
        if (showlookTime==100){
            if (card_id>0){
                object.put("seriesId", card_id);
                object.put("shareType", 7);
            }
        }else {
            object.put("seriesId", card_id);
            object.put("shareType", 7);
        }
        object.put("userId",Integer.valueOf(SPOperation.getUID(App.getAppContext())));
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());
        baseModel.getPosterInfo(body).
                compose(mView.bindToLifecycle()).
                subscribe(new DefaultObserver<PosterInfoBean>() {
                    @Override
                    public void onSuccess(PosterInfoBean response) {
                        // A successful poster goes to setPosterInfo2, which is kept separate from
                        // the series poster path.
                        if (response.getCode().equals("200")) {
                            mView.setPosterInfo2(response);
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                    }
                });
    }

    /**
     * Sends a gift card exchange for the given card and channel. With no network it shows the
     * toast and returns; otherwise both callbacks are empty, so neither the result nor a failure
     * reaches the view or any state here.
     */
    @Override
    public void getExchangeGiftCard(int cardId, int channelType) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }

        JSONObject object = new JSONObject();
        object.put("cardId", cardId);
        object.put("channelType", channelType);
        object.put("userId", Integer.valueOf(SPOperation.getUID(App.getAppContext())));
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body =  RequestBody.create(JSON, object.toString());
        baseModel.exchangeGiftCard(body).
                compose(mView.bindToLifecycle()).
                subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {

                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                    }
                });
    }

}
