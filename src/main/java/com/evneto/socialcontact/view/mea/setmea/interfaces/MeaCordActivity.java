/*
 * Shows a fixed layout whose only wired control is a back image that closes the screen.
 */
package com.evneto.socialcontact.view.mea.setmea.interfaces;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;

public class MeaCordActivity extends AppCompatActivity {

    private ImageView mea_cord_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mea_cord);

        mea_cord_back = findViewById(R.id.mea_cord_back);

        // Nothing is handed back on close; finish simply ends the activity.
        mea_cord_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
