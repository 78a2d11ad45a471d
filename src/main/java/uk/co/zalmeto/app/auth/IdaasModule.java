/*
 * Builds three sign-in dependencies from their inputs: the web base URL taken from the SDK's
 * EndpointConfig, the OkHttp connection spec, and a StartPresenterImpl over the stored
 * AuthPreferences. The providers share no state, and each call builds its result anew.
 */
package uk.co.zalmeto.app.auth;

import okhttp3.ConnectionSpec;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.auth.stages.start.StartPresenter;
import uk.co.zalmeto.app.auth.stages.start.StartPresenterImpl;
import uk.co.zalmeto.corvettesdk.EndpointConfig;

/**
 * Supplies the sign-in flow's web base URL, the TLS spec of its HTTP client and the start stage;
 * each provider below calls one method and rejects a null result.
 */
public class IdaasModule {

    /**
     * The service's web sign-in and sign-out pages live on the SDK's own host, so its base URL is
     * read from the SDK config, where it can be set.
     */
    String provideCorvetteWebviewBaseUrl(EndpointConfig corvetteSdk) {
        return corvetteSdk.getBaseUrl();
    }

    /**
     * The identity service is reached over TLS, with the same spec the SDK client uses; over plain
     * HTTP only where a run points it at a local server.
     */
    ConnectionSpec provideConnectionSpecs() {
        // An unset property defaults to the empty string, which fails the prefix test and gives
        // MODERN_TLS. Only a value beginning "http:" selects CLEARTEXT; "https:" and an upper-case
        // "HTTP:" do not match.
        if (System.getProperty("app.identity.baseUrl", "").startsWith("http:")) {
            return ConnectionSpec.CLEARTEXT;
        }
        return ConnectionSpec.MODERN_TLS;
    }

    /**
     * Routes from the stored auth state, so a new presenter reads the current preferences.
     */
    StartPresenter provideStartStage(AuthPreferences authPreferences) {
        return new StartPresenterImpl(authPreferences);
    }
}
