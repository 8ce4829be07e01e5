/*
 * Renders recommendation cards, each showing the follow count, the province or a nationwide label,
 * the nickname, rounded head and back images, an optional badge and one line of label names. Each
 * bind forces the card container to 160 dp wide. Tapping a card opens OtherMeaDetailActivty with
 * the row's user id and id. Only the last card shows a more button, which opens
 * ProvinceCityDistrictActivty.
 */
package com.evneto.socialcontact.adapter.mea.showmea;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.recomment.RecommentBean;
import com.evneto.socialcontact.view.city.ProvinceCityDistrictActivty;
import com.evneto.socialcontact.view.mea.OtherMeaDetailActivty;

import java.util.ArrayList;
import java.util.List;

public class ShowCrodMessAdapter extends RecyclerView.Adapter<ShowCrodMessAdapter.ShowMessViewHolder> {
    /**
     * The constructor replaces the starting empty list with its argument, so a null argument
     * leaves this field null.
     */
    List<RecommentBean.DataBean> data = new ArrayList<>();
    Context context;


    public ShowCrodMessAdapter(Context context, List<RecommentBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ShowMessViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.hot_mea_item,parent,false);
        return new ShowMessViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ShowMessViewHolder holder, int position) {
        // Shows the follow count as text in the name view, so a count of 7 shows as "7".
        holder.show_cord_name.setText(""+data.get(position).getFollowCardCount());

        holder.show_cord_city.setText(""+data.get(position).getProvince());

        // This branch decides the final city text: a null province shows the nationwide label
        // instead of the text null.
        if(data.get(position).getProvince() != null){
            holder.show_cord_city.setText(""+data.get(position).getProvince());

        }else{
            holder.show_cord_city.setText("全国");
        }

        RequestOptions center = RequestOptions.bitmapTransform(new RoundedCorners(20));
        // Head image corners are rounded to 20 px through Glide.
        Glide.with(context).load(data.get(position).getHeadImage()).apply(center).into(holder.show_cord_image);

        holder.show_cord_schoolname.setText(""+data.get(position).getNickname());

        String type = String.valueOf(data.get(position).getTypeDetail());

        RequestOptions centerCrop = RequestOptions.bitmapTransform(new RoundedCorners(30));

        // The back image is loaded through BitmapUtil with a radius argument of 6.
        BitmapUtil.showRadiusImage(context, data.get(position).getBackImage(), 6, holder.show_card_back_image);

        // A null badge hides the badge view. Otherwise the badge's image string is parsed into a
        // Uri and given to the Fresco view, which loads it.
        if(data.get(position).getMeaBadge() == null){
            holder.show_cord_calling.setVisibility(View.GONE);
        }else{
            holder.show_cord_calling.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(data.get(position).getMeaBadge().getImage());
            holder.show_cord_calling.setImageURI(uri);
        }

        // Only the last position shows the more button. With 5 rows, position 4 shows it and
        // positions 0 to 3 hide it, which also resets holders that are recycled.
        if(position == data.size() -1){
            holder.iv_more.setVisibility(View.VISIBLE);
        }else {
            holder.iv_more.setVisibility(View.GONE);
        }
        // Changes the existing layout params in place, setting the width to 160 dp converted to
        // pixels on every bind.
        holder.show_card_linearLayout.getLayoutParams().width = UIUtils.dipToPixel(160F);

        RecommentBean.DataBean bean = data.get(position);
        List<RecommentBean.DataBean.MeaLabelsBean> labelsBeans = bean.getMeaLabels();
        // A null or empty label list shows the no-labels text. Otherwise each name is appended
        // with a trailing space, so labels A and B give "A B ".
        if (labelsBeans == null || labelsBeans.size() == 0) {
            holder.show_label_text.setText("没有标签");
        }else{
            // Cleared first because a recycled holder may still hold another card's labels, which
            // the appending loop would build on.
            holder.show_label_text.setText("");
            for (RecommentBean.DataBean.MeaLabelsBean labelsBean : labelsBeans) {
                holder.show_label_text.setText(holder.show_label_text.getText().toString()+labelsBean.getName()+" ");
            }
        }
        holder.show_card_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OtherMeaDetailActivty.class);
                // Both extras are read from the list when the tap happens, not when the card is
                // bound.
                intent.putExtra("MeaUserId", data.get(position).getUserId());
                intent.putExtra("meaId", data.get(position).getId());
                context.startActivity(intent);
            }
        });

        // Set on every holder, but only the last card shows the button, so that is the only one
        // that can be tapped.
        holder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProvinceCityDistrictActivty.class);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ShowMessViewHolder extends RecyclerView.ViewHolder{

        private final ImageView show_cord_image;
        private final TextView show_cord_name;
        private final TextView show_cord_city;
        private final TextView show_cord_schoolname;
        private final ImageView show_card_back_image;
        private final RelativeLayout show_card_linearLayout;
        ImageView iv_more;
        TextView show_label_text;
        SimpleDraweeView show_cord_calling;


        public ShowMessViewHolder(@NonNull View itemView) {
            super(itemView);
            show_cord_image = itemView.findViewById(R.id.show_cord_image);
            show_cord_name = itemView.findViewById(R.id.show_cord_name);
            show_cord_city = itemView.findViewById(R.id.show_cord_city);
            show_cord_schoolname = itemView.findViewById(R.id.show_cord_schoolname);
            show_card_back_image = itemView.findViewById(R.id.Show_Card_Back_Image);
            show_card_linearLayout = itemView.findViewById(R.id.Show_Card_LinearLayout);
            iv_more = itemView.findViewById(R.id.iv_more);
            show_label_text = itemView.findViewById(R.id.show_label_text);
            show_cord_calling = itemView.findViewById(R.id.show_cord_calling);
        }
    }
}
