/*
 * Binds a search row from a CardLoansSearchViewModel, which supplies broker text for one TextView
 * and two click callbacks for the card and loans search layouts. setSearchModel or setVariable
 * marks bit 0x1, invalidateAll marks 0x2, and executeBindings reads and clears that mask under the
 * lock. Two ClickListeners, with source ids 1 and 2, feed the single onItemClicked, which uses
 * that id to pick the model's card or loans search function.
 */
package uk.co.zalmeto.app.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.score.ScoreViewModel.CardLoansSearchViewModel;

public class ScoreActionsBinding extends ScoreSearchRowBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // textView3 carries no binding expression, so mapBindings finds it by its view id and
        // stores it at index 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView3, 4);
    }
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ScoreActionsBinding(DataBindingComponent bindingComponent, View root) {
        // Five view slots are mapped, indices 0 to 4; index 0 is the root ConstraintLayout and is
        // passed on as rowLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScoreActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            );
        // Only the views that take bindings have their tags cleared; the slot-4 TextView is left
        // as it is.
        this.rowLayout.setTag(null);
        this.creditBrokerNotLender.setTag(null);
        this.cardSearchLayout.setTag(null);
        this.loansSearchLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Source ids 1 and 2 let the single onItemClicked tell clicks on the card layout from
        // clicks on the loans layout.
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; other ids return false and leave the model unchanged.
        if (77 == variableId) {
            setSearchModel((CardLoansSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchModel(CardLoansSearchViewModel score) {
        this.mSearchModel = score;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id that setVariable accepts is announced to property listeners before the
        // rebind is requested.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Worked case: invalidateAll followed by setSearchModel leaves 0x3. This pass copies
            // it and resets the field to 0, so both the broker text and the listeners get applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpannableString scoreBrokerText = null;
        CardLoansSearchViewModel scoreBrokerTextViewModel = mSearchModel;
        // Broker text is read again on a model change or a full rebind; with a null model it stays
        // null, and the TextView's text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (scoreBrokerTextViewModel != null) {
                    // read score.brokerText
                    scoreBrokerText = scoreBrokerTextViewModel.getBrokerText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.creditBrokerNotLender, scoreBrokerText);
        }
        // The listeners stay fixed for the life of the binding, so they are attached only on a
        // full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardSearchLayout.setOnClickListener(mCallback1);
            this.loansSearchLayout.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // Each branch reads mSearchModel at click time and invokes its function only when both the
        // model and the function are non-null; a source id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // score != null
                boolean scoreJavaLangObjectNull = false;
                // score.getCardSearch()
                Function0<Unit> scoreCardSearchGetter = null;
                // score.getCardSearch() != null
                boolean scoreCardSearchJavaLangObjectNull = false;
                // score
                CardLoansSearchViewModel score = this.mSearchModel;

                scoreJavaLangObjectNull = (score) != (null);
                if (scoreJavaLangObjectNull) {

                    scoreCardSearchGetter = (score.getCardSearch());

                    scoreCardSearchJavaLangObjectNull = (scoreCardSearchGetter) != (null);
                    if (scoreCardSearchJavaLangObjectNull) {

                        scoreCardSearchGetter.invoke();
                    }
                }
                break;
            }
            case 2: {
                // score != null
                boolean scoreJavaLangObjectNull = false;
                // score.getLoansSearch()
                Function0<Unit> scoreLoansSearchGetter = null;
                // score.getLoansSearch() != null
                boolean scoreLoansSearchJavaLangObjectNull = false;
                // score
                CardLoansSearchViewModel score = this.mSearchModel;

                scoreJavaLangObjectNull = (score) != (null);
                if (scoreJavaLangObjectNull) {

                    scoreLoansSearchGetter = (score.getLoansSearch());

                    scoreLoansSearchJavaLangObjectNull = (scoreLoansSearchGetter) != (null);
                    if (scoreLoansSearchJavaLangObjectNull) {

                        scoreLoansSearchGetter.invoke();
                    }
                }
                break;
            }
        }
    }
    // dirty flag: 0x1L score changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
