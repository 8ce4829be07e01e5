/*
 * Adapter that binds a list of friend-card entries to contacts_item rows, showing each entry's
 * head image loaded from a URI. A tap on a row's layout hands the row position and the whole list
 * to the Onclick listener. setOnitemClick must be called before any row is tapped, because the
 * click handler calls onclick without a null check.
 */
package com.evneto.socialcontact.adapter.chatview;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.addfriendbean.FriendCordBean;
import com.evneto.socialcontact.view.chatview.addressbook.NewActivty;

import java.util.List;

//联系人适配器

public class ContactsAdap extends RecyclerView.Adapter<mViewHolder> {
    private List<FriendCordBean.DataBean> data;
    public Onclick onclick;

    /**
     * Only the list reference is kept, so changes the caller makes to that list show up here after
     * a notify. The NewActivty argument is not stored.
     */
    public ContactsAdap(List<FriendCordBean.DataBean> data, NewActivty newActivty) {
        this.data = data;
    }

    @NonNull
    @Override
    public mViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_item, parent, false);
        return new mViewHolder(inflate);

    }

    @Override
    public void onBindViewHolder(@NonNull mViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The head image string is parsed as a URI and set straight on the view, so each entry's
        // content must be non-null.
        holder.headerImage.setImageURI(Uri.parse(data.get(position).getContent().getHeadImage()));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This is the position captured when the row was bound, which is why the lint
                // warning on the parameter is suppressed.
                onclick.onItemClick(position, data);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }


    public interface Onclick {
        void onItemClick(int position, List<FriendCordBean.DataBean> data);
    }

    public void setOnitemClick(Onclick onitemClick) {
        this.onclick = onitemClick;
    }
}
