// Stand-in for the app's unpublished image-crop module (com.cropimage): the image view with a movable crop frame, written from this app's calls.
package com.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a bitmap fitted in the view with a crop frame over it. Dragging inside the frame moves
 * it, dragging near a corner resizes it; the frame stays on the picture. Guidelines (a 3x3 grid)
 * are drawn always, only while touching, or never.
 */
public class CropImageView extends ImageView {
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();
    private final Paint mGuidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mImageRect = new RectF();
    private final RectF mCropRect = new RectF();
    private Bitmap mBitmap;
    private Guidelines mGuidelines = Guidelines.ON_TOUCH;
    private boolean mTouching;
    private int mCorner = -1; // 0 tl, 1 tr, 2 bl, 3 br, 4 move
    private float mLastX;
    private float mLastY;
    private final float mTouchRadius;
    private final float mMinSize;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchRadius = 24 * density;
        mMinSize = 48 * density;
        setScaleType(ScaleType.MATRIX);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(2 * density);
        mShadePaint.setColor(0x99000000);
        mGuidelinePaint.setStyle(Paint.Style.STROKE);
        mGuidelinePaint.setColor(0xAAFFFFFF);
        mGuidelinePaint.setStrokeWidth(density);
    }

    public void setGuidelines(Guidelines guidelines) {
        mGuidelines = guidelines;
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        super.setImageBitmap(bitmap);
        layoutImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private void layoutImage() {
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        RectF src = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        matrix.setRectToRect(src, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
        matrix.mapRect(mImageRect, src);
        float insetX = mImageRect.width() * 0.1f;
        float insetY = mImageRect.height() * 0.1f;
        mCropRect.set(mImageRect.left + insetX, mImageRect.top + insetY, mImageRect.right - insetX, mImageRect.bottom - insetY);
        invalidate();
    }

    /** The part of the bitmap under the crop frame, or null when no bitmap is shown. */
    public Bitmap getCroppedImage() {
        if (mBitmap == null || mImageRect.width() <= 0 || mImageRect.height() <= 0) {
            return null;
        }
        float scale = mBitmap.getWidth() / mImageRect.width();
        int left = Math.max(0, Math.round((mCropRect.left - mImageRect.left) * scale));
        int top = Math.max(0, Math.round((mCropRect.top - mImageRect.top) * scale));
        int width = Math.min(mBitmap.getWidth() - left, Math.round(mCropRect.width() * scale));
        int height = Math.min(mBitmap.getHeight() - top, Math.round(mCropRect.height() * scale));
        if (width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createBitmap(mBitmap, left, top, width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, mCropRect.top, mShadePaint);
        canvas.drawRect(mImageRect.left, mCropRect.bottom, mImageRect.right, mImageRect.bottom, mShadePaint);
        canvas.drawRect(mImageRect.left, mCropRect.top, mCropRect.left, mCropRect.bottom, mShadePaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, mImageRect.right, mCropRect.bottom, mShadePaint);
        if (mGuidelines == Guidelines.ON || (mGuidelines == Guidelines.ON_TOUCH && mTouching)) {
            float w3 = mCropRect.width() / 3;
            float h3 = mCropRect.height() / 3;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(mCropRect.left + w3 * i, mCropRect.top, mCropRect.left + w3 * i, mCropRect.bottom, mGuidelinePaint);
                canvas.drawLine(mCropRect.left, mCropRect.top + h3 * i, mCropRect.right, mCropRect.top + h3 * i, mGuidelinePaint);
            }
        }
        canvas.drawRect(mCropRect, mBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCorner = hit(x, y);
                mTouching = mCorner >= 0;
                mLastX = x;
                mLastY = y;
                invalidate();
                return mTouching;
            case MotionEvent.ACTION_MOVE:
                if (mCorner >= 0) {
                    drag(x - mLastX, y - mLastY);
                    mLastX = x;
                    mLastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCorner = -1;
                mTouching = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private int hit(float x, float y) {
        float[][] corners = {{mCropRect.left, mCropRect.top}, {mCropRect.right, mCropRect.top},
                {mCropRect.left, mCropRect.bottom}, {mCropRect.right, mCropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= mTouchRadius && Math.abs(y - corners[i][1]) <= mTouchRadius) {
                return i;
            }
        }
        return mCropRect.contains(x, y) ? 4 : -1;
    }

    private void drag(float dx, float dy) {
        RectF r = mCropRect;
        switch (mCorner) {
            case 0:
                r.left = clamp(r.left + dx, mImageRect.left, r.right - mMinSize);
                r.top = clamp(r.top + dy, mImageRect.top, r.bottom - mMinSize);
                break;
            case 1:
                r.right = clamp(r.right + dx, r.left + mMinSize, mImageRect.right);
                r.top = clamp(r.top + dy, mImageRect.top, r.bottom - mMinSize);
                break;
            case 2:
                r.left = clamp(r.left + dx, mImageRect.left, r.right - mMinSize);
                r.bottom = clamp(r.bottom + dy, r.top + mMinSize, mImageRect.bottom);
                break;
            case 3:
                r.right = clamp(r.right + dx, r.left + mMinSize, mImageRect.right);
                r.bottom = clamp(r.bottom + dy, r.top + mMinSize, mImageRect.bottom);
                break;
            case 4:
                float mx = clamp(dx, mImageRect.left - r.left, mImageRect.right - r.right);
                float my = clamp(dy, mImageRect.top - r.top, mImageRect.bottom - r.bottom);
                r.offset(mx, my);
                break;
            default:
                break;
        }
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
