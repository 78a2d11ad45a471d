/*
 * Binds a card payment form, made of four included entry-field layouts, to a CardPaymentFormView
 * presenter. Pending work is kept as bits in mDirtyFlags. setPresenter and the onChange handlers
 * set bits, and executeBindings takes and clears them under the lock. It then re-reads from the
 * presenter only the PaymentFormField objects whose bits are set, re-registers them for change
 * events, and hands each one to its entry-field binding. Last, it flushes all four included
 * bindings. invalidateAll sets bit 0x200, which every mask tested in executeBindings contains, so
 * the first pass after construction binds everything.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.subscription.payments.CardPaymentFormView;
import uk.co.zalmeto.app.vertical.subscription.payments.PaymentFormField;

public class PaymentDetailsBindingImpl extends PaymentOptionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Five binding slots: slot 0 is the root layout, and slots 1 to 4 receive the four
        // included entry-field layouts inflated from the same layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0,
            new String[] {"view_payment_details_entry_field", "view_payment_details_entry_field", "view_payment_details_entry_field", "view_payment_details_entry_field"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.view_payment_details_entry_field, R.layout.view_payment_details_entry_field, R.layout.view_payment_details_entry_field, R.layout.view_payment_details_entry_field});
        // No views besides the included layouts need to be found by id.
        sViewsWithIds = null;
    }


    public PaymentDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a five-element array, ordered as sIncludes
        // describes, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 is acted on, and it sets bit 0x40. No mask in executeBindings tests that bit,
     * so it only marks the binding pending and triggers another pass that re-runs the included
     * bindings.
     */
    private boolean onChangeEntryFieldFlag(final PaymentDetailsEntryFieldBinding entryFieldFlag,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEntryFieldNumber(final PaymentDetailsEntryFieldBinding entryFieldNumber,
            final int fieldId) {
        // Sets bit 0x1. As with the other entry-field handlers, returning true tells
        // ViewDataBinding to request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEntryFieldCard(PaymentDetailsEntryFieldBinding entryFieldCard,
            int fieldId) {
        // Sets bit 0x10 when fieldId is 0. Any other id is ignored and reported as no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEntryFieldExpiry(final PaymentDetailsEntryFieldBinding entryFieldExpiry,
            final int fieldId) {
        // Sets bit 0x80 when fieldId is 0. Any other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps each presenter property id to the bit of the field it affects. For example, fieldId 16
     * sets 0x8, which falls in mask 0x228, so the next executeBindings re-reads
     * getSecurityCodeField and passes it to securityCodeField. fieldId 0 sets 0x20, the presenter
     * bit, which refreshes all four fields.
     */
    private boolean onChangeViewModel(final CardPaymentFormView viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldName(PaymentFormField fieldName,
            int fieldId) {
        // Sets 0x2, the bit that mask 0x222 tests for re-reading the name field.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldHint(PaymentFormField fieldHint,
            int fieldId) {
        // Sets 0x100, the bit that mask 0x320 tests for re-reading the expiry date field.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldError(PaymentFormField fieldError,
            int fieldId) {
        // Sets 0x8, so the security code field is re-read and rebound on the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldValue(PaymentFormField fieldValue,
            int fieldId) {
        // Sets 0x4, so the card number field is re-read and rebound on the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding's own bits are checked first. The included bindings are asked only when
            // this binding has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (securityCodeField.hasPendingBindings()) {
            return true;
        }
        if (expiryDateField.hasPendingBindings()) {
            return true;
        }
        if (nameOnCardField.hasPendingBindings()) {
            return true;
        }
        if (cardNumberField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: every mask in executeBindings contains 0x200, so this one
            // bit stands for all the others.
            mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated too, so their own views are redrawn on the next
        // pass rather than only receiving new fields.
        securityCodeField.invalidateAll();
        expiryDateField.invalidateAll();
        nameOnCardField.invalidateAll();
        cardNumberField.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls. Id 5 is the presenter, and ids 1,
        // 2, 3 and 8 are the name, card number, security code and expiry date fields. Unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeEntryFieldNumber((PaymentDetailsEntryFieldBinding) object, fieldId);
            case 1 :
                return onChangeFieldName((PaymentFormField) object, fieldId);
            case 2 :
                return onChangeFieldValue((PaymentFormField) object, fieldId);
            case 3 :
                return onChangeFieldError((PaymentFormField) object, fieldId);
            case 4 :
                return onChangeEntryFieldCard((PaymentDetailsEntryFieldBinding) object, fieldId);
            case 5 :
                return onChangeViewModel((CardPaymentFormView) object, fieldId);
            case 6 :
                return onChangeEntryFieldFlag((PaymentDetailsEntryFieldBinding) object, fieldId);
            case 7 :
                return onChangeEntryFieldExpiry((PaymentDetailsEntryFieldBinding) object, fieldId);
            case 8 :
                return onChangeFieldHint((PaymentFormField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 97 is accepted. Any other id returns false so the caller knows the
        // value was not taken.
        if (97 == variableId) {
            setPresenter((CardPaymentFormView) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(CardPaymentFormView presenter) {
        // Registering under local id 5 first replaces any earlier presenter's registration, so its
        // later change events arrive at onChangeViewModel.
        updateRegistration(5, presenter);
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x20 is in all four field masks, so a new presenter causes every field to be
            // re-read.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a copy and zeroing it inside the lock means bits set by changes arriving
            // during this pass survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardPaymentFormView presenter = this.presenter;
        PaymentFormField fieldValue = null;
        PaymentFormField fieldHint = null;
        PaymentFormField fieldError = null;
        PaymentFormField fieldName = null;
        if ((dirtyFlags & 0x32eL) != 0) {
            if ((dirtyFlags & 0x222L) != 0) {
                // With a null presenter the field stays null. updateRegistration then drops the
                // old registration, and setField receives null.
                if (presenter != null) {
                    fieldName = presenter.getNameField();
                }
                updateRegistration(1, fieldName);
            }

            if ((dirtyFlags & 0x224L) != 0) {
                if (presenter != null) {
                    fieldValue = presenter.getCardNumberField();
                }
                updateRegistration(2, fieldValue);
            }

            if ((dirtyFlags & 0x228L) != 0) {
                if (presenter != null) {
                    fieldError = presenter.getSecurityCodeField();
                }
                updateRegistration(3, fieldError);
            }

            if ((dirtyFlags & 0x320L) != 0) {
                if (presenter != null) {
                    fieldHint = presenter.getExpiryDateField();
                }
                updateRegistration(8, fieldHint);
            }

        }
        // The fields are pushed to the entry-field bindings only after all re-registrations are
        // done, and each uses the same mask as its read above.
        if ((dirtyFlags & 0x222L) != 0) {
            this.nameOnCardField.setField(fieldName);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.expiryDateField.setField(fieldHint);
        }
        if ((dirtyFlags & 0x228L) != 0) {
            this.securityCodeField.setField(fieldError);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            this.cardNumberField.setField(fieldValue);
        }
        // These run on every pass, whatever bits were set, so changes pending inside an included
        // binding are flushed along with this one.
        executeBindingsOn(this.securityCodeField);
        executeBindingsOn(this.expiryDateField);
        executeBindingsOn(this.nameOnCardField);
        executeBindingsOn(this.cardNumberField);
    }

    private PaymentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 9 covers local ids 0 to 8 handled in onFieldChange. The included
        // bindings reach the superclass in slot order 3, 2, 1, 4.
        super(bindingComponent, root, 9, (PaymentDetailsEntryFieldBinding) bindings[3],
            (PaymentDetailsEntryFieldBinding) bindings[2], (PaymentDetailsEntryFieldBinding) bindings[1],
            (PaymentDetailsEntryFieldBinding) bindings[4]);
        mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root layout by mapping before setRootTag links root to this
        // binding.
        mRootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first pass binds everything once all fields are set.
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): entryField.number
        flag 1 (0x2L): fieldName
        flag 2 (0x4L): fieldValue
        flag 3 (0x8L): fieldError
        flag 4 (0x10L): entryField.card
        flag 5 (0x20L): presenter
        flag 6 (0x40L): entryField.flag
        flag 7 (0x80L): entryField.expiry
        flag 8 (0x100L): fieldHint
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
