/*
 * Supplies OnboardingService to Dagger. get() pulls an OnboardingServiceImpl from its provider and
 * passes it to AuthModule.provideCorvetteSetup, which returns the same object. How many
 * implementations exist depends on that provider.
 */
package uk.co.zalmeto.app.auth.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.auth.stages.corvette.setup.OnboardingService;
import uk.co.zalmeto.app.auth.stages.corvette.setup.OnboardingServiceImpl;

public final class CorvetteSetupFactory implements Factory<OnboardingService> {
    private final AuthModule module;

    /**
     * Called on each get(), and the result is not kept, so this factory holds no instance between
     * calls.
     */
    private final Provider<OnboardingServiceImpl> setupProvider;

    public CorvetteSetupFactory(AuthModule module, Provider<OnboardingServiceImpl> setupProvider) {
        this.module = module;
        this.setupProvider = setupProvider;
    }

    @Override
    public OnboardingService get() {
        return proxyProvideCorvetteSetup(module, setupProvider.get());
    }

    public static CorvetteSetupFactory create(AuthModule module, Provider<OnboardingServiceImpl> setupProvider) {
        return new CorvetteSetupFactory(module, setupProvider);
    }

    /**
     * Hands the implementation through as the interface type, and rejects a null result with
     * NullPointerException.
     */
    public static OnboardingService proxyProvideCorvetteSetup(AuthModule instance, OnboardingServiceImpl setup) {
        return (OnboardingService) Preconditions.checkNotNull(instance.provideCorvetteSetup(setup), "Cannot return null from a non-@Nullable @Provides method");
    }
}
