/*
 * Shows its layout, and its single listener, on the back image, finishes the activity and returns
 * to whatever screen launched it.
 */
package com.evneto.socialcontact.view.map.packet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;

public class MapPaySucceedActivty extends AppCompatActivity {

    private ImageView map_paysuccess_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_pay_succeed_activty);
        map_paysuccess_back = findViewById(R.id.map_paysuccess_back);
        map_paysuccess_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No result is set before finishing.
                finish();
            }
        });
    }

}
