/*
 * The server replacement's rows for the contacts page: the request badges, frequent
 * contacts, friend requests and the search for a friend, subscriptions and follow requests.
 *
 * Collections: imContactRequest (a friend request from a card to another, status "1" once agreed;
 * agreeing makes the two cards each other's imContact), followRequest (a request to follow a card,
 * status "1" agreed, which makes an indexFollow, or "2" refused); a request is seen ("seen" "1")
 * once its receiver opened the requests. iMOftenContact: a user's frequent contacts (fromCardId,
 * toCardId, userId). accountBindCard: the card bound to a phone number or an account
 * (bindCardId), the one another finds by it.
 */
package com.evneto.server;

import static com.evneto.server.Routes.card;
import static com.evneto.server.Routes.fields;

import com.evneto.server.StubServer.Refused;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ContactRoutes {

    static void register(StubServer s) {
        // the badges of the contacts page, and their clearing when the requests are opened
        s.route("system/noticeRecord/requestCount", p -> requestCounts(s, p.get("userId")));
        s.route("system/noticeRecord/friendRequestCountClean", p -> seen(s, "imContactRequest", p.get("userId")));
        s.route("system/noticeRecord/followRequestCountClean", p -> seen(s, "followRequest", p.get("userId")));
        s.route("iMOftenContact/findOftenContact", p -> oftenContacts(s, p.get("userId")));
        // friend requests: the user's cards asked, the requests to one, agreeing, refusing, clearing
        s.route("imContactRequest/selectToCardIds", p -> askedCards(s, "imContactRequest", p.get("toUserId")));
        s.route("imContactRequest/selectByToCardId", p -> friendRequests(s, p.get("toCardId")));
        s.route("imContactRequest/hasAgree", p -> agreeFriend(s, p));
        s.route("imContactRequest/deleteOne", Routes.delete(s, "imContactRequest", "contactRequestId"));
        s.route("imContactRequest/clean", p -> Routes.removeAll(s, "imContactRequest", fields(p, "toCardId=currentCardId")));
        // finding a card by the phone number or account bound to it; one's contacts by name
        s.route("imContactRequest/searchContact", p -> boundCards(s, String.valueOf(p.get("keyword"))));
        s.route("imContact/findContactByNickName", p -> contactsNamed(s, p.get("userId"), String.valueOf(p.get("nickName"))));
        // subscriptions: the user's cards that subscribe, what one subscribes to, unsubscribing
        s.route("subscribe/mySubscribeDetailAsTop", p -> subscribingCards(s, p.get("userId")));
        s.route("subscribe/mySubscribeDetail", p -> subscriptions(s, p.get("cardId")));
        s.route("film/subscribeReverseDelete", p -> Routes.removeAll(s, "subscribe", fields(p, "cardId", "filmId")));
        // follow requests: the user's cards asked, the requests to one, answering, deleting
        s.route("followRequest/selectCardsAsTop", p -> askedCards(s, "followRequest", p.get("userId")));
        s.route("followRequest/selectByCardId", p -> followRequests(s, p.get("cardId")));
        s.route("followRequest/hasAgree", p -> answerFollow(s, p));
        s.route("followRequest/delete", Routes.delete(s, "followRequest", "followRequestId"));
    }

    // ---- badges ----

    /**
     * The friend and follow requests to the user not yet answered nor seen, and the requests to
     * join the user's MEAs not yet agreed to.
     */
    private static Object requestCounts(StubServer s, String userId) {
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("friendRequestCount", s.find("imContactRequest", r -> to(r, userId) && !answered(r) && !"1".equals(r.get("seen"))).size());
        counts.put("followRequestCount", s.find("followRequest", r -> to(r, userId) && !answered(r) && !"1".equals(r.get("seen"))).size());
        counts.put("meaRequestCount", s.find("meaRequest", r -> !"1".equals(String.valueOf(r.get("hasAgree")))
                && !s.find("mea", Map.of("id", String.valueOf(r.get("meaId")), "userId", String.valueOf(userId))).isEmpty()).size());
        return counts;
    }

    private static Object seen(StubServer s, String collection, String userId) {
        s.find(collection, r -> to(r, userId)).forEach(r -> r.put("seen", "1"));
        return true;
    }

    private static boolean to(Map<String, Object> request, String userId) {
        return String.valueOf(request.get("toUserId")).equals(userId);
    }

    /** Status "1" (agreed) or "2" (refused); a request without one waits. */
    private static boolean answered(Map<String, Object> request) {
        String status = String.valueOf(request.get("status"));
        return status.equals("1") || status.equals("2");
    }

    /** The user's frequent contacts, in one group: each the user's card as from, the contact's as to. */
    private static Object oftenContacts(StubServer s, String userId) {
        List<Map<String, Object>> pairs = new ArrayList<>();
        for (Map<String, Object> often : s.find("iMOftenContact", Map.of("userId", String.valueOf(userId)))) {
            Map<String, Object> from = card(s, often.get("fromCardId"));
            Map<String, Object> to = card(s, often.get("toCardId"));
            if (from != null && to != null) {
                Map<String, Object> pair = new LinkedHashMap<>();
                pair.put("from", side(from));
                pair.put("to", side(to));
                pairs.add(pair);
            }
        }
        if (pairs.isEmpty()) {
            return pairs;
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("userId", userId);
        group.put("groupName", "常用联系人");
        group.put("imoftenGroupCardHMap", pairs);
        return List.of(group);
    }

    private static Map<String, Object> side(Map<String, Object> card) {
        Map<String, Object> side = new LinkedHashMap<>();
        side.put("type", String.valueOf(card.get("cardType")));
        side.put("content", card);
        return side;
    }

    // ---- requests ----

    /** The card as content, with its cardType as text beside it. */
    private static Map<String, Object> typed(Map<String, Object> card) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("cardType", String.valueOf(card.get("cardType")));
        item.put("content", card);
        return item;
    }

    /** The user's cards (orange, blue, pink, green) that the collection's requests were sent to. */
    private static Object askedCards(StubServer s, String collection, String userId) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (String cardCollection : Routes.CARDS) {
            for (Map<String, Object> card : s.find(cardCollection, Map.of("userId", String.valueOf(userId)))) {
                if (!s.find(collection, Map.of("toCardId", String.valueOf(card.get("id")))).isEmpty()) {
                    cards.add(typed(card));
                }
            }
        }
        return cards;
    }

    /** The friend requests to the card, newest first, each with the asking card as content. */
    private static Object friendRequests(StubServer s, String toCardId) {
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> request : s.find("imContactRequest", Map.of("toCardId", String.valueOf(toCardId)))) {
            Map<String, Object> item = new LinkedHashMap<>(request);
            item.put("content", card(s, request.get("fromCardId")));
            shown.add(0, item);
        }
        return shown;
    }

    /** Sets the request's status; agreeing ("1") makes the two cards each other's contacts. */
    private static Object agreeFriend(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> request = s.byId("imContactRequest", p.get("id"));
        request.put("status", p.get("status"));
        if ("1".equals(p.get("status"))) {
            contact(s, request, "from", "to");
            contact(s, request, "to", "from");
        }
        return true;
    }

    /** The contact from one end of the request to its other end, made once. */
    private static void contact(StubServer s, Map<String, Object> request, String from, String to) {
        Map<String, Object> contact = new LinkedHashMap<>();
        for (String field : new String[] {"CardId", "UserId", "CardType"}) {
            contact.put("from" + field, String.valueOf(request.get(from + field)));
            contact.put("to" + field, String.valueOf(request.get(to + field)));
        }
        if (s.find("imContact", Map.of("fromCardId", contact.get("fromCardId"), "toCardId", contact.get("toCardId"))).isEmpty()) {
            s.insert("imContact", contact);
        }
    }

    /** The follow requests to the card, newest first: the asking card as big, the card as small. */
    private static Object followRequests(StubServer s, String cardId) {
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> request : s.find("followRequest", Map.of("toCardId", String.valueOf(cardId)))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("big", card(s, request.get("fromCardId")));
            item.put("small", card(s, request.get("toCardId")));
            item.put("content", request);
            shown.add(0, item);
        }
        return shown;
    }

    /** Answers the card's request to follow the other: agreeing ("1") makes the follow. */
    private static Object answerFollow(StubServer s, Map<String, String> p) throws Refused {
        List<Map<String, Object>> requests = s.find("followRequest", fields(p, "fromCardId", "toCardId"));
        if (requests.isEmpty()) {
            throw new Refused(500, "没有找到该记录");
        }
        requests.forEach(r -> r.put("status", p.get("status")));
        Map<String, Object> request = requests.get(0);
        if ("1".equals(p.get("status")) && s.find("indexFollow", fields(p, "fromCardId", "toCardId")).isEmpty()) {
            Map<String, Object> follow = new LinkedHashMap<>();
            for (String field : new String[] {"fromCardId", "fromUserId", "toCardId", "toUserId"}) {
                follow.put(field, String.valueOf(request.get(field)));
            }
            s.insert("indexFollow", follow);
        }
        return true;
    }

    // ---- searches ----

    /** The cards bound to the phone number or account, as they are now. */
    private static Object boundCards(StubServer s, String keyword) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> binding : s.find("accountBindCard",
                r -> keyword.equals(String.valueOf(r.get("phone"))) || keyword.equals(String.valueOf(r.get("account"))))) {
            Map<String, Object> card = card(s, binding.get("bindCardId"));
            if (card != null) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("bindCardId", String.valueOf(card.get("id")));
                item.put("bindCardType", card.get("cardType"));
                item.put("bindCardNickname", card.get("nickName"));
                item.put("bindCardHeadImage", card.get("headImage"));
                found.add(item);
            }
        }
        return found;
    }

    /** The user's contacts whose nickname holds the text: the user's card as from, the contact's as to. */
    private static Object contactsNamed(StubServer s, String userId, String nickName) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> contact : s.find("imContact", Map.of("fromUserId", String.valueOf(userId)))) {
            Map<String, Object> to = card(s, contact.get("toCardId"));
            if (to != null && String.valueOf(to.get("nickName")).contains(nickName)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("from", card(s, contact.get("fromCardId")));
                item.put("to", to);
                found.add(item);
            }
        }
        return found;
    }

    // ---- subscriptions ----

    /** The user's cards (orange, blue, pink, green) that subscribe to a film. */
    private static Object subscribingCards(StubServer s, String userId) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (String collection : Routes.CARDS) {
            for (Map<String, Object> card : s.find(collection, Map.of("userId", String.valueOf(userId)))) {
                if (!s.find("subscribe", Map.of("cardId", String.valueOf(card.get("id")))).isEmpty()) {
                    cards.add(typed(card));
                }
            }
        }
        return cards;
    }

    /**
     * The films the card subscribes to, with the card each is bound to. A card's own film (type 0)
     * stands for its card, so it shows the card's name and head image.
     */
    private static Object subscriptions(StubServer s, String cardId) {
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> subscription : s.find("subscribe", Map.of("cardId", String.valueOf(cardId)))) {
            Map<String, Object> film = s.findOne("film", "id", subscription.get("filmId"));
            if (film == null) {
                continue;
            }
            Map<String, Object> card = card(s, film.get("cardId"));
            boolean own = "0".equals(String.valueOf(film.get("type")));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(film.get("id")));
            item.put("type", film.get("type"));
            item.put("name", own && card != null ? card.get("nickName") : film.get("name"));
            item.put("image", own && card != null ? card.get("headImage") : film.get("image"));
            item.put("hasBindCard", card == null ? 0 : 1);
            if (card != null) {
                item.put("cardId", String.valueOf(card.get("id")));
                item.put("cardType", card.get("cardType"));
                item.put("cardImage", card.get("headImage"));
            }
            shown.add(item);
        }
        return shown;
    }
}
