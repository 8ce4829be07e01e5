/*
 * Lets the user choose who may message into an orange card through two options held as the
 * messageBoxNotFriend and messageBoxAll flags of the card's DataBean. onCreate loads the detail by
 * the card id from the intent, and the option handlers and send do nothing until that load
 * succeeds. Each option tap flips its own flag, clears the other when switching on, and redraws
 * through showCheck. Send posts both flags with the id and closes on a code 200 reply; otherwise
 * it shows a toast.
 */
package com.evneto.socialcontact.view.orangecard.condition;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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

public class MessageAcceptActivty extends AppCompatActivity {

    private ImageView message_accept_back;
    private String orangeCardId;
    private ImageView orange_accept_yes;
    private ImageView orange_acceptall_yes;
    /**
     * Null until the findDetail request succeeds; it stays null if that request fails, since
     * onFail does nothing.
     */
    OrangeMessageBean.DataBean data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_accept_activty);
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        orangeCardId = getIntent().getStringExtra("UserCardId");
        message_accept_back = findViewById(R.id.message_accept_back);
        message_accept_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        orange_accept_yes = findViewById(R.id.orange_accept_yes);
        orange_acceptall_yes = findViewById(R.id.orange_acceptall_yes);
        Map<String, Object> map = new HashMap<>();
        map.put("orangeCardId",orangeCardId);
        RetrofitHttp.getInstance().Get("orangeCard/findDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                OrangeMessageBean orangeMessageBean = new Gson().fromJson(response, OrangeMessageBean.class);
                data = orangeMessageBean.getData();
                showCheck();
            }

            @Override
            public void onFail(String response) {

            }
        });
    }
    /**
     * Only the values 0 and 1 change an icon. Any other value from the server leaves that icon as
     * drawn before, which on the first call is the layout default.
     */
    private void showCheck() {
        if (data.getMessageBoxNotFriend() == 0) {
            orange_accept_yes.setImageResource(R.mipmap.border);
        } else if (data.getMessageBoxNotFriend() == 1) {
            orange_accept_yes.setImageResource(R.mipmap.bordera);
        }

        if (data.getMessageBoxAll() == 0) {
            orange_acceptall_yes.setImageResource(R.mipmap.border);
        } else if (data.getMessageBoxAll() == 1) {
            orange_acceptall_yes.setImageResource(R.mipmap.bordera);
        }
    }
    /**
     * Switching this on sets messageBoxAll to 0; switching it off leaves both at 0. A value other
     * than 0 or 1 is left unchanged, and the tap only redraws.
     */
    @OnClick(R.id.Orange_Accept_Yes_Relat)
    public void onFriendClick(){
        if (data == null) return;
        if (data.getMessageBoxNotFriend() == 0) {
            data.setMessageBoxNotFriend(1);
            data.setMessageBoxAll(0);
        } else if (data.getMessageBoxNotFriend() == 1) {
            data.setMessageBoxNotFriend(0);
        }
        showCheck();
    }
    /**
     * Mirror of onFriendClick with the two flags swapped. For example, from NotFriend 1 and All 0,
     * a tap gives All 1 and NotFriend 0.
     */
    @OnClick(R.id.Orange_Acceptall_Yes_Relat)
    public void onAllCardClick(){
        if (data == null) return;
        if (data.getMessageBoxAll() == 0) {
            data.setMessageBoxAll(1);
            data.setMessageBoxNotFriend(0);
        } else if (data.getMessageBoxAll() == 1) {
            data.setMessageBoxAll(0);
        }
        showCheck();
    }
    /**
     * Posts both flags and the id, and parses the reply for its code. Only 200 closes the screen,
     * so after a failure toast the user can tap send again with the same choice.
     */
    @OnClick(R.id.b_send)
    public void onSendClick(){
        if (data == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("messageBoxNotFriend",data.getMessageBoxNotFriend());
        map.put("messageBoxAll",data.getMessageBoxAll());
        map.put("id",orangeCardId);
        RetrofitHttp.getInstance().post("orangeCard/update?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String response) {
                MessageAcceptBean messageAcceptBean = new Gson().fromJson(response, MessageAcceptBean.class);
                if (messageAcceptBean.getCode() == 200) {
                    finish();
                } else {
                    Toast.makeText(MessageAcceptActivty.this, "失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String response) {
                Toast.makeText(MessageAcceptActivty.this, "失败", Toast.LENGTH_LONG).show();

            }
        });
    }
}
