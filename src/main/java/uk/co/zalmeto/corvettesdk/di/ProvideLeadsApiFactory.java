/*
 * Supplies Leads.Api by handing the Retrofit from httpProvider to ApiModule.provideLeadsApi. get()
 * resolves Retrofit on each call and delegates to the static provide, so both entry points share
 * the same module call and null check. A null result raises NullPointerException instead of being
 * returned.
 */
package uk.co.zalmeto.corvettesdk.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.leads.Leads;

public final class ProvideLeadsApiFactory implements Factory<Leads.Api> {
    private final ApiModule module;
    private final Provider<Retrofit> httpProvider;

    public ProvideLeadsApiFactory(ApiModule module, Provider<Retrofit> httpProvider) {
        this.module = module;
        this.httpProvider = httpProvider;
    }

    @Override
    public Leads.Api get() {
        return ProvideLeadsApiFactory.provide(module, httpProvider.get());
    }

    public static ProvideLeadsApiFactory create(ApiModule module, Provider<Retrofit> httpProvider) {
        return new ProvideLeadsApiFactory(module, httpProvider);
    }

    public static Leads.Api provide(ApiModule module, Retrofit http) {
        return checkNotNull(module.provideLeadsApi(http), "Cannot return null from a non-@Nullable @Provides method");
    }
}
