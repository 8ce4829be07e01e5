/*
 * Draws its image clipped to a rectangle whose top two corners are rounded and whose bottom two
 * stay square. The constructor fills the eight-value radii array from the radius attribute, and
 * onSizeChanged sizes the clip rectangle to the view. onDraw rebuilds the path from both, clips
 * the canvas, lets the ImageView draw inside the clip, then restores the canvas. onDraw relies on
 * onSizeChanged having run first, because the rectangle is only created there.
 */
package com.evneto.tool.utils.photo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.evneto.socialcontact.R;

public class RoundImageView extends AppCompatImageView {
    /**
     * Radii as x/y pairs in the order top-left, top-right, bottom-right, bottom-left, the layout
     * Path.addRoundRect expects, so indices 0 to 3 are the top corners.
     */
    private float[] rids = new float[8];
    private RectF mRectF;
    private Path mPath;
    private PaintFlagsDrawFilter paintFlagsDrawFilter;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // Reads rect_adius in pixels, falling back to 10 when it is unset.
        float rect_adius = typedArray.getDimension(R.styleable.RoundImageView_rect_adius, 10);
        //上方两个圆角使用该半径，下方两个角保持直角
        rids[0] = rect_adius;
        rids[1] = rect_adius;
        rids[2] = rect_adius;
        rids[3] = rect_adius;
        rids[4] = 0;
        rids[5] = 0;
        rids[6] = 0;
        rids[7] = 0;

        typedArray.recycle();
        mPath = new Path();
        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Clipping to a path is drawn on a hardware layer so the rounded edge renders on this
        // view.
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reset each frame so the corners are not appended again on every draw.
        mPath.reset();
        /**
         * Path Direction 顺逆时针填充
         */
        mPath.addRoundRect(mRectF, rids, Path.Direction.CW);
        /**
         * antialias：图片边缘锯齿过重
         */
        canvas.setDrawFilter(paintFlagsDrawFilter);
        /**
         * 让画布可以裁剪
         */
        canvas.save();
        /**
         * 实现了圆角的效果
         */
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        // Restoring undoes the clip so later drawing on this canvas is not confined to the rounded
        // shape.
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //圆角区域覆盖整个视图
        mRectF = new RectF(0, 0, w, h);
    }
}
