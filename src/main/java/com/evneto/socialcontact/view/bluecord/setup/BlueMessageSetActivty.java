/*
 * Loads a blue card's message settings from the server, shows two options as checkbox images that
 * cannot both be on, and saves them back. onCreate reads the card id from the intent and requests
 * "blueCard/findDetail". On success the parsed data goes into mData and showSelect paints both
 * images. The two click handlers change the flags in mData locally, and turning one on turns the
 * other off. onSendClick posts both flags with the id to "blueCard/update", closing on code 200
 * and showing a toast otherwise.
 */
package com.evneto.socialcontact.view.bluecord.setup;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.BlueBean;
import com.evneto.socialcontact.bean.orangebean.MessageAcceptBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class BlueMessageSetActivty extends AppCompatActivity {

    @BindView(R.id.blue_friend_allcall)
    ImageView blue_friend_allcall;
    @BindView(R.id.blue_message_box_all)
    ImageView blue_message_box_all;

    /**
     * Card id from the "UserCardId" extra, sent as "id" in both the detail request and the update.
     */
    private String blueCardId;
    /**
     * Null until the detail response arrives, so every click handler returns early before then.
     * Holds the editable flags, where 0 means off and any other value means on.
     */
    BlueBean.DataBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_message_set_activty);
        ButterKnife.bind(this);
        StatusBarUtil.setImmersiveStatusBar(this,true);

        blueCardId = getIntent().getStringExtra("UserCardId");
        SharedPreferences sp = getSharedPreferences("user_info",MODE_PRIVATE);
        String userId = sp.getString("userId",null);
        Map<String, Object> map = new HashMap<>();
        map.put("id",blueCardId);


        // The request runs asynchronously and its callback fills mData, so any tap that lands
        // before it completes is ignored by the null checks.
        RetrofitHttp.getInstance().Get("blueCard/findDetail?", map,new RetrofitHttp.Callback() {
            private RelativeLayout blue_friend_allCall_relativeLayout;
            private RelativeLayout blue_message_box_all_relativeLayout;

            @Override
            public void onSuccess(String msg) {
              BlueBean blueBean =  new Gson().fromJson(msg,BlueBean.class);
              mData = blueBean.getData();
              showSelect();
            }

            @Override
            public void onFail(String msg) {

            }
        });

    }

    @OnClick(R.id.blue_message_back)
    public void onBackClick(){
        finish();
    }

    /**
     * Maps each flag to an image: 0 shows border and any other value shows bordera. Called after
     * loading and after every toggle, so the images always follow mData.
     */
    private void showSelect(){
        if(mData.getMessageBoxNotFriend()==0){
            blue_friend_allcall.setImageResource(R.mipmap.border);
        }else {
            blue_friend_allcall.setImageResource(R.mipmap.bordera);
        }

        if(mData.getMessageBoxAll()==0){
            blue_message_box_all.setImageResource(R.mipmap.border);
        }else{
            blue_message_box_all.setImageResource(R.mipmap.bordera);
        }
    }

    @OnClick(R.id.rl_friend)
    public void onFriendClick(){
        if(mData==null){
            return;
        }
        // Example: with messageBoxNotFriend 0 and messageBoxAll 1, a tap gives notFriend 1 and all
        // 0, so at most one option is on. Tapping again sets notFriend to 0 and leaves both off.
        if(mData.getMessageBoxNotFriend()==0){
            mData.setMessageBoxNotFriend(1);
            mData.setMessageBoxAll(0);
        }else{
            mData.setMessageBoxNotFriend(0);
        }
        showSelect();
    }

    @OnClick(R.id.rl_all)
    public void onAllClick(){
        if(mData==null){
            return;
        }
        if(mData.getMessageBoxAll()==0){
            mData.setMessageBoxAll(1);
            mData.setMessageBoxNotFriend(0);
        }else{
            mData.setMessageBoxAll(0);
        }
        showSelect();
    }

    /**
     * Sends the local flags as they stand now; toggles are not saved until this runs.
     */
    @OnClick(R.id.b_send)
    public void onSendClick(){
        if(mData==null){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("messageBoxNotFriend",mData.getMessageBoxNotFriend());
        map.put("messageBoxAll",mData.getMessageBoxAll());
        map.put("id",blueCardId);

        RetrofitHttp.getInstance().post("blueCard/update?", map,new RetrofitHttp.Callback() {

            @Override
            public void onSuccess(String msg) {
                MessageAcceptBean bean =  new Gson().fromJson(msg,MessageAcceptBean.class);
                // Only code 200 closes the screen. Any other code, or a transport failure, keeps
                // the user here with a toast.
                if(bean.getCode()==200){
                    finish();
                }else{
                    Toast.makeText(BlueMessageSetActivty.this,"失败",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String msg) {
                Toast.makeText(BlueMessageSetActivty.this,"失败",Toast.LENGTH_LONG).show();
            }
        });
    }
}
