/*
 * Draws a radar scope and animates its beam by reposting a runnable on the view's own message
 * queue. start() sets running and posts sweep, and each run advances angle, invalidates, and
 * reposts itself every FRAME_MS while running stays true. onDraw turns the sweep gradient by angle
 * through one shared Matrix, and onSizeChanged rebuilds that gradient around the new centre.
 * Detaching drops any pending frame, and reattaching resumes the loop if running is still set.
 */
package com.evneto.tool.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar scope: three rings and a cross, with a fading beam that sweeps round once start() is
 * called and stands still again after stop().
 */
public class RadarView extends View {

    /**
     * Degrees the beam turns per frame; about 3 s per turn at 60 frames a second.
     */
    private static final int STEP_DEGREES = 2;
    private static final long FRAME_MS = 16;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint beamPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix beamMatrix = new Matrix();
    private int angle = 0;
    private boolean running = false;

    private final Runnable sweep = new Runnable() {
        @Override
        public void run() {
            // The modulo keeps angle between 0 and 358; with a step of 2, 358 wraps to 0.
            angle = (angle + STEP_DEGREES) % 360;
            invalidate();
            // Without this check the runnable would keep reposting itself after stop().
            if (running) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2);
        ringPaint.setColor(Color.argb(0x66, 0xff, 0xff, 0xff));
    }

    public void start() {
        // A second post would start a second chain of sweep, so angle would advance twice per
        // frame and the beam would turn at double speed.
        if (running) {
            return;
        }
        running = true;
        post(sweep);
    }

    public void stop() {
        running = false;
        removeCallbacks(sweep);
        // Redraws at once so onDraw, now seeing running false, leaves the beam out.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is centred on the view, so it is rebuilt whenever the size changes; before
        // the first size is known the shader is null and onDraw skips the beam.
        beamPaint.setShader(new SweepGradient(w / 2f, h / 2f,
                new int[]{Color.TRANSPARENT, Color.argb(0x00, 0xff, 0xff, 0xff), Color.argb(0x99, 0xff, 0xff, 0xff)},
                new float[]{0f, 0.6f, 1f}));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(sweep);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            // Removing first avoids two chains if a post survived detaching.
            removeCallbacks(sweep);
            post(sweep);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting the stroke width keeps the outer ring inside the view; a 200×100 view gives
        // cx 100, cy 50 and radius 50 − 2 = 48.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3f, ringPaint);
        }
        canvas.drawLine(cx - radius, cy, cx + radius, cy, ringPaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, ringPaint);
        if (running && beamPaint.getShader() != null) {
            // Rotating the shader's local matrix about the centre turns the beam without
            // rebuilding the gradient.
            beamMatrix.setRotate(angle, cx, cy);
            beamPaint.getShader().setLocalMatrix(beamMatrix);
            canvas.drawCircle(cx, cy, radius, beamPaint);
        }
    }
}
