// Stand-in backend for the app's API (tests and the start command run it on loopback):
// a studio's page: the studio itself, its banners, followers, genres and the titles of each, its
// categories (one row per genre, as the home rows), title counts, page views, shares and reports.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static standin.backend.Catalogue.str;
import static standin.backend.StandInBackend.Auth;
import static standin.backend.StandInBackend.fail;
import static standin.backend.StandInBackend.ok;
import static standin.backend.StandInBackend.reply;

public final class StudioApi implements Area {
    /** "user id/studio id" of each report made. */
    private final Set<String> reports = new HashSet<>();

    @Override
    public void routes(StandInBackend b) {
        State s = b.state;
        Catalogue c = s.catalogue;

        // By slug (the studio list and search open a studio by it) or id.
        b.route("GET", "studios/api/v1/get-studio/{id}", Auth.OPTIONAL, r ->
                ok("Studio details", s.studioView(studio(c, r.param("id")), r.user)));

        // Each title of the studio, with its own pictures, as a banner that opens the title.
        b.route("GET", "mediaview/api/v1/studio-banner/new/{id}", Auth.OPTIONAL, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject t : titles(c, studio(c, r.param("id")))) {
                JsonObject banner = new JsonObject();
                banner.addProperty("_id", "studio-banner-" + str(t, "_id"));
                banner.add("studio_banner_images", t.get("new_thumbnail_images").deepCopy());
                JsonObject master = new JsonObject();
                for (String k : new String[]{"_id", "slug", "title", "sho_type"}) master.add(k, t.get(k).deepCopy());
                banner.add("masterDetail", master);
                items.add(banner);
            }
            return ok("Studio banners", State.page(items, 1, Math.max(1, items.size())));
        });

        b.route("GET", "shocialactivities/api/v1/followers/studio/{id}", Auth.OPTIONAL, r -> {
            String id = str(studio(c, r.param("id")), "_id");
            List<JsonObject> items = new ArrayList<>();
            for (State.User u : s.users.values()) {
                if (!State.setOf(s.followedStudios, u.id).contains(id)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("_id", u.id);
                o.addProperty("first_name", u.firstName);
                o.addProperty("profile_picture", u.profilePicture);
                items.add(o);
            }
            return ok("Studio followers", State.page(items, r.intArg("page", 1), r.intArg("limit", 10)));
        });

        // The genres of the studio's titles, and how many of its titles are free to watch.
        b.route("GET", "mediaview/api/v1/genres/studio/{id}", Auth.OPTIONAL, r -> {
            JsonObject st = studio(c, r.param("id"));
            int free = 0;
            for (JsonObject t : titles(c, st)) if (free(t)) free++;
            JsonObject resp = new JsonObject();
            resp.add("data", genres(c, st));
            resp.addProperty("watch_free_count", free);
            resp.addProperty("invite_msg", str(c.settings, "invite_msg"));
            return ok("Studio genres", resp);
        });

        // The studio's titles of one genre (by slug), or all of them; monetization=5 keeps the free ones.
        b.route("GET", "mediaview/api/v1/genres/studio/{id}/{slug}", Auth.OPTIONAL, r -> {
            JsonObject st = studio(c, r.param("id"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject t : titles(c, st)) {
                if (inGenre(c, t, r.param("slug"))) items.add(s.titleView(t, r.user, r.profile));
            }
            return ok("Studio genre titles", State.page(items, r.intArg("page", 1), r.intArg("limit", 10)));
        });
        b.route("GET", "mediaview/api/v1/genres/studio/{id}/all", Auth.OPTIONAL, r -> {
            boolean freeOnly = "5".equals(r.arg("monetization"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject t : titles(c, studio(c, r.param("id")))) {
                if (!freeOnly || free(t)) items.add(s.titleView(t, r.user, r.profile));
            }
            return ok("Studio titles", State.page(items, r.intArg("page", 1), r.intArg("limit", 10)));
        });

        // The studio's categories: a row per genre of its titles, in the home rows' shape.
        b.route("GET", "mediaview/api/v1/studio-categories/{id}", Auth.OPTIONAL, r -> {
            JsonObject st = studio(c, r.param("id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement g : genres(c, st)) {
                JsonObject genre = g.getAsJsonObject();
                JsonObject row = State.page(categoryItems(s, st, genre, r), 1, r.intArg("inside_limit", 10));
                row.addProperty("_id", str(st, "_id") + "." + str(genre, "_id"));
                row.addProperty("title", str(genre, "title"));
                row.addProperty("type", 1);
                rows.add(row);
            }
            return ok("Studio categories", State.page(rows, r.intArg("page", 1), r.intArg("limit", 10)));
        });

        // One category's titles a page at a time (its see-all), as home/all answers a home row.
        b.route("GET", "mediaview/api/v1/studio-categories/all/{id}", Auth.OPTIONAL, r -> {
            String[] ids = r.param("id").split("\\.", 2);
            JsonObject st = studio(c, ids[0]);
            JsonObject genre = ids.length == 2 && "genres".equals(c.kindOf(ids[1])) ? c.byId(ids[1]) : null;
            if (genre == null) throw fail(404, "No such category");
            JsonObject resp = State.page(categoryItems(s, st, genre, r), r.intArg("page", 1), r.intArg("limit", 10));
            JsonObject category = new JsonObject();
            category.add("data", resp.get("data"));
            resp.add("category", category);
            resp.addProperty("title", str(genre, "title"));
            resp.addProperty("_id", r.param("id"));
            return ok("Category items", resp);
        });

        b.route("GET", "mediaview/api/v1/studios/counts/{id}", Auth.OPTIONAL, r -> {
            JsonObject view = s.studioView(studio(c, r.param("id")), r.user);
            JsonObject resp = new JsonObject();
            resp.addProperty("sho_count", view.get("shoCount").getAsInt());
            resp.addProperty("series_count", view.get("seriesCount").getAsInt());
            return ok("Studio counts", resp);
        });

        b.route("POST", "useractions/api/v1/studios/pageview/{id}", Auth.OPTIONAL, r -> {
            JsonObject resp = new JsonObject();
            resp.addProperty("page_view", s.views.merge(str(studio(c, r.param("id")), "_id"), 1, Integer::sum));
            return ok("View counted", resp);
        });

        b.route("POST", "useractions/api/v1/shares/studios", Auth.OPTIONAL, r -> {
            JsonObject resp = new JsonObject();
            resp.addProperty("share_count", s.shares.merge(str(studio(c, r.required("studio_id")), "_id"), 1, Integer::sum));
            return ok("Shared", resp);
        });

        // The reasons a studio may be reported for; a report's report_category is a reason's place (from 1).
        b.route("GET", "mediaview/api/v1/report-studio", Auth.REQUIRED, r -> {
            List<JsonObject> items = c.list("report_categories");
            return ok("Report categories", State.page(items, 1, Math.max(1, items.size())));
        });

        // One report per user and studio: a second answers 409.
        b.route("POST", "mediaview/api/v1/report-studio", Auth.REQUIRED, r -> {
            String id = str(studio(c, r.required("studio_id")), "_id");
            int category = r.intArg("report_category", 0);
            if (category < 1 || category > c.list("report_categories").size()) throw fail(400, "Unknown report_category");
            if (!reports.add(r.user().id + "/" + id)) throw fail(409, "You have already reported this studio");
            return reply(201, false, "Thank you for reporting", null);
        });
    }

    private static JsonObject studio(Catalogue c, String slugOrId) {
        for (JsonObject st : c.list("studios")) {
            if (str(st, "_id").equals(slugOrId) || str(st, "slug").equals(slugOrId)) return st;
        }
        throw fail(404, "Studio not found");
    }

    private static List<JsonObject> titles(Catalogue c, JsonObject studio) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : c.list("titles")) if (str(studio, "_id").equals(str(t, "studio_id"))) out.add(t);
        return out;
    }

    /** The genres of the studio's titles, in the catalogue's order. */
    private static JsonArray genres(Catalogue c, JsonObject studio) {
        JsonArray out = new JsonArray();
        for (JsonObject g : c.list("genres")) {
            for (JsonObject t : titles(c, studio)) {
                if (t.getAsJsonArray("genre").contains(g.get("_id"))) {
                    out.add(g.deepCopy());
                    break;
                }
            }
        }
        return out;
    }

    private static boolean inGenre(Catalogue c, JsonObject title, String genreSlug) {
        for (JsonElement id : title.getAsJsonArray("genre")) {
            if (genreSlug.equals(str(c.byId(id.getAsString()), "slug"))) return true;
        }
        return false;
    }

    /** Monetization 5 is free to watch. */
    private static boolean free(JsonObject title) {
        return title.has("monetization") && title.get("monetization").getAsInt() == 5;
    }

    private static List<JsonObject> categoryItems(State s, JsonObject studio, JsonObject genre, Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject t : titles(s.catalogue, studio)) {
            if (inGenre(s.catalogue, t, str(genre, "slug"))) items.add(s.tile(str(t, "_id"), 1, r.user, r.profile));
        }
        return items;
    }
}
