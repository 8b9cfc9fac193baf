/*
 * Shows expired gift cards as a paged list with refresh, load-more and a multi-select delete mode.
 * A delete_giftcardEventBus event switches selection mode on or off. The chosen cards live in a
 * presenter-held map keyed by orderId, which check-all fills from the current list bean and the
 * delete button turns into deleteGiftcardBean items for delCardRecord. setDeleteSuccess clears the
 * selection, hides the bottom bar, posts a show_deleteBtnEventBus and reloads page 1.
 * giftCardListBean and ischeckAll are static, so every instance of this class shares them.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.deleteGiftcardBean;
import com.fenvovia.ycxsx.bean.eventbus.delete_giftcardEventBus;
import com.fenvovia.ycxsx.bean.eventbus.show_deleteBtnEventBus;
import com.fenvovia.ycxsx.bean.giftCardExpiredListBean;
import com.fenvovia.ycxsx.ctr.MyGiftcard_fra3_Ctr;
import com.fenvovia.ycxsx.pre.MyGiftcard_fra3_Pre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//已过期页面
public class MyGiftcard_fra3 extends BaseFragment<MyGiftcard_fra3_Pre> implements MyGiftcard_fra3_Ctr.View {
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.btn_goto)
    Button btn_goto;
    @BindView(R.id.rec_giftcard)
    RecyclerView rec_giftcard;
    @BindView(R.id.ll_checkAll)
    LinearLayout ll_checkAll;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout refreshLayouta;

    private int pageNum = 1;
    /**
     * Pages of 50 keep most expired lists to one page.
     */
    private int pageSize = 50;
    /**
     * Static, so it outlives the fragment and is shared by all instances. setAdapter and
     * setCardList overwrite it, and check-all reads its result list.
     */
    public static giftCardExpiredListBean giftCardListBean;
    /**
     * Static check-all flag. It is reset to false on leaving selection mode, after a delete and in
     * onDestroy, so a new fragment starts unchecked.
     */
    public static Boolean ischeckAll = false;
    /**
     * Selection-mode flag, handed to the presenter through set_ShowCheck whenever it changes.
     */
    private Boolean show_check = false;
    /**
     * Stored by setAdapter. The event handler and check-all both call notifyDataSetChanged on it,
     * so setAdapter must have run before either one.
     */
    CommonAdapter<giftCardExpiredListBean.DataBean.ResultBean> giftcardAdapter;

    /**
     * A true delete flag enters selection mode and shows the bottom bar. false leaves the mode,
     * clears check-all and hands the presenter a new empty map, so no earlier choice survives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(delete_giftcardEventBus giftcardEventBus) {
        if (giftcardEventBus.getDelete()) {
            show_check = true;
            layout_bottom.setVisibility(View.VISIBLE);
        } else {
            show_check = false;
            ischeckAll = false;
            img_check.setBackgroundResource(R.drawable.new_nocheck2);
            Map<Integer, giftCardExpiredListBean.DataBean.ResultBean> cardMap = new HashMap<>();
            mPresenter.setcheckCardMap(cardMap);
            layout_bottom.setVisibility(View.GONE);
        }
        mPresenter.set_ShowCheck(show_check);
        giftcardAdapter.notifyDataSetChanged();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mPresenter.giftCardExpiredList(pageNum, pageSize);
        refreshLayouta.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (CommonUtils.isNotEmpty(giftCardListBean)) {
                    pageNum++;
                    if (pageNum > giftCardListBean.getData().getTotalPages()) {
                        ToastUitl.showShort("没有更多礼品卡了");
                        refreshLayouta.finishLoadMore();
                    } else {
                        mPresenter.giftCardExpiredList(pageNum, pageSize);
                    }
                } else {
                    refreshLayouta.finishLoadMore();
                }

            }
        });
        refreshLayouta.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                mPresenter.giftCardExpiredList(pageNum, pageSize);
            }
        });

    }

    @OnClick({R.id.ll_checkAll, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_checkAll:
                // Tapping check-all again clears the flag, resets the icon and empties the
                // selection map.
                if (ischeckAll) {
                    ischeckAll = false;
                    img_check.setBackgroundResource(R.drawable.new_nocheck2);
                    Map<Integer, giftCardExpiredListBean.DataBean.ResultBean> cardMap = new HashMap<>();
                    mPresenter.setcheckCardMap(cardMap);
                    giftcardAdapter.notifyDataSetChanged();
                } else {
                    ischeckAll = true;
                    if (ischeckAll) {
                        Map<Integer, giftCardExpiredListBean.DataBean.ResultBean> cardMap = new HashMap<>();
                        // Each result is keyed by its orderId, so results that share an orderId
                        // collapse into one entry. Example: orderIds 10, 11 and 11 give a map of 2
                        // entries.
                        for (int x = 0; x < giftCardListBean.getData().getResult().size(); x++) {
                            cardMap.put(giftCardListBean.getData().getResult().get(x).getOrderId(), giftCardListBean.getData().getResult().get(x));
                        }
                        mPresenter.setcheckCardMap(cardMap);
                    }
                    img_check.setBackgroundResource(R.drawable.new_check);
                    giftcardAdapter.notifyDataSetChanged();
                }


                break;
            case R.id.tv_delete:
                // With nothing selected the toast shows and no delete request is made.
                if (CommonUtils.isEmpty(mPresenter.getcheckCardMap())) {
                    ToastUitl.showShort("没有选中礼品卡");
                    return;
                }
                List<deleteGiftcardBean> cardID = new ArrayList<>();
                Map<Integer, giftCardExpiredListBean.DataBean.ResultBean> cardMap = mPresenter.getcheckCardMap();
                // Null map values are skipped. Each remaining card sends its orderId, cardId and
                // channelType.
                for (Integer key : cardMap.keySet()) {
                    giftCardExpiredListBean.DataBean.ResultBean resultBean = cardMap.get(key);
                    if (CommonUtils.isNotEmpty(resultBean)) {
                        cardID.add(new deleteGiftcardBean(resultBean.getOrderId(), resultBean.getCardId(), resultBean.getChannelType()));
                    }
                }

                mPresenter.delCardRecord(cardID);

                break;
        }
    }

    @Override
    public void setAdapter(CommonAdapter<giftCardExpiredListBean.DataBean.ResultBean> giftcardAdapter, giftCardExpiredListBean giftCardListBean) {
        this.giftCardListBean = giftCardListBean;
        this.giftcardAdapter = giftcardAdapter;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rec_giftcard.setLayoutManager(manager);
        rec_giftcard.setAdapter(giftcardAdapter);
    }

    @Override
    public void setCardList(giftCardExpiredListBean giftCardListBean) {
        this.giftCardListBean = giftCardListBean;
    }

    @Override
    public void finish_refresh(Boolean refresh) {
        refreshLayouta.finishLoadMore();
        refreshLayouta.finishRefresh();
    }

    @Override
    public void setEmpty(Boolean show) {
        // Returns early when the view is not bound, for example after unbind has nulled
        // layout_empty.
        if (CommonUtils.isEmpty(layout_empty)){
            return;
        }
        if (show) {
            // The event with 3 is posted only when the empty state is shown, while
            // setDeleteSuccess posts it with 1.
            EventBus.getDefault().post(new show_deleteBtnEventBus(3));
            layout_empty.setVisibility(View.VISIBLE);
        } else {
            layout_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDeleteSuccess() {
        // Resets every piece of selection state in the same way the leave-selection event does,
        // tells listeners through show_deleteBtnEventBus(1), then reloads from page 1.
        pageNum = 1;
        ischeckAll = false;
        img_check.setBackgroundResource(R.drawable.new_nocheck2);
        Map<Integer, giftCardExpiredListBean.DataBean.ResultBean> cardMap = new HashMap<>();
        mPresenter.setcheckCardMap(cardMap);
        layout_bottom.setVisibility(View.GONE);
        show_check = false;
        mPresenter.set_ShowCheck(show_check);
        EventBus.getDefault().post(new show_deleteBtnEventBus(1));
        mPresenter.giftCardExpiredList(pageNum, pageSize);//重新获取列表
    }

    @Override
    public void setAllcheck(Boolean allcheck) {
        if (allcheck) {
            img_check.setBackgroundResource(R.drawable.new_check);
        } else {
            img_check.setBackgroundResource(R.drawable.new_nocheck2);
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
        return R.layout.mygiftcard_fra3_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because ischeckAll is static, it is reset here so the next instance does not start with
        // all cards checked.
        ischeckAll = false;
        EventBus.getDefault().unregister(this);
    }
}
