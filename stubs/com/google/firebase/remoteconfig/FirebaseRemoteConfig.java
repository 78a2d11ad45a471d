/*
 * Replacement of Firebase Remote Config (com.google.firebase:firebase-config), which is not served
 * here: defaults read from the app's defaults XML, and fetched values that become the active ones
 * when activated. There is no server: a fetch gets the values given with setFetchedValues.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static final Pattern TRUE_VALUE =
            Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_VALUE =
            Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private long minimumFetchIntervalInSeconds =
            FirebaseRemoteConfigSettings.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    private final Map<String, String> defaults = new HashMap<>();
    /**
     * Held only in memory, so a new instance starts with no active values; the library keeps
     * activated values in files across launches.
     */
    private final Map<String, String> active = new HashMap<>();
    /** What the next fetch gets, standing in for the server. */
    private final Map<String, String> valuesForFetching = new HashMap<>();
    /** The values of the last fetch; null before the first fetch. */
    private Map<String, String> fetched;
    private boolean fetchedActivated;
    private long lastFetchMillis;

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    /** The instance of the default FirebaseApp; throws if that app is not initialized. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.minimumFetchIntervalInSeconds = settings.getMinimumFetchIntervalInSeconds();
        return Tasks.forResult(null);
    }

    /**
     * Replaces the defaults with the entries of an XML resource in the remote config defaults
     * format: {@code <defaultsMap><entry><key>k</key><value>v</value></entry>…</defaultsMap>}.
     * A resource that is missing or cannot be read leaves the defaults as they were and fails the
     * returned task.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read;
        try {
            read = readDefaults(app.getApplicationContext(), resourceId);
        } catch (XmlPullParserException | IOException | Resources.NotFoundException e) {
            Log.w(TAG, "Could not read the defaults XML resource " + resourceId, e);
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    /** Sets the values that fetches get from now on (this stand-in's server). */
    public synchronized void setFetchedValues(Map<String, String> values) {
        valuesForFetching.clear();
        valuesForFetching.putAll(values);
    }

    /**
     * Fetches, then activates what was fetched. A fetch sooner than the minimum fetch interval
     * after the last one reuses the values of the last one. The task's result is true when the
     * activation changed the active values to a fetch not activated before.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        // A fetch here always succeeds at once and reads no network; the library's fetch goes to
        // the server and can fail.
        long now = SystemClock.elapsedRealtime();
        if (fetched == null || now - lastFetchMillis >= minimumFetchIntervalInSeconds * 1000) {
            fetched = new HashMap<>(valuesForFetching);
            fetchedActivated = false;
            lastFetchMillis = now;
        }
        if (fetchedActivated) {
            return Tasks.forResult(false);
        }
        active.clear();
        active.putAll(fetched);
        fetchedActivated = true;
        return Tasks.forResult(true);
    }

    /**
     * The active value of the key, else its default, read as a boolean ("1", "true", "t", "yes",
     * "y", "on" are true; "0", "false", "f", "no", "n", "off" and "" are false, in any case); a
     * value that is neither is passed over. False when neither gives a boolean.
     */
    public synchronized boolean getBoolean(String key) {
        Boolean value = toBoolean(active.get(key));
        if (value == null) {
            value = toBoolean(defaults.get(key));
        }
        return value != null && value;
    }

    private static Boolean toBoolean(String value) {
        if (value == null) {
            return null;
        }
        if (TRUE_VALUE.matcher(value).matches()) {
            return true;
        }
        if (FALSE_VALUE.matcher(value).matches()) {
            return false;
        }
        return null;
    }

    private static Map<String, String> readDefaults(Context context, int resourceId)
            throws XmlPullParserException, IOException {
        Map<String, String> read = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String tag = null;
            StringBuilder key = null;
            StringBuilder value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                    event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    } else if ("key".equals(tag)) {
                        key = new StringBuilder();
                    } else if ("value".equals(tag)) {
                        value = new StringBuilder();
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag) && key != null) {
                        key.append(parser.getText());
                    } else if ("value".equals(tag) && value != null) {
                        value.append(parser.getText());
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            read.put(key.toString(), value.toString());
                        } else {
                            Log.w(TAG, "An entry of the defaults XML has no key or no value");
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } finally {
            parser.close();
        }
        return read;
    }
}
