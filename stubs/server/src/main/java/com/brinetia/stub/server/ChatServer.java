/*
 * Stand-in for the app's socket.io chat server, the address that "endpoint/chat" answers as "ep"
 * (the app's own backend, which can't be had here). It runs on netty-socketio, which speaks
 * Socket.IO v4 over Engine.IO 4 as the app's client (io.socket socket.io-client 2.x) does, on a
 * free port of 127.0.0.1, and is started and stopped with LocalServer. It serves the private
 * chat's namespace, /chat/conversation: a connection names its conversation and user in the
 * handshake's query (room=<cid>&uid=<uid>, as ChatWebSocket connects); a user of that conversation
 * is told "roomconnect", anyone else gets "error" and is dropped. A "msg" (text, time, type) is
 * kept by Backend (so conversation/history and conversation/recent answer it), acknowledged to the
 * sender with "ack" {lid: time} and passed to the other user's connections as "msg"; one Backend
 * refuses gets "exception" {msg, lid}. "rxn"/"rrxn" (emoji, puid, time) count a reaction on a kept
 * message, are passed on and acknowledged with "rxnack"/"rrxnack". The game chats work the same:
 * /chat/gameroom (room=<cid>&pid=, as GameRoomChatActivity connects) admits the room's members,
 * /chat/game (room=<pid>, a game's general chat) any user.
 */
package com.brinetia.stub.server;

import com.brinetia.stub.server.LocalServer.Failure;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

final class ChatServer {

    /** The game level a user needs to write in a game's chats ("mlv" of "roomconnect"): the first. */
    private static final int MIN_LEVEL = 1;

    private final SocketIOServer server;
    private final int port;

    ChatServer(Backend backend) throws IOException {
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = probe.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        serve("/chat/conversation", backend, backend::inConversation);
        serve("/chat/gameroom", backend, backend::inRoom);
        serve("/chat/game", backend, backend::inGameChat);
        server.start();
    }

    /** Who may join a namespace's room ("room" and "uid" of the handshake's query). */
    private interface Members {
        boolean admit(String room, String uid) throws JSONException;
    }

    private void serve(String name, Backend backend, Members members) {
        SocketIONamespace namespace = server.addNamespace(name);
        namespace.addConnectListener(client -> {
            try {
                if (!members.admit(room(client), uid(client))) {
                    client.sendEvent("error", "not in " + name + " " + room(client));
                    client.disconnect();
                    return;
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            client.joinRoom(room(client));
            client.sendEvent("roomconnect", Map.of("room", room(client), "mlv", MIN_LEVEL));
        });
        namespace.addMultiTypeEventListener("msg", (client, args, ack) -> {
            long time = args.<Long>get(1);
            // a resend ("retry") carries no type: it is a text message
            int type = args.size() > 2 && args.get(2) != null ? args.<Integer>get(2) : 0;
            try {
                JSONObject message = backend.sendMessage(room(client), uid(client), args.get(0), time, type);
                client.sendEvent("ack", Map.of("lid", time));
                namespace.getRoomOperations(room(client)).sendEvent("msg", client, map(message));
            } catch (Failure refused) {
                client.sendEvent("exception", Map.of("msg", refused.getMessage(), "lid", time));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }, String.class, Long.class, Integer.class);
        for (String event : new String[] {"rxn", "rrxn"}) {
            namespace.addMultiTypeEventListener(event, (client, args, ack) -> {
                String emoji = args.get(0);
                String puid = args.get(1);
                long time = args.<Long>get(2);
                try {
                    if (backend.react(room(client), uid(client), emoji, puid, time, event.equals("rxn"))) {
                        client.sendEvent(event + "ack", emoji, puid, time);
                        namespace.getRoomOperations(room(client)).sendEvent(event, client, emoji, puid, time);
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }, String.class, String.class, Long.class);
        }
    }

    /** The address ChatWebSocket puts the namespace after. */
    String address() {
        return "http://127.0.0.1:" + port;
    }

    void stop() {
        server.stop();
    }

    private static String room(SocketIOClient client) {
        return client.getHandshakeData().getSingleUrlParam("room");
    }

    private static String uid(SocketIOClient client) {
        return client.getHandshakeData().getSingleUrlParam("uid");
    }

    /** A kept message as the map the server's JSON writer sends as an object. */
    private static Map<String, Object> map(JSONObject json) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            map.put(key, value instanceof JSONObject ? map((JSONObject) value) : value);
        }
        return map;
    }
}
