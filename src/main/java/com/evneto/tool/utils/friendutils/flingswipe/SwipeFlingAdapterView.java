package com.evneto.tool.utils.friendutils.flingswipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * A stack of cards built from an adapter: item 0 lies on top, up to MAX_VISIBLE items lie under
 * it. The top card follows the finger and, once dragged past a side, flies off that side; the
 * listener then hears which side it left by and must drop item 0 from the adapter. A tap on the
 * top card goes to the item click listener.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {

    private static final int MAX_VISIBLE = 4;
    /**
     * onAdapterAboutToEmpty is reported while the adapter holds this many items or fewer.
     */
    private static final int MIN_ADAPTER_STACK = 6;
    private static final float ROTATION_DEGREES = 15f;

    private Adapter mAdapter;
    private DataSetObserver mDataSetObserver;
    private onFlingListener mFlingListener;
    private OnItemClickListener mOnItemClickListener;
    private View mActiveCard;
    private FlingCardListener flingCardListener;
    private boolean mDataChanged = true;
    /**
     * Last count sent to onAdapterAboutToEmpty, so a listener that only refreshes the adapter is
     * not called again for the same count on every layout.
     */
    private int mReportedCount = -1;

    public SwipeFlingAdapterView(Context context) {
        this(context, null);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mDataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    mDataChanged = true;
                    requestLayout();
                }

                @Override
                public void onInvalidated() {
                    mDataChanged = true;
                    requestLayout();
                }
            };
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        mDataChanged = true;
        requestLayout();
    }

    /**
     * The card on top of the stack, or null while the stack is empty.
     */
    @Override
    public View getSelectedView() {
        return mActiveCard;
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("Not supported");
    }

    public void setFlingListener(onFlingListener onFlingListener) {
        this.mFlingListener = onFlingListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The touch handler of the top card, through which selectLeft/selectRight throw it out as if
     * swiped. Throws IllegalStateException while there is no card.
     */
    public FlingCardListener getTopCardListener() {
        if (flingCardListener == null) {
            throw new IllegalStateException("No card on the stack");
        }
        return flingCardListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mAdapter == null) {
            return;
        }
        if (mDataChanged) {
            mDataChanged = false;
            rebuildStack();
        }
        for (int i = 0; i < getChildCount(); i++) {
            measureAndPlace(getChildAt(i));
        }
        int count = mAdapter.getCount();
        if (count <= MIN_ADAPTER_STACK && count != mReportedCount && mFlingListener != null) {
            mReportedCount = count;
            mFlingListener.onAdapterAboutToEmpty(count);
        } else if (count > MIN_ADAPTER_STACK) {
            mReportedCount = -1;
        }
    }

    /**
     * Puts the first MAX_VISIBLE items in place again, the first item last so it draws on top.
     */
    private void rebuildStack() {
        removeAllViewsInLayout();
        mActiveCard = null;
        flingCardListener = null;
        int visible = Math.min(mAdapter.getCount(), MAX_VISIBLE);
        for (int position = visible - 1; position >= 0; position--) {
            View child = mAdapter.getView(position, null, this);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            addViewInLayout(child, -1, lp, true);
        }
        if (getChildCount() > 0) {
            mActiveCard = getChildAt(getChildCount() - 1);
            setTopCard(mActiveCard, mAdapter.getItem(0));
        }
    }

    private void setTopCard(View card, Object item) {
        flingCardListener = new FlingCardListener(card, item, ROTATION_DEGREES, new FlingCardListener.FlingListener() {
            @Override
            public void onCardExited() {
                mActiveCard = null;
                flingCardListener = null;
                if (mFlingListener != null) {
                    mFlingListener.removeFirstObjectInAdapter();
                }
            }

            @Override
            public void leftExit(Object dataObject) {
                if (mFlingListener != null) {
                    mFlingListener.onLeftCardExit(dataObject);
                }
            }

            @Override
            public void rightExit(Object dataObject) {
                if (mFlingListener != null) {
                    mFlingListener.onRightCardExit(dataObject);
                }
            }

            @Override
            public void onClick(Object dataObject) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(0, dataObject);
                }
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
                if (mFlingListener != null) {
                    mFlingListener.onScroll(scrollProgressPercent);
                }
            }
        });
        card.setOnTouchListener(flingCardListener);
    }

    /**
     * Measures a card inside the padding and centres it horizontally, top-aligned under the top
     * padding.
     */
    private void measureAndPlace(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                getPaddingLeft() + getPaddingRight(), lp.width);
        int heightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY),
                getPaddingTop() + getPaddingBottom(), lp.height);
        child.measure(widthSpec, heightSpec);
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int childLeft = getPaddingLeft() + (contentWidth - w) / 2;
        int childTop = getPaddingTop();
        child.layout(childLeft, childTop, childLeft + w, childTop + h);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FrameLayout.LayoutParams(getContext(), attrs);
    }

    public interface OnItemClickListener {
        void onItemClicked(int itemPosition, Object dataObject);
    }

    public interface onFlingListener {
        /**
         * The top card has left the stack; drop item 0 from the adapter and notify it.
         */
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        /**
         * -1 when the card is past the left side, 1 past the right side, 0 centred.
         */
        void onScroll(float scrollProgressPercent);
    }
}
