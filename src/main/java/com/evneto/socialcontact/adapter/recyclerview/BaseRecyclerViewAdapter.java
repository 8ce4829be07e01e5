/*
 * Single-layout adapter built on the delegate mechanism. Its constructor registers one delegate
 * that claims every item, so each item gets view type 0 and the layoutId. The delegate forwards
 * binding to the abstract convert that subclasses implement.
 */
package com.evneto.socialcontact.adapter.recyclerview;

import android.content.Context;

import java.util.List;

/**
 * Single-layout adapter: every item is inflated from layoutId and bound by convert.
 */
public abstract class BaseRecyclerViewAdapter<T> extends MultiItemTypeAdapter<T> {

    public BaseRecyclerViewAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Always true, so the type lookup never runs out of delegates and throws.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                // Runs only at bind time, after construction has finished, so a subclass's fields
                // are already set when its convert is called.
                BaseRecyclerViewAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
