/*
 * Draws a loading indicator made of a centred background circle, a small white dot and a centred
 * icon, all sized from one dimension resource. The dot is spun around the view's centre. The
 * constructor builds the three children and starts the rotation. onWindowVisibilityChanged starts
 * it again when the window becomes visible and clears it otherwise.
 */
package com.evneto.socialcontact;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * description：加载View
 */
public class LoadingView extends RelativeLayout {

    /**
     * 图片背景
     */
    private View imgBg;
    /**
     * 白色旋转
     */
    private View viewCircle;

    /**
     * A single animation object, started in the constructor and again each time the window becomes
     * visible.
     */
    private RotateAnimation rotateAnimation;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        // Passes -1 on as defStyleAttr to the three-argument constructor.
        this(context, attrs, -1);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources resources = context.getResources();
        // All child sizes come from this value. With size 100 px, the background is 100x100, the
        // dot 25x25 (100 / 4) and the icon 40x40 ((int)(100 / 2.5f)).
        int size = resources.getDimensionPixelSize(R.dimen.dp_35);
        imgBg = new View(context);
        imgBg.setBackgroundResource(R.drawable.shape_circle_loading);
        LayoutParams layoutParams = new LayoutParams(size, size);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(imgBg, layoutParams);

        viewCircle = new View(context);
        viewCircle.setBackgroundResource(R.drawable.shape_circle_white);
        LayoutParams layoutParams1 = new LayoutParams(size / 4, size / 4);
        // The dot has no position rule, so it starts at the top-left corner. Its orbit radius is
        // therefore the distance from that corner to the view's centre, and it grows with the
        // LoadingView's own size.
        addView(viewCircle, layoutParams1);

        ImageView imgFlag = new ImageView(context);
        imgFlag.setImageResource(R.mipmap.heijiao);
        int flagSize = (int) (size / 2.5f);
        LayoutParams layoutParams2 = new LayoutParams(flagSize, flagSize);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Added after the dot, so the icon is drawn above both the background and the dot.
        addView(imgFlag, layoutParams2);

        // 白色小圆围绕父布局中心旋转
        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_PARENT, 0.5f,
                Animation.RELATIVE_TO_PARENT, 0.5f);
        // One full turn every 1000 ms, repeated without end and at constant speed because of the
        // linear interpolator.
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        viewCircle.startAnimation(rotateAnimation);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The animation is cleared while the window is not visible, and startAnimation on return
        // begins again from 0 degrees.
        if (visibility == VISIBLE){
            viewCircle.startAnimation(rotateAnimation);
        }else {
            viewCircle.clearAnimation();
        }
    }
}
