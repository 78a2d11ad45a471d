/*
 * Binds one search form question to its card. A FormQuestionField model supplies the title,
 * placeholder, length limits, formatted value, touched and visible state, tooltip flag and error
 * message, and an ObservableInt from the model supplies a state value. Changes are recorded as
 * bits in dirtyFlags and applied in executeBindings, which reads only the properties whose bits
 * are set. Input also flows back: descriptionWatcher copies edited text into the model, and a tap
 * on the subtitle asks the model to show its tooltip. Local field 1 observes the model and local
 * field 0 its state observable.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import kotlin.jvm.functions.Function1;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.utils.views.ViewExtensionsKt;
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.CurrencyInputItem;
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.FormQuestionField;

public class SearchFormItemBinding extends SearchFormBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up only by id, not bound: cardView lands in slot 9 and the barrier in slot 10
     * of the eleven-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardView, 9);
        sViewsWithIds.put(R.id.mtfq_question_start_barrier, 10);
    }

    /**
     * Two-way path for the input. After the text changes it reads the EditText's text and stores
     * it through setFormattedValue; with no model set, the edit is dropped.
     */
    private InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFormattedValue()
            String formattedValue = TextViewBindingAdapter.getTextString(input);
            FormQuestionField model = viewModel;
            // model != null
            boolean iInputItemJavaLangObjectNull = false;

            iInputItemJavaLangObjectNull = (model) != (null);
            if (iInputItemJavaLangObjectNull) {
                model.setFormattedValue(formattedValue);
            }
        }
    };
    /**
     * Created in the constructor with this binding as handler and source id 1.
     */
    private final View.OnClickListener iandroidViewViewOnClickListener;

    /**
     * Starts at -1, so all bits are pending before the first bind. 0x1 is the state observable,
     * 0x2 the whole model, 0x4 field 85, 0x8 field 94, 0x10 field 42, 0x20 field 31 and 0x40 full
     * invalidation. Bits 0x80 to 0x400 are only set on executeBindings' local copy, from the
     * touched flag.
     */
    private long dirtyFlags = -1L;

    public SearchFormItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SearchFormItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type in the order the superclass constructor expects; slots
        // 9 and 10 come from sViewsWithIds.
        super(bindingComponent, root, 2,
                (CardView) bindings[9],
                (TextView) bindings[8],
                (FrameLayout) bindings[7],
                (AppCompatImageView) bindings[6],
                (View) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (Barrier) bindings[10],
                (ConstraintLayout) bindings[0],
                (AppCompatEditText) bindings[5],
                (TextView) bindings[2]
        );

        // Clears the tags on the nine bound views now that mapBindings has found them; setRootTag
        // then links the root view to this binding.
        this.hint.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.divider.setTag(null);
        this.label.setTag(null);
        this.title.setTag(null);
        this.root.setTag(null);
        this.input.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        iandroidViewViewOnClickListener = new ClickListener(this, 1);

        // Requests the first bind with bit 0x40, which is also the only bit that installs the text
        // watcher and the click listener.
        invalidateAll();
    }

    /**
     * Maps model property changes to bits. Field 0 marks the whole model (0x2), 85 sets 0x4, 94
     * sets 0x8, 42 sets 0x10 and 31 sets 0x20. Returning true makes ViewDataBinding request a
     * rebind; other ids are ignored.
     */
    private boolean onChangeModel(FormQuestionField model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change in the observed ObservableInt sets 0x1, which only refreshes the state value
     * applied as IME options.
     */
    private boolean onChangeObservableField(ObservableInt ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count.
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
            // Replaces the bits with 0x40, which every mask below contains, so the next pass
            // rebinds every view and re-attaches the listeners.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the model's state observable and 1 the model itself, matching the
        // updateRegistration slots.
        switch (localFieldId) {
            case 0:
                return onChangeObservableField((ObservableInt) object, fieldId);
            case 1:
                return onChangeModel((FormQuestionField) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // handler
        FormQuestionField iInputItem = viewModel;
        // is iInputItem != null
        boolean iInputItemJavaLangObjectNull = false;

        iInputItemJavaLangObjectNull = (iInputItem) != (null);
        if (iInputItemJavaLangObjectNull) {
            iInputItem.showTooltip();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 97 is known; it goes to setModel, and any other id returns false.
        if (97 == variableId) {
            setModel((FormQuestionField) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(FormQuestionField Model) {
        // Moves observation slot 1 to the new model, so the previous model stops notifying this
        // binding.
        updateRegistration(1, Model);
        this.viewModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so a change during binding schedules a fresh pass
            // instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int modelState = 0;
        float mtfqBaseColor = 0f;
        // iInputItem != null
        boolean iInputItemJavaLangObjectNull = false;
        boolean iInputItemTouched = false;
        int iInputItemMinLength = 0;
        String modelFormattedValue = null;
        boolean _iInputItem$java_lang_String = false;
        boolean iInputItemIsVisible = false;
        int iInputItemMaxLength = 0;
        java.lang.String iInputItemPlaceholder2 = null;
        java.lang.String iInputItemTitle = null;
        boolean iInputItemHasTooltip = false;
        java.lang.String iInputItemErrorMessage = null;
        FormQuestionField iInputItem = viewModel;
        Function1 iInputItemVisibilityListener = null;
        ObservableInt iInputItemStateObservable = null;
        int modelFormattedValueLength = 0;

        // 0x7f covers bits 0x1 through 0x40, which is every change recorded from outside
        // executeBindings.
        if ((dirtyFlags & 0x7fL) != 0) {


            // These properties are read only on a full or whole-model change (mask 0x42); with a
            // null model they stay null, 0 or false.
            if ((dirtyFlags & 0x42L) != 0) {
                // read iInputItem != null
                iInputItemJavaLangObjectNull = (iInputItem) != (null);
                if (iInputItemJavaLangObjectNull) {
                    // read iInputItem.hasTooltip
                    iInputItemHasTooltip = iInputItem.getHasTooltip();
                    // read iInputItem.visibilityListener
                    iInputItemVisibilityListener = iInputItem.getVisibilityListener();
                    // read iInputItem.getMinLength
                    iInputItemMinLength = iInputItem.getMinLength();
                    // read iInputItem.placeholder2
                    iInputItemPlaceholder2 = iInputItem.getPlaceholderText();
                    // read iInputItem.title
                    iInputItemTitle = iInputItem.getTitle();
                    // read iInputItem.getMaxLength
                    iInputItemMaxLength = iInputItem.getMaxLength();
                }


                // read iInputItem instanceof uk.co.zalmeto.app.vertical.marketplace.search.form.field.CurrencyInputItem
                _iInputItem$java_lang_String = iInputItem instanceof CurrencyInputItem;
            }
            // Mask 0x4a: field 94 or a model change reloads the formatted text. Its length, 0 when
            // the text is null, is passed on to bindSelectionPosition.
            if ((dirtyFlags & 0x4aL) != 0) {

                    // read iInputItem.formattedValue
                    modelFormattedValue = iInputItem != null ? iInputItem.getFormattedValue() : null;

                if(modelFormattedValue != null){
                    modelFormattedValueLength = modelFormattedValue.length();
                }

            }


            // touched is read for mask 0x56, and its value then sets extra bits on the local copy.
            // Of these, 0x200 (not touched) is the one that later allows isVisible to be read.
            if ((dirtyFlags & 0x56L) != 0) {

                // read iInputItem != null
                iInputItemJavaLangObjectNull = (iInputItem) != (null);
                if(iInputItemJavaLangObjectNull) {
                    // read iInputItem.touched
                    iInputItemTouched = iInputItem.getTouched();
                }
                if ((dirtyFlags & 0x46L) != 0) {
                    if(iInputItemTouched) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x56L) != 0) {
                    if(iInputItemTouched) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // The chosen dimension comes from the root view's resources and is stored in
                // mtfqBaseColor, which is later applied as the root's start padding.
                if((dirtyFlags & 0x46L) != 0) {
                    // read iInputItem.touched ? @dimen/unit_zero : @dimen/activity_vertical_margin
                    mtfqBaseColor = iInputItemTouched ? root.getResources().getDimension(R.dimen.unit_zero) : root.getResources().getDimension(R.dimen.activity_vertical_margin);
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {


                    // read iInputItem.stateObservable
                    iInputItemStateObservable = iInputItem != null ? iInputItem.getStateObservable() : null;
                // Moves observation slot 0 to the model's current state observable, so a replaced
                // observable is followed; a null observable leaves the state at 0.
                updateRegistration(0, iInputItemStateObservable);


                    // read iInputItem.stateObservable.get()
                    modelState = iInputItemStateObservable != null ? iInputItemStateObservable.get() : 0;
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    // read iInputItem.errorMessage
                    iInputItemErrorMessage = iInputItem != null ? iInputItem.getErrorMessage() : null;
            }
        }
        // isVisible is read only when the field is not touched; when it is touched the container
        // is shown regardless, so the read is skipped.
        if ((dirtyFlags & 0x200L) != 0) {
                // read iInputItem != null
                iInputItemJavaLangObjectNull = (iInputItem) != (null);
                if(iInputItemJavaLangObjectNull) {
                    // read iInputItem.isVisible
                    iInputItemIsVisible = iInputItem.getVisible();
                }

        }

        boolean modelTouchedIsVisible = false;
        if ((dirtyFlags & 0x56L) != 0) {

                // Example: touched false and visible false hides the container, while touched true
                // shows it without consulting visible.
                modelTouchedIsVisible = iInputItemTouched ? true : iInputItemIsVisible;


        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The error message goes into the hint view; the text is null when there is no model.
            TextViewBindingAdapter.setText(this.hint, iInputItemErrorMessage);
        }

        if ((dirtyFlags & 0x46L) != 0) {

            // The one touched flag drives hint and icon visibility, the container halo and the
            // root padding together.
            ViewBindings.setVisible(this.hint, iInputItemTouched);
            ViewExtensionsKt.applyHalo(this.container, iInputItemTouched);
            ViewBindings.setVisible(this.icon, iInputItemTouched);
            ViewBindingAdapter.setPaddingStart(this.root, mtfqBaseColor);
        }
        if ((dirtyFlags & 0x56L) != 0) {

            // Mask 0x56 adds bit 0x10 (field 42) to the touched bits, so that change updates only
            // container visibility.
            ViewBindings.setVisible(this.container, modelTouchedIsVisible);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Divider and label are shown only when the model is a CurrencyInputItem; a null model
            // fails instanceof and hides both.
            ViewBindings.setVisible(this.divider, _iInputItem$java_lang_String);
            ViewBindings.setVisible(this.label, _iInputItem$java_lang_String);
            TextViewBindingAdapter.setText(this.title, iInputItemTitle);
            this.input.setHint(iInputItemPlaceholder2);
            TextViewBindingAdapter.setMaxLength(this.input, iInputItemMaxLength);
            ViewExtensionsKt.bindOnFocusChangeAndDismiss(this.input, iInputItemVisibilityListener);
            ViewBindings.setVisible(this.subtitle, iInputItemHasTooltip);
            // The input type and IME options are applied only when getBuildSdkInt() is at least 3.
            if (getBuildSdkInt() >= 3) {

                this.input.setInputType(iInputItemMinLength);
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {
            if (getBuildSdkInt() >= 3) {

                this.input.setImeOptions(modelState);
            }
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            TextViewBindingAdapter.setText(this.input, modelFormattedValue);
            // Receives the text length computed above, which is 0 for a null value.
            ViewExtensionsKt.bindSelectionPosition(this.input, modelFormattedValueLength);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on a full invalidation (0x40), so the watcher and click listener are
            // attached once per invalidateAll rather than on every property change.
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, descriptionWatcher);
            this.subtitle.setOnClickListener(iandroidViewViewOnClickListener);
        }
    }

}
