package com.evneto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evneto.server.StubServer;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.MainActivity;
import com.luck.picture.lib.tools.ToastUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

/**
 * Runs the app under Robolectric against the server replacement, started once on a free port and
 * named by the "server.url" setting before the app's RetrofitHttp first reads it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new StubServer();
            server.start(0);
            System.setProperty("server.url", server.url());
        }
    }

    /**
     * Sends a request straight to the server replacement, as the app's other screens would, to put
     * data there; answers the reply's data ("key", "value", ... form fields).
     */
    protected static JsonElement call(String path, String... form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(URLEncoder.encode(form[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (reply.get("code").getAsInt() != 200) {
                throw new AssertionError(path + " refused: " + reply);
            }
            return reply.get("data");
        }
    }

    private static int users;

    /** Registers a new user through the server and signs the app in as that user; answers its id. */
    protected static String signIn() throws IOException {
        String userId = call("register/insert", "phone", "1390000" + (1000 + ++users), "password", "abc12345").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("userId", userId).commit();
        return userId;
    }

    /** The id of the user's card of that collection ("orangeCard", "blueCard", "pinkCard", "greenCard"). */
    protected static String card(String userId, String collection) {
        return String.valueOf(server.findOne(collection, "userId", userId).get("id"));
    }

    /**
     * Starts MainActivity, whose first page is the show page (ShowPager), and chooses the show
     * page's page of that type by its header; answers that page once its view is made.
     */
    protected static <T extends Fragment> T showPage(Class<T> type) {
        return showPage(Robolectric.buildActivity(MainActivity.class).setup(), type);
    }

    protected static <T extends Fragment> T showPage(ActivityController<MainActivity> controller, Class<T> type) {
        FragmentActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.view_pager_tab);
        int[] headers = {R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3};
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            if (type.isInstance(page)) {
                main.findViewById(headers[i]).performClick();
                waitFor(type.getSimpleName() + "'s view", () -> page.getView() != null);
                return type.cast(page);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on the show page");
    }

    /** The values of the parameter that the app sends the path from now on, as its HTTP log tells them. */
    protected static List<String> asked(String path, String parameter) {
        List<String> values = new CopyOnWriteArrayList<>();
        Pattern sent = Pattern.compile("--> GET \\S*/" + Pattern.quote(path) + "\\S*[?&]" + Pattern.quote(parameter) + "=([^&\\s]*)");
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                Matcher value = sent.matcher(String.valueOf(record.getMessage()));
                if (value.find()) {
                    values.add(URLDecoder.decode(value.group(1), StandardCharsets.UTF_8));
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return values;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the activity to start another and answers that intent. */
    protected static Intent waitForStart(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view; PictureSelector's ToastUtils shows one toast in 1.5 s, so its clock is reset first. */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        try {
            Field lastToastTime = ToastUtils.class.getDeclaredField("lastToastTime");
            lastToastTime.setAccessible(true);
            lastToastTime.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper on by a frame, so that views waiting for a layout get it. */
    protected static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        return true;
    }

    /** Whether a shown TextView under the view holds exactly the text, once laid out. */
    protected static boolean shows(View view, String text) {
        frame();
        return holds(view, text);
    }

    private static boolean holds(View view, String text) {
        if (view == null || !view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
