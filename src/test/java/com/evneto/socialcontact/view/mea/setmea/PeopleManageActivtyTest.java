/*
 * Tests promoting a member to admin. The path runs from the creator's MEA page through its
 * settings to people management. There, the member's row in the other-members tab is made admin,
 * which removes it from that tab and sets peopleType on its request. A freshly opened people
 * screen then lists the member among the admins, headed by the creating card.
 */
package com.evneto.socialcontact.view.mea.setmea;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.mea.MeaShowActivty;
import com.evneto.socialcontact.view.mea.MeaTestCase;
import com.evneto.socialcontact.view.mea.SetMeaActivty;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

public class PeopleManageActivtyTest extends MeaTestCase {

    /** The list of the people tab at that position (0 admins, 1 blacklist, 2 other members). */
    private static RecyclerView tab(PeopleManageActivty activity, int position) {
        // Every tab's page holds a list with the same view id, so the page is found by its
        // FragmentPagerAdapter tag and position first.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.peo_viewPager + ":" + position)
                .getView().findViewById(R.id.adminstratort_recy);
    }

    /**
     * Reads the card's nickName, the text that a people row shows.
     */
    private static String cardName(String userId, String collection) {
        return String.valueOf(server.findOne(collection, "userId", userId).get("nickName"));
    }

    private static PeopleManageActivty open(Intent intent) {
        return Robolectric.buildActivity(PeopleManageActivty.class, intent).setup().get();
    }

    @Test
    public void memberMadeAnAdminInTheSetUpIsListedAgainAmongTheAdmins() throws IOException {
        // The member signs in first so the owner, signed in last, drives the settings.
        String member = signIn();
        String owner = signIn();
        String meaId = createMea(owner, "orangeCard", "Tea house");
        join(member, "pinkCard", meaId);
        String memberName = cardName(member, "pinkCard");

        // The set-up opens from the owner's MEA page, through its settings list.
        MeaShowActivty show = Robolectric.buildActivity(MeaShowActivty.class, new Intent().putExtra("MyMeaId", meaId)).setup().get();
        // The settings tap waits for the detail, since a tap before it starts nothing, as
        // MeaPagesTest checks.
        waitFor("the MEA's detail", () -> "Tea house".equals(((TextView) show.findViewById(R.id.mea_show_name)).getText().toString()));
        click(show, R.id.mea_show_set);
        SetMeaActivty settings = Robolectric.buildActivity(SetMeaActivty.class, waitForStart(show)).setup().get();
        waitFor("the settings", () -> settings.findViewById(R.id.setmea_people) != null);
        click(settings, R.id.setmea_people);
        Intent peopleIntent = waitForStart(settings);

        PeopleManageActivty people = open(peopleIntent);
        // Selects the third tab, position 2, the other members.
        click(people, R.id.ll_tab3);
        RecyclerView others = tab(people, 2);
        waitFor("the member", () -> row(others, memberName) != null);
        row(others, memberName).findViewById(R.id.tv_admin).performClick();
        // Making the member an admin takes the row out of the other-members list.
        waitFor("the member to leave the list", () -> row(others, memberName) == null);
        // The member's request record now holds peopleType "1".
        assertEquals("1", server.findOne("meaRequest", "cardId", card(member, "pinkCard")).get("peopleType"));

        // A new screen from the same intent reloads the lists from the server rather than reusing
        // the first screen's tabs.
        RecyclerView admins = tab(open(peopleIntent), 0);
        waitFor("the admins", () -> row(admins, memberName) != null);
        // The creating card heads the admins.
        assertEquals(row(admins, cardName(owner, "orangeCard")), admins.getChildAt(0));
    }
}
