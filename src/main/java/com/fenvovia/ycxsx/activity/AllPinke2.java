/*
 * Shows the open group entries for one lesson offer: a list where each entry has its own live
 * countdown, a dialog for joining one entry, and buttons for more entries or a free team. Data
 * comes in through setadapter, which builds a parallel list of countdown beans and starts a
 * background ticker. The ticker posts message 1 to the handler each second; the first message
 * builds the adapter and later ones redraw it only while the scroll view is idle. Rows, countdown
 * beans and the open dialog are matched by index through sixBean, beanList and dia_po. Pausing
 * stops the ticker, resuming restarts it, and a refresh event rebuilds the adapter.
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
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.AactivityBean;
import com.fenvovia.ycxsx.bean.LessondetailsBean;
import com.fenvovia.ycxsx.bean.SpyingListSixBean;
import com.fenvovia.ycxsx.bean.eventbus.RefreshEvent;
import com.fenvovia.ycxsx.ctr.AllPinke2Ctr;
import com.fenvovia.ycxsx.pre.AllPinke2Pre;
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

public class AllPinke2 extends BaseActivity<AllPinke2Pre> implements AllPinke2Ctr.View {

    @BindView(R.id.title_return)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rec_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.layout_line2)
    LinearLayout layout_line2;
    @BindView(R.id.btn_free)
    Button btn_free;
    @BindView(R.id.web_pic)
    WebView web_pic;
    @BindView(R.id.scrollView)
    MyScrollView scrollView; //复写的ScrollView




    /**
     * Dialog width in pixels; showdialog overwrites it with the screen width minus 70 dp.
     */
    int width = 100;
    int height = 100;
    /**
     * One countdown bean per entry of sixBean, in the same order. The adapter reads
     * beanList.get(position) together with sixBean.get(position), so the two lists must keep the
     * same length.
     */
    List<AactivityBean> beanList = new ArrayList<>();
    XXDialog xxDialog;
    /**
     * Index of the entry whose join dialog is open, or -1 when none. A row's button sets it, and
     * closing, cancelling or joining from the dialog resets it.
     */
    private int dia_po = -1;
    /**
     * Time view inside the open dialog; each row bind rewrites its text from the entry at dia_po.
     */
    TextView tv_time;
    /**
     * Each row time view the adapter binds is appended here; the list is cleared only when a new
     * adapter is built.
     */
    List<TextView>textViewList = new ArrayList<>();

    /**
     * Entries from the last non-empty setadapter call, kept so onResume can restart the countdown.
     */
    private List<SpyingListSixBean.DataBean> sixBean;



    /**
     * Hands this view to the presenter so its results come back through the AllPinke2Ctr.View
     * callbacks.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }



    /**
     * Ticker bound to one snapshot of beanList; it changes those beans in place from its own
     * thread.
     */
    class MyThread implements Runnable {

        List<AactivityBean> mRecommendActivitiesList;

        public MyThread(List<AactivityBean> mRecommendActivitiesList) {
            this.mRecommendActivitiesList = mRecommendActivitiesList;
        }

        @Override
        public void run() {
            // Runs off the main thread and ticks once a second: each pass formats every entry's
            // remaining time, takes 1000 ms off it, then posts message 1 so the list redraws on
            // the main thread. It stops when endThread is set by onPause or onDestroy, or when
            // a newer ticker replaces it.
            while (!endThread && timeThread == this) {
                try {
                    for (int i = 0; i < mRecommendActivitiesList.size(); i++) {
                        long time = mRecommendActivitiesList.get(i).getCountTime();
                        // Splits the remaining milliseconds into days, hours, minutes and seconds.
                        // Example: 90061000 ms gives 1 day and leaves 3661000, then 1 hour and
                        // leaves 61000, then 1 minute and leaves 1000, then 1 second, formatted
                        // below as 1天01:01:01.
                        long day = time / (60 * 60 * 24 * 1000);
                        if (day > 0L) {
                            time = time - day * 60 * 60 * 24 * 1000;
                        }

                        long hour = time / (60 * 60 * 1000);
                        if (hour > 0L) {
                            time = time - hour * 60 * 60 * 1000;
                        }

                        long minute = time / (60 * 1000);
                        if (minute > 0L) {
                            time = time - minute * 60 * 1000;
                        }

                        long second = (time / 1000);
                        if (second > 0L) {
                            time = time - second * 1000;
                        }


                        // Days are not padded, while hours, minutes and seconds get a leading zero
                        // below 10, so 5 hours reads 05.
                        String dd = "";
                        day = day + 0;
                        dd += day;


                        String hh = "";
                        hour = hour + 0;
                        if (hour < 10) {
                            hh += "0";
                        }
                        hh += hour;


                        String mm = "";
                        minute = minute + 0;
                        if (minute < 10) {
                            mm += "0";
                        }
                        mm += minute;


                        String ss = "";
                        second = second + 0;
                        if (second < 10) {
                            ss += "0";
                        }
                        ss += second;

                        String result = dd + "天" + hh + ":" + mm + ":" + ss;
                        mRecommendActivitiesList.get(i).setTime(result);
                        // Each entry counts down while more than one second is left. An entry at
                        // 1000 ms or less is held at 0 while the other countdowns keep running.
                        if (mRecommendActivitiesList.get(i).getCountTime() > 1000) {
                            mRecommendActivitiesList.get(i).setCountTime(mRecommendActivitiesList.get(i).getCountTime() - 1000);
                        } else {
                            mRecommendActivitiesList.get(i).setCountTime(0L);
                        }
                    }
                    // Sent after every pass, so the last formatted time still reaches the screen.
                    handler.sendEmptyMessage(1);
                    Thread.sleep(1000);

                } catch (Exception e) {
                }
            }
        }
    }

    private volatile MyThread timeThread;
    /**
     * Written by the main thread; true means the ticker loop ends.
     */
    volatile boolean endThread;
    private CommonAdapter<SpyingListSixBean.DataBean> pinkeAdapter;

    /**
     * Runs on the main thread. The ticker's message 1 arrives here, so views are changed only on
     * that thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The first tick after data arrives, or after a refresh set the adapter to
                    // null, builds the adapter and attaches it; later ticks only redraw.
                    if (pinkeAdapter == null) {
                        textViewList.clear();
                        // Binds straight from sixBean and beanList by position; convert is empty
                        // because all binding is done in onBindViewHolder.
                        pinkeAdapter = new CommonAdapter<SpyingListSixBean.DataBean>(
                                mContext, R.layout.pinke_item, sixBean) {
                            @Override
                            protected void convert(ViewHolder viewHolder, SpyingListSixBean.DataBean item, int position) {

                            }

                            @Override
                            public void onBindViewHolder(ViewHolder holder, final int position) {
                                super.onBindViewHolder(holder, position);


                               CircleImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                               TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                                TextView tv_text1 = holder.itemView.findViewById(R.id.tv_text1);
                               TextView tv_time2 = holder.itemView.findViewById(R.id.tv_time);
                                Button btn_pinke = holder.itemView.findViewById(R.id.btn_pinke);

                                textViewList.add(tv_time2);

                                if (CommonUtils.isNotEmpty(sixBean.get(position).getIcon())) {
                                    GlideUtils.load(App.getAppContext(),sixBean.get(position).getIcon(), img_icon, R.drawable.icon_default_avar);
                                }
                                if (CommonUtils.isNotEmpty(sixBean.get(position).getNickName())) {
                                    tv_name.setText(sixBean.get(position).getNickName());
                                }else {
                                    tv_name.setText("");
                                }
                                if (CommonUtils.isNotEmpty(sixBean.get(position).getLesson_collage_number())) {
                                    // Shows the number of people still needed, highlighted,
                                    // between fixed text, as HTML.
                                    tv_text1.setText(Html.fromHtml("<font color='#353535'>还差</font>"+"<font color='#c66674'>"+"" + sixBean.get(position).getLesson_collage_number() + ""+"</font>"+"<font color='#353535'>人拼成</font>"));
                                }

                                if (CommonUtils.isNotEmpty(beanList.get(position).getTime())) {
                                    tv_time2.setText("剩余"+beanList.get(position).getTime());
                                }
                                // While a dialog is open, every row bind also rewrites the
                                // dialog's line with the selected entry's remaining places and
                                // countdown, so the dialog ticks along with the list.
                                if (xxDialog != null && tv_time != null && dia_po != -1){
                                    tv_time.setText(Html.fromHtml(
                                            "<font color='#8f8f8f'>" + "仅剩"+ "</font>"
                                            +"<font color='#c66674'>"+ sixBean.get(dia_po).getLesson_collage_number() + "</font>"
                                            +"<font color='#8f8f8f'>"+ "个名额,剩余"+ beanList.get(dia_po).getTime()+ "结束。</font>"));
                                }




                                if (CommonUtils.isNotEmpty(sixBean.get(position).getLesson_collage_price())) {
                                    btn_pinke.setText(sixBean.get(position).getLesson_collage_price() + "/人" +"                                 "+"我要拼课");
                                }

                                btn_pinke.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Storing the position lets later binds update the dialog
                                        // for this entry.
                                        dia_po = position;
                                        showdialog((SpyingListSixBean.DataBean) sixBean.get(position));
                                    }
                                });


                            }
                        };
                        setadapter2(pinkeAdapter);
                    } else {
                        // Redraws are skipped while the view is dragged or flung. The countdown
                        // beans keep changing, so the next idle tick shows the current time.
                        if (scrollState.equals("IDLE")) {
                            pinkeAdapter.notifyDataSetChanged();
                        }
                    }

                    break;
            }
            return false;
        }
    });

    LessondetailsBean.DataBean dataBean;

    int id;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        tv_title.setText("全部拼课");
        // Without a data extra nothing is requested and id stays 0, and the more and free buttons
        // then send 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null&&bundle.containsKey("data")){
            dataBean = (LessondetailsBean.DataBean) bundle.getSerializable("data");
            // Requests the entries for the collage info id. The same id is kept for the more list,
            // the free team request and refreshes.
            mPresenter.getdata(dataBean.getLessonCollageInfo().getId());
            id = dataBean.getLessonCollageInfo().getId();

        }

        // Maps the scroll view's numeric state to the string the handler checks: 0 is IDLE, 1 is
        // DRAG, 2 is FLING and anything else is ERROR. Only IDLE allows redraws. onResume attaches
        // this listener.
        listener = new MyScrollView.OnMyScrollListener() {
            @Override
            public void onScroll(MyScrollView scrollView, int dy) {

            }

            @Override
            public void onScrollStateChanged(MyScrollView scrollView, int newState) {
                if (newState == 0) {

                        scrollState = "IDLE";

                } else if (newState == 1) {

                        scrollState = "DRAG";

                } else if (newState == 2) {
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

        // Loads the explanatory image into the web view; the address passes through
        // AppRetrofit.host first.
        loadUrl(mContext,web_pic,com.fenvovia.ycxsx.net.api.AppRetrofit.host("http://203.0.113.10/userCodeImg/1980Explain.png"));

    }




    @OnClick({R.id.title_return, R.id.tv_more, R.id.btn_free})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.tv_more:
                // Opens the full list screen for the same id.
                Intent intent = new Intent(AllPinke2.this, AllPinkeList2.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id",id);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_free:

                // Asks the presenter for a free team for this id, with the fixed type value "7".
                mPresenter.freeteam(id + "","7");

                break;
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


    /**
     * Ignores null. The layout manager refuses vertical scrolling, so the rows never scroll on
     * their own and the enclosing scroll view moves them instead.
     */
    public void setadapter2(CommonAdapter<SpyingListSixBean.DataBean> adapter) {
        if (adapter == null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Turns each group's end time into a countdown and starts a new ticker thread over beanList.
     * beanList is replaced by an empty list before the empty check. Empty input therefore leaves no countdowns,
     * starts no thread and keeps the previous sixBean.
     */
    @Override
    public void setadapter(List<SpyingListSixBean.DataBean> six) {
        beanList = new ArrayList<>();

        // One clock reading serves every entry, so all countdowns start from the same instant.
        Long nowtime = Calendar.getInstance().getTimeInMillis();
        if (CommonUtils.isEmpty(six)){
            return;
        }
        for (int i =0;i<six.size();i++){
            AactivityBean aactivityBean = new AactivityBean();
            aactivityBean.setCountTime(getjiange_time(nowtime,six.get(i).getGroupEndTime()));
            beanList.add(aactivityBean);
        }

        // Cleared so the new ticker's loop can run. Assigning timeThread before the start makes
        // any older ticker leave its loop at the next check.
        endThread = false;
        sixBean = six;
        timeThread = new MyThread(beanList);
        new Thread(timeThread).start();


        if (sixBean.size() == 6) {
            tv_more.setVisibility(View.VISIBLE);
        }else {
            tv_more.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the join dialog for one entry. Its join button opens FillOrder2 with the entry id,
     * this page's id and the price, then resets dia_po and closes the dialog.
     */
    @Override
    public void showdialog(SpyingListSixBean.DataBean s) {
        xxDialog = new XXDialog(this, R.layout.pinkedialog) {
            @Override
            public void convert(DialogViewHolder holder) {
                width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext, 70);
                TextView tv_text = holder.getConvertView().findViewById(R.id.tv_text);
                tv_time = holder.getConvertView().findViewById(R.id.tv_time);
                ImageView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);
                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dia_po = -1;
                        dismiss();
                    }
                });
                RelativeLayout rel_1 = holder.getConvertView().findViewById(R.id.rel_1);
                RelativeLayout rel_2 = holder.getConvertView().findViewById(R.id.rel_2);
                RelativeLayout rel_3 = holder.getConvertView().findViewById(R.id.rel_3);
                RelativeLayout rel_4 = holder.getConvertView().findViewById(R.id.rel_4);
                RelativeLayout rel_5 = holder.getConvertView().findViewById(R.id.rel_5);
                RelativeLayout rel_6 = holder.getConvertView().findViewById(R.id.rel_6);

                CircleImageView headimg_1 = holder.getConvertView().findViewById(R.id.rel_1_img);
                CircleImageView headimg_2 = holder.getConvertView().findViewById(R.id.rel_2_img);
                CircleImageView headimg_3 = holder.getConvertView().findViewById(R.id.rel_3_img);
                CircleImageView headimg_4 = holder.getConvertView().findViewById(R.id.rel_4_img);
                CircleImageView headimg_5 = holder.getConvertView().findViewById(R.id.rel_5_img);
                CircleImageView headimg_6 = holder.getConvertView().findViewById(R.id.rel_6_img);

                ImageView rel_pinzhu = holder.getConvertView().findViewById(R.id.rel_1_pinzhu);
                TextView rel_1_name = holder.getConvertView().findViewById(R.id.rel_1_name);
                TextView rel_2_name = holder.getConvertView().findViewById(R.id.rel_2_name);
                TextView rel_3_name = holder.getConvertView().findViewById(R.id.rel_3_name);
                TextView rel_4_name = holder.getConvertView().findViewById(R.id.rel_4_name);
                TextView rel_5_name = holder.getConvertView().findViewById(R.id.rel_5_name);
                TextView rel_6_name = holder.getConvertView().findViewById(R.id.rel_6_name);


                Button btn_pinke = holder.getConvertView().findViewById(R.id.btn_pinke);
                btn_pinke.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(AllPinke2.this, FillOrder2.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", s.getId());
                        bundle.putInt("hd_id", id);
                        bundle.putString("price", s.getLesson_collage_price());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        dia_po = -1;
                        xxDialog.dismiss();
                    }
                });

                btn_pinke.setText("参与拼课" + s.getLesson_collage_price() + "元");


                // Shows one avatar slot for each remaining place, starting from rel_2, and hides
                // rel_1. Example: "3" shows rel_2, rel_3 and rel_4 and hides the rest. Values
                // other than 1 to 5 leave the visibility set by the layout.
                if (CommonUtils.isNotEmpty(s.getLesson_collage_number()) && s.getLesson_collage_number().equals("1")) {
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);

                    rel_3.setVisibility(View.GONE);
                    rel_4.setVisibility(View.GONE);
                    rel_5.setVisibility(View.GONE);
                    rel_6.setVisibility(View.GONE);
                } else if (CommonUtils.isNotEmpty(s.getLesson_collage_number()) && s.getLesson_collage_number().equals("2")) {
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.VISIBLE);

                    rel_4.setVisibility(View.GONE);
                    rel_5.setVisibility(View.GONE);
                    rel_6.setVisibility(View.GONE);
                } else if (CommonUtils.isNotEmpty(s.getLesson_collage_number()) && s.getLesson_collage_number().equals("3")) {
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.VISIBLE);
                    rel_4.setVisibility(View.VISIBLE);

                    rel_5.setVisibility(View.GONE);
                    rel_6.setVisibility(View.GONE);
                } else if (CommonUtils.isNotEmpty(s.getLesson_collage_number()) && s.getLesson_collage_number().equals("4")) {
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.VISIBLE);
                    rel_4.setVisibility(View.VISIBLE);
                    rel_5.setVisibility(View.VISIBLE);

                    rel_6.setVisibility(View.GONE);
                } else if (CommonUtils.isNotEmpty(s.getLesson_collage_number()) && s.getLesson_collage_number().equals("5")) {
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.VISIBLE);
                    rel_4.setVisibility(View.VISIBLE);
                    rel_5.setVisibility(View.VISIBLE);
                    rel_6.setVisibility(View.VISIBLE);
                }

                if (CommonUtils.isNotEmpty(s.getNickName())) {

                        tv_text.setText("参与"+s.getNickName()+"的拼课");

                } else {
                    tv_text.setText("参与拼课");
                }

                // Only the first slot gets an avatar, taken from the entry's own icon.
                if (CommonUtils.isNotEmpty(s.getIcon())) {
                    GlideUtils.load(App.getAppContext(), s.getIcon(), headimg_1, R.drawable.icon_default_avar);
                }
            }
        }.backgroundLight(0.40).fromBottomToMiddle().setWidthAndHeight(width, DisplayUtils.dp2px(mContext, 260))
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        // Cancelling also clears dia_po, so row binds stop writing to the dialog.
                        dia_po = -1;
                    }
                }).showDialog();
    }

    /**
     * Opens the order details for the team id, with show_ba set to yes.
     */
    @Override
    public void setTeamid(int t_id) {
        Intent intent = new Intent(mContext, OrderDetails2.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id",t_id); //团id
        bundle.putString("show_ba","yes");
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * A refresh drops the adapter so the next tick rebuilds it from the new data, then requests
     * the entries for the stored id again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(RefreshEvent refreshEvent) {
        if (refreshEvent.isRefresh()) {
            if (CommonUtils.isNotEmpty(id)){
                pinkeAdapter = null;
                mPresenter.getdata(id);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_pinke2;
    }

    /**
     * If the countdown was stopped by onPause and data is
     * present, setadapter restarts it. This recomputes every remaining time from the current clock
     * rather than from the stale counters.
     */
    protected void onResume() {
        super.onResume();
          // Attaches the scroll listener and starts from IDLE, since no scroll is running when the
          // screen resumes.
          scrollView.addOnScrollListner(listener);
          scrollState = "IDLE";
          if (sixBean!=null&&endThread){
            endThread = false;
            setadapter(sixBean);
        }
    }
    private MyScrollView.OnMyScrollListener listener;



    /**
     * Removes the scroll listener that onResume attached.
     */
    public void onLocalVoiceInteractionStopped() {
        super.onLocalVoiceInteractionStopped();
        scrollView.removeOnScrollListener(listener);
    }
    String scrollState = "IDLE";
    @Override
    protected void onPause() {
        super.onPause();
        // Ends the ticker loop; onResume then finds endThread true and restarts the countdown.
        endThread = true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        endThread = true;
        // Unregisters from EventBus, matching the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Remaining time from nowTime to endTime, never negative. Example: nowTime = 1000 and
     * endTime = 61000 give 60000; any endTime at or before nowTime gives 0.
     */
    public long getjiange_time(long nowTime, long endTime){
        long result = endTime - nowTime;
        if (result>0){
            return result;
        }else {
            return 0;
        }
    }
}
