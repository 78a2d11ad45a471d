/*
 * Abstract binding for the show-more row of a credit report section. It holds a single text view
 * and the show-more item. The short inflate overload adds the default binding component and calls
 * the deprecated overload, which inflates the show-more row layout through the library's internal
 * helper. Subclasses supply setInfoCard.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem;

public abstract class InfoCardShowMoreBinding extends ViewDataBinding {

    /**
     * Show-more item held for subclasses; nothing in this class reads it.
     */
    protected SectionItem.ShowMoreItem infoCard;

    public final TextView showMoreText;

    protected InfoCardShowMoreBinding(Object bindingComponent, View root, int localFieldCount, TextView showMoreText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.showMoreText = showMoreText;
    }

    public static InfoCardShowMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attached) {
        return inflate(inflater, root, attached, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InfoCardShowMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attached, Object bindingComponent) {
        // The cast target comes from the type argument, so callers get this abstract type back
        // whatever concrete subclass the layout maps to.
        return ViewDataBinding.<InfoCardShowMoreBinding>inflateInternal(inflater, R.layout.row_info_card_show_more, root, attached, bindingComponent);
    }

    public abstract void setInfoCard(SectionItem.ShowMoreItem InfoCard);

}
