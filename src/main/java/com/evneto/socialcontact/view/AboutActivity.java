/*
 * Shows the version name that the PackageManager reports for this app's own package, and closes on
 * the back button.
 */
package com.evneto.socialcontact.view;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;
import com.evneto.tool.utils.StatusBarUtil;

/**
 * 关于: the app's name and the version installed.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        findViewById(R.id.about_back).setOnClickListener(v -> finish());
        try {
            // If the lookup throws, the version view keeps its text from the layout and the error
            // is only printed.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
