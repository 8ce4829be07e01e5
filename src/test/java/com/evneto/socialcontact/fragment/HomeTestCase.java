package com.evneto.socialcontact.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

/**
 * The "me" page (HomePager) as MainActivity shows it, and the screens its entries open.
 */
public abstract class HomeTestCase extends AppTestCase {

    /** MainActivity on its "我的" tab, once the page shows the signed-in user's account. */
    protected static ActivityController<MainActivity> home(String userId) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RadioGroup tabs = main.get().findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("我的".contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
                tabs.getChildAt(i).performClick();
            }
        }
        waitFor("the account", () -> main.get().findViewById(R.id.home_number) != null && text(main.get(), R.id.home_number).equals(userId));
        return main;
    }

    /** Clicks the view and builds the screen it starts, which must be the one expected. */
    protected static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        return open(from, from.findViewById(viewId), screen);
    }

    protected static <T extends Activity> T open(Activity from, View view, Class<T> screen) {
        view.performClick();
        Intent next = waitForStart(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Gives each of the user's cards a head image through its own path (the box lists parse it). */
    protected static void faces(String userId) throws IOException {
        for (String card : new String[] {"orangeCard", "blueCard", "pinkCard", "greenCard"}) {
            call(card + "/update", "id", card(userId, card), "headImage", card + ".png");
        }
    }

    /** The phone the user registered with. */
    protected static String phone(String userId) {
        return String.valueOf(server.findOne("user", "id", userId).get("phone"));
    }
}
