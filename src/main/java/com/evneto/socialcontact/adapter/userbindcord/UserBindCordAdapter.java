/*
 * Shows one row per UserCodeModel in the list it was given. Each row has the head image, a
 * background that CardUtil picks from the card type, and a border that is highlighted when the
 * row's card type equals the field type. Tapping a row sets that field to the row's card type and
 * rebinds every row.
 */
package com.evneto.socialcontact.adapter.userbindcord;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.UserCodeModel;

import java.util.List;

public class UserBindCordAdapter extends RecyclerView.Adapter<UserBindCordAdapter.ViewHolder> {
    List<UserCodeModel> modelList;
    Context context;

    /**
     * Selection is by card type, not position, so rows sharing a card type are highlighted
     * together. It starts at 0 until setType or a tap changes it.
     */
    int type;
    public UserBindCordAdapter(List<UserCodeModel> modelList , Context context) {
        this.modelList = modelList;
        this.context = context;
    }

    public void  setType(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.userbindcord_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Concatenating with an empty string turns a null head image into the text "null" instead
        // of passing null to Uri.parse.
        Uri uri = Uri.parse(""+modelList.get(position).getHeadImage());
        holder.user_bind_simple.setImageURI(uri);

        CardUtil.showCard(modelList.get(position).getCardType(),holder.iv_header_bg);
        /**
         * 头像边框
         */
        holder.iv_check.setImageResource( type==modelList.get(position).getCardType() ? R.mipmap.bordera: R.mipmap.border);

        /**
         * 点击事件 头像边框
         */
        holder.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's card type is read again at tap time, and notifyDataSetChanged rebinds
                // all rows so the old highlight clears.
                type = modelList.get(position).getCardType();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list held from the constructor, so that list must not be null.
        return modelList.size();
    }

    public   class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView user_bind_simple;
        ImageView iv_check ,iv_header_bg;
        RelativeLayout rl_bg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            user_bind_simple = itemView.findViewById(R.id.user_bind_simple);
            iv_check = itemView.findViewById(R.id.iv_check);
            iv_header_bg = itemView.findViewById(R.id.iv_header_bg);
            rl_bg = itemView.findViewById(R.id.rl_bg);
        }
    }
}
