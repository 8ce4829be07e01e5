/*
 * Exercises OrangeActivity, opened from the intent that UserCenterUtil.startUser builds for card
 * type 0, against records held by the server replacement. Helpers seed records directly (follows,
 * moments) or read them (the card's index film). Each test then polls until the page's
 * asynchronous loads show up. The three tests cover another user's page (profile fields, moments
 * and subscribing with the star), a new account's empty moments list, and the owner's own page
 * with its follow, fan and subscriber counts.
 */
package com.evneto.socialcontact.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evneto.AppTestCase;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.fragment.orangetab.AllTab;
import com.evneto.socialcontact.view.InformationActivity;
import com.evneto.socialcontact.view.orangecard.attention.MyFansActivty;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.Map;

public class OrangeActivityTest extends AppTestCase {

    /** What UserCenterUtil starts from another screen for that card. */
    private static Intent startUser(int cardType, String cardId) {
        // A bare Activity only acts as the launcher; the page is built later from the returned
        // intent, so the routing still goes through UserCenterUtil.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UserCenterUtil.startUser(from, cardType, cardId);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The orange card's index film (type 0), which the server makes with the card. */
    private static String film(String cardId) {
        // get(0) throws if the server holds no type 0 film for the card; the id is wrapped in
        // String.valueOf because the stored map holds plain Objects.
        return String.valueOf(server.find("film", Map.of("cardId", cardId, "type", "0")).get(0).get("id"));
    }

    /** A follow, as the cards' follow requests leave it (seeded here; ContactsPageTest agrees to one). */
    private static void follow(String fromCardId, String toCardId) {
        server.insert("indexFollow", Map.of("fromCardId", fromCardId, "toCardId", toCardId));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anotherUsersPageShowsTheCardAndItsMomentsAndSubscribes() throws IOException {
        String owner = signIn();
        String ownerCard = card(owner, "orangeCard");
        // The page is expected to show only the part of position before the hyphen as the city, as
        // the tv_city check below asserts.
        call("orangeCard/update", "id", ownerCard, "nickName", "橙子", "signature", "每天开心", "position", "上海-浦东");
        String film = film(ownerCard);
        // the app posts moments as a JSON list to dynamic/insertBatch: stored as sent
        server.insert("dynamic", Map.of("userId", owner, "filmId", film, "filmType", 0, "type", 0, "text", "今天去了海边"));
        // Signing in again makes a second user the app's user, so the page is viewed by someone
        // other than the card's owner.
        String viewer = signIn();

        OrangeActivity page = Robolectric.buildActivity(OrangeActivity.class, startUser(0, ownerCard)).setup().get();
        View root = page.getWindow().getDecorView();
        waitFor("the card", () -> text(page, R.id.tv_name).equals("橙子"));
        assertEquals("上海", text(page, R.id.tv_city));
        waitFor("the card tab", () -> shows(root, "每天开心"));
        waitFor("the moments tab", () -> shows(root, "今天去了海边"));
        assertTrue(page.findViewById(R.id.ll_friend).isShown());

        // The star is clicked only after the viewer's card pager is filled; the subscribe record
        // checked below is keyed by the viewer's orange card and the owner's film.
        waitFor("the viewer's cards", () -> ((ViewPager) page.findViewById(R.id.vp_user_card)).getAdapter() != null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_star).getVisibility());
        click(page, R.id.iv_star);
        // A successful subscribe makes the star INVISIBLE, not GONE.
        waitFor("the star to go", () -> page.findViewById(R.id.iv_star).getVisibility() == View.INVISIBLE);
        assertEquals(1, server.find("subscribe", Map.of("cardId", card(viewer, "orangeCard"), "filmId", film)).size());
    }

    @Test
    public void newUsersOwnPageEndsItsRefreshOnAnEmptyList() {
        // Goes through the real sign-in screen instead of signIn(). It registers, waits for the
        // success toast, logs in and waits for the next activity, so the account is new and has no
        // moments.
        InformationActivity signIn = Robolectric.buildActivity(InformationActivity.class).setup().get();
        type(signIn, R.id.login_phone, "13700000001");
        type(signIn, R.id.login_password, "abc12345");
        click(signIn, R.id.login_register);
        waitForToast("注册成功，请登录");
        click(signIn, R.id.login_in);
        waitForStart(signIn);

        String ownerCard = card(UserUtil.getUserId(signIn), "orangeCard");
        OrangeActivity page = Robolectric.buildActivity(OrangeActivity.class, startUser(0, ownerCard)).setup().get();
        // A one-slot array lets the lambda hand the found fragment view out of waitFor.
        View[] moments = new View[1];
        waitFor("the moments tab", () -> (moments[0] = page.getSupportFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof AllTab).map(Fragment::getView).findFirst().orElse(null)) != null);
        // The refresh text must be seen while loading; checking only the end state would also pass
        // if the refresh never started.
        assertTrue(shows(moments[0], "正在刷新..."));
        waitFor("the refresh to end", () -> !shows(moments[0], "正在刷新..."));
        // An empty reply must still end the refresh, show iv_empty and leave the list with zero
        // rows.
        assertEquals(View.VISIBLE, moments[0].findViewById(R.id.iv_empty).getVisibility());
        assertEquals(0, ((RecyclerView) moments[0].findViewById(R.id.rv_dynamic_list)).getAdapter().getItemCount());
    }

    @Test
    public void ownPageHidesTheRelationButtonsAndCountsFollowsFansAndSubscribers() throws IOException {
        String fan = signIn();
        String other = signIn();
        String owner = signIn();
        String ownerCard = card(owner, "orangeCard");
        String film = film(ownerCard);
        // Two cards follow the owner, an orange one and a blue one, and the owner follows one
        // card, so the expected counts are fans 2 and follows 1; fans are counted across card
        // colours.
        follow(card(fan, "orangeCard"), ownerCard);
        follow(card(other, "blueCard"), ownerCard);
        follow(ownerCard, card(fan, "orangeCard"));
        call("subscribe/subscribe", "userId", fan, "cardId", card(fan, "orangeCard"), "filmId", film);

        OrangeActivity page = Robolectric.buildActivity(OrangeActivity.class, startUser(0, ownerCard)).setup().get();
        // The counts load asynchronously, so the wait is on fans reading 2; the follow and
        // subscribe counts are then expected to be in place too.
        waitFor("the counts", () -> text(page, R.id.tv_fans).equals("粉丝 2"));
        assertEquals("关注 1", text(page, R.id.tv_follow));
        assertEquals("订阅 1", text(page, R.id.tv_subscribe));
        assertEquals(View.GONE, page.findViewById(R.id.ll_friend).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_card).getVisibility());

        click(page, R.id.tv_fans);
        Intent fans = shadowOf(page).getNextStartedActivity();
        assertEquals(MyFansActivty.class.getName(), fans.getComponent().getClassName());
        assertEquals(ownerCard, fans.getStringExtra("UserCardId"));
        // The mycard extra is true because the page belongs to the signed-in user.
        assertTrue(fans.getBooleanExtra("mycard", false));
    }
}
