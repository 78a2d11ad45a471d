/*
 * Assigns dependencies straight into MarketplaceSectionFrag's fields, one static method per field;
 * those fields must be visible from this package for the assignments to compile.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplacesection;

import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class MarketplaceSectionFragInjector {
    public static void injectPresenter(MarketplaceSectionFrag marketplaceSectionFrag, MarketplaceSectionPresenter presenter) {
        marketplaceSectionFrag.marketplacePresenter = presenter;
    }

    public static void injectTracker(MarketplaceSectionFrag marketplaceSectionFrag, SplunkLogger splunkLogger) {
        marketplaceSectionFrag.splunk = splunkLogger;
    }
}
