/*
 * Lists order results fetched with bizType 10 as a paged, pull-to-refresh list that the user can
 * sort and filter through two dialogs. Every load goes through the presenter's getmyOrderList with
 * the current pageNum, pageSize, bizType, sortType and filterType. The presenter answers through
 * setData, setEmpty or showErrorTip. Refresh, a sort or filter change, a payment success or a
 * qualifying login change each restart at page 1, while load-more advances pageNum one page at a
 * time. pageNum, orderListBean and workAdapter are the shared state: a null adapter makes setData
 * build a new one, otherwise setData only notifies the existing one.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.activity.NewAudioCatalog;
import com.fenvovia.ycxsx.activity.NewVideoCatalog;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.eventbus.BoughtGrowthbookBus;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.myOrderListBean;
import com.fenvovia.ycxsx.ctr.BoughtBoutiquebookFragmentCtr;
import com.fenvovia.ycxsx.pre.BoughtBoutiquebookFragmentPre;
import com.fenvovia.ycxsx.recycleritemanim.ExpandableViewHoldersUtil;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//购买-精品课文集
public class BoughtBoutiquebookFragment extends BaseFragment<BoughtBoutiquebookFragmentPre> implements BoughtBoutiquebookFragmentCtr.View {
    /**
     * 1-based index of the page last requested; load-more raises it and showErrorTip steps it back
     * when a load fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Fixed value sent with every request; nothing in this class changes it.
     */
    private int bizType = 10;
    /**
     * Sort code: 1 for "最近购买" and 2 for "最近学习", set from the sort dialog's event.
     */
    private int sortType = 1;
    /**
     * Filter code: 1 "全部进度", 2 "未学习", 3 "学习中", 4 "已学完", set from the filter dialog's event.
     */
    private int filterType = 1;
    @BindView(R.id.tv_latelypay)
    TextView tv_latelypay;
    @BindView(R.id.tv_allschedule)
    TextView tv_allschedule;
    @BindView(R.id.img_latelypay)
    ImageView img_latelypay;
    @BindView(R.id.img_allschedule)
    ImageView img_allschedule;
    @BindView(R.id.rec_boutiquebook)
    RecyclerView rec_boutiquebook;
    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;//刷新
    /**
     * The list most recently handed over by setData; a newly built adapter is created over this
     * reference.
     */
    List<myOrderListBean.DataBean.ResultBean> beanList;
    /**
     * Last full response, read by load-more for totalPages; while it is still empty, load-more
     * just stops its animation.
     */
    myOrderListBean orderListBean;
    /**
     * Null means the next setData creates and attaches a fresh adapter; non-null means setData
     * only calls notifyDataSetChanged.
     */
    private CommonAdapter<myOrderListBean.DataBean.ResultBean> workAdapter;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;

    /**
     * Handles sort picks (type 1) and filter picks (type 2), acting only on events with from == 2,
     * the value this fragment puts in both dialogs' arguments. The label is copied to the header
     * and mapped to a code. A label that matches none of the known texts still changes the header
     * but leaves the code as it was. Either way the list reloads from page 1 without clearing the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(BoughtGrowthbookBus growthbookBus) {
        if (growthbookBus.getFrom() == 2) {
            if (growthbookBus.getType() == 1) {
                tv_latelypay.setText(growthbookBus.getText());
                if (growthbookBus.getText().equals("最近购买")) {
                    sortType = 1;
                }else if (growthbookBus.getText().equals("最近学习")){
                    sortType = 2;
                    // Choosing "最近学习" while the filter shows "未学习" resets the filter to "全部进度"
                    // (filterType 1) before reloading, so that pair is never requested.
                    if (tv_allschedule.getText().equals("未学习")){
                        tv_allschedule.setText("全部进度");
                        filterType = 1;
                    }
                }
                pageNum = 1;
                mPresenter.getmyOrderList(pageNum,pageSize,bizType,sortType,filterType);
            } else if (growthbookBus.getType() == 2) {
                tv_allschedule.setText(growthbookBus.getText());
                if (growthbookBus.getText().equals("全部进度")) {
                    filterType = 1;
                } else if (growthbookBus.getText().equals("未学习")) {
                    filterType = 2;
                } else if (growthbookBus.getText().equals("学习中")) {
                    filterType = 3;
                } else if (growthbookBus.getText().equals("已学完")) {
                    filterType = 4;
                }
                pageNum = 1;
                mPresenter.getmyOrderList(pageNum,pageSize,bizType,sortType,filterType);
            }
        }
    }

    /**
     * After a payment the list is rebuilt: page 1 and a null adapter, so setData creates a new
     * one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent paySuccessEvent) {
            pageNum = 1;
            workAdapter = null;
            mPresenter.getmyOrderList(pageNum,pageSize,bizType,sortType,filterType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(LoginEvent loginEvent) {
        // Only change types 1 and 2 trigger a reload; any other login change is ignored.
        if (loginEvent.getChangeType() == 1 || loginEvent.getChangeType() == 2) {
            pageNum = 1;
            workAdapter = null;
            mPresenter.getmyOrderList(pageNum,pageSize,bizType,sortType,filterType);
        }
    }

    @Override
    protected void initView() {
        // Registration must happen before events can arrive, and onDestroy undoes it. The first
        // request then loads page 1 with the default sort and filter codes.
        EventBus.getDefault().register(this);
        addlistener();
        mPresenter.getmyOrderList(pageNum,pageSize,bizType,sortType,filterType);
    }

    private void addlistener() {
        // Pull-to-refresh resets to page 1 and drops the adapter, so the list is rebuilt rather
        // than appended to.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                workAdapter = null;
                mPresenter.getmyOrderList(pageNum,pageSize,bizType,sortType,filterType);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (CommonUtils.isEmpty(orderListBean)) {
                    mRefreshLayout.finishLoadMore();
                } else {
                    // The last page is reached at pageNum >= the server's totalPages. For
                    // example, with 3 pages, after page 3 a further pull shows "没有数据了" instead of
                    // requesting page 4.
                    if (pageNum >= orderListBean.getData().getTotalPages()) {
                        mRefreshLayout.finishLoadMore();
                        ToastUitl.showShort("没有数据了");
                    } else {
                        // pageNum is advanced before the request. If the request fails,
                        // showErrorTip moves it back: a failed request for page 3 returns pageNum
                        // to 2, so the next pull asks for page 3 again.
                        pageNum = pageNum + 1;
                        mPresenter.getmyOrderList(pageNum,pageSize,bizType,sortType,filterType);
                    }
                }
            }
        });

        tv_latelypay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //箭头从0度转到180度，弹窗关闭时再转回
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(img_latelypay, 0, 180);
                showlatelypayDialog();
            }
        });

        tv_allschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same arrow rotation as the sort header; the dialog's dismiss listener turns it
                // back.
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(img_allschedule, 0, 180);
                showallscheduleDialog();
            }
        });
    }

    /**
     * Passes both current header texts and from = 2, so the dialog receives the current selection
     * and its events match the check in the BoughtGrowthbookBus handler. The arrow turns back from
     * 180 to 0 degrees when the dialog is dismissed.
     */
    public void showlatelypayDialog() {
        latelypaydialog_fragment latelypaydialog_fragment = new latelypaydialog_fragment();
        Bundle bundle = new Bundle();
        bundle.putString("latelypaytext", tv_latelypay.getText().toString());
        bundle.putString("allscheduletext", tv_allschedule.getText().toString());
        bundle.putInt("from", 2);
        latelypaydialog_fragment.setArguments(bundle);
        latelypaydialog_fragment.show(getChildFragmentManager(), "latelypaydialog_fragment");
        latelypaydialog_fragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(img_latelypay, 180, 0);
            }
        });
    }

    /**
     * Works like showlatelypayDialog, but opens the progress filter dialog and rotates
     * img_allschedule.
     */
    public void showallscheduleDialog() {
        allschedule_fragment allschedule_fragment = new allschedule_fragment();
        Bundle bundle = new Bundle();
        bundle.putString("latelypaytext", tv_latelypay.getText().toString());
        bundle.putString("allscheduletext", tv_allschedule.getText().toString());
        bundle.putInt("from", 2);
        allschedule_fragment.setArguments(bundle);
        allschedule_fragment.show(getChildFragmentManager(), "allschedule_fragment");
        allschedule_fragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(img_allschedule, 180, 0);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the EventBus register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setData(myOrderListBean response, List<myOrderListBean.DataBean.ResultBean> beanList) {
        this.orderListBean = response;
        this.beanList = beanList;
        if (pageNum == 1) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // An existing adapter only gets notifyDataSetChanged; the layout manager and adapter are
        // attached only when a new adapter is built below.
        if (workAdapter != null) {
            workAdapter.notifyDataSetChanged();
            return;
        }
        workAdapter = new CommonAdapter<myOrderListBean.DataBean.ResultBean>(getActivity(), R.layout.bountboutiquebookfragment_item, beanList) {
            @Override
            protected void convert(ViewHolder holder, final myOrderListBean.DataBean.ResultBean data, int position) {
                ImageView img_pic = holder.itemView.findViewById(R.id.img_pic);
                TextView tv_studyNum = holder.itemView.findViewById(R.id.tv_studyNum);
                TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
                TextView tv_des = holder.itemView.findViewById(R.id.tv_des);
                TextView tv_allNum = holder.itemView.findViewById(R.id.tv_allNum);
                ImageView img_audio = holder.itemView.findViewById(R.id.img_audio);
                TextView tv_audio = holder.itemView.findViewById(R.id.tv_audio);
                TextView tv_state = holder.itemView.findViewById(R.id.tv_state);
                // seriesType 1 is labelled as audio; every other value is labelled as video.
                if (data.getSeriesType() == 1) {
                    img_audio.setImageResource(R.drawable.icon_video_audio);
                    tv_audio.setText("音频");
                } else {
                    img_audio.setImageResource(R.drawable.icon_video_video);
                    tv_audio.setText("视频");
                }
                tv_state.setText("播放");
                final TextView tv_leaningProgress = holder.itemView.findViewById(R.id.tv_leaningProgress);
                final TextView tv_lastday = holder.itemView.findViewById(R.id.tv_lastday);
                tv_leaningProgress.getPaint().setFakeBoldText(true);
                GlideUtils.load(getActivity(), data.getSeriesListImg(), img_pic);
                tv_title.setText(data.getSeriesTitle());
                tv_des.setText(data.getSeriesDetail());
                tv_allNum.setText("共" + data.getTotalNum() + "讲");
                tv_leaningProgress.setVisibility(View.VISIBLE);
                // A progress of exactly 1 shows "｜已学完". Any other positive value is shown as a
                // percentage, so 45 gives "｜已学45%". Zero or below hides the label.
                if (data.getLearnProgress() == 1) {
                    tv_leaningProgress.setText("｜已学完");
                } else if (data.getLearnProgress() > 0) {
                    tv_leaningProgress.setText("｜已学" + data.getLearnProgress() + "%");
                } else {
                    tv_leaningProgress.setVisibility(View.GONE);
                }

                // More than 30 days left hides the expiry label. A value of 0 shows "今天到期", and 7
                // shows "7天后到期".
                if (data.getExpectDays() > 30) {
                    tv_lastday.setVisibility(View.GONE);
                } else {
                    tv_lastday.setVisibility(View.VISIBLE);
                    if (data.getExpectDays() == 0) {
                        tv_lastday.setText("今天到期");
                    } else {
                        tv_lastday.setText(data.getExpectDays() + "天后到期");
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Audio items open NewAudioCatalog. When the user is logged in this needs
                        // a non-null audio binder, otherwise the click does nothing. When logged
                        // out, the catalog opens with only seriesId.
                        if (data.getSeriesType() == 1) {
                            //音频
                            if (isLogin()) {
                                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())) {
                                    Intent newAudioCatalogIntent = new Intent(mContext, NewAudioCatalog.class);
                                    Bundle newAudioCatalogBundle = new Bundle();
                                    newAudioCatalogBundle.putInt("seriesId", data.getId());
                                    //跳转时判断当前播放的音频和该系列的id是否相同，不同就传1，相同就传2并带课程id
                                    if (MyApp.getAudioBinder().isPlaying()) {
                                        if (MyApp.getAudioBinder().getCurrentAudioInfo().getSeriesId() == data.getId()) {
                                            newAudioCatalogBundle.putInt("courseId", MyApp.getAudioBinder().getCurrentAudioInfo().getId());
                                            newAudioCatalogBundle.putString("type", "2");
                                        } else {
                                            newAudioCatalogBundle.putString("type", "1");
                                        }
                                    } else {
                                        newAudioCatalogBundle.putString("type", "1");
                                    }
                                    newAudioCatalogIntent.putExtras(newAudioCatalogBundle);
                                    mContext.startActivity(newAudioCatalogIntent);
                                }
                            } else {
                                Intent newAudioCatalogIntent = new Intent(mContext, NewAudioCatalog.class);
                                Bundle newAudioCatalogBundle = new Bundle();
                                newAudioCatalogBundle.putInt("seriesId", data.getId());
                                newAudioCatalogIntent.putExtras(newAudioCatalogBundle);
                                mContext.startActivity(newAudioCatalogIntent);
                            }
                        } else {
                            //视频
                            if (isLogin()) {
                                Intent newVideoCatalogIntent = new Intent(mContext, NewVideoCatalog.class);
                                Bundle newVideoCatalogBundle = new Bundle();
                                newVideoCatalogBundle.putInt("seriesId", data.getId());
                                newVideoCatalogIntent.putExtras(newVideoCatalogBundle);
                                mContext.startActivity(newVideoCatalogIntent);
                            }
                        }
                    }
                });
            }

            @Override
            public void onBindViewHolder(com.zhy.adapter.recyclerview.base.ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rec_boutiquebook.setLayoutManager(linearLayoutManager);
        rec_boutiquebook.setAdapter(workAdapter);
    }

    @Override
    public void setEmpty(Boolean empty) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        //判断加载数据为空的样式
        if (empty){
            layout_empty.setVisibility(View.VISIBLE);
            rec_boutiquebook.setVisibility(View.GONE);
        }else {
            layout_empty.setVisibility(View.GONE);
            rec_boutiquebook.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showErrorTip(String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pageNum > 1) {
            pageNum = pageNum - 1;
        }

    }

    @Override
    public void initPresenter() {
        // Hands this view to the presenter so its results reach setData, setEmpty and
        // showErrorTip.
        mPresenter.setVM(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bountboutiquebookfragmentlayout;
    }
}
