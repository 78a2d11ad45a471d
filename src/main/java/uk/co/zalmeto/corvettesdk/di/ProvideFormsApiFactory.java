/*
 * Wires the forms endpoint into the graph; the factory keeps only the module and the Retrofit
 * provider it was built with.
 */
package uk.co.zalmeto.corvettesdk.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.forms.FormsApi;

/**
 * Dagger factory for FormsApi, created by ApiModule from the injected Retrofit provider.
 */
public final class ProvideFormsApiFactory implements Factory<FormsApi> {
    private final ApiModule module;
    private final Provider<Retrofit> httpProvider;

    public ProvideFormsApiFactory(ApiModule module, Provider<Retrofit> httpProvider) {
        this.module = module;
        this.httpProvider = httpProvider;
    }

    @Override
    public FormsApi get() {
        // Retrofit is requested on every get() rather than held, so whether calls share one
        // Retrofit instance depends on the provider's scoping.
        return ProvideFormsApiFactory.provide(module, httpProvider.get());
    }

    public static ProvideFormsApiFactory create(ApiModule module, Provider<Retrofit> httpProvider) {
        return new ProvideFormsApiFactory(module, httpProvider);
    }

    public static FormsApi provide(ApiModule module, Retrofit http) {
        // Dagger's checkNotNull throws NullPointerException with this message if provideFormsApi
        // returns null.
        return checkNotNull(module.provideFormsApi(http), "Cannot return null from a non-@Nullable @Provides method");
    }
}
