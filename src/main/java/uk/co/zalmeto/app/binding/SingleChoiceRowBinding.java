/*
 * Abstract binding for a single-choice form row. It holds the choice model and exposes the choice
 * view and the title and description text views. The barrier passed to the constructor is not
 * stored. There is no inflate helper, and the class is abstract, so instances come only from
 * subclasses.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.search.form.field.SingleChoiceModel;
import uk.co.zalmeto.app.vertical.marketplace.search.form.rows.views.MarketplaceSingleChoiceView;

public abstract class SingleChoiceRowBinding extends ViewDataBinding {

    protected SingleChoiceModel choiceItem;

    public final MarketplaceSingleChoiceView choiceView;

    public final TextView titleText;

    public final TextView descriptionText;

    protected SingleChoiceRowBinding(Object bindingComponent, View root, int localFieldCount,
                                     MarketplaceSingleChoiceView choiceView, TextView titleText, Barrier barrier, TextView descriptionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.choiceView = choiceView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

}
