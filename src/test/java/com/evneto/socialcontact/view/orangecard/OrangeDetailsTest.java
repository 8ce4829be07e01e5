/*
 * Tests orange card settings that are stored on the server. The first test checks that the
 * follow-count display choice is saved on the index film and shown again when the settings reopen,
 * after seeding a follow and a moment. The others cover the sex condition, refusing all friend
 * additions, and accepting friend messages. Each of those taps a choice and checks the stored card
 * field. Icons are compared by the resource id their drawable was made from.
 */
package com.evneto.socialcontact.view.orangecard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.view.orangecard.condition.AddConditionActivty;
import com.evneto.socialcontact.view.orangecard.condition.OrangeSexActivity;
import com.evneto.socialcontact.view.orangecard.setuporange.OrangeCardTakeInActivty;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class OrangeDetailsTest extends AppTestCase {

    /** The orange card's index film (type 0), made by the server: seeded where it made none. */
    private static Map<String, Object> indexFilm(String userId, String orangeCardId) {
        // Looks up films of type 0 for the card. If the server made none, one is inserted, and the
        // found or inserted row, with its id and name, is returned.
        List<Map<String, Object>> films = server.find("film", Map.of("cardId", orangeCardId, "type", "0"));
        return films.isEmpty() ? server.insert("film", Map.of("userId", userId, "cardId", orangeCardId, "type", "0",
                "name", "我的影牒")) : films.get(0);
    }

    /** The orange card's details, shown once the index film has come. */
    private static OrangeDetailsActivty open(String orangeCardId, Object filmName) {
        // Setup alone is not enough: the page is returned only when its name text equals the film
        // name, showing that the index film has loaded. String.valueOf lets any stored name type
        // be compared.
        OrangeDetailsActivty page = Robolectric.buildActivity(OrangeDetailsActivty.class,
                new Intent().putExtra("UserCardId", orangeCardId)).setup().get();
        TextView name = page.findViewById(R.id.orange_det_name);
        waitFor("the film", () -> String.valueOf(filmName).contentEquals(name.getText()));
        return page;
    }

    /** The settings screen as the details screen's settings button opens it. */
    private static OrangedetailsSetActivty settings(OrangeDetailsActivty page) {
        click(page, R.id.orange_det_sz);
        // The intent that the settings button started is used to build the settings screen.
        return Robolectric.buildActivity(OrangedetailsSetActivty.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    private static int icon(Activity settings, int id) {
        // Returns the resource id the ImageView's drawable was created from, so icons can be
        // compared with R.mipmap ids.
        return shadowOf(((ImageView) settings.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingOfTheIndexFilmIsStoredAndShownAgain() throws IOException {
        // This card belongs to a first user and is the follow target. The second signIn makes the
        // card owner the acting user.
        String followed = card(signIn(), "orangeCard");
        String userId = signIn();
        String orange = card(userId, "orangeCard");
        Map<String, Object> film = indexFilm(userId, orange);
        // a follow, as the cards' follow requests leave it (seeded here; ContactsPageTest agrees to one)
        server.insert("indexFollow", Map.of("fromCardId", orange, "toCardId", followed));
        // moments come from dynamic/insertBatch: stored as sent
        server.insert("dynamic", Map.of("userId", userId, "filmId", film.get("id"), "type", 0, "text", "影牒里的动态"));

        OrangeDetailsActivty page = open(orange, film.get("name"));
        RecyclerView moments = page.findViewById(R.id.rv_dynamic_list);
        waitFor("the film's moments", () -> moments.getAdapter() != null && moments.getAdapter().getItemCount() == 1);
        // The seeded follow gives a follow count of 1 and no fans; the spacing inside both texts
        // is part of what the screen shows.
        assertEquals("关注    1", ((TextView) page.findViewById(R.id.orange_det_att)).getText().toString());
        assertEquals("粉丝   0", ((TextView) page.findViewById(R.id.orange_det_fans)).getText().toString());
        OrangedetailsSetActivty settings = settings(page);
        assertEquals(R.mipmap.bordera, icon(settings, R.id.orange_details_attention_number));
        click(settings, R.id.orange_details_attention_number);
        // One tap switches the follow icon from bordera to border and stores hasShowFollow "1" on
        // the film.
        waitFor("the setting shown", () -> icon(settings, R.id.orange_details_attention_number) == R.mipmap.border);
        assertEquals("1", String.valueOf(server.findOne("film", "id", film.get("id")).get("hasShowFollow")));

        OrangedetailsSetActivty again = settings(open(orange, film.get("name")));
        // A fresh details and settings screen shows the stored follow choice, while the untouched
        // fans choice still shows bordera.
        assertEquals(R.mipmap.border, icon(again, R.id.orange_details_attention_number));
        assertEquals(R.mipmap.bordera, icon(again, R.id.orange_details_fans_number));
    }

    @Test
    public void sexConditionIsStoredOnTheOrangeCard() throws IOException {
        String orange = card(signIn(), "orangeCard");
        // the card the sex condition is for; nothing in the app sets it
        StaticUtils.OrangePersonageId = orange;
        // The screen gets no intent; it reads the card from StaticUtils.OrangePersonageId, set
        // just above.
        OrangeSexActivity sex = Robolectric.buildActivity(OrangeSexActivity.class).setup().get();
        click(sex, R.id.btnWoman);
        waitForToast("修改成功");
        // The woman button stores sex "1" on the card.
        assertEquals("1", String.valueOf(server.findOne("orangeCard", "id", orange).get("sex")));
    }

    @Test
    public void refusingEveryoneIsStoredAsChosen() throws IOException {
        String orange = card(signIn(), "orangeCard");
        AddConditionActivty condition = Robolectric.buildActivity(AddConditionActivty.class,
                new Intent().putExtra("UserCardId", orange)).setup().get();
        // The tap waits until the icon is no longer gen_icon, taken here as the stored settings
        // having been shown.
        waitFor("the settings shown", () -> icon(condition, R.id.add_condition_yes) != R.drawable.gen_icon);
        click(condition, R.id.rl_all_no);
        // The tap changes the icon at once, before anything is sent.
        assertEquals(R.mipmap.bordera, icon(condition, R.id.add_condition_yes));
        click(condition, R.id.b_send);
        // The send closes the screen; the server is read only once it is finishing.
        waitFor("the screen closed", condition::isFinishing);
        assertEquals("1", String.valueOf(server.findOne("orangeCard", "id", orange).get("addAllowAll")));
    }

    @Test
    public void friendMessagesSettingIsStoredOnTheOrangeCard() throws IOException {
        String orange = card(signIn(), "orangeCard");
        OrangeCardTakeInActivty takeIn = Robolectric.buildActivity(OrangeCardTakeInActivty.class,
                new Intent().putExtra("UserCardId", orange)).setup().get();
        waitFor("the settings shown", () -> icon(takeIn, R.id.Orange_Message_Take_Card_Friend) != R.drawable.gen_icon);
        // Same flow as above: the choice shows at once, and the send stores acceptMessageFriend
        // "1" and closes the screen.
        click(takeIn, R.id.rl_friend);
        assertEquals(R.mipmap.bordera, icon(takeIn, R.id.Orange_Message_Take_Card_Friend));
        click(takeIn, R.id.b_send);
        waitFor("the screen closed", takeIn::isFinishing);
        assertEquals("1", String.valueOf(server.findOne("orangeCard", "id", orange).get("acceptMessageFriend")));
    }
}
