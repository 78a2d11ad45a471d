/*
 * Shows a score-change row: an up arrow, a down arrow, a message, and a change figure, with a
 * click on the row root forwarded to the view model. setScoreChange sets dirty bit 0x1 and
 * invalidateAll sets 0x2, and both request a rebind. executeBindings rewrites the arrows and texts
 * when either bit is set, but attaches the click listener only on 0x2. Clicks arrive in
 * onItemClicked, which calls the view model's onClick function when one is present.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.score.ScoreViewModel;

public class ScoreActionBinding extends RowScoreChangeBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor and attached to the root on the first pass; it calls back
     * into onItemClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback0;
    // views
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ScoreActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the row layout and 2 the change text, which go to the parent, while 1,
        // 3 and 4 are the arrows and message kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ScoreActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.root.setTag(null);
        this.change.setTag(null);
        setRootTag(root);
        // The id 1 is passed back as position but onItemClicked does not read it.
        mCallback0 = new ClickListener(this, 1);
        // invalidateAll replaces the initial -1 with 0x2, so the first pass both writes the views
        // and attaches the click listener.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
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
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClicked(int position, @Nullable View view) {
        // localize variables for thread safety
        ScoreViewModel.ScoreChangeViewModel scoreChange = mScoreChange;
        // The view model is read into a local once, so a concurrent setScoreChange cannot change
        // it between the null check and the call.
        if ((scoreChange) != (null)) {
            Function0<Unit> scoreChangeGetOnClick = scoreChange.getOnClick();

            // A view model without an onClick function makes the click a no-op.
            boolean scoreChangeGetOnClickJavaLangObjectNull = (scoreChangeGetOnClick) != (null);
            if (scoreChangeGetOnClickJavaLangObjectNull) {


                // read scoreChange.getOnClick().invoke()
                scoreChangeGetOnClick.invoke();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 74 is accepted; any other id returns false.
        if (74 == variableId) {
            setScoreChange((ScoreViewModel.ScoreChangeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScoreChange(@Nullable ScoreViewModel.ScoreChangeViewModel scoreChange) {
        this.mScoreChange = scoreChange;
        synchronized (this) {
            // Bit 0x1 refreshes the arrows and texts but not the click listener, which stays as
            // attached in the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scoreChangeScoreChangeNumberString = null;
        boolean scoreChangeShowScoreChangeDown = false;
        ScoreViewModel.ScoreChangeViewModel scoreChange = mScoreChange;
        int mboundView1AndroidVisibilityScoreChangeShowScoreChangeUpVisibleGone = 0;
        java.lang.String scoreChangeScoreChangeMsgString = null;
        int mboundView3AndroidVisibilityScoreChangeShowScoreChangeDownVisibleGone = 0;
        boolean scoreChangeShowScoreChangeUp = false;

        // Either bit in 0x3 recomputes everything shown from the view model.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves both flags false and both strings null, so both arrows
                // are hidden and both texts cleared.
                if (scoreChange != null) {
                    // read scoreChange.showScoreChangeUp
                    scoreChangeShowScoreChangeUp = scoreChange.isShowScoreChangeUp();
                    // read scoreChange.showScoreChangeDown
                    scoreChangeShowScoreChangeDown = scoreChange.isShowScoreChangeDown();
                    // read scoreChange.getScoreChangeNumber()
                    scoreChangeScoreChangeNumberString = scoreChange.getScoreChangeNumber();
                    // read scoreChange.scoreChangeMsg
                    scoreChangeScoreChangeMsgString = scoreChange.getScoreChangeMsg();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (scoreChangeShowScoreChangeUp) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (scoreChangeShowScoreChangeDown) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read scoreChange.showScoreChangeUp ? View.VISIBLE : View.GONE
                mboundView1AndroidVisibilityScoreChangeShowScoreChangeUpVisibleGone = ((scoreChangeShowScoreChangeUp) ? (View.VISIBLE) : (View.GONE));
                // read scoreChange.showScoreChangeDown ? View.VISIBLE : View.GONE
                mboundView3AndroidVisibilityScoreChangeShowScoreChangeDownVisibleGone = ((scoreChangeShowScoreChangeDown) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(mboundView1AndroidVisibilityScoreChangeShowScoreChangeUpVisibleGone);
            this.mboundView3.setVisibility(mboundView3AndroidVisibilityScoreChangeShowScoreChangeDownVisibleGone);
            TextViewBindingAdapter.setText(this.mboundView4, scoreChangeScoreChangeMsgString);
            TextViewBindingAdapter.setText(this.change, scoreChangeScoreChangeNumberString);
        }
        // Only invalidateAll and construction set 0x2, so the listener is attached once rather
        // than on every model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.root.setOnClickListener(mCallback0);
        }
    }
}
