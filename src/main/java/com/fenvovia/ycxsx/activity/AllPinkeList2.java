/*
 * Shows every open group-buy row for one item id in a list, each with a live countdown, and opens
 * a join dialog that leads to an order screen. initView asks the presenter for rows. setadapter,
 * part of the view contract, stores them, builds a parallel list of remaining-time entries and
 * starts a background worker. Once a second the worker rewrites each entry's display text and
 * posts message 1 to handler, which builds the adapter on the first tick and refreshes it on later
 * ticks. The list binding, the dialog and the worker all share the row list, the countdown list,
 * the open dialog's time view and the selected row index dia_po.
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
import com.fenvovia.ycxsx.ctr.AllPinkeList2Ctr;
import com.fenvovia.ycxsx.pre.AllPinkeList2Pre;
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
 * Views are injected by ButterKnife through the BindView and OnClick annotations, and
 * initPresenter hands this activity to the presenter as its view.
 */
public class AllPinkeList2 extends BaseActivity<AllPinkeList2Pre> implements AllPinkeList2Ctr.View {

    @BindView(R.id.title_return)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recy)
    RecyclerView recy;

    /**
     * Created on the first countdown tick rather than in setadapter, so the list stays empty until
     * the worker has formatted one round of times.
     */
    private CommonAdapter<SpyingListSixBean.DataBean> pinkeAdapter;
    /**
     * Rows from the presenter; index i here matches index i in beanList, which onBindViewHolder
     * reads for the countdown text.
     */
    private List<SpyingListSixBean.DataBean> sixBean;
    /**
     * Current countdown worker. Volatile so a running worker sees at once when setadapter installs
     * a newer one, and stops on its next loop.
     */
    private volatile MyThread timeThread;

    /**
     * Countdown view inside the open dialog, assigned in the dialog's convert and rewritten from
     * onBindViewHolder while dia_po is set.
     */
    TextView tv_time;
    LessondetailsBean.DataBean dataBean;
    int width = 100;
    int height = 100;

    /**
     * Countdown state per row, rebuilt by every setadapter call and handed to the worker, which
     * changes its entries in place.
     */
    List<AactivityBean> beanList = new ArrayList<>();

    /**
     * Stop flag for the worker, set in onPause and onDestroy and cleared in onResume before a
     * restart; volatile so the worker thread reads the latest value.
     */
    volatile boolean endThread;

    /**
     * Item id from the launching intent, also forwarded as hd_id to the order screen.
     */
    int id;

    /**
     * Position of the row whose dialog is open, or -1 when none; set by the row button click and
     * reset when the dialog is cancelled.
     */
    private int dia_po = -1;

    public List<ViewHolder> holderList = new ArrayList<>();

    /**
     * Last dialog built by showdialog; it stays non-null after dismissal, so dia_po is what
     * decides whether list rebinds still write into it.
     */
    XXDialog xxDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_pinke_list2;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Data is requested only when the extras hold an int under "id"; otherwise id stays 0, the
        // presenter is not called and the list stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            if (bundle.containsKey("id")){
                id = bundle.getInt("id");
                mPresenter.getdata(id);
            }
        }
        tv_title.setText("全部拼课");


    }

    /**
     * Created while the activity is constructed, so it is bound to that thread's looper; the
     * worker's messages are handled here, keeping all view work off the worker thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // A tick can arrive after the views are gone, so a null RecyclerView ends the
                    // message without touching the adapter.
                    if (recy == null){
                        break;
                    }
                    if (pinkeAdapter == null){
                        // convert is left empty because all binding happens in onBindViewHolder,
                        // which needs the position for the click listener and for the parallel
                        // beanList.
                        pinkeAdapter = new CommonAdapter<SpyingListSixBean.DataBean>(mContext,R.layout.pinke_item,sixBean) {
                            @Override
                            protected void convert(ViewHolder holder, SpyingListSixBean.DataBean dataBean, int position) {
                            }

                            @Override
                            public void onBindViewHolder(final ViewHolder holder, final int position) {
                                super.onBindViewHolder(holder, position);
                                CircleImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                                TextView tv_text1 = holder.itemView.findViewById(R.id.tv_text1);
                                TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
                                Button btn_pinke = holder.itemView.findViewById(R.id.btn_pinke);

                                // Only a non-empty icon URL is loaded, with the default avatar as
                                // placeholder; otherwise the recycled image view keeps what it
                                // showed before.
                                if (CommonUtils.isNotEmpty(sixBean.get(position).getIcon())){
                                    GlideUtils.load(mContext,sixBean.get(position).getIcon(),img_icon,R.drawable.icon_default_avar);
                                }
                                if (CommonUtils.isNotEmpty(sixBean.get(position).getNickName())){
                                    tv_name.setText(sixBean.get(position).getNickName());
                                }else {
                                    tv_name.setText("");
                                }
                                // The remaining-people count sits in its own colour between two
                                // grey runs of text, falling back to "0" when the field is empty.
                                if (CommonUtils.isNotEmpty(sixBean.get(position).getLesson_collage_number())){
                                    tv_text1.setText(Html.fromHtml("<font color='#353535'>还差</font>"+"<font color='#c66674'>"+ sixBean.get(position).getLesson_collage_number()+"</font>"+"<font color='#353535'>人拼成</font>"));
                                }else {
                                    tv_text1.setText(Html.fromHtml("<font color='#353535'>还差</font>"+"<font color='#c66674'>"+ "0"+"</font>"+"<font color='#353535'>人拼成</font>"));
                                }
                                // Uses the text from the worker's last tick for the same position,
                                // falling back to the bare prefix when none has been set.
                                if (CommonUtils.isNotEmpty(beanList.get(position).getTime())){
                                    tv_time.setText("剩余"+beanList.get(position).getTime());
                                }else {
                                    tv_time.setText("剩余");
                                }

                                // keep the countdown in an open dialog in sync
                                if (xxDialog != null){
                                    if (AllPinkeList2.this.tv_time != null){
                                        // dia_po, not position, picks the row, so every bound row
                                        // writes the selected row's count and countdown into the
                                        // dialog; after a cancel resets it to -1 these writes
                                        // stop.
                                        if (dia_po != -1){
                                            AllPinkeList2.this.tv_time.setText(Html.fromHtml("<font color='#8f8f8f'>仅剩</font>"+
                                                    "<font color='#c66674'>"+sixBean.get(dia_po).getLesson_collage_number()+"</font>"+
                                                    "<font color='#8f8f8f'>个名额,剩余"+beanList.get(dia_po).getTime()+"结束。</font>"));
                                        }
                                    }
                                }

                                if (CommonUtils.isNotEmpty(sixBean.get(position).getLesson_collage_price())){
                                    // Price, the per-person suffix and the label are joined with a
                                    // run of spaces into a single line of button text.
                                    btn_pinke.setText(sixBean.get(position).getLesson_collage_price()+"/人"+"                                 "+"我要拼课");
                                }else {
                                    btn_pinke.setText("我要拼课");
                                }

                                // The listener captures this binding's position, records it in
                                // dia_po for the dialog sync above, and opens the dialog for that
                                // row.
                                btn_pinke.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dia_po = position;
                                        showdialog(sixBean.get(position));
                                    }
                                });
                            }
                        };
                        setadapter2(pinkeAdapter);
                    }else {
                        // Refreshes only while the list is idle (scroll state 0) and not in a
                        // layout pass; a skipped tick is not retried, and the next tick a second
                        // later refreshes instead.
                        if (recy.getScrollState() == 0){
                            if (!recy.isComputingLayout()){
                                pinkeAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    break;
            }
            return false;
        }
    });

    /**
     * Attaches a vertical LinearLayoutManager and the adapter; called once, when the handler
     * creates the adapter, and a null adapter is ignored.
     */
    public void setadapter2(CommonAdapter<SpyingListSixBean.DataBean> pinkeAdapter){
        if (pinkeAdapter == null){
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recy.setLayoutManager(layoutManager);
        recy.setAdapter(pinkeAdapter);
    }

    /**
     * Called through the presenter path and again from onResume. Every row's remaining time is
     * measured against one clock reading. The old worker is not stopped here; replacing timeThread
     * makes it leave its loop at its next check.
     */
    @Override
    public void setadapter(List<SpyingListSixBean.DataBean> sixBean) {
        Long nowTime = Calendar.getInstance().getTimeInMillis();
        beanList = new ArrayList<>();
        for (int i = 0; i < sixBean.size(); i++) {
            AactivityBean aactivityBean = new AactivityBean();
            aactivityBean.setCountTime(getjiange_time(nowTime,sixBean.get(i).getGroupEndTime()));
            beanList.add(aactivityBean);
        }

        this.sixBean = sixBean;

        // The Runnable object itself is what timeThread stores, so the identity check in run
        // compares against this exact instance.
        timeThread = new MyThread(beanList);
        new Thread(timeThread).start();
    }

    /**
     * Holds the same list object that beanList referred to when the worker was created, and
     * updates its entries once per tick.
     */
    class MyThread implements Runnable{

        List<AactivityBean> mRecommendActivitiesList;

        public MyThread(List<AactivityBean> recommendActivitiesList) {
            mRecommendActivitiesList = recommendActivitiesList;
        }

        public  MyThread(){}

        @Override
        public void run() {
            // Keeps looping until endThread is set by onPause or onDestroy, or until a newer
            // worker replaces this one.
            while (true){
                // Both conditions are read on every pass, so a stop or a replacement takes effect
                // after the current sleep ends.
                if (!endThread && timeThread == this){
                    // Any exception during a tick, including an interrupt of the sleep, is caught
                    // and ignored, and the loop then checks the stop conditions again.
                    try {
                        for (int i = 0; i < mRecommendActivitiesList.size(); i++) {
                            long countTime = mRecommendActivitiesList.get(i).getCountTime();
                            long time = countTime;
                            long d,h,m,s;
                            // Splits milliseconds into days, hours, minutes and seconds by
                            // successive division and subtraction. Example: 90,061,000 ms gives
                            // d=1, leaving 3,661,000; h=1, leaving 61,000; m=1, leaving 1,000;
                            // s=1.
                            d = time / 1000 / 60 / 60 / 24;
                            time = time - d * 1000 * 60 * 60 * 24;
                            h = time / 1000 / 60 / 60;
                            time = time - h * 1000 * 60 * 60;
                            m = time / 1000 / 60;
                            time = time - m * 1000 * 60;
                            s = time / 1000;
                            String showtime = "";
                            // Hours, minutes and seconds are padded to two digits, and days are
                            // prefixed unpadded with the day marker, so the example above becomes
                            // "1天01:01:01".
                            if (h < 10){
                                showtime = showtime + "0"+h;
                            }else {
                                showtime = showtime + ""+h;
                            }
                            if (m < 10){
                                showtime = showtime + ":" +"0"+m;
                            }else {
                                showtime = showtime + ":" +""+m;
                            }
                            if (s < 10){
                                showtime = d+"天"+showtime + ":" + "0"+s;
                            }else {
                                showtime = d+"天"+showtime + ":" + ""+s;
                            }
                            // The text reflects the value before this tick's decrement, so the
                            // first tick shows the full remaining time.
                            mRecommendActivitiesList.get(i).setTime(showtime);
                            // Each tick takes one second off a row. Once a row has 1000 ms or
                            // less left, it is held at zero while the other rows keep counting.
                            if (countTime > 1000){
                                mRecommendActivitiesList.get(i).setCountTime(countTime-1000);
                            }else {
                                mRecommendActivitiesList.get(i).setCountTime(0);
                            }
                        }
                        // Posted only after the whole list is updated, so the UI thread reads a
                        // complete round; the handler treats what = 1 as the tick.
                        handler.sendEmptyMessage(1);
                        Thread.sleep(1000);
                    }catch (Exception e){
                    }
                }else {
                    // Leaves the loop for good; counting again needs a new worker from setadapter.
                    break;
                }
            }
        }
    }

    /**
     * The switch only handles the back arrow, which closes the activity.
     */
    @OnClick(R.id.title_return)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.title_return:
                finish();
                break;
        }
    }

    /**
     * Builds and shows a new dialog on each call for the given row, storing its time view in the
     * activity field so list rebinds can keep it current while dia_po is set.
     */
    @Override
    public void showdialog(final SpyingListSixBean.DataBean dataBean) {
        xxDialog = new XXDialog(AllPinkeList2.this,R.layout.pinkedialog) {
            @Override
            public void convert(DialogViewHolder holder) {
                // Overwrites the shared width field with the screen width less 80 dp, converted to
                // pixels by DisplayUtils; the chained setWidthAndHeight reads this field for the
                // dialog width.
                AllPinkeList2.this.width = getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(mContext,80);
                TextView tv_text = holder.getConvertView().findViewById(R.id.tv_text);
                tv_time = holder.getConvertView().findViewById(R.id.tv_time);
                ImageView img_cancle = holder.getConvertView().findViewById(R.id.img_cancle);
                img_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                        // Forwards the row's id, this screen's item id as hd_id and the row price
                        // to FillOrder2, then dismisses the dialog.
                        Intent intent = new Intent(AllPinkeList2.this,FillOrder2.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", dataBean.getId());
                        bundle.putInt("hd_id", id);
                        bundle.putString("price",dataBean.getLesson_collage_price());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        xxDialog.dismiss();
                    }
                });
                btn_pinke.setText("参与拼课"+dataBean.getLesson_collage_price()+"元");

                // Shows one slot per missing participant among rel_2 to rel_6: "1" shows rel_2
                // only, "3" shows rel_2 to rel_4, "5" shows all five. rel_1 is hidden in every
                // branch, and any other value, including an empty one, leaves the layout's own
                // visibility unchanged.
                if (CommonUtils.isNotEmpty(dataBean.getLesson_collage_number()) && dataBean.getLesson_collage_number().equals("1")){
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.GONE);
                    rel_4.setVisibility(View.GONE);
                    rel_5.setVisibility(View.GONE);
                    rel_6.setVisibility(View.GONE);
                }else if (CommonUtils.isNotEmpty(dataBean.getLesson_collage_number()) && dataBean.getLesson_collage_number().equals("2")){
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.VISIBLE);
                    rel_4.setVisibility(View.GONE);
                    rel_5.setVisibility(View.GONE);
                    rel_6.setVisibility(View.GONE);
                }else if (CommonUtils.isNotEmpty(dataBean.getLesson_collage_number()) && dataBean.getLesson_collage_number().equals("3")){
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.VISIBLE);
                    rel_4.setVisibility(View.VISIBLE);
                    rel_5.setVisibility(View.GONE);
                    rel_6.setVisibility(View.GONE);
                }else if (CommonUtils.isNotEmpty(dataBean.getLesson_collage_number()) && dataBean.getLesson_collage_number().equals("4")){
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.VISIBLE);
                    rel_4.setVisibility(View.VISIBLE);
                    rel_5.setVisibility(View.VISIBLE);
                    rel_6.setVisibility(View.GONE);
                }else if (CommonUtils.isNotEmpty(dataBean.getLesson_collage_number()) && dataBean.getLesson_collage_number().equals("5")){
                    rel_1.setVisibility(View.GONE);
                    rel_2.setVisibility(View.VISIBLE);
                    rel_3.setVisibility(View.VISIBLE);
                    rel_4.setVisibility(View.VISIBLE);
                    rel_5.setVisibility(View.VISIBLE);
                    rel_6.setVisibility(View.VISIBLE);
                }
                // Falls back to a generic heading when the nickname is empty.
                if (CommonUtils.isNotEmpty(dataBean.getNickName())){
                    tv_text.setText("参与"+dataBean.getNickName()+"的拼课");
                }else {
                    tv_text.setText("参与拼课");
                }
                // The row owner's icon goes into the first slot's image; without an icon the
                // layout's own image stays.
                if (CommonUtils.isNotEmpty(dataBean.getIcon())){
                    GlideUtils.load(mContext,dataBean.getIcon(),rel_1_img,R.drawable.icon_default_avar);
                }
            }
        }.backgroundLight(0.4)
                .fromBottomToMiddle()
                .setWidthAndHeight(width, DisplayUtils.dp2px(mContext,260))
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Clearing the selected row makes later list rebinds stop writing into
                        // this dialog's time view.
                        dia_po = -1;
                    }
                })
                .showDialog();
    }

    /**
     * Remaining time until the group's end, clamped to zero. groupEndTime is subtracted directly
     * from Calendar milliseconds, so it is read in that same clock. Example: an end 5,000 ms ahead
     * gives 5,000; an end 5,000 ms ago gives 0.
     */
    public long getjiange_time(long nowTime, long groupEndTime) {
        long time = groupEndTime - nowTime;
        if (time > 0){
            return time;
        }
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sixBean != null){
            if (endThread == true){
                endThread = false;
                setadapter(sixBean);
            }
        }
    }

    @Override
    protected void onPause() {
        // Stops the worker so no ticks run while the screen is in the background; onResume starts
        // a new one.
        super.onPause();
        endThread = true;
    }

    @Override
    protected void onDestroy() {
        // Sets the same stop flag, so a worker still running leaves its loop at its next check.
        super.onDestroy();
        endThread = true;
    }

    /**
     * The error, loading and stop-loading callbacks of the view contract do nothing here.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
