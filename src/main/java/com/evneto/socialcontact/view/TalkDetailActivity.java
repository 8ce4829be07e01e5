/*
 * Shows the chat screen for one conversation, which is passed as a ChatBean.DataBean under the
 * extra "data". It sets the title, header image and card background from that bean, and hosts a
 * ConversationFragment that gets the same bean. The settings button opens the friend or group
 * settings screen, chosen by the bean's type. While the screen is resumed, a RongIM send listener
 * reports each successfully sent message to the server as a one-element JSON array. Two EventBus
 * handlers close the screen when its group is quit and copy a new nickname into the bean;
 * registration in onCreate is paired with unregistering in onDestroy.
 */
package com.evneto.socialcontact.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.evneto.advertisement.utils.CardUtil;
import com.evneto.event.GroupNameEvent;
import com.evneto.event.QuitGroupEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.chatviewbean.ChatBean;
import com.evneto.socialcontact.im.ConversationFragment;
import com.evneto.socialcontact.view.chatview.GroupSetdetailActivty;
import com.evneto.socialcontact.view.chatview.TalkSetdetailActivty;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TalkDetailActivity extends AppCompatActivity {

    private TextView talk_name;
    private RelativeLayout talk_back;
    private SimpleDraweeView simpleDraweeView_head;
    private ImageView talk_detail_setup;
    ImageView iv_header_bg;
    /**
     * The conversation bean read by the click handlers, message reporting and event handlers;
     * onCreate dereferences it without a null check.
     */
    ChatBean.DataBean item;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_detail);

        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) { //设置状态栏字体
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
        }

        // Registered before the views are looked up; the handlers run on the main thread and read
        // item.
        EventBus.getDefault().register(this);

        talk_name = findViewById(R.id.talk_name);
        talk_back = findViewById(R.id.Talk_Left_RelativeLayout);
        simpleDraweeView_head = findViewById(R.id.talk_detail_head);
        talk_detail_setup = findViewById(R.id.talk_detail_setup);
        iv_header_bg = findViewById(R.id.iv_header_bg);

        // The launching intent must carry the bean under "data"; getExtras returns null when there
        // are no extras, and nothing here checks for that.
        Bundle bundle = getIntent().getExtras();
        item = (ChatBean.DataBean) bundle.getSerializable("data");
        if (item.getType() == 0) {//好友
            talk_name.setText(item.getToCardName());

        } else {
            // For non-friend chats the group name is preferred, and the plain name is used only
            // when the group name is null.
            if (item.getGroupName() != null) {
                talk_name.setText(item.getGroupName().toString());
            } else {
                talk_name.setText(item.getName());
            }
        }

        CardUtil.showCard(item.getFromCardType(), iv_header_bg);

        simpleDraweeView_head.setImageURI(item.getFromCardImage());
        talk_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both settings screens receive the current bean under the same "data" key, so a nickname
        // set by groupNickNameEvent goes along.
        talk_detail_setup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.getType() == 0) {
                    Intent intent = new Intent(TalkDetailActivity.this, TalkSetdetailActivty.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", item);
                    intent.putExtras(bundle);
                    startActivity(intent);


                } else {
                    Intent intent = new Intent(TalkDetailActivity.this, GroupSetdetailActivty.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", item);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        // The fragment fills the R.id.conversation container; commit schedules the replacement
        // rather than running it at once.
        ConversationFragment con = new ConversationFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", item);
        con.setArguments(args);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.conversation, con);
        transaction.commit();

        // The listener is set on the RongIM singleton, again on each resume, since a chat opened
        // over this one clears it when destroyed. onSend passes messages through unchanged.
        sendMessageListener = new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {


                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {

                // Runs only for messages that were sent; sentMessageErrorCode is null on success.
                if (sentMessageErrorCode == null) {
                    privateMessage(message);
                }
                return false;
            }
        };

    }

    /**
     * Built in onCreate, so it already exists when onResume installs it.
     */
    private RongIM.OnSendMessageListener sendMessageListener;

    @Override
    protected void onResume() {
        super.onResume();
        RongIM.getInstance().setSendMessageListener(sendMessageListener);
    }

    /**
     * The content is the text for text messages, a bracketed placeholder for image and voice
     * messages, and an empty string for any other type.
     */
    private void privateMessage(Message message) {
        String targetId = message.getTargetId();
        String objectName = message.getObjectName();
        String content="";
        if (TextUtils.equals(objectName,"RC:TxtMsg")){
            TextMessage textMessage = (TextMessage) message.getContent();
            content = textMessage.getContent();
        }else if (TextUtils.equals(message.getObjectName(), "RC:ImgMsg")){
            content="[图片]";
        }else if (TextUtils.equals(message.getObjectName(), "RC:VcMsg")){
            content="[语音]";
        }


        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("fromCardId", item.getFromCardId());
        params.put("fromUserId", item.getFromUserId());
        params.put("groupId", targetId);
        // The colon is kept: "RC:TxtMsg" is sent as ":TxtMsg".
        params.put("objectName", objectName.substring(objectName.indexOf(":")));
        params.put("messageId", message.getMessageId());
        params.put("createDate", message.getSentTime());
        params.put("type", item.getType());//群聊  单聊
        params.put("conversationId", item.getConversationId());//会话id
        // Receiver card and user ids are added only for type 0 conversations.
        if (item.getType() == 0) {
            params.put("toCardId", item.getToCardId());
            params.put("toUserId", item.getToUserId());
        }
        // The server gets a JSON array even though it holds a single message.
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(params);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // Both the success and failure callbacks are empty, so the request's result is not acted
        // on.
        RetrofitHttp.getInstance().postJson("imMessage/privateMessage", json, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFail(String s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // This undoes the EventBus registration from onCreate and removes the shared send
        // listener.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        RongIM.getInstance().setSendMessageListener(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitGroupEvent(QuitGroupEvent event) {
        // TextUtils.equals accepts null on either side, so a bean with no group id is compared
        // without throwing.
        if (TextUtils.equals(event.getGroupId(), item.getGroupId())) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupNickNameEvent(GroupNameEvent event) {
        // Only the bean changes; the title shown on screen is not updated here.
        item.setNickName(event.getName());
    }
}
