/*
 * Binds a phone-callback sheet to a LoanCallbackViewModel. It shows or hides the input, buttons
 * and texts from the model's observable flags, writes the phone number into the field and the
 * footer, marks the field invalid, and pushes typed text back into the model. Four observables use
 * slots 0 to 3 with bits 0x1 submitting, 0x2 phoneNumber, 0x4 sheetVisible and 0x8 phoneInvalid;
 * setting the model sets 0x10 and invalidateAll sets 0x20. Each view group is tested against its
 * observable's bit plus 0x10 and 0x20, so one observable change refreshes only its own views.
 */
package uk.co.zalmeto.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.callback.LoanCallbackViewModel;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.callback.TextWatcherExtensionsKt;

public class LoanOfferBinding extends FragmentLoanRequestCallbackBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views: all eight views are tagged and fill slots 0 to 7.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener firstClickListener;
    /**
     * Reused across passes, and pointed at the current model by withViewModel, so the same object
     * is handed to the text-change hook.
     */
    private RetryAction cachedRetryAction;
    /**
     * Return path for the phone number: when the field's text changes, the text is written into
     * the model's phoneNumber, but only if a model and that field exist. That write fires slot 1,
     * so the next pass writes the same text into phoneField and footerText.
     */
    private InverseBindingListener editTextChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(phoneField);
            LoanCallbackViewModel viewModel = callbackViewModel;
            if (viewModel != null) {
                ObservableField<String> phoneNumber = viewModel.getPhoneNumber();
                if (phoneNumber != null) {
                    phoneNumber.set(textString);
                }
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x20.
     */
    private long dirtyFlags = -1L;

    public LoanOfferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LoanOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: submitting, phoneNumber, sheetVisible and phoneInvalid,
        // registered during executeBindings.
        super(bindingComponent, root, 4
                , (Button) bindings[6]
                , (Button) bindings[5]
                , (TextView) bindings[2]
                , (EditText) bindings[1]
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.phoneField.setTag(null);
        this.phoneContainer.setTag(null);
        this.progressContainer.setTag(null);
        this.errorText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new ClickListener(this, 2);
        thirdClickListener = new ClickListener(this, 3);
        firstClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting drops other pending bits, but every mask in executeBindings includes
            // 0x20, so every view is rebound anyway.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls in executeBindings; changing one
        // side means changing the other.
        switch (localFieldId) {
            case 0:
                return onBooleanField0Changed((ObservableBoolean) object, fieldId);
            case 1:
                return onStringFieldChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onBooleanField2Changed((ObservableBoolean) object, fieldId);
            case 3:
                return onBooleanField3Changed((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onBooleanField0Changed(ObservableBoolean object, int fieldId) {
        // Each slot handler has this shape: only field id 0 sets the slot's bit (0x1, 0x2, 0x4,
        // 0x8 for slots 0 to 3) and returns true; other ids change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onStringFieldChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanField2Changed(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanField3Changed(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg) {
        // Each branch reads callbackViewModel at tap time and does nothing when it is null. Source
        // 1 (errorText) calls showSheet, 2 (cancelButton) calls validatePhone, and 3
        // (submitButton) calls hideSheet.
        switch (sourceId) {
            case 1: {
                LoanCallbackViewModel vm = callbackViewModel;
                boolean vm_java_lang_Object_null = (vm != null);
                if (vm_java_lang_Object_null) {
                    vm.showSheet();
                }
                break;
            }
            case 2: {
                LoanCallbackViewModel vm = this.callbackViewModel;
                boolean vm_java_lang_Object_null = (vm != null);
                if (vm_java_lang_Object_null) {
                    vm.validatePhone();
                }
                break;
            }
            case 3: {
                LoanCallbackViewModel vm = callbackViewModel;
                boolean vm_java_lang_Object_null = (vm != null);
                if (vm_java_lang_Object_null) {
                    vm.hideSheet();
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
        // Id 97 is the callback model; any other id returns false.
        if (97 == variableId) {
            setCallbackViewModel((LoanCallbackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallbackViewModel(LoanCallbackViewModel item) {
        // The model itself is not registered. Its observable fields are registered during the next
        // executeBindings, because 0x10 is in every mask there.
        this.callbackViewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            // Bits are taken and cleared under the lock, so a change made during this pass sets
            // fresh bits and requests another pass.
            dirtyFlags = 0;
        }
        boolean androidDatabindingViewDataBindingSafeUnboxBooleanSheetVisible1 = false;
        boolean androidDatabindingViewDataBindingSafeUnboxBooleanPhoneInvalid2 = false;
        ObservableField<String> callbackViewModelPhoneNumber = null;
        boolean callbackViewModelPhoneInvalidNot = false;
        Drawable phoneFieldAndroidDatabindingVi8 = null;
        ObservableBoolean callbackViewModelSubmitting = null;
        String callbackViewModelPhoneNumberAndroidDatabindingViewD5 = null;
        boolean callbackViewModelSheetVisibleNot = false;
        ObservableBoolean callbackViewModelSheetVisible = null;
        RetryAction callbackViewModelWithViewModelCallbackViewModelCallbackViewModelNull3 = null;
        boolean androidDatabindingViewDataBindingSafeUnboxBooleanSubmitting1 = false;
        ObservableBoolean callbackViewModelPhoneInvalid1 = null;
        LoanCallbackViewModel callbackViewModel1 = callbackViewModel;

        // 0x3f is the union of all six bits, so the reads below run if any of them is pending.
        if ((dirtyFlagsLocal & 0x3fL) != 0) {
            // 0x31 combines submitting (0x1), model (0x10) and full rebind (0x20).
            if ((dirtyFlagsLocal & 0x31L) != 0) {


                if (callbackViewModel1 != null) {
                    // read callbackViewModel.submitting
                    callbackViewModelSubmitting = callbackViewModel1.getSubmitting();
                }
                // Re-registers slot 0 each time this block runs, so the current model's submitting
                // flag is observed; with no model, null is passed.
                updateRegistration(0, callbackViewModelSubmitting);


                if (callbackViewModelSubmitting != null) {
                    // read callbackViewModel.submitting.get()
                    androidDatabindingViewDataBindingSafeUnboxBooleanSubmitting1 = callbackViewModelSubmitting.get();
                }
            }
            if ((dirtyFlagsLocal & 0x30L) != 0) {

                // With a null model the action stays null, and null is passed to
                // addAfterTextChangedListener below.
                if (callbackViewModel1 != null) {
                    // read (callbackViewModel == null) ? null : new LoanOfferBinding.RetryAction().withViewModel(callbackViewModel)
                    RetryAction callbackViewModelWithViewModelCallbackViewModelCallbackViewModelNull3_ = cachedRetryAction;
                    if (callbackViewModelWithViewModelCallbackViewModelCallbackViewModelNull3_ == null) {
                        callbackViewModelWithViewModelCallbackViewModelCallbackViewModelNull3_ = new RetryAction();
                        cachedRetryAction = callbackViewModelWithViewModelCallbackViewModelCallbackViewModelNull3_;
                    }
                    callbackViewModelWithViewModelCallbackViewModelCallbackViewModelNull3 = callbackViewModelWithViewModelCallbackViewModelCallbackViewModelNull3_.withViewModel(callbackViewModel1);
                }
            }


            // 0x32 combines phoneNumber (0x2) with the model and full-rebind bits.
            if ((dirtyFlagsLocal & 0x32L) != 0) {


                if (callbackViewModel1 != null) {
                    // read callbackViewModel.phoneNumber
                    callbackViewModelPhoneNumber = callbackViewModel1.getPhoneNumber();
                }
                updateRegistration(1, callbackViewModelPhoneNumber);

                if (callbackViewModelPhoneNumber != null) {
                    // read callbackViewModel.phoneNumber.get()
                    callbackViewModelPhoneNumberAndroidDatabindingViewD5 = callbackViewModelPhoneNumber.get();
                }
            }

            // 0x34 combines sheetVisible (0x4) with the model and full-rebind bits; the negated
            // flag drives errorText and footerText.
            if ((dirtyFlagsLocal & 0x34L) != 0) {


                if (callbackViewModel1 != null) {
                    // read callbackViewModel.sheetVisible
                    callbackViewModelSheetVisible = callbackViewModel1.getSheetVisible();
                }
                updateRegistration(2, callbackViewModelSheetVisible);

                if (callbackViewModelSheetVisible != null) {
                    // read callbackViewModel.sheetVisible.get()
                    androidDatabindingViewDataBindingSafeUnboxBooleanSheetVisible1 = callbackViewModelSheetVisible.get();
                }


                // read !androidDatabindingViewDataBindingSafeUnboxBooleanSheetVisible
                callbackViewModelSheetVisibleNot = !androidDatabindingViewDataBindingSafeUnboxBooleanSheetVisible1;
            }
            // 0x38 combines phoneInvalid (0x8) with the model and full-rebind bits. Example:
            // setting phoneInvalid to true marks 0x8. Since 0x8 & 0x38 is non-zero, this block
            // reads true, picks the error drawable and computes false for cancelButton's enabled
            // state. Since 0x8 & 0x34 and 0x8 & 0x32 are zero, visibility and text stay as they
            // are.
            if ((dirtyFlagsLocal & 0x38L) != 0) {


                if (callbackViewModel1 != null) {
                    // read callbackViewModel.phoneInvalid
                    callbackViewModelPhoneInvalid1 = callbackViewModel1.getPhoneInvalid();
                }
                updateRegistration(3, callbackViewModelPhoneInvalid1);

                if (callbackViewModelPhoneInvalid1 != null) {
                    // read callbackViewModel.phoneInvalid.get()
                    androidDatabindingViewDataBindingSafeUnboxBooleanPhoneInvalid2 = callbackViewModelPhoneInvalid1.get();
                }
                if ((dirtyFlagsLocal & 0x38L) != 0) {
                    if (androidDatabindingViewDataBindingSafeUnboxBooleanPhoneInvalid2) {
                        dirtyFlagsLocal |= 0x80L;
                    } else {
                        dirtyFlagsLocal |= 0x40L;
                    }
                }


                // read !androidDatabindingViewDataBindingSafeUnboxBooleanPhoneInvalid
                callbackViewModelPhoneInvalidNot = !androidDatabindingViewDataBindingSafeUnboxBooleanPhoneInvalid2;

                // read androidDatabindingViewDataBindingSafeUnboxBooleanPhoneInvalid ? @drawable/shape_input_field_error : @drawable/shape_input_field
                phoneFieldAndroidDatabindingVi8 = AppCompatResources.getDrawable(phoneField.getContext(), androidDatabindingViewDataBindingSafeUnboxBooleanPhoneInvalid2 ? R.drawable.shape_input_field_error : R.drawable.shape_input_field);
            }
        }
        // Listeners and the text watcher are attached only on a full rebind, so repeated changes
        // do not stack them.
        if ((dirtyFlagsLocal & 0x20L) != 0) {

            this.submitButton.setOnClickListener(thirdClickListener);

            cancelButton.setOnClickListener(secondClickListener);
            // The three nulls leave the before, on and after text hooks unset; the inverse
            // listener is passed as the text-change callback.
            TextViewBindingAdapter.setTextWatcher(phoneField, null, null, null, editTextChangedListener);
            errorText.setOnClickListener(firstClickListener);
        }
        // sheetVisible true shows submitButton and phoneField and hides errorText and footerText;
        // false does the reverse.
        if ((dirtyFlagsLocal & 0x34L) != 0) {

            ViewBindings.setVisible(this.submitButton, androidDatabindingViewDataBindingSafeUnboxBooleanSheetVisible1);
            ViewBindings.setVisible(phoneField, androidDatabindingViewDataBindingSafeUnboxBooleanSheetVisible1);
            ViewBindings.setVisible(errorText, callbackViewModelSheetVisibleNot);
            ViewBindings.setVisible(footerText, callbackViewModelSheetVisibleNot);
        }
        if ((dirtyFlagsLocal & 0x38L) != 0) {

            // An invalid number disables cancelButton, shows titleText and switches the field to
            // the error background.
            this.cancelButton.setEnabled(callbackViewModelPhoneInvalidNot);
            ViewBindings.setVisible(titleText, androidDatabindingViewDataBindingSafeUnboxBooleanPhoneInvalid2);
            ViewBindingAdapter.setBackground(phoneField, phoneFieldAndroidDatabindingVi8);
        }
        if ((dirtyFlagsLocal & 0x32L) != 0) {

            // The same number text goes to both the input field and the footer.
            TextViewBindingAdapter.setText(phoneField, callbackViewModelPhoneNumberAndroidDatabindingViewD5);
            TextViewBindingAdapter.setText(footerText, callbackViewModelPhoneNumberAndroidDatabindingViewD5);
        }
        if ((dirtyFlagsLocal & 0x30L) != 0) {

            // The cached RetryAction, or null when there is no model, is passed only when the
            // model changes or on a full rebind.
            TextWatcherExtensionsKt.addAfterTextChangedListener(phoneField, callbackViewModelWithViewModelCallbackViewModelCallbackViewModelNull3);
        }
        if ((dirtyFlagsLocal & 0x31L) != 0) {

            // phoneContainer is visible while submitting is true.
            ViewBindings.setVisible(phoneContainer, androidDatabindingViewDataBindingSafeUnboxBooleanSubmitting1);
        }
    }

    /**
     * Function object that calls updatePhoneValidity on the model it was last given; invoke needs
     * a non-null model set through withViewModel first, which the binding ensures by handing it
     * out only in that case.
     */
    public static class RetryAction implements Function0<Unit> {
        private LoanCallbackViewModel viewModel;

        @Override
        public Unit invoke() {

            viewModel.updatePhoneValidity();
            return null;
        }

        public RetryAction withViewModel(LoanCallbackViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so the caller then has no action to pass on; the
            // instance still holds the null model.
            return (viewModel == null) ? null : this;
        }
    }
}
