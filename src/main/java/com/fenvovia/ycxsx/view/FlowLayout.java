/*
 * Lays out children left to right and wraps them onto a new row when the next one would overflow
 * the available width, and adds styled text labels on request. onMeasure measures each visible
 * child, groups the children into rows and stores each row's views and height in two parallel
 * lists. onLayout then reads those lists to place the rows from the top down, so layout depends on
 * the measure pass before it. Label styling (margins, background, text color and size) is read
 * once from XML attributes in the constructor. addHistoryLabel applies that styling to each new
 * TextView, and a click on a label reports its text to the registered LabelClickListener.
 */
package com.fenvovia.ycxsx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * <b>Description</b>:流式布局</p>
 **/
public class FlowLayout extends ViewGroup {
    //记录每一行的view
    private List<List<View>> mLineViews = new ArrayList<>();
    //记录每一行的高度
    private List<Integer> mLineHeight = new ArrayList<>();
    /**
     * Per-side label margins; a side left at 0 falls back to labelMargin when a label is created.
     */
    private int labelMarginBottm;
    private int labelMargin;
    private int labelMarginLeft;
    private int labelMarginRight;
    private int labelMarginTop;
    /**
     * Background drawable for labels; it defaults to R.drawable.bg_flow when the attribute is
     * absent.
     */
    private int labelBgResourceId;
    /**
     * Fallback when labelTextColor is absent; an opaque ARGB int.
     */
    private int labelTextColor = 0xffffffff;
    /**
     * Label text size in pixels, applied with COMPLEX_UNIT_PX; it defaults to 15sp converted by
     * CommonUtils.sp2px.
     */
    private int labelTextSize;
    private Context context;
    /**
     * Receives the text of a clicked label; it is read when the click happens, so it can be set
     * after labels are added.
     */
    private LabelClickListener labelListener;

    /**
     * Code-only constructor: no attributes are given, so every margin stays 0 and the text size
     * and labelBgResourceId take their defaults.
     */
    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // With a null AttributeSet, as from the code-only constructor, every getter below returns
        // the default it is given.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // getDimension returns pixels as a float and the casts truncate, so 7.9px becomes 7.
        labelMargin = (int) ta.getDimension(R.styleable.FlowLayout_labelMargin, 0);
        labelMarginLeft = (int) ta.getDimension(R.styleable.FlowLayout_labelMarginLeft, 0);
        labelMarginRight= (int) ta.getDimension(R.styleable.FlowLayout_labelMarginRight, 0);
        labelMarginTop= (int) ta.getDimension(R.styleable.FlowLayout_labelMarginTop, 0);
        labelMarginBottm= (int) ta.getDimension(R.styleable.FlowLayout_labelMarginBottm, 0);
        labelBgResourceId = ta.getResourceId(R.styleable.FlowLayout_labelBgResourceId, R.drawable.bg_flow);
        labelTextSize = ta.getDimensionPixelSize(R.styleable.FlowLayout_labelTextSize, CommonUtils.sp2px(15f));
        labelTextColor = ta.getColor(R.styleable.FlowLayout_labelTextColor, labelTextColor);
        // recycle hands the TypedArray back for reuse, so ta must not be read after this.
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first; its size is replaced by the setMeasuredDimension call at the
        // end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 清空
        mLineViews.clear();
        // Both row lists are rebuilt on every pass, because measure can run several times before
        // one layout.
        mLineHeight.clear();

        // 获取宽度
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 获取高度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // wrap_content，初始为内边距
        int width = getPaddingLeft() + getPaddingRight();
        // Starting from the padding makes the AT_MOST size include it.
        int height = getPaddingTop() + getPaddingBottom();

        // 记录每一行的宽度,width不断取最大宽度
        int lineWrith = 0;
        // 每一行的高度,累加至height
        int lineHeight = 0;

