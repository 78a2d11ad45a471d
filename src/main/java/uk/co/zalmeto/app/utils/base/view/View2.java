/*
 * Empty marker interface that serves as the view bound for presenters.
 */
package uk.co.zalmeto.app.utils.base.view;

public interface View2 {
}
