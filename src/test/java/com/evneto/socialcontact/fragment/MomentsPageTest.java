/*
 * Drives MainActivity under Robolectric to its moments page and checks, against the test server
 * that AppTestCase holds, publishing statuses, articles and forwards, likes, comments and replies,
 * reports, the followed tab and the comment messages. Static helpers find the page, a tab's
 * RecyclerView and a row by its text. Each screen that a tap opens is then built from the Intent
 * that was actually started, so taps and started() calls must come in the same order. Assertions
 * check both what the screens show and what landed in the server's collections. Where signIn is
 * called more than once, the id from the latest call is the one asserted as the acting user.
 */
package com.evneto.socialcontact.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evneto.AppTestCase;
import com.evneto.Device;
import com.evneto.ShadowFileImageDecoder;
import com.evneto.socialcontact.DialogUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.releasebean.DynamicBean;
import com.evneto.socialcontact.view.DynamicMsgActivty;
import com.evneto.socialcontact.view.DynamicReplyActivty;
import com.evneto.socialcontact.view.LookBigPicActivity;
import com.evneto.socialcontact.view.MainActivity;
import com.evneto.socialcontact.view.mea.ArticleHtmlActivity;
import com.evneto.socialcontact.view.release.ReleaseStatusActivty;
import com.evneto.socialcontact.view.release.aritice.PublishArticleActivty;
import com.evneto.tool.myview.CommentDecActivity;
import com.evneto.tool.myview.DynamicDecActivity;
import com.evneto.tool.myview.DynamicsDecActivity;
import com.evneto.tool.myview.MomentDetailTest;
import com.evneto.tool.myview.adapter.DynamicRvAdapter;
import com.evneto.tool.myview.dynamicforward.DynamicForwardActivity;
import com.evneto.tool.myview.presenter.PlayVideoActivity;
import com.evneto.tool.myview.report.ReportDynamicsActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The moments page (MyPager) as MainActivity shows it: its lists, publishing, and the screens that
 * open from it.
 */
public class MomentsPageTest extends AppTestCase {

