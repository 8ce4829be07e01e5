package com.evneto.socialcontact.view.map.groupperpetual;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;

/**
 * The group form's name (MapPerpetualActivty): stored under "name" in the file "name" when "i" is
 * 0, else under "name1" in "name1", where the form reads it when it shows again.
 */
public class MapPerpetualNameActivty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_name_activty);
        String key = getIntent().getIntExtra("i", 1) == 0 ? "name" : "name1";
        EditText edit = findViewById(R.id.edit_school);
        edit.setText(getSharedPreferences(key, MODE_PRIVATE).getString(key, ""));
        findViewById(R.id.map_name_back).setOnClickListener(v -> finish());
        findViewById(R.id.map_name_dui).setOnClickListener(v -> {
            getSharedPreferences(key, MODE_PRIVATE).edit().putString(key, edit.getText().toString()).commit();
            finish();
        });
    }
}
