/*
 * Checks TabMen on MainActivity's show page and the MEA activities it opens against the test
 * server. Each test prepares users, MEAs, posts and comments through the MeaTestCase helpers or
 * direct API calls. It then drives the screens with clicks, dialogs and typed text, and follows
 * each started activity through follow, which clicks, checks the intent's target and builds that
 * activity. Dialogs are reached with ShadowDialog.getLatestDialog, so each step takes the dialog
 * the last click opened, and a new dialog is detected by comparing it with the one held before.
 * Results are checked on screen and in server records or API replies.
 */
package com.evneto.socialcontact.fragment.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.city.ProvinceCityDistrictActivty;
import com.evneto.socialcontact.view.mea.MEAActivty;
import com.evneto.socialcontact.view.mea.MeaCommentActivty;
import com.evneto.socialcontact.view.mea.MeaReplyActivty;
import com.evneto.socialcontact.view.mea.MeaShowActivty;
import com.evneto.socialcontact.view.mea.MeaTestCase;
import com.evneto.socialcontact.view.mea.SearchMyMeaActivity;
import com.evneto.socialcontact.view.mea.recommend.MeaRecommendActivty;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;

public class TabMenTest extends MeaTestCase {

    /** TabMen on MainActivity's show page. */
    private static TabMen showTabMen() {
        return showPage(TabMen.class);
    }

