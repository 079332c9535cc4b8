/*
 * Stand-in for the app's own backend, which can't be had here: a plain Java HTTP server on this
 * machine that keeps its state in memory and answers the routes that the app's jobs call, from each
 * request's own parameters, in the envelope that BrinetiaServerResponse parses:
 * {"res": 200, "data": {...}} or {"res": code, "err": {"code": code, "msg": "...", "domain": "..."}}.
 * The mixlist module's routes (mixlist/*) are answered as its Retrofit API reads them: the "data"
 * object alone, and an error with its code as the HTTP status.
 * Tests and the start command launch it on a free localhost port and point the app at it with the
 * system property brinetia.base_url.
 */
package com.brinetia.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalServer {

    /** What one route answers: the "data" object, or an error through {@link Failure}. */
    interface Route {
        JSONObject answer(Request request) throws JSONException;
    }

    /** A refused request: the server's error object, with HTTP 200 as the backend sends it. */
    static final class Failure extends RuntimeException {
        final int code;
        final String domain;

        Failure(int code, String message, String domain) {
            super(message);
            this.code = code;
            this.domain = domain;
        }
    }

    /** A request's method, route (no leading slash), parameters and session user. */
    static final class Request {
        final String method;
        final String route;
        final Map<String, String> params;
        final String sessionUid;

        Request(String method, String route, Map<String, String> params, String sessionUid) {
            this.method = method;
            this.route = route;
            this.params = params;
            this.sessionUid = sessionUid;
        }

        String param(String name) {
            return params.get(name);
        }

        String required(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Failure(400, "missing " + name, "request");
            }
            return value;
        }
    }

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    final Backend backend = new Backend();
    /** Session cookie value to uid; the cookie is set on sign-up and log-in. */
    private final Map<String, String> sessions = new HashMap<>();
    /** The socket.io chat endpoint, started and stopped with this server. */
    private ChatServer chat;
    /** Requests being answered, and when the last answer went out (System.nanoTime), for tests to wait on replies. */
    private final AtomicInteger answering = new AtomicInteger();
    private volatile long lastAnswer = System.nanoTime() - 60_000_000_000L;

    private LocalServer(HttpServer server) {
        this.server = server;
        backend.register(routes);
        server.createContext("/", exchange -> {
            answering.incrementAndGet();
            try {
                handle(exchange);
            } finally {
                lastAnswer = System.nanoTime();
                answering.decrementAndGet();
            }
        });
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static LocalServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        LocalServer local = new LocalServer(http);
        http.start();
        local.chat = new ChatServer(local.backend);
        local.backend.chatEndpoint = local.chat.address();
        return local;
    }

    /** The base URL the app puts each route after. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The state behind the routes, for tests to seed users and read what the app changed. */
    public Backend backend() {
        return backend;
    }

    /** Opens a session for that user and returns the value of its "sid" cookie. */
    public String openSession(String uid) {
        synchronized (backend) {
            String sid = Long.toHexString(Double.doubleToLongBits(Math.random()));
            sessions.put(sid, uid);
            return sid;
        }
    }

    /** Whether a request is being answered, or one was answered within the last graceMillis ms. */
    public boolean busy(long graceMillis) {
        return answering.get() > 0 || System.nanoTime() - lastAnswer < graceMillis * 1_000_000;
    }

    public void stop() {
        server.stop(0);
        chat.stop();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        String sid = cookie(exchange, "sid");
        String uid;
        synchronized (backend) {
            uid = sid == null ? null : sessions.get(sid);
        }
        Request request = new Request(exchange.getRequestMethod(), route, params, uid);
        JSONObject body = new JSONObject();
        // mixlist: its routes go un-enveloped, an error with its code as the HTTP status
        boolean bare = route.startsWith("mixlist/");
        int status = 200;
        try {
            Route handler = routes.get(route);
            if (handler == null) {
                throw new Failure(404, "no route " + route, "server");
            }
            JSONObject data;
            synchronized (backend) {
                data = handler.answer(request);
                String signedIn = data.optString(Backend.SESSION_UID, null);
                if (signedIn != null) {
                    data.remove(Backend.SESSION_UID);
                    exchange.getResponseHeaders().add("Set-Cookie", "sid=" + openSession(signedIn) + "; Path=/");
                }
                if (data.remove(Backend.SESSION_END) != null && sid != null) {
                    sessions.remove(sid);
                    exchange.getResponseHeaders().add("Set-Cookie", "sid=; Path=/; Max-Age=0");
                }
            }
            JSONObject envelope = (JSONObject) data.remove(Backend.ENVELOPE);
            body.put("res", 200);
            body.put("data", data);
            for (Iterator<String> names = envelope == null ? Collections.emptyIterator() : envelope.keys(); names.hasNext(); ) {
                String name = names.next();
                body.put(name, envelope.get(name));
            }
        } catch (Failure failure) {
            status = bare ? failure.code : 200;
            try {
                body.put("res", failure.code);
                body.put("err", new JSONObject().put("code", failure.code).put("msg", failure.getMessage())
                        .put("domain", failure.domain));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = (bare && status == 200 ? body.optJSONObject("data") : body).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String cookie(HttpExchange exchange, String name) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(name)) {
                    return pair[1];
                }
            }
        }
        return null;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Runs the server alone until the process ends: java ... LocalServer */
    public static void main(String[] args) throws IOException {
        System.out.println(start().baseUrl());
    }
}
