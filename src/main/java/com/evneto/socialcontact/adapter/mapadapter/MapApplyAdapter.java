/*
 * Shows the people applying to join as a RecyclerView of card images, each set on a background
 * picked by the applicant's card type. The adapter reads the caller's list directly, and a null
 * list shows zero rows.
 */
package com.evneto.socialcontact.adapter.mapadapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.mapbean.ApplyJoinForeBean;

import java.util.List;

//申请信息adapter
public class MapApplyAdapter extends RecyclerView.Adapter<MapApplyAdapter.MapViewHolder>{
    Context context;
    List<ApplyJoinForeBean.DataBean.PeoplesBean> peoples;

    public MapApplyAdapter(Context context, List<ApplyJoinForeBean.DataBean.PeoplesBean> peoples) {
        this.context = context;
        this.peoples = peoples;
    }

    @NonNull
    @Override
    public MapViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mapapply_layout, parent, false);
        return new MapViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MapViewHolder holder, int position) {

        // Adding the value to "" makes a null image URI parse as the text "null" instead of
        // passing null.
        Uri uri = Uri.parse(""+peoples.get(position).getJoinCardImage());
        holder.mapapply_cord_iamge.setImageURI(uri);
        int cardType = peoples.get(position).getJoinCardType();
        // Card type 0 selects orange, 1 blue, 2 pink and 3 green. Any other value sets no
        // background, so the layout keeps whatever background it already has.
        if (cardType==0){
            holder.map_apply_relativeLayout.setBackgroundResource(R.mipmap.orange);
        }else if (cardType==1){
            holder.map_apply_relativeLayout.setBackgroundResource(R.mipmap.blue);
        }else if (cardType==3){
            holder.map_apply_relativeLayout.setBackgroundResource(R.mipmap.green);
        }else if (cardType==2){
            holder.map_apply_relativeLayout.setBackgroundResource(R.mipmap.pink);

        }
    }





    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before the data has loaded.
        if (peoples==null){
            return 0;
        }else {
            return peoples.size();
        }

    }

    public class MapViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView mapapply_cord_iamge;
        private final RelativeLayout map_apply_relativeLayout;

        /**
         * Both views are looked up once per holder and reused on each bind.
         */
        public MapViewHolder(@NonNull View itemView) {
            super(itemView);
            mapapply_cord_iamge=itemView.findViewById(R.id.mapapply_cord_iamge);
            map_apply_relativeLayout=itemView.findViewById(R.id.map_apply_relativeLayout);

        }
    }
}
