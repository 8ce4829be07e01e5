/*
 * Robolectric tests that drive the film screens end to end. film() seeds film rows straight into
 * the test server, filmList() opens the film list once a named row shows, and open() clicks a row
 * or button and returns the Intent it started. Each check then reads one of three things: the
 * started Intent, the shared StaticUtils.FilmId, or the film fields the server stored. Cards and
 * toggles are judged by the drawable resource a view shows. Several steps rely on
 * StaticUtils.FilmId being set, by a list click or by the test, before a film page or settings
 * screen is built, and on pause().resume() to make a screen reload from the server.
 */
package com.evneto.socialcontact.view.film;

import static com.evneto.tool.myview.MomentDetailTest.row;
import static com.evneto.tool.myview.MomentDetailTest.rowText;
import static com.evneto.tool.myview.MomentDetailTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.view.chatview.FilmActivty;
import com.evneto.socialcontact.view.film.time.BindActivty;
import com.evneto.socialcontact.view.film.time.SetOtherTimeFilmActivity;
import com.evneto.socialcontact.view.film.time.SetTimeFilmActivity;
import com.evneto.socialcontact.view.film.time.TimeFilmActivty;
import com.evneto.socialcontact.view.film.time.setfilm.PrivacyFilmActivty;
import com.evneto.socialcontact.view.film.time.setfilm.UpFilmNameActivty;
import com.evneto.socialcontact.view.film.time.storyfilm.SetStoryFilmActivty;
import com.evneto.socialcontact.view.film.time.storyfilm.StoryBindCordActivty;
import com.evneto.socialcontact.view.film.time.storyfilm.StoryFilmActivty;
import com.evneto.socialcontact.view.orangecard.OrangeMessageActivty;
import com.evneto.tool.myview.adapter.DynamicRvAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.Map;

public class FilmPagesTest extends AppTestCase {

    /** A film of the user's bound to the card; the app has no path that creates one. Answers its id. */
    private static String film(String userId, String cardId, int type, String name, int hasHide) {
        // Image is fixed as "film.png" while type and hasHide pass through; in these tests type 0
        // leads to the card page, types 1 and 2 to the film page, and hasHide 1 keeps the film off
        // the film list.
        return String.valueOf(server.insert("film", Map.of("userId", userId, "cardId", cardId, "type", type,
                "name", name, "image", "film.png", "hasHide", hasHide)).get("id"));
    }

    /** Gives each of the user's cards a head image through its own path (the card lists parse it). */
    private static void faces(String userId) throws IOException {
        // The four collection names double as update path prefixes, so each card's id is looked up
        // by name and its headImage set to a value such as "orangeCard.png".
        for (String card : new String[] {"orangeCard", "blueCard", "pinkCard", "greenCard"}) {
            call(card + "/update", "id", card(userId, card), "headImage", card + ".png");
        }
    }

    /** The film list as HomePager's film entry starts it (no extras), once it shows the film named. */
    private static FilmActivty filmList(String name) {
        // setup() runs create, start and resume with an empty Intent; rows load asynchronously, so
        // the wait on the named row is what lets callers click rows right away.
        FilmActivty list = Robolectric.buildActivity(FilmActivty.class).setup().get();
        waitFor("the film " + name, () -> filmRow(list, name) != null);
        return list;
    }

