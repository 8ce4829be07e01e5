/*
 * The server replacement's rows for the messages page: conversations and their messages,
 * groups and their members, invitations and requests to join, the message box and MEA pushes.
 *
 * Collections: imConversation, one record a side of a conversation (fromCardId's view of it): type 0
 * with the card toCardId, type 1 in the group groupId; the two sides of a type 0 conversation share
 * a groupId, the RongCloud conversation the app opens. imMessage: what the app reports sent in a
 * conversation (groupId); a side has read the messages up to its readMessageId. mapGroup, with its
 * members in mapGroupPeople (type 1 creator, 2 administrator, 3 member), each member with its side
 * of the group's conversation. groupInvite: invitations into a group; mapGroupRequest: requests to
 * join one. meaPlusUser: a user's copy of a MEA push (meaPlus) of a MEA the user's card joined.
 */
package com.evneto.server;

import static com.evneto.server.Routes.card;
import static com.evneto.server.Routes.fields;
import static com.evneto.server.Routes.insert;
import static com.evneto.server.Routes.page;

import com.evneto.server.StubServer.Refused;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatRoutes {

    static void register(StubServer s) {
        // the conversations of the messages page, and their settings
        s.route("imConversation/findConversation", p -> conversations(s, s.find("imConversation", fields(p, "fromUserId=userId"))));
        s.route("imConversation/insert", p -> openConversation(s, p));
        s.route("imConversation/delete", p -> Routes.removeAll(s, "imConversation", fields(p, "fromCardId", "groupId")));
        s.route("imConversation/top", p -> set(s, "imConversation", fields(p, "fromCardId", "groupId"), "hasTop", p.get("hasTop")));
        s.route("imMessageBox/notDisturb", p -> set(s, "imConversation", fields(p, "fromCardId", "groupId"), "hasDisturb", p.get("hasDisturb")));
        s.route("imConversation/groupNickname", p -> set(s, "imConversation", fields(p, "groupId", "fromUserId=userId"), "nickName", p.get("nickname")));
        // what is sent in them, and what was read
        s.route("imMessage/privateMessage", p -> insertAll(s, "imMessage", p));
        s.route("imMessage/returnMessage", p -> set(s, "imConversation", fields(p, "fromCardId", "groupId"), "readMessageId",
                lastMessageId(s, p.get("groupId"))));
        // the message box: the conversations whose sides turned do-not-disturb on, by card
        s.route("imMessageBox/findMessageBox", p -> messageBox(s, p.get("userId")));
        s.route("imMessageBox/notDisturbByFromCardId", p -> conversations(s, s.find("imConversation",
                Map.of("fromCardId", String.valueOf(p.get("fromCardId")), "hasDisturb", "1"))));
        s.route("system/noticeRecord/smallBellCount", p -> bellCounts(s, p.get("userId")));

        // groups: made with contacts, their members, leaving and dissolving them
        s.route("imContact/findContact", p -> contacts(s, p.get("fromCardId"), null));
        s.route("imContact/createGroupFromUserList", p -> contacts(s, p.get("fromCardId"), p.get("mapGroupId")));
        s.route("map/mapGroup/insertPersonGroup", p -> insertPersonGroup(s, p));
        s.route("map/mapGroup/myMapGroup", p -> myGroups(s, p));
        s.route("map/mapGroup/groupSetupDetail", p -> s.byId("mapGroup", p.get("groupId")));
        s.route("map/mapGroup/groupIndex", p -> groupIndex(s, p));
        s.route("map/mapGroupPeople/ls", p -> members(s, p.get("groupId")));
        s.route("map/mapGroupPeople/delete", p -> leave(s, p.get("groupId"), p.get("userId")));
        s.route("map/mapGroupPeople/conferAdmin", p -> set(s, "mapGroupPeople", fields(p, "groupId", "joinUserId=userId"), "type", "2"));
        s.route("map/mapGroupPeople/cancelAdmin", p -> set(s, "mapGroupPeople", fields(p, "groupId", "joinUserId=userId"), "type", "3"));
        s.route("imConversation/quit", p -> leave(s, p.get("groupId"), p.get("userId")));
        s.route("imConversation/dismissQuit", p -> dissolve(s, p.get("groupId")));
        // invitations into a group (im/groupInvite) and requests to join one (map/mapGroupRequest)
        s.route("im/groupInvite/save", p -> insertAll(s, "groupInvite", p));
        s.route("im/groupInvite/ls", p -> invitations(s, p));
        s.route("im/groupInvite/delete", Routes.delete(s, "groupInvite", "groupInviteId"));
        s.route("im/groupInvite/hasAgree", p -> agreeInvitation(s, p));
        s.route("im/groupInvite/clean", p -> Routes.removeAll(s, "groupInvite", fields(p, "acceptUserId=userId")));
        s.route("map/mapGroupRequest/insert", insert(s, "mapGroupRequest"));
        s.route("map/mapGroupRequest/selectByUserId", p -> requests(s, p.get("userId")));
        s.route("map/mapGroupRequest/hasAgree", p -> agreeRequest(s, p));
        s.route("map/mapGroupRequest/delete", Routes.delete(s, "mapGroupRequest", "mapGroupRequestId"));
        s.route("map/mapGroupRequest/clean", p -> s.collection("mapGroupRequest").removeAll(s.find("mapGroupRequest",
                r -> ownGroup(s, r.get("mapGroupId"), p.get("userId")))));

        // MEA pushes
        s.route("mea/meaPlus/ls", p -> page(meaPushes(s, p.get("userId"), true), p.get("current"), p.get("size"), "records", "current"));
        s.route("mea/meaPlus/deletePlusUser", p -> set(s, "meaPlusUser", fields(p, "id=plusUserId"), "deleteFlag", "1"));
        s.route("system/noticeRecord/meaPlusCountClean", p -> {
            meaPushes(s, p.get("userId"), false).forEach(push -> push.put("seen", "1"));
            return true;
        });
    }

    // ---- conversations ----

    /**
     * Opens the card's conversation with another card (type 0), making both sides the first time
     * (the opening side as sent), or its side of a group's conversation (type 1); answers the card's
     * side.
     */
    private static Object openConversation(StubServer s, Map<String, String> p) throws Refused {
        if ("1".equals(p.get("type"))) {
            Map<String, Object> group = s.byId("mapGroup", p.get("groupId"));
            return conversation(s, groupSide(s, group, existingCard(s, p.get("fromCardId"))));
        }
        Map<String, Object> mine = first(s.find("imConversation", fields(p, "type", "fromCardId", "toCardId")));
        Map<String, Object> theirs = first(s.find("imConversation", fields(p, "type", "fromCardId=toCardId", "toCardId=fromCardId")));
        Object groupId = mine != null ? mine.get("groupId") : theirs != null ? theirs.get("groupId") : null;
        if (mine == null) {
            mine = s.insert("imConversation", p);
            groupId = groupId == null ? String.valueOf(mine.get("id")) : groupId;
            mine.put("groupId", groupId);
        }
        if (theirs == null) {
            theirs = s.insert("imConversation", fields(p, "type", "fromCardId=toCardId", "fromUserId=toUserId", "fromCardType=toCardType",
                    "toCardId=fromCardId", "toUserId=fromUserId", "toCardType=fromCardType"));
            theirs.put("groupId", groupId);
        }
        return conversation(s, mine);
    }

    private static List<Map<String, Object>> conversations(StubServer s, List<Map<String, Object>> sides) {
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> side : sides) {
            shown.add(conversation(s, side));
        }
        shown.sort((a, b) -> Boolean.compare("1".equals(String.valueOf(b.get("hasTop"))), "1".equals(String.valueOf(a.get("hasTop")))));
        return shown;
    }

    /**
     * A side of a conversation as the list shows it: the names and pictures of its cards (type 0)
     * or of its group (type 1, with the card's place in it), its unread count and its last message.
     */
    private static Map<String, Object> conversation(StubServer s, Map<String, Object> side) {
        Map<String, Object> shown = new LinkedHashMap<>(side);
        shown.put("conversationId", String.valueOf(side.get("id")));
        putCard(shown, "from", card(s, side.get("fromCardId")));
        if ("1".equals(String.valueOf(side.get("type")))) {
            Map<String, Object> group = s.findOne("mapGroup", "id", side.get("groupId"));
            if (group != null) {
                shown.put("groupName", group.get("name"));
                shown.put("groupImage", group.get("headImage"));
                shown.put("name", group.get("name"));
            }
            Map<String, Object> member = first(s.find("mapGroupPeople", Map.of("groupId", String.valueOf(side.get("groupId")),
                    "joinCardId", String.valueOf(side.get("fromCardId")))));
            shown.put("peopleType", member == null ? null : member.get("type"));
        } else {
            putCard(shown, "to", card(s, side.get("toCardId")));
        }
        long read = Long.parseLong(String.valueOf(side.getOrDefault("readMessageId", "0")));
        List<Map<String, Object>> messages = s.find("imMessage", Map.of("groupId", String.valueOf(side.get("groupId"))));
        shown.put("noReadCount", messages.stream().filter(m -> !String.valueOf(m.get("fromCardId")).equals(String.valueOf(side.get("fromCardId")))
                && (Long) m.get("id") > read).count());
        shown.put("message", messages.isEmpty() ? Map.of() : messages.get(messages.size() - 1));
        return shown;
    }

    private static void putCard(Map<String, Object> shown, String end, Map<String, Object> card) {
        if (card != null) {
            shown.put(end + "CardType", card.get("cardType"));
            shown.put(end + "CardName", card.get("nickName"));
            shown.put(end + "CardImage", card.get("headImage"));
        }
    }

    private static Object lastMessageId(StubServer s, String groupId) {
        List<Map<String, Object>> messages = s.find("imMessage", Map.of("groupId", String.valueOf(groupId)));
        return messages.isEmpty() ? 0L : messages.get(messages.size() - 1).get("id");
    }

    /** The user's cards whose conversations are in the message box, with their unread counts. */
    private static List<Map<String, Object>> messageBox(StubServer s, String userId) {
        List<Map<String, Object>> boxes = new ArrayList<>();
        for (String collection : Routes.CARDS) {
            for (Map<String, Object> card : s.find(collection, Map.of("userId", String.valueOf(userId)))) {
                List<Map<String, Object>> muted = conversations(s, s.find("imConversation",
                        Map.of("fromCardId", String.valueOf(card.get("id")), "hasDisturb", "1")));
                if (!muted.isEmpty()) {
                    Map<String, Object> box = new LinkedHashMap<>();
                    box.put("cardType", String.valueOf(card.get("cardType")));
                    box.put("noReadSum", muted.stream().mapToLong(c -> (Long) c.get("noReadCount")).sum());
                    box.put("content", card);
                    boxes.add(box);
                }
            }
        }
        return boxes;
    }

    /** The bell's counts: unread messages in the message box, MEA pushes not yet looked at. */
    private static Object bellCounts(StubServer s, String userId) {
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("messageBoxCount", messageBox(s, userId).stream().mapToLong(box -> (Long) box.get("noReadSum")).sum());
        counts.put("meaPlusCount", meaPushes(s, userId, true).stream().filter(push -> !"1".equals(push.get("seen"))).count());
        return counts;
    }

    // ---- groups ----

    /**
     * The card's contacts, in one group; given a group, each flagged hasInMapGroup when in it.
     * None: an empty list.
     */
    private static Object contacts(StubServer s, String fromCardId, String groupId) {
        List<Map<String, Object>> content = new ArrayList<>();
        for (Map<String, Object> contact : s.find("imContact", Map.of("fromCardId", String.valueOf(fromCardId)))) {
            Map<String, Object> card = card(s, contact.get("toCardId"));
            if (card != null) {
                Map<String, Object> item = new LinkedHashMap<>(card);
                item.put("hasInMapGroup", groupId != null && member(s, groupId, card.get("id")) != null ? 1 : 0);
                content.add(item);
            }
        }
        if (content.isEmpty()) {
            return content;
        }
        Map<String, Object> friends = new LinkedHashMap<>();
        friends.put("group", Map.of("groupName", "好友"));
        friends.put("content", content);
        return List.of(friends);
    }

    /**
     * A group of the card and the cards invited (their ids joined by commas), named after them all;
     * answers its id.
     */
    private static Object insertPersonGroup(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> creator = existingCard(s, p.get("cardId"));
        List<Map<String, Object>> invited = new ArrayList<>();
        StringBuilder name = new StringBuilder(String.valueOf(creator.get("nickName")));
        for (String id : Routes.required(p, "inviteCardIds", "请选择好友").split(",")) {
            Map<String, Object> card = existingCard(s, id);
            invited.add(card);
            name.append("、").append(card.get("nickName"));
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("name", name.toString());
        group.put("headImage", p.get("cardImage"));
        group.put("userId", p.get("userId"));
        group.put("cardId", p.get("cardId"));
        group = s.insert("mapGroup", group);
        join(s, group, creator, 1);
        for (Map<String, Object> card : invited) {
            join(s, group, card, 3);
        }
        return String.valueOf(group.get("id"));
    }

    /** The card becomes a member of the group (type 1, 2 or 3) with its side of the conversation. */
    static void join(StubServer s, Map<String, Object> group, Map<String, Object> card, int type) {
        if (member(s, group.get("id"), card.get("id")) == null) {
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("groupId", String.valueOf(group.get("id")));
            member.put("joinCardId", String.valueOf(card.get("id")));
            member.put("joinUserId", String.valueOf(card.get("userId")));
            member.put("type", type);
            s.insert("mapGroupPeople", member);
        }
        groupSide(s, group, card);
    }

    /** The card's side of the group's conversation, made the first time. */
    private static Map<String, Object> groupSide(StubServer s, Map<String, Object> group, Map<String, Object> card) {
        String groupId = String.valueOf(group.get("id"));
        Map<String, Object> side = first(s.find("imConversation", Map.of("type", "1", "groupId", groupId, "fromCardId", String.valueOf(card.get("id")))));
        if (side == null) {
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("type", "1");
            fields.put("groupId", groupId);
            fields.put("fromCardId", String.valueOf(card.get("id")));
            fields.put("fromUserId", String.valueOf(card.get("userId")));
            side = s.insert("imConversation", fields);
        }
        return side;
    }

    private static Map<String, Object> member(StubServer s, Object groupId, Object cardId) {
        return first(s.find("mapGroupPeople", Map.of("groupId", String.valueOf(groupId), "joinCardId", String.valueOf(cardId))));
    }

    /** The group's members, in the order they came in (the creator first), with their cards. */
    private static List<Map<String, Object>> members(StubServer s, String groupId) {
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> member : s.find("mapGroupPeople", Map.of("groupId", String.valueOf(groupId)))) {
            Map<String, Object> item = new LinkedHashMap<>(member);
            Map<String, Object> card = card(s, member.get("joinCardId"));
            if (card != null) {
                item.put("joinCardType", card.get("cardType"));
                item.put("joinCardName", card.get("nickName"));
                item.put("joinCardImage", card.get("headImage"));
            }
            shown.add(item);
        }
        return shown;
    }

    /**
     * A page of the groups the user is in, named like groupName when it is sent, each with the card
     * the user is in it with.
     */
    private static Object myGroups(StubServer s, Map<String, String> p) {
        String userId = String.valueOf(p.get("userId"));
        String text = p.get("groupName");
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> member : s.find("mapGroupPeople", Map.of("joinUserId", userId))) {
            Map<String, Object> group = s.findOne("mapGroup", "id", member.get("groupId"));
            Map<String, Object> card = card(s, member.get("joinCardId"));
            if (group == null || card == null || text != null && !String.valueOf(group.get("name")).contains(text)) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>(group);
            item.put("cardType", card.get("cardType"));
            item.put("cardImage", card.get("headImage"));
            item.put("userInPeople", Map.of("currentCardId", String.valueOf(card.get("id")), "currentUserId", userId));
            shown.add(item);
        }
        return page(shown, p.get("current"), p.get("size"), "records", "current");
    }

    /** The group's members for one who looks at it: how many, whether the user is one, and as whom. */
    private static Object groupIndex(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> group = s.byId("mapGroup", p.get("groupId"));
        List<Map<String, Object>> peoples = members(s, String.valueOf(group.get("id")));
        Map<String, Object> current = first(peoples.stream().filter(m -> String.valueOf(m.get("joinUserId")).equals(p.get("userId"))).toList());
        Map<String, Object> index = new LinkedHashMap<>();
        index.put("peoples", peoples);
        index.put("size", peoples.size());
        index.put("maxSize", group.get("maxValue"));
        index.put("hasInGroup", current != null);
        index.put("currentPeople", current);
        return index;
    }

    /** The user leaves the group, with the user's sides of its conversation. */
    private static Object leave(StubServer s, String groupId, String userId) {
        Routes.removeAll(s, "mapGroupPeople", Map.of("groupId", String.valueOf(groupId), "joinUserId", String.valueOf(userId)));
        return Routes.removeAll(s, "imConversation", Map.of("type", "1", "groupId", String.valueOf(groupId), "fromUserId", String.valueOf(userId)));
    }

    /** The group is gone, with its members and its conversation. */
    private static Object dissolve(StubServer s, String groupId) throws Refused {
        s.collection("mapGroup").remove(s.byId("mapGroup", groupId));
        Routes.removeAll(s, "mapGroupPeople", Map.of("groupId", groupId));
        return Routes.removeAll(s, "imConversation", Map.of("type", "1", "groupId", groupId));
    }

    /** A page of the invitations the user received, newest first, with the cards' and group's pictures. */
    private static Object invitations(StubServer s, Map<String, String> p) {
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> invitation : s.find("groupInvite", fields(p, "acceptUserId"))) {
            Map<String, Object> item = new LinkedHashMap<>(invitation);
            Map<String, Object> sender = card(s, invitation.get("sendCardId"));
            Map<String, Object> accepter = card(s, invitation.get("acceptCardId"));
            Map<String, Object> group = s.findOne("mapGroup", "id", invitation.get("groupId"));
            item.put("sendCardName", sender == null ? null : sender.get("nickName"));
            item.put("sendCardImage", sender == null ? null : sender.get("headImage"));
            item.put("acceptCardImage", accepter == null ? null : accepter.get("headImage"));
            item.put("groupImage", group == null ? null : group.get("headImage"));
            shown.add(0, item);
        }
        return page(shown, p.get("current"), p.get("size"), "records", "current");
    }

    /** Agreeing to an invitation makes its card a member of the group. */
    private static Object agreeInvitation(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> invitation = s.byId("groupInvite", p.get("groupInviteId"));
        invitation.put("hasAgree", p.get("hasAgree"));
        if ("1".equals(p.get("hasAgree"))) {
            join(s, s.byId("mapGroup", String.valueOf(invitation.get("groupId"))), existingCard(s, invitation.get("acceptCardId")), 3);
        }
        return true;
    }

    /** The requests to join the groups the user made: the group as big, the card as small, the request as content. */
    private static Object requests(StubServer s, String userId) {
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> request : s.find("mapGroupRequest", r -> ownGroup(s, r.get("mapGroupId"), userId))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("big", s.findOne("mapGroup", "id", request.get("mapGroupId")));
            item.put("small", card(s, request.get("fromCardId")));
            item.put("content", request);
            shown.add(item);
        }
        return shown;
    }

    private static boolean ownGroup(StubServer s, Object groupId, String userId) {
        Map<String, Object> group = s.findOne("mapGroup", "id", groupId);
        return group != null && String.valueOf(group.get("userId")).equals(userId);
    }

    /** Agreeing to a request makes its card a member of the group. */
    private static Object agreeRequest(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> request = first(s.find("mapGroupRequest", fields(p, "mapGroupId", "fromCardId")));
        if (request == null) {
            throw new Refused(500, "没有找到该记录");
        }
        request.put("status", p.get("status"));
        if ("1".equals(p.get("status"))) {
            join(s, s.byId("mapGroup", p.get("mapGroupId")), existingCard(s, p.get("fromCardId")), 3);
        }
        return true;
    }

    // ---- MEA pushes ----

    /**
     * The user's copies of the pushes of the MEAs the user's cards joined, newest first, each with
     * its post; made the first time they are asked for. Deleted ones only when not shown.
     */
    private static List<Map<String, Object>> meaPushes(StubServer s, String userId, boolean shown) {
        List<Map<String, Object>> pushes = new ArrayList<>();
        for (Map<String, Object> push : s.find("meaPlus", r -> !s.find("meaRequest", Map.of("meaId", String.valueOf(r.get("meaId")),
                "userId", String.valueOf(userId), "hasAgree", "1")).isEmpty())) {
            Map<String, Object> copy = first(s.find("meaPlusUser", Map.of("meaPlusId", String.valueOf(push.get("id")), "userId", String.valueOf(userId))));
            if (copy == null) {
                copy = s.insert("meaPlusUser", Map.of("meaPlusId", String.valueOf(push.get("id")), "userId", String.valueOf(userId)));
            }
            if (!shown) {
                pushes.add(0, copy);
            } else if (!"1".equals(copy.get("deleteFlag"))) {
                Map<String, Object> item = new LinkedHashMap<>(push);
                item.putAll(copy);
                // as text: the page reaches the app through an Object, where a number turns into "15.0"
                item.put("id", String.valueOf(copy.get("id")));
                Map<String, Object> post = s.findOne("meaDynamic", "id", push.get("meaDynamicId"));
                item.put("meaDynamic", post == null ? null : Routes.meaPost(s, post, userId));
                pushes.add(0, item);
            }
        }
        return pushes;
    }

    // ---- helpers ----

    /** Sets the field of every record matching; refused when none does. */
    private static Object set(StubServer s, String collection, Map<String, String> match, String field, Object value) throws Refused {
        List<Map<String, Object>> found = s.find(collection, match);
        if (found.isEmpty()) {
            throw new Refused(500, "没有找到该记录");
        }
        found.forEach(record -> record.put(field, value));
        return true;
    }

    /** Stores each element of the JSON list the app posted as a record of its own; answers true. */
    @SuppressWarnings("unchecked")
    private static Object insertAll(StubServer s, String collection, Map<String, String> p) {
        for (Map<String, Object> element : (List<Map<String, Object>>) new Gson().fromJson(p.get(StubServer.JSON_LIST), List.class)) {
            Map<String, Object> record = new LinkedHashMap<>();
            element.forEach((key, value) -> record.put(key, value instanceof Double && (Double) value % 1 == 0
                    ? String.valueOf(((Double) value).longValue()) : value));
            s.insert(collection, record);
        }
        return true;
    }

    private static Map<String, Object> existingCard(StubServer s, Object cardId) throws Refused {
        Map<String, Object> card = card(s, cardId);
        if (card == null) {
            throw new Refused(500, "没有找到该名片");
        }
        return card;
    }

    private static Map<String, Object> first(List<Map<String, Object>> records) {
        return records.isEmpty() ? null : records.get(0);
    }
}
