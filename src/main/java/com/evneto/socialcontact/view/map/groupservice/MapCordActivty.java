package com.evneto.socialcontact.view.map.groupservice;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.event.GroupCardEvent;
import com.evneto.socialcontact.R;
import com.evneto.tool.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The cards of a group (from the group form, MapPerpetualActivty): its four colours, each 0 (listed
 * on the form) or 1 as the form hands them in; a tap turns one over, and the confirm button hands
 * the four back to the form (GroupCardEvent).
 */
public class MapCordActivty extends AppCompatActivity {
    private final int[] cards = new int[4];
    private final ImageView[] marks = new ImageView[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_cord);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        String[] extras = {"orange", "green", "blue", "pink"};
        int[] rows = {R.id.rl_orange, R.id.rl_green, R.id.rl_blue, R.id.rl_pink};
        int[] icons = {R.id.iv_orange, R.id.iv_green, R.id.iv_blue, R.id.iv_pink};
        for (int i = 0; i < 4; i++) {
            final int card = i;
            cards[i] = getIntent().getIntExtra(extras[i], 0);
            marks[i] = findViewById(icons[i]);
            findViewById(rows[i]).setOnClickListener(v -> {
                cards[card] = cards[card] == 0 ? 1 : 0;
                show(card);
            });
            show(i);
        }
        findViewById(R.id.map_cord_back).setOnClickListener(v -> finish());
        findViewById(R.id.map_cord_sure).setOnClickListener(v -> {
            EventBus.getDefault().post(new GroupCardEvent(cards[0], cards[1], cards[2], cards[3]));
            finish();
        });
    }

    private void show(int card) {
        marks[card].setImageResource(cards[card] == 0 ? R.mipmap.bordera : R.mipmap.border);
    }
}
