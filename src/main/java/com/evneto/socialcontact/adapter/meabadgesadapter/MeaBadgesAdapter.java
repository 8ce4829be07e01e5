/*
 * Binds each badge from the message bean's list to a Fresco image view and opens that badge via
 * MeaUtil.startMea when tapped. The tap passes the badge's meaId and the user id set through
 * setUserId. The host must set the user id before taps are expected. Otherwise startMea receives
 * whatever the field holds, which is null by default.
 */
package com.evneto.socialcontact.adapter.meabadgesadapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.orangebean.OrangeMessageBean;
import com.evneto.util.MeaUtil;

import java.util.List;

public class MeaBadgesAdapter extends RecyclerView.Adapter<MeaBadgesAdapter.ViewHolder> {

    Context context;
    List<OrangeMessageBean.DataBean.MeaBadgesBean> meaBadges;
    String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public MeaBadgesAdapter(Context context, List<OrangeMessageBean.DataBean.MeaBadgesBean> meaBadges) {
        this.context = context;
        this.meaBadges = meaBadges;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.meabadges_layout, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,final int position) {
        // The bean is fetched once and captured by the click listener below. A tap therefore
        // refers to the object bound here, even if the list shifts later.
        OrangeMessageBean.DataBean.MeaBadgesBean item = meaBadges.get(position);
       // Parses the badge image string into a Uri for Fresco. The view keeps its own image cache
       // across rebinds.
       Uri uri = Uri.parse(meaBadges.get(position).getBadgeImage());
        holder.mea_badge_simpleDraweeView.setImageURI(uri);
        holder.mea_badge_simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // MeaUtil.startMea gets the captured item's meaId and the adapter-wide userId,
                // read at tap time.
                MeaUtil.startMea(context,item.getMeaId(),userId);
            }
        });

    }

    @Override
    public int getItemCount() {
        return meaBadges.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView mea_badge_simpleDraweeView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mea_badge_simpleDraweeView = itemView.findViewById(R.id.Mea_Badge_SimpleDraweeView);

        }
}


}
