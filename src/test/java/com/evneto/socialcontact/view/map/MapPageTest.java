/*
 * Tests drive the map pages end to end. at() writes a place into the "GaoDeMap" preferences,
 * mapPage() reaches MapActivty from TabShow, and started() turns each recorded start into a built
 * screen, so every form step is followed by the screen it launched. Group rows are found by
 * searching a row's views for text after idling the main looper. Assertions read back the
 * mapGroup, mapGroupRequest and redPackage records the server stored, while preferences written by
 * the tests stand in for what the app's screens store.
 */
package com.evneto.socialcontact.view.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.fragment.tab.TabShow;
import com.evneto.socialcontact.view.chatview.grouping.CreateGroupingActivty;
import com.evneto.socialcontact.view.map.groupperpetual.MapPerpetIntroduceActivty;
import com.evneto.socialcontact.view.map.groupperpetual.MapPerpetualActivty;
import com.evneto.socialcontact.view.map.groupperpetual.MapPerpetualNameActivty;
import com.evneto.socialcontact.view.map.groupperpetual.MapPerpetualNumberActivty;
import com.evneto.socialcontact.view.map.groupservice.GroupActivitiesActivty;
import com.evneto.socialcontact.view.map.groupservice.MapCordActivty;
import com.evneto.socialcontact.view.map.groupservice.MapNameActivty;
import com.evneto.socialcontact.view.map.groupservice.MapNumberActivty;
import com.evneto.socialcontact.view.map.packet.MapPacketActivty;
import com.evneto.socialcontact.view.map.temporary.TemporaryDetailActivity;
import com.evneto.socialcontact.view.map.temporary.UpdateMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;

/**
 * The map (TabShow, the show page's third page, and MapActivty): groups made on it, found near the
 * place the map stored, applied to, and a temporary group's red packet. Each test keeps to its own
 * town, as the server's store is shared.
 */
public class MapPageTest extends AppTestCase {

    /** The place TabShow stores ("GaoDeMap") at the map's first fix. */
    private static void at(String city, double latitude, double longitude) {
        // Coordinates are stored as strings and the district is the city plus "中心"; commit()
        // writes at once, so the next map screen built reads the place.
        prefs("GaoDeMap").edit().putString("city", city).putString("district", city + "中心")
                .putString("latitude", String.valueOf(latitude)).putString("longitude", String.valueOf(longitude)).commit();
    }

