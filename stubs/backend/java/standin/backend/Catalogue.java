// Stand-in backend for the app's API (tests and the start command run it on loopback):
// the read-only seed catalogue, loaded from stubs/backend/data/catalogue.json.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Catalogue {
    /** The file is looked up here, then as stubs/backend/data/catalogue.json in the working directory or a parent. */
    public static final String PATH_PROPERTY = "standin.backend.catalogue";

    public final JsonObject root;
    public final JsonObject settings;
    private final Map<String, JsonObject> byId = new HashMap<>();
    private final Map<String, String> kindById = new HashMap<>();

    Catalogue(JsonObject root) {
        this.root = root;
        this.settings = root.getAsJsonObject("settings");
        for (String kind : new String[]{"genres", "studios", "titles", "promos", "audios", "plans", "coupons"}) {
            for (JsonObject item : list(kind)) {
                byId.put(item.get("_id").getAsString(), item);
                kindById.put(item.get("_id").getAsString(), kind);
            }
        }
    }

    static Catalogue load() throws IOException {
        Path file = locate();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Catalogue(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    private static Path locate() throws IOException {
        String given = System.getProperty(PATH_PROPERTY);
        if (given != null) return Paths.get(given);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/backend/data/catalogue.json");
            if (Files.isRegularFile(candidate)) return candidate;
        }
        throw new IOException("catalogue.json not found; set -D" + PATH_PROPERTY);
    }

    public List<JsonObject> list(String kind) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray array = root.getAsJsonArray(kind);
        if (array != null) for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    public JsonObject byId(String id) {
        return id == null ? null : byId.get(id);
    }

    /** "titles", "promos", "audios", "studios", ... for a known id, else null. */
    public String kindOf(String id) {
        return kindById.get(id);
    }

    /** A title by slug or id. */
    public JsonObject title(String slugOrId) {
        for (JsonObject t : list("titles")) {
            if (t.get("slug").getAsString().equals(slugOrId) || t.get("_id").getAsString().equals(slugOrId)) return t;
        }
        return null;
    }

    public int setting(String name, int fallback) {
        JsonElement v = settings.get(name);
        return v == null ? fallback : v.getAsInt();
    }

    public static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }
}
