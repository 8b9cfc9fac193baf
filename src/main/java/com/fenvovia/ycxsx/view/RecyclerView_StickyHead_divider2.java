/*
 * Gives each list row a gap above it and draws green header bars with white letter text over the
 * list. The callback maps a position to its entity and is asked once per row in getItemOffsets and
 * once per visible child in onDrawOver. Rows whose entity isTop reserve 80 px for a header, and
 * other rows reserve 2 px. The first visible child always gets a header pinned at the top padding,
 * so the current section's letter stays on screen while scrolling.
 */
package com.fenvovia.ycxsx.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.fenvovia.ycxsx.bean.RecyclerView_StickyHead_entity2;

public class RecyclerView_StickyHead_divider2 extends RecyclerView.ItemDecoration {
    float mDividerHeight;
    Paint paint;
    dataCallback callback;
    /**
     * The fill colour set here is replaced inside drawHead before anything is drawn.
     */
    public RecyclerView_StickyHead_divider2(dataCallback callback){
        paint=new Paint();
        paint.setColor(0xffeeeeee);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.callback=callback;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position=parent.getChildAdapterPosition(view);
        RecyclerView_StickyHead_entity2 item=callback.getpo(position);
        // The 80 px reserved here is exactly the band onDrawOver fills for non-first children. The
        // 2 px gap is left undrawn, so the list background shows through as a divider.
        if(item.isTop()){
            outRect.top=80;
            mDividerHeight=80;
        }else{
            outRect.top=2;
            mDividerHeight=2;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int count=parent.getChildCount();
        float top;
        float bottom;
        float left;
        float right;
        // Each header spans the parent's width inside its left and right padding.
        for(int i=0;i<count;i++){
            View view=parent.getChildAt(i);
            int position=parent.getChildLayoutPosition(view);
            RecyclerView_StickyHead_entity2 item=callback.getpo(position);
            left=parent.getPaddingLeft();
            right=parent.getWidth()-parent.getPaddingRight();
            // A non-first child with isTop gets its header drawn in its reserved gap, from
            // view.getTop()-80 to view.getTop().
            if(i!=0){
                if(item.isTop()){
                    top=view.getTop()-80;
                    bottom=view.getTop();
                    drawHead(top,left,right,bottom,c,item.getZimu());
                }
            }else{
                // For the first child the header sits at the top padding whatever its isTop is. If
                // that row isBottom and its bottom edge is within 80 px of the pinned top, the
                // header rides up with it. With padding 0 and bottom 50, top becomes -30, so the
                // bar slides off as the next section arrives.
                top=parent.getPaddingTop();
                if(item.isBottom()){
                    if(view.getBottom()-80<top){
                        top=view.getBottom()-80;
                    }
                    Log.e("aaaaaaaa",top+"");
                }
                bottom=top+80;
                drawHead(top,left,right,bottom,c,item.getZimu());
            }

        }
    }

    /**
     * Paint is shared, so colour and style are set on every call. Text is 40 px, 10 px in from the
     * left, with its baseline 25 px above the bar's bottom.
     */
    public void drawHead(float top,float left,float right,float bottom,Canvas canvas,String text){
        paint.setColor(0xff32cc77);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(left,top,right,bottom,paint);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(40);
        canvas.drawText(text,left+10,bottom-25,paint);
    }

    public interface dataCallback{
        RecyclerView_StickyHead_entity2 getpo(int posision);
    }
}
