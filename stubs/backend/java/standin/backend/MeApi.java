// Stand-in backend for the app's API (tests and the start command run it on loopback):
// the signed-in user: profile details and updates, notifications, watch history and continue watching.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import static standin.backend.Catalogue.str;
import static standin.backend.StandInBackend.Auth;
import static standin.backend.StandInBackend.fail;
import static standin.backend.StandInBackend.ok;

public final class MeApi implements Area {

    @Override
    public void routes(StandInBackend b) {
        State s = b.state;

        b.route("GET", "mediaview/api/v1/profile", Auth.REQUIRED, r -> {
            State.User u = r.user();
            JsonObject resp = new JsonObject();
            JsonObject current = s.userJson(u, null);
            resp.add("currentUser", current);
            resp.addProperty("invite_msg", str(s.catalogue.settings, "invite_msg"));
            resp.addProperty("free_episode_count", current.get("free_episode_count").getAsInt());
            resp.addProperty("watched_episode_count", current.get("watched_episode_count").getAsInt());
            resp.addProperty("video_call_out_is_active", false);
            resp.addProperty("coinBalance", u.coins);
            resp.add("device_info", s.devicesJson(s.activeSessions(u), r.session));
            JsonObject profile = new JsonObject();
            profile.addProperty("_id", r.profile.id);
            resp.add("default_profile", profile);
            State.Order plan = s.activeSubscription(u);
            if (plan != null) {
                long days = Duration.between(Instant.now(), plan.expires()).toDays();
                JsonObject info = new JsonObject();
                info.addProperty("days_remaining", days);
                // Only a plan about to end carries a message (the home screen's renewal notice).
                info.addProperty("message", days <= 7 ? "Your subscription ends in " + days + " days" : "");
                resp.add("subscription_info", info);
            }
            return ok("Profile details", resp);
        });

        // Form update of the user's own details; only the fields sent change.
        b.route("POST", "users/api/v1/auth/update-profile", Auth.REQUIRED, r -> {
            State.User u = r.user();
            String phone = r.arg("phone");
            if (phone != null && !phone.isBlank() && !phone.equals(u.phone)) {
                if (s.userByPhone(phone) != null) throw fail(409, "Mobile number already exists");
                if (!"1".equals(r.arg("is_phone_verified")) || !s.phoneProven(phone)) throw fail(401, "Phone number not verified");
                u.phone = phone;
                s.otps.remove(phone);
            }
            if (r.arg("country_code") != null) u.dialCode = r.arg("country_code");
            if (r.arg("iso") != null) u.iso = r.arg("iso");
            if (r.arg("first_name") != null) u.firstName = r.arg("first_name");
            if (r.arg("last_name") != null) u.lastName = r.arg("last_name");
            if (r.arg("email") != null && !r.arg("email").equals(u.email)) {
                u.email = r.arg("email");
                u.emailVerified = 0;
            }
            if (r.arg("dob") != null) u.dob = r.arg("dob");
            u.gender = r.intArg("gender", u.gender);
            u.pushNotification = r.intArg("push_notification_status", u.pushNotification);
            u.emailNotification = r.intArg("email_notification_status", u.emailNotification);
            u.notificationStatus = r.intArg("notification_status", u.notificationStatus);
            return ok("Profile updated successfully", s.userJson(u, r.session));
        });

        // type=count answers the unread count; otherwise a page of the user's notifications.
        b.route("GET", "mediaview/api/v1/notification", Auth.REQUIRED, r -> {
            State.User u = r.user();
            List<JsonElement> items = new ArrayList<>();
            int unread = 0;
            for (int i = s.notifications.size() - 1; i >= 0; i--) {
                State.Notification n = s.notifications.get(i);
                if (!n.userId.equals(u.id) || n.hidden) continue;
                if (!n.read) unread++;
                items.add(notificationJson(s, n));
            }
            JsonObject resp = new JsonObject();
            if ("count".equals(r.arg("type"))) {
                resp.addProperty("unreadNotifications", unread);
                resp.addProperty("count", unread);
                return ok("Unread notifications", resp);
            }
            resp.add("notifications", State.page(items, r.intArg("page", 1), 10));
            resp.addProperty("unreadNotifications", unread);
            return ok("Notifications", resp);
        });

        // A player's progress report: media_id (a movie's id or an episode's id) and watched_duration in seconds.
        b.route("POST", "useractions/api/v1/watch-history", Auth.REQUIRED, r -> {
            String mediaId = r.required("media_id");
            JsonObject[] media = s.resolveMedia(mediaId);
            if (media == null) throw fail(404, "Unknown media " + mediaId);
            List<State.Watch> list = s.history(r.profile);
            State.Watch w = null;
            for (State.Watch x : list) if (x.mediaId.equals(mediaId)) w = x;
            if (w == null) {
                w = new State.Watch();
                w.id = s.newId("watch");
                w.mediaId = mediaId;
                w.titleId = str(media[0], "_id");
            }
            list.remove(w);
            list.add(0, w);
            w.watched = Math.max(0, parse(r.arg("watched_duration")));
            w.duration = parse(str(media.length > 1 ? media[1] : media[0], "video_duration"));
            w.updated = Instant.now();
            return ok("Watch history saved", watchJson(s, w));
        });

        // watch_type=continue_watch lists unfinished videos; any other value the whole history, newest first.
        b.route("GET", "useractions/api/v1/watch-history", Auth.REQUIRED, r -> {
            boolean unfinishedOnly = "continue_watch".equals(r.arg("watch_type"));
            List<JsonElement> items = new ArrayList<>();
            for (State.Watch w : s.history(r.profile)) {
                if (unfinishedOnly && (w.watched <= 0 || w.watched >= w.duration * 0.95)) continue;
                items.add(watchJson(s, w));
            }
            return ok("Watch history", State.page(items, r.intArg("page", 1), r.intArg("limit", 10)));
        });
    }

