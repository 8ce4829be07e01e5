/*
 * The rows of the "me" page in the server replacement's route table: the user's settings,
 * notices and password, the wallet and its records, income and the bound Alipay account, the shop
 * and its orders, hidden contacts and cards (and hiding a card), and the calling and secret boxes' cards.
 *
 * Collections: userWallet (userId, userFee, adFee) and userIncome (account, fee, date, batchNo),
 * which the server's own accounting fills; userWalletRecord (userId, title, fee, feeDes); goods
 * (type, name, image, price, des: the shop's list, which no app path fills); goodsOrder, whose
 * hasPay stays 0 until Alipay confirms a payment, which it never does here; aliPayOrder (the order
 * strings handed to Alipay); goodsRequest; userFeedback; accountBindCard (the cards bound to a
 * phone or an account, with their bindCardType). A user's notice settings and Alipay account are kept on the user record, a
 * card's hiding (hasHide) on the card, a hidden contact (hide "1") on the imContact record.
 */
package com.evneto.server;

import static com.evneto.server.Routes.CARDS;
import static com.evneto.server.Routes.card;
import static com.evneto.server.Routes.delete;
import static com.evneto.server.Routes.fields;
import static com.evneto.server.Routes.insert;
import static com.evneto.server.Routes.page;
import static com.evneto.server.Routes.required;
import static com.evneto.server.Routes.update;

import com.evneto.server.StubServer.Refused;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

final class HomeRoutes {

    static final String[] NOTICES = {"conversationNotice", "addFriendNotice", "applyFollowNotice", "openVoiceNotice", "openShakeNotice"};

    static void register(StubServer s) {
        // the settings: notices (the update names the user "Id"), password, feedback, bound cards
        s.route("user/noticeSetls", p -> notices(s, p));
        s.route("user/updateNoticeSetls", update(s, "user", "Id"));
        s.route("user/updatePassword", p -> updatePassword(s, p));
        s.route("userFeedback/save", insert(s, "userFeedback"));
        s.route("accountBindCard/getBindTypes", p -> bindTypes(s, p));
        s.route("accountBindCard/bind", p -> bind(s, p));
        // the wallet, its records, cashing out, income and the Alipay account it is paid to
        s.route("user/userWallet/get", p -> wallet(s, p.get("userId")));
        s.route("user/userWalletRecord/ls", p -> page(s.find("userWalletRecord", fields(p, "userId")), p.get("current"), p.get("size"), "records", "current"));
        s.route("user/userWalletRecord/getDetail", p -> s.byId("userWalletRecord", p.get("recordId")));
        s.route("user/userWallet/cashOut", p -> cashOut(s, p));
        s.route("user/bindAlipayAccount", p -> bindAlipay(s, p));
        s.route("userIncome/getWaterfall", p -> income(s, p));
        // the shop: its goods, orders, the order string Alipay is given, requests for a MEA
        s.route("goods/selectByType", p -> goods(s, p));
        s.route("goods/goodsOrder/insert", p -> order(s, p));
        s.route("ali/aliPayAndroid", p -> aliPayOrder(s, p));
        s.route("goods/goodsRequest/save", insert(s, "goodsRequest"));
        // hidden contacts and cards
        s.route("imContact/hideTopls", p -> hiddenContactCards(s, p.get("currentUserId")));
        s.route("imContact/hideBottomls", p -> hiddenContacts(s, p.get("currentCardId")));
        s.route("user/hideCardls", p -> userCards(s, p.get("userId"), card -> "1".equals(String.valueOf(card.get("hasHide")))));
        s.route("user/hideCard", p -> hideCard(s, p, "1"));
        s.route("user/cancelHideCard", p -> hideCard(s, p, "0"));
        // the calling box and the secret box: the user's cards that hold cards, and removing one
        s.route("cardBox/selectCards", p -> boxHolders(s, "cardBox", p.get("toUserId")));
        s.route("cardBox/delete", delete(s, "cardBox", "cardBoxId"));
        s.route("secretBox/selectCards", p -> boxHolders(s, "secretBox", p.get("toUserId")));
        s.route("secretBox/delete", delete(s, "secretBox", "secretBoxId"));
    }

    /** The user's notice settings; one never set is on (1). */
    private static Object notices(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> user = s.byId("user", p.get("userId"));
        Map<String, Object> notices = new LinkedHashMap<>();
        for (String notice : NOTICES) {
            notices.put(notice, user.getOrDefault(notice, 1));
        }
        return notices;
    }

