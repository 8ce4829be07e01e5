/*
 * Drives DynamicsDecActivity, the moment detail page, through its comment, delete and like flows,
 * with data seeded through the server replacement's API. Public static helpers post moments and
 * comments, switch the signed-in user, open the page with the stored moment as a DynamicBean, and
 * read RecyclerView rows. DynamicCommentDetailTest reuses these helpers. Each test seeds data as
 * one or more users, opens the page as the author or as another user, and then checks both the
 * views and the stored records.
 */
package com.evneto.tool.myview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.releasebean.DynamicBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;

public class MomentDetailTest extends AppTestCase {

    /** A moment of the user's, posted with the fields ReleaseStatusActivty sends; answers its id. */
    public static String moment(String userId, String text) throws IOException {
        // Takes the film found for the user's orange card; if findOne finds none, its null makes
        // get throw.
        String film = String.valueOf(server.findOne("film", "cardId", card(userId, "orangeCard")).get("id"));
        // Every flag is sent as "0", and the answered moment id is the call's JSON value read as a
        // string.
        return call("dynamic/insert", "userId", userId, "filmId", film, "filmType", "0",
                "text", text, "type", "0", "hasCanRepost", "0", "whoCanLook", "0", "whoCanComment", "0",
                "viewPattern", "0").getAsString();
    }

    /** A comment (pid -1) or a reply (pid: the comment's id) written with the user's orange card. */
    public static String comment(String userId, String momentId, String pid, String message) throws IOException {
        Map<String, Object> card = server.findOne("orangeCard", "userId", userId);
        // String.valueOf turns the stored Objects into request strings; a missing field would be
        // sent as the text "null", and a user with no orange card makes get throw.
        return call("dynamicComment/insert", "cardId", String.valueOf(card.get("id")),
                "cardName", String.valueOf(card.get("nickName")), "dynamicId", momentId, "message", message,
                "pid", pid, "type", "0", "cardType", "0", "userId", userId).getAsString();
    }

    /** Signs the app in as a user registered before. */
    public static void signInAs(String userId) {
        // Only the userId entry of user_info is replaced, and commit writes it before returning,
        // so the next page opened reads this user.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("userId", userId).commit();
    }

    /** Opens the moment's page as the lists do, handing it the stored moment as "dynamicBean". */
    public static DynamicsDecActivity open(String momentId) {
        Gson gson = new Gson();
        // Round-tripping the stored map through Gson builds a DynamicBean from its fields; fields
        // absent from the map keep their defaults.
        DynamicBean bean = gson.fromJson(gson.toJson(server.findOne("dynamic", "id", momentId)), DynamicBean.class);
        Intent intent = new Intent().putExtra("dynamicBean", bean);
        DynamicsDecActivity activity = Robolectric.buildActivity(DynamicsDecActivity.class, intent).setup().get();
        // Returns only once the viewer's card pager has an adapter, so tests act after that load
        // has come back.
        waitFor("the viewer's cards", () -> activity.vpUserCard.getAdapter() != null);
        return activity;
    }

    public static void waitForRows(RecyclerView list, int count) {
        // The adapter is checked for null first because it may not be attached yet when polling
        // starts.
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    public static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // wait for the row count first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static void send(String text) {
        // Relies on the latest dialog being the input box the caller just opened; setting its text
        // and pressing send posts the comment.
        Dialog box = ShadowDialog.getLatestDialog();
        ((TextView) box.findViewById(R.id.input_box_edit)).setText(text);
        box.findViewById(R.id.input_box_send).performClick();
    }

    @Test
    public void showsTheMomentWithItsCommentsAndAddsOne() throws IOException {
        String author = signIn();
        String id = moment(author, "今天去爬山");
        String other = signIn();
        // The last user signed in is other, so the comment added through the page below is
        // expected to be stored under other.
        comment(other, id, "-1", "风景真好");

        DynamicsDecActivity activity = open(id);
        assertEquals("今天去爬山", activity.tvDynamicContent.getText().toString());
        waitForRows(activity.rv_comment, 1);
        assertEquals("风景真好", rowText(activity.rv_comment, 0, R.id.tv_msg));

        click(activity, R.id.iv_comment);
        send("我也想去");

        waitForRows(activity.rv_comment, 2);
        assertEquals("我也想去", rowText(activity.rv_comment, 1, R.id.tv_msg));
        Map<String, Object> stored = server.find("dynamicComment", Map.of("message", "我也想去")).get(0);
        assertEquals(id, stored.get("dynamicId"));
        assertEquals(other, stored.get("userId"));
        // A pid of -1 marks a top-level comment, not a reply.
        assertEquals("-1", stored.get("pid"));
    }

