/*
 * Drives the show page's pink and blue tabs, and the activities they open, under Robolectric
 * against a test server, and checks both what the screens show and what the server stores. Each
 * test signs users in and makes cards through the base class helpers, builds a fragment or
 * activity, and waits for its asynchronous loads with waitFor. It then clicks views and follows
 * each started intent by building the named activity from it, because Robolectric records a start
 * instead of running it. Server records are read back by collection and field, so writes that no
 * screen shows can still be checked. The private helpers hold the recurring steps: following an
 * intent, waiting for the pink card, reading the swipe deck and checking whether an option's icon
 * is selected.
 */
package com.evneto.socialcontact.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.fragment.tab.TabChatting;
import com.evneto.socialcontact.fragment.tab.TabShow;
import com.evneto.socialcontact.view.bluecord.MessageActivty;
import com.evneto.socialcontact.view.bluecord.screen.BlueScreenActivity;
import com.evneto.socialcontact.view.chatview.addressbook.AppAttenionShowActivty;
import com.evneto.socialcontact.view.pinkcord.OnlineMateActivity;
import com.evneto.socialcontact.view.pinkcord.PinkMessageActivity;
import com.evneto.socialcontact.view.pinkcord.SetmatchingActivty;
import com.evneto.socialcontact.view.pinkcord.setpinkcord.PinkAddFriendActivity;
import com.evneto.socialcontact.view.pinkcord.swipecards.CardMode;
import com.evneto.socialcontact.view.MainActivity;
import com.evneto.tool.utils.friendutils.flingswipe.SwipeFlingAdapterView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The show page (ShowPager): pink matching (TabChatting) and the banner and blue cards (TabShow). */
public class ShowPageTest extends AppTestCase {

    /**
     * Takes the next intent started from the given activity and fails unless it names the expected
     * class. It then builds and sets up that class with the same intent, so the intent's extras
     * reach the new activity. The test goes on with the returned instance.
     */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = waitForStart(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** TabChatting once it has the user's pink card. */
    private static TabChatting pinkMatching() {
        TabChatting chatting = showPage(TabChatting.class);
        View friends = chatting.getView().findViewById(R.id.rl_fd);
        // The rl_fd view turning visible is the signal that the user's pink card has loaded, and
        // each caller waits for it before clicking the tab's buttons.
        waitFor("the user's pink card", () -> friends.getVisibility() == View.VISIBLE);
        return chatting;
    }

    /** The cards of the deck, from the top. */
    private static List<CardMode.DataBean> deck(Activity activity) {
        // Reads the cards through the adapter, not the child views, so cards not yet laid out are
        // included; index 0 is the top card, the one a swipe acts on.
        SwipeFlingAdapterView frame = activity.findViewById(R.id.frame);
        List<CardMode.DataBean> cards = new ArrayList<>();
        for (int i = 0; i < frame.getAdapter().getCount(); i++) {
            cards.add((CardMode.DataBean) frame.getAdapter().getItem(i));
        }
        return cards;
    }

    private static boolean chosen(Activity activity, int id) {
        // An option counts as chosen when its ImageView's drawable was created from
        // R.mipmap.bordera, as the Robolectric shadow records the resource a drawable came from.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId() == R.mipmap.bordera;
    }

    @Test
    public void twoPinkCardsOnlineSeeEachOther() throws IOException {
        // The other user is made first, so that its pink card exists and can be online before this
        // user starts matching.
        String other = signIn();
        String otherPink = card(other, "pinkCard");
        String user = signIn();
        String pink = card(user, "pinkCard");
        // The other user's phone, online with its pink card.
        List<String> heard = new CopyOnWriteArrayList<>();
        // The socket path ends in the other pink card id, and the first message sends the same id.
        // The first message heard back is taken as the sign that the card is online; every later
        // message is what the server pushes to this phone.
        WebSocket phone = new OkHttpClient().newWebSocket(new Request.Builder()
                .url(server.url().replace("http", "ws") + "endpoint/" + otherPink).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                heard.add(text);
            }
        });
        phone.send(otherPink);
        waitFor("the other phone online", () -> heard.size() == 1);

