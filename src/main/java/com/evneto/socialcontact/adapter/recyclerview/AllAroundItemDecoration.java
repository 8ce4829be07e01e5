/*
 * Spaces and paints grid dividers for a RecyclerView laid out by a GridLayoutManager.
 * getItemOffsets reserves room around each item based on its layout position and column, giving
 * outer edges a full divider width and sharing inner gaps among the columns. onDraw then fills a
 * strip below and to the right of each attached child with the constructor's paint, and adds top
 * and left borders for the first row and first column. Both paths read the span count from the
 * layout manager on every call.
 */
package com.evneto.socialcontact.adapter.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AllAroundItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * RecyclerView的分割线宽度
     */
    private int mDividerWidth;
    private Paint mPaint;

    public AllAroundItemDecoration(int dividerWidth, @ColorInt int color) {
        this.mDividerWidth = dividerWidth;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 这个方法，是设置itemView的偏移量，在View的绘制发生前回调
     * @param outRect 设置view的偏移量
     * @param view 当前使用itemDecoration的view
     * @param parent 调用此itemDecoration的RecyclerView
     * @param state RecyclerView的内部状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        //conditions of is first and last column
        boolean isfirsColumn = isfirsColumn(itemPosition, spanCount);
        boolean isLastColumn = isLastColumn(itemPosition, spanCount);

        /**
         * is first row
         */
        boolean isfirstRow = isfirstRow(itemPosition, spanCount);
        // Integer division truncates, so with spanCount 4 and width 10 the shared spacing is 7,
        // not 7.5.
        int right, top, left, bottom;
        int column = itemPosition % spanCount; //item position in a column

        //获得等分之后每一个item分摊的间距
        int newSpacing = (spanCount - 1) * mDividerWidth / spanCount;
        //获得每一个item左边Offset
        left = column * (mDividerWidth - newSpacing);
        //获得每一个item右边Offset
        right = newSpacing - left;
        //获得每一个item顶部的Offset：分割线的宽度在第一行设置为九宫格顶部的 Offset
        top = isfirstRow ?  mDividerWidth : 0;
        //获得每一个item底部的Offset：分割线的宽度在所有的行都设置为九宫格底部的 Offset
        bottom = mDividerWidth;
        // Worked case with spanCount 3 and width 30: newSpacing is 20, so columns 0, 1 and 2 get
        // left/right offsets of 0/20, 10/10 and 20/0. These two overrides then widen column 0's
        // left and column 2's right to 30.
        if(isfirsColumn){
            left=mDividerWidth;
        }
        if(isLastColumn){
            right=mDividerWidth;
        }
        outRect.set(left, top, right, bottom);
    }


    /**
     * 这个方法，是绘制分割线
     * @param c canvas
     * @param parent 调用此ItemDecoration的RecyclerView
     * @param state RecyclerView的内部状态
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        draw(c, parent);
    }


    /**
     * 给itemView添加分割线
     * @param c 画布
     * @param parent recyclerView
     */
    private void draw(Canvas c, RecyclerView parent) {
        /**
         * 获得childView的个数
         */
        int childCount = parent.getChildCount();
        /**
         * 遍历所有childView绘制分割线
         */
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                /*
                 * draw HorizontalDivider
                 */
            //Offset左右起点
            int left = child.getLeft();
            int right = child.getRight();
            //Offset顶部起点=子View的底部位置+底部外边距
            int top = child.getBottom() + layoutParams.bottomMargin;
            //Offset底部终点=Offset顶部起点+分割线的宽度
            int bottom = top + mDividerWidth;
            //绘制水平的分割线
            c.drawRect(left, top, right, bottom, mPaint);

                /*
                 * draw VerticalDivider
                 */
            //Offset顶部起点=子View的顶部位置
            top = child.getTop();
            //Offset底部终点=子View的底部位置+分割线的宽度
            bottom = child.getBottom() + mDividerWidth;
            //Offset左边起点=子View的右边位置+右边外边距
            left = child.getRight() + layoutParams.rightMargin;
            //Offset右边终点=Offset左边起点+分割线宽度
            right = left + mDividerWidth;
            //绘制垂直的分割线
            c.drawRect(left, top, right, bottom, mPaint);

            //the conditions of is first row and first column
            int spanCount = getSpanCount(parent);

            if (isfirstRow(i, spanCount)) {
                // The top border runs from the canvas origin to the right end of this child's
                // vertical strip, filling the top gap that getItemOffsets leaves in the first row.
                c.drawRect(0, 0, right, mDividerWidth, mPaint);
            }
            if (isfirsColumn(i,spanCount)){
                // The left border runs down to the bottom of the vertical strip, which already
                // reaches one divider width below the child.
                c.drawRect(0, 0, mDividerWidth, bottom, mPaint);
            }

        }
    }

    private boolean isfirstRow(int i, int spanCount) {
        // True exactly when i is below spanCount, because the integer division then gives 0.
        return (i / spanCount + 1) == 1;
    }



    private boolean isfirsColumn(int itemPosition, int spanCount) {
        return itemPosition % spanCount == 0;
    }

    private boolean isLastColumn(int itemPosition, int spanCount) {
        // Holds when itemPosition % spanCount equals spanCount - 1. With 3 columns, positions 2, 5
        // and 8 pass, while position 0 gives -2 and fails; with one column every item is both
        // first and last.
        return (itemPosition - spanCount + 1) % spanCount == 0;
    }

    /**
     * RecyclerView的列数
     * @param parent recyclerView
     * @return 列数
     */
    private int getSpanCount(RecyclerView parent) {
        // The cast requires a GridLayoutManager; any other layout manager makes this throw
        // ClassCastException.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        return layoutManager.getSpanCount();
    }
}
