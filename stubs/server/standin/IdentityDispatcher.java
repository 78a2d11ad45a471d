/*
 * Serves the identity endpoints over MockWebServer: each request is read once, routed under a lock
 * on the dispatcher and answered from the shared CustomerState. A browser sign-in is a flow kept
 * in flows under a random id that travels in the flow query parameter. Authorize creates it, the
 * username, memorable-word and register pages move its stage forward, and SendSignInResponse or
 * Cancel remove it and redirect back to the client.
 */
package standin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The identity service: the PIN token (E32), setting a device PIN (E33) and the OpenID Connect
 * sign-in pages as a browser sees them. The app's client gets its token in a redirect to a URL
 * that starts with its client id; the service's own sign-in (client SSO_CLIENT_ID) gets a code
 * at its redirect_uri. Signing in sets the identity cookie, with which a later authorize needs no
 * password.
 */
final class IdentityDispatcher extends Dispatcher {

    static final String SSO_CLIENT_ID = "sign-in-service";
    static final String IDENTITY_COOKIE = "idsrv.session";
    private static final int MAX_FAILURES = 3;

    private final CustomerState state;
    private final String appClientId;
    private final String webBaseUrl;
    private final Map<String, Map<String, Object>> flows = new HashMap<>();
    private final Set<String> identitySessions = new HashSet<>();

    IdentityDispatcher(CustomerState state, String appClientId, String webBaseUrl) {
        this.state = state;
        this.appClientId = appClientId;
        this.webBaseUrl = webBaseUrl;
    }

