// Stand-in backend for the app's API (tests and the start command run it on loopback):
// a title's detail page (movie, series, live) as the caller may see it, its audio tracks, similar
// titles, and ratings: overall, per star, the caller's own, friends' ratings and likes on them.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.backend.Catalogue.str;
import static standin.backend.StandInBackend.Auth;
import static standin.backend.StandInBackend.fail;
import static standin.backend.StandInBackend.ok;

public final class DetailApi implements Area {
    /** Highest age each maturity choice of a profile admits (1 = U, 2 = 7+, 3 = 13+, 4 = 18+). */
    private static final int[] MAX_AGE = {18, 0, 7, 13, 18};
    /** The age of each age_limit code, as the app reads them: 0 all ages, 1 = 13+, 2 = 18+, 3 = 7+. */
    private static final int[] AGE = {0, 13, 18, 7};

    /** "user id/title id" of each release request. */
    private final Set<String> releaseRequests = new HashSet<>();

    @Override
    public void routes(StandInBackend b) {
        State s = b.state;

        b.route("GET", "mediaview/api/v1/sho-details/{shoname}", Auth.OPTIONAL, r -> {
            JsonObject title = s.catalogue.title(r.param("shoname"));
            if (title == null) throw fail(406, "Title not available");
            JsonObject resp = new JsonObject();
            JsonObject view = s.titleView(title, r.user, r.profile);
            // A series lists its seasons as media, for the episodes tab and its season picker.
            if (!State.seasons(title).isEmpty()) {
                JsonArray seasons = new JsonArray();
                for (JsonObject season : State.seasons(title)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("_id", str(season, "_id"));
                    o.addProperty("title", str(season, "title"));
                    o.addProperty("slug", str(season, "_id"));
                    seasons.add(o);
                }
                view.add("media", seasons);
            }
            // A title with a geo_area plays only for signed-in callers from those countries; others may ask for its release.
            JsonArray geo = title.getAsJsonArray("geo_area");
            view.addProperty("is_geo_restricted", geo != null && !geo.isEmpty() && r.user != null && !geo.contains(new JsonPrimitive(r.user.iso)));
            view.addProperty("is_release_requested", r.user != null && releaseRequests.contains(r.user.id + "/" + str(title, "_id")) ? 1 : 0);
            resp.add("sho_details", view);
            int age = title.has("age_limit") ? AGE[title.get("age_limit").getAsInt()] : 0;
            int maturity = r.profile == null ? 4 : r.profile.maturityRating;
            resp.addProperty("isAgeRestrictedContent", age > MAX_AGE[Math.max(0, Math.min(4, maturity))]);
            return ok("Title details", resp);
        });

        b.route("GET", "streamingview/api/v1/live/stream/{slug}", Auth.OPTIONAL, r -> {
            JsonObject title = s.catalogue.title(r.param("slug"));
            if (title == null || title.get("sho_type").getAsInt() != 4) throw fail(406, "Live title not available");
            return ok("Live details", s.titleView(title, r.user, r.profile));
        });

        // Live titles by their publish_status: type 1 live now (3), 2 upcoming (0 to 2), 3 recently streamed (4).
        b.route("GET", "streamingview/api/v1/live/stream/list", Auth.OPTIONAL, r -> {
            int type = r.intArg("type", 1);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject t : s.catalogue.list("titles")) {
                if (t.get("sho_type").getAsInt() != 4) continue;
                int status = t.get("publish_status").getAsInt();
                if (type == (status == 3 ? 1 : status == 4 ? 3 : 2)) items.add(s.titleView(t, r.user, r.profile));
            }
            JsonObject resp = State.page(items, r.intArg("page", 1), r.intArg("limit", 10));
            // The live rows read next as a number on every page: 0 past the last.
            if (!resp.has("next")) resp.addProperty("next", 0);
            return ok("Live titles", resp);
        });

        b.route("POST", "mediaview/api/v1/request-release", Auth.REQUIRED, r -> {
            releaseRequests.add(r.user().id + "/" + str(title(s, r.required("master_details_id")), "_id"));
            return ok("Release requested", null);
        });

