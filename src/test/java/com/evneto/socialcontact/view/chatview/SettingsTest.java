/*
 * Robolectric tests open the settings screens from a signed-in user's home page, then check that
 * each change reaches the server's user record and shows again when the screen is reopened. The
 * settings helper opens SetActivity from home. The shownImage helpers read which drawable resource
 * an ImageView was loaded from, stored reads one raw field of the user record, and logIn fills in
 * and submits the sign-in form. Screens are reopened only after the earlier instance finishes, so
 * the shown values must come from what was saved rather than from the old views.
 */
package com.evneto.socialcontact.view.chatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.evneto.tool.myview.MomentDetailTest.row;
import static com.evneto.tool.myview.MomentDetailTest.waitForRows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.DialogUtil;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.fragment.HomeTestCase;
import com.evneto.socialcontact.view.EnterBirthdayActivity;
import com.evneto.socialcontact.view.FeedbackActivity;
import com.evneto.socialcontact.view.InformationActivity;
import com.evneto.socialcontact.view.MainActivity;
import com.evneto.socialcontact.view.MoneyActivty;
import com.evneto.socialcontact.view.PermissionActivity;
import com.evneto.socialcontact.view.UserPrivacyActivty;
import com.evneto.socialcontact.view.UserProtocolActivty;
import com.evneto.socialcontact.view.chatview.addressbook.ApproveActivty;
import com.evneto.socialcontact.view.userset.SetPassWordUpdataActivty;
import com.evneto.socialcontact.view.userset.UserAgeActivity;
import com.evneto.socialcontact.view.userset.UserSexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Calendar;
import java.util.Map;

public class SettingsTest extends HomeTestCase {

    private static SetActivity settings(String userId) {
        // This clicks the home page's home_set view and returns the SetActivity it started.
        return open(home(userId).get(), R.id.home_set, SetActivity.class);
    }

    private static int shownImage(Activity activity, int id) {
        // The search starts from the decor view, so the View overload can also be used on a single
        // list row.
        return shownImage(activity.getWindow().getDecorView(), id);
    }

    /** The resource the image shows, 0 while it shows none. */
    private static int shownImage(View view, int id) {
        Drawable shown = ((ImageView) view.findViewById(id)).getDrawable();
        // getCreatedFromResId gives the resource id the drawable was loaded from, which can be
        // compared with R.mipmap ids.
        return shown == null ? 0 : shadowOf(shown).getCreatedFromResId();
    }

    private static Object stored(String userId, String field) {
        // Values come back as the server stores them, so sex is compared as the string "1", not a
        // number.
        return server.findOne("user", "id", userId).get(field);
    }

    private static InformationActivity logIn(String phone, String password) {
        InformationActivity signIn = Robolectric.buildActivity(InformationActivity.class).setup().get();
        type(signIn, R.id.login_phone, phone);
        type(signIn, R.id.login_password, password);
        // The activity is returned so callers can wait for the toast or for the activity it
        // starts.
        click(signIn, R.id.login_in);
        return signIn;
    }

    @Test
    public void sexBirthdayAndNoticesAreSavedAndShownAgain() throws IOException {
        String user = signIn();
        SetActivity set = settings(user);

        UserSexActivity sex = open(set, R.id.sex_updata, UserSexActivity.class);
        click(sex, R.id.user_sex_nv_lin);
        // Tapping the user_sex_nv_lin row stores sex "1" for the user.
        waitFor("the sex stored", () -> "1".equals(stored(user, "sex")));
        UserSexActivity sexAgain = open(set, R.id.sex_updata, UserSexActivity.class);
        waitFor("the sex shown", () -> shownImage(sexAgain, R.id.user_sex_nv) == R.mipmap.userdui);

        UserAgeActivity age = open(set, R.id.age_updata, UserAgeActivity.class);
        // The year text fills in once the stored birthday has been read, and only then is the date
        // changed.
        waitFor("the birthday read", () -> !text(age, R.id.tv_year).isEmpty());
        ((DatePicker) age.findViewById(R.id.datePicker)).updateDate(1995, Calendar.JUNE, 20);
        click(age, R.id.b_send);
        waitFor("the birthday saved", age::isFinishing);
        // Calendar.JUNE is 5, counting from zero, and it is stored as the month 06.
        assertEquals("1995-06-20", stored(user, "birthday"));
        UserAgeActivity ageAgain = open(set, R.id.age_updata, UserAgeActivity.class);
        waitFor("the birthday shown", () -> text(ageAgain, R.id.tv_year).equals("1995"));
        // The month label shows 6 with no leading zero.
        assertEquals("6", text(ageAgain, R.id.tv_month));
        assertEquals("20", text(ageAgain, R.id.tv_day));

        InformActivty notices = open(set, R.id.set_inform, InformActivty.class);
        // At first the message image shows border. Tapping its row and then going back saves
        // conversationNotice as "0".
        waitFor("the notices", () -> shownImage(notices, R.id.Infrom_Message_Image) == R.mipmap.border);
        click(notices, R.id.Inform_Message_RelativeLayout);
        click(notices, R.id.Inform_Back_RelativeLayout);
        waitFor("the notices saved", notices::isFinishing);
        assertEquals("0", stored(user, "conversationNotice"));
        InformActivty noticesAgain = open(set, R.id.set_inform, InformActivty.class);
        // On reopening, the friend notice still shows border and the message notice shows bordera,
        // so each setting is kept separately.
        waitFor("the notices shown", () -> shownImage(noticesAgain, R.id.Inform_Friend_Image) == R.mipmap.border);
        assertEquals(R.mipmap.bordera, shownImage(noticesAgain, R.id.Infrom_Message_Image));
    }

