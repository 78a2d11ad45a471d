package uk.co.zalmeto.app.auth.view;

/**
 * Provides the name of a particular onboarding screen to assist with analytics.
 */
public interface ScreenNamed {

    /**
     * Gets the name of the screen used to identify it to analytics providers.
     *
     * @return The name of the onboarding screen.
     */
    String getScreenName();

}
