/*
 * Shows an authentication screen with two actions. Tapping the add row opens ApproveActivty, and
 * tapping the back icon closes this screen.
 */
package com.evneto.socialcontact.view.chatview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.chatview.addressbook.ApproveActivty;

public class AuthenticationActivty extends AppCompatActivity {

    private ImageView auth_back;
    private LinearLayout add_authentication;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_activty);

        // Both ids must exist in activity_authentication_activty, because findViewById returns
        // null for a missing id and the listener setup below would then throw.
        auth_back = findViewById(R.id.auth_back);
        add_authentication = findViewById(R.id.add_authentication);

        add_authentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ApproveActivty is started on top of this activity with no extras, so leaving it
                // returns here.
                Intent intent = new Intent(AuthenticationActivty.this,ApproveActivty.class);
                startActivity(intent);
            }
        });

        auth_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() removes this activity and returns to the screen that launched it.
                finish();
            }
        });
    }
}
