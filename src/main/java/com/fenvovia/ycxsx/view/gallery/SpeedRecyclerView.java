package com.fenvovia.ycxsx.view.gallery;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that flings slower than usual, so that a swipe through a card gallery moves about
 * one card instead of racing past several.
 */
public class SpeedRecyclerView extends RecyclerView {

    /**
     * Share of the fling velocity that is kept.
     */
    private static final float FLING_SCALE = 0.5f;
    /**
     * Upper bound of the fling velocity after scaling, in pixels per second.
     */
    private static final int FLING_MAX_VELOCITY = 8000;

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(solveVelocity(velocityX), solveVelocity(velocityY));
    }

    private int solveVelocity(int velocity) {
        int scaled = (int) (velocity * FLING_SCALE);
        return Math.max(-FLING_MAX_VELOCITY, Math.min(FLING_MAX_VELOCITY, scaled));
    }
}
