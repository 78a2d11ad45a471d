package uk.co.zalmeto.app;

/**
 * The build's settings, as the Android build generates them: the fields the code reads.
 */
public final class BuildConfig {
    /** Remote config fetched at most once an hour in this release build. */
    public static final long REMOTE_CONFIG_MIN_FETCH_INTERVAL_SECONDS = 3600L;
}
