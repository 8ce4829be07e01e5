/*
 * RecyclerView adapter that inflates blacklist_layout rows and reports a fixed three of them.
 * Binding sets no data and attaches no click listener, so each row shows only the avatar, name and
 * delete button as the layout defines them. The holder looks up those three views once per
 * inflated row.
 */
package com.evneto.socialcontact.adapter.mea.setmea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.BlacklistView> {
    Context context;
    public BlackListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BlacklistView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is used only for layout params; RecyclerView attaches the view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.blacklist_layout,parent,false);

        return new BlacklistView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BlacklistView holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed and is not tied to any list, so the same three rows always appear.
        return 3;
    }

    public class BlacklistView extends RecyclerView.ViewHolder {
        private final SimpleDraweeView blacklist_head;
        private final TextView blacklist_name;
        private final Button blacklist_delete;
        public BlacklistView(@NonNull View itemView) {
            super(itemView);
            blacklist_head=itemView.findViewById(R.id.blacklist_head);
            blacklist_name=itemView.findViewById(R.id.blacklist_name);
            blacklist_delete=itemView.findViewById(R.id.blacklist_delete);
        }
    }
}
