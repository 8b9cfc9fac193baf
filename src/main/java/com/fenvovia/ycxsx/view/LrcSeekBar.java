package com.fenvovia.ycxsx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

/**
 * Playback SeekBar. Every progress change is passed to the OnChangeListener; while the user drags
 * the thumb, a bubble over the thumb shows the listener's time text (and its lyric line, if it
 * gives one), and when the drag ends the listener's dragFinish is called, so a player can seek
 * once instead of on every step.
 */
public class LrcSeekBar extends AppCompatSeekBar {

    private OnChangeListener onChangeListener;
    private boolean dragging;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubbleRect = new RectF();
    private float bubblePadding;
    private float bubbleRadius;
    private float bubbleGap;

    public LrcSeekBar(Context context) {
        super(context);
        init();
    }

    public LrcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LrcSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setColor(0xb3000000);
        bubblePadding = dp(6);
        bubbleRadius = dp(4);
        bubbleGap = dp(4);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onChangeListener != null) {
                    onChangeListener.onProgressChanged();
                }
                if (dragging) {
                    invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
                invalidate();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                invalidate();
                if (onChangeListener != null) {
                    onChangeListener.dragFinish();
                }
            }
        });
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!dragging || onChangeListener == null) {
            return;
        }
        String time = onChangeListener.getTimeText();
        String lrc = onChangeListener.getLrcText();
        String text = TextUtils.isEmpty(lrc) ? time : (TextUtils.isEmpty(time) ? lrc : time + "  " + lrc);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Drawable thumb = getThumb();
        float thumbCenterX;
        float thumbTop;
        if (thumb != null) {
            thumbCenterX = getPaddingLeft() - getThumbOffset() + thumb.getBounds().centerX();
            thumbTop = getPaddingTop() + thumb.getBounds().top;
        } else {
            int available = getWidth() - getPaddingLeft() - getPaddingRight();
            thumbCenterX = getPaddingLeft() + (getMax() > 0 ? available * (float) getProgress() / getMax() : 0);
            thumbTop = getPaddingTop();
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textWidth = textPaint.measureText(text);
        float bubbleWidth = textWidth + bubblePadding * 2;
        float bubbleHeight = fm.descent - fm.ascent + bubblePadding;
        float left = Math.max(0, Math.min(thumbCenterX - bubbleWidth / 2, getWidth() - bubbleWidth));
        float bottom = thumbTop - bubbleGap;
        if (bottom - bubbleHeight < 0) {
            // Not enough room above the thumb inside the view: draw at the top edge.
            bottom = bubbleHeight;
        }
        bubbleRect.set(left, bottom - bubbleHeight, left + bubbleWidth, bottom);
        canvas.drawRoundRect(bubbleRect, bubbleRadius, bubbleRadius, bubblePaint);
        float baseline = bubbleRect.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, bubbleRect.centerX(), baseline, textPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnChangeListener {
        /**
         * The progress changed, by the user or by setProgress.
         */
        void onProgressChanged();

        /**
         * Lyric line for the current progress, shown while dragging; null for none.
         */
        String getLrcText();

        /**
         * Time text for the current progress, shown while dragging.
         */
        String getTimeText();

        /**
         * The user let go of the thumb.
         */
        void dragFinish();
    }
}
