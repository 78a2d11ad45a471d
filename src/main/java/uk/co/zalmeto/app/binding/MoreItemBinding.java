/*
 * Shows two texts from a MorePresenter in a row layout and keeps them current. The presenter is
 * not observed itself; the binding registers listeners on the two ObservableField objects it
 * returns, at local ids 0 and 1. Each notification, presenter swap or full invalidation ORs one
 * bit into dirtyFlags and asks for a rebind. executeBindings then takes the bits, re-reads only
 * the fields whose mask is hit, and writes them to the two text views.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.zalmeto.app.vertical.more.MorePresenter;

public class MoreItemBinding extends RowMoreHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * mboundView1 receives the value-text field (getAccountNameText) and mboundView2 the
     * title-text field (getEmailText), so the second view in slot order shows the title.
     */
    @NonNull
    private final TextView mboundView2;

    // dirty flag
    private long dirtyFlags = -1;

    public MoreItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view and returns an array of 3 slots, one for each view
        // with an expression; both lookup tables are null because the layout has no includes and
        // no id-only views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private MoreItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the number of local observable ids handled in onFieldChange, one per text field.
        super(bindingComponent, view, 2
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(view);
        // Runs last so the first pass, with bit 0x8 set, writes both texts from whatever presenter
        // is set by then.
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
            // Assigning 0x8 rather than OR-ing it drops the single-field bits, which is enough
            // because 0x8 is in both the 0xd and 0xe masks.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local id 0 is bound in executeBindings to the field returned by getEmailText,
                // and id 1 to the one from getAccountNameText.
                return onChangeTitleText((ObservableField<CharSequence>) object, fieldId);
            }
            case 1: {
                return onChangeValueText((ObservableField<CharSequence>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableField<CharSequence> titleText, int fieldId) {
        // ObservableField reports set() with field id 0, so any other id is ignored and returns
        // false without a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeValueText(ObservableField<CharSequence> valueText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 66 is the same id passed to notifyPropertyChanged in setHeaderModel; any other id
        // returns false so the caller can try elsewhere.
        if (66 == variableId) {
            setHeaderModel((MorePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderModel(@Nullable MorePresenter HeaderModel) {
        // The presenter is stored but not registered; only its two fields are observed, so a new
        // presenter is picked up through bit 0x4.
        this.mHeaderModel = HeaderModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a notification that lands during
            // the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        uk.co.zalmeto.app.vertical.more.MorePresenter headerModel = mHeaderModel;
        java.lang.CharSequence headerModelTitleTextGet = null;
        java.lang.CharSequence headerModelValueTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is title bit 0x1, presenter bit 0x4 and full bit 0x8. Example: setting only the
            // value field gives flags 0x2, which misses 0xd and hits 0xe, so only mboundView1 is
            // rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<CharSequence> titleText = null;

                if (headerModel != null) {
                    // read headerModel.titleText
                    titleText = headerModel.getEmailText();
                }

                // Moves listener slot 0 to the current title field; with a null presenter the
                // field is null and the text below stays null.
                updateRegistration(0, titleText);


                if (titleText != null) {
                    // read headerModel.titleText.get()
                    headerModelTitleTextGet = titleText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<CharSequence> valueText = null;

                if (headerModel != null) {
                    // read headerModel.valueText
                    valueText = headerModel.getAccountNameText();
                }

                updateRegistration(1, valueText);


                if (valueText != null) {
                    // read headerModel.valueText.get()
                    headerModelValueTextGet = valueText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // A null presenter or field writes null, which clears the view's text.
            TextViewBindingAdapter.setText(this.mboundView1, headerModelValueTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, headerModelTitleTextGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): headerModel.titleText
        flag 1 (0x2L): headerModel.valueText
        flag 2 (0x4L): headerModel
        flag 3 (0x8L): null
    flag mapping end*/
}
