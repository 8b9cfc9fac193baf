/*
 * Shows a course's detail page in a WebView together with a like button, a like count, a
 * comment-count link and a short list of selected comments. Setup reads id, type and the counts
 * from the fragment arguments, asks the presenter for the like state and the comments, and loads
 * the page. The View callbacks isZan, setcomment, showComment, setThemeCourseInfo and zan_Success
 * then update those widgets. onResume and two EventBus events re-request the course info, and its
 * callback in turn re-requests the like state. themeId and type feed every request and every
 * intent built on a click.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.CommentListActivity;
import com.fenvovia.ycxsx.activity.UploadCommentActivity;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.eventbus.AudioDetailEvent;
import com.fenvovia.ycxsx.bean.eventbus.ClickViewItem;
import com.fenvovia.ycxsx.bean.eventbus.RefreshEvent;
import com.fenvovia.ycxsx.bean.zhidingcommentBean;
import com.fenvovia.ycxsx.ctr.VideoWebFragmentCtr;
import com.fenvovia.ycxsx.pre.VideoWebFragmentPre;
import com.fenvovia.ycxsx.view.NoScrollWebView;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoWebFragment extends BaseFragment<VideoWebFragmentPre> implements VideoWebFragmentCtr.View {

    @BindView(R.id.video_webview)
    NoScrollWebView videoWebview;
    @BindView(R.id.tv_zhankai)
    TextView tv_zhankai;
    @BindView(R.id.layout_zan)
    LinearLayout layout_zan;
    @BindView(R.id.tv_zanNum)
    TextView tv_zanNum;
    @BindView(R.id.img_zan)
    ImageView img_zan;
    @BindView(R.id.tv_commentNum)
    TextView tv_commentNum;

    @BindView(R.id.layout_comment)
    LinearLayout layout_comment;
    @BindView(R.id.rec_comment)
    RecyclerView rec_comment;

    /**
     * Kept as a String, not a number: zan_Success only adds one when it contains no 万 and is not
     * empty.
     */
    private String fabulousCount;
    /**
     * A value above zero turns tv_commentNum into a working link to the full comment list; zero or
     * less shows the no-comments text instead.
     */
    private int commentCount;
    private int themeId;
    private String type;

    /**
     * Set by isZan and zan_Success, and passed on to both comment activities so they start with
     * the same like state.
     */
    private Boolean isZan = false;
    /**
     * False means the WebView is collapsed to 150 dp, so the first tap on tv_zhankai expands it.
     */
    private Boolean Webview_zhankai = false;

    //订阅消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(AudioDetailEvent detailEvent) {
        // Integer.valueOf needs type to hold a decimal integer string, or it throws
        // NumberFormatException.
        if (detailEvent.isRefresh()) {
            mPresenter.getThemeCourseInfo(themeId, Integer.valueOf(type));
        }
    }

    //订阅消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(RefreshEvent refreshEvent) {
        if (refreshEvent.isRefresh()) {
            mPresenter.getThemeCourseInfo(themeId, Integer.valueOf(type));
        }
    }

    //订阅消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(ClickViewItem clickViewItem) {
        clickViewItem.getVideoId();
    }

    /**
     * The query is built from themeId, type and the stored user id, so type must already be set; a
     * null type would be written into the query as the text "null".
     */
    public void loadPageUrl(int themeId) {

        loadUrl(getActivity(), videoWebview, "http://detail.example/ycxsx-AppDetail/html/videoDetail.html?themeId=" + themeId + "&otype=" + type + "&userId=" + SPOperation.getUID(getActivity()));
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {

        // Registration here is paired with unregister in onDestroyView, so these handlers only
        // receive events while the view exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("fabulousCount")) {
                fabulousCount = bundle.getString("fabulousCount");
                tv_zanNum.setText("" + fabulousCount);
            }
            if (bundle.containsKey("commentCount")) {
                commentCount = bundle.getInt("commentCount");
                if (commentCount > 0) {
                    tv_commentNum.setText(Html.fromHtml("<font color='#353535'>查看全部</font>" + "<font color='#c63918'>" + commentCount + "</font>" + "<font color='#353535'>条评论</font>"));
                } else {
                    tv_commentNum.setText(Html.fromHtml("<font color='#353535'>暂无评论</font>"));
                }
            }
            // Requests fire only when both id and type are present; otherwise nothing loads and
            // type stays null, which also makes onResume skip its refresh.
            if (bundle.containsKey("id")) {
                themeId = bundle.getInt("id");
                if (bundle.containsKey("type")) {
                    type = bundle.getString("type");
                    mPresenter.isZan(themeId, type);//判断用户是否点赞
                    mPresenter.getComment(themeId, type);//获取精选评论
                    loadPageUrl(themeId);//加载网页
                }
            }
        }
        videoWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The null check is needed because unbind clears this field when the view is
                // destroyed, and a page load can still finish after that.
                if (tv_zhankai != null) {
                    tv_zhankai.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

    }

    @OnClick({R.id.tv_zhankai, R.id.img_zan, R.id.tv_commentNum, R.id.layout_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zhankai:
                // Collapse branch: pins the WebView back to a fixed height and switches the label
                // and arrow icon.
                if (Webview_zhankai) {
                    Webview_zhankai = false;
                    //设置高度
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoWebview.getLayoutParams();//注意是LinearLayout.LayoutParams

                    // 150 dp is converted to pixels for the current screen density before being
                    // stored as the height.
                    layoutParams.height = DisplayUtils.dp2px(getActivity(), 150);
                    videoWebview.setLayoutParams(layoutParams);

                    tv_zhankai.setText("展开更多");
                    Drawable drawable = getResources().getDrawable(R.drawable.zhankai);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_zhankai.setCompoundDrawables(null, null, drawable, null);

                } else {
                    Webview_zhankai = true;
                    //设置高度
                    LinearLayout.LayoutParams layoutParam2 = (LinearLayout.LayoutParams) videoWebview.getLayoutParams();//注意是LinearLayout.LayoutParams

                    // Expand branch: WRAP_CONTENT lets the WebView take the full height of its
                    // content, and the page is then reloaded at the new size.
                    layoutParam2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    videoWebview.setLayoutParams(layoutParam2);
                    videoWebview.reload();
                    tv_zhankai.setText("收起");
                    Drawable drawable = getResources().getDrawable(R.drawable.shouqi);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_zhankai.setCompoundDrawables(null, null, drawable, null);

                }
                break;
            case R.id.img_zan:
                mPresenter.addZan(themeId, type);//用户点赞
                break;
            // zanNum is taken from the on-screen text, which after zan_Success is one above
            // fabulousCount, while the comment-list intent below sends fabulousCount itself.
            case R.id.layout_comment:
                Intent intent1 = new Intent(getActivity(), UploadCommentActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("oId", "" + themeId);
                bundle1.putString("oType", type);
                bundle1.putString("from", "detail");
                bundle1.putBoolean("isZan", isZan);
                bundle1.putString("zanNum", tv_zanNum.getText().toString().trim());
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.tv_commentNum:
                // With zero comments the tap does nothing.
                if (commentCount > 0) {
                    Intent intent = new Intent(getActivity(), CommentListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("oId", "" + themeId);
                    bundle.putString("oType", type);
                    bundle.putString("zanNum", "" + fabulousCount);
                    bundle.putBoolean("isZan", isZan);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }


                break;
        }
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video_web;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super matches the registration in initView, so no event reaches
        // this fragment after its views are released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void isZan(boolean isZan) {
        this.isZan = isZan;
        if (isZan) {
            img_zan.setBackgroundResource(R.drawable.havezan_big);
        } else {
            img_zan.setBackgroundResource(R.drawable.zan_big);
        }
    }

    //用户点赞成功
    @Override
    public void zan_Success() {
        isZan = true;
        img_zan.setBackgroundResource(R.drawable.havezan_big);
        if (!fabulousCount.contains("万") && !fabulousCount.equals("")) {
            tv_zanNum.setText("" + (Integer.valueOf(fabulousCount) + 1));
        }
    }

    @Override
    public void setThemeCourseInfo(String viewCount, String fabulousCount, int commentCount) {
        this.fabulousCount = fabulousCount;
        this.commentCount = commentCount;
        tv_zanNum.setText("" + fabulousCount);
        if (commentCount > 0) {
            tv_commentNum.setText(Html.fromHtml("<font color='#353535'>查看全部</font>" + "<font color='#c63918'>" + commentCount + "</font>" + "<font color='#353535'>条评论</font>"));
        } else {
            tv_commentNum.setText(Html.fromHtml("<font color='#353535'>暂无评论</font>"));
        }
        mPresenter.isZan(themeId, type);
    }

    @Override
    public void setcomment(CommonAdapter<zhidingcommentBean.DataBean> comment_Adapter) {
        // A null adapter leaves whatever list is already shown.
        if (comment_Adapter == null) {
            return;
        }
        // canScrollVertically returns false, so the comment list never scrolls on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rec_comment.setLayoutManager(layoutManager);
        rec_comment.setAdapter(comment_Adapter);
    }

    @Override
    public void showComment(Boolean isShow) {
        if (isShow) {
            rec_comment.setVisibility(View.VISIBLE);
        } else {
            rec_comment.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // type is null when the arguments lacked id or type; in that case no refresh is requested.
        if (type != null) {
            mPresenter.getThemeCourseInfo(themeId, Integer.valueOf(type));
            mPresenter.getThemeCourseInfo(themeId, Integer.valueOf(type));
        }
    }


}