        b.route("GET", "mediaview/api/v1/audio-tracks/{id}", Auth.OPTIONAL, r -> {
            JsonObject title = title(s, r.param("id"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject a : s.catalogue.list("audios")) {
                if (str(title, "_id").equals(str(a, "master_details_id"))) items.add(s.audioView(a, r.user));
            }
            return ok("Audio tracks", State.page(items, r.intArg("page", 1), r.intArg("limit", 10)));
        });

        // Other titles sharing a genre with this one.
        b.route("GET", "mediaview/api/v1/sho-details/similar-details/{id}", Auth.OPTIONAL, r -> {
            JsonObject title = title(s, r.param("id"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject t : s.catalogue.list("titles")) {
                if (t == title) continue;
                for (JsonElement g : t.getAsJsonArray("genre")) {
                    if (title.getAsJsonArray("genre").contains(g)) {
                        items.add(s.titleView(t, r.user, r.profile));
                        break;
                    }
                }
            }
            return ok("Similar titles", State.page(items, r.intArg("page", 1), 10));
        });

        b.route("POST", "mediaview/api/v1/ratings/create", Auth.REQUIRED, r -> {
            JsonObject title = title(s, r.required("master_details_id"));
            int points = r.intArg("rating_points", 0);
            if (points < 1 || points > 5) throw fail(400, "rating_points must be 1 to 5");
            rate(s, title, r.user(), points, r.arg("feed_back"));
            return ok("Rating saved", null);
        });

        // The title's average and count, the caller's own rating, and the friends who rated it.
        b.route("GET", "mediaview/api/v1/ratings/overall/{id}", Auth.OPTIONAL, r -> {
            JsonObject title = title(s, r.param("id"));
            Map<String, State.Rating> all = ratings(s, title);
            State.Rating mine = r.user == null ? null : all.get(r.user.id);
            JsonObject resp = new JsonObject();
            resp.add("sho_rating", summary(all.values()));
            JsonObject own = new JsonObject();
            own.addProperty("rating_points", mine == null ? 0 : mine.points);
            if (mine != null && mine.feedback != null) own.addProperty("feed_back", mine.feedback);
            resp.add("user_rating", own);
            List<String> friends = rated(all, r.user == null ? Set.of() : State.setOf(s.friends, r.user.id), "");
            if (!friends.isEmpty()) {
                JsonArray list = new JsonArray();
                for (String id : friends) list.add(person(s.users.get(id)));
                JsonObject f = new JsonObject();
                f.add("friends_list", list);
                resp.add("friends", f);
            }
            return ok("Overall rating", resp);
        });

        b.route("GET", "mediaview/api/v1/ratings/percentages/{id}", Auth.OPTIONAL, r -> {
            Map<String, State.Rating> all = ratings(s, title(s, r.param("id")));
            JsonArray stars = new JsonArray();
            for (int star = 1; star <= 5; star++) {
                int count = 0;
                for (State.Rating x : all.values()) if (x.points == star) count++;
                JsonObject o = new JsonObject();
                o.addProperty("rating", star);
                o.addProperty("count", count);
                o.addProperty("percentage", all.isEmpty() ? 0 : count * 100 / all.size());
                stars.add(o);
            }
            JsonObject resp = new JsonObject();
            resp.add("rating_percentage", stars);
            resp.add("sho_rating", summary(all.values()));
            return ok("Rating percentages", resp);
        });

        // Friends' ratings (or everyone's, for rating-list), newest first, optionally of one star count.
        for (boolean friendsOnly : new boolean[]{true, false}) {
            String path = friendsOnly ? "mediaview/api/v1/ratings/friends-rating-list/{id}" : "mediaview/api/v1/ratings/rating-list/{id}";
            b.route("GET", path, friendsOnly ? Auth.REQUIRED : Auth.OPTIONAL, r -> {
                JsonObject title = title(s, r.param("id"));
                Map<String, State.Rating> all = ratings(s, title);
                String star = r.arg("star") == null ? "" : r.arg("star");
                List<String> ids = rated(all, friendsOnly ? State.setOf(s.friends, r.user().id) : all.keySet(), star);
                ids.sort((a, c) -> all.get(c).at.compareTo(all.get(a).at));
                List<JsonObject> items = new ArrayList<>();
                List<State.Rating> picked = new ArrayList<>();
                for (String id : ids) {
                    State.Rating x = all.get(id);
                    picked.add(x);
                    JsonObject o = new JsonObject();
                    o.addProperty("_id", ratingId(title, id));
                    o.addProperty("rating_points", x.points);
                    o.addProperty("feed_back", x.feedback == null ? "" : x.feedback);
                    o.addProperty("updated_at", State.time(x.at));
                    o.addProperty("total_guds", x.likedBy.size());
                    o.addProperty("isGudsRating", r.user != null && x.likedBy.contains(r.user.id) ? 1 : 0);
                    o.add("userDetails", person(s.users.get(id)));
                    items.add(o);
                }
                JsonObject resp = State.page(items, r.intArg("page", 1), r.intArg("limit", 10));
                resp.addProperty("friends_over_all_rating", summary(picked).get("sum_rating").getAsString());
                return ok("Ratings", resp);
            });
        }

        // Likes a rating, or takes the like back when the caller already liked it.
        b.route("POST", "mediaview/api/v1/ratings/like", Auth.REQUIRED, r -> {
            String id = r.required("rating_id");
            for (Map.Entry<String, Map<String, State.Rating>> t : s.ratings.entrySet()) {
                for (Map.Entry<String, State.Rating> e : t.getValue().entrySet()) {
                    if (!id.equals(ratingId(s.catalogue.byId(t.getKey()), e.getKey()))) continue;
                    Set<String> likes = e.getValue().likedBy;
                    boolean liked = likes.add(r.user().id) || !likes.remove(r.user.id);
                    JsonObject resp = new JsonObject();
                    resp.addProperty("isGudsRating", liked ? 1 : 0);
                    resp.addProperty("total_guds", likes.size());
                    return ok(liked ? "Liked" : "Like removed", resp);
                }
            }
            throw fail(404, "Rating not found");
        });
    }

    private static JsonObject title(State s, String id) {
        JsonObject title = s.catalogue.title(id);
        if (title == null) throw fail(404, "Title not found");
        return title;
    }

    static void rate(State s, JsonObject title, State.User u, int points, String feedback) {
        State.Rating rating = ratings(s, title).computeIfAbsent(u.id, k -> new State.Rating());
        rating.points = points;
        rating.feedback = feedback;
        rating.at = Instant.now();
    }

    private static Map<String, State.Rating> ratings(State s, JsonObject title) {
        return s.ratings.computeIfAbsent(str(title, "_id"), k -> new java.util.HashMap<>());
    }

    private static String ratingId(JsonObject title, String userId) {
        return "rating-" + str(title, "_id") + "-" + userId;
    }

    /** Those of these users who rated the title, of this star count unless star is empty. */
    private static List<String> rated(Map<String, State.Rating> all, Set<String> users, String star) {
        List<String> out = new ArrayList<>();
        for (String id : users) {
            State.Rating x = all.get(id);
            if (x != null && (star.isEmpty() || star.equals(String.valueOf(x.points)))) out.add(id);
        }
        return out;
    }

    /** {sum_rating: the average to one decimal, count}. */
    private static JsonObject summary(Iterable<State.Rating> list) {
        int count = 0, sum = 0;
        for (State.Rating x : list) {
            count++;
            sum += x.points;
        }
        JsonObject o = new JsonObject();
        o.addProperty("sum_rating", count == 0 ? 0.0 : Math.round(sum * 10.0 / count) / 10.0);
        o.addProperty("count", count);
        return o;
    }

    private static JsonObject person(State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("first_name", u.firstName);
        o.addProperty("profile_picture", u.profilePicture);
        return o;
    }
}
