/*
 * Shows one row per card bean, with a header image and a background set through CardUtil, and
 * keeps a single selected index in select. Each bind compares the row's position with select, and
 * only the matching row shows the dot view. Tapping the image of a row that is not selected stores
 * that position and rebinds every row with notifyDataSetChanged, so the old dot hides and the new
 * one shows. It then passes the new index to the ItemClick listener, if one is set.
 */
package com.evneto.socialcontact.adapter.communicate;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.flatboxbean.AppAttenionCordBean;

import java.util.List;

public class AppAttenionCordAdapter extends RecyclerView.Adapter<AppAttenionCordAdapter.AppAttentionViewHolder> {


    List<AppAttenionCordBean.DataBean> beans;
    Context context;
    ItemClick onClick;
    /**
     * Starts at 0, so the first row shows the dot before any tap; a value outside 0..size-1 leaves
     * every dot hidden.
     */
    int select=0;

    /**
     * Only stores the index; the caller must trigger a rebind, for example notifyDataSetChanged,
     * before the dot moves.
     */
    public void setSelect(int select) {
        this.select = select;
    }

    public int getSelect() {
        return select;
    }

    public AppAttenionCordAdapter(List<AppAttenionCordBean.DataBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    @NonNull
    @Override
    public AppAttentionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.appattentioncord_layout, parent, false);
        return new AppAttentionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppAttentionViewHolder holder, final int position) {

        CardUtil.showCard(beans.get(position).getContent().getCardType(),holder.iv_header_bg);

        // Appending an empty string turns a null head image into the text "null", so Uri.parse
        // never receives null.
        Uri uri = Uri.parse(beans.get(position).getContent().getHeadImage()+"");
        holder.appattentionshow_cord_iamge.setImageURI(uri);

        if(select==position){
            holder.appattentionshow_cord_dian.setVisibility(View.VISIBLE);
        }else {
            holder.appattentionshow_cord_dian.setVisibility(View.GONE);
        }

       // position is fixed when the row is bound; every selection change rebinds all rows, which
       // rebuilds these listeners.
       holder.appattentionshow_cord_iamge.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if (select == position) {
                    //判断为当前选择的项
                   return;
               }
               // A full refresh is needed because two rows change at once: the old row loses its
               // dot and the new row gains it.
               select = position;
               notifyDataSetChanged();
               if (onClick != null) {
                   onClick.onItemClick(select);
               }
           }
       });
    }


    public void setOnClick(ItemClick onClick) {
        this.onClick = onClick;
    }


    @Override
    public int getItemCount() {
        // The list is the caller's own reference, so changes made to it only show after a notify
        // call.
        return beans.size();
    }

    public class AppAttentionViewHolder extends RecyclerView.ViewHolder{


        private final SimpleDraweeView appattentionshow_cord_iamge;
        private final ImageView appattentionshow_cord_dian;
        ImageView  iv_header_bg;

        public AppAttentionViewHolder(@NonNull View itemView) {
            super(itemView);


            appattentionshow_cord_iamge = itemView.findViewById(R.id.appattentionshow_cord_iamge);
            appattentionshow_cord_dian = itemView.findViewById(R.id.appattentionshow_cord_dian);
            iv_header_bg =itemView.findViewById(R.id.iv_header_bg);

        }
    }

    /**
     * Receives the newly selected index, and only when it differs from the index selected before.
     */
    public interface ItemClick {
        void onItemClick(int position);
    }
}
