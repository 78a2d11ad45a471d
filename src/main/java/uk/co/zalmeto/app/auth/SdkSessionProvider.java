package uk.co.zalmeto.app.auth;

import uk.co.zalmeto.corvettesdk.CorvetteSdk;

/**
 * Supplies the webview base URL string from IdaasModule for the given SDK.
 */
public final class SdkSessionProvider implements dagger.internal.Factory<String> {
    public static String provideSession(IdaasModule idaasModule, CorvetteSdk corvetteSdk) {
        String provideCorvetteWebviewBaseUrl = idaasModule.provideCorvetteWebviewBaseUrl(corvetteSdk);
        dagger.internal.Preconditions.checkNotNull(provideCorvetteWebviewBaseUrl, "Cannot return null from a non-@Nullable @Provides method");
        return provideCorvetteWebviewBaseUrl;
    }
}