        TabChatting chatting = pinkMatching();
        // Tapping start must open OnlineMateActivity with the user's pink card in the id extra,
        // and must push a second message to the other phone whose JSON holds that id. The trailing
        // comma in the expected text stops a longer id that only starts with the user's id from
        // matching.
        chatting.getView().findViewById(R.id.start).performClick();
        Intent match = waitForStart(chatting.requireActivity());
        assertEquals(OnlineMateActivity.class.getName(), match.getComponent().getClassName());
        assertEquals(pink, match.getStringExtra("id"));
        waitFor("the other phone told", () -> heard.size() == 2);
        assertTrue(heard.get(1), heard.get(1).contains("\"id\":" + pink + ","));
        // Code 1000 is the WebSocket normal closure.
        phone.close(1000, null);

        OnlineMateActivity mates = Robolectric.buildActivity(OnlineMateActivity.class, match).setup().get();
        // The online card is expected on top of the deck; selectRight swipes it right, which must
        // store exactly one pinkLike from the user's card to that card.
        assertEquals(otherPink, deck(mates).get(0).getId());
        ((SwipeFlingAdapterView) mates.findViewById(R.id.frame)).getTopCardListener().selectRight();
        waitFor("the match liked", () -> server.find("pinkLike", Map.of("currentPinkCardId", pink, "hitPinkCardId", otherPink)).size() == 1);
    }

    @Test
    public void pinkCardsAreSwipedAndTheMatchSettingsStoredAndReadAgain() throws IOException {
        // Another making friends, as its TabChatting makes it join the room.
        call("pinkCardES/joinRoom", "pinkCardId", card(signIn(), "pinkCard"));
        String user = signIn();
        String pink = card(user, "pinkCard");
        TabChatting chatting = pinkMatching();
        // The room's recommendations: one liked leaves them.
        RecyclerView room = chatting.getView().findViewById(R.id.rv_fb);
        // Tapping the heart on the first recommendation must store one pinkLike from the user's
        // pink card.
        waitFor("the room's recommendations", () -> room.getChildCount() > 0);
        room.getChildAt(0).findViewById(R.id.pink_recommend_love).performClick();
        waitFor("the like", () -> server.find("pinkLike", Map.of("currentPinkCardId", pink)).size() == 1);

        chatting.getView().findViewById(R.id.pink_chat_int).performClick();
        PinkMessageActivity messages = started(chatting.requireActivity(), PinkMessageActivity.class);
        waitFor("the deck", () -> !deck(messages).isEmpty());
        String top = deck(messages).get(0).getId();
        // Tapping left passes the top card. The server must record a pinkPass against exactly that
        // card, and the new top card, or null once the deck is empty, must differ from it.
        click(messages, R.id.left);
        waitFor("the pass", () -> server.find("pinkPass", Map.of("currentPinkCardId", pink, "disLikePinkCardId", top)).size() == 1);
        assertFalse(top.equals(deck(messages).isEmpty() ? null : deck(messages).get(0).getId()));

        click(messages, R.id.image_pink);
        Intent settings = waitForStart(messages);
        SetmatchingActivty matching = Robolectric.buildActivity(SetmatchingActivty.class, settings).setup().get();
        // The woman option showing as chosen marks the stored defaults as applied, so the clicks
        // below change loaded settings.
        waitFor("the settings", () -> chosen(matching, R.id.iv_woman));
        // Clicking man, city and love, then leaving through the back button, stores the settings.
        // The type 2 record of the pink card must then hold sex 1, positionType 1 and love 3.
        click(matching, R.id.rl_man);
        click(matching, R.id.rl_city);
        click(matching, R.id.rl_love);
        click(matching, R.id.orange_introduce_back);
        waitFor("the settings stored", matching::isFinishing);
        Map<String, Object> stored = server.find("pinkCardProperty", Map.of("pinkCardId", pink, "type", "2")).get(0);
        assertEquals("1", stored.get("sex"));
        assertEquals("1", stored.get("positionType"));
        assertEquals("3", stored.get("love"));

        // A fresh activity built from the same intent must read the stored values back: exactly
        // the three clicked options selected, and none of woman, district or chat.
        SetmatchingActivty again = Robolectric.buildActivity(SetmatchingActivty.class, settings).setup().get();
        waitFor("the settings read again", () -> chosen(again, R.id.iv_man));
        assertTrue(chosen(again, R.id.iv_city) && chosen(again, R.id.iv_love));
        assertFalse(chosen(again, R.id.iv_woman) || chosen(again, R.id.iv_district) || chosen(again, R.id.iv_chat));
    }

    @Test
    public void pinkAddFriendSettingIsStoredOnThePinkCard() throws IOException {
        String user = signIn();
        String pink = card(user, "pinkCard");
        // The card to edit is passed in the UserCardId extra.
        PinkAddFriendActivity addFriend = Robolectric.buildActivity(PinkAddFriendActivity.class,
                new Intent().putExtra("UserCardId", pink)).setup().get();
        // Tapping the add-friend row must set addAllowAll on the pink card to 2 and move the row's
        // icon off bordera.
        click(addFriend, R.id.Pink_Add_Friend_Call_RelativeLayout);
        waitFor("the setting stored", () -> "2".equals(server.findOne("pinkCard", "id", pink).get("addAllowAll")));
        waitFor("the row's icon changed", () -> !chosen(addFriend, R.id.pink_add_friend_call));
        // the next row changes its own setting, not the other way from the first row's
        click(addFriend, R.id.Pink_Card_Box_RelativeLayout);
        waitFor("the card box setting stored", () -> "0".equals(server.findOne("pinkCard", "id", pink).get("addAllowCardBox")));
        click(addFriend, R.id.Pink_Privacy_Call_RelativeLayout);
        // The privacy row toggles: one tap stores 0 in addAllowSecretBox, and a second tap stores
        // 1 again.
        waitFor("the privacy setting stored", () -> "0".equals(server.findOne("pinkCard", "id", pink).get("addAllowSecretBox")));
        waitFor("the privacy row's icon changed", () -> !chosen(addFriend, R.id.pink_privacy_call));
        click(addFriend, R.id.Pink_Privacy_Call_RelativeLayout);
        waitFor("the privacy setting changed back", () -> "1".equals(server.findOne("pinkCard", "id", pink).get("addAllowSecretBox")));
        // opened again, the rows show the saved settings and the first row's tap changes its setting back
        PinkAddFriendActivity again = Robolectric.buildActivity(PinkAddFriendActivity.class,
                new Intent().putExtra("UserCardId", pink)).setup().get();
        waitFor("the saved settings shown", () -> !chosen(again, R.id.pink_add_friend_call) && !chosen(again, R.id.pink_card_box));
        click(again, R.id.Pink_Add_Friend_Call_RelativeLayout);
        waitFor("the setting changed back", () -> "1".equals(server.findOne("pinkCard", "id", pink).get("addAllowAll")));
        // another user's card shows its own settings, not the ones last chosen here
        PinkAddFriendActivity theirs = Robolectric.buildActivity(PinkAddFriendActivity.class,
                new Intent().putExtra("UserCardId", card(signIn(), "pinkCard"))).setup().get();
        waitFor("their card box setting shown", () -> chosen(theirs, R.id.pink_card_box));
    }

    @Test
    public void bannerBlueFilterAndCardPagesOpenFromTheShowPage() throws IOException {
        // Banners are put on the server by its keepers; no app path makes one.
        server.insert("banner", Map.of("type", "index", "url", server.url() + "banner.png"));
        // A first user is signed in only so that a blue card not owned by the user exists to be
        // recommended; the second signIn returns the user the screens act as.
        signIn();
        String user = signIn();
        // The controller is kept because TabShow is taken from this MainActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TabShow show = showPage(main, TabShow.class);
        Banner banner = show.getView().findViewById(R.id.banner);
        // The banner counts as loaded once it has an adapter with at least one real item, which
        // here can only come from the inserted record.
        waitFor("the banner", () -> banner.getAdapter() != null && banner.getRealCount() > 0);

        // The blue cards are recommended for the user's blue cards, as user/findCards brings them.
        RecyclerView blue = show.getView().findViewById(R.id.rv_blue_card);
        waitFor("the blue cards recommended", () -> blue.getChildCount() > 0);
        // Opening the first recommendation starts MessageActivty with a UserCardId that must name
        // a stored blue card owned by someone else.
        blue.getChildAt(0).findViewById(R.id.blue_show_image).performClick();
        MessageActivty recommended = started(show.requireActivity(), MessageActivty.class);
        Map<String, Object> card = server.findOne("blueCard", "id", recommended.getIntent().getStringExtra("UserCardId"));
        assertNotNull(card);
        assertFalse(user.equals(card.get("userId")));

        // The recommend row opens the user's own blue card. Both pink_chat_int on TabShow and
        // pink_chat_int1 on TabChatting lead to BlueScreenActivity.
        show.getView().findViewById(R.id.show_pager_recommend_relativelayout).performClick();
        assertEquals(card(user, "blueCard"), started(show.requireActivity(), MessageActivty.class).getIntent().getStringExtra("UserCardId"));
        show.getView().findViewById(R.id.pink_chat_int).performClick();
        started(show.requireActivity(), BlueScreenActivity.class);
        TabChatting chatting = pinkMatching();
        chatting.getView().findViewById(R.id.pink_chat_int1).performClick();
        started(chatting.requireActivity(), BlueScreenActivity.class);

        // A follow request from that row goes out with the card on the card pager's page (the blue
        // card); the receiver's 关注申请 list, on the card asked, shows that card.
        String myBlue = card(user, "blueCard");
        blue.getChildAt(0).findViewById(R.id.blue_attention_eye).performClick();
        // Confirming the dialog sends the request. The record must come from the user's blue card
        // with fromCardType 1 and go to the recommended card.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.blue_showalert_text_confirm).performClick();
        waitFor("the follow request", () -> !server.find("followRequest",
                Map.of("fromCardId", myBlue, "fromCardType", "1", "toCardId", String.valueOf(card.get("id")))).isEmpty());
        // Writing the recommended card's owner into userId in user_info lets
        // AppAttenionShowActivty load the receiver's cards. commit writes at once, so the activity
        // built next reads the new value.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("userId", String.valueOf(card.get("userId"))).commit();
        AppAttenionShowActivty requests = Robolectric.buildActivity(AppAttenionShowActivty.class).setup().get();
        RecyclerView cards = requests.findViewById(R.id.app_attention_cord_recy);
        waitFor("the receiver's cards", () -> cards.getChildCount() > 0);
        for (int i = 0; i < cards.getChildCount(); i++) {
            // Only rows whose header uses R.mipmap.blue are clicked, which opens the requests on
            // the receiver's blue card, the card that was asked.
            if (shadowOf(((ImageView) cards.getChildAt(i).findViewById(R.id.iv_header_bg)).getDrawable()).getCreatedFromResId() == R.mipmap.blue) {
                cards.getChildAt(i).findViewById(R.id.appattentionshow_cord_iamge).performClick();
            }
        }
        RecyclerView asked = requests.findViewById(R.id.app_attention_show_recy);
        // The first request row must show the nickname stored on the user's blue card.
        waitFor("the request on the receiver's list", () -> asked.getChildCount() > 0 && server.findOne("blueCard", "id", myBlue)
                .get("nickName").equals(((TextView) asked.getChildAt(0).findViewById(R.id.appattention_showcord_name1)).getText().toString()));
    }

    @Test
    public void recommendationsLeaveOutOwnLikedAndPassedCardsAndShowWhoLikesTheViewer() throws IOException {
        // Three other pink cards are made: the user likes the first and passes the second, and the
        // owner of the third likes the user's card.
        String liked = card(signIn(), "pinkCard");
        String passed = card(signIn(), "pinkCard");
        String fan = card(signIn(), "pinkCard");
        String user = signIn();
        String pink = card(user, "pinkCard");
        // As the pink adapters' buttons send them.
        call("pinkCardES/makeFriendRedHeart", "currentPinkCardId", pink, "hitPinkCardId", liked, "currentUserId", user);
        call("pinkCardES/makeFriendBlackHeart", "currentPinkCardId", pink, "disLikePinkCardId", passed);
        call("pinkCardES/makeFriendRedHeart", "currentPinkCardId", fan, "hitPinkCardId", pink, "hitUserId", user);

        // The deck is opened directly, from an intent with the user's pink card in UserCardId and
        // type 2.
        PinkMessageActivity messages = Robolectric.buildActivity(PinkMessageActivity.class,
                new Intent().putExtra("UserCardId", pink).putExtra("type", 2)).setup().get();
        waitFor("the deck", () -> !deck(messages).isEmpty());
        List<String> ids = new ArrayList<>();
        for (CardMode.DataBean card : deck(messages)) {
            ids.add(card.getId());
            // Only the fan's card may have hasRedHeart 1 and every other card 0; the card id is
            // the failure message.
            assertEquals(card.getId(), fan.equals(card.getId()) ? 1 : 0, card.getHasRedHeart());
        }
        assertTrue(ids.contains(fan));
        assertFalse(ids.contains(pink) || ids.contains(liked) || ids.contains(passed));
    }
}
