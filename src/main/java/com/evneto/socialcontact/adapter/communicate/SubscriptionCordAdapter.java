/*
 * Shows subscribed cards as avatars over a card-type background and marks one row, the one at
 * index select, with a red dot. Tapping an unmarked avatar moves the mark there, rebinds all rows
 * and reports the position and the item's id to the listener. Because select starts at 0, the
 * first row is marked before any tap.
 */
package com.evneto.socialcontact.adapter.communicate;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.communicatebean.subscrisption.MySubScriprionWhoBean;

import java.util.List;

public class SubscriptionCordAdapter extends RecyclerView.Adapter<SubscriptionCordAdapter.SubscriptionViewHolder> {
    List<MySubScriprionWhoBean.DataBean> list;
    Context context;
    /**
     * Index of the marked row. It is not range-checked, so a value outside the list marks no row.
     */
    int select = 0;

    public SubscriptionCordAdapter(List<MySubScriprionWhoBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Only stores the index. The caller must notify the adapter for the dot to move.
     */
    public void setSelect(int select) {
        this.select = select;
    }

    public int getSelect() {
        return select;
    }

    @NonNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.subscriptioncord_layout, parent, false);
        return new SubscriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionViewHolder holder, int position) {
        // Each row's image, card type and id come from the nested content object, not from the
        // list element itself.
        MySubScriprionWhoBean.DataBean.ContentBean item = list.get(position).getContent();
        Uri uri = Uri.parse(item.getHeadImage());
        holder.subscription_cord_iamge.setImageURI(uri);

        CardUtil.showCard(item.getCardType(), holder.iv_header_bg);

        ViewBgUtils.setBg(holder.subscription_cord_dian, "#ff0000", 10);

        // Both branches are needed because holders are reused, and a holder that last showed the
        // dot must hide it.
        if (select == position) {
            holder.subscription_cord_dian.setVisibility(View.VISIBLE);
        } else {
            holder.subscription_cord_dian.setVisibility(View.INVISIBLE);
        }

        holder.iv_header_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already marked does nothing, so the listener is not
                // called a second time.
                if (select == position) {
                    return;
                }
                select = position;

                // A full refresh rebinds every row, so the old dot hides and the new one appears
                // in the same pass.
                notifyDataSetChanged();
                if (itemListener != null) {
                    itemListener.onItemClick(position, item.getId());
                }
            }
        });


    }

    /**
     * Optional listener. While it is null, taps only move the mark.
     */
    ItemListener itemListener;

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_header_bg;
        private final SimpleDraweeView subscription_cord_iamge;
        private final ImageView subscription_cord_dian;

        public SubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_header_bg = itemView.findViewById(R.id.iv_header_bg);
            subscription_cord_iamge = itemView.findViewById(R.id.subscription_cord_iamge);
            subscription_cord_dian = itemView.findViewById(R.id.subscription_cord_dian);

        }

    }

    public interface ItemListener {
        void onItemClick(int pos, String id);
    }
}
