/*
 * Checks what MessageActivty shows for a blue card and how AddexperienceActivity saves an
 * experience. The first two tests seed an unnamed card on the server and fill it through the app's
 * own API calls, then open it via UserCenterUtil.startUser. The owner is asked in a dialog to name
 * that card; another viewer is not. The third drives the add screen by posting on the default
 * EventBus the events the picker screens post, then checks the dates reach the server.
 * storeBlueCards comes from BlueCardsTestCase and keeps the user's blue cards the way the main
 * pages do.
 */
package com.evneto.socialcontact.view.bluecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.event.AddTimeEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.SchoolsBean;
import com.evneto.socialcontact.view.user.UserCenterUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

public class BlueCardPageTest extends BlueCardsTestCase {

    @Test
    public void ownUnnamedBlueCardShowsItsDetailsAndTakesAName() throws Exception {
        String userId = signIn();
        // the app has no path that creates a card or a film
        String cardId = String.valueOf(server.insert("blueCard", Map.of("userId", userId, "cardType", 1)).get("id"));
        server.insert("film", Map.of("userId", userId, "cardId", cardId, "name", "毕业季", "type", 1));
        // Position "上海-浦东" is expected to show as "上海" below: the page keeps only the part before
        // the hyphen.
        call("blueCard/update", "id", cardId, "signature", "做安卓的", "position", "上海-浦东", "age", "28");
        call("blueCardExperience/insertBatch", "blueCardId", cardId, "schoolPartName", "复旦大学",
                "beginDate", "2012-09", "endDate", "2016-07");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UserCenterUtil.startUser(from, 1, cardId);
        MessageActivty page = Robolectric.buildActivity(MessageActivty.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TextView signature = page.findViewById(R.id.message_qm);
        RecyclerView experiences = page.findViewById(R.id.recy_experience);
        // Waiting on both the signature and the experience adapter means every assert below sees a
        // fully loaded card.
        waitFor("the card", () -> "做安卓的".contentEquals(signature.getText()) && experiences.getAdapter() != null);
        assertEquals("上海", ((TextView) page.findViewById(R.id.message_dz)).getText().toString());
        assertEquals("28", ((TextView) page.findViewById(R.id.message_text_age)).getText().toString());
        assertEquals("毕业季", ((TextView) page.findViewById(R.id.tv_film_name)).getText().toString());
        // The single insertBatch call yields exactly one experience row.
        assertEquals(1, experiences.getAdapter().getItemCount());
        // On one's own card the friend section is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.ll_friend).getVisibility());

        // No click is made; the naming dialog is expected to be open already because the owner is
        // viewing an unnamed card.
        AlertDialog naming = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) naming.findViewById(R.id.Green_Details_Edit_Name)).setText("李工");
        naming.findViewById(R.id.Create_Cord_Finish).performClick();
        // The name must first reach the server; then the dialog must close and the page's name
        // field must show it.
        waitFor("the name stored", () -> "李工".equals(server.findOne("blueCard", "id", cardId).get("nickName")));
        waitFor("the name shown", () -> !naming.isShowing() && "李工".contentEquals(((TextView) page.findViewById(R.id.text_name)).getText()));
    }

    @Test
    public void anotherUsersUnnamedBlueCardDoesNotAskTheViewerToNameIt() throws Exception {
        String owner = signIn();
        String cardId = String.valueOf(server.insert("blueCard", Map.of("userId", owner, "cardType", 1)).get("id"));
        call("blueCard/update", "id", cardId, "signature", "做测试的");
        // This second signIn makes a different user the viewer of the owner's card.
        signIn();

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UserCenterUtil.startUser(from, 1, cardId);
        MessageActivty page = Robolectric.buildActivity(MessageActivty.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TextView signature = page.findViewById(R.id.message_qm);
        waitFor("the card", () -> "做测试的".contentEquals(signature.getText()));
        AlertDialog naming = ShadowAlertDialog.getLatestAlertDialog();
        // Passes if no alert dialog was ever made or the latest one is closed.
        assertTrue(naming == null || !naming.isShowing());
    }

    @Test
    public void anAddedExperienceKeepsItsStartAndEnd() throws Exception {
        String userId = signIn();
        String cardId = card(userId, "blueCard");
        // The user's blue cards are kept before the add screen opens, so the experience can land
        // under that user's card, which the query below looks up by cardId.
        storeBlueCards(userId);
        AddexperienceActivity add = Robolectric.buildActivity(AddexperienceActivity.class).setup().get();
        // what SchoolActivity and AddtimeActivity post once a school and a time are picked
        SchoolsBean.DataBean school = new SchoolsBean.DataBean();
        school.setId("7");
        school.setName("复旦大学");
        // This stands in for picking a school on SchoolActivity; the id and name are what the
        // experience is stored with.
        EventBus.getDefault().post(school);
        AddTimeEvent time = new AddTimeEvent();
        time.setStartTime("2012-09");
        time.setEndTime("2016-07");
        EventBus.getDefault().post(time);
        // Start and end are joined with 至, so 2012-09 and 2016-07 give "2012-09至2016-07". The
        // check runs without waiting, so the subscriber must have run during post.
        assertEquals("2012-09至2016-07", ((TextView) add.findViewById(R.id.text_time_add)).getText().toString());

        click(add, R.id.addex_dui);
        // Saving is asynchronous, so the row is awaited before its fields are read.
        waitFor("the experience stored", () -> !server.find("blueCardExperience", Map.of("blueCardId", cardId)).isEmpty());
        Map<String, Object> stored = server.find("blueCardExperience", Map.of("blueCardId", cardId)).get(0);
        assertEquals("2012-09", stored.get("beginDate"));
        assertEquals("2016-07", stored.get("endDate"));
    }
}
