package uk.co.zalmeto.app.auth;

import uk.co.zalmeto.corvettesdk.CorvetteSdk;

/**
 * Supplies the webview base URL string from IdaasModule for the given SDK.
 */
public final class SdkSessionProvider implements g.c.c<String> {
    public static String provideSession(IdaasModule idaasModule, CorvetteSdk corvetteSdk) {
        String provideCorvetteWebviewBaseUrl = idaasModule.provideCorvetteWebviewBaseUrl(corvetteSdk);
        g.c.f_2.c(provideCorvetteWebviewBaseUrl, "Cannot return null from a non-@Nullable @Provides method");
        return provideCorvetteWebviewBaseUrl;
    }
}
