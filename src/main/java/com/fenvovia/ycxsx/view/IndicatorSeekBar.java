/*
 * Seek bar that draws a time string centered over its thumb and reports progress to a single
 * custom listener. The constructor sets the thumb and indicator widths and pads the track by half
 * the thumb width. init routes the platform seek callbacks to the custom listener. onDraw paints
 * the text and, on every draw, also calls the listener with the current progress and an indicator
 * x offset. setTime updates the text and schedules a redraw, and interceptAction(true) limits the
 * touches that start a drag to those near the thumb.
 */
package com.fenvovia.ycxsx.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.fenvovia.ycxsx.R;

/**
 * 当前播放进度和时长
 *
 */

public class IndicatorSeekBar extends AppCompatSeekBar {

    private Paint mPaint;
    /**
     * Text drawn over the thumb; setTime replaces it.
     */
    private String time = "00:00/00:00";
    // 滚动条中数值的大小
    private Rect mProgressTextRect;
    /**
     * Receives both the forwarded platform callbacks and the per-draw offset callback; while it is
     * null, neither is delivered.
     */
    private OnIndicatorSeekBarChangeListener mIndicatorSeekBarChangeListener;
    /**
     * 是否拦截点击事件，true为拦截，默认false
     **/
    private boolean mInterceptClick = false;

    private Rect mRect;
    /**
     * Both widths are 59dp; when they are equal, the indicator offset in onDraw reduces to the
     * thumb's left edge.
     */
    private int mThumbWidth;
    private int mIndicatorWidth;
    /**
     * Parsed with Color.parseColor on each draw, so it must be in a form that method accepts, such
     * as #RRGGBB, or drawing throws.
     */
    private String color="#ffffff";

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    /**
     * Takes effect on the next draw; nothing is invalidated here.
     */
    public void setpaintcolor(String color){
        this.color=color;
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mProgressTextRect = new Rect();
        mThumbWidth = dp2px(59);
        mIndicatorWidth = dp2px(59);
        init();
    }

    private void init() {
        // Half-thumb padding on each side keeps the thumb, and the text centered on it, inside the
        // view at 0 and at max.
        setPadding(mThumbWidth / 2, 0, mThumbWidth / 2, 0);

        // The argument is a platform OnSeekBarChangeListener, so this call resolves to the
        // inherited setter and not the overload below.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mIndicatorSeekBarChangeListener != null) {
                    // Only the no-argument overload is called from here; the overload with an
                    // offset is called from onDraw.
                    mIndicatorSeekBarChangeListener.onProgressChanged();//自己建监听
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mIndicatorSeekBarChangeListener != null) {
                    mIndicatorSeekBarChangeListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                if (mIndicatorSeekBarChangeListener != null) {
                    mIndicatorSeekBarChangeListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new paint is built on every draw, so a color set by setpaintcolor shows on the next
        // redraw.
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor(color));
        mPaint.setTextSize(sp2px(9));
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mPaint.getTextBounds(time, 0, time.length(), mProgressTextRect);//画文字的区域
        // Fraction of the track covered, from 0 to 1; getMax() must be non-zero for the result to
        // be finite.
        float percent = (float) getProgress() / getMax();
        // The text is centered in a thumb-wide slot whose left edge moves from 0 to the width
        // minus the thumb width. With a 400px view, a 59px thumb and 40px of text, the integer
        // (59-40)/2 gives 9. At 50%, textX = 200 + 9 - 29.5 = 179.5; at 0% it is 9, and at 100% it
        // is 400 + 9 - 59 = 350.
        float textOffset = (mThumbWidth - mProgressTextRect.width()) / 2 - mThumbWidth * percent;

        float textX = getWidth() * percent + textOffset;

        float centerY = getHeight() / 2.0f;
        float textHeight = (float) mProgressTextRect.height();
        // drawText takes a baseline, so adding half the text height to the vertical center roughly
        // centers the glyphs.
        canvas.drawText(time,textX,centerY+(textHeight/2),mPaint);

        if (mIndicatorSeekBarChangeListener != null) {
            float percent1 = (float) getProgress() / getMax();
            // Left edge of an indicator centered on the thumb; with equal widths the middle term
            // is 0, so at 50% of a 400px view with a 59px thumb it is 200 - 29.5 = 170.5.
            float width1 = getWidth() * percent1 - (mIndicatorWidth - mThumbWidth) / 2 - mThumbWidth * percent1;
            // Called from onDraw, so the listener runs on every redraw and not only on progress
            // changes.
            mIndicatorSeekBarChangeListener.onProgressChanged(this, getProgress(),width1);
        }
    }

    public void setOnSeekBarChangeListener(OnIndicatorSeekBarChangeListener listener) {
        mIndicatorSeekBarChangeListener = listener;
    }

    public interface OnIndicatorSeekBarChangeListener {
        /**
         * 每次绘制时回调当前进度和指示器的横向偏移
         *
         * @param seekBar  The SeekBar whose progress has changed
         * @param progress The current progress level
         * @param width1   指示器的横向偏移
         */
        void onProgressChanged(SeekBar seekBar, int progress, float width1);

        /**
         * 滑动回调
         **/
        void onProgressChanged();


        /**
         * Notification that the user has started a touch gesture.
         *
         * @param seekBar The SeekBar in which the touch gesture began
         */
        void onStartTrackingTouch(SeekBar seekBar);

        /**
         * Notification that the user has finished a touch gesture.
         *
         * @param seekBar The SeekBar in which the touch gesture began
         */
        void onStopTrackingTouch(SeekBar seekBar);
    }

    public int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int sp2px(float sp) {
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.getDisplayMetrics());
        return (int) px;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获取滑块的矩形区域
            mRect = getThumb().getBounds();
            // When intercepting, the down event skips super.onTouchEvent; a false result means
            // this view receives no further events of that gesture.
            if (mInterceptClick)
                //拦截时只处理落在滑块区域内的按下事件
                return interceptAction(x, y);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 判断点击位置是否落在thumb的矩形区域内（左右各放宽50px）
     *
     * @param x
     * @param y
     * @return true 落在滑块区域内或尚未取得滑块区域
     */
    private boolean interceptAction(float x, float y) {
        if (mRect == null)
            return true;
        // The hit area is the thumb bounds widened by 50px on each side with the same vertical
        // extent; bounds 100..159 accept x from 50 up to, but not including, 209.
        int costomOffsetRight = 50;
        int costomOffsetLeft = 50;
        Rect rect = new Rect(mRect.left - costomOffsetLeft, mRect.top, mRect.right + costomOffsetRight, mRect.bottom);
        if (rect.contains((int) x, (int) y)) {
            return true;
        }
        return false;
    }

    /**
     * 设置是否拦截点击事件，默认不拦截
     *
     * @param interceptClick true 拦截
     */
    public void interceptAction(boolean interceptClick) {
        this.mInterceptClick = interceptClick;
    }

    /**
     * 更新时间
     * @param time
     */
    public void setTime(String time) {
        // postInvalidate queues the redraw on the UI thread, so this method may be called from
        // other threads.
        this.time=time;
        //重绘
        postInvalidate();
    }
}
