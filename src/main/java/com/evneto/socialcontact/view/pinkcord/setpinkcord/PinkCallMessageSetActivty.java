/*
 * Lets the user switch whether a pink card accepts messages from everyone, then saves that choice.
 * The card's detail is fetched first, and only when it arrives are the row and the send button
 * wired up and the icon drawn, so clicks before then do nothing. Row clicks change the local data
 * copy and redraw the icon; only the send button posts the current value to pinkCard/update.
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

public class PinkCallMessageSetActivty extends AppCompatActivity {
    private ImageView pink_call_message_back;
    ImageView pink_call_all;
    String pinkCardId;
    /**
     * Null until the detail reply arrives. The row edits it in place and send reads from it, so an
     * unsent choice lives only here.
     */
    PinkMessageBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pink_call_message_set_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Intent intent=getIntent();
        pinkCardId=intent.getStringExtra("UserCardId");
        pink_call_message_back = findViewById(R.id.pink_call_message_back);
        pink_call_all = findViewById(R.id.pink_call_all);
        pink_call_message_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        SharedPreferences sharedPreferences= getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String userId=sharedPreferences.getString("userId",null);
        Map<String, Object> map = new HashMap<>();
        map.put("pinkCardId",pinkCardId);
        RetrofitHttp.getInstance().Get("pinkCard/findDetail?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                PinkMessageBean pinkMessageBean=new Gson().fromJson(s,PinkMessageBean.class);
                data=pinkMessageBean.getData();
                RelativeLayout pink_call_all_relativeLayout=findViewById(R.id.Pink_Call_All_RelativeLayout);
                pink_call_all_relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles between 0 and 1: 0 becomes 1, and any other value, such as 1 or
                        // 2, becomes 0.
                        if (data.getAcceptMessageAll()==0){
                            data.setAcceptMessageAll(1);
                        }else{
                            data.setAcceptMessageAll(0);
                        }
                        // The icon is redrawn from data right away; nothing is sent until the send
                        // button is pressed.
                        showData();
                    }
                });
                findViewById(R.id.b_send).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        send();
                    }
                });
                showData();
            }

            // If the fetch fails, the row and the send button get no listeners, so only the back
            // icon does anything.
            @Override
            public void onFail(String exception) {

            }
        });
    }

    private void send() {
        Map<String, Object> map=new HashMap<>();
        map.put("acceptMessageAll",data.getAcceptMessageAll());
        // acceptMessageFunction is always 1 here, sent alongside the chosen acceptMessageAll
        // value.
        map.put("acceptMessageFunction",1);
        map.put("id", pinkCardId);
        RetrofitHttp.getInstance().post("pinkCard/update?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String s) {
                MessageAcceptBean messageAcceptBean=new Gson().fromJson(s,MessageAcceptBean.class);
                int code=messageAcceptBean.getCode();
                // Only a 200 reply closes the screen. Other codes and failures leave it open with
                // no message and keep the local choice.
                if (code==200){
                    finish();
                }
            }

            @Override
            public void onFail(String exception) {

            }
        });
    }

    /**
     * A value of 1 shows bordera and every other value shows border; after a toggle from 0 the
     * value is 1, so the icon turns to bordera.
     */
    private void showData() {
        if (data.getAcceptMessageAll()==1){
            pink_call_all.setImageResource(R.mipmap.bordera);
        }else {
            pink_call_all.setImageResource(R.mipmap.border);
        }
    }
}
