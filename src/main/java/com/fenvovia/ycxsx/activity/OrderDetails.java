/*
 * Shows the details of one group-lesson order and runs a live countdown until the group's end
 * time. initView reads the "id" extra and asks the presenter for details. The result comes back
 * through setdata, which fills in the status, price, order time and member avatars, then starts a
 * MyThread countdown on a background thread. Each second the countdown posts message 1 to the
 * main-thread Handler, which rewrites tv_lasttime. The shared endThread flag stops the loop.
 * Separately, a background load fills myCodebitmap, and the share button needs that bitmap before
 * it does anything.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.AactivityBean;
import com.fenvovia.ycxsx.bean.OrderDetailBean;
import com.fenvovia.ycxsx.ctr.OrderDetailsCtr;
import com.fenvovia.ycxsx.pre.OrderDetailsPre;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * The generic BaseActivity parameter types mPresenter, and OrderDetailsCtr.View is the callback
 * contract the presenter uses: setdata, showErrorTip and the loading hooks.
 */
public class OrderDetails extends BaseActivity<OrderDetailsPre> implements OrderDetailsCtr.View {


    /**
     * ButterKnife fills these fields by view id, so they must stay non-private and match ids in
     * activity_order_details.
     */
    @BindView(R.id.title_return)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_free)
    TextView tv_free;
    /**
     * Six avatar slots. setdata keeps rel_1 hidden in every branch, and slot k+1 shows member list
     * entry k.
     */
    @BindView(R.id.rel_1)
    RelativeLayout rel_1;
    @BindView(R.id.rel_2)
    RelativeLayout rel_2;
    @BindView(R.id.rel_3)
    RelativeLayout rel_3;
    @BindView(R.id.rel_4)
    RelativeLayout rel_4;
    @BindView(R.id.rel_5)
    RelativeLayout rel_5;
    @BindView(R.id.rel_6)
    RelativeLayout rel_6;
    @BindView(R.id.rel_1_img)
    CircleImageView rel_1_img;
    @BindView(R.id.rel_2_img)
    CircleImageView rel_2_img;
    @BindView(R.id.rel_3_img)
    CircleImageView rel_3_img;
    @BindView(R.id.rel_4_img)
    CircleImageView rel_4_img;
    @BindView(R.id.rel_5_img)
    CircleImageView rel_5_img;
    @BindView(R.id.rel_6_img)
    CircleImageView rel_6_img;
    @BindView(R.id.tv_lasttime)
    TextView tv_lasttime;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Invite banner, shown only when the "show_ba" extra is present and hidden again by img_del.
     */
    @BindView(R.id.rel_ba)
    RelativeLayout rel_ba;
    @BindView(R.id.tv_ba_Num)
    TextView tv_ba_Num;
    @BindView(R.id.img_del)
    ImageView img_del;
    @BindView(R.id.rel_1_name)
    TextView rel_1_name;
    @BindView(R.id.rel_2_name)
    TextView rel_2_name;
    @BindView(R.id.rel_3_name)
    TextView rel_3_name;
    @BindView(R.id.rel_4_name)
    TextView rel_4_name;
    @BindView(R.id.rel_5_name)
    TextView rel_5_name;
    @BindView(R.id.rel_6_name)
    TextView rel_6_name;
    @BindView(R.id.title_share)
    LinearLayout title_share;

    /**
     * Null until setdata runs. The tv_detail click checks for that. The Handler dereferences it
     * without a check, because its messages come only from the thread that setdata starts after
     * this assignment.
     */
    OrderDetailBean detailBean;

    /**
     * -1 until setdata copies the order state here. The Handler compares it with 3 on every tick.
     */
    int state = -1;
    /**
     * Countdown entries shared with MyThread. The Handler only ever reads index 0.
     */
    List<AactivityBean> beanList = new ArrayList<>();
    /**
     * Written by the loader thread and read by the share click. While it is null, sharing does
     * nothing.
     */
    Bitmap myCodebitmap = null;

    private MyThread timeThread;
    /**
     * Stop flag read by the MyThread loop. It is set by onDestroy, by the Handler once the group
     * is full or state is 3, and by MyThread when the time runs out.
     */
    boolean endThread;
    int id;

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view so the detail result can arrive through
        // setdata.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tv_title.setText("订单详情");

        // Without extras, no request is made and the screen keeps its layout defaults apart from
        // the title.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            if (bundle.containsKey("id")){
                id = bundle.getInt("id");
                // The result is delivered asynchronously to setdata. Nothing on screen besides the
                // title changes until then.
                mPresenter.getdetail(id);
            }

            // Only the key's presence matters. Its value is never read.
            if (bundle.containsKey("show_ba")){
                rel_ba.setVisibility(View.VISIBLE);
            }
        }

        // Glide's submit().get() blocks until the image is ready or fails, so it must run off the
        // main thread. A failure prints a stack trace and shows a toast; myCodebitmap stays null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Builds the request from the address returned by AppRetrofit.host and waits
                    // for a bitmap.
                    Glide.with(mContext).asBitmap()
                            .load(com.fenvovia.ycxsx.net.api.AppRetrofit.host("http://203.0.113.10/userCodeImg/pinke19800.jpg")).
                                    listener(new RequestListener<Bitmap>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                            // Returning false keeps Glide's normal failure path,
                                            // so get() throws ExecutionException, which is caught
                                            // below.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                            // Stores a copy made by BitmapUtils.bitmapToBitmap
                                            // with argument 100. Returning false lets the target
                                            // receive the resource so get() returns.
                                            if (resource != null){
                                                myCodebitmap = BitmapUtils.bitmapToBitmap(resource,100);
                                            }
                                            return false;
                                        }
                                    })
                                    .submit()
                                    .get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    // A load failure shows a short toast. An interrupt below only prints the
                    // trace.
                    ToastUitl.showShort("分享图片加载失败");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * ButterKnife routes clicks on these four views here. Any other id falls through the switch
     * untouched.
     */
    @OnClick({R.id.title_return, R.id.tv_detail, R.id.title_share,R.id.img_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.tv_detail:
                // Taps before the detail result arrives are ignored.
                if (detailBean != null) {
                    Intent intent = new Intent(this, OrderClassDetail.class);
                    Bundle bundle = new Bundle();
                    // Passes the collage info id from the result, not this screen's order id. Then
                    // finishes this screen so Back does not return to it.
                    bundle.putInt("id", detailBean.getData().getLessonCollageInfoId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.title_share:
                // Sharing waits until the background image load has produced myCodebitmap. Before
                // that, the tap silently does nothing.
                if (CommonUtils.isNotEmpty(myCodebitmap)) {
                    BitmapUtils.getBitmapByBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher), 100, 100);

                    // Hands a fixed title, description and link plus the loaded bitmap to
                    // showShareDialog.
                    showShareDialog("我已报名参加“增长势能·进阶班”你还不来？", "限时特惠！3天2晚进阶班，企业转型创新的年度必修课",
                            "http://course-share.example/pinHome?isShowFreeBtn=1", myCodebitmap);
                }

                break;
            case R.id.img_del:
                // Nothing in this class shows the banner again after it is dismissed.
                rel_ba.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setdata(OrderDetailBean detailBean) {
        // Kept for the tv_detail click and for the Handler's per-second text.
        this.detailBean = detailBean;

        tv_des.setText(detailBean.getData().getCourseInfo().getCourseName());
        // The share entry appears only once details exist.
        title_share.setVisibility(View.VISIBLE);
        tv_time.setText("下单时间：" + CommonUtils.timeStamp2Date(detailBean.getData().getLessonCollageOrderInfo().getCreateTime(), ""));
        // Html.fromHtml gives two-colour text with the missing member count in the accent colour.
        tv_ba_Num.setText(Html.fromHtml("<font color='#333333'>还差</font><font color='#ad4655'>" + detailBean.getData().getLesson_collage_number() + "</font><font color='#333333'>人,快邀请好友一起来拼课！</font>"));

        // The local shadows the field, so it is copied into this.state for the Handler, which
        // checks it on each tick.
        int state = detailBean.getData().getLessonCollageOrderInfo().getState();
        this.state = state;
        // States 0 to 3 each get their own label, text colour and rounded background. Any other
        // value leaves tv_state as laid out.
        if (state == 0) {
            tv_state.setText("待拼课");
            tv_state.setTextColor(0xFFFF9323);
            tv_state.setBackgroundResource(R.drawable.ro_ffebd4);
        } else if (state == 1) {
            tv_state.setText("已成功");
            tv_state.setTextColor(0xFF42D4AB);
            tv_state.setBackgroundResource(R.drawable.ro_d1f6ec);
        } else if (state == 2) {
            tv_state.setText("失败");
            tv_state.setTextColor(0xFF939393);
            tv_state.setBackgroundResource(R.drawable.ro_ececec);
        } else if (state == 3) {
            tv_state.setText("已取消");
            tv_state.setTextColor(0xFF939393);
            tv_state.setBackgroundResource(R.drawable.ro_ececec);
        }

        tv_free.setText(Html.fromHtml("<font color='#ad4655'>" + detailBean.getData().getLesson_collage_price() + "</font><font color='#333333'>元</font>"));

//        判断倒计时显示
        Long nowTime = Calendar.getInstance().getTimeInMillis();

        AactivityBean bean = new AactivityBean();

        // The group end time is compared directly with the millisecond clock, so it must be epoch
        // milliseconds. A past end time becomes 0.
        long jiange_time = getjiange_time(nowTime, detailBean.getData().getGroupEndTime());

        bean.setCountTime(jiange_time);
        beanList.add(bean);
        // Wraps the single countdown entry in a runnable and runs it on a new thread.
        timeThread = new MyThread(beanList);
        new Thread(timeThread).start();

//        头像显示
        if (detailBean.getData().getTotalCount() == 1) {
            rel_1.setVisibility(View.GONE);
            rel_2.setVisibility(View.VISIBLE);
            rel_3.setVisibility(View.GONE);
            rel_4.setVisibility(View.GONE);
            rel_5.setVisibility(View.GONE);
            rel_6.setVisibility(View.GONE);
        } else if (detailBean.getData().getTotalCount() == 2) {
            rel_1.setVisibility(View.GONE);
            rel_2.setVisibility(View.VISIBLE);
            rel_3.setVisibility(View.VISIBLE);
            rel_4.setVisibility(View.GONE);
            rel_5.setVisibility(View.GONE);
            rel_6.setVisibility(View.GONE);
        } else if (detailBean.getData().getTotalCount() == 3) {
            rel_1.setVisibility(View.GONE);
            rel_2.setVisibility(View.VISIBLE);
            rel_3.setVisibility(View.VISIBLE);
            rel_4.setVisibility(View.VISIBLE);
            rel_5.setVisibility(View.GONE);
            rel_6.setVisibility(View.GONE);
        } else if (detailBean.getData().getTotalCount() == 4) {
            rel_1.setVisibility(View.GONE);
            rel_2.setVisibility(View.VISIBLE);
            rel_3.setVisibility(View.VISIBLE);
            rel_4.setVisibility(View.VISIBLE);
            rel_5.setVisibility(View.VISIBLE);
            rel_6.setVisibility(View.GONE);
        } else if (detailBean.getData().getTotalCount() == 5) {
            rel_1.setVisibility(View.GONE);
            rel_2.setVisibility(View.VISIBLE);
            rel_3.setVisibility(View.VISIBLE);
            rel_4.setVisibility(View.VISIBLE);
            rel_5.setVisibility(View.VISIBLE);
            rel_6.setVisibility(View.VISIBLE);
        } else if (detailBean.getData().getTotalCount() == 6) {
            rel_1.setVisibility(View.GONE);
            rel_2.setVisibility(View.VISIBLE);
            rel_3.setVisibility(View.VISIBLE);
            rel_4.setVisibility(View.VISIBLE);
            rel_5.setVisibility(View.VISIBLE);
            rel_6.setVisibility(View.VISIBLE);
        }

        // Entry 0 is never displayed. A list of size k, from 2 to 6, loads entries 1 to k-1 into
        // rel_2 to rel_k. For example, size 3 fills rel_2 and rel_3. Size 0 or above 6 loads
        // nothing.
        if (detailBean.getData().getLessonCollageUserInfoList().size() == 1) {
//            只有自己时不用显示其他头像
        } else if (detailBean.getData().getLessonCollageUserInfoList().size() == 2) {
            GlideUtils.load(mContext,detailBean.getData().getLessonCollageUserInfoList().get(1).getIcon(),rel_2_img);
            // An empty name leaves the slot's layout text in place. Only the avatar changes.
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(1).getName())){
                rel_2_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(1).getName());
            }
        } else if (detailBean.getData().getLessonCollageUserInfoList().size() == 3) {
            GlideUtils.load(mContext,detailBean.getData().getLessonCollageUserInfoList().get(1).getIcon(),rel_2_img);
            GlideUtils.load(mContext,detailBean.getData().getLessonCollageUserInfoList().get(2).getIcon(),rel_3_img);

            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(1).getName())){
                rel_2_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(1).getName());
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(2).getName())){
                rel_3_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(2).getName());
            }
        } else if (detailBean.getData().getLessonCollageUserInfoList().size() == 4) {
            GlideUtils.load(mContext,detailBean.getData().getLessonCollageUserInfoList().get(1).getIcon(),rel_2_img);
            GlideUtils.load(mContext,detailBean.getData().getLessonCollageUserInfoList().get(2).getIcon(),rel_3_img);
            GlideUtils.load(mContext,detailBean.getData().getLessonCollageUserInfoList().get(3).getIcon(),rel_4_img);

            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(1).getName())){
                rel_2_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(1).getName());
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(2).getName())){
                rel_3_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(2).getName());
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(3).getName())){
                rel_4_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(3).getName());
            }
        } else if (detailBean.getData().getLessonCollageUserInfoList().size() == 5) {
            GlideUtils.load(mContext,detailBean.getData().getLessonCollageUserInfoList().get(1).getIcon(),rel_2_img);
            GlideUtils.load(mContext,detailBean.getData().getLessonCollageUserInfoList().get(2).getIcon(),rel_3_img);
            GlideUtils.load(mContext,detailBean.getData().getLessonCollageUserInfoList().get(3).getIcon(),rel_4_img);
            GlideUtils.load(mContext,detailBean.getData().getLessonCollageUserInfoList().get(4).getIcon(),rel_5_img);

            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(1).getName())){
                rel_2_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(1).getName());
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(2).getName())){
                rel_3_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(2).getName());
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(3).getName())){
                rel_4_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(3).getName());
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(4).getName())){
                rel_5_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(4).getName());
            }
        } else if (detailBean.getData().getLessonCollageUserInfoList().size() == 6) {
            // With six members, every slot from rel_2 to rel_6 gets an icon and, where present, a
            // name.
            GlideUtils.load(mContext,detailBean.getData().getLessonCollageUserInfoList().get(1).getIcon(),rel_2_img);
            GlideUtils.load(mContext,detailBean.getData().getLessonCollageUserInfoList().get(2).getIcon(),rel_3_img);
            GlideUtils.load(mContext,detailBean.getData().getLessonCollageUserInfoList().get(3).getIcon(),rel_4_img);
            GlideUtils.load(mContext,detailBean.getData().getLessonCollageUserInfoList().get(4).getIcon(),rel_5_img);
            GlideUtils.load(mContext,detailBean.getData().getLessonCollageUserInfoList().get(5).getIcon(),rel_6_img);

            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(1).getName())){
                rel_2_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(1).getName());
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(2).getName())){
                rel_3_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(2).getName());
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(3).getName())){
                rel_4_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(3).getName());
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(4).getName())){
                rel_5_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(4).getName());
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(5).getName())){
                rel_6_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(5).getName());
            }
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
    protected void onDestroy() {
        super.onDestroy();
        // MyThread sees the flag at its next loop check. A pass already sleeping can still post
        // one more message.
        endThread = true;
    }

    //获取当前的时间区间
    public long getjiange_time(long fast_time, long finish_time) {

        // Remaining time, clamped at zero. With finish 5,000 and now 8,000 the difference is
        // -3,000, so the result is 0.
        long six_time = finish_time - fast_time;

        if (six_time > 0) {
            return six_time;
        } else {
            return 0;
        }

    }

    @Override
    public int getLayoutId() {
        // Layout that supplies every id bound above.
        return R.layout.activity_order_details;
    }


    /**
     * Created during field initialisation on the main thread, so messages are handled on the main
     * looper and can touch views.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // MyThread sends only what == 1, once per pass.
            switch (msg.what) {
                case 1:
                    if (tv_lasttime != null) {

//                        正常的拼课人数没有满
                        if (!detailBean.getData().getLesson_collage_number().equals("0")) {
                            // For state 3, the text shows the missing count with no countdown,
                            // switches the background and stops the ticking.
                            if (state == 3) {
                                tv_lasttime.setText(Html.fromHtml("<font color='#333333'>还差</font><font color='#ad4655'>" +
                                        detailBean.getData().getLesson_collage_number() + "</font><font color='#333333'>人拼成功</font>"));
                                tv_lasttime.setBackgroundResource(R.drawable.orderdetail_kuang2);
                                endThread = true;
                            } else {
                                // Shows the latest formatted time that MyThread wrote into entry
                                // 0.
                                tv_lasttime.setText(Html.fromHtml("<font color='#333333'>还差</font><font color='#ad4655'>" +
                                        detailBean.getData().getLesson_collage_number()
                                        + "</font><font color='#333333'>人,剩余" + beanList.get(0).getTime() + "。</font>"));
                            }
                        } else {
//                            拼课人数已满
                            tv_lasttime.setText(Html.fromHtml("<font color='#333333'>满</font><font color='#ad4655'>" + detailBean.getData().getLessonCollageUserInfoList().size() + "</font><font color='#333333'>人拼课成功！</font>"));
                            // A full group shows the member list size and stops the countdown.
                            endThread = true;
                        }
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets Handler.handleMessage run afterwards. It does nothing here.
            return false;
        }
    });

    /**
     * A Runnable, not a Thread, so setdata wraps it in a new Thread to run it.
     */
    class MyThread implements Runnable {

        List<AactivityBean> mRecommendActivitiesList;

        public MyThread(List<AactivityBean> mRecommendActivities) {
            this.mRecommendActivitiesList = mRecommendActivities;
        }

        @Override
        public void run() {
            // Each pass formats every entry, counts it down by one second, posts one message and
            // sleeps. An exception ends only that pass while endThread is still false.
            while (!endThread) {
                // Any exception thrown in the pass skips the rest of it, including the message and
                // the sleep.
                try {
                    for (int i = 0; i < mRecommendActivitiesList.size(); i++) {
                        long countTime = mRecommendActivitiesList.get(i).getCountTime();

                        // Worked example: 90,061,000 ms gives 1 day (86,400,000), and the
                        // remaining 3,661,000 gives 1 hour, 1 minute and 1 second.
                        long day = countTime / (1000 * 60 * 60 * 24); //得到天

                        long hour = (countTime - day * (1000 * 60 * 60 * 24))
                                / (1000 * 60 * 60);// 得到小时
                        long minute = (countTime - day * (1000 * 60 * 60 * 24) - hour
                                * (1000 * 60 * 60))
                                / (1000 * 60); // 得到分钟
                        long second = (countTime - day * (1000 * 60 * 60 * 24) - hour
                                * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;// 得到秒
                        // Hours, minutes and seconds are padded to two digits and days are not, so
                        // the example above becomes 1天01:01:01.
                        String time = day + "天" + (hour < 10 ? "0" + hour : hour + "") + ":" +
                                (minute < 10 ? "0" + minute : minute + "") + ":" +
                                (second < 10 ? "0" + second : second + "");
                        mRecommendActivitiesList.get(i).setTime(time);
                        // The text is formatted before this check, so 1,000 ms shows 0天00:00:01
                        // and then ends the loop. A clamped 0 shows 00:00:00 once.
                        if (countTime > 1000) {
                            countTime -= 1000;
                            mRecommendActivitiesList.get(i).setCountTime(countTime);
                        } else {
                            endThread = true;
                        }
                    }
                    // Sent even on the final pass, so the last formatted value still reaches the
                    // screen.
                    handler.sendEmptyMessage(1);
                    // The one-second sleep comes after the work, so ticks are at least a second
                    // apart.
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
            }
        }
    }
}
