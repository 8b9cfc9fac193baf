/*
 * Shows the group-lesson entries for the id taken from the launching intent, each with a live
 * countdown to its group end time, and opens a join dialog that leads to FillOrder. The presenter
 * gets the id and sends the list back through setadapter, which turns each end time into remaining
 * milliseconds and starts a MyThread worker. Once a second that worker reformats and decrements
 * every countdown on its own thread and posts message 1 to the handler. The handler builds the
 * adapter on the first message and later refreshes it only while the list is idle. onPause and
 * onDestroy stop the worker through endThread, and onResume restarts it from the current clock.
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
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.fenvovia.ycxsx.ctr.AllPinkeListCtr;
import com.fenvovia.ycxsx.pre.AllPinkeListPre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.mibeto.download.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the view side of AllPinkeListCtr, with mPresenter bound to it in initPresenter.
 */
public class AllPinkeList extends BaseActivity<AllPinkeListPre> implements AllPinkeListCtr.View{

    /**
     * Built lazily by the handler on the first countdown tick rather than in initView, so it is
     * null until the worker has posted once; setadapter2 attaches it.
     */
    private CommonAdapter<SpyingListSixBean.DataBean> pinkeAdapter;

    @BindView(R.id.title_return)
    ImageView img_back;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Assigned in the dialog's convert and rewritten on every row bind while a dialog exists and
     * dia_po is not -1.
     */
    TextView tv_time;//正在拼的Dialog时间
    /**
     * A worker leaves its loop once this field no longer holds that worker, so assigning a new one
     * retires the old one; volatile so the worker thread sees the replacement.
     */
    private volatile MyThread timeThread;
    /**
     * The list last delivered by the presenter, indexed by the same positions as beanList;
     * onResume reuses it to restart the countdown.
     */
    private List<SpyingListSixBean.DataBean> sixBean;
    /**
     * Set true by onPause and onDestroy, cleared by onResume before a restart, and tested by the
     * worker loop on every pass.
     */
    boolean endThread;
    /**
     * Id from the launch extras; passed to the presenter and later forwarded to FillOrder as
     * hd_id.
     */
    int id;

    LessondetailsBean.DataBean dataBean;
    int width = 100;//dialog测量后宽度
    int height=100;//dialog高度
    //拼课倒计时
    List<AactivityBean> beanList = new ArrayList<>();
    /**
     * Position of the entry whose join dialog is open, or -1; set by a row's button and reset by
     * the dialog's cancel listener.
     */
    private int dia_po = -1;
    public List<ViewHolder> holderList = new ArrayList<>();

    /**
     * Most recent join dialog; once shown it stays non-null, so dia_po alone decides whether row
     * binding writes into tv_time.
     */
    XXDialog xxDialog;
    @Override
    public void initPresenter() {
        // Registers this view so the presenter's getdata result can come back through setadapter.
        mPresenter.setVM(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_all_pinke_list;
    }
    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without an id extra getdata is not called, so the list stays empty and no worker starts.
        if(bundle!=null){
            if(bundle.containsKey("id")){
                id = bundle.getInt("id");
                mPresenter.getdata(id);
            }
        }

        tv_title.setText("全部拼课");
    }

    /**
     * Attaches the adapter with a vertical linear layout; a null adapter leaves the RecyclerView
     * untouched.
     */
    public void setadapter2(CommonAdapter<SpyingListSixBean.DataBean> pinkeAdapter) {
        if(pinkeAdapter==null){
            return;
        }
        final LinearLayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recy.setLayoutManager(layoutManager);
        recy.setAdapter(pinkeAdapter);
    }

    /**
     * Measures every entry from one shared now so all countdowns start from the same instant.
     * Example: with now at 1,000,000 and an end time of 4,600,000 the entry starts at 3,600,000
     * ms, one hour.
     */
    @Override
    public void setadapter(List<SpyingListSixBean.DataBean> sixBean) {

        Calendar cal = Calendar.getInstance();
        Long nowTime = cal.getTimeInMillis();
        //重新计算倒计时，避免旧数据残留
        beanList = new ArrayList<>();
        for (int i = 0; i < sixBean.size(); i++) {
            AactivityBean bean = new AactivityBean();
            bean.setCountTime(getjiange_time(nowTime, sixBean.get(i).getGroupEndTime()));
            beanList.add(bean);
        }
        // Stored after beanList is rebuilt; both lists then have one entry per position, which
        // onBindViewHolder relies on.
        this.sixBean = sixBean;
        // Assigning the field before starting makes any older worker fail its timeThread == this
        // check and stop after its current pass.
        timeThread = new MyThread(beanList);
        new Thread(timeThread).start();
    }

