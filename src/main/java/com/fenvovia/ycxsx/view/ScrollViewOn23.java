/*
 * A ScrollView with no overscroll effect and no vertical scrollbar that forwards each scroll
 * change to one optional listener. It also has helpers that hide or show the FloatWindow floating
 * window by scroll direction. setViewChange takes the same y and oldy the listener receives. When
 * content moves down by more than 15 px the window hides. When it moves back up by more than 15
 * px, showFloat shows the window and repositions it near the bottom of the screen.
 */
package com.fenvovia.ycxsx.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ScrollView;

import com.fenvovia.ycxsx.MyApp;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.yhao.floatwindow.FloatWindow;

public class ScrollViewOn23 extends ScrollView {
    private ScrollViewListener scrollViewListener = null;

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public ScrollViewOn23(Context context, AttributeSet attrs, int defStyle) {
        // Both shorter constructors chain here, so these settings apply however the view is built.
        super(context, attrs, defStyle);
        //关闭越界滚动效果
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setVerticalScrollBarEnabled(false);
    }

    /**
     * 构造函数
     *
     * @param context
     */
    public ScrollViewOn23(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     */
    public ScrollViewOn23(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设置滑动监听
     *
     * @param scrollViewListener
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        // Only one listener is held. Setting another replaces it, and null stops forwarding.
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * 监听scrollview的滑动事件
     * @param x
     * @param y
     * @param oldx
     * @param oldy
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The listener is called after super has handled the change.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public void setViewChange(Activity activity, boolean typeFrom, int y, int oldy) {
        // oldy < y means the content moved further down. Only a jump over 15 px counts: from 100
        // to 110 does nothing, and from 100 to 120 hides. Equal values do nothing.
        if (oldy < y) {
            if (y - oldy > 15) {
                // The window is touched only when FloatWindow.get() reports one.
                if (CommonUtils.isNotEmpty(FloatWindow.get())) {
                    FloatWindow.get().hide();
                }
            }
        } else if (oldy > y) {
            if (oldy - y > 15) {
                if (CommonUtils.isNotEmpty(FloatWindow.get())) {
                    showFloat(activity, typeFrom);
                }
            }
        }
    }

    /**
     * This overload also sets the given view to GONE or VISIBLE. It gates the window change on
     * MyApp's audio binder instead of the window, and returns at once for a null view.
     */
    public void setViewChange(BaseActivity activity, boolean typeFrom, View view, int y, int oldy) {
        if (view == null) return;
        if (oldy < y) {
            if (y - oldy > 15) {
                view.setVisibility(View.GONE);
                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())) {
                    FloatWindow.get().hide();
                }
            }
        } else if (oldy > y) {
            if (oldy - y > 15) {
                view.setVisibility(View.VISIBLE);
                if (CommonUtils.isNotEmpty(MyApp.getAudioBinder())) {
                    showFloat(activity, typeFrom);
                }
            }
        }
    }

    /**
     * The window is shown only if hidden, then its y is set to the screen height minus 120 dp when
     * typeFrom is true, or minus 85 dp otherwise.
     */
    public void showFloat(Activity activity, boolean typeFrom) {
        if (FloatWindow.get() != null) {
            if (!FloatWindow.get().isShowing()) {
                FloatWindow.get().show();
            }
            int y;
            if (typeFrom) {
                y = getScreenHeigh(activity) - CommonUtils.dp2px(activity, 120);
            } else {
                y = getScreenHeigh(activity) - CommonUtils.dp2px(activity, 85);
            }
            FloatWindow.get().updateY(y);
        }
    }

    public int getScreenHeigh(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // heightPixels is read from the default display's metrics.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * ScrollView的滑动接口
     */
    public interface ScrollViewListener {

        void onScrollChanged(ScrollViewOn23 scrollViewOn23, int x, int y, int oldx, int oldy);

    }


}
