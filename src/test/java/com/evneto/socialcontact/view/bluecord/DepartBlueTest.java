/*
 * Tests DepartBlueActivty, the page for another user's department-style blue card, together with
 * its settings and remark screens. departmentCard fills a card for its owner, including an
 * experience with one nested part. open starts the page with the card and owner ids as extras and
 * returns only once the card's name shows. Each test signs in the owner and builds the card, then
 * signs in a second user who views it. storeBlueCards and actWith set which card that viewer acts
 * with. Tests cover the experience list, applying to join, opening a chat, setting a remark,
 * unhiding a contact, and hiding the apply and friend buttons once linked.
 */
package com.evneto.socialcontact.view.bluecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.bluecord.setup.DepartUpRemarkActvity;
import com.evneto.socialcontact.view.bluecord.setup.SetDepartBlueActivty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.Map;

public class DepartBlueTest extends BlueCardsTestCase {

    /** Another user's blue card, filled in through the blue card's own edit paths. */
    private static String departmentCard(String userId) throws IOException {
        // card returns the id of that user's blue card, which the update and experience calls then
        // fill.
        String cardId = card(userId, "blueCard");
        call("blueCard/update", "id", cardId, "nickName", "张工", "position", "研发部", "signature", "写代码的",
                "bindHomePage", "1");
        call("blueCardExperience/insertBatch", "blueCardId", cardId, "schoolPartName", "同济大学",
                "beginDate", "2010-09", "endDate", "2014-07", "children", "[{\"schoolPartName\":\"土木工程系\"}]");
        return cardId;
    }

    /** DepartBlueActivty as PrivacyFriendActivty opens it, shown once the card has come. */
    private static DepartBlueActivty open(String cardId, String ownerId) {
        // The page learns which card and which owner to show only from these two extras.
        Intent intent = new Intent().putExtra("DerpartCardId", cardId).putExtra("DerpartCardUserId", ownerId);
        DepartBlueActivty page = Robolectric.buildActivity(DepartBlueActivty.class, intent).setup().get();
        TextView name = page.findViewById(R.id.depart_blue_names);
        // The wait is on the nickname departmentCard stores, so this helper suits only cards built
        // by departmentCard.
        waitFor("the card", () -> "张工".contentEquals(name.getText()));
        return page;
    }

