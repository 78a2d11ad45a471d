/*
 * Supplies the base URL, the cleartext or TLS connection spec and the OkHttp client for the API
 * calls. The URL decides the spec, and both are passed into provideHttpClient, which adds the
 * session cookie interceptor and, when debug is set, full body logging.
 */
package uk.co.zalmeto.corvettesdk.di;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import uk.co.zalmeto.corvettesdk.EndpointConfig;
import uk.co.zalmeto.corvettesdk.utils.RequestAuthUtilsKt;

/**
 * Builds the HTTP client the SDK API calls go through.
 */
public class NetworkModule {

    /**
     * The host a run sets, else the default host, as EndpointConfig gives it when no base URL is
     * set.
     */
    String provideBaseUrl() {
        // A system property set for a run overrides the default, e.g. to point at a local server.
        return System.getProperty("app.api.baseUrl", new EndpointConfig().getBaseUrl());
    }

    /**
     * Plain HTTP only where a run points the app at a local server.
     */
    ConnectionSpec provideConnectionSpec() {
        // The client takes only this one spec, so a cleartext client refuses HTTPS URLs and a TLS
        // client refuses plain HTTP ones.
        return provideBaseUrl().startsWith("http:") ? ConnectionSpec.CLEARTEXT : ConnectionSpec.MODERN_TLS;
    }

    /**
     * Requests to the base URL's host carry the session id as the x-sessionId cookie. The tenant
     * is read on every request, so a session set or cleared later applies to the next call.
     * Methods marked with NoAuthentication are sent without it.
     */
    Call.Factory provideHttpClient(EndpointConfig endpointConfig, ConnectionSpec connectionSpec, String baseUrl, boolean debug) {
        // HttpUrl.get throws on a malformed base URL, so a bad value fails when the client is
        // built rather than on the first call.
        final String host = HttpUrl.get(baseUrl).host();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .connectionSpecs(Collections.singletonList(connectionSpec))
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String sessionId = endpointConfig.getTenant();
                    // The host must match exactly; a request to any other host, a subdomain
                    // included, gets no cookie.
                    if (sessionId != null && request.url().host().equals(host) && RequestAuthUtilsKt.isAuthenticated(request)) {
                        request = request.newBuilder().addHeader("Cookie", "x-sessionId=" + sessionId).build();
                    }
                    return chain.proceed(request);
                });
        // Added after the session interceptor, so the logged request shows the cookie.
        if (debug) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // BODY logs headers and the full request and response bodies.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);
        }
        return builder.build();
    }
}
