// Stand-in backend for the app's API (tests and the start command run it on loopback):
// a title's detail page (movie, series, live) as the caller may see it.
package standin.backend;

import com.google.gson.JsonObject;

import static standin.backend.StandInBackend.Auth;
import static standin.backend.StandInBackend.fail;
import static standin.backend.StandInBackend.ok;

public final class DetailApi implements Area {
    /** Highest age_limit each maturity choice of a profile admits (1 = U, 2 = 7+, 3 = 13+, 4 = 18+). */
    private static final int[] MAX_AGE = {18, 0, 7, 13, 18};

    @Override
    public void routes(StandInBackend b) {
        State s = b.state;

        b.route("GET", "mediaview/api/v1/sho-details/{shoname}", Auth.OPTIONAL, r -> {
            JsonObject title = s.catalogue.title(r.param("shoname"));
            if (title == null) throw fail(404, "Title not found");
            JsonObject resp = new JsonObject();
            resp.add("sho_details", s.titleView(title, r.user, r.profile));
            int age = title.has("age_limit") ? title.get("age_limit").getAsInt() : 0;
            int maturity = r.profile == null ? 4 : r.profile.maturityRating;
            resp.addProperty("isAgeRestrictedContent", age > MAX_AGE[Math.max(0, Math.min(4, maturity))]);
            return ok("Title details", resp);
        });

        b.route("GET", "streamingview/api/v1/live/stream/{slug}", Auth.OPTIONAL, r -> {
            JsonObject title = s.catalogue.title(r.param("slug"));
            if (title == null || title.get("sho_type").getAsInt() != 4) throw fail(404, "Live title not found");
            return ok("Live details", s.titleView(title, r.user, r.profile));
        });
    }
}
