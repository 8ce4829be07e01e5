/*
 * Handles touch on one card and decides what happens to it on release. ACTION_DOWN records the
 * card's start position and the raw finger position; each ACTION_MOVE shifts the card by the
 * finger's raw offset, tilts it in proportion to the horizontal offset, and reports progress
 * through onScroll. On release the card's centre is compared with borders at a quarter and three
 * quarters of the parent's width: past one the card is animated off that side, otherwise it
 * animates back and onScroll(0) is sent. Once exiting is set every later touch is swallowed, and
 * the end of the exit animation reports onCardExited before leftExit or rightExit.
 */
package com.evneto.tool.utils.friendutils.flingswipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

/**
 * Drags the top card of a SwipeFlingAdapterView with the finger. Let go past a quarter of the
 * parent's width from either side it flies out that way; otherwise it springs back, and a release
 * without movement counts as a click.
 */
public class FlingCardListener implements View.OnTouchListener {

    private static final long EXIT_DURATION = 300;
    private static final long RESET_DURATION = 200;

    private final View frame;
    private final Object dataObject;
    private final float baseRotationDegrees;
    private final FlingListener mFlingListener;
    private final int touchSlop;

    private float objectX;
    private float objectY;
    private float downX;
    private float downY;
    /**
     * The card's last dragged position, read by release and the progress maths; reset to the start
     * position on every ACTION_DOWN.
     */
    private float posX;
    private float posY;
    /**
     * 1 when the finger went down on the top half of the card, -1 on the bottom half, so the card
     * turns the way it would when held there.
     */
    private int touchSide = 1;
    /**
     * Set once the finger passes the touch slop and kept for the rest of the gesture, so dragging
     * back to the start is still not a click.
     */
    private boolean moved;
    /**
     * Set when the exit animation starts and never cleared in this class, so one listener serves a
     * single exit.
     */
    private boolean exiting;

    public FlingCardListener(View frame, Object itemAtPosition, float rotationDegrees, FlingListener flingListener) {
        this.frame = frame;
        this.dataObject = itemAtPosition;
        this.baseRotationDegrees = rotationDegrees;
        this.mFlingListener = flingListener;
        this.touchSlop = ViewConfiguration.get(frame.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (exiting) {
            // Swallowing touches keeps a flying card from being dragged back or clicked.
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                objectX = frame.getX();
                objectY = frame.getY();
                posX = objectX;
                posY = objectY;
                downX = event.getRawX();
                downY = event.getRawY();
                moved = false;
                touchSide = event.getY() < frame.getHeight() / 2f ? 1 : -1;
                // Stops the parent from taking the drag over as its own scroll.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the card moves under the finger, which
                // would skew coordinates relative to the view.
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!moved && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    moved = true;
                }
                posX = objectX + dx;
                posY = objectY + dy;
                frame.setX(posX);
                frame.setY(posY);
                // With base 15°, a 1080 px parent and dx 270 px on the top half: 15 × 2 × 270 /
                // 1080 = 7.5°; on the bottom half it is −7.5°.
                float rotation = baseRotationDegrees * 2f * dx / parentWidth() * touchSide;
                frame.setRotation(rotation);
                mFlingListener.onScroll(getScrollProgressPercent());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                // A CANCEL is never a click; it goes to release like a finished drag.
                if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mFlingListener.onClick(dataObject);
                } else {
                    release();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Throws the card out to the left, as a swipe would.
     */
    public void selectLeft() {
        if (!exiting) {
            exit(true);
        }
    }

    /**
     * Throws the card out to the right, as a swipe would.
     */
    public void selectRight() {
        if (!exiting) {
            exit(false);
        }
    }

    private void release() {
        if (movedBeyondLeftBorder()) {
            exit(true);
        } else if (movedBeyondRightBorder()) {
            exit(false);
        } else {
            frame.animate()
                    .setDuration(RESET_DURATION)
                    .setInterpolator(new OvershootInterpolator(1.5f))
                    .x(objectX)
                    .y(objectY)
                    .rotation(0)
                    .setListener(null);
            // Tells the listener the card is centred again.
            mFlingListener.onScroll(0f);
        }
    }

    private void exit(final boolean isLeft) {
        exiting = true;
        // The left target leaves the card's right edge at minus one card width, and the right
        // target starts one card width past the parent's right edge, so either way the card ends
        // fully outside.
        float exitX = isLeft ? -2f * frame.getWidth() : parentWidth() + frame.getWidth();
        float rotation = isLeft ? -baseRotationDegrees * 2f : baseRotationDegrees * 2f;
        // Progress jumps straight to the full side value, selectLeft and selectRight included.
        mFlingListener.onScroll(isLeft ? -1f : 1f);
        frame.animate()
                .setDuration(EXIT_DURATION)
                .x(exitX)
                .y(frame.getY())
                .rotation(rotation)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Clearing the listener keeps it from firing again when this view is
                        // animated later.
                        frame.animate().setListener(null);
                        mFlingListener.onCardExited();
                        if (isLeft) {
                            mFlingListener.leftExit(dataObject);
                        } else {
                            mFlingListener.rightExit(dataObject);
                        }
                    }
                });
    }

    private int parentWidth() {
        ViewGroup parent = (ViewGroup) frame.getParent();
        int width = parent == null ? 0 : parent.getWidth();
        // Falls back to the card width, and to at least 1, so the rotation and border maths never
        // divide by zero before the parent is laid out.
        return width > 0 ? width : Math.max(frame.getWidth(), 1);
    }

    private float leftBorder() {
        return parentWidth() / 4f;
    }

    private float rightBorder() {
        return 3 * parentWidth() / 4f;
    }

    private boolean movedBeyondLeftBorder() {
        // Compares the card's centre, not its left edge, with the border.
        return posX + frame.getWidth() / 2f < leftBorder();
    }

    private boolean movedBeyondRightBorder() {
        return posX + frame.getWidth() / 2f > rightBorder();
    }

    /**
     * -1 at or past the left border, 1 at or past the right border, linear in between.
     */
    private float getScrollProgressPercent() {
        if (movedBeyondLeftBorder()) {
            return -1f;
        } else if (movedBeyondRightBorder()) {
            return 1f;
        }
        // Example: parent 1080, card 600 wide at x 240: centre 540, borders 270 and 810, so (540 −
        // 270) / 540 = 0.5, which maps to 0.
        float zeroToOne = (posX + frame.getWidth() / 2f - leftBorder()) / (rightBorder() - leftBorder());
        return zeroToOne * 2f - 1f;
    }

    interface FlingListener {
        void onCardExited();

        void leftExit(Object dataObject);

        void rightExit(Object dataObject);

        void onClick(Object dataObject);

        void onScroll(float scrollProgressPercent);
    }
}
