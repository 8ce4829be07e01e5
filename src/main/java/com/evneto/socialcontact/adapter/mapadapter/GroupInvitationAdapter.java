/*
 * Shows group-invitation records in a RecyclerView and lets the user delete or accept each one
 * through server calls. Binding fills in the group image and name, the sender and receiver card
 * images, the sender's name and a friendly creation time. It also styles the agree button from the
 * record's hasAgree value. Delete posts the invitation id to im/groupInvite/delete; on code 200 it
 * removes that record from the caller's list and redraws. Accept posts the id with hasAgree 1 to
 * im/groupInvite/hasAgree; on code 200 it marks the record as agreed and redraws. A failed request
 * changes nothing and shows no message.
 */
package com.evneto.socialcontact.adapter.mapadapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.mapbean.GroupInvitationBean;
import com.evneto.socialcontact.bean.meabean.addlable.DeleteLableBean;
import com.evneto.socialcontact.bean.register.RegisterBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//群邀请
public class GroupInvitationAdapter extends RecyclerView.Adapter<GroupInvitationAdapter.ViewHolder> {
    /**
     * This is the caller's list, and a successful delete removes items from it in place.
     */
    List<GroupInvitationBean.DataBean.RecordsBean> list;
    Context context;

    public GroupInvitationAdapter( List<GroupInvitationBean.DataBean.RecordsBean> list, Context context) {

        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.groupinvitation_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // hasAgree 1 means already joined and shows "已同意" with its own background; any other value
        // shows the "同意" button. Both branches set the text and background, so a recycled holder
        // is reset either way.
        if (list.get(position).getHasAgree()==1){
            holder.groupinviation_has_agreed_to.setText("已同意");
            holder.groupinviation_has_agreed_to.setBackgroundResource(R.drawable.goshopping_draw2);
        }else {
            holder.groupinviation_has_agreed_to.setText("同意");
            holder.groupinviation_has_agreed_to.setBackgroundResource(R.drawable.reb_button);
        }
        /*
         * 群头像
         * */
        Glide.with(context).load(""+list.get(position).getGroupImage())
                .into(holder.groupinviation_image);
        /*
         * 要拉入的群名字
         * */
        holder.groupinviation_name.setText(""+list.get(position).getGroupName());
        /*
         * 发送者头像
         * */
        Uri from_image = Uri.parse(""+list.get(position).getSendCardImage());
        // Adding the value to "" means a null image reaches Uri.parse as the text "null" rather
        // than as null.
        holder.groupinviation_from_image.setImageURI(from_image);

        /*
         * 接收者头像
         * */
        Uri to_iamge = Uri.parse(""+list.get(position).getAcceptCardImage());
        holder.groupinviation_to_image.setImageURI(to_iamge);

        /*
         * 邀请你的人名字
         * */
        holder.groupinviation_from_name.setText(list.get(position).getSendCardName()+"邀请你加入群组");

        /*
         * 邀请时间
         * */
        holder.groupinviation_time.setText(CommonUtils.getFriendlytime(list.get(position).getCreateTime()));

        /*
         * 删除
         * */
        holder.group_invitation_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The invitation is taken when the tap comes, so a reply that arrives after another
                // row was removed still removes this one.
                GroupInvitationBean.DataBean.RecordsBean invitation = list.get(position);
                // The request body holds only the invitation id, under the key groupInviteId.
                Map<String, Object> map = new HashMap<>();
                map.put("groupInviteId", invitation.getId());
                // The reply body is parsed as DeleteLableBean, and only code 200 counts as
                // success.
                RetrofitHttp.getInstance().post("im/groupInvite/delete?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String s) {
                        Gson gson = new Gson();
                        DeleteLableBean bean = gson.fromJson(s, DeleteLableBean.class);
                        if (bean.getCode() == 200) {
                            list.remove(invitation);
                            // A full refresh rebinds every row, so each click listener captures
                            // its row's new position after the removal shifts later rows up.
                            notifyDataSetChanged();
                            Toast.makeText(context,"删除成功",Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context,"删除失败",Toast.LENGTH_LONG).show();

                        }
                    }

                    // Left empty: a transport failure keeps the row and shows no toast.
                    @Override
                    public void onFail(String s) {

                    }
                });
            }
        });

        /*
         * 同意
         * */

        holder.groupinviation_has_agreed_to . setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns at once for an invitation that is already accepted, so repeated taps
                // send no request.
                if (list.get(position).getHasAgree()==1){
                    return;
                }
                GroupInvitationBean.DataBean.RecordsBean invitation = list.get(position);
                Map<String, Object> map = new HashMap<>();
                map.put("groupInviteId", invitation.getId());
                // The value is sent as the integer 1, the same value the bind code treats as
                // agreed.
                map.put("hasAgree", 1);
                RetrofitHttp.getInstance().post("im/groupInvite/hasAgree?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String s) {
                        Gson gson = new Gson();
                        RegisterBean mainDataBean = gson.fromJson(s, RegisterBean.class);
                        if (mainDataBean.getCode() == 200) {
                            // The record captured at tap time is updated, and the refresh then
                            // rebinds the row so the button switches to "已同意".
                            invitation.setHasAgree(1);
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(context,"加入群聊失败",Toast.LENGTH_LONG).show();
                        }
                    }

                    // Left empty: on failure the button stays in its "同意" state, so the user can
                    // tap again.
                    @Override
                    public void onFail(String s) {
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null here, because size() is called with no check.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView groupinviation_image;
        private final TextView groupinviation_name;
        private final SimpleDraweeView groupinviation_to_image;
        private final Button groupinviation_consent;
        private final SimpleDraweeView groupinviation_from_image;
        private final TextView groupinviation_from_name;
        private final TextView groupinviation_time;
        private final Button group_invitation_delete;
        private final TextView groupinviation_has_agreed_to;

        /**
         * Every view is looked up once when the holder is created and then reused on each bind.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            groupinviation_image=itemView.findViewById(R.id.groupinviation_image);
            groupinviation_name=itemView.findViewById(R.id.groupinviation_name);
            groupinviation_to_image=itemView.findViewById(R.id.groupinviation_to_image);
            groupinviation_consent=itemView.findViewById(R.id.groupinviation_consent);
            groupinviation_from_image=itemView.findViewById(R.id.groupinviation_from_image);
            groupinviation_from_name=itemView.findViewById(R.id.groupinviation_from_name);
            groupinviation_time=itemView.findViewById(R.id.groupinviation_time);
            group_invitation_delete=itemView.findViewById(R.id.group_invitation_delete);
            groupinviation_has_agreed_to=itemView.findViewById(R.id.groupinviation_has_agreed_to);

        }
    }
}
