/*
 * Wipes the state that Android WebViews keep. Cookies are cleared through the process-wide
 * CookieManager, and caches, form data, SSL choices and saved HTTP auth credentials through each
 * given WebView and the app's WebViewDatabase. clearAll clears cookies first, then the view data.
 */
package uk.co.zalmeto.app.auth.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;

/**
 * Provides an interface for easily clearing web view data and cookies.
 */
public class WebViewCleaner {

    /**
     * Clears web view data and cookies.
     */
    public static void clearAll(Context context, WebView... webViews) {
        clearCookies();
        clearWebViewData(context, webViews);
    }

    @SuppressWarnings("deprecation")
    public static void clearWebViewData(Context context, WebView... webViews) {
        // An empty varargs array skips this loop, but the database clearing below still runs.
        for (WebView webView : webViews) {
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearSslPreferences();
        }

        WebViewDatabase.getInstance(context).clearFormData();
        WebViewDatabase.getInstance(context).clearHttpAuthUsernamePassword();
    }

    public static void clearCookies() {
        // A null callback means nothing is told when removal ends, so the flush that follows may
        // run before removal completes.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    public static void clearCookiesWithCallback(ValueCallback<Boolean> callback) {
        // Here flush waits until removal reports back, and the caller's callback then receives
        // that Boolean result.
        CookieManager.getInstance().removeAllCookies(value -> {
            CookieManager.getInstance().flush();
            callback.onReceiveValue(value);
        });
    }

}
