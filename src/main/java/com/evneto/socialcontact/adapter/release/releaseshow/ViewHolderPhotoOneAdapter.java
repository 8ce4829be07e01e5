/*
 * Binds each release entry to a re_photo_item card. Each card gets two images set by URI, five
 * text fields and a third image loaded with Glide. Every bind also writes that entry's id to the
 * "DynamicID" preferences file. The stored id is therefore whichever row was bound last, not the
 * row a user picked.
 */
package com.evneto.socialcontact.adapter.release.releaseshow;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.releasebean.Message;

import java.util.List;

public class ViewHolderPhotoOneAdapter extends RecyclerView.Adapter<ViewHolderPhotoOneAdapter.ViewHoler> {

    Context context;
    List<Message.DataBean.ListBean> beans;

    public ViewHolderPhotoOneAdapter(Context context, List<Message.DataBean.ListBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.re_photo_item, parent, false);
        return new ViewHoler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holer, int position) {

        // Prefixing "" makes a null getter result become the string "null", so Uri.parse and
        // setText never receive null.
        Uri uri = Uri.parse(""+ beans.get(position).getCardImage());
        holer.hot_card_image.setImageURI(uri);

        Uri uri1 = Uri.parse(""+beans.get(position).getFilmImage());
        holer.hot_card_film_image.setImageURI(uri1);
        holer.hot_cord_film_name.setText(""+beans.get(position).getFilmName()+"");
        holer.hot_card_textname.setText(""+beans.get(position).getCardName());
        holer.hot_card_title.setText(""+beans.get(position).getText());
        holer.hot_cord_time.setText(""+beans.get(position).getCreateDate());
        holer.hot_card_region.setText(""+beans.get(position).getPosition());
        // Glide loads the image string into image_1. The request is tied to this adapter's
        // context.
        Glide.with(context).load(""+beans.get(position).getImage()).into(holer.image_1);
        // The same key is overwritten on every bind. For example, if rows 0 to 3 are bound on
        // scrolling, the id of row 3 is what remains.
        SharedPreferences preferences=context.getSharedPreferences("DynamicID",Context.MODE_PRIVATE);

        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("DynamicId",beans.get(position).getId());
        // commit writes synchronously on the thread that is binding, once per bound row.
        editor.commit();


    }

    @Override
    public int getItemCount() {
        // The inner list shows exactly as many rows as the shared list holds. An empty list gives
        // an empty inner RecyclerView.
        return beans.size();
    }


    /**
     * Looks up the card's views once per holder so that onBindViewHolder can reuse them on
     * recycled rows.
     */
    public class ViewHoler extends RecyclerView.ViewHolder {
        private final SimpleDraweeView hot_card_image;
        private final SimpleDraweeView hot_card_film_image;
        private final TextView hot_card_textname;
        private final TextView hot_cord_film_name;
        private final TextView hot_cord_time;
        private final TextView hot_card_region;
        private final TextView hot_card_title;
        private final RelativeLayout images_view;
        private final ImageView image_1;


        public ViewHoler(@NonNull View view) {
            super(view);
            hot_card_image = view.findViewById(R.id.hot_card_image);
            hot_card_film_image = view.findViewById(R.id.hot_card_film_image);
            hot_card_textname = view.findViewById(R.id.hot_card_textname);
            hot_cord_film_name = view.findViewById(R.id.hot_cord_film_name);
            hot_cord_time = view.findViewById(R.id.hot_cord_time);
            hot_card_region = view.findViewById(R.id.hot_card_region);
            hot_card_title = view.findViewById(R.id.hot_card_title);
            images_view = view.findViewById(R.id.images_view);
            image_1 = view.findViewById(R.id.image_1);
        }
    }
}
