/*
 * Drives the messages tab of MainActivity, and the chat, group, grouping, invitation and push
 * screens reached from it, against the test server. Tests create several users with signIn and
 * rely on the one signed in last being the one the app acts as; signInAs switches users by
 * rewriting the stored "userId". Setup goes through server endpoints via call, or through
 * server.insert where no app path writes the row. Each screen is then built from the intent the
 * previous one started, and waitFor polls until lists and stored rows catch up. Assertions check
 * both what the screens show and the server rows the actions left.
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
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evneto.AppTestCase;
import com.evneto.advertisement.utils.ChatUtil;
import com.evneto.socialcontact.DialogUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.im.MeaPushActivity;
import com.evneto.socialcontact.im.SelectUserActivty;
import com.evneto.socialcontact.view.MainActivity;
import com.evneto.socialcontact.view.TalkDetailActivity;
import com.evneto.socialcontact.view.chatview.ChatMessageActivty;
import com.evneto.socialcontact.view.chatview.GroupAddActivity;
import com.evneto.socialcontact.view.chatview.GroupSetdetailActivty;
import com.evneto.socialcontact.view.chatview.MessageLingActivty;
import com.evneto.socialcontact.view.chatview.SetGruopNickNameActivity;
import com.evneto.socialcontact.view.chatview.TalkSetdetailActivty;
import com.evneto.socialcontact.view.chatview.grouping.CreateGroupingActivty;
import com.evneto.socialcontact.view.chatview.grouping.GroupingActivty;
import com.evneto.socialcontact.view.chatview.grouping.GroupingSearchActivty;
import com.evneto.socialcontact.view.chatview.messagebox.MessageBoxActivty;
import com.evneto.socialcontact.view.user.OrangeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;

/** The messages page (InformationPager) and the chat screens it leads to, against the server replacement. */
public class MessagesPageTest extends AppTestCase {

    /** The user's orange card, given that name and a head image on its settings page; answers its id. */
    private static String orange(String userId, String name) throws IOException {
        // Puts the head image under the test server's own url so the app loads it from there.
        // Returning the card id lets callers nest orange inside another call's arguments.
        String cardId = card(userId, "orangeCard");
        call("orangeCard/update", "id", cardId, "nickName", name, "headImage", server.url() + "head.png");
        return cardId;
    }

    /** The conversation between the users' orange cards, opened by the first as ChatUtil opens it. */
    private static void converse(String fromUserId, String toUserId) throws IOException {
        // One call leaves a conversation row for each side: after the user deletes theirs,
        // aDeletedConversationIsGone still finds the friend's. cardType "0" goes with every orange
        // card in this file.
        call("imConversation/insert", "fromCardId", card(fromUserId, "orangeCard"), "fromUserId", fromUserId,
                "fromCardType", "0", "toCardId", card(toUserId, "orangeCard"), "toUserId", toUserId, "toCardType", "0",
                "type", "0");
    }

    /** The two orange cards become contacts, as a card page's add-friend button makes them. */
    private static void befriend(String userId, String otherId) throws IOException {
        // Both cards then appear in the user's contact lists, where the group screens tick them by
        // position.
        call("imContactRequest/juestInsertContact", "fromCardId", card(userId, "orangeCard"), "fromUserId", userId,
                "fromCardType", "0", "toCardId", card(otherId, "orangeCard"), "toUserId", otherId, "toCardType", "0");
    }

    private static void signInAs(String userId) {
        // commit writes synchronously, so the next activity built reads the new id at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("userId", userId).commit();
    }

    /** The list of group invitations, reached from the messages page's message box. */
    private static RecyclerView invitationList() {
        // Path: the messages tab, then the message icon to ChatMessageActivty, then its message
        // row to MessageLingActivty, whose list is returned.
        MainActivity main = messagesPage();
        click(main, R.id.image_message);
        ChatMessageActivty messages = started(main, ChatMessageActivty.class);
        click(messages, R.id.chat_message_image_relativelayout);
        return started(messages, MessageLingActivty.class).findViewById(R.id.message_ling_recy);
    }

