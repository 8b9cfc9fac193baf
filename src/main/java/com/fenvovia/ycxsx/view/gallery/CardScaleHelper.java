package com.fenvovia.ycxsx.view.gallery;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Turns a horizontal RecyclerView into a card gallery: a swipe always comes to rest with one card
 * centred, and the cards beside it are drawn shorter (scaled in height only, so the gaps between
 * cards stay), growing back to full height as they move to the centre.
 */
public class CardScaleHelper {

    /**
     * Height of a card one card-width or more away from the centre, relative to the centred one.
     */
    private static final float SIDE_SCALE = 0.9f;

    private RecyclerView mRecyclerView;
    private int mCurrentItemPos;

    /**
     * The card to centre when the helper is attached.
     */
    public void setCurrentItemPos(int currentItemPos) {
        this.mCurrentItemPos = currentItemPos;
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView == mRecyclerView) {
            return;
        }
        mRecyclerView = recyclerView;
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                onScale();
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View center = findCenterChild();
                    if (center != null) {
                        mCurrentItemPos = rv.getChildAdapterPosition(center);
                    }
                }
            }
        });
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                onScale();
            }
        });
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                scrollToCurrent();
            }
        });
    }

    /**
     * Puts the current card in the middle of the gallery.
     */
    private void scrollToCurrent() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null || mCurrentItemPos < 0 || mCurrentItemPos >= adapter.getItemCount()) {
            return;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            View child = layoutManager.findViewByPosition(mCurrentItemPos);
            if (child == null && mRecyclerView.getChildCount() > 0) {
                // The card is not laid out yet; the cards share one width, so measure a laid-out one.
                child = mRecyclerView.getChildAt(0);
            }
            int childWidth = child != null ? child.getWidth() : 0;
            int offset = (mRecyclerView.getWidth() - childWidth) / 2;
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(mCurrentItemPos, Math.max(0, offset));
        } else if (layoutManager != null) {
            layoutManager.scrollToPosition(mCurrentItemPos);
        }
        onScale();
    }

    private View findCenterChild() {
        float center = mRecyclerView.getWidth() / 2f;
        View nearest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    /**
     * Scales every visible card by its distance from the gallery's centre.
     */
    private void onScale() {
        float center = mRecyclerView.getWidth() / 2f;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            int width = child.getWidth();
            if (width == 0) {
                continue;
            }
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            float fraction = Math.min(1f, distance / width);
            float scale = 1f - (1f - SIDE_SCALE) * fraction;
            child.setScaleY(scale);
        }
    }
}