    @Override
    public MockResponse dispatch(RecordedRequest recorded) {
        Http.Req req = new Http.Req(recorded);
        try {
            // MockWebServer can call dispatch from more than one connection thread, so this lock
            // guards the unsynchronized flows map and identitySessions set.
            synchronized (this) {
                return route(req);
            }
        } catch (IllegalArgumentException | ClassCastException e) {
            return Http.error(400, "bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            return Http.error(500, String.valueOf(e));
        }
    }

    private MockResponse route(Http.Req req) {
        String p = req.path;
        if (req.is("POST", "/api/oauth/token")) {
            Map<String, String> form = req.form();
            if (!"password".equals(form.get("grant_type"))) {
                return Http.json(400, Json.obj("error", "unsupported_grant_type"));
            }
            if (!state.checkPin(form.get("username"), form.get("password"))) {
                return Http.json(400, Json.obj("error", "invalid_grant", "error_description", "The PIN or device is not known"));
            }
            return Http.json(state.issueToken("mobileauth setpin"));
        }
        if (req.is("POST", "/api/mobilepin/setmobilepin")) {
            if (!state.isAuthorization(req.header("Authorization"))) {
                return Http.json(401, Json.obj("error", "invalid_token"));
            }
            Map<String, Object> body = Json.map(req.json());
            String device = Json.str(body.get("deviceid"));
            String pin = Json.str(body.get("pin"));
            if (device == null || device.isEmpty() || pin == null || !pin.matches("\\d{4,8}")) {
                return Http.json(400, Json.obj("error", "invalid_request"));
            }
            state.setPin(device, pin);
            return Http.json(Json.obj("succeeded", true));
        }
        if (req.is("GET", "/OpenIDConnect/Authorize")) {
            return authorize(req);
        }
        if (req.is("GET", "/Error/SignInTimeout")) {
            return Http.html(200, "Sign-in timed out", "<p>Your sign-in took too long. Please start again.</p>");
        }

        String flowId = req.query("flow");
        Map<String, Object> flow = flowId == null ? null : flows.get(flowId);
        if (flow == null && (p.startsWith("/Account/") || p.startsWith("/Protect/") || p.startsWith("/OpenIDConnect/"))) {
            return Http.redirect("/Error/SignInTimeout");
        }
        if (req.is("GET", "/Account/Login/Username")) {
            return usernamePage(flowId, null);
        }
        if (req.is("POST", "/Account/Login/Username")) {
            Map<String, String> form = req.form();
            if (state.checkPassword(form.get("username"), form.get("password"))) {
                flow.put("stage", "password");
                return Http.redirect("/Protect/LoginProtect/MemorableWord?flow=" + flowId);
            }
            return failed(flowId, flow, usernamePage(flowId, "The email or password is not right."));
        }
        if (p.equals("/Protect/LoginProtect/MemorableWord")) {
            if (!"password".equals(flow.get("stage"))) {
                return Http.redirect("/Account/Login/Username?flow=" + flowId);
            }
            if (req.method.equals("GET")) {
                return memorableWordPage(flowId, null);
            }
            if (state.checkMemorableWord(req.form().get("memorableWord"))) {
                flow.put("stage", "done");
                return Http.redirect("/OpenIDConnect/SendSignInResponse?flow=" + flowId);
            }
            return failed(flowId, flow, memorableWordPage(flowId, "The memorable word is not right."));
        }
        if (req.is("GET", "/Account/Register")) {
            return registerPage(flowId, null);
        }
        if (req.is("POST", "/Account/Register")) {
            Map<String, String> form = req.form();
            String user = form.get("username");
            String password = form.get("password");
            String word = form.get("memorableWord");
            if (user == null || !user.contains("@") || password == null || password.length() < 8 || word == null || word.trim().isEmpty()) {
                return registerPage(flowId, "Enter an email address, a password of 8 characters or more and a memorable word.");
            }
            state.register(user, password, word.trim());
            flow.put("stage", "done");
            return Http.redirect("/OpenIDConnect/SendSignInResponse?flow=" + flowId);
        }
        if (req.is("GET", "/Account/Cancel")) {
            return finishWithError(flowId, flow, "exp_cancel");
        }
        if (req.is("GET", "/OpenIDConnect/SendSignInResponse")) {
            if (!"done".equals(flow.get("stage"))) {
                return Http.redirect("/Error/SignInTimeout");
            }
            String session = CustomerState.newId("ids-");
            identitySessions.add(session);
            return finish(flowId, flow).addHeader("Set-Cookie", IDENTITY_COOKIE + "=" + session + "; Path=/");
        }
        return Http.html(404, "Page not found", "");
    }

    private MockResponse authorize(Http.Req req) {
        String clientId = req.query("client_id");
        Map<String, Object> flow = new HashMap<>();
        if (appClientId.equals(clientId)) {
            String type = req.query("response_type");
            if (type == null || !type.contains("token")) {
                return Http.html(400, "Sign-in error", "<p>unsupported_response_type</p>");
            }
            flow.put("redirect", appClientId);
            flow.put("scope", req.query("scope"));
        } else if (SSO_CLIENT_ID.equals(clientId)) {
            String redirect = req.query("redirect_uri");
            if (redirect == null || !redirect.startsWith(webBaseUrl + "/")) {
                return Http.html(400, "Sign-in error", "<p>invalid redirect_uri</p>");
            }
            flow.put("redirect", redirect);
            flow.put("code", true);
            flow.put("state", req.query("state"));
        } else {
            return Http.html(400, "Sign-in error", "<p>unauthorized_client</p>");
        }
        flow.put("clientId", clientId);
        flow.put("failures", 0);
        String flowId = CustomerState.newId("f-");
        flows.put(flowId, flow);
        String accessToken = req.header("X-Access-Token");
        if (identitySessions.contains(req.cookie(IDENTITY_COOKIE)) || state.isToken(accessToken)) {
            flow.put("stage", "done");
            return Http.redirect("/OpenIDConnect/SendSignInResponse?flow=" + flowId);
        }
        flow.put("stage", "username");
        boolean registration = "true".equalsIgnoreCase(req.query("registration"));
        return Http.redirect((registration ? "/Account/Register" : "/Account/Login/Username") + "?flow=" + flowId);
    }

    private MockResponse failed(String flowId, Map<String, Object> flow, MockResponse page) {
        int failures = ((Integer) flow.get("failures")) + 1;
        flow.put("failures", failures);
        // With MAX_FAILURES at 3, the third wrong answer in one flow ends the sign-in and sends
        // the client error=access_denied instead of the page again.
        return failures >= MAX_FAILURES ? finishWithError(flowId, flow, "access_denied") : page;
    }

    private static String join(String url) {
        return url + (url.contains("?") ? "&" : "?");
    }

    private MockResponse finish(String flowId, Map<String, Object> flow) {
        flows.remove(flowId);
        String redirect = Json.str(flow.get("redirect"));
        if (Json.bool(flow.get("code"))) {
            String code = state.issueAuthCode(SSO_CLIENT_ID, redirect);
            return Http.redirect(join(redirect) + "code=" + Http.encode(code) + "&state=" + Http.encode(Json.str(flow.get("state"))));
        }
        Map<String, Object> token = state.issueToken(Json.str(flow.get("scope")));
        // The token goes back in the query string, unlike the OAuth 2.0 implicit grant, which
        // returns it in the URL fragment. No state is echoed either, which OAuth 2.0 requires when
        // the request sent one.
        return Http.redirect(join(redirect) + "access_token=" + Http.encode(Json.str(token.get("access_token")))
                + "&token_type=" + Http.encode(Json.str(token.get("token_type")))
                + "&expires_in=" + token.get("expires_in")
                + "&id_token=" + Http.encode(CustomerState.newId("idt-")));
    }

    private MockResponse finishWithError(String flowId, Map<String, Object> flow, String error) {
        flows.remove(flowId);
        String redirect = Json.str(flow.get("redirect"));
        String suffix = Json.bool(flow.get("code")) ? "&state=" + Http.encode(Json.str(flow.get("state"))) : "";
        return Http.redirect(join(redirect) + "error=" + Http.encode(error) + suffix);
    }

    private static String errorLine(String error) {
        return error == null ? "" : "<p class=\"error\" id=\"error\">" + Http.escape(error) + "</p>";
    }

    private static String cancelLink(String flowId) {
        return "<p><a id=\"cancel\" href=\"/Account/Cancel?flow=" + flowId + "\">Cancel</a></p>";
    }

    private static MockResponse usernamePage(String flowId, String error) {
        return Http.html(200, "Sign in", errorLine(error)
                + "<form id=\"signin\" method=\"post\" action=\"/Account/Login/Username?flow=" + flowId + "\">"
                + "<label>Email <input name=\"username\" type=\"email\"></label>"
                + "<label>Password <input name=\"password\" type=\"password\"></label>"
                + "<button type=\"submit\">Continue</button></form>" + cancelLink(flowId));
    }

    private static MockResponse memorableWordPage(String flowId, String error) {
        return Http.html(200, "Memorable word", errorLine(error)
                + "<form id=\"memorable\" method=\"post\" action=\"/Protect/LoginProtect/MemorableWord?flow=" + flowId + "\">"
                + "<label>Memorable word <input name=\"memorableWord\" type=\"password\"></label>"
                + "<button type=\"submit\">Sign in</button></form>" + cancelLink(flowId));
    }

    private static MockResponse registerPage(String flowId, String error) {
        return Http.html(200, "Create your account", errorLine(error)
                + "<form id=\"register\" method=\"post\" action=\"/Account/Register?flow=" + flowId + "\">"
                + "<label>Email <input name=\"username\" type=\"email\"></label>"
                + "<label>Password <input name=\"password\" type=\"password\"></label>"
                + "<label>Memorable word <input name=\"memorableWord\"></label>"
                + "<button type=\"submit\">Create account</button></form>" + cancelLink(flowId));
    }
}
