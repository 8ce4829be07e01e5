/*
 * Shows search results as cards and opens OtherMeaDetailActivty when a card is tapped.
 * onCreateViewHolder inflates showcordmess_layout, and ViewHolder looks up the card's views once
 * per inflated item. onBindViewHolder fills them from the row at that position: head and back
 * images with rounded corners, the nickname, the province or a nationwide label, and the follow
 * count. The tap handler reads the row again when it runs and passes the card id, name, province
 * and id to the detail screen as extras.
 */
package com.evneto.socialcontact.adapter.mea.showmea;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.search.MeaSearchBean;
import com.evneto.socialcontact.view.mea.OtherMeaDetailActivty;

import java.util.List;

public class MeaSearchAdapter extends RecyclerView.Adapter<MeaSearchAdapter.ViewHolder> {

    Context context;
    /**
     * Kept by reference and read live by every bind, tap and getItemCount call, so it must be
     * non-null.
     */
    List<MeaSearchBean.DataBean.ListBean> list;

    public MeaSearchAdapter(List<MeaSearchBean.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.showcordmess_layout,parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both images use a corner radius of 20 px, and each gets its own options object.
        RequestOptions radius = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context).load(list.get(position).getHeadImage()).apply(radius).into(holder.show_cord_image);

        RequestOptions radius2 = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context).load(list.get(position).getBackImage()).apply(radius2).into(holder.show_card_back_image);

        // A null nickname hides the name view. The other branch sets VISIBLE again because a
        // recycled holder may arrive with the view hidden.
        if(list.get(position).getNickname() != null){
            holder.show_cord_schoolname.setVisibility(View.VISIBLE);
            holder.show_cord_schoolname.setText(""+ list.get(position).getNickname());
        }else{
            holder.show_cord_schoolname.setVisibility(View.GONE);
        }

        // A null province shows the nationwide label in place of a province name.
        if(list.get(position).getProvince() != null){
            holder.show_cord_city.setText(""+ list.get(position).getProvince());
            holder.show_cord_city.setVisibility(View.VISIBLE);
        }else{
            holder.show_cord_city.setText("全国");
        }

        // The follow count goes into the view named show_cord_name, turned into text by
        // concatenation, so 12 shows as "12". The same value is logged under the tag follow.
        holder.show_cord_name.setText(""+ list.get(position).getFollowCardCount());//关注人数
        Log.i("follow", ""+ list.get(position).getFollowCardCount() );

        // The listener captures position at bind time, so a tap reads whichever row is at that
        // index when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // String concatenation turns a null card id or name into the text "null", and a null
                // province goes as the nationwide label shown above, so these three extras are never
                // null. meaId is passed as is and may be null.
                String cardId = ""+ list.get(position).getCardId();
                String name = ""+ list.get(position).getNickname();
                String province = list.get(position).getProvince() != null ? ""+ list.get(position).getProvince() : "全国";
                String meaId = list.get(position).getId();

                intent.putExtra("MeaCardId",cardId);
                intent.putExtra("name",name);
                intent.putExtra("province",province);
                intent.putExtra("meaId",meaId);
                // setClass sets the target after the extras are added; this order works as long as
                // it runs before startActivity.
                intent.setClass(context, OtherMeaDetailActivty.class);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds eight views, each looked up once when the item is inflated, so binding does no
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private final RelativeLayout show_cord_black;
        private final ImageView show_cord_image;
        private final TextView show_cord_name;
        private final SimpleDraweeView show_cord_calling;
        private final TextView show_cord_city;
        private final TextView show_cord_schoolname;
        private final RecyclerView show_cord_re;
        private final ImageView show_card_back_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            show_cord_black = itemView.findViewById(R.id.show_cord_black);
            show_cord_image = itemView.findViewById(R.id.show_cord_image);
            show_cord_name = itemView.findViewById(R.id.show_cord_name);
            show_cord_calling = itemView.findViewById(R.id.show_cord_calling);
            show_cord_city = itemView.findViewById(R.id.show_cord_city);
            show_cord_schoolname = itemView.findViewById(R.id.show_cord_schoolname);
            show_cord_re = itemView.findViewById(R.id.show_cord_re);
            // The layout id for the back image uses different capitals from the field name.
            show_card_back_image = itemView.findViewById(R.id.Show_Card_Back_Image);
        }
    }
}
