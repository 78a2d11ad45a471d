package uk.co.zalmeto.app.vertical.subscription.upsell.carousel;

import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

/**
 * Injector class for Upsell.
 */
public final class UpsellInjector {
    /**
     * Injects a splunk logger to Upsell context.
     */
    public static void injectSplunkLogger(UpsellContext fragment, SplunkLogger splunkLogger) {
        // The field is set directly with no null check, so passing null leaves the context without
        // a logger.
        fragment.splunkLogger = splunkLogger;
    }

    /**
     * Injects upsell listener to the context.
     */
    public static void injectListener(UpsellContext fragment, UpsellListener upsellListener) {
        // The listener replaces any earlier one; only one listener is held per context.
        fragment.listener = upsellListener;
    }
}
