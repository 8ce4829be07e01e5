/*
 * One Robolectric test opens a user's own green card through UserCenterUtil.startUser. Before that
 * it seeds the card, a time film and a worn badge straight into the test server, then fills the
 * card's fields through greenCard/update. It reads the details page's fields and answers the
 * naming dialog the page shows for the unnamed card, then checks the nickName the server stored.
 */
package com.evneto.socialcontact.view.greencord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.user.UserCenterUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

public class GreenCardPageTest extends AppTestCase {

    @Test
    public void ownUnnamedGreenCardShowsItsDetailsAndTakesAName() throws Exception {
        String userId = signIn();
        // the app has no path that creates a card, a film or a worn badge
        String cardId = String.valueOf(server.insert("greenCard", Map.of("userId", userId, "cardType", 3)).get("id"));
        server.insert("film", Map.of("userId", userId, "cardId", cardId, "name", "骑行日记", "type", 1));
        server.insert("meaBadgeCard", Map.of("cardId", cardId, "meaId", "7", "badgeImage", "http://img/b.png", "hasUse", 1));
        // position "杭州-西湖" is shown as "杭州", the part before the dash, and age appears in the
        // green_deta_sex view.
        call("greenCard/update", "id", cardId, "signature", "周末骑车", "position", "杭州-西湖", "age", "31");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // startUser gets card type 3, the seeded card's cardType, and the Intent it records is
        // used to build the page.
        UserCenterUtil.startUser(from, 3, cardId);
        GreenDetailsActivty page = Robolectric.buildActivity(GreenDetailsActivty.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TextView signature = page.findViewById(R.id.green_deta_signature);
        waitFor("the card", () -> "周末骑车".contentEquals(signature.getText()));
        assertEquals("杭州", ((TextView) page.findViewById(R.id.green_deta_site)).getText().toString());
        assertEquals("31", ((TextView) page.findViewById(R.id.green_deta_sex)).getText().toString());
        assertEquals("骑行日记", ((TextView) page.findViewById(R.id.tv_film_name)).getText().toString());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.Green_Details_Badges_RecyclerView)).getAdapter().getItemCount());
        // ll_friend stays hidden because the card belongs to the viewer.
        assertEquals(View.GONE, page.findViewById(R.id.ll_friend).getVisibility());

        // The naming dialog is taken as the latest AlertDialog, so no other dialog may open after
        // the page.
        AlertDialog naming = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) naming.findViewById(R.id.Green_Details_Edit_Name)).setText("骑士");
        naming.findViewById(R.id.Create_Cord_Finish).performClick();
        waitFor("the name stored", () -> "骑士".equals(server.findOne("greenCard", "id", cardId).get("nickName")));
    }
}
