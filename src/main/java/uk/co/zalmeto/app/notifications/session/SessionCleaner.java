/*
 * Contract for clearing session state, with clearAll taking a flag for whether SDK data is cleared
 * as well.
 */
package uk.co.zalmeto.app.notifications.session;

public interface SessionCleaner {
    void onClear();

    void clearAll(boolean clearSdkData);
}
