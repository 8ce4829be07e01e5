/*
 * One Robolectric test covers the blue card search. The results page lists blue cards in a grid,
 * and a pull-to-refresh swaps in a new adapter holding a smaller page. The search field leads to
 * SearchActivity, where an empty school is refused with a toast and a typed school is sent to
 * blueCardES/search, finding the one card given that school.
 */
package com.evneto.socialcontact.view.makefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.custom.CustomSpinner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.List;

public class SearchBlueTest extends AppTestCase {

    @Test
    public void blueCardsAreSearchedAndTheFieldLeadsToTheSearchScreen() throws IOException {
        String cardId = card(signIn(), "blueCard");
        // The user's blue card gets one school record, so the later school search has exactly one
        // match.
        call("blueCardExperience/insertBatch", "blueCardId", cardId, "schoolPartName", "南洋公学",
                "beginDate", "2016-09", "endDate", "2020-07");
        // total counts every blue card on the shared server, so expected sizes are capped with
        // Math.min: 10 on the first load, 8 after a refresh.
        int total = server.collection("blueCard").size();
        SearchBlueActivity page = Robolectric.buildActivity(SearchBlueActivity.class).setup().get();
        LinearLayout filters = page.findViewById(R.id.ll_search);
        // The filter row holds spinners at children 0, 2 and 4, with other views between them.
        assertTrue(filters.getChildAt(0) instanceof CustomSpinner && filters.getChildAt(2) instanceof CustomSpinner
                && filters.getChildAt(4) instanceof CustomSpinner);
        RecyclerView cards = page.findViewById(R.id.rv_search);
        waitFor("the cards", () -> cards.getLayoutManager() instanceof GridLayoutManager && cards.getAdapter() != null);
        assertEquals(Math.min(10, total), cards.getAdapter().getItemCount());
        // a refresh shows its page in place of the one before, each card once
        RecyclerView.Adapter<?> first = cards.getAdapter();
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh is seen through the adapter instance changing, as the page installs a new
        // adapter rather than updating the old one.
        waitFor("the refreshed cards", () -> cards.getAdapter() != first);
        assertEquals(Math.min(8, total), cards.getAdapter().getItemCount());

        click(page, R.id.et_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // SearchActivity is built directly rather than from the recorded Intent.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView found = search.findViewById(R.id.search_review);
        waitFor("the cards before a search", () -> found.getAdapter() != null);
        RecyclerView.Adapter<?> before = found.getAdapter();
        click(search, R.id.edit_school);
        waitForToast("不能为空");
        // The list from asked is polled later for the schoolName values sent to blueCardES/search;
        // clicking the field again submits the typed text.
        List<String> schools = asked("blueCardES/search", "schoolName");
        type(search, R.id.edit_school, "南洋公学");
        click(search, R.id.edit_school);
        waitFor("the typed school searched", () -> schools.contains("南洋公学"));
        waitFor("the card found", () -> found.getAdapter() != before && found.getAdapter().getItemCount() == 1);
    }
}
