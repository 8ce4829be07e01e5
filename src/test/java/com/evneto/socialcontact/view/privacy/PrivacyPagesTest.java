/*
 * Walks the privacy screens reached from the home page: hidden contacts, hidden cards, the hidden
 * films entry, and the privacy and calling boxes with their search pages. Hidden state and box
 * entries are written straight into the test server, while contacts and card hiding first go
 * through the app's calls. Each test opens the home page for one user and follows taps from screen
 * to screen. It waits for the RecyclerViews to fill, then checks rows, started intents, dialogs
 * and the server's rows. Shown names are compared with the user's orange card nickname read from
 * the server.
 */
package com.evneto.socialcontact.view.privacy;

import static com.evneto.tool.myview.MomentDetailTest.row;
import static com.evneto.tool.myview.MomentDetailTest.rowText;
import static com.evneto.tool.myview.MomentDetailTest.signInAs;
import static com.evneto.tool.myview.MomentDetailTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.CallingDialog;
import com.evneto.socialcontact.DialogUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.fragment.HomeTestCase;
import com.evneto.socialcontact.view.MainActivity;
import com.evneto.socialcontact.view.bluecord.DepartBlueActivty;
import com.evneto.socialcontact.view.bluecord.MessageActivty;
import com.evneto.socialcontact.view.bluecord.setup.SetupActivity;
import com.evneto.socialcontact.view.chatview.PrivacyActivty;
import com.evneto.socialcontact.view.chatview.callingbox.CallingActivty;
import com.evneto.socialcontact.view.chatview.callingbox.SearchCallingActivty;
import com.evneto.socialcontact.view.film.time.setfilm.PrivacyFilmActivty;
import com.evneto.socialcontact.view.privacy.usercard.PrivacyCardActivity;

import org.junit.Test;

import java.io.IOException;
import java.util.Map;

public class PrivacyPagesTest extends HomeTestCase {

    /**
     * A collection name's index here is the card type code sent to the server: orangeCard 0,
     * blueCard 1, pinkCard 2, greenCard 3.
     */
    private static final String[] CARD_TYPES = {"orangeCard", "blueCard", "pinkCard", "greenCard"};

    /** A user whose cards have head images (the box lists parse them). */
    private static String user() throws IOException {
        String user = signIn();
        faces(user);
        return user;
    }

    private static String name(String userId) {
        // List names are compared with the user's orange card nickname, whichever of the user's
        // cards the row stands for.
        return String.valueOf(server.findOne("orangeCard", "userId", userId).get("nickName"));
    }

    /** Puts the card into the box of another card (the app has no path that does this). */
    private static void putInBox(String box, String fromCardId, String toCardId) {
        server.insert(box, Map.of("fromCardId", fromCardId, "toCardId", toCardId));
    }

    /**
     * Makes the two cards contacts as the card pages do, then hides the second from the first as
     * SetDepartBlueActivty's imContact/hide leaves it (hide "1").
     */
    private static void hiddenContact(String userId, String collection, String otherId, String otherCollection) throws IOException {
        String from = card(userId, collection);
        String to = card(otherId, otherCollection);
        // Type codes come from CARD_TYPES, so a blue card goes as "1" and an orange card as "0".
        call("imContactRequest/juestInsertContact", "fromCardId", from, "fromUserId", userId, "fromCardType", type(collection),
                "toCardId", to, "toUserId", otherId, "toCardType", type(otherCollection));
        // Only the first card's side of the contact is hidden. The rows returned by find are
        // edited in place, so this relies on them being the server's stored rows.
        server.find("imContact", Map.of("fromCardId", from, "toCardId", to)).forEach(contact -> contact.put("hide", "1"));
    }

    private static int hideIcon(SetupActivity setup) {
        // Returns the resource id the hide icon's drawable was made from; the tests read bordera
        // as hidden and border as shown.
        return shadowOf(((ImageView) setup.findViewById(R.id.blue_set_up_hidecard)).getDrawable()).getCreatedFromResId();
    }

    private static String type(String collection) {
        // A name missing from CARD_TYPES gives "-1".
        return String.valueOf(java.util.Arrays.asList(CARD_TYPES).indexOf(collection));
    }

