/*
 * Provides the login flow's objects: cookie access over the WebView CookieManager, a fresh
 * CorvetteSharedLoginData, the error presenter, the leave dialog, the Pin$Api service, and two
 * interface bindings. Each method has a matching Factory class, such as CookieStoreFactory, whose
 * get() calls it and rejects null.
 */
package uk.co.zalmeto.app.auth.injection.modules;

import android.webkit.CookieManager;

import java.util.ArrayList;

import javax.inject.Named;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import retrofit2.Retrofit;

import uk.co.zalmeto.app.auth.data.cookies.IdaasCookieStore;
import uk.co.zalmeto.app.auth.data.cookies.WebViewCookieStore;
import uk.co.zalmeto.app.auth.data.model.EndpointConfig;
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteSharedLoginData;
import uk.co.zalmeto.app.auth.stages.corvette.decisioning.CustomerDetailsRepository;
import uk.co.zalmeto.app.auth.stages.corvette.decisioning.CustomerDetailsSource;
import uk.co.zalmeto.app.auth.stages.corvette.setup.OnboardingService;
import uk.co.zalmeto.app.auth.stages.corvette.setup.OnboardingServiceImpl;
import uk.co.zalmeto.app.auth.stages.error.ErrorPresenter;
import uk.co.zalmeto.app.auth.stages.pin.service.Pin$Api;
import uk.co.zalmeto.app.auth.utils.ConfirmLeaveDialog;
import uk.co.zalmeto.app.auth.utils.KeyValueStore;
import uk.co.zalmeto.app.auth.utils.LeaveJourneyDialog;
import uk.co.zalmeto.corvettesdk.customeronboarding.model.OnboardingRequest;

public class AuthModule {

    /**
     * Private and never reassigned, so it stays true; because it is static, all AuthModule
     * instances share it. provideCorvette passes it as the second OnboardingRequest argument.
     */
    private static boolean onboardingEnabled = true;

    /**
     * CookieManager.getInstance() returns the process-wide instance, so every WebViewCookieStore
     * built here shares the same cookie jar.
     */
    IdaasCookieStore provideCookieStore(EndpointConfig endpointConfig) {
        return new WebViewCookieStore(CookieManager.getInstance(), endpointConfig);
    }

    /**
     * The returned store reads and writes the WebView cookie jar directly, using the path argument
     * as the cookie URL.
     */
    KeyValueStore provideCookieUtils() {
        return new KeyValueStore() {

            @Override
            public void store(String path, String cookie) {
                CookieManager.getInstance().setCookie(path, cookie);
            }

            // Returns the value of the named cookie for the URL, or an empty string if absent
            @Override
            public String retrieve(String path, String key) {
                String cookies = getCookie(path);
                // When the URL has no cookies at all, getCookie gives null, which is handled the
                // same way as a missing key.
                if (cookies == null) {
                    return "";
                }
                // CookieManager returns every cookie for the URL in one "name=value; name=value"
                // string, so the string is split and each piece is parsed. Pieces that fail to
                // parse are skipped, and the first matching name wins; for "a=1; b=2" with key
                // "a", the result is "1".
                for (String cookieString : cookies.split(";")) {
                    Cookie cookie = Cookie.parse(HttpUrl.parse(path), cookieString);
                    if (cookie != null && cookie.name().equals(key)) {
                        return cookie.value();
                    }
                }

                return "";
            }

            // Returns the raw cookie string for the URL, or null when there is none.
            public String getCookie(String url) {
                return CookieManager.getInstance().getCookie(url);
            }

        };
    }

    /**
     * Each call creates new shared data. The first four arguments are null, and the
     * OnboardingRequest holds an empty mutable list, onboardingEnabled and false.
     */
    CorvetteSharedLoginData provideCorvette() {
        return new CorvetteSharedLoginData(
                null,
                null,
                null,
                null,
                new OnboardingRequest(new ArrayList<>(), onboardingEnabled, false)
        );
    }

    ErrorPresenter provideErrorModel() {
        return new ErrorPresenter();
    }
    
    ConfirmLeaveDialog provideAuthUtils() {
        return new LeaveJourneyDialog();
    }

    /**
     * Retrofit.create makes a proxy for the Pin$Api interface, so its calls use the base URL,
     * client and adapters of the "idaas" Retrofit.
     */
    Pin$Api providePinApi(@Named("idaas") Retrofit retrofit) {
        return retrofit.create(Pin$Api.class);
    }

    /**
     * Binds the interface to the injected repository, returning that repository unchanged.
     */
    CustomerDetailsSource provideCorvetteDecisioning(CustomerDetailsRepository repository) {
        return repository;
    }

    /**
     * Binds OnboardingService to the injected OnboardingServiceImpl, returning the same object.
     */
    OnboardingService provideCorvetteSetup(OnboardingServiceImpl impl) {
        return impl;
    }
}
