package com.evneto.socialcontact.adapter.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that renders each item with the first registered ItemViewDelegate that
 * claims it. The view type of an item is the index of its delegate.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    private final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;
    private boolean mLongClickEnabled;
    private OnItemChildClickListener mOnItemChildClickListener;
    private int[] mChildClickViewIds = new int[0];

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDelegate<T> delegate = mDelegates.get(viewType);
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, delegate.getItemViewLayoutId());
        setListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = mDatas.get(position);
        mDelegates.get(holder.getItemViewType()).convert(holder, item, position);
        setChildListener(holder);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Wires the item clicks of a new holder; the listener is looked up at click time, so one set
     * later still applies.
     */
    protected void setListener(final ViewHolder holder) {
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, holder, position);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && mLongClickEnabled && position != RecyclerView.NO_POSITION) {
                    return mOnItemClickListener.onItemLongClick(v, holder, position);
                }
                return false;
            }
        });
    }

    /**
     * Wires the child clicks on every bind, so the ids set last apply to every row.
     */
    private void setChildListener(final ViewHolder holder) {
        for (final int viewId : mChildClickViewIds) {
            View child = holder.getView(viewId);
            if (child == null) {
                continue;
            }
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (mOnItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnItemChildClickListener.onItemChildClick(holder, viewId, position);
                    }
                }
            });
        }
    }

    /**
     * @param longClickEnabled whether long presses reach onItemLongClick; when false they are left
     *                         to the item view
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener, boolean longClickEnabled) {
        mOnItemClickListener = onItemClickListener;
        mLongClickEnabled = longClickEnabled;
    }

    /**
     * Reports clicks on the children with these ids. Rows already shown are bound again so they
     * pick the ids up.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener, int... viewIds) {
        mOnItemChildClickListener = listener;
        mChildClickViewIds = viewIds == null ? new int[0] : viewIds;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public interface OnItemChildClickListener {
        /**
         * @param viewId   id of the child that was clicked
         * @param position adapter position of the item
         */
        void onItemChildClick(ViewHolder holder, int viewId, int position);
    }
}
