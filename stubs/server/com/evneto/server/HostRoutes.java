/*
 * Rows of the server replacement that every screen rests on: uploads (the file is kept and served back
 * at this server's address, the one the server.url setting gives), JSON-array bodies stored one record
 * an element, and what the server makes with a new user's cards that the app only reads: a head image
 * on each card (a served placeholder) and the orange card's index film.
 */
package com.evneto.server;

import com.evneto.server.StubServer.Route;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HostRoutes {
    /** Where this server serves the placeholders of the records it makes (src/test/resources/com/evneto/server). */
    static final String HEAD_IMAGE = "server/head.png";
    static final String FILM_IMAGE = "server/film.png";

    static void register(StubServer s) {
        s.serveFile(HEAD_IMAGE, resource("head.png"));
        s.serveFile(FILM_IMAGE, resource("film.png"));
        // an upload (UpImgUtil): the multipart file, kept by the server, answered as the URL it is served at
        s.route("storage/multiUpload", p -> Routes.required(p, "file", "没有上传文件"));
        // the publish paths post their moments as a JSON array
        s.route("dynamic/insertBatch", insertEach(s, "dynamic"));
    }

    /**
     * Completes a card that registering made: its head image, for the orange card (cardType 0)
     * its index film (type 0), the film that the orange page lists the card's moments from, and
     * for the pink card (cardType 2) its add-friend settings, all allowing (1).
     */
    static void completeNewCard(StubServer s, Map<String, Object> card) {
        card.put("headImage", s.url() + HEAD_IMAGE);
        if ("2".equals(String.valueOf(card.get("cardType")))) {
            for (String setting : new String[] {"addAllowAll", "addAllowCardBox", "addAllowSecretBox"}) {
                card.put(setting, "1");
            }
        }
        if ("0".equals(String.valueOf(card.get("cardType")))) {
            Map<String, Object> film = new LinkedHashMap<>();
            film.put("userId", card.get("userId"));
            film.put("cardId", String.valueOf(card.get("id")));
            film.put("cardType", 0);
            film.put("type", 0);
            film.put("name", "主页");
            film.put("image", s.url() + FILM_IMAGE);
            s.insert("film", film);
        }
    }

    /** Stores each element of the JSON array sent as the body as a record of its own; answers their ids. */
    static Route insertEach(StubServer s, String collection) {
        return p -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement element : JsonParser.parseString(Routes.required(p, StubServer.JSON_LIST, "请求体应为JSON数组")).getAsJsonArray()) {
                ids.add(String.valueOf(s.insert(collection, StubServer.fields(element.getAsJsonObject())).get("id")));
            }
            return ids;
        };
    }

    private static byte[] resource(String name) {
        try (InputStream in = HostRoutes.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
