package com.fenvovia.ycxsx.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.fenvovia.ycxsx.bean.ChartBean;
import com.fenvovia.ycxsx.view.drawtype.DrawBgType;
import com.fenvovia.ycxsx.view.drawtype.DrawConnectLineType;
import com.fenvovia.ycxsx.view.drawtype.DrawLineType;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of ChartBean points: one point per entry, in list order, spread evenly from left to
 * right with its date under the x axis and its value (parsed from text; text that is not a number
 * counts as 0) against a y axis that runs from 0 to a round number at or above the largest value,
 * in five steps.
 * <p>
 * Options: the points are joined by straight lines or a smooth curve (DrawLineType); the area
 * under the line can be shaded (setNeedBg); each point can be joined to the x axis by a full or
 * dotted line (setNeedDrawConnectYDataLine, DrawConnectLineType); a text can label the y axis.
 * The value of the selected point (the last one, or the one tapped while the view is clickable)
 * is shown in a tip over it, drawn on a picture (DrawBgType.DrawBitmap with setShowPicResource)
 * or on a rounded box in the line colour (DrawBgType.DrawBackground).
 */
public class LineChartView extends View {

    private static final int LINE_COLOR = 0xff1fdc84;
    private static final int AXIS_COLOR = 0xffdddddd;
    private static final int TEXT_COLOR = 0xff999999;
    private static final int Y_STEPS = 5;

