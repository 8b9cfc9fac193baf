package com.fenvovia.ycxsx.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The small badge that flies from a gift card to the count when a card is added. It shows text
 * (the number added), and an ObjectAnimator moves it through the "mPointF" property.
 */
public class MoveImageView extends AppCompatTextView {

    public MoveImageView(Context context) {
        super(context);
    }

    public MoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Setter for the animated "mPointF" property: puts the view's top-left corner at the point,
     * in the parent's coordinates.
     */
    public void setMPointF(PointF pointF) {
        setX(pointF.x);
        setY(pointF.y);
    }
}
