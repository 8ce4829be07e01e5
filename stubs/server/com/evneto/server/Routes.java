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
        // a moment, its hits and likes, and the cards its viewer may act with
        s.route("dynamic/insert", insert(s, "dynamic"));
        s.route("dynamic/delete", delete(s, "dynamic", "dynamicId"));
        s.route("dynamic/hit", insert(s, "dynamicHit"));
        s.route("dynamic/like", p -> like(s, "dynamicLike", "dynamicId", p));
        s.route("dynamic/noLike", p -> unlike(s, "dynamicLike", "dynamicId", p));
        s.route("dynamic/selectPersonDynamicRoll", p -> userCards(s, p.get("currentUserId")));
        // its comments, their replies (pid: the comment's id, -1 for a comment) and their likes
        s.route("dynamicComment/insert", insert(s, "dynamicComment"));
        s.route("dynamicComment/selects", p -> comments(s, p, "dynamicId", p.get("dynamicId"), "pid", "-1"));
        s.route("dynamicComment/selectReplys", p -> comments(s, p, "pid", p.get("dynamicCommentId")));
        s.route("dynamicComment/like", p -> like(s, "dynamicCommentLike", "dynamicCommentId", p));
        s.route("dynamicComment/nolike", p -> unlike(s, "dynamicCommentLike", "dynamicCommentId", p));
        s.route("dynamicComment/deleteComment", p -> deleteComment(s, p.get("commentId")));
        // the calling box and the secret box: cards (fromCardId) put in a card of the user's (toCardId)
        s.route("cardBox/select", p -> boxCards(s, "cardBox", p.get("toCardId")));
        s.route("cardBox/search", p -> searchBox(s, "cardBox", p));
        s.route("secretBox/select", p -> boxCards(s, "secretBox", p.get("fromUserId")));
        s.route("secretBox/search", p -> searchBox(s, "secretBox", p));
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

    // ---- moments and their comments ----

    /** Stores the user's like of the record named by idParam, once; answers true. */
    private static Object like(StubServer s, String collection, String idParam, Map<String, String> p) {
        if (s.find(collection, fields(p, idParam, "userId")).isEmpty()) {
            s.insert(collection, p);
        }
        return true;
    }

    /** Removes the user's like of the record named by idParam; answers true. */
    private static Object unlike(StubServer s, String collection, String idParam, Map<String, String> p) {
        s.collection(collection).removeAll(s.find(collection, fields(p, idParam, "userId")));
        return true;
    }

    /** The user's cards, orange first, as the card pager lists them. */
    private static Object userCards(StubServer s, String userId) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (String type : CARDS) {
            cards.addAll(s.find(type, Map.of("userId", String.valueOf(userId))));
        }
        return cards;
    }

    /**
     * A page (list, pageNum, pageSize) of the comments whose fields hold the given values, each with
     * its card's head image, its like count, whether the user (userId) likes it, and its replies.
     */
    private static Object comments(StubServer s, Map<String, String> p, String... fieldValues) {
        Map<String, String> match = new LinkedHashMap<>();
        for (int i = 0; i < fieldValues.length; i += 2) {
            match.put(fieldValues[i], fieldValues[i + 1]);
        }
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> comment : s.find("dynamicComment", match)) {
            String id = String.valueOf(comment.get("id"));
            List<Map<String, Object>> likes = s.find("dynamicCommentLike", Map.of("dynamicCommentId", id));
            List<Map<String, Object>> replys = s.find("dynamicComment", Map.of("pid", id));
            Map<String, Object> card = card(s, comment.get("cardId"));
            Map<String, Object> one = new LinkedHashMap<>(comment);
            one.put("cardHeadImage", card == null ? null : card.get("headImage"));
            one.put("likeCount", likes.size());
            one.put("selfHasLike", likes.stream().anyMatch(l -> String.valueOf(l.get("userId")).equals(p.get("userId"))) ? 1 : 0);
            one.put("replyCount", replys.size());
            one.put("replys", replys);
            shown.add(one);
        }
        return page(shown, p.get("pageNum"), p.get("pageSize"), "list", "pageNum");
    }

    /** Removes the comment with its replies and the likes of both; answers true. */
    private static Object deleteComment(StubServer s, String commentId) throws Refused {
        Map<String, Object> comment = s.byId("dynamicComment", commentId);
        List<Map<String, Object>> gone = new ArrayList<>(s.find("dynamicComment", Map.of("pid", commentId)));
        gone.add(comment);
        for (Map<String, Object> one : gone) {
            s.collection("dynamicCommentLike").removeAll(s.find("dynamicCommentLike", Map.of("dynamicCommentId", String.valueOf(one.get("id")))));
        }
        return s.collection("dynamicComment").removeAll(gone);
    }

    // ---- the calling box and the secret box ----

    /** The card of any colour with that id, or null. */
    private static Map<String, Object> card(StubServer s, Object cardId) {
        for (String type : CARDS) {
            Map<String, Object> card = s.findOne(type, "id", String.valueOf(cardId));
            if (card != null) {
                return card;
            }
        }
        return null;
    }

    /** The cards put in the card: each as big, with the orange card of its holder as small. */
    private static Object boxCards(StubServer s, String box, String toCardId) {
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> entry : s.find(box, Map.of("toCardId", String.valueOf(toCardId)))) {
            Map<String, Object> big = card(s, entry.get("fromCardId"));
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("big", big);
            one.put("small", s.findOne("orangeCard", "userId", big.get("userId")));
            shown.add(one);
        }
        return shown;
    }

    /** The cards put in any card of the user (currentUserId) whose name holds fromCardName. */
    private static Object searchBox(StubServer s, String box, Map<String, String> p) {
        String text = String.valueOf(p.get("fromCardName"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> entry : s.collection(box)) {
            Map<String, Object> to = card(s, entry.get("toCardId"));
            Map<String, Object> from = card(s, entry.get("fromCardId"));
            if (to == null || from == null || !String.valueOf(to.get("userId")).equals(p.get("currentUserId"))
                    || !String.valueOf(from.get("nickName")).contains(text)) {
                continue;
            }
            Map<String, Object> orange = s.findOne("orangeCard", "userId", from.get("userId"));
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("fromCardId", String.valueOf(from.get("id")));
            one.put("fromCardType", from.get("cardType"));
            one.put("fromCardName", from.get("nickName"));
            one.put("fromCardImage", from.get("headImage"));
            one.put("fromOrangeId", String.valueOf(orange.get("id")));
            one.put("fromOrangeName", orange.get("nickName"));
            one.put("fromOrangeImage", orange.get("headImage"));
            found.add(one);
        }
        return found;
    }

    private static String required(Map<String, String> p, String key, String message) throws Refused {
        String value = p.get(key);
        if (value == null || value.isEmpty()) {
            throw new Refused(500, message);
        }
        return value;
    }
}
