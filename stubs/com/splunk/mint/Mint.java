/*
 * Replacement of Splunk MINT (com.splunk.mint:mint), which is not served here: the app only
 * reports to it, so this keeps the session state and what was logged (breadcrumbs, events,
 * exceptions) until flush, which sends nowhere and clears them. No network.
 */
package com.splunk.mint;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public final class Mint {
    /** Past this many entries a list drops its oldest, so a run that never flushes stays small. */
    private static final int MAX_KEPT = 500;

    private static boolean networkMonitoringEnabled = true;
    private static String applicationEnvironment;
    private static String apiKey;
    private static String sessionId;
    private static final List<String> breadcrumbs = new ArrayList<>();
    private static final List<LoggedEvent> events = new ArrayList<>();
    private static final List<LoggedException> exceptions = new ArrayList<>();

    private Mint() {
    }

    public static synchronized void disableNetworkMonitoring() {
        networkMonitoringEnabled = false;
    }

    public static synchronized void setApplicationEnvironment(String environment) {
        applicationEnvironment = environment;
    }

    /**
     * This only records the key and starts a new session id, ignoring the application, whereas
     * MINT also begins capturing crashes at this call.
     */
    public static synchronized void initAndStartSession(Application application, String key) {
        apiKey = key;
        sessionId = UUID.randomUUID().toString();
    }

    /** Starts a new session, with a new id. */
    public static synchronized void startSession(Context context) {
        sessionId = UUID.randomUUID().toString();
    }

    public static synchronized void leaveBreadcrumb(String breadcrumb) {
        keep(breadcrumbs, breadcrumb);
    }

    public static synchronized void logEvent(String name, MintLogLevel level, HashMap<String, Object> extras) {
        keep(events, new LoggedEvent(name, level, copy(extras)));
    }

    public static synchronized void logException(HashMap<String, Object> extras, Exception exception) {
        keep(exceptions, new LoggedException(copy(extras), exception));
    }

    /** Sends what was logged (here: nowhere) and clears it. */
    public static synchronized void flush() {
        breadcrumbs.clear();
        events.clear();
        exceptions.clear();
    }

    public static synchronized boolean isNetworkMonitoringEnabled() {
        return networkMonitoringEnabled;
    }

    public static synchronized String getApplicationEnvironment() {
        return applicationEnvironment;
    }

    public static synchronized String getApiKey() {
        return apiKey;
    }

    /** The id of the current session; null before a session was started. */
    public static synchronized String getSessionId() {
        return sessionId;
    }

    public static synchronized List<String> getBreadcrumbs() {
        return Collections.unmodifiableList(new ArrayList<>(breadcrumbs));
    }

    public static synchronized List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public static synchronized List<LoggedException> getLoggedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(exceptions));
    }

    private static <T> void keep(List<T> list, T entry) {
        if (list.size() >= MAX_KEPT) {
            list.remove(0);
        }
        list.add(entry);
    }

    private static HashMap<String, Object> copy(HashMap<String, Object> extras) {
        return extras == null ? null : new HashMap<>(extras);
    }

    public static final class LoggedEvent {
        public final String name;
        public final MintLogLevel level;
        public final HashMap<String, Object> extras;

        LoggedEvent(String name, MintLogLevel level, HashMap<String, Object> extras) {
            this.name = name;
            this.level = level;
            this.extras = extras;
        }
    }

    public static final class LoggedException {
        public final HashMap<String, Object> extras;
        public final Exception exception;

        LoggedException(HashMap<String, Object> extras, Exception exception) {
            this.extras = extras;
            this.exception = exception;
        }
    }
}
