// Stand-in backend for the app's API (tests and the start command run it on loopback).
// Core: the loopback HTTP server, routing, request parsing, bearer-token checks, the response
// envelope and the hooks tests call. Endpoints live in one class per area (AuthApi, MeApi, HomeApi,
// DetailApi, ...), each an Area that adds its routes here.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInBackend {

    /** How a route treats the bearer token: ignore it, check it when sent, or demand it. */
    public enum Auth { NONE, OPTIONAL, REQUIRED }

    public interface Handler {
        Reply handle(Req req);
    }

    /** An HTTP status and a JSON body. */
    public static final class Reply {
        final int status;
        final JsonElement body;
        /** A non-JSON body (media files) and its content type, else null. */
        byte[] raw;
        String type;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Thrown by handlers; answered as an error envelope with this status. */
    public static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** The area classes loaded at start; a name whose class is absent is skipped. */
    private static final String[] AREAS = {"AuthApi", "MeApi", "HomeApi", "DetailApi", "StudioApi", "PaymentsApi", "PlayerApi", "OfflineApi", "ShellApi"};
    private static final Gson GSON = new Gson();

    private record Route(String method, String[] segments, Auth auth, Handler handler) {}

    final State state;
    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    /** While down, each call is cut off without an answer, as when the service can't be reached. */
    private volatile boolean down;

    private StandInBackend(State state, HttpServer server) {
        this.state = state;
        this.server = server;
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public static StandInBackend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInBackend backend = new StandInBackend(new State(Catalogue.load()), server);
        for (String area : AREAS) {
            try {
                ((Area) Class.forName("standin.backend." + area).getDeclaredConstructor().newInstance()).routes(backend);
            } catch (ClassNotFoundException absent) {
                // that area has no endpoints yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        server.createContext("/", backend::exchange);
        server.setExecutor(backend.executor);
        server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StandInBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.baseUrl());
        Thread.currentThread().join();
    }

    /** Adds a route; path is relative to the base URL, with {name} for a path value. */
    public void route(String method, String path, Auth auth, Handler handler) {
        routes.add(new Route(method, split(path), auth, handler));
    }

    // ---- envelope: {error, message, status, statusCode, ip, response}

    public static Reply reply(int status, boolean error, String message, JsonElement response) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("message", message);
        body.addProperty("status", error ? "error" : "success");
        body.addProperty("statusCode", status);
        if (response != null) body.add("response", response);
        return new Reply(status, body);
    }

    /** A 200 answer with a non-JSON body, such as a media playlist or segment. */
    public static Reply raw(String type, byte[] bytes) {
        Reply r = new Reply(200, null);
        r.raw = bytes;
        r.type = type;
        return r;
    }

    public static Reply ok(String message, JsonElement response) {
        return reply(200, false, message, response);
    }

    public static ApiError fail(int status, String message) {
        return new ApiError(status, message);
    }

    // ---- hooks for tests

    /** The last one-time code sent to this number, as the user would read it in the SMS; null if none. */
    public String lastOtp(String phone) {
        synchronized (state) { return state.lastCodes.get(phone); }
    }

    /** A server auth code for the Google account of this email, as Google's account chooser hands it to the app. */
    public String issueGoogleCode(String email) {
        synchronized (state) {
            String code = state.token();
            state.googleCodes.put(code, email);
            return code;
        }
    }

    /** Adds a registered user (with a default profile) without going through the app; returns the user id. */
    public String addUser(String phone, String firstName) {
        synchronized (state) { return state.createUser(phone, "+91", "IN", firstName).id; }
    }

    /** Adds another profile to a user; returns the profile id. */
    public String addProfile(String phone, String name) {
        synchronized (state) { return state.addProfile(state.requireUser(phone), name).id; }
    }

    /** Signs the user in on another device, as if from another phone; returns that device's access token. */
    public String signInElsewhere(String phone, String deviceName) {
        synchronized (state) { return state.openSession(state.requireUser(phone), deviceName, "android", "", "normal").access; }
    }

    /** Access tokens of every device of this user expire now; their refresh tokens still work. */
    public void expireAccessTokens(String phone) {
        synchronized (state) { state.expireAccess(state.requireUser(phone)); }
    }

    /** Revokes every session of this user: access and refresh tokens then answer 401. */
    public void revokeSessions(String phone) {
        synchronized (state) { state.revokeAll(state.requireUser(phone)); }
    }

    /** Number of devices (sessions not revoked) this user is signed in on. */
    public int deviceCount(String phone) {
        synchronized (state) { return state.activeSessions(state.requireUser(phone)).size(); }
    }

    /** Makes the special plans' trial offer to this user: the plan list then offers it (a UPI autopay mandate). */
    public void offerTrial(String phone) {
        synchronized (state) { state.trialOffers.add(state.requireUser(phone).id); }
    }

    /** The id of the user's most recent order, or null. Orders stay pending until a test records a payment. */
    public String lastOrderId(String phone) {
        synchronized (state) { return state.lastOrderId(state.requireUser(phone)); }
    }

    /** Sends the user a notification about a title (slug or id); returns its id. */
    public String addNotification(String phone, String title, String titleSlugOrId) {
        synchronized (state) { return state.notify(state.requireUser(phone), title, titleSlugOrId).id; }
    }

    /** Sets the maturity choice (1 = U ... 4 = 18+) of the user's default profile. */
    public void setMaturity(String phone, int rating) {
        synchronized (state) { state.defaultProfile(state.requireUser(phone)).maturityRating = rating; }
    }

    /** Makes two users friends, as a contact sync on either side would. */
    public void addFriend(String phone, String friendPhone) {
        synchronized (state) {
            String a = state.requireUser(phone).id, b = state.requireUser(friendPhone).id;
            State.setOf(state.friends, a).add(b);
            State.setOf(state.friends, b).add(a);
        }
    }

    /** How many times a title, promo or studio (by id) was shared. */
    public int shareCount(String id) {
        synchronized (state) { return state.shares.getOrDefault(id, 0); }
    }

    /** Records a user's rating of a title (slug or id), as that user's own app would. */
    public void rate(String phone, String titleSlugOrId, int points, String feedback) {
        synchronized (state) {
            DetailApi.rate(state, state.catalogue.title(titleSlugOrId), state.requireUser(phone), points, feedback);
        }
    }

    // ---- dispatch

    private void exchange(HttpExchange ex) throws IOException {
        if (down) {
            ex.close();
            return;
        }
        Reply reply;
        try {
            reply = dispatch(new Req(ex));
        } catch (ApiError e) {
            reply = reply(e.status, true, e.getMessage(), null);
        } catch (RuntimeException e) {
            reply = reply(500, true, "Server error: " + e, null);
        }
        if (reply.body instanceof JsonObject o && !o.has("ip")) {
            o.addProperty("ip", ex.getRemoteAddress().getAddress().getHostAddress());
        }
        byte[] bytes = reply.raw != null ? reply.raw : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.raw != null ? reply.type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(Req req) {
        String[] path = split(req.path);
        Route best = null;
        int bestLiterals = -1;
        for (Route route : routes) {
            int literals = match(route, req.method, path);
            if (literals > bestLiterals) {
                best = route;
                bestLiterals = literals;
            }
        }
        if (best == null) throw fail(404, "No such endpoint: " + req.method + " " + req.path);
        for (int i = 0; i < path.length; i++) {
            String seg = best.segments[i];
            if (seg.startsWith("{")) req.params.put(seg.substring(1, seg.length() - 1), path[i]);
        }
        synchronized (state) {
            if (best.auth != Auth.NONE) authenticate(req, best.auth);
            return best.handler.handle(req);
        }
    }

    private void authenticate(Req req, Auth auth) {
        String header = req.header("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "";
        if (token.isEmpty()) {
            if (auth == Auth.REQUIRED) throw fail(401, "Login required");
            return;
        }
        State.Session session = state.sessionByAccess(token);
        if (session == null) throw fail(401, "Access token expired or revoked");
        req.session = session;
        req.user = state.users.get(session.userId);
        req.profile = state.profileFor(req.user, req.header("profile_id"));
    }

    /** -1 if the route does not match, else how many of its segments are literal. */
    private static int match(Route route, String method, String[] path) {
        if (!route.method.equals(method) || route.segments.length != path.length) return -1;
        int literals = 0;
        for (int i = 0; i < path.length; i++) {
            String seg = route.segments[i];
            if (seg.startsWith("{")) continue;
            if (!seg.equals(path[i])) return -1;
            literals++;
        }
        return literals;
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }
}
