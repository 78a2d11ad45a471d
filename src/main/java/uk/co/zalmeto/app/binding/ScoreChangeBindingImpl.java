/*
 * Fills three text views and one visibility from a ScoreBaseViewModel. headline goes to
 * scoreLabel, scoreText to scoreValue, detail to changeLabel's text, and changed to changeLabel's
 * visibility. Each observable has registration slot 0 to 3 and dirty bit 0x1, 0x2, 0x4 or 0x8.
 * setModel adds 0x10 and invalidateAll 0x20, and both of these belong to every group's mask, so a
 * new model or a full invalidate refreshes all four values.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

/**
 * Binds a ScoreBaseViewModel whose headline, changed, scoreText and detail are observable fields. Each
 * field gets its own dirty bit, so one change rewrites only its view.
 */
public class ScoreChangeBindingImpl extends ScoreChangeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 4 of the mapBindings array, matching bindings[4] in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    static {
        // the score dial has an id but no binding expressions
        sViewsWithIds.put(R.id.score_dial, 4);
    }

    public ScoreChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScoreChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, one each for headline, changed, scoreText and
        // detail.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (uk.co.zalmeto.app.views.CreditScoreSpeedometerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate the views.
        this.scoreLabel.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.scoreValue.setTag(null);
        this.changeLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 32 is 0x20, the invalidate bit that every group mask in executeBindings
                // includes.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 matches the id setModel passes to notifyPropertyChanged; other ids return false.
        if (66 == variableId) {
            setModel((uk.co.zalmeto.app.vertical.scorechange.ScoreBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable uk.co.zalmeto.app.vertical.scorechange.ScoreBaseViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // 0x10 is in all four group masks, so a new model re-reads and re-registers every
            // field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so these cases must stay in step
        // with executeBindings: 0 headline, 1 changed, 2 scoreText, 3 detail.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // fieldId 0 signals a whole-value change; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(androidx.databinding.ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHint(androidx.databinding.ObservableField<java.lang.String> Hint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits under the lock means a change arriving during this pass
            // sets a new bit and causes another pass.
            mDirtyFlags = 0;
        }
        uk.co.zalmeto.app.vertical.scorechange.ScoreBaseViewModel model = this.model;
        // Starts at 0, which equals View.VISIBLE; it is applied only when the 0x32 group runs, and
        // that group also computes it.
        int modelVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableBoolean modelVisible = null;
        androidx.databinding.ObservableField<java.lang.String> modelSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> modelHint = null;
        java.lang.String modelHintGet = null;
        boolean modelVisibleGet = false;
        java.lang.String modelSubtitleGet = null;

        // 0x3f covers all six bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the headline bit 0x1 plus the model bit 0x10 plus the invalidate bit 0x20.
            // Example: only scoreText firing gives 0x4, which matches 0x34 alone, so only
            // scoreValue is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.headline;
                }
                // Re-registering moves the listener to the current model's field; with no model,
                // passing null drops it.
                updateRegistration(0, modelTitle);


                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (model != null) {
                    // read model.visible
                    modelVisible = model.changed;
                }
                updateRegistration(1, modelVisible);


                if (modelVisible != null) {
                    // read model.visible.get()
                    modelVisibleGet = modelVisible.get();
                }
                if(modelVisibleGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }


                // read model.visible.get() ? View.VISIBLE : View.GONE
                modelVisibleViewVISIBLEViewGONE = ((modelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (model != null) {
                    // read model.subtitle
                    modelSubtitle = model.scoreText;
                }
                updateRegistration(2, modelSubtitle);


                if (modelSubtitle != null) {
                    // read model.subtitle.get()
                    modelSubtitleGet = modelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (model != null) {
                    // read model.hint
                    modelHint = model.detail;
                }
                updateRegistration(3, modelHint);


                if (modelHint != null) {
                    // read model.hint.get()
                    modelHintGet = modelHint.get();
                }
            }
        }
        // Each view is written only when its group's bits are set, so views whose values did not
        // change keep their text.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreLabel, modelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreValue, modelSubtitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeLabel, modelHintGet);
        }
        // Applies the VISIBLE or GONE value to changeLabel, the same view that receives detail's
        // text.
        if ((dirtyFlags & 0x32L) != 0) {

            this.changeLabel.setVisibility(modelVisibleViewVISIBLEViewGONE);
        }
    }
}
