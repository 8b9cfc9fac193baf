package com.fenvovia.ycxsx.utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Moves a point along the quadratic Bezier curve from the start to the end value through the
 * control point given here.
 */
public class PointFTypeEvaluator implements TypeEvaluator<PointF> {

    private final PointF control;
    private final PointF mPointF = new PointF();

    public PointFTypeEvaluator(PointF control) {
        this.control = control;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        float u = 1 - fraction;
        mPointF.x = u * u * startValue.x + 2 * fraction * u * control.x + fraction * fraction * endValue.x;
        mPointF.y = u * u * startValue.y + 2 * fraction * u * control.y + fraction * fraction * endValue.y;
        return mPointF;
    }
}
