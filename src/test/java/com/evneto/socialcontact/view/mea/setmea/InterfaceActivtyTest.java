/*
 * Tests the MEA home screen, InterfaceActivty. One test checks who is offered the floating write
 * button on each section: the creator, a member, and a stranger. The other checks the first
 * section's posts with their like counts, the quality list holding only the marked article, and a
 * like given from a row. Sections and posts are seeded through server calls before each screen
 * opens.
 */
package com.evneto.socialcontact.view.mea.setmea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.mea.MeaTestCase;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.Map;

public class InterfaceActivtyTest extends MeaTestCase {

    /**
     * Reads a post row's like count text, which is empty for no likes.
     */
    private static String likes(View row) {
        return ((TextView) row.findViewById(R.id.tv_like)).getText().toString();
    }

    /** The floating write button's visibility on that section, for the signed-in user's first card. */
    private static int writeButtonOn(String meaId, int section) {
        InterfaceActivty activity = Robolectric.buildActivity(InterfaceActivty.class,
                new Intent().putExtra("meaid", meaId)).setup().get();
        TabLayout tabs = activity.findViewById(R.id.interface_tablayout);
        ViewPager cards = activity.findViewById(R.id.mea_show_viewpager);
        waitFor("the sections and the cards", () -> tabs.getTabCount() == 2 && cards.getAdapter() != null);
        ((ViewPager) activity.findViewById(R.id.interface_viewpager)).setCurrentItem(section);
        return activity.floatBall.getVisibility();
    }

    @Test
    public void writingIsOfferedToTheCreatorAndToMembersTheSectionLetsIn() throws IOException {
        String owner = signIn();
        String meaId = createMea(owner, "orangeCard", "Choir");
        meaView(meaId, "广场");
        // Members may not write in the second section, as AdministratorsLimitsActivty sets it.
        call("mea/meaView/update", "id", meaView(meaId, "公告"), "hasOrdinaryPeopleArticle", "1",
                "hasOrdinaryPeopleTiezi", "1", "hasOrdinaryPeopleTopic", "1");
        // The creator is offered writing even on the section closed to ordinary members.
        assertEquals(View.VISIBLE, writeButtonOn(meaId, 1));

        String member = signIn();
        join(member, "orangeCard", meaId);
        // A member whose orange card joined may write in the first section but, per the restricted
        // second section, not there.
        assertEquals(View.VISIBLE, writeButtonOn(meaId, 0));
        assertEquals(View.GONE, writeButtonOn(meaId, 1));

        signIn();
        // A new user with no joined card gets no write button even on the open first section.
        assertEquals(View.GONE, writeButtonOn(meaId, 0));
    }

    @Test
    public void meaSectionListsItsPostsAndTakesALike() throws IOException {
        String owner = signIn();
        String meaId = createMea(owner, "orangeCard", "Photographers");
        String square = meaView(meaId, "广场");
        meaView(meaId, "公告");
        String lake = post(owner, meaId, square, "Golden hour at the lake");
        String bridge = post(owner, meaId, square, "Fog over the bridge");
        // An article, as MeaArticleActivity sends it, picked as quality as MeaDetailActivity does.
        String article = call("mea/meaDynamic/insert", "cardId", card(owner, "orangeCard"), "meaId", meaId, "cardType", "0",
                "meaViewId", square, "articleContent", "<p>Spot metering</p>", "articleTitle", "Metering basics",
                "userId", owner, "type", "1").getAsString();
        // Marking the article with hasQuality 1 puts it into the quality list read below.
        call("mea/meaDynamic/update", "id", article, "hasQuality", "1");
        // The owner likes the lake post ahead of time, so the viewer sees a count of 1 on it.
        call("mea/meaDynamic/like", "userId", owner, "meaDynamicId", lake);
        String viewer = signIn();

        InterfaceActivty activity = Robolectric.buildActivity(InterfaceActivty.class,
                new Intent().putExtra("meaid", meaId)).setup().get();
        TabLayout tabs = activity.findViewById(R.id.interface_tablayout);
        waitFor("the MEA's sections", () -> tabs.getTabCount() == 2);
        assertEquals("广场", tabs.getTabAt(0).getText().toString());
        assertEquals("公告", tabs.getTabAt(1).getText().toString());

        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>"; position 0
        // is the first section.
        View page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.interface_viewpager + ":0").getView();
        RecyclerView posts = page.findViewById(R.id.rv_mea);
        waitFor("the section's posts", () -> row(posts, "Fog over the bridge") != null && row(posts, "Golden hour at the lake") != null);
        assertEquals("1", likes(row(posts, "Golden hour at the lake")));
        // The unliked post shows an empty count, not "0".
        assertEquals("", likes(row(posts, "Fog over the bridge")));
        RecyclerView quality = page.findViewById(R.id.rv_select);
        waitFor("the quality posts", () -> shows(quality, "Metering basics"));
        // Ordinary posts do not appear in the quality list.
        assertFalse(shows(quality, "Fog over the bridge"));

        row(posts, "Fog over the bridge").findViewById(R.id.ll_like).performClick();
        waitFor("the like", () -> "1".equals(likes(row(posts, "Fog over the bridge"))));
        // The tap on the row's like area stores one like under the viewer, and none for the
        // article.
        assertEquals(1, server.find("meaDynamicLike", Map.of("meaDynamicId", bridge, "userId", viewer)).size());
        assertNull(server.findOne("meaDynamicLike", "meaDynamicId", article));
    }
}
