/*
 * Checks the "我的" page that MainActivity shows, and the screens its entries open, against the test
 * server. Each test signs a user in and seeds the server tables that no app screen writes (wallet,
 * income, goods). It then reaches the page through HomeTestCase.home and, after each click, builds
 * the next screen from the intent that click started. Assertions read both the views and the
 * server rows afterwards, and waitFor or waitForToast polls wherever a screen fills in or answers
 * after setup returns.
 */
package com.evneto.socialcontact.fragment;

import static com.evneto.tool.myview.MomentDetailTest.row;
import static com.evneto.tool.myview.MomentDetailTest.rowText;
import static com.evneto.tool.myview.MomentDetailTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.AboutActivity;
import com.evneto.socialcontact.view.MainActivity;
import com.evneto.socialcontact.view.MoneyActivty;
import com.evneto.socialcontact.view.bluecord.MessageActivty;
import com.evneto.socialcontact.view.goshop.ShoppingAcivity;
import com.evneto.socialcontact.view.user.OrangeActivity;
import com.evneto.socialcontact.view.wallet.GoBindActivty;
import com.evneto.socialcontact.view.wallet.WalletActivty;
import com.evneto.socialcontact.view.wallet.recordmoeny.RecordMoenyActivty;
import com.evneto.socialcontact.view.wallet.recordmoeny.RecordMoenyDetailActivty;
import com.evneto.socialcontact.view.wallet.recordmoeny.WithdrawActivty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Map;

public class HomePagerTest extends HomeTestCase {

    /** What the server's accounting has put in the user's wallet (no app path pays one). */
    private static void wallet(String userId, String userFee, String adFee) {
        // Seeds one userWallet row per call, with amounts as decimal strings such as "12.5";
        // balance reads the same row's userFee back.
        server.insert("userWallet", Map.of("userId", userId, "userFee", userFee, "adFee", adFee));
    }

    private static String balance(String userId) {
        // String.valueOf turns whatever findOne holds into text, so assertions compare strings: a
        // full cash-out of "12.5" reads back as "0".
        return String.valueOf(server.findOne("userWallet", "userId", userId).get("userFee"));
    }

    @Test
    public void pageShowsTheAccountAndTheCardsEachOpeningItsPage() throws IOException {
        String user = signIn();
        MainActivity main = home(user).get();
        RecyclerView cards = main.findViewById(R.id.personage_recy);
        // Waits for all four card rows before touching any, so rows 0 and 1 exist when they are
        // clicked.
        waitForRows(cards, 4);

        row(cards, 0).findViewById(R.id.home_image_relative).performClick();
        // Each started intent is read right after its own click, so the orange and blue checks
        // each get the intent their own click produced.
        Intent orange = shadowOf(main).getNextStartedActivity();
        assertEquals(OrangeActivity.class.getName(), orange.getComponent().getClassName());
        assertEquals(card(user, "orangeCard"), orange.getStringExtra("UserCardId"));
        row(cards, 1).findViewById(R.id.home_image_relative).performClick();
        Intent blue = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivty.class.getName(), blue.getComponent().getClassName());
        assertEquals(card(user, "blueCard"), blue.getStringExtra("UserCardId"));

