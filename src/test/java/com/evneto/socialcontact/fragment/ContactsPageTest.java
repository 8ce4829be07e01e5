/*
 * Plays whole user journeys through MainActivity's contacts tab, with several users sharing one
 * server replacement. Data that no screen creates is written straight into the server's
 * collections or sent through its HTTP paths. The test then switches user by rewriting the stored
 * userId and builds a fresh MainActivity. Results are checked on screen, by searching visible
 * TextViews for exact text, and in the server's collections. Each step goes through contactsPage,
 * click and started, and waits on the main looper, since replies arrive on other threads.
 */
package com.evneto.socialcontact.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.MainActivity;
import com.evneto.socialcontact.view.chatview.addressbook.AddFriendActivty;
import com.evneto.socialcontact.view.chatview.addressbook.AppAttenionShowActivty;
import com.evneto.socialcontact.view.chatview.addressbook.ApplyAttentionActivty;
import com.evneto.socialcontact.view.chatview.addressbook.FriendRequestActivty;
import com.evneto.socialcontact.view.chatview.addressbook.SearchFriendActivty;
import com.evneto.socialcontact.view.chatview.addressbook.SetContactsActivty;
import com.evneto.socialcontact.view.chatview.addressbook.SubscriptionActivty;
import com.evneto.socialcontact.view.user.OrangeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;

/** The contacts page (RecodPager) and the screens it leads to, against the server replacement. */
public class ContactsPageTest extends AppTestCase {

    /** The user's card of that collection, given that name and a head image; answers its id. */
    private static String named(String userId, String collection, String name) throws IOException {
        // The nickname and head image are set through the server's update path for that
        // collection; the head image URL points at the server replacement itself.
        String cardId = card(userId, collection);
        call(collection + "/update", "id", cardId, "nickName", name, "headImage", server.url() + "head.png");
        return cardId;
    }

    /**
     * Unlike signIn, this registers nobody; only the stored userId changes. It must therefore run
     * before contactsPage for the new MainActivity to act as that user.
     */
    private static void signInAs(String userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("userId", userId).commit();
    }

