// Stand-in backend for the app's API (tests and the start command run it on loopback):
// everything the backend keeps (users, profiles, one-time codes, sessions and tokens, watch list,
// history, ratings, orders, notifications) and the JSON views the areas build from it.
// Callers hold the lock on this object.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.backend.Catalogue.str;

public final class State {

    public static final class User {
        public String id, phone, dialCode, iso, firstName, lastName = "", email = "", dob = "", profilePicture = "";
        public int gender, coins, emailVerified, phoneVerified = 1;
        public int pushNotification = 1, emailNotification = 1, notificationStatus = 1;
        /** Set by a password reset; null while the account has none. */
        public String password;
        public final List<Profile> profiles = new ArrayList<>();
        public Instant created;
    }

    public static final class Profile {
        public String id, userId, firstName, pin;
        public boolean isDefault, autoPlayNext = true, autoPlayPreview = true;
        /** 1 = U, 2 = 7+, 3 = 13+, 4 = 18+ (the app's maturity choices). */
        public int maturityRating = 4;
        /** Picture paths, the newest first. */
        public final List<String> pictures = new ArrayList<>();
    }

    public static final class Session {
        public String access, refresh, userId, deviceName, deviceType, browser, loginType;
        public Instant created, updated, accessExpires;
        public boolean revoked;
    }

    public static final class Otp {
        public String code;
        public Instant expires;
        public boolean verified;
    }

    public static final class Order {
        public String id, userId, kind, refId, currency, status = "pending";
        /** The payment method as the payment history's code ("1" card, "2" UPI ...), once the app has saved the payment; else null. */
        public String mode;
        public double amount;
        public int days;
        public Instant created, paid;

        public Instant expires() {
            return paid == null ? null : paid.plus(Duration.ofDays(days));
        }
    }

    public static final class Notification {
        public String id, userId, title, titleId;
        public int action = 1;
        public boolean read, hidden;
        public Instant created;
    }

    /** One watched video (movie or episode) of a profile. */
    public static final class Watch {
        public String id, titleId, mediaId;
        public double watched, duration;
        public Instant updated;
    }

    public static final class Rating {
        public int points;
        public String feedback;
        public Instant at;
        public final Set<String> likedBy = new HashSet<>();
    }

    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final String[] LIST_KEYS = {"tags", "directed_by", "produced_by", "music_by", "editing_by", "writing_credits",
            "cinematography_by", "stars_leads", "available_languages", "available_subtitles", "prices", "media", "subtitles", "geo_area"};

    final Catalogue catalogue;
    private final SecureRandom random = new SecureRandom();
    private int serial;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    /** Google server auth codes handed out with an account chooser's answer -> that account's email, until exchanged. */
    final Map<String, String> googleCodes = new HashMap<>();
    final List<Session> sessions = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    /** User ids that a special plan's trial offer is made to (the backend's own campaign; a test sets it). */
    final Set<String> trialOffers = new HashSet<>();
    final List<Notification> notifications = new ArrayList<>();
    /** Profile id -> watched videos, newest first. */
    final Map<String, List<Watch>> history = new HashMap<>();
    /** Profile id -> title ids, in the order added. */
    final Map<String, LinkedHashSet<String>> watchList = new HashMap<>();
    /** Title id -> user id -> rating. */
    final Map<String, Map<String, Rating>> ratings = new HashMap<>();
    /** User id -> liked promo ids, followed studio ids, favourite audio ids. */
    final Map<String, LinkedHashSet<String>> likedPromos = new HashMap<>();
    final Map<String, LinkedHashSet<String>> followedStudios = new HashMap<>();
    final Map<String, LinkedHashSet<String>> favouriteAudios = new HashMap<>();
    /** User id -> friends' user ids (both ways). */
    final Map<String, LinkedHashSet<String>> friends = new HashMap<>();
    /** Title or studio id -> page views; promo id -> times watched. */
    final Map<String, Integer> views = new HashMap<>();
    /** Title, promo or studio id -> shares. */
    final Map<String, Integer> shares = new HashMap<>();
    /** Base URL of the loopback media host (set by PlayerApi); stream addresses point there. */
    String mediaHost;