    /** MainActivity with its messages tab chosen. */
    private static MainActivity messagesPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is found by its label rather than its index, so the order of the tabs does not
        // matter here.
        messagesTab(main).performClick();
        frame();
        return main;
    }

    private static RadioButton messagesTab(MainActivity main) {
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Matched by prefix because the label can carry the unread count, as in "消息(1)". A
            // missing tab raises an AssertionError here instead of a null pointer later.
            if (((RadioButton) tabs.getChildAt(i)).getText().toString().startsWith("消息")) {
                return (RadioButton) tabs.getChildAt(i);
            }
        }
        throw new AssertionError("no messages tab");
    }

    /** Opens the conversation of the page's first row: the screen that RongIM's address leads to. */
    private static TalkDetailActivity openFirst(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.information_recy);
        // The row at position 0 is bound only after the list loads, so this polls for its view
        // holder and calls frame() on each poll.
        waitFor("a conversation", () -> frame() && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chatlist_relativelayout).performClick();
        return open(waitForStart(main));
    }

    private static TalkDetailActivity open(Intent intent) {
        // The started intent may name no component, so it is resolved through the package manager
        // to the activity that would handle it.
        assertEquals(TalkDetailActivity.class.getName(),
                intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        return Robolectric.buildActivity(TalkDetailActivity.class, intent).setup().get();
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // Builds the requested type around whatever intent the activity started next.
        return Robolectric.buildActivity(type, waitForStart(from)).setup().get();
    }

    private static void send(TalkDetailActivity chat, String text) {
        type(chat, R.id.conversation_input, text);
        click(chat, R.id.conversation_send);
        // Returns only once the server holds a message with this content, so callers may read that
        // row straight away.
        waitFor("the text stored", () -> !server.find("imMessage", Map.of("content", text)).isEmpty());
    }

    private static void confirm(FragmentActivity activity) {
        // Works only while the confirm dialog is showing; it is found by the
        // DialogUtil.DIALOG_COMM tag, so each caller first clicks the view that opens it.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DialogUtil.DIALOG_COMM);
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
    }

    // ---- what a user does ----

    @Test
    public void aTextSentInAConversationIsShownAgainOnReopening() throws IOException {
        String friend = signIn();
        orange(friend, "小蓝");
        // me signs in last, so the page lists me's conversations, whose single row is the one with
        // the friend.
        String me = signIn();
        String myCard = card(me, "orangeCard");
        converse(me, friend);

        MainActivity main = messagesPage();
        // The friend's name was set by orange before me signed in, and it is what the conversation
        // row shows.
        waitFor("the conversation", () -> shows(main.findViewById(R.id.information_recy), "小蓝"));
        TalkDetailActivity chat = openFirst(main);
        assertEquals("小蓝", ((TextView) chat.findViewById(R.id.talk_name)).getText().toString());
        send(chat, "明天见");
        // send has already waited for this row, so index 0 exists.
        Map<String, Object> stored = server.find("imMessage", Map.of("content", "明天见")).get(0);
        assertEquals(myCard, stored.get("fromCardId"));
        // The stored message comes from me's orange card, with the object name ":TxtMsg".
        assertEquals(":TxtMsg", stored.get("objectName"));
        assertTrue(shows(chat.findViewById(R.id.conversation_list), "明天见"));
        chat.finish();

        // A fresh page and a fresh chat show the text again, so it is read back from the server
        // and not kept in the finished chat.
        TalkDetailActivity again = openFirst(messagesPage());
        assertTrue(shows(again.findViewById(R.id.conversation_list), "明天见"));
    }

    @Test
    public void aGroupMadeWithTwoMembersIsListedWithThem() throws IOException {
        String blue = signIn();
        orange(blue, "阿蓝");
        String green = signIn();
        orange(green, "阿绿");
        String me = signIn();
        orange(me, "阿橙");
        befriend(me, blue);
        befriend(me, green);

        MainActivity main = messagesPage();
        click(main, R.id.InforMation_Add_Image);
        // The add icon shows a dialog; its card pager must have an adapter before create_mea_btn
        // starts the contact picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewPager cards = dialog.findViewById(R.id.example_vp1);
        waitFor("the user's cards", () -> cards.getAdapter() != null);
        dialog.findViewById(R.id.create_mea_btn).performClick();
        SelectUserActivty select = started(main, SelectUserActivty.class);
        ExpandableListView contacts = select.findViewById(R.id.ex_list);
        waitFor("the contacts", () -> contacts.getExpandableListAdapter() != null);
        // Builds each child row through the adapter with no convertView and clicks it, ticking the
        // first two contacts of the first group.
        contacts.getExpandableListAdapter().getChildView(0, 0, false, null, contacts).performClick();
        contacts.getExpandableListAdapter().getChildView(0, 1, false, null, contacts).performClick();
        click(select, R.id.tv_send);
        waitForToast("创建成功");

        // The group's name joins the members' nicknames, and here the creator's 阿橙 comes first.
        waitFor("the group listed", () -> shows(main.findViewById(R.id.information_recy), "阿橙、阿蓝、阿绿"));
        TalkDetailActivity chat = openFirst(main);
        click(chat, R.id.talk_detail_setup);
        GroupSetdetailActivty details = started(chat, GroupSetdetailActivty.class);
        View members = details.findViewById(R.id.rv_user);
        waitFor("its members", () -> shows(members, "阿蓝") && shows(members, "阿绿"));
        assertTrue(shows(members, "创建者"));
    }

    @Test
    public void aGroupingIsFoundBySearch() throws IOException {
        String blue = signIn();
        String me = signIn();
        // Java evaluates the arguments left to right, so me's card is named 小橙 before blue's card
        // is named 小青 and invited.
        call("map/mapGroup/insertPersonGroup", "cardId", orange(me, "小橙"), "cardName", "小橙", "cardType", "0",
                "userId", me, "inviteCardIds", orange(blue, "小青"));

        GroupingActivty groupings = Robolectric.buildActivity(GroupingActivty.class).setup().get();
        waitFor("the grouping", () -> shows(groupings.findViewById(R.id.groupingcreate_recyclerview), "小橙、小青"));
        click(groupings, R.id.grouping_linearlayout);
        GroupingSearchActivty search = started(groupings, GroupingSearchActivty.class);
        EditText words = search.findViewById(R.id.addfriend_edit_search);
        shadowOf(search).setCurrentFocus(words);
        words.setText("小青");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the grouping found", () -> shows(search.findViewById(R.id.grouping_search_recyclerview), "小橙、小青"));

        // A word that matches no grouping shows the empty notice and hides the results list.
        words.setText("小紫");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("nothing found", () -> shows(search.findViewById(R.id.grouping_search_lin), "没有找到"));
        assertFalse(search.findViewById(R.id.grouping_search_recyclerview).isShown());
    }

    @Test
    public void aRequestToJoinAGroupingIsAgreedByItsMaker() throws IOException {
        String applicant = signIn();
        String member = signIn();
        String me = signIn();
        // call answers a JSON element, here the new grouping's id; the request and the later
        // membership lookup both use it.
        String groupId = call("map/mapGroup/insertPersonGroup", "cardId", orange(me, "大橙"), "cardName", "大橙", "cardType", "0",
                "userId", me, "inviteCardIds", orange(member, "大青")).getAsString();
        call("map/mapGroupRequest/insert", "fromCardId", orange(applicant, "大紫"), "fromCardType", "0", "fromUserId", applicant,
                "fromCardName", "大紫", "mapGroupId", groupId);

        GroupingActivty groupings = Robolectric.buildActivity(GroupingActivty.class).setup().get();
        click(groupings, R.id.grouping_create_bell);
        CreateGroupingActivty requests = started(groupings, CreateGroupingActivty.class);
        RecyclerView list = requests.findViewById(R.id.create_group_recyclerview);
        // The maker's request list shows the grouping by its members' names, along with the
        // applicant and an agree button. Agreeing turns the row to "已同意" and adds the applicant to
        // mapGroupPeople.
        waitFor("the request", () -> shows(list, "大橙、大青") && shows(list, "同意"));
        assertTrue(shows(list, "大紫"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.create_group_consent).performClick();
        waitFor("agreed", () -> shows(list, "已同意"));
        assertEquals(1, server.find("mapGroupPeople", Map.of("groupId", groupId, "joinUserId", applicant)).size());
    }

    @Test
    public void aDeletedConversationIsGone() throws IOException {
        String friend = signIn();
        orange(friend, "小紫");
        String me = signIn();
        converse(me, friend);

        MainActivity main = messagesPage();
        RecyclerView list = main.findViewById(R.id.information_recy);
        waitFor("the conversation", () -> shows(list, "小紫"));
        // chatlist_btn deletes only the user's own conversation row.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chatlist_btn).performClick();
        waitFor("the conversation gone", () -> !shows(list, "小紫"));
        // The friend's row, made by the same insert, stays.
        assertTrue(server.find("imConversation", Map.of("fromUserId", me)).isEmpty());
        assertEquals(1, server.find("imConversation", Map.of("fromUserId", friend)).size());
    }

    // ---- the rules behind it ----

    @Test
    public void aCardPagesSendButtonOpensItsConversationOnTheChatScreen() throws IOException {
        String friend = signIn();
        String friendCard = orange(friend, "小黄");
        signIn();
        // The page is opened on the friend's card. Send is clicked only once the pager of my own
        // cards has an adapter.
        OrangeActivity page = Robolectric.buildActivity(OrangeActivity.class,
                new Intent().putExtra("UserCardId", friendCard).putExtra("from_card", -1)).setup().get();
        ViewPager myCards = page.findViewById(R.id.vp_user_card);
        waitFor("the user's cards", () -> myCards.getAdapter() != null);
        click(page, R.id.tv_send);

        TalkDetailActivity chat = open(waitForStart(page));
        assertEquals("小黄", ((TextView) chat.findViewById(R.id.talk_name)).getText().toString());
    }

    @Test
    public void anothersTextCountsAsUnreadUntilTheConversationIsOpened() throws IOException {
        String friend = signIn();
        String friendCard = orange(friend, "小灰");
        String me = signIn();
        // A bare Activity is enough for ChatUtil to start the chat from. signInAs(friend) first
        // makes the chat send as the friend, and signInAs(me) afterwards switches back to the
        // reader.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        signInAs(friend);
        ChatUtil.getSingleTalkMsg(from, friendCard, friend, 0, card(me, "orangeCard"), me, 0, null, "小白");
        // send waits for the stored message, whose id later shows where reading stopped.
        send(open(waitForStart(from)), "在吗");
        signInAs(me);

        MainActivity main = messagesPage();
        // One unread text turns the tab label into "消息(1)" and shows a 1 on the conversation row.
        waitFor("the unread count", () -> "消息(1)".equals(messagesTab(main).getText().toString()));
        assertTrue(shows(main.findViewById(R.id.information_recy), "1"));
        openFirst(main);
        String read = String.valueOf(server.find("imMessage", Map.of("content", "在吗")).get(0).get("id"));
        // Opening the chat stores the message's id as readMessageId on me's conversation; after
        // that, a fresh page shows the plain "消息" label.
        waitFor("the text read", () -> !server.find("imConversation", Map.of("fromUserId", me, "readMessageId", read)).isEmpty());
        MainActivity again = messagesPage();
        waitFor("no unread count", () -> shows(again.findViewById(R.id.information_recy), "小灰")
                && "消息".equals(messagesTab(again).getText().toString()));
    }

    @Test
    public void aConversationsSettingsAreStoredAndAMutedOneIsInTheMessageBox() throws IOException {
        String friend = signIn();
        orange(friend, "小红");
        String me = signIn();
        converse(me, friend);
        MainActivity main = messagesPage();
        TalkDetailActivity chat = openFirst(main);
        send(chat, "你好");
        click(chat, R.id.talk_detail_setup);
        TalkSetdetailActivty settings = started(chat, TalkSetdetailActivty.class);

        click(settings, R.id.rl_top);
        // Pinning is checked on its stored flag, muting on its toast and its flag, and deleting on
        // the empty list of the reopened chat.
        waitFor("pinned", () -> !server.find("imConversation", Map.of("fromUserId", me, "hasTop", "1")).isEmpty());
        click(settings, R.id.rl_disturb);
        waitForToast("消息免打扰成功");
        assertEquals(1, server.find("imConversation", Map.of("fromUserId", me, "hasDisturb", "1")).size());
        click(settings, R.id.ll_del);
        confirm(settings);
        chat.finish();
        TalkDetailActivity again = openFirst(main);
        frame();
        // Counted after a frame: the reopened chat shows none of the earlier "你好".
        assertEquals(0, ((ListView) again.findViewById(R.id.conversation_list)).getCount());

        click(main, R.id.image_message);
        ChatMessageActivty messages = started(main, ChatMessageActivty.class);
        RecyclerView boxes = messages.findViewById(R.id.rv_disturb);
        // One muted conversation gives rv_disturb exactly one entry, that of my orange card.
        waitFor("the card with a muted conversation", () -> boxes.getAdapter().getItemCount() == 1);
        // the card's head image and its type's badge are two views, neither drawn over the other
        waitFor("the card's head image", () -> frame() && ((ImageView) boxes.getChildAt(0).findViewById(R.id.iv_header)).getDrawable() != null);
        // The badge is identified through the resource id its drawable was created from.
        assertEquals(R.mipmap.orange, shadowOf(((ImageView) boxes.getChildAt(0).findViewById(R.id.iv_header_bg)).getDrawable()).getCreatedFromResId());
        click(messages, R.id.chat_message_imagebox_relativelayout);
        MessageBoxActivty box = started(messages, MessageBoxActivty.class);
        waitFor("the muted conversation", () -> shows(box.findViewById(R.id.message_box_showcard_recyclerview), "小红"));
    }

    @Test
    public void aMemberNamesItselfInAGroupAndLeavesIt() throws IOException {
        String me = signIn();
        String myCard = orange(me, "小米");
        // The owner signs in last, so signInAs(me) is needed before the member's view is opened.
        String owner = signIn();
        String groupId = call("map/mapGroup/insertPersonGroup", "cardId", orange(owner, "小麦"), "cardName", "小麦",
                "cardType", "0", "userId", owner, "inviteCardIds", myCard).getAsString();
        signInAs(me);
        TalkDetailActivity chat = openFirst(messagesPage());
        click(chat, R.id.talk_detail_setup);
        GroupSetdetailActivty details = started(chat, GroupSetdetailActivty.class);
        // A member's settings show rl_quit_group and hide rl_quit.
        waitFor("the member's rows", () -> details.findViewById(R.id.rl_quit_group).isShown());
        assertFalse(details.findViewById(R.id.rl_quit).isShown());

        click(details, R.id.rl_name);
        SetGruopNickNameActivity name = started(details, SetGruopNickNameActivity.class);
        type(name, R.id.et_name, "米粒");
        click(name, R.id.setmea_name_dui);
        waitForToast("修改成功");
        // The group nickname is stored on me's conversation row for this group.
        assertEquals(1, server.find("imConversation", Map.of("groupId", groupId, "fromUserId", me, "nickName", "米粒")).size());

        click(details, R.id.rl_quit_group);
        confirm(details);
        waitFor("the chat closed", chat::isFinishing);
        assertTrue(server.find("mapGroupPeople", Map.of("groupId", groupId, "joinUserId", me)).isEmpty());
        // Leaving finishes the chat and removes only me's membership, so one row is left: the
        // owner's.
        assertEquals(1, server.find("mapGroupPeople", Map.of("groupId", groupId)).size());
    }

    @Test
    public void aContactInvitedIntoAGroupJoinsItOnAgreeing() throws IOException {
        String member = signIn();
        String guest = signIn();
        orange(guest, "小云");
        String me = signIn();
        befriend(me, member);
        befriend(me, guest);
        String groupId = call("map/mapGroup/insertPersonGroup", "cardId", orange(me, "小雨"), "cardName", "小雨",
                "cardType", "0", "userId", me, "inviteCardIds", orange(member, "小风")).getAsString();
        TalkDetailActivity chat = openFirst(messagesPage());
        click(chat, R.id.talk_detail_setup);
        GroupSetdetailActivty details = started(chat, GroupSetdetailActivty.class);
        RecyclerView grid = details.findViewById(R.id.rv_user);
        // The group holds me and one invited member at positions 0 and 1, so position 2 is the
        // entry that adds members.
        waitFor("the entry adding members", () -> frame() && grid.findViewHolderForAdapterPosition(2) != null);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        GroupAddActivity add = started(details, GroupAddActivity.class);
        ExpandableListView contacts = add.findViewById(R.id.explist);
        waitFor("the contacts", () -> contacts.getExpandableListAdapter() != null);
        // Both contacts are ticked through their example_con views, yet one groupInvite row is
        // stored for the group.
        contacts.getExpandableListAdapter().getChildView(0, 0, false, null, contacts).findViewById(R.id.example_con).performClick();
        contacts.getExpandableListAdapter().getChildView(0, 1, false, null, contacts).findViewById(R.id.example_con).performClick();
        click(add, R.id.tv_send);
        waitFor("the invitation", () -> add.isFinishing());
        assertEquals(1, server.find("groupInvite", Map.of("groupId", groupId)).size());

        // The guest then agrees from the invitation list, which adds a mapGroupPeople row for
        // them.
        signInAs(guest);
        RecyclerView list = invitationList();
        waitFor("the invitation", () -> shows(list, "小雨邀请你加入群组"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.groupinviation_has_agreed_to).performClick();
        waitFor("agreed", () -> shows(list, "已同意"));
        assertEquals(1, server.find("mapGroupPeople", Map.of("groupId", groupId, "joinUserId", guest)).size());
    }

    @Test
    public void twoInvitationsDeletedBeforeTheRepliesAreTheTwoThatGo() throws IOException {
        String me = signIn();
        for (String sender : new String[] {"小一", "小二", "小三"}) {
            // Each pass signs a new user in and names their card, so the loop ends signed in as
            // the last sender; signInAs(me) switches back.
            server.insert("groupInvite", Map.of("acceptUserId", me, "sendCardId", orange(signIn(), sender)));
        }
        signInAs(me);
        RecyclerView list = invitationList();
        waitFor("the invitations", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && shows(list, "小二邀请你加入群组"));
        // newest first: 小三 and 小二 are deleted, the second before the first delete is answered
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.group_invitation_delete).performClick();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.group_invitation_delete).performClick();
        // The wait needs one row both on screen and on the server, so neither a list that lags nor
        // a lost delete can pass.
        waitFor("one row left", () -> list.getAdapter().getItemCount() == 1
                && server.find("groupInvite", Map.of("acceptUserId", me)).size() == 1);
        assertTrue(shows(list, "小一邀请你加入群组"));
    }

    @Test
    public void aPushOfAMeaTheUserJoinedIsCountedUntilLookedAtAndCanBeRemoved() throws IOException {
        String admin = signIn();
        // the app has no path that makes a MEA
        String meaId = String.valueOf(server.insert("mea", Map.of("userId", admin, "nickname", "山友会", "hasUse", "1")).get("id"));
        String post = call("mea/meaDynamic/insert", "cardId", card(admin, "orangeCard"), "cardType", "0", "meaId", meaId,
                "text", "周末爬山", "userId", admin, "type", "0").getAsString();
        String me = signIn();
        call("mea/meaRequest/insertJuest", "cardId", card(me, "orangeCard"), "cardType", "0", "meaId", meaId, "userId", me);
        call("mea/meaPlus/save", "meaDynamicId", post, "meaId", meaId, "meaName", "山友会");

        MainActivity main = messagesPage();
        click(main, R.id.image_message);
        ChatMessageActivty messages = started(main, ChatMessageActivty.class);
        // The pushed post counts as 1 on tv_push_num before the push screen is opened.
        waitFor("the push counted", () -> shows(messages.findViewById(R.id.tv_push_num), "1"));
        click(messages, R.id.rl_push);
        MeaPushActivity pushes = started(messages, MeaPushActivity.class);
        RecyclerView list = pushes.findViewById(R.id.rv_list);
        waitFor("the push", () -> shows(list, "山友会") && shows(list, "周末爬山"));
        // Showing the list is enough to mark the push seen for me.
        waitFor("looked at", () -> server.find("meaPlusUser", Map.of("userId", me, "seen", "1")).size() == 1);
        // Deleting sets deleteFlag on me's meaPlusUser row; the row stays, and the list empties.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_del).performClick();
        waitFor("the push removed", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(1, server.find("meaPlusUser", Map.of("userId", me, "deleteFlag", "1")).size());
    }
}
