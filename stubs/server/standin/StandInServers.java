package standin;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Local stand-ins of the servers the app talks to, for tests and the start command (under
 * Robolectric, on the JVM). One customer's record is read from a JSON data file; what the app
 * sends changes it, and later answers show the change.
 *
 * <pre>
 * StandInServers servers = StandInServers.start(new File("stubs/server/customer.json"));
 * servers.apiBaseUrl();        // service API, its sign-in pages (SSO, sign-out), payments
 * servers.identityBaseUrl();   // identity service: PIN token, set PIN, OpenID Connect pages
 * servers.contentEndpoint();   // content delivery API, with contentSpace()/contentEnvironment()/contentToken()
 * servers.clientId();          // the app's identity client id (the sign-in ends at a URL starting with it)
 * ...
 * servers.shutdown();
 * </pre>
 *
 * All servers listen on 127.0.0.1 on free ports. Card payments are declined until a test calls
 * {@link #acceptPayments()}.
 */
public final class StandInServers {

    /** The app's identity client id; the identity sign-in redirects to it with the token. */
    public static final String CLIENT_ID = "authapp://mobileauth";
    /** The data file the start command uses, relative to the project folder. */
    public static final String DEFAULT_DATA_FILE = "stubs/server/customer.json";

    private final CustomerState state;
    private final MockWebServer api = new MockWebServer();
    private final MockWebServer identity = new MockWebServer();
    private final MockWebServer content = new MockWebServer();
    private final ContentDispatcher contentDispatcher;

    private StandInServers(File dataFile) throws IOException {
        state = new CustomerState(dataFile);
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        api.start(loopback, 0);
        identity.start(loopback, 0);
        content.start(loopback, 0);
        Products products = new Products(state);
        api.setDispatcher(new ApiDispatcher(state, products, apiBaseUrl(), identityBaseUrl()));
        identity.setDispatcher(new IdentityDispatcher(state, CLIENT_ID, webBaseUrl()));
        contentDispatcher = new ContentDispatcher(state);
        content.setDispatcher(contentDispatcher);
    }

    /** Starts all servers with the record in dataFile. */
    public static StandInServers start(File dataFile) throws IOException {
        return new StandInServers(dataFile);
    }

    /** Starts all servers with {@link #DEFAULT_DATA_FILE} (resolved against the working directory). */
    public static StandInServers start() throws IOException {
        return start(new File(DEFAULT_DATA_FILE));
    }

    private static String base(MockWebServer server) {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** The service API (E1-E22, payments), without a trailing slash. */
    public String apiBaseUrl() {
        return base(api);
    }

    /** The service's sign-in pages (/api/sso/signin, sign-out, one-time-code redirect): the API server. */
    public String webBaseUrl() {
        return base(api);
    }

    /** The identity service (E32, E33, /OpenIDConnect/Authorize and its pages), without a trailing slash. */
    public String identityBaseUrl() {
        return base(identity);
    }

    /** The content delivery endpoint, e.g. for the content SDK's client builder setEndpoint. */
    public String contentEndpoint() {
        return base(content);
    }

    public String contentSpace() {
        return contentDispatcher.space();
    }

    public String contentEnvironment() {
        return contentDispatcher.environment();
    }

    public String contentToken() {
        return contentDispatcher.token();
    }

    public String clientId() {
        return CLIENT_ID;
    }

    /** The one-time-code redirect for a code, as the app builds it. */
    public String redirectUrl(String oneTimeCode) {
        return apiBaseUrl() + "/api/ukmobileorchestration/redirect/perform?oneTimeCode=" + oneTimeCode;
    }

    // ---- what a test may do

    /** From now on card payments with valid details are accepted. */
    public void acceptPayments() {
        state.setAcceptPayments(true);
    }

    /** From now on card payments are declined again (the start state). */
    public void declinePayments() {
        state.setAcceptPayments(false);
    }

    /** A new signed-in session for the customer, to use as the x-sessionId cookie (the app's tenant). */
    public String openSession() {
        return state.openSession();
    }

    /** Ends every session: later authenticated calls get 401. */
    public void endAllSessions() {
        state.endAllSessions();
    }

    /** Sets a device's PIN as the identity service would after E33. */
    public void setDevicePin(String deviceId, String pin) {
        state.setPin(deviceId, pin);
    }

    // ---- what the app sent (copies)

    public Map<String, String> devicePins() {
        return state.devicePins();
    }

    public List<Map<String, Object>> onboardingActions() {
        return state.copyOf(state.onboardingActions);
    }

    public List<Map<String, Object>> cases() {
        return state.copyOf(state.cases);
    }

    public List<Map<String, Object>> leads() {
        return state.copyOf(state.leads);
    }

    public List<Map<String, Object>> payments() {
        return state.copyOf(state.payments);
    }

    public List<Map<String, Object>> fulfilments() {
        return state.copyOf(state.fulfilments);
    }

    /** The paths (with their queries) that the app asked the service API for since the last call. */
    public List<String> apiPaths() throws InterruptedException {
        List<String> paths = new ArrayList<>();
        for (RecordedRequest request; (request = api.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS)) != null; ) {
            paths.add(request.getPath());
        }
        return paths;
    }

    public Set<String> viewedAlerts() {
        return state.viewedAlerts();
    }

    /** The customer's account as it is now (state, accountType, termsAcceptedDate, moi, fulfilled...). */
    public Map<String, Object> account() {
        synchronized (state) {
            return Json.map(Json.copy(state.account()));
        }
    }

    public void shutdown() {
        for (MockWebServer server : new MockWebServer[]{api, identity, content}) {
            try {
                server.shutdown();
            } catch (IOException ignored) {
                // Already stopped.
            }
        }
    }
}
