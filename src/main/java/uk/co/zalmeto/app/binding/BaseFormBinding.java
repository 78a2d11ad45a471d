/*
 * Abstract data-binding base that adds a protected GroupHeadingItem form state for subclasses and
 * passes its constructor arguments straight to ViewDataBinding.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.search.form.field.GroupHeadingItem;

public abstract class BaseFormBinding extends ViewDataBinding {
    protected BaseFormBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    protected GroupHeadingItem formState;
}
