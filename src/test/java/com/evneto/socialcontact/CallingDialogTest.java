/*
 * Checks CallingDialog, shown through DialogUtil.showCallingDialog, with data read from the server
 * replacement and parsed into the app's own bean classes. Each test asserts which names the big
 * and small cards show. Clicking either card must dismiss the dialog and start the page for that
 * card's colour, with the card id as the UserCardId extra. Every test signs in new users, so box
 * entries left by earlier tests do not match their card ids.
 */
package com.evneto.socialcontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.calling.CallingShowBean;
import com.evneto.socialcontact.bean.calling.SearchCallingBean;
import com.evneto.socialcontact.bean.privacybean.PrivacyCardShowBean;
import com.evneto.socialcontact.view.bluecord.MessageActivty;
import com.evneto.socialcontact.view.greencord.GreenDetailsActivty;
import com.evneto.socialcontact.view.orangecard.OrangeMessageActivty;
import com.evneto.socialcontact.view.pinkcord.PinkInformationActivty;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class CallingDialogTest extends AppTestCase {

    /**
     * PAGES and CARDS are parallel arrays. Index i pairs a card collection with the page a card of
     * that collection must open: 0 orange, 1 blue, 2 pink, 3 green.
     */
    private static final Class<?>[] PAGES = {OrangeMessageActivty.class, MessageActivty.class,
            PinkInformationActivty.class, GreenDetailsActivty.class};
    private static final String[] CARDS = {"orangeCard", "blueCard", "pinkCard", "greenCard"};

    /** Puts the card into the box of another card (the app has no path that does this). */
    private static void putInBox(String box, String fromCardId, String toCardId) {
        server.insert(box, Map.of("fromCardId", fromCardId, "toCardId", toCardId));
    }

    /**
     * call answers only the reply's data. A new envelope with code 200 is built around it so Gson
     * can fill bean classes that model the whole reply.
     */
    private static <T> T reply(Class<T> bean, String path, String... form) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.add("data", call(path, form));
        return new Gson().fromJson(reply, bean);
    }

    /**
     * A bare FragmentActivity hosts the dialog, so its fragment manager and its record of started
     * activities belong to no app screen.
     */
    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Reads the nickname straight from the stored card. String.valueOf turns a missing name into
     * the text "null" rather than throwing.
     */
    private static String name(String userId, String cardCollection) {
        return String.valueOf(server.findOne(cardCollection, "userId", userId).get("nickName"));
    }

    /** Clicks the dialog's view; answers the page it starts, which must be the expected one. */
    private static Intent open(FragmentActivity host, CallingDialog dialog, View view, Class<?> page) {
        // The click's effects are posted, so the main looper is idled before checking. A null
        // getDialog() means the click dismissed the dialog. getNextStartedActivity removes the
        // record it returns, so each open checks exactly one start.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog.getDialog());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void showsACardFromTheCallingBoxAndOpensItsPage() throws IOException {
        String caller = signIn();
        String me = signIn();
        putInBox("cardBox", card(caller, "blueCard"), card(me, "orangeCard"));

        // My side reads its box by the card the entry was sent to. Both users are new, so exactly
        // one entry is expected.
        List<CallingShowBean.DataBean> cards = reply(CallingShowBean.class, "cardBox/select", "toCardId", card(me, "orangeCard")).getData();
        assertEquals(1, cards.size());
        FragmentActivity host = host();
        CallingDialog dialog = DialogUtil.showCallingDialog(host.getSupportFragmentManager(), cards.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        // The big name is the card that was put in the box (the caller's blue card). The small
        // name is the caller's orange card.
        assertEquals(name(caller, "blueCard"), dialog.tv_big_name.getText().toString());
        assertEquals(name(caller, "orangeCard"), dialog.tv_smail_name.getText().toString());

        Intent page = open(host, dialog, dialog.ll_big, MessageActivty.class);
        // The blue page receives the caller's blue card id, not mine.
        assertEquals(card(caller, "blueCard"), page.getStringExtra("UserCardId"));
    }

    @Test
    public void eachCardOpensThePageOfItsColourAndSearchFindsOnlyTheUsersBox() throws IOException {
        String caller = signIn();
        String stranger = signIn();
        String me = signIn();
        for (String card : CARDS) {
            // The caller's four cards each go to my blue card. Two more entries must be left out
            // of the search: one in my box but from the stranger, and one from the caller to the
            // stranger's card instead of mine.
            putInBox("secretBox", card(caller, card), card(me, "blueCard"));
        }
        putInBox("secretBox", card(stranger, "orangeCard"), card(me, "pinkCard"));
        putInBox("secretBox", card(caller, "orangeCard"), card(stranger, "orangeCard"));

        List<SearchCallingBean.DataBean> found = reply(SearchCallingBean.class, "secretBox/search",
                "currentUserId", me, "fromCardName", name(caller, "orangeCard")).getData();
        assertEquals(4, found.size());
        FragmentActivity host = host();
        // The dialog for result i must open PAGES[i], so this relies on the results coming back in
        // the same CARDS order as the inserts. A new dialog is shown on the same host for each
        // card.
        for (int type = 0; type < CARDS.length; type++) {
            CallingDialog dialog = DialogUtil.showCallingDialog(host.getSupportFragmentManager(), found.get(type));
            shadowOf(Looper.getMainLooper()).idle();
            Intent page = open(host, dialog, dialog.ll_big, PAGES[type]);
            assertEquals(card(caller, CARDS[type]), page.getStringExtra("UserCardId"));
        }
        // Besides the extra, the green card's id is left in the static
        // StaticUtils.GreenPersonageId.
        assertEquals(card(caller, "greenCard"), StaticUtils.GreenPersonageId);
    }

    @Test
    public void theSmallCardOfAPrivacyBoxEntryOpensTheHoldersOrangePage() throws IOException {
        String caller = signIn();
        String me = signIn();
        putInBox("secretBox", card(caller, "pinkCard"), card(me, "greenCard"));

        // The privacy box is read with fromUserId set to my green card's id, and the reply is
        // parsed as PrivacyCardShowBean, a third bean type the dialog accepts.
        List<PrivacyCardShowBean.DataBean> cards = reply(PrivacyCardShowBean.class, "secretBox/select", "fromUserId", card(me, "greenCard")).getData();
        FragmentActivity host = host();
        CallingDialog dialog = DialogUtil.showCallingDialog(host.getSupportFragmentManager(), cards.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name(caller, "pinkCard"), dialog.tv_big_name.getText().toString());
        // For a privacy-box entry the small card is visible. Clicking it opens the caller's orange
        // page, although the entry came from the caller's pink card.
        assertEquals(View.VISIBLE, dialog.ll_small.getVisibility());

        Intent page = open(host, dialog, dialog.ll_small, OrangeMessageActivty.class);
        assertEquals(card(caller, "orangeCard"), page.getStringExtra("UserCardId"));
    }
}
