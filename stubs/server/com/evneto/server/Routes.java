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
import com.google.gson.Gson;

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
        // the card pages: a card's details as its viewer sees them, and the owner's edits
        s.route("blueCard/findOtherDetail", p -> cardDetail(s, "blueCard", p.get("toCardId"), p.get("userId")));
        s.route("blueCard/update", update(s, "blueCard", "id"));
        s.route("blueCardExperience/insertBatch", p -> insertExperience(s, p));
        s.route("blueCardExperience/findByBlueCardId", list(s, "blueCardExperience", "blueCardId"));
        s.route("greenCard/findDetail", p -> cardDetail(s, "greenCard", p.get("greenCardId"), p.get("otherUserId")));
        s.route("greenCard/update", update(s, "greenCard", "id"));
        s.route("pinkCard/findDetail", p -> cardDetail(s, "pinkCard", p.get("pinkCardId"), p.get("otherUserId")));
        s.route("pinkCard/update", update(s, "pinkCard", "id"));
        // requests from one card to another, and what the settings of another's card undo
        s.route("followRequest/insert", insert(s, "followRequest"));
        s.route("imContactRequest/insert", insert(s, "imContactRequest"));
        s.route("imContactRequest/juestInsertContact", p -> insertContact(s, p));
        s.route("imContact/delete", p -> deleteContact(s, p));
        s.route("indexFollow/removeIndexFollow", p -> removeAll(s, "indexFollow", fields(p, "fromCardId", "toCardId")));
        s.route("iMOftenContact/insertOftenContact", insert(s, "iMOftenContact"));
        s.route("iMOftenContact/deleteOftenContact",
                p -> removeAll(s, "iMOftenContact", fields(p, "fromCardId=currentCardId", "toCardId=viewCardId")));
    }

    static void userPages(StubServer s) {
        // the orange card: its page, its settings, and the viewer's cards seen from it
        s.route("orangeCard/findDetail", p -> orangeDetail(s, p));
        s.route("orangeCard/update", update(s, "orangeCard", "id"));
        s.route("orangeCard/changeCard", p -> viewerCards(s, p.get("currentUserId"), p.get("viewCardId"), null,
                "orange", "blue", "green", "pink"));
        s.route("film/changeCardSubscribe", p -> viewerCards(s, p.get("userId"),
                String.valueOf(s.byId("film", p.get("filmId")).get("cardId")), p.get("filmId"),
                "orangeCard", "blueCards", "greenCards", "pinkCards"));
        // the card's films, their subscribers and their moments
        s.route("film/selectIndexFilmDetail", p -> indexFilm(s, p));
        s.route("subscribe/subscribe", insert(s, "subscribe"));
        s.route("film/selectWhoSubscribe", p -> subscribers(s, p));
        s.route("film/subscribeDelete", p -> s.collection("subscribe").removeAll(s.find("subscribe", fields(p, "filmId", "cardId"))));
        s.route("dynamic/selectPersonMoreDynamic", p -> filmMoments(s, p));
        // follows (indexFollow: fromCardId follows toCardId) seen from either end
        s.route("film/selectMyFollow", p -> follows(s, "fromCardId", p.get("fromOrageCardId"), "toCardId", null));
        s.route("film/followSearch", p -> follows(s, "fromCardId", p.get("orangeIdCurrent"), "toCardId", p.get("cardNickname")));
        s.route("film/selectMyFans", p -> follows(s, "toCardId", p.get("toOrageCardId"), "fromCardId", null));
        s.route("film/fansSearch", p -> follows(s, "toCardId", p.get("orangeIdCurrent"), "fromCardId", p.get("cardNickname")));
    }

    // ---- the orange user page and its lists (userPages) ----

    /** The orange card with its films, bound cards and counts of follows, fans and subscribers. */
    private static Object orangeDetail(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> card = new LinkedHashMap<>(s.byId("orangeCard", p.get("orangeCardId")));
        String id = String.valueOf(card.get("id"));
        List<Map<String, Object>> films = s.find("film", Map.of("cardId", id));
        card.put("films", films);
        card.put("followCount", s.find("indexFollow", Map.of("fromCardId", id)).size());
        card.put("fansCount", s.find("indexFollow", Map.of("toCardId", id)).size());
        card.put("subscribeCount", s.find("subscribe", r -> films.stream()
                .anyMatch(film -> String.valueOf(film.get("id")).equals(String.valueOf(r.get("filmId"))))).size());
        Map<String, Object> bound = new LinkedHashMap<>();
        bound.put("blueCards", s.find("blueCard", Map.of("userId", String.valueOf(card.get("userId")))));
        bound.put("greenCards", s.find("greenCard", Map.of("userId", String.valueOf(card.get("userId")))));
        card.put("bindCards", bound);
        return card;
    }

    /**
     * The viewer's cards under the four keys given (orange, blue, green, pink: the orange card
     * alone, the others as lists), each flagged against the viewed card: hasFollow (it follows the
     * card), hasFriend and hasSendMessage (the two are contacts), hasSubscribe (it subscribes to the
     * film given, else to one of the viewed card's films).
     */
    private static Object viewerCards(StubServer s, String userId, String viewCardId, String filmId, String... keys) {
        List<String> films = new ArrayList<>();
        if (filmId != null) {
            films.add(filmId);
        } else {
            s.find("film", Map.of("cardId", String.valueOf(viewCardId))).forEach(film -> films.add(String.valueOf(film.get("id"))));
        }
        String[] collections = {"orangeCard", "blueCard", "greenCard", "pinkCard"};
        Map<String, Object> cards = new LinkedHashMap<>();
        for (int i = 0; i < collections.length; i++) {
            List<Map<String, Object>> flagged = new ArrayList<>();
            for (Map<String, Object> record : s.find(collections[i], Map.of("userId", String.valueOf(userId)))) {
                Map<String, Object> card = new LinkedHashMap<>(record);
                String id = String.valueOf(card.get("id"));
                int friend = s.find("imContact", r -> pair(r, id, viewCardId) || pair(r, viewCardId, id)).isEmpty() ? 0 : 1;
                card.put("hasFollow", s.find("indexFollow", r -> pair(r, id, viewCardId)).isEmpty() ? 0 : 1);
                card.put("hasFriend", friend);
                card.put("hasSendMessage", friend);
                card.put("hasSubscribe", s.find("subscribe", r -> id.equals(String.valueOf(r.get("cardId")))
                        && films.contains(String.valueOf(r.get("filmId")))).isEmpty() ? 0 : 1);
                flagged.add(card);
            }
            cards.put(keys[i], i > 0 ? flagged : flagged.isEmpty() ? null : flagged.get(0));
        }
        return cards;
    }

    private static boolean pair(Map<String, Object> record, String fromCardId, String toCardId) {
        return String.valueOf(record.get("fromCardId")).equals(fromCardId) && String.valueOf(record.get("toCardId")).equals(toCardId);
    }

    /** The card's index film (type 0), as content. */
    private static Object indexFilm(StubServer s, Map<String, String> p) throws Refused {
        List<Map<String, Object>> films = s.find("film", Map.of("cardId", String.valueOf(p.get("orangeCardId")), "type", "0"));
        if (films.isEmpty()) {
            throw new Refused(500, "没有找到该记录");
        }
        return Map.of("content", films.get(0));
    }

    /** The cards subscribed to the film: cardType and the card as content. */
    private static Object subscribers(StubServer s, Map<String, String> p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> subscription : s.find("subscribe", fields(p, "filmId"))) {
            Map<String, Object> card = anyCard(s, subscription.get("cardId"));
            if (card != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("cardType", String.valueOf(card.get("cardType")));
                row.put("content", card);
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * The cards at the other end of the card's follows (end "fromCardId": whom it follows; end
     * "toCardId": its fans), each also as big with bigType; narrowed to nicknames holding the text
     * when one is given.
     */
    private static Object follows(StubServer s, String end, String cardId, String otherEnd, String nickName) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> follow : s.find("indexFollow", Map.of(end, String.valueOf(cardId)))) {
            Map<String, Object> card = anyCard(s, follow.get(otherEnd));
            if (card != null && (nickName == null || String.valueOf(card.get("nickName")).contains(nickName))) {
                Map<String, Object> row = new LinkedHashMap<>(card);
                row.put("bigType", String.valueOf(card.get("cardType")));
                row.put("big", card);
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * A page (list, pages) of the film's moments, newest first, each with its film and card, its
     * counts of likes and comments, whether the user liked it, and the moment it forwards.
     */
    private static Object filmMoments(StubServer s, Map<String, String> p) {
        List<Map<String, Object>> moments = new ArrayList<>();
        for (Map<String, Object> moment : s.find("dynamic", fields(p, "filmId"))) {
            moments.add(0, moment(s, moment, p.get("userId")));
        }
        return page(moments, p.get("pageNum"), p.get("pageSize"), "list", "pageNum");
    }

    private static Map<String, Object> moment(StubServer s, Map<String, Object> record, String userId) {
        Map<String, Object> moment = new LinkedHashMap<>(record);
        String id = String.valueOf(moment.get("id"));
        Map<String, Object> film = s.findOne("film", "id", moment.get("filmId"));
        if (film != null) {
            moment.put("filmName", film.get("name"));
            moment.put("filmImage", film.get("image"));
            Map<String, Object> card = anyCard(s, film.get("cardId"));
            if (card != null) {
                moment.put("cardId", card.get("id"));
                moment.put("cardType", String.valueOf(card.get("cardType")));
                moment.put("cardName", card.get("nickName"));
                moment.put("cardImage", card.get("headImage"));
            }
        }
        List<Map<String, Object>> likes = s.find("dynamicLike", Map.of("dynamicId", id));
        moment.put("likeCount", likes.size());
        moment.put("likeNum", likes.size());
        moment.put("selfHasLike", likes.stream().anyMatch(like -> String.valueOf(like.get("userId")).equals(userId)));
        int comments = s.find("dynamicComment", Map.of("dynamicId", id)).size();
        moment.put("commentCount", comments);
        moment.put("commentNum", comments);
        Map<String, Object> forwarded = moment.get("repostId") == null ? null : s.findOne("dynamic", "id", moment.get("repostId"));
        if (forwarded != null) {
            moment.put("dynamic", moment(s, forwarded, userId));
        }
        return moment;
    }

    /** The card with that id, whatever its colour, or null. */
    private static Map<String, Object> anyCard(StubServer s, Object id) {
        for (String type : CARDS) {
            Map<String, Object> card = s.findOne(type, "id", id);
            if (card != null) {
                return card;
            }
        }
        return null;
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

    // ---- card pages ----

    /**
     * A card's record with what its page shows besides: its films (film.cardId), the MEA badges it
     * wears (meaBadgeCard with hasUse 1), the owner's orange card when bound to the home page, and
     * the viewer's ties to it (contact, follow, fan, frequent contact).
     */
    private static Object cardDetail(StubServer s, String collection, String cardId, String viewerId) throws Refused {
        Map<String, Object> card = new LinkedHashMap<>(s.byId(collection, cardId));
        String id = String.valueOf(card.get("id"));
        String ownerId = String.valueOf(card.get("userId"));
        card.put("films", s.find("film", Map.of("cardId", id)));
        card.put("meaBadges", s.find("meaBadgeCard", r -> id.equals(String.valueOf(r.get("cardId")))
                && "1".equals(String.valueOf(r.get("hasUse"))) && !"1".equals(String.valueOf(r.get("deleteFlag")))));
        Map<String, Object> orange = s.findOne("orangeCard", "userId", ownerId);
        if ("1".equals(String.valueOf(card.get("bindHomePage"))) && orange != null) {
            Map<String, Object> bind = new LinkedHashMap<>();
            bind.put("id", orange.get("id"));
            bind.put("cardType", orange.get("cardType"));
            bind.put("headImage", orange.get("headImage"));
            card.put("orangeCardBind", bind);
        }
        card.put("hasFriend", flag(s, "imContact", "fromUserId", viewerId, "toCardId", id));
        card.put("hasFollow", flag(s, "indexFollow", "fromUserId", viewerId, "toCardId", id));
        card.put("hasFans", flag(s, "indexFollow", "fromCardId", id, "toUserId", viewerId));
        card.put("hasFriendOften", flag(s, "iMOftenContact", "userId", viewerId, "toCardId", id));
        return card;
    }

    /** 1 when the collection holds a record with both values, else 0. */
    private static int flag(StubServer s, String collection, String field1, String value1, String field2, String value2) {
        return s.find(collection, Map.of(field1, String.valueOf(value1), field2, String.valueOf(value2))).isEmpty() ? 0 : 1;
    }

    /** Stores an experience of a blue card; its departments arrive as a JSON list. */
    private static Object insertExperience(StubServer s, Map<String, String> p) {
        Map<String, Object> experience = new LinkedHashMap<>(p);
        if (p.get("children") != null) {
            experience.put("children", new Gson().fromJson(p.get("children"), List.class));
        }
        return String.valueOf(s.insert("blueCardExperience", experience).get("id"));
    }

    /** Makes the two cards each other's contact at once (the other side takes friends without asking). */
    private static Object insertContact(StubServer s, Map<String, String> p) {
        Map<String, Object> there = new LinkedHashMap<>();
        Map<String, Object> back = new LinkedHashMap<>();
        for (String side : new String[] {"CardId", "UserId", "CardType"}) {
            there.put("from" + side, p.get("from" + side));
            there.put("to" + side, p.get("to" + side));
            back.put("from" + side, p.get("to" + side));
            back.put("to" + side, p.get("from" + side));
        }
        s.insert("imContact", there);
        s.insert("imContact", back);
        return true;
    }

    /** Ends the contact between the two cards, both ways. */
    private static Object deleteContact(StubServer s, Map<String, String> p) {
        removeAll(s, "imContact", fields(p, "fromCardId", "toCardId"));
        return removeAll(s, "imContact", fields(p, "fromCardId=toCardId", "toCardId=fromCardId"));
    }

    /** Removes the records matching the fields; answers true. */
    private static Object removeAll(StubServer s, String collection, Map<String, String> match) {
        s.collection(collection).removeAll(s.find(collection, match));
        return true;
    }

    private static String required(Map<String, String> p, String key, String message) throws Refused {
        String value = p.get(key);
        if (value == null || value.isEmpty()) {
            throw new Refused(500, message);
        }
        return value;
    }
}
