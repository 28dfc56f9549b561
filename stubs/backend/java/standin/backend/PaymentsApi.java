// Stand-in backend for the app's API (tests and the start command run it on loopback):
// payments: subscription plans, coupons, orders for the checkout, saved payments, coin spends and
// Stripe's hosted-checkout orders, and PhonePe UPI autopay mandates for the special plans' trial offer.
// An order is paid only when a test records its payment (recordPayment, in the test sources), as the
// payment provider would; until then a saved payment stays pending.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.List;

import static standin.backend.Catalogue.str;
import static standin.backend.StandInBackend.Auth;
import static standin.backend.StandInBackend.fail;
import static standin.backend.StandInBackend.ok;
import static standin.backend.StandInBackend.reply;

public final class PaymentsApi implements Area {
    /** Days a rental (pay per view or coin spend) lasts when the request names none. */
    private static final int RENTAL_DAYS = 2;
    /** Payment methods by the payment history's codes, from "1": the app names the one it saves ("upi"). */
    private static final List<String> MODES = List.of("card", "upi", "netbanking", "paytm", "na", "wallet", "inapp");

    @Override
    public void routes(StandInBackend b) {
        State s = b.state;

        b.route("GET", "mediaview/api/v1/subscription", Auth.OPTIONAL, r -> {
            JsonObject list = new JsonObject();
            JsonArray plans = new JsonArray();
            JsonArray special = new JsonArray();
            State.Order active = s.activeSubscription(r.user);
            // A special plan (a trial through a mandate) is offered only to users the trial offer is made to.
            boolean offered = r.user != null && active == null && s.trialOffers.contains(r.user.id);
            for (JsonObject p : s.catalogue.list("plans")) {
                if (!special(p)) plans.add(p.deepCopy());
                else if (offered) special.add(p.deepCopy());
            }
            list.add("subscriptions", plans);
            list.add("specialSubscriptions", special);
            JsonObject mine = new JsonObject();
            mine.addProperty("is_user_subscribed", active != null);
            mine.addProperty("balance_amount", 0);
            if (active != null) mine.add("active_subscription", activeJson(s, active));
            list.add("user_subscription", mine);
            JsonObject resp = new JsonObject();
            resp.add("subscriptionList", list);
            return ok("Subscription plans", resp);
        });

        b.route("GET", "mediaview/api/v1/coupons", Auth.REQUIRED, r -> {
            String plan = r.required("subscription_id");
            JsonArray coupons = new JsonArray();
            for (JsonObject c : s.catalogue.list("coupons")) {
                if (applies(c, plan)) coupons.add(couponJson(c, planAmount(s, plan)));
            }
            JsonObject resp = new JsonObject();
            resp.add("couponData", coupons);
            resp.addProperty("total", coupons.size());
            resp.addProperty("last_page", 1);
            return ok("Coupons", resp);
        });

        // A code that is unknown, inactive or not for this plan answers 406.
        b.route("POST", "mediaview/api/v1/coupons/validation", Auth.REQUIRED, r -> {
            String plan = r.required("subscription_id");
            JsonObject resp = new JsonObject();
            resp.add("couponDetails", couponJson(coupon(s, r.required("coupon_text"), plan), planAmount(s, plan)));
            return ok("Coupon applied", resp);
        });

        // notes.classification: subscription, purchase or donation. The order costs what the catalogue asks (a plan less
        // its coupon, a bundle, a title); only a donation's amount is the one sent, in the smallest unit (x100).
        b.route("POST", "payment/api/v1/payments/createOrder", Auth.REQUIRED, r -> {
            State.User u = r.user();
            JsonObject notes = r.json.has("notes") && r.json.get("notes").isJsonObject() ? r.json.getAsJsonObject("notes") : new JsonObject();
            String kind = str(notes, "classification");
            double amount;
            String ref;
            int days;
            if ("subscription".equals(kind)) {
                ref = str(notes, "subscription_id");
                JsonObject plan = s.catalogue.byId(ref);
                JsonObject bulk = plan == null ? bulk(s, ref) : null;
                if (bulk != null) {
                    kind = "bulk";
                    days = bulk.get("days").getAsInt();
                    amount = bundleAmount(bulk);
                } else {
                    if (plan == null) throw fail(404, "Unknown plan " + ref);
                    if (s.activeSubscription(u) != null) throw fail(409, "You are already subscribed");
                    days = plan.get("days").getAsInt();
                    amount = planPrice(s, ref, str(notes, "coupon_text"));
                }
            } else if ("purchase".equals(kind) || "donation".equals(kind)) {
                ref = str(notes, "master_details_id");
                days = RENTAL_DAYS;
                amount = "donation".equals(kind) ? parse(r.required("amount")) / 100 : price(s.catalogue.byId(ref), "amount");
            } else {
                throw fail(400, "notes.classification is required");
            }
            State.Order o = s.createOrder(u, "purchase".equals(kind) ? "coins" : kind, ref, amount, r.required("currency"), days);
            JsonObject data = orderJson(o);
            data.addProperty("entity", "order");
            data.addProperty("amount", Math.round(amount * 100));
            data.addProperty("amount_paid", 0);
            data.addProperty("amount_due", Math.round(amount * 100));
            data.addProperty("receipt", o.id);
            data.addProperty("attempts", 0);
            data.add("notes", notes);
            JsonObject resp = new JsonObject();
            resp.add("data", data);
            resp.addProperty("customerid", u.id);
            return reply(201, false, "Order created", resp);
        });

        // The checkout's report. status "2" only for an order the provider has paid; a report of
        // success for an unpaid order stays pending ("0"), a reported failure is "1".
        b.route("POST", "payment/api/v1/payments/save", Auth.REQUIRED, r -> {
            State.User u = r.user();
            String orderId = r.required("order_id");
            State.Order o = null;
            for (State.Order x : s.orders) if (x.id.equals(orderId) && x.userId.equals(u.id)) o = x;
            if (o == null) throw fail(404, "Unknown order " + orderId);
            String mode = r.arg("transc_mode");
            int code = mode == null ? -1 : MODES.indexOf(mode.toLowerCase());
            if (mode != null) o.mode = code < 0 ? mode : String.valueOf(code + 1);
            String status = o.paid == null ? ("failed".equals(r.arg("status")) ? "1" : "0") : "2";
            credit(u, o);
            JsonObject data = orderJson(o);
            data.addProperty("payment_receipt", r.arg("payment_receipt") == null ? "" : r.arg("payment_receipt"));
            data.addProperty("order_id", o.id);
            data.addProperty("status", status);
            JsonObject resp = new JsonObject();
            resp.add("data", data);
            return reply(201, false, "2".equals(status) ? "Payment saved" : "Payment not completed", resp);
        });

        // Stripe's hosted checkout: an order (amounts in whole units) and the page that takes its payment;
        // the page redirects with status and orderId, and full-fill answers 200 only once the order is paid.
        b.route("POST", "payment/api/v1/stripe/createOrder", Auth.REQUIRED, r -> {
            String ref = r.arg("subscription_id") != null ? r.arg("subscription_id") : r.required("video_id");
            JsonObject bulk = bulk(s, ref);
            JsonObject plan = s.catalogue.byId(ref);
            if (bulk == null && plan == null) throw fail(404, "Unknown plan " + ref);
            if (bulk == null && s.activeSubscription(r.user()) != null) throw fail(409, "You are already subscribed");
            double amount = bulk == null ? planPrice(s, ref, r.arg("coupon_text")) : bundleAmount(bulk);
            return stripeOrder(b, s, r.user(), bulk == null ? "subscription" : "bulk", ref, amount, r,
                    (bulk == null ? plan : bulk).get("days").getAsInt(), 1);
        });
        b.route("POST", "payment/api/v1/stripe/create-ppv-order", Auth.REQUIRED, r -> {
            String id = r.required("video_id");
            if (s.catalogue.byId(id) == null) throw fail(404, "Unknown title " + id);
            // As a Razorpay purchase: the paid order credits coins, which the app then spends on the title.
            return stripeOrder(b, s, r.user(), "coins", id, price(s.catalogue.byId(id), "amount"), r, RENTAL_DAYS, 3);
        });
        b.route("POST", "payment/api/v1/stripe/create-donation-order", Auth.REQUIRED, r ->
                stripeOrder(b, s, r.user(), "donation", r.required("video_id"), parse(r.required("amount")), r, RENTAL_DAYS, 4));
        b.route("GET", "payment/api/v1/stripe/full-fill/{order_id}", Auth.REQUIRED, r -> {
            State.User u = r.user();
            for (State.Order o : s.orders) {
                if (!o.id.equals(r.param("order_id")) || !o.userId.equals(u.id)) continue;
                if (o.paid == null) throw fail(402, "Payment not completed");
                credit(u, o);
                JsonObject resp = new JsonObject();
                resp.addProperty("orderId", o.id);
                resp.addProperty("gud_transaction_id", o.id);
                return ok("Payment completed", resp);
            }
            throw fail(404, "Unknown order " + r.param("order_id"));
        });

        // PhonePe mandate for a special plan's trial: the user approves it in a UPI app (intent) or by a
        // collect request to a UPI id. It is an order for the offer's amount and days; it completes only
        // once a test records its payment. These answers are bare {success, message, data} objects.
        b.route("POST", "payment/api/v1/phonepe/subscription/setup", Auth.REQUIRED, r -> {
            State.User u = r.user();
            String planId = r.required("subscription_id");
            JsonObject plan = s.catalogue.byId(planId);
            if (plan == null || !special(plan)) throw fail(404, "Unknown offer " + planId);
            if (!s.trialOffers.contains(u.id)) throw fail(403, "This offer is not available to you");
            if (s.activeSubscription(u) != null) throw fail(409, "You are already subscribed");
            JsonObject offer = plan.getAsJsonArray("special_subscription_details").get(0).getAsJsonObject();
            int amount = offer.get("offer_amount").getAsInt();
            State.Order o = s.createOrder(u, "subscription", planId, amount, "INR", offer.get("offer_days").getAsInt());
            String intent = "upi://mandate?pa=dallatia@ybl&pn=Dallatia&tr=" + o.id + "&am=" + amount + "&cu=INR&recur=MONTHLY";
            JsonObject phonePe = new JsonObject();
            phonePe.addProperty("orderId", "OMO" + o.id);
            phonePe.addProperty("state", "PENDING");
            phonePe.addProperty("intentUrl", intent);
            JsonObject name = new JsonObject();
            name.addProperty("en", str(plan, "name"));
            JsonObject sub = new JsonObject();
            sub.addProperty("id", planId);
            sub.add("name", name);
            sub.addProperty("amount", amount);
            JsonObject data = new JsonObject();
            data.addProperty("merchantOrderId", o.id);
            data.addProperty("merchantSubscriptionId", mandateId(o));
            data.addProperty("transactionId", "OMO" + o.id);
            data.add("phonepeResponse", phonePe);
            data.addProperty("paymentUrl", intent);
            data.add("subscription", sub);
            return bare(true, "Mandate created", data);
        });
        b.route("GET", "payment/api/v1/phonepe/order/{merchantOrderId}/status", Auth.REQUIRED, r -> {
            State.Order o = mandate(s, r.user(), r.param("merchantOrderId"));
            String state = o.paid == null ? "PENDING" : "COMPLETED";
            JsonObject flow = new JsonObject();
            flow.addProperty("type", "SUBSCRIPTION_SETUP");
            flow.addProperty("merchantSubscriptionId", mandateId(o));
            flow.addProperty("amountType", "FIXED");
            flow.addProperty("maxAmount", Math.round(s.catalogue.byId(o.refId).getAsJsonObject("prices").get("amount").getAsDouble() * 100));
            flow.addProperty("frequency", "MONTHLY");
            JsonObject raw = new JsonObject();
            raw.addProperty("merchantOrderId", o.id);
            raw.addProperty("orderId", "OMO" + o.id);
            raw.addProperty("state", state);
            raw.addProperty("amount", Math.round(o.amount * 100));
            raw.add("paymentFlow", flow);
            JsonObject status = new JsonObject();
            status.addProperty("success", true);
            status.addProperty("merchantOrderId", o.id);
            status.addProperty("status", state);
            status.addProperty("amount", Math.round(o.amount * 100));
            status.addProperty("currency", o.currency);
            status.addProperty("paymentDateTime", State.time(o.paid));
            status.add("rawResponse", raw);
            JsonObject data = new JsonObject();
            data.addProperty("merchantOrderId", o.id);
            data.add("phonePeStatus", status);
            data.addProperty("statusMatches", true);
            return bare(true, "Order " + state.toLowerCase(), data);
        });
        // success only once the mandate is authorised (paid).
        b.route("GET", "payment/api/v1/phonepe/subscription/{merchantSubscriptionId}/status", Auth.REQUIRED, r -> {
            String id = r.param("merchantSubscriptionId");
            State.Order o = mandate(s, r.user(), id.startsWith("MS-") ? id.substring(3) : id);
            JsonObject data = new JsonObject();
            data.addProperty("status", o.paid == null ? "PENDING" : "cancelled".equals(o.status) ? "CANCELLED" : "ACTIVE");
            data.addProperty("merchantSubscriptionId", id);
            data.addProperty("subscriptionId", o.refId);
            return bare(o.paid != null, o.paid == null ? "Mandate not authorised yet" : "Mandate active", data);
        });
        // Cancels the mandate of the active subscription (its _id): no further charges, access lasts to its end.
        b.route("POST", "payment/api/v1/phonepe/subscription/cancel/{subscriptionId}", Auth.REQUIRED, r -> {
            State.Order o = mandate(s, r.user(), r.param("subscriptionId"));
            if (o.paid == null || "cancelled".equals(o.status)) throw fail(409, "No active mandate to cancel");
            o.status = "cancelled";
            JsonObject data = new JsonObject();
            data.addProperty("subscriptionId", o.id);
            data.addProperty("status", "CANCELLED");
            return bare(true, "Subscription cancelled", data);
        });

        // Spends the title's coin price from the user's coins: a rental for day_exchange days (or the default).
        // Coins sent below the price are refused as too few.
        b.route("POST", "payment/api/v1/payments/user-payment-transactions", Auth.REQUIRED, r -> {
            State.User u = r.user();
            String titleId = r.required("master_details_id");
            if (s.catalogue.byId(titleId) == null) throw fail(404, "Unknown title " + titleId);
            int cost = (int) Math.round(price(s.catalogue.byId(titleId), "coin_value"));
            if (cost <= 0) throw fail(404, "Not sold for coins");
            if (parse(r.arg("coins")) < cost || cost > u.coins) throw fail(402, "Not enough coins");
            u.coins -= cost;
            int days = r.intArg("day_exchange", 0);
            State.Order o = s.createOrder(u, "rental", titleId, cost, r.arg("currency"), days > 0 ? days : RENTAL_DAYS);
            o.paid = Instant.now();
            o.status = "paid";
            JsonObject resp = new JsonObject();
            resp.addProperty("coinBalance", u.coins);
            // data is a list of the spends, each with its title as the app's Data reads master_details_id.
            JsonObject spent = orderJson(o);
            spent.add("master_details_id", s.genreView(s.catalogue.byId(titleId)));
            JsonArray data = new JsonArray();
            data.add(spent);
            resp.add("data", data);
            return ok("Unlocked", resp);
        });
    }

