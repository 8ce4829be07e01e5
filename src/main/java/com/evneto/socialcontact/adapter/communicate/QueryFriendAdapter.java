/*
 * Shows friend search results in a RecyclerView. Each row takes the to side of a
 * QueryFriendBean.DataBean and shows its nickname and head image, and the SimpleDraweeView loads
 * the image from a URI. The list is kept by reference, so the count follows its current size.
 */
package com.evneto.socialcontact.adapter.communicate;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.communicatebean.QueryFriendBean;

import java.util.List;

public class QueryFriendAdapter extends RecyclerView.Adapter<QueryFriendAdapter.QueryViewHodler> {

    List<QueryFriendBean.DataBean> list;

    Context context;
    public QueryFriendAdapter(List<QueryFriendBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public QueryViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.search_friend_layout,parent,false);
        return new QueryViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QueryViewHodler hodler, int position) {
        // Concatenation turns a null nickname into the text "null".
        hodler.query_name.setText(""+list.get(position).getTo().getNickName());

        // The empty-string concatenation means Uri.parse always gets a non-null string, which is
        // "null" when the head image is missing.
        Uri uri=Uri.parse(""+list.get(position).getTo().getHeadImage());
        hodler.query_image.setImageURI(uri);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class QueryViewHodler extends RecyclerView.ViewHolder {

        private SimpleDraweeView query_image;
        private final TextView query_name;
        public QueryViewHodler(@NonNull View itemView) {
            super(itemView);
            // Both views are found once for each holder, so a bind only sets their content.
            query_image=itemView.findViewById(R.id.query_image);
            query_name=itemView.findViewById(R.id.query_name);
        }
    }
}