    /** The film list's row showing that name, or null. */
    private static View filmRow(FilmActivty list, String name) {
        RecyclerView rows = list.findViewById(R.id.film_recy);
        // Only attached child views are scanned, so a row outside the viewport is not found;
        // before the first load sets an adapter the loop never runs and null is returned.
        for (int i = 0; rows.getAdapter() != null && i < rows.getChildCount(); i++) {
            // contentEquals compares the characters of any CharSequence, so styled text still
            // matches the plain name.
            if (name.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.personage_name)).getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** Clicks the view and answers the screen it started. */
    private static Intent open(Activity from, View view) {
        view.performClick();
        // Robolectric records starts instead of launching; getNextStartedActivity takes the oldest
        // unread one, so each start must be read before the next click or a caller gets an earlier
        // Intent.
        return shadowOf(from).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int shownResource(View view) {
        // ImageViews are judged by their drawable, other views by their background; the resource
        // id the drawable came from tells, for example, R.mipmap.bordera from R.mipmap.border.
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void filmListShowsTheShownFilmsAndOpensEachByItsType() throws IOException {
        String user = signIn();
        String orange = card(user, "orangeCard");
        // Four films are seeded: a type 0 film and two type 1 films (one hidden) on the orange
        // card, and a type 2 film on the blue card; the moment inserted next gives the time film
        // one entry.
        film(user, orange, 0, "主页", 0);
        String time = film(user, orange, 1, "毕业季", 0);
        String story = film(user, card(user, "blueCard"), 2, "旅行", 0);
        film(user, orange, 1, "秘密", 1);
        call("dynamic/insert", "userId", user, "filmId", time, "filmType", "1", "type", "0", "text", "拍毕业照");

        // The list is awaited on "旅行", and the hidden "秘密" film must then have no row at all.
        FilmActivty list = filmList("旅行");
        assertNull(filmRow(list, "秘密"));
        // A type 0 film leads to the card's own page, carrying the card id rather than a film id.
        Intent cardPage = open(list, filmRow(list, "主页"));
        assertEquals(OrangeMessageActivty.class.getName(), cardPage.getComponent().getClassName());
        assertEquals(orange, cardPage.getStringExtra("UserCardId"));
        // Story films open TimeFilmActivty with the film id handed over through the static
        // StaticUtils.FilmId rather than an extra, and the owner under "useid".
        Intent storyPage = open(list, filmRow(list, "旅行"));
        assertEquals(TimeFilmActivty.class.getName(), storyPage.getComponent().getClassName());
        assertEquals(story, StaticUtils.FilmId);
        assertEquals(user, storyPage.getStringExtra("useid"));

        // This later click overwrites StaticUtils.FilmId, so the page built from timePage loads
        // the time film and lists the single moment inserted above.
        Intent timePage = open(list, filmRow(list, "毕业季"));
        assertEquals(time, StaticUtils.FilmId);
        TimeFilmActivty page = Robolectric.buildActivity(TimeFilmActivty.class, timePage).setup().get();
        waitFor("the film's page", () -> text(page, R.id.tv_name).equals("毕业季"));
        RecyclerView moments = page.findViewById(R.id.rv_list);
        waitFor("its moment", () -> moments.getAdapter() != null && ((DynamicRvAdapter) moments.getAdapter()).getData().size() == 1);
    }

    @Test
    public void timeFilmIsRenamedAndBoundToAnotherCard() throws IOException {
        String user = signIn();
        // The film is stored with hasShowSubscribe 1, which the settings screen receives as the
        // "hasSubscribe" extra.
        faces(user);
        String film = film(user, card(user, "orangeCard"), 1, "毕业季", 0);
        call("film/update", "id", film, "hasShowSubscribe", "1");
        FilmActivty list = filmList("毕业季");
        Activity page = Robolectric.buildActivity(TimeFilmActivty.class, open(list, filmRow(list, "毕业季"))).setup().get();
        waitFor("the film's page", () -> text(page, R.id.tv_name).equals("毕业季"));

        // On the owner's time film page the settings button opens SetTimeFilmActivity with the
        // film id as the "id" extra.
        Intent setUp = open(page, page.findViewById(R.id.Time_Film_Set));
        assertEquals(SetTimeFilmActivity.class.getName(), setUp.getComponent().getClassName());
        assertEquals(film, setUp.getStringExtra("id"));
        assertEquals(1, setUp.getIntExtra("hasSubscribe", 0));
        ActivityController<SetTimeFilmActivity> settings = Robolectric.buildActivity(SetTimeFilmActivity.class, setUp).setup();
        SetTimeFilmActivity set = settings.get();
        waitFor("the film's name", () -> text(set, R.id.Set_Time_Film_Name_Text).equals("毕业季"));

        // The rename screen starts filled with the current name; after confirming, the test waits
        // for it to finish before checking the stored name.
        UpFilmNameActivty rename = Robolectric.buildActivity(UpFilmNameActivty.class,
                open(set, set.findViewById(R.id.settimefilm_upname))).setup().get();
        assertEquals("毕业季", text(rename, R.id.et_name));
        type(rename, R.id.et_name, "毕业那年");
        click(rename, R.id.datafime_dui);
        waitFor("the rename", rename::isFinishing);
        assertEquals("毕业那年", server.findOne("film", "id", film).get("name"));

        // The bind picker is opened with cardtype 0 while the film is still bound to the orange
        // card.
        Intent bindIntent = open(set, set.findViewById(R.id.settimefilm_bindcord));
        assertEquals(0, bindIntent.getIntExtra("cardtype", -1));
        // a second blue card, listed after the first
        server.insert("blueCard", Map.of("userId", user, "cardType", 1, "headImage", server.url() + "head.png"));
        BindActivty bind = Robolectric.buildActivity(BindActivty.class, bindIntent).setup().get();
        RecyclerView cards = bind.findViewById(R.id.bind_re);
        // Five rows are awaited, the four faced cards plus the second blue card, and row 0 starts
        // marked with bordera as the film's current card.
        waitForRows(cards, 5);
        assertEquals(R.mipmap.bordera, shownResource(row(cards, 0).findViewById(R.id.Bind_Card_Image)));
        // Clicking row 1 rebinds the film to the first blue card; the mark then moves, leaving
        // rows 0 and 2, the second blue card included, with border.
        row(cards, 1).findViewById(R.id.Bind_RelativeLayout_OnClink).performClick();
        waitFor("the blue card bound", () -> card(user, "blueCard").equals(String.valueOf(server.findOne("film", "id", film).get("cardId"))));
        waitFor("the blue card marked", () -> shownResource(row(cards, 1).findViewById(R.id.Bind_Card_Image)) == R.mipmap.bordera);
        assertEquals(R.mipmap.border, shownResource(row(cards, 0).findViewById(R.id.Bind_Card_Image)));
        assertEquals(R.mipmap.border, shownResource(row(cards, 2).findViewById(R.id.Bind_Card_Image)));

        // Resuming makes the settings screen reload the film, so it shows the new name and a frame
        // drawn from R.mipmap.blue for the blue card.
        settings.pause().resume();
        waitFor("the new name", () -> text(set, R.id.Set_Time_Film_Name_Text).equals("毕业那年"));
        View frame = set.findViewById(R.id.Set_Time_Film_RelativeLayout);
        waitFor("the blue card's frame", () -> shownResource(frame) == R.mipmap.blue);
        assertEquals(View.VISIBLE, frame.getVisibility());
        View hide = set.findViewById(R.id.settimefilm_hidefilm);
        waitFor("the hide row", hide::isShown);
        hide.performClick();
        waitFor("the time film hidden", () -> "1".equals(server.findOne("film", "id", film).get("hasHide")));

        // the own story film's page opens the story film's settings, which hide it
        String story = film(user, card(user, "orangeCard"), 2, "旅行", 0);
        FilmActivty films = filmList("旅行");
        Activity storyPage = Robolectric.buildActivity(TimeFilmActivty.class, open(films, filmRow(films, "旅行"))).setup().get();
        waitFor("the story film's page", () -> text(storyPage, R.id.tv_name).equals("旅行"));
        // Because this film is type 2, the same Time_Film_Set button opens SetStoryFilmActivty
        // instead, and its hide row is clicked straight after setup.
        Intent storySetUp = open(storyPage, storyPage.findViewById(R.id.Time_Film_Set));
        assertEquals(SetStoryFilmActivty.class.getName(), storySetUp.getComponent().getClassName());
        Robolectric.buildActivity(SetStoryFilmActivty.class, storySetUp).setup().get()
                .findViewById(R.id.Set_Story_Film_Hide_RelativeLayout).performClick();
        waitFor("the story film hidden", () -> "1".equals(server.findOne("film", "id", story).get("hasHide")));
    }

    @Test
    public void anotherUsersTimeFilmTakesARemarkName() throws IOException {
        String owner = signIn();
        String film = film(owner, card(owner, "orangeCard"), 1, "毕业季", 0);
        // A second signIn makes the viewer a user other than the owner.
        signIn();
        // as the card pages and moments that open another's film set it
        StaticUtils.FilmId = film;
        // Built with no Intent, the page has only StaticUtils.FilmId to pick the film.
        ActivityController<TimeFilmActivty> page = Robolectric.buildActivity(TimeFilmActivty.class).setup();
        waitFor("the film's page", () -> text(page.get(), R.id.tv_name).equals("毕业季"));

        // For a film the viewer does not own, the same button opens SetOtherTimeFilmActivity.
        Intent setUp = open(page.get(), page.get().findViewById(R.id.Time_Film_Set));
        assertEquals(SetOtherTimeFilmActivity.class.getName(), setUp.getComponent().getClassName());
        ActivityController<SetOtherTimeFilmActivity> settings = Robolectric.buildActivity(SetOtherTimeFilmActivity.class, setUp).setup();
        SetOtherTimeFilmActivity set = settings.get();
        // The remark screen is FilmNameActivty, confirmed with orange_up_dui rather than the
        // rename screen's datafime_dui.
        FilmNameActivty remark = Robolectric.buildActivity(FilmNameActivty.class,
                open(set, set.findViewById(R.id.rl_name))).setup().get();
        type(remark, R.id.et_name, "老同学");
        click(remark, R.id.orange_up_dui);
        waitFor("the remark", remark::isFinishing);

        // Both screens are resumed to reload, showing the remark in the settings' tv_name and in
        // the film page's tv_remark.
        settings.pause().resume();
        waitFor("the remark shown", () -> text(set, R.id.tv_name).equals("老同学"));
        page.pause().resume();
        waitFor("the remark on the film's page", () -> text(page.get(), R.id.tv_remark).equals("老同学"));
    }

    @Test
    public void hiddenStoryFilmIsListedUnderPrivacyUntilItsSettingsShowItAgain() throws IOException {
        String user = signIn();
        faces(user);
        // The story film is stored already hidden, so it is found through the privacy list.
        String film = film(user, card(user, "orangeCard"), 2, "旅行", 1);

        // as PrivacyActivty's hidden-films entry starts it (no extras)
        PrivacyFilmActivty privacy = Robolectric.buildActivity(PrivacyFilmActivty.class).setup().get();
        RecyclerView hidden = privacy.findViewById(R.id.privacy_film_recyclerView);
        waitForRows(hidden, 1);
        assertEquals("旅行", rowText(hidden, 0, R.id.pribacy_film_name));
        // Clicking the privacy row opens StoryFilmActivty and sets StaticUtils.FilmId to the
        // film's id.
        StoryFilmActivty story = Robolectric.buildActivity(StoryFilmActivty.class, open(privacy, row(hidden, 0))).setup().get();
        assertEquals(film, StaticUtils.FilmId);
        waitFor("the story film", () -> text(story, R.id.Story_Film_Name).equals("旅行"));

        Intent setUp = open(story, story.findViewById(R.id.Story_Film_Set));
        // The settings Intent carries hasHide 1, so the screen hides its hide row and offers the
        // cancel-hide row in its place.
        assertEquals(1, setUp.getIntExtra("hasHide", 0));
        ActivityController<SetStoryFilmActivty> settings = Robolectric.buildActivity(SetStoryFilmActivty.class, setUp).setup();
        SetStoryFilmActivty set = settings.get();
        View hide = set.findViewById(R.id.Set_Story_Film_Hide_RelativeLayout);
        View show = set.findViewById(R.id.Set_Story_CancelFilm_Hide_RelativeLayout);
        waitFor("the film shown as hidden", () -> hide.getVisibility() == View.GONE);
        // Showing the film stores hasHide "0"; after a resume the two rows swap back.
        show.performClick();
        waitFor("the film shown again", () -> "0".equals(server.findOne("film", "id", film).get("hasHide")));
        settings.pause().resume();
        waitFor("the hide row back", () -> hide.getVisibility() == View.VISIBLE && show.getVisibility() == View.GONE);

        // The film is back on the film list, and a fresh privacy screen shows its empty-state view
        // instead of the list layout.
        filmList("旅行");
        PrivacyFilmActivty none = Robolectric.buildActivity(PrivacyFilmActivty.class).setup().get();
        waitFor("no hidden film", () -> none.findViewById(R.id.privacy_film_relativelayout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.findViewById(R.id.privacy_film_now_relat).getVisibility());
        // nothing starts the story film's card picker; it opens
        Robolectric.buildActivity(StoryBindCordActivty.class).setup();
    }

    /** Clicks the subscription count's setting twice: stored shown (1), then hidden (0) again. */
    private static void showAndHideCount(Activity set, int toggle, int icon, String film) {
        // Two clicks store "1" and then "0"; after both, the icon shows bordera, the hidden state
        // on these screens.
        for (String shown : new String[] {"1", "0"}) {
            set.findViewById(toggle).performClick();
            waitFor("hasShowSubscribe " + shown, () -> shown.equals(server.findOne("film", "id", film).get("hasShowSubscribe")));
        }
        waitFor("the count shown as hidden", () -> shownResource(set.findViewById(icon)) == R.mipmap.bordera);
    }

    @Test
    public void subscriptionCountIsShownByOneClickAndHiddenByTheNext() throws IOException {
        String user = signIn();
        faces(user);
        String time = film(user, card(user, "orangeCard"), 1, "毕业季", 0);
        String story = film(user, card(user, "orangeCard"), 2, "旅行", 0);
        StaticUtils.FilmId = time;
        // StaticUtils.FilmId is set to match the "id" extra before each screen is built; on the
        // time screen the toggle and the icon are one view, on the story screen they are two.
        showAndHideCount(Robolectric.buildActivity(SetTimeFilmActivity.class, new Intent().putExtra("id", time)).setup().get(),
                R.id.settimefilm_shownum, R.id.settimefilm_shownum, time);
        StaticUtils.FilmId = story;
        showAndHideCount(Robolectric.buildActivity(SetStoryFilmActivty.class, new Intent().putExtra("id", story)).setup().get(),
                R.id.Set_Story_Film_Subscription_RelativeLayout, R.id.setstoryfilm_shownum, story);
    }

    @Test
    public void anEmptyRemarkIsNotSentAndRenamingAFilmTheServerLacksIsRefused() throws IOException {
        String user = signIn();
        String film = film(user, card(user, "orangeCard"), 1, "毕业季", 0);
        StaticUtils.FilmId = film;
        FilmNameActivty remark = Robolectric.buildActivity(FilmNameActivty.class).setup().get();
        // A remark of only spaces counts as empty: the toast shows, the screen stays open and no
        // remarkFilmName is stored.
        type(remark, R.id.et_name, "  ");
        click(remark, R.id.orange_up_dui);
        waitForToast("请输入备注");
        assertFalse(remark.isFinishing());
        assertNull(server.findOne("film", "id", film).get("remarkFilmName"));

        // FilmId "0" names no stored film, so the rename is refused with a toast and the screen
        // stays open.
        StaticUtils.FilmId = "0";
        UpFilmNameActivty rename = Robolectric.buildActivity(UpFilmNameActivty.class).setup().get();
        type(rename, R.id.et_name, "新名字");
        click(rename, R.id.datafime_dui);
        waitForToast("修改失败");
        assertFalse(rename.isFinishing());
    }
}
