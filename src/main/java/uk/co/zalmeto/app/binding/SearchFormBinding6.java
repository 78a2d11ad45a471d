/*
 * Holds a PageSubmitItem as the @Bindable form for subclasses, with no views, setter or inflate
 * method of its own.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.search.form.field.PageSubmitItem;

public abstract class SearchFormBinding6 extends ViewDataBinding {

    @Bindable
    protected PageSubmitItem form;

    protected SearchFormBinding6(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
