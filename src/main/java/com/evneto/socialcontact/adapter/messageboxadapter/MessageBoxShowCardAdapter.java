/*
 * Lists group chat cards in the message box, each with name, a friendly creation time, a rounded
 * image, and a one-line preview. Tapping a row opens the group conversation in RongIM. Each bind
 * asks RongIM for a single history message asynchronously. Because rows are recycled, the preview
 * TextView is tagged with its group id. Both callbacks check that tag before writing, so a late
 * result for an old group cannot overwrite a row now showing another group.
 */
package com.evneto.socialcontact.adapter.messageboxadapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.recyclerview.BaseRecyclerViewAdapter;
import com.evneto.socialcontact.adapter.recyclerview.ViewHolder;
import com.evneto.socialcontact.bean.chatviewbean.ChatBean;
import com.evneto.tool.utils.CommonUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class MessageBoxShowCardAdapter extends BaseRecyclerViewAdapter<ChatBean.DataBean> {
    Context context;

    public MessageBoxShowCardAdapter(Context context, int layoutId, List<ChatBean.DataBean> data) {
        super(context, layoutId, data);
        this.context = context;

    }

    @Override
    protected void convert(ViewHolder holder, ChatBean.DataBean data, int position) {
        holder.setText(R.id.messagebox_show_card_name, data.getToCardName());
        holder.setText(R.id.messagebox_show_card_time, CommonUtils.getFriendlytime(data.getCreateTime()));
        // Glide's RoundedCorners takes a corner radius in pixels, here 60.
        RequestOptions requestOptions2 = RequestOptions.bitmapTransform(new RoundedCorners(60));
        ImageView showCardImage = holder.getView(R.id.messagebox_show_card_image);
        Glide.with(mContext).load(data.getToCardImage()).apply(requestOptions2).into(showCardImage);
        TextView tv_msg = holder.getView(R.id.messagebox_show_card_message);
        RelativeLayout rl_bg = holder.getView(R.id.rl_bg);
        // A fresh listener is attached on each bind, replacing the one a previous item set on this
        // recycled view.
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String toCardName = data.getToCardName();
                Bundle bundle = new Bundle();

                // Puts the whole row bean into the bundle under "data", which requires
                // ChatBean.DataBean to be Serializable, and hands it to the conversation screen.
                bundle.putSerializable("data",data);
                // Opens a GROUP conversation with the row's group id as target and the card name
                // as title.
                RongIM.getInstance().startConversation(context, Conversation.ConversationType.GROUP, data.getGroupId(), toCardName, bundle);

            }
        });
        // Show a preview of the latest message in the group
        final String groupId = data.getGroupId().toString();
        // Clearing first keeps the previous group's preview from showing while the new request is
        // pending.
        tv_msg.setText("");
        // The tag key reuses the view's id. The value is the group id this row currently shows,
        // compared in both callbacks.
        tv_msg.setTag(R.id.messagebox_show_card_message, groupId);
        // Requests one message, count 1, for this group and previews the first one returned.
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, groupId, 0, 1, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // Example: the row is bound to group A, scrolled and rebound to group B, then A's
                // result arrives. The tag is now B, so the result is dropped.
                if (!groupId.equals(tv_msg.getTag(R.id.messagebox_show_card_message))) {
                    return;
                }
                if (messages != null && messages.size() > 0) {
                    try {
                        Message message = messages.get(0);
                        // The friendly sent time is set first. Every matched branch below replaces
                        // it, so it stays visible only if the content cast throws.
                        tv_msg.setText(CommonUtils.getFriendlytime(CommonUtils.stampToDate(message.getSentTime() + "")));
                        message.getSentTime();
                        // Text messages show their content. Image and voice messages show a fixed
                        // placeholder label. Any other object name clears the text.
                        if (TextUtils.equals(message.getObjectName(), "RC:TxtMsg")) {
                            TextMessage messageContent = (TextMessage) message.getContent();
                            tv_msg.setText(messageContent.getContent());
                        } else if (TextUtils.equals(message.getObjectName(), "RC:ImgMsg")) {
                            tv_msg.setText("[图片]");
                        } else if (TextUtils.equals(message.getObjectName(), "RC:VcMsg")) {
                            tv_msg.setText("[语音]");
                        } else {
                            tv_msg.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Errors also honor the tag check, then clear the preview for the row still bound
                // to this group.
                if (!groupId.equals(tv_msg.getTag(R.id.messagebox_show_card_message))) {
                    return;
                }
                tv_msg.setText("");
            }
        });
    }
}
