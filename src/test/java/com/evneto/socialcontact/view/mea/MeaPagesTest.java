/*
 * Tests the two MEA pages and the routing between them. MeaShowActivty is the creator's own page,
 * with detail, settings guard, sign request and card choice. OtherMeaDetailActivty shows someone
 * else's MEA, with the join and visit buttons. MeaUtil.startMea picks the page from the MEA's
 * creator and the signed-in user. Each test seeds data through server calls first, then drives the
 * screen and compares both the views and the stored requests.
 */
package com.evneto.socialcontact.view.mea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.view.mea.setmea.InterfaceActivty;
import com.evneto.util.MeaUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;

public class MeaPagesTest extends MeaTestCase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the other-MEA page for the given MEA and creator, and returns only once its card pager
     * has an adapter, so callers can rely on the selected card.
     */
    private static OtherMeaDetailActivty openOther(String meaId, String ownerId) {
        Intent intent = new Intent().putExtra("meaId", meaId).putExtra("MeaUserId", ownerId);
        OtherMeaDetailActivty activity = Robolectric.buildActivity(OtherMeaDetailActivty.class, intent).setup().get();
        ViewPager cards = activity.findViewById(R.id.other_mea_viewpager);
        waitFor("the user's cards", () -> cards.getAdapter() != null);
        return activity;
    }

    @Test
    public void ownMeaShowsItsDetailAndSendsTheSignedRequest() throws IOException {
        // The member signs in first so that the owner, signed in last, is the acting user on the
        // own page.
        String member = signIn();
        String owner = signIn();
        String meaId = createMea(owner, "blueCard", "Hill walkers");
        // Province and city are shown joined by one space, as asserted below.
        call("mea/update", "id", meaId, "introduce", "Walks every weekend", "province", "浙江省", "city", "杭州市");
        // One joined card makes the card count read 1.
        join(member, "orangeCard", meaId);

        MeaShowActivty activity;
        // the server answers nothing while it is held, so the settings are tapped before the detail has come
        synchronized (server) {
            activity = Robolectric.buildActivity(MeaShowActivty.class, new Intent().putExtra("MyMeaId", meaId)).setup().get();
            click(activity, R.id.mea_show_set);
        }
        // Because the tap came before the detail had arrived, no settings screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        waitFor("the MEA's name", () -> "Hill walkers".equals(text(activity, R.id.mea_show_name)));
        assertEquals("浙江省 杭州市", text(activity, R.id.mea_show_city));
        assertEquals("名片： 1", text(activity, R.id.mea_show_call));
        assertEquals("Walks every weekend", text(activity, R.id.mea_show_introduction));

        click(activity, R.id.mea_show_sign);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.alert_edit_message)).setText("Bring a map");
        dialog.findViewById(R.id.alert_text_confirm).performClick();
        waitForToast("申请成功");
        // The sign request is stored with the dialog's message under the owner's user id.
        assertEquals(1, server.find("meaRequest", Map.of("meaId", meaId, "userId", owner, "message", "Bring a map")).size());

        // one swipe back from the first card, the card to apply with is the one on top
        ViewPager cards = activity.findViewById(R.id.mea_show_viewpager);
        waitFor("the cards", () -> cards.getAdapter() != null);
        // The card assertion below expects pink: counting in fours from the first card at 100000,
        // position 99999 is one back, remainder 3, the fourth card.
        cards.setCurrentItem(99999);
        click(activity, R.id.mea_show_message);
        assertEquals(card(owner, "pinkCard"), waitForStart(activity).getStringExtra("cardId"));
    }

    @Test
    public void otherMeaShowsItsDetailAndTheCardJoins() throws IOException {
        String owner = signIn();
        String meaId = createMea(owner, "orangeCard", "Night riders");
        String viewer = signIn();

        // The viewer, signed in last, opens the owner's MEA.
        OtherMeaDetailActivty activity = openOther(meaId, owner);
        waitFor("the MEA's name", () -> "Night riders".equals(text(activity, R.id.other_mea_show_name)));
        // createMea uses typeDetail 4 and sets no province or city, so the location shows the
        // fixed label asserted here.
        assertEquals("全国", text(activity, R.id.tv_loc));
        assertEquals("名片： 0", text(activity, R.id.other_mea_show_call));
        // The settings button stays hidden until the viewer's card has joined.
        assertEquals(View.GONE, activity.findViewById(R.id.other_mea_show_set).getVisibility());

        click(activity, R.id.iv_juest);
        // A join hides the join button and shows settings. Its request is stored at once as agreed
        // (hasAgree 1) for the viewer's first card, orange.
        waitFor("the join", () -> activity.findViewById(R.id.iv_juest).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.other_mea_show_set).getVisibility());
        assertEquals(1, server.find("meaRequest", Map.of("meaId", meaId, "cardId", card(viewer, "orangeCard"), "hasAgree", "1")).size());
    }

    @Test
    public void startMeaOpensTheOwnPageOnlyForTheCreator() throws IOException {
        String owner = signIn();
        String meaId = createMea(owner, "pinkCard", "Book club");
        // A bare Activity serves only as the context that startMea launches from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // With the creator signed in, startMea opens the own page and passes the id as MyMeaId.
        MeaUtil.startMea(from, meaId, owner);
        Intent own = waitForStart(from);
        assertEquals(MeaShowActivty.class.getName(), own.getComponent().getClassName());
        assertEquals(meaId, own.getStringExtra("MyMeaId"));

        // A member's card, even one that joined, opens the other page.
        String member = signIn();
        join(member, "blueCard", meaId);
        // The creator id passed is unchanged, but the signed-in user is now the member, so the
        // other page opens. startMea also stores the id in StaticUtils.MyMeaId.
        MeaUtil.startMea(from, meaId, owner);
        Intent other = waitForStart(from);
        assertEquals(OtherMeaDetailActivty.class.getName(), other.getComponent().getClassName());
        assertEquals(meaId, other.getStringExtra("meaId"));
        assertEquals(owner, other.getStringExtra("MeaUserId"));
        assertEquals(meaId, StaticUtils.MyMeaId);
    }

    @Test
    public void otherMeaAsksToVisitUntilTheSelectedCardHasJoined() throws IOException {
        String owner = signIn();
        String meaId = createMea(owner, "orangeCard", "Chess corner");
        // With hasVisitAgree at 1, a card that has not joined gets the visit-request button
        // checked below.
        call("mea/update", "id", meaId, "hasVisitAgree", "1");
        String viewer = signIn();
        // Only the green card joins; the pager still opens on the orange card.
        join(viewer, "greenCard", meaId);

        // The first card (orange) has not joined: the button asks to visit.
        OtherMeaDetailActivty activity = openOther(meaId, owner);
        waitFor("the MEA's detail", () -> "Chess corner".equals(text(activity, R.id.other_mea_show_name)));
        assertEquals("申请访问", text(activity, R.id.other_mea_show_instart));
        click(activity, R.id.other_mea_show_instart);
        waitForToast("申请关注已发送，请耐心等待");
        // The visit request is stored for the orange card with an empty message.
        assertEquals(1, server.find("meaRequest", Map.of("meaId", meaId, "cardId", card(viewer, "orangeCard"), "message", "")).size());

        // The green card (orange, blue, green, pink) has joined: the button enters the MEA.
        ((ViewPager) activity.findViewById(R.id.other_mea_viewpager)).setCurrentItem(100002);
        // Position 100002 is two past the first card at 100000, so the green card is selected and
        // the button switches to entering the MEA.
        assertEquals("进入主页", text(activity, R.id.other_mea_show_instart));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_juest).getVisibility());
        click(activity, R.id.other_mea_show_instart);
        Intent enter = waitForStart(activity);
        assertEquals(InterfaceActivty.class.getName(), enter.getComponent().getClassName());
        // The MEA home is opened with the lower-case "meaid" extra.
        assertEquals(meaId, enter.getStringExtra("meaid"));
    }
}
