/*
 * Produces CreditReportRepository objects in two steps. The constructor receives only the
 * Report.Api, and the logger is then written into the instance through ReportMembersInjector. The
 * static create and newInstance give the factory and a bare repository that has no logger yet.
 */
package uk.co.zalmeto.corvettesdk.report;

import javax.inject.Provider;

import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class ReportFactory implements Factory<CreditReportRepository> {
    private final Provider<Report.Api> apiProvider;

    private final Provider<SplunkLogger> errorHandlerProvider;

    public ReportFactory(Provider<Report.Api> apiProvider, Provider<SplunkLogger> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public CreditReportRepository get() {
        // The logger is injected only after construction, so code in the CreditReportRepository
        // constructor cannot rely on splunk being set.
        CreditReportRepository instance = newInstance(apiProvider.get());
        ReportMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    public static ReportFactory create(Provider<Report.Api> apiProvider,
            Provider<SplunkLogger> errorHandlerProvider) {
        return new ReportFactory(apiProvider, errorHandlerProvider);
    }

    /**
     * The repository returned here lacks its logger until a caller injects splunk.
     */
    public static CreditReportRepository newInstance(Report.Api api) {
        return new CreditReportRepository(api);
    }
}
