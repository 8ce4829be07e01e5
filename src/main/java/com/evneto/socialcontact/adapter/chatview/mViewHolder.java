package com.evneto.socialcontact.adapter.chatview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.tool.utils.CircleImageView;

/**
 * Finds the row's views once. Each is cast to its field's type, so the layout must use those view
 * types at these ids or creation throws.
 */
class mViewHolder extends RecyclerView.ViewHolder {

    public TextView bigNewMessage;
    public  View smallNewMessage;
    public CircleImageView headerImage;
    public ConstraintLayout layout;

    public mViewHolder(@NonNull View itemView) {
        super(itemView);
        layout = itemView.findViewById(R.id.context_item);
        bigNewMessage = itemView.findViewById(R.id.bid_new_message);
        smallNewMessage =  itemView.findViewById(R.id.small_new_message);
        headerImage = itemView.findViewById(R.id.hander_image);
    }
}
