/*
 * Draws a fading shadow strip along the bottom edge of a FrameLayout, on top of its children. The
 * constructor reserves the strip through bottom padding. onSizeChanged rebuilds the gradient for
 * each new height, and dispatchDraw paints the strip after the children.
 */
package com.evneto.socialcontact.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * A header bar that casts a soft shadow below itself: the bottom SHADOW_DP of the view is kept
 * free of content and filled with a gradient fading from grey to transparent.
 */
public class HeadWithshadowView extends FrameLayout {

    private static final float SHADOW_DP = 4f;

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int shadowHeight;

    public HeadWithshadowView(Context context) {
        this(context, null);
    }

    public HeadWithshadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadWithshadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SHADOW_DP,
                getResources().getDisplayMetrics());
        // The shadow height is added to any bottom padding already set, so children stop
        // shadowHeight above the bottom.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + shadowHeight);
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: at density 2, shadowHeight is 8, so a view 100 px tall gets a gradient from y
        // 92 to 100, going from 0x33 black to clear.
        shadowPaint.setShader(new LinearGradient(0, h - shadowHeight, 0, h,
                Color.argb(0x33, 0, 0, 0), Color.TRANSPARENT, Shader.TileMode.CLAMP));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The strip is painted after super.dispatchDraw, so it covers the children.
        canvas.drawRect(0, getHeight() - shadowHeight, getWidth(), getHeight(), shadowPaint);
    }
}