    /** MainActivity with its contacts tab chosen. */
    private static ActivityController<MainActivity> contactsPage() {
        // The tab is found by its label 通讯录, not by position. Once inform_friend_apply exists, the
        // contacts layout has been inflated. frame() always answers true, so it only adds a layout
        // pass to each check.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RadioGroup tabs = controller.get().findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((RadioButton) tabs.getChildAt(i)).getText().toString().equals("通讯录")) {
                tabs.getChildAt(i).performClick();
            }
        }
        waitFor("the contacts page", () -> frame() && controller.get().findViewById(R.id.inform_friend_apply) != null);
        return controller;
    }

    /** The contacts page's list of the user's contacts by that card, once it is there. */
    private static View contactsOf(MainActivity main, String cardId) {
        // Searches two fragment levels: RecodPager's child fragments are the per-card pages, told
        // apart by the card id stored in their arguments under
        // RecodUserFragment.MERCHANT_DETAILS_PAGE. Null means the page is not there yet, and
        // shows() treats null as not showing.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof RecodPager) {
                for (Fragment cardPage : page.getChildFragmentManager().getFragments()) {
                    if (cardPage instanceof RecodUserFragment
                            && cardId.equals(cardPage.getArguments().getString(RecodUserFragment.MERCHANT_DETAILS_PAGE))) {
                        return cardPage.getView();
                    }
                }
            }
        }
        return null;
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // Removes the next started intent, insists it names the expected class, and builds that
        // activity from it, so the extras reach the new screen.
        Intent intent = waitForStart(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void search(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        // The search runs from the IME search action with the field focused, as the keyboard's
        // search key would; setting the text comes first so the action sees it.
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Only rows currently laid out as children are checked, so a row scrolled out of view
        // counts as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    // ---- what a user does ----

    @Test
    public void oneAsksTheOtherAgreesAndBothListEachOther() throws IOException {
        String friend = signIn();
        String friendCard = named(friend, "orangeCard", "小红");
        // The phone is read back from the stored user, since signIn builds it from a counter.
        String phone = String.valueOf(server.findOne("user", "id", friend).get("phone"));
        // what the account page's binding leaves (accountBindCard/bind, the number settings' path)
        server.insert("accountBindCard", Map.of("phone", phone, "bindCardId", friendCard, "bindCardType", 0));
        String me = signIn();
        String myCard = named(me, "orangeCard", "小明");

        // The asker finds the friend's card by the bound phone; its row opens OrangeActivity for
        // that card.
        MainActivity main = contactsPage().get();
        click(main, R.id.ll_search);
        AddFriendActivty add = started(main, AddFriendActivty.class);
        search(add, R.id.searchview_edit, phone);
        RecyclerView found = add.findViewById(R.id.add_friend_recy);
        waitFor("the card bound to the phone", () -> shows(found, "小红"));
        row(found, "小红").performClick();
        Intent page = waitForStart(add);
        assertEquals(OrangeActivity.class.getName(), page.getComponent().getClassName());
        OrangeActivity orange = Robolectric.buildActivity(OrangeActivity.class, page).setup().get();
        // The add button is pressed only once both the card's name and the pager of cards are
        // filled.
        waitFor("the card and the asker's cards", () -> "小红".equals(((TextView) orange.findViewById(R.id.tv_name)).getText().toString())
                && ((ViewPager) orange.findViewById(R.id.vp_user_card)).getAdapter() != null);
        click(orange, R.id.iv_add);
        // The latest dialog is the one the add button opened; its message field is filled and its
        // confirm button pressed directly.
        Dialog ask = ShadowDialog.getLatestDialog();
        ((TextView) ask.findViewById(R.id.blue_depart_edit_message)).setText("我是小明");
        ask.findViewById(R.id.blue_depart_text_confirm).performClick();
        // The stored request must come from my orange card, the one named 小明.
        waitFor("the request stored", () -> !server.find("imContactRequest", Map.of("toCardId", friendCard)).isEmpty());
        assertEquals(myCard, server.find("imContactRequest", Map.of("toCardId", friendCard)).get(0).get("fromCardId"));

        // The second half runs as the friend, whose request badge must count the one waiting
        // request.
        signInAs(friend);
        MainActivity friendsMain = contactsPage().get();
        waitFor("the request badge", () -> shows(friendsMain.findViewById(R.id.tv_friend_count), "1"));
        click(friendsMain, R.id.inform_friend_apply);
        FriendRequestActivty requests = started(friendsMain, FriendRequestActivty.class);
        RecyclerView asked = requests.findViewById(R.id.friendcord_recy);
        waitFor("the request", () -> shows(asked, "小明") && shows(asked, "我是小明"));
        // The consent button inside the asker's row agrees; the row's text 已同意 marks it done.
        row(asked, "小明").findViewById(R.id.friend_requestage_consent).performClick();
        waitFor("agreed", () -> shows(asked, "已同意"));

        // A new MainActivity is built so the lists load again after the agreement. Each side must
        // then list the other on its orange card's page.
        MainActivity friendsList = contactsPage().get();
        waitFor("the friend among the orange card's contacts", () -> shows(contactsOf(friendsList, friendCard), "小明"));
        signInAs(me);
        MainActivity myList = contactsPage().get();
        waitFor("the friend among mine", () -> shows(contactsOf(myList, myCard), "小红"));
    }

    @Test
    public void aUserWithoutAGreenCardGetsAPageForEachCardHeHas() throws IOException {
        String me = signIn();
        String myOrange = card(me, "orangeCard");
        String myPink = card(me, "pinkCard");
        // a user the server made no green card for
        server.collection("greenCard").removeIf(card -> me.equals(String.valueOf(card.get("userId"))));

        // With the green card removed before MainActivity starts, the pages of the remaining
        // orange and pink cards must still both appear.
        MainActivity main = contactsPage().get();
        waitFor("the cards' pages", () -> frame() && contactsOf(main, myOrange) != null && contactsOf(main, myPink) != null);
    }

    @Test
    public void aRefusedRequestAddsNobody() throws IOException {
        String asker = signIn();
        String askerCard = named(asker, "orangeCard", "阿强");
        String me = signIn();
        String myCard = named(me, "orangeCard", "阿美");
        // The request is written through the server's insert path, with card type "0" on both
        // sides.
        call("imContactRequest/insert", "fromCardId", askerCard, "fromUserId", asker, "fromCardType", "0",
                "toCardId", myCard, "toUserId", me, "toCardType", "0", "message", "加个好友");

        MainActivity main = contactsPage().get();
        click(main, R.id.inform_friend_apply);
        FriendRequestActivty requests = started(main, FriendRequestActivty.class);
        RecyclerView asked = requests.findViewById(R.id.friendcord_recy);
        waitFor("the request", () -> shows(asked, "阿强"));
        // The delete button refuses. The request must leave both the server and the screen, and no
        // imContact may appear for either card.
        row(asked, "阿强").findViewById(R.id.add_friend_delete).performClick();
        waitFor("the request gone", () -> server.find("imContactRequest", Map.of("toCardId", myCard)).isEmpty() && !shows(asked, "阿强"));
        assertTrue(server.find("imContact", Map.of("toCardId", myCard)).isEmpty());
        assertTrue(server.find("imContact", Map.of("toCardId", askerCard)).isEmpty());

        MainActivity list = contactsPage().get();
        // contactsOf is checked for null before its empty view, because the card page appears only
        // after the lists load. iv_empty being shown means the card has no contacts.
        waitFor("no contact", () -> frame() && contactsOf(list, myCard) != null && contactsOf(list, myCard).findViewById(R.id.iv_empty).isShown());
    }

    @Test
    public void aSearchFindsAFriendByName() throws IOException {
        String me = signIn();
        String myCard = named(me, "orangeCard", "大橙");
        // Each pass registers a new user and links the two orange cards straight into contacts
        // through juestInsertContact, with no request. signIn leaves the last new user signed in,
        // hence the signInAs(me) afterwards.
        for (String name : new String[] {"王小丽", "李大伟"}) {
            String other = signIn();
            call("imContactRequest/juestInsertContact", "fromCardId", myCard, "fromUserId", me, "fromCardType", "0",
                    "toCardId", named(other, "orangeCard", name), "toUserId", other, "toCardType", "0");
        }
        signInAs(me);

        // nothing in the app opens the friend search: it is started as it reads no extras
        SearchFriendActivty search = Robolectric.buildActivity(SearchFriendActivty.class).setup().get();
        // 小丽 is only part of 王小丽, so the search must match part of a name while leaving 李大伟 out.
        search(search, R.id.inform_search, "小丽");
        RecyclerView found = search.findViewById(R.id.search_friend_re);
        waitFor("the friend found", () -> shows(found, "王小丽"));
        assertFalse(shows(found, "李大伟"));

        // For a name no friend has, the not-found view with 没有找到 must show and the result list
        // must be hidden.
        search(search, R.id.inform_search, "小红");
        waitFor("nothing found", () -> shows(search.findViewById(R.id.search_friend_relative), "没有找到"));
        assertFalse(found.isShown());
    }

    @Test
    public void aSubscriptionIsListed() throws IOException {
        String owner = signIn();
        String ownerCard = named(owner, "orangeCard", "影迹主人");
        // the card's own film; the app has no path that creates films
        String film = String.valueOf(server.insert("film", Map.of("userId", owner, "cardId", ownerCard, "type", 0, "name", "主页")).get("id"));
        String me = signIn();
        String myCard = named(me, "orangeCard", "订阅者");
        // The subscription refers to the film by the id the server generated when the film was
        // inserted.
        call("subscribe/subscribe", "userId", me, "cardId", myCard, "filmId", film);

        MainActivity main = contactsPage().get();
        click(main, R.id.inform_subscription);
        SubscriptionActivty subscriptions = started(main, SubscriptionActivty.class);
        RecyclerView list = subscriptions.findViewById(R.id.rv_list);
        waitFor("the subscription", () -> shows(list, "影迹主人"));
        // subscription_recy is a second list on this screen, separate from rv_list where the row
        // is found, and must hold exactly one item.
        assertEquals(1, ((RecyclerView) subscriptions.findViewById(R.id.subscription_recy)).getAdapter().getItemCount());

        // The row's b_del button unsubscribes; afterwards the server must hold no subscribe record
        // for my card.
        row(list, "影迹主人").findViewById(R.id.b_del).performClick();
        waitFor("unsubscribed", () -> !shows(list, "影迹主人"));
        assertTrue(server.find("subscribe", Map.of("cardId", myCard)).isEmpty());
    }

    @Test
    public void aFollowRequestIsAgreedOnTheListAndAnotherRefusedOnItsPage() throws IOException {
        String fan = signIn();
        String fanCard = named(fan, "orangeCard", "粉丝甲");
        String other = signIn();
        String otherCard = named(other, "blueCard", "粉丝乙");
        String me = signIn();
        String myCard = named(me, "orangeCard", "博主");
        // Two follow requests reach my orange card: one from an orange card (type "0"), one from a
        // blue card (type "1"). The badge must read 2.
        call("followRequest/insert", "fromCardId", fanCard, "fromUserId", fan, "fromCardType", "0",
                "toCardId", myCard, "toUserId", me, "toCardType", "0", "message", "想关注你");
        call("followRequest/insert", "fromCardId", otherCard, "fromUserId", other, "fromCardType", "1",
                "toCardId", myCard, "toUserId", me, "toCardType", "0", "message", "我也想");

        MainActivity main = contactsPage().get();
        waitFor("the follow badge", () -> shows(main.findViewById(R.id.tv_fellow_count), "2"));
        click(main, R.id.inform_attention_apply);
        AppAttenionShowActivty requests = started(main, AppAttenionShowActivty.class);
        RecyclerView list = requests.findViewById(R.id.app_attention_show_recy);
        waitFor("the requests", () -> shows(list, "粉丝甲") && shows(list, "粉丝乙"));
        // Agreeing on the list stores one indexFollow link from the fan's card to mine. The status
        // text is checked only in that row, because the other request is still waiting.
        row(list, "粉丝甲").findViewById(R.id.appattention_consent).performClick();
        waitFor("agreed", () -> shows(row(list, "粉丝甲"), "已同意"));
        assertEquals(1, server.find("indexFollow", Map.of("fromCardId", fanCard, "toCardId", myCard)).size());

        // Clicking the row itself, not its button, opens the request's own page with its message.
        // Refusing there sets the stored status to the text "2" and creates no follow link.
        row(list, "粉丝乙").performClick();
        ApplyAttentionActivty request = started(requests, ApplyAttentionActivty.class);
        assertTrue(shows(request.getWindow().getDecorView(), "我也想"));
        click(request, R.id.apply_attention_refuse);
        waitFor("refused", () -> shows(request.findViewById(R.id.apply_attention_status), "已拒绝"));
        assertEquals("2", server.find("followRequest", Map.of("fromCardId", otherCard)).get(0).get("status"));
        assertTrue(server.find("indexFollow", Map.of("fromCardId", otherCard)).isEmpty());
    }

    // ---- the rules behind it ----

    @Test
    public void badgesCountTheWaitingRequestsUntilTheirScreenIsOpened() throws IOException {
        String me = signIn();
        String myCard = named(me, "orangeCard", "等回复");
        // Two contact requests and one follow request wait for me, so the badges must read 2 and
        // 1.
        for (String name : new String[] {"甲", "乙"}) {
            String other = signIn();
            call("imContactRequest/insert", "fromCardId", named(other, "orangeCard", name), "fromUserId", other,
                    "fromCardType", "0", "toCardId", myCard, "toUserId", me, "toCardType", "0", "message", "你好");
        }
        String fan = signIn();
        call("followRequest/insert", "fromCardId", named(fan, "orangeCard", "丙"), "fromUserId", fan, "fromCardType", "0",
                "toCardId", myCard, "toUserId", me, "toCardType", "0", "message", "关注");
        signInAs(me);

        ActivityController<MainActivity> page = contactsPage();
        MainActivity main = page.get();
        waitFor("the badges", () -> shows(main.findViewById(R.id.tv_friend_count), "2") && shows(main.findViewById(R.id.tv_fellow_count), "1"));
        click(main, R.id.inform_friend_apply);
        started(main, FriendRequestActivty.class);
        // Opening the request screen marks both requests seen as "1" on the server. The badge goes
        // only when MainActivity reloads, which pause().resume() brings about. The follow badge is
        // counted apart and keeps its 1.
        waitFor("the friend requests seen", () -> server.find("imContactRequest", Map.of("toUserId", me, "seen", "1")).size() == 2);
        page.pause().resume();
        waitFor("the friend badge gone", () -> frame() && !main.findViewById(R.id.tv_friend_count).isShown());
        assertTrue(shows(main.findViewById(R.id.tv_fellow_count), "1"));

        click(main, R.id.inform_attention_apply);
        started(main, AppAttenionShowActivty.class);
        waitFor("the follow request seen", () -> !server.find("followRequest", Map.of("toUserId", me, "seen", "1")).isEmpty());
        page.pause().resume();
        waitFor("the follow badge gone", () -> frame() && !main.findViewById(R.id.tv_fellow_count).isShown());
    }

    @Test
    public void theAllPageListsFrequentContactsAndACardsPageOnlyThatCardsContacts() throws IOException {
        String me = signIn();
        String myOrange = named(me, "orangeCard", "我的橙卡");
        String myBlue = named(me, "blueCard", "我的蓝卡");
        String friend = signIn();
        String friendCard = named(friend, "orangeCard", "老朋友");
        String colleague = signIn();
        String colleagueCard = named(colleague, "blueCard", "老同事");
        // My orange card is linked to the friend and my blue card to the colleague. Only the blue
        // link is also made frequent, so the all page's rv_user list must show the colleague and
        // not the friend.
        call("imContactRequest/juestInsertContact", "fromCardId", myOrange, "fromUserId", me, "fromCardType", "0",
                "toCardId", friendCard, "toUserId", friend, "toCardType", "0");
        call("imContactRequest/juestInsertContact", "fromCardId", myBlue, "fromUserId", me, "fromCardType", "1",
                "toCardId", colleagueCard, "toUserId", colleague, "toCardType", "1");
        // as a card page's settings make a contact a frequent one
        call("iMOftenContact/insertOftenContact", "fromCardId", myBlue, "toCardId", colleagueCard, "userId", me);
        signInAs(me);

        MainActivity main = contactsPage().get();
        RecyclerView often = main.findViewById(R.id.rv_user);
        waitFor("the frequent contact", () -> shows(often, "老同事"));
        assertFalse(shows(often, "老朋友"));
        waitFor("each card's contacts", () -> shows(contactsOf(main, myOrange), "老朋友") && shows(contactsOf(main, myBlue), "老同事"));
        assertFalse(shows(contactsOf(main, myOrange), "老同事"));

        // the strip's second avatar (the orange card, after "all") turns the pager to its page
        RecyclerView strip = main.findViewById(R.id.recode_recy);
        // Strip position 0 stands for all, so position 1 is the orange card, and its click must
        // turn vp_user to page 1.
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_header_bg).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_user)).getCurrentItem());
        // Opening the contact must start OrangeActivity with the friend's card id and from_card 0.
        // The default of -1 makes a missing extra fail the check.
        row(contactsOf(main, myOrange).findViewById(R.id.rv_user), "老朋友").findViewById(R.id.rl_bg).performClick();
        Intent opened = waitForStart(main);
        assertEquals(OrangeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(friendCard, opened.getStringExtra("UserCardId"));
        assertEquals(0, opened.getIntExtra("from_card", -1));
    }

    @Test
    public void theFrequentContactBoxAddsTheContactAndUncheckedRemovesIt() throws IOException {
        signIn();
        // These fixed ids, not the signed-in user's cards, are the pair the box is expected to
        // store; SetContactsActivty is built with no extras.
        Map<String, String> often = Map.of("fromCardId", "6c5fd70a14b34f48a1702e345c2a2f3b", "toCardId", "499bb3cd264b463d92cbad4d3a151482");
        SetContactsActivty set = Robolectric.buildActivity(SetContactsActivty.class).setup().get();
        // The same check box adds the contact on the first click and removes it on the second.
        // Each step waits for its toast before the server is read.
        click(set, R.id.check_contacts);
        waitForToast("添加成功");
        assertEquals(1, server.find("iMOftenContact", often).size());
        click(set, R.id.check_contacts);
        waitForToast("删除成功");
        assertTrue(server.find("iMOftenContact", often).isEmpty());
    }
}
