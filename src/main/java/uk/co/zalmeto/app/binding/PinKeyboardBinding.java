/*
 * Binds a PIN-entry screen to a BasePinPresenter and a connection-state value, and keeps the views
 * in step with both. Each setter and each observable change ORs a bit into mDirtyFlags and asks
 * for a rebind. executeBindings then takes a snapshot of those bits, clears them, and recomputes
 * only the views whose bits are set. The values it reads are submit-button text and enabled state,
 * progress visibility, six PIN dots, the title text and a coloured status bar. The included keypad
 * layout is a nested PinStageBinding that receives the same presenter and is executed at the end
 * of every pass.
 */
package uk.co.zalmeto.app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.auth.stages.pin.BasePinPresenter;
import uk.co.zalmeto.app.auth.stages.pin.PinSetupPresenter;
import uk.co.zalmeto.app.ui.callback.ClickListener;

public class PinKeyboardBinding extends PinBinding implements ClickListener.ClickHandler {
    /**
     * Seventeen view slots are mapped from the inflated hierarchy; the constructor casts indices 0
     * to 16 out of the resulting array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(17);

    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Slot 1 (the LinearLayout later stored as rootLayout) hosts an included view_pin_keyboard
        // layout, whose binding lands in slot 15 and becomes contentBinding.
        INCLUDES.setIncludes(1
                , new String[]{"view_pin_keyboard"}
                , new int[]{15}
                , new int[]{R.layout.view_pin_keyboard});
        // Views that have an id but no binding expression are listed here so mapBindings can still
        // place them; inputLayout goes to slot 16.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.inputLayout, 16);
    }

    /**
     * Walks the root view once with mapBindings to fill the 17-slot array, then hands that array
     * to the private constructor.
     */
    public PinKeyboardBinding(DataBindingComponent index, @NonNull View root) {
        this(index, root, ViewDataBinding.mapBindings(index, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    private PinKeyboardBinding(DataBindingComponent index, View content, Object[] sparse) {
        // The 6 passed up is the number of observable local field ids, 0 to 5, that onFieldChange
        // and updateRegistration use.
        super(index, content,  6
                , (Button) sparse[9]
                , (ProgressBar) sparse[10]
                , (RelativeLayout) sparse[11]
                , (ImageView) sparse[13]
                , (ProgressBar) sparse[14]
                , (TextView) sparse[12]
                , (LinearLayout) sparse[16]
                , (PinStageBinding) sparse[15]
                , (FrameLayout) sparse[0]
                );
        // Each bound view's tag is cleared after mapping, so the tag markers used to locate views
        // do not remain on them.
        this.submitButton.setTag(null);
        this.progressBar.setTag(null);
        this.progressContainer.setTag(null);
        this.logoImage.setTag(null);
        this.secondaryProgress.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout = (LinearLayout) sparse[1];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) sparse[2];
        this.titleView.setTag(null);
        this.pinDot1 = (View) sparse[3];
        this.pinDot1.setTag(null);
        this.pinDot2 = (View) sparse[4];
        this.pinDot2.setTag(null);
        this.pinDot3 = (View) sparse[5];
        this.pinDot3.setTag(null);
        this.pinDot4 = (View) sparse[6];
        this.pinDot4.setTag(null);
        this.pinDot5 = (View) sparse[7];
        this.pinDot5.setTag(null);
        this.pinDot6 = (View) sparse[8];
        this.pinDot6.setTag(null);
        this.overlayFrame.setTag(null);
        // Tags the root with this binding so it can be retrieved from the view later.
        setRootTag(content);
        // Source id 1 is what ClickListener hands back to onItemClicked when the submit button is
        // pressed; it is only attached to the button during a full rebind (bit 0x100).
        this.clickListener = new ClickListener(this, 1);
        // Forces the first pass to bind every view, since no setter has run yet.
        invalidateAll();
    }

    /**
     * Bit map: 0x1 loading, 0x2 visible, 0x4 nested binding, 0x8 pinText, 0x10 errorText, 0x20
     * messageText, 0x40 listener, 0x80 viewModel, 0x100 everything. Higher bits are set only
     * inside executeBindings to pick branches. It starts at -1 and is replaced by 0x100 when the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final View pinDot1;
    private final View pinDot2;
    private final View pinDot3;
    private final View pinDot4;
    private final View pinDot5;
    private final View pinDot6;
    private final View.OnClickListener clickListener;

    /**
     * Reports pending work if any local dirty bit is set or the included keypad binding has its
     * own pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked; the nested check runs outside the lock to avoid holding
        // this monitor while calling into another binding.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x100 rather than ORing it discards any finer bits, because every mask
            // tested in executeBindings already includes 0x100.
            mDirtyFlags = 256;
        }
        // The nested keypad binding is invalidated too, so a full rebind also refreshes it.
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change from a registered observable to the handler for its local id. Registrations
     * are made in executeBindings: 0 is loading, 1 visible, 3 pinText, 4 errorText and 5
     * messageText; id 2 is the nested binding. Unknown ids return false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onPinKeyboardChanged((PinStageBinding) object, fieldId);
            case 3 :
                return onHintChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onLabelChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, a change of the whole object. It ORs that id's
     * bit into mDirtyFlags and returns true so the framework schedules a rebind; other field ids
     * are ignored.
     */
    private boolean onPinKeyboardChanged(PinStageBinding PinKeyboard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Despite its name, local id 0 is registered on viewModel.loading, so this marks bit 0x1 and
     * leads to the submit button's enabled state being recomputed.
     */
    private boolean onEnabledChanged(ObservableBoolean enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 is registered on viewModel.messageText, so bit 0x20 refreshes the submit button
     * text.
     */
    private boolean onLabelChanged(ObservableField<String> label, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableBoolean visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 is registered on viewModel.pinText, so bit 0x8 redraws the six PIN dots.
     */
    private boolean onHintChanged(ObservableField<String> hint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is registered on viewModel.errorText, so bit 0x10 refreshes the title text.
     */
    private boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called through clickListener for the submit button; the presenter is read once into a local
     * and submit is called only when one is set, so a click before setViewModel does nothing.
     */
    @Override
    public final void onItemClicked(int sourceId, View v) {
        // viewModel
        BasePinPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.submit();
        }
    }
    /**
     * Variable id 9 goes to setListener and 66 to setViewModel, with the value cast to that
     * setter's type. Any other id returns false so the caller knows the variable was not accepted
     * here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setListener((PinSetupPresenter.ConnectionState) variable);
        }
        else if (66 == variableId) {
            setViewModel((BasePinPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the connection state and marks bit 0x40, which drives only the status-bar views.
     * notifyPropertyChanged(9) informs observers of this binding, and requestRebind schedules
     * executeBindings.
     */
    public void setListener(@Nullable PinSetupPresenter.ConnectionState Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Marks bit 0x80. Every presenter-derived mask includes it, so swapping the presenter re-reads
     * all of its observables and re-registers them against the new instance.
     */
    public void setViewModel(@Nullable BasePinPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Runs on the binding's scheduled pass and computes each value only when its bit group is
     * dirty. It applies the values to views at the end, then executes the nested keypad binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Listener
        PinSetupPresenter.ConnectionState Listener = this.listener;
        // viewModel
        BasePinPresenter viewModel = this.viewModel;

        // connection state of the status bar
        long listenerDirty = dirtyFlags & 0x140L;
        boolean listenerEnumConnectionStateNO_INTERNET;
        boolean listenerEnumConnectionStateRETRYING;
        int logoVisibility;
        int secondaryProgressVisibility;
        int progressContainerVisibility;
        // Bits 0x40 or 0x100 mean the connection state must be re-evaluated. A null listener
        // compares unequal to all three states, giving the same result as any state other than
        // those three.
        if (listenerDirty != 0L) {
            listenerEnumConnectionStateNO_INTERNET = Listener == PinSetupPresenter.ConnectionState.NO_INTERNET;
            listenerEnumConnectionStateRETRYING = Listener == PinSetupPresenter.ConnectionState.RETRYING;
            boolean listenerEnumConnectionStateHIDDEN = Listener == PinSetupPresenter.ConnectionState.HIDDEN;
            // The bits set here choose the later branches. NO_INTERNET leaves 0x2000000 and
            // 0x800000000 clear, so the status text and colour blocks below yield null and 0. Both
            // are then replaced in the statusDirty block.
            if (listenerDirty != 0L) {
                if (listenerEnumConnectionStateNO_INTERNET) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x4000000L | 0x1000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000000L | 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x140L) != 0L) {
                dirtyFlags |= listenerEnumConnectionStateRETRYING ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x800000000L) != 0L) {
                dirtyFlags |= listenerEnumConnectionStateRETRYING ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x2000000L) != 0L) {
                dirtyFlags |= listenerEnumConnectionStateRETRYING ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x140L) != 0L) {
                dirtyFlags |= listenerEnumConnectionStateHIDDEN ? 274877906944L : 137438953472L;
            }
            // Example: RETRYING gives logo INVISIBLE, secondary progress VISIBLE and container
            // VISIBLE; HIDDEN makes only the container INVISIBLE.
            logoVisibility = listenerEnumConnectionStateNO_INTERNET ? View.VISIBLE : View.INVISIBLE;
            secondaryProgressVisibility = listenerEnumConnectionStateRETRYING ? View.VISIBLE : View.INVISIBLE;
            progressContainerVisibility = listenerEnumConnectionStateHIDDEN ? View.INVISIBLE : View.VISIBLE;
        } else {
            // These zeros are placeholders; the status-bar views are written only when statusDirty
            // is set, which is the same condition as the branch above.
            progressContainerVisibility = 0;
            logoVisibility = 0;
            secondaryProgressVisibility = 0;
            listenerEnumConnectionStateRETRYING = false;
            listenerEnumConnectionStateNO_INTERNET = false;
        }

        boolean viewModelVisibleGet;
        Drawable pinDot6Background;
        Drawable pinDot5Background;
        int progressBarVisibility;
        boolean viewModelLoadingGet;
        String viewModelErrorTextGet;
        Drawable pinDot1Background;
        Drawable pinDot2Background;
        Drawable pinDot4Background;
        Drawable pinDot3Background;
        // 0x1bb covers every presenter-derived bit, so this whole block is skipped when only the
        // listener or the nested binding changed.
        if ((dirtyFlags & 0x1bbL) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelLoading = null;
                }
                // Re-registering on each pass moves the listener for local id 0 to the current
                // presenter's loading field, or drops it when there is no presenter.
                updateRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    viewModelLoadingGet = false;
                }
            } else {
                viewModelLoadingGet = false;
            }
            // The visible value is read for both the progress bar (mask 0x182) and the button text
            // (mask 0x1a2). When it is false, bit 0x200000 later causes messageText to be read.
            if ((dirtyFlags & 0x1a2L) != 0L) {
                ObservableBoolean viewModelVisible;
                if (viewModel != null) {
                    viewModelVisible = viewModel.visible;
                } else {
                    viewModelVisible = null;
                }
                updateRegistration(1, viewModelVisible);
                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.get();
                } else {
                    viewModelVisibleGet = false;
                }
                if ((dirtyFlags & 0x182L) != 0L) {
                    dirtyFlags |= viewModelVisibleGet ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x1a2L) != 0L) {
                    if (viewModelVisibleGet) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // The progress bar is GONE when the presenter reports not visible, and VISIBLE
                // otherwise, including when the 0x182 bits are clear. A missing presenter reads as
                // not visible, so it also hides the bar.
                if ((dirtyFlags & 0x182L) != 0L && !viewModelVisibleGet) {
                    progressBarVisibility = View.GONE;
                } else {
                    progressBarVisibility = View.VISIBLE;
                }
            } else {
                viewModelVisibleGet = false;
                progressBarVisibility = 0;
            }
            // A null presenter, null field or null string all count as length 0, so every dot
            // falls back to the empty oval.
            long pinTextDirty = dirtyFlags & 0x188L;
            if (pinTextDirty != 0L) {
                ObservableField<String> viewModelPinText;
                if (viewModel != null) {
                    viewModelPinText = viewModel.pinText;
                } else {
                    viewModelPinText = null;
                }
                updateRegistration(3, viewModelPinText);
                String viewModelPinTextGet;
                if (viewModelPinText != null) {
                    viewModelPinTextGet = viewModelPinText.get();
                } else {
                    viewModelPinTextGet = null;
                }
                int viewModelPinTextLength;
                if (viewModelPinTextGet != null) {
                    viewModelPinTextLength = viewModelPinTextGet.length();
                } else {
                    viewModelPinTextLength = 0;
                }
                // each dot shows an asterisk once the pin reaches its position
                boolean pinDot5Filled = viewModelPinTextLength > 4;
                boolean pinDot1Filled = viewModelPinTextLength > 0;
                boolean pinDot2Filled = viewModelPinTextLength > 1;
                boolean pinDot6Filled = viewModelPinTextLength > 5;
                boolean pinDot3Filled = viewModelPinTextLength > 2;
                boolean pinDot4Filled = viewModelPinTextLength > 3;
                if (pinTextDirty != 0L) {
                    dirtyFlags |= pinDot5Filled ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x188L) != 0L) {
                    dirtyFlags |= pinDot1Filled ? 4294967296L : 2147483648L;
                }
                if ((dirtyFlags & 0x188L) != 0L) {
                    dirtyFlags |= pinDot2Filled ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x188L) != 0L) {
                    dirtyFlags |= pinDot6Filled ? 17179869184L : 8589934592L;
                }
                if ((dirtyFlags & 0x188L) != 0L) {
                    dirtyFlags |= pinDot3Filled ? 16777216L : 8388608L;
                }
                if ((dirtyFlags & 0x188L) != 0L) {
                    dirtyFlags |= pinDot4Filled ? 268435456L : 134217728L;
                }
                // Each dot's drawable is loaded from that view's own context, choosing the
                // asterisk when filled and the gainsboro oval otherwise.
                Context pinDot5Context = pinDot5.getContext();
                if (pinDot5Filled) {
                    pinDot5Background = AppCompatResources.getDrawable(pinDot5Context, R.drawable.keypad_asterisk);
                } else {
                    pinDot5Background = AppCompatResources.getDrawable(pinDot5Context, R.drawable.gainsboro_oval);
                }
                Context pinDot1Context = pinDot1.getContext();
                pinDot1Background = pinDot1Filled ? AppCompatResources.getDrawable(pinDot1Context, R.drawable.keypad_asterisk)
                        : AppCompatResources.getDrawable(pinDot1Context, R.drawable.gainsboro_oval);
                Context pinDot2Context = pinDot2.getContext();
                pinDot2Background = pinDot2Filled ? AppCompatResources.getDrawable(pinDot2Context, R.drawable.keypad_asterisk)
                        : AppCompatResources.getDrawable(pinDot2Context, R.drawable.gainsboro_oval);
                pinDot6Background = pinDot6Filled ? AppCompatResources.getDrawable(pinDot6.getContext(), R.drawable.keypad_asterisk)
                        : AppCompatResources.getDrawable(pinDot6.getContext(), R.drawable.gainsboro_oval);
                pinDot3Background = pinDot3Filled
                        ? AppCompatResources.getDrawable(pinDot3.getContext(), R.drawable.keypad_asterisk)
                        : AppCompatResources.getDrawable(pinDot3.getContext(), R.drawable.gainsboro_oval);
                if (pinDot4Filled) {
                    pinDot4Background = AppCompatResources.getDrawable(pinDot4.getContext(), R.drawable.keypad_asterisk);
                } else {
                    pinDot4Background = AppCompatResources.getDrawable(pinDot4.getContext(), R.drawable.gainsboro_oval);
                }
            } else {
                // The nulls are not applied, since the dot backgrounds are written only under the
                // same 0x188 mask.
                pinDot4Background = null;
                pinDot6Background = null;
                pinDot3Background = null;
                pinDot2Background = null;
                pinDot5Background = null;
                pinDot1Background = null;
            }
            // Error text is read only for bits 0x10, 0x80 or 0x100, and it ends up in titleView.
            if ((dirtyFlags & 0x190L) != 0L) {
                ObservableField<String> viewModelErrorText;
                if (viewModel != null) {
                    viewModelErrorText = viewModel.errorText;
                } else {
                    viewModelErrorText = null;
                }
                updateRegistration(4, viewModelErrorText);
                if (viewModelErrorText != null) {
                    viewModelErrorTextGet = viewModelErrorText.get();
                } else {
                    viewModelErrorTextGet = null;
                }
            } else {
                viewModelErrorTextGet = null;
            }
        } else {
            viewModelErrorTextGet = null;
            pinDot4Background = null;
            pinDot1Background = null;
            viewModelLoadingGet = false;
            pinDot3Background = null;
            progressBarVisibility = 0;
            pinDot2Background = null;
            pinDot6Background = null;
            pinDot5Background = null;
            viewModelVisibleGet = false;
        }

        // status bar colour while not in the no-internet state
        int progressContainerColor;
        // Bit 0x800000000 is set only for states other than NO_INTERNET, choosing dark blue while
        // RETRYING and transparent otherwise, including HIDDEN and a null listener.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            RelativeLayout colorTarget;
            int colorResource;
            if (listenerEnumConnectionStateRETRYING) {
                colorTarget = progressContainer;
                colorResource = R.color.dark_blue;
            } else {
                colorTarget = progressContainer;
                colorResource = android.R.color.transparent;
            }
            progressContainerColor = ViewDataBinding.getColorFromResource(colorTarget, colorResource);
        } else {
            progressContainerColor = 0;
        }
        // status = ConnectionState.RETRYING == Listener ? "Retrying..." : ""
        String status;
        // Bit 0x2000000, likewise set only outside NO_INTERNET, gives "Retrying..." for RETRYING
        // and an empty string otherwise.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            if (listenerEnumConnectionStateRETRYING) {
                status = "Retrying...";
            } else {
                status = "";
            }
        } else {
            status = null;
        }
        String submitButtonText;
        // messageText is read and registered only when bit 0x200000 is set, which happens when
        // visible is false. While visible is true the field stays unregistered and the label is
        // forced to "" below.
        if ((dirtyFlags & 0x200000L) != 0L) {
            ObservableField<String> viewModelButtonText;
            if (viewModel != null) {
                viewModelButtonText = viewModel.messageText;
            } else {
                viewModelButtonText = null;
            }
            updateRegistration(5, viewModelButtonText);
            if (viewModelButtonText != null) {
                submitButtonText = viewModelButtonText.get();
            } else {
                submitButtonText = null;
            }
        } else {
            submitButtonText = null;
        }
        // the button label is cleared while the progress is visible
        long submitButtonTextDirty = dirtyFlags & 0x1a2L;
        // Example: with visible true the button shows ""; with visible false it shows
        // messageText's value, or null when there is no presenter.
        if (submitButtonTextDirty != 0L) {
            if (viewModelVisibleGet) {
                submitButtonText = "";
            }
        } else {
            submitButtonText = null;
        }
        long statusDirty = dirtyFlags & 0x140L;
        // NO_INTERNET overrides both the text and the colour chosen earlier, giving "No Internet
        // Connection" on a purple background.
        if (statusDirty != 0L) {
            if (listenerEnumConnectionStateNO_INTERNET) {
                status = "No Internet Connection";
            }
            if (listenerEnumConnectionStateNO_INTERNET) {
                progressContainerColor = ViewDataBinding.getColorFromResource(progressContainer, R.color.no_internet_connection_purple);
            }
        } else {
            status = null;
            progressContainerColor = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x181L) != 0L) {
            // The button's enabled state mirrors the presenter's loading value, and a missing
            // presenter leaves it disabled.
            this.submitButton.setEnabled(viewModelLoadingGet);
        }
        // Only a full rebind attaches the click listener; it is never detached afterwards.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.submitButton.setOnClickListener(clickListener);
        }
        if (submitButtonTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // All five status-bar properties are written together, so they always reflect a single
        // connection state. The colour int is wrapped in a drawable before it is set as the
        // background.
        if (statusDirty != 0L) {
            ViewBindingAdapter.setBackground(this.progressContainer, Converters.convertColorToDrawable(progressContainerColor));
            this.progressContainer.setVisibility(progressContainerVisibility);
            this.logoImage.setVisibility(logoVisibility);
            this.secondaryProgress.setVisibility(secondaryProgressVisibility);
            TextViewBindingAdapter.setText(this.messageText, status);
        }
        // The nested keypad binding is given a new presenter only when the presenter itself
        // changed or on a full rebind.
        if ((0x180L & dirtyFlags) != 0L) {
            this.contentBinding.setPinStage(viewModel);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, viewModelErrorTextGet);
        }
        // All six dots are updated together whenever the PIN text, presenter or full-rebind bit is
        // set.
        if ((dirtyFlags & 0x188L) != 0L) {
            ViewBindingAdapter.setBackground(this.pinDot1, pinDot1Background);
            ViewBindingAdapter.setBackground(this.pinDot2, pinDot2Background);
            ViewBindingAdapter.setBackground(this.pinDot3, pinDot3Background);
            ViewBindingAdapter.setBackground(this.pinDot4, pinDot4Background);
            ViewBindingAdapter.setBackground(this.pinDot5, pinDot5Background);
            ViewBindingAdapter.setBackground(this.pinDot6, pinDot6Background);
        }
        // The nested binding runs last, after setPinStage above, so it binds against the current
        // presenter in the same pass.
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }
}
