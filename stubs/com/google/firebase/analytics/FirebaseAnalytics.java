/*
 * Replacement of Firebase Analytics (com.google.firebase:firebase-analytics), which is not served
 * here: the app only reports to it, so it keeps what it was told (the user id, the user
 * properties, the logged events in order) for inspection, and sends nothing.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private static Context instanceContext;

    private String userId;
    private final Map<String, String> userProperties = new LinkedHashMap<>();
    private final List<LoggedEvent> events = new ArrayList<>();

    /** One instance per application; a new Application object gets a new one. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (application == null) {
            application = context;
        }
        if (instance == null || instanceContext != application) {
            instance = new FirebaseAnalytics();
            instanceContext = application;
        }
        return instance;
    }

    public synchronized void setUserId(String id) {
        this.userId = id;
    }

    /** A null value removes the property. */
    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    /** Keeps a copy of the parameters, so later changes to the caller's bundle do not show. */
    public synchronized void logEvent(String name, Bundle params) {
        // Any name and parameters are kept as given; the library checks event names (at most 40
        // letters, digits or underscores, no reserved prefix) and does not log an event whose name
        // fails.
        events.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
    }

    /** Clears the user id, the user properties and the logged events. */
    public synchronized void resetAnalyticsData() {
        userId = null;
        userProperties.clear();
        events.clear();
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized Map<String, String> getUserProperties() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(userProperties));
    }

    /** The events logged since the start or the last reset, oldest first. */
    public synchronized List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /** An event as it was logged; params is null when the event was logged without parameters. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }
}
