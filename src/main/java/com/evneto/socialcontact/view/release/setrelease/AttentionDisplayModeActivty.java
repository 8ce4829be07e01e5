/*
 * Lets the user pick one of three display modes (card, open or self) and broadcasts the choice
 * over EventBus. The starting index comes from the launching intent. Each row click overwrites the
 * shared select field, and showMode then posts a DisplayModeEvent and redraws the three check
 * images from that field. Because showMode also runs in onCreate, listeners receive the initial
 * value when the screen opens as well as every later change.
 */
package com.evneto.socialcontact.view.release.setrelease;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.event.DisplayModeEvent;
import com.evneto.socialcontact.R;
import com.evneto.tool.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

//关注显示模式界面
public class AttentionDisplayModeActivty extends AppCompatActivity {
    private ImageView attention_display_mode_back;
    private ImageView card_mode;
    private ImageView open_mode;
    private ImageView self_mode;
    /**
     * Chosen mode index: 0 card, 1 open, 2 self; read by showMode.
     */
    int select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_display_mode_activty);
        StatusBarUtil.setImmersiveStatusBar(this,true);

        // Without a "select" extra the screen starts on mode 1, the open row.
        select = getIntent().getIntExtra("select", 1);
        attention_display_mode_back = findViewById(R.id.Attention_Display_Mode_Back);

        card_mode = findViewById(R.id.Attention_Display_Mode_Grouping);
        open_mode = findViewById(R.id.Attention_Display_Mode_Open);
        self_mode = findViewById(R.id.Attention_Display_Mode_Only_Yourself);


        attention_display_mode_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        setListener();

        // Runs once on open, so an event carrying the initial index is posted before any click.
        showMode();
    }

    private void setListener() {
        findViewById(R.id.rl_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 0;
                showMode();
            }
        });

        findViewById(R.id.rl_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 1;
                showMode();
            }
        });

        findViewById(R.id.rl_self).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 2;
                showMode();
            }
        });
    }


    private void showMode() {
        // Posted before the images change and on every call, even when the same row is clicked
        // again.
        EventBus.getDefault().post(new DisplayModeEvent(select));
        card_mode.setImageResource(R.mipmap.border);
        open_mode.setImageResource(R.mipmap.border);
        self_mode.setImageResource(R.mipmap.border);
        // Only 0 to 2 highlight a row; any other index leaves all three images plain, since there
        // is no default branch.
        switch (select) {
            case 0:
                card_mode.setImageResource(R.mipmap.bordera);
                break;
            case 1:
                open_mode.setImageResource(R.mipmap.bordera);
                break;
            case 2:
                self_mode.setImageResource(R.mipmap.bordera);
                break;

        }
    }
}