    /** A paid coins order credits its amount in coins to the user, once. */
    private static void credit(State.User u, State.Order o) {
        if (o.paid != null && "coins".equals(o.kind) && !"credited".equals(o.status)) {
            u.coins += (int) Math.round(o.amount);
            o.status = "credited";
        }
    }

    private static boolean special(JsonObject plan) {
        return plan != null && plan.has("special_subscription") && plan.get("special_subscription").getAsBoolean();
    }

    /** The user's mandate order (an order for a special plan) with this id. */
    private static State.Order mandate(State s, State.User u, String orderId) {
        for (State.Order o : s.orders) {
            if (o.id.equals(orderId) && o.userId.equals(u.id) && "subscription".equals(o.kind)
                    && special(s.catalogue.byId(o.refId))) return o;
        }
        throw fail(404, "Unknown mandate " + orderId);
    }

    private static String mandateId(State.Order o) {
        return "MS-" + o.id;
    }

    private static StandInBackend.Reply bare(boolean success, String message, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("success", success);
        body.addProperty("message", message);
        body.add("data", data);
        return new StandInBackend.Reply(200, body);
    }

    private static JsonObject bulk(State s, String id) {
        for (JsonObject x : s.catalogue.list("bulk_purchases")) if (str(x, "_id").equals(id)) return x;
        return null;
    }

