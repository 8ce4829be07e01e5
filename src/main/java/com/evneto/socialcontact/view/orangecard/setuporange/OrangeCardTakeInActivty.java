/*
 * Lets the user choose which message sources a card accepts. onCreate fetches the card detail by
 * "orangeCardId" and keeps its data in mData. Each row click flips one flag in mData, and
 * showSelect redraws all six checkmarks from it. The send button posts every flag with the card id
 * as "id" and closes the screen on code 200. Because the click handlers and send read mData, they
 * depend on the detail having arrived first. A flag value of 0 means off, and any other value
 * means on.
 */
package com.evneto.socialcontact.view.orangecard.setuporange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.orangebean.MessageAcceptBean;
import com.evneto.socialcontact.bean.orangebean.OrangeMessageBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 橙卡消息收纳页面
 */
public class OrangeCardTakeInActivty extends AppCompatActivity {
    /**
     * Four of the six state images are found by id in onCreate; the fans and follow images are
     * filled by ButterKnife.bind.
     */
    private ImageView orange_message_card_take_back;
    private ImageView orange_message_take_card_friend;
    private ImageView orange_message_take_callbox_card;
    private ImageView orange_message_take_callbox_card_all;
    private ImageView orange_message_take_callbox_card_privacy;
    @BindView(R.id.iv_fans)
    ImageView iv_fans;
    @BindView(R.id.iv_fllow)
    ImageView iv_fllow;
    /**
     * Card id from the launching intent. It is sent as "orangeCardId" for the fetch and as "id"
     * for the update.
     */
    private String orangeCardId;
    /**
     * Server copy of the settings, edited in place by the row clicks and sent back whole by send.
     */
    OrangeMessageBean.DataBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange_card_take_in_activty);
        // bind must come after setContentView, because it looks up views in the layout that was
        // just set.
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Intent intent = getIntent();
        orangeCardId = intent.getStringExtra("UserCardId");
        orange_message_card_take_back = findViewById(R.id.orange_message_card_take_back);
        orange_message_take_card_friend = findViewById(R.id.Orange_Message_Take_Card_Friend);
        orange_message_take_callbox_card = findViewById(R.id.Orange_Message_Take_Callbox_Card);
        orange_message_take_callbox_card_privacy = findViewById(R.id.Orange_Message_Take_Callbox_Card_Privacy);
        orange_message_take_callbox_card_all = findViewById(R.id.Orange_Message_Take_Callbox_Card_All);
        orange_message_card_take_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Map<String, Object> params = new HashMap<>();
        params.put("orangeCardId", orangeCardId);
        //获取橙卡详情中的消息接收设置
        RetrofitHttp.getInstance().Get("orangeCard/findDetail?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String respose) {
                OrangeMessageBean orangeMessageBean = new Gson().fromJson(respose, OrangeMessageBean.class);
                mData = orangeMessageBean.getData();
                // Called once here so the checkmarks match the server values as soon as they
                // arrive.
                showSelect();
            }

            @Override
            public void onFail(String reason) {
                Toast.makeText(OrangeCardTakeInActivty.this, "失败", Toast.LENGTH_LONG).show();
                // The screen has nothing to show without the detail, so it closes right after the
                // toast.
                finish();
            }
        });
    }

    @OnClick(R.id.b_send)
    public void onSendClick() {
        send();
    }

    /**
     * Sends all six flags, not just the changed ones, so the server receives the full state as
     * currently shown.
     */
    private void send() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orangeCardId);
        params.put("acceptMessageAll", mData.getAcceptMessageAll());
        params.put("acceptMessageCardBox", mData.getAcceptMessageCardBox());
        params.put("acceptMessageFans", mData.getAcceptMessageFans());
        params.put("acceptMessageFollow", mData.getAcceptMessageFollow());
        params.put("acceptMessageFriend", mData.getAcceptMessageFriend());
        params.put("acceptMessageSecretBox", mData.getAcceptMessageSecretBox());
        //资料修改
        RetrofitHttp.getInstance().post("orangeCard/update?", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String respose) {
                MessageAcceptBean messageAcceptBean = new Gson().fromJson(respose, MessageAcceptBean.class);
                // Only code 200 closes the screen. Any other code keeps it open with the edits
                // intact, so the user can press send again.
                if (messageAcceptBean.getCode() == 200) {
                    finish();
                } else {
                    Toast.makeText(OrangeCardTakeInActivty.this, "失败", Toast.LENGTH_LONG).show();
                }
            }

            // A failed request leaves the screen as it is, with no message.
            @Override
            public void onFail(String reason) {
            }
        });
    }

    /**
     * Toggles the friend flag. Turning a source off also clears the "all" flag, but turning it on
     * leaves "all" alone. For example, with everything on, turning friend off and then on again
     * ends with all five sources at 1 and "all" still at 0.
     */
    @OnClick(R.id.rl_friend)
    public void onFriendClick() {
        if (mData.getAcceptMessageFriend() == 0) {
            mData.setAcceptMessageFriend(1);
        } else {
            mData.setAcceptMessageFriend(0);
            mData.setAcceptMessageAll(0);
        }
        showSelect();
    }

    @OnClick(R.id.rl_box)
    public void onBoxClick() {
        if (mData.getAcceptMessageCardBox() == 0) {
            mData.setAcceptMessageCardBox(1);
        } else {
            mData.setAcceptMessageCardBox(0);
            mData.setAcceptMessageAll(0);
        }
        showSelect();
    }

    @OnClick(R.id.rl_private)
    public void onPrivateClick() {
        if (mData.getAcceptMessageSecretBox() == 0) {
            mData.setAcceptMessageSecretBox(1);
        } else {
            mData.setAcceptMessageSecretBox(0);
            mData.setAcceptMessageAll(0);
        }
        showSelect();

    }

    @OnClick(R.id.rl_fans)
    public void onFansClick() {
        if (mData.getAcceptMessageFans() == 0) {
            mData.setAcceptMessageFans(1);
        } else {
            mData.setAcceptMessageFans(0);
            mData.setAcceptMessageAll(0);
        }
        showSelect();
    }

    @OnClick(R.id.rl_fllow)
    public void onFollowClick() {
        if (mData.getAcceptMessageFollow() == 0) {
            mData.setAcceptMessageFollow(1);
        } else {
            mData.setAcceptMessageFollow(0);
            mData.setAcceptMessageAll(0);
        }
        showSelect();
    }

    /**
     * Sets all six flags to 1. It is not a toggle, so a second click changes nothing; "all" is
     * cleared only by turning off one of the sources.
     */
    @OnClick(R.id.rl_all)
    public void onAllClick() {
        mData.setAcceptMessageAll(1);
        mData.setAcceptMessageFollow(1);
        mData.setAcceptMessageFans(1);
        mData.setAcceptMessageSecretBox(1);
        mData.setAcceptMessageFriend(1);
        mData.setAcceptMessageCardBox(1);
        showSelect();
    }

    /**
     * Redraws all six images from mData, using border for 0 and bordera otherwise. It only reads
     * mData and never changes it.
     */
    private void showSelect() {
        if (mData.getAcceptMessageFriend() == 0) {
            orange_message_take_card_friend.setImageResource(R.mipmap.border);
        } else {
            orange_message_take_card_friend.setImageResource(R.mipmap.bordera);
        }
        if (mData.getAcceptMessageCardBox() == 0) {
            orange_message_take_callbox_card.setImageResource(R.mipmap.border);
        } else {
            orange_message_take_callbox_card.setImageResource(R.mipmap.bordera);
        }
        if (mData.getAcceptMessageSecretBox() == 0) {
            orange_message_take_callbox_card_privacy.setImageResource(R.mipmap.border);
        } else {
            orange_message_take_callbox_card_privacy.setImageResource(R.mipmap.bordera);
        }
        if (mData.getAcceptMessageAll() == 0) {
            orange_message_take_callbox_card_all.setImageResource(R.mipmap.border);
        } else {
            orange_message_take_callbox_card_all.setImageResource(R.mipmap.bordera);
        }
        // The fans and follow images use drawable resources, while the other four use mipmap ones.
        if (mData.getAcceptMessageFans() == 0) {
            iv_fans.setImageResource(R.drawable.border);
        } else {
            iv_fans.setImageResource(R.drawable.bordera);
        }
        if (mData.getAcceptMessageFollow() == 0) {
            iv_fllow.setImageResource(R.drawable.border);
        } else {
            iv_fllow.setImageResource(R.drawable.bordera);
        }
    }

}