    @Test
    public void theAuthorDeletesTheMomentOthersMayOnlyReportIt() throws IOException {
        String author = signIn();
        String id = moment(author, "删掉我");

        // A different user signs in, so the settings dialog offers only reporting.
        signIn();
        click(open(id), R.id.setting);
        assertEquals("举报状态", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_report)).getText().toString());

        signInAs(author);
        DynamicsDecActivity own = open(id);
        click(own, R.id.setting);
        TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.tv_report);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        // Deleting finishes the page, and the moment is then gone from the server.
        waitFor("the page to close", own::isFinishing);
        assertNull(server.findOne("dynamic", "id", id));
    }

    @Test
    public void onlyOwnCommentsCanBeDeletedAndTheirRepliesGoWithThem() throws IOException {
        String author = signIn();
        String id = moment(author, "评论区");
        String mine = comment(author, id, "-1", "我的评论");
        // The reply from a further user is filed under the author's comment and is not shown as a
        // row, which is why the list expects only the two top-level comments.
        comment(signIn(), id, mine, "回复你");
        String viewer = signIn();
        comment(viewer, id, "-1", "路人评论");

        signInAs(author);
        DynamicsDecActivity activity = open(id);
        waitForRows(activity.rv_comment, 2);
        Dialog before = ShadowDialog.getLatestDialog();
        // Long-pressing another user's comment is not handled, so it returns false and opens no
        // dialog; the latest dialog stays the same object.
        assertFalse(row(activity.rv_comment, 1).performLongClick());
        assertSame(before, ShadowDialog.getLatestDialog());

        assertTrue(row(activity.rv_comment, 0).performLongClick());
        TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.tv_report);
        assertEquals("删除评论", delete.getText().toString());
        delete.performClick();
        waitForRows(activity.rv_comment, 1);
        assertEquals("路人评论", rowText(activity.rv_comment, 0, R.id.tv_msg));
        assertNull(server.findOne("dynamicComment", "id", mine));
        // Deleting a comment also removes every reply whose pid is its id.
        assertTrue(server.find("dynamicComment", Map.of("pid", mine)).isEmpty());
    }

    @Test
    public void likesAreKeptPerUserAndToggle() throws IOException {
        String author = signIn();
        String id = moment(author, "点个赞吧");
        String commentId = comment(author, id, "-1", "先赞为敬");
        // The author likes the comment before the viewer opens the page, so the count starts at 1.
        call("dynamicComment/like", "dynamicCommentId", commentId, "cardId", card(author, "orangeCard"), "userId", author);

        String viewer = signIn();
        DynamicsDecActivity activity = open(id);
        waitForRows(activity.rv_comment, 1);
        assertEquals("1", rowText(activity.rv_comment, 0, R.id.tv_like));
        row(activity.rv_comment, 0).findViewById(R.id.ll_like).performClick();
        waitFor("two likes", () -> "2".equals(rowText(activity.rv_comment, 0, R.id.tv_like)));
        assertEquals(1, server.find("dynamicCommentLike", Map.of("dynamicCommentId", commentId, "userId", viewer)).size());
        row(activity.rv_comment, 0).findViewById(R.id.ll_like).performClick();
        waitFor("one like", () -> "1".equals(rowText(activity.rv_comment, 0, R.id.tv_like)));
        assertTrue(server.find("dynamicCommentLike", Map.of("dynamicCommentId", commentId, "userId", viewer)).isEmpty());

        click(activity, R.id.ll_like);
        // The moment's like count updates at once, before the server is known to have the record,
        // so the stored like is waited for separately.
        assertEquals("1", activity.tvLike.getText().toString());
        waitFor("the moment's like", () -> !server.find("dynamicLike", Map.of("dynamicId", id, "userId", viewer)).isEmpty());
        click(activity, R.id.ll_like);
        // Taking back the only like hides the count view instead of showing 0.
        assertEquals(View.GONE, activity.tvLike.getVisibility());
        waitFor("the like taken back", () -> server.find("dynamicLike", Map.of("dynamicId", id)).isEmpty());
    }
}
