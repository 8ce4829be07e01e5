package com.evneto.socialcontact.view.bluecord.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import java.util.List;
import java.util.Map;

public class BlueScreenTest extends BlueCardsTestCase {

    /** A new user's blue card, named and given an experience through the blue card's edit paths. */
    protected static String blueCard(String name, String sex, String school, String begin) throws IOException {
        String cardId = card(signIn(), "blueCard");
        call("blueCard/update", "id", cardId, "nickName", name, "sex", sex);
        call("blueCardExperience/insertBatch", "blueCardId", cardId, "schoolPartName", school,
                "beginDate", begin, "endDate", "2020-07");
        return cardId;
    }

    /** The filter as TabChatting opens it, for a signed-in user whose blue cards it stored. */
    protected static BlueScreenActivity openFilter() throws IOException {
        storeBlueCards(signIn());
        return Robolectric.buildActivity(BlueScreenActivity.class).setup().get();
    }

    /** The names the list shows, in order. */
    protected static List<String> names(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.blue_screen_name)).getText().toString());
        }
        return names;
    }

    /** Types the text into the search screen's field and presses the keyboard's search key. */
    protected static void search(Activity activity, String text) {
        TextView field = activity.findViewById(R.id.searchview_edit);
        field.setText(text);
        shadowOf(activity).setCurrentFocus(field);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Picks a row of the pop-up the click opened. */
    protected static void pick(Activity activity, int openerId, int rowId) {
        click(activity, openerId);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(rowId).performClick();
    }

    @Test
    public void chosenSchoolAndSexNarrowTheCardsListed() throws IOException {
        server.insert("schoolPart", Map.of("name", "筛选测试学院"));
        blueCard("筛选甲", "1", "筛选测试学院", "2012-09");
        blueCard("筛选乙", "0", "筛选测试学院", "2015-09");
        blueCard("筛选丙", "1", "别的学院", "2012-09");
        BlueScreenActivity filter = openFilter();

        click(filter, R.id.ll_shoool);
        SchoolSearchActivty schools = Robolectric.buildActivity(SchoolSearchActivty.class,
                shadowOf(filter).getNextStartedActivity()).setup().get();
        search(schools, "筛选测试");
        RecyclerView found = schools.findViewById(R.id.blue_searchname_re);
        waitFor("the schools", () -> found.getChildCount() == 2);
        found.getChildAt(1).performClick();
        waitFor("the cards of the school", () -> names(filter, R.id.blue_screen_recyclerview).equals(List.of("筛选甲", "筛选乙")));
        assertEquals("筛选测试学院", ((TextView) filter.findViewById(R.id.blue_screen_school)).getText().toString());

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
        waitFor("the card found", () -> names(byName, R.id.blue_searchname_re).equals(List.of("搜名字的人")));
    }
}
