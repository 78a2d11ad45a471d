/*
 * Concrete data binding for the terms acceptance screen. It tracks two booleans and the marketing
 * checkbox, and from them sets the accept button's enabled state, the visibility of both option
 * rows and the progress bar. Setters and a checkbox listener OR bits into dirtyFlags and request a
 * rebind. executeBindings then takes and clears those flags under the lock and updates only the
 * views whose bits are set. invalidateAll marks everything, so the first pass also installs the
 * checkbox listener.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import net.intellectsoft.experian.R;

public class TermsAcceptanceBinding extends AcceptTermsBinding  {

    /**
     * No included layouts, so mapBindings has no child bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array, after the slots taken by tagged views; the
     * constructor reads each slot back by the same index.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.termsMainText, 5);
        viewIdMap.put(R.id.checkboxAcceptTerms, 6);
        viewIdMap.put(R.id.labelAcceptTerms, 7);
        viewIdMap.put(R.id.checkboxAcceptMarketing, 8);
        viewIdMap.put(R.id.labelAcceptMarketing, 9);
    }
    // views
    private final FrameLayout rootLayout;
    // listeners
    private InverseBindingListener dirtyListener = new InverseBindingListener() {
        // Called when the marketing checkbox's checked state changes.
        @Override
        public void onChange() {
            // the checkbox changed, so the button state has to be bound again
            synchronized (TermsAcceptanceBinding.this) {
                // This bit is in the 0x19 mask, so the next pass re-evaluates the accept button's
                // enabled state.
                dirtyFlags |= 0x8L;
            }
            TermsAcceptanceBinding.this.requestRebind();
        }
    };

    /**
     * Bit set of pending work: 0x1 for setButtonEnabled, 0x4 for setFirstChecked, 0x8 for a
     * checkbox change and 0x10 for invalidateAll. Higher bits are only set locally in
     * executeBindings. Guarded by this object's lock.
     */
    private long dirtyFlags = -1;
    private final LinearLayout termsLayout;
    private final LinearLayout marketingLayout;
    private final ProgressBar progress;
    public TermsAcceptanceBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans root and returns an array of 10 views, where slot 0 is the root, slots
        // 1 to 4 are tagged views and slots 5 to 9 come from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    private TermsAcceptanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (CheckBox) bindings[8]
                , (CheckBox) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
        );
        // Clears the tags mapBindings used to find the views, now that each view is held in a
        // field.
        this.acceptButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.termsLayout = (LinearLayout) bindings[1];
        this.termsLayout.setTag(null);
        this.marketingLayout = (LinearLayout) bindings[2];
        this.marketingLayout.setTag(null);
        this.progress = (ProgressBar) bindings[4];
        this.progress.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the initial -1 with the full-refresh bit, so the first executeBindings sets
        // every view and attaches the listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Assigns instead of ORing: any pending bits are replaced by the single bit that every
        // mask in executeBindings includes.
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    /**
     * True while any bit is set, including before the first pass has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Unknown ids return false so callers can tell the variable was not handled. A null variable
     * fails when it is unboxed into the boolean parameter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (84 == variableId) {
            setButtonEnabled((Boolean) variable);
        }
        else if (81 == variableId) {
            setSecondChecked((Boolean) variable);
        }
        else if (80 == variableId) {
            setFirstChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSecondChecked(boolean secondChecked) {
    }
    /**
     * The value is stored in mFirstChecked, which executeBindings reads as buttonEnabled.
     */
    @Override
    public void setButtonEnabled(boolean buttonEnabled) {
        this.mFirstChecked = buttonEnabled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property observers the value changed before the view update is scheduled.
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setFirstChecked(boolean firstChecked) {
        // The value is stored in mSecondChecked, which executeBindings reads as firstChecked to
        // decide the progress bar's visibility.
        this.mSecondChecked = firstChecked;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the binding's update pass. It applies only the views selected by the flags captured
     * at entry, so updates requested during the pass are left for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a setter racing with this pass sets
            // bits for a later pass and none are lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean buttonEnabled = mFirstChecked;
        boolean firstChecked = mSecondChecked;
        int progressBarVisibility = 0;
        int column = 0;
        boolean checkboxChecked = false;
        boolean buttonEnabled1 = false;

        // Mask 0x19 covers invalidateAll, setButtonEnabled and a checkbox change. For example,
        // invalidateAll gives 0x10, and with buttonEnabled false that adds 0x20 and 0x200 and sets
        // column to 8.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (buttonEnabled) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (buttonEnabled) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // Both option rows use View.GONE (8) when buttonEnabled is false and View.VISIBLE (0)
            // when it is true.
            if ((dirtyFlags & 0x11L) != 0) {
                if (!buttonEnabled) {
                    column = 8;
                }
            }
        }
        // Mask 0x14 covers invalidateAll and setFirstChecked; the progress bar is GONE unless
        // firstChecked is true.
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (firstChecked) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (!firstChecked) {
                progressBarVisibility = 8;
            }
        }

        // the checkbox decides the button state only while buttonEnabled is set
        if ((dirtyFlags & 0x40L) != 0) {
            // The checkbox is read only when bit 0x40 was set above, that is when buttonEnabled is
            // true.
            checkboxChecked = secondCheckBox.isChecked();
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With buttonEnabled true the button follows the checkbox, so 0x8 from the listener
            // enables it once the box is checked; with it false the button is always enabled.
            buttonEnabled1 = buttonEnabled ? checkboxChecked : true;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            this.acceptButton.setEnabled(buttonEnabled1);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full refresh, so the listener is installed once and is not
            // re-added on every checkbox change.
            CompoundButtonBindingAdapter.setListeners(secondCheckBox, null, dirtyListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Both rows share one computed visibility, so they always show or hide together.
            this.termsLayout.setVisibility(column);
            this.marketingLayout.setVisibility(column);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.progress.setVisibility(progressBarVisibility);
        }
    }

}
