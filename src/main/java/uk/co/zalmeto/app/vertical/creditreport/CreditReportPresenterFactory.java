/*
 * Builds an app-level CreditReportRepository from three providers: the SDK's report repository,
 * the endpoint config and a UserDataHelper. Each get() call asks every provider for a value and
 * hands the three to newInstance, which calls the constructor, so each get() returns a new object.
 */
package uk.co.zalmeto.app.vertical.creditreport;

import javax.inject.Provider;

import dagger.internal.Factory;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.corvettesdk.EndpointConfig;

public final class CreditReportPresenterFactory implements Factory<CreditReportRepository> {

    /**
     * Written fully qualified because the SDK type has the same simple name,
     * CreditReportRepository, as the class this factory returns.
     */
    private final Provider<uk.co.zalmeto.corvettesdk.report.CreditReportRepository> reportProvider;
    private final Provider<EndpointConfig> sdkProvider;
    private final Provider<UserDataHelper> utilsProvider;

    public CreditReportPresenterFactory(Provider<uk.co.zalmeto.corvettesdk.report.CreditReportRepository> reportProvider, Provider<EndpointConfig> sdkProvider, Provider<UserDataHelper> utilsProvider) {
        this.reportProvider = reportProvider;
        this.sdkProvider = sdkProvider;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public CreditReportRepository get() {
        // The providers are read in constructor-argument order: report repository, then config,
        // then user data.
        return newInstance(reportProvider.get(), sdkProvider.get(), utilsProvider.get());
    }

    public static CreditReportPresenterFactory create(Provider<uk.co.zalmeto.corvettesdk.report.CreditReportRepository> reportProvider, Provider<EndpointConfig> sdkProvider, Provider<UserDataHelper> utilsProvider)
    {
        return new CreditReportPresenterFactory(reportProvider, sdkProvider, utilsProvider);
    }

    public static CreditReportRepository newInstance(uk.co.zalmeto.corvettesdk.report.CreditReportRepository reportRepo, EndpointConfig endpointConfig, UserDataHelper userDataHelper)
    {
        return new CreditReportRepository(reportRepo, endpointConfig, userDataHelper);
    }
}
