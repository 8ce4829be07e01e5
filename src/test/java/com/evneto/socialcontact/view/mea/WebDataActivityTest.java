/*
 * Checks that WebDataActivity loads the HTML from its "diarys" extra into its WebView.
 */
package com.evneto.socialcontact.view.mea;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebDataActivityTest extends AppTestCase {

    @Test
    public void showsTheHtmlItIsGiven() {
        WebDataActivity activity = Robolectric.buildActivity(WebDataActivity.class,
                new Intent().putExtra("diarys", "<p>Spring fair</p>")).setup().get();
        WebView page = activity.findViewById(R.id.showdiarys);
        // Only the end of the loaded data is compared, so any markup the screen puts before the
        // given HTML is allowed.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.endsWith("<p>Spring fair</p>"));
    }
}
