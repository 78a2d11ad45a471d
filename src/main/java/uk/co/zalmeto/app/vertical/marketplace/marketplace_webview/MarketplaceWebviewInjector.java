/*
 * Static setters that assign MarketplaceWebviewFragment's injected fields directly. The names do
 * not match the fields: setSettings fills the analytics field, setSdk the EndpointConfig,
 * setRouter the presenter and setSession the logger.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplace_webview;

import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.corvettesdk.EndpointConfig;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class MarketplaceWebviewInjector {

    public static void setSettings(MarketplaceWebviewFragment instance, AnalyticsEvents analytics) {
        instance.experianAnalytics = analytics;
    }

    public static void setSdk(MarketplaceWebviewFragment instance, EndpointConfig corvetteClient) {
        instance.corvetteClient = corvetteClient;
    }

    public static void setRouter(MarketplaceWebviewFragment instance, MarketplaceWebviewPresenter presenter) {
        instance.webviewPresenter = presenter;
    }

    public static void setSession(MarketplaceWebviewFragment instance, SplunkLogger splunk) {
        instance.splunk = splunk;
    }
}
