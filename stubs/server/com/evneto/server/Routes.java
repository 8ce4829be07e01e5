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
        MeaRoutes.register(s);

        // moments and their comments
        momentPages(s);
        MomentRoutes.register(s);

        // the films
        FilmRoutes.register(s);
        // the blue and orange card screens: searches, remarks, settings, conversations
        CardRoutes.register(s);
        // the messages page: conversations, groups, the message box, MEA pushes
        ChatRoutes.register(s);

        // the "me" page: settings, wallet, shop, privacy, the calling and secret boxes
        HomeRoutes.register(s);
        // the contacts page: requests, frequent contacts, searches, subscriptions, follow requests
        ContactRoutes.register(s);
        // uploads, JSON-array bodies and the placeholders of what the server makes
        HostRoutes.register(s);
        // the show page: banners, pink matching, the map and its groups
        ShowRoutes.register(s);
    }

    static void cardPages(StubServer s) {
        // the card pages: a card's details as its viewer (or, in its settings, its owner) sees them, and the owner's edits
        s.route("blueCard/findOtherDetail", p -> cardDetail(s, "blueCard", p.get("toCardId"), p.get("userId")));
        s.route("blueCard/findDetail", p -> cardDetail(s, "blueCard", p.get("id"), null));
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

    /**
     * The orange card with its films, badges, bound cards, counts of follows, fans and subscribers,
     * and whether the viewer (otherUserId) holds it as a contact.
     */
    private static Object orangeDetail(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> card = new LinkedHashMap<>(s.byId("orangeCard", p.get("orangeCardId")));
        String id = String.valueOf(card.get("id"));
        List<Map<String, Object>> films = s.find("film", Map.of("cardId", id));
        card.put("films", films);
        card.put("meaBadges", meaBadges(s, id));
        card.put("hasFriend", flag(s, "imContact", "fromUserId", p.get("otherUserId"), "toCardId", id));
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

    /**
     * The card's index film (type 0) as content, with the counts of the card's follows and fans
     * and of the film's subscribers.
     */
    private static Object indexFilm(StubServer s, Map<String, String> p) throws Refused {
        String cardId = String.valueOf(p.get("orangeCardId"));
        List<Map<String, Object>> films = s.find("film", Map.of("cardId", cardId, "type", "0"));
        if (films.isEmpty()) {
            throw new Refused(500, "没有找到该记录");
        }
        Map<String, Object> film = new LinkedHashMap<>();
        film.put("content", films.get(0));
        film.put("followSize", s.find("indexFollow", Map.of("fromCardId", cardId)).size());
        film.put("fansSize", s.find("indexFollow", Map.of("toCardId", cardId)).size());
        film.put("subscribeSize", s.find("subscribe", Map.of("filmId", String.valueOf(films.get(0).get("id")))).size());
        return film;
    }

    /** The cards subscribed to the film: cardType and the card as content. */
    private static Object subscribers(StubServer s, Map<String, String> p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> subscription : s.find("subscribe", fields(p, "filmId"))) {
            Map<String, Object> card = card(s, subscription.get("cardId"));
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
            Map<String, Object> card = card(s, follow.get(otherEnd));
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
    static Object filmMoments(StubServer s, Map<String, String> p) {
        return moments(s, p, s.find("dynamic", fields(p, "filmId")));
    }

    /** A page (list, pages) of the moments, newest first, each as the lists show it (see moment). */
    static Object moments(StubServer s, Map<String, String> p, List<Map<String, Object>> records) {
        List<Map<String, Object>> moments = new ArrayList<>();
        for (Map<String, Object> moment : records) {
            moments.add(0, moment(s, moment, p.get("userId")));
        }
        return page(moments, p.get("pageNum"), p.get("pageSize"), "list", "pageNum");
    }

    /**
     * A moment as the lists show it (see filmMoments); its id (as text: screens hand the moment on
     * through a map that would read a number as 7.0) also as dynamicId, the name the detail screens read.
     */
    static Map<String, Object> moment(StubServer s, Map<String, Object> record, String userId) {
        Map<String, Object> moment = new LinkedHashMap<>(record);
        String id = String.valueOf(moment.get("id"));
        moment.put("id", id);
        moment.put("dynamicId", id);
        Map<String, Object> film = s.findOne("film", "id", moment.get("filmId"));
        if (film != null) {
            moment.put("filmName", film.get("name"));
            moment.put("filmImage", film.get("image"));
            Map<String, Object> card = card(s, film.get("cardId"));
            if (card != null) {
                moment.put("cardId", String.valueOf(card.get("id")));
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

    static void meaPages(StubServer s) {
        // the MEA and the cards that may come in
        s.route("mea/selectDetail", p -> meaDetail(s, p));
        s.route("mea/update", update(s, "mea", "id"));
        s.route("mea/cardsCanComingls", p -> meaCards(s, p));
        s.route("mea/selectCardsWhoCanComing", p -> meaCardGroups(s, p));
        s.route("mea/meaRequest/insert", insert(s, "meaRequest"));
        s.route("mea/meaRequest/insertJuest", p -> meaJoin(s, p));
        s.route("mea/meaView/selectViews", list(s, "meaView", "meaId"));
        s.route("mea/meaView/update", update(s, "meaView", "id"));
        // the MEA's posts
        s.route("mea/meaDynamic/insert", insert(s, "meaDynamic"));
        s.route("mea/meaDynamic/update", update(s, "meaDynamic", "id"));
        s.route("mea/meaDynamic/selects", p -> meaPostPage(s, p, "meaViewId", p.get("meaViewId")));
        s.route("mea/meaDynamic/selectTopicDynamics", p -> meaPostPage(s, p, "topicId", p.get("topicId")));
        s.route("mea/meaDynamic/selectQualityMeas", p -> meaPosts(s, p, Map.of("meaViewId", String.valueOf(p.get("meaViewId")), "hasQuality", "1")));
        s.route("mea/meaDynamic/selectQualityCards", p -> meaQualityCards(s, p));
        s.route("mea/meaDynamic/search", p -> meaSearch(s, p));
        s.route("mea/meaDynamic/hit", p -> meaHit(s, p));
        s.route("mea/meaDynamic/like", p -> meaLike(s, "meaDynamicLike", "meaDynamicId", p, true));
        s.route("mea/meaDynamic/noLike", p -> meaLike(s, "meaDynamicLike", "meaDynamicId", p, false));
        s.route("mea/meaPlus/save", insert(s, "meaPlus"));
        // the posts' comments and their replies
        s.route("mea/meaDynamicComment/insert", insert(s, "meaDynamicComment"));
        s.route("mea/meaDynamicComment/delete", delete(s, "meaDynamicComment", "meaCommentId"));
        s.route("mea/meaDynamicComment/selectComments", p -> meaComments(s, p, Map.of("meaDynamicId", String.valueOf(p.get("meaDynamicId")), "pid", "-1")));
        s.route("mea/meaDynamicComment/selectReplys", p -> meaComments(s, p, Map.of("pid", String.valueOf(p.get("meaDynamicCommentId")))));
        s.route("mea/meaDynamicComment/like", p -> meaLike(s, "meaDynamicCommentLike", "meaDynamicCommentId", p, true));
        s.route("mea/meaDynamicComment/noLike", p -> meaLike(s, "meaDynamicCommentLike", "meaDynamicCommentId", p, false));
    }

    // ---- MEA handlers ----
    // A user's MEAs ("mea") and their sections ("meaView") are made by the server, not the app, and
    // mea/update fills a MEA in. meaRequest holds the requests to join: an agreed one (hasAgree "1")
    // makes its card a member.

    static final String[] MEA_JOIN_FLAGS = {"hasJoinOrangeCard", "hasJoinBlueCard", "hasJoinPinkCard", "hasJoinGreenCard"};

    /** Whether the MEA lets cards of that type in (its hasJoin...Card flag 0 or unset). */
    private static boolean meaLetsIn(Map<String, Object> mea, int cardType) {
        return "0".equals(String.valueOf(mea.getOrDefault(MEA_JOIN_FLAGS[cardType], "0")));
    }

    /** Puts the name and picture of the record's card (cardType, cardId) into item. */
    static void meaPutCard(StubServer s, Map<String, Object> item, Map<String, Object> record) {
        Map<String, Object> card = s.findOne(CARDS[Integer.parseInt(String.valueOf(record.get("cardType")))], "id", record.get("cardId"));
        if (card != null) {
            item.put("cardName", card.get("nickName"));
            item.put("cardImage", card.get("headImage"));
        }
    }

    /** The MEA with the count of cards that joined it, its labels and its badge. */
    static Object meaDetail(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> mea = new LinkedHashMap<>(s.byId("mea", p.get("id")));
        String meaId = String.valueOf(mea.get("id"));
        mea.put("followCardCount", s.find("meaRequest", Map.of("meaId", meaId, "hasAgree", "1")).size());
        mea.put("meaLabels", s.find("meaLabel", Map.of("meaId", meaId)));
        mea.put("meaBadge", s.findOne("meaBadge", "meaId", meaId));
        return mea;
    }

    /**
     * The user's cards that may come into the MEA: the card it was created with, the cards that
     * joined it, and the cards of the colours it lets in. Each carries hasMeaFollow and
     * peopleType: "0" for the creating card, "3" for a card that joined.
     */
    private static List<Map<String, Object>> meaCards(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> mea = s.byId("mea", p.get("meaId"));
        List<Map<String, Object>> cards = new ArrayList<>();
        for (int type = 0; type < CARDS.length; type++) {
            for (Map<String, Object> card : s.find(CARDS[type], Map.of("userId", String.valueOf(p.get("userId"))))) {
                String cardId = String.valueOf(card.get("id"));
                boolean creator = cardId.equals(String.valueOf(mea.get("cardId")));
                boolean joined = !s.find("meaRequest", Map.of("meaId", String.valueOf(mea.get("id")), "cardId", cardId, "hasAgree", "1")).isEmpty();
                if (!meaLetsIn(mea, type) && !creator && !joined) {
                    continue;
                }
                List<String> peopleType = new ArrayList<>();
                if (creator) {
                    peopleType.add("0");
                }
                if (joined) {
                    peopleType.add("3");
                }
                Map<String, Object> item = new LinkedHashMap<>(card);
                item.put("hasMeaFollow", creator || joined ? 1 : 0);
                item.put("peopleType", peopleType);
                cards.add(item);
            }
        }
        return cards;
    }

    /** The same cards grouped by colour (orange a single card), with the colours the MEA lets in. */
    private static Object meaCardGroups(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> mea = s.byId("mea", p.get("meaId"));
        String[] names = {"orange", "blue", "pink", "green"};
        List<Integer> coming = new ArrayList<>();
        List<List<Map<String, Object>>> byType = new ArrayList<>();
        for (int type = 0; type < CARDS.length; type++) {
            if (meaLetsIn(mea, type)) {
                coming.add(type);
            }
            byType.add(new ArrayList<>());
        }
        for (Map<String, Object> card : meaCards(s, p)) {
            byType.get(Integer.parseInt(String.valueOf(card.get("cardType")))).add(card);
        }
        Map<String, Object> groups = new LinkedHashMap<>();
        groups.put("orange", byType.get(0).isEmpty() ? null : byType.get(0).get(0));
        for (int type = 1; type < CARDS.length; type++) {
            groups.put(names[type], byType.get(type));
        }
        groups.put("cardTypeComing", coming);
        return groups;
    }

    /** A card joins the MEA straight away (no agreement asked): an agreed request. */
    private static Object meaJoin(StubServer s, Map<String, String> p) {
        Map<String, Object> request = new LinkedHashMap<>(p);
        request.put("hasAgree", "1");
        return String.valueOf(s.insert("meaRequest", request).get("id"));
    }

    /** A post as the lists show it: its card's name and picture, its MEA, likes, comments and own like. */
    static Map<String, Object> meaPost(StubServer s, Map<String, Object> post, String userId) {
        Map<String, Object> item = new LinkedHashMap<>(post);
        String postId = String.valueOf(post.get("id"));
        meaPutCard(s, item, post);
        Map<String, Object> mea = s.findOne("mea", "id", post.get("meaId"));
        if (mea != null) {
            item.put("meaName", mea.get("nickname"));
            item.put("meaImage", mea.get("headImage"));
        }
        item.put("likeCount", s.find("meaDynamicLike", Map.of("meaDynamicId", postId)).size());
        item.put("selfHasLike", s.find("meaDynamicLike", Map.of("meaDynamicId", postId, "userId", String.valueOf(userId))).isEmpty() ? 0 : 1);
        item.put("commentCount", s.find("meaDynamicComment", Map.of("meaDynamicId", postId)).size());
        return item;
    }

    /** The posts (not deleted) whose fields match, pinned ones first, then the newest. */
    static List<Map<String, Object>> meaPosts(StubServer s, Map<String, String> p, Map<String, String> match) {
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> post : s.find("meaDynamic", match)) {
            if (!"1".equals(String.valueOf(post.get("deleteFlag")))) {
                posts.add(0, meaPost(s, post, p.get("userId")));
            }
        }
        posts.sort((a, b) -> Boolean.compare("1".equals(String.valueOf(b.get("hasTop"))), "1".equals(String.valueOf(a.get("hasTop")))));
        return posts;
    }

    private static Object meaPostPage(StubServer s, Map<String, String> p, String field, String value) {
        return page(meaPosts(s, p, Map.of(field, String.valueOf(value))), p.get("current"), p.get("size"), "records", "current");
    }

    /** The MEA's posts whose text, topic or article holds the words sent as input. */
    private static Object meaSearch(StubServer s, Map<String, String> p) {
        String input = String.valueOf(p.get("input"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> post : meaPosts(s, p, Map.of("meaId", String.valueOf(p.get("meaId"))))) {
            for (String field : new String[] {"text", "topicName", "articleTitle", "articleContent"}) {
                if (post.get(field) != null && String.valueOf(post.get(field)).contains(input)) {
                    found.add(post);
                    break;
                }
            }
        }
        return found;
    }

    /** The cards (name, picture, type) whose posts in the MEA were picked as quality ones. */
    private static Object meaQualityCards(StubServer s, Map<String, String> p) {
        Map<String, Map<String, Object>> cards = new LinkedHashMap<>();
        for (Map<String, Object> post : meaPosts(s, p, Map.of("meaId", String.valueOf(p.get("meaId")), "hasQuality", "1"))) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("cardType", post.get("cardType"));
            card.put("nickName", post.get("cardName"));
            card.put("headImage", post.get("cardImage"));
            cards.putIfAbsent(String.valueOf(post.get("cardId")), card);
        }
        return new ArrayList<>(cards.values());
    }

    /** Counts a view of the post. */
    private static Object meaHit(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> post = s.byId("meaDynamic", p.get("meaDynamicId"));
        post.put("hitCount", Integer.parseInt(String.valueOf(post.getOrDefault("hitCount", 0))) + 1);
        return true;
    }

    /** Likes (one a user) or takes the like back from the record named by idParam. */
    private static Object meaLike(StubServer s, String collection, String idParam, Map<String, String> p, boolean like) throws Refused {
        List<Map<String, Object>> mine = s.find(collection, fields(p, idParam, "userId"));
        if (like && !mine.isEmpty()) {
            throw new Refused(500, "已经点过赞了");
        }
        if (!like && mine.isEmpty()) {
            throw new Refused(500, "还没有点赞");
        }
        if (like) {
            s.insert(collection, p);
        } else {
            s.collection(collection).removeAll(mine);
        }
        return true;
    }

    /** A page of comments matching (first written first), each with its card, likes and own like. */
    private static Object meaComments(StubServer s, Map<String, String> p, Map<String, String> match) {
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> comment : s.find("meaDynamicComment", match)) {
            Map<String, Object> item = new LinkedHashMap<>(comment);
            String commentId = String.valueOf(comment.get("id"));
            meaPutCard(s, item, comment);
            item.put("likeCount", s.find("meaDynamicCommentLike", Map.of("meaDynamicCommentId", commentId)).size());
            item.put("selfHasLike", s.find("meaDynamicCommentLike", Map.of("meaDynamicCommentId", commentId, "userId", String.valueOf(p.get("userId")))).isEmpty() ? 0 : 1);
            comments.add(item);
        }
        return page(comments, p.get("current"), p.get("size"), "records", "current");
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
            HostRoutes.completeNewCard(s, s.insert(CARDS[type], card));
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

    /**
     * The user's cards: one orange card, and lists of blue, pink and green ones; with the user's
     * phone, account (the server numbers accounts by user id), Alipay account, birthday and sex.
     */
    private static Object findCards(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> user = s.byId("user", p.get("userId"));
        String userId = String.valueOf(user.get("id"));
        Map<String, Object> cards = new LinkedHashMap<>();
        for (String field : new String[] {"phone", "alipayAccount", "alipayRealName", "birthday", "sex", "hasVip"}) {
            cards.put(field, user.get(field));
        }
        cards.put("account", userId);
        cards.put("orangeCard", s.findOne("orangeCard", "userId", userId));
        for (String collection : new String[] {"blueCard", "pinkCard", "greenCard"}) {
            cards.put(collection, s.find(collection, Map.of("userId", userId)));
        }
        return cards;
    }

    // ---- card pages ----

    /**
     * A card's record with what its page shows besides: its films (film.cardId), the MEA badges it
     * wears (meaBadgeCard with hasUse 1), the owner's orange card when bound to the home page, and
     * the viewer's ties to it (contact, hidden contact, follow, fan, frequent contact, remark).
     */
    private static Object cardDetail(StubServer s, String collection, String cardId, String viewerId) throws Refused {
        Map<String, Object> card = new LinkedHashMap<>(s.byId(collection, cardId));
        String id = String.valueOf(card.get("id"));
        String ownerId = String.valueOf(card.get("userId"));
        card.put("films", s.find("film", Map.of("cardId", id)));
        card.put("meaBadges", meaBadges(s, id));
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
        card.put("hasFriendHide", s.find("imContact", Map.of("fromUserId", String.valueOf(viewerId), "toCardId", id, "hide", "1")).isEmpty() ? 0 : 1);
        List<Map<String, Object>> remarks = s.find("cardRemark", Map.of("userId", String.valueOf(viewerId), "cardId", id));
        card.put("remarkName", remarks.isEmpty() ? null : remarks.get(0).get("remark"));
        return card;
    }

    /** The MEA badges the card wears (meaBadgeCard with hasUse 1, not deleted). */
    private static List<Map<String, Object>> meaBadges(StubServer s, String cardId) {
        return s.find("meaBadgeCard", r -> cardId.equals(String.valueOf(r.get("cardId")))
                && "1".equals(String.valueOf(r.get("hasUse"))) && !"1".equals(String.valueOf(r.get("deleteFlag"))));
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
    static Object removeAll(StubServer s, String collection, Map<String, String> match) {
        s.collection(collection).removeAll(s.find(collection, match));
        return true;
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
        for (String collection : CARDS) {
            cards.addAll(s.find(collection, Map.of("userId", String.valueOf(userId))));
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
    static Map<String, Object> card(StubServer s, Object cardId) {
        for (String collection : CARDS) {
            Map<String, Object> card = s.findOne(collection, "id", String.valueOf(cardId));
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
            one.put("content", entry);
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
            one.put("toCardType", to.get("cardType"));
            found.add(one);
        }
        return found;
    }

    static String required(Map<String, String> p, String key, String message) throws Refused {
        String value = p.get(key);
        if (value == null || value.isEmpty()) {
            throw new Refused(500, message);
        }
        return value;
    }
}
