/*
 * Shows FilmShowBean entries, each pairing a film with a card, as rows holding the film image and
 * name, the card's head image and a background chosen by card type. The film type decides what a
 * tap opens. Type 1 opens TimeFilmActivty from the film image, and type 2 opens StoryFilmActivty
 * from the whole row; both first put the film id in StaticUtils.FilmId. Type 0 opens
 * OrangeMessageActivty with the card id as the UserCardId extra.
 */
package com.evneto.socialcontact.adapter.film;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.filmbean.FilmShowBean;
import com.evneto.socialcontact.view.film.time.TimeFilmActivty;
import com.evneto.socialcontact.view.film.time.storyfilm.StoryFilmActivty;
import com.evneto.socialcontact.view.orangecard.OrangeMessageActivty;
import com.evneto.tool.utils.SPUtils;

import java.util.List;

public class PrivacyFilmAdapter extends RecyclerView.Adapter<PrivacyFilmAdapter.PrivacyViewHolder> {
    List<FilmShowBean.DataBean> list;
    Context context;

    public PrivacyFilmAdapter(List<FilmShowBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public PrivacyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.privacyfilm_layout,parent,false);
        return new PrivacyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PrivacyViewHolder holder, int position) {
        // Concatenating with an empty string turns a null image into the string "null", which
        // Uri.parse accepts instead of throwing.
        Uri uri = Uri.parse(""+list.get(position).getFilm().getImage());
        holder.privacy_image.setImageURI(uri);
        Uri uri_headImage = Uri.parse(""+list.get(position).getCard().getHeadImage());
        holder.privacy_cord_iamge.setImageURI(uri_headImage);
        holder.pribacy_film_name.setText(list.get(position).getFilm().getName());

        // Read at bind time, so the type 1 and type 2 handlers below use this row's film id.
        String id = list.get(position).getFilm().getId();
        try {
            // This runs on every bind, so the stored value keeps changing to the row bound most
            // recently. An exception from SPUtils is printed, and binding goes on.
            SPUtils.put("sp_name_user_info", "sp_key_Pink_Film_id",list.get(position).getFilm().getId());
        }catch (Exception e){
            e.printStackTrace();
        }
        int filmType = list.get(position).getFilm().getType();
        Log.i("ids",String.valueOf(filmType));
        // Holders are recycled, so both listeners are cleared first. Without this, a holder last
        // bound to a type 2 film and then rebound to a type 1 film would keep its whole-row tap.
        holder.privacy_image.setOnClickListener(null);
        holder.itemView.setOnClickListener(null);
        // Types other than 0, 1 and 2 leave the row with no tap handler at all.
        if (filmType == 1) {
            holder.privacy_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StaticUtils.FilmId = id;
                    Intent intent = new Intent(context, TimeFilmActivty.class);
                    context.startActivity(intent);
                }
            });
        }
        else if (filmType == 2){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StaticUtils.FilmId = id;
                    Intent intent = new Intent(context, StoryFilmActivty.class);
                    context.startActivity(intent);
                }
            });
        }
        else if (filmType == 0){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OrangeMessageActivty.class);
                    // Unlike the other two handlers, this one reads the list at tap time using the
                    // bound position.
                    intent.putExtra("UserCardId",list.get(position).getCard().getId());
                    context.startActivity(intent);
                }
            });
        }

        // Same mapping as in BindAdapter: 0 is orange, 1 blue, 2 pink, 3 green. Any other type
        // sets nothing and leaves the background from the holder's earlier row.
        int CardStype = list.get(position).getCard().getCardType();
        if(CardStype==0){
            holder.privacy_card_image_relativeLayout.setBackgroundResource(R.mipmap.orange);
        }
        else if(CardStype==1){
            holder.privacy_card_image_relativeLayout.setBackgroundResource(R.mipmap.blue);
        }
        else if(CardStype==2){
            holder.privacy_card_image_relativeLayout.setBackgroundResource(R.mipmap.pink);
        }
        else if(CardStype==3){
            holder.privacy_card_image_relativeLayout.setBackgroundResource(R.mipmap.green);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the four views once for each inflated row, so binding reuses them.
     */
    public class PrivacyViewHolder extends RecyclerView.ViewHolder{

        private final TextView pribacy_film_name;
        private final SimpleDraweeView privacy_image;
        private final SimpleDraweeView privacy_cord_iamge;
        private final RelativeLayout privacy_card_image_relativeLayout;

        public PrivacyViewHolder(@NonNull View itemView) {
            super(itemView);

            pribacy_film_name = itemView.findViewById(R.id.pribacy_film_name);
            privacy_image = itemView.findViewById(R.id.privacy_image);
            privacy_cord_iamge = itemView.findViewById(R.id.privacy_cord_iamge);
            privacy_card_image_relativeLayout = itemView.findViewById(R.id.Privacy_Card_Image_RelativeLayout);

        }
    }
}
