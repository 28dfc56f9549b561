// Stand-in backend for the app's API (tests and the start command run it on loopback):
// the background lookups of the app's shell: the caller's IP address (the answer of the outside
// IP service, which the "dallatia.ipUrl" setting points here), the geo token for that address and
// the location of the caller (the outside location service, which "dallatia.geoUrl" points here),
// and the plain pages that the app opens in a web view (terms of service, privacy policy).
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

import static standin.backend.StandInBackend.Auth;
import static standin.backend.StandInBackend.ok;

public final class ShellApi implements Area {

    @Override
    public void routes(StandInBackend b) {
        // The core adds the caller's address as "ip" to every answer: that is the whole lookup.
        b.route("GET", "", Auth.NONE, r -> ok("Your address", null));

        // The token is Base64 of {ip, country_code, currency}.
        b.route("GET", "mediaview/api/v1/common/geo-data/{ip}", Auth.OPTIONAL, r -> {
            String iso = State.country(r.user);
            JsonObject geo = new JsonObject();
            geo.addProperty("ip", r.param("ip"));
            geo.addProperty("country_code", iso);
            geo.addProperty("currency", "IN".equals(iso) ? "INR" : "USD");
            JsonObject resp = new JsonObject();
            resp.addProperty("geo_token", Base64.getEncoder().encodeToString(geo.toString().getBytes(StandardCharsets.UTF_8)));
            return ok("Geo data", resp);
        });

        // The location service answers its fields at the top level of the body, beside the envelope's.
        b.route("GET", "json", Auth.OPTIONAL, r -> {
            String iso = State.country(r.user);
            StandInBackend.Reply reply = ok("Location", null);
            JsonObject body = (JsonObject) reply.body;
            body.addProperty("countryCode", iso);
            body.addProperty("country", new Locale("", iso).getDisplayCountry(Locale.ENGLISH));
            return reply;
        });

        // Each page of the catalogue's "pages" at the base URL's top level, as plain HTML.
        for (Map.Entry<String, JsonElement> e : b.state.catalogue.root.getAsJsonObject("pages").entrySet()) {
            JsonObject page = e.getValue().getAsJsonObject();
            b.route("GET", e.getKey(), Auth.NONE, r -> {
                StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                        .append(Catalogue.str(page, "title")).append("</title></head><body><h1>")
                        .append(Catalogue.str(page, "title")).append("</h1>");
                for (JsonElement p : page.getAsJsonArray("paragraphs")) html.append("<p>").append(p.getAsString()).append("</p>");
                return StandInBackend.raw("text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
            });
        }
    }
}
