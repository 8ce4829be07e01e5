/*
 * The rows of the blue and orange card screens: the blue card search and its filter, the
 * schools it picks from, remarks on another's card and hiding a contact.
 *
 * Collections: schoolPart (schools and units: the server's own list, which no app path fills);
 * cardRemark (a user's remark on a card); blueCardX (blue cards a user took out of the search).
 */
package com.evneto.server;

import static com.evneto.server.Routes.fields;
import static com.evneto.server.Routes.insert;
import static com.evneto.server.Routes.page;
import static com.evneto.server.Routes.update;

import com.evneto.server.StubServer.Refused;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CardRoutes {

    static void register(StubServer s) {
        // blue cards found by name, sex, year of entry and school; cards taken out of the results
        s.route("blueCardES/search", p -> search(s, p));
        s.route("blueCardES/recommendX", insert(s, "blueCardX"));
        s.route("schoolPart/searchSchool", p -> s.find("schoolPart",
                r -> String.valueOf(r.get("name")).contains(String.valueOf(p.get("schoolName")))));
        // another's card: the viewer's remark on it, and hiding it among the contacts
        s.route("user/remarkCardName", p -> remark(s, p));
        s.route("imContact/hide", p -> hide(s, p, "1"));
        s.route("imContact/hideCancel", p -> hide(s, p, "0"));
    }

    /**
     * A page (list, pageNum) of the blue cards that match every filter sent: nickName (held in
     * the name), sex, beginDate (a year an experience began in) and schoolName (held in an
     * experience's name); without the searching user's own cards and those the user took out.
     * Each card carries its experiences, with the year it began as createDate.
     */
    private static Object search(StubServer s, Map<String, String> p) {
        String userId = p.get("currentUserId");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> card : s.collection("blueCard")) {
            String id = String.valueOf(card.get("id"));
            List<Map<String, Object>> experiences = new ArrayList<>();
            for (Map<String, Object> experience : s.find("blueCardExperience", Map.of("blueCardId", id))) {
                Map<String, Object> shown = new LinkedHashMap<>();
                String begin = String.valueOf(experience.get("beginDate"));
                shown.put("schoolPartName", experience.get("schoolPartName"));
                shown.put("createDate", begin.length() >= 4 ? begin.substring(0, 4) : null);
                experiences.add(shown);
            }
            boolean mine = userId != null && (userId.equals(String.valueOf(card.get("userId")))
                    || !s.find("blueCardX", Map.of("currentUserId", userId, "viewBlueCardId", id)).isEmpty());
            if (mine || !holds(card.get("nickName"), p.get("nickName"))
                    || (p.get("sex") != null && !p.get("sex").equals(String.valueOf(card.get("sex"))))
                    || (p.get("beginDate") != null && experiences.stream().noneMatch(e -> p.get("beginDate").equals(e.get("createDate"))))
                    || (p.get("schoolName") != null && experiences.stream().noneMatch(e -> holds(e.get("schoolPartName"), p.get("schoolName"))))) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>(card);
            item.put("blueCardExperience", experiences);
            found.add(item);
        }
        return page(found, p.get("pageNum"), p.get("pageSize"), "list", "pageNum");
    }

    /** Whether the value holds the text; any value does when no text is given. */
    private static boolean holds(Object value, String text) {
        return text == null || String.valueOf(value).contains(text);
    }

    /** Stores the user's remark on the card, replacing an earlier one; answers true. */
    private static Object remark(StubServer s, Map<String, String> p) throws Refused {
        if (p.get("userId") == null || p.get("cardId") == null) {
            throw new Refused(500, "没有找到该记录");
        }
        s.collection("cardRemark").removeAll(s.find("cardRemark", fields(p, "userId", "cardId")));
        s.insert("cardRemark", fields(p, "userId", "cardId", "remark"));
        return true;
    }

    /** Hides ("1") or shows ("0") the contact from the user's card to the card viewed. */
    private static Object hide(StubServer s, Map<String, String> p, String hide) throws Refused {
        List<Map<String, Object>> contacts = s.find("imContact", fields(p, "fromCardId=currentCardId", "toCardId=viewCardId"));
        if (contacts.isEmpty()) {
            throw new Refused(500, "没有找到该记录");
        }
        contacts.forEach(contact -> contact.put("hide", hide));
        return true;
    }
}
