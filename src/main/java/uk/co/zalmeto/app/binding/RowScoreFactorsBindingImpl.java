/*
 * Binds a ScoreFactorsViewModel into two cards that show counts, and routes card taps to the view
 * model's click function. setScoreFactorsViewModel sets bit 0x1 and invalidateAll sets bit 0x2;
 * each requests a rebind. executeBindings snapshots and clears the flags, copies negNo and posNo
 * into the text views, and attaches the two click listeners only on a full rebind. Taps come back
 * through ClickListener into onItemClicked, which maps source id 1 to true and source id 2 to
 * false.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.score.ScoreViewModel;

/**
 * Score factor boxes. Bit 0x1 is the view model and bit 0x2 is a full rebind. The two cards report
 * their side through the click function.
 */
public class RowScoreFactorsBindingImpl extends RowScoreFactorsBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Both listeners are created once in the constructor and reused. onItemClicked reads the view
     * model at tap time, so they never need rebuilding.
     */
    private final View.OnClickListener negativeClickListener;
    private final View.OnClickListener positiveClickListener;
    /**
     * Starts at -1 and is reset to 0x2 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // These views get binding slots 5 to 7 and are found by resource id.
        sViewsWithIds.put(R.id.scoreFactorBoxesMessage, 5);
        sViewsWithIds.put(R.id.positiveButton, 6);
        sViewsWithIds.put(R.id.negativeButton, 7);
    }

    public RowScoreFactorsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 to 4 are the tagged views whose tags are cleared below, and 5 to 7 come
        // from the ids registered above. The indices must match the casts in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RowScoreFactorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[3]
                , (CardView) bindings[1]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[0]
        );
        // Only the views that executeBindings updates, plus the root through setRootTag, have
        // their tags cleared. The id-mapped views in slots 5 to 7 are left as they are.
        this.leftCard.setTag(null);
        this.rightCard.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.factorLayout.setTag(null);
        setRootTag(root);
        // listeners
        negativeClickListener = new ClickListener(this, 2);
        // Source id 1 is the positive listener and id 2 is the negative one created above.
        // onItemClicked turns these ids into true and false.
        positiveClickListener = new ClickListener(this, 1);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg) {
        switch (sourceId) {
            // Example: a tap on rightCard arrives with source id 1 and calls click(true). A tap on
            // leftCard arrives with id 2 and calls click(false).
            case 1: {
                ScoreViewModel.ScoreFactorsViewModel viewModel = scoreFactorsViewModel;
                boolean viewModel_java_lang_Object_null = (viewModel != null);
                if (viewModel_java_lang_Object_null) {
                    // Nothing happens if either the view model or its click function is null.
                    Function1<Boolean, Unit> viewModel_click = viewModel.getClick();
                    boolean viewModel_click_java_lang_Object_null = (viewModel_click != null);
                    if (viewModel_click_java_lang_Object_null) {
                        // The Unit result is not used; only the call matters.
                        Unit viewModelClickInvokeTrue = viewModel_click.invoke(Boolean.TRUE);
                    }
                }
                break;
            }
            case 2: {
                ScoreViewModel.ScoreFactorsViewModel viewModel = scoreFactorsViewModel;
                boolean viewModel_java_lang_Object_null = (viewModel != null);
                if (viewModel_java_lang_Object_null) {
                    Function1<Boolean, Unit> viewModel_click = viewModel.getClick();
                    boolean viewModel_click_java_lang_Object_null = (viewModel_click != null);
                    if (viewModel_click_java_lang_Object_null) {
                        Unit viewModelClickInvokeFalse = viewModel_click.invoke(Boolean.FALSE);
                    }
                }
                break;
            }
            // Any other source id does nothing.
            default: {
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36 is the generated id for scoreFactorsViewModel.
        if (36 == variableId) {
            // Another type passed with id 36 makes this cast throw ClassCastException. Other ids
            // return false without touching the model.
            setScoreFactorsViewModel((ScoreViewModel.ScoreFactorsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScoreFactorsViewModel(ScoreViewModel.ScoreFactorsViewModel item) {
        this.scoreFactorsViewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces id 36 and requests a rebind. The texts change on the next executeBindings
        // pass.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a set that arrives during the pass
            // leaves 0x1 for the next one.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        ScoreViewModel.ScoreFactorsViewModel scoreFactorsViewModel1 = scoreFactorsViewModel;
        String scoreFactorsViewModelPosNo3 = null;
        String scoreFactorsViewModelNegNo6 = null;

        if ((dirtyFlagsLocal & 0x3L) != 0) {


            if ((dirtyFlagsLocal & 0x3L) != 0) {

                // With a null view model, both counts stay null and both text views are cleared.
                if (scoreFactorsViewModel1 != null) {
                    // read scoreFactorsViewModel.posNo
                    scoreFactorsViewModelPosNo3 = scoreFactorsViewModel1.getPosNo();
                    // read scoreFactorsViewModel.negNo
                    scoreFactorsViewModelNegNo6 = scoreFactorsViewModel1.getNegNo();
                }
            }
        }
        // Example: a fresh binding with a model set has 0x3, so listeners and texts are bound. A
        // later set alone has 0x1 and rebinds only the texts, keeping the listeners attached
        // earlier.
        if ((dirtyFlagsLocal & 0x2L) != 0) {

            // leftCard sends false and rightCard sends true. They are attached only on a full
            // rebind, and the current view model is read at click time.
            this.leftCard.setOnClickListener(negativeClickListener);
            this.rightCard.setOnClickListener(positiveClickListener);
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {

            // titleText shows the negative count and valueText the positive count.
            TextViewBindingAdapter.setText(this.titleText, scoreFactorsViewModelNegNo6);
            TextViewBindingAdapter.setText(this.valueText, scoreFactorsViewModelPosNo3);
        }
    }
}
