/*
 * Base presenter that adds a public observable error message string, which layouts bound to it
 * update from when it is set.
 */
package uk.co.zalmeto.app.deeplink;

import androidx.databinding.ObservableField;

import uk.co.zalmeto.app.utils.base.view.BasePresenter;
import uk.co.zalmeto.app.utils.base.view.View2;

public abstract class BaseViewModel<V extends View2> extends BasePresenter<V> {
    public final ObservableField<String> errorMessage = new ObservableField<>();
}
