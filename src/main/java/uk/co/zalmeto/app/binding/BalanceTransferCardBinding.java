/*
 * Binds one marketplace result card to a CardResultViewModel. It shows the model's
 * balance-transfer text, shows or hides two layouts from the model's approved and unconfirmed
 * flags, and sends menu-button taps back to the model. Setters and observable callbacks only set
 * bits in dirtyFlags and request a rebind; executeBindings later takes those bits and updates just
 * the views they cover. Bit 0x1 means the model or its contents changed, and bit 0x2 means a full
 * rebind, which is the only time the click listener is attached.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.marketplace.results.cards.CardResultViewModel;
import uk.co.zalmeto.app.vertical.summary.SummaryBindingAdapters;

public class BalanceTransferCardBinding extends MarketplaceCardBinding2 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry an id but no binding expression to slots 6 to 9 of the bindings array;
     * slots 0 to 5 are the tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout containerLayout;
    private final ConstraintLayout firstLayout;
    private final ConstraintLayout secondLayout;
    /**
     * Forwards clicks to onItemClicked with source id 1.
     */
    private final View.OnClickListener cardClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * binding runs.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.balanceTransferGuaranteedIcon, 7);
        sViewsWithIds.put(R.id.spacer, 8);
        sViewsWithIds.put(R.id.divider2, 9);
    }

    public BalanceTransferCardBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indices 0 to 9, the tagged views plus the id-only ones in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BalanceTransferCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the card model, registered in
        // setCardViewModel.
        super(bindingComponent, root, 1
                , (ImageView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (View) bindings[6]
                , (View) bindings[9]
                , (View) bindings[8]
                , (AppCompatImageButton) bindings[5]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.firstLayout = (ConstraintLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (ConstraintLayout) bindings[3];
        this.secondLayout.setTag(null);
        this.menuButton.setTag(null);
        setRootTag(root);
        // listeners
        cardClickListener = new ClickListener(this, 1);
        // Queues the first full pass, so the menu listener is attached even before a model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit counts, including the 0x1 set by a model change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending 0x1, but no step is lost, because every check on 0x1 uses
            // mask 0x3, which 0x2 also passes.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the card model; no other slot is registered, so any other id reports
                // no change.
                return onCardModelChanged((CardResultViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onCardModelChanged(CardResultViewModel object, int fieldId) {
        // Only field id 0 marks the card dirty; a change reported with any other id returns false
        // and schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                CardResultViewModel cardViewModel = this.cardViewModel;
                boolean cardViewModel_java_lang_Object_null = (cardViewModel != null);
                if (cardViewModel_java_lang_Object_null) {
                    Function0<Unit> cardViewModelOnBalanceTransferGuaranteedClick = cardViewModel.getOnBalanceTransferGuaranteedTapped();
                    boolean cardViewModelOnBalanceTransferGuaranteedClick_java_lang_Object_null = (cardViewModelOnBalanceTransferGuaranteedClick != null);
                    if (cardViewModelOnBalanceTransferGuaranteedClick_java_lang_Object_null) {
                        Unit cardViewModelOnBalanceTransferGuaranteedClickInvoke = cardViewModelOnBalanceTransferGuaranteedClick.invoke();
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 97 is the card model; any other id returns false, so the caller knows it was not
        // handled here.
        if (97 == variableId) {
            setCardViewModel((CardResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCardViewModel(CardResultViewModel item) {
        // Registering the model in slot 0 lets its own change notifications reach onFieldChange.
        updateRegistration(0, item);
        this.cardViewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Bits are taken and cleared under the lock. A change that arrives while the views
            // update sets fresh bits and requests another pass, instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean androidDatabindingViewDataBindingSafeUnboxBooleanCardViewModelIsBalanceTransferUnconfirmed2 = false;
        boolean androidDatabindingViewDataBindingSafeUnboxBooleanCardViewModelIsBalanceTransferApproved1 = false;
        String cardViewModelBalanceTransferMessage0 = null;

        CardResultViewModel cardViewModel1 = cardViewModel;

        // Example: setting a new model after the first pass leaves 0x1. Since 0x1 & 0x3 is
        // non-zero, the text and layouts refresh; since 0x1 & 0x2 is zero, the listener is not
        // reattached.
        if ((dirtyFlagsLocal & 0x3L) != 0) {


            if ((dirtyFlagsLocal & 0x3L) != 0) {

                // With no model the text stays null and both flags stay false, which hides both
                // layouts.
                if (cardViewModel1 != null) {
                    // read cardViewModel.balanceTransferText
                    cardViewModelBalanceTransferMessage0 = cardViewModel1.getBalanceTransferText();
                    // read cardViewModel.isBalanceTransferApproved
                    androidDatabindingViewDataBindingSafeUnboxBooleanCardViewModelIsBalanceTransferApproved1 = cardViewModel1.isBalanceTransferApproved();
                    // read cardViewModel.isBalanceTransferUnconfirmed
                    androidDatabindingViewDataBindingSafeUnboxBooleanCardViewModelIsBalanceTransferUnconfirmed2 = cardViewModel1.isBalanceTransferUnconfirmed();
                }
            }
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {

            SummaryBindingAdapters.setHtmlText(this.titleText, cardViewModelBalanceTransferMessage0);
            SummaryBindingAdapters.setHtmlText(this.subtitleText, cardViewModelBalanceTransferMessage0);
            // The two flags are read separately, so both layouts, one of them, or neither can be
            // visible.
            ViewBindings.setVisible(this.firstLayout, androidDatabindingViewDataBindingSafeUnboxBooleanCardViewModelIsBalanceTransferUnconfirmed2);
            ViewBindings.setVisible(this.secondLayout, androidDatabindingViewDataBindingSafeUnboxBooleanCardViewModelIsBalanceTransferApproved1);
        }
        if ((dirtyFlagsLocal & 0x2L) != 0) {

            this.menuButton.setOnClickListener(cardClickListener);
        }
    }
}
