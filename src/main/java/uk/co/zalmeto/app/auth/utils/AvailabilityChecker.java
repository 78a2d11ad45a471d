package uk.co.zalmeto.app.auth.utils;

/**
 * Provides a method for determining if a particular feature is available.
 */
public interface AvailabilityChecker {

    /**
     * Indicates if a particular feature is available.
     *
     * @return {@code true} if a specific feature is available.
     */
    boolean isAvailable();

}
