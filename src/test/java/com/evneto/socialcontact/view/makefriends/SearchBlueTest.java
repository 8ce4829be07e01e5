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

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.List;

public class SearchBlueTest extends AppTestCase {

    @Test
    public void blueCardsAreSearchedAndTheFieldLeadsToTheSearchScreen() throws IOException {
        signIn();
        SearchBlueActivity page = Robolectric.buildActivity(SearchBlueActivity.class).setup().get();
        LinearLayout filters = page.findViewById(R.id.ll_search);
        assertTrue(filters.getChildAt(0) instanceof CustomSpinner && filters.getChildAt(2) instanceof CustomSpinner
                && filters.getChildAt(4) instanceof CustomSpinner);
        RecyclerView cards = page.findViewById(R.id.rv_search);
        waitFor("the cards", () -> cards.getLayoutManager() instanceof GridLayoutManager);

        click(page, R.id.et_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        click(search, R.id.edit_school);
        waitForToast("不能为空");
        List<String> schools = asked("blueCardES/search", "schoolName");
        type(search, R.id.edit_school, "同济大学");
        click(search, R.id.edit_school);
        waitFor("the typed school searched", () -> schools.contains("同济大学"));
    }
}
