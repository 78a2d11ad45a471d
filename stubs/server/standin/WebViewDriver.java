package standin;

import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plays the browser's part for a WebView under Robolectric, where a WebView loads nothing. Given
 * the view and its WebViewClient, it fetches each URL with OkHttp (redirects not followed), hands
 * each redirect target to the client's shouldOverrideUrlLoading as a browser would (a true answer
 * stops the navigation there), follows each Location, sends and stores cookies through
 * android.webkit.CookieManager, and reports the page that ends a navigation with onPageStarted and
 * onPageFinished (and onReceivedHttpError for a status of 400 or more, onReceivedError when the
 * page cannot be reached). Forms and links of the page shown can be used with submit and click.
 *
 * Use it on the main thread (the test thread under Robolectric): the app's client answers
 * shouldOverrideUrlLoading on the main thread. After each callback the main looper is idled, so
 * what the client posted to it has run.
 */
public final class WebViewDriver {

    private static final Pattern FORM = Pattern.compile("<form[^>]*\\baction=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final int MAX_REDIRECTS = 20;

    private final WebView view;
    private final WebViewClient client;
    private final OkHttpClient http = new OkHttpClient.Builder()
            .followRedirects(false).followSslRedirects(false)
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();

    private String currentUrl;
    private int status;
    private String body = "";
    private String overriddenUrl;
    private String errorUrl;
    private final List<String> requested = new ArrayList<>();

    public WebViewDriver(WebView view, WebViewClient client) {
        this.view = view;
        this.client = client;
    }

    /** The driver for a view whose client was set with setWebViewClient. */
    public static WebViewDriver of(WebView view) {
        return new WebViewDriver(view, view.getWebViewClient());
    }

    /** Loads a URL as WebView.loadUrl would (no shouldOverrideUrlLoading for it), with extra headers. */
    public WebViewDriver load(String url, Map<String, String> headers) {
        navigate("GET", url, headers, null, false);
        return this;
    }

    public WebViewDriver load(String url) {
        return load(url, Collections.<String, String>emptyMap());
    }

    /** Submits the first form of the page shown with these fields ("name", "value", ...). */
    public WebViewDriver submit(String... namesAndValues) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            fields.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return submit(fields);
    }

