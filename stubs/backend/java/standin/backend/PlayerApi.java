// Stand-in backend for the app's API (tests and the start command run it on loopback):
// the players: what to play for a movie or an episode (with the caller's resume point and the next
// episode), a series' seasons and episodes, play counts, promo views, shares and the watch list. The media itself
// comes from a small loopback media host started with the area: a silent MP3 stream as long as the catalogue
// gives its media id, made as it is sent, in place of the real HLS renditions.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.backend.Catalogue.str;
import static standin.backend.StandInBackend.Auth;
import static standin.backend.StandInBackend.fail;
import static standin.backend.StandInBackend.ok;

public final class PlayerApi implements Area {
    /** Media id -> times playback started. */
    private final Map<String, Integer> plays = new HashMap<>();
    /** Media id -> user id -> that user's reactions to it. */
    private final Map<String, Map<String, Feels>> feels = new HashMap<>();
    private String mediaBase;

    @Override
    public void routes(StandInBackend b) {
        State s = b.state;
        mediaBase = startMediaHost(s);
        s.mediaHost = mediaBase;
        LiveSocket.start();

        b.route("GET", "mediaview/api/v1/watch/sho/sho-data/{slug}", Auth.OPTIONAL, r -> {
            JsonObject title = s.catalogue.title(r.param("slug"));
            if (title == null || State.seasons(title).size() > 0) throw fail(404, "Title not found");
            JsonObject resp = new JsonObject();
            resp.add("data", one(item(s, title, title, null, r)));
            return ok("Watch details", resp);
        });

        // An episode slug answers that episode (with the next one); a series slug the episodes of the
        // season to go on with, with the caller's free-episode quota and resume point.
        b.route("GET", "mediaview/api/v1/watch/series/series-data/{slug}", Auth.OPTIONAL, r -> {
            String slug = r.param("slug");
            JsonObject resp = new JsonObject();
            for (JsonObject t : s.catalogue.list("titles")) {
                for (JsonObject season : State.seasons(t)) {
                    for (JsonObject e : objects(season.getAsJsonArray("episodes"))) {
                        if (!slug.equals(str(e, "slug")) && !slug.equals(str(e, "_id"))) continue;
                        resp.add("data", one(item(s, t, e, season, r)));
                        resp.add("sho_details", s.titleView(t, r.user, r.profile));
                        return ok("Watch details", resp);
                    }
                }
            }
            JsonObject title = s.catalogue.title(slug);
            if (title == null || State.seasons(title).isEmpty()) throw fail(404, "Series not found");
            State.Watch last = null;
            if (r.profile != null) {
                for (State.Watch w : s.history(r.profile)) {
                    if (w.titleId.equals(str(title, "_id")) && !w.mediaId.equals(w.titleId)) { last = w; break; }
                }
            }
            JsonObject[] resume = last == null ? null : s.resolveMedia(last.mediaId);
            JsonObject season = resume != null ? resume[2] : State.seasons(title).get(0);
            resp.add("sho_details", s.titleView(title, r.user, r.profile));
            resp.add("data", episodes(s, title, season, r));
            resp.addProperty("free_episode_count", s.catalogue.setting("free_episode_count", 0));
            resp.addProperty("watched_episode_count", r.user == null ? 0 : s.watchedEpisodes(r.user));
            resp.addProperty("is_continue", resume != null);
            if (resume != null) resp.add("episode_details", item(s, title, resume[1], season, r));
            return ok("Series details", resp);
        });

        b.route("GET", "mediaview/api/v1/sho-details/series-seasons/{id}", Auth.OPTIONAL, r -> {
            JsonObject title = s.catalogue.title(r.param("id"));
            if (title == null) throw fail(404, "Series not found");
            JsonArray list = new JsonArray();
            for (JsonObject season : State.seasons(title)) {
                JsonObject o = new JsonObject();
                o.addProperty("_id", str(season, "_id"));
                o.addProperty("title", str(season, "title"));
                o.addProperty("episode_count", season.getAsJsonArray("episodes").size());
                list.add(o);
            }
            JsonObject resp = new JsonObject();
            resp.add("data", list);
            return ok("Seasons", resp);
        });

        StandInBackend.Handler seasonEpisodes = r -> {
            for (JsonObject t : s.catalogue.list("titles")) {
                for (JsonObject season : State.seasons(t)) {
                    if (!r.param("id").equals(str(season, "_id"))) continue;
                    JsonObject resp = new JsonObject();
                    resp.add("data", episodes(s, t, season, r));
                    return ok("Episodes", resp);
                }
            }
            throw fail(404, "Season not found");
        };
        b.route("GET", "mediaview/api/v1/sho-details/micro-series-episodes/{id}", Auth.OPTIONAL, seasonEpisodes);
        b.route("GET", "mediaview/api/v1/sho-details/season-episodes/{id}", Auth.OPTIONAL, seasonEpisodes);

        // The caller's last position in this title (movie) or its last watched episode (series).
        b.route("GET", "mediaview/api/v1/sho-details/watch-duration/{slug}", Auth.OPTIONAL, r -> {
            JsonObject title = s.catalogue.title(r.param("slug"));
            if (title == null) throw fail(404, "Title not found");
            State.Watch last = null;
            if (r.profile != null) {
                for (State.Watch w : s.history(r.profile)) if (w.titleId.equals(str(title, "_id"))) { last = w; break; }
            }
            JsonObject resp = new JsonObject();
            resp.add("sho_details", s.titleView(title, r.user, r.profile));
            resp.addProperty("is_continue", last != null && last.watched > 0);
            if (last != null) {
                JsonObject[] media = s.resolveMedia(last.mediaId);
                JsonObject d = new JsonObject();
                d.addProperty("_id", last.mediaId);
                d.addProperty("watched_duration", fmt(last.watched));
                d.addProperty("video_duration", fmt(last.duration));
                resp.add("duration_data", d);
                if (media.length > 1) {
                    resp.add("episode_details", item(s, title, media[1], media[2], r));
                    resp.addProperty("season_index", State.seasons(title).indexOf(media[2]) + 1);
                }
            }
            return ok("Watch duration", resp);
        });

        // A promo clip to play, by its slug or id.
        StandInBackend.Handler promo = r -> {
            JsonObject p = promo(s, r.param("slug"));
            if (p == null) throw fail(404, "Promo not found");
            JsonObject resp = new JsonObject();
            resp.add("data", promoItem(s, p, r));
            return ok("Promo", resp);
        };
        b.route("GET", "mediaview/api/v1/watch/sho-promos/promo/{slug}", Auth.OPTIONAL, promo);
        b.route("GET", "mediaview/api/v1/watch/series-promos/promo/{slug}", Auth.OPTIONAL, promo);

        // A title's promos, a page at a time.
        StandInBackend.Handler promos = r -> {
            JsonObject title = s.catalogue.title(r.param("id"));
            if (title == null) throw fail(404, "Title not found");
            List<JsonObject> items = new java.util.ArrayList<>();
            for (JsonObject p : s.catalogue.list("promos")) {
                if (str(title, "_id").equals(str(p, "master_details_id"))) items.add(promoItem(s, p, r));
            }
            JsonObject resp = State.page(items, r.intArg("page", 1), 10);
            resp.add("sho_details", s.titleView(title, r.user, r.profile));
            return ok("Promos", resp);
        };
        b.route("GET", "mediaview/api/v1/sho-details/sho-promos/{id}", Auth.OPTIONAL, promos);
        b.route("GET", "mediaview/api/v1/sho-details/series-promos/{id}", Auth.OPTIONAL, promos);

        b.route("POST", "useractions/api/v1/gud-promos", Auth.REQUIRED, r -> {
            JsonObject p = promo(s, r.required("promo_id"));
            if (p == null) throw fail(404, "Promo not found");
            State.setOf(s.likedPromos, r.user.id).add(str(p, "_id"));
            return ok("Promo liked", null);
        });

        b.route("DELETE", "useractions/api/v1/gud-promos/{id}", Auth.REQUIRED, r -> {
            if (!State.setOf(s.likedPromos, r.user.id).remove(r.param("id"))) throw fail(404, "Promo not liked");
            return ok("Promo unliked", null);
        });

        // A promo watched (the promo player on leaving, the promos tab after a clip): one more view of it.
        b.route("POST", "useractions/api/v1/watch-history/promos", Auth.OPTIONAL, r -> {
            JsonObject p = promo(s, r.required("media_id"));
            if (p == null) throw fail(404, "Promo not found");
            JsonObject resp = new JsonObject();
            resp.addProperty("media_id", str(p, "_id"));
            resp.addProperty("view_count", s.views.merge(str(p, "_id"), 1, Integer::sum));
            return ok("Promo watched", resp);
        });

        b.route("POST", "useractions/api/v1/shares/promos", Auth.OPTIONAL, r -> {
            JsonObject p = promo(s, r.required("media_id"));
            if (p == null) throw fail(404, "Promo not found");
            JsonObject resp = new JsonObject();
            resp.addProperty("share_count", s.shares.merge(str(p, "_id"), 1, Integer::sum));
            return ok("Shared", resp);
        });

        b.route("GET", "mediaview/api/v1/watch/audio/{id}", Auth.OPTIONAL, r -> {
            JsonObject audio = s.catalogue.byId(r.param("id"));
            if (audio == null || !"audios".equals(s.catalogue.kindOf(r.param("id")))) throw fail(404, "Audio not found");
            JsonObject resp = new JsonObject();
            resp.add("data", one(s.audioView(audio, r.user)));
            return ok("Audio", resp);
        });

        // One call both adds and removes: it flips the audio in the caller's favourites.
        b.route("POST", "useractions/api/v1/favourite-audios", Auth.REQUIRED, r -> {
            String id = r.required("audio_id");
            if (!"audios".equals(s.catalogue.kindOf(id))) throw fail(404, "Audio not found");
            java.util.Set<String> favourites = State.setOf(s.favouriteAudios, r.user.id);
            boolean added = favourites.add(id);
            if (!added) favourites.remove(id);
            return ok(added ? "Added to your Favourite list" : "Removed from your Favourite list", null);
        });

        b.route("GET", "mediaview/api/v1/live/{slug}", Auth.OPTIONAL, r -> {
            JsonObject title = s.catalogue.title(r.param("slug"));
            if (title == null || title.get("sho_type").getAsInt() != 4) throw fail(404, "Live title not found");
            return ok("Live details", s.titleView(title, r.user, r.profile));
        });

        b.route("POST", "mediaview/api/v1/watch/shoseries/playcount", Auth.OPTIONAL, r -> {
            String media = r.required("media_id");
            if (s.resolveMedia(media) == null) throw fail(404, "Unknown media " + media);
            int count = plays.merge(media, 1, Integer::sum);
            JsonObject resp = new JsonObject();
            resp.addProperty("play_count", count);
            return ok("Play counted", resp);
        });

        b.route("POST", "mediaview/api/v1/sho-details/pageview/{id}", Auth.OPTIONAL, r -> {
            JsonObject title = s.catalogue.title(r.param("id"));
            if (title == null) throw fail(404, "Title not found");
            JsonObject resp = new JsonObject();
            resp.addProperty("view_count", s.views.merge(str(title, "_id"), 1, Integer::sum));
            return ok("View counted", resp);
        });

        b.route("POST", "useractions/api/v1/shares", Auth.OPTIONAL, r -> {
            String id = r.required("master_details_id");
            if (s.resolveMedia(id) == null) throw fail(404, "Unknown title " + id);
            JsonObject resp = new JsonObject();
            resp.addProperty("share_count", s.shares.merge(id, 1, Integer::sum));
            return ok("Shared", resp);
        });

        // A reaction (feel type 1 to 5) at a second of a movie or episode, kept per viewer.
        b.route("POST", "useractions/api/v1/feelers", Auth.REQUIRED, r -> {
            String media = r.required("_id");
            if (s.resolveMedia(media) == null) throw fail(404, "Unknown media " + media);
            int feel = r.intArg("feel_type", 0);
            if (feel < 1 || feel > 5) throw fail(400, "feel_type must be 1 to 5");
            int second = r.intArg("seconds", -1);
            if (second < 0) throw fail(400, "seconds is required");
            Feels f = feels.computeIfAbsent(media, k -> new HashMap<>()).computeIfAbsent(r.user.id, k -> new Feels());
            f.byType.computeIfAbsent(feel, k -> new java.util.ArrayList<>()).add(second);
            f.updated = java.time.Instant.now();
            return ok("Feeler added", null);
        });

        // The caller's friends who reacted to this media, and the caller's own reactions.
        b.route("GET", "useractions/api/v1/feelers/{master}/{id}", Auth.REQUIRED, r -> {
            Map<String, Feels> byUser = feels.getOrDefault(r.param("id"), Map.of());
            JsonArray list = new JsonArray();
            for (String friend : State.setOf(s.friends, r.user.id)) {
                if (byUser.containsKey(friend)) list.add(feelsView(s.users.get(friend), byUser.get(friend)));
            }
            JsonObject resp = new JsonObject();
            resp.add("data", list);
            if (byUser.containsKey(r.user.id)) resp.add("currentUser", feelsView(r.user, byUser.get(r.user.id)));
            return ok("Feelers", resp);
        });

        b.route("POST", "useractions/api/v1/watch-later", Auth.REQUIRED, r -> {
            JsonObject title = s.catalogue.title(r.required("master_details_id"));
            if (title == null) throw fail(404, "Title not found");
            State.setOf(s.watchList, r.profile.id).add(str(title, "_id"));
            return ok("Added to watch list", null);
        });

        b.route("DELETE", "useractions/api/v1/watch-later/{id}", Auth.REQUIRED, r -> {
            JsonObject title = s.catalogue.title(r.param("id"));
            if (title == null || !State.setOf(s.watchList, r.profile.id).remove(str(title, "_id"))) {
                throw fail(404, "Not in the watch list");
            }
            return ok("Removed from watch list", null);
        });
    }

