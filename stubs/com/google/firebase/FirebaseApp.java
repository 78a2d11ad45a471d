/*
 * Replacement of Firebase's core (com.google.firebase:firebase-common), which is not served here:
 * the default app of the process. FirebaseInitProvider creates it at start, and it holds the
 * application context that the other Firebase stand-ins read. Where no provider ran (Robolectric
 * does not install manifest providers by default), getInstance takes the process's application.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Creates the default app, or returns it if it already exists for this application. A new
     * Application object (a test runner starts one per test) gets a new default app.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context application = context.getApplicationContext();
        if (application == null) {
            application = context;
        }
        if (defaultApp == null || defaultApp.applicationContext != application) {
            // Unlike the library, which reads the FirebaseOptions from the app's resources and
            // returns null when they are absent, this needs no options and never returns null.
            defaultApp = new FirebaseApp(application);
        }
        return defaultApp;
    }

    /**
     * The default app of the current application. Throws if there is neither a default app nor a
     * current application to make one for.
     */
    public static synchronized FirebaseApp getInstance() {
        Context application = currentApplication();
        if (application != null) {
            return initializeApp(application);
        }
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    /** The process's application, from the platform's ActivityThread; null if there is none. */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
