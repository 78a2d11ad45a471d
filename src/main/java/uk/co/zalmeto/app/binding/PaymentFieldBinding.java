/*
 * Binds one payment form field to a labelled text input row. The field's title, display text,
 * hint, input settings, icons, invalid state, focus and cursor position are pushed into the views,
 * and typed text flows back into the field through an inverse listener. Property changes on the
 * field arrive in onFieldChange, which maps each property id to one bit of mDirtyFlags.
 * executeBindings later takes and clears those bits under the object lock, reads only the field
 * properties whose bits are set, and updates only the matching views. setField swaps the observed
 * field and marks everything derived from it as dirty.
 */
package uk.co.zalmeto.app.binding;

public class PaymentFieldBinding extends uk.co.zalmeto.app.binding.PaymentDetailsEntryFieldBinding {
    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card view has no binding tag, so it is located by id and placed at index 7 of the
        // bindings array that the constructor reads.
        sViewsWithIds.put(net.intellectsoft.experian.R.id.cardView, 7);
    }

    /**
     * Bit set of pending updates: 0x1 means the field itself changed, 0x2 to 0x40 each stand for
     * one observed field property, and 0x80 means a full rebind. The start value -1 marks every
     * bit, but the constructor's invalidateAll call replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public PaymentFieldBinding(@androidx.annotation.NonNull()
                               androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull()
                                       android.view.View root) {
        // mapBindings walks the root view and returns 8 slots, indexed by each view's binding tag
        // or by the id mapping above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Installed as the inverse listener of the input's text watcher, it copies the current text of
     * mInput into field.text. While no field is set, the typed text is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener mCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of field.text
            java.lang.String input = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mInput);
            // localize variables for thread safety
            // field != null
            boolean fieldJavaLangObjectNull = false;
            // field
            uk.co.zalmeto.app.vertical.subscription.payments.PaymentFormField field = mField;
            fieldJavaLangObjectNull = (field) != (null);
            if (fieldJavaLangObjectNull) {
                field.setText(input);
            }
        }
    };


    private PaymentFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 holds the payment field.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.FrameLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        );
        // The tags only served to locate the views, so they are cleared to leave each view's tag
        // slot free.
        this.mCardIcon.setTag(null);
        this.mLabelText.setTag(null);
        this.mInputContainer.setTag(null);
        this.mClearIcon.setTag(null);
        this.mErrorText.setTag(null);
        this.mRoot.setTag(null);
        this.mInput.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view gets its initial values even before a field
        // is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask checked in executeBindings, so this one bit refreshes all
            // views and also reaches the 0x80-only block that installs the listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // Local field 0 is the registered payment field; any other slot is not observed and
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeField((uk.co.zalmeto.app.vertical.subscription.payments.PaymentFormField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a property id reported by the field to its dirty bit: 0 to 0x1, 18 to 0x2 (start icon),
     * 22 to 0x4 (text), 79 to 0x8 (cursor position), 93 to 0x10 (end icon), 86 to 0x20 (invalid)
     * and 42 to 0x40 (focused). For example, id 79 sets 0x8; in executeBindings only the 0x89 mask
     * then matches, so only the cursor position is reread and rebound. Unknown ids return false.
     */
    private boolean onChangeField(uk.co.zalmeto.app.vertical.subscription.payments.PaymentFormField Field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 79) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 86) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable()
            java.lang.Object variable) {
        boolean variableSet = true;
        // Only variable id 97 is accepted; false tells the caller this layout has no such
        // variable.
        if (97 == variableId) {
            setField((uk.co.zalmeto.app.vertical.subscription.payments.PaymentFormField) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setField(@androidx.annotation.Nullable()
                                 uk.co.zalmeto.app.vertical.subscription.payments.PaymentFormField Field) {
        // Moves observation in slot 0 to the new field so that its property changes reach
        // onFieldChange; passing null stops observing.
        updateRegistration(0, Field);
        this.mField = Field;
        synchronized (this) {
            // 0x1 is in every per-property mask, so every field-derived view is refreshed from the
            // new field.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the field variable changed, then schedules the
        // rebind.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the same lock the setters use keeps any bits set
        // during binding for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean fieldInvalid = false;
        int fieldStartIconResId = 0;
        // field.inputType
        int fieldInputType = 0;
        // field.text
        java.lang.String fieldText = null;
        // field.imeOptions
        int fieldImeOptions = 0;
        java.lang.String fieldTitle = null;
        // field
        uk.co.zalmeto.app.vertical.subscription.payments.PaymentFormField field = mField;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> fieldOnFocusChanged = null;
        // field.autofillHints
        java.lang.String[] fieldAutofillHints = null;
        android.text.SpannableString fieldStyledHint = null;
        int fieldEndIconResIdInt = 0;
        boolean fieldFocused = false;
        // field.maxLength
        int fieldMaxLength = 0;
        java.lang.String fieldDisplayText = null;
        int fieldCursorPosition = 0;


        // With a null field every value below keeps its default (0, false or null), and those
        // defaults are what the views receive.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x81L) != 0) {
                if (field != null) {
                    // read field.onFocusChanged
                    fieldOnFocusChanged = field.getOnFocusChanged();
                    // read field.inputType
                    fieldInputType = field.getInputType();
                    // read field.autofillHints
                    fieldAutofillHints = field.getAutofillHints();
                    // read field.title
                    fieldTitle = field.getTitle();
                    // read field.maxLength
                    fieldMaxLength = field.getMaxLength();
                    // read field.imeOptions
                    fieldImeOptions = field.getImeOptions();
                    // read field.displayText
                    fieldDisplayText = field.getDisplayText();
                    // read field.styledHint
                    fieldStyledHint = field.getStyledHint();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (field != null) {
                    // read field.cursorPosition
                    fieldCursorPosition = field.getCursorPosition();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                // read field.startIconResId, unboxed
                fieldStartIconResId = safeUnbox((field != null) ? field.getStartIconResId() : null);
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (field != null) {
                    // read field.text
                    fieldText = field.getText();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (field != null) {
                    // read field.focused
                    fieldFocused = field.getFocused();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                // read field.endIconResId, unboxed
                fieldEndIconResIdInt = safeUnbox((field != null) ? field.getEndIconResId() : null);
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (field != null) {
                    // read field.invalid
                    fieldInvalid = field.getInvalid();
                }
            }
        }


        // batch finished
        if ((dirtyFlags & 0x83L) != 0) {

            // Mask 0x83 is new field 0x1, start icon 0x2 and full rebind 0x80.
            uk.co.zalmeto.app.vertical.subscription.payments.animation.PaymentAnimations.setStartIcon(this.mCardIcon, fieldStartIconResId);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabelText, fieldDisplayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mErrorText, fieldTitle);
            this.mInput.setHint(fieldStyledHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.mInput, fieldMaxLength);
            uk.co.zalmeto.app.utils.views.ViewExtensionsKt.bindOnFocusChange(this.mInput, fieldOnFocusChanged);
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 3) {
                this.mInput.setImeOptions(fieldImeOptions);
                this.mInput.setInputType(fieldInputType);
            }
            // setAutofillHints exists only from API 26, so older devices skip it.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 26) {
                this.mInput.setAutofillHints(fieldAutofillHints);
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The invalid flag drives both the visibility of the label text and the halo on the
            // input container.
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.mLabelText, fieldInvalid);
            uk.co.zalmeto.app.utils.views.ViewExtensionsKt.applyHalo(this.mInputContainer, fieldInvalid);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The container's visibility follows the focused flag, refreshed by property 42 (bit
            // 0x40).
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.mInputContainer, fieldFocused);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            uk.co.zalmeto.app.utils.ViewBindings.setImageResourceIfValid(this.mClearIcon, fieldEndIconResIdInt);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mInput, fieldText);
        }
        // Only a full rebind reaches this block, so the text watcher carrying mCallback is
        // installed once rather than on every field change. The editor action handler is bound to
        // null.
        if ((dirtyFlags & 0x80L) != 0) {

            uk.co.zalmeto.app.utils.views.ViewExtensionsKt.bindOnEditorAction(this.mInput, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) (null), (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) (null), (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) (null), mCallback);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Rebound by property 79 (bit 0x8), by a new field or by a full rebind.
            uk.co.zalmeto.app.utils.views.ViewExtensionsKt.bindSelectionPosition(this.mInput, fieldCursorPosition);
        }
    }

}