    /** A playable item: the movie itself, or an episode of a series with its next episode. */
    private JsonObject item(State s, JsonObject title, JsonObject media, JsonObject season, Req r) {
        String id = str(media, "_id");
        JsonObject o = new JsonObject();
        o.addProperty("_id", id);
        o.addProperty("media_id", id);
        o.addProperty("slug", str(media, "slug"));
        o.addProperty("title", str(media, "title"));
        o.addProperty("description", str(title, "description"));
        o.addProperty("thumbnailImage", str(media, "thumbnail_image"));
        o.addProperty("thumbnail_image", str(media, "thumbnail_image"));
        // A caller not allowed to watch gets no media addresses, only is_allow false.
        boolean allowed = s.allowed(title, r.user);
        String stream = allowed ? "media/" + id + "/stream.mp3" : "";
        o.addProperty("video_url", stream);
        o.addProperty("hls_playlist_url", allowed ? mediaBase + stream : "");
        o.addProperty("hls_url", allowed ? mediaBase + stream : "");
        o.addProperty("is_transcoded", true);
        o.addProperty("video_duration", str(media, "video_duration"));
        o.addProperty("is_allow", allowed);
        o.addProperty("is_rating", false);
        o.addProperty("sho_type", title.get("sho_type").getAsInt());
        o.addProperty("view_count", plays.getOrDefault(id, 0));
        if (media.has("episode_index")) o.addProperty("episode_index", media.get("episode_index").getAsInt());
        State.Watch w = watch(s, r, id);
        o.addProperty("watched_duration", w == null ? "0" : fmt(w.watched));
        JsonObject master = new JsonObject();
        master.addProperty("_id", str(title, "_id"));
        master.addProperty("title", str(title, "title"));
        master.addProperty("slug", str(title, "slug"));
        master.addProperty("sho_type", title.get("sho_type").getAsInt());
        master.addProperty("poster_image", str(title, "poster_image"));
        master.addProperty("studio_id", str(title, "studio_id"));
        o.add("master_details_id", master);
        if (season != null) {
            o.addProperty("season_id", str(season, "_id"));
            JsonObject next = nextEpisode(title, id);
            if (next != null) {
                JsonObject n = new JsonObject();
                n.addProperty("_id", str(next, "_id"));
                n.addProperty("title", str(next, "title"));
                n.addProperty("slug", str(next, "slug"));
                n.addProperty("season_id", str(next, "season_id"));
                n.addProperty("master_details_id", str(title, "_id"));
                n.addProperty("thumbnail_image", str(next, "thumbnail_image"));
                n.addProperty("video_url", allowed ? "media/" + str(next, "_id") + "/stream.mp3" : "");
                n.addProperty("view_count", plays.getOrDefault(str(next, "_id"), 0));
                o.add("nextEpisode", n);
            }
        }
        return o;
    }

