/*
 * Binds a list of created MEA entries into the same mea_layout rows that MeaAdapter uses, filling
 * in the name and a rounded avatar. Tapping a row whose entry has an id opens
 * OtherMeaDetailActivty, passing the entry's user id and id. Unlike MeaAdapter, it shows no count
 * badge or placeholder label and sets no row background.
 */
package com.evneto.socialcontact.adapter.mea;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.MeaShowBean;
import com.evneto.socialcontact.view.mea.OtherMeaDetailActivty;

import java.util.ArrayList;
import java.util.List;

public class MeaCreateAdapter extends RecyclerView.Adapter<MeaCreateAdapter.ViewHolder> {
    Context context;
    /**
     * The empty list is replaced by whatever the constructor receives, and the adapter reads the
     * caller's list directly.
     */
    List<MeaShowBean.DataBean.CreateBean> join = new ArrayList<>();//创建过什么mea的

    public MeaCreateAdapter(Context context, List<MeaShowBean.DataBean.CreateBean> join) {
        this.context = context;
        this.join = join;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mea_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A null nickname yields empty text rather than a placeholder label.
        holder.mea_create_name.setText(join.get(position).getNickname() != null ? "" + join.get(position).getNickname() : "");
        // Glide's RoundedCorners takes its radius in pixels, so the corners here are 20 px
        // regardless of screen density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        if (join.get(position).getHeadImage() != null) {
            Glide.with(context).load("" + join.get(position).getHeadImage()).apply(options).into(holder.mea_create_headimage);
        } else {
            // A load is still issued for a null image, so Glide replaces any request that a
            // previous row left on this recycled ImageView.
            Glide.with(context).load("").apply(options).into(holder.mea_create_headimage);
        }
        // The listener is cleared when the id is null, so a recycled row does not keep a listener
        // that would open another entry's detail.
        if (join.get(position).getId() != null) {
            holder.mea_create_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OtherMeaDetailActivty.class);
                    intent.putExtra("MeaUserId", join.get(position).getUserId());
                    intent.putExtra("meaId", join.get(position).getId());
                    context.startActivity(intent);
                }
            });
        } else {
            holder.mea_create_linear.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return join.size();
    }

    /**
     * Looks up the same view ids as MeaAdapter's holder, since both adapters inflate mea_layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mea_create_headimage;
        private final TextView mea_create_name;
        private final LinearLayout mea_create_linear;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mea_create_headimage = itemView.findViewById(R.id.mea_headimage);
            mea_create_name = itemView.findViewById(R.id.mea_name);
            mea_create_linear = itemView.findViewById(R.id.mea_linear);

        }
    }
}