    /** A pending Stripe order and its hosted page; classification tells the checkout what was bought. */
    private static StandInBackend.Reply stripeOrder(StandInBackend b, State s, State.User u, String kind, String ref,
                                                    double amount, Req r, int days, int classification) {
        if (amount <= 0) throw fail(400, "amount must be above 0");
        State.Order o = s.createOrder(u, kind, ref, amount, r.required("currency"), days);
        JsonObject resp = new JsonObject();
        resp.addProperty("orderId", o.id);
        resp.addProperty("currency", o.currency);
        resp.addProperty("classification", classification);
        resp.addProperty("session_url", b.baseUrl() + "payment/api/v1/stripe/checkout/" + o.id);
        return ok("Checkout session created", resp);
    }

    /** The active coupon of this code for the plan; 406 when there is none. */
    private static JsonObject coupon(State s, String code, String plan) {
        for (JsonObject c : s.catalogue.list("coupons")) if (str(c, "coupon_text").equalsIgnoreCase(code) && applies(c, plan)) return c;
        throw fail(406, "This coupon is invalid");
    }

    private static boolean applies(JsonObject coupon, String plan) {
        if (!coupon.has("is_active") || !coupon.get("is_active").getAsBoolean()) return false;
        for (JsonElement id : coupon.getAsJsonArray("subscription_ids")) if (id.getAsString().equals(plan)) return true;
        return false;
    }

