/*
 * Holds one shared constant, a boxed timeout of 3600 seconds, which is one hour.
 */
package uk.co.zalmeto.app;

public final class AppConstants {
    public static final Long timeoutSeconds = 3600L;
}
