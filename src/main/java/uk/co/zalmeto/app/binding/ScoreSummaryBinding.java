/*
 * Binds a score header view model to a summary layout showing a greeting, a score band,
 * next-update text and a speedometer, and routes clicks on the speedometer and next-update text to
 * callbacks on the model. The model is stored but not registered as an observed field here, so the
 * views refresh when setViewModel is called or everything is invalidated, not when the model's own
 * properties change. executeBindings takes and clears the dirty bits, reads the model's values and
 * writes them, and attaches the two click listeners only on a full-refresh pass. Clicks then come
 * back through onItemClicked, which reads the current model at click time.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ScoreSummaryBinding extends ScoreHeaderBinding2 implements uk.co.zalmeto.app.ui.callback.ClickListener.ClickHandler {
    
    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    // Views with IDs
    private static final android.util.SparseIntArray sViewsWithIds = null;
    

    // Field Access Flags
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    // Click Listeners
    private final android.view.View.OnClickListener firstClickListener;
    /**
     * Each listener carries a source id, 1 or 2, that onItemClicked switches on to pick the
     * callback.
     */
    private final android.view.View.OnClickListener secondClickListener;

    // Views
    private final TextView primaryText;
    private final TextView secondaryText;
    public ScoreSummaryBinding(DataBindingComponent bindingComponent, View view) {
        // No views are looked up by id here, so all 5 slots are filled from tagged views in the
        // order cast below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private ScoreSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which matches onFieldChange reporting every notification
        // as unhandled.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (uk.co.zalmeto.app.views.CreditScoreSpeedometerView) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        this.container.setTag(null);
        this.primaryText = (android.widget.TextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (android.widget.TextView) bindings[2];
        this.secondaryText.setTag(null);
        this.speedometer.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 1);
        secondClickListener = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 2);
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
            // 0x2 lies inside mask 0x3, so the texts are rewritten, and it is the only bit that
            // attaches the click listeners. setViewModel sets only 0x1, which updates the texts
            // without reattaching the listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the model do not trigger a rebind from here.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 71 is the only accepted variable id; other ids return false with nothing changed.
        if (71 == variableId) {
            setViewModel((uk.co.zalmeto.app.vertical.score.ScoreViewModel.HeaderViewModel) variable);
        
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(uk.co.zalmeto.app.vertical.score.ScoreViewModel.HeaderViewModel ViewModel) {
        // Later changes inside the model reach the views only after another setViewModel or
        // invalidateAll.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps bits set during binding for the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelWelcomeMsg = null;
        android.text.SpannableString viewModelNextUpdate = null;
        boolean viewModelAndViewModelNextUpdateNullJava10MapString2 = false;
        int viewModelAndViewModelNextUpdateNullJava10MapString2Int10 = 0;
        java.lang.String viewModelScoreBand = null;
        uk.co.zalmeto.app.vertical.score.ScoreViewModel.HeaderViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model, all three strings stay null; isEmpty(null) is true, so the
                // next-update view is hidden.
                if (viewModel != null) {
                    // read viewModel.welcomeMsg
                    viewModelWelcomeMsg = viewModel.getWelcomeMsg();
                    // read viewModel.nextUpdate
                    viewModelNextUpdate = viewModel.getNextUpdate();
                    // read viewModel.scoreBand
                    viewModelScoreBand = viewModel.getScoreBand();
                }


                // read TextUtils.isEmpty(viewModel.nextUpdate)
                viewModelAndViewModelNextUpdateNullJava10MapString2 = android.text.TextUtils.isEmpty(viewModelNextUpdate);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAndViewModelNextUpdateNullJava10MapString2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(viewModel.nextUpdate) ? View.GONE : View.VISIBLE
                viewModelAndViewModelNextUpdateNullJava10MapString2Int10 = ((viewModelAndViewModelNextUpdateNullJava10MapString2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelWelcomeMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelScoreBand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, viewModelNextUpdate);
            // The text and the visibility come from the same value in the same pass, so they
            // change together.
            this.scoreText.setVisibility(viewModelAndViewModelNextUpdateNullJava10MapString2Int10);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when 0x2 is dirty, which invalidateAll and the initial all-ones flags set.
            // The listeners stay valid across model changes because onItemClicked reads mViewModel
            // only at click time.
            this.speedometer.setOnClickListener(firstClickListener);
            this.scoreText.setOnClickListener(secondClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            // Source ids match those given to the listeners in the constructor: 1 for the
            // speedometer and 2 for the next-update text.
            case 1: {
                // viewModel
                uk.co.zalmeto.app.vertical.score.ScoreViewModel.HeaderViewModel viewModel = mViewModel;
                // viewModel.onScoreDialClick
                kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnScoreDialClick = null;
                // viewModel != null
                if (viewModel != null) {

                    // read viewModel.onScoreDialClick
                    viewModelOnScoreDialClick = viewModel.getOnScoreDialClick();

                    // viewModel.onScoreDialClick != null
                    if (viewModelOnScoreDialClick != null) {

                        // Runs only when both the current model and its dial callback are
                        // non-null; otherwise the click does nothing.
                        viewModelOnScoreDialClick.invoke();
                    }
                }
                break;
            }
            // Same handling as case 1: a null model or a null next-update callback makes the click
            // do nothing.
            case 2: {
                // viewModel
                uk.co.zalmeto.app.vertical.score.ScoreViewModel.HeaderViewModel viewModel = mViewModel;
                // viewModel.onNextScoreUpdateClick
                kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNextScoreUpdateClick = null;
                // viewModel != null
                if (viewModel != null) {

                    // read viewModel.onNextScoreUpdateClick
                    viewModelOnNextScoreUpdateClick = viewModel.getOnNextScoreUpdateClick();

                    // viewModel.onNextScoreUpdateClick != null
                    if (viewModelOnNextScoreUpdateClick != null) {

                        viewModelOnNextScoreUpdateClick.invoke();
                    }
                }
                break;
            }
        }
    }
}
