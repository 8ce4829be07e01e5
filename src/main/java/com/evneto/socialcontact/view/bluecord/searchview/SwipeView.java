/*
 * Slides the row by scrolling itself with scrollTo, so the content and the menu beside it move
 * together: scroll 0 is closed, and the menu's measured width is fully open. onInterceptTouchEvent
 * takes over a gesture once a sideways drag passes the touch slop. onTouchEvent then follows the
 * finger and, on release, starts a Scroller animation that computeScroll steps frame by frame. The
 * static openView is shared by every SwipeView in the process, which is how touching one row
 * closes another.
 */
package com.evneto.socialcontact.view.bluecord.searchview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row that slides left to reveal a menu. It holds two children: the row content first,
 * filling the width, and the menu second, laid out off the right edge. Dragging left past half the
 * menu's width opens it; tapping the content of an open row closes it. Only one row is open at a
 * time, and closeMenu() shuts that one. A disabled row does not slide.
 */
public class SwipeView extends ViewGroup {

    /**
     * Length of the open and close animations, in milliseconds.
     */
    private static final int ANIMATION_MS = 200;

    /**
     * The row whose menu is open, if any.
     */
    private static SwipeView openView;

    /**
     * Runs the open and close animations; computeScroll applies the positions it computes.
     */
    private final Scroller scroller;
    /**
     * Smallest move, in pixels, that counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * The x of the previous move, so each move scrolls by the step since then rather than since
     * the down.
     */
    private float lastX;
    private boolean dragging;
    /**
     * Set when a down lands on the content of an already open row, so that the matching up closes
     * it unless a drag starts in between.
     */
    private boolean closeOnUp;

    public SwipeView(Context context) {
        this(context, null);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Closes the open row at once, without animation.
     */
    public static void closeMenu() {
        // Being static, it acts on whichever row is open, and does nothing when none is.
        if (openView != null) {
            openView.scroller.abortAnimation();
            // The running animation is stopped before the jump to 0, so computeScroll cannot move
            // the row back.
            openView.scrollTo(0, 0);
            openView = null;
        }
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private int getMenuWidth() {
        // 0 when there is no menu child; the touch handlers then leave the row to the default
        // behaviour.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        if (content == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // With no width limit the row takes the content's own width; otherwise it takes the full
        // width it was given.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        // The row's height comes from the content alone, so the menu never makes the row taller.
        int height = content.getMeasuredHeight();
        // The content fills the row; the menu gets the row's height and its own width.
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            LayoutParams lp = menu.getLayoutParams();
            // A menu with a fixed positive width gets exactly that width; match_parent and
            // wrap_content are negative, so they let it be at most the row's width.
            int menuWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContent();
        if (content == null) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        content.layout(0, 0, width, height);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // The menu sits just past the right edge, for example from 1080 to 1280 for a
            // 200-pixel menu on a 1080-pixel row, so it shows only as the row scrolls.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A disabled row, or one with no menu, never intercepts, so its children get every touch.
        if (!isEnabled() || getMenuWidth() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                dragging = false;
                closeOnUp = false;
                // A down on any other row starts closing the open one, whether or not this row
                // then slides.
                if (openView != null && openView != this) {
                    openView.smoothClose();
                }
                // The content is visible only left of getWidth() minus the scroll; for a
                // 1080-pixel row scrolled 200, that is x below 880, and the rest is the menu.
                if (openView == this && downX < getWidth() - getScrollX()) {
                    // A touch on the visible content of an open row only closes it.
                    closeOnUp = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only a move that is mostly sideways and past the slop is taken over, so vertical
                // scrolling of the list still works.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    lastX = ev.getX();
                    // Stops the list from taking the rest of the gesture for its own scrolling.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getMenuWidth() == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                // Claiming the down is what lets this view receive the following moves when no
                // child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    closeOnUp = false;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Moving the finger left raises the scroll; from scroll 50 with lastX 300, a
                    // move to x 280 gives a target of 70.
                    int target = (int) (getScrollX() + lastX - ev.getX());
                    // Clamped between 0 and the menu width, so the row cannot slide right or past
                    // the menu.
                    scrollTo(Math.max(0, Math.min(target, getMenuWidth())), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Gives the list back its right to intercept touches.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (closeOnUp && !dragging) {
                    smoothClose();
                } else if (getScrollX() > getMenuWidth() / 2) {
                    smoothOpen();
                } else {
                    smoothClose();
                }
                dragging = false;
                closeOnUp = false;
                return true;
            default:
                return true;
        }
    }

    private void smoothOpen() {
        // openView is set when the animation starts, so closeMenu() or a touch on another row can
        // stop it midway.
        openView = this;
        // Scrolls only the remaining distance; from 120, a 200-pixel menu needs 80 more.
        scroller.startScroll(getScrollX(), 0, getMenuWidth() - getScrollX(), 0, ANIMATION_MS);
        invalidate();
    }

    private void smoothClose() {
        // openView is cleared only when it is this row, so closing a row that was not open leaves
        // another open row recorded.
        if (openView == this) {
            openView = null;
        }
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, ANIMATION_MS);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs while drawing; each step moves the scroll and invalidates to ask for the next
        // frame, until the Scroller is finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A row detached while open must drop itself from the static openView and return to
        // closed; otherwise the field would keep it, and its offset would carry over if it is
        // attached again.
        if (openView == this) {
            openView = null;
        }
        scroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
