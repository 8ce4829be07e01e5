package com.evneto.socialcontact.adapter.chatview;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.BitmapUtil;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.event.DelChatEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.chatviewbean.ChatBean;
import com.evneto.socialcontact.bean.meabean.addlable.DeleteLableBean;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.CommonUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天列表
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ChatListHolder> {
    /**
     * Rows are bound straight from this list. Deleting a conversation removes the entry in place,
     * so the caller's list shrinks as well.
     */
    private List<ChatBean.DataBean> data;
    private Context context;

    /**
     * The context is used for inflating rows, loading images, toasts and starting the user center
     * or conversation screens.
     */
    public ChatListAdapter(List<ChatBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ChatListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.chatlist_layout, parent, false);
        return new ChatListHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatListHolder holder, int position) {

        // Card types 0 to 3 choose the orange, blue, pink or green background. Any other value
        // sets nothing, so a recycled row keeps the background it was last given.
        int fromCardType = data.get(position).getFromCardType();
        if (fromCardType == 0) {
            holder.chatlist_relativelayout_Toimage.setBackgroundResource(R.mipmap.orange);
        } else if (fromCardType == 1) {
            holder.chatlist_relativelayout_Toimage.setBackgroundResource(R.mipmap.blue);

        } else if (fromCardType == 2) {
            holder.chatlist_relativelayout_Toimage.setBackgroundResource(R.mipmap.pink);

        } else if (fromCardType == 3) {
            holder.chatlist_relativelayout_Toimage.setBackgroundResource(R.mipmap.green);

        }

        //未读数
        holder.tv_newmsg.setVisibility(View.GONE);
        // The badge is hidden first and styled red with radius 10 on every bind, so a recycled row
        // never shows a stale count.
        ViewBgUtils.setBg(holder.tv_newmsg, "#ff0000", 10);


        // Zero or negative unread counts hide the badge. Positive counts are shown as the plain
        // number, with no cap.
        if (data.get(position).getNoReadCount()<=0){
            holder.tv_newmsg.setVisibility(View.GONE);

        }else {
            holder.tv_newmsg.setVisibility(View.VISIBLE);
            holder.tv_newmsg.setText(data.get(position).getNoReadCount()+"");
        }
       //获取本地最新消息
        RongIM.getInstance()
                .getHistoryMessages(Conversation.ConversationType.GROUP, data.get(position).getGroupId(), 0, 1,
                        new RongIMClient.ResultCallback<List<Message>>() {
                            // Only the newest local message of this group conversation is asked
                            // for (offset 0, count 1). The preview text and time come from it.
                            @Override
                            public void onSuccess(List<Message> messages) {
                                // A null or empty history falls back to the conversation's
                                // creation time, and the preview text is left as it was.
                                if (messages != null && messages.size()>0) {
                                    // Any exception here, such as a content cast failing, is only
                                    // printed, so the row keeps the text it already had.
                                    try {
                                        Message messages1 = messages.get(0);
                                        //收发消息的时间
                                        holder.chatlist_dec.setText(CommonUtils.getFriendlytime(CommonUtils.stampToDate(messages1.getSentTime() + "")));

                                        long timestamp = messages1.getSentTime();
                                        // Text messages show their body, image and voice messages
                                        // show bracketed labels, and any other type clears the
                                        // preview.
                                        if (TextUtils.equals(messages1.getObjectName(), "RC:TxtMsg")) {
                                            //文字
                                            TextMessage textMessage = (TextMessage) messages1.getContent();
                                            holder.chatlist_messgae.setText(textMessage.getContent());

                                        }else if (TextUtils.equals(messages1.getObjectName(), "RC:ImgMsg")){
                                            //图片
                                            holder.chatlist_messgae.setText("[图片]");

                                        }else if (TextUtils.equals(messages1.getObjectName(), "RC:VcMsg")){
                                            //语音
                                            holder.chatlist_messgae.setText("[语音]");
                                        }else {
                                            holder.chatlist_messgae.setText("");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    //直接显示创建时间
                                    holder.chatlist_dec.setText(CommonUtils.getFriendlytime(data.get(position).getCreateTime()));

                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                // On error the preview shows the error code. The time still falls
                                // back to the creation time set just below.
                                holder.chatlist_messgae.setText("error" + errorCode);
                                holder.chatlist_dec.setText("");
                                //直接显示创建时间
                                holder.chatlist_dec.setText(CommonUtils.getFriendlytime(data.get(position).getCreateTime()));

                            }
                        });


        // Type 0 is a one-to-one chat showing the peer avatar block. Every other type is drawn as
        // a group chat.
        if (data.get(position).getType() == 0) {
            holder.chatlist_image_relativeLayout.setVisibility(View.VISIBLE);
            holder.group_head.setVisibility(View.GONE);

            //单对单
            if (data != null && data.size() > 0) {
                if (data.get(position) != null) {
                    // A null or empty peer image shows the placeholder avatar instead of an empty
                    // URI.
                    if (!TextUtils.isEmpty(data.get(position).getToCardImage())){
                        Uri uri = Uri.parse("" + data.get(position).getToCardImage());
                        holder.chatlist_image_head.setImageURI(uri);

                    }else {
                        holder.chatlist_image_head.setImageResource(R.mipmap.empty_header);

                    }
                    holder.chatlist_name.setText(data.get(position).getToCardName());
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the avatar block's space, so the group head and
            // name stay in the same place as in one-to-one rows.
            holder.chatlist_image_relativeLayout.setVisibility(View.INVISIBLE);

            holder.group_head.setVisibility(View.VISIBLE);
            //群聊
            if (data.get(position).getGroupImage() != null) {
                // The radius of 6 matches the grey fallback below, so rows with and without a
                // group image have the same corners.
                BitmapUtil.showRadiusImage(context, "" + data.get(position).getGroupImage(), 6, holder.group_head);
            } else {
                ViewBgUtils.setBg(holder.group_head, "#d8d8d8", 6);
            }
            // A null group name sets nothing, leaving the name from the row this view was last
            // bound to.
            if (data.get(position).getGroupName() != null) {
                holder.chatlist_name.setText(data.get(position).getGroupName() + "");
            }
        }

        if (data.get(position) != null) {
            // String concatenation turns a null image into the text "null", which is then parsed
            // as a URI.
            Uri uri = Uri.parse("" + data.get(position).getFromCardImage());
            holder.chatlist_image_headright.setImageURI(uri);

        }

        // Opens the other party's user center, chosen by their card type and card id.
        holder.chatlist_image_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入对方的用户中心
                UserCenterUtil.startUser(context, data.get(position).getToCardType(), data.get(position).getToCardId());
            }
        });
        // A row tap first marks the conversation read, then opens it. The whole item goes under
        // the key "data", and the title is toCardName even for group rows.
        holder.chatlist_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null && data.size() > 0) {
                    if (data.get(position) != null) {
                        // This must run before startConversation, which reads the same item.
                        returnMsg(position);
                        //进入聊天
                        ChatBean.DataBean item = data.get(position);
                        String chatname = item.getToCardName();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", item);
                        RongIM.getInstance().startConversation(context, Conversation.ConversationType.GROUP , data.get(position).getGroupId(), chatname, bundle);


                    }
                }
            }
        });

        //删除
        holder.chatlist_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭展开的条目
                holder.swipe_menu.quickClose();

                // The server finds the conversation to delete by the sender card and the group id.
                Map<String,Object> map=new HashMap<>();
                map.put("fromCardId",data.get(position).getFromCardId());
                map.put("groupId",data.get(position).getGroupId());
                RetrofitHttp.getInstance().post("imConversation/delete?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        DeleteLableBean deleteLableBean = new Gson().fromJson(result, DeleteLableBean.class);
                        Log.i("dddd",deleteLableBean.toString());
                        // Only code 200 counts as success. It then notifies other screens through
                        // DelChatEvent, drops the row and redraws the whole list. Other codes show
                        // a toast, and onFail does nothing.
                        if (deleteLableBean.getCode()==200){
                            EventBus.getDefault().post(new DelChatEvent());
                            data.remove(position);
                            notifyDataSetChanged();
                        }else {
                            Toast.makeText(context, "删除失败", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFail(String result) {

                    }
                });
            }
        });

    }
    /**
     * Clears the local unread state of the group conversation, then reports a read receipt to the
     * server. The results of both calls are ignored. The item's message must not be null.
     */
    public  void returnMsg(int position){
        //给对方消息返回已读回执
        ChatBean.DataBean dataBean = data.get(position);

        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.GROUP, data.get(position).getGroupId(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

        Map<String,Object> map=new HashMap<>();
        map.put("content",dataBean.getMessage().getContent());
        map.put("conversationId", dataBean.getMessage().getConversationId());
        map.put("createDate",dataBean.getCreateTime());
        map.put("fromCardId",dataBean.getFromCardId());
        map.put("fromUserId",dataBean.getFromUserId());
        map.put("groupId",dataBean.getGroupId());
        // The same constant is sent for every receipt, whatever message is being acknowledged.
        map.put("messageId","BLTM-ON6R-7J2C-VUOJ");
        map.put("objectName",dataBean.getMessage().getObjectName());
        map.put("toCardId", dataBean.getToCardId());
        map.put("toUserId",dataBean.getToUserId());
        map.put("type",dataBean.getType());
        RetrofitHttp.getInstance().post("imMessage/returnMessage", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFail(String result) {

            }
        });

    }



    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Views are looked up once per inflated row and reused on every bind.
     */
    public class ChatListHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView chatlist_image_head;
        private final TextView chatlist_dec;
        private final TextView chatlist_messgae;
        private final TextView chatlist_name;
        private final SimpleDraweeView chatlist_image_headright;
        private final Button chatlist_btn;
        private final RelativeLayout chatlist_image_relativeLayout;
        private final RelativeLayout chatlist_relativelayout_Toimage;
        private final RelativeLayout chatlist_relativelayout;
        private final SimpleDraweeView group_head;
        private final TextView tv_newmsg;
        /**
         * Package-private so the delete click can close the swiped-open menu.
         */
        SwipeMenuLayout swipe_menu;


        public ChatListHolder(@NonNull View itemView) {
            super(itemView);
            chatlist_image_head = itemView.findViewById(R.id.chatlist_head);
            chatlist_image_headright = itemView.findViewById(R.id.chatlist_headright);
            chatlist_dec = itemView.findViewById(R.id.chatlist_dec);
            chatlist_messgae = itemView.findViewById(R.id.chatlist_message);
            chatlist_name = itemView.findViewById(R.id.chatlist_name);
            chatlist_btn = itemView.findViewById(R.id.chatlist_btn);
            chatlist_image_relativeLayout = itemView.findViewById(R.id.chatlist_image_relativeLayout);
            chatlist_relativelayout_Toimage = itemView.findViewById(R.id.chatlist_relativelayout_Toimage);
            chatlist_relativelayout = itemView.findViewById(R.id.chatlist_relativelayout);
            group_head = itemView.findViewById(R.id.group_head);
            tv_newmsg = itemView.findViewById(R.id.tv_newmsg);
            swipe_menu = itemView.findViewById(R.id.swipe_menu);

        }
    }
}
