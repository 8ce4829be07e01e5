/*
 * Privacy settings menu that has no state of its own. Each row opens a separate screen: hidden
 * friends, the corner-hiding setting and hidden cards. The back arrow closes the menu.
 */
package com.evneto.socialcontact.view.chatview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.film.time.setfilm.PrivacyFilmActivty;
import com.evneto.socialcontact.view.privacy.PrivacyFriendActivty;
import com.evneto.socialcontact.view.privacy.usercard.PrivacyCardActivity;
import com.evneto.tool.utils.StatusBarUtil;

/**
 * Several declared TextView fields are never looked up. Only the views found in onCreate receive
 * listeners.
 */
public class PrivacyActivty extends AppCompatActivity {
    private TextView text_message_no,text_vip,textView_bill,textView_cipherer,text_no_notification;
    private ImageView privacy_back;
    private TextView text_hide_friend,text_hide_jiao;
    private RelativeLayout privacy_friend_relativeLayout;
    private LinearLayout Privacy_jiao_hide;
    private LinearLayout text_hide_ming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_activty);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        // Every view with a listener below must be found here first. An ID missing from the layout
        // would leave its field null and fail when the listener is set.
        privacy_back = findViewById(R.id.privacy_back);
        text_hide_friend =findViewById(R.id.text_hide_friend);
        text_hide_jiao =findViewById(R.id.text_hide_jiao);
        text_hide_ming = findViewById(R.id.text_hide_ming);
        privacy_friend_relativeLayout =findViewById(R.id.Privacy_Friend_RelativeLayout);
        Privacy_jiao_hide =findViewById(R.id.Privacy_jiao_hide);
//隐身好友
        privacy_friend_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row starts its target screen on top of this one without finishing it.
                // Returning from that screen comes back to the menu.
                Intent intent =new Intent(PrivacyActivty.this, PrivacyFriendActivty.class);
                startActivity(intent);
            }
        });
//返回
        privacy_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
//瞄角隐藏
        Privacy_jiao_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(PrivacyActivty.this, PrivacyFilmActivty.class);
                startActivity(intent);
            }
        });
//隐藏名片
        text_hide_ming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(PrivacyActivty.this, PrivacyCardActivity.class);
                startActivity(intent);
            }
        });
    }

}
