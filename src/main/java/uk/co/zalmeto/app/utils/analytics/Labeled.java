/*
 * Declares one accessor through which implementing types expose a text label.
 */
package uk.co.zalmeto.app.utils.analytics;

public interface Labeled {

    String getLabel();
}
