package com.evneto.socialcontact.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evneto.AppTestCase;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.LookBigPicActivity;
import com.evneto.socialcontact.view.MainActivity;
import com.evneto.socialcontact.view.release.ReleaseStatusActivty;
import com.evneto.tool.myview.DynamicsDecActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The moments page (MyPager) as MainActivity shows it: its lists, publishing, and the screens that
 * open from it.
 */
public class MomentsPageTest extends AppTestCase {

    /** MainActivity on its "动态" tab; answers the page. */
    static MyPager moments() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("动态".contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
                tabs.getChildAt(i).performClick();
            }
        }
        MyPager page = (MyPager) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyPager).findFirst().get();
        waitFor("the page", () -> page.getView() != null);
        return page;
    }

    /** The list of the page's tab (0 推荐, 1 关注). */
    static RecyclerView list(MyPager page, int tab) {
        ViewPager pager = page.getView().findViewById(R.id.viewpager1);
        Fragment hot = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        waitFor("the list", () -> hot.getView() != null);
        return hot.getView().findViewById(R.id.rv_dynamic_list);
    }

    /** The row of the list that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_dynamic_content);
            if (content != null && text.contentEquals(content.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** What Glide was last asked to load into the view. */
    static String loading(View view) {
        return String.valueOf(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next = waitForStart(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aStatusPublishedWithAPhotoIsListedAndOpensWithItsPhoto() throws Exception {
        String author = signIn();
        MyPager page = moments();
        page.getView().findViewById(R.id.my_friend_iamge).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text__condition).performClick();
        ReleaseStatusActivty publish = Robolectric.buildActivity(ReleaseStatusActivty.class,
                started(page.requireActivity(), ReleaseStatusActivty.class)).setup().get();
        type(publish, R.id.et_context, "海边的日落");
        RecyclerView photos = publish.findViewById(R.id.rv_img);
        waitFor("the add button", () -> photos.getChildCount() == 1);
        photos.getChildAt(0).findViewById(R.id.fiv).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(publish).getNextStartedActivityForResult();
        File picked = File.createTempFile("sunset", ".png");
        Files.write(picked.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setCompressPath(picked.getPath());
        media.setMimeType("image/png");
        shadowOf(publish).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        click(publish, R.id.text_release_status);
        waitFor("the status published", publish::isFinishing);

        Map<String, Object> stored = server.findOne("dynamic", "text", "海边的日落");
        assertEquals(author, stored.get("userId"));
        String photo = (String) stored.get("image");
        assertTrue(photo.startsWith(System.getProperty("server.url")));
        RecyclerView hot = list(page, 0);
        waitFor("the status listed", () -> row(hot, "海边的日落") != null);
        View row = row(hot, "海边的日落");
        ImageView image = row.findViewById(R.id.image_1);
        assertTrue(loading(image).contains(photo));

        image.performClick();
        Intent big = started(page.requireActivity(), LookBigPicActivity.class);
        assertEquals(photo, big.getStringExtra("image"));
        row.performClick();
        DynamicsDecActivity detail = Robolectric.buildActivity(DynamicsDecActivity.class,
                started(page.requireActivity(), DynamicsDecActivity.class)).setup().get();
        waitFor("the photo", () -> loading(detail.findViewById(R.id.image_1)).contains(photo));
    }
}