    private static android.content.SharedPreferences prefs(String name) {
        // The Robolectric application's private preferences are the same store the app's screens
        // read.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The map page as TabShow's map row opens it, once TabShow's card pager has the user's cards:
     * the card on its page (the blue card) is the one the group forms send.
     */
    private static ActivityController<MapActivty> mapPage() {
        TabShow show = showPage(TabShow.class);
        ViewPager cards = show.getView().findViewById(R.id.example_vp1);
        waitFor("the user's cards", () -> cards.getAdapter() != null);
        show.getView().findViewById(R.id.show_pager_map_relativelayout).performClick();
        // The map screen's start is read from the fragment's host activity, which records it.
        return started(show.requireActivity(), MapActivty.class);
    }

    private static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        // Checking the started class before building turns a click that opened a different screen
        // into an assertion failure.
        Intent intent = waitForStart(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The row of the list that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        // Idling the main looper for 17 ms first runs posted work that is due, such as layout, so
        // the child views match the latest data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search: a TextView matches when its text contains the string, so longer text
     * around a name still matches; any ViewGroup passes the search on to its children.
     */
    private static boolean holds(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void groupIsMadeListedOnTheMapAppliedToAndItsApplicationSeen() throws IOException {
        String owner = signIn();
        at("杭州市", 30.25, 120.16);
        ActivityController<MapActivty> map = mapPage();
        // map_create opens a dialog whose group_activities entry leads to the permanent group
        // form.
        click(map.get(), R.id.map_create);
        ShadowDialog.getLatestDialog().findViewById(R.id.group_activities).performClick();
        ActivityController<MapPerpetualActivty> form = started(map.get(), MapPerpetualActivty.class);
        MapPerpetualActivty perpetual = form.get();

        // Each sub-screen (name, number, introduction, cards) is started from the form, filled and
        // confirmed; the form is resumed later so it reads back what they stored.
        click(perpetual, R.id.map_perpetal_name);
        MapPerpetualNameActivty name = started(perpetual, MapPerpetualNameActivty.class).get();
        type(name, R.id.edit_school, "West Lake rowers");
        click(name, R.id.map_name_dui);
        click(perpetual, R.id.map_perpetal_number_intent);
        MapPerpetualNumberActivty number = started(perpetual, MapPerpetualNumberActivty.class).get();
        type(number, R.id.edit_school, "20");
        click(number, R.id.map_number_dui);
        click(perpetual, R.id.map_perpetal_introduce);
        MapPerpetIntroduceActivty introduce = started(perpetual, MapPerpetIntroduceActivty.class).get();
        type(introduce, R.id.map_perpetal_introduce_edit, "Rowing on Saturdays");
        click(introduce, R.id.map_perpetal_ntroduce_issue);
        click(perpetual, R.id.map_perpetal_business_card);
        MapCordActivty cards = started(perpetual, MapCordActivty.class).get();
        click(cards, R.id.rl_pink);
        click(cards, R.id.map_cord_sure);
        // tv_card is read straight after the card picker confirms, before the resume that brings
        // in the name.
        assertEquals("橙名片/绿名片/蓝名片", text(perpetual, R.id.tv_card));
        form.pause().resume();
        assertEquals("West Lake rowers", text(perpetual, R.id.map_perpetual_text_name));
        click(perpetual, R.id.create_group);
        waitForToast("创建成功");
        // The group is looked up by name; maxValue "20", type "1", the stored latitude and the
        // owner's blue card id show what the form sent.
        Map<String, Object> group = server.findOne("mapGroup", "name", "West Lake rowers");
        assertEquals("20", group.get("maxValue"));
        assertEquals("1", group.get("type"));
        assertEquals("Rowing on Saturdays", group.get("introduce"));
        assertEquals("1", group.get("hasPinkCard"));
        assertEquals("30.25", group.get("latitude"));
        assertEquals(card(owner, "blueCard"), group.get("cardId"));
        String groupId = String.valueOf(group.get("id"));

        // Resuming reloads the nearby groups, which now include the new one.
        map.pause().resume();
        RecyclerView groups = map.get().findViewById(R.id.map_group_recy);
        waitFor("the group on the map", () -> row(groups, "West Lake rowers") != null);

        String applicant = signIn();
        // The card applied with has its picture, as its settings page gives it one.
        call("blueCard/update", "id", card(applicant, "blueCard"), "headImage", server.url() + "head.png");
        // The applicant's map is built directly and uses the Hangzhou place still stored in the
        // preferences.
        MapActivty seen = Robolectric.buildActivity(MapActivty.class).setup().get();
        RecyclerView list = seen.findViewById(R.id.map_group_recy);
        waitFor("the group on the applicant's map", () -> row(list, "West Lake rowers") != null);
        row(list, "West Lake rowers").performClick();
        ApplyJoinActivty apply = started(seen, ApplyJoinActivty.class).get();
        // The apply screen is ready once the button reads "申请加入", its list has one entry and the
        // applicant's card pager is shown with an adapter.
        waitFor("the apply button", () -> "申请加入".equals(text(apply, R.id.map_apply_btn))
                && ((RecyclerView) apply.findViewById(R.id.map_apply_recy)).getAdapter().getItemCount() == 1);
        waitFor("the applicant's cards", () -> apply.findViewById(R.id.vp_user_card).isShown()
                && ((androidx.viewpager.widget.ViewPager) apply.findViewById(R.id.vp_user_card)).getAdapter() != null);
        click(apply, R.id.map_apply_btn);
        waitFor("applied", () -> "进入群聊".equals(text(apply, R.id.map_apply_btn)));
        // tapping it before the group's maker has agreed finds no member entry yet
        click(apply, R.id.map_apply_btn);
        Map<String, Object> request = server.findOne("mapGroupRequest", "mapGroupId", groupId);
        // The request records the applicant and the blue card they applied with.
        assertEquals(applicant, request.get("fromUserId"));
        assertEquals(card(applicant, "blueCard"), request.get("fromCardId"));

        // Writing the owner's id to "user_info" switches the stored user without another signIn,
        // so the owner's request screen lists the application under the group's name.
        prefs("user_info").edit().putString("userId", owner).commit();
        CreateGroupingActivty requests = Robolectric.buildActivity(CreateGroupingActivty.class).setup().get();
        RecyclerView asked = requests.findViewById(R.id.create_group_recyclerview);
        waitFor("the application", () -> row(asked, "West Lake rowers") != null);
    }

    @Test
    public void temporaryGroupsRedPacketStaysUnpaid() throws IOException {
        String owner = signIn();
        at("成都市", 30.66, 104.07);
        ActivityController<MapActivty> map = mapPage();
        click(map.get(), R.id.map_create);
        // temporary_service leads to GroupActivitiesActivty; each sub-screen here starts a new
        // form on confirm, so form is reassigned to the screen it started.
        ShadowDialog.getLatestDialog().findViewById(R.id.temporary_service).performClick();
        GroupActivitiesActivty form = started(map.get(), GroupActivitiesActivty.class).get();

        click(form, R.id.map_perpetal_name);
        MapNameActivty name = started(form, MapNameActivty.class).get();
        type(name, R.id.edit_school, "Night run");
        click(name, R.id.map_name_dui);
        form = started(name, GroupActivitiesActivty.class).get();
        assertEquals("Night run", text(form, R.id.map_perpetual_text_name));
        click(form, R.id.map_perpetal_number_intent);
        MapNumberActivty number = started(form, MapNumberActivty.class).get();
        type(number, R.id.edit_school, "8");
        click(number, R.id.map_number_dui);
        form = started(number, GroupActivitiesActivty.class).get();
        click(form, R.id.map_perpetual_packet);
        MapPacketActivty packet = started(form, MapPacketActivty.class).get();
        type(packet, R.id.map_packet_money, "6.66");
        type(packet, R.id.map_packet_num, "3");
        // The packet screen takes an amount and a count, shown back on the form as "6.66元/3个".
        click(packet, R.id.map_packet_plug);
        GroupActivitiesActivty filled = started(packet, GroupActivitiesActivty.class).get();
        assertEquals("6.66元/3个", text(filled, R.id.map_perpetual_text_packet));
        click(filled, R.id.create_group);
        // Payment fails, yet the group (type "0") and its red packet are stored, the packet with
        // status "0", and no further screen is started.
        waitForToast("支付失败");
        Map<String, Object> group = server.findOne("mapGroup", "name", "Night run");
        assertEquals("0", group.get("type"));
        assertEquals("8", group.get("maxValue"));
        Map<String, Object> redPacket = server.findOne("redPackage", "groupId", group.get("id"));
        assertEquals("6.66", redPacket.get("amount"));
        assertEquals("3", redPacket.get("count"));
        assertEquals("0", redPacket.get("status"));
        assertNull(shadowOf(filled).getNextStartedActivity());

        // The temporary group on another's map: its detail, and a request to join it.
        String applicant = signIn();
        // The applicant's map still has the Chengdu place stored, so it lists the group, and the
        // group's row opens TemporaryDetailActivity.
        MapActivty seen = Robolectric.buildActivity(MapActivty.class).setup().get();
        RecyclerView list = seen.findViewById(R.id.map_group_recy);
        waitFor("the group on the map", () -> row(list, "Night run") != null);
        row(list, "Night run").performClick();
        TemporaryDetailActivity detail = started(seen, TemporaryDetailActivity.class).get();
        waitFor("the group's detail", () -> "Night run".equals(text(detail, R.id.map_apply_name))
                && "8".equals(text(detail, R.id.temporary_number_group)));
        // Joining from the detail page stores a request naming the applicant as sender and the
        // owner as the one asked.
        click(detail, R.id.map_apply_addbtn);
        waitForToast("成功");
        Map<String, Object> request = server.findOne("mapGroupRequest", "mapGroupId", group.get("id"));
        assertEquals(applicant, request.get("fromUserId"));
        assertEquals(owner, request.get("userId"));

        // UpdateMapActivity takes the group id as the "id" extra and loads the name and the
        // maximum from it.
        UpdateMapActivity setup = Robolectric.buildActivity(UpdateMapActivity.class,
                new Intent().putExtra("id", String.valueOf(group.get("id")))).setup().get();
        waitFor("the group's setup", () -> "Night run".equals(text(setup, R.id.map_perpetual_text_name))
                && "8".equals(text(setup, R.id.map_perpetual_number)));
    }

    @Test
    public void onlyGroupsNearTheStoredPlaceAreListedNearestFirst() throws IOException {
        String owner = signIn();
        // Groups as the map's forms make them: near Kunming, and one in Lhasa.
        group(owner, "Stone forest walk", "25.20", "102.80");
        group(owner, "Green lake tea", "25.05", "102.70");
        group(owner, "Potala steps", "29.65", "91.10");
        // From the place 25.04, 102.71, Green lake tea is 0.01 off in each axis and Stone forest
        // walk 0.16 and 0.09, so Green lake tea lists first; the Lhasa group is far off and not
        // listed.
        at("昆明市", 25.04, 102.71);
        ActivityController<MapActivty> map = Robolectric.buildActivity(MapActivty.class).setup();
        RecyclerView list = map.get().findViewById(R.id.map_group_recy);
        waitFor("the groups near", () -> row(list, "Green lake tea") != null);
        // Exactly two children means the Lhasa group has no row.
        assertEquals(2, list.getChildCount());
        assertTrue(holds(list.getChildAt(0), "Green lake tea"));
        assertTrue(holds(list.getChildAt(1), "Stone forest walk"));

        // With no place stored, no group is near.
        prefs("GaoDeMap").edit().clear().commit();
        // Resuming reloads with no stored place, which leaves the list empty.
        map.pause().resume();
        waitFor("no group", () -> row(list, "Green lake tea") == null && list.getChildCount() == 0);
    }

    private static void group(String userId, String name, String latitude, String longitude) throws IOException {
        // Every group made here is type "1" with a maximum of "10".
        call("map/mapGroup/insert", "userId", userId, "name", name, "maxValue", "10", "type", "1",
                "latitude", latitude, "longitude", longitude);
    }

    @Test
    public void groupFormsAskForNameAndNumberBeforeSending() throws IOException {
        signIn();
        ActivityController<MapPerpetualActivty> form = Robolectric.buildActivity(MapPerpetualActivty.class).setup();
        // The name is checked before the maximum, so an empty form reports the name first.
        click(form.get(), R.id.create_group);
        waitForToast("请输入群组名称");
        // The name as the name screen stores it for this form.
        prefs("name1").edit().putString("name1", "Kite day").commit();
        // Resuming makes the form read the stored name, so the next click fails on the missing
        // maximum instead.
        form.pause().resume();
        click(form.get(), R.id.create_group);
        waitForToast("请输入群组最大人数");

        // The temporary form asks for a name even though "name1" holds one, and no group named
        // "Kite day" is stored by either form.
        GroupActivitiesActivty temporary = Robolectric.buildActivity(GroupActivitiesActivty.class).setup().get();
        click(temporary, R.id.create_group);
        waitForToast("请输入群组名称");
        assertNull(server.findOne("mapGroup", "name", "Kite day"));
    }
}
