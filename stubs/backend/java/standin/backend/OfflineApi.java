// Stand-in backend for the app's API (tests and the start command run it on loopback):
// offline downloads: the quality choices of a title, the signed (AES-encrypted) playlist link of a
// movie or an episode, a season's episodes with their links, and the small HLS stream those links
// point at (a media playlist and MPEG-TS segments built here).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static standin.backend.Catalogue.str;
import static standin.backend.StandInBackend.Auth;
import static standin.backend.StandInBackend.fail;
import static standin.backend.StandInBackend.ok;
import static standin.backend.StandInBackend.raw;

public final class OfflineApi implements Area {
    private static final String[] QUALITIES = {"High Quality", "Medium Quality", "Low Quality"};
    private static final String[] RESOLUTIONS = {"1080p", "720p", "480p"};
    /** Eight minutes of two-second segments (the same bytes each), so a download runs long enough to pause or cancel. */
    private static final int SEGMENTS = 240;
    private static final int PACKETS_PER_SEGMENT = 8;
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void routes(StandInBackend b) {
        State s = b.state;

        b.route("GET", "mediaview/api/v1/download/offlineVideos/{id}/{sho_type}", Auth.REQUIRED, r -> {
            JsonObject[] media = allowedMedia(s, r, r.param("id"));
            JsonArray data = new JsonArray();
            for (int i = 0; i < QUALITIES.length; i++) {
                JsonObject q = new JsonObject();
                q.addProperty("_id", str(media[media.length == 1 ? 0 : 1], "_id") + "-q" + (i + 1));
                q.addProperty("resolution", RESOLUTIONS[i]);
                q.addProperty("type", i + 1);
                q.addProperty("name", QUALITIES[i]);
                q.addProperty("size", (long) SEGMENTS * PACKETS_PER_SEGMENT * 188);
                q.addProperty("bitrate", 800_000L / (i + 1));
                data.add(q);
            }
            JsonObject resp = new JsonObject();
            resp.add("offlineVideos", data);
            return ok("Download qualities", resp);
        });

        // The link of a movie (by title or media id) or of one episode (by episode id).
        b.route("GET", "mediaview/api/v1/download/{id}/{sho_type}", Auth.REQUIRED, r -> {
            JsonObject[] media = allowedMedia(s, r, r.param("id"));
            JsonObject item = media.length == 1 ? media[0] : media[1];
            JsonObject resp = new JsonObject();
            resp.addProperty("signedKey", signedLink(r, str(item, "_id"), str(item, "slug"), r.user()));
            return ok("Download link", resp);
        });

        // Every episode of a season, each with its own signed link.
        b.route("GET", "mediaview/api/v1/download/series/{id}/{season_id}", Auth.REQUIRED, r -> {
            JsonObject title = s.catalogue.title(r.param("id"));
            if (title == null) throw fail(404, "Title not found");
            if (!s.allowed(title, r.user())) throw fail(403, "Title not purchased");
            JsonObject season = null;
            for (JsonObject candidate : State.seasons(title)) {
                if (r.param("season_id").equals(str(candidate, "_id"))) season = candidate;
            }
            if (season == null) throw fail(404, "Season not found");
            JsonArray data = new JsonArray();
            for (JsonElement e : season.getAsJsonArray("episodes")) {
                JsonObject episode = e.getAsJsonObject().deepCopy();
                episode.addProperty("season_id", str(season, "_id"));
                episode.addProperty("signedKey", signedLink(r, str(episode, "_id"), str(episode, "slug"), r.user()));
                data.add(episode);
            }
            JsonObject resp = new JsonObject();
            resp.add("data", data);
            return ok("Season download links", resp);
        });

        b.route("GET", "media/hls/{media}/index.m3u8", Auth.NONE, r -> {
            StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < SEGMENTS; i++) playlist.append("#EXTINF:2.0,\nsegment").append(i).append(".ts\n");
            playlist.append("#EXT-X-ENDLIST\n");
            return raw("application/vnd.apple.mpegurl", playlist.toString().getBytes(StandardCharsets.UTF_8));
        });

        b.route("GET", "media/hls/{media}/{segment}", Auth.NONE, r -> {
            if (!r.param("segment").matches("segment[0-9]+\\.ts")) throw fail(404, "No such segment");
            return raw("video/mp2t", segment());
        });
    }

    /** {title} or {title, episode, season}, when the caller may download it. */
    private static JsonObject[] allowedMedia(State s, Req r, String id) {
        JsonObject[] media = s.resolveMedia(id);
        if (media == null) {
            JsonObject title = s.catalogue.title(id);
            if (title != null) media = new JsonObject[]{title};
        }
        if (media == null) throw fail(404, "Video not found");
        if (!s.allowed(media[0], r.user())) throw fail(403, "Title not purchased");
        return media;
    }

    /** The playlist URL encrypted with the key text calnenex_<slug>_gskey_<userId>, as the app decrypts it. */
    private static String signedLink(Req r, String mediaId, String slug, State.User user) {
        String url = "http://" + r.header("Host") + "/media/hls/" + mediaId + "/index.m3u8";
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(("calnenex_" + slug + "_gskey_" + user.id).getBytes(StandardCharsets.UTF_8));
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(url.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An MPEG-TS segment: a PAT, a PMT naming one AAC stream, then null packets. */
    private static byte[] segment() {
        byte[] out = new byte[PACKETS_PER_SEGMENT * 188];
        java.util.Arrays.fill(out, (byte) 0xFF);
        // PAT: program 1 -> PMT on PID 0x1000
        section(out, 0, 0x0000, new int[]{0x00, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xF0, 0x00});
        // PMT: PCR on PID 0x101, one ADTS AAC stream (type 0x0F) on PID 0x101
        section(out, 188, 0x1000, new int[]{0x02, 0xB0, 0x12, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xE1, 0x01, 0xF0, 0x00,
                0x0F, 0xE1, 0x01, 0xF0, 0x00});
        for (int p = 2; p < PACKETS_PER_SEGMENT; p++) {
            int at = p * 188;
            out[at] = 0x47;
            out[at + 1] = 0x1F;
            out[at + 2] = (byte) 0xFF;
            out[at + 3] = 0x10;
        }
        return out;
    }

    private static void section(byte[] out, int at, int pid, int[] table) {
        out[at] = 0x47;
        out[at + 1] = (byte) (0x40 | (pid >> 8));
        out[at + 2] = (byte) pid;
        out[at + 3] = 0x10;
        out[at + 4] = 0x00;
        for (int i = 0; i < table.length; i++) out[at + 5 + i] = (byte) table[i];
        int crc = 0xFFFFFFFF;
        for (int v : table) {
            crc ^= v << 24;
            for (int bit = 0; bit < 8; bit++) crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        for (int i = 0; i < 4; i++) out[at + 5 + table.length + i] = (byte) (crc >>> (24 - 8 * i));
    }
}
