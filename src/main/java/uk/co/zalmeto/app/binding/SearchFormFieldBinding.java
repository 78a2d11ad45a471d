/*
 * Binds a dropdown search form item to a row built around an auto-complete text input. Choices,
 * placeholder, limits, title, error message, tooltip, IME options and the typed value flow into
 * the views, and text the user types flows back through an inverse listener into the item's
 * formatted value. Two observables are tracked: slot 1 holds the item, and slot 0 holds an
 * ObservableInt the item exposes, which drives the IME options. Property changes set bits in
 * mDirtyFlags. executeBindings takes those bits, reads only what they need, derives extra bits
 * from the touched flag and updates the matching views. A tap on the tooltip view comes back
 * through onItemClicked.
 */
package uk.co.zalmeto.app.binding;

public class SearchFormFieldBinding extends uk.co.zalmeto.app.binding.SearchFormBinding3 implements uk.co.zalmeto.app.ui.callback.ClickListener.ClickHandler {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card view has no binding tag, so it is found by id and stored at index 7 of the
        // bindings array.
        sViewsWithIds.put(net.intellectsoft.experian.R.id.cardView, 7);
    }

    /**
     * Built in the constructor with this binding as the handler, and attached to mErrorText on a
     * full rebind.
     */
    private final android.view.View.OnClickListener mClickListener;
    /**
     * Bits: 0x1 the imeOption observable, 0x2 the item itself, 0x4 property 85 (touched), 0x8
     * property 94 (formatted value), 0x10 property 42 (read through getVisible), 0x20 full rebind.
     * 0x40 to 0x200 are set only inside executeBindings, from the touched value.
     */
    private long mDirtyFlags = -1L;

    public SearchFormFieldBinding(@androidx.annotation.NonNull()
                                  androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull()
                                          android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Installed as the inverse listener of the input's text watcher, it copies the text of
     * mSearchInput into the form state's formatted value. It does nothing while no state is set.
     */
    private androidx.databinding.InverseBindingListener mCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchItem.formattedValue
            java.lang.String input = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mSearchInput);
            // localize variables for thread safety
            // searchItem != null
            boolean formStateJavaLangObjectNull = false;
            // searchItem
            uk.co.zalmeto.app.vertical.marketplace.search.form.field.FormQuestionField formState = mFormState;
            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {
                formState.setFormattedValue(input);
            }
        }
    };

    private SearchFormFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // There are two observable slots: 0 for the imeOption ObservableInt and 1 for the item.
        super(bindingComponent, root, 2
                , (androidx.cardview.widget.CardView) bindings[7]
                , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.FrameLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.mSearchInput.setTag(null);
        this.mHintText.setTag(null);
        this.mSearchContainer.setTag(null);
        this.mSearchIcon.setTag(null);
        this.mClearText.setTag(null);
        this.mFormLayout.setTag(null);
        this.mErrorText.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x20 appears in every mask executeBindings checks except the derived 0x100, so this
            // one bit refreshes all views and installs the watcher and the click listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // Slot 0 is the ObservableInt taken from the item and slot 1 is the item; other slots are
        // not observed.
        switch (localFieldId) {
            case 0:
                return onChangeSearchItemState((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeSearchItem((uk.co.zalmeto.app.vertical.marketplace.search.form.field.DropdownItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSearchItemState(androidx.databinding.ObservableInt SearchItemState, int fieldId) {
        // Only id 0 is handled, and it marks just the IME options for refresh through bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchItem(uk.co.zalmeto.app.vertical.marketplace.search.form.field.DropdownItem SearchItem, int fieldId) {
        // Maps the item's property ids to bits: 0 to 0x2, 85 to 0x4, 94 to 0x8 and 42 to 0x10. For
        // example, id 94 sets 0x8, which only the 0x2a mask matches, so just the formatted value
        // and its cursor position are rebound.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // searchItem
        uk.co.zalmeto.app.vertical.marketplace.search.form.field.FormQuestionField formState = mFormState;
        // searchItem != null
        boolean formStateJavaLangObjectNull = false;


        formStateJavaLangObjectNull = (formState) != (null);
        if (formStateJavaLangObjectNull) {


            formState.showTooltip();
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable()
            java.lang.Object variable) {
        boolean variableSet = true;
        // Only variable id 97 is recognised; any other id returns false.
        if (97 == variableId) {
            setSearchItem((uk.co.zalmeto.app.vertical.marketplace.search.form.field.DropdownItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSearchItem(@androidx.annotation.Nullable()
                                      uk.co.zalmeto.app.vertical.marketplace.search.form.field.DropdownItem SearchItem) {
        // Moves observation in slot 1 to the new item so that its property changes reach
        // onFieldChange.
        updateRegistration(1, SearchItem);
        this.mFormState = SearchItem;
        synchronized (this) {
            // 0x2 is part of masks 0x23, 0x22, 0x36, 0x26 and 0x2a, so a new item refreshes every
            // item-derived view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // searchItem.imeOption.get()
        int SearchItemStateGet = 0;
        // searchItem.imeOption
        androidx.databinding.ObservableInt SearchItemState = null;
        // searchItem.inputType
        int SearchItemInputType = 0;
        // searchItem.onFocusChanged
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> SearchItemVisibilityListener = null;
        int searchItemDisplayChoicesThreshold = 0;
        // searchItem
        uk.co.zalmeto.app.vertical.marketplace.search.form.field.DropdownItem formState = mFormState;
        // searchItemTouched
        boolean formStateTouched = false;
        // searchItemFocused
        boolean formStateFocused = false;
        // searchItem.touched ? true : searchItem.focused
        boolean formStateTouchedBooleanTrueFormStateFocused = false;
        // searchItemPlaceholder
        java.lang.String formStatePlaceholder = null;
        // searchItemErrorMessage
        java.lang.String formStateErrorMessage = null;
        // searchItemChoices
        java.util.List<java.lang.String> formStateChoices = null;
        // searchItemTitle
        java.lang.String formStateTitle = null;
        // searchItem.hasTooltip()
        boolean formStateHasTooltip1 = false;
        // searchItemMaxLength
        int formStateMaxLength = 0;
        // searchItemFormattedValue
        java.lang.String formStateFormattedValue = null;
        float formStateTouchedPaddingStart = 0f;
        // searchItem.formattedValue.length()
        int formStateFormattedValueInt0 = 0;


        // The imeOption observable is fetched again whenever the item changes, and slot 0 is
        // switched to it (or cleared when there is none). After that, changes on the old item's
        // observable no longer trigger rebinds here.
        if ((dirtyFlags & 0x23L) != 0) {


            if (formState != null) {
                // read searchItem.imeOption
                SearchItemState = formState.getStateObservable();
            }
            updateRegistration(0, SearchItemState);
            if (SearchItemState != null) {
                // read searchItem.imeOption.get()
                SearchItemStateGet = SearchItemState.get();
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            if (formState != null) {
                // read searchItem.choices
                formStateChoices = formState.getChoices();
                // read searchItem.hasTooltip
                formStateHasTooltip1 = formState.getHasTooltip();
                // read searchItem.onFocusChanged
                SearchItemVisibilityListener = formState.getVisibilityListener();
                // read searchItem.inputType
                SearchItemInputType = formState.getMinLength();
                // read searchItem.placeholder
                formStatePlaceholder = formState.getPlaceholderText();
                // read searchItem.title
                formStateTitle = formState.getTitle();
                // read searchItem.maxLength
                formStateMaxLength = formState.getMaxLength();
                searchItemDisplayChoicesThreshold = formState.getDisplayChoicesThreshold();
                // read searchItem.errorMessage
                formStateErrorMessage = formState.getErrorMessage();
            }
        }
        // Touched gates several views, so it is read for a new item, a touched change (0x4), a
        // change to property 42 (0x10) or a full rebind.
        if ((dirtyFlags & 0x36L) != 0) {
            if (formState != null) {
                // read searchItem.touched
                formStateTouched = formState.getTouched();
            }


            if ((dirtyFlags & 0x26L) != 0) {
                if (formStateTouched) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // When touched is false, bit 0x100 is set so the visible value is read below; when
            // touched is true the container is shown regardless, and that read is skipped.
            if ((dirtyFlags & 0x36L) != 0) {
                if (formStateTouched) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            if ((dirtyFlags & 0x26L) != 0) {
                // read searchItem.touched ? unit_zero : activity_vertical_margin
                formStateTouchedPaddingStart = formStateTouched ? this.mFormLayout.getResources().getDimension(net.intellectsoft.experian.R.dimen.unit_zero) : this.mFormLayout.getResources().getDimension(net.intellectsoft.experian.R.dimen.activity_vertical_margin);
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            if (formState != null) {
                // read searchItem.formattedValue
                formStateFormattedValue = formState.getFormattedValue();
            }
            // With a null formatted value the length stays 0. For "12" the length is 2.
            if (formStateFormattedValue != null) {
                // read searchItem.formattedValue.length()
                formStateFormattedValueInt0 = formStateFormattedValue.length();
            }
        }
        // Reached only when bit 0x100 was derived above, that is, when the item is untouched.
        if ((dirtyFlags & 0x100L) != 0) {
            if (formState != null) {
                // read searchItem.focused
                formStateFocused = formState.getVisible();
            }
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // Container visibility is touched OR visible. For example, touched false with
            // getVisible() true still yields true.
            formStateTouchedBooleanTrueFormStateFocused = formStateTouched ? true : formStateFocused;
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {

            uk.co.zalmeto.app.utils.views.ViewExtensionsKt.setChoices(this.mSearchInput, formStateChoices);
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 3) {
                this.mSearchInput.setInputType(SearchItemInputType);
            }
            uk.co.zalmeto.app.utils.views.ViewExtensionsKt.bindOnFocusChangeAndDismiss(this.mSearchInput, SearchItemVisibilityListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mHintText, formStateErrorMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mClearText, formStateTitle);
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.mErrorText, formStateHasTooltip1);
            // setThreshold sets how many typed characters the auto-complete needs before it offers
            // suggestions.
            this.mSearchInput.setThreshold(searchItemDisplayChoicesThreshold);
            this.mSearchInput.setHint(formStatePlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.mSearchInput, formStateMaxLength);
        }
        // IME options follow the observable's int and are refreshed on its own change (0x1)
        // without rereading the rest of the item.
        if ((dirtyFlags & 0x23L) != 0) {

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 3) {
                this.mSearchInput.setImeOptions(SearchItemStateGet);
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSearchInput, formStateFormattedValue);
            // The position handed over is the length of the text, which is the end of the text.
            uk.co.zalmeto.app.utils.views.ViewExtensionsKt.bindSelectionPosition(this.mSearchInput, formStateFormattedValueInt0);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only a full rebind (0x20) reaches this block, so the watcher and the click listener
            // are attached once.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mSearchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) (null), (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) (null), (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) (null), mCallback);
            this.mErrorText.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The hint text, the container halo and the search icon all follow touched, as does
            // the padding chosen above.
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.mHintText, formStateTouched);
            uk.co.zalmeto.app.utils.views.ViewExtensionsKt.applyHalo(this.mSearchContainer, formStateTouched);
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.mSearchIcon, formStateTouched);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mFormLayout, formStateTouchedPaddingStart);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.mSearchContainer, formStateTouchedBooleanTrueFormStateFocused);
        }
    }

}