    static JsonObject notificationJson(State s, State.Notification n) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", n.id);
        o.addProperty("title", n.title);
        o.addProperty("action", n.action);
        o.addProperty("is_read", n.read);
        o.addProperty("created_at", State.time(n.created));
        JsonObject t = s.catalogue.byId(n.titleId);
        if (t != null) {
            o.add("media_details_id", s.genreView(t));
            o.addProperty("sho_type", t.get("sho_type").getAsInt());
            o.addProperty("slug", str(t, "slug"));
            JsonObject studio = s.catalogue.byId(str(t, "studio_id"));
            if (studio != null) {
                o.addProperty("studio_name", str(studio, "name"));
                o.addProperty("studio_image", str(studio, "profile_picture"));
                o.addProperty("profile_picture", str(studio, "profile_picture"));
            }
        }
        return o;
    }

    static JsonObject watchJson(State s, State.Watch w) {
        JsonObject[] media = s.resolveMedia(w.mediaId);
        JsonObject title = media[0];
        JsonObject o = new JsonObject();
        o.addProperty("_id", w.id);
        o.addProperty("media_id", w.mediaId);
        o.addProperty("sho_type", title.get("sho_type").getAsInt());
        o.addProperty("slug", str(title, "slug"));
        o.add("master_details_id", s.genreView(title));
        o.addProperty("watched_duration", String.valueOf((long) w.watched));
        o.addProperty("video_duration", String.valueOf((long) w.duration));
        o.addProperty("updated_at", State.time(w.updated));
        o.addProperty("type", 0);
        JsonObject shown = media.length > 1 ? media[1] : title;
        o.addProperty("title", str(shown, "title"));
        o.addProperty("thumbnail_image", str(shown, "thumbnail_image"));
        if (media.length > 1) {
            o.addProperty("episode_index", media[1].get("episode_index").getAsInt());
            JsonObject season = new JsonObject();
            season.addProperty("_id", str(media[2], "_id"));
            season.addProperty("title", str(media[2], "title"));
            o.add("season_id", season);
        }
        return o;
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