    /** MainActivity on its "动态" tab; answers the page. */
    static MyPager moments() {
        // setup() runs the activity through create, start and resume, so the tab group and its
        // fragments exist before they are looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tabs are matched by their label, not by position; the cast below makes any non-text
        // child of the group throw ClassCastException.
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("动态".contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
                tabs.getChildAt(i).performClick();
            }
        }
        // Takes the first MyPager the support fragment manager holds; if none was attached, get()
        // throws NoSuchElementException rather than returning null.
        MyPager page = (MyPager) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyPager).findFirst().get();
        // The fragment's view can be built after the click returns, so callers only get the page
        // once getView() is non-null.
        waitFor("the page", () -> page.getView() != null);
        return page;
    }

    /** The list of the page's tab (0 推荐, 1 关注). */
    static RecyclerView list(MyPager page, int tab) {
        ViewPager pager = page.getView().findViewById(R.id.viewpager1);
        // The tab's fragment comes from the pager's own adapter by index, so tab follows the 0 and
        // 1 numbering noted above.
        Fragment tabPage = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // A tab not yet shown may have no view, so this waits for it before looking inside.
        waitFor("the list", () -> tabPage.getView() != null);
        // Returns null if the tab's layout has no view with this id.
        return tabPage.getView().findViewById(R.id.rv_dynamic_list);
    }

    /** The row of the list whose content shows the text, or null. */
    static View row(RecyclerView list, String text) {
        return row(list, R.id.tv_dynamic_content, text);
    }

    /**
     * Scans only laid-out children, not adapter items, so a row scrolled out of view is not found;
     * the first child whose view with the given id has equal text wins.
     */
    static View row(RecyclerView list, int id, String text) {
        // Before an adapter is set there are no rows, so the loop returns null at once instead of
        // reading stale children.
        for (int i = 0; list.getAdapter() != null && i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(id);
            // contentEquals compares characters only, so a styled CharSequence still matches a
            // plain String.
            if (content != null && text.contentEquals(content.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** What Glide was last asked to load into the view. */
    static String loading(View view) {
        // String.valueOf turns a missing tag into the text "null" rather than throwing, so
        // callers' contains checks fail instead of crashing.
        return String.valueOf(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    /**
     * Waits for the next Intent the activity starts, checks that its component is the expected
     * class and returns it so the caller can build that screen; an Intent without a component
     * would throw NullPointerException here.
     */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next = waitForStart(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps the screen's add-picture button and picks a photo. */
    static void pick(Activity screen) throws Exception {
        RecyclerView photos = screen.findViewById(R.id.rv_img);
        // Before any pick the photo grid holds only its add cell, so this helper is only meant for
        // a screen with no photo yet; with one already shown the count never drops back to one.
        waitFor("the add button", () -> photos.getChildCount() == 1);
        // Without the reset, a picker opened soon after an earlier one would be ignored by the
        // library and no Intent would be started.
        pickerFree();
        photos.getChildAt(0).findViewById(R.id.fiv).performClick();
        picked(screen, PictureConfig.CHOOSE_REQUEST);
    }

    /** PictureSelector opens one picker in 800 ms (DoubleUtils), so its clock is reset. */
    static void pickerFree() throws Exception {
        // The field is private, so it is read through reflection; a rename in the library would
        // fail here with NoSuchFieldException.
        Field lastClickTime = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        // The field is static, hence the null target; zero makes the last click look long past.
        lastClickTime.setLong(null, 0);
    }

    /** The picker the screen opened hands back a photo, as PictureSelector does (compressed and cut). */
    static void picked(Activity screen, int requestCode) throws Exception {
        // Takes the next started-for-result Intent, so a second call sees the next picker, not the
        // same one again.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // Checking the request code makes sure the result goes back to the handler the screen used
        // for this picker.
        assertEquals(requestCode, picker.requestCode);
        // A real file is written so that path, compressed path and cut path all point at readable
        // PNG bytes when the screen uploads them.
        File picked = File.createTempFile("photo", ".png");
        try (InputStream png = AppTestCase.class.getResourceAsStream("server/head.png")) {
            Files.write(picked.toPath(), png.readAllBytes());
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setCompressPath(picked.getPath());
        media.setCutPath(picked.getPath());
        media.setMimeType("image/png");
        // putIntentResult packs the list into the result Intent the way the picker would;
        // receiveResult then delivers it to the screen with RESULT_OK.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    }

    @Test
    public void aStatusPublishedWithAPhotoIsListedAndOpensWithItsPhoto() throws Exception {
        String author = signIn();
        MyPager page = moments();
        // The add image opens a dialog of publishing choices; text__condition starts the status
        // screen.
        page.getView().findViewById(R.id.my_friend_iamge).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text__condition).performClick();
        // The status screen is built from the Intent the page started, so it sees the same extras
        // the app passed.
        ReleaseStatusActivty publish = Robolectric.buildActivity(ReleaseStatusActivty.class,
                started(page.requireActivity(), ReleaseStatusActivty.class)).setup().get();
        type(publish, R.id.et_context, "海边的日落");
        pick(publish);
        click(publish, R.id.text_release_status);
        // The post is taken as done once the screen is finishing; the upload and insert run in the
        // background, so this is polled.
        waitFor("the status published", publish::isFinishing);

        Map<String, Object> stored = server.findOne("dynamic", "text", "海边的日落");
        assertEquals(author, stored.get("userId"));
        String photo = (String) stored.get("image");
        // A photo URL that points to the test server shows the picked file was uploaded before the
        // status was stored.
        assertTrue(photo.startsWith(System.getProperty("server.url")));
        RecyclerView hot = list(page, 0);
        waitFor("the status listed", () -> row(hot, "海边的日落") != null);
        View row = row(hot, "海边的日落");
        ImageView image = row.findViewById(R.id.image_1);
        // The list row asked Glide for the very URL stored with the status.
        assertTrue(loading(image).contains(photo));

        // Each tap starts one Intent and started() consumes them in order, so the big-picture tap
        // must be checked before the row tap.
        image.performClick();
        Intent big = started(page.requireActivity(), LookBigPicActivity.class);
        assertEquals(photo, big.getStringExtra("image"));
        row.performClick();
        DynamicsDecActivity detail = Robolectric.buildActivity(DynamicsDecActivity.class,
                started(page.requireActivity(), DynamicsDecActivity.class)).setup().get();
        // The detail screen loads its photo after setup, so the check is polled.
        waitFor("the photo", () -> loading(detail.findViewById(R.id.image_1)).contains(photo));
    }

    @Test
    public void aPackageImagePickedBeforeThePhotosIsPostedWithThem() throws Exception {
        String author = signIn();
        // only members choose a package image; the app has no path that makes one, so the test does
        server.byId("user", author).put("hasVip", "1");
        MyPager page = moments();
        page.getView().findViewById(R.id.my_friend_iamge).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text__condition).performClick();
        ReleaseStatusActivty publish = Robolectric.buildActivity(ReleaseStatusActivty.class,
                started(page.requireActivity(), ReleaseStatusActivty.class)).setup().get();
        type(publish, R.id.et_context, "山顶的云");
        // The reset is needed here because the package picker and the photo picker open one right
        // after the other.
        pickerFree();
        click(publish, R.id.iv_add_package);
        // peek leaves the Intent in place for picked() to take; both pickers use CHOOSE_REQUEST,
        // so they are told apart only by the order they open.
        waitFor("the package picker", () -> shadowOf(publish).peekNextStartedActivityForResult().requestCode == PictureConfig.CHOOSE_REQUEST);
        // This first result fills the package image, and pick() below adds the photo.
        picked(publish, PictureConfig.CHOOSE_REQUEST);
        pick(publish);
        click(publish, R.id.text_release_status);
        waitFor("the status published", publish::isFinishing);

        Map<String, Object> stored = server.findOne("dynamic", "text", "山顶的云");
        // Both fields set shows the package image and the photo were stored together.
        assertNotNull(stored.get("packageImage"));
        assertNotNull(stored.get("image"));
    }

    @Test
    public void anArticleIsPublishedWithItsCoverBodyAndTheStoredLocation() throws Exception {
        String author = signIn();
        MyPager page = moments();
        // Fixes the device location before the publish screen opens, so the article's stored
        // position can be compared with Device.CITY.
        Device.locate();
        page.getView().findViewById(R.id.my_friend_iamge).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_article).performClick();
        // The controller is kept so the screen can be paused and resumed later, as when returning
        // from the body editor.
        ActivityController<PublishArticleActivty> controller = Robolectric.buildActivity(PublishArticleActivty.class,
                started(page.requireActivity(), PublishArticleActivty.class)).setup();
        PublishArticleActivty publish = controller.get();
        type(publish, R.id.et_title, "山间小记");
        pick(publish);
        // tv_web opens the body editor, whose Intent is checked and used to build it.
        click(publish, R.id.tv_web);
        ArticleHtmlActivity body = Robolectric.buildActivity(ArticleHtmlActivity.class,
                started(publish, ArticleHtmlActivity.class)).setup().get();
        type(body, R.id.et_article, "清晨的雾");
        click(body, R.id.tv_save);
        // Saving finishes the editor at once, so this needs no wait.
        assertTrue(body.isFinishing());
        // Opened again and saved unchanged, the body stays as written.
        click(publish, R.id.tv_web);
        // A second editor for the same article, saved with no change, must not clear or double the
        // body.
        ArticleHtmlActivity again = Robolectric.buildActivity(ArticleHtmlActivity.class,
                started(publish, ArticleHtmlActivity.class)).setup().get();
        click(again, R.id.tv_save);
        // Pause and resume stand for coming back from the editor; the body check below shows the
        // publish screen holds the saved text by then.
        controller.pause().resume();
        click(publish, R.id.release_status_linearlayout);
        click(publish, R.id.text_release_status);
        waitFor("the article published", publish::isFinishing);

        Map<String, Object> stored = server.findOne("dynamic", "title", "山间小记");
        assertEquals(author, stored.get("userId"));
        // Articles are stored with type "1", where statuses inserted through the API elsewhere in
        // this class use "0".
        assertEquals("1", stored.get("type"));
        assertTrue(String.valueOf(stored.get("content")).contains("清晨的雾"));
        // The body is stored wrapped in one paragraph, and the second save left it as it was.
        assertEquals("<p>清晨的雾</p>", stored.get("content"));
        assertEquals(Device.CITY, stored.get("position"));
        String cover = (String) stored.get("frontImage");
        assertTrue(cover.startsWith(System.getProperty("server.url")));
        RecyclerView hot = list(page, 0);
        // Article rows show the title in their own view, so the row is matched on tv_article_title
        // rather than the content view.
        waitFor("the article listed", () -> row(hot, R.id.tv_article_title, "山间小记") != null);
        View row = row(hot, R.id.tv_article_title, "山间小记");
        assertEquals(Device.CITY, ((TextView) row.findViewById(R.id.tv_location)).getText().toString());
        // The cover shown in the list is the uploaded frontImage URL.
        assertTrue(loading(row.findViewById(R.id.iv_article)).contains(cover));
    }

    /** Types the text into the input box the screen opened and sends it. */
    static void send(String text) {
        // Relies on the input box being the latest dialog; any other dialog opened in between
        // makes the lookups below return null and throw.
        Dialog box = ShadowDialog.getLatestDialog();
        ((TextView) box.findViewById(R.id.input_box_edit)).setText(text);
        box.findViewById(R.id.input_box_send).performClick();
    }

    /** The moment as the page's hot list holds it, once listed. */
    static DynamicBean listed(MyPager page, String momentId) {
        RecyclerView hot = list(page, 0);
        // A one-element array lets the lambda store the adapter it checked, since captured locals
        // must stay effectively final.
        DynamicRvAdapter[] adapter = new DynamicRvAdapter[1];
        waitFor("the moment listed", () -> (adapter[0] = (DynamicRvAdapter) hot.getAdapter()) != null
                && adapter[0].getData().stream().anyMatch(m -> momentId.equals(m.getId())));
        // Reads the same adapter the wait found the moment in, so the get() cannot come up empty.
        return adapter[0].getData().stream().filter(m -> momentId.equals(m.getId())).findFirst().get();
    }

    @Test
    public void theOtherMomentDetailTakesACommentAndItsCommentPageAReply() throws Exception {
        String author = signIn();
        // Creates the moment through the server for the first user and returns its id.
        String momentId = MomentDetailTest.moment(author, "新开的咖啡馆");
        String viewer = signIn();
        MyPager page = moments();
        // The detail is built straight from the listed bean under the key dynamicBean, not through
        // a tap on the row.
        DynamicDecActivity detail = Robolectric.buildActivity(DynamicDecActivity.class,
                new Intent().putExtra("dynamicBean", listed(page, momentId))).setup().get();
        assertEquals("新开的咖啡馆", ((TextView) detail.findViewById(R.id.tv_dynamic_content)).getText().toString());
        ViewPager cards = detail.findViewById(R.id.example_vp1);
        // The comment button is only tapped once the viewer's cards have loaded into the pager.
        waitFor("the viewer's cards", () -> cards.getAdapter() != null);
        // The list is read after the comment is sent, so it collects page numbers as requests
        // arrive.
        List<String> pagesAsked = asked("dynamicComment/selects", "pageNum");
        click(detail, R.id.iv_comment);
        send("周末去坐坐");
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        waitFor("the comment shown", () -> row(comments, R.id.tv_comment_content, "周末去坐坐") != null);
        // the first comment went into an empty list: the next page is asked for once, and paging ends
        waitFor("page 2 asked", () -> frame() && pagesAsked.contains("2"));
        long settled = System.currentTimeMillis() + 1000;
        // Frames keep running for one more second, so a late request for page 3 would still be
        // recorded before the check.
        waitFor("a second more", () -> frame() && System.currentTimeMillis() > settled);
        // The message prints every page asked, to show which extra page was requested.
        assertFalse(String.valueOf(pagesAsked), pagesAsked.contains("3"));
        Map<String, Object> comment = server.findOne("dynamicComment", "message", "周末去坐坐");
        assertEquals(momentId, comment.get("dynamicId"));
        assertEquals(viewer, comment.get("userId"));
        // A pid of "-1" marks a top-level comment; a reply's pid is its comment's id, as checked
        // further down.
        assertEquals("-1", comment.get("pid"));

        // Tapping the comment row opens its own page, built below from the started Intent.
        row(comments, R.id.tv_comment_content, "周末去坐坐").performClick();
        CommentDecActivity replies = Robolectric.buildActivity(CommentDecActivity.class,
                started(detail, CommentDecActivity.class)).setup().get();
        assertEquals("周末去坐坐", ((TextView) replies.findViewById(R.id.tv_comment_content)).getText().toString());
        ViewPager replyCards = replies.findViewById(R.id.example_vp1);
        // As on the detail, the reply button waits for the viewer's cards.
        waitFor("the viewer's cards", () -> replyCards.getAdapter() != null);
        click(replies, R.id.iv_comment);
        send("带上我");
        RecyclerView list = replies.findViewById(R.id.rv_second_comment);
        waitFor("the reply shown", () -> row(list, R.id.tv_comment_content, "带上我") != null);
        // The comment id may be stored as a number, so it is turned into text before it is
        // compared with the reply's pid.
        assertEquals(String.valueOf(comment.get("id")), server.findOne("dynamicComment", "message", "带上我").get("pid"));

        // opened again, the comment's page reads the reply back from the server
        row(comments, R.id.tv_comment_content, "周末去坐坐").performClick();
        CommentDecActivity again = Robolectric.buildActivity(CommentDecActivity.class,
                started(detail, CommentDecActivity.class)).setup().get();
        RecyclerView stored = again.findViewById(R.id.rv_second_comment);
        // Only a server read can fill this new page, since it is a separate activity from the one
        // that sent the reply.
        waitFor("the reply read back", () -> row(stored, R.id.tv_comment_content, "带上我") != null);
    }

    @Test
    public void theOtherMomentDetailTakesALikeBack() throws Exception {
        // The moment belongs to the first user; the second signIn makes the viewer the one who
        // likes.
        String momentId = MomentDetailTest.moment(signIn(), "雨后的彩虹");
        String viewer = signIn();
        DynamicDecActivity detail = Robolectric.buildActivity(DynamicDecActivity.class,
                new Intent().putExtra("dynamicBean", listed(moments(), momentId))).setup().get();
        TextView likes = detail.findViewById(R.id.tv_like);
        click(detail, R.id.ll_like);
        // The count shows "1" at once, before the server has stored the like, so only the server
        // side is polled.
        assertEquals("1", likes.getText().toString());
        waitFor("the like stored", () -> !server.find("dynamicLike", Map.of("dynamicId", momentId, "userId", viewer)).isEmpty());
        // the second tap takes the like back
        click(detail, R.id.ll_like);
        // With no likes left the count view is hidden rather than showing zero.
        assertEquals(View.GONE, likes.getVisibility());
        // Filtering by moment alone proves no like of any user remains.
        waitFor("the like taken back", () -> server.find("dynamicLike", Map.of("dynamicId", momentId)).isEmpty());
    }

    @Test
    public void aCommentOnTheUsersMomentShowsInItsMessagesAndIsAnsweredThere() throws Exception {
        String author = signIn();
        String momentId = MomentDetailTest.moment(author, "第一次做蛋糕");
        String viewer = signIn();
        // The viewer's top-level comment on the author's moment is what should show in the
        // author's messages.
        String commentId = MomentDetailTest.comment(viewer, momentId, "-1", "看起来好好吃");

        // Switches the session back to the author, who receives the message.
        MomentDetailTest.signInAs(author);
        MyPager page = moments();
        TextView count = page.getView().findViewById(R.id.tv_msg_num);
        // One comment from another user gives an unread count of "1".
        waitFor("the unread count", () -> count.getVisibility() == View.VISIBLE && "1".contentEquals(count.getText()));
        DynamicMsgActivty messages = messages(page);
        RecyclerView list = messages.findViewById(R.id.mea_apply_re);
        waitFor("the comment", () -> row(list, R.id.tv_to_1, "看起来好好吃") != null);
        View row = row(list, R.id.tv_to_1, "看起来好好吃");
        assertEquals("第一次做蛋糕", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // Opening the messages resets the author's unread count on the server to zero.
        assertEquals(0, call("dynamicCommentNotice/count", "userId", author).getAsJsonObject().get("size").getAsInt());

        // tv_back on a message row opens the reply screen for that comment.
        row.findViewById(R.id.tv_back).performClick();
        DynamicReplyActivty reply = Robolectric.buildActivity(DynamicReplyActivty.class,
                started(messages, DynamicReplyActivty.class)).setup().get();
        type(reply, R.id.et_message, "下次给你留一块");
        click(reply, R.id.tv_send);
        waitForToast("回复成功");
        // Exactly one stored reply must carry the comment as pid, the commenter as toUserId and
        // the author's orangeCard id as cardId.
        assertEquals(1, server.find("dynamicComment", Map.of("pid", commentId, "userId", author, "toUserId", viewer,
                "cardId", card(author, "orangeCard"), "message", "下次给你留一块")).size());

        // the reply is the commenter's message, answered in the same thread
        MomentDetailTest.signInAs(viewer);
        DynamicMsgActivty theirs = messages(moments());
        RecyclerView replies = theirs.findViewById(R.id.mea_apply_re);
        // The viewer's card nickname forms the expected "回复 @name: text" line and the quoted
        // original comment.
        String name = String.valueOf(server.findOne("orangeCard", "userId", viewer).get("nickName"));
        waitFor("the reply", () -> row(replies, R.id.tv_to_1, "回复 @" + name + ": 下次给你留一块") != null);
        View answered = row(replies, R.id.tv_to_1, "回复 @" + name + ": 下次给你留一块");
        // tv_to_2 quotes the comment being answered, under the same nickname.
        assertEquals("@" + name + ": 看起来好好吃", ((TextView) answered.findViewById(R.id.tv_to_2)).getText().toString());
        answered.findViewById(R.id.tv_back).performClick();
        DynamicReplyActivty again = Robolectric.buildActivity(DynamicReplyActivty.class,
                started(theirs, DynamicReplyActivty.class)).setup().get();
        type(again, R.id.et_message, "一言为定");
        click(again, R.id.tv_send);
        // The answer keeps the first comment as pid with the author as toUserId, so the thread
        // stays under one comment.
        waitFor("the answer stored", () -> server.find("dynamicComment", Map.of("pid", commentId, "userId", viewer,
                "toUserId", author, "message", "一言为定")).size() == 1);
    }

    @Test
    public void aCommentOnAPhotoWithoutTextShowsNoOtherMomentsTextInTheMessages() throws Exception {
        String author = signIn();
        String viewer = signIn();
        // Seeds a message for the author from another moment that does have text.
        MomentDetailTest.comment(viewer, MomentDetailTest.moment(author, "第一次做蛋糕"), "-1", "看起来好好吃");
        MomentDetailTest.signInAs(author);
        DynamicMsgActivty messages = messages(moments());
        RecyclerView list = messages.findViewById(R.id.mea_apply_re);
        waitFor("the comment", () -> row(list, R.id.tv_to_1, "看起来好好吃") != null);

        // a photo posted without text gets a comment, and the messages are pulled to refresh
        String film = String.valueOf(server.findOne("film", "cardId", card(author, "orangeCard")).get("id"));
        // Inserts a photo moment with empty text straight through the API; the call answers the
        // new moment's id.
        String photo = call("dynamic/insert", "userId", author, "filmId", film, "filmType", "0", "text", "",
                "image", server.url() + "head.png", "type", "0", "hasCanRepost", "0", "whoCanLook", "0",
                "whoCanComment", "0", "viewPattern", "0").getAsString();
        MomentDetailTest.comment(viewer, photo, "-1", "拍得真好");
        // Calls the refresh handler directly with the swipe layout instead of a swipe gesture.
        messages.onRefresh(messages.findViewById(R.id.sr_list));
        waitFor("the new comment", () -> row(list, R.id.tv_to_1, "拍得真好") != null);
        // The photo's comment shows empty moment text, while the older row still shows its own
        // moment's text.
        assertEquals("", ((TextView) row(list, R.id.tv_to_1, "拍得真好").findViewById(R.id.tv_content)).getText().toString());
        assertEquals("第一次做蛋糕", ((TextView) row(list, R.id.tv_to_1, "看起来好好吃").findViewById(R.id.tv_content)).getText().toString());
    }

    /** The moment messages, opened from the page. */
    static DynamicMsgActivty messages(MyPager page) {
        // The message icon on the page opens the messages screen, which is built from the started
        // Intent.
        page.getView().findViewById(R.id.iv_message).performClick();
        return Robolectric.buildActivity(DynamicMsgActivty.class, started(page.requireActivity(), DynamicMsgActivty.class)).setup().get();
    }

    static String likes(RecyclerView list, String text) {
        // Returns "" when the moment has no likes; a missing row throws NullPointerException.
        return ((TextView) row(list, text).findViewById(R.id.tv_like)).getText().toString();
    }

    @Test
    public void aLikeFromTheListCountsOnce() throws Exception {
        String author = signIn();
        String momentId = MomentDetailTest.moment(author, "今天跑了十公里");
        String viewer = signIn();
        RecyclerView hot = list(moments(), 0);
        waitFor("the moment", () -> row(hot, "今天跑了十公里") != null);
        // Zero likes show as empty text, not "0".
        assertEquals("", likes(hot, "今天跑了十公里"));
        row(hot, "今天跑了十公里").findViewById(R.id.ll_like).performClick();
        waitFor("the like counted", () -> "1".equals(likes(hot, "今天跑了十公里")));
        // the same user liking again stays one like
        call("dynamic/like", "dynamicId", momentId, "userId", viewer);
        // A second like from the same user adds no row.
        assertEquals(1, server.find("dynamicLike", Map.of("dynamicId", momentId)).size());

        // A new MainActivity and page, so the count shown is read back from the server, not kept
        // from the earlier tap.
        RecyclerView again = list(moments(), 0);
        waitFor("the moment", () -> row(again, "今天跑了十公里") != null);
        assertEquals("1", likes(again, "今天跑了十公里"));
        row(again, "今天跑了十公里").findViewById(R.id.ll_like).performClick();
        // The second tap from the list takes the like back in both the view and the server.
        waitFor("the like taken back", () -> "".equals(likes(again, "今天跑了十公里")));
        waitFor("the like removed", () -> server.find("dynamicLike", Map.of("dynamicId", momentId)).isEmpty());
    }

    @Test
    public void theListOpensTheVideoAndTheForwardScreenAndAForwardIsListed() throws Exception {
        String author = signIn();
        // A moment needs a film of the author's orangeCard, so it is looked up before the insert.
        String film = String.valueOf(server.findOne("film", "cardId", card(author, "orangeCard")).get("id"));
        // Inserted straight through the API with a video and its first frame, so no upload is
        // involved.
        String momentId = call("dynamic/insert", "userId", author, "filmId", film, "filmType", "0", "text", "一段舞蹈",
                "type", "0", "hasCanRepost", "0", "whoCanLook", "3", "whoCanComment", "3", "viewPattern", "1",
                "video", "dance.mp4", "videoFirstImage", "dance.png").getAsString();
        String viewer = signIn();
        MyPager page = moments();
        RecyclerView hot = list(page, 0);
        waitFor("the video", () -> row(hot, "一段舞蹈") != null);
        row(hot, "一段舞蹈").findViewById(R.id.rl_play_video).performClick();
        // The video screen gets the stored video value unchanged.
        assertEquals("dance.mp4", started(page.requireActivity(), PlayVideoActivity.class).getStringExtra("videoUrl"));

        // iv_zf on the row opens the forward screen.
        row(hot, "一段舞蹈").findViewById(R.id.iv_zf).performClick();
        DynamicForwardActivity forward = Robolectric.buildActivity(DynamicForwardActivity.class,
                started(page.requireActivity(), DynamicForwardActivity.class)).setup().get();
        type(forward, R.id.Dynamic_Forward_Edit_Context, "推荐给大家");
        // filmId is private, so it is read through reflection; release is tapped only once the
        // screen has loaded the viewer's film.
        Field filmId = DynamicForwardActivity.class.getDeclaredField("filmId");
        filmId.setAccessible(true);
        waitFor("the viewer's film", () -> {
            try {
                return filmId.get(forward) != null;
            } catch (IllegalAccessException e) {
                // The exception is checked but cannot occur after setAccessible, so it is turned
                // into a test failure.
                throw new AssertionError(e);
            }
        });
        click(forward, R.id.Dynamic_Release_Button);
        waitFor("the forward sent", forward::isFinishing);
        Map<String, Object> stored = server.findOne("dynamic", "text", "推荐给大家");
        assertEquals(viewer, stored.get("userId"));
        // The forward is stored under the viewer with the original moment's id as repostId.
        assertEquals(momentId, stored.get("repostId"));
        // The same hot list is polled, so the new forward shows up without rebuilding the page.
        waitFor("the forward listed", () -> row(hot, "推荐给大家") != null);
        // The forward's row shows the original moment's text in its own view.
        assertEquals("一段舞蹈", ((TextView) row(hot, "推荐给大家").findViewById(R.id.tv_forwad_content)).getText().toString());
    }

    @Test
    @Config(shadows = ShadowFileImageDecoder.class)
    public void aMomentOpenedFromTheListIsReportedWithAReasonAndAPhotoOrWithTheReasonAlone() throws Exception {
        String author = signIn();
        String momentId = MomentDetailTest.moment(author, "来路不明的广告");
        String viewer = signIn();
        MyPager page = moments();
        RecyclerView hot = list(page, 0);
        waitFor("the moment", () -> row(hot, "来路不明的广告") != null);
        row(hot, "来路不明的广告").performClick();
        // The detail screen is built and left running; the report below is made after it has
        // opened.
        Robolectric.buildActivity(DynamicsDecActivity.class, started(page.requireActivity(), DynamicsDecActivity.class)).setup();

        // The report screen is built with no Intent; the stored otherId and toUserId below show it
        // still reports the moment opened in the detail.
        ReportDynamicsActivity report = Robolectric.buildActivity(ReportDynamicsActivity.class).setup().get();
        click(report, R.id.image_1);
        // picked() checks that the screen asked with this request code before handing back the
        // photo.
        picked(report, 102);
        // The upload reports itself with a toast, so its text is polled before sending.
        waitFor("the photo uploaded", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传成功"));
        type(report, R.id.Report_Dynamic_Edit_Describe, "虚假信息");
        click(report, R.id.Report_Pull_Btn);
        waitFor("the report sent", report::isFinishing);
        Map<String, Object> stored = server.findOne("complaint", "otherId", momentId);
        assertEquals(viewer, stored.get("fromUserId"));
        assertEquals(author, stored.get("toUserId"));
        assertEquals("虚假信息", stored.get("content"));
        // An uploaded photo is stored as a URL on the test server.
        assertTrue(String.valueOf(stored.get("image")).startsWith(System.getProperty("server.url")));

        // without a photo the report goes with the reason alone
        ReportDynamicsActivity second = Robolectric.buildActivity(ReportDynamicsActivity.class).setup().get();
        type(second, R.id.Report_Dynamic_Edit_Describe, "诈骗");
        click(second, R.id.Report_Pull_Btn);
        waitFor("the second report sent", second::isFinishing);
        // A report without a photo stores an empty image value, not a missing one.
        assertEquals("", server.findOne("complaint", "content", "诈骗").get("image"));
    }

    @Test
    public void theFollowedTabListsTheMomentsOfTheCardsTheOrangeCardFollows() throws Exception {
        String followed = signIn();
        MomentDetailTest.moment(followed, "关注的人的动态");
        MomentDetailTest.moment(signIn(), "陌生人的动态");
        String viewer = signIn();
        // The follow is inserted directly between the viewer's and the followed user's
        // orangeCards; the app is not used to follow.
        server.insert("indexFollow", Map.of("fromCardId", card(viewer, "orangeCard"), "toCardId", card(followed, "orangeCard")));

        MyPager page = moments();
        RecyclerView hot = list(page, 0);
        RecyclerView followedList = list(page, 1);
        // The followed tab lists only moments of cards the viewer's orangeCard follows.
        waitFor("the followed card's moment", () -> texts(followedList).contains("关注的人的动态"));
        assertFalse(texts(followedList).contains("陌生人的动态"));
        // The hot tab lists every user's moments, both the followed one and the stranger's.
        waitFor("everyone's moments", () -> texts(hot).containsAll(List.of("关注的人的动态", "陌生人的动态")));
    }

    /** The texts of the moments the list holds. */
    static List<String> texts(RecyclerView list) {
        // Reads the adapter's data rather than views, so off-screen moments count too; with no
        // adapter yet it answers an empty list.
        return list.getAdapter() == null ? List.of()
                : ((DynamicRvAdapter) list.getAdapter()).getData().stream().map(DynamicBean::getText).collect(Collectors.toList());
    }

    @Test
    public void theMessagesAreOthersCommentsForTheUserAndGoWhenDeletedOrCleared() throws Exception {
        String author = signIn();
        String momentId = MomentDetailTest.moment(author, "湖边散步");
        String viewer = signIn();
        // Four comments are seeded: the viewer's top-level one, the author's own, a reply to the
        // first and a second top-level one.
        String first = MomentDetailTest.comment(viewer, momentId, "-1", "第一条评论");
        MomentDetailTest.comment(author, momentId, "-1", "自己的评论");
        String third = signIn();
        MomentDetailTest.comment(third, momentId, first, "回复第一条");
        MomentDetailTest.comment(third, momentId, "-1", "第二条评论");

        MomentDetailTest.signInAs(author);
        MyPager page = moments();
        TextView count = page.getView().findViewById(R.id.tv_msg_num);
        // Of the four, only the two top-level comments from other users count as unread; the
        // author's own comment and the reply under the first are left out.
        waitFor("two unread", () -> count.getVisibility() == View.VISIBLE && "2".contentEquals(count.getText()));
        DynamicMsgActivty messages = messages(page);
        RecyclerView list = messages.findViewById(R.id.mea_apply_re);
        waitFor("the comments", () -> row(list, R.id.tv_to_1, "第一条评论") != null && row(list, R.id.tv_to_1, "第二条评论") != null);
        // The list holds exactly those two messages.
        assertEquals(2, list.getAdapter().getItemCount());

        // rl_del removes one message while the other stays.
        row(list, R.id.tv_to_1, "第一条评论").findViewById(R.id.rl_del).performClick();
        waitFor("the message deleted", () -> row(list, R.id.tv_to_1, "第一条评论") == null);
        assertNotNull(row(list, R.id.tv_to_1, "第二条评论"));
        click(messages, R.id.tv_clear);
        // The clear confirmation is a DialogFragment found by the tag DialogUtil.DIALOG_COMM.
        DialogFragment confirm = (DialogFragment) messages.getSupportFragmentManager().findFragmentByTag(DialogUtil.DIALOG_COMM);
        confirm.getDialog().findViewById(R.id.tv_confirm).performClick();
        // Clearing shows the empty view for the message list.
        waitFor("no messages", () -> messages.findViewById(R.id.Mea_Apply_No_RelativeLayout).getVisibility() == View.VISIBLE);
        // the comments stay, and the reply is still the first comment's writer's message
        assertEquals(4, server.find("dynamicComment", Map.of("dynamicId", momentId)).size());
        // The reply notice for the first comment's writer is still there after the author cleared
        // the messages.
        JsonObject reply = call("dynamicCommentNotice/commentReplyNotice", "userId", viewer, "current", "1", "size", "20")
                .getAsJsonObject().getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("回复第一条", reply.getAsJsonObject("dynamicReply").get("message").getAsString());
    }
}
