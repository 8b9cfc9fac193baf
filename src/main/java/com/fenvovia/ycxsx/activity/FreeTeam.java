/*
 * Free group-opening screen. initView reads the course id from the intent and asks the presenter
 * for data. The presenter returns a ready adapter through setadapter and reports the chosen row
 * through set_select. The free button sends the course id and the chosen row's id to the
 * presenter. When the presenter answers with the new group record id in setTeamid, the screen
 * opens OrderDetails for it, posts a RefreshEvent and closes.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.NumberAndMoneyBean;
import com.fenvovia.ycxsx.bean.eventbus.RefreshEvent;
import com.fenvovia.ycxsx.ctr.FreeTeamCtr;
import com.fenvovia.ycxsx.pre.FreeTeamPre;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 免费开团
 */
public class FreeTeam extends BaseActivity<FreeTeamPre> implements FreeTeamCtr.View {
    @BindView(R.id.title_return)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.btn_free)
    TextView btn_free;
    /**
     * Stays 0 when the intent has no id; getdata is then never called and no adapter arrives.
     */
    int id = 0;
    int Teamid = -1;//传回的拼团信息id
    /**
     * The row last reported through set_select; it is null until a row is chosen.
     */
    NumberAndMoneyBean.DataBean dataBean;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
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
    public int getLayoutId() {
        return R.layout.activity_free_team;
    }

    @Override
    public void initView() {
        tv_title.setText("免费开团");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("id")) {
                id = bundle.getInt("id");
                mPresenter.getdata(id);
            }
        }
    }

    /**
     * 设置适配器
     */
    @Override
    public void setadapter(CommonAdapter<NumberAndMoneyBean.DataBean> cadapter) {
        // A null adapter leaves the list unchanged.
        if (cadapter == null) {
            return;
        }
        // Vertical scrolling is switched off in this layout manager, so the RecyclerView does not
        // scroll by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy.setLayoutManager(layoutManager);
        recy.setAdapter(cadapter);
    }

    @OnClick({R.id.title_return,R.id.btn_free})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.btn_free:
                // Without a chosen row the tap does nothing.
                if (dataBean == null) {
                    break;
                }
                // Both ids are sent as strings built by concatenating with an empty string; for
                // example, course 12 and row 3 become "12" and "3".
                mPresenter.freeteam("" + id, "" + dataBean.getId());
                break;
        }
    }

    @Override
    public void set_select(int id, NumberAndMoneyBean.DataBean bean) {
        // Only the bean is kept; the id argument is not stored.
        dataBean = bean;
    }

    /**
     * 返回拼团的信息id
     */
    @Override
    public void setTeamid(int id) {
        Teamid = id;
        //该跳转新的拼团信息
        Intent intent = new Intent(mContext, OrderDetails.class);
        // OrderDetails receives the new id along with show_ba set to "yes", and it is started
        // before this screen finishes.
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);//拼团信息id
        bundle.putString("show_ba", "yes");
        intent.putExtras(bundle);
        mContext.startActivity(intent);
        //发消息，刷新界面
        EventBus.getDefault().post(new RefreshEvent(true));
        finish();
    }
}
