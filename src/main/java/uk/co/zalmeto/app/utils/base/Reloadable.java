/*
 * Declares one readiness check that implementers report as a boolean.
 */
package uk.co.zalmeto.app.utils.base;

public interface Reloadable {

    boolean isReady();
}
