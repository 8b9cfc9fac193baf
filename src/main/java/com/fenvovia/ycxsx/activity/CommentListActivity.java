/*
 * Lists all comments for one object identified by oId and oType, shows their total, and lets the
 * user like the object or open the comment editor. Extras seed the ids, the displayed like count
 * and the like state, then getCommentList asks the presenter, which answers through setCommentlist
 * or comment_list. The count text is kept in tv_zanNum so zan_success can raise the shown number
 * locally. The bottom bar follows FloatWindow.get() and StopFloatEvent. EventBus is registered in
 * initView and released in onDestroy, and a RefreshEvent requests the list again.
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
import com.fenvovia.ycxsx.bean.CommentListBean;
import com.fenvovia.ycxsx.bean.eventbus.RefreshEvent;
import com.fenvovia.ycxsx.bean.eventbus.StopFloatEvent;
import com.fenvovia.ycxsx.ctr.CommentListCtr;
import com.fenvovia.ycxsx.pre.CommentListPre;
import com.yhao.floatwindow.FloatWindow;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 评论列表
 */
public class CommentListActivity extends BaseActivity<CommentListPre> implements CommentListCtr.View {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.rec_comment)
    RecyclerView rec_comment;
    @BindView(R.id.layout_comment)
    LinearLayout layout_comment;
    /**
     * The TextView field is tv_zanNuma; the String field tv_zanNum below holds the count text
     * passed in.
     */
    @BindView(R.id.tv_zanNum)
    TextView tv_zanNuma;
    @BindView(R.id.img_zan)
    ImageView img_zan;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.tv_allSize)
    TextView tv_allSize;
    @BindView(R.id.layout_zan)
    LinearLayout layout_zan;
    private String oId = "";//对应Id
    private String oType = "";//对应类型
    /**
     * Count text as received, for example "12" or a value containing "万"; only zan_success parses
     * it.
     */
    private String tv_zanNum = "";
    private Boolean isZan = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(StopFloatEvent event) {
        if (event.getChangeType()) {
            layout_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        if (FloatWindow.get() != null) {
            layout_bottom.setVisibility(View.VISIBLE);
        } else {
            layout_bottom.setVisibility(View.GONE);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("oId")) {
                oId = bundle.getString("oId");
            }
            if (bundle.containsKey("oType")) {
                oType = bundle.getString("oType");
            }
            // Shown exactly as passed; no parsing happens here.
            if (bundle.containsKey("zanNum")) {
                tv_zanNum = bundle.getString("zanNum");
                tv_zanNuma.setText(tv_zanNum);
            }
            if (bundle.containsKey("isZan")) {
                // Goes through isZan so the field and the icon are set together.
                isZan = bundle.getBoolean("isZan");
                isZan(isZan);
            }
        }

        // Called even when there are no extras, in which case oId and oType are empty strings.
        mPresenter.getCommentList(oId, oType);
    }

    /**
     * Stores the state and picks the big liked or unliked icon.
     */
    public void isZan(boolean isZan) {
        this.isZan = isZan;
        if (isZan) {
            img_zan.setBackgroundResource(R.drawable.havezan_big);
        } else {
            img_zan.setBackgroundResource(R.drawable.zan_big);
        }
    }

    @Override
    public void setCommentlist(CommonAdapter<CommentListBean.DataBean> adapter, List<CommentListBean.DataBean> beanList) {
        // A null adapter leaves both the count label and the list untouched.
        if (adapter == null) {
            return;
        }
        // The total comes from the list size, for example 3 items give "(3条)".
        tv_allSize.setText("(" + beanList.size() + "条)");

        // Returns true, the same as the default manager, so the list scrolls normally.
        LinearLayoutManager RecyclerViewSetting = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rec_comment.setLayoutManager(RecyclerViewSetting);
        rec_comment.setAdapter(adapter);
    }

    /**
     * The label is derived from tv_zanNum: "12" becomes "13" and "" becomes "1", while text
     * containing "万" leaves the label unchanged. tv_zanNum itself is not updated here, so each
     * call computes from the value received in the extras.
     */
    @Override
    public void zan_success() {
        img_zan.setBackgroundResource(R.drawable.havezan_big);
        if (!tv_zanNum.contains("万") && !tv_zanNum.equals("")) {
            tv_zanNuma.setText("" + (Integer.valueOf(tv_zanNum).intValue() + 1));
        } else if (!tv_zanNum.contains("万")) {
            tv_zanNuma.setText("1");
        }

    }

    /**
     * Updates only the total label from the list the presenter passes.
     */
    @Override
    public void comment_list(List<CommentListBean.DataBean> list) {
        tv_allSize.setText("(" + list.size() + "条)");
    }

    @OnClick({R.id.img_back, R.id.layout_comment, R.id.layout_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Opens the editor with from set to "List" and no parent comment id, unlike a reply
            // started from the detail screen.
            case R.id.layout_comment:
                Intent intent = new Intent(mContext, UploadCommentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("oId", oId);
                bundle.putString("oType", oType);
                bundle.putString("from", "List");

                intent.putExtras(bundle);

                startActivity(intent);
                break;
            // The like targets the object itself through oId and oType, not a single comment.
            case R.id.layout_zan:
                mPresenter.spotFabulous(oId, oType);
                break;
            default:
                break;
        }
    }

    //刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(RefreshEvent event) {
        if (event.isRefresh()) {
            // Uses the same ids as initView, so the presenter rebuilds the list and its count.
            mPresenter.getCommentList(oId, oType);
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
        // Stops EventBus from holding and calling this activity after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
