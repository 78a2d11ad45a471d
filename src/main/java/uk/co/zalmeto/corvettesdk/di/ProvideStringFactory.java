/*
 * Supplies the base URL String from NetworkModule.provideBaseUrl; get() calls the module on each
 * invocation via the static provide, which throws NullPointerException if the URL is null.
 */
package uk.co.zalmeto.corvettesdk.di;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;

public final class ProvideStringFactory implements Factory<String> {
    private final NetworkModule module;

    public ProvideStringFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return ProvideStringFactory.provide(module);
    }

    public static ProvideStringFactory create(NetworkModule module) {
        return new ProvideStringFactory(module);
    }

    public static String provide(NetworkModule module) {
        return checkNotNull(module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