    private final List<ChartBean> data = new ArrayList<>();
    private float textSize;
    private String yLableText = "";
    private DrawBgType drawBgType = DrawBgType.DrawBackground;
    private int showPicResource;
    private Bitmap showPic;
    private DrawConnectLineType drawConnectLineType = DrawConnectLineType.DrawFullLine;
    private boolean needDrawConnectYDataLine;
    private boolean needBg;
    private DrawLineType drawLineType = DrawLineType.Draw_Line;
    /**
     * Point whose value tip is shown; -1 means the last point.
     */
    private int selectedIndex = -1;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint connectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tipTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<PointF> points = new ArrayList<>();
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = sp(12);
        textPaint.setColor(TEXT_COLOR);
        axisPaint.setColor(AXIS_COLOR);
        axisPaint.setStrokeWidth(dp(1));
        linePaint.setColor(LINE_COLOR);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(2));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        shadePaint.setStyle(Paint.Style.FILL);
        connectPaint.setColor(LINE_COLOR);
        connectPaint.setStyle(Paint.Style.STROKE);
        connectPaint.setStrokeWidth(dp(1));
        pointPaint.setColor(LINE_COLOR);
        tipPaint.setColor(LINE_COLOR);
        tipTextPaint.setColor(0xffffffff);
        tipTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Size of every text of the chart, in pixels.
     */
    public void setDefaultTextSize(float textSize) {
        this.textSize = textSize;
        requestLayout();
        invalidate();
    }

    /**
     * The points to draw; the list is copied.
     */
    public void setData(List<ChartBean> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        selectedIndex = -1;
        invalidate();
    }

    /**
     * Label over the y axis (e.g. its unit); empty for none.
     */
    public void setyLableText(String yLableText) {
        this.yLableText = yLableText == null ? "" : yLableText;
        invalidate();
    }

    public void setDrawBgType(DrawBgType drawBgType) {
        this.drawBgType = drawBgType;
        invalidate();
    }

    /**
     * Drawable resource (a bitmap) behind the value tip when the tip type is DrawBitmap.
     */
    public void setShowPicResource(int showPicResource) {
        this.showPicResource = showPicResource;
        showPic = null;
        invalidate();
    }

    public void setDrawConnectLineType(DrawConnectLineType drawConnectLineType) {
        this.drawConnectLineType = drawConnectLineType;
        invalidate();
    }

    public void setNeedDrawConnectYDataLine(boolean needDrawConnectYDataLine) {
        this.needDrawConnectYDataLine = needDrawConnectYDataLine;
        invalidate();
    }

    /**
     * Whether the area under the line is shaded.
     */
    public void setNeedBg(boolean needBg) {
        this.needBg = needBg;
        invalidate();
    }

    public void setDrawLineType(DrawLineType drawLineType) {
        this.drawLineType = drawLineType;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) dp(200), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private static float parse(String value) {
        try {
            float v = Float.parseFloat(value == null ? "" : value.trim());
            return Float.isNaN(v) || Float.isInfinite(v) ? 0 : v;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The smallest of 1, 2, 2.5, 5 times a power of ten that, split into Y_STEPS steps, reaches
     * max.
     */
    private static float niceMax(float max) {
        if (max <= 0) {
            return Y_STEPS;
        }
        double step = max / Y_STEPS;
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double[] factors = {1, 2, 2.5, 5, 10};
        for (double factor : factors) {
            if (factor * magnitude >= step) {
                return (float) (factor * magnitude * Y_STEPS);
            }
        }
        return (float) (10 * magnitude * Y_STEPS);
    }

    private static String format(float value) {
        if (value == Math.round(value)) {
            return String.valueOf(Math.round(value));
        }
        return String.valueOf(Math.round(value * 100) / 100f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextSize(textSize);
        tipTextPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float gap = dp(6);

        float max = 0;
        for (ChartBean bean : data) {
            max = Math.max(max, parse(bean.getValue()));
        }
        float top = niceMax(max);

        float labelWidth = 0;
        for (int i = 0; i <= Y_STEPS; i++) {
            labelWidth = Math.max(labelWidth, textPaint.measureText(format(top * i / Y_STEPS)));
        }
        float left = getPaddingLeft() + labelWidth + gap;
        float right = getWidth() - getPaddingRight() - gap;
        // Room above the chart for the y label and for a tip over the highest point.
        float chartTop = getPaddingTop() + textHeight * 2 + gap * 2;
        float chartBottom = getHeight() - getPaddingBottom() - textHeight - gap;
        if (right <= left || chartBottom <= chartTop) {
            return;
        }

        // Y axis labels and grid lines.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= Y_STEPS; i++) {
            float y = chartBottom - (chartBottom - chartTop) * i / Y_STEPS;
            canvas.drawLine(left, y, right, y, axisPaint);
            canvas.drawText(format(top * i / Y_STEPS), left - gap, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
        canvas.drawLine(left, chartTop, left, chartBottom, axisPaint);
        if (yLableText.length() > 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(yLableText, getPaddingLeft(), getPaddingTop() - fm.ascent, textPaint);
        }
        if (data.isEmpty()) {
            return;
        }

        // Points, spread evenly with half a slot of room at both ends.
        points.clear();
        float slot = (right - left) / data.size();
        for (int i = 0; i < data.size(); i++) {
            float x = left + slot * (i + 0.5f);
            float y = chartBottom - (chartBottom - chartTop) * Math.max(0, parse(data.get(i).getValue())) / top;
            points.add(new PointF(x, y));
        }

        // Dates under the x axis.
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < data.size(); i++) {
            String date = data.get(i).getDate();
            if (date != null) {
                canvas.drawText(date, points.get(i).x, chartBottom + gap - fm.ascent, textPaint);
            }
        }

        buildLinePath();
        if (needBg) {
            Path shade = new Path(path);
            shade.lineTo(points.get(points.size() - 1).x, chartBottom);
            shade.lineTo(points.get(0).x, chartBottom);
            shade.close();
            shadePaint.setShader(new LinearGradient(0, chartTop, 0, chartBottom,
                    0x661fdc84, 0x001fdc84, Shader.TileMode.CLAMP));
            canvas.drawPath(shade, shadePaint);
        }
        if (needDrawConnectYDataLine) {
            connectPaint.setPathEffect(drawConnectLineType == DrawConnectLineType.DrawDottedLine
                    ? new DashPathEffect(new float[]{dp(3), dp(3)}, 0) : null);
            for (PointF point : points) {
                canvas.drawLine(point.x, point.y, point.x, chartBottom, connectPaint);
            }
        }
        canvas.drawPath(path, linePaint);
        float radius = dp(3);
        for (PointF point : points) {
            canvas.drawCircle(point.x, point.y, radius, pointPaint);
        }

        int selected = selectedIndex >= 0 && selectedIndex < data.size() ? selectedIndex : data.size() - 1;
        drawTip(canvas, points.get(selected), data.get(selected).getValue(), radius + gap / 2);
    }

    /**
     * Straight segments, or a curve through every point whose control points lie halfway between
     * neighbours at their heights, so it never overshoots a point.
     */
    private void buildLinePath() {
        path.reset();
        PointF first = points.get(0);
        path.moveTo(first.x, first.y);
        for (int i = 1; i < points.size(); i++) {
            PointF previous = points.get(i - 1);
            PointF point = points.get(i);
            if (drawLineType == DrawLineType.Draw_Curve) {
                float midX = (previous.x + point.x) / 2;
                path.cubicTo(midX, previous.y, midX, point.y, point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
    }

    private void drawTip(Canvas canvas, PointF point, String value, float offset) {
        String text = value == null ? "" : format(parse(value));
        Paint.FontMetrics fm = tipTextPaint.getFontMetrics();
        float padding = dp(6);
        float width = tipTextPaint.measureText(text) + padding * 2;
        float height = fm.descent - fm.ascent + padding;
        float left = Math.max(0, Math.min(point.x - width / 2, getWidth() - width));
        float bottom = point.y - offset;
        rect.set(left, bottom - height, left + width, bottom);
        Bitmap bitmap = drawBgType == DrawBgType.DrawBitmap ? getShowPic() : null;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, null);
        } else {
            canvas.drawRoundRect(rect, dp(3), dp(3), tipPaint);
        }
        canvas.drawText(text, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, tipTextPaint);
    }

    private Bitmap getShowPic() {
        if (showPic == null && showPicResource != 0) {
            showPic = BitmapFactory.decodeResource(getResources(), showPicResource);
        }
        return showPic;
    }

    /**
     * While clickable, a tap selects the nearest point and shows its value.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || points.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int nearest = 0;
            for (int i = 1; i < points.size(); i++) {
                if (Math.abs(points.get(i).x - event.getX()) < Math.abs(points.get(nearest).x - event.getX())) {
                    nearest = i;
                }
            }
            selectedIndex = nearest;
            invalidate();
        }
        super.onTouchEvent(event);
        return true;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
