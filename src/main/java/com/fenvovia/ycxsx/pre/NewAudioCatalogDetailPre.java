/*
 * Builds JSON request bodies for the audio-course screen's endpoints: share info, listening
 * history, the paged audio catalog, paged comments, comment likes, adding a series to the book
 * list, and the interest lookup. Each request is sent through baseModel, and the result is handed
 * to mView. Every body carries the user id from SPOperation and is posted as UTF-8 JSON. Two lists
 * are shared state. audiolist gathers catalog pages across get_audiodetail calls, and beanList
 * holds the loaded comments behind one adapter that is built on the first successful comment load.
 * fabulousComment refreshes that adapter, so it relies on get_comment having created it first.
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
import com.fenvovia.ycxsx.bean.HistoryBreak2;
import com.fenvovia.ycxsx.bean.NewAudioDetailBean;
import com.fenvovia.ycxsx.bean.NewCommentListBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.add_booklistBean;
import com.fenvovia.ycxsx.bean.eventbus.addnewbook_bus;
import com.fenvovia.ycxsx.bean.obtainInterestBySeriesIdBean;
import com.fenvovia.ycxsx.ctr.NewAudioCatalogDetailCtr;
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

import org.greenrobot.eventbus.EventBus;

public class NewAudioCatalogDetailPre extends NewAudioCatalogDetailCtr.Presenter {
    /**
     * Comments loaded so far, in page order; it is the same list instance passed to
     * comment_Adapter and to mView.setCommentlist, so clearing or appending here changes what the
     * adapter shows after notifyDataSetChanged.
     */
    List<NewCommentListBean.DataBean.ResultBean> beanList = new ArrayList<>();
    /**
     * Created lazily by the first successful get_comment response and reused afterwards; later
     * pages only mutate beanList and call notifyDataSetChanged on this instance.
     */
    private CommonAdapter<NewCommentListBean.DataBean.ResultBean> comment_Adapter;
    /**
     * Catalog entries gathered across get_audiodetail calls; nothing in this class clears it, so
     * each page is merged into what earlier calls loaded and the whole list is handed to the view
     * every time.
     */
    public List<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> audiolist=new ArrayList<>();

    /**
     * Requests share data for a series and forwards it to the view only when the response code is
     * the string "200"; other codes and transport failures are dropped without feedback, and with
     * no network a short toast is shown and no request is made.
     */
    @Override
    public void getShareInfo2(int seriesId,int shareType) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject =new JSONObject();
        jsonObject.put("seriesId",seriesId);
        jsonObject.put("shareType",shareType);
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The body has three fields, seriesId, shareType and userId; shareType is passed through
        // unchanged, so its meaning is decided by the caller and the server.
        baseModel.getShareInfo2(body)
                .compose(mView.<ShareInfoBean2>bindToLifecycle())
                .subscribe(new DefaultObserver<ShareInfoBean2>() {
                    @Override
                    public void onSuccess(ShareInfoBean2 response) {
                     if(response.getCode().equals("200")){
                         mView.setShareInfo2(response);
                     }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }

    /**
     * Fetches the listening history point for a course within a series; unlike the other handlers,
     * the response is handed to the view without checking its code, so the view receives error
     * responses too.
     */
    @Override
    public void getHistory2(int seriesId, int courseId, int sort) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("userId",SPOperation.getUID(App.getAppContext()));
        jsonObject.put("seriesId",seriesId);
        jsonObject.put("courseId",courseId);
        // The sort field is sent only for series id 1, matching the special handling of that
        // series in get_audiodetail; for any other series the server gets just userId, seriesId
        // and courseId.
        if(seriesId==1){
            jsonObject.put("sort",sort);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.getHistory2(body)
                .compose(mView.<HistoryBreak2>bindToLifecycle())
                .subscribe(new DefaultObserver<HistoryBreak2>() {
                    @Override
                    public void onSuccess(HistoryBreak2 response) {
                        mView.setHistoryData2(response);
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }
    /**
     * Loads one page of ten catalog entries and merges it into audiolist. If type is "right", the
     * page is appended; any other value prepends it, as when paging backwards. Prepending moves
     * every item already shown further down, so the static indexes on NewAudioDetailActivity are
     * shifted by the page size. ispalyAudio is not used in the request and is passed straight on
     * to setAudioAdapter.
     */
    @Override
    public void get_audiodetail(Boolean ispalyAudio, int seriesId, int courseId, int pageNum,String type,int sort) {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("seriesId",seriesId);
        // A courseId of -1 means no course, and it is sent as an empty string rather than as the
        // number.
        if(courseId==-1){
            jsonObject.put("courseId","");
        }else {
            jsonObject.put("courseId",courseId);
        }
        jsonObject.put("userId",SPOperation.getUID(mContext));
        jsonObject.put("pageNum",pageNum);
        jsonObject.put("pageSize",10);
        // Series id 1 also gets the sort order and a fixed seriesType of 3; the response's
        // seriesType is checked against 3 below to skip the placeholder logic.
        if(seriesId==1){
            jsonObject.put("sort",sort);
            jsonObject.put("seriesType",3);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toJSONString());
        baseModel.getAudioDetailV3(body)
                .compose(mView.<NewAudioDetailBean>bindToLifecycle())
                .subscribe(new DefaultObserver<NewAudioDetailBean>() {
                    @Override
                    public void onSuccess(NewAudioDetailBean response) {
                        if(CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            // type.equals is called on the argument, so type must not be null; any
                            // value other than "right", including "left" or an empty string, takes
                            // the prepend branch.
                            if(type.equals("right")){
                                audiolist.addAll(response.getData().getPageResult().getResult());
                            }else {
                                audiolist.addAll(0,response.getData().getPageResult().getResult());
                                // When audio is playing and the playing item belongs to this
                                // series, play_po also shifts so it still points at the playing
                                // entry after the insert. Example: a page of 10 is prepended while
                                // play_po is 2 and audio_po is 5, giving 12 and 15. Otherwise only
                                // audio_po shifts.
                                if (MyApp.getAudioBinder().isPlaying()&&MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == seriesId) {
                                    NewAudioDetailActivity.play_po+=response.getData().getPageResult().getResult().size();
                                    NewAudioDetailActivity.audio_po+=response.getData().getPageResult().getResult().size();
                                }else {
                                    NewAudioDetailActivity.audio_po+=response.getData().getPageResult().getResult().size();
                                }
                            }
                            // on the last page, append a placeholder item when more entries exist than are listed
                            if(response.getData().getSeriesType()!=3){
                                // Example: pageNum 3, totalPages 3, totalNum 40 and totalCount 30
                                // append one empty entry with currentType 1. On pageNum 2, or when
                                // totalNum equals totalCount, nothing is added. A later call that
                                // reaches the last page again appends another.
                                if(pageNum==response.getData().getPageResult().getTotalPages() && response.getData().getTotalNum()>response.getData().getPageResult().getTotalCount()){
                                 NewAudioDetailBean.DataBean.PageResultBean.ResultBean bean=new NewAudioDetailBean.DataBean.PageResultBean.ResultBean();
                                 bean.setCurrentType(1);
                                    audiolist.add(bean);
                                }
                            }
                            // The full accumulated list goes to the view, together with the raw
                            // response, so the view sees every page merged so far, not just the
                            // page just fetched.
                            mView.setAudioAdapter(ispalyAudio,response,audiolist);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }

    /**
     * Loads one page of ten comments for a course. Page 1 replaces beanList, and higher pages
     * append to it. It then updates the empty state and the total count, and either refreshes the
     * existing adapter or builds the adapter once and hands it to the view. Network failures end
     * the refresh with false; a non-"200" code or missing data leaves the view unchanged.
     */
    @Override
    public void get_comment(String seriesId,String courseId,int pageNum) {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("userId",SPOperation.getUID(mContext));
        jsonObject.put("seriesId",seriesId);
        jsonObject.put("courseId",courseId);
        jsonObject.put("pageNum",pageNum);
        jsonObject.put("pageSize",10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.getcourseCommentList(body)
                .compose(mView.<NewCommentListBean>bindToLifecycle())
                .subscribe(new DefaultObserver<NewCommentListBean>() {
                    @Override
                    public void onSuccess(NewCommentListBean response) {
                        if(CommonUtils.isNotEmpty(response) && response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())){
                            if(CommonUtils.isNotEmpty(response.getData())){
                                // Only page 1 clears the list, so calling page 2 twice appends the
                                // same comments twice; callers must keep page numbers in order for
                                // the list to stay correct.
                                if(pageNum==1){
                                    beanList.clear();
                                }
                                beanList.addAll(response.getData().getResult());
                            }
                            // The empty flag is derived from the whole accumulated list, not from
                            // this page, so a later page with no results still leaves the list
                            // shown as non-empty.
                            if(beanList.size()>0){
                                mView.setEmpty(false);
                            }else {
                                mView.setEmpty(true);
                            }
                            mView.setCommentNum(response.getData().getTotalCount());
                            // finish_refresh(true) is called only on this refresh path; the very
                            // first load, which builds the adapter, does not call it here.
                            if(comment_Adapter !=null){
                                comment_Adapter.notifyDataSetChanged();
                                mView.finish_refresh(true);
                            }else {
                                // The adapter is bound to beanList itself, not to a copy, which is
                                // why later loads only need notifyDataSetChanged. Each row uses
                                // the newcomment_item layout.
                                comment_Adapter=new CommonAdapter<NewCommentListBean.DataBean.ResultBean>(mContext,R.layout.newcomment_item,beanList) {
                                    @Override
                                    protected void convert(ViewHolder holder, NewCommentListBean.DataBean.ResultBean itemCommentsBean, int position) {
                                        // A comment without a getWxNickName value shows a fixed
                                        // default name in place of an empty one.
                                        if(CommonUtils.isNotEmpty(itemCommentsBean.getWxNickName())){
                                            holder.setText(R.id.tv_name,itemCommentsBean.getWxNickName());
                                        }else {
                                            holder.setText(R.id.tv_name,"示例学堂");
                                        }
                                        holder.setText(R.id.comment_Num,itemCommentsBean.getReplyNum()+"");
                                        // The creation time stamp is first turned into a date
                                        // string with an empty pattern argument, and that string
                                        // is formatted as a relative time range for display.
                                        holder.setText(R.id.tv_time, FormatCurrentData.getTimeRange(CommonUtils.timeStamp2Date(itemCommentsBean.getCreateTime(),"")));
                                        // The like count falls back to "0" when getFabulousNum is
                                        // judged empty by CommonUtils.isNotEmpty.
                                        if(CommonUtils.isNotEmpty(itemCommentsBean.getFabulousNum())){
                                            holder.setText(R.id.tv_zanNum,itemCommentsBean.getFabulousNum()+"");
                                        }else {
                                            holder.setText(R.id.tv_zanNum,"0");
                                        }

                                    }

                                    // Views and click listeners are set up here on every bind,
                                    // rather than in convert, and read beanList by the bound
                                    // position. The listeners capture that position, so a click
                                    // acts on whatever comment sits at that index in beanList when
                                    // it fires.
                                    @Override
                                    public void onBindViewHolder(ViewHolder holder, final int position) {
                                        super.onBindViewHolder(holder, position);
                                        RoundedImageView img_icon=holder.itemView.findViewById(R.id.img_icon);
                                        LinearLayout layout_zan=holder.itemView.findViewById(R.id.layout_zan);
                                        ImageView img_zan=holder.itemView.findViewById(R.id.img_zan);
                                        LinearLayout layout_comment=holder.itemView.findViewById(R.id.layout_comment);
                                        LinearLayout layout_hf=holder.itemView.findViewById(R.id.layout_hf);
                                        LinearLayout layout_seeAll=holder.itemView.findViewById(R.id.layout_seeAll);
                                        TextView tv_comment=holder.itemView.findViewById(R.id.tv_comment);
                                        // The first font span is empty, so only the dark-gray
                                        // comment text shows, after two leading spaces. htmlEncode
                                        // escapes the text so markup in a comment is shown
                                        // literally; String.valueOf turns a null body into the
                                        // text "null".
                                        tv_comment.setText(Html.fromHtml("<font color='#fea873'>"+ "" + "</font>"+"<font color='#333333'>"+"  "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getContext()))+"</font>"));
                                        // Only 0 and 1 set a background. Any other value leaves
                                        // the icon as it was, which on a recycled row may be the
                                        // previous comment's state.
                                        if(beanList.get(position).getIsFabulous()==0){
                                            img_zan.setBackgroundResource(R.drawable.no_zan);
                                        }else if(beanList.get(position).getIsFabulous()==1){
                                            img_zan.setBackgroundResource(R.drawable.have_zan);
                                        }
                                        TextView tv_hf1=holder.itemView.findViewById(R.id.tv_hf1);
                                        TextView tv_hf2=holder.itemView.findViewById(R.id.tv_hf2);
                                        TextView tv_hf3=holder.itemView.findViewById(R.id.tv_hf3);
                                        TextView tv_hf4=holder.itemView.findViewById(R.id.tv_hf4);
                                        // The like is sent with the comment's id and its list
                                        // index; fabulousComment uses the index to find the entry
                                        // it flips when the request succeeds.
                                        layout_zan.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                fabulousComment(beanList.get(position).getId(),position);
                                            }
                                        });
                                        // Tapping the comment text, the reply block or the comment
                                        // button all open the same comment detail screen with the
                                        // same three extras: commentId, the seriesId given to
                                        // get_comment, and the comment's own courseId as a string.
                                        tv_comment.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent =new Intent(mContext, newcomment_detail.class);
                                                Bundle bundle=new Bundle();
                                                bundle.putInt("commentId",beanList.get(position).getId());
                                                bundle.putString("seriesId",seriesId);
                                                bundle.putString("courseId",beanList.get(position).getCourseId()+"");
                                                intent.putExtras(bundle);
                                                mContext.startActivity(intent);
                                            }
                                        });
                                        layout_hf.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent =new Intent(mContext, newcomment_detail.class);
                                                Bundle bundle=new Bundle();
                                                bundle.putInt("commentId",beanList.get(position).getId());
                                                bundle.putString("seriesId",seriesId);
                                                bundle.putString("courseId",beanList.get(position).getCourseId()+"");
                                                intent.putExtras(bundle);
                                                mContext.startActivity(intent);
                                            }
                                        });
                                        layout_comment.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent =new Intent(mContext, newcomment_detail.class);
                                                Bundle bundle=new Bundle();
                                                bundle.putInt("commentId",beanList.get(position).getId());
                                                bundle.putString("seriesId",seriesId);
                                                bundle.putString("courseId",beanList.get(position).getCourseId()+"");
                                                intent.putExtras(bundle);
                                                mContext.startActivity(intent);
                                            }
                                        });
                                        // The avatar is loaded from getWxHeadImg into the rounded
                                        // image view on every bind.
                                        Glide.with(mContext).load(beanList.get(position).getWxHeadImg()).into(img_icon);
                                        // Up to three replies are shown inline. Each line reads:
                                        // replier name, then, if the reply targets a user, the
                                        // marker text and that user's name, then a colon and the
                                        // content. With one or two replies, the unused lines and
                                        // the see-all row are hidden. With exactly three replies
                                        // and a reply count of three, all three lines show without
                                        // see-all. Any other non-empty case shows three lines plus
                                        // see-all with the total count.
                                        if(beanList.get(position).getReplyList()!=null && beanList.get(position).getReplyList().size()>0){
                                            layout_hf.setVisibility(View.VISIBLE);
                                           if(beanList.get(position).getReplyList().size()==1){
                                               layout_seeAll.setVisibility(View.GONE);
                                               tv_hf2.setVisibility(View.GONE);
                                               tv_hf3.setVisibility(View.GONE);
                                               tv_hf1.setVisibility(View.VISIBLE);
                                               // A reply with no getReplyUser is a direct reply to
                                               // the comment, so the target-name part is left out;
                                               // otherwise getReplyUser().getWxNickName() is
                                               // inserted after the gray marker text.
                                               if(beanList.get(position).getReplyList().get(0).getReplyUser()==null){
                                                   tv_hf1.setText(Html.fromHtml("<font color='#333333'>"+
                                                           TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName()))+"</font>"+
                                                           "<font color='#a3a3a3'> : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext()))+"</font>"));
                                               }else {
                                                   tv_hf1.setText(Html.fromHtml("<font color='#333333'>"+
                                                           TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName()))+"</font>"+"<font color='#a3a3a3'>回复</font>"
                                                           +"<font color='#333333'>"+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getReplyUser().getWxNickName()))+"</font>"+
                                                           "<font color='#a3a3a3'> : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext()))+"</font>"));
                                               }
                                           }else if(beanList.get(position).getReplyList().size()==2){
                                               layout_seeAll.setVisibility(View.GONE);
                                               tv_hf3.setVisibility(View.GONE);
                                               tv_hf2.setVisibility(View.VISIBLE);
                                               tv_hf1.setVisibility(View.VISIBLE);
                                               if(beanList.get(position).getReplyList().get(0).getReplyUser()==null){
                                                   tv_hf1.setText(Html.fromHtml("<font color='#333333'>"+
                                                           TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName()))+"</font>"+
                                                           "<font color='#a3a3a3'> : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext()))+"</font>"));
                                               }else {
                                                   tv_hf1.setText(Html.fromHtml("<font color='#333333'>"+
                                                           TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName()))+"</font>"+"<font color='#a3a3a3'>回复</font>"
                                                           +"<font color='#333333'>"+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getReplyUser().getWxNickName()))+"</font>"+
                                                           "<font color='#a3a3a3'> : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext()))+"</font>"));
                                               }
                                               if(beanList.get(position).getReplyList().get(1).getReplyUser()==null){
                                                   tv_hf2.setText(Html.fromHtml("<font color='#333333'>"+
                                                           TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName()))+
                                                           "</font>"+"<font color='#a3a3a3'> : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext()))+"</font>"));
                                               }else {
                                                   tv_hf2.setText(Html.fromHtml("<font color='#333333'>"+
                                                           TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName()))+"</font>"+"<font color='#a3a3a3'>回复</font>"
                                                           +"<font color='#333333'>"+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getReplyUser().getWxNickName()))+"</font>"+
                                                           "<font color='#a3a3a3'> : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext()))+"</font>"));
                                               }
                                           }else if(beanList.get(position).getReplyList().size()==3 && beanList.get(position).getReplyNum()==3){
                                               layout_seeAll.setVisibility(View.GONE);
                                               tv_hf1.setVisibility(View.VISIBLE);
                                               tv_hf2.setVisibility(View.VISIBLE);
                                               tv_hf3.setVisibility(View.VISIBLE);
                                               if(beanList.get(position).getReplyList().get(0).getReplyUser()==null){
                                                   tv_hf1.setText(Html.fromHtml("<font color='#333333'>"+
                                                           TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName()))+"</font>"+
                                                           "<font color='#a3a3a3'> : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext()))+"</font>"));
                                               }else {
                                                   tv_hf1.setText(Html.fromHtml("<font color='#333333'>"+
                                                           TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName()))+"</font>"+"<font color='#a3a3a3'>回复</font>"
                                                           +"<font color='#333333'>"+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getReplyUser().getWxNickName()))+"</font>"+
                                                           "<font color='#a3a3a3'> : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext()))+"</font>"));
                                               }
                                               if(beanList.get(position).getReplyList().get(1).getReplyUser()==null){
                                                   tv_hf2.setText(Html.fromHtml("<font color='#333333'>"+
                                                           TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName()))+"</font>"+
                                                           "<font color='#a3a3a3'> : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext()))+"</font>"));
                                               }else {
                                                   tv_hf2.setText(Html.fromHtml("<font color='#333333'>"+
                                                           TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName()))+"</font>"+"<font color='#a3a3a3'>回复</font>"
                                                           +"<font color='#333333'>"+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getReplyUser().getWxNickName()))+"</font>"+
                                                           "<font color='#a3a3a3'> : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext()))+"</font>"));
                                               }
                                               if(beanList.get(position).getReplyList().get(2).getReplyUser()==null){
                                                   tv_hf3.setText(Html.fromHtml("<font color='#333333'>"+
                                                           TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getWxNickName()))+"</font>"+
                                                           "<font color='#a3a3a3'> : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getContext()))+"</font>"));
                                               }else {
                                                   tv_hf3.setText(Html.fromHtml("<font color='#333333'>"+
                                                           TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getWxNickName()))+"</font>"+"<font color='#a3a3a3'>回复</font>"
                                                           +"<font color='#333333'>"+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getReplyUser().getWxNickName()))+"</font>"+
                                                           "<font color='#a3a3a3'> : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getContext()))+"</font>"));
                                               }
                                           }else {
                                               tv_hf1.setVisibility(View.VISIBLE);
                                               tv_hf2.setVisibility(View.VISIBLE);
                                               tv_hf3.setVisibility(View.VISIBLE);
                                               layout_seeAll.setVisibility(View.VISIBLE);
                                               if(beanList.get(position).getReplyList().get(0).getReplyUser()==null){
                                                   tv_hf1.setText(Html.fromHtml("<font color='#333333'>"+
                                                           TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName()))+"</font>"+
                                                           "<font color='#a3a3a3'> : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext()))+"</font>"));
                                               }else {
                                                   tv_hf1.setText(Html.fromHtml("<font color='#333333'>"+
                                                           TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName()))+"</font>"+"<font color='#a3a3a3'>回复</font>"
                                                           +"<font color='#333333'>"+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getReplyUser().getWxNickName()))+"</font>"+
                                                           "<font color='#a3a3a3'> : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext()))+"</font>"));
                                               }
                                               if(beanList.get(position).getReplyList().get(1).getReplyUser()==null){
                                                   tv_hf2.setText(Html.fromHtml("<font color='#333333'>"+
                                                           TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName()))+"</font>"+
                                                           "<font color='#a3a3a3'> : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext()))+"</font>"));
                                               }else {
                                                   tv_hf2.setText(Html.fromHtml("<font color='#333333'>"+
                                                           TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName()))+"</font>"+"<font color='#a3a3a3'>回复</font>"
                                                           +"<font color='#333333'>"+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getReplyUser().getWxNickName()))+"</font>"+
                                                           "<font color='#a3a3a3'> : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext()))+"</font>"));
                                               }
                                               if(beanList.get(position).getReplyList().get(2).getReplyUser()==null){
                                                   tv_hf3.setText(Html.fromHtml("<font color='#333333'>"+
                                                           TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getWxNickName()))+"</font>"+
                                                           "<font color='#a3a3a3'> : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getContext()))+"</font>"));
                                               }else {
                                                   tv_hf3.setText(Html.fromHtml("<font color='#333333'>"+
                                                           TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getWxNickName()))+"</font>"+"<font color='#a3a3a3'>回复</font>"
                                                           +"<font color='#333333'>"+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getReplyUser().getWxNickName()))+"</font>"+
                                                           "<font color='#a3a3a3'> : "+TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getContext()))+"</font>"));
                                               }
                                               // tv_hf4 holds the full reply count, shown only in
                                               // this branch, next to the see-all row.
                                               tv_hf4.setText(beanList.get(position).getReplyNum()+"");
                                           }
                                        }else {
                                            // Hiding the whole reply block is required on recycled
                                            // rows, where a previous comment may have left it
                                            // visible.
                                            layout_hf.setVisibility(View.GONE);
                                        }
                                    }
                                };
                                mView.setCommentlist(comment_Adapter,beanList,response);
                            }
                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        mView.finish_refresh(false);
                    }
                });
    }

    /**
     * Sends a like toggle for one comment. po is its index in beanList, and the comment at that
     * index is taken when the request is sent.
     */
    @Override
    public void fabulousComment(int commentId,int po) {
        // The body carries just the user and the comment id; the server decides whether this is a
        // like or an unlike, and the local state is flipped to match after a "200".
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("userId",SPOperation.getUID(App.getAppContext()));
        jsonObject.put("commentId",commentId);
        // The entry is fetched before the request is sent, so the result updates this exact object
        // even if beanList is cleared or reordered while the request is in flight; po must be a
        // valid index at call time.
        final NewCommentListBean.DataBean.ResultBean bean=beanList.get(po);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toJSONString());
        baseModel.fabulousComment(requestBody)
                .compose(mView . <BaseBean>bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                       // The local count moves by one without refetching. Example: isFabulous 1
                       // with a count of 5 becomes 0 and 4, and isFabulous 0 with a count of 5
                       // becomes 1 and 6. comment_Adapter must already exist here, which holds
                       // when the call comes from its own like button.
                       if(response.getCode().toString().equals("200")){
                           if(bean.getIsFabulous()==1){
                               bean.setIsFabulous(0);
                               bean.setFabulousNum(bean.getFabulousNum()-1);
                               comment_Adapter.notifyDataSetChanged();
                           }else {
                               bean.setIsFabulous(1);
                               bean.setFabulousNum(bean.getFabulousNum()+1);
                               comment_Adapter.notifyDataSetChanged();
                           }
                       }else {
                           // Any code other than "200" shows a short failure toast and leaves the
                           // comment unchanged; a transport failure does nothing at all.
                           ToastUitl.showShort("点赞失败");
                       }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }

    /**
     * Adds the series to the user's book list. Both a successful response and an EventBus event
     * are needed: the view gets the result, and addnewbook_bus(true, seriesId) tells any
     * subscriber elsewhere in the app which series was added. A transport failure shows a failure
     * toast, but a non-"200" code or empty data does nothing.
     */
    @Override
    public void add_booklist(int seriesId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("seriesId",seriesId);
        jsonObject.put("userId",SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.add_booklist(body)
                .compose(mView.<add_booklistBean>bindToLifecycle())
                .subscribe(new DefaultObserver<add_booklistBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        ToastUitl.showShort("添加失败");
                    }

                    @Override
                    public void onSuccess(add_booklistBean response) {
                        if(response.getCode().equals("200")&& CommonUtils.isNotEmpty(response.getData())){
                            mView.setAddbooklistBeanResult(response);
                            // The event is posted only after the view has been updated, and only
                            // when the code is "200" and data is present.
                            EventBus.getDefault().post(new addnewbook_bus(true,seriesId));
                        }
                    }
                });
    }

    /**
     * Looks up interest data for a series and hands it to the view only when the code is "200" and
     * data is present. Every other outcome is ignored silently, apart from the no-network toast
     * before sending.
     */
    @Override
    public void obtainInterestBySeriesId(int seriesId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("seriesId",seriesId);
        jsonObject.put("userId",SPOperation.getUID(App.getAppContext()));
        // The body has the same two fields as add_booklist, seriesId and userId, and is built with
        // toString rather than toJSONString, as in the other connectivity-checked requests.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.obtainInterestBySeriesId(body)
                .compose(mView.<obtainInterestBySeriesIdBean>bindToLifecycle())
                .subscribe(new DefaultObserver<obtainInterestBySeriesIdBean>() {
                    @Override
                    public void onSuccess(obtainInterestBySeriesIdBean response) {
                        if(response.getCode().equals("200")&& CommonUtils.isNotEmpty(response.getData())){
                            mView.setobtainInterestBySeriesIdBean(response);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

}
