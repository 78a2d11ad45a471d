package uk.co.zalmeto.app.auth;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.auth.stages.start.StartPresenter;

/**
 * Builds the StartPresenter from the module using stored auth preferences.
 */
public final class StartStageProvider implements dagger.internal.Factory<StartPresenter> {
    public static StartPresenter provideStartStage(IdaasModule idaasModule, AuthPreferences authPreferences) {
        StartPresenter provideStartStage = idaasModule.provideStartStage(authPreferences);
        dagger.internal.Preconditions.checkNotNull(provideStartStage, "Cannot return null from a non-@Nullable @Provides method");
        return provideStartStage;
    }
}
