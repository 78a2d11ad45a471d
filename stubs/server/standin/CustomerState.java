/*
 * Keeps the customer's record, seeded once from the data file when constructed, and holds every
 * change the app's calls make in memory.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The one customer's record, read from the data file, and everything the app's calls change:
 * sessions, identity tokens, device PINs, onboarding, viewed alerts, cases, leads, one-time codes,
 * payments and fulfilments. Every method is synchronized: the servers' threads and the test share
 * one instance.
 */
final class CustomerState {

    private static final SecureRandom RANDOM = new SecureRandom();
    static final String[] ALERT_LISTS = {
            "addOrRemoveAccountEvents", "countyCourtJudgementEvents", "paymentHistoryChangeEvents", "creditSearchEvents"};
    static final String[] EVENT_LISTS = {"scoreChangeEvents", "scoreUpdateEvents", "noScoreEvents"};
    static final String[] ONBOARDING_STEPS = {"setMoi", "acceptTsAndCs", "setState", "fulfill"};

    final Map<String, Object> data;

    private final Set<String> sessions = new HashSet<>();
    private final Map<String, Map<String, Object>> tokens = new HashMap<>();
    private final Map<String, String> devicePins = new HashMap<>();
    private final Set<String> viewedAlerts = new HashSet<>();
    private final Map<String, Map<String, Object>> oneTimeCodes = new HashMap<>();
    private final List<Map<String, Object>> paymentMethods = new ArrayList<>();
    /** Pending transactions not yet used by a fulfilment, keyed by product id. */
    private final Map<String, Integer> paidProducts = new HashMap<>();
    private boolean acceptPayments;

    final List<Map<String, Object>> cases = new ArrayList<>();
    final List<Map<String, Object>> leads = new ArrayList<>();
    final List<Map<String, Object>> fulfilments = new ArrayList<>();
    final List<Map<String, Object>> onboardingActions = new ArrayList<>();
    final List<Map<String, Object>> payments = new ArrayList<>();

    CustomerState(File dataFile) throws IOException {
        Object parsed = Json.parse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        if (!(parsed instanceof Map)) {
            throw new IOException("The data file " + dataFile + " does not hold a JSON object");
        }
        data = Json.map(parsed);
        for (Map.Entry<String, Object> e : Json.map(Json.at(data, "identity", "devicePins")).entrySet()) {
            devicePins.put(e.getKey(), Json.str(e.getValue()));
        }
        for (String list : ALERT_LISTS) {
            for (Map<String, Object> alert : Json.maps(Json.at(data, "alerts", list))) {
                if ("read".equals(alert.get("isRead"))) {
                    viewedAlerts.add(Json.str(alert.get("alertId")));
                }
            }
        }
        for (Map<String, Object> m : Json.maps(Json.at(data, "billing", "paymentMethods"))) {
            paymentMethods.add(m);
        }
    }

    // ---- small helpers

