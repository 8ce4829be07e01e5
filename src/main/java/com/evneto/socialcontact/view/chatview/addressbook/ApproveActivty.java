package com.evneto.socialcontact.view.chatview.addressbook;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;
import com.evneto.tool.utils.StatusBarUtil;

/**
 * 添加认证, opened from AuthenticationActivty's add row. The app names no path that takes an
 * authentication, so the screen only offers its way back.
 */
public class ApproveActivty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_activty);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        findViewById(R.id.approve_back).setOnClickListener(v -> finish());
    }
}
