// Stand-in for the unpublished yhao FloatWindow (com.yhao.floatwindow): app-wide floating windows kept by tag, written from this app's calls.
package com.yhao.floatwindow;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds floating windows and keeps them by tag (windows built without a tag share the default
 * tag). A built window starts shown; get(tag) returns null until one is built and after destroy.
 */
public class FloatWindow {
    private static final String DEFAULT_TAG = "default_float_window_tag";
    private static final Map<String, IFloatWindow> sFloatWindowMap = new HashMap<>();

    private FloatWindow() {
    }

    public static IFloatWindow get() {
        return get(DEFAULT_TAG);
    }

    public static IFloatWindow get(String tag) {
        synchronized (sFloatWindowMap) {
            return sFloatWindowMap.get(tag);
        }
    }

    public static B with(Context applicationContext) {
        return new B(applicationContext);
    }

    public static void destroy() {
        destroy(DEFAULT_TAG);
    }

    public static void destroy(String tag) {
        IFloatWindow window;
        synchronized (sFloatWindowMap) {
            window = sFloatWindowMap.remove(tag);
        }
        if (window != null) {
            window.dismiss();
        }
    }

    public static class B {
        final Context mApplicationContext;
        View mView;
        int mWidth = -2;
        int mHeight = -2;
        int xOffset;
        int yOffset;
        boolean mDesktopShow;
        int mMoveType = MoveType.slide;
        ViewStateListener mViewStateListener;
        boolean mShowFilter = true;
        Class<?>[] mFilterActivities = new Class<?>[0];
        String mTag = DEFAULT_TAG;

        B(Context applicationContext) {
            mApplicationContext = applicationContext;
        }

        public B setView(View view) {
            mView = view;
            return this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return this;
        }

        /** Width as a fraction of the screen's width (screenType 0) or height (1). */
        public B setWidth(int screenType, float ratio) {
            android.util.DisplayMetrics dm = mApplicationContext.getResources().getDisplayMetrics();
            mWidth = (int) ((screenType == 0 ? dm.widthPixels : dm.heightPixels) * ratio);
            return this;
        }

        public B setHeight(int height) {
            mHeight = height;
            return this;
        }

        public B setX(int x) {
            xOffset = x;
            return this;
        }

        public B setY(int y) {
            yOffset = y;
            return this;
        }

        public B setDesktopShow(boolean show) {
            mDesktopShow = show;
            return this;
        }

        public B setMoveType(int moveType) {
            mMoveType = moveType;
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            mViewStateListener = listener;
            return this;
        }

        /** show: true to show the window only on these activities, false to hide it on them. */
        public B setFilter(boolean show, Class<?>... activities) {
            mShowFilter = show;
            mFilterActivities = activities;
            return this;
        }

        public B setTag(String tag) {
            mTag = tag;
            return this;
        }

        public void build() {
            if (mView == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            IFloatWindow window;
            synchronized (sFloatWindowMap) {
                if (sFloatWindowMap.containsKey(mTag)) {
                    throw new IllegalArgumentException("FloatWindow of this tag has been added, Please set a new tag for the new FloatWindow");
                }
                window = new IFloatWindow(this);
                sFloatWindowMap.put(mTag, window);
            }
            window.show();
        }
    }
}
