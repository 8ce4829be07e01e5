/*
 * Shows the groups a user belongs to as rows with a header image, name, card frame and card image,
 * and opens the group chat when a row is tapped. The header loads through Glide and the card image
 * through Fresco's SimpleDraweeView. CardUtil receives the record's card type together with the
 * frame view.
 */
package com.evneto.socialcontact.adapter.groupingadapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.advertisement.utils.ChatUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.groupingbean.MapGroupingShowBean;

import java.util.List;

public class GroupingShowAdapter extends RecyclerView.Adapter<GroupingShowAdapter.GroupingShowViewHolder> {
    Context context;
    List<MapGroupingShowBean.DataBean.RecordsBean> list;

    public GroupingShowAdapter(Context context, List<MapGroupingShowBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public GroupingShowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grouping_show_layout, parent, false);
        return new GroupingShowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupingShowViewHolder holder, int position) {

        // Header images are clipped with a 30 pixel corner radius; a null or empty address gets a
        // plain grey background instead of a load request.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        if(list.get(position).getHeadImage()!=null&&
                !TextUtils.isEmpty(list.get(position).getHeadImage().toString())){
            Glide.with(context).load(list.get(position).getHeadImage()).apply(options).into(holder.grouping_create_image);
        }else {
            ViewBgUtils.setBg(holder.grouping_create_image,"#d8d8d8",6);
        }
        holder.group_name.setText(list.get(position).getName());
        CardUtil.showCard(list.get(position).getCardType(), holder.iv_header_bg);
        // 使用 Uri.parse 将卡片图片地址解析为 Uri 对象

        Uri uri = Uri.parse(list.get(position).getCardImage()+"");
        // Appending "" turns a missing card address into the text "null", so Uri.parse is never
        // handed null.
        holder.grouping_cord_image.setImageURI(uri);

        //点击聊天
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap opens the group chat as the record's current card and current user from
                // userInPeople, passing the group id and card image; the record is looked up by
                // the position captured at bind time.
                MapGroupingShowBean.DataBean.RecordsBean data = list.get(position);
                ChatUtil.getGroupTalkMsg(
                        context,
                        data.getUserInPeople().getCurrentCardId(),
                        data.getUserInPeople().getCurrentUserId(),
                        data.getId(),
                        data.getCardImage()
                );
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the four views of a group row; iv_header_bg is the view handed to CardUtil.showCard
     * with the card type.
     */
    public class GroupingShowViewHolder extends RecyclerView.ViewHolder {
        private final TextView group_name;
        private final ImageView grouping_create_image;
        private final SimpleDraweeView grouping_cord_image;
        ImageView iv_header_bg;

        public GroupingShowViewHolder(@NonNull View itemView) {
            super(itemView);

            group_name = itemView.findViewById(R.id.group_name);
            grouping_create_image = itemView.findViewById(R.id.grouping_create_image);
            grouping_cord_image = itemView.findViewById(R.id.grouping_cord_image);
            iv_header_bg=itemView.findViewById(R.id.iv_header_bg);
        }
    }
}
