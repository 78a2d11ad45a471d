/*
 * Binds a ScoreBandViewModel to a score layout. The band text goes into labelText, a visibility
 * flag shows or hides scoreText, and a click on scoreText calls the view model's
 * onUnderstandScoreClick. setScore and change events from the observed view model set bits in
 * mDirtyFlags. executeBindings later takes and clears those bits under the lock and touches only
 * the views whose bits are set.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.score.display.ScoreBandViewModel;

public class ScoreSummaryBindingImpl extends ScoreTextBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topText, 3);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mClickCallback;

    /**
     * Bit 0x1 means a new or wholly changed score, 0x2 a change with property id 72, 0x4 a change
     * with id 87, and 0x8 a full invalidation; the field starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public ScoreSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScoreSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the single observable slot, slot 0, which holds the score.
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.scoreText.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Created once, and attached to scoreText only during a full bind.
        this.mClickCallback = new ClickListener(this, 1);
        invalidateAll();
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
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeScore((ScoreBandViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeScore(ScoreBandViewModel score, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 72) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 87) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (97 == variableId) {
            setScore((ScoreBandViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setScore(ScoreBandViewModel score) {
        // Moves the change listener from the old score to the new one before the field is
        // replaced.
        updateRegistration(0, score);
        this.scoreItem = score;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showWhatAffectsMyScoreLink = false;
        ScoreBandViewModel score = scoreItem;
        String scoreBandText = null;

        if ((dirtyFlags & (0xfL)) != 0) {

            // 0xd covers bits 0x1, 0x4 and 0x8, so an id 87 change re-reads only the link flag.
            // For example, flags of 0x4 pass this test but give 0 against 0xb below.
            if ((dirtyFlags & (0xdL)) != 0) {
                if (score != null) {
                    showWhatAffectsMyScoreLink = score.getShowWhatAffectsMyScoreLink();
                }
            }
            // 0xb covers bits 0x1, 0x2 and 0x8, so an id 72 change re-reads only the band text.
            if ((dirtyFlags & (0xbL)) != 0) {
                if (score != null) {
                    scoreBandText = score.getScoreBandText();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.scoreText.setOnClickListener(mClickCallback);
        }
        // With a null score the flag stays false and the text stays null, so the link hides and
        // the label is cleared.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindings.setVisible(this.scoreText, showWhatAffectsMyScoreLink);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, scoreBandText);
        }
    }

    @Override
    public final void onItemClicked(int position, View view) {
        ScoreBandViewModel score = scoreItem;
        // The click position and view are ignored; nothing happens while no score is set.
        if ((score != null) ? true : false) {
            score.onUnderstandScoreClick();
        }
    }
}
