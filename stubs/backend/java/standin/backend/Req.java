// Stand-in backend for the app's API (tests and the start command run it on loopback):
// one parsed request: path values, query, form or JSON body, headers and the signed-in caller.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Req {
    public final String method;
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, String> query;
    public final Map<String, String> form;
    /** The body when it was JSON, else an empty object. */
    public final JsonObject json;
    /** The raw body (for multipart uploads). */
    public final byte[] body;
    private final HttpExchange exchange;

    /** Set by the core for routes that check the bearer token and got a valid one. */
    public State.Session session;
    public State.User user;
    public State.Profile profile;

    Req(HttpExchange ex) {
        this.exchange = ex;
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getPath();
        this.query = decode(ex.getRequestURI().getRawQuery());
        try (InputStream in = ex.getRequestBody()) {
            this.body = in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        this.form = type.startsWith("application/x-www-form-urlencoded") ? decode(text) : new HashMap<>();
        JsonObject parsed = new JsonObject();
        if (type.contains("json") && !text.isBlank()) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) parsed = e.getAsJsonObject();
            } catch (RuntimeException e) {
                throw StandInBackend.fail(400, "Malformed JSON body");
            }
        }
        this.json = parsed;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String param(String name) {
        return params.get(name);
    }

    /** A value from the form, the JSON body or the query, in that order; null if absent. */
    public String arg(String name) {
        if (form.containsKey(name)) return form.get(name);
        JsonElement v = json.get(name);
        if (v != null && !v.isJsonNull()) return v.isJsonPrimitive() ? v.getAsString() : v.toString();
        return query.get(name);
    }

    /** Like arg, but a missing or blank value answers 400. */
    public String required(String name) {
        String v = arg(name);
        if (v == null || v.isBlank()) throw StandInBackend.fail(400, name + " is required");
        return v.trim();
    }

    public int intArg(String name, int fallback) {
        try {
            return Integer.parseInt(arg(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The signed-in caller; 401 when the route was reached without a token. */
    public State.User user() {
        if (user == null) throw StandInBackend.fail(401, "Login required");
        return user;
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> out = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return out;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key.trim(), StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }
}
