/*
 * Assigns the logger to the package-visible errorHandler field of an already built SummaryLoader,
 * which completes its injection.
 */
package uk.co.zalmeto.corvettesdk.summary;

import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class SummaryMembersInjector {
    public static void injectErrorHandler(SummaryLoader instance, SplunkLogger errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
