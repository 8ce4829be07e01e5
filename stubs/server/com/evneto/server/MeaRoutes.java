/*
 * The rows of the MEA page (TabMen) and the MEA screens around it: the user's MEAs and their
 * creation, the recommended and hot ones, the region picker, the searches, the comment and reply
 * notices, a MEA's labels and its people. Part of the server replacement's route table (see Routes).
 *
 * Regions come from the region list the app ships (src/main/assets/province.json, read from the
 * working directory): a province's id is its position ("3"), a city's adds its own ("3.1"), a
 * district's again ("3.1.2"). A notice is a comment (meaDynamicComment) seen by the user it is for:
 * a top-level comment (pid -1) is for the post's writer, a reply for toUserId or else the writer of
 * the comment it answers; its id is the comment's.
 */
package com.evneto.server;

import com.evneto.server.StubServer.Refused;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MeaRoutes {

    static void register(StubServer s) {
        // the MEA page: the user's MEAs, the recommended ones and the hot posts
        s.route("mea/myMea", p -> myMeas(s, p.get("userId")));
        s.route("mea/meaRecommends", p -> meas(s, p));
        s.route("mea/meaDynamicAsHot", p -> hotPosts(s, p));
        // creating a MEA: the name check and the region picker (mea/update then fills the MEA in)
        s.route("mea/verifyNickname", p -> s.find("mea", Map.of("nickname", String.valueOf(p.get("meaName")))).isEmpty());
        s.route("mea/provinceCityDistrict/selectByPid", p -> regions(String.valueOf(p.get("pid"))));
        // MEAs by region, by label and by name, and the user's own by name
        s.route("mea/recommendls", p -> Routes.page(meas(s, p), p.get("pageNum"), p.get("pageSize"), "list", "pageNum"));
        s.route("mea/searchByLabel", p -> Routes.page(labelled(s, meas(s, p), p.get("label")), p.get("current"), p.get("size"), "list", "current"));
        s.route("mea/searchByNickname", p -> byName(s, p));
        s.route("mea/searchMyMea", p -> myMeasNamed(s, p));
        // the comment and reply notices of the user's posts and comments
        s.route("mea/meaDynamicNotice/commentReplyNotice", p -> Routes.page(notices(s, p.get("userId")), p.get("current"), p.get("size"), "records", "current"));
        s.route("mea/meaDynamicNotice/getCount", p -> unread(s, "meaDynamicNoticeRead", notices(s, p.get("userId")), p.get("userId")));
        s.route("mea/meaDynamicNotice/cleanCount", p -> markRead(s, "meaDynamicNoticeRead", notices(s, p.get("userId")), p.get("userId")));
        s.route("mea/meaDynamicNotice/deleteNotice",
                p -> deleteNotice(s, "meaDynamicNoticeDeleted", String.valueOf(s.byId("meaDynamicComment", p.get("noticeId")).get("id"))));
        s.route("mea/meaDynamicNotice/cleanNotice", p -> cleanNotices(s, "meaDynamicNoticeDeleted", notices(s, p.get("userId"))));
        // a MEA's labels, as its set-up adds and removes them (deleteFlag 1)
        s.route("mea/meaLabel/insert", Routes.insert(s, "meaLabel"));
        s.route("mea/meaLabel/selectByMeaId", p -> labels(s, p.get("meaId")));
        s.route("mea/meaLabel/updateById", Routes.update(s, "meaLabel", "id"));
        // the people of a MEA: its creator and admins (1), blacklisted cards (2), other members (3)
        s.route("mea/meaPeopleManage/selects", p -> Routes.page(people(s, p), p.get("current"), p.get("size"), "records", "current"));
        s.route("mea/meaPeopleManage/update", p -> setPeopleType(s, p));
    }

    // ---- MEAs ----

    /** The user's MEAs (opened or not), each with its pending requests, and those the user's cards joined. */
    private static Object myMeas(StubServer s, String userId) {
        List<Map<String, Object>> created = new ArrayList<>();
        for (Map<String, Object> record : s.find("mea", Map.of("userId", String.valueOf(userId)))) {
            Map<String, Object> mea = new LinkedHashMap<>(record);
            String meaId = String.valueOf(mea.get("id"));
            mea.put("requestNoticeCount", s.find("meaRequest", r -> meaId.equals(String.valueOf(r.get("meaId")))
                    && !"1".equals(String.valueOf(r.get("hasAgree")))).size());
            created.add(mea);
        }
        List<Map<String, Object>> joined = new ArrayList<>();
        for (Map<String, Object> request : s.find("meaRequest", Map.of("userId", String.valueOf(userId), "hasAgree", "1"))) {
            Map<String, Object> mea = s.findOne("mea", "id", request.get("meaId"));
            if (mea != null && !joined.contains(mea) && !String.valueOf(userId).equals(String.valueOf(mea.get("userId")))) {
                joined.add(mea);
            }
        }
        Map<String, Object> meas = new LinkedHashMap<>();
        meas.put("create", created);
        meas.put("join", joined);
        return meas;
    }

    /**
     * The opened MEAs (hasUse 1) as their detail shows them, narrowed by the request: hasAuto 1
     * takes all, hasCountry 1 the nationwide ones, else each region part sent (province, city,
     * district) must not differ from the MEA's own (a MEA of a province lies in each of its cities).
     */
    private static List<Map<String, Object>> meas(StubServer s, Map<String, String> p) throws Refused {
        boolean all = "1".equals(p.get("hasAuto"));
        boolean country = "1".equals(p.get("hasCountry"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> mea : s.find("mea", Map.of("hasUse", "1"))) {
            boolean national = empty(mea.get("province"));
            boolean inRegion = country ? national : all || inRegion(mea, p, "province") && inRegion(mea, p, "city") && inRegion(mea, p, "district");
            if (inRegion) {
                @SuppressWarnings("unchecked")
                Map<String, Object> shown = (Map<String, Object>) Routes.meaDetail(s, Map.of("id", String.valueOf(mea.get("id"))));
                found.add(0, shown);
            }
        }
        return found;
    }

    private static boolean inRegion(Map<String, Object> mea, Map<String, String> p, String part) {
        return empty(p.get(part)) || empty(mea.get(part)) || p.get(part).equals(String.valueOf(mea.get(part)));
    }

    private static boolean empty(Object value) {
        return value == null || String.valueOf(value).isEmpty();
    }

    /** The MEA's labels not removed. */
    private static List<Map<String, Object>> labels(StubServer s, Object meaId) {
        return s.find("meaLabel", r -> String.valueOf(meaId).equals(String.valueOf(r.get("meaId"))) && !"1".equals(String.valueOf(r.get("deleteFlag"))));
    }

    /** The MEAs with a label holding the text (all of them when none is sent). */
    private static List<Map<String, Object>> labelled(StubServer s, List<Map<String, Object>> meas, String label) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> mea : meas) {
            if (empty(label) || labels(s, mea.get("id")).stream().anyMatch(l -> String.valueOf(l.get("name")).contains(label))) {
                found.add(mea);
            }
        }
        return found;
    }

    /** A page (list) of the opened MEAs whose name holds meaName; size 0 takes every match. */
    private static Object byName(StubServer s, Map<String, String> p) throws Refused {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> mea : meas(s, Map.of("hasAuto", "1"))) {
            if (String.valueOf(mea.get("nickname")).contains(String.valueOf(p.get("meaName")))) {
                found.add(mea);
            }
        }
        String size = "0".equals(p.get("size")) ? String.valueOf(Math.max(1, found.size())) : p.get("size");
        return Routes.page(found, p.get("current"), size, "list", "current");
    }

    /** The user's created and joined MEAs whose name holds meaNickname, as two lists; none when neither holds one. */
    @SuppressWarnings("unchecked")
    private static Object myMeasNamed(StubServer s, Map<String, String> p) {
        Map<String, Object> mine = (Map<String, Object>) myMeas(s, p.get("currentUserId"));
        List<List<Map<String, Object>>> found = new ArrayList<>();
        for (String key : new String[] {"create", "join"}) {
            List<Map<String, Object>> named = new ArrayList<>();
            for (Map<String, Object> mea : (List<Map<String, Object>>) mine.get(key)) {
                if (!empty(mea.get("nickname")) && String.valueOf(mea.get("nickname")).contains(String.valueOf(p.get("meaNickname")))) {
                    named.add(mea);
                }
            }
            found.add(named);
        }
        return found.get(0).isEmpty() && found.get(1).isEmpty() ? List.of() : found;
    }

    /** All posts, the most liked and commented first (the newest first among equals), with their MEA's picture. */
    private static Object hotPosts(StubServer s, Map<String, String> p) {
        List<Map<String, Object>> posts = Routes.meaPosts(s, p, Map.of());
        posts.sort((a, b) -> Integer.compare(heat(b), heat(a)));
        for (Map<String, Object> post : posts) {
            post.put("meaHeadImage", post.get("meaImage"));
        }
        return Routes.page(posts, p.get("current"), p.get("size"), "records", "current");
    }

    private static int heat(Map<String, Object> post) {
        return (Integer) post.get("likeCount") + (Integer) post.get("commentCount");
    }

    // ---- regions ----

    private static List<Map<String, Object>> regions;

    /** The regions under pid (-1: the provinces), each with its id and name. */
    private static synchronized List<Map<String, Object>> regions(String pid) {
        if (regions == null) {
            regions = new ArrayList<>();
            try (Reader in = Files.newBufferedReader(Path.of("src/main/assets/province.json"), StandardCharsets.UTF_8)) {
                addRegions("-1", "", new Gson().fromJson(in, List.class));
            } catch (IOException e) {
                throw new IllegalStateException("the region list can't be read", e);
            }
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> region : regions) {
            if (pid.equals(region.get("pid"))) {
                Map<String, Object> shown = new LinkedHashMap<>(region);
                shown.remove("pid");
                found.add(shown);
            }
        }
        return found;
    }

    /** Adds the regions of the list (maps with name and city, or area names) under pid. */
    private static void addRegions(String pid, String prefix, List<?> list) {
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            String id = prefix + (i + 1);
            Map<String, Object> region = new LinkedHashMap<>();
            region.put("id", id);
            region.put("name", item instanceof Map ? ((Map<?, ?>) item).get("name") : item);
            region.put("pid", pid);
            regions.add(region);
            if (item instanceof Map) {
                Object children = ((Map<?, ?>) item).get(((Map<?, ?>) item).containsKey("city") ? "city" : "area");
                if (children instanceof List) {
                    addRegions(id, id + ".", (List<?>) children);
                }
            }
        }
    }

    // ---- notices ----

    /**
     * The user a comment (of the collection comments, on a post of posts named by postId) is for, or
     * null when there is none.
     */
    static String receiver(StubServer s, Map<String, Object> comment, String posts, String comments, String postId) {
        String pid = String.valueOf(comment.get("pid"));
        Map<String, Object> to = "-1".equals(pid) ? s.findOne(posts, "id", comment.get(postId)) : s.findOne(comments, "id", pid);
        if (!"-1".equals(pid) && !empty(comment.get("toUserId"))) {
            return String.valueOf(comment.get("toUserId"));
        }
        return to == null ? null : String.valueOf(to.get("userId"));
    }

    /**
     * The user's notices not deleted, newest first: type 1 a comment on the user's post
     * (meaDynamicComment, commentId), type 2 a reply (meaDynamicReply, its toCard the card it
     * answers); each with the post (meaDynamic) and the writing card (user). One's own are none.
     */
    private static List<Map<String, Object>> notices(StubServer s, String userId) {
        List<Map<String, Object>> notices = new ArrayList<>();
        for (Map<String, Object> comment : s.collection("meaDynamicComment")) {
            String id = String.valueOf(comment.get("id"));
            if (!noticeFor(s, comment, userId, receiver(s, comment, "meaDynamic", "meaDynamicComment", "meaDynamicId"), "meaDynamicNoticeDeleted")) {
                continue;
            }
            boolean reply = !"-1".equals(String.valueOf(comment.get("pid")));
            Map<String, Object> written = new LinkedHashMap<>(comment);
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("id", id);
            notice.put("type", reply ? 2 : 1);
            notice.put("createDate", comment.get("createDate"));
            Map<String, Object> post = s.findOne("meaDynamic", "id", comment.get("meaDynamicId"));
            notice.put("meaDynamic", post == null ? null : Routes.meaPost(s, post, userId));
            if (reply) {
                Map<String, Object> answered = s.findOne("meaDynamicComment", "id", comment.get("pid"));
                if (empty(written.get("toCardId")) && answered != null) {
                    written.put("toCardId", answered.get("cardId"));
                    written.put("toCardType", answered.get("cardType"));
                }
                notice.put("meaDynamicReply", written);
            } else {
                notice.put("commentId", id);
                notice.put("meaDynamicComment", written);
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("cardId", comment.get("cardId"));
            user.put("cardType", comment.get("cardType"));
            Routes.meaPutCard(s, user, comment);
            notice.put("user", user);
            notices.add(0, notice);
        }
        return notices;
    }

    /** Whether the comment, for receiver, is a notice of the user's: for the user, by another, not deleted. */
    static boolean noticeFor(StubServer s, Map<String, Object> comment, String userId, String receiver, String deleted) {
        return String.valueOf(userId).equals(receiver) && !String.valueOf(userId).equals(String.valueOf(comment.get("userId")))
                && s.findOne(deleted, "noticeId", comment.get("id")) == null;
    }

    /** The count of the notices newer than the last time the user opened the notice screen (kept in read). */
    static Object unread(StubServer s, String read, List<Map<String, Object>> notices, String userId) {
        Map<String, Object> last = s.findOne(read, "userId", userId);
        long lastId = last == null ? 0 : Long.parseLong(String.valueOf(last.get("lastId")));
        return notices.stream().filter(n -> Long.parseLong(String.valueOf(n.get("id"))) > lastId).count();
    }

    /** Marks the user's notices as read. */
    static Object markRead(StubServer s, String read, List<Map<String, Object>> notices, String userId) {
        long last = 0;
        for (Map<String, Object> notice : notices) {
            last = Math.max(last, Long.parseLong(String.valueOf(notice.get("id"))));
        }
        s.collection(read).removeAll(s.find(read, Map.of("userId", String.valueOf(userId))));
        s.insert(read, Map.of("userId", String.valueOf(userId), "lastId", last));
        return true;
    }

    static Object deleteNotice(StubServer s, String deleted, String noticeId) {
        s.insert(deleted, Map.of("noticeId", noticeId));
        return true;
    }

    static Object cleanNotices(StubServer s, String deleted, List<Map<String, Object>> notices) {
        for (Map<String, Object> notice : notices) {
            deleteNotice(s, deleted, String.valueOf(notice.get("id")));
        }
        return true;
    }

    // ---- people ----

    /**
     * The MEA's people of peopleType: 1 its creating card (first, by the MEA's id) and the admins,
     * 2 the blacklisted cards, 3 the other cards that joined; each by its request's id.
     */
    private static List<Map<String, Object>> people(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> mea = s.byId("mea", p.get("meaId"));
        String type = String.valueOf(p.get("peopleType"));
        List<Map<String, Object>> people = new ArrayList<>();
        if ("1".equals(type)) {
            people.add(person(s, mea));
        }
        for (Map<String, Object> request : s.find("meaRequest", Map.of("meaId", String.valueOf(mea.get("id")), "hasAgree", "1"))) {
            if (type.equals(String.valueOf(request.getOrDefault("peopleType", "3")))) {
                people.add(person(s, request));
            }
        }
        return people;
    }

    private static Map<String, Object> person(StubServer s, Map<String, Object> record) {
        Map<String, Object> person = new LinkedHashMap<>();
        person.put("id", record.get("id"));
        person.put("cardId", record.get("cardId"));
        person.put("cardType", record.get("cardType"));
        Routes.meaPutCard(s, person, record);
        return person;
    }

    /** Moves the member (a joined card's request) to the admins (type 1), the blacklist (2) or back among the others (3). */
    private static Object setPeopleType(StubServer s, Map<String, String> p) throws Refused {
        Map<String, Object> request = s.byId("meaRequest", p.get("id"));
        String type = String.valueOf(p.get("type"));
        if (!List.of("1", "2", "3").contains(type)) {
            throw new Refused(500, "类型错误");
        }
        request.put("peopleType", type);
        return true;
    }
}
