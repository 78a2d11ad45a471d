/*
 * Binds a SecurityCodeFormModel to a ConstraintLayout that includes a
 * PaymentDetailsEntryFieldBinding, held in the field named guideline. The model is observed in
 * slot 1 and the field state it returns in slot 0, and notifications from either set dirty bits.
 * executeBindings then re-reads getFieldState, moves the slot 0 registration to the result and
 * hands it to the child with setField. onFieldChange treats slot 2 as the child binding.
 * invalidateAll, hasPendingBindings and executeBindings all forward to the child, so parent and
 * child refresh together.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.intellectsoft.experian.R;

/**
 * A payment form wrapper that passes the model's field state to the included entry-field binding
 * and rebinds when either object notifies a change.
 */
public class SubscriptionPaymentsBindingImpl extends SubscriptionPaymentsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Layout slot 0 includes the entry field at bindings index 1; index 2 is the guideline,
        // found by its id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The three arrays are parallel, with one entry per included layout in slot 0.
        sIncludes.setIncludes(0
            , new String[] {"view_payment_details_entry_field"}
            , new int[] {1}
            , new int[] {R.layout.view_payment_details_entry_field});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    // Dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public SubscriptionPaymentsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubscriptionPaymentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 for the field state, 1 for the payment model and 2 for the
        // included binding.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (uk.co.zalmeto.app.binding.PaymentDetailsEntryFieldBinding) bindings[1]
            );
        // Index 0 is the root ConstraintLayout. Its tag is cleared and setRootTag runs before
        // invalidateAll schedules the first pass.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeGuideline(uk.co.zalmeto.app.binding.PaymentDetailsEntryFieldBinding Guideline, int fieldId) {
        // A whole-object change from the child sets 0x4, and returning true leads to a rebind.
        // executeBindings does nothing for that bit beyond running the child's own bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangePaymentsModel(uk.co.zalmeto.app.vertical.subscription.payments.SecurityCodeFormModel PaymentsModel, int fieldId) {
        // A whole-object change on the model sets the same bit as setPayment, so the field state
        // is fetched again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        // Field id 17 is a property of the model and maps to the field-state bit 0x1, so the state
        // is read again.
        if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangePaymentsModelFieldState(uk.co.zalmeto.app.vertical.subscription.payments.PaymentFormField PaymentsModelFieldState, int fieldId) {
        // Only whole-object notifications from the field state count. Any property id returns
        // false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, including the all-ones start value, with 0x8 alone.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so a full refresh reaches the child views.
        guideline.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so callers don't treat the screen as
        // settled too early.
        if (guideline.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts follow the registrations: slot 0 holds whatever getFieldState returned, and
        // slot 1 holds the model passed to setPayment.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentsModelFieldState((uk.co.zalmeto.app.vertical.subscription.payments.PaymentFormField) object, fieldId);
            case 1 :
                return onChangePaymentsModel((uk.co.zalmeto.app.vertical.subscription.payments.SecurityCodeFormModel) object, fieldId);
            case 2 :
                return onChangeGuideline((uk.co.zalmeto.app.binding.PaymentDetailsEntryFieldBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97 is the only variable id. Others return false and leave the model unchanged.
        if (97 == variableId) {
            setPayment((uk.co.zalmeto.app.vertical.subscription.payments.SecurityCodeFormModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayment(@Nullable uk.co.zalmeto.app.vertical.subscription.payments.SecurityCodeFormModel Payment) {
        // Slot 1 is re-registered so notifications come from the new model, not the old one.
        updateRegistration(1, Payment);
        this.paymentsModel = Payment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear id 97 before the rebind is scheduled.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so a notification arriving mid-pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when the model is null, so slot 0 is unregistered and the child gets a null
        // field.
        uk.co.zalmeto.app.vertical.subscription.payments.PaymentFormField paymentsModelGetFieldState = null;
        uk.co.zalmeto.app.vertical.subscription.payments.SecurityCodeFormModel paymentsModel = this.paymentsModel;

        // 0xb covers field state (0x1), model (0x2) and a full invalidate (0x8), but not 0x4. A
        // change in the child alone is handled by executeBindingsOn.
        if ((dirtyFlags & 0xbL) != 0) {
                if (paymentsModel != null) {
                    // read paymentsModel.getFieldState()
                    paymentsModelGetFieldState = paymentsModel.getFieldState();
                }
            // Slot 0 follows whichever field state the current model returns, or none when it is
            // null.
            updateRegistration(0, paymentsModelGetFieldState);
        }
        // Example: setPayment sets 0x2, and 0x2 & 0xb is nonzero, so the new field state reaches
        // the child before its bindings run.
        if ((dirtyFlags & 0xbL) != 0) {
            this.guideline.setField(paymentsModelGetFieldState);
        }
        // The child always runs its own pending bindings, whether or not this binding changed.
        executeBindingsOn(guideline);
    }
}
