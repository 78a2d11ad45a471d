/*
 * Supplies an AppRestartState from AppModule.newRestartState, which needs no inputs. get()
 * delegates to the static method, which throws NullPointerException on a null result.
 */
package uk.co.zalmeto.app.di.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.gate.AppRestartState;

public final class ProviderStateFactory implements Factory<AppRestartState> {
    private final AppModule module;

    public ProviderStateFactory(AppModule module) {
        this.module = module;
    }

    public static ProviderStateFactory create(AppModule module) {
        return new ProviderStateFactory(module);
    }

    public static AppRestartState provideProviderState(AppModule module) {
        return Preconditions.checkNotNull(module.newRestartState(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppRestartState get() {
        // Each call reaches the module again, because this class keeps no instance of its own.
        return provideProviderState(module);
    }
}
