package com.fenvovia.ycxsx.recycleritemanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Expands and collapses a part of RecyclerView rows. The positions shown expanded are kept in one
 * list shared by the app (getInstance()); rows implement {@link Expandable} and are bound and
 * toggled through the {@link KeepOneHolder}. With setNeedExplanedOnlyOne(true) opening a row
 * closes the one opened before.
 */
public class ExpandableViewHoldersUtil {

    private static final long DURATION = 300;

    private static ExpandableViewHoldersUtil holdersUtil;

    private final List<Integer> expanedList = new ArrayList<>();
    private boolean isNeedExplanedOnlyOne = true;
    private KeepOneHolder<?> keepOneHolder;

    private ExpandableViewHoldersUtil() {
    }

    public static synchronized ExpandableViewHoldersUtil getInstance() {
        if (holdersUtil == null) {
            holdersUtil = new ExpandableViewHoldersUtil();
        }
        return holdersUtil;
    }

    /**
     * Starts over: a new KeepOneHolder and no expanded position.
     */
    public ExpandableViewHoldersUtil init() {
        keepOneHolder = new KeepOneHolder<>();
        expanedList.clear();
        return this;
    }

    public void setNeedExplanedOnlyOne(boolean needExplanedOnlyOne) {
        isNeedExplanedOnlyOne = needExplanedOnlyOne;
    }

    public void resetExpanedList() {
        expanedList.clear();
    }

    /**
     * Marks position as expanded (once).
     */
    public void addPositionInExpaned(int position) {
        if (!expanedList.contains(position)) {
            expanedList.add(position);
        }
    }

    public int getExpanedListSize() {
        return expanedList.size();
    }

    /**
     * The holder binder created by init() (created here when init() wasn't called).
     */
    @SuppressWarnings("unchecked")
    public <VH extends RecyclerView.ViewHolder & Expandable> KeepOneHolder<VH> getKeepOneHolder() {
        if (keepOneHolder == null) {
            keepOneHolder = new KeepOneHolder<>();
        }
        return (KeepOneHolder<VH>) keepOneHolder;
    }

    /**
     * Turns the icon from one angle to the other (e.g. 0 to 180 when opening).
     */
    public void rotateExpandIcon(final ImageView mImage, float from, float to) {
        if (mImage == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(mImage, "rotation", from, to);
        animator.setDuration(DURATION);
        animator.start();
    }

    private static void openH(final RecyclerView.ViewHolder holder, final View expandView, boolean animate) {
        if (expandView == null) {
            return;
        }
        if (!animate) {
            expandView.setVisibility(View.VISIBLE);
            expandView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            expandView.requestLayout();
            return;
        }
        expandView.setVisibility(View.VISIBLE);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                Math.max(0, holder.itemView.getWidth()), holder.itemView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        expandView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int target = expandView.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                expandView.getLayoutParams().height = (int) animation.getAnimatedValue();
                expandView.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                expandView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                expandView.requestLayout();
            }
        });
        expandView.getLayoutParams().height = 0;
        expandView.requestLayout();
        animator.start();
    }

    private static void closeH(final RecyclerView.ViewHolder holder, final View expandView, boolean animate) {
        if (expandView == null) {
            return;
        }
        if (!animate || expandView.getHeight() == 0) {
            expandView.setVisibility(View.GONE);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(expandView.getHeight(), 0);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                expandView.getLayoutParams().height = (int) animation.getAnimatedValue();
                expandView.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                expandView.setVisibility(View.GONE);
                expandView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                expandView.requestLayout();
            }
        });
        animator.start();
    }

    /**
     * A row with a part that expands.
     */
    public interface Expandable {
        /**
         * The part shown when expanded.
         */
        View getExpandView();

        /**
         * Extra changes of the row when it opens or closes (icons, texts).
         */
        void doCustomAnim(boolean isOpen);
    }

    /**
     * Shows rows as the expanded list says and toggles them.
     */
    public class KeepOneHolder<VH extends RecyclerView.ViewHolder & Expandable> {

        private VH lastOpened;

        /**
         * Shows the row at position expanded or collapsed as the expanded list says (no
         * animation).
         */
        public void bind(VH holder, int pos) {
            if (expanedList.contains(pos)) {
                openH(holder, holder.getExpandView(), false);
                holder.doCustomAnim(true);
                lastOpened = holder;
            } else {
                closeH(holder, holder.getExpandView(), false);
                holder.doCustomAnim(false);
            }
        }

        /**
         * Collapses an expanded row or expands a collapsed one, animated, and updates the
         * expanded list.
         */
        public void toggle(VH holder) {
            int position = holder.getLayoutPosition();
            if (expanedList.contains(position)) {
                expanedList.remove(Integer.valueOf(position));
                closeH(holder, holder.getExpandView(), true);
                holder.doCustomAnim(false);
                if (lastOpened == holder) {
                    lastOpened = null;
                }
            } else {
                if (isNeedExplanedOnlyOne) {
                    if (lastOpened != null && lastOpened != holder
                            && expanedList.contains(lastOpened.getLayoutPosition())) {
                        closeH(lastOpened, lastOpened.getExpandView(), true);
                        lastOpened.doCustomAnim(false);
                    }
                    expanedList.clear();
                }
                expanedList.add(position);
                openH(holder, holder.getExpandView(), true);
                holder.doCustomAnim(true);
                lastOpened = holder;
            }
        }
    }
}
