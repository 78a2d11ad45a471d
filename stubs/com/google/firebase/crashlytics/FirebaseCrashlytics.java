/*
 * Replacement of Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which is not
 * served here: the app only switches collection on, so this keeps that flag and reports nothing.
 */
package com.google.firebase.crashlytics;

import com.google.firebase.FirebaseApp;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private final FirebaseApp app;
    /**
     * Starts false and lives only in memory; the library persists this setting across launches and
     * collects by default unless the manifest turns collection off.
     */
    private boolean collectionEnabled;

    private FirebaseCrashlytics(FirebaseApp app) {
        this.app = app;
    }

    /** The instance of the default FirebaseApp; throws if that app is not initialized. */
    public static synchronized FirebaseCrashlytics getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseCrashlytics(app);
        }
        return instance;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
    }

    public synchronized boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }
}
