/*
 * Checks that a signed-in user can reach the article publishing screen from the bottom sheet, and
 * that the screen shows the city from the last stored location. The test starts the main activity
 * and stores a location through Device. It then clicks the sheet's article entry and builds the
 * publish activity from the intent that click recorded.
 */
package com.evneto.socialcontact.view.release.aritice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evneto.AppTestCase;
import com.evneto.Device;
import com.evneto.loc.LocationUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.showBottomDialog.ShowBottomDialog;
import com.evneto.socialcontact.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class PublishArticleActivtyTest extends AppTestCase {

    @Test
    public void opensFromTheBottomSheetShowingTheStoredLocation() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.locate();
        // The tv_loc check at the end only means something if LocationUtil already holds
        // Device.CITY before the publish screen is built.
        assertEquals(Device.CITY, LocationUtil.getLastLoc(main).getCity());

        // MyPager's publish button opens the sheet with no film
        new ShowBottomDialog().BottomDialog(main, "");
        ShadowDialog.getLatestDialog().findViewById(R.id.text_article).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishArticleActivty.class.getName(), next.getComponent().getClassName());

        // The screen is built from the recorded intent, so it gets whatever extras the sheet put
        // on it.
        PublishArticleActivty publish = Robolectric.buildActivity(PublishArticleActivty.class, next).setup().get();
        assertEquals(Device.CITY, ((TextView) publish.findViewById(R.id.tv_loc)).getText().toString());
    }
}
