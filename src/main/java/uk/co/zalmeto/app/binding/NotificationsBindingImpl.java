/*
 * Mirrors a NotificationsPresenter onto its layout: ten observable fields of the presenter supply
 * texts and row visibilities, and two click listeners send button taps back to the presenter.
 * setNotifications stores the presenter and marks bit 1024. executeBindings then snapshots the
 * dirty bits, fetches each observable from the presenter, re-registers it in its slot and reads
 * its value. onFieldChange receives later changes from those registered observables and marks the
 * matching bit, so the next pass refreshes only that field and its view. onItemClicked is the
 * shared callback of both listeners and dispatches on the source id.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.notifications.NotificationsPresenter;

/**
 * Binds a NotificationsPresenter to a title, a message, four option rows and two buttons. Bits 1
 * to 512 track ten observable fields in registration slots 0 to 9, bit 1024 is the presenter
 * itself and bit 2048 is the full rebind.
 */
public class NotificationsBindingImpl extends NotificationsBinding implements ClickListener.ClickHandler {
    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings returns only the 13 tagged views, indexes 0 to 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 2048 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * Created once in the constructor and attached to the buttons only on the full rebind. They
     * stay valid across presenter changes because onItemClicked reads the presenter at click time.
     */
    private final View.OnClickListener mboundView11;
    private final View.OnClickListener mboundView12;

