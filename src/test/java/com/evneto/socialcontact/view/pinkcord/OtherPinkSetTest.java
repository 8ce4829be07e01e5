/*
 * Opens the settings screen for another user's pink card as seen from the viewer's orange card,
 * after making the two cards contacts through the app's own contact call. The tests tap the
 * screen's rows and confirm the shared dialog where one appears. They then check the server's
 * imContact, iMOftenContact and indexFollow rows and the screen's row visibility. The follow extra
 * decides whether the unfollow row is shown: 0 hides it and 1 shows it.
 */
package com.evneto.socialcontact.view.pinkcord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.DialogUtil;
import com.evneto.socialcontact.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class OtherPinkSetTest extends AppTestCase {

    /** Another user's pink card, friend of the viewer's orange card, as PinkInformationActivty opens its settings. */
    private static OtherPinkSetActivty otherSettings(String viewerId, String viewerCard, String otherId, String otherCard, int follow) throws Exception {
        // Card type codes are 0 for the viewer's orange card and 2 for the other's pink card. The
        // tests expect this call to store one imContact row in each direction.
        call("imContactRequest/juestInsertContact", "fromCardId", viewerCard, "fromUserId", viewerId, "fromCardType", "0",
                "toCardId", otherCard, "toUserId", otherId, "toCardType", "2");
        // Extras as the pink information page passes them: the other user and card, the viewer's
        // card as "cardid", and friend set to 1. The remark is an explicit null String.
        Intent intent = new Intent().setClassName("com.evneto.socialcontact", OtherPinkSetActivty.class.getName())
                .putExtra("userid", otherId).putExtra("remark", (String) null).putExtra("userCardId", otherCard)
                .putExtra("cardid", viewerCard).putExtra("cardType", 0)
                .putExtra("follow", follow).putExtra("friend", 1).putExtra("contact", 0);
        return Robolectric.buildActivity(OtherPinkSetActivty.class, intent).setup().get();
    }

    private static int contacts(String card1, String card2) {
        // Counts contact rows in both directions, so 2 means a mutual contact and 0 means both
        // sides are gone.
        return server.find("imContact", Map.of("fromCardId", card1, "toCardId", card2)).size()
                + server.find("imContact", Map.of("fromCardId", card2, "toCardId", card1)).size();
    }

    private static void confirm(OtherPinkSetActivty settings) {
        // The dialog is found by DialogUtil's shared tag. The tap before this call must have shown
        // it, otherwise the lookup is null and the next line throws.
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(DialogUtil.DIALOG_COMM);
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void deletingTheFriendOfAnothersCardEndsTheContactBothWaysAndCloses() throws Exception {
        String viewerId = signIn();
        // The other user is only registered, through the app's register path, whose answer is its
        // user id.
        String otherId = call("register/insert", "phone", "13611000001", "password", "abc12345").getAsString();
        String viewerCard = card(viewerId, "orangeCard");
        String otherCard = card(otherId, "pinkCard");
        OtherPinkSetActivty settings = otherSettings(viewerId, viewerCard, otherId, otherCard, 0);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_friend).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.ll_follow).getVisibility());
        assertEquals(2, contacts(viewerCard, otherCard));

        // Deleting asks for confirmation first; only the confirm button ends the contact, after
        // which the screen finishes.
        click(settings, R.id.rl_del);
        confirm(settings);
        waitFor("the screen to close", settings::isFinishing);
        assertEquals(0, contacts(viewerCard, otherCard));
    }

    @Test
    public void frequentContactTogglesAndUnfollowRemovesTheFollow() throws Exception {
        String viewerId = signIn();
        String otherId = call("register/insert", "phone", "13611000002", "password", "abc12345").getAsString();
        String viewerCard = card(viewerId, "orangeCard");
        String otherCard = card(otherId, "pinkCard");
        // a follow, as an agreed follow request leaves it (seeded here; ContactsPageTest agrees to one)
        server.insert("indexFollow", Map.of("fromCardId", viewerCard, "fromUserId", viewerId, "toCardId", otherCard, "toUserId", otherId));
        // follow 1 matches the seeded follow, so the unfollow row is shown.
        OtherPinkSetActivty settings = otherSettings(viewerId, viewerCard, otherId, otherCard, 1);
        Map<String, String> often = Map.of("fromCardId", viewerCard, "toCardId", otherCard, "userId", viewerId);

        // The add row toggles. The first tap stores one frequent contact row keyed by both cards
        // and the viewer, and the second tap removes it.
        click(settings, R.id.rl_add);
        waitFor("a frequent contact", () -> server.find("iMOftenContact", often).size() == 1);
        click(settings, R.id.rl_add);
        waitFor("no frequent contact", () -> server.find("iMOftenContact", often).isEmpty());

        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_follow).getVisibility());
        // Unfollowing also goes through the confirm dialog. Afterwards the row is hidden and the
        // follow is gone from the server.
        click(settings, R.id.rl_follow);
        confirm(settings);
        waitFor("the follow row to go", () -> settings.findViewById(R.id.ll_follow).getVisibility() == View.GONE);
        assertTrue(server.find("indexFollow", Map.of("fromCardId", viewerCard, "toCardId", otherCard)).isEmpty());
    }
}
