/*
 * Holds four views of a search-form row, namely label, container, title and link text, with an
 * AddressItem presenter for a subclass to bind.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.search.form.field.AddressItem;

/**
 * LayoutBinding
 */
public abstract class SearchFormBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView label;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView linkText;

    @Bindable
    protected AddressItem presenter;

    /**
     * label, container, title and linkText are copied into fields of the same name, after the
     * three base-class arguments are passed on.
     */
    protected SearchFormBinding2(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView label,
            CardView card,
            ConstraintLayout container,
            TextView title,
            TextView linkText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.container = container;
        this.title = title;
        this.linkText = linkText;
    }
}
