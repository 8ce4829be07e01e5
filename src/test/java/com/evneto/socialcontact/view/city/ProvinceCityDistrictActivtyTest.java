/*
 * A Robolectric test drives the MEA region picker and checks which MEA names its list shows.
 * choose opens the region dialog, picks one name per column for province, city and district,
 * confirms, and waits until the label shows the last name picked. listed requires every given name
 * to be shown. Three MEAs are seeded: one with no region, one with only a province, and one with a
 * full Shanghai district and the label 跑步.
 */
package com.evneto.socialcontact.view.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.mea.MeaTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

public class ProvinceCityDistrictActivtyTest extends MeaTestCase {

    /** Picks the region (a province, city and district, or 全国 or 不限) in the picker's dialog. */
    private static void choose(ProvinceCityDistrictActivty picker, String... region) {
        click(picker, R.id.province_city);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The region has at most three names, one for each column in this order.
        int[] columns = {R.id.pop_recy, R.id.province_recytwo, R.id.province_recythree};
        for (int i = 0; i < region.length; i++) {
            pick(dialog.findViewById(columns[i]), region[i]);
        }
        dialog.findViewById(R.id.create_mea_btn).performClick();
        // The label shows only the last level picked. For example, after 广东省, 广州市, 天河区 it reads
        // 天河区.
        waitFor("the region shown", () -> region[region.length - 1].equals(((TextView) picker.findViewById(R.id.province_city)).getText().toString()));
    }

    private static boolean listed(RecyclerView list, String... names) {
        for (String name : names) {
            if (!shows(list, name)) {
                // The check stops at the first name not shown. With no names it returns true.
                return false;
            }
        }
        return true;
    }

    @Test
    public void regionNationwideAnyAndLabelChoicesNarrowTheList() throws IOException {
        String owner = signIn();
        // Readers gets no region, and it stays listed under both the district and 全国.
        createMea(owner, "orangeCard", "Readers");
        call("mea/update", "id", createMea(owner, "blueCard", "Cantonese cooks"), "province", "广东省");
        String joggers = createMea(owner, "pinkCard", "Bund joggers");
        call("mea/update", "id", joggers, "province", "上海市", "city", "上海市", "district", "黄浦区");
        // A label as AddLableActivty adds it.
        call("mea/meaLabel/insert", "meaId", joggers, "name", "跑步");

        ProvinceCityDistrictActivty picker = Robolectric.buildActivity(ProvinceCityDistrictActivty.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_list);
        waitFor("every MEA", () -> listed(list, "Readers", "Cantonese cooks", "Bund joggers"));

        // A district takes the MEAs of its province and the nationwide ones.
        choose(picker, "广东省", "广州市", "天河区");
        // This waits for the Shanghai MEA to leave, then checks that the no-region and Guangdong
        // MEAs both remain.
        waitFor("the MEAs of the district", () -> !shows(list, "Bund joggers"));
        assertTrue(listed(list, "Readers", "Cantonese cooks"));

        choose(picker, "全国");
        // Under 全国 the province-only MEA drops out and only the one with no region stays.
        waitFor("the nationwide MEAs", () -> !shows(list, "Cantonese cooks"));
        assertTrue(shows(list, "Readers"));

        choose(picker, "不限");
        waitFor("every MEA", () -> listed(list, "Readers", "Cantonese cooks", "Bund joggers"));

        search(picker, R.id.et_label, "跑步");
        // The label search narrows the list to the MEA that carries 跑步.
        waitFor("the labelled MEA", () -> !shows(list, "Readers"));
        assertTrue(shows(list, "Bund joggers"));
        assertFalse(shows(list, "Cantonese cooks"));
        // Searching by label does not change the region, which still reads 不限.
        assertEquals("不限", ((TextView) picker.findViewById(R.id.province_city)).getText().toString());
    }
}
