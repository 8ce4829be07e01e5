/*
 * Collects a group name and passes it on through shared preferences. The confirm button writes the
 * text to preference file "name" under key "name" with a synchronous commit, then starts
 * GroupActivitiesActivty and finishes; the back button only finishes. The text is stored as typed,
 * so an empty field stores an empty string.
 */
package com.evneto.socialcontact.view.map.groupservice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.bluecord.searchview.SearchLin;

public class MapNameActivty extends AppCompatActivity {

    private ImageView map_name_back;
    private Button map_name_dui;
    private SearchLin map_name_searchlin;
    private EditText edit_map_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_name_activty);
        map_name_back = findViewById(R.id.map_name_back);
        map_name_dui = findViewById(R.id.map_name_dui);
        map_name_searchlin = findViewById(R.id.map_name_searchlin);
        // The text field is looked up by the id edit_school, which this layout must define.
        edit_map_name = findViewById(R.id.edit_school);
        //返回
        map_name_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });//返回结束
        // The value is committed before the next screen is started, so it is already stored when
        // GroupActivitiesActivty opens.
        map_name_dui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MapNameActivty.this, GroupActivitiesActivty.class);
                String name = edit_map_name.getText().toString();
                SharedPreferences sharedPreferences=getSharedPreferences("name",MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("name",name);
                editor.commit();
                startActivity(intent);
                finish();
            }
        });

    }
}
