/*
 * The server replacement's door, and the pink-card WebSocket behind it. The app reaches the
 * server at one address (the "server.url" setting) and opens TabChatting's WebSocket,
 * ws://<the same host and port>/endpoint/{pinkCardId}, there too. The JDK's HttpServer can't take a
 * protocol upgrade, so OkHttp's MockWebServer listens at that address: it upgrades /endpoint/ to a
 * WebSocket and hands every other request on, as sent, to the HttpServer behind it, and its reply
 * back.
 *
 * Who is online: a client is online with the pink card of its address from the moment it connects,
 * and with the card whose id it sends after that, until it closes or fails. Each time a client sends
 * its card, every online client is sent the other online pink cards (a JSON array in the shape of
 * CardMode.DataBean, see ShowRoutes.pinkCard), so two cards online see each other.
 */
package com.evneto.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class PinkSocket extends Dispatcher {
    private static final String ENDPOINT = "/endpoint/";
    /** MockWebServer tells of each request it answers; only its warnings are wanted here. */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        LOG.setLevel(Level.WARNING);
    }

    private final StubServer store;
    private final String behind;
    private final OkHttpClient client = new OkHttpClient();
    private final MockWebServer door = new MockWebServer();
    private final Map<WebSocket, String> online = new LinkedHashMap<>();

    /** A door for the server whose HttpServer listens on that port. */
    PinkSocket(StubServer store, int behindPort) {
        this.store = store;
        this.behind = "http://127.0.0.1:" + behindPort + "/";
        door.setDispatcher(this);
    }

    void start(int port) throws IOException {
        door.start(InetAddress.getByName("127.0.0.1"), port);
    }

    int port() {
        return door.getPort();
    }

    void stop() throws IOException {
        door.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        if (path.startsWith(ENDPOINT)) {
            return new MockResponse().withWebSocketUpgrade(new Client(path.substring(ENDPOINT.length())));
        }
        String type = request.getHeader("Content-Type");
        byte[] sent = request.getBody().readByteArray();
        RequestBody body = "GET".equals(request.getMethod()) || "HEAD".equals(request.getMethod())
                ? null : RequestBody.create(type == null ? null : MediaType.parse(type), sent);
        Request forwarded = new Request.Builder().url(behind + path.substring(1)).method(request.getMethod(), body).build();
        try (Response reply = client.newCall(forwarded).execute()) {
            MockResponse back = new MockResponse().setResponseCode(reply.code()).setBody(new Buffer().write(reply.body().bytes()));
            if (reply.header("Content-Type") != null) {
                back.setHeader("Content-Type", reply.header("Content-Type"));
            }
            return back;
        } catch (IOException e) {
            return new MockResponse().setResponseCode(HttpURLConnection.HTTP_BAD_GATEWAY).setBody(String.valueOf(e));
        }
    }

    /** Sends each online client the other pink cards online, as that client's card sees them. */
    private void tellAll() {
        Gson gson = new Gson();
        synchronized (online) {
            for (Map.Entry<WebSocket, String> client : online.entrySet()) {
                List<Map<String, Object>> others = new ArrayList<>();
                for (String cardId : new LinkedHashSet<>(online.values())) {
                    Map<String, Object> card = cardId.equals(client.getValue()) ? null : ShowRoutes.pinkCard(store, cardId, client.getValue(), "1");
                    if (card != null) {
                        others.add(card);
                    }
                }
                client.getKey().send(gson.toJson(others));
            }
        }
    }

    private final class Client extends WebSocketListener {
        private final String pinkCardId;

        Client(String pinkCardId) {
            this.pinkCardId = pinkCardId;
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (online) {
                online.put(socket, pinkCardId);
            }
        }

        @Override
        public void onMessage(WebSocket socket, String sentCardId) {
            synchronized (online) {
                online.put(socket, sentCardId);
            }
            tellAll();
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(code, null);
            leave(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            leave(socket);
        }

        private void leave(WebSocket socket) {
            synchronized (online) {
                online.remove(socket);
            }
        }
    }
}
