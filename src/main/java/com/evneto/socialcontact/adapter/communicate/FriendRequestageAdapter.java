/*
 * Shows incoming friend requests in a RecyclerView and lets the user delete or accept each one
 * through server calls. Each bind fills the row from one FriendRequestBean.DataBean, picks the
 * accepted or pending layout from its status, colours the message area by card type and wires
 * three click handlers. Deleting posts the request id and, on a 200 code, removes the entry from
 * the shared list. Accepting posts both sides' card and user ids and, on a 200 code, sets the
 * entry's status to 1, so the next bind shows the row as accepted. The receiving side's ids come
 * from the three setters and must be set before any accept click.
 */
package com.evneto.socialcontact.adapter.communicate;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.addfriendbean.FriendRequestBean;
import com.evneto.socialcontact.bean.chatviewbean.ConsentBean;
import com.evneto.socialcontact.bean.meabean.addlable.DeleteLableBean;
import com.evneto.socialcontact.view.bluecord.searchview.SwipeView;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendRequestageAdapter extends RecyclerView.Adapter<FriendRequestageAdapter.RequestView> {
   List<FriendRequestBean.DataBean> list;
   Context context;
   /**
    * The receiving side's user id, card type and card id, sent unchanged in every accept request;
    * they are null until their setters run.
    */
   String toUserId,toCardType,toCardId;

    public FriendRequestageAdapter(List<FriendRequestBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RequestView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.friend_requestage_layout,parent,false);
        return new RequestView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RequestView holder, int position) {
        // Concatenation shows a null nickname or message as the text "null".
        holder.friend_requestage_name.setText(""+list.get(position).getContent().getNickName());
        holder.friend_requestage_message.setText(""+list.get(position).getMessage());//对方发送过来的请求

        Uri uri=Uri.parse(list.get(position).getContent().getHeadImage());
        holder.friend_requestage_iamge.setImageURI(uri);

        // Status 1 means accepted, so the agreed layout shows and the accept layout hides, and any
        // other status does the reverse. Both branches set both views because a recycled row keeps
        // its old visibility.
        if (list.get(position).getStatus()==1){
            holder.friend_requestage_agreed_re.setVisibility(View.VISIBLE);
            holder.friend_requestage_consentrelat.setVisibility(View.GONE);
        }else {
            holder.friend_requestage_consentrelat.setVisibility(View.VISIBLE);
            holder.friend_requestage_agreed_re.setVisibility(View.GONE);
        }

        // Card types 3, 1, 0 and 2 pick green, blue, orange and pink. Any other type leaves
        // whatever background the row view already had.
        if (list.get(position).getContent().getCardType() == 3){
            holder.friend_requestage_message_backgroud.setBackgroundResource(R.mipmap.green);
        }else if (list.get(position).getContent().getCardType()==1){
            holder.friend_requestage_message_backgroud.setBackgroundResource(R.mipmap.blue);
        }else if (list.get(position).getContent().getCardType()==0){
            holder.friend_requestage_message_backgroud.setBackgroundResource(R.mipmap.orange);
        }else if (list.get(position).getContent().getCardType()==2){
            holder.friend_requestage_message_backgroud.setBackgroundResource(R.mipmap.pink);
        }

        holder.friend_requestage_message_backgroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the sender's page, passing its card type and card id.
                UserCenterUtil.startUser(context,list.get(position).getContent().getCardType(),list.get(position).getContent().getId());
            }
        });

        String time = list.get(position).getCreateTime();
        // Keeps the text before the first T, so a createTime of the form yyyy-MM-ddTHH:mm:ss
        // becomes yyyy-MM-dd. A value with no T makes indexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        String substring = time.substring(0, time.indexOf("T"));
        holder.tv_time.setText(CommonUtils.getTime(substring));
        //设置删除按钮点击事件
        holder.add_friend_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击删除好友请求通知
                final FriendRequestBean.DataBean item = list.get(position);
                Map<String,Object> map=new HashMap<>();
                map.put("contactRequestId", list.get(position).getId());
                RetrofitHttp.getInstance().post("imContactRequest/deleteOne?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String response) {
                        DeleteLableBean delete=new Gson().fromJson(response,DeleteLableBean.class);
                        // Only code 200 counts as deleted. Any other code, like a failed call,
                        // only shows a toast and leaves the list as it was.
                        if (delete.getCode()==200){
                            list.remove(item);
                            SwipeView.closeMenu();
                            // Rebinds every row so the rows after the removed one move up.
                            notifyDataSetChanged();
                        }else {
                            Toast.makeText(context,"删除失败",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        Toast.makeText(context,"删除失败",Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
        //设置同意按钮点击事件
        holder.friend_requestage_consent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击同意好友请求
                Map<String,Object> map=new HashMap<>();
                // The from fields describe the sender and come from the request's content. The to
                // fields are the values stored through the setters.
                map.put("fromCardId",list.get(position).getContent().getId()); //对方id
                map.put("fromUserId",list.get(position).getContent().getUserId());//对方userid
                map.put("fromCardType", list.get(position).getContent().getCardType());
                map.put("toCardId",toCardId);
                map.put("toUserId",toUserId);
                map.put("toCardType",toCardType);
                map.put("id",list.get(position).getId());

                //status：1——已同意
                map.put("status","1");
                RetrofitHttp.getInstance().post("imContactRequest/hasAgree?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String response) {
                        ConsentBean consent=new Gson().fromJson(response,ConsentBean.class);
                        if (consent.getCode()==200){
                            Toast.makeText(context,"同意",Toast.LENGTH_LONG).show();
                            // Setting status 1 and refreshing moves this row to the agreed layout
                            // on its next bind, without fetching the list again.
                            list.get(position).setStatus(1);
                            notifyDataSetChanged();
                        }else {
                            Toast.makeText(context,"不同意",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        Toast.makeText(context,"同意失败",Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setToCardType(String toCardType) {
        this.toCardType = toCardType;
    }

    public void setToCardId(String toCardId) {
        this.toCardId = toCardId;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds each child view once when the holder is created, so a bind only sets values.
     */
    public class RequestView extends RecyclerView.ViewHolder{
        private final SimpleDraweeView friend_requestage_iamge;
        private final TextView friend_requestage_name;
        private final LinearLayout friend_requestage_consent;
        private final TextView friend_requestage_message;
        private final Button add_friend_delete;
        private final RelativeLayout friend_requestage_consentrelat,friend_requestage_agreed_re,friend_requestage_message_backgroud;
        TextView tv_time  ;

        public RequestView(@NonNull View itemView) {
            super(itemView);
            friend_requestage_iamge=itemView.findViewById(R.id.friend_requestage_iamge);
            friend_requestage_name=itemView.findViewById(R.id.friend_requestage_name);
            friend_requestage_consent=itemView.findViewById(R.id.friend_requestage_consent);
            friend_requestage_message=itemView.findViewById(R.id.friend_requestage_message);
            add_friend_delete = itemView.findViewById(R.id.add_friend_delete);
            friend_requestage_consentrelat=itemView.findViewById(R.id.friend_requestage_consentrelat);
            friend_requestage_agreed_re=itemView.findViewById(R.id.friend_requestage_agreed_re);
            friend_requestage_message_backgroud=itemView.findViewById(R.id.friend_requestage_message_backgroud);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
