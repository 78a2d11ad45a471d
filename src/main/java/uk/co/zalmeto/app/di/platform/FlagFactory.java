/*
 * Supplies a Boolean that it reads from AppModule.isDebugLoggingAllowed on each request.
 */
package uk.co.zalmeto.app.di.platform;

import dagger.internal.Factory;

public final class FlagFactory implements Factory<Boolean> {
    private final AppModule module;

    public FlagFactory(final AppModule module) {
        this.module = module;
    }

    public static FlagFactory create(final AppModule module) {
        return new FlagFactory(module);
    }

    /**
     * Returns a primitive, so unlike the other provide methods it needs no null check.
     */
    public static boolean provideFlag(final AppModule module) {
        return module.isDebugLoggingAllowed();
    }

    @Override
    public Boolean get() {
        // The boolean is autoboxed to Boolean here.
        return provideFlag(module);
    }
}
