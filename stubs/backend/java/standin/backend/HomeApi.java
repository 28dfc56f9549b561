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

    private static List<JsonElement> rowItems(State s, JsonObject row, Req r) {
        List<JsonElement> items = new ArrayList<>();
        int type = row.get("type").getAsInt();
        for (JsonElement id : row.getAsJsonArray("items")) {
            JsonObject tile = s.tile(id.getAsString(), type, r.user, r.profile);
            if (tile != null) items.add(tile);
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
