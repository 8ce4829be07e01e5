/*
 * Checks how UserCenterUtil.startUser routes a card to its page, and how those pages treat the
 * viewer's own card compared with another user's. The first test walks card types 0 to 3 against
 * the expected activity classes and checks the extras carried over. The second opens each card
 * page through the open helper twice, once for the viewer's card and once for another user's card.
 * It compares the friend row and the card strip each time, and for the viewer's own card it also
 * checks which settings page the settings control starts.
 */
package com.evneto.socialcontact.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.bluecord.MessageActivty;
import com.evneto.socialcontact.view.bluecord.setup.SetupActivity;
import com.evneto.socialcontact.view.greencord.GreenDetailsActivty;
import com.evneto.socialcontact.view.greencord.GreenSetActivty;
import com.evneto.socialcontact.view.pinkcord.PinkInformationActivty;
import com.evneto.socialcontact.view.pinkcord.setpinkcord.SetPinkCordActivty;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CardPageRulesTest extends AppTestCase {

    @Test
    public void startUserPicksThePageByCardType() {
        // The array index is the card type passed to startUser, so reordering this array changes
        // which type is expected to open which page.
        Class<?>[] pages = {OrangeActivity.class, MessageActivty.class, PinkInformationActivty.class, GreenDetailsActivty.class};
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        for (int type = 0; type < pages.length; type++) {
            // The fourth argument must come back as the from_card extra; getIntExtra's default of
            // 0 would make the check fail if the extra were missing.
            UserCenterUtil.startUser(from, type, "card" + type, 2);
            Intent started = shadowOf(from).getNextStartedActivity();
            assertEquals(pages[type].getName(), started.getComponent().getClassName());
            assertEquals("card" + type, started.getStringExtra("UserCardId"));
            assertEquals(2, started.getIntExtra("from_card", 0));
        }
        // Type 4 is past the routed types, and the three-argument overload is expected to start
        // nothing, so getNextStartedActivity returns null.
        UserCenterUtil.startUser(from, 4, "card4");
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    /** Opens the card's page as UserCenterUtil starts it and waits for the card's name. */
    private static Activity open(int cardType, String cardId, int nameId, String name) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UserCenterUtil.startUser(from, cardType, cardId);
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        // The name view is filled after setup returns, so polling until it matches keeps the
        // visibility checks from reading a half-loaded page.
        waitFor("the card's name", () -> name.contentEquals(((TextView) activity.findViewById(nameId)).getText()));
        return activity;
    }

    @Test
    public void ownCardOffersItsSettingsAnothersOffersTheFriendRow() throws Exception {
        // The second user is only registered through the server call, while signIn supplies the
        // viewer, so the two users' cards have different owners.
        String otherId = call("register/insert", "phone", "13611000011", "password", "abc12345").getAsString();
        String viewerId = signIn();
        // Each row holds the card type for startUser, the server table for that card, the name
        // view id, the settings control id, and the settings activity it should start.
        Object[][] pages = {
                {1, "blueCard", R.id.text_name, R.id.message_sz, SetupActivity.class},
                {3, "greenCard", R.id.green_deta_name, R.id.green_deta_sz, GreenSetActivty.class},
                {2, "pinkCard", R.id.pink_information_name, R.id.pink_information_set, SetPinkCordActivty.class},
        };
        for (Object[] p : pages) {
            String own = card(viewerId, (String) p[1]);
            // The expected name is read from the stored card, so the wait matches whatever
            // nickName the server gave it.
            Activity page = open((int) p[0], own, (int) p[2], (String) server.findOne((String) p[1], "id", own).get("nickName"));
            assertEquals(View.GONE, page.findViewById(R.id.ll_friend).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.rl_card).getVisibility());
            click(page, (int) p[3]);
            Intent settings = shadowOf(page).getNextStartedActivity();
            assertEquals(((Class<?>) p[4]).getName(), settings.getComponent().getClassName());
            assertEquals(own, settings.getStringExtra("UserCardId"));

            String others = card(otherId, (String) p[1]);
            page = open((int) p[0], others, (int) p[2], (String) server.findOne((String) p[1], "id", others).get("nickName"));
            assertEquals(View.VISIBLE, page.findViewById(R.id.ll_friend).getVisibility());
            assertEquals(View.VISIBLE, page.findViewById(R.id.rl_card).getVisibility());
        }
    }
}