    static String newId(String prefix) {
        byte[] bytes = new byte[12];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(prefix);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    Map<String, Object> account() {
        Object a = data.get("account");
        if (!(a instanceof Map)) {
            a = new LinkedHashMap<String, Object>();
            data.put("account", a);
        }
        return Json.map(a);
    }

    Map<String, Object> identity() {
        Object a = data.get("identity");
        if (!(a instanceof Map)) {
            a = new LinkedHashMap<String, Object>();
            data.put("identity", a);
        }
        return Json.map(a);
    }

    synchronized Object section(String... path) {
        return Json.copy(Json.at(data, path));
    }

    // ---- sessions (the x-sessionId cookie of the API)

    synchronized String openSession() {
        String id = newId("s-");
        sessions.add(id);
        return id;
    }

    synchronized boolean isSession(String id) {
        return id != null && sessions.contains(id);
    }

    synchronized void endSession(String id) {
        sessions.remove(id);
    }

    synchronized void endAllSessions() {
        sessions.clear();
    }

    // ---- identity: credentials, tokens, device PINs

    synchronized boolean checkPassword(String username, String password) {
        Map<String, Object> id = identity();
        return username != null && username.equalsIgnoreCase(Json.str(id.get("username")))
                && password != null && password.equals(Json.str(id.get("password")));
    }

    synchronized boolean checkMemorableWord(String word) {
        return word != null && word.trim().equalsIgnoreCase(Json.str(identity().get("memorableWord")));
    }

    synchronized void register(String username, String password, String memorableWord) {
        Map<String, Object> id = identity();
        id.put("username", username);
        id.put("password", password);
        id.put("memorableWord", memorableWord);
    }

    synchronized Map<String, Object> issueToken(String scope) {
        String token = newId("at-");
        Map<String, Object> t = Json.obj("access_token", token, "token_type", "Bearer",
                "expires_in", 3600L, "scope", scope);
        tokens.put(token, t);
        return new LinkedHashMap<>(t);
    }

    /** True for "Bearer <token>" (any case of the type) naming a token that was issued. */
    synchronized boolean isAuthorization(String header) {
        if (header == null) {
            return false;
        }
        String[] parts = header.trim().split("\\s+");
        if (parts.length != 2) {
            return false;
        }
        Map<String, Object> t = tokens.get(parts[1]);
        return t != null && Json.str(t.get("token_type")).equalsIgnoreCase(parts[0]);
    }

    synchronized boolean isToken(String token) {
        return token != null && tokens.containsKey(token);
    }

    synchronized void setPin(String deviceId, String pin) {
        devicePins.put(deviceId, pin);
    }

    synchronized boolean checkPin(String deviceId, String pin) {
        return deviceId != null && pin != null && pin.equals(devicePins.get(deviceId));
    }

    private final Map<String, Map<String, Object>> authCodes = new HashMap<>();

    /** A one-use code for the sign-in service, naming the signed-in user. */
    synchronized String issueAuthCode(String clientId, String redirectUri) {
        String code = newId("code-");
        authCodes.put(code, Json.obj("clientId", clientId, "redirectUri", redirectUri,
                "username", identity().get("username")));
        return code;
    }

    synchronized boolean redeemAuthCode(String code, String clientId) {
        Map<String, Object> c = code == null ? null : authCodes.remove(code);
        return c != null && String.valueOf(c.get("clientId")).equals(clientId);
    }

    synchronized Map<String, String> devicePins() {
        return new HashMap<>(devicePins);
    }

    // ---- what the sign-in ends with

    /** loginStatus of the account when set, else loginsubscription once fulfilled, else loginoffer. */
    synchronized String loginStatus() {
        String forced = Json.str(account().get("loginStatus"));
        if (forced != null && !forced.isEmpty()) {
            return forced;
        }
        return Json.bool(account().get("fulfilled")) ? "loginsubscription" : "loginoffer";
    }

    synchronized String termsAcceptedDate() {
        return Json.str(account().get("termsAcceptedDate"));
    }

    // ---- E1 capabilities

    synchronized Map<String, Object> capabilities() {
        Map<String, Object> caps = Json.map(Json.copy(data.get("capabilities")));
        String type = Json.str(account().get("accountType"));
        Map<String, Object> planCaps = Json.map(Json.at(data, "plans", type, "capabilities"));
        for (Map.Entry<String, Object> e : planCaps.entrySet()) {
            caps.put(e.getKey(), Json.copy(e.getValue()));
        }
        Map<String, Object> analytics = Json.map(Json.copy(data.get("analytics")));
        analytics.put("accountType", type);
        if (!analytics.containsKey("global_properties")) {
            analytics.put("global_properties", Json.empty());
        }
        return Json.obj("analytics", analytics, "capabilities", caps,
                "isBlocked", Json.bool(account().get("blocked")));
    }

    // ---- E2 summary

    synchronized Map<String, Object> summary() {
        Map<String, Object> account = account();
        String type = Json.str(account.get("accountType"));
        Object planName = Json.at(data, "plans", type, "displayName");
        Map<String, Object> customer = Json.obj(
                "firstName", Json.at(data, "customerDetails", "personal", "firstName"),
                "accountSubscriptionDisplayName", planName != null ? planName : account.get("subscriptionDisplayName"),
                "accountSubscriptionManageLink", account.get("subscriptionManageLink"),
                "accountType", type);
        Map<String, Object> timeline = new LinkedHashMap<>();
        for (String list : ALERT_LISTS) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> alert : Json.maps(Json.copy(Json.at(data, "alerts", list)))) {
                alert.put("isRead", viewedAlerts.contains(Json.str(alert.get("alertId"))) ? "read" : "unread");
                out.add(alert);
            }
            timeline.put(list, out);
        }
        for (String list : EVENT_LISTS) {
            timeline.put(list, Json.copy(Json.list(Json.at(data, "events", list))));
        }
        return Json.obj("customer", customer, "scoreInformation", Json.copy(data.get("score")),
                "creditTimeline", timeline, "timeline", Json.copy(data.get("timeline")));
    }

    // ---- E12 alerts

    /** Marks a known alert viewed; false when no alert has this id. */
    synchronized boolean markAlertViewed(String alertId) {
        for (String list : ALERT_LISTS) {
            for (Map<String, Object> alert : Json.maps(Json.at(data, "alerts", list))) {
                if (alertId.equals(Json.str(alert.get("alertId")))) {
                    viewedAlerts.add(alertId);
                    return true;
                }
            }
        }
        return false;
    }

    synchronized Set<String> viewedAlerts() {
        return new HashSet<>(viewedAlerts);
    }

    // ---- E5 customer details, E9 report, E11 credit summary

    synchronized Map<String, Object> customerDetails() {
        Map<String, Object> details = Json.map(Json.copy(data.get("customerDetails")));
        Object moi = account().get("moi");
        if (moi != null) {
            details.put("moi", moi);
        }
        Map<String, Object> ids = Json.map(details.get("id"));
        if (account().get("customerId") != null) {
            ids.put("customerId", account().get("customerId"));
            details.put("id", ids);
        }
        return details;
    }

    synchronized Map<String, Object> report() {
        Map<String, Object> r = Json.map(Json.copy(data.get("report")));
        Map<String, Object> report = Json.map(r.get("report"));
        List<Object> reports = Json.empty();
        if (!report.isEmpty()) {
            report.put("reportId", r.get("reportId"));
            report.put("reportDate", r.get("reportDate"));
            if (report.get("scoreValue") == null) {
                report.put("scoreValue", Json.at(data, "score", "mostRecentScore"));
            }
            reports.add(Json.obj("reportId", r.get("reportId"), "reportDate", r.get("reportDate"),
                    "report", report, "statusCode", 200L, "message", null));
        }
        Map<String, Object> metadata = Json.obj(
                "nextReportAvailable", r.get("nextReportAvailable"), "start", 0L,
                "count", (long) reports.size(), "total", (long) reports.size(), "hasMore", false,
                "unVerifiedCurrentAddress", Json.bool(r.get("unVerifiedCurrentAddress")));
        return Json.obj("metadata", metadata, "data", reports);
    }

    synchronized Map<String, Object> creditSummary() {
        Map<String, Object> s = Json.map(Json.copy(data.get("creditSummary")));
        if (s.get("reportDate") == null) {
            s.put("reportDate", Json.at(data, "report", "reportDate"));
        }
        return s;
    }

    // ---- E6 onboarding

    synchronized Map<String, Object> onboard(Map<String, Object> request) {
        boolean continueOnError = Json.bool(request.get("continueOnError"));
        boolean checkIfAlreadyDone = Json.bool(request.get("checkIfAlreadyDone"));
        Map<String, Object> results = new LinkedHashMap<>();
        for (String step : ONBOARDING_STEPS) {
            results.put(step, "not_done");
        }
        boolean succeeded = true;
        Map<String, Object> account = account();
        for (Map<String, Object> action : Json.maps(request.get("actions"))) {
            String name = Json.str(action.get("name"));
            String value = Json.str(action.get("value"));
            String outcome;
            if ("acceptTsAndCs".equals(name)) {
                if (!(checkIfAlreadyDone && account.get("termsAcceptedDate") != null)) {
                    account.put("termsAcceptedDate", now());
                }
                outcome = "done";
            } else if ("setMoi".equals(name) && value != null) {
                account.put("moi", "true".equalsIgnoreCase(value) ? "set_and_true" : "set_and_false");
                outcome = "done";
            } else if ("setState".equals(name) && value != null) {
                account.put("state", value);
                outcome = "done";
            } else if ("fulfill".equals(name)) {
                account.put("fulfilled", true);
                if (account.get("accountType") == null) {
                    account.put("accountType", "corvette-free");
                }
                outcome = "done";
            } else {
                outcome = "failed";
            }
            onboardingActions.add(Json.obj("name", name, "value", value, "outcome", outcome, "at", now()));
            if (name != null && results.containsKey(name)) {
                results.put(name, outcome);
            }
            if ("failed".equals(outcome)) {
                succeeded = false;
                if (!continueOnError) {
                    break;
                }
            }
        }
        return Json.obj("succeeded", succeeded, "stepResults", results);
    }

    // ---- E3/E4 contact

    /** Stores the case and gives its request id, or null when the type/subtype is not a contact reason. */
    synchronized String sendCase(Map<String, Object> request) {
        String type = Json.str(request.get("caseType"));
        String subtype = Json.str(request.get("caseSubType"));
        boolean known = false;
        for (Map<String, Object> category : Json.maps(data.get("contactReasons"))) {
            for (Map<String, Object> option : Json.maps(category.get("subcategories"))) {
                if (String.valueOf(option.get("type")).equals(String.valueOf(type))
                        && String.valueOf(option.get("subtype")).equals(String.valueOf(subtype))) {
                    known = true;
                }
            }
        }
        if (!known) {
            return null;
        }
        String id = newId("case-");
        Map<String, Object> stored = new LinkedHashMap<>(request);
        stored.put("requestId", id);
        stored.put("at", now());
        cases.add(stored);
        return id;
    }

    // ---- E21 one-time codes and their redirect

    synchronized String issueOneTimeCode(String sessionId, String destination) {
        String code = newId("otc-");
        oneTimeCodes.put(code, Json.obj("destinationUrl", destination, "sessionId", sessionId, "used", false));
        return code;
    }

    /** Uses the code once: gives {destinationUrl, sessionId}, or null for an unknown, used or stale code. */
    synchronized Map<String, Object> redeemOneTimeCode(String code) {
        Map<String, Object> otc = code == null ? null : oneTimeCodes.get(code);
        if (otc == null || Json.bool(otc.get("used")) || !sessions.contains(Json.str(otc.get("sessionId")))) {
            return null;
        }
        otc.put("used", true);
        return new LinkedHashMap<>(otc);
    }

    // ---- billing and E22 fulfilment

    synchronized void setAcceptPayments(boolean accept) {
        acceptPayments = accept;
    }

    synchronized List<Object> paymentMethods() {
        return Json.list(Json.copy(paymentMethods));
    }

    /**
     * A pending transaction for a product: declined unless a test has called acceptPayments.
     * Gives null when created, else the PaymentResult name of the refusal.
     */
    synchronized String pendingTransaction(Map<String, Object> request, boolean existingCard) {
        String productId = Json.str(request.get("productId"));
        Map<String, Object> card = Json.map(request.get(existingCard ? "existingCreditCardInfo" : "creditCardInfo"));
        Map<String, Object> record = Json.obj("productId", productId, "existingCard", existingCard, "at", now());
        String refusal = null;
        if (productId == null || !Json.map(data.get("offers")).containsKey(productId) || card.isEmpty()) {
            refusal = "GenericError";
        } else if (!acceptPayments) {
            refusal = "CardDeclined";
        } else if (existingCard) {
            boolean known = false;
            for (Map<String, Object> m : paymentMethods) {
                known |= String.valueOf(m.get("billingProviderPaymentMethodId")).equals(Json.str(card.get("billingProviderPaymentMethodId")));
            }
            if (!known || !String.valueOf(card.get("cvv")).matches("\\d{3,4}")) {
                refusal = "InvalidCardDetails";
            }
        } else {
            String number = String.valueOf(card.get("cardNumber")).replace(" ", "");
            Double month = Json.num(card.get("expirationMonth"));
            if (!number.matches("\\d{12,19}") || !String.valueOf(card.get("cvv")).matches("\\d{3,4}")
                    || month == null || month < 1 || month > 12 || Json.num(card.get("expirationYear")) == null) {
                refusal = "InvalidCardDetails";
            } else {
                String last4 = number.substring(number.length() - 4);
                record.put("cardLast4", last4);
                paymentMethods.add(Json.obj("billingProviderPaymentMethodId", newId("pm-"),
                        "creditCardType", card.get("cardType"), "cvv", null,
                        "creditCardNumber", "************" + last4,
                        "expirationMonth", card.get("expirationMonth"), "expirationYear", card.get("expirationYear")));
            }
        }
        record.put("result", refusal == null ? "PendingTransactionCreated" : refusal);
        payments.add(record);
        if (refusal == null) {
            paidProducts.merge(productId, 1, Integer::sum);
        }
        return refusal;
    }

    /** The HTTP status of the refusal (530 unknown offer, 531 unpaid), or 0 and the subscription id. */
    synchronized Object[] fulfil(Map<String, Object> request) {
        String offerId = Json.str(request.get("offerId"));
        Map<String, Object> offer = Json.map(Json.at(data, "offers", offerId));
        Map<String, Object> record = Json.obj("offerId", offerId, "brand", request.get("brand"), "at", now());
        if (offer.isEmpty()) {
            record.put("result", "unknown offer");
            fulfilments.add(record);
            return new Object[]{530, null};
        }
        if (Json.bool(offer.get("requiresPayment"))) {
            Integer paid = paidProducts.get(offerId);
            if (paid == null || paid < 1) {
                record.put("result", "not paid");
                fulfilments.add(record);
                return new Object[]{531, null};
            }
            paidProducts.put(offerId, paid - 1);
        }
        String subscriptionId = newId("sub-");
        Map<String, Object> account = account();
        if (offer.get("accountType") != null) {
            account.put("accountType", offer.get("accountType"));
        }
        account.put("fulfilled", true);
        record.put("result", "fulfilled");
        record.put("subscriptionId", subscriptionId);
        fulfilments.add(record);
        return new Object[]{0, subscriptionId};
    }

    synchronized List<Map<String, Object>> copyOf(List<Map<String, Object>> records) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : records) {
            out.add(Json.map(Json.copy(m)));
        }
        return out;
    }
}
