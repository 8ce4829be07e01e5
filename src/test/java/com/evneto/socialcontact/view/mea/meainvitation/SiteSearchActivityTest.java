/*
 * Tests in-MEA post search. Two MEAs with posts are seeded and a fresh user signs in. The search
 * screen is opened from the MEA home's search button, and the test searches for a word found in
 * the current MEA and in another one. It then searches a word matching nothing.
 */
package com.evneto.socialcontact.view.mea.meainvitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.mea.MeaTestCase;
import com.evneto.socialcontact.view.mea.setmea.InterfaceActivty;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

public class SiteSearchActivityTest extends MeaTestCase {

    /**
     * Types the words and fires the search action on the box directly, without setting the focus
     * as MeaTestCase.search does.
     */
    private static void search(SiteSearchActivity activity, String words) {
        EditText box = activity.findViewById(R.id.edit_instation_search);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFindsTheMeaPostsHoldingTheWords() throws IOException {
        String owner = signIn();
        String meaId = createMea(owner, "orangeCard", "Birdwatchers");
        String square = meaView(meaId, "广场");
        post(owner, meaId, square, "A heron by the river");
        post(owner, meaId, square, "Owls at dusk");
        String elsewhere = createMea(owner, "blueCard", "Anglers");
        // This post in another MEA also holds "river", so a search not limited to the opened MEA
        // would list it.
        post(owner, elsewhere, meaView(elsewhere, "广场"), "Pike in the river");
        // A fresh user signs in, so the search runs as someone who wrote none of the posts.
        signIn();

        InterfaceActivty mea = Robolectric.buildActivity(InterfaceActivty.class,
                new Intent().putExtra("meaid", meaId)).setup().get();
        click(mea, R.id.interface_serach);
        Intent intent = waitForStart(mea);
        // The home's search button starts SiteSearchActivity, and that same intent is used to
        // build the screen.
        assertEquals(SiteSearchActivity.class.getName(), intent.getComponent().getClassName());
        SiteSearchActivity activity = Robolectric.buildActivity(SiteSearchActivity.class, intent).setup().get();

        RecyclerView results = activity.findViewById(R.id.site_recy);
        search(activity, "river");
        waitFor("the results", () -> row(results, "A heron by the river") != null);
        // Exactly one hit: "Owls at dusk" lacks the word and the pike post belongs to the other
        // MEA.
        assertEquals(1, results.getAdapter().getItemCount());
        assertFalse(shows(results, "Pike in the river"));

        search(activity, "eagle");
        // With no match, the empty-result text is shown and the list is hidden.
        waitFor("no results", () -> activity.findViewById(R.id.site_search_text).getVisibility() == View.VISIBLE);
        assertTrue(results.getVisibility() == View.GONE);
    }
}
