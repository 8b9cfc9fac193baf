/*
 * Shows the user's bonus total and a paged list of orders, all fetched through the presenter,
 * which calls back into setobtainBonus, setselectDirectOrder or setempey. initView asks for the
 * bonus and page 1. Pull-to-refresh resets pagerNum to 1, and load-more raises it while it is
 * below the server's totalPages. directOrderBean keeps the last order response and gates both
 * gestures. A collapsing app bar shows or hides the pinned header layout_guding, and the toolbar's
 * touch handling depends on whether that header is visible.
 */
package com.fenvovia.ycxsx.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.obtainBonusBean;
import com.fenvovia.ycxsx.bean.selectDirectOrderBean;
import com.fenvovia.ycxsx.ctr.UserPromoterOrderActivityCtr;
import com.fenvovia.ycxsx.pre.UserPromoterOrderActivityPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.SystemBarHelper;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UserPromoterOrderActivity extends BaseActivity<UserPromoterOrderActivityPre> implements UserPromoterOrderActivityCtr.View {
    @BindView(R.id.title_return)
    ImageView title_return;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.layout_guding)
    RelativeLayout layout_guding;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView img_empty;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.noContainer)
    CoordinatorLayout noContainer;
    /**
     * Last order response, from either a filled or an empty result; stays null until the first one
     * arrives, which makes load-more a no-op.
     */
    private  selectDirectOrderBean directOrderBean;

    /**
     * One-based page index sent to the presenter; reset to 1 on refresh.
     */
    private int pagerNum = 1;
    private CommonAdapter<selectDirectOrderBean.DataBean.ResultBean> promoterOrderAdapter;
    /**
     * Backing list owned by the adapter; replaced in place on each response so the adapter keeps
     * the same list reference.
     */
    private List<selectDirectOrderBean.DataBean.ResultBean>resultBeans=new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_promoter_order;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        SystemBarHelper.immersiveStatusBar(this,0f);
        // The two requests are independent; each result arrives through its own callback.
        mPresenter.getobtainBonus();
        mPresenter.getselectDirectOrder(pagerNum);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A null directOrderBean means no order response has arrived yet, so the spinner
                // is stopped and the first page is requested again.
                if (directOrderBean==null){
                    mRefreshLayout.finishRefresh();
                    pagerNum=1;
                    mPresenter.getselectDirectOrder(pagerNum);
                    return;
                }
                // A refresh always restarts from page 1; what the presenter does with earlier
                // pages is not decided here.
                pagerNum=1;
                mPresenter.getselectDirectOrder(pagerNum);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no response yet there is no totalPages to compare against, so the spinner
                // is just stopped.
                if (directOrderBean==null){
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // With totalPages 3: at pagerNum 2 the next request asks for page 3; at pagerNum 3
                // nothing is requested and the end-of-list toast is shown. The spinner for a
                // request is stopped in setselectDirectOrder or setempey.
                if (pagerNum<directOrderBean.getData().getTotalPages()){
                    pagerNum++;
                    mPresenter.getselectDirectOrder(pagerNum);
                }else {
                    mRefreshLayout.finishLoadMore();
                    ToastUitl.showShort("没有更多了");
                }
            }
        });

       /* 点击图片*/
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });

         /*工具栏点击外层事件 */
        toolbar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // While the pinned header is hidden, touches on the toolbar are handed to
                    // img_back, so the toolbar area works as the back image; while it is shown,
                    // false lets the toolbar handle the touch as usual.
                    if (layout_guding.getVisibility() == View.VISIBLE) {
                        return false;
                    } else return img_back.dispatchTouchEvent(event);
                }
            });

            /*注册其监听事件，并且写方法*/
        appBarLayout.addOnOffsetChangedListener((layout,offset)  -> {
            // offset 0 means the bar is fully expanded, and an offset whose absolute value equals
            // the total scroll range means it is fully collapsed; any offset in between hides the
            // header.
            if (offset == 0) {
                layout_guding.setVisibility(View.GONE);

            } else if (Math.abs(offset) == layout.getTotalScrollRange()) {

                // The listener fires on every scroll step, so the GONE check makes the fade-in
                // animation start only once per collapse.
                if (layout_guding.getVisibility() == View.GONE) {
                    layout_guding.setVisibility(View.VISIBLE);

                    // 加载显示动画
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.aa);
                    layout_guding.setAnimation(animation);
                }
            } else {
                layout_guding.setVisibility(View.GONE);
            }
        });

        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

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
    public void setobtainBonus(obtainBonusBean response) {
        // Without data the text is left as it was.
        if (response.getData()==null){
            return;
        }
                tv_money.setText(""+ CommonUtils.double_0(response.getData().getTotalBouns()));

    }

    @Override
    public void setselectDirectOrder(selectDirectOrderBean response,List<selectDirectOrderBean.DataBean.ResultBean>resultBean) {
        // Both spinners are stopped because either a refresh or a load-more may have started this
        // request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A response without data leaves the list, the empty image and directOrderBean as they
        // were.
        if (response.getData()==null){
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        img_empty.setVisibility(View.GONE);
        directOrderBean=response;
        resultBeans.clear();
        resultBeans.addAll(resultBean);
        // The adapter and layout manager are set up only on the first filled response; later
        // responses just notify the existing adapter.
        if (promoterOrderAdapter!=null){
            promoterOrderAdapter.notifyDataSetChanged();
            return;
        }else {
            promoterOrderAdapter = new CommonAdapter<selectDirectOrderBean.DataBean.ResultBean>(mContext, R.layout.promoterorder_item,resultBeans) {
                @Override
                protected void convert(final ViewHolder holder,  selectDirectOrderBean.DataBean.ResultBean event, final int position) {

                }

                @Override
                public void onBindViewHolder(ViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    ImageView iconView = holder.itemView.findViewById(R.id.img_icon);
                    TextView nameView = holder.itemView.findViewById(R.id.tv_name);
                    TextView timeView = holder.itemView.findViewById(R.id.tv_time);
                    TextView titleView = holder.itemView.findViewById(R.id.tv_title);
                    TextView moneyView = holder.itemView.findViewById(R.id.tv_money);
                    GlideUtils.load_roundCorner(App.getAppContext(),resultBeans.get(position).getWxHeadImg(),iconView,50);
                    nameView.setText(resultBeans.get(position).getWxNickName());
                    timeView.setText(CommonUtils.timeStamp2Date(resultBeans.get(position).getCreateTime(),"yyyy-MM-dd HH:mm"));
                    // Types 1, 11 and 12 share one title prefix, and types 4 and 5 each get their
                    // own; for any other type the title text is not set.
                    if (resultBeans.get(position).getResourcesType()==1||resultBeans.get(position).getResourcesType()==11||resultBeans.get(position).getResourcesType()==12){
                        titleView.setText("购买,"+resultBeans.get(position).getSeriesTitle());
                    }else if (resultBeans.get(position).getResourcesType()==4){
                        titleView.setText("礼品卡兑换,"+resultBeans.get(position).getSeriesTitle());
                    }else if (resultBeans.get(position).getResourcesType()==5){
                        titleView.setText("兑换码兑换,"+resultBeans.get(position).getSeriesTitle());
                    }
                    // isBrokerag 1 shows the commission amount; 0 hides the view; any other value
                    // leaves its visibility unchanged.
                    if (resultBeans.get(position).getIsBrokerag()==1){
                        moneyView.setVisibility(View.VISIBLE);
                        moneyView.setText("佣金"+CommonUtils.double_0(resultBeans.get(position).getParentBrokerag())+"元");
                    }else if (resultBeans.get(position).getIsBrokerag()==0){
                        moneyView.setVisibility(View.GONE);
                    }
                }
            };
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(promoterOrderAdapter);
        }
    }
    @Override
    public void setempey(selectDirectOrderBean response) {
        // Storing the empty response makes directOrderBean non-null, so a later load-more compares
        // pagerNum against this response's totalPages.
        directOrderBean =response;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        recyclerView.setVisibility(View.GONE);
        img_empty.setVisibility(View.VISIBLE);
    }
}
