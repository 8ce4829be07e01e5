/*
 * Drives the sign-in screen InformationActivity and the password reset screen
 * EnterForgetpassActivity end to end against the test server. The flows covered are registering,
 * logging in, refusing wrong or missing input, and replacing a password. signInScreen builds a
 * fresh screen with phone and password already typed. register uses it to press the register
 * button and waits for the success toast, so every test that needs an account calls register
 * first. Each test uses its own phone number, so no two tests register the same account.
 */
package com.evneto.socialcontact.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evneto.AppTestCase;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class SignInTest extends AppTestCase {

    /**
     * setup() runs the full lifecycle first, because type looks the fields up by id and the views
     * exist only after that; the caller then clicks whichever button it needs.
     */
    private static InformationActivity signInScreen(String phone, String password) {
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        type(activity, R.id.login_phone, phone);
        type(activity, R.id.login_password, password);
        return activity;
    }

    private static void register(String phone, String password) {
        click(signInScreen(phone, password), R.id.login_register);
        // Waiting for the toast lets the register request finish before anything else runs;
        // without it a following login could reach the server before the account exists.
        waitForToast("注册成功，请登录");
    }

    @Test
    public void startsSignedOutOnSignIn() {
        // With nobody signed in, MainActivity is expected to hand over to InformationActivity and
        // finish itself, which the two asserts check.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void registerThenLogInReachesMainPages() {
        register("13800000001", "abc12345");
        InformationActivity activity = signInScreen("13800000001", "abc12345");
        click(activity, R.id.login_in);

        // waitForStart yields the next started intent, so the asserts below run only after the
        // login reply has arrived.
        Intent next = waitForStart(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Map<String, Object> user = server.findOne("user", "phone", "13800000001");
        // The id kept on the device must be the server's id for that phone; both sides are
        // compared as strings because the row holds the id as a plain Object.
        assertEquals(String.valueOf(user.get("id")), UserUtil.getUserId(activity));

        // The intent login started is replayed into a real MainActivity; with a user id now kept,
        // it must stay open and show its tabs instead of redirecting as in the signed-out test.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
        assertTrue(main.findViewById(R.id.main_tabs).isShown());
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        register("13800000002", "abc12345");
        // The reset screen gets the phone as an extra; the explicit class name gives the intent a
        // component in the app's package.
        Intent intent = new Intent().putExtra("phone", "13800000002");
        EnterForgetpassActivity reset = Robolectric.buildActivity(EnterForgetpassActivity.class,
                intent.setClassName("com.evneto.socialcontact", EnterForgetpassActivity.class.getName())).setup().get();
        // Both fields get the same value so the screen's match check passes and the request is
        // sent.
        type(reset, R.id.enter_password, "xyz98765");
        type(reset, R.id.input_one, "xyz98765");
        click(reset, R.id.btn_really);
        assertEquals(InformationActivity.class.getName(), waitForStart(reset).getComponent().getClassName());
        // the device keeps no password it could give away
        SharedPreferences kept = reset.getSharedPreferences("User_PassWord", Context.MODE_PRIVATE);
        // The preferences must hold something, so the next assert checks a real record rather than
        // passing on an empty file.
        assertFalse(kept.getAll().isEmpty());
        assertFalse(kept.getAll().values().toString().contains("xyz98765"));

        // The old password must now be refused with the wrong-password toast while the new one
        // reaches MainActivity, which proves the server row itself changed.
        InformationActivity old = signInScreen("13800000002", "abc12345");
        click(old, R.id.login_in);
        waitForToast("密码错误");
        InformationActivity fresh = signInScreen("13800000002", "xyz98765");
        click(fresh, R.id.login_in);
        assertEquals(MainActivity.class.getName(), waitForStart(fresh).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordStoresNothingAndShowsTheMessage() {
        register("13800000003", "abc12345");
        InformationActivity activity = signInScreen("13800000003", "wrong1234");
        click(activity, R.id.login_in);
        waitForToast("密码错误");
        // A refused login must leave no userId in user_info and start no screen.
        assertNull(activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("userId", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signInAsksForPhoneAndPassword() {
        InformationActivity activity = signInScreen("", "abc12345");
        click(activity, R.id.login_in);
        // The toast is read at once with no wait, so the empty-phone check must run on the click
        // itself, before any request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.login_phone, "13800000004");
        type(activity, R.id.login_password, "");
        // The empty-password check also guards the register button; the null lookup below shows no
        // account was made.
        click(activity, R.id.login_register);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(server.findOne("user", "phone", "13800000004"));
    }

    @Test
    public void resetChecksTheNewPasswordBeforeSending() {
        register("13800000005", "abc12345");
        Intent intent = new Intent().putExtra("phone", "13800000005")
                .setClassName("com.evneto.socialcontact", EnterForgetpassActivity.class.getName());
        EnterForgetpassActivity reset = Robolectric.buildActivity(EnterForgetpassActivity.class, intent).setup().get();
        // Each row holds new password, repeat, and expected toast. The rows are empty, digits
        // only, letters only, missing repeat, and repeat differing in its last character.
        String[][] cases = {
                {"", "", "请输入密码"},
                {"12345678", "12345678", "密码只能字母加数字格式"},
                {"abcdefgh", "abcdefgh", "密码只能字母加数字格式"},
                {"abc12345", "", "请再次输入密码"},
                {"abc12345", "abc12346", "两次输入密码不一至"},
        };
        for (String[] c : cases) {
            // All rows share one screen, so both fields are retyped each time to overwrite the
            // previous row's input.
            type(reset, R.id.enter_password, c[0]);
            type(reset, R.id.input_one, c[1]);
            click(reset, R.id.btn_really);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // After every rejection the server still holds the original password and no screen was
        // started, so none of the inputs got through.
        assertEquals("abc12345", server.findOne("user", "phone", "13800000005").get("password"));
        assertNull(shadowOf(reset).getNextStartedActivity());
    }
}
