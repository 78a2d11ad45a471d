/*
 * Drives a score dial and an included carousel layout from a ScoreCarouselViewModel and a
 * CarouselPagerAdapter. Setters and observable callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings then reads the bits once, clears them, and pushes only the affected
 * values into the ScoreDialArcView and the included ScoreCarouselBinding2. Local field 1 observes
 * the score model and local field 0 observes its nested ScoreCarouselView, which is re-registered
 * whenever it is re-read. Every dirtyFlags access runs under the instance lock, so concurrent
 * updates are not lost.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.score.carousel.ScoreCarouselView;
import uk.co.zalmeto.app.vertical.score.carousel2.ScoreCarouselViewModel;
import uk.co.zalmeto.app.vertical.score.scorecarousel.view.CarouselPagerAdapter;
import uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.ScoreDialArcView;

public class ScoreCarouselBinding extends ScoreDialViewBinding {

    /**
     * Three binding slots: 0 is the root ConstraintLayout, 1 the score dial and 2 the included
     * carousel binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = null;
    private final ScoreCarouselBinding2 scoreCarouselInclude;
    private final ConstraintLayout rootLayout;
    /**
     * Pending-work bits, starting at -1 so every bit is set before the first bind. 0x1 is the
     * nested carousel model, 0x2 the whole score model, 0x4 the pager adapter, 0x8 score, 0x10
     * banding mode, 0x20 animated, 0x40 listener and 0x80 full invalidation.
     */
    private long dirtyFlags = -1L;

    static {
        // The include sits under view slot 0 and its binding goes into slot 2, which is why the
        // constructor reads bindings[2] as ScoreCarouselBinding2.
        sIncludes.setIncludes(0, new String[]{"view_score_carousel"}, new int[]{2}, new int[]{R.layout.view_score_carousel});
    }

    public ScoreCarouselBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ScoreCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ScoreDialArcView) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        rootLayout.setTag(null);
        this.scoreCarouselInclude = (ScoreCarouselBinding2) bindings[2];
        setContainedBinding(scoreCarouselInclude);
        this.scoreDial.setTag(null);

        setRootTag(root);

        // Marks everything dirty and requests the first bind, cascading the invalidation to the
        // include.
        invalidateAll();
    }

    /**
     * Maps a property change on the score model to its dirty bit. Field 0 marks the whole model
     * (0x2, which every model mask contains), 71 sets 0x8, 8 sets 0x10, 3 sets 0x20, 62 sets 0x40
     * and 73 sets 0x1. Returning true makes ViewDataBinding request a rebind; unknown ids return
     * false and trigger nothing.
     */
    private boolean onChangeScoreModel(ScoreCarouselViewModel scoreModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 71) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any whole-object change on the nested ScoreCarouselView sets 0x1, the same bit as model
     * field 73, so both paths refresh the include's score model on the next bind.
     */
    private boolean onChangeCarouselField(ScoreCarouselView CarouselField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit remains here or the included binding has pending work of its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (scoreCarouselInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 appears in every mask tested in executeBindings, so
            // one pass refreshes every output.
            dirtyFlags = 0x80L;
        }
        // The include is invalidated too, so its views refresh along with this one.
        scoreCarouselInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots: 0 is the nested ScoreCarouselView
        // and 1 the score model.
        switch (localFieldId) {
            case 0:
                return onChangeCarouselField((ScoreCarouselView) object, fieldId);
            case 1:
                return onChangeScoreModel((ScoreCarouselViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 19 and 97 select the two setters; any other id returns false, telling the
        // caller this layout lacks that variable.
        if (19 == variableId) {
            setCarouselViewModel((uk.co.zalmeto.app.vertical.score.scorecarousel.view.CarouselPagerAdapter) variable);
        } else if (97 == variableId) {
            setScoreViewModel((uk.co.zalmeto.app.vertical.score.carousel2.ScoreCarouselViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCarouselViewModel(CarouselPagerAdapter CarouselItem) {
        // The adapter is stored but not observed; bit 0x4 makes the next bind hand it to the
        // include as its pager listener.
        this.carouselViewModel = CarouselItem;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setScoreViewModel(ScoreCarouselViewModel ScoreModel) {
        // Re-registers local field 1 to the new model and drops the observation of the previous
        // one; a null model just removes the observation.
        updateRegistration(1, ScoreModel);
        this.scoreViewModel = ScoreModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so changes arriving during the bind set
            // fresh bits for another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        uk.co.zalmeto.app.vertical.score.scorecarousel.view.CarouselPagerAdapter carouselItem = this.carouselViewModel;
        Function1 modelScoreUpdatedListener = null;
        boolean modelIsBandingMode = false;
        int modelScore2 = 0;
        boolean modelAnimated = false;
        ScoreCarouselView modelScoreCarouselViewModel = null;
        uk.co.zalmeto.app.vertical.score.carousel2.ScoreCarouselViewModel model = this.scoreViewModel;

        // 0xfb covers every bit except 0x4, so a pager-only change skips reading the model.
        // Example: field 71 fires and dirtyFlags is 0x8; only 0xfb and 0x8a match, so only
        // setScore runs. With a null model every read falls back to false, 0 or null, and those
        // defaults are pushed to the dial.
        if ((dirtyFlags & 0xfbL) != 0) {


            if ((dirtyFlags & 0x92L) != 0) {

                    // read model.isBandingMode
                    modelIsBandingMode = model != null ? model.getBandingMode() : false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read model.scoreUpdatedListener
                    modelScoreUpdatedListener = model != null ? model.getScoreUpdatedListener() : null;
            }


            // Mask 0x83 includes 0x1, so a change inside the nested model alone re-reads it and
            // re-registers it.
            if ((dirtyFlags & 0x83L) != 0) {


                    // read model.scoreCarouselViewModel
                    modelScoreCarouselViewModel = model != null ? model.getScoreCarouselViewModel() : null;
                // Moves observation slot 0 to the current nested model, so its later changes reach
                // onChangeCarouselField.
                updateRegistration(0, modelScoreCarouselViewModel);
            }
            if ((dirtyFlags & 0x8aL) != 0) {

                    // read model.score2
                    modelScore2 = model != null ? model.getScore() : 0;
            }

            if ((dirtyFlags & 0xa2L) != 0) {

                    // read model.animated
                    modelAnimated = model != null ? model.getAnimated() : false;
            }
        }
        // The adapter is applied only for bits 0x4 or 0x80, independently of the score model.
        if ((dirtyFlags & 0x84L) != 0) {

            this.scoreCarouselInclude.setPagerListener(carouselItem);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.scoreCarouselInclude.setScoreViewModel(modelScoreCarouselViewModel);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            this.scoreDial.setScore(modelScore2);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            this.scoreDial.setBandingMode(modelIsBandingMode);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.scoreDial.setAnimated(modelAnimated);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.scoreDial.setOnScoreChangedListener(modelScoreUpdatedListener);
        }
        // Runs the include's pending bindings now, in the same pass, after its variables were set
        // above.
        executeBindingsOn(scoreCarouselInclude);
    }

}
