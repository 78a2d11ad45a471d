/*
 * Wires the summary endpoint into the graph, holding just the module and Retrofit provider passed
 * to the constructor or to create.
 */
package uk.co.zalmeto.corvettesdk.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.summary.Summary$Api;

/**
 * Dagger factory for Summary$Api, built by ApiModule from the injected Retrofit provider.
 */
public final class ProvideSummaryApiFactory implements Factory<Summary$Api> {
    private final ApiModule module;
    private final Provider<Retrofit> httpProvider;

    public ProvideSummaryApiFactory(ApiModule module, Provider<Retrofit> httpProvider) {
        this.module = module;
        this.httpProvider = httpProvider;
    }

    @Override
    public Summary$Api get() {
        // Retrofit is resolved from httpProvider on each call, not stored, so sharing a single
        // instance across calls depends on how that provider is scoped.
        return ProvideSummaryApiFactory.provide(module, httpProvider.get());
    }

    public static ProvideSummaryApiFactory create(ApiModule module, Provider<Retrofit> httpProvider) {
        return new ProvideSummaryApiFactory(module, httpProvider);
    }

    public static Summary$Api provide(ApiModule module, Retrofit http) {
        // A null from provideSummaryApi becomes a NullPointerException here instead of reaching
        // injection sites.
        return checkNotNull(module.provideSummaryApi(http), "Cannot return null from a non-@Nullable @Provides method");
    }
}
