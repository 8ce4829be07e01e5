/*
 * One Robolectric test opens an orange card's detail page with the card's id and type "0", then
 * follows its message button and contact state. The owner gives the orange card a nickname and
 * head image. A second user stores their blue cards and acts with their green card as type "3".
 * The message tap must start a chat whose data targets the orange card and record a server
 * conversation from that green card. After a contact record is inserted, a pause and resume makes
 * the page fetch again, and both the message button and the add-friend icon must disappear.
 */
package com.evneto.socialcontact.view.chatview.chatViewdetailsorange;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.bluecord.BlueCardsTestCase;
import com.evneto.tool.utils.SPUtils2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DetailsOrangeTest extends BlueCardsTestCase {

    @Test
    public void messageButtonOpensAConversationFromTheCardTheUserActsWith() throws IOException {
        String owner = signIn();
        String orange = card(owner, "orangeCard");
        call("orangeCard/update", "id", orange, "nickName", "橙橙", "headImage", server.url() + "head.png");
        String viewer = signIn();
        storeBlueCards(viewer);
        // The viewer acts with their green card as type "3", and the conversation records both as
        // its sender.
        actWith(card(viewer, "greenCard"), "3");

        ActivityController<DetailsOrangeActivty> controller = Robolectric.buildActivity(DetailsOrangeActivty.class,
                new Intent().putExtra("DerpartCardId", orange).putExtra("DerpartCardType", "0")).setup();
        DetailsOrangeActivty page = controller.get();
        TextView name = page.findViewById(R.id.orange_details_text_name);
        waitFor("the card", () -> "橙橙".contentEquals(name.getText()));
        // the owner's blue and green cards are shown as bound to the orange one
        RecyclerView bound = page.findViewById(R.id.orange_detailsmessage_card);
        waitFor("the bound cards", () -> bound.getAdapter() != null);
        // The page shows two bound cards, the owner's blue and green ones.
        assertEquals(2, bound.getAdapter().getItemCount());

        click(page, R.id.Orange_Details_btn_Message);
        // The started intent's data carries the orange card id as its targetId query parameter.
        assertEquals(orange, waitForStart(page).getData().getQueryParameter("targetId"));
        List<Map<String, Object>> conversations = server.find("imConversation", Map.of("toCardId", orange));
        assertEquals(1, conversations.size());
        assertEquals(card(viewer, "greenCard"), conversations.get(0).get("fromCardId"));
        assertEquals("3", conversations.get(0).get("fromCardType"));
        // The ImUserCardMessage preferences keep the card that was messaged.
        assertEquals(orange, page.getSharedPreferences("ImUserCardMessage", Context.MODE_PRIVATE).getString("toCardId", null));

        // a user without a blue card gets the chat too
        SPUtils2.putList(SPUtils2.KEY_BLUE_CARD_IDS, new ArrayList<>());
        click(page, R.id.Orange_Details_btn_Message);
        assertEquals(orange, waitForStart(page).getData().getQueryParameter("targetId"));

        // once one of the user's cards is a contact of the viewed card, the add-friend icon goes,
        // whichever of the user's cards the card pager lists last
        ViewPager cards = page.findViewById(R.id.depart_blue_pager);
        waitFor("the user's cards", () -> cards.getAdapter() != null);
        PagerAdapter shown = cards.getAdapter();
        // The contact comes from the viewer's orange card, not the green card the viewer acts
        // with, so any of the user's cards counts.
        server.insert("imContact", Map.of("fromCardId", card(viewer, "orangeCard"), "fromUserId", viewer, "toCardId", orange));
        // Pausing and resuming reruns the page's resume step, which fetches the cards and contact
        // state again.
        controller.pause().resume();
        // Comparing with the adapter saved before the insert makes sure the pager was refilled,
        // not just the old state observed.
        waitFor("both replies", () -> cards.getAdapter() != shown
                && page.findViewById(R.id.Orange_Details_btn_Message).getVisibility() == View.GONE);
        assertEquals(View.GONE, page.findViewById(R.id.Depart_Orangeadd_Friend).getVisibility());
    }
}
