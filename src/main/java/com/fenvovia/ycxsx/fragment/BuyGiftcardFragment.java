/*
 * Shows a paged, pull-to-refresh list of gift cards, keeps a basket of chosen cards, and passes
 * that basket to the payment screen. The presenter loads pages and hands the list adapter and
 * response back through setAdapter and setCardData. addgiftcard and delete_giftcard belong to the
 * view contract and keep five pieces of state in step: cardid_list (distinct ids in order of first
 * add), cardid_Map (id to quantity), cardBean_Map (id to card bean), selectNum and selectAllPrice.
 * Adding a card flies a small badge in an arc from the tapped image to the count label.
 * show_shadow events coordinate an overlay with the quantity panel, and PaySuccessEvent empties
 * the basket.
 */
package com.fenvovia.ycxsx.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.OrderPayment;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.availableGiftCardListBean;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.eventbus.show_shadow;
import com.fenvovia.ycxsx.ctr.BuyGiftcardFragmentCtr;
import com.fenvovia.ycxsx.pre.BuyGiftcardFragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.PointFTypeEvaluator;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MoveImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mibeto.download.MaiDianHelper;
import com.mibeto.download.bean.Maidian_Info;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AnimatorListener so addView can pass itself to each badge animation, and
 * onAnimationEnd can then remove the badge.
 */
