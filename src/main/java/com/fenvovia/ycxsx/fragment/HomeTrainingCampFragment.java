/*
 * Shows a paged, pull-to-refresh list of training camps with a live enrollment countdown on each
 * card that updates every second. initView registers for events, creates the holder set and the
 * timer, and asks the presenter for page 1. The presenter answers through setData or setEmpty, and
 * both close the refresh spinners. The first setData after a reset (workAdapter null) builds the
 * adapter and schedules a one-second TimerTask that re-runs updateTime for every bound holder on
 * the UI thread. Pull-to-refresh, payment success and login changes all reset pageNum to 1 and
 * null the adapter so that the next response rebuilds it.
 */
package com.fenvovia.ycxsx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.TrainingCampHomepageActivity;
import com.fenvovia.ycxsx.activity.TrainingCampIntroductionActivity;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.eventbus.LoginEvent;
import com.fenvovia.ycxsx.bean.eventbus.PaySuccessEvent;
import com.fenvovia.ycxsx.bean.xcxCampListBean;
import com.fenvovia.ycxsx.ctr.HomeTrainingCampFragmentCtr;
import com.fenvovia.ycxsx.pre.HomeTrainingCampFragmentPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTrainingCampFragment extends BaseFragment<HomeTrainingCampFragmentPre> implements HomeTrainingCampFragmentCtr.View {

    @BindView(R.id.refreshLayouta)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rec_all_camp)
    RecyclerView rec_all_camp;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;

    /**
     * Last response from the presenter. Its totalPages decides whether load-more requests another
     * page, and it stays null until the first setData.
     */
    private xcxCampListBean xcxCampListBean;

    /**
     * Items currently shown. The adapter, updateTime and the timer task all index into it by
     * adapter position, and updateTime writes state changes back into its entries.
     */
    private List<xcxCampListBean.DataBean.ResultBean> worklist;
    /**
     * Null means the next setData must build a new adapter and attach it to the RecyclerView;
     * non-null means setData only sends a change notice.
     */
    private CommonAdapter<xcxCampListBean.DataBean.ResultBean> workAdapter;
    /**
     * One timer for the fragment's lifetime, created in initView and cancelled in onDestroy.
     */
    private Timer mTimer;

    /**
     * 1-based page index sent to the presenter; every reset path sets it back to 1 and load-more
     * increments it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Every holder that has been bound, visited once a second by the timer task. It is backed by a
     * ConcurrentHashMap because the timer thread iterates it while the UI thread adds holders in
     * onBindViewHolder.
     */
    private Set<ViewHolder> mHolders;
    LinearLayoutManager linearLayoutManager;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(PaySuccessEvent paySuccessEvent) {
        // A stored UID of -1 causes no reload, only the closing of any running refresh; otherwise
        // the list is reloaded from page 1 with a fresh adapter.
        if (SPOperation.getUID(getActivity()) == -1) {
            mRefreshLayout.finishRefresh();
        } else {
            pageNum = 1;
            workAdapter = null;
            mPresenter.getallCamp(pageNum, pageSize);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(LoginEvent loginEvent) {
        // Only change types 1 and 2 reload the list; any other login event is ignored.
        if (loginEvent.getChangeType() == 1 || loginEvent.getChangeType() == 2) {
            pageNum = 1;
            workAdapter = null;
            mPresenter.getallCamp(pageNum, pageSize);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.hometrainingcampfragmentlayout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // Registration here is matched by unregister in onDestroy; without it neither eventbus
        // handler is called.
        EventBus.getDefault().register(this);
        // The set and the timer must exist before the first request, because setData binds holders
        // into mHolders and schedules work on mTimer.
        mHolders = Collections.newSetFromMap(new ConcurrentHashMap<ViewHolder, Boolean>());
        mTimer = new Timer();
        mPresenter.getallCamp(pageNum, pageSize);
        addlistener();
    }

    private void addlistener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Nulling the adapter makes setData build a new adapter and reattach it instead of
                // notifying the old one.
                pageNum = 1;
                workAdapter = null;
                mPresenter.getallCamp(pageNum, pageSize);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (CommonUtils.isEmpty(xcxCampListBean)) {
                    mRefreshLayout.finishLoadMore();
                } else {
                    // Paging stops when the current page reaches totalPages from the last response.
                    // A null response means nothing has loaded yet, so the spinner is just closed.
                    if (pageNum >= xcxCampListBean.getData().getTotalPages()) {
                        mRefreshLayout.finishLoadMore();
                        ToastUitl.showShort("没有数据了");
                    } else {
                        // The page number is incremented before the request, so setData sees
                        // pageNum > 1 and closes only the load-more spinner.
                        pageNum++;
                        mPresenter.getallCamp(pageNum, pageSize);
                    }
                }
            }
        });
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
    public void setEmpty(Boolean isempty) {
        // Both spinners are closed whichever gesture started the request. An empty result hides
        // the list and shows the placeholder layout.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (isempty) {
            layout_empty.setVisibility(View.VISIBLE);
            rec_all_camp.setVisibility(View.GONE);
        } else {
            layout_empty.setVisibility(View.GONE);
            rec_all_camp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(xcxCampListBean campListBean, List<xcxCampListBean.DataBean.ResultBean> worklists) {
        xcxCampListBean = campListBean;
        worklist = worklists;
        // On page 1 either a refresh or the initial load may be running, so both indicators are
        // closed; later pages come only from load-more.
        if (pageNum == 1) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        if (workAdapter != null) {
            workAdapter.notifyDataSetChanged();
        } else {
            // Builds the adapter over the list passed in this call. Each item binds its images,
            // texts, learner count, button state and click targets.
            workAdapter = new CommonAdapter<xcxCampListBean.DataBean.ResultBean>(getActivity(), R.layout.item_home_camp_big2, worklist) {
                @Override
                protected void convert(ViewHolder holders, xcxCampListBean.DataBean.ResultBean resultBean, final int position) {

                    ImageView img_pic = holders.getView(R.id.img_pic);
                    TextView tv_time1 = holders.getView(R.id.tv_time1);
                    TextView tv_time2 = holders.getView(R.id.tv_time2);
                    TextView tv_studyNum = holders.getView(R.id.tv_studyNum);
                    TextView tv_title = holders.getView(R.id.tv_title);
                    TextView tv_des = holders.getView(R.id.tv_des);
                    TextView tv_cycle = holders.getView(R.id.tv_cycle);
                    TextView tv_days = holders.getView(R.id.tv_days);
                    TextView tv_btn = holders.getView(R.id.tv_btn);
                    ImageView img_bq = holders.getView(R.id.img_bq);

                    GlideUtils.load(mContext, resultBean.getRecommendImg(), img_pic);
                    GlideUtils.load(mContext, resultBean.getHotLabelImg(), img_bq);
                    tv_time1.setText("距离第" + resultBean.getCycle() + "期报名结束仅剩");

                    // Counts above 9999 are shown in units of ten thousand with one decimal. For
                    // example, 12345 becomes 1.2345f, which the ".0" pattern formats as "1.2",
                    // giving "1.2万人学习".
                    if (resultBean.getLearnPersonNum() > 9999) {
                        float num = (float) resultBean.getLearnPersonNum() / 10000;
                        DecimalFormat df = new DecimalFormat(".0");
                        String res = df.format(num);
                        tv_studyNum.setText(res + "万人学习");
                    } else {
                        holders.setText(R.id.tv_studyNum, resultBean.getLearnPersonNum() + "人学习");
                    }
                    tv_title.setText(resultBean.getRecommendTitle());
                    // Five ideographic spaces indent the start of the description text.
                    tv_des.setText("　　　　　" + resultBean.getRecommendDetail());
                    tv_cycle.setText(resultBean.getCycle() + "期 ");
                    tv_days.setText(CommonUtils.timeStamp2Date(resultBean.getUnlockTime(), "yyyy-MM-dd") + "开营");
                    // State 5 gets the grey stop-signup button, while states 4 and 2 get the
                    // orange button, each with its own label.
                    if (resultBean.getState() == 5) {
                        tv_btn.setText("本期停止报名");
                        tv_btn.setBackgroundResource(R.drawable.ro_ececec_d0d0d0);
                    } else {
                        if (resultBean.getState() == 4) {
                            tv_btn.setText("报名学习");
                            tv_btn.setBackgroundResource(R.drawable.ro_ffcf97_f29f3d);
                        } else if (resultBean.getState() == 2) {
                            tv_btn.setText("进入学习");
                            tv_btn.setBackgroundResource(R.drawable.ro_ffcf97_f29f3d);
                        }
                    }
                    // The countdown is drawn only when an end time is present; the timer task
                    // applies the same check every second.
                    if (CommonUtils.isNotEmpty(resultBean.getEndTime())) {
                        updateTime(holders, resultBean.getEndTime(), resultBean.getIsPay(), position);
                    }
                    // Nothing happens unless isLogin() returns true. State 2 opens the camp
                    // homepage, and every other state, including 4 and 5, opens the introduction;
                    // both pass seriesId in the bundle.
                    tv_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isLogin()) {
                                if (resultBean.getState() == 4) {
                                    Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", resultBean.getSeriesId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                } else if (resultBean.getState() == 2) {
                                    Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", resultBean.getSeriesId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);

                                } else {
                                    Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", resultBean.getSeriesId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    });
                    // Uses the same routing as the button, so tapping anywhere on the card has the
                    // same effect.
                    holders.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isLogin()) {
                                if (resultBean.getState() == 4) {
                                    Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", resultBean.getSeriesId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                } else if (resultBean.getState() == 2) {
                                    Intent intent = new Intent(mContext, TrainingCampHomepageActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", resultBean.getSeriesId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);

                                } else {
                                    Intent intent = new Intent(mContext, TrainingCampIntroductionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("seriesId", resultBean.getSeriesId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onBindViewHolder(ViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    // Recording the holder here is what puts it under the per-second countdown
                    // updates.
                    mHolders.add(holder);
                }
            };

            linearLayoutManager = new LinearLayoutManager(getActivity());
            rec_all_camp.setLayoutManager(linearLayoutManager);
            rec_all_camp.setAdapter(workAdapter);
            // The task runs on the timer thread at once and then every 1000 ms; it makes its view
            // changes by posting them to the UI thread through runOnUiThread.
            mTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    //遍历所有在屏幕上显示的的Holder，调用他们的时间View，设置时间
                    for (final ViewHolder holder : mHolders) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // getPosition returns -1 for a holder with no position, and the
                                // list may have shrunk since the holder was bound, so both bounds
                                // are checked before indexing worklist.
                                if ((holder.getPosition() > 0 || holder.getPosition() == 0) && holder.getPosition() < worklist.size()) {
                                    if (CommonUtils.isNotEmpty(worklist.get(holder.getPosition()).getEndTime())) {
                                        updateTime(holder, worklist.get(holder.getPosition()).getEndTime(), worklist.get(holder.getPosition()).getIsPay(), holder.getPosition());
                                    }
                                }
                            }
                        });
                    }
                }
            }, 0, 1000);
        }
    }

    /**
     * Updates one card's countdown and button from endTime and from the state of the item at
     * position in worklist.
     */
    private void updateTime(final ViewHolder holder, final long endTime, int ispay, int position) {
        TextView tv_time2 = holder.itemView.findViewById(R.id.tv_time2);
        TextView tv_time1 = holder.itemView.findViewById(R.id.tv_time1);
        TextView tv_btn = holder.itemView.findViewById(R.id.tv_btn);
        // While enrollment is open, the countdown is shown only for state 4 with fewer than three
        // whole days left, as computed by getdays from end minus now. For example, 2 days 23 hours
        // left gives 2, so it is shown; exactly 3 days gives 3, so it is hidden.
        if (endTime > System.currentTimeMillis()) {
            if (worklist.get(position).getState() == 4 && getdays(CommonUtils.timeStamp2Date(endTime, ""), CommonUtils.timeStamp2Date(System.currentTimeMillis(), "")) < 3) {
                tv_time2.setVisibility(View.VISIBLE);
                tv_time1.setVisibility(View.VISIBLE);
                tv_time2.setText(last_time(CommonUtils.timeStamp2Date(endTime, ""), CommonUtils.timeStamp2Date(System.currentTimeMillis(), "")));
            } else {
                tv_time2.setText("");
                tv_time2.setVisibility(View.GONE);
                tv_time1.setVisibility(View.GONE);
            }

        } else {
            // Once endTime has passed, the countdown is hidden. An unpaid item not already in
            // state 5 is switched to state 5 in worklist, so later binds and clicks treat it as
            // stopped.
            tv_time2.setText("");
            tv_time2.setVisibility(View.GONE);
            tv_time1.setVisibility(View.GONE);
            if (worklist.get(position).getState() != 5) {
                if (worklist.get(position).getIsPay() == 0) {
                    worklist.get(position).setState(5);
                    tv_btn.setText("本期停止报名");
                    tv_btn.setBackgroundResource(R.drawable.ro_ececec_d0d0d0);
                }
            }
        }
    }

    /**
     * Formats the gap from the second argument to the first as days, hours, minutes and seconds,
     * parsing both with "yyyy-MM-dd HH:mm:ss". A gap of 93,784,000 ms gives "1天2小时3分4秒". A parse
     * failure is swallowed and the result is an empty string.
     */
    public String last_time(String starTime, String Endtime) {
        String result = "";
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = df.parse(Endtime);
            Date startDate = df.parse(starTime);
            // 毫秒ms
            long diff = startDate.getTime() - endDate.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            // Each unit subtracts the larger units already counted, so the seconds are the
            // remainder below one minute.
            long second = (diff - minutes * (1000 * 60) - days * 24 * 60 * 60 * 1000 - hours * 60 * 60 * 1000) / 1000;
            result = days + "天" + hours + "小时" + minutes + "分" + second + "秒";
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Counts whole days from the second argument to the first, truncated toward zero; if either
     * string fails to parse, the result stays 0.
     */
    public long getdays(String starTime, String Endtime) {
        long days = 0;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = df.parse(Endtime);
            Date startDate = df.parse(starTime);
            // 毫秒ms
            long diff = startDate.getTime() - endDate.getTime();
            days = diff / (1000 * 60 * 60 * 24);
        } catch (Exception e) {
        }
        return days;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            // Cancelling stops the countdown task, so it no longer posts updates through
            // getActivity once the fragment is destroyed.
            mTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

}
