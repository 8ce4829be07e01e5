/*
 * Shows the mea blacklist as a vertical list and closes when the back button is pressed.
 */
package com.evneto.socialcontact.view.mea.setmea;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.adapter.mea.setmea.BlackListAdapter;
import com.evneto.tool.utils.StatusBarUtil;

public class BlackListActivty extends AppCompatActivity {
    private ImageView mea_blacklist_back;
    private RecyclerView mea_blacklist_recy;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        mea_blacklist_back=findViewById(R.id.mea_blacklist_back);
        mea_blacklist_recy=findViewById(R.id.mea_blacklist_recy);
        // The adapter gets only the context; this screen passes it no list of entries.
        BlackListAdapter adapter = new BlackListAdapter(this);
        mea_blacklist_recy.setAdapter(adapter);
        // A RecyclerView lays out nothing without a layout manager, and this linear one stacks
        // rows vertically by default.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mea_blacklist_recy.setLayoutManager(layoutManager);

        mea_blacklist_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
