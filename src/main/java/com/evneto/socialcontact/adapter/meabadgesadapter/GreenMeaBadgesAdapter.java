/*
 * Renders each badge image with Fresco and opens the badge through MeaUtil.startMea when it is
 * tapped. It passes the badge's meaId and a user id that the host sets separately. Call setUserId
 * before the user can tap. A tap reads the field at that moment, so it uses the latest value set,
 * or null if setUserId was never called.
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
import com.evneto.socialcontact.bean.greenbean.GreenDetailsBean;
import com.evneto.util.MeaUtil;

import java.util.List;

public class GreenMeaBadgesAdapter extends RecyclerView.Adapter<GreenMeaBadgesAdapter.ViewHolder> {

    Context context;
    List<GreenDetailsBean.DataBean.MeaBadgesBean> meaBadges;
    /**
     * This user id is shared by every row. It is forwarded unchanged to MeaUtil.startMea on each
     * tap.
     */
    String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public GreenMeaBadgesAdapter(Context context, List<GreenDetailsBean.DataBean.MeaBadgesBean> meaBadges) {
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
        // Each bind sets a fresh image and a fresh listener on the reused SimpleDraweeView. This
        // replaces whatever an earlier binding of this holder installed.
        Uri uri = Uri.parse(meaBadges.get(position).getBadgeImage());
        holder.mea_badge_simpleDraweeView.setImageURI(uri);
        holder.mea_badge_simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is used to look up meaBadges again when the
                // tap happens. The list read is the one current at tap time, not at bind time.
                MeaUtil.startMea(context,meaBadges.get(position).getMeaId(),userId);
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
