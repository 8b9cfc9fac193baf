/*
 * A full-screen screen with a collapsing app bar above a three-tab pager, where the tabs and the
 * pager pages follow each other. The first two tabs switch the app bar between fixed mode and
 * scrolling mode and set the static open_state. EventBus events then expand or collapse the bar
 * unless it is locked, and slide a bottom bar in or out. An offset listener shows a "welcome"
 * text, which re-expands the bar, only when the bar is fully collapsed. onDestroy unregisters from
 * EventBus and clears the handler.
 */
package com.fenvovia.ycxsx.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.bean.ShowBottom;
import com.fenvovia.ycxsx.bean.TabEntity;
import com.fenvovia.ycxsx.bean.eventbus.aa_eventbus;
import com.fenvovia.ycxsx.ctr.AactivityCtr;
import com.fenvovia.ycxsx.fragment.AactivityFragment;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.fenvovia.ycxsx.view.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Aactivity extends AppCompatActivity implements AactivityCtr.AactivityCtr3 {


    private List<Fragment> fragments;
    private MyFragmentAdapter adapter;
    private List<String> titles;
    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * These view fields are null until onCreate assigns them, and the event handlers dereference
     * them.
     */
    CommonTabLayout orderTablayout;
    ViewPager orderViewpager;
    AppBarLayout appBarLayout;
    LinearLayout layout_bottom;
    /**
     * Tracks whether the bottom bar is currently shown, so the slide animation starts only on a
     * real change of state.
     */
    private boolean isShow = true;

    int mCollapsingHeight;

    private static final int UP = 0;
    private static final int DOWN = 1;
    private static final int STOP = 2;
    /**
     * Set by the offset listener: UP when fully expanded, DOWN when fully collapsed, STOP in
     * between.
     */
    int scrolltype = 0;

    /**
     * Static, so the value is shared by all instances and persists while the process lives. Tab 0
     * sets it to 0, which locks the bar against events; tab 1 sets it to 1.
     */
    public static int open_state = 1;

    /**
     * 监听改变
     * @param directionEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void voucherEvent(aa_eventbus directionEvent) {
        if (open_state==0){//锁定
            return;
        }
        // A direction of 0 collapses the bar with animation; any other value expands it.
        if (directionEvent.getDirection() == 0) {
            appBarLayout.setExpanded(false, true);
        } else {
            appBarLayout.setExpanded(true, true);
        }
    }


    /**
     * 底部UI改变
     * @param showBottom
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventbus(ShowBottom showBottom) {
        // Each branch acts only when the requested state differs from isShow; repeated show or
        // hide events do nothing.
        if (showBottom.getShow() && !isShow) {
            isShow = true;
            layout_bottom.animate().translationY(0);
        } else if (!showBottom.getShow() && isShow) {
            isShow = false;
            // translationY is in pixels, so hiding slides the bar 150 px down from its laid-out
            // position, and showing returns it to 0.
            layout_bottom.animate().translationY(+150);
        }
    }

    TextView tv_bf,tv_zt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_aactivity);

        // Registration happens before the views are found, but MAIN-thread subscribers cannot run
        // until onCreate returns on that thread, so the fields are set by the time any event
        // arrives.
        EventBus.getDefault().register(this);

        tv_bf = findViewById(R.id.tv_bf);
        layout_bottom = findViewById(R.id.layout_bottom);
        tv_zt = findViewById(R.id.tv_zt);
        orderTablayout = findViewById(R.id.order_tablayout);
        orderViewpager = findViewById(R.id.order_viewpager);
        appBarLayout = findViewById(R.id.shanghai_app_barlayot);
        noContainer = findViewById(R.id.noContainer);
        collapsingToolbarLayout = findViewById(R.id.shanghai_collapsingtoolbarlayout);
        tv_shanghai_welcome = findViewById(R.id.tv_shanghai_welcome);
        tv_shanghai_welcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appBarLayout.setExpanded(true, true);
            }
        });

        tv_bf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUitl.showShort("播放");
                appBarLayout.setExpanded(false, true);
            }
        });

        tv_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUitl.showShort("暂停");
            }
        });


        //禁止滑动
        noContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Three instances of the same fragment; each index matches a tab position in titles.
        fragments = new ArrayList<>();
        fragments.add(0, new AactivityFragment());
        fragments.add(1, new AactivityFragment());
        fragments.add(2, new AactivityFragment());

        titles = new ArrayList<>();
        titles.add(0, "开启固定");
        titles.add(1, "开启滑动");
        titles.add(2, "讨论互动");

        mTabEntities = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            mTabEntities.add(new TabEntity(titles.get(i), 0, 0));
        }
        orderTablayout.setTabData(mTabEntities);//添加

        // The adapter is created here but attached to the pager only after both sync listeners are
        // installed.
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles);

        orderTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                orderViewpager.setCurrentItem(position);


                // Position 0 drops SCROLL_FLAG_SCROLL, so the collapsing layout no longer scrolls
                // with the content. Position 1 adds it back so the bar collapses down to its
                // minimum height. Position 2 matches neither branch and keeps the previous mode
                // and open_state.
                if (position == 0) {
                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    // Setting the params again is what applies the changed scroll flags.
                    collapsingToolbarLayout.setLayoutParams(params);

                    ToastUitl.showShort("开启固定");
                    open_state = 0;

                } else if (position == 1) {
                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                            | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    collapsingToolbarLayout.setLayoutParams(params);

                    ToastUitl.showShort("开启滑动");
                    open_state = 1;

                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        orderViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab indicator; the tab listener above moves the
                // pager when a tab is tapped.
                orderTablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        orderViewpager.setAdapter(adapter);

        initView();
        postHandler();

    }








    /**
     * Posts a no-op runnable delayed by 999999999 ms, about 11.6 days;
     * removeCallbacksAndMessages(null) in onDestroy discards it.
     */
    private void postHandler() {
        Handler mHandler = handler;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 999999999L);
    }


    /**
     * The handler is created during field initialisation on the main thread and is bound to that
     * thread's looper. A message with what == 100 collapses the bar; returning false also lets the
     * Handler's own handleMessage run.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 100) {
                ToastUitl.showShort("折叠");
                appBarLayout.setExpanded(false, true);
            }
            return false;
        }
    });

    /**
     * Moves the bar to offset 0, fully expanded, directly through its behavior without animation.
     * If the behavior is not an AppBarLayout.Behavior, nothing happens.
     */
    public void scrollToTop(boolean smoothScroll) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setTopAndBottomOffset(0);
        }

    }

    private CollapsingToolbarLayout collapsingToolbarLayout;
    CoordinatorLayout noContainer;
    TextView tv_shanghai_welcome;

    private void initView() {
        //监听 AppBarLayout 的 onOffsetChanged() 方法
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset runs from 0 (expanded) down to -totalScrollRange (collapsed). With a
            // range of 300, an offset of -300 takes the collapsed branch, and -120 takes STOP.
            if (verticalOffset == 0) {
                scrolltype = UP;
                tv_shanghai_welcome.setVisibility(View.GONE);

            } else if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {


                // The animation starts only on the change from GONE, so repeated callbacks at full
                // collapse do not restart it.
                if (tv_shanghai_welcome.getVisibility() == View.GONE) {
                    tv_shanghai_welcome.setVisibility(View.VISIBLE);
                    // Inside the lambda, this is the activity, which is the Context the animation
                    // loader needs.
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.aa);
                    tv_shanghai_welcome.setAnimation(animation);
                    Log.e("sssssssss", "展示");
                }
                scrolltype = DOWN;
            } else {
                scrolltype = STOP;
                tv_shanghai_welcome.setVisibility(View.GONE);
            }


        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from keeping a reference to, and calling into, the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void setDaTA(String levelId) {

    }
}