        // The row being filled; it moves into mLineViews when a wrap occurs or at the last child.
        List<View> lineviews = new ArrayList<>();
        // 找到所有子view
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // measureChild subtracts this view's padding from the given specs, so each child is
            // measured against the inner width.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 拿到child的宽高带margin的
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Widths and heights include the child's margins, so the row sums and the offsets in
            // onLayout account for them.
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeigh = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // 如果需要换行
            if (lineWrith + childWidth + getPaddingLeft() + getPaddingRight() > widthSize) {
                // A wrap happens when the row width plus this child plus the horizontal padding
                // exceeds the spec width. With widthSize 300, padding 10+10 and children 120, 120
                // and 80 wide, 0+120+20=140 and 120+120+20=260 fit, so the row reaches 240. Then
                // 240+80+20=340 exceeds 300, so the third child opens row two. After any wrap, the
                // AT_MOST width is at least the full spec width.
                width = Math.max(lineWrith, widthSize);
                lineWrith = childWidth;// 重新开启新行，开始记录
                // 叠加当前高度,遇到了才加，最后一行在后面单独处理
                height += lineHeight;
                // 记录行
                mLineHeight.add(lineHeight);
                // The finished row and its height are stored at the same index, which onLayout
                // relies on.
                mLineViews.add(lineviews);
                lineHeight = childHeigh;
                lineviews = new ArrayList<>();
                lineviews.add(child);
            } else {
                // 叠加行宽
                lineWrith += childWidth;
                // 得到最大的行高
                lineHeight = Math.max(lineHeight, childHeigh);
                lineviews.add(child);
            }
            // 处理最后一个子View
            if (i == cCount - 1) {
                // The last line is never closed by a wrap, so it is recorded here; its line height
                // is added for it.
                mLineViews.add(lineviews);
                mLineHeight.add(lineHeight);
                width = Math.max(childWidth, width);
                height += lineHeight;
            }
        }

        // wrap_content
        setMeasuredDimension((widthMode == MeasureSpec.AT_MOST) ? width : widthSize,
                (heightMode == MeasureSpec.AT_MOST) ? height : heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows start at the top-left padding corner, and left returns to the left padding after
        // each row.
        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNums = mLineViews.size();
        for (int i = 0; i < lineNums; i++) {
            // 当前行的所有的view
            int lineHeight = mLineHeight.get(i);
            List<View> lineViews = mLineViews.get(i);

            int cCount = lineViews.size();
            for (int j = 0; j < cCount; j++) {
                View child = lineViews.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // 因为有换行所以直接使用getXX重新打开放置x，y（由于有margin如果不加的话x不会靠左，y不会靠上）
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                // 放置子view
                child.layout(lc, tc, rc, bc);
                // offset Left
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // offset Left and Top
            left = getPaddingLeft();
            // Stored row heights already include vertical margins, so rows stack without overlap;
            // within a row, left advanced by each child's full margin box, which matches the
            // widths summed in onMeasure.
            top += lineHeight;
        }
    }

    /**
     * onMeasure and onLayout cast every child's params to MarginLayoutParams, so children inflated
     * from XML get that type here.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // 返回MarginLayoutParams，否则不能在xml使用margin
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * 添加历史记录标签
     */
    public void addHistoryLabel(String text) {
        // Text that CommonUtils.isEmpty reports as empty adds no label.
        if (CommonUtils.isEmpty(text)) {
            return;
        }
        final TextView label = new TextView(context);
        // LinearLayout.LayoutParams extends MarginLayoutParams, so the casts in onMeasure and
        // onLayout accept these params.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each side uses its own attribute when it is non-zero and labelMargin otherwise;
        // labelMargin 8 with labelMarginRight 12 gives a right margin of 12 and 8 on the other
        // sides.
        lp.rightMargin = labelMarginRight == 0 ? labelMargin : labelMarginRight;
        lp.bottomMargin = labelMarginBottm== 0 ? labelMargin : labelMarginBottm;
        lp.topMargin = labelMarginTop== 0 ? labelMargin : labelMarginTop;
        lp.leftMargin = labelMarginLeft== 0 ? labelMargin : labelMarginLeft;
        label.setLayoutParams(lp);
        label.setText(text);
        label.setTextColor(labelTextColor);
        // The size is already in pixels, so PX units keep it from being scaled a second time.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        label.setBackgroundResource(labelBgResourceId);
        // The label's text at click time is passed on, and labelListener is looked up at that
        // moment.
        label.setOnClickListener(v -> labelListener.onSelected(label.getText().toString()));
        // addView requests a new layout, which places the label on the current row or a new one.
        addView(label);
    }



    public void setLabelClickListener(LabelClickListener selectedStr) {
        this.labelListener = selectedStr;
    }

    /**
     * 标签点击事件
     */
    public interface LabelClickListener {
        void onSelected(String str);
    }


}