    State(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    String newId(String prefix) {
        return prefix + "-" + Integer.toHexString(++serial) + HexFormat.of().formatHex(bytes(4));
    }

    String token() {
        return HexFormat.of().formatHex(bytes(24));
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    static String time(Instant t) {
        return t == null ? "" : UTC.format(t);
    }

    static <T> LinkedHashSet<T> setOf(Map<String, LinkedHashSet<T>> map, String key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    // ---- users and profiles

    User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    User requireUser(String phone) {
        User u = userByPhone(phone);
        if (u == null) throw new IllegalArgumentException("no user with phone " + phone);
        return u;
    }

    /** The country a caller is placed in: loopback can't be placed on a map, so the account's, else India. */
    static String country(User u) {
        return u != null && u.iso != null && !u.iso.isEmpty() ? u.iso : "IN";
    }

    User createUser(String phone, String dialCode, String iso, String firstName) {
        if (userByPhone(phone) != null) throw new IllegalArgumentException("phone already registered: " + phone);
        User u = new User();
        u.id = newId("user");
        u.phone = phone;
        u.dialCode = dialCode == null ? "" : dialCode;
        u.iso = iso == null ? "" : iso;
        u.firstName = firstName;
        u.created = Instant.now();
        users.put(u.id, u);
        addProfile(u, firstName).isDefault = true;
        return u;
    }

    Profile addProfile(User u, String name) {
        Profile p = new Profile();
        p.id = newId("profile");
        p.userId = u.id;
        p.firstName = name;
        u.profiles.add(p);
        return p;
    }

    Profile defaultProfile(User u) {
        for (Profile p : u.profiles) if (p.isDefault) return p;
        return u.profiles.isEmpty() ? null : u.profiles.get(0);
    }

    /** The profile named by the profile_id header when it is the user's, else the default one. */
    Profile profileFor(User u, String profileId) {
        for (Profile p : u.profiles) if (p.id.equals(profileId)) return p;
        return defaultProfile(u);
    }

    // ---- one-time codes

    String issueOtp(String phone) {
        int length = catalogue.setting("otp_length", 6);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(random.nextInt(10));
        Otp otp = new Otp();
        otp.code = code.toString();
        otp.expires = Instant.now().plusSeconds(catalogue.setting("otp_ttl_seconds", 300));
        otps.put(phone, otp);
        lastCodes.put(phone, otp.code);
        return otp.code;
    }

    boolean verifyOtp(String phone, String code) {
        Otp otp = otps.get(phone);
        if (otp == null || otp.verified || Instant.now().isAfter(otp.expires) || !otp.code.equals(code)) return false;
        otp.verified = true;
        return true;
    }

    /**
     * Whether a sign-in that claims a verified number may go on: not while a code this backend sent
     * to the number is unverified. Numbers it sent no code to are verified by the app's own phone
     * sign-in, as the app's non-+91 path does.
     */
    boolean phoneProven(String phone) {
        Otp otp = otps.get(phone);
        return otp == null || otp.verified;
    }

    // ---- sessions and tokens

    /** A new session for a device; one this user already had on the same device is signed out. */
    Session openSession(User u, String deviceName, String deviceType, String browser, String loginType) {
        for (Session s : activeSessions(u)) {
            if (s.deviceName.equals(deviceName) && s.deviceType.equals(deviceType)) s.revoked = true;
        }
        Session s = new Session();
        s.userId = u.id;
        s.deviceName = deviceName;
        s.deviceType = deviceType;
        s.browser = browser == null ? "" : browser;
        s.loginType = loginType;
        s.created = Instant.now();
        issueTokens(s);
        sessions.add(s);
        return s;
    }

    void issueTokens(Session s) {
        s.access = token();
        s.refresh = token();
        s.updated = Instant.now();
        s.accessExpires = s.updated.plusSeconds(catalogue.setting("access_token_ttl_seconds", 3600));
    }

    List<Session> activeSessions(User u) {
        List<Session> out = new ArrayList<>();
        for (Session s : sessions) if (!s.revoked && s.userId.equals(u.id)) out.add(s);
        return out;
    }

    /** Signed-in devices other than the one named, which a new sign-in there would replace. */
    List<Session> otherDevices(User u, String deviceName, String deviceType) {
        List<Session> out = new ArrayList<>();
        for (Session s : activeSessions(u)) {
            if (!(s.deviceName.equals(deviceName) && s.deviceType.equals(deviceType))) out.add(s);
        }
        return out;
    }

    int deviceLimit(User u) {
        return catalogue.setting("device_limit", 2);
    }

    Session sessionByAccess(String token) {
        for (Session s : sessions) {
            if (!s.revoked && s.access.equals(token) && Instant.now().isBefore(s.accessExpires)) return s;
        }
        return null;
    }

    Session sessionByRefresh(String token) {
        for (Session s : sessions) if (!s.revoked && s.refresh.equals(token)) return s;
        return null;
    }

    void expireAccess(User u) {
        for (Session s : activeSessions(u)) s.accessExpires = Instant.now().minusSeconds(1);
    }

    void revokeAll(User u) {
        for (Session s : activeSessions(u)) s.revoked = true;
    }

    // ---- orders and payments (a payment is only ever recorded by test code: src/test/java/standin/backend)

    Order createOrder(User u, String kind, String refId, double amount, String currency, int days) {
        Order o = new Order();
        o.id = newId("order");
        o.userId = u.id;
        o.kind = kind;
        o.refId = refId;
        o.amount = amount;
        o.currency = currency;
        o.days = days;
        o.created = Instant.now();
        orders.add(o);
        return o;
    }

    String lastOrderId(User u) {
        for (int i = orders.size() - 1; i >= 0; i--) if (orders.get(i).userId.equals(u.id)) return orders.get(i).id;
        return null;
    }

    /** A paid, unexpired order of this kind for this reference (any reference when refId is null). */
    Order activeOrder(User u, String kind, String refId) {
        if (u == null) return null;
        for (Order o : orders) {
            if (o.userId.equals(u.id) && o.kind.equals(kind) && o.paid != null && Instant.now().isBefore(o.expires())
                    && (refId == null || refId.equals(o.refId))) return o;
        }
        return null;
    }

    Order activeSubscription(User u) {
        return activeOrder(u, "subscription", null);
    }

    /** Monetization 1 and 2 need a rental of the title, 8 and 9 a subscription; the rest are free. A bought bundle opens its titles. */
    boolean allowed(JsonObject title, User u) {
        for (JsonObject bulk : catalogue.list("bulk_purchases")) {
            if (bulk.getAsJsonArray("titles").contains(title.get("_id")) && activeOrder(u, "bulk", str(bulk, "_id")) != null) return true;
        }
        int monetization = title.has("monetization") ? title.get("monetization").getAsInt() : 0;
        return switch (monetization) {
            case 1, 2 -> activeOrder(u, "rental", str(title, "_id")) != null;
            case 8, 9 -> activeSubscription(u) != null;
            default -> true;
        };
    }

    // ---- notifications and history

    Notification notify(User u, String title, String titleSlugOrId) {
        Notification n = new Notification();
        n.id = newId("notification");
        n.userId = u.id;
        n.title = title;
        JsonObject t = catalogue.title(titleSlugOrId);
        n.titleId = t == null ? null : str(t, "_id");
        n.created = Instant.now();
        notifications.add(n);
        return n;
    }

    List<Watch> history(Profile p) {
        return history.computeIfAbsent(p.id, k -> new ArrayList<>());
    }

    /** {title} or {title, episode, season} for a media id; null when unknown. */
    JsonObject[] resolveMedia(String mediaId) {
        for (JsonObject t : catalogue.list("titles")) {
            if (str(t, "_id").equals(mediaId)) return new JsonObject[]{t};
            for (JsonObject season : seasons(t)) {
                for (JsonElement e : season.getAsJsonArray("episodes")) {
                    if (str(e.getAsJsonObject(), "_id").equals(mediaId)) return new JsonObject[]{t, e.getAsJsonObject(), season};
                }
            }
        }
        return null;
    }

    static List<JsonObject> seasons(JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray array = t.getAsJsonArray("seasons");
        if (array != null) for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    /** Episodes of series this user has watched, for the free-episode quota. */
    int watchedEpisodes(User u) {
        Set<String> seen = new HashSet<>();
        for (Profile p : u.profiles) {
            for (Watch w : history(p)) if (!w.mediaId.equals(w.titleId)) seen.add(w.mediaId);
        }
        return seen.size();
    }

    // ---- JSON views

    JsonObject profileJson(Profile p) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", p.id);
        o.addProperty("user_id", p.userId);
        o.addProperty("first_name", p.firstName);
        o.addProperty("is_default_profile", p.isDefault ? 1 : 0);
        o.addProperty("is_active", 1);
        o.addProperty("is_archived", 0);
        o.addProperty("deleted", 0);
        o.addProperty("verified", 1);
        o.addProperty("__v", 0);
        o.addProperty("is_pin_active", p.pin != null);
        o.addProperty("is_pin_lock_enable", p.pin != null);
        o.addProperty("maturity_rating", p.maturityRating);
        o.addProperty("auto_play_next_episode", p.autoPlayNext);
        o.addProperty("auto_play_preview", p.autoPlayPreview);
        JsonArray pictures = new JsonArray();
        p.pictures.forEach(pictures::add);
        o.add("profile_picture", pictures);
        return o;
    }

    JsonObject deviceJson(Session s, Session current) {
        User u = users.get(s.userId);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", s.access);
        o.addProperty("browser_name", s.browser);
        o.addProperty("current_device", s == current ? "1" : "0");
        o.addProperty("device_name", s.deviceName);
        o.addProperty("device_token", "");
        o.addProperty("device_type", s.deviceType);
        o.addProperty("login_type", s.loginType);
        o.addProperty("updated_at", time(s.updated));
        o.addProperty("username", u.phone);
        return o;
    }

    JsonArray devicesJson(List<Session> list, Session current) {
        JsonArray a = new JsonArray();
        for (Session s : list) a.add(deviceJson(s, current));
        return a;
    }

    /** The user as the app's User model reads it; the tokens only when a session is given. */
    JsonObject userJson(User u, Session session) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.id);
        o.addProperty("username", u.phone);
        o.addProperty("first_name", u.firstName);
        o.addProperty("last_name", u.lastName);
        o.addProperty("email", u.email);
        o.addProperty("phone", u.phone);
        o.addProperty("dob", u.dob);
        o.addProperty("gender", u.gender);
        o.addProperty("coins", u.coins);
        o.addProperty("profile_picture", u.profilePicture);
        o.addProperty("country_code", u.dialCode);
        o.addProperty("country_iso_code", u.iso);
        o.addProperty("is_email_verified", u.emailVerified);
        o.addProperty("is_phone_verified", u.phoneVerified);
        o.addProperty("is_profile_verified", 1);
        o.addProperty("is_setpassword", u.password == null ? 0 : 1);
        o.addProperty("push_notification_status", u.pushNotification);
        o.addProperty("email_notification_status", u.emailNotification);
        o.addProperty("notification_status", u.notificationStatus);
        o.addProperty("free_episode_count", catalogue.setting("free_episode_count", 0));
        o.addProperty("watched_episode_count", watchedEpisodes(u));
        o.addProperty("video_call_out_is_active", false);
        o.addProperty("hls_url", "");
        for (String k : new String[]{"studios", "data", "studio_user", "roles_user"}) o.add(k, new JsonArray());
        o.add("get_devices", devicesJson(activeSessions(u), session));
        o.addProperty("device_limit", String.valueOf(deviceLimit(u)));
        Profile p = defaultProfile(u);
        o.addProperty("profile_id", p.id);
        o.add("default_profile", profileJson(p));
        o.addProperty("profile_count", u.profiles.size());
        o.addProperty("isNewUsers", false);
        o.addProperty("login_status", session != null);
        if (session != null) {
            o.addProperty("access_token", session.access);
            o.addProperty("refresh_token", session.refresh);
        }
        return o;
    }

    JsonArray genres(JsonObject title) {
        JsonArray out = new JsonArray();
        JsonArray ids = title.getAsJsonArray("genre");
        if (ids != null) {
            for (JsonElement id : ids) {
                JsonObject g = catalogue.byId(id.getAsString());
                if (g != null) out.add(g.deepCopy());
            }
        }
        return out;
    }

    /** A title as the Genre model reads it (master_details_id, media_details_id). */
    JsonObject genreView(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"_id", "slug", "title", "sho_type", "description", "poster_image", "thumbnail_image",
                "title_image", "new_thumbnail_images", "monetization", "age_limit", "status", "directed_by", "music_by", "prices"}) {
            if (t.has(k)) o.add(k, t.get(k).deepCopy());
        }
        o.addProperty("duration", str(t, "video_duration"));
        o.add("genre", genres(t));
        return o;
    }

    /** A title with what this caller may do with it: allowed, subscribed, in the watch list, rented until. */
    JsonObject titleView(JsonObject t, User u, Profile p) {
        JsonObject v = t.deepCopy();
        String id = str(t, "_id");
        v.remove("seasons");
        for (String k : LIST_KEYS) if (!v.has(k)) v.add(k, new JsonArray());
        // A title sold in both currencies (payment_type 3) defaults to the caller's, as geo-data gives it: 1 INR in India, 2 USD elsewhere.
        if (v.has("payment_type") && v.get("payment_type").getAsInt() == 3)
            v.addProperty("default_currency_type", "IN".equals(country(u)) ? 1 : 2);
        v.add("genre", genres(t));
        JsonArray g = v.getAsJsonArray("genre");
        if (!g.isEmpty()) v.add("default_genre", g.get(0).deepCopy());
        JsonObject studio = catalogue.byId(str(t, "studio_id"));
        if (studio != null) {
            v.addProperty("studio_name", str(studio, "name"));
            v.addProperty("studio_slug", str(studio, "slug"));
            v.addProperty("studio_profile_picture", str(studio, "profile_picture"));
        }
        List<JsonObject> seasons = seasons(t);
        if (!seasons.isEmpty()) {
            int episodes = 0;
            for (JsonObject s : seasons) episodes += s.getAsJsonArray("episodes").size();
            v.addProperty("seasons_count", seasons.size());
            v.addProperty("episode_count", episodes);
        } else {
            // A movie is one video (the app turns its download off when a count is 0).
            v.addProperty("seasons_count", 1);
            v.addProperty("episode_count", 1);
        }
        if (v.getAsJsonArray("media").isEmpty()) {
            // What plays: a movie itself, or a series from its first episode.
            JsonObject m = new JsonObject();
            JsonObject first = seasons.isEmpty() ? t : seasons.get(0).getAsJsonArray("episodes").get(0).getAsJsonObject();
            for (String k : new String[]{"_id", "slug", "title", "video_duration", "studio_id"}) {
                if (first.has(k)) m.add(k, first.get(k).deepCopy());
            }
            if (!seasons.isEmpty()) {
                JsonArray slugs = new JsonArray();
                JsonObject e = new JsonObject();
                e.add("_id", first.get("_id").deepCopy());
                e.add("slug", first.get("slug").deepCopy());
                slugs.add(e);
                m.add("episodes_slug", slugs);
            }
            v.getAsJsonArray("media").add(m);
        }
        int promos = 0;
        for (JsonObject promo : catalogue.list("promos")) {
            if (!id.equals(str(promo, "master_details_id"))) continue;
            if (promos++ == 0) {
                JsonObject header = new JsonObject();
                header.addProperty("_id", str(promo, "_id"));
                header.addProperty("slug", str(promo, "promo_slug"));
                header.addProperty("title", str(promo, "title"));
                header.addProperty("video_url", str(promo, "video_url"));
                header.addProperty("thumbnail_image", str(promo, "thumbnail_image"));
                v.add("promo_details", header);
            }
        }
        v.addProperty("promos_count", promos);
        int audios = 0;
        for (JsonObject a : catalogue.list("audios")) if (id.equals(str(a, "master_details_id"))) audios++;
        v.addProperty("audio_count", audios);
        boolean allowed = allowed(t, u);
        v.addProperty("is_allowed", allowed ? 1 : 0);
        v.addProperty("is_user_subscribed", activeSubscription(u) != null);
        v.addProperty("is_watch_later", p != null && setOf(watchList, p.id).contains(id) ? 1 : 0);
        v.addProperty("view_count", views.getOrDefault(id, 0));
        // The stream only for a caller allowed to watch.
        if (mediaHost != null && v.has("hls_url")) v.addProperty("hls_url", allowed ? mediaHost + "media/" + id + "/stream.mp3" : "");
        Order rental = activeOrder(u, "rental", id);
        if (rental != null) {
            Duration left = Duration.between(Instant.now(), rental.expires());
            JsonObject period = new JsonObject();
            period.addProperty("days", String.valueOf(left.toDays()));
            period.addProperty("hrs", String.valueOf(left.toHoursPart()));
            period.addProperty("value", String.valueOf(rental.days));
            period.addProperty("expiry_date", time(rental.expires()));
            period.addProperty("is_played", false);
            v.add("access_period", period);
            v.add("access_validity", period.deepCopy());
        }
        return v;
    }

    JsonObject promoView(JsonObject promo, User u) {
        JsonObject v = promo.deepCopy();
        JsonObject title = catalogue.byId(str(promo, "master_details_id"));
        if (title != null) v.add("master_details_id", genreView(title));
        int likes = 0;
        for (Set<String> liked : likedPromos.values()) if (liked.contains(str(promo, "_id"))) likes++;
        v.addProperty("guds_count", likes);
        v.addProperty("view_count", views.getOrDefault(str(promo, "_id"), 0));
        // The players open a promo by its slug.
        v.addProperty("slug", str(promo, "promo_slug"));
        v.addProperty("is_guds", u != null && setOf(likedPromos, u.id).contains(str(promo, "_id")) ? 1 : 0);
        v.addProperty("sho_type", 3);
        v.addProperty("is_archived", false);
        return v;
    }

    JsonObject audioView(JsonObject audio, User u) {
        JsonObject v = audio.deepCopy();
        JsonObject title = catalogue.byId(str(audio, "master_details_id"));
        if (title != null) v.add("master_details_id", genreView(title));
        v.addProperty("audio_id", str(audio, "_id"));
        v.addProperty("is_guds", u != null && setOf(favouriteAudios, u.id).contains(str(audio, "_id")) ? 1 : 0);
        return v;
    }

    JsonObject studioView(JsonObject studio, User u) {
        JsonObject v = studio.deepCopy();
        String id = str(studio, "_id");
        int followers = 0;
        for (Set<String> followed : followedStudios.values()) if (followed.contains(id)) followers++;
        int shows = 0, series = 0;
        for (JsonObject t : catalogue.list("titles")) {
            if (!id.equals(str(t, "studio_id"))) continue;
            if (t.get("sho_type").getAsInt() == 2) series++;
            else shows++;
        }
        v.addProperty("follow_count", followers);
        v.addProperty("is_followed", u != null && setOf(followedStudios, u.id).contains(id) ? 1 : 0);
        v.addProperty("shoCount", shows);
        v.addProperty("seriesCount", series);
        return v;
    }

    /** Any catalogue item (title, promo, audio or studio) as a tile of this row type. */
    JsonObject tile(String id, int type, User u, Profile p) {
        JsonObject item = catalogue.byId(id);
        String kind = catalogue.kindOf(id);
        if (item == null || kind == null) return null;
        JsonObject v = switch (kind) {
            case "titles" -> titleView(item, u, p);
            case "promos" -> promoView(item, u);
            case "audios" -> audioView(item, u);
            case "studios" -> studioView(item, u);
            default -> null;
        };
        if (v != null) v.addProperty("type", type);
        return v;
    }

    /** One page of items with the paging keys the app's models read. */
    static JsonObject page(List<? extends JsonElement> items, int page, int limit) {
        int size = Math.max(1, limit);
        int pages = Math.max(1, (items.size() + size - 1) / size);
        int current = Math.max(1, page);
        JsonArray data = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(items.size(), current * size); i++) data.add(items.get(i));
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("total", items.size());
        o.addProperty("totalPages", pages);
        o.addProperty("last_page", pages);
        o.addProperty("currentPage", current);
        o.addProperty("recordsPerPage", size);
        if (current < pages) {
            o.addProperty("next", current + 1);
            o.addProperty("nextPage", String.valueOf(current + 1));
        }
        return o;
    }
}
