/*
 * Accepts a PreferencesStore at construction but stores nothing and exposes no members.
 */
package uk.co.zalmeto.app.utils.preferences;

public class PreferencesWrapper {

    public PreferencesWrapper(PreferencesStore preferences) {

    }
}
