/*
 * The route table of the server replacement: one row a path the app calls, naming its collection,
 * its operation and the shape of its reply; a handler of its own only where a path does more.
 *
 * Collections: user; orangeCard, blueCard, pinkCard, greenCard (cardType 0, 1, 2, 3; the app has no
 * path that creates a card, so registering creates one of each for the new user); the others are
 * named after the paths that fill them. Ids are unique across collections.
 */
package com.evneto.server;

import com.evneto.server.StubServer.Refused;
import com.evneto.server.StubServer.Route;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Routes {

    static void register(StubServer s) {
        // sign-in
        s.route("register/insert", p -> register(s, p));
        s.route("login", p -> login(s, p));
        s.route("forgetPass", p -> forgetPass(s, p));
        // the user and the cards the user holds
        s.route("user/update", update(s, "user", "id"));
        s.route("user/findCards", p -> findCards(s, p));

        // the blue, green and pink card pages
        cardPages(s);

        // the orange user page and its tabs
        userPages(s);

        // the MEA pages
        meaPages(s);

        // moments and their comments
        momentPages(s);
    }

    static void cardPages(StubServer s) {
    }

    static void userPages(StubServer s) {
    }

    static void meaPages(StubServer s) {
    }

    static void momentPages(StubServer s) {
    }

    static final String[] CARDS = {"orangeCard", "blueCard", "pinkCard", "greenCard"};

    // ---- generic rows ----

    /** Stores the sent fields as a new record; answers its id. */
    static Route insert(StubServer s, String collection) {
        return p -> String.valueOf(s.insert(collection, p).get("id"));
    }

    /** Removes the record whose id is sent as idParam; answers true. */
    static Route delete(StubServer s, String collection, String idParam) {
        return p -> s.collection(collection).remove(s.byId(collection, p.get(idParam)));
    }

    /** The first record matching (see fields); refused when there is none. */
    static Route one(StubServer s, String collection, String... match) {
        return p -> {
            List<Map<String, Object>> found = s.find(collection, fields(p, match));
            if (found.isEmpty()) {
                throw new Refused(500, "没有找到该记录");
            }
            return found.get(0);
        };
    }

    /** The records matching (see fields), as a list. */
    static Route list(StubServer s, String collection, String... match) {
        return p -> s.find(collection, fields(p, match));
    }

    /** The records matching (see fields), as a page: records, total, current, size, pages. */
    static Route page(StubServer s, String collection, String... match) {
        return p -> page(s.find(collection, fields(p, match)), p.get("current"), p.get("size"), "records", "current");
    }

    /** The same page in the other shape the app reads: list, total, pageNum, pageSize, pages. */
    static Route pageList(StubServer s, String collection, String... match) {
        return p -> page(s.find(collection, fields(p, match)), p.get("pageNum"), p.get("pageSize"), "list", "pageNum");
    }

    static Map<String, Object> page(List<Map<String, Object>> all, String number, String size, String itemsKey, String numberKey) {
        int n = number == null ? 1 : Math.max(1, Integer.parseInt(number));
        int perPage = size == null ? 10 : Math.max(1, Integer.parseInt(size));
        int from = Math.min(all.size(), (n - 1) * perPage);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put(itemsKey, new ArrayList<>(all.subList(from, Math.min(all.size(), from + perPage))));
        page.put("total", all.size());
        page.put(numberKey, n);
        page.put("size", perPage);
        page.put("pages", (all.size() + perPage - 1) / perPage);
        return page;
    }

    /**
     * The fields a record must hold: each "field=param" takes the value of that parameter, a bare
     * "field" the parameter of the same name.
     */
    static Map<String, String> fields(Map<String, String> p, String... match) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String m : match) {
            String[] pair = m.split("=");
            fields.put(pair[0], String.valueOf(p.get(pair[pair.length - 1])));
        }
        return fields;
    }

    /** Merges the sent fields into the record whose id is sent as idParam; answers true. */
    static Route update(StubServer s, String collection, String idParam) {
        return p -> {
            Map<String, Object> record = s.byId(collection, p.get(idParam));
            p.forEach((key, value) -> {
                if (!key.equals(idParam)) {
                    record.put(key, value);
                }
            });
            return true;
        };
    }

    // ---- handlers ----

    /** Stores the user and the user's four cards; answers the new user's id. */
    private static Object register(StubServer s, Map<String, String> p) throws Refused {
        String phone = required(p, "phone", "手机号不能为空");
        required(p, "password", "密码不能为空");
        if (s.findOne("user", "phone", phone) != null) {
            throw new Refused(500, "该手机号已注册");
        }
        String userId = String.valueOf(s.insert("user", p).get("id"));
        for (int type = 0; type < CARDS.length; type++) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("userId", userId);
            card.put("cardType", type);
            card.put("nickName", phone.substring(Math.max(0, phone.length() - 4)));
            s.insert(CARDS[type], card);
        }
        return userId;
    }

    /** Answers the user's id when phone and password match a registered user. */
    private static Object login(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> user = s.findOne("user", "phone", required(p, "phone", "手机号不能为空"));
        if (user == null) {
            throw new Refused(500, "该手机号未注册");
        }
        if (!String.valueOf(user.get("password")).equals(p.get("password"))) {
            throw new Refused(500, "密码错误");
        }
        return String.valueOf(user.get("id"));
    }

    private static Object forgetPass(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> user = s.findOne("user", "phone", required(p, "phone", "手机号不能为空"));
        if (user == null) {
            throw new Refused(500, "该手机号未注册");
        }
        String password = required(p, "password", "密码不能为空");
        if (!password.equals(p.get("confirmPass"))) {
            throw new Refused(500, "两次输入密码不一致");
        }
        user.put("password", password);
        return "修改成功";
    }

    /** The user's cards: one orange card, and lists of blue, pink and green ones. */
    private static Object findCards(StubServer s, Map<String, String> p) throws Refused {
        String userId = String.valueOf(s.byId("user", p.get("userId")).get("id"));
        Map<String, Object> cards = new LinkedHashMap<>();
        cards.put("orangeCard", s.findOne("orangeCard", "userId", userId));
        for (String type : new String[] {"blueCard", "pinkCard", "greenCard"}) {
            cards.put(type, s.find(type, Map.of("userId", userId)));
        }
        return cards;
    }

    private static String required(Map<String, String> p, String key, String message) throws Refused {
        String value = p.get(key);
        if (value == null || value.isEmpty()) {
            throw new Refused(500, message);
        }
        return value;
    }
}
