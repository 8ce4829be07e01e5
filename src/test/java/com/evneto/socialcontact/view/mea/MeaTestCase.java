package com.evneto.socialcontact.view.mea;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.AppTestCase;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;

/**
 * MEA data put into the server replacement the way the app puts it there, and a look-up of what a
 * screen shows.
 */
public abstract class MeaTestCase extends AppTestCase {

    /**
     * A MEA the user created with the card: the server hands each user empty MEA places (the app
     * has no path that makes one), which CreateMeaUtil fills through mea/update.
     */
    protected static String createMea(String userId, String cardCollection, String name) throws IOException {
        String meaId = String.valueOf(server.insert("mea", Map.of("userId", userId, "typeDetail", "4", "hasUse", "0")).get("id"));
        String cardType = String.valueOf(server.findOne(cardCollection, "userId", userId).get("cardType"));
        call("mea/update", "id", meaId, "cardId", card(userId, cardCollection), "cardType", cardType,
                "nickname", name, "hasUse", "1", "typeDetail", "4", "userId", userId);
        return meaId;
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

    /** Whether a shown TextView under root holds exactly that text, once the views laid out. */
    protected static boolean shows(View root, String text) {
        frame();
        return holds(root, text);
    }

    /** Runs the main looper on by a frame, so that views waiting for a layout get it. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    private static boolean holds(View root, String text) {
        if (!root.isShown()) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (holds(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row of the list that shows that text, or null. */
    protected static View row(RecyclerView list, String text) {
        frame();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
