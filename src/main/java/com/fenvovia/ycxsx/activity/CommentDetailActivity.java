/*
 * Shows one comment with its author, time, like count and a non-scrolling list of replies, and
 * lets the user reply to it or like it. The extras bundle supplies the comment id, the owner id
 * and type, and the initial like state. A comment id other than "-1" triggers the presenter's
 * load, which answers later through setDetail with a ready adapter and the comment bean. The
 * bottom bar is visible only while FloatWindow.get() returns a window, and a StopFloatEvent hides
 * it. EventBus registration in initView is paired with unregister in onDestroy, and a RefreshEvent
 * reloads the same comment id.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.CommentDetailBean;
import com.fenvovia.ycxsx.bean.eventbus.RefreshEvent;
import com.fenvovia.ycxsx.bean.eventbus.StopFloatEvent;
import com.fenvovia.ycxsx.ctr.CommentDetailCtr;
import com.fenvovia.ycxsx.pre.CommentDetailPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.yhao.floatwindow.FloatWindow;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 评论详情页
 */
public class CommentDetailActivity extends BaseActivity<CommentDetailPre> implements CommentDetailCtr.View {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rec_comment)
    RecyclerView rec_comment;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.layout_zan)
    LinearLayout layout_zan;
    @BindView(R.id.img_zan)
    ImageView img_zan;
    @BindView(R.id.tv_zanNum)
    TextView tv_zanNum;

    /**
     * "-1" marks that no comment id was given; initView skips loading while the id keeps this
     * value, but the reply and like clicks still pass it on.
     */
    private String comment_id = "-1";
    private String otype = "";
    private String oId = "";
    /**
     * Initial like state from the caller: 0 shows the unliked icon, 1 the liked one, and any other
     * value leaves the layout's own background.
     */
    private int is_Zan;

    /**
     * Runs on the main thread, so the view can be changed directly; only a true change type hides
     * the bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(StopFloatEvent event) {
        if (event.getChangeType()) {
            layout_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        // Recomputed on each initView from whether a floating window exists at that moment.
        if (FloatWindow.get() != null) {
            layout_bottom.setVisibility(View.VISIBLE);
        } else {
            layout_bottom.setVisibility(View.GONE);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("id")) {
                comment_id = bundle.getString("id");
                // Loading starts as soon as a real id is read; the other extras below are only
                // used later by the click handlers.
                if (!comment_id.equals("-1")) {
                    mPresenter.loadDetail(comment_id);
                }
            }

            if (bundle.containsKey("otype")) {
                otype = bundle.getString("otype");
            }

            if (bundle.containsKey("oId")) {
                oId = bundle.getString("oId");
            }

            if (bundle.containsKey("is_Zan")) {
                is_Zan = bundle.getInt("is_Zan");
                if (is_Zan == 0) {
                    img_zan.setBackgroundResource(R.drawable.zan_big);
                } else if (is_Zan == 1) {
                    img_zan.setBackgroundResource(R.drawable.havezan_big);
                }
            }

        }
    }

    /**
     * Fills the header from the comment bean; the creation timestamp is formatted by
     * CommonUtils.timeStamp2Date with an empty format argument.
     */
    public void setdata(CommentDetailBean.DataBean bean) {
        tv_comment.setText(bean.getContext());
        tv_name.setText(bean.getCommentUserMap().getNickName());
        tv_time.setText(CommonUtils.timeStamp2Date(bean.getCreatetime(), ""));
        // A null like count is shown as "0" rather than "null", which string concatenation would
        // otherwise produce.
        if (bean.getFabulousCount() != null) {
            tv_zanNum.setText(bean.getFabulousCount() + "");

        } else {
            tv_zanNum.setText("0");
        }
        GlideUtils.load(mContext, bean.getCommentUserMap().getIcon(), img_icon, R.drawable.icon_default_audio);
    }


    @Override
    public void setDetail(CommonAdapter<CommentDetailBean.DataBean.CommentChildListBean> adapter, CommentDetailBean.DataBean bean) {
        // A null adapter means nothing to show, so the header is left unfilled as well.
        if (adapter == null) {
            return;
        }
        setdata(bean);

        // Vertical scrolling is refused here and nested scrolling is turned off below, so the
        // reply list never scrolls by itself.
        LinearLayoutManager RecyclerViewSetting = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false) {//禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rec_comment.setNestedScrollingEnabled(false);
        rec_comment.setLayoutManager(RecyclerViewSetting);
        rec_comment.setAdapter(adapter);
    }

    @Override
    public void is_Zan() {
        img_zan.setBackgroundResource(R.drawable.havezan_small);
    }

    @OnClick({R.id.img_back, R.id.layout_comment, R.id.layout_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Opens the reply editor; the comment id is sent both as parent and as content id,
            // with type "0" and the displayed author name.
            case R.id.layout_comment:
                Intent intent = new Intent(mContext, UploadCommentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("oId", oId + "");
                bundle.putString("parentCommentId", comment_id + "");
                bundle.putString("contentId", comment_id + "");
                bundle.putString("oType", otype);
                bundle.putString("type", "0");
                bundle.putString("name", tv_name.getText().toString().trim());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // The like request goes to the presenter; the icon changes only when it calls is_Zan
            // back.
            case R.id.layout_zan:
                mPresenter.addZan(comment_id);
                break;
        }
    }

    //刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(RefreshEvent event) {
        // Re-fetches with the stored comment id, so the header and the reply list are rebuilt
        // through setDetail.
        if (event.isRefresh()) {
            mPresenter.loadDetail(comment_id);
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
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep holding and calling the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
