package uk.co.zalmeto.app.auth.utils;

/**
 * Provides a way to catch a close event from a view in the auth module.
 */
public interface Dismissible {

    /**
     * Indicates if the view can be dismissed.
     *
     * @return {@code true} if view can be dismissed
     */
    boolean canDismiss();

}
