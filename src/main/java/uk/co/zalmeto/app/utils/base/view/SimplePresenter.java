/*
 * Concrete presenter bound to the bare View2 type, adding nothing.
 */
package uk.co.zalmeto.app.utils.base.view;

public class SimplePresenter extends BasePresenter<View2> {

}
