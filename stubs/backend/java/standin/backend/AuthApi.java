// Stand-in backend for the app's API (tests and the start command run it on loopback):
// sign-in by phone with a one-time code, social sign-in, sign-up, email codes, password reset and
// change, token refresh, device sign-out, log-out, account deletion and the language list; and
// Google's code exchange, which the "dallatia.googleTokenUrl" setting points here.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.List;

import static standin.backend.StandInBackend.Auth;
import static standin.backend.StandInBackend.fail;
import static standin.backend.StandInBackend.ok;
import static standin.backend.StandInBackend.reply;

public final class AuthApi implements Area {
    private static final String AUTH = "users/api/v1/auth/";

    @Override
    public void routes(StandInBackend b) {
        State s = b.state;

        b.route("POST", AUTH + "send-2f-otp", Auth.NONE, r -> {
            s.issueOtp(r.required("phone"));
            return ok("OTP sent!", null);
        });

        // A wrong or expired code is still HTTP 200; the app tells them apart by the message.
        b.route("POST", AUTH + "verify-2f-otp", Auth.NONE, r -> s.verifyOtp(r.required("phone"), r.arg("otp"))
                ? ok("OTP Matched", null)
                : reply(200, true, "Invalid OTP", null));

        // is_phone_verified=0 only asks whether the number is known (200) or new (203). With 1 it
        // signs in: 203 for a new number, 202 with the other devices when the device limit is
        // reached, else 200 with the tokens.
        b.route("POST", AUTH + "phone-login", Auth.NONE, r -> {
            String phone = r.required("phone");
            State.User u = s.userByPhone(phone);
            if (!"1".equals(r.arg("is_phone_verified"))) return unverified(phone, u);
            if (!s.phoneProven(phone)) throw fail(401, "Phone number not verified");
            if (u == null) return unverified(phone, null);
            StandInBackend.Reply reply = signIn(s, u, r, "normal");
            if (reply.status == 200) s.otps.remove(phone);
            return reply;
        });

        // Google or Facebook: the account with that email (else a new one, isNewUsers) signs in,
        // with the same device limit as the phone sign-in.
        b.route("POST", AUTH + "login", Auth.NONE, r -> {
            String email = r.required("email");
            String loginType = r.required("login_type");
            State.User u = byEmail(s, email);
            boolean isNew = u == null;
            if (isNew) {
                String name = r.arg("first_name") == null ? r.required("user_name") : r.arg("first_name");
                u = s.createUser(loginType + ":" + r.required("social_user_id"), "", "", name);
                u.phone = "";
                u.email = email;
                u.emailVerified = 1;
                u.phoneVerified = 0;
            }
            StandInBackend.Reply reply = signIn(s, u, r, loginType);
            if (isNew && reply.body instanceof JsonObject o) o.getAsJsonObject("response").addProperty("isNewUsers", true);
            return reply;
        });

        // Google's OAuth token endpoint: a server auth code issued with an account chooser's answer
        // is traded once for an access token; any other code is an invalid grant.
        b.route("POST", "oauth2/v4/token", Auth.NONE, r -> {
            JsonObject body = new JsonObject();
            if (s.googleCodes.remove(r.required("code")) == null) {
                body.addProperty("error", "invalid_grant");
                return new StandInBackend.Reply(400, body);
            }
            body.addProperty("access_token", s.token());
            body.addProperty("token_type", "Bearer");
            body.addProperty("expires_in", 3599);
            return new StandInBackend.Reply(200, body);
        });

        // A code to the account's email: "reset_otp" to reset the password, any other type to sign in.
        b.route("POST", AUTH + "sendOtp", Auth.NONE, r -> {
            String email = r.required("email");
            if (byEmail(s, email) == null) throw fail(404, "No account with this email");
            s.issueOtp(email);
            return ok("OTP sent successfully", null);
        });

        b.route("POST", AUTH + "verifyOtp", Auth.NONE, r -> {
            String email = r.required("email");
            State.User u = byEmail(s, email);
            if (u == null || !s.verifyOtp(email, r.arg("otp"))) throw fail(400, "Invalid OTP");
            if ("reset_otp".equals(r.arg("type"))) return ok("OTP verified", null);
            s.otps.remove(email);
            State.Session session = s.openSession(u, device(r), type(r), r.arg("browsername"), "email");
            return ok("Logged in successfully", s.userJson(u, session));
        });

        // Only after the reset code sent to that email (or phone) was verified; the code is then spent.
        b.route("POST", AUTH + "reset-password", Auth.NONE, r -> {
            String key = r.arg("phone") != null ? r.arg("phone") : r.required("email");
            State.User u = r.arg("phone") != null ? s.userByPhone(key) : byEmail(s, key);
            State.Otp otp = s.otps.get(key);
            if (u == null || otp == null || !otp.verified) throw fail(403, "Verify the code sent to you first");
            u.password = newPassword(r);
            s.otps.remove(key);
            return ok("Password reset successfully", null);
        });

        b.route("POST", AUTH + "change-password", Auth.REQUIRED, r -> {
            String old = r.user().password;
            if (old == null || !old.equals(r.arg("old_password"))) throw fail(400, "Old password is incorrect");
            r.user().password = newPassword(r);
            return ok("Password changed successfully", null);
        });

        b.route("PUT", "mediaview/api/v1/profile/delete", Auth.REQUIRED, r -> {
            State.User u = r.user();
            s.revokeAll(u);
            s.users.remove(u.id);
            return ok("Your account has been deleted", new JsonObject());
        });

        b.route("GET", "mediaview/api/v1/language", Auth.OPTIONAL, r ->
                ok("Languages", State.page(s.catalogue.list("languages"), r.intArg("page", 1), 100)));

        b.route("POST", AUTH + "register", Auth.NONE, r -> {
            String phone = r.required("phone");
            String firstName = r.required("first_name");
            if (s.userByPhone(phone) != null) throw fail(409, "Mobile number already exists");
            if (!"1".equals(r.arg("is_phone_verified")) || !s.phoneProven(phone)) throw fail(401, "Phone number not verified");
            State.User u = s.createUser(phone, r.arg("country_code"), r.arg("iso"), firstName);
            u.pushNotification = r.intArg("push_notification_status", u.pushNotification);
            u.notificationStatus = r.intArg("notification_status", u.notificationStatus);
            State.Session session = s.openSession(u, device(r), type(r), r.arg("browsername"), r.arg("login_type") == null ? "normal" : r.arg("login_type"));
            s.otps.remove(phone);
            JsonObject body = s.userJson(u, session);
            body.addProperty("isNewUsers", true);
            return ok("Registered successfully", body);
        });

        // Rotates both tokens; an unknown, used or revoked refresh token answers 401.
        b.route("POST", AUTH + "refresh-token", Auth.NONE, r -> {
            State.Session session = s.sessionByRefresh(r.arg("refresh_token"));
            if (session == null) throw fail(401, "Refresh token expired or revoked");
            s.issueTokens(session);
            return ok("Token refreshed", s.userJson(s.users.get(session.userId), session));
        });

        // preference "all" signs out every device of the user, any other value the one whose token is given.
        b.route("POST", AUTH + "logout-device", Auth.NONE, r -> {
            // Social accounts have no phone: their devices are found by the token given.
            State.User u = s.userByPhone(r.arg("username") == null ? "" : r.arg("username"));
            if (u == null || u.phone.isEmpty()) u = userOfDevice(s, r.arg("access_token"));
            if (u == null) throw fail(404, "User not found");
            List<State.Session> active = s.activeSessions(u);
            if ("all".equals(r.arg("preference"))) {
                active.forEach(x -> x.revoked = true);
                return ok("Signed out of all devices", null);
            }
            for (State.Session x : active) {
                if (x.access.equals(r.arg("access_token"))) {
                    x.revoked = true;
                    return ok("Device signed out", null);
                }
            }
            throw fail(404, "Device not found");
        });

        b.route("POST", AUTH + "logout", Auth.REQUIRED, r -> {
            r.session.revoked = true;
            return ok("Logged out", null);
        });
    }

