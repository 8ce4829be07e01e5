/*
 * Holds a message row's four text views and circular head image. They are looked up by id once
 * from the inflated row, so binding code can set them without searching again.
 */
package com.evneto.socialcontact.adapter.chatview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.tool.utils.CircleImageView;

class mViewHolder2 extends RecyclerView.ViewHolder {
    TextView message, userName, time,type;
    CircleImageView headImg;

    public mViewHolder2(@NonNull View itemView) {
        super(itemView);
        message = itemView.findViewById(R.id.message_msg);
        userName = itemView.findViewById(R.id.message_username);
        time = itemView.findViewById(R.id.message_time);
        type = itemView.findViewById(R.id.message_type);
        headImg = itemView.findViewById(R.id.message_headimg);

    }
}
