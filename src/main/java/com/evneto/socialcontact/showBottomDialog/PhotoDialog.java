/*
 * Abstract dialog offering two choices, take a photo or pick a picture, whose actions a subclass
 * supplies through btnPickByTake and btnPickBySelect. onCreate sets the layout, routes both
 * buttons to this dialog's onClick, stretches the window to full width with a large vertical
 * offset, and allows cancelling by a touch outside the dialog. A click runs the matching subclass
 * hook and then cancels the dialog.
 */
package com.evneto.socialcontact.showBottomDialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evneto.socialcontact.R;

public abstract class PhotoDialog extends Dialog implements View.OnClickListener {
    /**
     * This field is used only to read the display height when positioning the window.
     */
    private Activity activity;
    private TextView pictureButton, cameraButton;


    public PhotoDialog( Activity activity) {
        super(activity, R.style.AppTheme);
        this.activity= activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_item_layout);
        cameraButton = findViewById(R.id.pop_camera);
        pictureButton = findViewById(R.id.pop_pic);

        cameraButton.setOnClickListener(this);
        pictureButton.setOnClickListener(this);

        setViewLocation();
        setCanceledOnTouchOutside(true);
    }

    private void setViewLocation() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int displayHeight = metrics.heightPixels;

        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.x = 0;
        // The vertical offset equals the whole display height in pixels, for example 1920 on a
        // display 1920 pixels tall.
        wlp.y = displayHeight;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(wlp);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons fall through with no action. In both handled cases the
        // hook runs before cancel().
        switch (v.getId()) {
            case R.id.pop_camera:
                btnPickByTake();
                cancel();
                break;
            case R.id.pop_pic:
                btnPickBySelect();
                cancel();
                break;
        }
    }


    public abstract void btnPickBySelect();
    public abstract void btnPickByTake();
}
