/*
 * Contract for one item view type: its layout, its matching test and its binding.
 */
package com.evneto.socialcontact.adapter.recyclerview;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