    public NotificationsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and fills 13 entries.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private NotificationsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Ten local fields match the ten observables registered in executeBindings; the count must
        // grow if another observable is registered.
        super(bindingComponent, view, 10, (Button) bindings[12], (TextView) bindings[1], (Button) bindings[11]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each bound view's layout tag is cleared once mapBindings has read it.
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        // The field named mboundView1 holds view index 2, because index 1 is passed to the parent
        // as a TextView.
        this.mboundView1 = (TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.clearAllButton.setTag(null);
        this.emptyText.setTag(null);
        this.actionButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // Source id 1 drives the toggle and id 2 the text button; onItemClicked switches on these
        // ids.
        this.mboundView11 = new ClickListener(this, 1);
        this.mboundView12 = new ClickListener(this, 2);
        // Schedules the first bind with every field mask active.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings here, so the flag check under the lock is the whole
        // answer.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 sets only the rebind bit; every field mask below includes 2048, so all values
            // are still recomputed.
            this.mDirtyFlags = 2048L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    /**
     * Returning true tells the framework that a rebind is needed; false leaves the change ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case index is the slot number passed to updateRegistration, so the two must stay in
        // step.
        switch(localFieldId) {
            case 0:
                return this.onFlagOneChanged((ObservableBoolean) object, fieldId);
            case 1:
                return this.onTextChangedTwo((ObservableField) object, fieldId);
            case 2:
                return this.onTextChangedThree((ObservableField) object, fieldId);
            case 3:
                return this.onFlagFourChanged((ObservableBoolean) object, fieldId);
            case 4:
                return this.onFlagFiveChanged((ObservableBoolean) object, fieldId);
            case 5:
                return this.onTextChangedSix((ObservableField) object, fieldId);
            case 6:
                return this.onFlagSevenChanged((ObservableBoolean) object, fieldId);
            case 7:
                return this.onTextChangedEight((ObservableField) object, fieldId);
            case 8:
                return this.onTextChangedNine((ObservableField) object, fieldId);
            case 9:
                return this.onTextChangedTen((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0 holds the option two visibility flag; bit 1 makes the next pass reread it and show or
     * hide mboundView5.
     */
    private boolean onFlagOneChanged(ObservableBoolean object, int fieldId) {
        // Field id 0 means the whole observable changed; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 holds the option four text; bit 2 refreshes mboundView10.
     */
    private boolean onTextChangedTwo(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 holds the option two text; bit 4 refreshes mboundView6.
     */
    private boolean onTextChangedThree(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3 holds the option one visibility; bit 8 refreshes mboundView3.
     */
    private boolean onFlagFourChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4 holds the option four visibility; bit 16 refreshes mboundView9.
     */
    private boolean onFlagFiveChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5 holds the title text; bit 32 makes the next pass write it into emptyText.
     */
    private boolean onTextChangedSix(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6 holds the option three visibility; bit 64 refreshes mboundView7.
     */
    private boolean onFlagSevenChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 7 holds the option three text; bit 128 refreshes mboundView8.
     */
    private boolean onTextChangedEight(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 8 holds the message text; bit 256 refreshes mboundView1, the TextView at binding index
     * 2.
     */
    private boolean onTextChangedNine(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 9 holds the option one text; bit 512 refreshes mboundView4.
     */
    private boolean onTextChangedTen(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // An unknown source id does nothing, and so does a null presenter.
        NotificationsPresenter notificationsPresenter = null;
        NotificationsPresenter notificationsPresenter2 = null;
        switch (sourceId) {
            case 1: {
                notificationsPresenter = this.model;
                boolean modelNonNull = notificationsPresenter != null;
                if (modelNonNull) {
                    notificationsPresenter.enableNotifications();
                }
                break;
            }
            case 2: {
                notificationsPresenter2 = this.model;
                boolean modelNonNull = notificationsPresenter2 != null;
                if (modelNonNull) {
                    notificationsPresenter2.disableNotifications();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 66 is handled; other ids return false.
        if (66 == variableId) {
            setNotifications((NotificationsPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotifications(@Nullable NotificationsPresenter Notifications) {
        // Only the presenter reference is stored; the presenter is not registered as an observable
        // itself. Its changes reach this binding through its ten fields, and bit 1024 makes the
        // next pass fetch and register all of them again.
        this.model = Notifications;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        // Property id 66 matches the id that setVariable accepts.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These locals default to null and false, which is what the views receive when the
        // presenter or a field is null: the texts are set to null and the option rows get false.
        String modelOptionFourTextText = null;
        // lastVal2 carries the option one visibility to mboundView3, and lastVal4 carries the
        // option two visibility to mboundView5.
        boolean lastVal2 = false;
        boolean modelOptionFourVisibleFlag = false;
        String modelOptionTwoTextText = null;
        boolean lastVal4 = false;
        String modelTitleTextText = null;
        boolean modelOptionThreeVisibleFlag = false;
        String modelOptionOneTextText = null;
        String modelOptionThreeTextText = null;
        String modelMessageTextText = null;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a change that arrives during this
            // pass marks fresh bits and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NotificationsPresenter model = this.model;
        // 4095 is all twelve bits, 1 through 2048, so any pending change enters the recompute
        // block.
        if ((dirtyFlags & 4095L) != 0L) {

            // Each mask is the field's own bit plus 1024 and 2048; for example 3073 is 1 + 1024 +
            // 2048, so slot 0 is reread when it changes, when the presenter changes or on a full
            // rebind.
            if ((dirtyFlags & 3073L) != 0L) {
                ObservableBoolean modelOptionTwoVisibleField = model != null? model.getOptionTwoVisible() : null;
                // Registering with a null field drops the old listener in this slot, so a replaced
                // presenter stops triggering rebinds.
                updateRegistration(0, modelOptionTwoVisibleField);

                if (modelOptionTwoVisibleField != null) {
                    // With no presenter or field, the flag stays false and the row is hidden.
                    lastVal4 = modelOptionTwoVisibleField.get();
                }
            }
            if ((dirtyFlags & 3074L) != 0L) {
                // For example, a change only to the option four text sets bit 2: 2 & 3074 is
                // non-zero while 2 & 3073 is zero, so only this block and the mboundView10 update
                // run.
                ObservableField<String> modelOptionFourTextField = model != null? model.getOptionFourText() : null;
                updateRegistration(1, modelOptionFourTextField);

                if (modelOptionFourTextField != null) {
                    modelOptionFourTextText = modelOptionFourTextField.get();
                }
            }
            if ((dirtyFlags & 3076L) != 0L) {
                ObservableField<String> modelOptionTwoTextField = model != null? model.getOptionTwoText() : null;
                updateRegistration(2, modelOptionTwoTextField);

                if (modelOptionTwoTextField != null) {
                    modelOptionTwoTextText = modelOptionTwoTextField.get();
                }
            }
            if ((dirtyFlags & 3080L) != 0L) {
                ObservableBoolean modelOptionOneVisibleField = model != null? model.getOptionOneVisible() : null;
                updateRegistration(3, modelOptionOneVisibleField);

                if (modelOptionOneVisibleField != null) {
                    lastVal2 = modelOptionOneVisibleField.get();
                }
            }
            if ((dirtyFlags & 3088L) != 0L) {
                ObservableBoolean modelOptionFourVisibleField = model != null? model.getOptionFourVisible() : null;
                updateRegistration(4, modelOptionFourVisibleField);

                if (modelOptionFourVisibleField != null) {
                    modelOptionFourVisibleFlag = modelOptionFourVisibleField.get();
                }
            }
            if ((dirtyFlags & 3104L) != 0L) {
                // The title text is fetched under slot 5 and later shown in emptyText.
                ObservableField<String> modelTitleTextField = model != null? model.getTitleText() : null;
                updateRegistration(5, modelTitleTextField);

                if (modelTitleTextField != null) {
                    modelTitleTextText = modelTitleTextField.get();
                }
            }
            if ((dirtyFlags & 3136L) != 0L) {
                ObservableBoolean modelOptionThreeVisibleField = model != null? model.getOptionThreeVisible() : null;
                updateRegistration(6, modelOptionThreeVisibleField);

                if (modelOptionThreeVisibleField != null) {
                    modelOptionThreeVisibleFlag = modelOptionThreeVisibleField.get();
                }
            }
            if ((dirtyFlags & 3200L) != 0L) {
                ObservableField<String> modelOptionThreeTextField = model != null? model.getOptionThreeText() : null;
                updateRegistration(7, modelOptionThreeTextField);

                if (modelOptionThreeTextField != null) {
                    modelOptionThreeTextText = modelOptionThreeTextField.get();
                }
            }
            if ((dirtyFlags & 3328L) != 0L) {
                // The message text goes into mboundView1, the TextView at binding index 2.
                ObservableField<String> modelMessageTextField = model != null? model.getMessageText() : null;
                updateRegistration(8, modelMessageTextField);

                if (modelMessageTextField != null) {
                    modelMessageTextText = modelMessageTextField.get();
                }
            }
            // Mask 3584 is 512 + 1024 + 2048: the last slot's bit plus the presenter and rebind
            // bits.
            if ((dirtyFlags & 3584L) != 0L) {
                ObservableField<String> modelOptionOneTextField = model != null? model.getOptionOneText() : null;
                updateRegistration(9, modelOptionOneTextField);

                if (modelOptionOneTextField != null) {
                    modelOptionOneTextText = modelOptionOneTextField.get();
                }
            }
        }
        // The view updates reuse the same masks as the reads above, so a view is written only when
        // its value was just recomputed.
        if ((dirtyFlags & 3074L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, modelOptionFourTextText);
        }
        if ((dirtyFlags & 3328L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelMessageTextText);
        }
        if ((dirtyFlags & 3080L) != 0L) {
            ViewBindings.setVisible(this.mboundView3, lastVal2);
        }
        if ((dirtyFlags & 3584L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelOptionOneTextText);
        }
        if ((dirtyFlags & 3073L) != 0L) {
            ViewBindings.setVisible(this.mboundView5, lastVal4);
        }
        if ((dirtyFlags & 3076L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelOptionTwoTextText);
        }
        if ((dirtyFlags & 3136L) != 0L) {
            ViewBindings.setVisible(this.mboundView7, modelOptionThreeVisibleFlag);
        }
        if ((dirtyFlags & 3200L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelOptionThreeTextText);
        }
        if ((dirtyFlags & 3088L) != 0L) {
            ViewBindings.setVisible(this.mboundView9, modelOptionFourVisibleFlag);
        }
        // Click listeners are set only on the full rebind because they do not depend on the
        // presenter.
        if ((dirtyFlags & 2048L) != 0L) {
            // clearAllButton gets source 2, which disables notifications, and actionButton gets
            // source 1, which enables them.
            this.clearAllButton.setOnClickListener(this.mboundView12);
            this.actionButton.setOnClickListener(this.mboundView11);
        }
        // The title text is written into emptyText, the TextView held by the parent class.
        if ((dirtyFlags & 3104L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, modelTitleTextText);
        }
    }
}
