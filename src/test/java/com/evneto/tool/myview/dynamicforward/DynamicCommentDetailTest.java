/*
 * Covers DynamicCommentDetailActivity, the page reached by tapping a comment on a moment's page.
 * It reuses MomentDetailTest's helpers to seed data and to read rows. One test checks the comment,
 * its replies and liking the comment. The other replies to a reply and checks three things: the
 * reply is filed under the top-level comment, it names the user it answers, and the comment's
 * reply count goes up.
 */
package com.evneto.tool.myview.dynamicforward;

import static com.evneto.tool.myview.MomentDetailTest.comment;
import static com.evneto.tool.myview.MomentDetailTest.moment;
import static com.evneto.tool.myview.MomentDetailTest.open;
import static com.evneto.tool.myview.MomentDetailTest.row;
import static com.evneto.tool.myview.MomentDetailTest.rowText;
import static com.evneto.tool.myview.MomentDetailTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.R;
import com.evneto.tool.myview.DynamicsDecActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;

public class DynamicCommentDetailTest extends AppTestCase {

    /** Taps the moment's first comment and opens the page it starts. */
    private static DynamicCommentDetailActivity openFirstComment(String momentId) {
        DynamicsDecActivity moment = open(momentId);
        RecyclerView comments = moment.findViewById(R.id.rv_comment);
        waitForRows(comments, 1);
        // Tapping the row only records the start; the detail page is built from that recorded
        // intent, so it gets the extras the moment page really sends.
        row(comments, 0).performClick();
        Intent next = shadowOf(moment).getNextStartedActivity();
        assertEquals(DynamicCommentDetailActivity.class.getName(), next.getComponent().getClassName());
        DynamicCommentDetailActivity detail = Robolectric.buildActivity(DynamicCommentDetailActivity.class, next).setup().get();
        // The same readiness rule as the moment page: the viewer's card pager must have an adapter
        // before the test acts.
        waitFor("the viewer's cards", () -> detail.vpUserCard.getAdapter() != null);
        return detail;
    }

    @Test
    public void showsACommentWithItsRepliesAndLikesIt() throws IOException {
        String author = signIn();
        String id = moment(author, "周末看电影");
        String commentId = comment(author, id, "-1", "一起去吗");
        comment(signIn(), id, commentId, "好啊");

        String viewer = signIn();
        DynamicCommentDetailActivity detail = openFirstComment(id);
        assertEquals("一起去吗", detail.tv_msg.getText().toString());
        // The list holds only replies; the comment itself is shown in tv_msg.
        waitForRows(detail.rv_comment, 1);
        assertEquals("好啊", rowText(detail.rv_comment, 0, R.id.tv_msg));

        click(detail, R.id.ll_like);
        waitFor("the like", () -> "1".equals(detail.tv_like.getText().toString()));
        assertEquals(1, server.find("dynamicCommentLike", Map.of("dynamicCommentId", commentId, "userId", viewer)).size());
    }

    @Test
    public void aReplyToAReplyIsFiledUnderTheCommentAndNamesWhomItAnswers() throws IOException {
        String author = signIn();
        String id = moment(author, "讨论");
        String commentId = comment(author, id, "-1", "大家怎么看");
        String replier = signIn();
        comment(replier, id, commentId, "我同意");
        String replierName = String.valueOf(server.findOne("orangeCard", "userId", replier).get("nickName"));

        String viewer = signIn();
        DynamicCommentDetailActivity detail = openFirstComment(id);
        waitForRows(detail.rv_comment, 1);
        // Tapping a reply row opens the input dialog for answering that reply's author.
        row(detail.rv_comment, 0).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        ((TextView) box.findViewById(R.id.input_box_edit)).setText("我反对");
        box.findViewById(R.id.input_box_send).performClick();

        waitForRows(detail.rv_comment, 2);
        // The shown row puts the answered user's card name before the text, while the stored
        // message is only the typed text, as the lookup by message shows.
        assertEquals("回复@" + replierName + ": 我反对", rowText(detail.rv_comment, 1, R.id.tv_msg));
        Map<String, Object> stored = server.find("dynamicComment", Map.of("message", "我反对")).get(0);
        // Although it answers a reply, pid is the top-level comment's id, and toUserId records the
        // user it answers.
        assertEquals(commentId, stored.get("pid"));
        assertEquals(replier, stored.get("toUserId"));
        assertEquals(viewer, stored.get("userId"));
        // The comment's replyCount counts both replies, the seeded one and the new one, giving 2.
        assertEquals(2, call("dynamicComment/selects", "dynamicId", id).getAsJsonObject().get("list").getAsJsonArray()
                .get(0).getAsJsonObject().get("replyCount").getAsInt());
    }
}
