// Stand-in backend for the app's API (tests and the start command run it on loopback):
// the signed-in user: profile details and updates, profiles, notifications, watch history and continue watching,
// friends, followed studios and liked promos.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.List;

import static standin.backend.Catalogue.str;
import static standin.backend.StandInBackend.Auth;
import static standin.backend.StandInBackend.fail;
import static standin.backend.StandInBackend.ok;
import static standin.backend.StandInBackend.reply;

public final class MeApi implements Area {
    private static final int PROFILE_LIMIT = 5;
    private static final String[] AVATARS = {"lagoon", "ember", "meadow", "dusk"};
    /** User id -> followed friends' user ids, and those of them blocked. */
    private final Map<String, LinkedHashSet<String>> following = new HashMap<>(), blocked = new HashMap<>();
    /** User id -> e-mail addresses invited. */
    private final Map<String, LinkedHashSet<String>> invited = new HashMap<>();
    /** User id -> the Facebook id the user's Facebook sync sent (fb_sync_id). */
    private final Map<String, String> facebookIds = new HashMap<>();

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

        // Deletes the caller's account: every device is signed out and the number is free again.
        b.route("PUT", "mediaview/api/v1/profile/delete", Auth.REQUIRED, r -> {
            State.User u = r.user();
            s.revokeAll(u);
            s.users.remove(u.id);
            following.values().forEach(f -> f.remove(u.id));
            facebookIds.remove(u.id);
            return ok("Your account has been deleted", null);
        });

