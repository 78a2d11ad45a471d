/*
 * Routes each mock-server request to a handler by method and path and wraps the result as JSON,
 * HTML, a redirect or a PDF; an IllegalArgumentException or ClassCastException from any handler
 * becomes 400 and any other runtime error 500. The SSO pages, sign-out, the one-time-code redirect
 * and PIN login are matched before the session check. Every route after that check needs a session
 * id that CustomerState still knows. Customer data comes from the shared CustomerState,
 * marketplace calls go to Products, and any unmatched path gives 404.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The service API (E1-E22), the card payment calls and the service's sign-in pages (SSO sign-in,
 * its success redirect, sign-out, the one-time-code redirect). Authenticated calls need the
 * cookie x-sessionId of an open session, else 401.
 */
final class ApiDispatcher extends Dispatcher {

    static final String SESSION_COOKIE = "x-sessionId";

    private final CustomerState state;
    private final Products products;
    private final String baseUrl;
    private final String identityBaseUrl;

    ApiDispatcher(CustomerState state, Products products, String baseUrl, String identityBaseUrl) {
        this.state = state;
        this.products = products;
        this.baseUrl = baseUrl;
        this.identityBaseUrl = identityBaseUrl;
    }

    @Override
    public MockResponse dispatch(RecordedRequest recorded) {
        Http.Req req = new Http.Req(recorded);
        try {
            return route(req);
        } catch (IllegalArgumentException | ClassCastException e) {
            return Http.error(400, "bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            return Http.error(500, String.valueOf(e));
        }
    }

    private static Map<String, Object> payload(Object data) {
        return Json.obj("metadata", Json.obj(), "data", data);
    }

    private String session(Http.Req req) {
        String id = req.cookie(SESSION_COOKIE);
        if (id == null && req.path.equals("/api/pdfreport")) {
            // The report download passes the session id as its Authorization header.
            id = req.header("Authorization");
        }
        return state.isSession(id) ? id : null;
    }

    private MockResponse route(Http.Req req) {
        String p = req.path;
        // Pages and calls that need no session.
        if (req.is("GET", "/api/sso/signin")) {
            return ssoSignIn(req);
        }
        if (req.is("GET", "/api/sso/callback")) {
            return ssoCallback(req);
        }
        if (req.is("GET", "/api/orchestrationlogin/loginSuccessRedirect")) {
            return loginSuccessRedirect(req);
        }
        if (req.is("GET", "/api/sso/signout")) {
            String id = req.cookie(SESSION_COOKIE);
            if (id != null) {
                state.endSession(id);
            }
            return Http.redirect(baseUrl + "/?status=logout")
                    .addHeader("Set-Cookie", SESSION_COOKIE + "=; Path=/; Max-Age=0");
        }
        if (req.is("GET", "/")) {
            String status = req.query("status");
            return Http.html(200, "Sign-in service", "<p id=\"status\">" + Http.escape(status == null ? "" : status) + "</p>");
        }
        if (req.is("GET", "/api/ukmobileorchestration/redirect/perform")) {
            Map<String, Object> otc = state.redeemOneTimeCode(req.query("oneTimeCode"));
            if (otc == null) {
                return Http.html(400, "Link expired", "<p>This link is not valid any more.</p>");
            }
            return Http.redirect(Json.str(otc.get("destinationUrl")))
                    .addHeader("Set-Cookie", SESSION_COOKIE + "=" + otc.get("sessionId") + "; Path=/");
        }
        if (req.is("POST", "/api/auth/login/mobile")) {
            return nativePinLogin(req);
        }

        String session = session(req);
        if (session == null) {
            return Http.json(401, Json.obj("error", "unauthorized", "message", "No valid session"));
        }

        if (req.is("GET", "/api/ukmobileorchestration/ping")) {
            return Http.json(Json.obj("data", Json.obj("status", "ok")));
        }
        if (req.is("GET", "/api/ukmobileorchestration/capabilities")) {
            return Http.json(payload(state.capabilities()));
        }
        if (req.is("GET", "/api/ukmobileorchestration/summary")) {
            return Http.json(payload(state.summary()));
        }
        if (req.is("GET", "/api/ukmobileorchestration/contact/reasons")) {
            return Http.json(payload(state.section("contactReasons")));
        }
        if (req.is("POST", "/api/cases")) {
            String id = state.sendCase(Json.map(req.json()));
            return id == null ? Http.error(400, "unknown case type")
                    : Http.json(payload(Json.arr(Json.obj("requestId", id))));
        }
        if (req.is("GET", "/api/ukmobileorchestration/customer/details")) {
            return Http.json(payload(state.customerDetails()));
        }
        if (req.is("POST", "/api/ukmobileorchestration/customer/onboard")) {
            return Http.json(payload(state.onboard(Json.map(req.json()))));
        }
        if (req.is("GET", "/api/reports")) {
            return Http.json(state.report());
        }
        if (req.is("GET", "/api/creditsummary")) {
            return Http.json(state.creditSummary());
        }
        if (req.is("GET", "/api/pdfreport")) {
            return pdfReport();
        }
        if (req.method.equals("PUT") && p.startsWith("/api/alerts/")) {
            String id = Http.decode(p.substring("/api/alerts/".length()));
            return state.markAlertViewed(id) ? Http.json(Json.obj("data", Json.arr(true)))
                    : Http.error(404, "unknown alert");
        }
        if (req.is("POST", "/api/ukmobileforms/product/results")) {
            Map<String, Object> results = products.search(Json.map(req.json()));
            return results == null ? Http.error(400, "unknown vertical") : Http.json(results);
        }
        if (req.is("POST", "/api/ukmobileforms/lead")) {
            boolean broker = "true".equals(req.query("send-to-broker"));
            return products.lead(Json.map(req.json()), broker) ? Http.noContent() : Http.error(400, "unknown product");
        }
        if (req.method.equals("GET") && p.startsWith("/api/ukmobileforms/")) {
            String[] parts = p.substring("/api/ukmobileforms/".length()).split("/");
            if (parts.length == 2 && parts[1].matches("\\d+")) {
                Object form = products.form(parts[0], Integer.parseInt(parts[1]), "true".equals(req.query("is-boosted")));
                return form == null ? Http.error(404, "no such form") : Http.json(payload(form));
            }
        }
        if (req.method.equals("GET") && p.startsWith("/api/products/eligibility/")) {
            String[] parts = p.substring("/api/products/eligibility/".length()).split("/");
            if (parts.length == 2) {
                Map<String, Object> e = products.eligibility(parts[1], Products.vertical(parts[0]));
                return e == null ? Http.error(404, "unknown result set") : Http.json(e);
            }
        }
        if (req.method.equals("GET") && (p.startsWith("/api/products/creditcards/") || p.startsWith("/api/products/loans/"))) {
            String[] parts = p.substring("/api/products/".length()).split("/");
            if (parts.length == 2) {
                Map<String, Object> page = products.page(parts[1], Products.vertical(parts[0]),
                        intQuery(req, "start", 0), intQuery(req, "count", 10), req.query("filter"), req.query("sortKey"),
                        req.url.encodedPath() + (req.url.encodedQuery() == null ? "" : "?" + req.url.encodedQuery()));
                return page == null ? Http.error(404, "unknown result set") : Http.json(page);
            }
        }
        if (req.is("POST", "/api/ukmobileorchestration/redirect/authenticated-link")) {
            String destination = Json.str(Json.map(req.json()).get("destinationUrl"));
            if (destination == null || destination.isEmpty()) {
                return Http.error(400, "destinationUrl is required");
            }
            return Http.json(payload(Json.obj("oneTimeCode", state.issueOneTimeCode(session, destination))));
        }
        if (req.is("POST", "/api/fulfillments")) {
            Object[] result = state.fulfil(Json.map(req.json()));
            int code = (Integer) result[0];
            return code != 0 ? Http.error(code, code == 530 ? "fulfilment failed" : "billing failed")
                    : Http.json(payload(Json.arr(Json.obj("subscriptionId", result[1]))));
        }
        if (req.is("POST", "/api/billing/transactions/pending") || req.is("POST", "/api/billing/transactions/pending/existingcard")) {
            String refusal = state.pendingTransaction(Json.map(req.json()), p.endsWith("/existingcard"));
            if (refusal == null) {
                return Http.json(201, Json.obj("data", Json.obj("status", "PendingTransactionCreated")));
            }
            int code = "CardDeclined".equals(refusal) ? 402 : 400;
            return Http.json(code, Json.obj("errorStatus", refusal));
        }
        if (req.is("GET", "/api/billing/paymentmethods")) {
            return Http.json(payload(state.paymentMethods()));
        }
        return Http.error(404, "no such endpoint: " + req.method + " " + p);
    }

    private static int intQuery(Http.Req req, String name, int fallback) {
        String v = req.query(name);
        return v != null && v.matches("-?\\d+") ? Integer.parseInt(v) : fallback;
    }

    /** E7: the PIN of a device, checked against the PINs set through the identity service. */
    private MockResponse nativePinLogin(Http.Req req) {
        Map<String, Object> body = Json.map(req.json());
        if (Json.at(state.data, "identity", "nativePinLogin") != null && !Json.bool(Json.at(state.data, "identity", "nativePinLogin"))) {
            return Http.json(403, Json.obj("errorStatus", "FeatureDisabled"));
        }
        String clientId = Json.str(body.get("clientId"));
        if (clientId == null || clientId.isEmpty()) {
            return Http.json(400, Json.obj("errorStatus", "Generic"));
        }
        if (!state.checkPin(Json.str(body.get("deviceId")), Json.str(body.get("pin")))) {
            return Http.json(401, Json.obj("errorStatus", "InvalidPinOrDeviceId"));
        }
        String session = state.openSession();
        Map<String, Object> token = state.issueToken("mobileauth setpin");
        return Http.json(Json.obj("corvetteAuthToken", session, "idaasAccessToken", token.get("access_token"),
                "cmTermsDate", state.termsAcceptedDate()));
    }

    /** The service's sign-in: it asks the identity service (which knows the browser's identity cookie). */
    private MockResponse ssoSignIn(Http.Req req) {
        String relay = req.query("relayState");
        return Http.redirect(identityBaseUrl + "/OpenIDConnect/Authorize?client_id=" + Http.encode(IdentityDispatcher.SSO_CLIENT_ID)
                + "&response_type=code&scope=openid&redirect_uri=" + Http.encode(baseUrl + "/api/sso/callback")
                + "&state=" + Http.encode(relay == null ? "" : relay));
    }

    private MockResponse ssoCallback(Http.Req req) {
        String error = req.query("error");
        if (error != null || !state.redeemAuthCode(req.query("code"), IdentityDispatcher.SSO_CLIENT_ID)) {
            return Http.redirect(baseUrl + "/?status=" + Http.encode(error != null ? "loginerror_" + error : "loginerror"));
        }
        String status = state.loginStatus();
        if ("loginagecheck".equalsIgnoreCase(status)) {
            return Http.redirect(baseUrl + "/?status=" + Http.encode(status));
        }
        String session = state.openSession();
        return Http.redirect(baseUrl + "/api/orchestrationlogin/loginSuccessRedirect?state=" + Http.encode(req.query("state") == null ? "" : req.query("state")))
                .addHeader("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/");
    }

    private MockResponse loginSuccessRedirect(Http.Req req) {
        if (!state.isSession(req.cookie(SESSION_COOKIE))) {
            return Http.redirect(baseUrl + "/?status=loginerror");
        }
        String terms = state.termsAcceptedDate();
        return Http.redirect(baseUrl + "/?status=" + Http.encode(state.loginStatus())
                + "&cmTermsDate=" + Http.encode(terms == null ? "" : terms));
    }

    private MockResponse pdfReport() {
        Map<String, Object> summary = state.summary();
        Map<String, Object> report = Json.map(Json.at(state.report(), "data", "0"));
        List<String> lines = new ArrayList<>();
        lines.add("Credit report");
        lines.add("Name: " + Json.str(Json.at(state.customerDetails(), "personal", "firstName")) + " "
                + Json.str(Json.at(state.customerDetails(), "personal", "lastName")));
        lines.add("Report date: " + Json.str(report.get("reportDate")));
        lines.add("Score: " + Json.str(Json.at(summary, "scoreInformation", "mostRecentScore")));
        lines.add("");
        lines.add("Accounts:");
        for (Map<String, Object> a : Json.maps(Json.at(report, "report", "accounts"))) {
            lines.add("  " + Json.str(a.get("companyName")) + " - " + Json.str(a.get("type")) + " - balance " + Json.str(a.get("balance")));
        }
        lines.add("Searches:");
        for (Map<String, Object> s : Json.maps(Json.at(report, "report", "creditSearches"))) {
            lines.add("  " + Json.str(s.get("searchedBy")) + " - " + Json.str(s.get("searchedOn")));
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
                .setBody(new Buffer().write(Pdf.textPage(lines)));
    }
}
