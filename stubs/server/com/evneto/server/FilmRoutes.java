/*
 * The rows of the films' screens (FilmActivty, the time and story films, their settings, names,
 * privacy and bound cards) in the server replacement's route table.
 *
 * Collection film: userId, cardId (the card it is bound to), type (0 a card's index film, 1 a time
 * film, 2 a story film), name, image, backImage, remarkFilmName, hasHide, hasClose,
 * hasShowSubscribe. The app has no path that creates a film.
 */
package com.evneto.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FilmRoutes {

    static void register(StubServer s) {
        // the user's films, apart from the hidden ones; the hidden ones
        s.route("film/selectByUserId", p -> films(s, p.get("userId"), false));
        s.route("film/hideFilms", p -> films(s, p.get("userId"), true));
        // one film with its bound card and its count of subscribers; its settings
        s.route("film/selectTimeOrStoryFilmDetail", p -> detail(s, p.get("filmId")));
        s.route("film/update", Routes.update(s, "film", "id"));
        // the moments on a film's own page
        s.route("dynamic/selectPersonDynamic", p -> Routes.filmMoments(s, p));
        // the detail is asked for by film id alone, so the remark name is kept on the film
        s.route("user/remarkFilmName", p -> remark(s, p));
    }

    /** The user's films, hidden (hasHide 1) or not, each with the card it is bound to. */
    private static Object films(StubServer s, String userId, boolean hidden) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> film : s.find("film", Map.of("userId", String.valueOf(userId)))) {
            if ("1".equals(String.valueOf(film.get("hasHide"))) == hidden) {
                Map<String, Object> card = Routes.card(s, film.get("cardId"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("cardType", card == null ? null : String.valueOf(card.get("cardType")));
                row.put("film", film);
                row.put("card", card);
                rows.add(row);
            }
        }
        return rows;
    }

    /** Keeps the remark sent as the film's remarkFilmName; answers true. */
    private static Object remark(StubServer s, Map<String, String> p) throws StubServer.Refused {
        s.byId("film", p.get("filmId")).put("remarkFilmName", p.get("remark"));
        return true;
    }

    /** The film as content, the card it is bound to as filmBindCard, and subscribeSize. */
    private static Object detail(StubServer s, String filmId) throws StubServer.Refused {
        Map<String, Object> film = s.byId("film", filmId);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("content", film);
        detail.put("filmBindCard", Routes.card(s, film.get("cardId")));
        detail.put("subscribeSize", s.find("subscribe", Map.of("filmId", String.valueOf(film.get("id")))).size());
        return detail;
    }
}
