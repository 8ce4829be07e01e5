/*
 * Lets the user choose who may comment (friends, followed, fans or everyone) and publishes the
 * choice as a CommentSelectEvent. The index starts from the intent extra. Each of the four row
 * listeners sets the select field and calls showComment, which posts the event, resets all four
 * images to the plain border and then marks the chosen one. The event is sent when the screen
 * opens as well as on each tap.
 */
package com.evneto.socialcontact.view.release.setrelease;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.event.CommentSelectEvent;
import com.evneto.socialcontact.R;
import com.evneto.tool.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

//评论设置界面
public class CommentSetActivity extends AppCompatActivity {

    private ImageView comment_set_left;
    private ImageView iv_friend;//好友
    private ImageView iv_attention;//关注
    private ImageView iv_fans;//粉丝
    private ImageView iv_all;//所有人

    /**
     * Comment audience index: 0 friends, 1 followed, 2 fans, 3 everyone.
     */
    int select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_set);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        // Defaults to 3, everyone, when the caller passes no "select" extra.
        select = getIntent().getIntExtra("select", 3);
        comment_set_left = findViewById(R.id.Comment_Set_Left);

        iv_friend = findViewById(R.id.iv_friend);
        iv_attention = findViewById(R.id.iv_attention);
        iv_fans = findViewById(R.id.iv_fans);
        iv_all = findViewById(R.id.iv_all);


        comment_set_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Posts the starting index once, so listeners get it without waiting for a tap.
        showComment();
        setListener();

    }

    private void setListener() {
        findViewById(R.id.rl_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 0;
                showComment();
            }
        });
        findViewById(R.id.rl_attention).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 1;
                showComment();
            }
        });
        findViewById(R.id.rl_fans).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 2;
                showComment();
            }
        });
        findViewById(R.id.rl_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 3;
                showComment();
            }
        });
    }

    private void showComment() {
        EventBus.getDefault().post(new CommentSelectEvent(select));
        // Clearing all four first leaves exactly one highlighted image after the switch below.
        iv_friend.setImageResource(R.mipmap.border);
        iv_attention.setImageResource(R.mipmap.border);
        iv_fans.setImageResource(R.mipmap.border);
        iv_all.setImageResource(R.mipmap.border);
        switch (select) {
            case 0:
                iv_friend.setImageResource(R.mipmap.bordera);
                break;
            case 1:
                iv_attention.setImageResource(R.mipmap.bordera);
                break;
            case 2:
                iv_fans.setImageResource(R.mipmap.bordera);
                break;
            // Any index outside 0 to 2, such as 3 or a stray 7 from the intent, highlights
            // everyone.
            default:
                iv_all.setImageResource(R.mipmap.bordera);
                break;

        }
    }
}
