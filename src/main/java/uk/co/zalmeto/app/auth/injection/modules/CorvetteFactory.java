/*
 * Supplies CorvetteSharedLoginData to Dagger via AuthModule.provideCorvette. That method builds
 * new data on each call, so each get() from this factory yields a separate object.
 */
package uk.co.zalmeto.app.auth.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zalmeto.app.auth.stages.corvette.CorvetteSharedLoginData;

public final class CorvetteFactory implements Factory<CorvetteSharedLoginData> {
    private final AuthModule module;

    public CorvetteFactory(AuthModule module) {
        this.module = module;
    }

    @Override
    public CorvetteSharedLoginData get() {
        return proxyProvideCorvette(module);
    }

    public static CorvetteFactory create(AuthModule module) {
        return new CorvetteFactory(module);
    }

    /**
     * A null result from the module throws NullPointerException with this message instead of
     * reaching callers.
     */
    public static CorvetteSharedLoginData proxyProvideCorvette(AuthModule instance) {
        return (CorvetteSharedLoginData) Preconditions.checkNotNull(instance.provideCorvette(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
