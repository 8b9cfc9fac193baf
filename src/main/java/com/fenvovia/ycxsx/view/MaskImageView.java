package com.fenvovia.ycxsx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * ImageView that lays a translucent dark mask over its image while it is pressed, as touch
 * feedback, and that hands out the Glide options to show its picture blurred.
 */
public class MaskImageView extends AppCompatImageView {

    /**
     * 40% black.
     */
    private static final int MASK_COLOR = 0x66000000;
    /**
     * Blur radius applied to the shrunk image, the most the blur supports.
     */
    private static final int BLUR_RADIUS = 25;

    public MaskImageView(Context context) {
        super(context);
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Glide options that blur the loaded picture (a Gaussian-like blur): the image is shrunk to
     * the given fraction of its size (0.1 keeps a tenth of each side; at most 1, anything at or
     * below 0 counts as 1), blurred, and stretched back when drawn. Use it with
     * {@code Glide.with(..).load(url).apply(view.setGaussBlur(0.1f)).into(view)}.
     */
    public RequestOptions setGaussBlur(float scale) {
        int sampling = scale <= 0 || scale >= 1 ? 1 : Math.max(1, Math.round(1 / scale));
        return RequestOptions.bitmapTransform(new BlurTransformation(BLUR_RADIUS, sampling));
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isPressed()) {
            canvas.drawColor(MASK_COLOR);
        }
    }
}
