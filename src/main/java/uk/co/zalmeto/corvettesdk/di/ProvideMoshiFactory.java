/*
 * Supplies the Moshi instance from ApiModule.provideMoshi, which takes no arguments, so the
 * factory needs no providers. Each get() calls the module again through the static provide, and a
 * null result is turned into a NullPointerException.
 */
package uk.co.zalmeto.corvettesdk.di;

import com.squareup.moshi.Moshi;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;

public final class ProvideMoshiFactory implements Factory<Moshi> {
    private final ApiModule module;

    public ProvideMoshiFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public Moshi get() {
        return ProvideMoshiFactory.provide(module);
    }

    public static ProvideMoshiFactory create(ApiModule module) {
        return new ProvideMoshiFactory(module);
    }

    public static Moshi provide(ApiModule module) {
        return checkNotNull(module.provideMoshi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
