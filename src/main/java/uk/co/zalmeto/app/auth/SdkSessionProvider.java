/*
 * Dagger factory for a String. get first takes an EndpointConfig from the held provider, then
 * passes it with the module to provideSession. provideSession returns the module's
 * provideCorvetteWebviewBaseUrl result and throws NullPointerException if that is null. Despite
 * the class and method names, the String supplied is that module method's result.
 */
package uk.co.zalmeto.app.auth;

import javax.inject.Provider;

import uk.co.zalmeto.corvettesdk.EndpointConfig;

public final class SdkSessionProvider implements dagger.internal.Factory<String> {
    private final IdaasModule module;
    private final Provider<EndpointConfig> corvetteSdkProvider;

    public SdkSessionProvider(IdaasModule idaasModule, Provider<EndpointConfig> corvetteSdkProvider) {
        this.module = idaasModule;
        this.corvetteSdkProvider = corvetteSdkProvider;
    }

    public static String provideSession(IdaasModule idaasModule, EndpointConfig corvetteSdk) {
        String provideCorvetteWebviewBaseUrl = idaasModule.provideCorvetteWebviewBaseUrl(corvetteSdk);
        dagger.internal.Preconditions.checkNotNull(provideCorvetteWebviewBaseUrl, "Cannot return null from a non-@Nullable @Provides method");
        return provideCorvetteWebviewBaseUrl;
    }

    public static SdkSessionProvider create(IdaasModule idaasModule, Provider<EndpointConfig> corvetteSdkProvider) {
        return new SdkSessionProvider(idaasModule, corvetteSdkProvider);
    }

    @Override
    public String get() {
        // The provider is asked again on every call, so whether the same EndpointConfig comes back
        // depends on how that provider is scoped.
        return provideSession(this.module, this.corvetteSdkProvider.get());
    }
}
