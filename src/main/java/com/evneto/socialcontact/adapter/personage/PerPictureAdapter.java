/*
 * Shows user cards in a RecyclerView, each with a head image over a background chosen by card
 * type, and opens that user's centre page when the row is tapped. Data comes from the caller's
 * list of user models. Binding reads the row's head image, card type and id, and wires the tap to
 * UserCenterUtil.startUser.
 */
package com.evneto.socialcontact.adapter.personage;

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
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.socialcontact.view.user.UserCenterUtil;

import java.util.List;

public class PerPictureAdapter extends RecyclerView.Adapter <PerPictureAdapter.PictureViewHolder>{
    Context context;
    List<UserCodeModel> modelList;

    public PerPictureAdapter(List<UserCodeModel> modelList, Context context) {
        this.modelList = modelList;
        this.context = context;
    }

    @NonNull
    @Override
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.perpicture_layout,parent,false);
        return new PictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder holder, int position) {
        // Prefixing with an empty string turns a null head image into the text "null" rather than
        // handing null to Uri.parse.
        Uri parse = Uri.parse("" + modelList.get(position).getHeadImage());
        holder.perpicture_image.setImageURI(parse);

        // Card type and id are copied into locals so that the click listener opens the user this
        // row showed when it was bound.
        int cardType = modelList.get(position).getCardType();
        String id = modelList.get(position).getId();

        holder.home_image_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenterUtil.startUser(context, cardType, id);
            }
        });

        // Types 0 to 3 each map to one background. Any other type sets none, so a recycled row
        // keeps the background of the row it showed before.
        if (cardType==0){
            holder.home_image_relative.setBackgroundResource(R.mipmap.orange);
        } else if (cardType==1){
            holder.home_image_relative.setBackgroundResource(R.mipmap.blue);
        } else if (cardType==3){
            holder.home_image_relative.setBackgroundResource(R.mipmap.green);
        } else if (cardType==2){
            holder.home_image_relative.setBackgroundResource(R.mipmap.pink);
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class PictureViewHolder extends RecyclerView.ViewHolder{
        private final SimpleDraweeView perpicture_image;
        private final RelativeLayout home_image_relative;

        public PictureViewHolder(@NonNull View view) {
            super(view);
            perpicture_image = view.findViewById(R.id.perpicture_image);
            home_image_relative = view.findViewById(R.id.home_image_relative);
        }
    }
}
