/*
 * Draws letter group headers over a RecyclerView, with the header of the first visible group
 * pinned to the top. getItemOffsets asks the callback for the entity at each adapter position and
 * leaves 120 px above items that start a group and 2 px above the rest. onDrawOver then paints a
 * header into each 120 px gap, and for the first visible child it pins one at the top padding,
 * pushing it upward when that child ends its group. The callback must return a non-null entity for
 * every position it is asked about.
 */
package com.fenvovia.ycxsx;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.RecyclerView_StickyHead_entity;
import com.mibeto.download.utils.DisplayUtils;

public class RecyclerView_StickyHead_divider extends RecyclerView.ItemDecoration {
    float mDividerHeight;
    Paint paint;
    dataCallback callback;
    public RecyclerView_StickyHead_divider(dataCallback callback) {
        paint = new Paint();
        paint.setColor(0xffeeeeee);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.callback=callback;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);

        // The 120 here must match the 120 px header height drawn in onDrawOver, or headers would
        // overlap items or leave gaps.
        if(callback.getpo(position).isTop()){
            outRect.top = 120;
            mDividerHeight = 120;
        }else {
            mDividerHeight = 2;
            outRect.top = 2;
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(view);
            RecyclerView_StickyHead_entity po = callback.getpo(position);
            float dividerLeft = parent.getPaddingLeft();
            float dividerRight = parent.getWidth() - parent.getPaddingRight();
            // The first visible child always gets a header, even mid-group, which makes it sticky.
            if(i==0){
                float dividerTop = parent.getPaddingTop();
                if(po.isBottom()){
                    // Example: top padding 0 and the group's last item has its bottom at 100, so
                    // 100 - 120 = -20 < 0 and the header spans -20 to 100, sliding up with the
                    // item as the next header arrives.
                    if (view.getBottom() - (120) < dividerTop) {
                        dividerTop = view.getBottom() - (120);
                    }
                    Log.e("aaaaaaaa",""+dividerTop);
                }

                drawHead(dividerTop, dividerLeft, dividerRight, dividerTop + 120,c,po.getZimu() );
            }else {
                // Other children only get a header when they start a group, drawn into the gap
                // reserved above them.
                if (po.isTop()) {
                    drawHead(view.getTop() - (120), dividerLeft, dividerRight, view.getTop(),c,po.getZimu() );
                }
            }
        }
    }

    public  interface dataCallback {
        RecyclerView_StickyHead_entity getpo(int position);
    }

    public void drawHead(float T, float L, float R, float B, Canvas canvas, String zimu){
        paint.setColor(Color.rgb(248, 248, 248));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(L, T, R, B, paint);
        paint.setColor(Color.rgb(31, 220, 132));
        paint.setStyle(Paint.Style.FILL);
        // A green bar 10 px wide, inset 30 px from the header's top and bottom.
        canvas.drawRect(L,T+30,L+10,B-30,paint);
        // Text starts 10 dp right of the left edge, converted to px for the current screen.
        L=L+ DisplayUtils.dp2px(App.getAppContext(),10);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(70, 76, 86));
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        paint.setTypeface(typeface);
        paint.setTextSize(DisplayUtils.sp2px(App.getAppContext(),15));
        // The baseline sits 45 px above the header bottom.
        canvas.drawText(zimu, L, B-45, paint);
    }
}
