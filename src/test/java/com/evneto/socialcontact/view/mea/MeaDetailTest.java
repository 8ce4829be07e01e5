/*
 * Checks the detail screen of a MEA post, seen by a second user. The owner seeds a MEA, a section,
 * a post and one comment through server calls. The viewer then signs in, and the post is fetched
 * as the section list returns it and passed to MeaDetailActivity as a MeaCommentBean extra. The
 * test checks the text and the seeded comment, then a like. It then checks a new comment sent
 * through the input dialog and, last, the like being taken back, comparing each step with the
 * server's stored rows.
 */
package com.evneto.socialcontact.view.mea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.MeaCommentBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;

public class MeaDetailTest extends MeaTestCase {

    @Test
    public void postShowsItsCommentsTakesALikeAndANewComment() throws IOException {
        String owner = signIn();
        String meaId = createMea(owner, "orangeCard", "Runners");
        String square = meaView(meaId, "广场");
        String postId = post(owner, meaId, square, "Sunday 10k, who is in?");
        // A pid of "-1" is also what the comment sent from the screen is expected to store, as the
        // assertion further down checks.
        call("mea/meaDynamicComment/insert", "userId", owner, "meaDynamicId", postId, "pid", "-1",
                "message", "Start at the gate", "cardId", card(owner, "orangeCard"), "cardType", "0");
        // The later signIn becomes the acting user, so likes and comments from the screen are
        // stored under the viewer, as the server look-ups below check.
        String viewer = signIn();

        // MeaPageAdapter hands the listed post over as a MeaCommentBean.
        String listed = call("mea/meaDynamic/selects", "current", "1", "size", "20", "meaViewId", square, "userId", viewer)
                .getAsJsonObject().getAsJsonArray("records").get(0).toString();
        Intent intent = new Intent().putExtra("dynamicBean", new Gson().fromJson(listed, MeaCommentBean.class));
        MeaDetailActivity activity = Robolectric.buildActivity(MeaDetailActivity.class, intent).setup().get();
        assertEquals("Sunday 10k, who is in?", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        RecyclerView comments = activity.findViewById(R.id.rv_comment);
        // Comments arrive after setup, so the list is polled rather than read at once.
        waitFor("the comment", () -> shows(comments, "Start at the gate"));

        TextView likes = activity.findViewById(R.id.tv_like);
        click(activity, R.id.iv_like);
        // The like count reads "1" after one tap by the only liker.
        waitFor("the like", () -> "1".equals(likes.getText().toString()));
        assertEquals(1, server.find("meaDynamicLike", Map.of("meaDynamicId", postId, "userId", viewer)).size());

        ViewPager cards = activity.findViewById(R.id.vp_user_card);
        // The send waits until the viewer's cards have loaded, because the stored comment must
        // carry the viewer's orange card id, checked below.
        waitFor("the user's cards", () -> cards.getAdapter() != null);
        click(activity, R.id.iv_install);
        // The comment button opens an input dialog, which is the most recent dialog shown.
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.input_box_edit)).setText("Count me in");
        input.findViewById(R.id.input_box_send).performClick();
        waitFor("the new comment", () -> shows(comments, "Count me in"));
        // The seeded comment is still listed alongside the new one after the list refreshes.
        assertTrue(shows(comments, "Start at the gate"));
        assertEquals(1, server.find("meaDynamicComment", Map.of("meaDynamicId", postId, "pid", "-1",
                "cardId", card(viewer, "orangeCard"), "message", "Count me in")).size());

        click(activity, R.id.iv_like);
        // A post with no likes shows an empty count text, not "0", and its like row is gone from
        // the server.
        waitFor("the like taken back", () -> "".equals(likes.getText().toString()));
        assertTrue(server.find("meaDynamicLike", Map.of("meaDynamicId", postId)).isEmpty());
    }
}
