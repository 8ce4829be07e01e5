/*
 * The server replacement's rows for the show page: the banners, pink matching (TabChatting
 * and the pink message screens) and the map with its groups (TabShow, MapActivty and the group
 * screens). The pink-card WebSocket is PinkSocket's.
 *
 * Collections: banner (seeded: no app path makes one; type, url). pinkRoom: the pink cards making
 * friends now (pinkCardId); pinkLike and pinkPass: a pink card's likes and passes of others
 * (currentPinkCardId; hitPinkCardId or disLikePinkCardId). pinkCardProperty: a pink card's match
 * settings, one a type (1 online matching, 2 making friends), made the first time they are asked
 * for. mapGroup: a group made on the map (type 0 temporary, 1 perpetual; at latitude, longitude),
 * its members as ChatRoutes keeps them; redPackage: a group's red packet, unpaid (status 0) until a
 * payment is reported, which never happens here.
 */
package com.evneto.server;

import static com.evneto.server.Routes.fields;
import static com.evneto.server.Routes.insert;
import static com.evneto.server.Routes.list;
import static com.evneto.server.Routes.required;

import com.evneto.server.StubServer.Refused;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShowRoutes {

    /** How far from the place asked about a group still counts as near, in km. */
    static final double NEAR_KM = 50;

    static void register(StubServer s) {
        s.route("banner/findByType", list(s, "banner", "type"));
        // pink matching: the room of cards making friends, what is recommended to a card, likes and passes
        s.route("pinkCardES/joinRoom", p -> joinRoom(s, required(p, "pinkCardId", "没有粉卡")));
        s.route("pinkCardES/closeRoom", p -> Routes.removeAll(s, "pinkRoom", fields(p, "pinkCardId")));
        s.route("pinkCardES/recommend", p -> recommend(s, s.collection("pinkRoom"), p.get("pinkCardId"), "2"));
        s.route("pinkCardES/recommendLs", p -> recommend(s, s.collection("pinkCard"), p.get("pinkCardId"), "2"));
        s.route("pinkCardES/makeFriendRedHeart", insert(s, "pinkLike"));
        s.route("pinkCardES/makeFriendBlackHeart", insert(s, "pinkPass"));
        s.route("card/pinkCardProperty/select", p -> property(s, p));
        s.route("card/pinkCardProperty/update", p -> {
            property(s, p).putAll(p);
            return true;
        });
        // the map's groups: made, found near a place, and their red packets
        s.route("map/mapGroup/insert", p -> insertGroup(s, p));
        s.route("map/mapGroup/selectLs", p -> nearGroups(s, p));
        s.route("map/mapGroup/saveMapGroupRedPackage", p -> redPacket(s, p));
    }

    // ---- pink matching ----

    private static Object joinRoom(StubServer s, String pinkCardId) throws Refused {
        s.byId("pinkCard", pinkCardId);
        if (s.find("pinkRoom", Map.of("pinkCardId", pinkCardId)).isEmpty()) {
            s.insert("pinkRoom", Map.of("pinkCardId", pinkCardId));
        }
        return true;
    }

    /**
     * The pink cards among the records (pink cards, or the room's entries naming them) that are not
     * the card's holder's and that the card has neither liked nor passed, as the card sees them.
     */
    private static Object recommend(StubServer s, List<Map<String, Object>> records, String pinkCardId, String type) throws Refused {
        String userId = String.valueOf(s.byId("pinkCard", pinkCardId).get("userId"));
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> record : new ArrayList<>(records)) {
            Map<String, Object> card = pinkCard(s, record.getOrDefault("pinkCardId", record.get("id")), pinkCardId, type);
            String id = card == null ? null : String.valueOf(card.get("id"));
            if (card != null && !userId.equals(String.valueOf(card.get("userId")))
                    && s.find("pinkLike", Map.of("currentPinkCardId", pinkCardId, "hitPinkCardId", id)).isEmpty()
                    && s.find("pinkPass", Map.of("currentPinkCardId", pinkCardId, "disLikePinkCardId", id)).isEmpty()) {
                shown.add(card);
            }
        }
        return shown;
    }

    /**
     * The pink card as another (viewerCardId) sees it: its record, its goals ("1" to "4", the
     * purposes its settings of the type hold as chosen) and hasRedHeart 1 when it likes the viewer.
     * Null when there is no such card.
     */
    static Map<String, Object> pinkCard(StubServer s, Object cardId, Object viewerCardId, String type) {
        Map<String, Object> record = s.findOne("pinkCard", "id", cardId);
        if (record == null) {
            return null;
        }
        Map<String, Object> card = new LinkedHashMap<>(record);
        String id = String.valueOf(record.get("id"));
        List<Map<String, Object>> settings = s.find("pinkCardProperty", Map.of("pinkCardId", id, "type", type));
        List<String> goal = new ArrayList<>();
        String[] purposes = {"chat", "friend", "love", "interestPoint"};
        for (int i = 0; i < purposes.length && !settings.isEmpty(); i++) {
            if (String.valueOf(i + 1).equals(String.valueOf(settings.get(0).get(purposes[i])))) {
                goal.add(String.valueOf(i + 1));
            }
        }
        card.put("goal", goal);
        card.put("hasRedHeart", s.find("pinkLike", Map.of("currentPinkCardId", id, "hitPinkCardId", String.valueOf(viewerCardId))).isEmpty() ? 0 : 1);
        return card;
    }

    /**
     * The card's settings of the type, made the first time they are asked for with no purpose
     * chosen (in the settings screen's own form: "1_" and the card's id for chat, and so on).
     */
    private static Map<String, Object> property(StubServer s, Map<String, String> p) throws Refused {
        String id = String.valueOf(s.byId("pinkCard", p.get("pinkCardId")).get("id"));
        List<Map<String, Object>> found = s.find("pinkCardProperty", fields(p, "pinkCardId", "type"));
        if (!found.isEmpty()) {
            return found.get(0);
        }
        Map<String, Object> settings = new LinkedHashMap<>(fields(p, "pinkCardId", "type"));
        String[] purposes = {"chat", "friend", "love", "interestPoint"};
        for (int i = 0; i < purposes.length; i++) {
            settings.put(purposes[i], (i + 1) + "_" + id);
        }
        return s.insert("pinkCardProperty", settings);
    }

    // ---- the map's groups ----

    /**
     * A group with the sent fields; its maker is its first member (type 1) with the card sent, when
     * that is one of the maker's cards. Answers its id.
     */
    private static Object insertGroup(StubServer s, Map<String, String> p) throws Refused {
        required(p, "name", "请输入群组名称");
        Map<String, Object> group = s.insert("mapGroup", p);
        Map<String, Object> card = Routes.card(s, p.get("cardId"));
        if (card != null && String.valueOf(card.get("userId")).equals(p.get("userId"))) {
            ChatRoutes.join(s, group, card, 1);
        }
        return String.valueOf(group.get("id"));
    }

    /**
     * The groups within NEAR_KM of the place sent, nearest first, each with its distance in km; none
     * when no place is sent.
     */
    private static Object nearGroups(StubServer s, Map<String, String> p) {
        double[] here = place(p.get("latitude"), p.get("longitude"));
        List<Map<String, Object>> near = new ArrayList<>();
        if (here == null) {
            return near;
        }
        for (Map<String, Object> group : s.collection("mapGroup")) {
            double[] there = place(group.get("latitude"), group.get("longitude"));
            double km = there == null ? Double.MAX_VALUE : distance(here, there);
            if (km <= NEAR_KM) {
                Map<String, Object> item = new LinkedHashMap<>(group);
                item.put("distance", km);
                near.add(item);
            }
        }
        near.sort(Comparator.comparingDouble(group -> (Double) group.get("distance")));
        return near;
    }

    private static double[] place(Object latitude, Object longitude) {
        try {
            return new double[] {Double.parseDouble(String.valueOf(latitude)), Double.parseDouble(String.valueOf(longitude))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in km. */
    static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** Stores the group's red packet, unpaid, and answers its Alipay order. */
    private static Object redPacket(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> group = s.byId("mapGroup", p.get("groupId"));
        double amount;
        int count;
        try {
            amount = Double.parseDouble(p.get("amount"));
            count = Integer.parseInt(p.get("count"));
        } catch (NumberFormatException | NullPointerException e) {
            throw new Refused(500, "请输入红包金额和个数");
        }
        if (amount <= 0 || count < 1) {
            throw new Refused(500, "请输入红包金额和个数");
        }
        Map<String, Object> packet = new LinkedHashMap<>(fields(p, "groupId", "userId", "amount", "count"));
        packet.put("status", "0");
        packet = s.insert("redPackage", packet);
        return "out_trade_no=" + packet.get("id") + "&total_amount=" + p.get("amount") + "&subject=" + group.get("name") + "红包";
    }
}
