/*
 * Holds a title and a subtitle behind getters; the class itself never assigns either field.
 */
package uk.co.zalmeto.app.review.text;

public class TextPair {
    private String subtitle;
    private String title;

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }
}
