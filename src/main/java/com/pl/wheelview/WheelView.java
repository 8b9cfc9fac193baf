/*
 * Keeps the wheel's whole position in one pixel offset. Drags change it directly through moveBy.
 * On release, either an OverScroller fling or a snapTo scroll takes over, and computeScroll
 * applies it frame by frame while settling is set. computeScroll clamps each frame to 0..maxOffset
 * and reports row changes through reportSelecting. When the scroller stops, it either starts one
 * more snap or fixes offset on the row and calls endSelect. setData, setDefault, a new press and
 * detaching all stop the scroller and clear settling, so no stale animation moves the wheel
 * afterwards.
 */
package com.pl.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;

/**
 * A vertical wheel picker over a list of texts. Five rows are visible; the middle one, between two
 * lines, is the selected one and is drawn larger and darker. The wheel is dragged or flung and
 * always comes to rest on a whole row. While it turns, the listener's selecting reports each row
 * that passes the middle; when it has come to rest after a drag or fling, endSelect reports the
 * selected row. The wheel does not wrap around.
 */
public class WheelView extends View {

    /**
     * Sets the measured height and the row height derived from the view height. In onDraw,
     * ITEM_NUMBER / 2 is the integer 2 for the range of rows drawn, but 2.5f in the fade.
     */
    private static final int ITEM_NUMBER = 5;
    /**
     * Milliseconds for every snapTo animation, whatever the distance.
     */
    private static final int SNAP_DURATION = 200;

    /**
     * The wheel's own list: setData copies the caller's entries into it, so later changes to the
     * caller's list don't reach the wheel.
     */
    private final ArrayList<String> data = new ArrayList<>();
    private OnSelectListener onSelectListener;

    /**
     * normalPaint and selectedPaint get a new alpha for each row in onDraw and are set back to 255
     * afterwards.
     */
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained lazily in onTouchEvent, then recycled and cleared at ACTION_UP or ACTION_CANCEL.
     */
    private VelocityTracker velocityTracker;

