/*
 * Shows a screen that only inflates the photo picker layout; no views, listeners or results are
 * wired up in code.
 */
package com.evneto.socialcontact.view.release.aritice.poto;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;

//图库选择器
public class PhotoPickerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
    }

}
