package uk.co.zalmeto.app.auth.view;

/**
 * Ensures the {@link ViewReference} cannot be instantiated with any type and a
 * {@link ViewContract} can be used to type less implementations of {@link ViewReference}.
 */
public interface ViewContract {
}