public class BuyGiftcardFragment extends BaseFragment<BuyGiftcardFragmentPre>implements BuyGiftcardFragmentCtr.View, Animator.AnimatorListener {
    @BindView(R.id.layout_container)
    RelativeLayout container;
    @BindView(R.id.rec_giftcard)
    RecyclerView rec_giftcard;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.rel_showNum)
    LinearLayout rel_showNum;
    @BindView(R.id.tv_giftNum)
    TextView tv_giftNum;
    @BindView(R.id.tv_allPrice)
    TextView tv_allPrice;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.layout_dia)
    LinearLayout layout_dia;
    @BindView(R.id.img_cancle)
    ImageView img_cancle;
    @BindView(R.id.recy_select)
    RecyclerView recy_select;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout refreshLayouta;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.btn_goto)
    Button btn_goto;
    /**
     * Stays null until setAdapter runs; the quantity panel and the pay-success handler call it to
     * redraw the counts.
     */
    CommonAdapter<availableGiftCardListBean.DataBean.ResultBean> giftcardAdapter;
    private CommonAdapter<Integer> selectGiftcardAdapter;
    /**
     * Pages are 1-based and each request asks for pageSize (6) cards.
     */
    private int pageNum = 1;
    private int pageSize = 6;
    /**
     * Latest response; load-more reads getTotalPages from it.
     */
    private availableGiftCardListBean giftCardListBean;
    /**
     * Total quantity across all cards, which equals the sum of the values in cardid_Map.
     */
    private int selectNum;
    /**
     * Quantity of the most recent add; addView prints it on the flying badge.
     */
    private int add_Num;
    /**
     * An entry is removed rather than kept at zero once its quantity runs out.
     */
    private Map<Integer, Integer> cardid_Map = new HashMap<>();
    public Map<Integer, availableGiftCardListBean.DataBean.ResultBean> cardBean_Map = new HashMap<>();
    /**
     * Backs the quantity panel's adapter by position and is sent to the payment screen as
     * "giftcardId".
     */
    private List<Integer> cardid_list = new ArrayList<>();
    /**
     * Rounded to two decimals through df after every change.
     */
    private double selectAllPrice = 0.00d;
    private DecimalFormat df;
    /**
     * Image the delayed message animates from on the first add.
     */
    ImageView start_img;

    /**
     * A show_shadow whose cancel flag is set closes the quantity panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(show_shadow show_state) {
        if (show_state.getCancle()) {
            layout_dia.setVisibility(View.GONE);
        }
    }

    /**
     * Created during field initialisation, so it runs on the looper of the thread that builds the
     * fragment; the background thread in addgiftcard posts what 100 here so addView runs on that
     * thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (CommonUtils.isNotEmpty(start_img)) {
                        addView(start_img);
                    }
                    break;
            }
            // Returning false leaves the message unclaimed; nothing else handles it.
            return false;
        }
    });

    /**
     * After payment the whole basket is emptied: lists, maps, counters, bottom bar and the main
     * list's counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent paySuccessEvent) {
        cardid_list.clear();
        cardid_Map.clear();
        cardBean_Map.clear();
        selectNum = 0;
        selectAllPrice = 0.00;
        // Swaps in a fresh list; set_Select_giftAdapter builds the quantity adapter on whichever
        // list is current.
        cardid_list = new ArrayList<>();
        tv_giftNum.setVisibility(View.GONE);
        layout_bottom.setVisibility(View.GONE);
        tv_allPrice.setText("合计：" + 0 + "元");
        giftcardAdapter.notifyDataSetChanged();
    }

    @Override
    public void initPresenter() {
        ((BuyGiftcardFragmentPre) mPresenter).setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.buygiftcardfragmentlayout;
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // US symbols keep '.' as the decimal separator so Double.valueOf can parse the output; the
        // pattern always gives two decimals, e.g. 3.456 becomes "3.46" and 0.5 becomes "0.50".
        df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        mPresenter.getavailableGiftCardList(pageNum, pageSize);
        refreshLayouta.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more does nothing but stop the spinner until a first response has arrived.
                if (CommonUtils.isNotEmpty(giftCardListBean)) {
                    // pageNum is increased before the check: with 3 total pages and pageNum 3 it
                    // becomes 4, the toast shows, and pageNum stays past the end until a refresh
                    // resets it.
                    pageNum = pageNum + 1;
                    if (pageNum > giftCardListBean.getData().getTotalPages()) {
                        ToastUitl.showShort("没有更多礼品卡了");
                        refreshLayouta.finishLoadMore();
                    } else {
                        mPresenter.getavailableGiftCardList(pageNum, pageSize);
                    }
                } else {
                    refreshLayouta.finishLoadMore();
                }
            }
        });
        refreshLayouta.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and leaves the basket unchanged.
                pageNum = 1;
                mPresenter.getavailableGiftCardList(pageNum, pageSize);
            }
        });
    }

    @OnClick({R.id.rel_showNum, R.id.tv_pay, R.id.img_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_showNum:
                // The panel opens only for a non-empty basket; it posts show_shadow(true) for the
                // overlay and rebuilds the quantity adapter so it matches the current cardid_list.
                if (selectNum > 0) {
                    show_shadow showShadow = new show_shadow();
                    showShadow.setShow(true);
                    EventBus.getDefault().post(showShadow);
                    layout_dia.setVisibility(View.VISIBLE);
                    set_Select_giftAdapter();
                }
                break;
            case R.id.tv_pay:
                if (selectNum > 0) {
                    // Records an analytics event before moving to payment.
                    MaiDianHelper.getInstance().Add_data(getActivity(), new Maidian_Info("PC_4_0051", "4", "购买礼品卡", "2",
                            SPOperation.getMac(getActivity()), SPOperation.getUID(getActivity()) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                    Intent intent = new Intent(getActivity(), OrderPayment.class);
                    Bundle bundle = new Bundle();
                    // The casts hold because cardid_list is always an ArrayList and both maps are
                    // HashMaps.
                    bundle.putSerializable("giftcardId", (Serializable) cardid_list);
                    bundle.putSerializable("giftcardBean", (Serializable) cardBean_Map);
                    bundle.putSerializable("giftcardNum", (Serializable) cardid_Map);
                    bundle.putDouble("giftcardPrice", selectAllPrice);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUitl.showShort("购买礼品卡为0");
                }
                break;
            case R.id.img_cancle:
                // Closing the panel posts show_shadow(false) so the overlay is hidden as well.
                layout_dia.setVisibility(View.GONE);
                show_shadow showShadow = new show_shadow();
                showShadow.setShow(false);
                EventBus.getDefault().post(showShadow);
                break;
        }
    }

    @Override
    public void setAdapter(CommonAdapter<availableGiftCardListBean.DataBean.ResultBean> adapter, availableGiftCardListBean giftCardListBean) {
        this.giftCardListBean = giftCardListBean;
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        rec_giftcard.setLayoutManager(manager);
        rec_giftcard.setAdapter(adapter);
        giftcardAdapter = adapter;
    }

    @Override
    public void setCardData(availableGiftCardListBean giftCardListBean) {
        // Stores only the response, so load-more sees the current total page count.
        this.giftCardListBean = giftCardListBean;
    }

    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    public void finish_refresh(Boolean refresh) {
        refreshLayouta.finishLoadMore();
        refreshLayouta.finishRefresh();
    }


    @Override
    public void setEmpty(Boolean show) {
        // The binding sets view fields to null on unbind, so a late presenter callback returns
        // here without doing anything.
        if (layout_empty == null) {
            return;
        } else {
            if (show) {
                layout_empty.setVisibility(View.VISIBLE);
            } else {
                layout_empty.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }


    //添加礼品卡
    @Override
    public void addgiftcard(int card_id, availableGiftCardListBean.DataBean.ResultBean bean, ImageView startImg, int add_Num) {
        start_img = startImg;
        this.add_Num = add_Num;
        selectNum = selectNum + add_Num;
        Boolean select = false;
        if (selectNum > 0) {
            layout_bottom.setVisibility(View.VISIBLE);
            if (cardid_list.size() == 0) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            sleep(150);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        handler.sendEmptyMessage(100);
                    }
                }.start();
            } else {
                if (CommonUtils.isNotEmpty(startImg)) {
                    addView(startImg);
                }
            }
        }
        // Example: an empty basket, a price of 49.9 and add_Num 2 give 99.8, which is formatted as
        // "99.80" and parsed back to 99.8.
        selectAllPrice = selectAllPrice + (bean.getPrice() * add_Num);
        selectAllPrice = Double.valueOf(df.format(selectAllPrice));
        // Always overwrites with the latest bean for this id.
        cardBean_Map.put(card_id, bean);
        // Example: with list [5] and map {5:1}, adding id 5 twice gives map {5:3} and the list is
        // unchanged; adding id 7 once gives list [5,7] and map {5:3, 7:1}.
        if (cardid_list.size() != 0) {
            for (int i = 0; i < cardid_list.size(); i++) {
                // Unboxes the Integer, so ids are compared by value.
                if (cardid_list.get(i) == card_id) {
                    select = true;
                    break;
                }
            }
            if (select) {
                cardid_Map.put(card_id, cardid_Map.get(card_id) + add_Num);
            } else {
                cardid_list.add(card_id);
                cardid_Map.put(card_id, add_Num);
            }
        } else {
            cardid_list.add(card_id);
            cardid_Map.put(card_id, add_Num);
        }
        tv_giftNum.setVisibility(View.VISIBLE);
        tv_giftNum.setText(selectNum + "");
        tv_allPrice.setText("合计：" + CommonUtils.double_0(selectAllPrice) + "元");
    }

    @Override
    public void delete_giftcard(int card_id) {
        selectNum = selectNum - 1;
        selectAllPrice = selectAllPrice - cardBean_Map.get(card_id).getPrice();
        selectAllPrice = Double.valueOf(df.format(selectAllPrice));
        // An empty basket closes the panel, hides the overlay and hides the bottom bar.
        if (selectNum == 0) {
            layout_dia.setVisibility(View.GONE);
            show_shadow show_shadow = new show_shadow();
            show_shadow.setShow(false);
            EventBus.getDefault().post(show_shadow);
            layout_bottom.setVisibility(View.GONE);
        }
        // A quantity above 1 is just reduced; at 1 the id is dropped from the list and from both
        // maps, so its row leaves the panel.
        if (cardid_Map.get(card_id) > 1) {
            cardid_Map.put(card_id, cardid_Map.get(card_id) - 1);
        } else {
            Iterator<Integer> iterator = cardid_list.iterator();
            while (iterator.hasNext()) {
                if (card_id == iterator.next()) {
                    iterator.remove();
                }
            }
            cardid_Map.remove(card_id);
            cardBean_Map.remove(card_id);
        }
        if (selectNum == 0) {
            tv_giftNum.setVisibility(View.GONE);
        } else {
            tv_giftNum.setVisibility(View.VISIBLE);
        }
        tv_giftNum.setText(selectNum + "");
        tv_allPrice.setText("合计：" + CommonUtils.double_0(selectAllPrice) + "元");
    }

    @Override
    public void delete_giftcard(int card_id, int deleteNum) {
        selectNum = selectNum - deleteNum;
        selectAllPrice = selectAllPrice - (cardBean_Map.get(card_id).getPrice() * deleteNum);
        selectAllPrice = Double.valueOf(df.format(selectAllPrice));
        if (selectNum == 0) {
            layout_dia.setVisibility(View.GONE);
            show_shadow show_shadow = new show_shadow();
            show_shadow.setShow(false);
            EventBus.getDefault().post(show_shadow);
            layout_bottom.setVisibility(View.GONE);
        }
        if (cardid_Map.get(card_id) > deleteNum) {
            cardid_Map.put(card_id, cardid_Map.get(card_id) - deleteNum);
        } else {
            Iterator<Integer> iterator = cardid_list.iterator();
            while (iterator.hasNext()) {
                if (card_id == iterator.next()) {
                    iterator.remove();
                }
            }
            cardid_Map.remove(card_id);
            cardBean_Map.remove(card_id);
        }
        if (selectNum == 0) {
            tv_giftNum.setVisibility(View.GONE);
        } else {
            tv_giftNum.setVisibility(View.VISIBLE);
        }
        tv_giftNum.setText(selectNum + "");
        tv_allPrice.setText("合计：" + CommonUtils.double_0(selectAllPrice) + "元");
    }

    @Override
    public List<Integer> getcardid_list() {
        return cardid_list;
    }

    @Override
    public Map<Integer, Integer> getcardid_Map() {
        return cardid_Map;
    }

    @Override
    public Map<Integer, availableGiftCardListBean.DataBean.ResultBean> getcardBean_Map() {
        return cardBean_Map;
    }

    /**
     * Builds a new adapter on the current cardid_list. Each row looks up its name and quantity
     * through the id at its position.
     */
    public void set_Select_giftAdapter() {
        selectGiftcardAdapter = new CommonAdapter<Integer>(getActivity(), R.layout.buygiftcard_selectitem, cardid_list) {
            @Override
            protected void convert(final com.zhy.adapter.recyclerview.base.ViewHolder holder, Integer integer, final int position) {
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_Num = holder.getView(R.id.tv_Num);
                LinearLayout layout_add = holder.getView(R.id.layout_add);
                LinearLayout layout_delete = holder.getView(R.id.layout_delete);
                tv_title.setText(cardBean_Map.get(cardid_list.get(position)).getCardName() + "");
                tv_Num.setText(cardid_Map.get(cardid_list.get(position)) + "");

                layout_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PC_4_0049", "4", "增加", "2",
                                SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                        // Passes a null image, so adding from the panel has no flight animation;
                        // both lists are then redrawn so the main list's counts match.
                        addgiftcard(cardid_list.get(position), cardBean_Map.get(cardid_list.get(position)), null, 1);
                        selectGiftcardAdapter.notifyDataSetChanged();
                        giftcardAdapter.notifyDataSetChanged();
                    }
                });
                layout_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MaiDianHelper.getInstance().Add_data(mContext, new Maidian_Info("PC_4_0050", "4", "减少", "2",
                                SPOperation.getMac(mContext), SPOperation.getUID(mContext) + "", "", "", "", "", "", System.currentTimeMillis() + ""));
                        // When the quantity was 1 this row is removed from cardid_list, and
                        // notifyDataSetChanged rebinds the remaining rows with their new
                        // positions.
                        delete_giftcard(cardid_list.get(position));
                        selectGiftcardAdapter.notifyDataSetChanged();
                        giftcardAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy_select.setLayoutManager(manager);
        recy_select.setAdapter(selectGiftcardAdapter);
    }


    @Override
    public void addView(ImageView startImg) {
        int[] start_location = new int[2];// 起始图片的位置
        int[] cart_location = new int[2];// 容器的位置
        int[] endLoc = new int[2];// 数量TextView的位置
        startImg.getLocationInWindow(start_location);// 起始位置
        container.getLocationInWindow(cart_location);
        tv_giftNum.getLocationInWindow(endLoc);
        // new出一个显示添加数量的view，用于之后的平移动画
        MoveImageView goods = new MoveImageView(getActivity());
        goods.setBackgroundResource(R.drawable.add_giftcard);
        goods.setTextColor(Color.WHITE);
        goods.setGravity(Gravity.CENTER);
        goods.setTextSize(10);
        goods.setText(add_Num + "");

        goods.setX(start_location[0] - cart_location[0]);
        goods.setY(start_location[1] - cart_location[1]);
        // The badge is added on top of the container and removed in onAnimationEnd.
        container.addView(goods);
        // 计算动画路径（从起始图片的位置移动到数量TextView的位置）
        PointF mStartF = new PointF();// 开始动画的坐标
        PointF mEndF = new PointF();// 结束动画的坐标
        PointF mControlF = new PointF();// 运动路径的控制点
        mStartF.x = start_location[0] - cart_location[0];// 开始的X坐标
        mStartF.y = start_location[1] - cart_location[1];// 开始的Y坐标
        mEndF.x = endLoc[0] - cart_location[0];// 结束的X坐标
        mEndF.y = endLoc[1] - cart_location[1];// 结束的Y坐标
        Log.e("ssssssssssss", endLoc[0] + "....." + endLoc[1]);
        // The control point takes the end's x and the start's y, and PointFTypeEvaluator uses it
        // to curve the path between the start and end points.
        mControlF.x = mEndF.x;// 结束点作为Y移动的控制器（结束的X坐标）
        mControlF.y = mStartF.y;// 开始点作为X移动的控制器（开始的Y坐标）
        // 定义一个弧形的动画
        ObjectAnimator animator = ObjectAnimator.ofObject(goods, "mPointF", new PointFTypeEvaluator(mControlF), mStartF, mEndF);
        animator.setDuration(400);
        animator.addListener(this);
        animator.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // 动画结束后移除飞入的view
        Object target = ((ObjectAnimator) animator).getTarget();
        container.removeView((View) target);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
