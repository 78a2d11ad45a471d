/*
 * Binds one marketplace search result detail row to a SearchResultsItemDetailViewModel.
 * setBaseViewModel, or setVariable with id 97, stores the model, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later copies the model's help flag, title, value and meta into the back
 * button and three text views. Every read and write of the dirty flags takes the instance lock.
 * Back-button clicks reach onItemClicked through a ClickListener made in the constructor, and
 * onItemClicked forwards them to the model's help callback.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.marketplace.results.base.SearchResultsItemDetailViewModel;
import uk.co.zalmeto.app.vertical.summary.SummaryBindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MarketplaceResultItemBinding extends MarketplaceBaseBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts and no id-mapped views, so mapBindings finds every view by its layout
     * tag.
     */
    private static final ViewDataBinding.IncludedLayouts NULL_INCLUDES_LAYOUT = null;

    private static final SparseIntArray sViewIds = null;

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;

    /**
     * Bit 0x1 means the model was replaced and bit 0x2 means a full rebind. Starting at -1 sets
     * every bit, so the first executeBindings does all the work.
     */
    private long dirtyFlags = -1L;

    public MarketplaceResultItemBinding(DataBindingComponent component, View view) {
        // Five slots: the root layout, the back button and three text views, indexed as the
        // private constructor reads them.
        this(component, view, mapBindings(component, view, 5, NULL_INCLUDES_LAYOUT, sViewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Bit 0x2 is inside both update masks, so the next pass
            // reattaches the click listener and also rereads the model.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onItemClicked(int indentifier, View view) {
        SearchResultsItemDetailViewModel vm = this.baseViewModel;
        boolean nullible = vm != null;
        if (nullible) {
            Function0<Unit> helpClick = vm.getOnHelpClick();
            boolean nullible1 = helpClick != null;
            if (nullible1) {
                helpClick.invoke();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 97 is the only accepted variable; any other id returns false and changes nothing. A
        // value that is not a SearchResultsItemDetailViewModel fails the cast.
        if (97 == variableId) {
            setBaseViewModel((SearchResultsItemDetailViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBaseViewModel(SearchResultsItemDetailViewModel BaseViewModel) {
        this.baseViewModel = BaseViewModel;
        synchronized (this) {
            // ORed in so that a pending full-rebind bit 0x2 is kept. After the first bind, a new
            // model leaves flags at 1, so the texts refresh but the listener is not set again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visible = false;
        SearchResultsItemDetailViewModel vm = this.baseViewModel;
        String detailText = null;
        String titleText = null;
        String subtitle = null;
        // The flags are snapshotted and cleared under the lock first, so a setter that runs during
        // this pass sets fresh bits for the next pass instead of being lost.
        if ((dirtyFlags & 3L) != 0) {
            // Inside this block the flag test is always false, so this is true exactly when vm is
            // null. In that case the four locals keep false and null, which hides the back button
            // and clears the texts.
            boolean helpAvailable = !((dirtyFlags & 3L) != 0) || vm == null;
            if (!helpAvailable) {
                visible = vm.getShowHelp();
                titleText = vm.getTitle();
                detailText = vm.getValue();
                subtitle = vm.getMeta();
            }

        }
        // Only a full rebind reaches here, for example the first pass with flags -1 or after
        // invalidateAll sets 2.
        if ((dirtyFlags & 2) != 0) {
            this.backButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.setVisible(this.backButton, visible);
            TextViewBindingAdapter.setText(this.titleText, subtitle);
            TextViewBindingAdapter.setText(this.subtitleText, titleText);
            SummaryBindingAdapters.setHtmlText(this.detailText,detailText);
        }
    }

    private MarketplaceResultItemBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slots 1 to 4 go to the superclass as the back button and three text views; slot 0 is the
        // root kept below.
        super(component, view, 0, ((AppCompatImageButton) objects[1]), ((TextView) objects[4]), ((TextView) objects[2]), ((TextView) objects[3]));
        this.rootLayout = ((ConstraintLayout) objects[0]);
        // Clearing the tags removes the markers mapBindings used to find the views; setRootTag
        // then ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the listener exists by the time the first full rebind
        // attaches it. Identifier 1 is passed back to onItemClicked, which does not read it.
        this.clickListener = new ClickListener(MarketplaceResultItemBinding.this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to handle.
        return false;
    }

}
