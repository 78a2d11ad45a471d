/*
 * Binds a ScoreViewModel to a carousel item layout, writing the score text and a text size chosen
 * by whether the score is unknown. Setting the item registers the model as observed local field 0
 * and marks it dirty. Property change callbacks arrive through onFieldChange, which sets one dirty
 * bit per property. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose inputs changed, so each setter and callback must go through the dirty flags
 * and requestRebind before the views refresh.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ScoreCarouselItemBinding extends ScoreGuidelineBinding {
    
    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    
    // Views with IDs
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Ids of views that have no expressions, mapped to their indexes in the 5-slot array that
        // mapBindings builds; each index must match the cast used in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.intellectsoft.experian.R.id.topText, 2);
        sViewsWithIds.put(net.intellectsoft.experian.R.id.bottomText, 3);
        sViewsWithIds.put(net.intellectsoft.experian.R.id.centerGuide, 4);
    }

    // Field Access Flags
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    // Views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public ScoreCarouselItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and returns 5 views, which the private
        // constructor casts into fields by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private ScoreCarouselItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields the base class tracks; its only slot, id
        // 0, holds the score view model registered in setScoreItem.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tags only mark views for mapBindings, so they are cleared once the views are
        // mapped.
        this.rootLayout.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass writes both the text and the size.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the all-ones initial value, means executeBindings still has
            // work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit; it lies inside both masks in executeBindings (0xb for
            // text, 0xd for size), so both outputs are recomputed.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed object, so any other id is reported as not
                // handled.
                return handleScoreChange((uk.co.zalmeto.app.vertical.score.display.ScoreViewModel) object, fieldId);
        }
        return false;
    }

    private boolean handleScoreChange(uk.co.zalmeto.app.vertical.score.display.ScoreViewModel Score, int fieldId) {
        // fieldId 0 means the whole object changed and sets 0x1, which both masks include. Id 75
        // sets 0x2, inside only the text mask 0xb. Id 76 sets 0x4, inside only the size mask 0xd.
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                        dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                        dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 97 is the only variable id this binding accepts; any other id returns false and leaves
        // the state unchanged.
        if (97 == variableId) {
            setScoreItem((uk.co.zalmeto.app.vertical.score.display.ScoreViewModel) variable);
        
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScoreItem(uk.co.zalmeto.app.vertical.score.display.ScoreViewModel ViewModel) {
        // Registers the new model as local field 0 so its property change callbacks reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means updates arriving during binding set fresh
            // bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String scoreTextScoreText2 = null;
        uk.co.zalmeto.app.vertical.score.display.ScoreViewModel viewModel = mViewModel;
        boolean scoreScoreUnknown = false;
        float scoreTextGetResourcesGetDimensionScoreScoreUnknownScoreCarouselUnknownScoreTextSizeScoreCarouselKnownScoreTextSize = 0;

        // 0xf covers every bit the reads depend on; when none is set, the model is not read at
        // all.
        if ((dirtyFlags & 0xfL) != 0) {


            // For example, a change reported with field 76 sets only 0x4; 0x4 & 0xd is nonzero, so
            // the size is recomputed, while 0x4 & 0xb is zero, so the text is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                // With a null model, scoreUnknown stays false, so the known-score dimension is
                // chosen.
                if (viewModel != null) {
                    // read Score.scoreUnknown
                    scoreScoreUnknown = viewModel.getScoreUnknown();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(scoreScoreUnknown) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read Score.scoreUnknown ? @dimen/score_carousel_unknown_score_text_size : @dimen/score_carousel_known_score_text_size
                scoreTextGetResourcesGetDimensionScoreScoreUnknownScoreCarouselUnknownScoreTextSizeScoreCarouselKnownScoreTextSize = scoreText.getResources().getDimension((scoreScoreUnknown) ? (net.intellectsoft.experian.R.dimen.score_carousel_unknown_score_text_size) : (net.intellectsoft.experian.R.dimen.score_carousel_known_score_text_size));
            }
            if ((dirtyFlags & 0xbL) != 0) {

                // With a null model, the text passed to setText stays null.
                if (viewModel != null) {
                    // read Score.scoreText
                    scoreTextScoreText2 = viewModel.getScoreText();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Each view is written only when its path was dirty, so unchanged properties are not
            // reapplied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, scoreTextScoreText2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // getDimension returns a pixel value, and this adapter applies the size in pixels, so
            // no unit conversion is needed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.scoreText, scoreTextGetResourcesGetDimensionScoreScoreUnknownScoreCarouselUnknownScoreTextSizeScoreCarouselKnownScoreTextSize);
        }
    }
}
