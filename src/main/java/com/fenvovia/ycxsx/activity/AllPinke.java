/*
 * Shows the group-lesson offers for one collage, each row with a live countdown to its group end
 * time, and a join dialog that leads to an order screen. The view callback setadapter receives the
 * rows and turns each end time into remaining milliseconds, stored in beanList at the same index.
 * It then starts a MyThread that reformats every countdown each second and posts message 1. The
 * handler builds the adapter on the first message, and afterwards refreshes it only while the
 * scroll view is idle; binding reads sixBean and beanList by position. Pausing stops the ticker,
 * resuming rebuilds the countdowns from the stored rows, and a RefreshEvent drops the adapter and
 * asks the presenter for fresh data.
 */
package com.fenvovia.ycxsx.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.AactivityBean;
import com.fenvovia.ycxsx.bean.LessondetailsBean;
import com.fenvovia.ycxsx.bean.SpyingListSixBean;
import com.fenvovia.ycxsx.bean.eventbus.RefreshEvent;
import com.fenvovia.ycxsx.ctr.AllPinkeCtr;
import com.fenvovia.ycxsx.pre.AllPinkePre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.view.MyScrollView;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//全部拼课页
public class AllPinke extends BaseActivity<AllPinkePre> implements AllPinkeCtr.View {
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.layout_line2)
    LinearLayout layout_line2;
    @BindView(R.id.btn_free)
    Button btn_free;
    @BindView(R.id.rec_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_return)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.web_pic)
    WebView web_pic;
    /**
     * Lesson details passed in the "data" extra; here only its collage id is read, to request the
     * rows and to fill id.
     */
    LessondetailsBean.DataBean dataBean;
    /**
     * Scroll-state listener built in initView and attached in onResume, so the handler can tell
     * whether the user is scrolling.
     */
    private MyScrollView.OnMyScrollListener listener;
    /**
     * The countdown worker now in charge. It is volatile because each worker compares itself
     * against it on every pass, so assigning a new MyThread or null in setadapter makes any older
     * worker leave its loop.
     */
    private volatile MyThread timeThread;
    /**
     * Null until the first tick after a load; the handler creates it then, and a refresh event
     * sets it back to null so the next tick rebuilds it around the new rows.
     */
    private CommonAdapter<SpyingListSixBean.DataBean> pinkeAdapter;
    /**
     * Rows last delivered to setadapter, kept so onResume can restart the countdowns after a
     * pause.
     */
    private List<SpyingListSixBean.DataBean> sixBean;
    //关闭线程
    boolean endThread;
    /**
     * width is reassigned to the screen width minus 70 dp inside the dialog's convert, and it is
     * the width handed to setWidthAndHeight.
     */
    int width = 100, height = 100;
    /**
     * Countdown state parallel to sixBean: entry i holds the remaining milliseconds and the
     * formatted text for row i. The worker writes it, and the main thread reads it while binding.
     */
    List<AactivityBean> beanList = new ArrayList<>();
    XXDialog xxDialog;
    /**
     * Countdown line of the open join dialog, separate from the per-row tv_time views; binds
     * rewrite it while a dialog exists.
     */
    TextView tv_time;
    /**
     * Position of the row whose join dialog is open, or -1 when none is. The dialog's close, join
     * and cancel paths all reset it.
     */
    private int dia_po = -1;
    List<TextView> textViewList = new ArrayList<>();
    /**
     * Collage id from the extras; it is forwarded to the free-team, full-list and order screens
     * and reused for refreshes.
     */
    int id;
    /**
     * One of IDLE, DRAG, FLING or ERROR, written by the scroll listener; only IDLE lets a tick
     * refresh the list.
     */
    String scrollState = "IDLE";
    /**
     * Created while the activity is constructed, so its callback runs on the main thread; the
     * worker posts message 1 here once per second.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // The first tick after a load builds the adapter over the current sixBean and
                // attaches it; later ticks only refresh it.
                if (pinkeAdapter == null) {
                    textViewList.clear();
                    pinkeAdapter = new CommonAdapter<SpyingListSixBean.DataBean>(mContext, R.layout.pinke_item, sixBean) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, final int position) {
                            super.onBindViewHolder(holder, position);
                            CircleImageView img_icon = holder.itemView.findViewById(R.id.img_icon);

                            TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                            TextView tv_text1 = holder.itemView.findViewById(R.id.tv_text1);
                            TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                            Button btn_pinke = holder.itemView.findViewById(R.id.btn_pinke);
                            textViewList.add(tv_time);
                            if (CommonUtils.isNotEmpty(sixBean.get(position).getIcon())) {
                                GlideUtils.load(mContext, sixBean.get(position).getIcon(), img_icon, R.drawable.icon_default_avar);
                            }

                            if (CommonUtils.isNotEmpty(sixBean.get(position).getNickName())) {
                                tv_name.setText(sixBean.get(position).getNickName());

                            } else tv_name.setText("");
                            // The number is shown as how many people are still needed: for
                            // example, "3" renders 还差3人拼成 with the 3 in the accent colour.
                            if (CommonUtils.isNotEmpty(sixBean.get(position).getLesson_collage_number())) {
                                String mingyi = sixBean.get(position).getLesson_collage_number();
                                tv_text1.setText(Html.fromHtml("<font color='#353535'>" + "还差" + "</font><font color='#c66674'>" + mingyi + "</font><font color='#353535'>" + "人拼成" + "</font>"));
                            }

                            // Both lists come from the same rows, so position indexes both; the
                            // text is skipped until the worker's first pass has set it.
                            if (CommonUtils.isNotEmpty(beanList.get(position).getTime())) {

                                tv_time.setText("剩余" + beanList.get(position).getTime());
                            }
                            //弹窗打开时同步刷新弹窗里的倒计时
                            if (xxDialog != null && AllPinke.this.tv_time != null) {
                                // The dialog's countdown is rewritten on every bind, so it ticks
                                // along with the list for as long as dia_po names the open row.
                                if (dia_po != -1) {
                                    AllPinke.this.tv_time.setText(Html.fromHtml("<font color='#8f8f8f'>仅剩</font><font color='#c66674'>" + sixBean.get(dia_po).getLesson_collage_number() + "</font><font color='#8f8f8f'>个名额,剩余" + beanList.get(dia_po).getTime() + "结束。</font>"));
                                }

                            }
                            String mprice = null;
                            if (CommonUtils.isNotEmpty(sixBean.get(position).getLesson_collage_price())) {
                                mprice = sixBean.get(position).getLesson_collage_price();
                                // Price and label share one string, separated by a run of spaces.
                                btn_pinke.setText(mprice + "/人                                 " + "我要拼课");
                            }
                            btn_pinke.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Remember which row opened the dialog so binds can keep its
                                    // countdown current.
                                    dia_po = position;
                                    showdialog(sixBean.get(position));
                                }
                            });
                        }

                        @Override
                        protected void convert(ViewHolder holder, SpyingListSixBean.DataBean dataBean, int position) {

                        }
                    };
                    setadapter2(pinkeAdapter);
                } else {
                    // While dragging or flinging, the refresh is skipped, but beanList keeps
                    // advancing, so the next idle tick shows the current times.
                    if (scrollState.equals("IDLE"))
                        pinkeAdapter.notifyDataSetChanged();
                }
            }
            return false;
        }
    });

    class MyThread implements Runnable {
        /**
         * The list this worker decrements and formats.
         */
        List<AactivityBean> mRecommendActivitiesList;

        public MyThread(List<AactivityBean> mRecommendActivitiesList) {
            this.mRecommendActivitiesList = mRecommendActivitiesList;
        }

        @Override
        public void run() {
            // Each pass formats every countdown, posts one refresh and sleeps a second, so the
            // lists tick in one-second steps. The loop ends after the pass in which endThread is
            // set from onPause or onDestroy, or once a newer load replaces this thread.
            while (!endThread && timeThread == this) {
                try {
                    for (int i = 0; i < mRecommendActivitiesList.size(); i++) {
                        long time = mRecommendActivitiesList.get(i).getCountTime();
                        // For 90,061,000 ms this gives day 1 with 3,661,000 ms left, then hour 1
                        // with 61,000, minute 1 with 1,000, and second 1, so the text is
                        // 1天01:01:01. Days are not zero-padded.
                        long day = time / (24 * 60 * 60 * 1000);//天
                        if (day > 0) {
                            time = time - day * (24 * 60 * 60 * 1000);
                        }
                        long hor = time / (1000 * 60 * 60);//小时
                        if (hor > 0) {
                            time = time - hor * (1000 * 60 * 60);
                        }
                        long min = time / (1000 * 60);//分
                        if (min > 0) {
                            time = time - min * (1000 * 60);
                        }
                        long s = time / (1000);//秒
                        String daystr = "" + day;
                        String horstr = "" + hor;
                        String minstr = "" + min;
                        String sstr = "" + s;
                        if (hor < 10) horstr = "0" + hor;
                        if (min < 10) minstr = "0" + min;
                        if (s < 10) sstr = "0" + s;
                        String countTime = daystr + "天" + horstr + ":" + minstr + ":" + sstr;
                        // The text is formatted before the decrement, so it shows the value at the
                        // start of this second.
                        mRecommendActivitiesList.get(i).setTime(countTime);
                        // Once an item is down to 1000 ms or less, it is held at 0 while the
                        // other items keep counting.
                        if (mRecommendActivitiesList.get(i).getCountTime() > 1000)
                            mRecommendActivitiesList.get(i).setCountTime(mRecommendActivitiesList.get(i).getCountTime() - 1000);
                        else {
                            mRecommendActivitiesList.get(i).setCountTime(0L);
                        }
                    }
                    // The message only triggers a main-thread refresh; all the formatting happens
                    // on this worker.
                    handler.sendEmptyMessage(1);
                    // Any exception in the pass, including an interrupted sleep, is caught below,
                    // and the loop goes back to its condition check.
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_pinke;
    }

    @Override
    public void initPresenter() {
        // Hands this view to the presenter; its results come back through setadapter and the other
        // view methods.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Needed for eventbus to receive RefreshEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        tv_title.setText("全部拼课");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without the "data" extra nothing is requested, and id keeps its default of 0.
            if (extras.containsKey("data")) {
                dataBean = (LessondetailsBean.DataBean) extras.getSerializable("data");
                // Request the offers for this collage; the rows arrive through setadapter.
                mPresenter.getdata(dataBean.getLessonCollageInfo().getId());
                id = dataBean.getLessonCollageInfo().getId();
            }
        }
        listener = new MyScrollView.OnMyScrollListener() {
            @Override
            public void onScroll(MyScrollView scrollView, int scollY) {

            }

            @Override
            public void onScrollStateChanged(MyScrollView scrollView, int newState) {
                // Maps RecyclerView's scroll constants onto the strings the handler checks.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollState = "IDLE";
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollState = "DRAG";
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    scrollState = "FLING";
                } else {
                    scrollState = "ERROR";
                }
            }

            @Override
            public void onScrollToTop() {

            }

            @Override
            public void onScrollToBottom() {

            }
        };

        // The explanation image is loaded into the WebView from an address built by
        // AppRetrofit.host.
        loadUrl(mContext, web_pic, com.fenvovia.ycxsx.net.api.AppRetrofit.host("http://203.0.113.10/userCodeImg/19800Explain.png"));
    }

    @OnClick({R.id.title_return, R.id.btn_free, R.id.tv_more})
    public void onViewClicked(View view) {
        Intent i;
        Bundle bundle;
        // Both buttons pass only the collage id, under "id".
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.btn_free:
                i = new Intent(this, FreeTeam.class);
                bundle = new Bundle();
                bundle.putInt("id", id);
                i.putExtras(bundle);
                startActivity(i);
                break;
            case R.id.tv_more:
                i = new Intent(this, AllPinkeList.class);
                bundle = new Bundle();
                bundle.putInt("id", id);
                i.putExtras(bundle);
                startActivity(i);
                break;
        }
    }

    public void setadapter2(CommonAdapter<SpyingListSixBean.DataBean> pinkeAdapter) {
        // Called from the handler with the freshly built adapter; a null adapter leaves the view
        // untouched.
        if (pinkeAdapter == null) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView滚动 避免与scrollview滚动冲突
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(pinkeAdapter);
    }

    //列表数据
    @Override
    public void setadapter(List<SpyingListSixBean.DataBean> sixBean) {
        // Replaced before the empty check, so an empty or null result leaves no countdowns. Each
        // countdown thread keeps the list it was started with.
        beanList = new ArrayList<>();
        timeThread = null;
        // timeThread is already null at this point, so an empty result also makes the running
        // worker stop at its next check.
        if (CommonUtils.isEmpty(sixBean)) return;
        // Every row is measured against one snapshot of the current time.
        Calendar instance = Calendar.getInstance();
        Long time = instance.getTimeInMillis();
        for (int i = 0; i < sixBean.size(); i++) {
            //每个item的剩余时间
            AactivityBean aactivityBean = new AactivityBean();
            // Each row starts at its group end time minus now, or at 0 if the group has already
            // ended.
            aactivityBean.setCountTime(getjiange_time(time, sixBean.get(i).getGroupEndTime()));
            beanList.add(aactivityBean);
        }
        // Cleared before the worker starts; otherwise the flag left by onPause would end the new
        // worker at its first check.
        endThread = false;
        this.sixBean = sixBean;
        timeThread = new MyThread(beanList);
        new Thread(timeThread).start();
        // The more link is shown only when exactly six rows came back.
        if (sixBean.size() == 6) tv_more.setVisibility(View.VISIBLE);
        else tv_more.setVisibility(View.GONE);
    }

    @Override
    public void showdialog(final SpyingListSixBean.DataBean dataBean) {
        // Each call builds a new dialog for the tapped row and replaces xxDialog.
        xxDialog = new XXDialog(AllPinke.this, R.layout.pinkedialog) {
            @Override
            public void convert(DialogViewHolder holder) {
                AllPinke.this.width = AllPinke.this.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(AllPinke.this.mContext, 70);
                TextView textView = holder.getConvertView().findViewById(R.id.tv_text);
                // Kept in the activity field so list binds can update this countdown.
                tv_time = holder.getConvertView().findViewById(R.id.tv_time);
                ImageView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);
                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AllPinke.this.dia_po = -1;
                        dismiss();
                    }
                });
                RelativeLayout rel_1 = holder.getConvertView().findViewById(R.id.rel_1);
                RelativeLayout rel_2 = holder.getConvertView().findViewById(R.id.rel_2);
                RelativeLayout rel_3 = holder.getConvertView().findViewById(R.id.rel_3);
                RelativeLayout rel_4 = holder.getConvertView().findViewById(R.id.rel_4);
                RelativeLayout rel_5 = holder.getConvertView().findViewById(R.id.rel_5);
                RelativeLayout rel_6 = holder.getConvertView().findViewById(R.id.rel_6);

                CircleImageView rel_1_img = holder.getConvertView().findViewById(R.id.rel_1_img);
                CircleImageView rel_2_img = holder.getConvertView().findViewById(R.id.rel_2_img);
                CircleImageView rel_3_img = holder.getConvertView().findViewById(R.id.rel_3_img);
                CircleImageView rel_4_img = holder.getConvertView().findViewById(R.id.rel_4_img);
                CircleImageView rel_5_img = holder.getConvertView().findViewById(R.id.rel_5_img);
                CircleImageView rel_6_img = holder.getConvertView().findViewById(R.id.rel_6_img);

                ImageView rel_1_pinzhu = holder.getConvertView().findViewById(R.id.rel_1_pinzhu);
                TextView rel_1_name = holder.getConvertView().findViewById(R.id.rel_1_name);
                TextView rel_2_name = holder.getConvertView().findViewById(R.id.rel_2_name);
                TextView rel_3_name = holder.getConvertView().findViewById(R.id.rel_3_name);
                TextView rel_4_name = holder.getConvertView().findViewById(R.id.rel_4_name);
                TextView rel_5_name = holder.getConvertView().findViewById(R.id.rel_5_name);
                TextView rel_6_name = holder.getConvertView().findViewById(R.id.rel_6_name);
                Button btn_pinke = holder.getConvertView().findViewById(R.id.btn_pinke);
                btn_pinke.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(AllPinke.this, FillOrder.class);
                        Bundle bundle = new Bundle();
                        // The order screen gets the row id, the collage id as hd_id, and the
                        // per-person price string.
                        bundle.putInt("id", dataBean.getId());
                        bundle.putInt("hd_id", AllPinke.this.id);
                        bundle.putString("price", dataBean.getLesson_collage_price());
                        i.putExtras(bundle);
                        AllPinke.this.startActivity(i);
                        AllPinke.this.dia_po = -1;
                        xxDialog.dismiss();
                    }
                });
                btn_pinke.setText("参与拼课" + dataBean.getLesson_collage_price() + "元");
                // The still-needed count picks which slots show: "1" shows only rel_2, and each
                // higher value up to "5" adds the next slot, so "3" shows rel_2 to rel_4. rel_1 is
                // hidden in every matched case, and any other value leaves the layout's own
                // visibility.
                if (CommonUtils.isNotEmpty(dataBean.getLesson_collage_number()) && dataBean.getLesson_collage_number().equals("1")) {
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.GONE);
                    rel_4.setVisibility(View.GONE);
                    rel_5.setVisibility(View.GONE);
                    rel_6.setVisibility(View.GONE);
                } else if (CommonUtils.isNotEmpty(dataBean.getLesson_collage_number()) && dataBean.getLesson_collage_number().equals("2")) {
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.VISIBLE);
                    rel_4.setVisibility(View.GONE);
                    rel_5.setVisibility(View.GONE);
                    rel_6.setVisibility(View.GONE);
                } else if (CommonUtils.isNotEmpty(dataBean.getLesson_collage_number()) && dataBean.getLesson_collage_number().equals("3")) {
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.VISIBLE);
                    rel_4.setVisibility(View.VISIBLE);
                    rel_5.setVisibility(View.GONE);
                    rel_6.setVisibility(View.GONE);
                } else if (CommonUtils.isNotEmpty(dataBean.getLesson_collage_number()) && dataBean.getLesson_collage_number().equals("4")) {
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.VISIBLE);
                    rel_4.setVisibility(View.VISIBLE);
                    rel_5.setVisibility(View.VISIBLE);
                    rel_6.setVisibility(View.GONE);
                } else if (CommonUtils.isNotEmpty(dataBean.getLesson_collage_number()) && dataBean.getLesson_collage_number().equals("5")) {
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.VISIBLE);
                    rel_4.setVisibility(View.VISIBLE);
                    rel_5.setVisibility(View.VISIBLE);
                    rel_6.setVisibility(View.VISIBLE);
                }
                // The heading names the organiser when a nickname exists.
                if (CommonUtils.isNotEmpty(dataBean.getNickName()))
                    textView.setText("参与" + dataBean.getNickName() + "的拼课");
                else textView.setText("参与拼课");
                // The organiser's icon goes into the first slot's image.
                if (CommonUtils.isNotEmpty(dataBean.getIcon()))
                    GlideUtils.load(AllPinke.this.mContext, dataBean.getIcon(), rel_1_img, R.drawable.icon_default_avar);
            }
        }.backgroundLight(0.4).fromBottomToMiddle().setWidthAndHeight(width, DisplayUtils.dp2px(mContext, 260));
        // Cancelling resets dia_po here. Closing the dialog through its own buttons calls
        // dismiss(), which does not call this listener, so those buttons reset it themselves.
        xxDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dia_po = -1;
            }
        }).showDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(RefreshEvent refreshEvent) {
        // Dropping the adapter makes the next tick build a new one over the fresh rows, instead of
        // refreshing the old one.
        if (refreshEvent.isRefresh() && CommonUtils.isNotEmpty(id)) {
            pinkeAdapter = null;
            mPresenter.getdata(id);
        }
    }

    //结束时间与当前时间的间隔，已结束则返回0
    public long getjiange_time(long time1, long time2) {
        // With an end of 1,000,000 and a now of 400,000 this returns 600,000; an end at or before
        // now returns 0. setadapter passes epoch milliseconds as time1.
        long v = time2 - time1;
        if (v > 0) return v;
        else return 0;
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
    protected void onResume() {
        super.onResume();
        // The listener is added on every resume; onLocalVoiceInteractionStopped removes it.
        scrollView.addOnScrollListner(listener);
        scrollState = "IDLE";
        // endThread is true here only after a pause. The restart recomputes each countdown from
        // its group end time and the current clock, so time spent away is accounted for.
        if (sixBean!=null&&endThread){
            endThread=false;
            setadapter(sixBean);
        }
    }

    @Override
    public void onLocalVoiceInteractionStopped() {
        super.onLocalVoiceInteractionStopped();
        scrollView.removeOnScrollListener(listener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The worker ends after its current pass, and onResume starts a fresh one.
        endThread = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the worker; the unregister matches the register in initView.
        endThread = true;
        EventBus.getDefault().unregister(this);
    }

}