    /** What the plan costs before coupons (amount less its discount, as the app computes it). */
    private static double planAmount(State s, String planId) {
        JsonObject plan = s.catalogue.byId(planId);
        if (plan == null) throw fail(404, "Unknown plan " + planId);
        JsonObject prices = plan.getAsJsonObject("prices");
        return prices.get("amount").getAsDouble() - prices.get("discounted_price").getAsDouble();
    }

    /** What the plan costs with the coupon of this code (none when blank). */
    private static double planPrice(State s, String planId, String code) {
        if (code == null || code.isBlank()) return planAmount(s, planId);
        return couponJson(coupon(s, code, planId), planAmount(s, planId)).get("final_amount").getAsDouble();
    }

    /** One of an item's first price's values (a title's or a bundle's): "amount", "coin_value" ...; 404 for an item with no price. */
    private static double price(JsonObject item, String key) {
        JsonArray prices = item == null ? null : item.getAsJsonArray("prices");
        if (prices == null || prices.isEmpty()) throw fail(404, "Not for sale");
        return prices.get(0).getAsJsonObject().get(key).getAsDouble();
    }

    /** What a bundle costs: its amount less its discount, as its page computes it. */
    private static double bundleAmount(JsonObject bulk) {
        return price(bulk, "amount") - price(bulk, "discounted_price");
    }