    private static void search(Activity screen, int field, String text) {
        EditText edit = screen.findViewById(field);
        // the keyboard's search key comes from the focused field (Robolectric keeps the focus apart)
        edit.requestFocus();
        shadowOf(screen).setCurrentFocus(edit);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the row and answers the calling dialog it shows. */
    private static CallingDialog callingDialog(FragmentActivity screen, View view) {
        view.performClick();
        // The dialog is added as a fragment, which only takes effect once the main looper runs;
        // without idle the lookup finds nothing and null is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return (CallingDialog) screen.getSupportFragmentManager().findFragmentByTag(DialogUtil.CALLING_DIALOG_COMM);
    }

    @Test
    public void hiddenContactsHiddenCardsAndHiddenFilmsAreListedUnderPrivacy() throws IOException {
        String first = user();
        String second = user();
        String me = user();
        // Three hidden contacts are set up. Two come from the blue card (to the first user's blue
        // card and the second user's orange card) and one from the green card, so the list shows
        // two cards.
        hiddenContact(me, "blueCard", first, "blueCard");
        hiddenContact(me, "blueCard", second, "orangeCard");
        hiddenContact(me, "greenCard", first, "greenCard");
        // hidden as the blue card's settings leave it
        call("user/hideCard", "cardId", card(me, "blueCard"), "cardType", "1");
        PrivacyActivty privacy = open(home(me).get(), R.id.home_privacy, PrivacyActivty.class);

        PrivacyFriendActivty friends = open(privacy, R.id.Privacy_Friend_RelativeLayout, PrivacyFriendActivty.class);
        RecyclerView cards = friends.findViewById(R.id.Privacy_Friend_Recyclerview);
        waitForRows(cards, 2);
        // Row 0 is the blue card; its two hidden contacts are listed, with the second user's
        // orange card at row 1.
        row(cards, 0).performClick();
        RecyclerView contacts = friends.findViewById(R.id.Privacy_Friend_Showcard_Recyclerview);
        waitForRows(contacts, 2);
        assertEquals(name(second), rowText(contacts, 1, R.id.Privacy_Friend_Text_Name));
        row(contacts, 1).findViewById(R.id.Privacy_Friend_Buttom_RelativeLayout).performClick();
        Intent page = waitForStart(friends);
        assertEquals(DepartBlueActivty.class.getName(), page.getComponent().getClassName());
        // The depart page receives the contact's card, its user, and type "0" for an orange card.
        assertEquals(card(second, "orangeCard"), page.getStringExtra("DerpartCardId"));
        assertEquals(second, page.getStringExtra("DerpartCardUserId"));
        assertEquals("0", page.getStringExtra("DerpartCardType"));
        // the green card's contact was shown again meanwhile: its list is empty, not the blue card's
        server.find("imContact", Map.of("fromCardId", card(me, "greenCard"))).forEach(contact -> contact.put("hide", "0"));
        row(cards, 1).performClick();
        // The empty answer leaves the contacts list with no adapter and shows the no-message
        // layout.
        waitFor("the empty list", () -> contacts.getAdapter() == null);
        assertTrue(friends.findViewById(R.id.Privay_Friend_Nomessage_Relativelayout).isShown());

        PrivacyCardActivity hiddenCards = open(privacy, R.id.text_hide_ming, PrivacyCardActivity.class);
        RecyclerView shown = hiddenCards.findViewById(R.id.privacy_card_recy);
        // Only the blue card was hidden, so one row is listed, and tapping it opens that card's
        // message page.
        waitForRows(shown, 1);
        MessageActivty blue = open(hiddenCards, row(shown, 0), MessageActivty.class);
        assertEquals(card(me, "blueCard"), blue.getIntent().getStringExtra("UserCardId"));
        // the card's settings show it hidden, and show it (the first tap) and hide it again
        waitFor("the card", () -> blue.findViewById(R.id.ll_user).getVisibility() == View.VISIBLE);
        SetupActivity setup = open(blue, R.id.message_sz, SetupActivity.class);
        waitFor("the card shown hidden", () -> hideIcon(setup) == R.mipmap.bordera);
        click(setup, R.id.Blue_Set_Up_Hidecard_RelativeLayout);
        // Each wait checks both the icon and the card's hasHide value on the server.
        waitFor("the card shown", () -> hideIcon(setup) == R.mipmap.border && "0".equals(server.findOne("blueCard", "id", card(me, "blueCard")).get("hasHide")));
        click(setup, R.id.Blue_Set_Up_Hidecard_RelativeLayout);
        waitFor("the card hidden", () -> hideIcon(setup) == R.mipmap.bordera && "1".equals(server.findOne("blueCard", "id", card(me, "blueCard")).get("hasHide")));

        // The hidden films entry is checked only as far as the screen it starts.
        privacy.findViewById(R.id.Privacy_jiao_hide).performClick();
        assertEquals(PrivacyFilmActivty.class.getName(), waitForStart(privacy).getComponent().getClassName());
    }

    @Test
    public void thePrivacyBoxListsEachCardsEntriesDeletesThemAndSearchesThem() throws IOException {
        String caller = user();
        String me = user();
        // Two entries go to the orange card and one to the green card. The card list therefore has
        // two rows and the orange card's list two entries.
        putInBox("secretBox", card(caller, "blueCard"), card(me, "orangeCard"));
        putInBox("secretBox", card(caller, "pinkCard"), card(me, "orangeCard"));
        putInBox("secretBox", card(caller, "orangeCard"), card(me, "greenCard"));
        MainActivity main = home(me).get();
        PrivacyBoxActivty box = open(main, R.id.home_intimacy_box, PrivacyBoxActivty.class);
        RecyclerView cards = box.findViewById(R.id.privacy_box_recyclerview);
        RecyclerView entries = box.findViewById(R.id.privacy_cord_recy);
        waitForRows(cards, 2);
        waitForRows(entries, 2);
        // Every entry comes from the same caller, shown by that user's orange card nickname.
        assertEquals(name(caller), rowText(entries, 0, R.id.privacy_show_name));

        // Deleting the first entry also removes its server row: 2 − 1 leaves 1 for the orange
        // card.
        row(entries, 0).findViewById(R.id.privacy_show_delete).performClick();
        waitForRows(entries, 1);
        assertEquals(1, server.find("secretBox", Map.of("toCardId", card(me, "orangeCard"))).size());
        // Row 1 of the card list is the green card; its single entry replaces the list's contents.
        row(cards, 1).findViewById(R.id.ll_bg).performClick();
        // The wait also needs the row bound, since rowText reads the laid-out holder.
        waitFor("the green card's entry", () -> entries.getAdapter().getItemCount() == 1
                && entries.findViewHolderForAdapterPosition(0) != null
                && rowText(entries, 0, R.id.privacy_show_name).equals(name(caller)));

        SearchPrivacyActivty search = open(box, R.id.privacy_box_relativelayout, SearchPrivacyActivty.class);
        // The search covers every card's entries: 1 left on the orange card plus 1 on the green
        // card gives 2.
        search(search, R.id.searchview_edit, name(caller));
        RecyclerView found = search.findViewById(R.id.search_privacy_recyclerview);
        waitForRows(found, 2);
        // Tapping a found entry brings up the calling dialog showing the caller's name.
        CallingDialog dialog = callingDialog(search, row(found, 0).findViewById(R.id.ll_bg));
        assertEquals(name(caller), ((TextView) dialog.getDialog().findViewById(R.id.tv_big_name)).getText().toString());
    }

    @Test
    public void theCallingBoxListsEachCardsCallersDeletesThemAndSearchesThem() throws IOException {
        String caller = user();
        String me = user();
        // Same layout as the privacy box: two callers on the orange card and one on the pink card.
        putInBox("cardBox", card(caller, "blueCard"), card(me, "orangeCard"));
        putInBox("cardBox", card(caller, "greenCard"), card(me, "orangeCard"));
        putInBox("cardBox", card(caller, "orangeCard"), card(me, "pinkCard"));
        MainActivity main = home(me).get();
        CallingActivty calling = open(main, R.id.home_card, CallingActivty.class);
        RecyclerView cards = calling.findViewById(R.id.calling_recyclerview);
        RecyclerView entries = calling.findViewById(R.id.calling_recy);
        waitForRows(cards, 2);
        waitForRows(entries, 2);
        CallingDialog dialog = callingDialog(calling, row(entries, 0).findViewById(R.id.ll_bg));
        assertEquals(name(caller), ((TextView) dialog.getDialog().findViewById(R.id.tv_big_name)).getText().toString());
        dialog.dismiss();

        // One delete leaves a single cardBox row for the orange card.
        row(entries, 0).findViewById(R.id.callshow_delete).performClick();
        waitForRows(entries, 1);
        assertEquals(1, server.find("cardBox", Map.of("toCardId", card(me, "orangeCard"))).size());
        row(cards, 1).findViewById(R.id.calling_cord_iamge).performClick();
        // The wait also checks that the pink card's server row is still there and that the row is
        // bound before its text is read.
        waitFor("the pink card's caller", () -> server.find("cardBox", Map.of("toCardId", card(me, "pinkCard"))).size() == 1
                && entries.getAdapter().getItemCount() == 1 && entries.findViewHolderForAdapterPosition(0) != null
                && rowText(entries, 0, R.id.calling_show_mesage).equals(name(caller)));

        SearchCallingActivty search = open(calling, R.id.ll_search, SearchCallingActivty.class);
        search(search, R.id.inform_search, name(caller));
        RecyclerView found = search.findViewById(R.id.search_calling_recyclerview);
        // The search finds the remaining orange card caller and the pink card's caller.
        waitForRows(found, 2);
        assertEquals(name(caller), rowText(found, 0, R.id.calling_show_name));
    }
}
