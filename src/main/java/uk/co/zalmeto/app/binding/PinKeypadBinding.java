/*
 * Binds a BasePinPresenter to a grid keypad of ten digit keys plus a logo image that acts as
 * backspace. Each of the eleven views gets its own ClickListener carrying an id. onItemClicked
 * maps that id to appendDigit or deleteDigit on the presenter held at click time. The presenter's
 * enabled ObservableBoolean is observed in slot 0. A change to it, a new presenter or a full
 * rebind reapplies the enabled state to every key and the logo, while click listeners are attached
 * only on a full rebind.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.auth.stages.pin.BasePinPresenter;
import uk.co.zalmeto.app.ui.callback.ClickListener;

public class PinKeypadBinding extends PinStageBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root grid from slot 0; it is used only to clear its tag in the constructor.
     */
    @NonNull
    private final GridLayout gridLayout;
    /**
     * Digit key views: the zero key comes from slot 10 and keys 1 to 9 from the slots of the same
     * number. All of them are enabled or disabled together in executeBindings.
     */
    @NonNull
    private final TextView key0View;
    @NonNull
    private final TextView key1View;
    @NonNull
    private final TextView key2View;
    @NonNull
    private final TextView key3View;
    @NonNull
    private final TextView key4View;
    @NonNull
    private final TextView key5View;
    @NonNull
    private final TextView key6View;
    @NonNull
    private final TextView key7View;
    @NonNull
    private final TextView key8View;
    @NonNull
    private final TextView key9View;
    /**
     * Built with id 11 and attached to the logo view, so a tap on the logo calls deleteDigit.
     */
    @NonNull
    private final View.OnClickListener backspaceClickListener;
    /**
     * Per-key listeners: each is built with the id of its digit, except the zero key's listener,
     * which uses 10.
     */
    @NonNull
    private final View.OnClickListener key9ClickListener;
    @NonNull
    private final View.OnClickListener key0ClickListener;
    @NonNull
    private final View.OnClickListener key1ClickListener;
    @NonNull
    private final View.OnClickListener key2ClickListener;
    @NonNull
    private final View.OnClickListener key3ClickListener;
    @NonNull
    private final View.OnClickListener key4ClickListener;
    @NonNull
    private final View.OnClickListener key5ClickListener;
    @NonNull
    private final View.OnClickListener key6ClickListener;
    @NonNull
    private final View.OnClickListener key7ClickListener;
    @NonNull
    private final View.OnClickListener key8ClickListener;

    private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
        // Only fieldId 0, the notification an ObservableBoolean sends when set, marks bit 0x1, and
        // returning true schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone makes the next pass both reapply the enabled state (mask 0x7) and
            // attach all eleven listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, checked under the lock used by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Callback ids 1..9 are the digit keys, 10 is the zero key and 11 is backspace
    @Override
    public final void onItemClicked(int position, View view) {
        // The presenter is read once per click; with no presenter, every key press is dropped.
        final BasePinPresenter pinStage = this.mPinStage;

        switch(position) {
            case 1: {
                if (pinStage != null) {
                    pinStage.appendDigit(1);
                }
                break;
            }
            case 2: {
                if (pinStage != null) {
                    pinStage.appendDigit(2);
                }
                break;
            }
            case 3: {
                if (pinStage != null) {
                    pinStage.appendDigit(3);
                }
                break;
            }
            case 4: {
                if (pinStage != null) {
                    pinStage.appendDigit(4);
                }
                break;
            }
            case 5: {
                if (pinStage != null) {
                    pinStage.appendDigit(5);
                }
                break;
            }
            case 6: {
                if (pinStage != null) {
                    pinStage.appendDigit(6);
                }
                break;
            }
            case 7: {
                if (pinStage != null) {
                    pinStage.appendDigit(7);
                }
                break;
            }
            case 8: {
                if (pinStage != null) {
                    pinStage.appendDigit(8);
                }
                break;
            }
            case 9: {
                if (pinStage != null) {
                    pinStage.appendDigit(9);
                }
                break;
            }
            case 10: {
                if (pinStage != null) {
                    pinStage.appendDigit(0);
                }
                break;
            }
            case 11: {
                if (pinStage != null) {
                    pinStage.deleteDigit();
                }
                break;
            }
            // Ids outside 1 to 11 are ignored.
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered to the presenter's enabled flag in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    // 0x1: enabled changed, 0x2: pin stage changed, 0x4: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock, so a bit set during the view
        // updates stays pending.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean pinStageEnabled = null;
        final BasePinPresenter pinStage = this.mPinStage;
        // Mask 0x7: an enabled change, a new presenter or a full rebind all recompute and reapply
        // the enabled state.
        final long enabledDirty = dirtyFlags & 0x7L;
        boolean pinStageEnabledValue = false;

        if (enabledDirty != 0) {
            if (pinStage != null) {
                // The presenter's public enabled field is read directly, not through a getter.
                pinStageEnabled = pinStage.enabled;
            }
            // Moves the slot-0 observer to the current presenter's flag, or drops it when there is
            // no presenter.
            updateRegistration(0, pinStageEnabled);
            // With no presenter or no field, the value stays false. For example, setPinStage(null)
            // sets 0x2; 0x2 & 0x7 is non-zero, so all eleven views get setEnabled(false).
            if (pinStageEnabled != null) {
                pinStageEnabledValue = pinStageEnabled.get();
            }
        }
        if (enabledDirty != 0) {
            // The logo is toggled along with the digits, so backspace is disabled whenever digit
            // entry is.
            this.logo.setEnabled(pinStageEnabledValue);
            this.key1View.setEnabled(pinStageEnabledValue);
            this.key0View.setEnabled(pinStageEnabledValue);
            this.key2View.setEnabled(pinStageEnabledValue);
            this.key3View.setEnabled(pinStageEnabledValue);
            this.key4View.setEnabled(pinStageEnabledValue);
            this.key5View.setEnabled(pinStageEnabledValue);
            this.key6View.setEnabled(pinStageEnabledValue);
            this.key7View.setEnabled(pinStageEnabledValue);
            this.key8View.setEnabled(pinStageEnabledValue);
            this.key9View.setEnabled(pinStageEnabledValue);
        }
        // Listeners are set only on a full rebind, because the listener objects never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.logo.setOnClickListener(this.backspaceClickListener);
            this.key1View.setOnClickListener(this.key1ClickListener);
            this.key0View.setOnClickListener(this.key0ClickListener);
            this.key2View.setOnClickListener(this.key2ClickListener);
            this.key3View.setOnClickListener(this.key3ClickListener);
            this.key4View.setOnClickListener(this.key4ClickListener);
            this.key5View.setOnClickListener(this.key5ClickListener);
            this.key6View.setOnClickListener(this.key6ClickListener);
            this.key7View.setOnClickListener(this.key7ClickListener);
            this.key8View.setOnClickListener(this.key8ClickListener);
            this.key9View.setOnClickListener(this.key9ClickListener);
        }
    }

    @Override
    public void setPinStage(@Nullable BasePinPresenter pinStage) {
        // The presenter is stored before bit 0x2 is set, so the scheduled pass registers its
        // enabled flag and reads its value.
        this.mPinStage = pinStage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 66, the same id setPinStage notifies with, is accepted; any other id returns
        // false.
        boolean setVariableSet = true;
        switch (variableId)
        {
            case 66 :
                setPinStage((BasePinPresenter) variable);
                break;
            default:
                setVariableSet = false;
        }
        return setVariableSet;
    }

    public PinKeypadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: 0 is the grid, 1 to 9 the matching digit keys, 10 the zero key
        // and 11 the logo image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PinKeypadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the logo ImageView is passed up. The local field count of 1 reserves the slot for
        // the enabled flag.
        super(bindingComponent, root, 1
            , (ImageView) bindings[11]
        );
        this.logo.setTag(null);
        this.gridLayout = (GridLayout) bindings[0];
        this.gridLayout.setTag(null);
        this.key1View = (TextView) bindings[1];
        this.key1View.setTag(null);
        this.key0View = (TextView) bindings[10];
        this.key0View.setTag(null);
        this.key2View = (TextView) bindings[2];
        this.key2View.setTag(null);
        this.key3View = (TextView) bindings[3];
        this.key3View.setTag(null);
        this.key4View = (TextView) bindings[4];
        this.key4View.setTag(null);
        this.key5View = (TextView) bindings[5];
        this.key5View.setTag(null);
        this.key6View = (TextView) bindings[6];
        this.key6View.setTag(null);
        this.key7View = (TextView) bindings[7];
        this.key7View.setTag(null);
        this.key8View = (TextView) bindings[8];
        this.key8View.setTag(null);
        this.key9View = (TextView) bindings[9];
        this.key9View.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll, whose full rebind attaches them. Each id
        // must stay in step with its case in onItemClicked.
        this.backspaceClickListener = new ClickListener(this, 11);
        this.key9ClickListener = new ClickListener(this, 9);
        this.key0ClickListener = new ClickListener(this, 10);
        this.key5ClickListener = new ClickListener(this, 5);
        this.key7ClickListener = new ClickListener(this, 7);
        this.key6ClickListener = new ClickListener(this, 6);
        this.key8ClickListener = new ClickListener(this, 8);
        this.key3ClickListener = new ClickListener(this, 3);
        this.key4ClickListener = new ClickListener(this, 4);
        this.key1ClickListener = new ClickListener(this, 1);
        this.key2ClickListener = new ClickListener(this, 2);
        // Leaves the flags at 0x4 in place of the all-ones initial value.
        invalidateAll();
    }

}