    /**
     * Countdown worker over one beanList; it writes the formatted text and the remaining time into
     * the shared AactivityBean objects that the UI thread reads when binding rows.
     */
    class MyThread implements Runnable {
        List<AactivityBean> mRecommendActivitiesList;

        public MyThread(List<AactivityBean> bean) {
            mRecommendActivitiesList = bean;

        }

        public MyThread() {
        }

        @Override
        public void run() {
            // The loop runs until endThread is set by the lifecycle methods below, or until a
            // newer worker replaces this one. Each pass formats every entry, posts one refresh
            // message, then sleeps a second.
            while (!endThread && timeThread == this) {
                try {
                    for (int i = 0; i < mRecommendActivitiesList.size(); i++) {
                        // Splits the remaining milliseconds by repeated division. Example:
                        // 90,061,000 ms gives 1 day with 3,661,000 left, then 1 hour with 61,000
                        // left, then 1 minute with 1,000 left, then 1 second, so the text becomes
                        // 1天01:01:01.
                        long countTime = mRecommendActivitiesList.get(i).getCountTime();
                        long rest = countTime;
                        long day = rest / (24 * 60 * 60 * 1000);
                        if (day > 0) {
                            rest = rest - day * (24 * 60 * 60 * 1000);
                        }
                        long hour = rest / (60 * 60 * 1000);
                        if (hour > 0) {
                            rest = rest - hour * (60 * 60 * 1000);
                        }
                        long min = rest / (60 * 1000);
                        if (min > 0) {
                            rest = rest - min * (60 * 1000);
                        }
                        long s = rest / 1000;
                        // Hours, minutes and seconds are padded to two digits while days are not;
                        // hours stay below 24 because whole days were removed first.
                        String hour_s = "";
                        if(hour<10){
                            hour_s ="0"+hour;
                        }else {
                            hour_s =""+hour;
                        }
                        String min_s = "";
                        if(min<10){
                            min_s ="0"+min;
                        }else {
                            min_s =""+min;
                        }
                        String s_s = "";
                        if(s<10){
                            s_s ="0"+s;
                        }else {
                            s_s =""+s;
                        }
                        String time = day+"天"+hour_s+":"+min_s+":"+s_s;
                        //时分秒
                        mRecommendActivitiesList.get(i).setTime(time);

                        // Each pass takes one second off. An entry with 1000 ms or less left stays
                        // at zero while the other entries keep counting.
                        if (countTime > 1000) {
                            mRecommendActivitiesList.get(i).setCountTime(countTime-1000);
                        } else {
                            mRecommendActivitiesList.get(i).setCountTime(0);
                        }

                    }
                    // One message per pass, sent after every entry is updated, so the UI redraws
                    // all rows for the same tick.
                    handler.sendEmptyMessage(1);
                    // An InterruptedException from the sleep, like any other exception in the
                    // pass, is swallowed by the catch, and the loop just tests its condition
                    // again.
                    Thread.sleep(1000);

                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Created on the thread that constructs the activity, so the worker's messages are handled
     * there; returning false lets the Handler's own handleMessage run too, which does nothing for
     * a plain Handler.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (recy != null) {
                    // On the first tick the adapter is built over sixBean; rows take their
                    // countdown text from beanList, which the worker has already filled for this
                    // pass.
                    if (pinkeAdapter == null) {
                        pinkeAdapter = new CommonAdapter<SpyingListSixBean.DataBean>(mContext,R.layout.pinke_item,sixBean) {
                            @Override
                            protected void convert(ViewHolder holder, SpyingListSixBean.DataBean dataBean, int position) {

                            }

                            // Binding is done here while convert stays empty, with super still run
                            // first; every value is read from sixBean and beanList by position
                            // rather than from the item argument.
                            @Override
                            public void onBindViewHolder(ViewHolder holder, final int position) {
                                super.onBindViewHolder(holder, position);
                                CircleImageView imgIcon=holder.getConvertView().findViewById(R.id.img_icon);
                                TextView tvName=holder.getConvertView().findViewById(R.id.tv_name);
                                TextView tvText1=holder.getConvertView().findViewById(R.id.tv_text1);
                                TextView tvTime=holder.getConvertView().findViewById(R.id.tv_time);
                                final Button btnPinke=holder.getConvertView().findViewById(R.id.btn_pinke);

                                if(CommonUtils.isNotEmpty(sixBean.get(position).getIcon())){
                                    GlideUtils.load(mContext,sixBean.get(position).getIcon(),imgIcon,R.drawable.icon_default_avar);
                                }
                                if(CommonUtils.isNotEmpty(sixBean.get(position).getNickName())){
                                    tvName.setText(sixBean.get(position).getNickName());
                                }else {
                                    tvName.setText("");
                                }
                                // Shows how many more people the group needs, for example 还差3人拼成
                                // for a value of 3, and 0 when the value is empty.
                                if(CommonUtils.isNotEmpty(sixBean.get(position).getLesson_collage_number())){
                                    tvText1.setText(Html.fromHtml("<font color='#353535'>还差</font>"+"<font color='#c66674'>"+sixBean.get(position).getLesson_collage_number()+"</font>"+"<font color='#353535'>人拼成</font>"));
                                }else {
                                    tvText1.setText(Html.fromHtml("<font color='#353535'>还差</font>"+"<font color='#c66674'>"+0+"</font>"+"<font color='#353535'>人拼成</font>"));
                                }

                                // An empty time means the worker has not yet formatted this entry,
                                // so only the prefix is shown.
                                if(CommonUtils.isNotEmpty(beanList.get(position).getTime())){
                                    tvTime.setText("剩余"+beanList.get(position).getTime());
                                }else {
                                    tvTime.setText("剩余");
                                }
                                // While a join dialog is open, each row bind also rewrites the
                                // dialog's places-left and countdown line for entry dia_po, so the
                                // dialog ticks along with the list.
                                if(xxDialog!=null){
                                    if(tv_time!=null){
                                        if(dia_po!=-1){
                                            tv_time.setText(Html.fromHtml("<font color='#8f8f8f'>仅剩</font>"+"<font color='#c66674'>"+sixBean.get(dia_po).getLesson_collage_number()+"</font>"+
                                                    "<font color='#8f8f8f'>个名额,剩余"+beanList.get(dia_po).getTime()+"结束。</font>"));
                                        }
                                    }
                                }
                                // With a price the button shows it per person before the join
                                // label; otherwise it shows the label alone.
                                if(CommonUtils.isNotEmpty(sixBean.get(position).getLesson_collage_price())){
                                    btnPinke.setText(sixBean.get(position).getLesson_collage_price()+"/人                                 我要拼课");
                                }else {
                                    btnPinke.setText("我要拼课");
                                }
                                btnPinke.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The position is recorded before the dialog opens so
                                        // later binds know which entry's countdown to show in it.
                                        dia_po = position;
                                        showdialog(sixBean.get(position));
                                    }
                                });
                            }
                        };
                        setadapter2(pinkeAdapter);
                    } else {
                        // Refreshes are skipped while the list scrolls or lays out; that tick's
                        // text is still stored in beanList and appears on the next refresh that
                        // goes through.
                        if (recy.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                            if (!recy.isComputingLayout()) {
                                pinkeAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
            return false;
        }
    });

    @OnClick({R.id.title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow simply finishes the activity.
            case R.id.title_return:
                finish();
                break;
        }

    }
    /**
     * The presenter's loading and error callbacks are ignored, so a failed request shows nothing
     * and leaves the list empty.
     */
    @Override
    public void showLoading(String msg) {

    }
    @Override
    public void stopLoading() {

    }
    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Returns time2 minus time1 in milliseconds, clamped at 0, so a group already past its end
     * time shows 0天00:00:00 and never counts below zero.
     */
    public long getjiange_time(long time1, long time2) {
        //剩余毫秒数，已过期返回0
        long countTime = time2 - time1;
        if (countTime > 0) {
            return countTime;
        } else {
            return 0;
        }
    }
    @Override
    public void showdialog(final SpyingListSixBean.DataBean dataBean) {
        (xxDialog = new XXDialog(AllPinkeList.this,R.layout.pinkedialog) {
            @Override
            public void convert(DialogViewHolder holder) {
                DisplayMetrics dm = AllPinkeList.this.getResources().getDisplayMetrics();
                // Screen width minus 80 dp, stored in the activity's width field, which the
                // builder chain below passes to setWidthAndHeight.
                AllPinkeList.this.width = dm.widthPixels-DisplayUtils.dp2px(AllPinkeList.this.mContext,80);
                TextView tvText=holder.getConvertView().findViewById(R.id.tv_text);
                // Points the activity's tv_time at this dialog's view so row binding can keep its
                // countdown current.
                AllPinkeList.this.tv_time=holder.getConvertView().findViewById(R.id.tv_time);
                ImageView img_cancle=holder.getConvertView().findViewById(R.id.img_cancle);
                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                RelativeLayout rel_1=holder.getConvertView().findViewById(R.id.rel_1);
                RelativeLayout rel_2=holder.getConvertView().findViewById(R.id.rel_2);
                RelativeLayout rel_3=holder.getConvertView().findViewById(R.id.rel_3);
                RelativeLayout rel_4=holder.getConvertView().findViewById(R.id.rel_4);
                RelativeLayout rel_5=holder.getConvertView().findViewById(R.id.rel_5);
                RelativeLayout rel_6=holder.getConvertView().findViewById(R.id.rel_6);

                CircleImageView rel_1_img=holder.getConvertView().findViewById(R.id.rel_1_img);
                CircleImageView rel_2_img=holder.getConvertView().findViewById(R.id.rel_2_img);
                CircleImageView rel_3_img=holder.getConvertView().findViewById(R.id.rel_3_img);
                CircleImageView rel_4_img=holder.getConvertView().findViewById(R.id.rel_4_img);
                CircleImageView rel_5_img=holder.getConvertView().findViewById(R.id.rel_5_img);
                CircleImageView rel_6_img=holder.getConvertView().findViewById(R.id.rel_6_img);

                ImageView rel_1_pinzhu=holder.getConvertView().findViewById(R.id.rel_1_pinzhu);

                TextView rel_1_name=holder.getConvertView().findViewById(R.id.rel_1_name);
                TextView rel_2_name=holder.getConvertView().findViewById(R.id.rel_2_name);
                TextView rel_3_name=holder.getConvertView().findViewById(R.id.rel_3_name);
                TextView rel_4_name=holder.getConvertView().findViewById(R.id.rel_4_name);
                TextView rel_5_name=holder.getConvertView().findViewById(R.id.rel_5_name);
                TextView rel_6_name=holder.getConvertView().findViewById(R.id.rel_6_name);
                Button btn_pinke=holder.getConvertView().findViewById(R.id.btn_pinke);
                btn_pinke.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens FillOrder with the entry id, this page's id as hd_id and the price
                        // string as given, then closes the dialog.
                        Intent intent = new Intent(AllPinkeList.this,FillOrder.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id",dataBean.getId());
                        bundle.putInt("hd_id",AllPinkeList.this.id);
                        bundle.putString("price",dataBean.getLesson_collage_price());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        xxDialog.dismiss();
                    }
                });
                btn_pinke.setText("参与拼课"+dataBean.getLesson_collage_price()+"元");
                //按剩余名额显示空位
                if(CommonUtils.isNotEmpty(dataBean.getLesson_collage_number()) && dataBean.getLesson_collage_number().equals("1")){
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.GONE);
                    rel_4.setVisibility(View.GONE);
                    rel_5.setVisibility(View.GONE);
                    rel_6.setVisibility(View.GONE);
                }else if(CommonUtils.isNotEmpty(dataBean.getLesson_collage_number()) && dataBean.getLesson_collage_number().equals("2")){
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.VISIBLE);
                    rel_4.setVisibility(View.GONE);
                    rel_5.setVisibility(View.GONE);
                    rel_6.setVisibility(View.GONE);
                }else if(CommonUtils.isNotEmpty(dataBean.getLesson_collage_number()) && dataBean.getLesson_collage_number().equals("3")){
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.VISIBLE);
                    rel_4.setVisibility(View.VISIBLE);
                    rel_5.setVisibility(View.GONE);
                    rel_6.setVisibility(View.GONE);
                }else if(CommonUtils.isNotEmpty(dataBean.getLesson_collage_number()) && dataBean.getLesson_collage_number().equals("4")){
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.VISIBLE);
                    rel_4.setVisibility(View.VISIBLE);
                    rel_5.setVisibility(View.VISIBLE);
                    rel_6.setVisibility(View.GONE);
                }else if(CommonUtils.isNotEmpty(dataBean.getLesson_collage_number()) && dataBean.getLesson_collage_number().equals("5")){
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.VISIBLE);
                    rel_4.setVisibility(View.VISIBLE);
                    rel_5.setVisibility(View.VISIBLE);
                    rel_6.setVisibility(View.VISIBLE);
                }
                //显示创建者昵称和头像
                if(CommonUtils.isNotEmpty(dataBean.getNickName())){
                    tvText.setText("参与"+dataBean.getNickName()+"的拼课");
                }else {
                    tvText.setText("参与拼课");
                }

                if(CommonUtils.isNotEmpty(dataBean.getIcon())){
                    // The creator's avatar is loaded into the first slot image, rel_1_img.
                    GlideUtils.load(AllPinkeList.this.mContext,dataBean.getIcon(),rel_1_img,R.drawable.icon_default_avar);
                }


            }

        }).backgroundLight(0.4).fromBottomToMiddle().setWidthAndHeight(width, DisplayUtils.dp2px(mContext, 260)).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Clearing dia_po on cancel stops row binding from writing into this dialog's
                // tv_time.
                dia_po = -1;
            }
        }).showDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only after a pause has stopped the worker, so the first resume does nothing;
        // setadapter recomputes every countdown from the clock and end times, which covers time
        // spent paused.
        if (sixBean != null && endThread) {
            endThread = false;
            setadapter(sixBean);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The worker leaves its loop at its next check, so the list stops refreshing while the
        // activity is hidden.
        endThread = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also stops the worker here, so it does not keep posting messages to a destroyed
        // activity.
        endThread = true;
    }
}
