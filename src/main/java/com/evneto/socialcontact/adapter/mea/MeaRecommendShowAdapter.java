/*
 * Renders recommended MEA cards from a search result: avatar and back image, an optional badge,
 * nickname, province, follow-card count and a joined label string. A tap opens
 * OtherMeaDetailActivty with the card id, nickname, province and MEA id as extras. This is a
 * different set of extras from the one MeaCreateAdapter sends to the same activity. Display and
 * click apply the same null rules to nickname and province, so the detail screen receives values
 * consistent with the card.
 */
package com.evneto.socialcontact.adapter.mea;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.MeaRecommentSearchBean;
import com.evneto.socialcontact.bean.meabean.SelectDetailBean;
import com.evneto.socialcontact.view.mea.OtherMeaDetailActivty;

import java.util.List;

public class MeaRecommendShowAdapter extends RecyclerView.Adapter<MeaRecommendShowAdapter.ViewHolder> {
    Context context;
    List<MeaRecommentSearchBean.DataBean.ListBean> list;

    public MeaRecommendShowAdapter(Context context, List<MeaRecommentSearchBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.showcordmess_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both images go through BitmapUtil.showRadiusImage with the same radius argument. Null
        // paths are passed on unchanged here, unlike MeaAdapter, which substitutes an empty
        // string.
        BitmapUtil.showRadiusImage(context,list.get(position).getHeadImage(),6,holder.show_cord_image);
        BitmapUtil.showRadiusImage(context,list.get(position).getBackImage(),6,holder.show_card_back_image);
        // A missing badge hides the Fresco view; otherwise its image string is parsed to a Uri and
        // loaded through SimpleDraweeView.setImageURI.
        if (list.get(position).getMeaBadge() == null) {
            holder.show_cord_calling.setVisibility(View.GONE);
        } else {
            holder.show_cord_calling.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(list.get(position).getMeaBadge().getImage());
            holder.show_cord_calling.setImageURI(uri);
        }
        if (list.get(position).getNickname()!=null) {
            holder.show_cord_schoolname.setVisibility(View.VISIBLE);
            holder.show_cord_schoolname.setText("" + list.get(position).getNickname());
        }else {
           holder.show_cord_schoolname.setVisibility(View.GONE);
        }
        // A null province falls back to a fixed label, the same one the click handler sends as the
        // province extra.
        if (list.get(position).getProvince() != null) {
            holder.show_cord_city.setText("" + list.get(position).getProvince());
            holder.show_cord_city.setVisibility(View.VISIBLE);
        } else {
            holder.show_cord_city.setText("全国");
        }
        // show_cord_name shows the follow-card count, not a name.
        holder.show_cord_name.setText("" + list.get(position).getFollowCardCount());
        MeaRecommentSearchBean.DataBean.ListBean dataBean = list.get(position);
        // Null or empty labels give a fixed placeholder text. Otherwise each name is appended
        // followed by two spaces, so labels A and B give "A  B  ", trailing spaces included.
        if (dataBean.getMeaLabels() == null || dataBean.getMeaLabels().size()<=0) {
            holder.show_label_text.setText("没有标签");
        } else {
            String str = "";
            for (SelectDetailBean.DataBean.MeaLabelsBean labelsBean : dataBean.getMeaLabels()) {
                str = str + labelsBean.getName() + "  ";
            }
            holder.show_label_text.setText(str);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Concatenating with "" turns the card id into a String extra whatever its
                // declared type.
                String finalMeaCardId = "" + list.get(position).getCardId();
                // Values are read again from the list at click time, using the position captured
                // when the row was bound.
                String finalName = list.get(position).getNickname() != null ? "" + list.get(position).getNickname() : "";
                String finalProvince = list.get(position).getProvince() != null ? "" + list.get(position).getProvince() : "全国";
                String meaId = list.get(position).getId();
                intent.putExtra("MeaCardId", finalMeaCardId);
                intent.putExtra("name", finalName);
                intent.putExtra("province", finalProvince);
                intent.putExtra("meaId", meaId);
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
     * Holds the card's views, looked up once per inflated row so that binding avoids repeated
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private final ImageView show_cord_image;
        private final TextView show_cord_name;
        private final SimpleDraweeView show_cord_calling;
        private final TextView show_cord_city;
        private final TextView show_cord_schoolname;
        private final RecyclerView show_cord_re;
        private final ImageView show_card_back_image;
        private final RelativeLayout show_cord_black;
        TextView show_label_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            show_cord_black = itemView.findViewById(R.id.show_cord_black);
            show_cord_image = itemView.findViewById(R.id.show_cord_image);
            show_cord_name = itemView.findViewById(R.id.show_cord_name);
            show_cord_calling = itemView.findViewById(R.id.show_cord_calling);
            show_cord_city = itemView.findViewById(R.id.show_cord_city);
            show_cord_schoolname = itemView.findViewById(R.id.show_cord_schoolname);
            show_cord_re =itemView.findViewById(R.id.show_cord_re);
            show_card_back_image = itemView.findViewById(R.id.Show_Card_Back_Image);
            show_label_text = itemView.findViewById(R.id.show_label_text);

        }
    }
}
