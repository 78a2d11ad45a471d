/*
 * Keeps per-content open counts and last-viewed dates in a PreferencesStore. Each key is a prefix
 * followed directly by the content id, so id 42 uses the key content_open_count42.
 */
package uk.co.zalmeto.app.utils.preferences;

public class ContentViewTracker {

    private static final String LAST_CONTENT_VIEWED = "last_content_viewed";
    private static final String CONTENT_OPEN_COUNT = "content_open_count";
    private final PreferencesStore preferences;

    public ContentViewTracker(final PreferencesStore preferences) {
        this.preferences = preferences;
    }

    public int getOpenCount(String contentId) {
        return preferences.getInt(CONTENT_OPEN_COUNT + contentId, 0);
    }

    /**
     * Reads the stored count, which defaults to 0, and writes it back plus one, so the first call
     * stores 1.
     */
    public void incrementOpenCount(String contentId) {
        preferences.putInt(CONTENT_OPEN_COUNT + contentId,
                getOpenCount(contentId) + 1);
    }

    public void recordLastViewed(String contentId, String formattedDate) {
        preferences.putString(LAST_CONTENT_VIEWED + contentId, formattedDate);
    }
}
