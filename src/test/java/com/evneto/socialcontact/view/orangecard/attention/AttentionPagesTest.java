/*
 * Drives the orange card's fans, follows and subscription lists under Robolectric against the test
 * server. Follows and films are seeded straight into the server, and cards are named through
 * orangeCard/update. Each test builds the list activity from the same extras the orange page sends
 * and waits until the RecyclerView shows the expected rows. It then taps rows and checks either
 * the started intent or the server's stored rows. The names and row helpers read only rows the
 * RecyclerView has laid out, so every check waits for the list first.
 */
package com.evneto.socialcontact.view.orangecard.attention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.bluecord.MessageActivty;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AttentionPagesTest extends AppTestCase {

    /** A follow, as the cards' follow requests leave it (seeded here; ContactsPageTest agrees to one). */
    private static void follow(String fromCardId, String toCardId) {
        // Stores only the two card ids, with no user ids, which is all the fans and follows lists
        // in these tests are given to match on.
        server.insert("indexFollow", Map.of("fromCardId", fromCardId, "toCardId", toCardId));
    }

    /** The user's orange card, named through the app's own path. */
    private static String namedCard(String userId, String name) throws IOException {
        String card = card(userId, "orangeCard");
        // card() gives the user's orange card id, and the nickname set here is the text the list
        // rows show as names.
        call("orangeCard/update", "id", card, "nickName", name);
        return card;
    }

    /** The extras OrangeActivity sends to its follow, fans and subscription lists. */
    private static Intent fromOrangePage(Class<?> page, String key, String value, boolean myCard) {
        // The component is set by class name under the app's package, so Robolectric builds the
        // activity with exactly this intent. The key is "UserCardId" for the fans and follows
        // lists and "filmId" for subscriptions.
        return new Intent().setClassName("com.evneto.socialcontact", page.getName())
                .putExtra(key, value).putExtra("mycard", myCard);
    }

    /** The names the list shows, in order. */
    private static List<String> names(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> names = new ArrayList<>();
        // Reads only attached children, in on-screen order. With no adapter yet the result is
        // empty, so a wait on its size keeps waiting instead of failing.
        for (int i = 0; list.getAdapter() != null && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.my_attention_name)).getText().toString());
        }
        return names;
    }

    private static View row(Activity activity, int listId, int position, int viewId) {
        // The row must already be bound: findViewHolderForAdapterPosition returns null for a
        // position that is not laid out, and the chained call then throws.
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    @Test
    public void fansListShowsTheCardsFollowingItAndSearchNarrowsThemByNickname() throws IOException {
        String owner = namedCard(signIn(), "橙主");
        follow(namedCard(signIn(), "小明"), owner);
        follow(namedCard(signIn(), "小红"), owner);
        // The owner's own follow points the other way, so the fans list must leave it out and show
        // exactly the two followers.
        follow(owner, namedCard(signIn(), "别人"));

        MyFansActivty fans = Robolectric.buildActivity(MyFansActivty.class,
                fromOrangePage(MyFansActivty.class, "UserCardId", owner, true)).setup().get();
        waitFor("the fans", () -> names(fans, R.id.myfans_re).size() == 2);
        // Rows are expected in the order the follows were seeded.
        assertEquals(List.of("小明", "小红"), names(fans, R.id.myfans_re));

        // Robolectric records the search page's start instead of launching it, so the page is
        // built here from the intent taken off the shadow.
        click(fans, R.id.attention_lin);
        SearchFansActivity search = Robolectric.buildActivity(SearchFansActivity.class,
                shadowOf(fans).getNextStartedActivity()).setup().get();
        // Typing alone does not search; the editor's search action submits it, and "红" matches
        // only the second nickname.
        type(search, R.id.et_search, "红");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> !names(search, R.id.attention_re).isEmpty());
        assertEquals(List.of("小红"), names(search, R.id.attention_re));
    }

    @Test
    public void followListOpensTheFollowedCardsOwnPage() throws IOException {
        String owner = namedCard(signIn(), "橙主");
        String other = signIn();
        // The followed card is a blue card, so the row is expected to open the blue card's message
        // page.
        follow(owner, card(other, "blueCard"));

        MyAttentionActivity follows = Robolectric.buildActivity(MyAttentionActivity.class,
                fromOrangePage(MyAttentionActivity.class, "UserCardId", owner, false)).setup().get();
        waitFor("the follows", () -> names(follows, R.id.attention_re).size() == 1);
        // With one follow the empty-list placeholder stays hidden; the second list below checks
        // the opposite case.
        assertEquals(View.GONE, follows.findViewById(R.id.my_attention_relative_gone).getVisibility());
        row(follows, R.id.attention_re, 0, R.id.ll_bg).performClick();
        Intent page = shadowOf(follows).getNextStartedActivity();
        assertEquals(MessageActivty.class.getName(), page.getComponent().getClassName());
        // The page receives the followed card's id, not the owner's.
        assertEquals(card(other, "blueCard"), page.getStringExtra("UserCardId"));

        // A fresh card with no follows: the placeholder must turn visible once the empty answer
        // arrives.
        MyAttentionActivity none = Robolectric.buildActivity(MyAttentionActivity.class,
                fromOrangePage(MyAttentionActivity.class, "UserCardId", namedCard(signIn(), "无人"), false)).setup().get();
        waitFor("the empty list", () -> none.findViewById(R.id.my_attention_relative_gone).getVisibility() == View.VISIBLE);
    }

    @Test
    public void subscriptionListDeletesOneSubscription() throws IOException {
        String firstUser = signIn();
        String secondUser = signIn();
        String first = namedCard(firstUser, "甲");
        String second = namedCard(secondUser, "乙");
        String owner = signIn();
        String ownerCard = card(owner, "orangeCard");
        // the app has no path that creates films
        String film = String.valueOf(server.insert("film", Map.of("userId", owner, "cardId", ownerCard, "type", 0)).get("id"));
        // Both subscriptions go through the app's subscribe call, so the list reads rows the app
        // itself writes.
        call("subscribe/subscribe", "userId", firstUser, "cardId", first, "filmId", film);
        call("subscribe/subscribe", "userId", secondUser, "cardId", second, "filmId", film);

        MySubscribeActivty subscribers = Robolectric.buildActivity(MySubscribeActivty.class,
                fromOrangePage(MySubscribeActivty.class, "filmId", film, true)).setup().get();
        waitFor("the subscribers", () -> names(subscribers, R.id.myfans_re).size() == 2);
        assertEquals(List.of("甲", "乙"), names(subscribers, R.id.myfans_re));

        // Deleting row 0 must remove only the first card's subscription, leaving the server with
        // one row, for the second card.
        row(subscribers, R.id.myfans_re, 0, R.id.tv_delete).performClick();
        waitFor("the row to go", () -> names(subscribers, R.id.myfans_re).equals(List.of("乙")));
        assertEquals(List.of(second), server.find("subscribe", Map.of("filmId", film)).stream()
                .map(subscription -> String.valueOf(subscription.get("cardId"))).toList());
    }

    /**
     * Two deletes are in flight at once here. 甲 is deleted at position 0, then 乙, which is still
     * at position 1 because the first answer has not yet been handled.
     */
    @Test
    public void subscriptionListDeletesTwoSubscriptionsTappedBeforeTheFirstAnswer() throws Exception {
        String owner = signIn();
        String film = String.valueOf(server.insert("film", Map.of("userId", owner, "cardId", card(owner, "orangeCard"), "type", 0)).get("id"));
        List<String> cards = new ArrayList<>();
        // Three subscribers, each with its own user and named card, subscribed in the order 甲, 乙,
        // 丙.
        for (String name : new String[] {"甲", "乙", "丙"}) {
            String user = signIn();
            cards.add(namedCard(user, name));
            call("subscribe/subscribe", "userId", user, "cardId", cards.get(cards.size() - 1), "filmId", film);
        }
        MySubscribeActivty subscribers = Robolectric.buildActivity(MySubscribeActivty.class,
                fromOrangePage(MySubscribeActivty.class, "filmId", film, true)).setup().get();
        waitFor("the subscribers", () -> names(subscribers, R.id.myfans_re).size() == 3);

        // the second row is deleted before the first answer is handled (the main looper does not run)
        row(subscribers, R.id.myfans_re, 0, R.id.tv_delete).performClick();
        // Waits on the server, not on the UI, until the first deletion is stored.
        while (!server.find("subscribe", Map.of("cardId", cards.get(0))).isEmpty()) {
            Thread.sleep(10);
        }
        Thread.sleep(200);
        // The list has not been refreshed, so position 1 still holds 乙 when it is tapped.
        row(subscribers, R.id.myfans_re, 1, R.id.tv_delete).performClick();
        // Both deletions must be stored before the UI is checked; of the three rows only 丙 is
        // left.
        waitFor("both answers", () -> server.find("subscribe", Map.of("filmId", film)).size() == 1);
        waitFor("the two rows to go", () -> names(subscribers, R.id.myfans_re).size() == 1);
        assertEquals(List.of("丙"), names(subscribers, R.id.myfans_re));
        assertEquals(cards.get(2), String.valueOf(server.find("subscribe", Map.of("filmId", film)).get(0).get("cardId")));
    }
}
