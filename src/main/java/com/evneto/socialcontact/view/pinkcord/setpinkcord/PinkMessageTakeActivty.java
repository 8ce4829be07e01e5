/*
 * Shows a pink card's four message-box flags as check icons, lets the user toggle them locally,
 * and posts them back to the server. onCreate reads the card id, wires the click handlers and
 * finally calls getData(), which fills the shared data field from pinkCard/findDetail and draws it
 * with showData(). Every toggle edits data in memory and redraws; nothing reaches the server until
 * the send button calls send(). The "all" flag and the three specific flags are kept mutually
 * exclusive: switching one side on clears the other.
 */
package com.evneto.socialcontact.view.pinkcord.setpinkcord;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.orangebean.MessageAcceptBean;
import com.evneto.socialcontact.bean.pinkbean.PinkMessageBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class PinkMessageTakeActivty extends AppCompatActivity {

    private ImageView pink_message_take_back;
    String userId;
    private ImageView pink_message_take_friend;
    private RelativeLayout pink_message_take_friend_relativeLayout;
    private ImageView pink_message_function;
    private RelativeLayout pink_message_function_relativeLayout;
    private ImageView pink_message_take_allcall;
    private RelativeLayout pink_message_take_allCall_relativeLayout;
    private ImageView pink_message_all;
    private RelativeLayout pink_message_all_relativeLayout;
    String PinkCardId;
    /**
     * Holds the settings loaded by getData(). It stays null until that request succeeds, so every
     * click handler checks it first and ignores taps made before the data arrives.
     */
    PinkMessageBean.DataBean data;
    private boolean isButton = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pink_message_take_activty);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        pink_message_take_back = findViewById(R.id.pink_message_take_back);
        pink_message_take_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // The id is passed as pinkCardId to the detail request and as id to the update request, so
        // it has to be read before getData() runs at the end of onCreate.
        PinkCardId = intent.getStringExtra("UserCardId");
        SharedPreferences sharedPreferences = getSharedPreferences("user_info",Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId",null);
        pink_message_take_friend = findViewById(R.id.pink_message_take_friend);
        pink_message_take_friend_relativeLayout = findViewById(R.id.Pink_Message_Take_Friend_RelativeLayout);
        pink_message_take_friend_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null){
                    return;
                }
                // Switching friend on also clears all, keeping the two sides exclusive; switching
                // it off touches nothing else. Example: all=1, friend=0, then a tap gives
                // friend=1, all=0.
                if (data.getMessageBoxFriend() == 1){
                    data.setMessageBoxFriend(0);
                }else{
                    data.setMessageBoxFriend(1);
                    data.setMessageBoxAll(0);
                }
                showData();
            }
        });
        pink_message_function = findViewById(R.id.pink_message_function);
        pink_message_function_relativeLayout = findViewById(R.id.Pink_Message_Function_RelativeLayout);
        pink_message_function_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null){
                    return;
                }
                // Same rule as the friend toggle: switching function on clears all, switching it
                // off leaves the other flags alone.
                if (data.getMessageBoxFunction() == 1){
                    data.setMessageBoxFunction(0);
                }else{
                    data.setMessageBoxFunction(1);
                    data.setMessageBoxAll(0);
                }
                showData();
            }
        });
        pink_message_take_allcall = findViewById(R.id.pink_message_take_allcall);
        pink_message_take_allCall_relativeLayout = findViewById(R.id.Pink_Message_Take_AllCall_RelativeLayout);
        pink_message_take_allCall_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null){
                    return;
                }
                // Same rule for the functionExcept flag, which this screen shows with the allcall
                // icon.
                if (data.getMessageBoxFunctionExcept() == 1){
                    data.setMessageBoxFunctionExcept(0);
                }else{
                    data.setMessageBoxFunctionExcept(1);
                    data.setMessageBoxAll(0);
                }
                showData();
            }
        });
        pink_message_all = findViewById(R.id.pink_message_all);
        pink_message_all_relativeLayout = findViewById(R.id.Pink_Message_All_RelativeLayout);
        pink_message_all_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null){
                    return;
                }
                // Switching all on clears the three specific flags. Example: friend=1, function=1,
                // then a tap gives all=1 and the other three 0. Switching all off leaves all four
                // flags at 0.
                if (data.getMessageBoxAll() == 1){
                    data.setMessageBoxAll(0);
                }else{
                    data.setMessageBoxAll(1);
                    data.setMessageBoxFriend(0);
                    data.setMessageBoxFunction(0);
                    data.setMessageBoxFunctionExcept(0);
                }
                showData();
            }
        });
        findViewById(R.id.b_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without loaded data there are no flags to send, so the tap is ignored.
                if (data == null){
                    return;
                }
                send();
            }
        });
        getData();
    }
    /**
     * Sends the current in-memory values of all four flags together with the card id in one
     * pinkCard/update request, so every local toggle made since loading is saved at once.
     */
    private void send(){
        isButton = true;
        Map<String,Object> map = new HashMap<>();
        map.put("id",PinkCardId);
        map.put("messageBoxAll",data.getMessageBoxAll());
        map.put("messageBoxFriend",data.getMessageBoxFriend());
        map.put("messageBoxFunction",data.getMessageBoxFunction());
        map.put("messageBoxFunctionExcept",data.getMessageBoxFunctionExcept());

        RetrofitHttp.getInstance().post("pinkCard/update?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                MessageAcceptBean acceptBean = new Gson().fromJson(res, MessageAcceptBean.class);
                // Only a response code of 200 closes the screen. Any other code, or a failed
                // request, leaves it open with the user's edits still in place.
                if (acceptBean.getCode() == 200){
                    finish();
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
    /**
     * Fetches the card detail by pinkCardId. On success it replaces data with the parsed DataBean
     * and redraws every icon from it.
     */
    private void getData(){
        Map<String,Object> map = new HashMap<>();
        map.put("pinkCardId",PinkCardId);
        RetrofitHttp.getInstance().Get("pinkCard/findDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String res) {
                PinkMessageBean pinkMessageBean = new Gson().fromJson(res,PinkMessageBean.class);
                data = pinkMessageBean.getData();
                showData();
            }
            @Override
            public void onFail(String error) {

            }
        });
    }
    /**
     * Maps each flag to its icon: a value of exactly 1 shows bordera and any other value shows
     * border. It is called after each toggle and after loading, so the icons always match data.
     */
    private void showData(){
        if (data.getMessageBoxAll() == 1){
            pink_message_all.setImageResource(R.mipmap.bordera);
        }else{
            pink_message_all.setImageResource(R.mipmap.border);
        }
        if (data.getMessageBoxFriend() == 1){
            pink_message_take_friend.setImageResource(R.mipmap.bordera);
        }else{
            pink_message_take_friend.setImageResource(R.mipmap.border);
        }
        if (data.getMessageBoxFunction() == 1){
            pink_message_function.setImageResource(R.mipmap.bordera);
        }else{
            pink_message_function.setImageResource(R.mipmap.border);
        }
        if (data.getMessageBoxFunctionExcept() == 1){
            pink_message_take_allcall.setImageResource(R.mipmap.bordera);
        }else{
            pink_message_take_allcall.setImageResource(R.mipmap.border);
        }
    }
}
