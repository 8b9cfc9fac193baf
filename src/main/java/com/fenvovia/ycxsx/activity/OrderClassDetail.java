/*
 * Shows a lesson's details and lets the user start a free team for that lesson. initView reads an
 * integer "id" extra and asks the presenter for the lesson's details. The presenter answers
 * through setdata, which loads the details into the web view and sets the title. Tapping the
 * action text either opens FreeTeam (for id 1) or asks the presenter to create a team. Its
 * setTeamid callback posts a RefreshEvent and closes this screen.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.LessondetailsBean;
import com.fenvovia.ycxsx.bean.eventbus.RefreshEvent;
import com.fenvovia.ycxsx.ctr.OrderClassDetailCtr;
import com.fenvovia.ycxsx.pre.OrderClassDetailPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.view.NoScrollWebView;

import org.greenrobot.eventbus.EventBus;

public class OrderClassDetail extends BaseActivity<OrderClassDetailPre> implements OrderClassDetailCtr.View{

    @BindView(R.id.title_return)
    ImageView img_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.webview)
    NoScrollWebView webview;

    @BindView(R.id.tv_text)
    TextView tv_text;

    LessondetailsBean bean;

    /**
     * -1 means no id extra was received, and in that case clicks on the action text are ignored.
     */
    int id = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_class_detail;
    }

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view, so results come back through setdata
        // and setTeamid.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // The action text's label is set in code here rather than taken from the layout.
        tv_text.setText("\u514d\u8d39\u53d1\u8d77\u7ec4\u961f");
        Bundle bundle = getIntent().getExtras();
        // Without the extra, no details request is made and id stays -1.
        if (bundle != null && bundle.containsKey("id")) {
            this.id = bundle.getInt("id");
            mPresenter.getdetail(id);
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }


    @OnClick({R.id.title_return, R.id.tv_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.tv_text:
                if (id == -1) {
                    return;
                }
                // Id 1 opens the FreeTeam screen with the same id instead of calling the
                // presenter, and this screen finishes so Back skips it.
                if (id == 1) {
                    Intent intent = new Intent(OrderClassDetail.this, FreeTeam.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    // Any other id is sent as a string together with the fixed value "7"; for
                    // example, id 12 sends ("12", "7").
                    mPresenter.freeteam(id + "", "7");
                }
                break;
        }
    }

    @Override
    public void setdata(LessondetailsBean bean) {
        this.bean = bean;
        // Each value is applied only when non-empty, so a missing value leaves whatever the layout
        // already shows.
        if (CommonUtils.isNotEmpty(bean.getData().getDetails())) {
            loadUrl(mContext, webview, bean.getData().getDetails());
        }
        if (CommonUtils.isNotEmpty(bean.getData().getCourse_name())) {
            tv_title.setText(bean.getData().getCourse_name());
        }
    }

    @Override
    public void setTeamid(int pinkid) {
        // Posts a refresh event so subscribers can reload, then closes this screen.
        EventBus.getDefault().post(new RefreshEvent(true));
        finish();
    }

}
