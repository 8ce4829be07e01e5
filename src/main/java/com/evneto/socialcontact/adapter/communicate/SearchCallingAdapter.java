/*
 * Binds search results for calling cards into a RecyclerView, one row per
 * SearchCallingBean.DataBean. Each row shows the sender's large card image and name, an optional
 * orange-card avatar, and two coloured card backgrounds chosen from the sender and recipient card
 * types. Row taps go, with the row position, to a listener set through setItemListener. The list
 * passed to the constructor is kept by reference, so the caller's later changes show up once the
 * adapter is notified.
 */
package com.evneto.socialcontact.adapter.communicate;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.calling.SearchCallingBean;

import java.util.List;

public class SearchCallingAdapter extends RecyclerView.Adapter<SearchCallingAdapter.ViewHolder>{
    /**
     * The listener type comes from CallingShowAdapter. It stays null until setItemListener is
     * called, and taps are ignored while it is null.
     */
    CallingShowAdapter.CallingItemListener itemListener;
    Context context;
    List<SearchCallingBean.DataBean> data;

    /**
     * Keeps the caller's list itself. getItemCount and onBindViewHolder read it directly, so a
     * caller that changes it must notify the adapter.
     */
    public SearchCallingAdapter(Context context, List<SearchCallingBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the row itself while the parent's
        // layout params still apply.
        View view= LayoutInflater.from(context).inflate(R.layout.search_calling_item,parent,false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 大背景图+大头像
        Uri uri1=Uri.parse(""+data.get(position).getFromCardImage());//send
        // The "" + prefix turns the value into a String, so a null image field becomes the text
        // "null" before it is parsed.
        holder.calling_showcord_iamge.setImageURI(uri1);
        //大背景的名字
        holder.calling_show_name.setText(""+data.get(position).getFromCardName());
        //橙卡+橙卡的头像

        //橙卡头像是否有
        if (TextUtils.isEmpty(data.get(position).getFromOrangeImage())){
            // With no orange-card image, the small card frame and its avatar are hidden and the
            // caption is cleared. These resets are needed because a recycled holder may still show
            // the previous row's orange card.
            holder.call_smallcard_image.setVisibility(View.INVISIBLE);
            holder.calling_show_iamge.setVisibility(View.INVISIBLE);
            holder.calling_show_mesage.setText("");
        }else {
            //橙卡头像
            holder.calling_show_mesage.setText(""+data.get(position).getFromOrangeName());
            // The orange-card avatar and name are filled only in this branch, and both views are
            // made visible again in case a recycled holder had hidden them.
            Uri uri=Uri.parse(""+data.get(position).getFromOrangeImage());//send
            holder.calling_show_iamge.setImageURI(uri);
            // This orange background is set first, but the recipient-type switch below runs
            // afterwards and replaces it for types 0 to 3.
            holder.call_smallcard_image.setBackgroundResource(R.mipmap.orange);//橙卡
            holder.call_smallcard_image.setVisibility(View.VISIBLE);
            holder.calling_show_iamge.setVisibility(View.VISIBLE);
        }


        //小背景
        switch(data.get(position).getToCardType()){
            // Recipient card type maps 0 to orange, 1 to blue, 2 to pink and 3 to green. Any other
            // value leaves whatever background the recycled view already had.
            case 0:
                holder.call_smallcard_image.setBackgroundResource(R.mipmap.orange);//橙卡
                break;
            case 1:
                holder.call_smallcard_image.setBackgroundResource(R.mipmap.blue);//蓝卡
                break;
            case 2:
                holder.call_smallcard_image.setBackgroundResource(R.mipmap.pink);//粉卡
                break;
            case 3:
                holder.call_smallcard_image.setBackgroundResource(R.mipmap.green);//绿卡
                break;
        }
        //大背景
        switch(data.get(position).getFromCardType()){
            // Same colour mapping for the sender's large card; for example, a fromCardType of 2
            // gives the pink background.
            case 0:
                holder.call_bigcard_image.setBackgroundResource(R.mipmap.orange);//橙卡
                break;
            case 1:
                holder.call_bigcard_image.setBackgroundResource(R.mipmap.blue);//蓝卡
                break;
            case 2:
                holder.call_bigcard_image.setBackgroundResource(R.mipmap.pink);//粉卡
                break;
            case 3:
                holder.call_bigcard_image.setBackgroundResource(R.mipmap.green);//绿卡
                break;
        }
        // A new click listener is attached on every bind. The position it reports is the one
        // captured when the row was bound.
        holder.ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener!=null){
                    itemListener.onItemClick(position);
                }
            }
        });
    }

    public void setItemListener(CallingShowAdapter.CallingItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        // The row count is simply the list size, so an empty list shows no rows.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView calling_show_mesage;
        private final TextView calling_show_name;
        private final SimpleDraweeView calling_showcord_iamge;
        private final SimpleDraweeView calling_show_iamge;
        private final RelativeLayout call_smallcard_image;
        private final RelativeLayout call_bigcard_image;
        LinearLayout ll_bg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            calling_showcord_iamge=itemView.findViewById(R.id.calling_showcord_iamge);
            calling_show_iamge=itemView.findViewById(R.id.calling_show_iamge);
            calling_show_name=itemView.findViewById(R.id.calling_show_name);
            calling_show_mesage=itemView.findViewById(R.id.calling_show_mesage);
            call_bigcard_image=itemView.findViewById(R.id.call_bigcard_image);
            call_smallcard_image=itemView.findViewById(R.id.call_smallcard_image);
            ll_bg=itemView.findViewById(R.id.ll_bg);
        }
    }

    public interface CallingItemListener{
        void onItemClick(int pos);
    }
}
