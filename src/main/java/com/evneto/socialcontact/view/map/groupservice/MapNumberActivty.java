/*
 * Collects a number for the group and passes it on through shared preferences. Confirm stores the
 * raw text in preference file "maxValue" under key "maxValue", then starts GroupActivitiesActivty
 * and finishes; back only finishes. No parsing or check happens here, so an empty field stores an
 * empty string.
 */
package com.evneto.socialcontact.view.map.groupservice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.bluecord.searchview.SearchLin;

public class MapNumberActivty extends AppCompatActivity {

    private ImageView map_number_back;
    private EditText map_edit_number;
    private SearchLin map_num_searchlin;
    private ImageView map_number_dui;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_number_activty);

        //返回
        map_number_back = findViewById(R.id.map_number_back);
        map_number_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //确定
        map_number_dui = findViewById(R.id.map_number_dui);
        map_num_searchlin = findViewById(R.id.map_num_searchlin);
        // As on the name screen, the field is looked up by the id edit_school.
        map_edit_number = findViewById(R.id.edit_school);


        //确认
        map_number_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MapNumberActivty.this, GroupActivitiesActivty.class);
                String number = map_edit_number.getText().toString();
                SharedPreferences sharedPreferences=getSharedPreferences("maxValue",MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                // Stored as a String, so any conversion to a number happens wherever the value is
                // read.
                editor.putString("maxValue",number);
                editor.commit();
                startActivity(intent);
                finish();
            }
        });
    }
}
