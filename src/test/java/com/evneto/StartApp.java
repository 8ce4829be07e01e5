/*
 * Drives the sign-in flow without asserting anything. The first MainActivity launch hands its
 * started intent to InformationActivity, whose screen is printed. Only when a phone property is
 * set does it fill the form, register, log in, follow the next started intent back into a new
 * MainActivity, then hand over a location and read back what was stored. The printer walks visible
 * views depth first and stops at the first matching widget kind, so the text of a Button or
 * EditText is printed once, in its own brackets.
 */
package com.evneto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evneto.loc.Location;
import com.evneto.loc.LocationUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.InformationActivity;
import com.evneto.socialcontact.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command (not a test): starts MainActivity under Robolectric against the server
 * replacement and prints what each screen shows. With -Dphone and -Dpassword it registers, logs in
 * and prints MainActivity's screen, then gives the device its location (Device.locate) and prints
 * what LocationUtil stored.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The intent MainActivity recorded during setup is passed on unchanged, so
        // InformationActivity is built with whatever extras it was sent.
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity signIn = Robolectric.buildActivity(InformationActivity.class, next).setup().get();
        show(signIn);
        String phone = System.getProperty("phone");
        // Without -Dphone the run stops here, after the sign-in screen alone.
        if (phone == null) {
            return;
        }
        type(signIn, R.id.login_phone, phone);
        type(signIn, R.id.login_password, System.getProperty("password", ""));
        click(signIn, R.id.login_register);
        // Any toast counts as the registration reply. Its text, success or refusal, is printed
        // rather than checked, so an already registered phone still goes on to log in.
        waitFor("the reply", () -> ShadowToast.getLatestToast() != null);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        click(signIn, R.id.login_in);
        // Login is judged by the sign-in screen starting another activity; waitForStart throws
        // after its 30-second limit if none is started.
        next = waitForStart(signIn);
        show(Robolectric.buildActivity(MainActivity.class, next).setup().get());
        // locate takes the next service start recorded on the application and fails unless it
        // names LocactionService.
        Device.locate();
        // The sign-in activity is used here only as the Context for reading the stored location.
        Location location = LocationUtil.getLastLoc(signIn);
        System.out.println("location: " + location.getCity() + " " + location.getLat() + "," + location.getLon());
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * isShown also checks ancestors, so a hidden container skips its whole subtree. EditText and
     * Button are tested before TextView because both are TextViews. An empty EditText prints its
     * hint instead.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            System.out.println("[" + (field.length() > 0 ? field.getText() : field.getHint()) + "]");
        } else if (view instanceof Button) {
            System.out.println("(" + ((Button) view).getText() + ")");
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
