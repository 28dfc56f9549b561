// Stand-in backend for the app's API (tests and the start command run it on loopback):
// sign-in by phone with a one-time code, sign-up, token refresh, device sign-out and log-out.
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
            String device = device(r), type = type(r);
            List<State.Session> others = s.otherDevices(u, device, type);
            int limit = s.deviceLimit(u);
            if (others.size() >= limit) {
                JsonObject body = s.userJson(u, null);
                body.add("get_devices", s.devicesJson(others, null));
                return reply(202, false, "As per your plan purchased, you can sign in on " + limit + " devices at a time", body);
            }
            State.Session session = s.openSession(u, device, type, r.arg("browsername"), "normal");
            s.otps.remove(phone);
            return ok("Logged in successfully", s.userJson(u, session));
        });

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
            State.User u = s.userByPhone(r.required("username"));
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
