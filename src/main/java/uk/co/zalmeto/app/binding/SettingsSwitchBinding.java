/*
 * Binds a settings screen to a SettingsPresenter, mirroring four of its ObservableBoolean fields
 * into switch states, enabled state and section visibility, and routing taps and switch changes
 * back to presenter methods. executeBindings registers each observable in a local slot with
 * updateRegistration. When one changes, onFieldChange turns the slot into a dirty bit, and the
 * next pass recomputes only the view groups whose mask includes that bit. Replacing the presenter
 * (0x10) or invalidating all (0x20) refreshes every group, and listeners are attached only on a
 * full pass. The four callbacks carry source ids 1 to 4, which onItemClicked and onItemChecked
 * switch on.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.CheckedChangeListener;
import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.settings.SettingsPresenter;

public class SettingsSwitchBinding extends SettingsFragmentBinding implements CheckedChangeListener.CheckedChangeHandler, ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id rather than by binding tag and go into slots 8 and 9.
        sViewsWithIds.put(R.id.disclosure_arrow, 8);
        sViewsWithIds.put(R.id.top_notification_layout, 9);
    }

    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final Button actionButton;
    /**
     * Source ids: 2 is the mboundView4 click, 1 the firstSwitch change, 3 the secondSwitch change
     * and 4 the action button click; the handlers below switch on these ids.
     */
    private final View.OnClickListener mCallback11;
    private final CompoundButton.OnCheckedChangeListener mCallback12;
    private final CompoundButton.OnCheckedChangeListener mCallback13;
    private final View.OnClickListener mCallback14;
    @NonNull
    private final TextView titleText;
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark changes in pinEnabled, notificationsEnabled,
     * autoRenewEnabled and fingerprintAvailable; 0x10 marks a new presenter and 0x20 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView scrollView;

    public SettingsSwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SettingsSwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 4 reserves four observable field slots, numbered 0 to 3, that updateRegistration and
        // onFieldChange refer to.
        super(bindingComponent, root, 4
                , (ImageView) bindings[8]
                , (Switch) bindings[3]
                , (Switch) bindings[5]
                , (RelativeLayout) bindings[9]);
        this.firstSwitch.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.actionButton = (Button) bindings[7];
        this.actionButton.setTag(null);
        this.secondSwitch.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback11 = new ClickListener(this, 2);
        this.mCallback12 = new CheckedChangeListener(this, 1);
        this.mCallback13 = new CheckedChangeListener(this, 3);
        this.mCallback14 = new ClickListener(this, 4);
        // The first pass has only 0x20 set, and every mask below includes it, so all groups bind
        // and all listeners attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits instead of adding to them, but 0x20 alone still selects every
            // group.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            setViewModel((uk.co.zalmeto.app.vertical.settings.SettingsPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.zalmeto.app.vertical.settings.SettingsPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        // Bit 0x10 is part of every group mask, so a new presenter re-reads and re-registers all
        // four observables.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 pinEnabled, 1
        // notificationsEnabled, 2 autoRenewEnabled, 3 fingerprintAvailable; unknown slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFirstState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelSecondState((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelThirdState((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelFourthState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFirstState(ObservableBoolean ViewModelFirstState, int fieldId) {
        // Only fieldId 0 marks a change; any other id returns false, and no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                // Example: pinEnabled flips, so bit 0x1 is set and the next pass runs only the
                // 0x31 group, updating the PIN row and the title visibility.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondState(ObservableBoolean ViewModelSecondState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelThirdState(ObservableBoolean ViewModelThirdState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFourthState(ObservableBoolean ViewModelFourthState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means changes that arrive during this pass set
            // new bits instead of being lost.
            mDirtyFlags = 0;
        }
        final ObservableBoolean ViewModelFirstState;
        boolean viewModelFirstStateBoolean = false;
        final ObservableBoolean ViewModelSecondState;
        boolean viewModelSecondStateBoolean = false;
        final ObservableBoolean ViewModelThirdState;
        boolean viewModelThirdStateBoolean = false;
        final ObservableBoolean ViewModelFourthState;
        boolean viewModelFourthStateBoolean = false;
        boolean viewModelFourthStateBooleanNot = false;

        final uk.co.zalmeto.app.vertical.settings.SettingsPresenter viewModel = mViewModel;

        // 0x3f covers every bit; each inner block then tests its own field bit together with 0x10
        // and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.pinEnabled
                                ViewModelFirstState = viewModel.pinEnabled;
                        } else {
                                ViewModelFirstState = null;
                        }
                        // Registers slot 0 on the current pinEnabled object and drops any earlier
                        // one; with a null presenter the slot is emptied and the boolean stays
                        // false.
                        updateRegistration(0, ViewModelFirstState);


                        if (ViewModelFirstState != null) {
                                // read viewModel.pinEnabled.get()
                                viewModelFirstStateBoolean = ViewModelFirstState.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.notificationsEnabled
                                ViewModelSecondState = viewModel.notificationsEnabled;
                        } else {
                                ViewModelSecondState = null;
                        }
                        // Slot 1 follows notificationsEnabled; a null presenter leaves the boolean
                        // false.
                        updateRegistration(1, ViewModelSecondState);


                        if (ViewModelSecondState != null) {
                                // read viewModel.notificationsEnabled.get()
                                viewModelSecondStateBoolean = ViewModelSecondState.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.autoRenewEnabled
                                ViewModelThirdState = viewModel.autoRenewEnabled;
                        } else {
                                ViewModelThirdState = null;
                        }
                        // Slot 2 follows autoRenewEnabled, feeding the secondSwitch checked state
                        // below.
                        updateRegistration(2, ViewModelThirdState);


                        if (ViewModelThirdState != null) {
                                // read viewModel.autoRenewEnabled.get()
                                viewModelThirdStateBoolean = ViewModelThirdState.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.fingerprintAvailable
                                ViewModelFourthState = viewModel.fingerprintAvailable;
                        } else {
                                ViewModelFourthState = null;
                        }
                        // Slot 3 follows fingerprintAvailable, which drives both mboundView6
                        // visibility and whether secondSwitch is enabled.
                        updateRegistration(3, ViewModelFourthState);


                        if (ViewModelFourthState != null) {
                                // read viewModel.fingerprintAvailable.get()
                                viewModelFourthStateBoolean = ViewModelFourthState.get();
                        }

                    // The inverse is computed here for mboundView6: with fingerprintAvailable
                    // false, that layout gets true for visibility while secondSwitch is disabled.
                    if(!viewModelFourthStateBoolean)
                        viewModelFourthStateBooleanNot = true;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

                // firstSwitch's checked state is taken from notificationsEnabled, slot 1.
                CompoundButtonBindingAdapter.setChecked(this.firstSwitch, viewModelSecondStateBoolean);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The PIN row and the title text get pinEnabled's value for visibility; a null
            // presenter gives both false.
            ViewBindings.setVisible(this.mboundView2, viewModelFirstStateBoolean);
            ViewBindings.setVisible(this.titleText, viewModelFirstStateBoolean);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ViewBindings.setVisible(this.mboundView6, viewModelFourthStateBooleanNot);

            this.secondSwitch.setEnabled(viewModelFourthStateBoolean);
        }
        // Listeners are attached only on a full pass, since each callback reads mViewModel when it
        // fires and so needs no rebinding for a new presenter.
        if ((dirtyFlags & 0x20L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, this.mCallback12, null);
            this.mboundView4.setOnClickListener(this.mCallback11);
            this.actionButton.setOnClickListener(this.mCallback14);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, this.mCallback13, null);

        }
        if ((dirtyFlags & 0x34L) != 0) {

                // Listeners attached earlier stay on, so a setChecked here that changes
                // secondSwitch's state also reaches onItemChecked with source 3.
                CompoundButtonBindingAdapter.setChecked(this.secondSwitch, viewModelThirdStateBoolean);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, View v) {
        uk.co.zalmeto.app.vertical.settings.SettingsPresenter viewModel;
        viewModel = mViewModel;
        boolean viewModelNotNull = viewModel != null;
        // A null presenter makes every click do nothing.
        if (viewModelNotNull) {
            switch (sourceId) {
                case 2:
                    // Source 2 comes from mCallback11 on mboundView4.
                    viewModel.openChangePin();
                    break;
                case 4:
                    SettingsPresenter vm = viewModel;
                    // Source 4 comes from mCallback14 on the action button.
                    vm.openSubscription();
                    break;
            }
        }
    }

    @Override
    public final void onItemChecked(int sourceId, CompoundButton v, boolean isChecked) {
        uk.co.zalmeto.app.vertical.settings.SettingsPresenter viewModel;
        switch (sourceId) {
            case 1:
                viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    // Source 1 is firstSwitch's listener, mCallback12; the new checked state goes
                    // to setPinEnabled.
                    viewModel.setPinEnabled(isChecked);
                }
                break;
            case 3:
                viewModel = mViewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    // Source 3 is secondSwitch's listener, mCallback13; with a null presenter the
                    // change is ignored.
                    viewModel.setAutoRenew(isChecked);
                }
                break;
        }
    }
}
