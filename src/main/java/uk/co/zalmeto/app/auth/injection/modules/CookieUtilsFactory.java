/*
 * Supplies the cookie-backed KeyValueStore to Dagger via AuthModule.provideCookieUtils. Each get()
 * builds a new store object, and every one of them works on the same WebView cookie jar.
 */
package uk.co.zalmeto.app.auth.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zalmeto.app.auth.utils.KeyValueStore;

public final class CookieUtilsFactory implements Factory<KeyValueStore> {
    private final AuthModule module;

    public CookieUtilsFactory(AuthModule module) {
        this.module = module;
    }

    @Override
    public KeyValueStore get() {
        return proxyProvideCookieUtils(module);
    }

    public static CookieUtilsFactory create(AuthModule module) {
        return new CookieUtilsFactory(module);
    }

    /**
     * checkNotNull turns a null module result into a NullPointerException with this message.
     */
    public static KeyValueStore proxyProvideCookieUtils(AuthModule instance) {
        return (KeyValueStore) Preconditions.checkNotNull(instance.provideCookieUtils(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
