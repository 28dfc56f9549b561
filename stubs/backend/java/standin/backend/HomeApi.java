// Stand-in backend for the app's API (tests and the start command run it on loopback):
// app configuration and the home feed: rows, a row's items, banners, the caller's own rows
// (watch list, liked promos, followed studios, favourite audios) and trending titles.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static standin.backend.Catalogue.str;
import static standin.backend.StandInBackend.Auth;
import static standin.backend.StandInBackend.Handler;
import static standin.backend.StandInBackend.fail;
import static standin.backend.StandInBackend.ok;

public final class HomeApi implements Area {

    @Override
    public void routes(StandInBackend b) {
        State s = b.state;
        Catalogue c = s.catalogue;

        b.route("GET", "mediaview/api/v1/common", Auth.OPTIONAL, r -> {
            JsonObject resp = new JsonObject();
            for (String k : new String[]{"rtl", "casting", "pic_in_pic", "screen_rec"}) resp.add(k, c.settings.get(k));
            return ok("Configuration", resp);
        });

        // Rows with nothing to show are left out; limit rows a page, inside_limit items a row.
        b.route("GET", "mediaview/api/v1/home", Auth.OPTIONAL, r -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject row : c.list("home_rows")) {
                List<JsonElement> items = rowItems(s, row, r);
                if (items.isEmpty()) continue;
                JsonObject out = State.page(items, 1, r.intArg("inside_limit", 10));
                out.addProperty("_id", str(row, "_id"));
                out.addProperty("title", str(row, "title"));
                out.addProperty("type", row.get("type").getAsInt());
                rows.add(out);
            }
            return ok("Home", State.page(rows, r.intArg("page", 1), r.intArg("limit", 10)));
        });

        b.route("GET", "mediaview/api/v1/home/all/{id}", Auth.OPTIONAL, r -> {
            JsonObject row = null;
            for (JsonObject x : c.list("home_rows")) if (str(x, "_id").equals(r.param("id"))) row = x;
            if (row == null) throw fail(404, "No such row");
            int limit = r.intArg("limit", r.intArg("inside_limit", 10));
            JsonObject resp = State.page(rowItems(s, row, r), r.intArg("page", 1), limit);
            JsonObject category = new JsonObject();
            category.add("data", resp.get("data"));
            resp.add("category", category);
            resp.addProperty("title", str(row, "title"));
            resp.addProperty("_id", str(row, "_id"));
            return ok("Row items", resp);
        });

        b.route("GET", "mediaview/api/v1/homebanners", Auth.OPTIONAL, r -> {
            JsonArray data = new JsonArray();
            for (JsonElement id : c.root.getAsJsonArray("banners")) {
                JsonObject title = c.byId(id.getAsString());
                if (title == null) continue;
                JsonObject banner = new JsonObject();
                banner.addProperty("_id", "banner-" + id.getAsString());
                banner.add("master_details", s.titleView(title, r.user, r.profile));
                data.add(banner);
            }
            JsonObject resp = new JsonObject();
            resp.add("data", data);
            resp.addProperty("total", data.size());
            return ok("Banners", resp);
        });

        // Without menu all four rows come back; menu=<key> pages through that one row.
        b.route("GET", "useractions/api/v1/shocial", Auth.REQUIRED, r -> {
            State.User u = r.user();
            String menu = r.arg("menu");
            int page = r.intArg("page", 1), limit = r.intArg("limit", 10);
            JsonObject resp = new JsonObject();
            own(resp, menu, "my_watch_list", "My List", 1, State.setOf(s.watchList, r.profile.id), s, r, page, limit);
            own(resp, menu, "my_gud_promos", "My Promos", 2, State.setOf(s.likedPromos, u.id), s, r, page, limit);
            own(resp, menu, "my_favourite_audios", "My Favourite Audios", 3, State.setOf(s.favouriteAudios, u.id), s, r, page, limit);
            own(resp, menu, "following_studios", "Following Studios", 4, State.setOf(s.followedStudios, u.id), s, r, page, limit);
            return ok("Your rows", resp);
        });

        browseRoutes(b, s, c);
        bulkRoutes(b, s, c);

        // Titles by page views (catalogue order on ties), and the studios behind them.
        b.route("GET", "mediaview/api/v1/sho-details/trending/sho-series", Auth.OPTIONAL, r -> {
            List<JsonObject> titles = c.list("titles");
            titles.sort(Comparator.comparingInt(t -> -s.views.getOrDefault(str(t, "_id"), 0)));
            JsonArray shows = new JsonArray(), studios = new JsonArray();
            List<String> studioIds = new ArrayList<>();
            for (JsonObject t : titles) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(t, "_id"));
                for (String k : new String[]{"title", "slug", "sho_type", "thumbnail_image", "new_thumbnail_images", "studio_id"}) {
                    if (t.has(k)) item.add(k, t.get(k).deepCopy());
                }
                shows.add(item);
                if (!studioIds.contains(str(t, "studio_id"))) studioIds.add(str(t, "studio_id"));
            }
            for (String id : studioIds) {
                JsonObject st = c.byId(id);
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("name", str(st, "name"));
                item.addProperty("slug", str(st, "slug"));
                item.addProperty("profile_picture", str(st, "profile_picture"));
                studios.add(item);
            }
            JsonObject trending = new JsonObject();
            trending.add("shoseries", shows);
            trending.add("studio", studios);
            JsonObject resp = new JsonObject();
            resp.add("trending_sho_series", trending);
            return ok("Trending", resp);
        });
    }

    /** The part of the catalogue the browse screens page through: special screening, promos, studios, search. */
    private static void browseRoutes(StandInBackend b, State s, Catalogue c) {
        // The titles of the home rows of type -1; the dashboard sends an empty id, a studio's page its studio id.
        Handler special = r -> {
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject row : c.list("home_rows")) if (row.get("type").getAsInt() == -1) items.addAll(rowItems(s, row, r));
            if (r.param("id") != null) items.removeIf(i -> !r.param("id").equals(str(i.getAsJsonObject().getAsJsonObject("master_details"), "studio_id")));
            return ok("Special screening", State.page(items, r.intArg("page", 1), r.intArg("limit", 4)));
        };
        b.route("GET", "mediaview/api/v1/special-screening", Auth.OPTIONAL, special);
        b.route("GET", "mediaview/api/v1/special-screening/{id}", Auth.OPTIONAL, special);

        b.route("GET", "mediaview/api/v1/latest-misc-details/promos/headerCount", Auth.OPTIONAL, r -> {
            int latest = 0, soon = 0;
            for (JsonObject p : c.list("promos")) if (comingSoon(p)) soon++; else latest++;
            JsonObject resp = new JsonObject();
            resp.addProperty("latest_promos", latest);
            resp.addProperty("coming_soon", soon);
            resp.addProperty("gud_promos", r.user == null ? 0 : State.setOf(s.likedPromos, r.user.id).size());
            return ok("Promo counts", resp);
        });

        // POST: the latest promos less the ids the app already shows; GET with filterBy=4: coming soon.
        b.route("POST", "mediaview/api/v1/latest-misc-details/all/promos", Auth.OPTIONAL, r -> {
            Set<String> shown = new java.util.HashSet<>();
            if (r.json.has("promoIds")) for (JsonElement id : r.json.getAsJsonArray("promoIds")) shown.add(id.getAsString());
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject p : c.list("promos")) {
                if (!comingSoon(p) && !shown.contains(str(p, "_id"))) items.add(s.promoView(p, r.user));
            }
            return ok("Promos", State.page(items, r.intArg("page", 1), r.intArg("limit", 4)));
        });
        b.route("GET", "mediaview/api/v1/latest-misc-details/all/promos", Auth.OPTIONAL, r -> {
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject p : c.list("promos")) if (comingSoon(p)) items.add(s.promoView(p, r.user));
            return ok("Coming soon", State.page(items, r.intArg("page", 1), r.intArg("limit", 4)));
        });

        b.route("GET", "studios/api/v1/all-studios", Auth.OPTIONAL, r -> {
            String name = r.arg("name") == null ? "" : r.arg("name").toLowerCase();
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject st : c.list("studios")) {
                if (str(st, "name").toLowerCase().contains(name)) items.add(s.studioView(st, r.user));
            }
            return ok("Studios", State.page(items, r.intArg("page", 1), r.intArg("limit", 10)));
        });

        // sho_type filters: 1 movies, 2 series, 3 studios, 4 live, 5 audios; none or 0 = all of them.
        b.route("GET", "search/api/v1/elastic/search", Auth.OPTIONAL, r -> {
            String q = r.arg("q") == null ? "" : r.arg("q").toLowerCase();
            int type = r.intArg("sho_type", 0);
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject t : c.list("titles")) {
                int kind = t.get("sho_type").getAsInt();
                if ((type == 0 || type == kind) && str(t, "title").toLowerCase().contains(q)) items.add(s.titleView(t, r.user, r.profile));
            }
            for (JsonObject st : c.list("studios")) {
                if ((type == 0 || type == 3) && str(st, "name").toLowerCase().contains(q)) {
                    JsonObject v = s.studioView(st, r.user);
                    v.addProperty("sho_type", 3);
                    items.add(v);
                }
            }
            for (JsonObject a : c.list("audios")) {
                if ((type == 0 || type == 5) && str(a, "title").toLowerCase().contains(q)) {
                    JsonObject v = s.audioView(a, r.user);
                    v.addProperty("sho_type", 5);
                    items.add(v);
                }
            }
            return ok("Search", State.page(items, r.intArg("page", 1), r.intArg("limit", 20)));
        });
    }

    /** Bulk purchases: a home row's bundles, a studio's bundles, and one bundle with its titles. */
    private static void bulkRoutes(StandInBackend b, State s, Catalogue c) {
        b.route("GET", "mediaview/api/v1/subscription/bulk_purchase/row/plans", Auth.OPTIONAL, r -> {
            JsonObject row = null;
            for (JsonObject x : c.list("home_rows")) if (str(x, "_id").equals(r.arg("category_id"))) row = x;
            if (row == null) throw fail(404, "No such row");
            return ok("Bulk purchases", State.page(rowItems(s, row, r), r.intArg("inside_page", 1), r.intArg("inside_limit", 10)));
        });
        b.route("GET", "mediaview/api/v1/subscription/get_bulk_purchase/{id}", Auth.OPTIONAL, r -> {
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject bulk : c.list("bulk_purchases")) {
                if (str(bulk, "studio_id").equals(r.param("id"))) items.add(bulkView(s, bulk, r.user));
            }
            return ok("Bulk purchases", State.page(items, r.intArg("page", 1), r.intArg("limit", 3)));
        });
        // The bundle's details (price, rent days, purchased or not) around a page of its titles.
        b.route("GET", "mediaview/api/v1/subscription/bulk_media_content/{id}", Auth.OPTIONAL, r -> {
            JsonObject bulk = bulk(c, r.param("id"));
            if (bulk == null) throw fail(404, "No such bulk purchase");
            List<JsonElement> titles = new ArrayList<>();
            for (JsonElement id : bulk.getAsJsonArray("titles")) titles.add(s.titleView(c.byId(id.getAsString()), r.user, r.profile));
            JsonObject resp = bulkView(s, bulk, r.user);
            JsonObject page = State.page(titles, r.intArg("page", 1), r.intArg("limit", 10));
            for (String k : page.keySet()) resp.add(k, page.get(k));
            JsonObject studio = c.byId(str(bulk, "studio_id"));
            resp.addProperty("studio_name", str(studio, "name"));
            resp.addProperty("studio_slug", str(studio, "slug"));
            return ok("Bulk purchase", resp);
        });
    }

    private static JsonObject bulk(Catalogue c, String id) {
        for (JsonObject x : c.list("bulk_purchases")) if (str(x, "_id").equals(id)) return x;
        return null;
    }

    /** A bundle as a tile: bought when the user holds a paid, unexpired order for it. */
    private static JsonObject bulkView(State s, JsonObject bulk, State.User u) {
        JsonObject v = bulk.deepCopy();
        v.remove("titles");
        boolean purchased = false;
        for (State.Order o : s.orders) {
            if (u != null && o.userId.equals(u.id) && str(bulk, "_id").equals(o.refId) && o.paid != null
                    && java.time.Instant.now().isBefore(o.expires())) purchased = true;
        }
        v.addProperty("is_purchased", purchased);
        v.addProperty("status", true);
        v.addProperty("type", 5);
        return v;
    }

    private static boolean comingSoon(JsonObject promo) {
        return promo.has("coming_soon") && promo.get("coming_soon").getAsBoolean();
    }

    private static List<JsonElement> rowItems(State s, JsonObject row, Req r) {
        List<JsonElement> items = new ArrayList<>();
        int type = row.get("type").getAsInt();
        for (JsonElement id : row.getAsJsonArray("items")) {
            if (type == 5) {
                JsonObject bulk = bulk(s.catalogue, id.getAsString());
                if (bulk != null) items.add(bulkView(s, bulk, r.user));
                continue;
            }
            JsonObject tile = s.tile(id.getAsString(), type, r.user, r.profile);
            if (tile == null) continue;
            if (type == -1) {
                // A special screening is a watch invite that carries the title under master_details.
                JsonObject invite = new JsonObject();
                invite.addProperty("_id", "invite-" + id.getAsString());
                invite.addProperty("type", type);
                invite.add("master_details", tile);
                tile = invite;
            }
            items.add(tile);
        }
        return items;
    }

    private static void own(JsonObject resp, String menu, String key, String title, int type, Set<String> ids,
                            State s, Req r, int page, int limit) {
        if (menu != null && !menu.equals(key)) return;
        List<JsonElement> items = new ArrayList<>();
        for (String id : ids) {
            JsonObject tile = s.tile(id, type, r.user, r.profile);
            if (tile != null) items.add(tile);
        }
        JsonObject row = State.page(items, page, limit);
        row.addProperty("title", title);
        row.addProperty("type", type);
        resp.add(key, row);
    }
}
