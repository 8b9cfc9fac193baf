/*
 * Fragment that shows a fixed list inside a nested scroll view and turns the user's scrolling and
 * touch gestures into EventBus posts. The scroll listener posts ShowBottom events whose flag is
 * false while content scrolls further down and true while it scrolls back up. The touch listener
 * tracks the finger from press to release and, on release, posts an aa_eventbus value and starts a
 * 100 ms handler poll. The poll posts a ShowBottom with a true flag once the scroll position stops
 * changing. The scroll listener stores mscrollY for the touch listener, and the handler keeps
 * lastY between polls.
 */
package com.fenvovia.ycxsx.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.bean.ShowBottom;
import com.fenvovia.ycxsx.bean.eventbus.aa_eventbus;

import org.greenrobot.eventbus.EventBus;

public class AactivityFragment extends Fragment{
    NestedScrollView nest_scroll;
    RecyclerView recy2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.activityfragment_lay,container,false);

        nest_scroll = inflate.findViewById(R.id.nest_scroll);
        recy2 = inflate.findViewById(R.id.recy2);

        recy2.setAdapter(new ShanghaiAdapter2());

        nest_scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mscrollY = scrollY;
            }
        });

        nest_scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // mscrollY is read on finger release to tell whether the view sits at its top.
                mscrollY = scrollY;
                View view = nest_scroll.getChildAt(0);
                // Example: with a child 2400 px tall and a viewport 1600 px tall, maxScrollY is
                // 800, and at exactly 800 no event is posted.
                int maxScrollY = view.getMeasuredHeight()-nest_scroll.getMeasuredHeight();
                if(scrollY == maxScrollY){

                }else {
                    // The direction comes from comparing the old and new offsets, so equal values
                    // post nothing.
                    if(oldScrollY < scrollY){
                        ShowBottom showBottom = new ShowBottom();
                        showBottom.setShow(false);
                        EventBus.getDefault().post(showBottom);
                    }else if(oldScrollY > scrollY){
                        ShowBottom showBottom = new ShowBottom();
                        showBottom.setShow(true);
                        EventBus.getDefault().post(showBottom);
                    }
                }
            }
        });

        nest_scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only press, move and release are handled; other actions, such as cancel, leave
                // the fields unchanged.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getRawX();   //触摸开始光标x坐标
                        startY = event.getRawY();
                        downX = startX;
                        downY = startY;
                        offsetsByX = 0;
                        offsetsByY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        movedX = event.getRawX();   //触摸进行中光标x坐标
                        movedY = event.getRawY();

                        offsetX = (startX - movedX); //上一次光标和此次移动光标x坐标之差
                        offsetY = (startY - movedY); //上一次光标和此次移动光标y坐标之差

                        float absX = Math.abs(offsetX); //x坐标之差的绝对值
                        float absY = Math.abs(offsetY); //y坐标之差的绝对值

                        // Totals are measured from the press point, so steps under one pixel
                        // still add up.
                        offsetsByX = (int) (downX - movedX); //设置偏移量
                        offsetsByY = (int) (downY - movedY); //设置偏移量

                        //刷新的x、y坐标为当前移动中光标坐标
                        startX = movedX;
                        startY = movedY;
                        break;
                    case MotionEvent.ACTION_UP:
                        // The view goes with the message so the handler can read its scroll offset
                        // after the fling settles.
                        handler.sendMessageDelayed(handler.obtainMessage(200,v),100);
                        // Example: offsetsByX 40 and offsetsByY 10 choose the horizontal branch,
                        // which posts nothing. A tie goes to the vertical branch.
                        if (Math.abs(offsetsByX) > Math.abs(offsetsByY)) {//水平方向滑动
                            if (offsetsByX > 0) {//向右滑动
                            } else {//向左滑动
                            }
                        } else {//垂直方向滑动
                            // A positive value means the finger was released above the press
                            // point. For example, a press at y=800 and a release at y=650 give
                            // 150, so 0 is posted.
                            if (offsetsByY > 0) {//向下滑动 竖直方向
                                EventBus.getDefault().post(new aa_eventbus(0));
                            }else if(mscrollY<0||mscrollY ==0){
                                EventBus.getDefault().post(new aa_eventbus(1));
                            }
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // normally.
                return false;
            }
        });
        return inflate;
    }

    private float startX;    //triggle start point axis x
    private float startY;    //triggle start point axis y
    private float movedX;
    private float movedY;
    private float downX;
    private float downY;
    private float offsetX;    //triggle move offset x
    private float offsetY;    //triggle move offset y
    private int offsetsByX = 0;
    private int offsetsByY = 0;
    /**
     * Written by the scroll listener and read on finger release.
     */
    private int mscrollY;

    /**
     * This value persists across gestures, so the first poll of a new release compares against the
     * offset recorded in the previous poll.
     */
    private int lastY = 0;


    /**
     * Runs on the thread whose looper was current when the fragment was constructed, normally the
     * main thread, so it can touch views directly.
     */
    Handler handler = new Handler (new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 150){
                nest_scroll.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
            if(msg.what == 200){
                View v = (View) msg.obj;
                // Example: offsets of 300, 340 and 340 on successive polls post the event on the
                // third poll. Until then, each changed offset schedules another poll.
                if(lastY == v.getScrollY()){
                    if(scroll_state != 3){
                        ShowBottom showBottom = new ShowBottom();
                        showBottom.setShow(true);
                        EventBus.getDefault().post(showBottom);
                    }
                }else {
                    handler.sendMessageDelayed(handler.obtainMessage(200,v),100);
                    lastY = v.getScrollY();
                }
            }
            return false;
        }
    });

    private int scroll_state = -1;

    /**
     * Inflates an empty item layout for each row and binds no data to it.
     */
    public class ShanghaiAdapter2 extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false);
            ShanghaiAdapter2.ShanghaiViewHolder shanghaiViewHolder = new ShanghaiAdapter2.ShanghaiViewHolder(inflate);
            return shanghaiViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        }

        public class ShanghaiViewHolder extends RecyclerView.ViewHolder {

            public ShanghaiViewHolder(View itemView) {
                super(itemView);

            }

        }

        @Override
        public int getItemCount() {
            // The list always reports exactly 15 rows.
            return 15;
        }
    }


}
