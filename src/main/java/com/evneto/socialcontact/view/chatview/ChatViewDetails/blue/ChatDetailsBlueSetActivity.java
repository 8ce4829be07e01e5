/*
 * Settings screen for a blue card chat, opened from its details screen; only the back button has a
 * handler, which closes the screen.
 */
package com.evneto.socialcontact.view.chatview.ChatViewDetails.blue;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;

public class ChatDetailsBlueSetActivity extends AppCompatActivity {
    private ImageView chat_detail_blue_set,chat_detail_blue_set_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_details_blue_set);
        // chat_detail_blue_set is looked up but gets no listener here.
        chat_detail_blue_set=findViewById(R.id.chat_detail_blue_set);
        chat_detail_blue_set_back=findViewById(R.id.chat_detail_blue_set_back);
        //返回
        chat_detail_blue_set_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
