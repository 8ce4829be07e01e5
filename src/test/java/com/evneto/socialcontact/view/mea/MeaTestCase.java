package com.evneto.socialcontact.view.mea;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.AppTestCase;

import java.io.IOException;
import java.util.Map;

/**
 * MEA data put into the server replacement the way the app puts it there, and a look-up of what a
 * screen shows.
 */
public abstract class MeaTestCase extends AppTestCase {

    /**
     * A MEA the user created with the card: the server hands each user empty MEA places (the app
     * has no path that makes one; see meaPlace), which CreateMeaUtil fills through mea/update.
     */
    protected static String createMea(String userId, String cardCollection, String name) throws IOException {
        String meaId = meaPlace(userId, "4");
        String cardType = String.valueOf(server.findOne(cardCollection, "userId", userId).get("cardType"));
        call("mea/update", "id", meaId, "cardId", card(userId, cardCollection), "cardType", cardType,
                "nickname", name, "hasUse", "1", "typeDetail", "4", "userId", userId);
        return meaId;
    }

    /** An empty MEA place of that type (4 nationwide, 3 province, 2 city, 1 district), with no picture yet. */
    protected static String meaPlace(String userId, String typeDetail) {
        return String.valueOf(server.insert("mea", Map.of("userId", userId, "typeDetail", typeDetail, "hasUse", "0", "headImage", "")).get("id"));
    }

    /** The card joins the MEA at once, as OtherMeaDetailActivty's join button sends it. */
    protected static void join(String userId, String cardCollection, String meaId) throws IOException {
        String cardType = String.valueOf(server.findOne(cardCollection, "userId", userId).get("cardType"));
        call("mea/meaRequest/insertJuest", "cardId", card(userId, cardCollection), "cardType", cardType,
                "meaId", meaId, "userId", userId);
    }

    /** A section (tab) of the MEA; the app has no path that makes one. */
    protected static String meaView(String meaId, String name) {
        return String.valueOf(server.insert("meaView", Map.of("meaId", meaId, "name", name, "type", "0")).get("id"));
    }

    /** A post written as MeaInvitationActivty sends it, with the user's orange card. */
    protected static String post(String userId, String meaId, String meaViewId, String text) throws IOException {
        return call("mea/meaDynamic/insert", "cardId", card(userId, "orangeCard"), "meaId", meaId, "cardType", "0",
                "meaViewId", meaViewId, "text", text, "userId", userId, "type", "0").getAsString();
    }

    /** The row of the list that shows that text, or null. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Clicks the entry of the list that shows the text (its text where that takes clicks, else its row). */
    protected static void pick(RecyclerView list, String text) {
        waitFor(text, () -> {
            for (int i = 0; row(list, text) == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
            }
            return row(list, text) != null;
        });
        View row = row(list, text);
        for (View view : row.getTouchables()) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                view.performClick();
                return;
            }
        }
        row.performClick();
    }

    /** Types the text into the field and sends the keyboard's search action. */
    protected static void search(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        // Robolectric answers getCurrentFocus with what the test sets.
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
