/*
 * Supplies the OkHttp ConnectionSpec that NetworkModule builds, needing no providers; get() simply
 * delegates to the static provide on each call.
 */
package uk.co.zalmeto.corvettesdk.di;

import okhttp3.ConnectionSpec;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;

public final class ProvideConnectionSpecFactory implements Factory<ConnectionSpec> {
    private final NetworkModule module;

    public ProvideConnectionSpecFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public ConnectionSpec get() {
        return ProvideConnectionSpecFactory.provide(module);
    }

    public static ProvideConnectionSpecFactory create(NetworkModule module) {
        return new ProvideConnectionSpecFactory(module);
    }

    public static ConnectionSpec provide(NetworkModule module) {
        // checkNotNull turns a null from the module into a NullPointerException carrying this
        // message instead of letting null enter the graph.
        return checkNotNull(module.provideConnectionSpec(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
