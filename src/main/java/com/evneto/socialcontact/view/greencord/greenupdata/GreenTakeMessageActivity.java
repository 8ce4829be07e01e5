/*
 * Edits two message-box flags of a card, messageBoxNotFriend and messageBoxAll. ButterKnife binds
 * the two images and the click handlers. onCreate reads the card id, and getData loads the details
 * into mData and draws them through showSelect. The toggles change only mData, and turning either
 * flag on sets the other to 0. Send posts both flags with the id to greenCard/update and closes
 * the screen on code 200. Every handler except back returns while mData is null.
 */
package com.evneto.socialcontact.view.greencord.greenupdata;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.greenbean.GreenDetailsBean;
import com.evneto.socialcontact.bean.orangebean.MessageAcceptBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class GreenTakeMessageActivity extends AppCompatActivity {

    @BindView(R.id.green_take_messgae)
    ImageView green_take_messgae;
    @BindView(R.id.message_all_call)
    ImageView message_all_call;

    GreenDetailsBean.DataBean mData;
    private String greenCardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_take_message);
        // Binding must come after setContentView so the bound views exist in the layout.
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Intent intent = getIntent();
        greenCardId = intent.getStringExtra("UserCardId");
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("greenCardId", greenCardId);
        RetrofitHttp.getInstance().Get("greenCard/findDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                GreenDetailsBean cardBean = gson.fromJson(res, GreenDetailsBean.class);
                mData = cardBean.getData();
                showSelect();
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    private void showSelect() {
        // The two images use opposite mappings: bordera means NotFriend is 1, but for All it means
        // any non-zero value.
        if (mData.getMessageBoxNotFriend() == 1) {
            green_take_messgae.setImageResource(R.drawable.bordera);
        } else {
            green_take_messgae.setImageResource(R.drawable.border);
        }

        if (mData.getMessageBoxAll() == 0) {
            message_all_call.setImageResource(R.drawable.border);
        } else {
            message_all_call.setImageResource(R.drawable.bordera);
        }
    }

    @OnClick(R.id.Green_Take_Messgae_RelativeLayout)
    public void onMessageClcik() {
        if (mData == null) return;
        // Example: from (NotFriend 0, All 1), a tap gives (1, 0), and a second tap gives (0, 0).
        // After these toggles both flags can be 0, but they are never both 1.
        if (mData.getMessageBoxNotFriend() == 1) {
            mData.setMessageBoxNotFriend(0);
        } else {
            mData.setMessageBoxNotFriend(1);
            mData.setMessageBoxAll(0);
        }
        showSelect();
    }

    @OnClick(R.id.Green_All_All_RelativeLayout)
    public void onAllClick() {
        if (mData == null) return;
        // This mirrors onMessageClcik: turning All on clears NotFriend, and turning it off leaves
        // NotFriend as it was.
        if (mData.getMessageBoxAll() == 0) {
            mData.setMessageBoxAll(1);
            mData.setMessageBoxNotFriend(0);
        } else {
            mData.setMessageBoxAll(0);
        }
        showSelect();
    }

    @OnClick(R.id.green_takemessage_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.b_send)
    public void onSendClick() {
        if (mData == null) return;
        Map<String, Object> map = new HashMap<>();
        // The request sends the locally toggled flags. Nothing reaches the server until send is
        // clicked.
        map.put("messageBoxNotFriend", mData.getMessageBoxNotFriend());
        map.put("messageBoxAll", mData.getMessageBoxAll());
        map.put("id", greenCardId);
        RetrofitHttp.getInstance().post("greenCard/update?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                MessageAcceptBean result = gson.fromJson(res, MessageAcceptBean.class);
                // Any code other than 200 keeps the screen open and shows a toast.
                if (result.getCode() == 200) {
                    finish();
                } else {
                    Toast.makeText(GreenTakeMessageActivity.this, "失败", Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(GreenTakeMessageActivity.this, "失败", Toast.LENGTH_LONG).show();
            }
        });

    }
}
