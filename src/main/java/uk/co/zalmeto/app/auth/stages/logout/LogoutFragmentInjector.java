/*
 * Writes the given LogoutPresenter straight into LogoutFragment's package-visible logoutPresenter
 * field, so the fragment can be injected without reflection.
 */
package uk.co.zalmeto.app.auth.stages.logout;

public final class LogoutFragmentInjector {
    public static void setPresenter(LogoutFragment logoutFragment, LogoutPresenter presenter) {
        logoutFragment.logoutPresenter = presenter;
    }
}