    @Test
    public void signingOutClearsTheUserAndMainActivityOpensSignIn() throws IOException {
        SetActivity set = settings(signIn());
        click(set, R.id.ll_quit);
        // The quit click shows a confirmation dialog that is found by its DialogUtil.DIALOG_COMM
        // tag.
        DialogFragment dialog = (DialogFragment) set.getSupportFragmentManager().findFragmentByTag(DialogUtil.DIALOG_COMM);
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();

        Intent main = waitForStart(set);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Signing out clears the stored user id.
        assertNull(UserUtil.getUserId(set));
        MainActivity signedOut = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // With no user stored, MainActivity goes straight on to InformationActivity, the sign-in
        // screen.
        assertEquals(InformationActivity.class.getName(), waitForStart(signedOut).getComponent().getClassName());
    }

    @Test
    public void thePasswordChangesOnlyWithTheOldOneAndSignInTakesTheNewOne() throws IOException {
        String user = signIn();
        String phone = phone(user);
        NumberSetActivty number = open(settings(user), R.id.number_set, NumberSetActivty.class);
        waitFor("the account", () -> text(number, R.id.nummber_phone).equals(phone));
        // The nummber_heijiao field shows the user's id.
        assertEquals(user, text(number, R.id.nummber_heijiao));

        SetPassWordUpdataActivty password = open(number, R.id.rl_pass, SetPassWordUpdataActivty.class);
        type(password, R.id.update_new_password, "xyz98765");
        type(password, R.id.update_affirm_password, "xyz98765");
        // The account was created with abc12345, as the stored password in
        // settingsCheckWhatIsTypedBeforeSending shows, so abc99999 is a wrong old password.
        type(password, R.id.update_old_password, "abc99999");
        click(password, R.id.password_update_finish);
        waitForToast("原密码错误");
        // A wrong old password leaves the screen open with nothing changed.
        assertFalse(password.isFinishing());
        type(password, R.id.update_old_password, "abc12345");
        click(password, R.id.password_update_finish);
        waitFor("the new password", password::isFinishing);

        // After the change, the old password is refused with 密码错误.
        logIn(phone, "abc12345");
        waitForToast("密码错误");
        InformationActivity signIn = logIn(phone, "xyz98765");
        assertEquals(MainActivity.class.getName(), waitForStart(signIn).getComponent().getClassName());
    }

    @Test
    public void theCardPickedForThePhoneIsBoundOnLeavingAndShownAgain() throws IOException {
        String user = signIn();
        SetActivity set = settings(user);
        NumberSetActivty number = open(set, R.id.number_set, NumberSetActivty.class);
        RecyclerView phoneCards = number.findViewById(R.id.number_set_recylerview);
        // The phone's card list has four rows. Row 1 is the blue card, as the bindCardId checked
        // below shows.
        waitForRows(phoneCards, 4);
        row(phoneCards, 1).findViewById(R.id.rl_bg).performClick();
        // The chosen card is bound only when the screen is left, so the server is checked after it
        // finishes.
        click(number, R.id.nummber_back);
        waitFor("the binding saved", number::isFinishing);
        Map<String, Object> bound = server.findOne("accountBindCard", "phone", phone(user));
        assertEquals(card(user, "blueCard"), bound.get("bindCardId"));

        NumberSetActivty again = open(set, R.id.number_set, NumberSetActivty.class);
        RecyclerView shown = again.findViewById(R.id.number_set_recylerview);
        // This waits for the adapter and row 1's view holder before reading its image. bordera
        // marks the bound card and border the others.
        waitFor("the blue card marked", () -> shown.getAdapter() != null && shown.findViewHolderForAdapterPosition(1) != null
                && shownImage(row(shown, 1), R.id.iv_check) == R.mipmap.bordera);
        assertEquals(R.mipmap.border, shownImage(row(shown, 0), R.id.iv_check));
    }

