/*
 * Base for a binding whose expressions read an IndexModel; it exposes no views, and its
 * constructor only forwards to ViewDataBinding.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.search.form.field.IndexModel;

public abstract class SearchFormRowBinding extends ViewDataBinding {

    protected IndexModel mViewModel;

    protected SearchFormRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


}
