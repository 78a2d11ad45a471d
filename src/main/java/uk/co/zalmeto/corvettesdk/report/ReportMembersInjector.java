/*
 * Writes a logger into the package-visible splunk field of an already built
 * CreditReportRepository.
 */
package uk.co.zalmeto.corvettesdk.report;

import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class ReportMembersInjector {
    public static void injectErrorHandler(CreditReportRepository instance, SplunkLogger errorHandler) {
        instance.splunk = errorHandler;
    }
}