    /**
     * Unlike a browser, which sends every named field of the form (hidden inputs with their preset
     * values included) and uses the form's method attribute (GET when it has none), this always
     * POSTs to the first form's action and sends only the fields given here.
     */
    public WebViewDriver submit(Map<String, String> fields) {
        Matcher m = FORM.matcher(body);
        if (currentUrl == null || !m.find()) {
            throw new IllegalStateException("No form on the page shown (" + currentUrl + ")");
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        navigate("POST", resolve(currentUrl, unescape(m.group(1))), Collections.<String, String>emptyMap(), form.build(), false);
        return this;
    }

    /** Follows the link with this id on the page shown, as a tap on it would. */
    public WebViewDriver click(String linkId) {
        Matcher m = Pattern.compile("<a[^>]*\\bid=\"" + Pattern.quote(linkId) + "\"[^>]*\\bhref=\"([^\"]*)\"",
                Pattern.CASE_INSENSITIVE).matcher(body);
        if (currentUrl == null || !m.find()) {
            throw new IllegalStateException("No link " + linkId + " on the page shown (" + currentUrl + ")");
        }
        navigate("GET", resolve(currentUrl, unescape(m.group(1))), Collections.<String, String>emptyMap(), null, true);
        return this;
    }

    /** The page shown after the last navigation, or null when it stopped before a page. */
    public String currentUrl() {
        return currentUrl;
    }

    public int status() {
        return status;
    }

    public String body() {
        return body;
    }

    /** The URL the client took over (shouldOverrideUrlLoading answered true), or null. */
    public String overriddenUrl() {
        return overriddenUrl;
    }

    /** The URL that could not be loaded (onReceivedError was called), or null. */
    public String errorUrl() {
        return errorUrl;
    }

    /** Every URL fetched so far, in order. */
    public List<String> requestedUrls() {
        return new ArrayList<>(requested);
    }

    private void navigate(String method, String url, Map<String, String> headers, FormBody form, boolean askClientFirst) {
        overriddenUrl = null;
        errorUrl = null;
        if (askClientFirst && override(url, false)) {
            return;
        }
        for (int hop = 0; hop <= MAX_REDIRECTS; hop++) {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                // A scheme a browser cannot load, e.g. the app's own callback when it is not taken over.
                fail(url, method, WebViewClient.ERROR_UNSUPPORTED_SCHEME, "net::ERR_UNKNOWN_URL_SCHEME");
                return;
            }
            Request.Builder request = new Request.Builder().url(httpUrl);
            if (form != null) {
                request.post(form);
            }
            for (Map.Entry<String, String> h : headers.entrySet()) {
                request.header(h.getKey(), h.getValue());
            }
            String cookies = CookieManager.getInstance().getCookie(url);
            if (cookies != null && !cookies.isEmpty()) {
                request.header("Cookie", cookies);
            }
            requested.add(url);
            Response response;
            String text;
            try {
                response = http.newCall(request.build()).execute();
                text = response.body() == null ? "" : response.body().string();
            } catch (IOException e) {
                fail(url, method, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED");
                return;
            }
            for (String cookie : response.headers("Set-Cookie")) {
                CookieManager.getInstance().setCookie(url, cookie);
            }
            CookieManager.getInstance().flush();
            String location = response.header("Location");
            if (response.isRedirect() && location != null) {
                String next = resolve(url, location);
                if (override(next, true)) {
                    return;
                }
                url = next;
                method = "GET";
                form = null;
                headers = Collections.emptyMap();
                continue;
            }
            show(url, method, response.code(), response.message(), text, response.header("Content-Type"));
            return;
        }
        fail(url, method, WebViewClient.ERROR_REDIRECT_LOOP, "net::ERR_TOO_MANY_REDIRECTS");
    }

    private boolean override(String url, boolean redirect) {
        boolean taken = client.shouldOverrideUrlLoading(view, request(url, "GET", redirect));
        idle();
        if (taken) {
            overriddenUrl = url;
            currentUrl = null;
            body = "";
            status = 0;
        }
        return taken;
    }

    /**
     * A real WebView with JavaScript enabled would run the page's scripts and follow a meta
     * refresh; here the body is only kept as text, so a navigation always ends at the first
     * response that is not a redirect.
     */
    private void show(String url, String method, int code, String message, String text, String contentType) {
        currentUrl = url;
        status = code;
        body = text;
        client.onPageStarted(view, url, null);
        idle();
        if (code >= 400) {
            String mime = contentType == null ? "text/html" : contentType.split(";")[0].trim();
            // The error response here always declares utf-8 and carries no headers, while a real
            // WebView passes on the server's response headers; its body is re-encoded from the
            // decoded text with the platform's default charset, not the bytes the server sent.
            WebResourceResponse response = new WebResourceResponse(mime, "utf-8", code,
                    message == null || message.isEmpty() ? "Error" : message, new HashMap<String, String>(),
                    new ByteArrayInputStream(text.getBytes()));
            client.onReceivedHttpError(view, request(url, method, false), response);
            idle();
        }
        client.onPageFinished(view, url);
        idle();
    }

    private void fail(String url, String method, final int code, final String description) {
        errorUrl = url;
        currentUrl = null;
        body = "";
        status = 0;
        client.onReceivedError(view, request(url, method, false), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return code;
            }

            @Override
            public CharSequence getDescription() {
                return description;
            }
        });
        idle();
    }

    /**
     * getRequestHeaders always gives an empty map here, while a real WebView's request carries the
     * headers it sends; hasGesture is true for every request that is not a redirect, even one
     * started by load or reported with onReceivedError or onReceivedHttpError, where a real
     * WebView reports a gesture only for a user action.
     */
    private static WebResourceRequest request(final String url, final String method, final boolean redirect) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return redirect;
            }

            @Override
            public boolean hasGesture() {
                return !redirect;
            }

            @Override
            public String getMethod() {
                return method;
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        };
    }

    private static String resolve(String base, String location) {
        HttpUrl b = HttpUrl.parse(base);
        HttpUrl resolved = b == null ? null : b.resolve(location);
        return resolved != null && !location.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*") ? resolved.toString() : location;
    }

    private static String unescape(String s) {
        return s.replace("&amp;", "&").replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">");
    }

    /** Runs what the client posted to the main looper (Robolectric), when on the main thread. */
    private static void idle() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }
}