        // Whether the signed-in user may move to this number: 409 when another account has it.
        b.route("POST", "users/api/v1/auth/profile-phone-verify", Auth.REQUIRED, r -> {
            State.User owner = s.userByPhone(r.required("phone"));
            if (owner != null && owner != r.user()) throw fail(409, "Mobile number already exists");
            return ok("Number available", null);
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
            if (r.arg("fb_sync_id") != null) facebookIds.put(u.id, r.arg("fb_sync_id"));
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

        b.route("PUT", "mediaview/api/v1/notification/{id}", Auth.REQUIRED, r -> {
            State.Notification n = ownNotification(s, r.user(), r.param("id"));
            n.read = true;
            return ok("Notification read", notificationJson(s, n));
        });

        // type=clearall hides all of the user's notifications; otherwise the one whose id is in "ids".
        b.route("DELETE", "mediaview/api/v1/notification/delete", Auth.REQUIRED, r -> {
            State.User u = r.user();
            if ("clearall".equals(r.arg("type"))) {
                for (State.Notification n : s.notifications) if (n.userId.equals(u.id)) n.hidden = true;
                return ok("Notifications cleared", new JsonObject());
            }
            ownNotification(s, u, r.required("ids")).hidden = true;
            return ok("Notification deleted", new JsonObject());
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

        // One video of the history (a body's watch_type names the list), or the whole history.
        b.route("DELETE", "useractions/api/v1/watch-history/{id}", Auth.REQUIRED, r -> {
            if (!s.history(r.profile).removeIf(w -> w.mediaId.equals(r.param("id")) || w.id.equals(r.param("id")))) {
                throw fail(404, "Not in the watch history");
            }
            return ok("Removed from watch history", null);
        });

        b.route("DELETE", "useractions/api/v1/watch-history/delete/all", Auth.REQUIRED, r -> {
            s.history(r.profile).clear();
            return ok("Watch history cleared", null);
        });

        // The profile's watch list, newest first, as the watch list grid reads its tiles.
        b.route("GET", "useractions/api/v1/watch-later", Auth.REQUIRED, r -> {
            List<JsonElement> items = new ArrayList<>();
            for (String id : State.setOf(s.watchList, r.profile.id)) items.add(0, s.titleView(s.catalogue.byId(id), r.user, r.profile));
            return ok("Watch list", State.page(items, r.intArg("page", 1), 12));
        });

        b.route("GET", "users/api/v1/muti-profile/list", Auth.REQUIRED, r -> {
            JsonArray data = new JsonArray();
            for (State.Profile p : r.user().profiles) data.add(s.profileJson(p));
            JsonObject resp = new JsonObject();
            resp.add("data", data);
            resp.addProperty("profileMaxLimit", PROFILE_LIMIT);
            return ok("Profiles", resp);
        });

        // A new profile: first_name, is_pin_lock_enable and, with the lock, a numeric PIN.
        b.route("POST", "users/api/v1/muti-profile/create/new", Auth.REQUIRED, r -> {
            State.User u = r.user();
            String name = r.required("first_name");
            if (name.length() < 3) throw fail(400, "Name must have at least 3 characters");
            if (u.profiles.size() >= PROFILE_LIMIT) throw fail(403, "You can add up to " + PROFILE_LIMIT + " profiles");
            State.Profile p = s.addProfile(u, name);
            if ("true".equals(r.arg("is_pin_lock_enable"))) p.pin = r.required("PIN");
            return ok("Profile created successfully", s.profileJson(p));
        });

        // A wrong PIN is still HTTP 200 with PIN_Verified false.
        b.route("POST", "users/api/v1/muti-profile/pin-verification/{id}", Auth.REQUIRED, r -> {
            State.Profile p = null;
            for (State.Profile x : r.user().profiles) if (x.id.equals(r.param("id"))) p = x;
            if (p == null) throw fail(404, "Profile not found");
            JsonObject data = s.profileJson(p);
            data.addProperty("PIN_Verified", p.pin != null && p.pin.equals(r.arg("PIN")));
            JsonObject resp = new JsonObject();
            resp.add("data", data);
            return ok(data.get("PIN_Verified").getAsBoolean() ? "PIN verified" : "Incorrect PIN", resp);
        });

        // Contact sync: the numbers that belong to members are followed and answered.
        b.route("POST", "shocialactivities/api/v1/friendscontact", Auth.REQUIRED, r -> {
            JsonArray members = new JsonArray();
            JsonArray numbers = r.json.has("number") ? r.json.getAsJsonArray("number") : new JsonArray();
            for (JsonElement n : numbers) {
                State.User friend = memberByNumber(s, n.getAsString());
                if (friend == null || friend == r.user()) continue;
                State.setOf(following, r.user.id).add(friend.id);
                JsonObject o = friendJson(friend, r.user);
                o.addProperty("phone", n.getAsString());
                members.add(o);
            }
            JsonObject resp = new JsonObject();
            resp.add("data", members);
            return ok("Contacts synced", resp);
        });

        // Facebook sync: the members whose own Facebook sync sent one of these ids ("id") are followed and answered.
        b.route("POST", "shocialactivities/api/v1/facebook_friends", Auth.REQUIRED, r -> {
            JsonArray members = new JsonArray();
            JsonArray ids = r.json.has("id") ? r.json.getAsJsonArray("id") : new JsonArray();
            for (Map.Entry<String, String> e : facebookIds.entrySet()) {
                if (e.getKey().equals(r.user().id) || !ids.contains(new JsonPrimitive(e.getValue()))) continue;
                State.setOf(following, r.user.id).add(e.getKey());
                members.add(friendJson(s.users.get(e.getKey()), r.user));
            }
            JsonObject resp = new JsonObject();
            resp.add("data", members);
            return ok("Facebook friends synced", resp);
        });

        b.route("GET", "shocialactivities/api/v1/followingfriends", Auth.REQUIRED, r -> {
            List<JsonElement> items = new ArrayList<>();
            for (String id : State.setOf(following, r.user().id)) items.add(friendJson(s.users.get(id), r.user));
            return ok("Friends", State.page(items, r.intArg("page", 1), r.intArg("limit", 10)));
        });

        // An e-mail invite; a member's address answers 202 (follow them?) until is_follow=1 follows.
        b.route("POST", "shocialactivities/api/v1/invitefriend", Auth.REQUIRED, r -> {
            String mail = r.required("mail_id");
            for (State.User member : s.users.values()) {
                if (member == r.user() || !mail.equalsIgnoreCase(member.email)) continue;
                if (!"1".equals(r.arg("is_follow"))) return reply(202, false, member.firstName + " is already here. Follow?", null);
                State.setOf(following, r.user.id).add(member.id);
                return ok("You now follow " + member.firstName, null);
            }
            State.setOf(invited, r.user.id).add(mail.toLowerCase());
            return ok("Invitation sent to " + mail, null);
        });

        // Blocks (is_block=true) or unblocks a followed friend; the answer is the bare envelope (the app's
        // model of it holds a numeric id, so a friend's text id there failed the whole answer).
        b.route("POST", "shocialactivities/api/v1/followingfriends", Auth.REQUIRED, r -> {
            String id = r.required("id");
            boolean block = "true".equals(r.arg("is_block"));
            if (!State.setOf(following, r.user().id).contains(id)) throw fail(404, "Not a friend");
            if (block) State.setOf(blocked, r.user.id).add(id);
            else State.setOf(blocked, r.user.id).remove(id);
            return ok(block ? "Blocked" : "Unblocked", null);
        });

        // The user's paid orders, newest first, as the payment history rows read them.
        b.route("GET", "payment/api/v1/payments/transaction/user", Auth.REQUIRED, r -> {
            List<JsonElement> items = new ArrayList<>();
            for (State.Order o : s.orders) if (o.userId.equals(r.user.id) && o.paid != null) items.add(0, paymentJson(s, o));
            return ok("Payment history", State.page(items, r.intArg("page", 1), r.intArg("limit", 10)));
        });

        b.route("GET", "mediaview/api/v1/genres", Auth.OPTIONAL, r -> {
            List<JsonElement> items = new ArrayList<>(s.catalogue.list("genres"));
            return ok("Genres", State.page(items, 1, Math.max(1, items.size())));
        });

        // Titles of one genre (by slug or id), or of every genre for "all".
        b.route("GET", "mediaview/api/v1/genres/{id}", Auth.OPTIONAL, r -> {
            String genre = r.param("id");
            JsonObject g = s.catalogue.byId(genre);
            for (JsonObject x : s.catalogue.list("genres")) if (str(x, "slug").equals(genre)) g = x;
            if (g == null && !"all".equals(genre)) throw fail(404, "Unknown genre " + genre);
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject t : s.catalogue.list("titles")) {
                if (g == null || t.getAsJsonArray("genre").contains(g.get("_id"))) items.add(s.titleView(t, r.user, r.profile));
            }
            return ok("Genre titles", State.page(items, r.intArg("page", 1), 14));
        });

        // One of the user's profiles, for its editor.
        b.route("GET", "users/api/v1/muti-profile/fetch/{id}", Auth.REQUIRED, r ->
                ok("Profile", s.profileJson(ownProfile(r))));

        // A JSON body changes the fields sent; a form's profile_picture_path or a multipart
        // profile_picture part adds a picture.
        b.route("POST", "users/api/v1/muti-profile/update-profile/{id}", Auth.REQUIRED, r -> {
            State.Profile p = ownProfile(r);
            String name = r.arg("first_name");
            if (name != null) {
                if (name.trim().length() < 3) throw fail(400, "Name must have at least 3 characters");
                p.firstName = name.trim();
            }
            if (r.arg("is_pin_lock_enable") != null) {
                boolean lock = "true".equals(r.arg("is_pin_lock_enable"));
                if (lock && r.arg("PIN") != null) p.pin = r.arg("PIN");
                if (lock && p.pin == null) throw fail(400, "PIN is required");
                if (!lock) p.pin = null;
            }
            if (r.arg("auto_play_preview") != null) p.autoPlayPreview = "true".equals(r.arg("auto_play_preview"));
            if (r.arg("auto_play_next_episode") != null) p.autoPlayNext = "true".equals(r.arg("auto_play_next_episode"));
            p.maturityRating = r.intArg("maturity_rating", p.maturityRating);
            if (r.arg("profile_picture_path") != null) p.pictures.add(0, r.required("profile_picture_path"));
            String type = String.valueOf(r.header("Content-Type"));
            if (type.startsWith("multipart/")) {
                if (!new String(r.body, StandardCharsets.ISO_8859_1).contains("name=\"profile_picture\"")) {
                    throw fail(400, "profile_picture is required");
                }
                p.pictures.add(0, "profiles/" + p.id + "/" + s.newId("picture") + ".jpg");
            }
            return ok("Profile updated successfully", s.profileJson(p));
        });

        b.route("DELETE", "users/api/v1/muti-profile/{id}", Auth.REQUIRED, r -> {
            State.Profile p = ownProfile(r);
            if (p.isDefault) throw fail(403, "The main profile can't be removed");
            r.user.profiles.remove(p);
            JsonObject data = s.profileJson(p);
            data.addProperty("deleted", 1);
            return ok("Profile removed", data);
        });

        b.route("GET", "users/api/v1/muti-profile/default-avatar/images", Auth.REQUIRED, r -> {
            JsonArray images = new JsonArray();
            for (String a : AVATARS) {
                JsonObject o = new JsonObject();
                o.addProperty("_id", a);
                o.addProperty("type", "default");
                o.addProperty("profile_picture", "avatars/" + a + ".png");
                images.add(o);
            }
            return ok("Default images", images);
        });

        // A code to the account's e-mail address, for a profile's PIN (the test reads it by address).
        b.route("GET", "users/api/v1/muti-profile/mail-otp/{id}", Auth.REQUIRED, r -> {
            ownProfile(r);
            if (r.user.email.isBlank()) throw fail(400, "No e-mail address on the account");
            s.issueOtp(r.user.email);
            return ok("OTP sent to " + r.user.email, null);
        });

        b.route("POST", "users/api/v1/muti-profile/verify-mail-otp/{id}", Auth.REQUIRED, r -> {
            State.Profile p = ownProfile(r);
            if (!s.verifyOtp(r.user.email, r.arg("otp"))) throw fail(400, "Invalid OTP");
            return ok("OTP verified", s.profileJson(p));
        });

        // The studios the user follows; follow=1 or 0 follows or unfollows one by its slug.
        b.route("GET", "studios/api/v1/following-studios", Auth.REQUIRED, r -> {
            List<JsonElement> items = new ArrayList<>();
            for (String id : State.setOf(s.followedStudios, r.user().id)) items.add(s.studioView(s.catalogue.byId(id), r.user));
            return ok("Following studios", State.page(items, r.intArg("page", 1), 10));
        });

        b.route("POST", "studios/api/v1/follow_studio", Auth.REQUIRED, r -> {
            JsonObject studio = null;
            for (JsonObject st : s.catalogue.list("studios")) if (str(st, "slug").equals(r.arg("studio"))) studio = st;
            if (studio == null) throw fail(404, "Studio not found");
            if ("1".equals(r.arg("follow"))) State.setOf(s.followedStudios, r.user().id).add(str(studio, "_id"));
            else State.setOf(s.followedStudios, r.user().id).remove(str(studio, "_id"));
            return ok("1".equals(r.arg("follow")) ? "Following" : "Unfollowed", s.studioView(studio, r.user));
        });

        // The promos the user liked, the latest like first.
        b.route("GET", "useractions/api/v1/gud-promos", Auth.REQUIRED, r -> {
            List<JsonElement> items = new ArrayList<>();
            for (String id : State.setOf(s.likedPromos, r.user().id)) items.add(0, s.promoView(s.catalogue.byId(id), r.user));
            return ok("My promos", State.page(items, r.intArg("page", 1), r.intArg("limit", 10)));
        });

        // Movies (1) or web series (2).
        b.route("GET", "mediaview/api/v1/sho-details/media/{type}", Auth.OPTIONAL, r -> {
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject t : s.catalogue.list("titles")) {
                if (str(t, "sho_type").equals(r.param("type"))) items.add(s.titleView(t, r.user, r.profile));
            }
            return ok("Titles", State.page(items, r.intArg("page", 1), r.intArg("limit", 14)));
        });
    }

    /** The caller's profile named in the path; 404 for anyone else's. */
    private static State.Profile ownProfile(Req r) {
        for (State.Profile p : r.user().profiles) if (p.id.equals(r.param("id"))) return p;
        throw fail(404, "Profile not found");
    }

    private static State.Notification ownNotification(State s, State.User u, String id) {
        for (State.Notification n : s.notifications) if (n.id.equals(id) && n.userId.equals(u.id) && !n.hidden) return n;
        throw fail(404, "No such notification");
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
            // A new title's notification (action 1) carries its kind: 1 movie, 2 series, 4 live.
            o.addProperty("type", t.get("sho_type").getAsInt());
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

    /** A member whose number is this contact number, with or without its dial code. */
    private static State.User memberByNumber(State s, String number) {
        for (State.User u : s.users.values()) {
            if (number.equals(u.phone) || number.equals(u.dialCode + u.phone)) return u;
        }
        return null;
    }

    private JsonObject friendJson(State.User friend, State.User me) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", friend.id);
        o.addProperty("id", friend.id);
        o.addProperty("name", (friend.firstName + " " + friend.lastName).trim());
        o.addProperty("email", friend.email);
        o.addProperty("profile_picture", friend.profilePicture);
        o.addProperty("is_block", State.setOf(blocked, me.id).contains(friend.id));
        return o;
    }

    /** A paid order as a payment history row: a subscription (classification 3) or a title (1). */
    static JsonObject paymentJson(State s, State.Order o) {
        JsonObject p = new JsonObject();
        p.addProperty("_id", o.id);
        p.addProperty("calnenex_receipt", o.id);
        p.addProperty("currency", o.currency);
        p.addProperty("payment_type", 1);
        p.addProperty("amount", Math.round(o.amount * 100));
        p.addProperty("status", 2);
        p.addProperty("transc_date", State.time(o.paid));
        p.addProperty("transc_mode", o.mode);
        JsonObject coupon = new JsonObject();
        coupon.addProperty("coupon_text", "");
        p.add("couponData", coupon);
        JsonObject plan = s.catalogue.byId(o.refId);
        if ("subscription".equals(o.kind) && plan != null) {
            p.addProperty("classification", 3);
            JsonObject sub = new JsonObject();
            sub.add("subscription_id", plan.deepCopy());
            sub.addProperty("start_date", State.time(o.paid));
            sub.addProperty("end_date", State.time(o.expires()));
            p.add("subscription", sub);
            return p;
        }
        JsonObject title = s.catalogue.byId(o.refId);
        p.addProperty("classification", 1);
        if (title != null) {
            JsonObject sho = new JsonObject();
            sho.add("master_details_id", s.genreView(title));
            sho.addProperty("expiry_date", State.time(o.expires()));
            p.add("sho_details", sho);
            p.addProperty("sho_type", title.get("sho_type").getAsInt());
            JsonObject studio = s.catalogue.byId(str(title, "studio_id"));
            if (studio != null) p.add("studio_data", studio.deepCopy());
        }
        return p;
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
