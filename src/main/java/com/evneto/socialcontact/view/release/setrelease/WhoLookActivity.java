/*
 * Lets the user choose who can see a post (friends, followed, fans or everyone) and broadcasts the
 * choice through EventBus as a WhoLookEvent. The who_select field holds the current index. It is
 * seeded from the intent, changed by the four row listeners and read by showWho, which posts the
 * event and repaints the four check images. Because showWho runs in onCreate, the initial value is
 * posted once on open, before any tap.
 */
package com.evneto.socialcontact.view.release.setrelease;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.event.WhoLookEvent;
import com.evneto.socialcontact.R;
import com.evneto.tool.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

//谁可以看界面
public class WhoLookActivity extends AppCompatActivity {

    private ImageView who_look_left;
    private ImageView who_look_friend_image;//好友可看
    private ImageView who_look_attention_image;//关注可看
    private ImageView who_look_fan_image;//粉丝可看
    private ImageView who_look_owner_image;//所有人可看

    /**
     * Visibility index: 0 friends, 1 followed, 2 fans, 3 everyone.
     */
    int who_select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_who_look);
        StatusBarUtil.setImmersiveStatusBar(this,true);


        // Unlike the comment screen, the default here is 0, friends.
        who_select=getIntent().getIntExtra("who_select",0);
        who_look_friend_image = findViewById(R.id.who_look_friend_image);
        who_look_attention_image = findViewById(R.id.who_look_attention_image);
        who_look_fan_image = findViewById(R.id.who_look_fan_image);
        who_look_owner_image = findViewById(R.id.who_look_owner_image);
        who_look_left = findViewById(R.id.who_look_left);


        who_look_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        showWho();

        setListener();
    }

    private void setListener() {
        findViewById(R.id.who_look_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                who_select = 0;
                showWho();
            }
        });

        findViewById(R.id.who_look_attention).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                who_select = 1;
                showWho();
            }
        });
        findViewById(R.id.who_look_fen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                who_select = 2;
                showWho();
            }
        });
        // The everyone row; the lookup searches only this activity's inflated layout, so the same
        // id in another screen's layout does not matter here.
        findViewById(R.id.rl_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                who_select = 3;
                showWho();
            }
        });

    }

    private void showWho() {
        // Posts even when the index did not change, so a repeat tap on the same row sends a
        // duplicate event.
        EventBus.getDefault().post(new WhoLookEvent(who_select));
        who_look_friend_image.setImageResource(R.mipmap.border);
        who_look_attention_image.setImageResource(R.mipmap.border);
        who_look_fan_image.setImageResource(R.mipmap.border);
        who_look_owner_image.setImageResource(R.mipmap.border);
        switch (who_select) {
            case 0:
                who_look_friend_image.setImageResource(R.mipmap.bordera);
                break;
            case 1:
                who_look_attention_image.setImageResource(R.mipmap.bordera);
                break;
            case 2:
                who_look_fan_image.setImageResource(R.mipmap.bordera);
                break;
            // 3 and any unexpected value fall here and mark everyone, so exactly one image is
            // highlighted after every call.
            default:
                who_look_owner_image.setImageResource(R.mipmap.bordera);
                break;

        }
    }
}
