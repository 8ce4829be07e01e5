package com.evneto.socialcontact.view.map.groupperpetual;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;

/**
 * The group form's most members (MapPerpetualActivty): stored under "maxValue" in the file
 * "maxValue" when "i" is 0, else under "maxValue1" in "maxValue1", where the form reads it.
 */
public class MapPerpetualNumberActivty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_number_activty);
        String key = getIntent().getIntExtra("i", 1) == 0 ? "maxValue" : "maxValue1";
        EditText edit = findViewById(R.id.edit_school);
        edit.setText(getSharedPreferences(key, MODE_PRIVATE).getString(key, ""));
        findViewById(R.id.map_number_back).setOnClickListener(v -> finish());
        findViewById(R.id.map_number_dui).setOnClickListener(v -> {
            getSharedPreferences(key, MODE_PRIVATE).edit().putString(key, edit.getText().toString()).commit();
            finish();
        });
    }
}
