/*
 * Unit checks for helper utilities, run under Robolectric without the app test base. They cover
 * list storage in SPUtils2, friendly time text from CommonUtils, the amount filter
 * CashierInputFilter, and parsing of the bundled province.json region data.
 */
package com.evneto.tool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.text.SpannableString;

import com.evneto.socialcontact.bean.UserBean;
import com.evneto.socialcontact.bean.bluebean.regionbean.ShengBean;
import com.evneto.tool.api.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void storedCardListsComeBackAsTheCardsThatWerePut() {
        List<UserBean.DataBean.BlueCardBean> cards = new ArrayList<>();
        for (String id : new String[] {"7", "9"}) {
            UserBean.DataBean.BlueCardBean card = new UserBean.DataBean.BlueCardBean();
            card.setId(id);
            cards.add(card);
        }
        SPUtils2.putList(SPUtils2.KEY_BLUE_CARD_IDS, cards);
        List<UserBean.DataBean.BlueCardBean> stored = SPUtils2.getList(SPUtils2.KEY_BLUE_CARD_IDS);
        assertEquals("9", stored.get(1).getId());
        // A key that was never written reads back as null, not as an empty list.
        assertNull(SPUtils2.getList(SPUtils2.KEY_Pink_CARD_IDS));

        // Putting null clears the stored list, so it reads back as null.
        SPUtils2.putList(SPUtils2.KEY_BLUE_CARD_IDS, null);
        assertNull(SPUtils2.getList(SPUtils2.KEY_BLUE_CARD_IDS));
    }

    private static String ago(long millis) {
        // Builds a local timestamp the given millis in the past; the cases below add 5 seconds to
        // keep each one past its boundary, e.g. 5 minutes plus 5 seconds reads as 5分钟前.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void timesReadRelativeToNow() {
        assertEquals("刚刚", CommonUtils.getFriendlytime(ago(5_000)));
        assertEquals("5分钟前", CommonUtils.getFriendlytime(ago(5 * 60_000 + 5_000)));
        assertEquals("3小时前", CommonUtils.getFriendlytime(ago(3 * 3_600_000 + 5_000)));
        assertEquals("2天前", CommonUtils.getFriendlytime(ago(2 * 86_400_000L + 5_000)));
        // An old date falls back to its yyyy-MM-dd part.
        assertEquals("2019-03-04", CommonUtils.getFriendlytime("2019-03-04T08:00:00"));
        assertEquals("2019-03-04", CommonUtils.getTime("2019-03-04"));
        assertEquals("刚刚", CommonUtils.getFriendlytime(CommonUtils.stampToDate(String.valueOf(System.currentTimeMillis()))));
        // Text that does not parse comes back unchanged.
        assertEquals("not a date", CommonUtils.getFriendlytime("not a date"));
        // The literal string "null" is treated like a real null.
        assertEquals("-", CommonUtils.getStringIfNull("null", "-"));
        assertEquals("-", CommonUtils.getStringIfNull(null, "-"));
    }

    private static String type(String field, String typed) {
        // Simulates typing at the end of the field: the source range is the whole input, and dest
        // start and end are the field's length. Under the InputFilter contract, null keeps the
        // input as typed and any other result replaces it.
        CharSequence out = new CashierInputFilter().filter(typed, 0, typed.length(), new SpannableString(field), field.length(), field.length());
        return out == null ? field + typed : field + out;
    }

    @Test
    public void amountsTakeDigitsAndTwoDecimalsUpToTheMaximum() {
        // A third decimal, a second dot, a digit after a lone leading 0, a letter, and a digit
        // past 10000 are each dropped, while a leading dot becomes "0.".
        assertEquals("12.5", type("12", ".5"));
        assertEquals("12.50", type("12.5", "0"));
        assertEquals("12.50", type("12.50", "1"));
        assertEquals("1.2", type("1.2", "."));
        assertEquals("0.", type("", "."));
        assertEquals("0", type("0", "5"));
        assertEquals("1", type("1", "a"));
        assertEquals("10000", type("10000", "1"));
    }

    @Test
    public void regionDataParsesAsProvincesWithCitiesAndAreas() {
        String json = new GetJsonDataUtil().getJson(App.context, "province.json");
        List<ShengBean> provinces = new Gson().fromJson(json, new TypeToken<List<ShengBean>>() { }.getType());
        assertFalse(provinces.isEmpty());
        ShengBean.Shi city = provinces.get(0).city.get(0);
        assertFalse(city.name.isEmpty());
        assertFalse(city.area.isEmpty());
        // getPickerViewText returns the province's name.
        assertEquals(provinces.get(0).name, provinces.get(0).getPickerViewText());
    }
}
