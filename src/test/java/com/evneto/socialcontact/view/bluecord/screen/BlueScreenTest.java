/*
 * Robolectric tests drive the blue-card filter screen and its school, name and year pickers
 * against the test server, checking which nicknames the result list shows. Each test seeds the
 * server with cards made by blueCard, opens the filter with openFilter, then narrows the list with
 * chooseSchool, pick or pickYear. Replies arrive asynchronously, so each expected list is awaited
 * with waitFor on names rather than asserted at once. takenOut watches the server instead of the
 * screen, so a second removal can be tapped before the first reply is handled.
 */
package com.evneto.socialcontact.view.bluecord.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.bluecord.BlueCardsTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class BlueScreenTest extends BlueCardsTestCase {

    /** A new user's blue card, named and given an experience through the blue card's edit paths. */
    protected static String blueCard(String name, String sex, String school, String begin) throws IOException {
        // Each card belongs to a freshly signed-in user, so every call gives a separate owner. All
        // experiences end in 2020-07, so the year tests tell cards apart only by the begin date's
        // year.
        String cardId = card(signIn(), "blueCard");
        call("blueCard/update", "id", cardId, "nickName", name, "sex", sex);
        call("blueCardExperience/insertBatch", "blueCardId", cardId, "schoolPartName", school,
                "beginDate", begin, "endDate", "2020-07");
        return cardId;
    }

    /** The filter as TabChatting opens it, for a signed-in user whose blue cards it stored. */
    protected static BlueScreenActivity openFilter() throws IOException {
        // The cards are stored before the activity is built, because setup() creates, starts and
        // resumes it in one step.
        storeBlueCards(signIn());
        return Robolectric.buildActivity(BlueScreenActivity.class).setup().get();
    }

    /** The names the list shows, in order. */
    protected static List<String> names(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> names = new ArrayList<>();
        // Only the rows actually laid out are read, not the adapter's item count. With no adapter
        // yet the result is empty, which the waitFor checks simply treat as not yet equal.
        for (int i = 0; list.getAdapter() != null && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.blue_screen_name)).getText().toString());
        }
        return names;
    }

    /** Types the text into the search screen's field and presses the keyboard's search key. */
    protected static void search(Activity activity, String text) {
        TextView field = activity.findViewById(R.id.searchview_edit);
        field.setText(text);
        // The field becomes the activity's focused view, as it would after a real tap, before the
        // search action fires.
        shadowOf(activity).setCurrentFocus(field);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Picks a row of the pop-up the click opened. */
    protected static void pick(Activity activity, int openerId, int rowId) {
        click(activity, openerId);
        // The application shadow returns the most recently shown pop-up, so this relies on the
        // click having just opened one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(rowId).performClick();
    }

    /** Searches the schools by the text and picks the row (0: no limit) in the school search screen. */
    protected static void chooseSchool(BlueScreenActivity filter, String text, int row) {
        click(filter, R.id.ll_shoool);
        // The school screen is built from the intent the filter started, so it gets that intent's
        // extras.
        SchoolSearchActivty schools = Robolectric.buildActivity(SchoolSearchActivty.class,
                shadowOf(filter).getNextStartedActivity()).setup().get();
        search(schools, text);
        RecyclerView found = schools.findViewById(R.id.blue_searchname_re);
        // Row 0 is the no-limit row, so the wait asks for more than row children. For example, row
        // 1 needs at least two rows laid out.
        waitFor("the schools", () -> found.getChildCount() > row);
        found.getChildAt(row).performClick();
    }

    @Test
    public void chosenSchoolAndSexNarrowTheCardsListed() throws IOException {
        // The school is inserted so the school search can find it. The card at 别的学院 must never
        // appear once the school is chosen.
        server.insert("schoolPart", Map.of("name", "筛选测试学院"));
        blueCard("筛选甲", "1", "筛选测试学院", "2012-09");
        blueCard("筛选乙", "0", "筛选测试学院", "2015-09");
        blueCard("筛选丙", "1", "别的学院", "2012-09");
        BlueScreenActivity filter = openFilter();

        // Row 1 is the first matching school, below the no-limit row.
        chooseSchool(filter, "筛选测试", 1);
        waitFor("the cards of the school", () -> names(filter, R.id.blue_screen_recyclerview).equals(List.of("筛选甲", "筛选乙")));
        assertEquals("筛选测试学院", ((TextView) filter.findViewById(R.id.blue_screen_school)).getText().toString());

        // Of the two cards at the school only 筛选甲 has sex "1", and that is the one this row
        // leaves.
        pick(filter, R.id.blue_screen_sex_re, R.id.PopWindow_Age_Nan_RelativeLayout);
        waitFor("the men of the school", () -> names(filter, R.id.blue_screen_recyclerview).equals(List.of("筛选甲")));
    }

    @Test
    public void nameSearchFindsCardsByNickname() throws IOException {
        blueCard("搜名字的人", "0", "某学院", "2016-09");
        blueCard("另一个人", "0", "某学院", "2016-09");
        BlueScreenActivity filter = openFilter();

        click(filter, R.id.blue_screen_lin);
        BlueSearchNameActivty byName = Robolectric.buildActivity(BlueSearchNameActivty.class,
                shadowOf(filter).getNextStartedActivity()).setup().get();
        search(byName, "名字");
        // "名字" is only part of the first nickname, so the match works on part of a name, and the
        // other card is left out.
        waitFor("the card found", () -> names(byName, R.id.blue_searchname_re).equals(List.of("搜名字的人")));
    }

    @Test
    public void noLimitRowsClearTheirFilterAndTheYearNarrowsToItsRow() throws IOException {
        server.insert("schoolPart", Map.of("name", "规则测试学院"));
        blueCard("规则甲", "1", "规则测试学院", "2012-09");
        blueCard("规则乙", "0", "规则测试学院", "2015-09");
        blueCard("规则丙", "0", "别的学院", "2015-09");
        BlueScreenActivity filter = openFilter();
        chooseSchool(filter, "规则测试", 1);
        List<String> both = List.of("规则甲", "规则乙");
        waitFor("the cards of the school", () -> names(filter, R.id.blue_screen_recyclerview).equals(both));

        pick(filter, R.id.blue_screen_sex_re, R.id.PopWindow_Age_Nv_RelativeLayout);
        waitFor("the women", () -> names(filter, R.id.blue_screen_recyclerview).equals(List.of("规则乙")));
        pick(filter, R.id.blue_screen_sex_re, R.id.PopWindow_Unlimited_RelativeLayout);
        waitFor("either sex", () -> names(filter, R.id.blue_screen_recyclerview).equals(both));

        // Row 0 is no limit, row 1 the current year and each row after it a year earlier. So 2012
        // is currentYear − 2012 rows below row 1; of the two school cards, only 规则甲 begins in
        // 2012.
        pickYear(filter, 1 + Calendar.getInstance().get(Calendar.YEAR) - 2012);
        waitFor("the year 2012", () -> names(filter, R.id.blue_screen_recyclerview).equals(List.of("规则甲")));
        // The year label shows the picked year followed by 年.
        assertEquals("2012年", ((TextView) filter.findViewById(R.id.tv_year)).getText().toString());
        pickYear(filter, 0);
        waitFor("any year", () -> names(filter, R.id.blue_screen_recyclerview).equals(both));
    }

    /** Picks the row of the year pop-up (0: no limit, then the years, newest first). */
    private static void pickYear(BlueScreenActivity filter, int row) {
        click(filter, R.id.rl_time);
        RecyclerView years = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rv_time);
        // The list is measured and laid out 10 000 pixels tall so every year row gets a view
        // holder. Without this, findViewHolderForAdapterPosition returns null for rows that were
        // never laid out.
        years.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.EXACTLY));
        years.layout(0, 0, 320, 10_000);
        years.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void cardTakenOutOfTheListStaysOut() throws IOException {
        server.insert("schoolPart", Map.of("name", "移除测试学院"));
        blueCard("移除甲", "1", "移除测试学院", "2012-09");
        blueCard("移除乙", "1", "移除测试学院", "2012-09");
        blueCard("移除丙", "1", "别的学院", "2012-09");
        BlueScreenActivity filter = openFilter();
        chooseSchool(filter, "移除测试", 1);
        RecyclerView list = filter.findViewById(R.id.blue_screen_recyclerview);
        waitFor("the cards of the school", () -> names(filter, R.id.blue_screen_recyclerview).equals(List.of("移除甲", "移除乙")));

        // Tapping the cancel icon on the first row removes 移除甲.
        list.getChildAt(0).findViewById(R.id.iv_cancel).performClick();
        waitFor("the card gone", () -> names(filter, R.id.blue_screen_recyclerview).equals(List.of("移除乙")));
        // asked again: none is a woman, then either sex
        pick(filter, R.id.blue_screen_sex_re, R.id.PopWindow_Age_Nv_RelativeLayout);
        // 移除乙 has sex "1", so the row that matched sex "0" leaves nothing.
        waitFor("no women", () -> names(filter, R.id.blue_screen_recyclerview).isEmpty());
        pick(filter, R.id.blue_screen_sex_re, R.id.PopWindow_Unlimited_RelativeLayout);
        // This waits for the list to come back for either sex. 移除甲 is still missing afterwards, so
        // the removal lasted past a new query and was not only dropped from the view.
        waitFor("the cards again", () -> !names(filter, R.id.blue_screen_recyclerview).isEmpty());
        assertEquals(List.of("移除乙"), names(filter, R.id.blue_screen_recyclerview));
    }

    @Test
    public void twoCardsTakenOutOneAfterTheOtherBothLeave() throws Exception {
        server.insert("schoolPart", Map.of("name", "连移测试学院"));
        String first = blueCard("连移甲", "1", "连移测试学院", "2012-09");
        String second = blueCard("连移乙", "1", "连移测试学院", "2012-09");
        BlueScreenActivity filter = openFilter();
        chooseSchool(filter, "连移测试", 1);
        RecyclerView list = filter.findViewById(R.id.blue_screen_recyclerview);
        waitFor("the cards of the school", () -> names(filter, R.id.blue_screen_recyclerview).equals(List.of("连移甲", "连移乙")));

        // the second is tapped before the first one's reply is shown
        list.getChildAt(0).findViewById(R.id.iv_cancel).performClick();
        // Only the server is polled, so the main looper does not run and the first reply is not
        // applied. That means getChildAt(1) is still the second card when it is tapped.
        takenOut(first);
        list.getChildAt(1).findViewById(R.id.iv_cancel).performClick();
        takenOut(second);
        waitFor("both cards gone", () -> names(filter, R.id.blue_screen_recyclerview).isEmpty());
    }

    /** Waits, without running the main looper (so the app sees no reply yet), until the server took the card out. */
    private static void takenOut(String cardId) throws InterruptedException {
        // The wait gives up after 30 seconds, polling every 10 ms.
        long deadline = System.currentTimeMillis() + 30_000;
        // A blueCardX record whose viewBlueCardId is the card shows that the server has handled
        // the removal.
        while (server.find("blueCardX", Map.of("viewBlueCardId", cardId)).isEmpty()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + cardId + " taken out");
            }
            Thread.sleep(10);
        }
    }

    @Test
    public void blankNameIsNotSearchedAndANameNobodyHasShowsTheEmptyState() throws IOException {
        BlueScreenActivity filter = openFilter();
        click(filter, R.id.blue_screen_lin);
        BlueSearchNameActivty byName = Robolectric.buildActivity(BlueSearchNameActivty.class,
                shadowOf(filter).getNextStartedActivity()).setup().get();
        // Input made only of spaces raises a toast instead of a search.
        search(byName, "   ");
        waitForToast("请输入搜索内容");

        search(byName, "没有人叫这个名字");
        View empty = byName.findViewById(R.id.Blue_Search_Name_RelativeLayout);
        waitFor("the empty state", () -> empty.getVisibility() == View.VISIBLE);
        // While the empty state shows, the result list is hidden.
        assertEquals(View.GONE, byName.findViewById(R.id.blue_searchname_re).getVisibility());
    }
}
