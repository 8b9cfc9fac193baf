/*
 * Shows the paged list of gift cards the user has sent out, as one page of a gift card screen. The
 * presenter loads each page and reports back through setAdapter, setCardlList, setUserCardList,
 * finish_refresh and setEmpty. Those callbacks store the latest list bean, and load-more checks
 * its total page count before asking for the next page. Pull-to-refresh and a PaySuccessEvent both
 * restart from page 1. The empty-state button posts a switch_giftcard_EventBus whose type depends
 * on whether the user holds any cards at all.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.eventbus.switch_giftcard_EventBus;
import com.fenvovia.ycxsx.bean.giftCardBestowingListBean;
import com.fenvovia.ycxsx.bean.giftCardSentOutListBean;
import com.fenvovia.ycxsx.ctr.MyGiftcard_fra2_Ctr;
import com.fenvovia.ycxsx.pre.MyGiftcard_fra2_Pre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//已送出页面

public class MyGiftcard_fra2 extends BaseFragment<MyGiftcard_fra2_Pre>  implements MyGiftcard_fra2_Ctr.View{
    @BindView(R.id.btn_goto)
    Button btn_goto;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.rec_giftcard)
    RecyclerView rec_giftcard;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout refreshLayouta;

    /**
     * Next page to request. It starts at 1, refresh and payment events reset it to 1, and
     * load-more increments it before comparing it with the total page count.
     */
    private int pageNum = 1;
    /**
     * Every request asks for 5 items per page.
     */
    private int pageSize = 5;
    /**
     * Set by the presenter through setUserCardList. Whether it is empty decides both the
     * empty-state wording and the event type the button posts.
     */
    giftCardBestowingListBean userCardList;
    /**
     * Latest sent-out list delivered by the presenter, and the source of totalPages for load-more.
     * It stays null until the first delivery, and while it is empty load-more only closes the
     * spinner.
     */
    giftCardSentOutListBean giftCardListBean;

    /**
     * Runs on the main thread because it touches views. It hides the empty layout and reloads from
     * page 1 after a payment succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent paySuccessEvent){
        setEmpty(false);
        pageNum = 1;
        mPresenter.getgiftCardExpiredList(pageNum, pageSize);
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this);//P层绑定即可
    }

    @Override
    protected void initView() {
        // Registering here is what lets eventbus receive PaySuccessEvent, and onDestroy undoes it.
        // Registering twice without unregistering would make EventBus reject the second call.
        EventBus.getDefault().register(this);
        mPresenter.getgiftCardExpiredList(pageNum, pageSize);
        refreshLayouta.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (CommonUtils.isNotEmpty(giftCardListBean)){
                    pageNum++;
                    // Example: with totalPages 3, pageNum goes from 3 to 4, which exceeds 3, so
                    // the toast shows and loading stops. pageNum stays at 4 until a refresh sets
                    // it back to 1.
                    if (pageNum > giftCardListBean.getData().getTotalPages()){
                        ToastUitl.showShort("没有更多礼品卡了");
                        refreshLayouta.finishLoadMore();
                    }else {
                        mPresenter.giftCardSentOutList(pageNum, pageSize);
                    }
                }else {
                    refreshLayouta.finishLoadMore();
                }

            }
        });
        refreshLayouta.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at the first page, so the next load-more again counts up
                // from 1.
                pageNum = 1;
                mPresenter.giftCardSentOutList(pageNum, pageSize);
            }
        });


    }

    @Override
    public void setAdapter(CommonAdapter<giftCardSentOutListBean.DataBean.ResultBean> giftcardAdapter,giftCardSentOutListBean giftCardListBean) {
        // Keeping the bean here is what gives the load-more listener its totalPages.
        this.giftCardListBean = giftCardListBean;
        // A new LinearLayoutManager is attached every time the presenter supplies an adapter.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rec_giftcard.setLayoutManager(manager);
        rec_giftcard.setAdapter(giftcardAdapter);
    }

    @Override
    public void setCardlList(giftCardSentOutListBean giftCardListBean) {
        this.giftCardListBean = giftCardListBean;
    }

    @Override
    public void setUserCardList(giftCardBestowingListBean userCardList) {
        this.userCardList = userCardList;
    }

    @Override
    public void finish_refresh(Boolean refresh) {
        // The argument is ignored, and both the load-more and the refresh indicators are always
        // closed, whichever one is running.
        refreshLayouta.finishLoadMore();
        refreshLayouta.finishRefresh();
    }
    @Override
    public void setEmpty(Boolean show) {
        // When showing, the wording is "no gift cards at all" if userCardList is empty and "not
        // sent yet" otherwise, each with its own button background. Hiding always restores the
        // "not sent yet" wording and background.
        if (show){
            if (CommonUtils.isEmpty(userCardList)){
                tv_text.setText("您还没有任何礼品卡哦");
                btn_goto.setBackgroundResource(R.drawable.goto_giftcard);
            }else {
                tv_text.setText("礼品卡还没有送出哦");
                btn_goto.setBackgroundResource(R.drawable.send_giftcard);
            }
            layout_empty.setVisibility(View.VISIBLE);
        }else {
            tv_text.setText("礼品卡还没有送出哦");
            btn_goto.setBackgroundResource(R.drawable.send_giftcard);
            layout_empty.setVisibility(View.GONE);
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
    @Override
    protected int getLayoutResource() {
        return R.layout.mygiftcard_fra2_layout;
    }//绑定布局即可

    @OnClick({R.id.btn_goto})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_goto:
                //前往去转赠
                if (CommonUtils.isEmpty(userCardList)){
                    switch_giftcard_EventBus no_cardEventBus = new switch_giftcard_EventBus();
                    no_cardEventBus.setSwitch_type(1);
                    EventBus.getDefault().post(no_cardEventBus);//去购买礼品卡
                }else {
                    switch_giftcard_EventBus no_cardEventBus = new switch_giftcard_EventBus();
                    no_cardEventBus.setSwitch_type(2);
                    EventBus.getDefault().post(no_cardEventBus);//去转赠
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching a destroyed fragment and balances the register call
        // in initView.
        EventBus.getDefault().unregister(this);
    }
}
