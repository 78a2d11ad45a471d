/*
 * Holds the primary and secondary text views of a two-text row. An IncentiveText view model is
 * supplied through setViewModel, whose body is in the concrete subclass.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.main.IncentiveText;

public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView mPrimaryText;
    public final TextView mSecondaryText;
    /**
     * Protected slot for the view model, null until set by a subclass.
     */
    protected IncentiveText mViewModel;

    protected TextPairBinding(Object bindingComponent, View root, int localFieldCount,
        TextView primaryText, ImageView spacerView, TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.mPrimaryText = primaryText;
        this.mSecondaryText = secondaryText;
    }

    public abstract void setViewModel(IncentiveText viewModel);
}
