/*
 * Shows a read-only list of fans in myfans_layout rows, with no click handling. Each row reads two
 * nested cards from its entry. The small card supplies one avatar and the nickname, and the big
 * card supplies the other avatar; both are loaded by URI into SimpleDraweeView.
 */
package com.evneto.socialcontact.adapter.attention;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.flatboxbean.MyFansBean;

import java.util.List;

public class MyFansAdapter extends RecyclerView.Adapter<MyFansAdapter.FansViewHolder> {
    List<MyFansBean.DataBean> data;
    Context context;

    public MyFansAdapter(List<MyFansBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public FansViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.myfans_layout,parent,false);

        return new FansViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FansViewHolder holder, int position) {

        String small = data.get(position).getSmall().getHeadImage();
        // Concatenating with an empty string makes a null head image parse as the text "null"
        // instead of null.
        Uri uri = Uri.parse(""+small);//取图片
        holder.my_fans_headcord.setImageURI(uri);//布置图片


        // The big card's head image fills my_fans_head, while the small card's image above fills
        // my_fans_headcord.
        String big = data.get(position).getBig().getHeadImage();
        Uri uri2 = Uri.parse(""+big);//取图片
        holder.my_fans_head.setImageURI(uri2);//布置图片


        // The nickname comes from the small card, the same card whose image fills
        // my_fans_headcord.
        String name = data.get(position).getSmall().getNickName();
            holder.my_fans_name.setText(""+name);
        }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class FansViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView my_fans_head;//头像
        private final SimpleDraweeView my_fans_headcord;
        private final TextView my_fans_name;//昵称

        public FansViewHolder(@NonNull View itemView) {
            super(itemView);

            my_fans_head = itemView.findViewById(R.id.my_fans_head);//头像
            my_fans_headcord = itemView.findViewById(R.id.my_fans_headcord);
            my_fans_name = itemView.findViewById(R.id.my_fans_name);//昵称
        }
    }
}