    @Test
    public void departmentCardShowsItsExperienceAndTakesAnApplication() throws IOException {
        String owner = signIn();
        String cardId = departmentCard(owner);
        String me = signIn();
        // The viewer's cards are kept and the acting card set before opening, since the
        // application below must come from that card.
        storeBlueCards(me);
        actWith(card(me, "blueCard"), "1");

        DepartBlueActivty page = open(cardId, owner);
        RecyclerView experiences = page.findViewById(R.id.depart_blue_undergo);
        waitFor("the experience", () -> experiences.getAdapter() != null);
        assertEquals(1, experiences.getAdapter().getItemCount());
        // the row as the list binds it (the list lies below the screen's edge here)
        RecyclerView.ViewHolder row = experiences.getAdapter().createViewHolder(experiences, 0);
        // Binding position 0 by hand fills the row's text views without any layout pass.
        experiences.getAdapter().bindViewHolder(row, 0);
        // The school comes from the top-level part and the name from its single child part.
        assertEquals("同济大学", ((TextView) row.itemView.findViewById(R.id.depart_expreience_school)).getText().toString());
        assertEquals("土木工程系", ((TextView) row.itemView.findViewById(R.id.depart_expreience_name)).getText().toString());
        // Position and signature are shown as stored.
        assertEquals("研发部", ((TextView) page.findViewById(R.id.depart_blue_dz)).getText().toString());
        assertEquals("写代码的", ((TextView) page.findViewById(R.id.depart_blue_qm)).getText().toString());

        click(page, R.id.depart_blue_apply);
        AlertDialog apply = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) apply.findViewById(R.id.blue_showalert_edit_message)).setText("想加入部门");
        apply.findViewById(R.id.blue_showalert_text_confirm).performClick();
        // The wait ends only when one followRequest matches all four fields, tying the request to
        // the card, its owner, the viewer's acting card and the typed message.
        waitFor("the application", () -> !server.find("followRequest", Map.of("toCardId", cardId, "toUserId", owner,
                "fromCardId", card(me, "blueCard"), "message", "想加入部门")).isEmpty());
    }

    @Test
    public void messageButtonOpensTheConversationWithTheCard() throws IOException {
        String owner = signIn();
        String cardId = departmentCard(owner);
        String me = signIn();
        storeBlueCards(me);
        String myCard = card(me, "blueCard");
        actWith(myCard, "1");

        DepartBlueActivty page = open(cardId, owner);
        click(page, R.id.btn_depart_message);
        Intent chat = waitForStart(page);
        // Pressing the message button is expected to leave a conversation row keyed by the
        // viewer's card, pointing at the viewed card.
        Map<String, Object> conversation = server.findOne("imConversation", "fromCardId", myCard);
        assertEquals(cardId, String.valueOf(conversation.get("toCardId")));
        // The chat intent carries that conversation's id as its targetId query parameter; both
        // sides are compared as strings.
        assertEquals(String.valueOf(conversation.get("id")), chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void remarkSetInTheSettingsIsShownOnTheCard() throws IOException {
        String owner = signIn();
        String cardId = departmentCard(owner);
        String me = signIn();

        DepartBlueActivty page = open(cardId, owner);
        click(page, R.id.depart_blue_sz);
        // Each screen is built from the intent the previous one started, so extras pass along
        // exactly as the app hands them over.
        SetDepartBlueActivty settings = Robolectric.buildActivity(SetDepartBlueActivty.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        click(settings, R.id.depart_blue_remark);
        DepartUpRemarkActvity remark = Robolectric.buildActivity(DepartUpRemarkActvity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        type(remark, R.id.edit_school, "老张");
        click(remark, R.id.departblue_remark_dui);
        // The settings screen stays alive and must show the remark once saving returns.
        TextView name = settings.findViewById(R.id.Set_Depart_Blue_Name);
        waitFor("the remark", () -> "老张".contentEquals(name.getText()));
        // Exactly one remark row exists, for this viewer and this card.
        assertEquals(1, server.find("cardRemark", Map.of("userId", me, "cardId", cardId, "remark", "老张")).size());

        // A newly opened card page must read the remark back and show it in text_son.
        TextView shown = open(cardId, owner).findViewById(R.id.text_son);
        waitFor("the remark on the card", () -> "老张".contentEquals(shown.getText()));
    }

    @Test
    public void hiddenContactIsShownAgainFromTheSettings() throws IOException {
        String owner = signIn();
        String cardId = departmentCard(owner);
        String me = signIn();
        String myCard = card(me, "blueCard");
        actWith(myCard, "1");
        // A contact between the viewer's card and the owner's card is made directly, then hidden,
        // so settings open in the hidden state.
        call("imContactRequest/juestInsertContact", "fromCardId", myCard, "fromUserId", me, "fromCardType", "1",
                "toCardId", cardId, "toUserId", owner, "toCardType", "1");
        call("imContact/hide", "currentCardId", myCard, "viewCardId", cardId);

        DepartBlueActivty page = open(cardId, owner);
        click(page, R.id.depart_blue_sz);
        SetDepartBlueActivty settings = Robolectric.buildActivity(SetDepartBlueActivty.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        // While hidden, the hide row is gone and only the cancel-hide row is offered.
        assertEquals(View.GONE, settings.findViewById(R.id.Hide_Friend_RelativeLayout).getVisibility());
        click(settings, R.id.Cancel_Hide_Friend_RelativeLayout);
        // Unhiding sets the contact's hide field to "0" on the server.
        waitFor("the contact shown", () -> "0".equals(server.findOne("imContact", "fromCardId", myCard).get("hide")));
    }

    @Test
    public void cardAlreadyFollowedAndAContactOffersNeitherApplicationNorFriendRequest() throws IOException {
        String owner = signIn();
        String cardId = departmentCard(owner);
        String me = signIn();
        String myCard = card(me, "blueCard");
        // a follow, as an agreed application leaves it (seeded here; ContactsPageTest agrees to one)
        server.insert("indexFollow", Map.of("fromCardId", myCard, "fromUserId", me, "toCardId", cardId, "toUserId", owner));
        // The viewer now both follows the card and has it as a contact.
        call("imContactRequest/juestInsertContact", "fromCardId", myCard, "fromUserId", me, "fromCardType", "1",
                "toCardId", cardId, "toUserId", owner, "toCardType", "1");

        DepartBlueActivty page = open(cardId, owner);
        // The apply button is awaited first, so the page has finished its checks before the friend
        // button is read.
        waitFor("the buttons hidden", () -> page.findViewById(R.id.depart_blue_apply).getVisibility() == View.GONE);
        assertEquals(View.GONE, page.findViewById(R.id.depart_blueadd_friend).getVisibility());
    }
}
