/*
 * Supplies a StartupStateChecker built by AppModule.newProfileRepository from AuthPreferences,
 * EndpointConfig and a Context, each taken from its own provider. get() resolves the three
 * providers and hands them to the static provide method, which rejects a null result. Nothing is
 * cached here, so every get() asks all three providers and the module again.
 */
package uk.co.zalmeto.app.di.platform;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.gate.StartupStateChecker;
import uk.co.zalmeto.corvettesdk.EndpointConfig;

public final class AuthStageFactory implements Factory<StartupStateChecker> {
    /**
     * Held as a provider, not a value, so the preferences are not obtained until get() runs.
     */
    private final Provider<AuthPreferences> authPreferencesProvider;

    private final Provider<EndpointConfig> endpointConfigProvider;

    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AuthStageFactory(
            AppModule module,
            Provider<AuthPreferences> authPreferencesProvider,
            Provider<EndpointConfig> endpointConfigProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.authPreferencesProvider = authPreferencesProvider;
        this.endpointConfigProvider = endpointConfigProvider;
        this.contextProvider = contextProvider;
    }

    public static AuthStageFactory create(
            AppModule module,
            Provider<AuthPreferences> authPreferencesProvider,
            Provider<EndpointConfig> endpointConfigProvider, Provider<Context> contextProvider) {
        return new AuthStageFactory(module, authPreferencesProvider, endpointConfigProvider, contextProvider);
    }

    /**
     * Argument order here must match newProfileRepository's: preferences, endpoint config, then
     * context. If the module returns null, checkNotNull throws NullPointerException.
     */
    public static StartupStateChecker provideAuthStage(AppModule module,
                                                                              AuthPreferences authPreferences,
                                                                              EndpointConfig endpointConfig,
                                                                              Context context) {
        return Preconditions.checkNotNull(module.newProfileRepository(authPreferences, endpointConfig, context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StartupStateChecker get() {
        // Java evaluates these arguments left to right, so the providers are queried in the order
        // preferences, endpoint config, context.
        return provideAuthStage(module, authPreferencesProvider.get(), endpointConfigProvider.get()
                , contextProvider.get());
    }
}