    /** A coupon as CouponData reads it: percentage off, the amount taken off and what is left to pay. */
    private static JsonObject couponJson(JsonObject c, double planAmount) {
        int percent = c.get("discount_percentage").getAsInt();
        int off = (int) Math.round(planAmount * percent / 100);
        JsonObject value = new JsonObject();
        value.addProperty("_id", str(c, "_id"));
        value.addProperty("currency", "INR");
        value.addProperty("currency_type", 1);
        value.addProperty("amount", off);
        JsonObject o = new JsonObject();
        o.addProperty("_id", str(c, "_id"));
        o.addProperty("coupon_text", str(c, "coupon_text"));
        o.addProperty("offer_type", 2);
        o.addProperty("offer_percentage", percent);
        o.add("offer_value", value);
        o.addProperty("final_amount", planAmount - off);
        return o;
    }

    static JsonObject orderJson(State.Order o) {
        JsonObject d = new JsonObject();
        d.addProperty("id", o.id);
        d.addProperty("_id", o.id);
        d.addProperty("user_id", o.userId);
        d.addProperty("currency", o.currency);
        d.addProperty("price", o.amount);
        d.addProperty("status", o.paid == null ? "created" : "paid");
        d.addProperty("classification", "subscription".equals(o.kind) ? 1 : 2);
        if ("subscription".equals(o.kind)) d.addProperty("subscription_id", o.refId);
        else d.addProperty("master_details_id", o.refId);
        d.addProperty("created_at", State.time(o.created));
        d.addProperty("updated_at", State.time(o.paid == null ? o.created : o.paid));
        return d;
    }

    private static JsonObject activeJson(State s, State.Order o) {
        JsonObject plan = s.catalogue.byId(o.refId);
        JsonObject a = new JsonObject();
        a.addProperty("_id", o.id);
        a.addProperty("subscription_id", o.refId);
        a.addProperty("name", plan == null ? "" : str(plan, "name"));
        a.addProperty("price", o.amount);
        a.addProperty("currency", o.currency);
        boolean mandate = special(plan);
        if (mandate) {
            a.addProperty("merchant_subscription_id", mandateId(o));
            a.addProperty("merchant_order_id", o.id);
        }
        a.addProperty("start_date", State.time(o.paid));
        a.addProperty("end_date", State.time(o.expires()));
        JsonObject info = new JsonObject();
        info.addProperty("special_subscription", mandate);
        info.addProperty("days", o.days);
        JsonArray prices = new JsonArray();
        if (plan != null) prices.add(plan.get("prices").deepCopy());
        info.add("prices", prices);
        a.add("subscription_info", info);
        JsonObject payment = new JsonObject();
        // 2: a mandate that renews (cancellable); 1: a paid period, or a cancelled mandate's last one.
        payment.addProperty("subscription_status", mandate && !"cancelled".equals(o.status) ? 2 : 1);
        a.add("payment_id", payment);
        return a;
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
