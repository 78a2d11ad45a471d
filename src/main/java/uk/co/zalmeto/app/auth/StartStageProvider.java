package uk.co.zalmeto.app.auth;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.auth.stages.start.StartPresenter;

/**
 * Builds the StartPresenter from the module using stored auth preferences.
 */
public final class StartStageProvider implements g.c.c<StartPresenter> {
    public static StartPresenter provideStartStage(IdaasModule idaasModule, AuthPreferences authPreferences) {
        StartPresenter provideStartStage = idaasModule.provideStartStage(authPreferences);
        g.c.f_2.c(provideStartStage, "Cannot return null from a non-@Nullable @Provides method");
        return provideStartStage;
    }
}
