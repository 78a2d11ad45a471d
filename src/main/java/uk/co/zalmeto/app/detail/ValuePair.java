/*
 * Holds a title and a description that are not changed after construction; the constructor ignores
 * its baseline argument.
 */
package uk.co.zalmeto.app.detail;

public class ValuePair {
    private String title, description;

    public ValuePair(String title, String description, double baseline) {
        this.title = title;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
