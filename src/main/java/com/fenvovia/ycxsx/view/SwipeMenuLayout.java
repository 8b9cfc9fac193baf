/*
 * onMeasure sizes the content first, then measures each visible menu child at the content height
 * and adds up their widths into menuWidth. onLayout places all children side by side, so the menu
 * sits just off the right edge, and horizontal scrollX from 0 to menuWidth reveals it.
 * dispatchTouchEvent blocks gestures while another row is open, onInterceptTouchEvent decides when
 * a drag belongs to the row, and onTouchEvent scrolls and, on release, settles through animateTo.
 * The static openedView is shared by all rows and is read and written only from these touch and
 * animation callbacks.
 */
package com.fenvovia.ycxsx.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row that swipes left to show a menu. The first child is the row's content and fills the
 * row; the other children are the menu buttons, laid out in order to the right of the content,
 * with the content's height. A drag to the left past half the menu width (or a quick fling)
 * opens the row, anything else closes it again. Only one row is open at a time: touching another
 * row closes the open one, and a tap on the content of an open row closes it instead of
 * clicking.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Length of each open or close slide, in milliseconds.
     */
    private static final int ANIMATION_DURATION = 200;

    /**
     * The row that is open (or opening), if any.
     */
    private static SwipeMenuLayout openedView;

    /**
     * Scaled to the screen density by ViewConfiguration; the velocities are in pixels per second.
     */
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained on the first event that reaches onTouchEvent, and recycled and cleared on ACTION_UP
     * or ACTION_CANCEL.
     */
    private VelocityTracker velocityTracker;
    /**
     * The running slide, or null when none runs; stopAnimation cancels it before any new touch or
     * slide.
     */
    private ValueAnimator animator;
    /**
     * Sum of the visible menu widths including margins. It is the largest scrollX, and 0 turns
     * swiping off.
     */
    private int menuWidth;
    /**
     * Position of ACTION_DOWN in view coordinates, used for the slop and direction tests.
     */
    private float downX;
    private float downY;
    /**
     * X of the previous event; each move scrolls by the change since then.
     */
    private float lastX;
    /**
     * True from the moment a horizontal drag passes the slop until the finger lifts.
     */
    private boolean dragging;
    /**
     * Set for a touch that began while another row was open: it only closes that row.
     */
    private boolean blockedTouch;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        // With no children the row is only as large as its padding, and menuWidth keeps its
        // earlier value.
        if (count == 0) {
            setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
            return;
        }
        View content = getChildAt(0);
        // The content gets the parent's specs, so it alone decides the row's width and height.
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams contentParams = (MarginLayoutParams) content.getLayoutParams();
        int contentHeight = content.getMeasuredHeight() + contentParams.topMargin + contentParams.bottomMargin;
        int width = resolveSize(content.getMeasuredWidth() + contentParams.leftMargin + contentParams.rightMargin
                + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // For example, a row 120 high with padding 10 and 10 gives the menus exactly 100.
        int menuHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        menuWidth = 0;
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) menu.getLayoutParams();
            // An UNSPECIFIED base lets a wrap_content button take its natural width; a fixed width
            // is kept as given.
            int childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    params.leftMargin + params.rightMargin, params.width);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, menuHeight - params.topMargin - params.bottomMargin), MeasureSpec.EXACTLY);
            menu.measure(childWidthSpec, childHeightSpec);
            // For example, two buttons 80 and 100 wide without margins give a menuWidth of 180.
            menuWidth += menu.getMeasuredWidth() + params.leftMargin + params.rightMargin;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // Each child starts after the previous child's right margin. With scrollX 0 every menu
        // lies past the right edge, out of view.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + params.leftMargin;
            int childTop = getPaddingTop() + params.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left = childLeft + child.getMeasuredWidth() + params.rightMargin;
        }
        // If the menu has shrunk since the row was opened, this keeps the scroll within the new
        // menu width.
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                blockedTouch = false;
                // Returning true on the down keeps the gesture in this row, so its later events
                // reach the blocked branch and go no further.
                if (openedView != null && openedView != this) {
                    openedView.smoothClose();
                    blockedTouch = true;
                    return true;
                }
                break;
            default:
                if (blockedTouch) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                stopAnimation();
                // A tap on the content of an open row only closes it.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // The drag must be mainly horizontal and past the slop, and the row needs a menu.
                // Intercepting then sends ACTION_CANCEL to the child that had the touch.
                if (menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag();
                    lastX = ev.getX();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                stopAnimation();
                // Lets a click listener on the row itself see the press.
                super.onTouchEvent(ev);
                // Returning true on the down keeps the rest of the gesture coming here when no
                // child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dx = ev.getX() - downX;
                    // Covers a drag that starts on a row with no child taking the touch, where the
                    // intercept is skipped.
                    if (menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                        startDrag();
                        cancelPress(ev);
                    }
                }
                if (dragging) {
                    // A finger moving left raises scrollX. For example, scrollX 50, lastX 300 and
                    // x 280 give 70, which is then kept between 0 and menuWidth.
                    int scrollX = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                // Lets the parent list take touches again after startDrag blocked it.
                getParent().requestDisallowInterceptTouchEvent(false);
                // Velocity in pixels per second, capped at the maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityX = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (wasDragging) {
                    // Negative means leftward. Only a fling faster than four times the minimum,
                    // for example beyond -200 when the minimum is 50, decides by direction alone.
                    if (velocityX < -minFlingVelocity * 4) {
                        smoothExpand();
                    } else if (velocityX > minFlingVelocity * 4) {
                        smoothClose();
                    } else if (getScrollX() > menuWidth / 2) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                    cancelPress(ev);
                } else if (getScrollX() > 0) {
                    smoothClose();
                    cancelPress(ev);
                } else {
                    // A plain tap on a closed row reaches the superclass, which may perform the
                    // row's click.
                    super.onTouchEvent(ev);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Ends the row's own press without a click.
     */
    private void cancelPress(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * Claims the shared open slot. Another open row snaps shut without a slide, so two menus are
     * never open at once.
     */
    private void startDrag() {
        dragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        if (openedView != null && openedView != this) {
            openedView.quickClose();
        }
        openedView = this;
    }

    /**
     * Slides the menu fully into view.
     */
    public void smoothExpand() {
        // Set before the slide starts, so touches on other rows are blocked and close this one
        // while it opens.
        openedView = this;
        animateTo(menuWidth);
    }

    /**
     * Slides the menu out of view.
     */
    public void smoothClose() {
        // Clears the slot only when it is this row, so closing a row that is already closed leaves
        // another open row recorded.
        if (openedView == this) {
            openedView = null;
        }
        animateTo(0);
    }

    /**
     * Hides the menu at once, without animation, e.g. before the row is removed or reused.
     */
    public void quickClose() {
        if (openedView == this) {
            openedView = null;
        }
        stopAnimation();
        scrollTo(0, 0);
    }

    private void animateTo(int targetX) {
        stopAnimation();
        // No animator is made when the row is already there; any earlier slide is already
        // cancelled.
        if (getScrollX() == targetX) {
            return;
        }
        animator = ValueAnimator.ofInt(getScrollX(), targetX);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame scrolls to the animated integer offset between the start and the
                // target.
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A row that leaves the screen (scrolled away or recycled) comes back closed.
        quickClose();
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children from XML get margin params, so the casts in onMeasure and onLayout hold.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // A child added without params fills the row's width and wraps its height.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Other params are converted, keeping margins when present; checkLayoutParams below makes
        // this conversion run for any other type.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
