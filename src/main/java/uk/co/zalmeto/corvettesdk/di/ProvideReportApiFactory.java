/*
 * Supplies Report.Api, built by ApiModule.provideReportApi from a Retrofit instance. get() asks
 * httpProvider for Retrofit on each invocation and forwards it to the static provide, which throws
 * NullPointerException if the module returns null. The factory itself stores only the module and
 * the provider.
 */
package uk.co.zalmeto.corvettesdk.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.report.Report;

public final class ProvideReportApiFactory implements Factory<Report.Api> {
    private final ApiModule module;
    private final Provider<Retrofit> httpProvider;

    public ProvideReportApiFactory(ApiModule module, Provider<Retrofit> httpProvider) {
        this.module = module;
        this.httpProvider = httpProvider;
    }

    @Override
    public Report.Api get() {
        return ProvideReportApiFactory.provide(module, httpProvider.get());
    }

    public static ProvideReportApiFactory create(ApiModule module, Provider<Retrofit> httpProvider) {
        return new ProvideReportApiFactory(module, httpProvider);
    }

    public static Report.Api provide(ApiModule module, Retrofit http) {
        return checkNotNull(module.provideReportApi(http), "Cannot return null from a non-@Nullable @Provides method");
    }
}