    /** Sets the new password when the phone's user has the original one. */
    private static Object updatePassword(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> user = s.findOne("user", "phone", required(p, "phoneNumber", "手机号不能为空"));
        if (user == null) {
            throw new Refused(500, "该手机号未注册");
        }
        if (!String.valueOf(user.get("password")).equals(p.get("originPassword"))) {
            throw new Refused(500, "原密码错误");
        }
        user.put("password", required(p, "newPassword", "密码不能为空"));
        return "修改成功";
    }

    /** The card type bound to the account and the one bound to the phone (empty when none). */
    private static Object bindTypes(StubServer s, Map<String, String> p) {
        Map<String, Object> types = new LinkedHashMap<>();
        types.put("accountBindTypes", bound(s, "account", p.get("account")));
        types.put("phoneBindTypes", bound(s, "phone", p.get("phone")));
        return types;
    }

    /**
     * Binds the cards sent (a JSON list of entries with phone or account, bindCardId and
     * bindCardType) to that phone or account, in place of the cards bound before.
     */
    private static Object bind(StubServer s, Map<String, String> p) throws Refused {
        List<Map<String, Object>> entries = new Gson().fromJson(required(p, StubServer.JSON_LIST, "没有要绑定的卡片"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        for (Map<String, Object> entry : entries) {
            String field = entry.containsKey("phone") ? "phone" : "account";
            s.collection("accountBindCard").removeAll(s.find("accountBindCard", Map.of(field, String.valueOf(entry.get(field)))));
        }
        for (Map<String, Object> entry : entries) {
            s.insert("accountBindCard", entry);
        }
        return true;
    }

    private static Map<String, Object> bound(StubServer s, String field, String value) {
        List<Map<String, Object>> found = s.find("accountBindCard", Map.of(field, String.valueOf(value)));
        return found.isEmpty() ? Map.of() : found.get(found.size() - 1);
    }

    /** The user's wallet; a user the accounting never paid has 0 of each. */
    private static Map<String, Object> wallet(StubServer s, String userId) throws Refused {
        s.byId("user", userId);
        Map<String, Object> wallet = s.findOne("userWallet", "userId", userId);
        if (wallet == null) {
            wallet = new LinkedHashMap<>(Map.of("userId", userId, "userFee", "0", "adFee", "0"));
            s.collection("userWallet").add(wallet);
        }
        return wallet;
    }

    /**
     * Pays orderFee (the whole balance when none is sent) out of the wallet to the user's Alipay
     * account and records it; refused without an account, or when the amount is not above 0 or
     * is more than the balance.
     */
    private static Object cashOut(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> user = s.byId("user", p.get("userId"));
        if (user.get("alipayAccount") == null) {
            throw new Refused(500, "请先绑定支付宝账号");
        }
        Map<String, Object> wallet = wallet(s, p.get("userId"));
        BigDecimal balance = new BigDecimal(String.valueOf(wallet.get("userFee")));
        String sent = p.get("orderFee");
        BigDecimal fee;
        try {
            fee = sent == null || sent.isEmpty() ? balance : new BigDecimal(sent);
        } catch (NumberFormatException e) {
            throw new Refused(500, "提现金额有误");
        }
        if (fee.signum() <= 0 || fee.compareTo(balance) > 0) {
            throw new Refused(500, "余额不足");
        }
        wallet.put("userFee", balance.subtract(fee).stripTrailingZeros().toPlainString());
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", p.get("userId"));
        record.put("title", "提现到支付宝 " + user.get("alipayAccount"));
        record.put("fee", fee.negate().toPlainString());
        record.put("feeDes", "-" + fee.toPlainString() + "元");
        s.insert("userWalletRecord", record);
        return true;
    }

    /** Keeps the Alipay account and the real name it is under on the user. */
    private static Object bindAlipay(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> user = s.byId("user", p.get("userId"));
        user.put("alipayAccount", required(p, "alipayAccount", "请输入支付宝账号"));
        user.put("alipayRealName", required(p, "alipayRealName", "请输入真实姓名"));
        return true;
    }

    /** The account's income of yesterday and in all, and the batch of its latest income. */
    private static Object income(StubServer s, Map<String, String> p) throws Refused {
        List<Map<String, Object>> incomes = s.find("userIncome", Map.of("account", required(p, "account", "没有找到该记录")));
        String yesterday = LocalDate.now().minusDays(1).toString();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal ofYesterday = BigDecimal.ZERO;
        for (Map<String, Object> income : incomes) {
            BigDecimal fee = new BigDecimal(String.valueOf(income.get("fee")));
            total = total.add(fee);
            if (yesterday.equals(String.valueOf(income.get("date")))) {
                ofYesterday = ofYesterday.add(fee);
            }
        }
        Map<String, Object> waterfall = new LinkedHashMap<>();
        waterfall.put("yesterdayIncome", ofYesterday.toPlainString());
        waterfall.put("totalIncome", total.toPlainString());
        waterfall.put("batchNo", incomes.isEmpty() ? "" : incomes.get(incomes.size() - 1).get("batchNo"));
        return waterfall;
    }

    /** The shop's goods by type; the VIP (type 0) with the user's VIP expiry, if any. */
    private static Object goods(StubServer s, Map<String, String> p) throws Refused {
        Object expiry = s.byId("user", p.get("userId")).get("vipExpireTime");
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> one : s.collection("goods")) {
            Map<String, Object> shown = new LinkedHashMap<>(one);
            if ("0".equals(String.valueOf(one.get("type")))) {
                shown.put("vipExpireTime", expiry);
            }
            goods.add(shown);
        }
        goods.sort((a, b) -> Integer.compare(Integer.parseInt(String.valueOf(a.get("type"))), Integer.parseInt(String.valueOf(b.get("type")))));
        return goods;
    }

    /** Stores the user's order of the goods, unpaid whatever the app sends; answers its id. */
    private static Object order(StubServer s, Map<String, String> p) throws Refused {
        s.byId("user", p.get("userId"));
        s.byId("goods", p.get("goodsId"));
        Map<String, Object> order = new LinkedHashMap<>(fields(p, "userId", "goodsId", "goodsFee", "type"));
        order.put("hasPay", "0");
        return String.valueOf(s.insert("goodsOrder", order).get("id"));
    }

    /**
     * The order string the app hands Alipay: a new trade number (the id it is kept under) and the
     * fields sent, in order of name; nothing is paid until Alipay confirms it.
     */
    private static Object aliPayOrder(StubServer s, Map<String, String> p) throws Refused {
        s.byId("user", p.get("userId"));
        Map<String, String> sent = new TreeMap<>(p);
        StringBuilder order = new StringBuilder("out_trade_no=").append(s.insert("aliPayOrder", sent).get("id"));
        sent.forEach((key, value) -> order.append('&').append(key).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8)));
        return order.toString();
    }

    /** The user's cards (orange first) that pass the test. */
    private static List<Map<String, Object>> userCards(StubServer s, String userId, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (String collection : CARDS) {
            cards.addAll(s.find(collection, card -> String.valueOf(card.get("userId")).equals(userId) && test.test(card)));
        }
        return cards;
    }

    /** Hides ("1") or shows ("0") the card of that cardType and cardId; answers true. */
    private static Object hideCard(StubServer s, Map<String, String> p, String hasHide) throws Refused {
        s.byId(CARDS[Integer.parseInt(p.get("cardType"))], p.get("cardId")).put("hasHide", hasHide);
        return true;
    }

    /** The user's cards from which a contact is hidden. */
    private static Object hiddenContactCards(StubServer s, String userId) {
        return userCards(s, userId, card -> !s.find("imContact", Map.of("fromCardId", String.valueOf(card.get("id")), "hide", "1")).isEmpty());
    }

    /** The cards hidden among the contacts of the card. */
    private static Object hiddenContacts(StubServer s, String cardId) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> contact : s.find("imContact", Map.of("fromCardId", String.valueOf(cardId), "hide", "1"))) {
            Map<String, Object> card = card(s, contact.get("toCardId"));
            if (card != null) {
                cards.add(card);
            }
        }
        return cards;
    }

    /** The user's cards that hold cards in the box, each as content with its cardType. */
    private static Object boxHolders(StubServer s, String box, String userId) {
        List<Map<String, Object>> holders = new ArrayList<>();
        for (Map<String, Object> card : userCards(s, userId, card -> !s.find(box, Map.of("toCardId", String.valueOf(card.get("id")))).isEmpty())) {
            Map<String, Object> holder = new LinkedHashMap<>();
            holder.put("cardType", String.valueOf(card.get("cardType")));
            holder.put("content", card);
            holders.add(holder);
        }
        return holders;
    }
}
