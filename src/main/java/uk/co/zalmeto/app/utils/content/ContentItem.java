/*
 * Immutable key/value pair set once in the constructor; neither key nor value is checked, so
 * either may be null.
 */
package uk.co.zalmeto.app.utils.content;

/**
 * One key/value query item of a content request, e.g. content_type=faQs.
 */
public class ContentItem {
    private final String key;
    private final String value;

    public ContentItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
