/*
 * Draws a spinner of twelve fading bars and acts as the footer view of a SmoothRefreshLayout.
 * onRefreshBegin sets the run flag and schedules the first redraw. Each onDraw then paints the
 * bars one step further round and schedules another redraw 100 ms later while run stays true.
 * onRefreshComplete clears the flag, so the loop ends after the next frame. onMeasure fixes one
 * dimension from the parent's scroll axis, and onSizeChanged records the size that onDraw centres
 * on.
 */
package com.fenvovia.ycxsx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.mibeto.download.utils.DisplayUtils;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class aMaterialFooter <T extends IIndicator> extends View implements IRefreshView<T> {

    private SmoothRefreshLayout mRefreshLayout;
    private int mCachedDuration = -1;
    private Paint paint;
    /**
     * Bars rotate about the point (radius, radius) of the translated canvas, and onDraw's centring
     * offset is also derived from this value.
     */
    private int radius = 40;
    /**
     * Frame index, from 0 to 11; each step turns the whole pattern another 30 degrees.
     */
    private int count = 0;
    /**
     * True while a refresh runs; onDraw only schedules the next frame while this holds.
     */
    private boolean run = false;
    private RectF rectF;
    int width;
    int height;

    public aMaterialFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public aMaterialFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public aMaterialFooter(Context context) {
        this(context, null);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xffAAAAAA);
    }


    @Override
    public void onReset(SmoothRefreshLayout frame) {
        resetLayoutHeaderCloseDuration(frame);
    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout frame, byte status, T indicator) {

    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame) {
        resetLayoutHeaderCloseDuration(frame);
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout frame, T indicator) {
    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, T indicator) {
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, T indicator) {
        // The guard stops a repeated onRefreshBegin from starting a second redraw chain beside the
        // one already running.
        if (!run) {
            this.postInvalidateDelayed(100);
            run = true;
        }
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame, boolean isSuccessful) {
        // Only ends the loop: a frame already posted still draws, then schedules no further frame.
        run = false;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent is looked up once and cached; outside a SmoothRefreshLayout the view measures
        // as a plain View.
        if (mRefreshLayout == null) {
            if (getParent() instanceof SmoothRefreshLayout) {
                mRefreshLayout = (SmoothRefreshLayout) getParent();
            }
            if (mRefreshLayout == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
        }
        // For axis value 2 the height is forced, otherwise the width; e.g. if dp2px returns 120
        // and the top and bottom padding are 10 each, the height becomes exactly 140 while the
        // width keeps the parent's spec.
        if (mRefreshLayout.getSupportScrollAxis() == 2) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    DisplayUtils.dp2px(getContext(), 40) + getPaddingTop() + getPaddingBottom(),
                    MeasureSpec.EXACTLY);
        } else {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    DisplayUtils.dp2px(getContext(), 40) + getPaddingLeft() + getPaddingRight(),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With radius 40 the shift is (width/2 - 35, height/2 - 30); for a 1080 by 140 view the
        // origin moves to (505, 40), so the pivot lands at (545, 80).
        canvas.translate((width / 2) - (radius / 2) - 15,
                (height / 2) - (radius / 2) - 10);
        super.onDraw(canvas);
        // A 4 by 15 bar from x 38 to 42 and y 10 to 25, just above the pivot at (40, 40).
        rectF = new RectF(radius - 2, 10.0f, radius + 2, 25.0f);
        canvas.drawColor(0x00FFFFFF);
        // twelve bars with decreasing alpha, rotated one step further on each frame
        canvas.rotate(count * 30, radius, radius);
        // Twelve 30-degree turns make a full circle; alpha falls by 17 per bar, from 255 to 68,
        // which gives the fading tail.
        for (int i = 0; i < 12; i++) {
            paint.setAlpha(255 - (17 * i));
            canvas.drawRoundRect(rectF, 1.0f, 1.0f, paint);
            canvas.rotate(30.0f, radius, radius);
        }
        // Wrapping at 12 keeps count * 30 between 0 and 330 degrees.
        count++;
        if (count > 11) {
            count = 0;
        }
        // At one frame per 100 ms a full turn takes about 1.2 s.
        if (run) {
            this.postInvalidateDelayed(100);
        }
    }


    @Override
    public int getType() {
        // Type 1, where aMaterialHeader returns 0; this is the only difference between the two
        // classes.
        return 1;
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public View getView() {
        // The layout is handed this view itself as the refresh view.
        return this;
    }
    @Override
    public int getCustomHeight() {
        return 0;
    }



    private void resetLayoutHeaderCloseDuration(SmoothRefreshLayout frame) {
    }
}