        AboutActivity about = open(main, R.id.home_about, AboutActivity.class);
        assertEquals("版本 1.0", text(about, R.id.about_version));
    }

    @Test
    public void incomeIsShownAndTheAlipayAccountBoundThereOpensLockedNextTime() throws IOException {
        String user = signIn();
        // Derived from the run's date so that one income row always falls on the day before; the
        // other row is fixed far in the past.
        String yesterday = LocalDate.now().minusDays(1).toString();
        // income is booked by the server's accounting under the user's account (no app path books it)
        server.insert("userIncome", Map.of("account", user, "fee", "1.5", "date", yesterday, "batchNo", "202401"));
        server.insert("userIncome", Map.of("account", user, "fee", "2", "date", "2020-01-01", "batchNo", "202402"));
        ActivityController<MainActivity> main = home(user);

        MoneyActivty money = open(main.get(), R.id.iv_money, MoneyActivty.class);
        // Trace: the estimate sums both rows, 1.5 + 2 = 3.5; tv_today shows only the 1.5 of the
        // row dated yesterday; the period line shows batch 202402, which belongs to the 2020 row.
        waitFor("the income", () -> text(money, R.id.tv_estimate).equals("3.5"));
        assertEquals("1.5", text(money, R.id.tv_today));
        assertEquals("当期期号：202402", text(money, R.id.tv_time));
        type(money, R.id.et_name, "张三");
        type(money, R.id.et_id, "13900001111");
        click(money, R.id.tv_send);
        waitForToast("绑定成功");
        // Once bound, the name field is disabled and the account is stored on the user's row on
        // the server.
        assertFalse(money.findViewById(R.id.et_name).isEnabled());
        assertEquals("13900001111", server.findOne("user", "id", user).get("alipayAccount"));

        // Pause and resume cycle MainActivity; the click is then retried inside waitFor until the
        // started intent carries the bound name, since the page may pick the name up only after
        // resume returns.
        main.pause().resume();
        // A one-element array lets the lambda hand the last started intent out, because lambdas
        // can only capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor("the page to read the bound account", () -> {
            main.get().findViewById(R.id.iv_money).performClick();
            next[0] = shadowOf(main.get()).getNextStartedActivity();
            return "张三".equals(next[0].getStringExtra("name"));
        });
        // Built from the intent that carried the name, the second MoneyActivty shows the bound
        // account locked: its field is disabled and the send button is invisible.
        MoneyActivty again = Robolectric.buildActivity(MoneyActivty.class, next[0]).setup().get();
        assertEquals("13900001111", text(again, R.id.et_id));
        assertFalse(again.findViewById(R.id.et_id).isEnabled());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.tv_send).getVisibility());
    }

    @Test
    public void walletIsCashedOutToTheBoundAccountAndTheRecordIsListed() throws IOException {
        String user = signIn();
        // 12.5 is the balance that is later cashed out in full; 3 is shown separately as the ad
        // fee.
        wallet(user, "12.5", "3");
        MainActivity main = home(user).get();
        WalletActivty wallet = open(main, R.id.home_moeny, WalletActivty.class);
        waitFor("the balance", () -> text(wallet, R.id.wallet_money).equals("12.5元"));
        assertEquals("3元", text(wallet, R.id.wallet_givead_moeny));

        // With no account bound yet, the withdraw button starts GoBindActivty rather than the
        // cash-out screen.
        GoBindActivty bind = open(wallet, R.id.wallet_withdraw, GoBindActivty.class);
        type(bind, R.id.alipayedit_bind_phone, "13900002222");
        type(bind, R.id.alipayedit_bind_name, "李四");
        click(bind, R.id.alipayedit_bind_complete);
        waitForToast("成功");
        // bound, the cash-out screen follows and cashes the whole balance out
        Intent cashOut = waitForStart(bind);
        assertEquals(WithdrawActivty.class.getName(), cashOut.getComponent().getClassName());
        // setup alone runs the cash-out: no click follows, yet the success toast appears and the
        // whole 12.5 leaves the wallet.
        Robolectric.buildActivity(WithdrawActivty.class, cashOut).setup();
        waitForToast("提现成功");
        assertEquals("0", balance(user));

        RecordMoenyActivty records = open(wallet, R.id.wallet_record, RecordMoenyActivty.class);
        RecyclerView rows = records.findViewById(R.id.record_moeny_xre);
        waitForRows(rows, 1);
        // The record row names the bound account and shows the amount negated, so 12.5 becomes
        // "-12.5元".
        assertEquals("提现到支付宝 13900002222", rowText(rows, 0, R.id.record_moneny_name));
        assertEquals("-12.5元", rowText(rows, 0, R.id.record_moneny));
        // This open overload clicks the row view itself instead of looking up a view id.
        RecordMoenyDetailActivty detail = open(records, row(rows, 0), RecordMoenyDetailActivty.class);
        RecyclerView lines = detail.findViewById(R.id.record_moenydetail_xre);
        waitForRows(lines, 1);
        assertEquals("-12.5元", rowText(lines, 0, R.id.record_moenydetail_moeny));
    }

    @Test
    public void cashingOutNeedsABoundAccountAndABalance() throws IOException {
        String user = signIn();
        wallet(user, "5", "0");
        // Built with no intent and no bound account, WithdrawActivty fails and leaves the 5 in the
        // wallet.
        Robolectric.buildActivity(WithdrawActivty.class).setup();
        waitForToast("提现失败");
        assertEquals("5", balance(user));

        // Binds through the server endpoint directly, skipping the bind screen.
        call("user/bindAlipayAccount", "userId", user, "alipayAccount", "13900003333", "alipayRealName", "王五");
        Robolectric.buildActivity(WithdrawActivty.class).setup();
        waitForToast("提现成功");
        // A second cash-out right after the first fails once the balance is 0. The single wallet
        // record shows that only the successful attempt wrote one.
        Robolectric.buildActivity(WithdrawActivty.class).setup();
        waitForToast("提现失败");
        assertEquals("0", balance(user));
        assertEquals(1, server.find("userWalletRecord", Map.of("userId", user)).size());
    }

    @Test
    public void anOrderIsMadeButAlipayLeavesItUnpaid() throws IOException {
        String user = signIn();
        // the shop's goods are the server's own list (no app path adds goods)
        String vip = String.valueOf(server.insert("goods", Map.of("type", 0, "name", "会员", "price", "30", "image", "vip.png")).get("id"));
        MainActivity main = home(user).get();
        ShoppingAcivity shop = open(main, R.id.home_goshop, ShoppingAcivity.class);
        RecyclerView goods = shop.findViewById(R.id.shopping_recy);
        waitForRows(goods, 1);
        assertEquals("会员", rowText(goods, 0, R.id.goshopping_name));
        assertEquals("¥30月", rowText(goods, 0, R.id.goshopping_money));
        assertEquals("", rowText(goods, 0, R.id.go_shopping_mea_text));

        row(goods, 0).findViewById(R.id.go_shopping_buy).performClick();
        // The buy click stores an order and a payment order on the server, but the payment does
        // not complete here: the toast reports failure and hasPay stays "0".
        waitForToast("支付失败");
        Map<String, Object> order = server.findOne("goodsOrder", "userId", user);
        assertEquals(vip, order.get("goodsId"));
        assertEquals("0", order.get("hasPay"));
        assertTrue(String.valueOf(server.findOne("aliPayOrder", "userId", user).get("goodsName")).equals("会员"));

        // A fresh shop screen still shows no text on the row, so an unpaid order leaves the goods
        // list as it was.
        ShoppingAcivity again = Robolectric.buildActivity(ShoppingAcivity.class).setup().get();
        RecyclerView shown = again.findViewById(R.id.shopping_recy);
        waitForRows(shown, 1);
        assertEquals("", rowText(shown, 0, R.id.go_shopping_mea_text));
    }
}
