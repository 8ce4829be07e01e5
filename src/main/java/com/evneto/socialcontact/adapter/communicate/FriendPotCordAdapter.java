/*
 * Lists FriendCordBean entries in a RecyclerView, inflating friend_pot_layout once for each
 * holder. The item count follows the size of the list passed in, which is kept by reference.
 */
package com.evneto.socialcontact.adapter.communicate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.addfriendbean.FriendCordBean;

import java.util.List;

public class FriendPotCordAdapter extends RecyclerView.Adapter<FriendPotCordAdapter.FriendPotCordView> {

    List<FriendCordBean.DataBean> data;
    Context context;
    private boolean bool=true;

    public FriendPotCordAdapter(List<FriendCordBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public FriendPotCordView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflates with the constructor's context and attachToRoot false, which leaves adding the view
    // to the RecyclerView.
    View view= LayoutInflater.from(context).inflate(R.layout.friend_pot_layout,parent,false);
        return new FriendPotCordView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendPotCordView holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Reads the list on each call, so entries added to it change the count the next time the
        // RecyclerView asks.
        return data.size();
    }

    public class  FriendPotCordView extends RecyclerView.ViewHolder{

        public FriendPotCordView(@NonNull View itemView) {
            super(itemView);
        }
    }
}
