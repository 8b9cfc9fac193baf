/*
 * Shows a course series description in a WebView inside a scroll view, and posts ShowBottom events
 * to hide or show a bottom bar while the user scrolls. A scroll step of more than 15 px down posts
 * hide, and one of more than 15 px up posts show. Inside the last 60 dp before the bottom nothing
 * is posted. When the finger lifts, the handler checks scrollY every 100 ms until it stops
 * changing, then posts show unless scroll_state is 3.
 */
package com.fenvovia.ycxsx.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseFragment;
import com.fenvovia.ycxsx.bean.ShowBottom;
import com.fenvovia.ycxsx.ctr.introduceCtr;
import com.fenvovia.ycxsx.pre.introducePre;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.mibeto.download.utils.DisplayUtils;

import org.greenrobot.eventbus.EventBus;

//课程 简介
public class introduce extends BaseFragment<introducePre> implements introduceCtr.View {
    @BindView(R.id.webview)
    WebView webView;//系列课视频简介
    @BindView(R.id.scrollViewOn23)
    NestedScrollView scrollViewOn23;

    //滑动状态，为3时松手后不显示底部
    private int scroll_state = -1;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.introduce_layout;
    }

    @Override
    protected void initView() {
        // The WebView stays empty unless both the detail video and its data are non-empty.
        if (CommonUtils.isNotEmpty(MyApp.getDetailVideo()) && CommonUtils.isNotEmpty(MyApp.getDetailVideo().getData())) {
            loadUrl11(getActivity(), webView, MyApp.getDetailVideo().getData().getSeriesContent());
        }
        //设置滚动监听
        scrollViewOn23.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Child height minus viewport height is the largest scrollY. For example, with a
                // child of 3000 px, a viewport of 1000 px and 60 dp = 180 px, any scrollY above
                // 1820 falls in the bottom zone and posts nothing.
                if ((scrollY + DisplayUtils.dp2px(getActivity(), 60) > (scrollViewOn23.getChildAt(0).getMeasuredHeight() - scrollViewOn23.getMeasuredHeight()))) {
                    //这里是判断是否为最底部
                } else {//这里是判断是否为最底部  以外
                    // The 15 px threshold means small moves post no event.
                    if (oldScrollY < scrollY && (scrollY - oldScrollY) > 15) {
                        ShowBottom showBottom = new ShowBottom();
                        showBottom.setShow(false);
                        EventBus.getDefault().post(showBottom);
                    } else if (oldScrollY > scrollY && oldScrollY - scrollY > 15) {
                        ShowBottom showBottom = new ShowBottom();
                        showBottom.setShow(true);
                        EventBus.getDefault().post(showBottom);

                    }

                }
            }
        });

        //设置手指触屏监听
        scrollViewOn23.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Message 200 carries the scroll view, so the handler can read its scrollY 100
                    // ms later.
                    handler.sendMessageDelayed(handler.obtainMessage(200, v), 100);
                }
                // false lets the scroll view still handle the touch itself.
                return false;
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

    /**
     * Updated only while scrolling continues; it starts at 0.
     */
    private int lastY = 0;//滑动的y坐标

    //松手后每100ms对比一次scrollY，滑动停止时显示底部
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 200) {
                View view = (View) msg.obj;
                // Equal values mean no movement since the last check. For example, lifting at
                // scrollY 500 with lastY 0 posts the message again and sets lastY to 500; the next
                // check sees 500 == 500 and posts show.
                if (lastY == view.getScrollY()) {
                    //用户松开了屏幕，计算后发现前后滑动位置差不多，说明停止了，需要显示
                    if (scroll_state != 3) {
                        ShowBottom showBottom = new ShowBottom();
                        showBottom.setShow(true);
                        EventBus.getDefault().post(showBottom);
                    }


                } else {
                    //还在滑动
                    handler.sendMessageDelayed(handler.obtainMessage(200, view), 100);
                    // Recorded after the next check is queued; the message runs no sooner than 100
                    // ms later, so the value is set before it is read.
                    lastY = view.getScrollY();
                }

            }

            // false lets the Handler's own handleMessage run too.
            return false;
        }
    });


}
