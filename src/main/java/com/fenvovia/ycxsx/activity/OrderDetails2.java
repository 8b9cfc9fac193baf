/*
 * Shows the details of a group lesson order. initView reads an "id" extra and asks the presenter
 * for it, and the presenter's callback setdata fills in the course, order time, price, state
 * badge, member slots and a countdown. setdata starts a MyThread that turns the remaining
 * milliseconds in beanList into a days plus hh:mm:ss string once a second and posts message 1 to
 * handler, which rewrites tv_lasttime on the main thread. The shared endThread flag stops that
 * loop when the group is full, the order is cancelled, time runs out or the activity is destroyed.
 * Two more background threads start in initView: one loads the share picture into myCodebitmap,
 * and one posts a RefreshEvent after a second.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.bean.AactivityBean;
import com.fenvovia.ycxsx.bean.OrderDetailBean;
import com.fenvovia.ycxsx.bean.eventbus.RefreshEvent;
import com.fenvovia.ycxsx.ctr.OrderDetails2Ctr;
import com.fenvovia.ycxsx.pre.OrderDetails2Pre;
import com.fenvovia.ycxsx.utils.BitmapUtils;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

public class OrderDetails2 extends BaseActivity<OrderDetails2Pre> implements OrderDetails2Ctr.View {
    @BindView(R.id.title_return)
    ImageView img_back;
    @BindView(R.id.title_share)
    LinearLayout title_share;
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
    @BindView(R.id.rel_1_img)
    CircleImageView rel_1_img;
    @BindView(R.id.rel_1_name)
    TextView rel_1_name;
    @BindView(R.id.tv_ba_Num)
    TextView tv_ba_Num;

    @BindView(R.id.tv_lasttime)
    TextView tv_lasttime;
    @BindView(R.id.rel_2_img)
    CircleImageView rel_2_img;
    @BindView(R.id.rel_2_name)
    TextView rel_2_name;
    @BindView(R.id.rel_3_img)
    CircleImageView rel_3_img;
    @BindView(R.id.rel_3_name)
    TextView rel_3_name;
    @BindView(R.id.rel_4_img)
    CircleImageView rel_4_img;
    @BindView(R.id.rel_4_name)
    TextView rel_4_name;
    @BindView(R.id.rel_5_img)
    CircleImageView rel_5_img;
    @BindView(R.id.rel_5_name)
    TextView rel_5_name;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_time)
    TextView tv_time;


    @BindView(R.id.tv_free)
    TextView tv_free;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_detail)
    TextView tv_detail;

    @BindView(R.id.rel_ba)
    RelativeLayout rel_ba;
    @BindView(R.id.img_del)
    ImageView img_del;

    @BindView(R.id.tv_title)
    TextView tv_title;
     /**
      * Stays -1 until setdata copies the order state into it. handler checks it for 3 to drop the
      * remaining time from the countdown text.
      */
     int state=-1;
    private MyThread timeThread;
    /**
     * Shared by MyThread, which writes each entry's remaining time and display string, and
     * handler, which reads the string of entry 0 only. setdata adds one entry per call.
     */
    List<AactivityBean> beanList = new ArrayList<>();
    int id;
    /**
     * Null until setdata runs. handler reads it on message 1, which only MyThread sends, and
     * MyThread is started from setdata after this field is set.
     */
    OrderDetailBean detailBean;
    /**
     * Written on the Glide loading thread and read by the share click, which does nothing while
     * this is still empty.
     */
    Bitmap myCodebitmap = null;
    @Override
    public void initPresenter() {

        // Links the presenter back to this view so that getdetail results arrive in setdata.
        mPresenter.setVM(this);
    }



    @Override
    public void initView() {
        tv_title.setText("订单详情");
        // Extras are null when the activity is started without a bundle. In that case no detail is
        // requested and the page keeps its layout defaults.
        Bundle extras = getIntent().getExtras();
        if (extras !=null) {
            if (extras.containsKey("id")) {

                id= extras.getInt("id");
                // The request is asynchronous. The data comes back later through setdata.
                mPresenter.getdetail(id);
            }
            // Only the presence of the key matters. Its value is never read.
            if (extras.containsKey("show_ba")) {

                rel_ba.setVisibility(View.VISIBLE);
            }
        }

        // Glide's submit().get() blocks until the load ends, so the load runs on its own thread
        // rather than the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FutureTarget<Bitmap> future = Glide.with(mContext)
                            .asBitmap()
                            .load(com.fenvovia.ycxsx.net.api.AppRetrofit.host("http://203.0.113.10/userCodeImg/pinke1980.jpg"))
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                    // Returning false keeps Glide's normal failure path, so
                                    // future.get() below then throws ExecutionException.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource != null) {
                                        // The processed copy goes into myCodebitmap here, in the
                                        // listener, before get() returns. The share button checks
                                        // that field.
                                        myCodebitmap = BitmapUtils.bitmapToBitmap(resource, 100);  //将bitmap压缩

                                    }


                                    // Returning false lets Glide still hand the bitmap on to the
                                    // future.
                                    return false;
                                }
                            })

                            .submit();      //这里会返回一个future对象
                    // Blocks this worker thread until the image is ready or the load fails.
                    Bitmap finalPicture = future.get();       //这个不能直接在UI线程中使用，所以开了一个线程


                } catch (ExecutionException e) {
                    e.printStackTrace();
                    // Reached when the load fails and the failure comes out of get().
                    ToastUitl.showShort("分享图片加载失败");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits one second before asking the handler to post the refresh event.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Message 100 is handled by handler on the thread that created it.
                handler.sendEmptyMessage(100);
            }
        }).start();

    }

    /**
     * Created in a field initializer, so it binds to the looper of the thread constructing the
     * activity. Both background threads send their messages here.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 1 comes from MyThread once per tick.
            if (msg.what == 1) {
                // Skips the update if the view is no longer bound.
                if (tv_lasttime != null) {
                    // The remaining member count is a String and is compared against "0"
                    // textually.
                    if (!detailBean.getData().getLesson_collage_number().equals("0")) {
                        // For a cancelled order (state 3) the text shows only the missing count
                        // and stops the countdown loop.
                        if (state==3){
                            tv_lasttime.setText(Html.fromHtml("<font color='#333333'>还差</font><font color='#ad4655'>" + detailBean.getData().getLesson_collage_number() +
                                    "</font><font color='#333333'>人拼成功</font>"));
                            tv_lasttime.setBackgroundResource(R.drawable.orderdetail_kuang2);
                            // MyThread checks this flag at the top of its loop, so it exits after
                            // its current sleep.
                            endThread = true;
                        }else {
                            // Uses the display string that MyThread last wrote into entry 0, for
                            // example "0天01:05:09".
                            tv_lasttime.setText(Html.fromHtml("<font color='#333333'>还差</font><font color='#ad4655'>" + detailBean.getData().getLesson_collage_number() +
                                    "</font><font color='#333333'>人,剩余" + beanList.get(0).getTime() + "。</font>"));
                        }

                    } else {//剩余人数置为0就显示拼课成功

                        // The full-group text shows how many members the user list holds.
                        tv_lasttime.setText(Html.fromHtml("<font color='#333333'>满</font><font color='#ad4655'>" + detailBean.getData().getLessonCollageUserInfoList().size() +
                                "</font><font color='#333333'>人拼课成功！</font>"));
                        endThread = true;

                    }
                }

            }

            // Message 100 comes once, from the one-second delay thread started in initView.
            if (msg.what == 100) {

                // Tells EventBus subscribers elsewhere to refresh.
                EventBus.getDefault().post(new RefreshEvent(true));
            }
            // Returning false also lets the Handler's own handleMessage run.
            return false;

        }

    });


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details2;
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    //获取时间差
    public long getjiange_time(long nowTime, long endTime) {
        // 获得两个时间的毫秒时间差异
        long diff = endTime - nowTime;
        // Clamps the gap at 0 so the countdown never starts negative. With end 10_000 and now
        // 12_500 it returns 0. With end 90_061_000 and now 0 it returns 90_061_000.
        if (diff > 0) {
            return diff;
        } else
            return 0l;


    }

    @OnClick({R.id.title_return, R.id.title_share,  R.id.tv_detail,R.id.img_del})
    public void onViewClicked(View view) {
        // title_share stays hidden until setdata makes it visible.
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.img_del:
                rel_ba.setVisibility(View.GONE);
                break;

            case R.id.title_share:
                // The click is ignored until the background Glide load has stored a bitmap.
                if (CommonUtils.isNotEmpty(myCodebitmap)) {


                    // Uses fixed title, description and link text, together with the loaded
                    // bitmap.
                    showShareDialog("还差1人成团！拼课学习企业“增长势能", "好课别错过，2天1晚线下课！原价1980元，1780元拼到手！", "http://share.example/pinHome2?isShowFreeBtn=1&appshare=true", myCodebitmap);
                }
                break;
            case R.id.tv_detail:
                // Before the presenter answers, detailBean is null and the click is ignored.
                if (detailBean != null) {

                    Intent intent = new Intent(OrderDetails2.this, OrderClassDetail.class);
                    Bundle bundle = new Bundle();
                    // Passes the lesson collage info id from the detail, not the order id read
                    // from the extras.
                    bundle.putInt("id", detailBean.getData().getLessonCollageInfoId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Closes this page, so going back from the next screen skips it.
                    finish();
                }
                break;
        }
    }

    @Override
    public void setdata(OrderDetailBean detailBean) {
        // Kept for handler's countdown text and the tv_detail click.
        this.detailBean=detailBean;
        tv_des.setText(detailBean.getData().getCourseInfo().getCourseName());
        title_share.setVisibility(View.VISIBLE);
        // The order's creation timestamp is formatted by CommonUtils.timeStamp2Date.
        tv_time.setText("下单时间：" + CommonUtils.timeStamp2Date(detailBean.getData().getLessonCollageOrderInfo().getCreateTime(), ""));
        tv_ba_Num.setText(Html.fromHtml("<font color='#333333'>还差</font><font color='#ad4655'>" +detailBean.getData().getLesson_collage_number()+
                "</font><font color='#333333'>人,快邀请好友一起来拼课！</font>"));
        // Codes 0 to 3 pick the badge text, colour and background. Any other value leaves the
        // layout's defaults.
        state= detailBean.getData().getLessonCollageOrderInfo().getState();
        if (state==0) {
            tv_state.setText("待拼课");
            tv_state.setTextColor(0xFFFF9323);
            tv_state.setBackgroundResource(R.drawable.ro_ffebd4);
        }else  if (state==1) {
            tv_state.setText("已成功");
            tv_state.setTextColor(0xFF42D4AB);
            tv_state.setBackgroundResource(R.drawable.ro_d1f6ec);
        }else  if (state==2) {
            tv_state.setText("失败");
            tv_state.setTextColor(0xFF939393);
            tv_state.setBackgroundResource(R.drawable.ro_ececec);
        }else  if (state==3) {
            tv_state.setText("已取消");
            tv_state.setTextColor(0xFF939393);
            tv_state.setBackgroundResource(R.drawable.ro_ececec);
        }
        tv_free.setText(Html.fromHtml("<font color='#ad4655'>" + detailBean.getData().getLesson_collage_price() + "</font><font color='#333333'>元</font>"));

        // Current wall-clock milliseconds, the base for the countdown.
        Long now = Calendar.getInstance().getTimeInMillis();
        AactivityBean bean = new AactivityBean();
        // The remaining time until getGroupEndTime, clamped at 0 by getjiange_time.
        bean.setCountTime(getjiange_time(now, detailBean.getData().getGroupEndTime()));
        beanList.add(bean);

        // Runs on a plain new Thread, so the countdown work stays off the UI thread. Screen
        // updates go through handler.
        timeThread = new MyThread(beanList);
        new Thread(timeThread).start();

        // TotalCount from 1 to 5 shows that many member slots and hides the rest. Any other value
        // leaves visibility as it was.
        if (detailBean.getData().getTotalCount() == 1) {
            rel_1.setVisibility(View.VISIBLE);
            rel_2.setVisibility(View.GONE);
            rel_3.setVisibility(View.GONE);
            rel_4.setVisibility(View.GONE);
            rel_5.setVisibility(View.GONE);
        } else if (detailBean.getData().getTotalCount() == 2) {
            rel_1.setVisibility(View.VISIBLE);
            rel_2.setVisibility(View.VISIBLE);
            rel_3.setVisibility(View.GONE);
            rel_4.setVisibility(View.GONE);
            rel_5.setVisibility(View.GONE);
        } else if (detailBean.getData().getTotalCount() == 3) {
            rel_1.setVisibility(View.VISIBLE);
            rel_2.setVisibility(View.VISIBLE);
            rel_3.setVisibility(View.VISIBLE);
            rel_4.setVisibility(View.GONE);
            rel_5.setVisibility(View.GONE);
        }else if (detailBean.getData().getTotalCount() == 4) {
            rel_1.setVisibility(View.VISIBLE);
            rel_2.setVisibility(View.VISIBLE);
            rel_3.setVisibility(View.VISIBLE);
            rel_4.setVisibility(View.VISIBLE);
            rel_5.setVisibility(View.GONE);
        }else if (detailBean.getData().getTotalCount() == 5) {
            rel_1.setVisibility(View.VISIBLE);
            rel_2.setVisibility(View.VISIBLE);
            rel_3.setVisibility(View.VISIBLE);
            rel_4.setVisibility(View.VISIBLE);
            rel_5.setVisibility(View.VISIBLE);
        }

        // The user list size picks which slots are filled. Entries from index 1 up fill rel_2 up,
        // with icon_default_avar as the placeholder, and a blank name leaves that slot's text
        // unchanged.
        if (detailBean.getData().getLessonCollageUserInfoList().size() == 1) {
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(0).getName())) {
            }
        } else if (detailBean.getData().getLessonCollageUserInfoList().size() == 2) {
            GlideUtils.load(mContext, detailBean.getData().getLessonCollageUserInfoList().get(1).getIcon(), rel_2_img, R.drawable.icon_default_avar);
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(0).getName())) {
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(1).getName())) {
                rel_2_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(1).getName());
            }

        } else if (detailBean.getData().getLessonCollageUserInfoList().size() == 3) {
            GlideUtils.load(mContext, detailBean.getData().getLessonCollageUserInfoList().get(1).getIcon(), rel_2_img, R.drawable.icon_default_avar);
            GlideUtils.load(mContext, detailBean.getData().getLessonCollageUserInfoList().get(2).getIcon(), rel_3_img, R.drawable.icon_default_avar);
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(0).getName())) {
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(1).getName())) {
                rel_2_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(1).getName());
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(2).getName())) {
                rel_3_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(2).getName());
            }
        } else if (detailBean.getData().getLessonCollageUserInfoList().size() == 4) {
            GlideUtils.load(mContext, detailBean.getData().getLessonCollageUserInfoList().get(1).getIcon(), rel_2_img, R.drawable.icon_default_avar);
            GlideUtils.load(mContext, detailBean.getData().getLessonCollageUserInfoList().get(2).getIcon(), rel_3_img, R.drawable.icon_default_avar);
            GlideUtils.load(mContext, detailBean.getData().getLessonCollageUserInfoList().get(3).getIcon(), rel_4_img, R.drawable.icon_default_avar);
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(0).getName())) {
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(1).getName())) {
                rel_2_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(1).getName());
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(2).getName())) {
                rel_3_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(2).getName());
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(3).getName())) {
                rel_4_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(3).getName());
            }
        } else if (detailBean.getData().getLessonCollageUserInfoList().size() == 5) {
            GlideUtils.load(mContext, detailBean.getData().getLessonCollageUserInfoList().get(1).getIcon(), rel_2_img, R.drawable.icon_default_avar);
            GlideUtils.load(mContext, detailBean.getData().getLessonCollageUserInfoList().get(2).getIcon(), rel_3_img, R.drawable.icon_default_avar);
            GlideUtils.load(mContext, detailBean.getData().getLessonCollageUserInfoList().get(3).getIcon(), rel_4_img, R.drawable.icon_default_avar);
            GlideUtils.load(mContext, detailBean.getData().getLessonCollageUserInfoList().get(4).getIcon(), rel_5_img, R.drawable.icon_default_avar);
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(0).getName())) {
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(1).getName())) {
                rel_2_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(1).getName());
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(2).getName())) {
                rel_3_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(2).getName());
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(3).getName())) {
                rel_4_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(3).getName());
            }
            if (CommonUtils.isNotEmpty(detailBean.getData().getLessonCollageUserInfoList().get(4).getName())) {
                rel_5_name.setText(detailBean.getData().getLessonCollageUserInfoList().get(4).getName());
            }
        }

    }

    /**
     * Set to true by handler, MyThread or onDestroy. Nothing here sets it back to false, so the
     * countdown cannot restart on this instance.
     */
    boolean endThread;

    /**
     * The countdown loop started by setdata. It holds the same list object as beanList, so handler
     * sees every string it writes.
     */
    class MyThread implements Runnable {
        List<AactivityBean> mRecommendActivitiesList;

        public MyThread(List<AactivityBean> mRecommendActivitiesList) {
            this.mRecommendActivitiesList = mRecommendActivitiesList;
        }

        @Override
        public void run() {

            // The flag is checked once per tick, before the strings are rebuilt.
            while (!endThread) {
                try {

                    for (int i = 0; i < mRecommendActivitiesList.size(); i++) {
                        long countTime = mRecommendActivitiesList.get(i).getCountTime();

                        long day;
                        long hour;
                        long min;
                        long secend;
                        String showcounttime;

                        // Splits the milliseconds into whole days, hours, minutes and seconds. For
                        // 90_061_000: day 1, leaving 3_661_000, which is 1 hour, 1 minute and 1
                        // second.
                        day = countTime / (24 * 60 * 60 * 1000);
                        hour = (countTime - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                        min = (countTime - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
                        secend = (countTime - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000;
                        // Hours, minutes and seconds are padded to two digits and days are not.
                        // The example above becomes "1天01:01:01".
                        showcounttime = (day + "天" + ((hour < 10) ? ("0" + hour) : (hour + "")) + ":" + ((min < 10) ? ("0" + min) : (min + "")) + ":" + ((secend < 10) ? ("0" + secend) : (secend + "")));
                        mRecommendActivitiesList.get(i).setTime(showcounttime);

                        // Takes one second off per tick. Once the value is 1000 or less, the last
                        // string is kept and the loop ends after this pass.
                        if (countTime > 1000) {
                            mRecommendActivitiesList.get(i).setCountTime(countTime - 1000);
                        } else {
                            endThread = true;
                        }
                    }

                    // Sent after all strings are updated, so handler reads this tick's values.
                    handler.sendEmptyMessage(1);
                    // Any exception, including an interrupt during this sleep, is caught and the
                    // loop simply continues while endThread is false.
                    Thread.sleep(1000);

                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown thread at its next flag check. A message already sent may still
        // reach handler, which checks tv_lasttime for null.
        endThread = true;
    }
}