    /** Starts the activity that the click on the view starts, as the system would. */
    private static <T extends Activity> T follow(Activity from, View view, Class<T> expected) {
        // The class check fails when the click started any other activity, and building from the
        // same intent passes its extras on.
        view.performClick();
        Intent intent = waitForStart(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void meaCreatedThroughTheDialogsIsStoredAndListed() throws IOException {
        String owner = signIn();
        // The placed MEA is not yet in use; the dialogs below fill it in. With "2" the city dialog
        // accepts a province and city alone.
        String meaId = meaPlace(owner, "2");
        TabMen tabMen = showTabMen();
        RecyclerView mine = tabMen.getView().findViewById(R.id.men_recy);
        // The placed MEA is the user's only row; tapping its head image opens the card dialog.
        waitFor("the user's MEAs", () -> mine.getChildCount() == 1);
        mine.getChildAt(0).findViewById(R.id.headcord_image).performClick();

        Dialog cards = ShadowDialog.getLatestDialog();
        ViewPager pager = cards.findViewById(R.id.example_vp1);
        // The card pager gets its adapter once the user's cards have loaded, and only then is the
        // create button clicked.
        waitFor("the user's cards", () -> pager.getAdapter() != null);
        cards.findViewById(R.id.create_mea_btn).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((TextView) name.findViewById(R.id.et_name)).setText("West Lake rowers");
        name.findViewById(R.id.create_mea_btn).performClick();
        // The latest dialog changes only after the name has been accepted and the city dialog has
        // opened.
        waitFor("the city dialog", () -> ShadowDialog.getLatestDialog() != name);
        Dialog city = ShadowDialog.getLatestDialog();
        pick(city.findViewById(R.id.pop_recy), "浙江省");
        pick(city.findViewById(R.id.province_recytwo), "杭州市");
        city.findViewById(R.id.create_mea_btn).performClick();

        // Finishing must open MeaShowActivty for the placed MEA id. The record then holds the
        // typed name, the picked province and city, hasUse 1 and the owner's orange card.
        Intent opened = waitForStart(tabMen.requireActivity());
        assertEquals(MeaShowActivty.class.getName(), opened.getComponent().getClassName());
        assertEquals(meaId, opened.getStringExtra("MyMeaId"));
        Map<String, Object> mea = server.findOne("mea", "id", meaId);
        assertEquals("West Lake rowers", mea.get("nickname"));
        assertEquals("1", mea.get("hasUse"));
        assertEquals("浙江省", mea.get("province"));
        assertEquals("杭州市", mea.get("city"));
        assertEquals(card(owner, "orangeCard"), mea.get("cardId"));
        RecyclerView recommended = tabMen.getView().findViewById(R.id.men_recyclerview);
        waitFor("the new MEA among the recommended", () -> shows(recommended, "West Lake rowers"));
    }

    @Test
    public void commentOnAPostIsNoticedOnTabMenAndRepliedTo() throws IOException {
        String viewer = signIn();
        String owner = signIn();
        String meaId = createMea(owner, "orangeCard", "Kite flyers");
        String postId = post(owner, meaId, meaView(meaId, "广场"), "Windy on Saturday");
        // A comment as MeaDetailActivity sends it.
        String commentId = call("mea/meaDynamicComment/insert", "userId", viewer, "meaDynamicId", postId, "pid", "-1",
                "message", "Bring the red kite", "cardId", card(viewer, "blueCard"), "cardType", "1").getAsString();

        TabMen tabMen = showTabMen();
        TextView count = tabMen.getView().findViewById(R.id.tv_count);
        // One comment by another user must make the unread count visible and show 1.
        waitFor("the unread count", () -> count.getVisibility() == View.VISIBLE && "1".equals(count.getText().toString()));
        waitFor("the post among the hot ones", () -> shows(tabMen.getView().findViewById(R.id.men_city_recyclerview), "Windy on Saturday"));

        // Opening the notices from tab_men_image must reset the owner's unread count on the server
        // to 0.
        MeaCommentActivty notices = follow(tabMen.requireActivity(), tabMen.getView().findViewById(R.id.tab_men_image), MeaCommentActivty.class);
        RecyclerView list = notices.findViewById(R.id.mea_apply_re);
        waitFor("the comment", () -> row(list, "Bring the red kite") != null);
        assertEquals(0, call("mea/meaDynamicNotice/getCount", "userId", owner).getAsInt());

        // Replying from the comment row stores a comment whose pid is the original comment's id,
        // under the owner and their orange card. The commenter then gets a reply notice aimed at
        // the blue card they commented with.
        MeaReplyActivty reply = follow(notices, row(list, "Bring the red kite").findViewById(R.id.tv_back), MeaReplyActivty.class);
        type(reply, R.id.et_message, "Red it is");
        click(reply, R.id.tv_send);
        waitForToast("回复成功");
        assertEquals(1, server.find("meaDynamicComment", Map.of("pid", commentId, "userId", owner,
                "cardId", card(owner, "orangeCard"), "message", "Red it is")).size());
        JsonObject answer = call("mea/meaDynamicNotice/commentReplyNotice", "userId", viewer, "current", "1", "size", "20")
                .getAsJsonObject().getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("Red it is", answer.getAsJsonObject("meaDynamicReply").get("message").getAsString());
        assertEquals(card(viewer, "blueCard"), answer.getAsJsonObject("meaDynamicReply").get("toCardId").getAsString());
    }

    @Test
    public void meaPageListsTheCreatedAndJoinedMeasAndFindsOwnByName() throws IOException {
        String other = signIn();
        // The user creates two MEAs with different cards and joins another user's MEA with a green
        // card, so the created and joined lists each have something to show.
        String market = createMea(other, "orangeCard", "Night market");
        String user = signIn();
        String swimmers = createMea(user, "blueCard", "Harbour swimmers");
        createMea(user, "orangeCard", "Chess corner");
        join(user, "greenCard", market);

        TabMen tabMen = showTabMen();
        View myMeas = tabMen.getView().findViewById(R.id.men_mea_click);
        // The MEA entry is followed only once it is shown.
        waitFor("the MEA page", () -> myMeas.isShown());
        MEAActivty page = follow(tabMen.requireActivity(), myMeas, MEAActivty.class);
        RecyclerView created = page.findViewById(R.id.mea_recy);
        waitFor("the created MEAs", () -> shows(created, "Harbour swimmers") && shows(created, "Chess corner"));
        assertTrue(shows(page.findViewById(R.id.Mea_Follow_RecyclerView), "Night market"));

        SearchMyMeaActivity search = follow(page, page.findViewById(R.id.Mea_Search_CommuicationLin), SearchMyMeaActivity.class);
        // A search that matches only a created MEA must keep the joined section, Mea_Follow, gone.
        // A search that matches only a joined MEA then hides the created list in turn.
        search(search, R.id.inform_search, "swim");
        RecyclerView found = search.findViewById(R.id.mea_recy);
        waitFor("the MEA found", () -> shows(found, "Harbour swimmers"));
        assertFalse(shows(found, "Chess corner"));
        assertEquals(View.GONE, search.findViewById(R.id.Mea_Follow).getVisibility());
        // A name only a joined MEA has: the created list found before is no longer shown.
        search(search, R.id.inform_search, "market");
        waitFor("the joined MEA found", () -> shows(search.findViewById(R.id.Mea_Follow_RecyclerView), "Night market"));
        assertEquals(View.GONE, found.getVisibility());

        // The created list of MEAActivty still works after the search, and tapping a row opens
        // MeaShowActivty with that MEA's id.
        row(created, "Harbour swimmers").findViewById(R.id.mea_linear).performClick();
        Intent opened = waitForStart(page);
        assertEquals(MeaShowActivty.class.getName(), opened.getComponent().getClassName());
        assertEquals(swimmers, opened.getStringExtra("MyMeaId"));
    }

    @Test
    public void cityChosenInThePickerNarrowsTheRecommendedMeasAndOneIsFoundByName() throws IOException {
        String owner = signIn();
        // The two MEAs lie in different provinces, cities and districts, so the district filter
        // has one to leave out.
        call("mea/update", "id", createMea(owner, "orangeCard", "Pearl River hikers"),
                "province", "广东省", "city", "广州市", "district", "天河区");
        call("mea/update", "id", createMea(owner, "blueCard", "Bund joggers"),
                "province", "上海市", "city", "上海市", "district", "黄浦区");

        TabMen tabMen = showTabMen();
        RecyclerView recommended = tabMen.getView().findViewById(R.id.men_recyclerview);
        waitFor("the recommended MEAs", () -> shows(recommended, "Pearl River hikers") && shows(recommended, "Bund joggers"));
        // The more button is in the last row of the recommended list, and it opens the picker,
        // which first lists every MEA.
        View more = recommended.getChildAt(recommended.getChildCount() - 1).findViewById(R.id.iv_more);
        ProvinceCityDistrictActivty picker = follow(tabMen.requireActivity(), more, ProvinceCityDistrictActivty.class);
        RecyclerView list = picker.findViewById(R.id.rv_list);
        waitFor("every MEA", () -> shows(list, "Pearl River hikers") && shows(list, "Bund joggers"));

        // Picking a province, a city and a district, then confirming, must filter the list to that
        // district and show the district on the picker's button.
        click(picker, R.id.province_city);
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog.findViewById(R.id.pop_recy), "广东省");
        pick(dialog.findViewById(R.id.province_recytwo), "广州市");
        pick(dialog.findViewById(R.id.province_recythree), "天河区");
        dialog.findViewById(R.id.create_mea_btn).performClick();
        waitFor("the MEAs of the district", () -> !shows(list, "Bund joggers"));
        assertTrue(shows(list, "Pearl River hikers"));
        assertEquals("天河区", ((TextView) picker.findViewById(R.id.province_city)).getText().toString());

        // The name search is opened from the picker, and it must find only the MEA whose name
        // contains the text.
        MeaRecommendActivty byName = follow(picker, picker.findViewById(R.id.mea_search), MeaRecommendActivty.class);
        search(byName, R.id.addfriend_edit_search, "Bund");
        RecyclerView found = byName.findViewById(R.id.MeaRecommend_Search_RecyclerView);
        waitFor("the MEA found", () -> shows(found, "Bund joggers"));
        assertFalse(shows(found, "Pearl River hikers"));
    }

    @Test
    public void nameAndPlaceAreCheckedBeforeTheMeaIsCreated() throws IOException {
        String owner = signIn();
        createMea(owner, "orangeCard", "Lantern makers");
        // With "1" the place needs a district as well, which the city dialog below checks.
        String meaId = meaPlace(owner, "1");
        TabMen tabMen = showTabMen();
        RecyclerView mine = tabMen.getView().findViewById(R.id.men_recy);
        // The existing MEA and the placed one make two rows; the placed one is the second, index
        // 1.
        waitFor("the user's MEAs", () -> mine.getChildCount() == 2);
        mine.getChildAt(1).findViewById(R.id.headcord_image).performClick();
        Dialog cards = ShadowDialog.getLatestDialog();
        waitFor("the user's cards", () -> ((ViewPager) cards.findViewById(R.id.example_vp1)).getAdapter() != null);
        cards.findViewById(R.id.create_mea_btn).performClick();

        Dialog name = ShadowDialog.getLatestDialog();
        // An empty name and then a taken name are each refused with a toast. assertSame shows the
        // name dialog is still the latest, so no city dialog opened.
        name.findViewById(R.id.create_mea_btn).performClick();
        waitForToast("请输入昵称");
        ((TextView) name.findViewById(R.id.et_name)).setText("Lantern makers");
        name.findViewById(R.id.create_mea_btn).performClick();
        waitForToast("MEA名称已存在");
        assertSame(name, ShadowDialog.getLatestDialog());

        // A district MEA needs its district.
        ((TextView) name.findViewById(R.id.et_name)).setText("Paper cutters");
        name.findViewById(R.id.create_mea_btn).performClick();
        waitFor("the city dialog", () -> ShadowDialog.getLatestDialog() != name);
        Dialog city = ShadowDialog.getLatestDialog();
        pick(city.findViewById(R.id.pop_recy), "浙江省");
        pick(city.findViewById(R.id.province_recytwo), "杭州市");
        // Without a district the city dialog refuses and the record stays unused at hasUse 0. Once
        // a district is picked, it is stored with the name and hasUse 1.
        city.findViewById(R.id.create_mea_btn).performClick();
        waitForToast("请选择所在的区县");
        assertEquals("0", server.findOne("mea", "id", meaId).get("hasUse"));
        pick(city.findViewById(R.id.province_recythree), "西湖区");
        city.findViewById(R.id.create_mea_btn).performClick();
        waitFor("the MEA to open", () -> "1".equals(server.findOne("mea", "id", meaId).get("hasUse")));
        assertEquals("西湖区", server.findOne("mea", "id", meaId).get("district"));
        assertEquals("Paper cutters", server.findOne("mea", "id", meaId).get("nickname"));
    }

    private static String comment(String userId, String postId, String text) throws IOException {
        // Adds a comment as the user's orange card with cardType 0 and pid -1, the value that
        // comments not answering another comment use here, and returns the new comment's id from
        // the reply.
        return call("mea/meaDynamicComment/insert", "userId", userId, "meaDynamicId", postId, "pid", "-1",
                "message", text, "cardId", card(userId, "orangeCard"), "cardType", "0").getAsString();
    }

    @Test
    public void ownCommentsGiveNoNoticeAndNoticesAreDeletedOrCleared() throws IOException {
        String first = signIn();
        String second = signIn();
        String owner = signIn();
        String meaId = createMea(owner, "orangeCard", "Potters");
        String postId = post(owner, meaId, meaView(meaId, "广场"), "Kiln day");
        // Of three comments, one is the owner's own; it must raise no notice, while the other two
        // do.
        comment(owner, postId, "Glaze is ready");
        comment(first, postId, "Lovely bowls");
        comment(second, postId, "Saving a cup");

        // Built without extras; the owner, signed in last, is the one whose notices are expected.
        MeaCommentActivty notices = Robolectric.buildActivity(MeaCommentActivty.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.mea_apply_re);
        waitFor("the notices", () -> row(list, "Lovely bowls") != null && row(list, "Saving a cup") != null);
        assertNull(row(list, "Glaze is ready"));

        // Deleting one notice removes only its row.
        row(list, "Lovely bowls").findViewById(R.id.rl_del).performClick();
        waitFor("the notice deleted", () -> row(list, "Lovely bowls") == null);
        assertNotNull(row(list, "Saving a cup"));
        // Clearing must empty the list, show the empty view and leave the API reporting a total of
        // 0 notices for the owner.
        click(notices, R.id.tv_clear);
        waitFor("no notices", () -> notices.findViewById(R.id.Mea_Apply_No_RelativeLayout).getVisibility() == View.VISIBLE);
        assertEquals(0, call("mea/meaDynamicNotice/commentReplyNotice", "userId", owner, "current", "1", "size", "20")
                .getAsJsonObject().get("total").getAsInt());
        // The comments themselves stay.
        assertEquals(3, server.find("meaDynamicComment", Map.of("meaDynamicId", postId)).size());
    }
}
