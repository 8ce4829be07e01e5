/*
 * Shows a user's privacy cards as rows of privacy_user_card_layout, each with a background picked
 * by card type, a nickname and a Fresco head image, and opens a different detail screen when the
 * row is tapped. onCreateViewHolder inflates the row and the ViewHolder caches its three views;
 * onBindViewHolder then sets the background and click listener for the card type before filling in
 * the name and image. Every screen launched here gets the card's id under the extra key
 * "UserCardId", so those activities must read that same key.
 */
package com.evneto.socialcontact.adapter.privacycard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.usercard.UserPrivacyCardBean;
import com.evneto.socialcontact.view.bluecord.MessageActivty;
import com.evneto.socialcontact.view.greencord.GreenDetailsActivty;
import com.evneto.socialcontact.view.orangecard.OrangeMessageActivty;
import com.evneto.socialcontact.view.pinkcord.PinkInformationActivty;

import java.util.List;

public class PrivacyUserCardAdapter extends RecyclerView.Adapter<PrivacyUserCardAdapter.ViewHolder> {
   List<UserPrivacyCardBean.DataBean> data;
   Context context;

    public PrivacyUserCardAdapter(List<UserPrivacyCardBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.privacy_user_card_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The type sets both the look and the target: 0 gives orange and OrangeMessageActivty, 1
        // blue and MessageActivty, 2 pink and PinkInformationActivty, 3 green and
        // GreenDetailsActivty. The branches are tested in the order 0, 1, 3, 2, but each type
        // still matches only its own branch.
        int cardType = data.get(position).getCardType();
        if(cardType==0){
            holder.privacy_user_card_relative.setBackgroundResource(R.mipmap.orange);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    // The id is read from the list when the row is tapped, using the position
                    // passed to this bind.
                    intent.putExtra("UserCardId",data.get(position).getId());
                    intent.setClass(context,OrangeMessageActivty.class);
                    // The Intent names its target class explicitly and is started from the context
                    // given to the constructor.
                    context.startActivity(intent);

                }
            });

        }else if(cardType==1){
           holder.privacy_user_card_relative.setBackgroundResource(R.mipmap.blue);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.putExtra("UserCardId",data.get(position).getId());
                    intent.setClass(context,MessageActivty.class);
                    context.startActivity(intent);
                }
            });
       }else  if(cardType==3){
            holder.privacy_user_card_relative.setBackgroundResource(R.mipmap.green);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.putExtra("UserCardId",data.get(position).getId());
                    intent.setClass(context,GreenDetailsActivty.class);
                    context.startActivity(intent);
                }
            });
        }else if(cardType==2){
           holder.privacy_user_card_relative.setBackgroundResource(R.mipmap.pink);
           holder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Intent intent=new Intent();
                   intent.putExtra("UserCardId",data.get(position).getId());
                   intent.setClass(context,PinkInformationActivty.class);
                   context.startActivity(intent);
               }
           });
       }

        // Concatenating with an empty string shows a null nickname as "null" and gives Uri.parse
        // the string "null" for a null head image.
        holder.privacy_user_card_name.setText(""+data.get(position).getNickName());
        String image=""+data.get(position).getHeadImage();
        Uri uri=Uri.parse(image);
        holder.privacy_user_card_image.setImageURI(uri);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Looks up the three row views once per inflated row, so later binds reuse them without
     * calling findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView privacy_user_card_name;
        private final SimpleDraweeView privacy_user_card_image;
        private final RelativeLayout privacy_user_card_relative;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            privacy_user_card_name=itemView.findViewById(R.id.privacy_user_card_name);
            privacy_user_card_image=itemView.findViewById(R.id.privacy_user_card_image);
            privacy_user_card_relative=itemView.findViewById(R.id.privacy_user_card_relative);
        }
    }
}