    /** 202 with the other devices when the device limit is reached, else 200 with new tokens. */
    private static StandInBackend.Reply signIn(State s, State.User u, Req r, String loginType) {
        String device = device(r), type = type(r);
        List<State.Session> others = s.otherDevices(u, device, type);
        int limit = s.deviceLimit(u);
        if (others.size() >= limit) {
            JsonObject body = s.userJson(u, null);
            body.add("get_devices", s.devicesJson(others, null));
            return reply(202, false, "As per your plan purchased, you can sign in on " + limit + " devices at a time", body);
        }
        State.Session session = s.openSession(u, device, type, r.arg("browsername"), loginType);
        return ok("Logged in successfully", s.userJson(u, session));
    }

    private static State.User byEmail(State s, String email) {
        for (State.User u : s.users.values()) if (!u.email.isEmpty() && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private static State.User userOfDevice(State s, String accessToken) {
        for (State.Session x : s.sessions) if (!x.revoked && x.access.equals(accessToken)) return s.users.get(x.userId);
        return null;
    }

    private static String newPassword(Req r) {
        String password = r.required("password");
        if (password.length() < 8) throw fail(400, "Password must be at least 8 characters");
        if (!password.equals(r.arg("password_confirmation"))) throw fail(400, "Passwords do not match");
        return password;
    }

    private static StandInBackend.Reply unverified(String phone, State.User u) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("isNewUsers", u == null);
        return u == null ? reply(203, false, "New user", body) : ok("Registered user", body);
    }

    private static String device(Req r) {
        String d = r.arg("deviceDetail");
        return d == null || d.isBlank() ? type(r) : d;
    }

    private static String type(Req r) {
        String t = r.arg("device_type");
        return t == null || t.isBlank() ? "android" : t;
    }
}
