/*
 * The route table of the server replacement: one row a path the app calls, naming its collection,
 * its operation and the shape of its reply; a handler of its own only where a path does more.
 */
package com.evneto.server;

import com.evneto.server.StubServer.Refused;
import com.evneto.server.StubServer.Route;

import java.util.LinkedHashMap;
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
    }

    // ---- generic rows ----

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

    private static Object register(StubServer s, Map<String, String> p) throws Refused {
        String phone = required(p, "phone", "手机号不能为空");
        required(p, "password", "密码不能为空");
        if (s.findOne("user", "phone", phone) != null) {
            throw new Refused(500, "该手机号已注册");
        }
        return String.valueOf(s.insert("user", p).get("id"));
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
