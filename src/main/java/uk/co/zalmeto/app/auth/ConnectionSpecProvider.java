/*
 * Dagger factory that supplies an OkHttp ConnectionSpec. get passes the held IdaasModule to the
 * static provideConnectionSpec, which calls the module's provideConnectionSpecs and throws
 * NullPointerException through checkNotNull if that returns null. create is a static alternative
 * to the constructor.
 */
package uk.co.zalmeto.app.auth;

import okhttp3.ConnectionSpec;

public final class ConnectionSpecProvider implements dagger.internal.Factory<ConnectionSpec> {
    private final IdaasModule authComponent;

    public ConnectionSpecProvider(IdaasModule idaasModule) {
        this.authComponent = idaasModule;
    }

    public static ConnectionSpec provideConnectionSpec(IdaasModule idaasModule) {
        ConnectionSpec provideConnectionSpecs = idaasModule.provideConnectionSpecs();
        dagger.internal.Preconditions.checkNotNull(provideConnectionSpecs, "Cannot return null from a non-@Nullable @Provides method");
        return provideConnectionSpecs;
    }

    public static ConnectionSpecProvider create(IdaasModule idaasModule) {
        return new ConnectionSpecProvider(idaasModule);
    }

    @Override
    public ConnectionSpec get() {
        return provideConnectionSpec(this.authComponent);
    }
}
