/*
 * Base for a binding that shows a NoticeItem and exposes its title and amount text views; a
 * subclass implements setViewModel.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.NoticeItem;

public abstract class LoanResultBinding4 extends ViewDataBinding {

    public final TextView titleText;

    public final TextView amountText;

    protected NoticeItem mViewModel;

    /**
     * Stores the title and amount text views, which reach this constructor already mapped by the
     * subclass.
     */
    protected LoanResultBinding4(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView icon, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.amountText = amountText;
    }

    public abstract void setViewModel(NoticeItem viewModel);


}
