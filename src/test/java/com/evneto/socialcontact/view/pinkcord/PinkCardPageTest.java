/*
 * Opens a pink card's information page the way the user center does, through
 * UserCenterUtil.startUser with card type 2, and checks what it shows. Cards and films are
 * inserted straight into the test server, and the card's other fields are set through
 * pinkCard/update. One test views the user's own card, which has no nickname and so brings up a
 * naming dialog. The other views another user's card and sends a friend request from it.
 */
package com.evneto.socialcontact.view.pinkcord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.user.UserCenterUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

public class PinkCardPageTest extends AppTestCase {

    @Test
    public void ownUnnamedPinkCardShowsItsDetailsAndTakesAName() throws Exception {
        String userId = signIn();
        // the app has no path that creates a card or a film
        String cardId = String.valueOf(server.insert("pinkCard", Map.of("userId", userId, "cardType", 2)).get("id"));
        server.insert("film", Map.of("userId", userId, "cardId", cardId, "name", "看海", "type", 1));
        // The city is stored as a dash-joined pair and the page shows only the part before the
        // dash, so "厦门-思明" appears as "厦门".
        call("pinkCard/update", "id", cardId, "signature", "喜欢看海", "city", "厦门-思明", "age", "25");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // startUser starts the page from a plain host activity; the started intent is taken from
        // the host's shadow and the page is built from it.
        UserCenterUtil.startUser(from, 2, cardId);
        PinkInformationActivty page = Robolectric.buildActivity(PinkInformationActivty.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TextView signature = page.findViewById(R.id.pink_information_qm);
        // The signature appears once the card has loaded, and the remaining fields are read only
        // after that.
        waitFor("the card", () -> "喜欢看海".contentEquals(signature.getText()));
        assertEquals("厦门", ((TextView) page.findViewById(R.id.pink_information_site)).getText().toString());
        // The age is shown in the view whose id names sex.
        assertEquals("25", ((TextView) page.findViewById(R.id.pink_information_sex)).getText().toString());
        assertEquals("看海", ((TextView) page.findViewById(R.id.tv_film_name)).getText().toString());
        // The friend row is hidden on the user's own card.
        assertEquals(View.GONE, page.findViewById(R.id.ll_friend).getVisibility());

        // The card has no nickname, so the page shows the naming dialog. The name typed with
        // surrounding spaces must be stored trimmed.
        AlertDialog naming = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) naming.findViewById(R.id.Green_Details_Edit_Name)).setText(" 海风 ");
        naming.findViewById(R.id.Create_Cord_Finish).performClick();
        waitFor("the name stored", () -> "海风".equals(server.findOne("pinkCard", "id", cardId).get("nickName")));
    }

    @Test
    public void turningTheFilmsOfAnothersPinkCardKeepsTheViewersCardAsTheSender() throws Exception {
        String otherId = call("register/insert", "phone", "13611000101", "password", "abc12345").getAsString();
        String otherCard = card(otherId, "pinkCard");
        // the app has no path that creates a film
        server.insert("film", Map.of("userId", otherId, "cardId", otherCard, "name", "看海", "type", 1));
        server.insert("film", Map.of("userId", otherId, "cardId", otherCard, "name", "登山", "type", 1));
        String viewerId = signIn();

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UserCenterUtil.startUser(from, 2, otherCard);
        PinkInformationActivty page = Robolectric.buildActivity(PinkInformationActivty.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ViewPager cards = page.findViewById(R.id.vp_user_card);
        // The viewer's card pager gets its adapter once the viewer's cards have loaded, and the
        // film pager is moved only after that.
        waitFor("the viewer's cards", () -> cards.getAdapter() != null);
        // the viewer's orange card is the first; the second film is shown
        ((ViewPager) page.findViewById(R.id.vp_film)).setCurrentItem(1);
        // Turning to the second film shows that film's name.
        assertEquals("登山", ((TextView) page.findViewById(R.id.tv_film_name)).getText().toString());

        click(page, R.id.iv_add);
        // The add button asks for confirmation. The request stored for the other card must name
        // the viewer's orange card as its sender.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.blue_depart_text_confirm).performClick();
        waitFor("the friend request", () -> server.findOne("imContactRequest", "toCardId", otherCard) != null);
        assertEquals(card(viewerId, "orangeCard"), String.valueOf(server.findOne("imContactRequest", "toCardId", otherCard).get("fromCardId")));
    }
}
