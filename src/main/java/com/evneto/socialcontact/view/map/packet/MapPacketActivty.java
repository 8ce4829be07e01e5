/*
 * Lets the user type an amount and a count, then hands both to the next screen through storage
 * rather than the Intent. The amount field gets a CashierInputFilter before any input is read.
 * Pressing the plug button saves each field's text to its own private preference file ("amount"
 * and "count", each under a key of the same name). It then starts GroupActivitiesActivty and
 * finishes this screen.
 */
package com.evneto.socialcontact.view.map.packet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.map.groupservice.GroupActivitiesActivty;
import com.evneto.tool.utils.CashierInputFilter;

public class MapPacketActivty extends AppCompatActivity {

    private EditText map_packet_money;
    private Button map_packet_plug;
    private EditText map_packet_num;
    private ImageView map_packet_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_packet_activty);

        // Only the money field and the button are looked up here; the back image and count field
        // are looked up just before their listeners are set.
        map_packet_money = findViewById(R.id.map_packet_money);
        map_packet_plug = findViewById(R.id.map_packet_plug);

        //设置过滤
        map_packet_money.setFilters(new InputFilter[]{new CashierInputFilter()});

        map_packet_back = findViewById(R.id.map_packet_back);
        map_packet_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        map_packet_num = findViewById(R.id.map_packet_num);
        map_packet_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        map_packet_plug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MapPacketActivty.this, GroupActivitiesActivty.class);
                // The text is stored as typed, so an empty field stores an empty string rather
                // than removing the key.
                String map_money = map_packet_money.getText().toString();
                SharedPreferences mine_packet = getSharedPreferences("amount", MODE_PRIVATE);
                SharedPreferences.Editor mine_editor = mine_packet.edit();
                mine_editor.putString("amount", map_money);
                // commit() writes synchronously before returning, so the amount is on disk before
                // startActivity runs below.
                mine_editor.commit();

                String map_num = map_packet_num.getText().toString();
                SharedPreferences mine_num = getSharedPreferences("count", MODE_PRIVATE);
                SharedPreferences.Editor mine_num_editor = mine_num.edit();
                mine_num_editor.putString("count", map_num);
                mine_num_editor.commit();
                startActivity(intent);
                // finish() drops this screen from the back stack, so going back from
                // GroupActivitiesActivty skips it.
                finish();
            }
        });

    }
}
