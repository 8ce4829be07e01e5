/*
 * Binds film entries, each with an optional card, into rows that show the film image, its name, a
 * card-type background and a small card head image, and sends taps to a screen chosen by film
 * type. Types 1 and 2 open TimeFilmActivty and pass the film id through the static
 * StaticUtils.FilmId rather than the intent; type 2 also adds the owner's user id and starts a new
 * task. Type 0 rows open OrangeMessageActivty with the card id. Every bind also writes the row's
 * film id into shared preferences, so that value follows the last row bound, not the last one
 * tapped.
 */
package com.evneto.socialcontact.adapter.personage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.filmbean.FilmsBean;
import com.evneto.socialcontact.view.film.time.TimeFilmActivty;
import com.evneto.socialcontact.view.orangecard.OrangeMessageActivty;
import com.evneto.tool.utils.SPUtils;

import java.util.List;

public class PersonageAdapter extends RecyclerView.Adapter <PersonageAdapter.PresonageViewHolder>{
Context context;
List<FilmsBean.DataBean> list;

    public PersonageAdapter(List<FilmsBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public PresonageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view= LayoutInflater.from(context).inflate(R.layout.personage_layout,parent,false);
        return new PresonageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PresonageViewHolder holder, int position) {
        // The film id and owner id are captured here so the click listeners below use the values
        // of the row as it was bound.
        String id = list.get(position).getFilm().getId();
        String userid = list.get(position).getFilm().getUserId();
        // Any exception from the preference write is only printed, and binding carries on.
        try {
            SPUtils.put("sp_name_user_info","sp_key_Pink_Film_id",list.get(position).getFilm().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When there is a card, its type picks one of four backgrounds (0 orange, 1 blue, 2 pink,
        // 3 green) and the panel is shown; without a card the panel is hidden. Other types leave
        // the background as it was on the recycled view.
        if (list.get(position).getCard()!=null) {
            int cardType = list.get(position).getCard().getCardType();
            if (cardType==0){
                holder.personage_linearlayout.setBackgroundResource(R.mipmap.orange);
            }else if (cardType==1){
                holder.personage_linearlayout.setBackgroundResource(R.mipmap.blue);
            }else if (cardType==2){
                holder.personage_linearlayout.setBackgroundResource(R.mipmap.pink);
            }else if (cardType==3){
                holder.personage_linearlayout.setBackgroundResource(R.mipmap.green);
            }
            holder.personage_linearlayout.setVisibility(View.VISIBLE);
        }else {
            holder.personage_linearlayout.setVisibility(View.GONE);
        }

        // Appending an empty string turns the film type into text, so a type of 1 compares equal
        // to "1". A type other than 0, 1 or 2 matches no branch, and this bind sets no name, image
        // or tap handling for the row.
        String filmType = list.get(position).getFilm().getType()+"";
        if (filmType.equals("1")){
            holder.personage_name.setText(list.get(position).getFilm().getName()+"");
            holder.personage_name.setVisibility(View.VISIBLE);
            holder.personage_film_image.setVisibility(View.VISIBLE);
            Uri  parse = Uri.parse(list.get(position).getFilm().getImage());
            holder.personage_simple.setImageURI(parse);

            // The card head image is shown only when the row has a card. Concatenating with an
            // empty string turns a missing head image into the text "null" instead of passing
            // null.
            if (list!=null&&list.size()!=0){
                if (list!=null&&list.get(position).getCard()!=null) {
                    Uri parse1 = Uri.parse(list.get(position).getCard().getHeadImage() + "");
                    holder.presonage_cord_image.setImageURI(parse1);
                    holder.presonage_cord_image.setVisibility(View.VISIBLE);
                } else {
                    holder.presonage_cord_image.setVisibility(View.GONE);
                }
            }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The film id is set just before launching, so the opened screen reads the
                        // id of the row that was tapped.
                        StaticUtils.FilmId = id;
                        Intent intent = new Intent(context, TimeFilmActivty.class);
                        context.startActivity(intent);
                    }
                });
        }else if (filmType.equals("2")){
            holder.personage_name.setText(list.get(position).getFilm().getName()+"");
            holder.personage_name.setVisibility(View.VISIBLE);
            holder.personage_film_image.setVisibility(View.VISIBLE);
            Uri  parse = Uri.parse(list.get(position).getFilm().getImage());
            holder.personage_simple.setImageURI(parse);
            if (list!=null&& list.size()!=0){
                if (list!=null&&list.get(position).getCard()!=null) {
                    Uri parse1 = Uri.parse(list.get(position).getCard().getHeadImage() + "");
                    holder.presonage_cord_image.setImageURI(parse1);
                    holder.presonage_cord_image.setVisibility(View.VISIBLE);
                }else {
                    holder.presonage_cord_image.setVisibility(View.GONE);
                }
            }else {
                holder.presonage_cord_image.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.FilmId=id;
                    Intent intent=new Intent(context, TimeFilmActivty.class);
                    // Type 2 rows also pass the owner's user id under the key "useid" and start
                    // the screen with FLAG_ACTIVITY_NEW_TASK.
                    intent.putExtra("useid",userid);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }else if (filmType.equals("0")){
            // For type 0 the shared film id is set during binding, not on tap, so it ends up
            // holding the id of the last type 0 row bound.
            StaticUtils.FilmId=id;
            holder.personage_name.setText(list.get(position).getFilm().getName()+"");
            // Type 0 rows hide the film marker image and read the card's head image and nickname
            // directly, so they need the card to be present.
            holder.personage_film_image.setVisibility(View.GONE);
            Uri  parse = Uri.parse(list.get(position).getFilm().getImage());
            holder.personage_simple.setImageURI(parse);
            if (list.get(position).getCard().getHeadImage()==null){
                holder.presonage_cord_image.setVisibility(View.GONE);
            }else {
                Uri  parse1 = Uri.parse(list.get(position).getCard().getHeadImage()+"");
                holder.presonage_cord_image.setImageURI(parse1);
                holder.presonage_cord_image.setVisibility(View.VISIBLE);
            }
            // The name text shows the film name, but whether it is visible depends on whether the
            // card has a nickname.
            if (list.get(position).getCard().getNickName()!=null){
                holder.personage_name.setVisibility(View.VISIBLE);
            }else {
                holder.personage_name.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The card id is read from the list at tap time, using the position captured
                    // when the row was bound.
                    Intent intent=new Intent(context,OrangeMessageActivty.class);
                    intent.putExtra("UserCardId", list.get(position).getCard().getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class PresonageViewHolder extends RecyclerView.ViewHolder{
        private final SimpleDraweeView personage_simple;
        private final SimpleDraweeView presonage_cord_image;
        private final TextView personage_name;
        private final LinearLayout time_lin;
        private final RelativeLayout personage_linearlayout;
        private final ImageView personage_film_image;

        public PresonageViewHolder(@NonNull View view) {
            super(view);
            personage_simple = view.findViewById(R.id.personage_simple);
            presonage_cord_image = view.findViewById(R.id.presonage_cord_image);
            personage_name = view.findViewById(R.id.personage_name);
            time_lin = view.findViewById(R.id.time_lin);
            personage_linearlayout = view.findViewById(R.id.personage_linearlayout);
            personage_film_image = view.findViewById(R.id.Personage_Film_Image);
        }
    }
}
