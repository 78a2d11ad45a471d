/*
 * Dagger factory for StartPresenter. get takes AuthPreferences from its provider and hands it,
 * with the IdaasModule, to provideStartStage. That method calls the module's provideStartStage and
 * throws NullPointerException through checkNotNull if the module returns null. The static create
 * and provideStartStage methods let callers build the factory, or get a presenter, without an
 * instance.
 */
package uk.co.zalmeto.app.auth;

import javax.inject.Provider;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.auth.stages.start.StartPresenter;

public final class StartStageProvider implements dagger.internal.Factory<StartPresenter> {
    private final IdaasModule module;
    private final Provider<AuthPreferences> authPreferencesProvider;

    public StartStageProvider(IdaasModule idaasModule, Provider<AuthPreferences> authPreferencesProvider) {
        this.module = idaasModule;
        this.authPreferencesProvider = authPreferencesProvider;
    }

    public static StartPresenter provideStartStage(IdaasModule idaasModule, AuthPreferences authPreferences) {
        StartPresenter provideStartStage = idaasModule.provideStartStage(authPreferences);
        dagger.internal.Preconditions.checkNotNull(provideStartStage, "Cannot return null from a non-@Nullable @Provides method");
        return provideStartStage;
    }

    public static StartStageProvider create(IdaasModule idaasModule, Provider<AuthPreferences> authPreferencesProvider) {
        return new StartStageProvider(idaasModule, authPreferencesProvider);
    }

    @Override
    public StartPresenter get() {
        // Nothing is cached here: each get calls the module again, so any sharing of presenters
        // depends on the module or on a wrapper around this factory.
        return provideStartStage(this.module, this.authPreferencesProvider.get());
    }
}
