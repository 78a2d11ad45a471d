/*
 * Builds the network stack for the "idaas" service: an EndpointConfig with its base URL set from a
 * system property, an OkHttpClient limited to one injected ConnectionSpec, and a Retrofit that
 * joins them with Moshi and an RxJava 2 adapter. Extra logging is added only when
 * BuildFlagsKt.isDevelopment() is true.
 */
package uk.co.zalmeto.app.auth.injection.modules;

import io.reactivex.Scheduler;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import timber.log.Timber;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Handshake;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import uk.co.zalmeto.app.auth.data.SessionTokens;
import uk.co.zalmeto.app.auth.data.model.EndpointConfig;
import uk.co.zalmeto.app.utils.BuildFlagsKt;

public class NetworkModule {

    /**
     * Adds two interceptors in order. The first logs request and response headers and bodies at
     * BODY level. The second lets the call proceed, then logs the TLS details of the response it
     * gets back.
     */
    private void addLoggingInterceptors(OkHttpClient.Builder okHttpClientBuilder) {
        if (BuildFlagsKt.isDevelopment()) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);

            okHttpClientBuilder.addInterceptor(chain -> {
                Response response = chain.proceed(chain.request());
                logTlsInfo(response);
                return response;
            });

        }
    }

    private void logTlsInfo(Response response) {
        // Returns early on a null response, or on a response with no handshake, which OkHttp gives
        // when the connection used no TLS; in those cases nothing is logged.
        if (response == null) {
            return;
        }
        Handshake handshake = response.handshake();
        if (handshake == null) {
            return;
        }

        final CipherSuite cipherSuite = handshake.cipherSuite();
        final TlsVersion tlsVersion = handshake.tlsVersion();
        Timber.tag("OkHttp").d("TLS: " + tlsVersion + ", CipherSuite: " + cipherSuite);
    }

    /**
     * Each call returns a new SessionTokens.
     */
    SessionTokens provideAppData() {
        return new SessionTokens();
    }

    EndpointConfig provideAppConfig() {
        // Creates new config on every call; the base URL comes from this object, or from the
        // setting a run gives.
        EndpointConfig endpointConfig = new EndpointConfig();
        // When the property is unset, getProperty yields null, and that null is passed to
        // setBaseUrl as is.
        endpointConfig.setBaseUrl(System.getProperty("app.identity.baseUrl"));
        return endpointConfig;
    }

    @Named("idaas")
    OkHttpClient provideOkHttpClient(@Named("idaasConnectionSpecs") ConnectionSpec spec) {
        // Only the injected spec is allowed, so a connection it doesn't permit fails. Write, read
        // and connect each time out after 30 seconds. Logging is added before build() so the built
        // client includes it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .connectionSpecs(Collections.singletonList(spec));
        addLoggingInterceptors(builder);
        return builder.build();
    }

    @Named("idaas")
    Retrofit provideRetrofit(
            EndpointConfig appConfig,
            @Named("idaas") OkHttpClient okHttpClient,
            MoshiConverterFactory moshiConverterFactory,
            Scheduler rxScheduler) {
        // Retrofit.Builder.baseUrl throws on a null or unparsable URL, or on one whose path
        // doesn't end in '/', so the config must carry a valid value. Calls from the Rx adapter
        // subscribe on rxScheduler.
        return new Retrofit.Builder()
                .baseUrl(appConfig.getBaseUrl())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(rxScheduler))
                .addConverterFactory(moshiConverterFactory)
                .build();
    }
}
