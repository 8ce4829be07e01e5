/*
 * Shows each create record as a rounded head image and sends a tap to a screen chosen by who owns
 * the record. Each bind loads the head image through Glide and sets a click handler. The handler
 * compares the row's user id with the current user's id from UserUtil. For the user's own row it
 * writes preferences, then opens CreateMeaDialog when hasUse is 0 and MeaShowActivty otherwise.
 * For anyone else's row it sets StaticUtils.MyMeaId and opens OtherMeaDetailActivty with the row's
 * id and user id.
 */
package com.evneto.socialcontact.adapter.mea.showmea;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.meabean.MeaShowBean;
import com.evneto.socialcontact.showBottomDialog.CreateMeaDialog;
import com.evneto.socialcontact.view.mea.MeaShowActivty;
import com.evneto.socialcontact.view.mea.OtherMeaDetailActivty;
import com.evneto.tool.utils.SPUtils;

import java.util.List;

public class HeadCordAdapter extends RecyclerView.Adapter<HeadCordAdapter.HeadViewHolder> {

    Context context;
    /**
     * Kept by reference, so getItemCount and each bind read the caller's list live; it must be
     * non-null because getItemCount calls size on it.
     */
    List<MeaShowBean.DataBean.CreateBean> list;

    public HeadCordAdapter(List<MeaShowBean.DataBean.CreateBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public HeadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.headcord_layout,parent,false);
        return new HeadViewHolder(inflate);
    }

    /**
     * One dialog helper, created with the adapter and shared by every row's click handler.
     */
    CreateMeaDialog createMeaDialog = new CreateMeaDialog();
    @Override
    public void onBindViewHolder(@NonNull HeadViewHolder holder, int position) {
        // RoundedCorners takes its radius in pixels, so the corners are 20 px whatever the screen
        // density.
        RequestOptions radius = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context).load(list.get(position).getHeadImage()).apply(radius).into(holder.headcord_image);

        // Read once at bind time for the other-user branch; the remaining reads call
        // list.get(position) inside the tap and see whatever row sits at that index when the tap
        // happens.
        String meaId = list.get(position).getId();

        holder.headcord_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.equals(list.get(position).getUserId(), UserUtil.getUserId(context))){//判断是否是自己的cordId
                    // Tapping the user's own row stores it in these preference values. A failure is
                    // only printed.
                    try {
                        SPUtils.put("sp_name_user_info", "sp_key_mymea_id", list.get(position).getId());
                        // Stores the string form of the whole row object, not a single field of
                        // it.
                        SPUtils.put("sp_name_user_info", "sp_key_mymea_cordid", ""+ list.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A hasUse of 0 shows the creation dialog for this record; any other value
                    // opens the show screen with the row id under the MyMeaId extra.
                    if(list.get(position).getHasUse() == 0){
                        createMeaDialog.BottomDialog(context, list.get(position));
                    }else{
                        Intent intent = new Intent(context, MeaShowActivty.class);
                        intent.putExtra("MyMeaId", list.get(position).getId());
                        context.startActivity(intent);
                    }
                }else {//不是自己的meaId
                    Intent intent = new Intent(context, OtherMeaDetailActivty.class);
                    // Writes the id captured at bind time to a static field shared across the app,
                    // alongside the meaId extra.
                    StaticUtils.MyMeaId = meaId;
                    intent.putExtra("meaId", list.get(position).getId());
                    intent.putExtra("MeaUserId", list.get(position).getUserId());//其他人的MeaId和userId
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder{

        private final ImageView headcord_image;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            headcord_image = itemView.findViewById(R.id.headcord_image);
        }
    }
}
