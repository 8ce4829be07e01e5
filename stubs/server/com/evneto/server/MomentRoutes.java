/*
 * The rows of the moments page (MyPager) and the screens around it in the server replacement's route
 * table (see Routes): the moments of everyone and of the cards the user's orange card follows, the
 * comment and reply notices of the user's moments and comments, and reports.
 *
 * A notice is a comment (dynamicComment) seen by the user it is for, as MeaRoutes keeps them: a
 * comment (pid -1) is for the moment's writer, a reply for toUserId or else the writer of the comment
 * it answers; its id is the comment's, and one's own comments are none.
 */
package com.evneto.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class MomentRoutes {

    static void register(StubServer s) {
        // the moments page: everyone's moments, and those of the cards the orange card follows
        s.route("dynamic/selectHotDynamic", p -> Routes.moments(s, p, s.collection("dynamic")));
        s.route("dynamic/selectFollowDynamic", p -> Routes.moments(s, p, followed(s, p.get("orangeCardId"))));
        // the notices of comments on the user's moments and of replies to the user
        s.route("dynamicCommentNotice/commentReplyNotice",
                p -> Routes.page(notices(s, p.get("userId")), p.get("current"), p.get("size"), "records", "current"));
        s.route("dynamicCommentNotice/count",
                p -> Map.of("size", MeaRoutes.unread(s, "dynamicNoticeRead", notices(s, p.get("userId")), p.get("userId"))));
        s.route("dynamicCommentNotice/cleanCount", p -> MeaRoutes.markRead(s, "dynamicNoticeRead", notices(s, p.get("userId")), p.get("userId")));
        s.route("dynamicCommentNotice/delete",
                p -> MeaRoutes.deleteNotice(s, "dynamicNoticeDeleted", String.valueOf(s.byId("dynamicComment", p.get("noticeId")).get("id"))));
        s.route("dynamicCommentNotice/clean", p -> MeaRoutes.cleanNotices(s, "dynamicNoticeDeleted", notices(s, p.get("userId"))));
        // a report of a moment (or of anything the report screens name by otherId)
        s.route("complaint/save", Routes.insert(s, "complaint"));
    }

    /** The moments on the films of the cards that the card follows (indexFollow). */
    private static List<Map<String, Object>> followed(StubServer s, String cardId) {
        Set<String> cards = s.find("indexFollow", Map.of("fromCardId", String.valueOf(cardId))).stream()
                .map(follow -> String.valueOf(follow.get("toCardId"))).collect(Collectors.toSet());
        return s.find("dynamic", moment -> {
            Map<String, Object> film = s.findOne("film", "id", moment.get("filmId"));
            return film != null && cards.contains(String.valueOf(film.get("cardId")));
        });
    }

    /**
     * The user's notices not deleted, newest first: type 1 a comment on the user's moment
     * (dynamicComment), type 2 a reply (reply true: dynamicReply, filed under the comment it answers
     * as dynamicComment, whose card is the one it answers where it names none); each with the moment.
     */
    private static List<Map<String, Object>> notices(StubServer s, String userId) {
        List<Map<String, Object>> notices = new ArrayList<>();
        for (Map<String, Object> comment : s.collection("dynamicComment")) {
            String receiver = MeaRoutes.receiver(s, comment, "dynamic", "dynamicComment", "dynamicId");
            if (!MeaRoutes.noticeFor(s, comment, userId, receiver, "dynamicNoticeDeleted")) {
                continue;
            }
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("id", String.valueOf(comment.get("id")));
            notice.put("createTime", comment.get("createTime"));
            Map<String, Object> moment = s.findOne("dynamic", "id", comment.get("dynamicId"));
            notice.put("dynamic", moment == null ? null : Routes.moment(s, moment, userId));
            Map<String, Object> written = written(s, comment);
            Map<String, Object> answered = s.findOne("dynamicComment", "id", comment.get("pid"));
            boolean reply = answered != null;
            notice.put("type", reply ? 2 : 1);
            notice.put("reply", reply);
            if (reply) {
                written.putIfAbsent("toCardId", String.valueOf(answered.get("cardId")));
                written.putIfAbsent("toCardType", answered.get("cardType"));
                written.putIfAbsent("toCardName", answered.get("cardName"));
                notice.put("dynamicReply", written);
                notice.put("dynamicComment", written(s, answered));
            } else {
                notice.put("dynamicComment", written);
            }
            notices.add(0, notice);
        }
        return notices;
    }

    /** A comment with its card's head image; its id as text, as the notice's. */
    private static Map<String, Object> written(StubServer s, Map<String, Object> comment) {
        Map<String, Object> written = new LinkedHashMap<>(comment);
        written.put("id", String.valueOf(comment.get("id")));
        Map<String, Object> card = Routes.card(s, comment.get("cardId"));
        written.put("cardHeadImage", card == null ? null : card.get("headImage"));
        return written;
    }
}
