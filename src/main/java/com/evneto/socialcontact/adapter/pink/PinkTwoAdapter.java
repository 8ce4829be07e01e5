/*
 * Binds a list of PinkBean.DataBean entries to rows of pinktwo_layout, each showing a nickname in
 * a TextView and a head image loaded by URI into a Fresco SimpleDraweeView. The RecyclerView calls
 * onCreateViewHolder to inflate a row and look up both views once, then onBindViewHolder to fill
 * them for a position. The list is held by reference, so the item count follows its current size.
 */
package com.evneto.socialcontact.adapter.pink;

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
import com.evneto.socialcontact.bean.pinkbean.PinkBean;

import java.util.List;

public class PinkTwoAdapter extends RecyclerView.Adapter<PinkTwoAdapter.PinkViewHolder>{
    List<PinkBean.DataBean> data;
    Context context;

    public PinkTwoAdapter(List<PinkBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public PinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.pinktwo_layout,parent,false);
        return new PinkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PinkViewHolder holder, int position) {
        // String concatenation turns a null nickname into the text "null" instead of throwing.
        holder.pink_text_nametwo.setText(""+data.get(position).getNickName());
        // The same concatenation means a null head image reaches Uri.parse as the string "null",
        // not as null.
        String image=""+data.get(position).getHeadImage();
        Uri uri=Uri.parse(image);
        holder.pink_image_layouttwo.setImageURI(uri);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public class PinkViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView pink_image_layouttwo;
        private final TextView pink_text_nametwo;

        public PinkViewHolder(@NonNull View itemView) {
            super(itemView);
            pink_image_layouttwo=itemView.findViewById(R.id.pink_image_layouttwo);
            pink_text_nametwo=itemView.findViewById(R.id.pink_text_nametwo);

        }
    }
}
