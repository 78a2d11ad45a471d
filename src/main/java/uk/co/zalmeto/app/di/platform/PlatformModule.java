/*
 * Supplies the Application and its context. It builds the user agent, product and client id
 * strings from the platform, the package name and a system property.
 */
package uk.co.zalmeto.app.di.platform;

import android.app.Application;
import android.content.Context;
import android.os.Build;

/**
 * Provides the Application the graph is built for, its context and the strings that identify the
 * app to the servers.
 */
public class PlatformModule {

    private final Application application;

    public PlatformModule(Application application) {
        this.application = application;
    }

    Application provideApplication() {
        return application;
    }

    Context provideAppContext(Application application) {
        return application.getApplicationContext();
    }

    /**
     * Built from the OS release string, so it changes with the device's Android version, not the
     * app's.
     */
    String provideUserAgent() {
        return "Android " + Build.VERSION.RELEASE;
    }

    String provideUserAgentProduct() {
        return application.getPackageName();
    }

    /**
     * The client id the service's sign-in pages are opened with; a run may set another.
     */
    String provideClientId() {
        // System.getProperty returns the fixed default whenever app.clientId is unset.
        return System.getProperty("app.clientId", "CLIENT_ID");
    }
}