    private static final class Feels {
        final java.util.TreeMap<Integer, List<Integer>> byType = new java.util.TreeMap<>();
        java.time.Instant updated;
    }

    /** One viewer's row on the feelers timeline: who, when, and the seconds of each feel type. */
    private static JsonObject feelsView(State.User u, Feels f) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.id);
        JsonObject who = new JsonObject();
        who.addProperty("first_name", u.firstName);
        who.addProperty("profile_picture", u.profilePicture);
        o.add("user_details", who);
        o.addProperty("updated_at", State.time(f.updated));
        JsonArray list = new JsonArray();
        int arrangement = 0;
        for (Map.Entry<Integer, List<Integer>> e : f.byType.entrySet()) {
            JsonObject feel = new JsonObject();
            feel.addProperty("_id", u.id + "-" + e.getKey());
            feel.addProperty("feel", e.getKey());
            feel.addProperty("feel_count", e.getValue().size());
            feel.addProperty("feel_arrangement", ++arrangement);
            JsonArray seconds = new JsonArray();
            e.getValue().forEach(seconds::add);
            feel.add("mapper", seconds);
            list.add(feel);
        }
        o.add("ads", list);
        return o;
    }

    private static JsonObject promo(State s, String slugOrId) {
        for (JsonObject p : s.catalogue.list("promos")) {
            if (slugOrId.equals(str(p, "_id")) || slugOrId.equals(str(p, "promo_slug"))) return p;
        }
        return null;
    }

    /** A promo as the promo player and the promo lists read it. */
    private JsonObject promoItem(State s, JsonObject p, Req r) {
        JsonObject o = s.promoView(p, r.user);
        JsonObject title = s.catalogue.byId(str(p, "master_details_id"));
        String id = str(p, "_id");
        o.addProperty("slug", str(p, "promo_slug"));
        o.addProperty("hls_playlist_url", mediaBase + "media/" + id + "/stream.mp3");
        o.addProperty("hls_url", mediaBase + "media/" + id + "/stream.mp3");
        o.addProperty("is_transcoded", true);
        JsonObject master = o.getAsJsonObject("master_details_id");
        master.addProperty("poster_image", str(title, "poster_image"));
        master.addProperty("studio_id", str(title, "studio_id"));
        return o;
    }

    private JsonArray episodes(State s, JsonObject title, JsonObject season, Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject e : objects(season.getAsJsonArray("episodes"))) list.add(item(s, title, e, season, r));
        return list;
    }

    /** The episode after this one, into the next season; null after the last. */
    private static JsonObject nextEpisode(JsonObject title, String episodeId) {
        boolean found = false;
        for (JsonObject season : State.seasons(title)) {
            for (JsonObject e : objects(season.getAsJsonArray("episodes"))) {
                if (found) {
                    JsonObject copy = e.deepCopy();
                    copy.addProperty("season_id", str(season, "_id"));
                    return copy;
                }
                found = episodeId.equals(str(e, "_id"));
            }
        }
        return null;
    }

    private static State.Watch watch(State s, Req r, String mediaId) {
        if (r.profile == null) return null;
        for (State.Watch w : s.history(r.profile)) if (w.mediaId.equals(mediaId)) return w;
        return null;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new java.util.ArrayList<>();
        if (array != null) array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** The length the catalogue gives a media id (a title, episode, promo or audio), in seconds; two hours when none. */
    private static double seconds(State s, String mediaId) {
        synchronized (s) {
            JsonObject[] media = s.resolveMedia(mediaId);
            String length = str(media == null ? s.catalogue.byId(mediaId) : media[media.length == 1 ? 0 : 1], "video_duration");
            return length == null ? 7200 : Double.parseDouble(length);
        }
    }

    private static String fmt(double seconds) {
        return seconds == Math.rint(seconds) ? String.valueOf((long) seconds) : String.valueOf(seconds);
    }

    /**
     * The loopback media host: GET media/{id}/{name}.mp3 answers silent MP3 (MPEG-1 layer III, 32 kbit/s mono,
     * frames of zeros) as long as the catalogue gives that media (two hours for one it gives no length, a live
     * title), made as it is sent. No decoder reads MP3 under Robolectric, so the player plays it on its own
     * clock, which moves with the main looper's: a title keeps playing until a test moves that clock on.
     */
    private static String startMediaHost(State s) {
        byte[] silence = new byte[144]; // one frame header, then zeros: 1152 samples of silence at 32 kHz, 36 ms
        silence[0] = (byte) 0xFF;
        silence[1] = (byte) 0xFB;
        silence[2] = 0x18;
        silence[3] = (byte) 0xC0;
        try {
            HttpServer host = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            host.createContext("/media/", ex -> {
                boolean known = ex.getRequestURI().getPath().endsWith(".mp3");
                long frames = known ? Math.round(seconds(s, ex.getRequestURI().getPath().split("/")[2]) * 32_000 / 1152) : 0;
                ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
                ex.sendResponseHeaders(known ? 200 : 404, known ? frames * silence.length : -1);
                try (OutputStream out = ex.getResponseBody()) {
                    for (int i = 0; known && i < frames; i++) out.write(silence);
                } catch (IOException closed) {
                    // the player let go of the stream
                }
            });
            host.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-media");
                t.setDaemon(true);
                return t;
            }));
            host.start();
            return "http://127.0.0.1:" + host.getAddress().getPort() + "/";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
