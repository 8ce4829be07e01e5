/*
 * Shows the agreement consent screen and reports the user's choice through the default EventBus.
 * OK posts an AgreementEvent with true and cancel posts one with false, and both then close the
 * screen. The two link texts open the protocol and privacy screens on top of it. Back presses are
 * swallowed, so the buttons are the only way out.
 */
package com.evneto.socialcontact.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneto.event.AgreementEvent;
import com.evneto.socialcontact.R;
import com.evneto.tool.mvp.iview.Iview;

import org.greenrobot.eventbus.EventBus;

public class PermissionActivity extends AppCompatActivity implements Iview {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        ButterKnife.bind(this);
        // 透明状态栏，半透明导航栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }

    @OnClick(R.id.btn_cancel)
    public void onCanclClick() {
        // The event is posted before finish, so subscribers get the choice while this screen is
        // still open.
        EventBus.getDefault().post(new AgreementEvent(false));
        finish();
    }

    @OnClick(R.id.btn_ok)
    public void onokClick() {
        EventBus.getDefault().post(new AgreementEvent(true));
        finish();
    }

    @OnClick(R.id.tv_agreement1)
    public void onAgreementClick() {
        startActivity(new Intent(this, UserProtocolActivty.class));
    }

    @OnClick(R.id.tv_agreement2)
    public void onAgreement2Click() {
        startActivity(new Intent(this, UserPrivacyActivty.class));
    }

    /**
     * 屏蔽手机back键
     */
    @Override
    public void onBackPressed() {


    }

    /**
     * Opens the home screen through a MAIN/HOME intent and then finishes this activity.
     */
    public void exitApp() {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
        finish();
    }

    /**
     * This implementation of Iview's callback does nothing.
     */
    @Override
    public void getData(String data) {
    }
}
