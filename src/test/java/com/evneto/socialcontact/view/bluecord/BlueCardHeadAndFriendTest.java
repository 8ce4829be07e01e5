/*
 * Covers two flows on the blue card page MessageActivty: replacing the card's head image through
 * the picture picker, and a second user sending a friend request from the card. open starts the
 * page the way UserCenterUtil.startUser does, by letting startUser launch from a bare activity and
 * replaying the intent it started. loading reads what Glide was last given for an image view, so
 * tests can tell which URL is shown. The page loads and saves asynchronously, so both tests poll
 * the server and views with waitFor.
 */
package com.evneto.socialcontact.view.bluecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.user.UserCenterUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BlueCardHeadAndFriendTest extends AppTestCase {

    /** The blue card page as UserCenterUtil starts it. */
    private static MessageActivty open(String cardId) {
        // A plain Activity serves only as the launcher, so the extras come from startUser itself
        // rather than being built by hand here.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UserCenterUtil.startUser(from, 1, cardId);
        return Robolectric.buildActivity(MessageActivty.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** What Glide was last asked to load into the view (its request names its model). */
    private static String loading(ImageView view) {
        // The tag's text names the request's model, so callers match with contains; with no
        // request yet the result is "null" and matches nothing.
        return String.valueOf(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void ownHeadImageIsPickedUploadedStoredAndShownAgain() throws Exception {
        String cardId = card(signIn(), "blueCard");
        MessageActivty page = open(cardId);
        ImageView head = page.findViewById(R.id.blue_head_card_image);
        // The page counts as loaded only once the head view's request names the headImage the
        // server currently holds.
        waitFor("the card", () -> loading(head).contains((String) server.findOne("blueCard", "id", cardId).get("headImage")));

        head.performClick();
        // Clicking the head opens a dialog; its card_image_back view is the one that launches the
        // picker for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.card_image_back).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        // The result is routed by this request code, so the picker must have been started with the
        // selector's choose code.
        assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);
        File picked = File.createTempFile("head", ".png");
        // A few bytes beginning with a PNG header give the upload a real, non-empty file.
        Files.write(picked.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        // Path and cut path both name the temp file, so whichever the page uploads is that file.
        media.setCutPath(picked.getPath());
        // The result is packed the way PictureSelector packs it: a list holding the one chosen
        // media item.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));

        waitFor("the new head image stored", () -> !String.valueOf(server.findOne("blueCard", "id", cardId).get("headImage")).endsWith("head.png"));
        String url = (String) server.findOne("blueCard", "id", cardId).get("headImage");
        // The stored value must start with the server.url system property, meaning it is the
        // uploaded file's address and not the local path.
        assertTrue(url.startsWith(System.getProperty("server.url")));
        // A freshly opened page must load that URL, showing the new image is read back from the
        // server.
        MessageActivty again = open(cardId);
        ImageView shown = again.findViewById(R.id.blue_head_card_image);
        waitFor("the new head image shown", () -> loading(shown).contains(url));
    }

    @Test
    public void newUserAsksAnotherForFriendshipFromTheirBlueCardPage() throws Exception {
        String owner = signIn();
        String ownerCard = card(owner, "blueCard");
        // The later signIn makes the viewer the user the page acts for, as the fromUserId assert
        // below confirms.
        String viewer = signIn();

        MessageActivty page = open(ownerCard);
        // The viewer's card pager gets an adapter only once those cards have loaded, so the add
        // button is pressed after that.
        waitFor("the viewer's cards", () -> ((ViewPager) page.findViewById(R.id.vp_user_card)).getAdapter() != null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_add).getVisibility());
        page.findViewById(R.id.iv_add).performClick();
        AlertDialog request = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) request.findViewById(R.id.blue_depart_edit_message)).setText("你好，交个朋友");
        request.findViewById(R.id.blue_depart_text_confirm).performClick();

        // The add button turning INVISIBLE is the page's sign that the request went out.
        waitFor("the add button to go", () -> page.findViewById(R.id.iv_add).getVisibility() == View.INVISIBLE);
        Map<String, Object> stored = server.findOne("imContactRequest", "toCardId", ownerCard);
        assertEquals(viewer, stored.get("fromUserId"));
        // The request goes from the viewer's orange card, not from a blue one.
        assertEquals(card(viewer, "orangeCard"), stored.get("fromCardId"));
        assertEquals("你好，交个朋友", stored.get("message"));
        // Sending the request alone creates no contact row for the owner's card.
        assertTrue(server.find("imContact", Map.of("toCardId", ownerCard)).isEmpty());
    }
}