    /**
     * Row height in pixels: 40dp, or the view's height shared among the visible rows when the
     * layout fixes it.
     */
    private float unitHeight;
    /**
     * How far the wheel is turned, in pixels: row i is in the middle at offset i * unitHeight.
     */
    private float offset;
    /**
     * lastY is the previous event's y, used for move deltas; downY is the press point, used only
     * for the slop test.
     */
    private float lastY;
    private float downY;
    /**
     * Set once the finger has moved past touchSlop. On release it decides between a fling or
     * settle and a tap.
     */
    private boolean dragging;
    /**
     * Gates computeScroll: true only while a fling or snap started by this view is running.
     */
    private boolean settling;
    /**
     * Row last reported through selecting.
     */
    private int reportedIndex = -1;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // Default row height until onSizeChanged replaces it with the laid-out height divided by
        // ITEM_NUMBER.
        unitHeight = dp(40);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(sp(14));
        normalPaint.setColor(0xff999999);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(sp(18));
        selectedPaint.setColor(0xff333333);
        linePaint.setColor(0xffdddddd);
        // At least one pixel, so the lines stay visible where 1dp is less, e.g. 0.75px at density
        // 0.75.
        linePaint.setStrokeWidth(Math.max(1, dp(1)));
    }

    /**
     * Replaces the rows and turns the wheel back to the first one.
     */
    public void setData(ArrayList<String> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        // Stops a running fling or snap so it cannot move the wheel over the new rows.
        scroller.forceFinished(true);
        settling = false;
        offset = 0;
        // -1 so the first row reached after the change is reported, even if its index matches the
        // old one.
        reportedIndex = -1;
        invalidate();
    }

    /**
     * Puts row index in the middle without animation and without telling the listener. An
     * index outside the rows is ignored.
     */
    public void setDefault(int index) {
        if (index < 0 || index >= data.size()) {
            return;
        }
        scroller.forceFinished(true);
        settling = false;
        // Uses the current unitHeight. onSizeChanged turns it back into an index, so a default set
        // before layout survives: index 3 at 120px gives offset 360, and a new unitHeight of 100
        // gives 300.
        offset = index * unitHeight;
        reportedIndex = index;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private int selectedIndex() {
        if (data.isEmpty()) {
            return -1;
        }
        // Rounds to the nearest row, then clamps. With unitHeight 100, offset 130 gives row 1 and
        // offset 160 gives row 2. The result is -1 only when there are no rows.
        int index = Math.round(offset / unitHeight);
        return Math.max(0, Math.min(data.size() - 1, index));
    }

    private float maxOffset() {
        // The offset of the last row. It is 0 for one row or none, so the wheel cannot move then.
        return Math.max(0, (data.size() - 1) * unitHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for five rows plus padding. Under an exact spec, or an AT_MOST limit below that,
        // resolveSize returns the parent's size, and onSizeChanged then fits unitHeight to it.
        int wanted = (int) (unitHeight * ITEM_NUMBER) + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(wanted, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Read before unitHeight changes, so the selected row is found with the old height.
        int index = selectedIndex();
        int available = h - getPaddingTop() - getPaddingBottom();
        // A height with no room left after padding keeps the old unitHeight; a zero would make
        // offset / unitHeight NaN or infinite.
        if (available > 0) {
            unitHeight = available / (float) ITEM_NUMBER;
        }
        if (index >= 0) {
            offset = index * unitHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The two selection lines lie half a row above and below the middle, one row apart.
        float lineTop = centerY - unitHeight / 2;
        float lineBottom = centerY + unitHeight / 2;
        canvas.drawLine(getPaddingLeft(), lineTop, getWidth() - getPaddingRight(), lineTop, linePaint);
        canvas.drawLine(getPaddingLeft(), lineBottom, getWidth() - getPaddingRight(), lineBottom, linePaint);
        if (data.isEmpty()) {
            return;
        }
        int selected = selectedIndex();
        // The range runs one row past the five visible ones on each side, to cover rows cut at the
        // edges. With offset 250 and unitHeight 100 it is floor(2.5) - 3 = -1, clamped to 0, up to
        // ceil(2.5) + 3 = 6. clipRect hides what falls inside the padding.
        int first = (int) Math.floor(offset / unitHeight) - ITEM_NUMBER / 2 - 1;
        int last = (int) Math.ceil(offset / unitHeight) + ITEM_NUMBER / 2 + 1;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        for (int i = Math.max(0, first); i <= Math.min(data.size() - 1, last); i++) {
            // Row i sits i rows below the middle, shifted up by offset: offset 250 and unitHeight
            // 100 put row 2 at centerY - 50.
            float rowCenter = centerY + i * unitHeight - offset;
            Paint paint = i == selected ? selectedPaint : normalPaint;
            // Rows fade out toward the edges of the wheel.
            float distance = Math.abs(rowCenter - centerY) / (unitHeight * (ITEM_NUMBER / 2f + 0.5f));
            // distance reaches 1 three rows from the middle (2.5 + 0.5). Alpha falls from 255 at
            // the middle, to 187 one row away, to 51 at three rows, and never goes below 51.
            int alpha = (int) (255 * Math.max(0.2f, 1 - distance * 0.8f));
            paint.setAlpha(alpha);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Centres the glyphs on rowCenter: ascent is negative, so this is rowCenter +
            // (|ascent| - descent) / 2.
            float baseline = rowCenter - (fm.ascent + fm.descent) / 2;
            // A null entry is drawn as empty text rather than failing.
            String text = data.get(i) == null ? "" : data.get(i);
            canvas.drawText(text, centerX, baseline, paint);
        }
        canvas.restore();
        normalPaint.setAlpha(255);
        selectedPaint.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no rows, or when disabled, touches go to View's default handling and no tracker is
        // obtained.
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event, the press included, feeds the tracker that the release reads the fling
        // velocity from.
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press stops a running fling or snap, so the finger catches the wheel where it
                // is.
                scroller.forceFinished(true);
                settling = false;
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    // Keeps scrolling parents from taking the gesture while the wheel is held;
                    // released again at up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves don't turn the wheel until the finger is more than touchSlop from the
                // press point. lastY is updated on every move, so the slop distance itself is
                // never applied.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving up (y falling) gives a positive delta, turning toward later
                    // rows.
                    moveBy(lastY - event.getY());
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pixels per second, capped at the platform maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityY = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (dragging && Math.abs(velocityY) > minFlingVelocity) {
                    settling = true;
                    // Negated because a downward flick, with positive velocity, must lower offset
                    // and bring earlier rows to the middle. The y bounds 0..maxOffset keep the
                    // fling on the rows.
                    scroller.fling(0, Math.round(offset), 0, (int) -velocityY, 0, 0, 0, Math.round(maxOffset()));
                    postInvalidateOnAnimation();
                } else if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap above or below the middle turns the wheel to the tapped row.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // Rows between the middle and the tap: a tap 130px below centre with
                    // unitHeight 100 gives round(1.3) = 1, so the next row is snapped to. A tap on
                    // the middle row gives 0 and just re-snaps it.
                    int steps = Math.round((event.getY() - centerY) / unitHeight);
                    snapTo(Math.max(0, Math.min(data.size() - 1, selectedIndex() + steps)));
                } else {
                    // A slow drag, or a cancel that was not a drag, comes to rest on the nearest
                    // row.
                    snapTo(selectedIndex());
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(float dy) {
        // Clamped so a drag stops at the first and last rows instead of going past them.
        offset = Math.max(0, Math.min(maxOffset(), offset + dy));
        reportSelecting();
        invalidate();
    }

    private void snapTo(int index) {
        settling = true;
        // The scroller works in whole pixels, so start and target are rounded. computeScroll then
        // closes the half pixel or less that is left.
        int target = Math.round(index * unitHeight);
        scroller.startScroll(0, Math.round(offset), 0, target - Math.round(offset), SNAP_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Runs on every draw. The flag keeps it from snapping the wheel during a drag or while at
        // rest.
        if (!settling) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            // A fling's position is clamped to the row range before it is applied.
            offset = Math.max(0, Math.min(maxOffset(), scroller.getCurrY()));
            reportSelecting();
            postInvalidateOnAnimation();
            return;
        }
        int index = selectedIndex();
        float target = index * unitHeight;
        if (Math.abs(offset - target) > 0.5f) {
            // A fling ended between rows: finish on the nearest one.
            snapTo(index);
            return;
        }
        // Lands exactly on the row, dropping the fraction left over from whole-pixel scrolling.
        offset = target;
        settling = false;
        invalidate();
        // Reports the row here if no frame has, so a listener gets selecting for it before
        // endSelect.
        reportSelecting();
        // index is -1 only when there are no rows, and data.get would fail then.
        if (onSelectListener != null && index >= 0) {
            onSelectListener.endSelect(index, data.get(index));
        }
    }

    /**
     * Fires once per check in which the middle row differs from the last one reported, so moving
     * within a row sends nothing. reportedIndex is updated even with no listener, so a listener
     * set later is not told the current row.
     */
    private void reportSelecting() {
        int index = selectedIndex();
        if (index >= 0 && index != reportedIndex) {
            reportedIndex = index;
            if (onSelectListener != null) {
                onSelectListener.selecting(index, data.get(index));
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animation and clears settling, so a later draw does not resume it.
        scroller.forceFinished(true);
        settling = false;
        super.onDetachedFromWindow();
    }

    /**
     * Both helpers return unrounded floats from the current display metrics, so unitHeight can be
     * fractional: 40dp at density 1.33125 is 53.25px.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * Both callbacks are called from touch handling and computeScroll, on the thread that draws
     * the view.
     */
    public interface OnSelectListener {
        /**
         * The wheel has come to rest with row id in the middle.
         */
        void endSelect(int index, String text);

        /**
         * Row id has come to the middle while the wheel turns.
         */
        void selecting(int index, String text);
    }
}