    @Test
    public void settingsCheckWhatIsTypedBeforeSending() throws IOException {
        String user = signIn();
        Intent intent = new Intent().putExtra("phone", phone(user));
        SetPassWordUpdataActivty password = Robolectric.buildActivity(SetPassWordUpdataActivty.class, intent).setup().get();
        // Each case holds the old, new and confirm text and the toast expected. The first case
        // gets the letters toast even though the old password is empty, so the new password's form
        // is checked before the old one is asked for. A six-character password gets 密码最少七位.
        String[][] cases = {
                {"", "12345678", "12345678", "密码应含有字母"},
                {"", "xyz98765", "xyz98765", "请输入旧密码"},
                {"abc12345", "xyz987", "xyz987", "密码最少七位"},
                {"abc12345", "xyz98765", "", "请再次输入新密码"},
                {"abc12345", "xyz98765", "xyz98766", "两次新密码不一致"},
        };
        for (String[] c : cases) {
            type(password, R.id.update_old_password, c[0]);
            type(password, R.id.update_new_password, c[1]);
            type(password, R.id.update_affirm_password, c[2]);
            click(password, R.id.password_update_finish);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the cases reached the server, so the stored password is still the one set at
        // sign-up.
        assertEquals("abc12345", stored(user, "password"));

        // as HomePager opens it for a user with no Alipay account bound
        MoneyActivty money = Robolectric.buildActivity(MoneyActivty.class, new Intent().putExtra("id", user)).setup().get();
        // This waits for the income period to load before sending, so the toasts come from the
        // form checks.
        waitFor("the income", () -> text(money, R.id.tv_time).startsWith("当期期号"));
        click(money, R.id.tv_send);
        // The payee name is checked first, and the Alipay phone only once a name is entered.
        assertEquals("输入收款人姓名", ShadowToast.getTextOfLatestToast());
        type(money, R.id.et_name, "张三");
        click(money, R.id.tv_send);
        assertEquals("输入收款人支付宝手机号", ShadowToast.getTextOfLatestToast());
        // The rejected sends stored no Alipay name.
        assertNull(stored(user, "alipayRealName"));

        // nothing in the app opens the feedback screen; opened, it sends only a message with words
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Feedback made only of spaces is refused with a toast.
        type(feedback, R.id.et_msg, "   ");
        click(feedback, R.id.tv_send);
        assertEquals("请输入要反馈的内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_msg, "希望多一些主题");
        click(feedback, R.id.tv_send);
        waitFor("the feedback sent", feedback::isFinishing);
        // Exactly one feedback record with this text and user exists.
        assertEquals(1, server.find("userFeedback", Map.of("userId", user, "feedback", "希望多一些主题")).size());
    }

    @Test
    public void screensNothingOpensStillOpenAndLeadOn() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        open(permission, R.id.tv_agreement1, UserProtocolActivty.class);
        open(permission, R.id.tv_agreement2, UserPrivacyActivty.class);
        click(permission, R.id.btn_ok);
        // Confirming finishes the permission screen.
        assertTrue(permission.isFinishing());

        AuthenticationActivty authentication = Robolectric.buildActivity(AuthenticationActivty.class).setup().get();
        open(authentication, R.id.add_authentication, ApproveActivty.class);

        CiphererActivty cipherer = Robolectric.buildActivity(CiphererActivty.class).setup().get();
        click(cipherer, R.id.cipherer_next);
        // Each tap on cipherer_next switches check_vip between visible and gone.
        assertEquals(View.VISIBLE, cipherer.findViewById(R.id.check_vip).getVisibility());
        click(cipherer, R.id.cipherer_next);
        assertEquals(View.GONE, cipherer.findViewById(R.id.check_vip).getVisibility());

        EnterBirthdayActivity birthday = Robolectric.buildActivity(EnterBirthdayActivity.class).setup().get();
        ((DatePicker) birthday.findViewById(R.id.datePicker)).updateDate(2000, Calendar.JANUARY, 5);
        open(birthday, R.id.image_correct, InformationActivity.class);
        // The chosen date is saved in the "birthday" preferences as yyyy-MM-dd. Calendar.JANUARY
        // is 0 and is written as 01.
        assertEquals("2000-01-05", birthday.getSharedPreferences("birthday", Context.MODE_PRIVATE).getString("birthday", null));
    }
}
