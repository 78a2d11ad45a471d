/*
 * Binds a score carousel made of a circular view pager, fed by a CarouselPagerAdapter, and a
 * ScoreCarouselView model that supplies tabs, the current index and a tab click callback. The
 * model is observed as local field 0, so its property notifications set dirty bits through
 * onFieldChange and onScoreChanged, while the setters set bits directly. executeBindings then
 * pushes only the parts whose bits are set. Page changes flow back the other way through
 * pageChangeListener, which writes the pager's current item into the model. The page-change
 * listener and the indicator are hooked up only on a full rebind.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import net.intellectsoft.experian.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import uk.co.zalmeto.app.auth.view.ViewPagerIndicator;
import uk.co.zalmeto.app.vertical.score.carousel.ScoreCarouselTab;
import uk.co.zalmeto.app.vertical.score.carousel.ScoreCarouselView;
import uk.co.zalmeto.app.vertical.score.scorecarousel.view.CarouselPagerAdapter;
import uk.co.zalmeto.app.vertical.score.scorecarousel.view.CircularFadingViewPager;
import uk.co.zalmeto.app.vertical.score.scorecarousel.view.ViewPagerBindingsKt;

public class ScoreCarouselBinding3 extends ScoreCarouselBinding2  {

    private static final ViewDataBinding.IncludedLayouts NULL_INCLUDES_LAYOUT = null;

    /**
     * Maps the guideline and pager indicator ids to slots 2 and 3. Those views carry no binding
     * tag and are found by id, which is why the constructor clears tags only on the root and the
     * pager.
     */
    private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.guideline4, 2);
        sViewIds.put(R.id.pagerIndicator, 3);
    }

    /**
     * Two-way path from the pager to the model. It reads the pager's current item and stores it as
     * the model's current index, and it drops the value when no model is bound.
     */
    private InverseBindingListener pageChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int newValue = ViewPagerBindingsKt.bindCurrentItem(ScoreCarouselBinding3.this.viewPager);
            ScoreCarouselView scoreCarouselViewModel = ScoreCarouselBinding3.this.scoreViewModel;
            boolean nullable = scoreCarouselViewModel != null;
            if (nullable) {
                scoreCarouselViewModel.setCurrentIndex(newValue);
            }
        }
    };

    /**
     * Bit 0x1 is a model change of any kind, 0x2 an adapter change, 0x4 a current-index refresh,
     * 0x8 a tabs refresh and 0x10 a full rebind. Starting at -1 marks all of them.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ScoreCarouselBinding3(DataBindingComponent component, View view) {
        // Four slots: the root, the pager, and the two id-mapped views.
        this(component, view, mapBindings(component, view, 4, NULL_INCLUDES_LAYOUT, sViewIds));
    }

    /**
     * Turns a model notification into dirty bits. Field 0, which covers all properties, sets 0x1
     * and so refreshes tabs, index and click callback. Field 26 sets 0x4 and field 89 sets 0x8.
     * Any other field returns false, and no rebind is requested.
     */
    private boolean onScoreChanged(ScoreCarouselView scoreViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 26) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 89) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is contained in every mask executeBindings tests, so this forces every update,
            // including the one-time listener and indicator hookup.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flags = false;
        // Only local field 0, the registered model, is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                flags = onScoreChanged((ScoreCarouselView) object, fieldId);
                break;
        }
        return flags;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts id 2 for the adapter and id 97 for the model; any other id returns false.
        if (2 == variableId) {
            setPagerListener((CarouselPagerAdapter)variable);
        }
        else if (97 == variableId) {
            setScoreViewModel((ScoreCarouselView)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPagerListener(CarouselPagerAdapter PagerListener) {
        this.pagerListener = PagerListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setScoreViewModel(ScoreCarouselView ScoreViewModel) {
        // Registers the new model as observed field 0, which replaces any earlier registration, so
        // later notifications from this model reach onFieldChange. This runs before the field is
        // assigned.
        updateRegistration(0, ScoreViewModel);
        this.scoreViewModel = ScoreViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CarouselPagerAdapter pagerListener = this.pagerListener;
        ScoreCarouselView scoreViewModel = this.scoreViewModel;
        Function1<Integer, Unit> tabClickListener = null;
        List<ScoreCarouselTab> tabs = null;
        int currentIndex = 0;
        // 0x1d is the union of the three model-reading masks and leaves out 0x2. An adapter-only
        // change therefore skips reading the model. With a null model, tabs and the click callback
        // stay null and the index stays 0.
        if ((dirtyFlags & 0x1d) != 0) {
            if ((dirtyFlags & 0x19) != 0) {
                if (scoreViewModel != null) {
                    tabs = scoreViewModel.getTabs();
                }
            }
            // Example: the model notifies field 26, flags become 0x4, and 0x4 & 0x15 is nonzero,
            // so only the index is reread and setCurrentItem runs. Tabs (0x19) and the click
            // callback (0x11) are left alone.
            if ((dirtyFlags & 0x15) != 0) {
                if (scoreViewModel != null) {
                    currentIndex = scoreViewModel.getCurrentIndex();
                }
            }
            if ((dirtyFlags & 0x11) != 0) {
                if (scoreViewModel != null) {
                    tabClickListener = scoreViewModel.getTabClickListener();
                }
            }
        }
        if ((dirtyFlags & 0x12) != 0) {
            this.viewPager.setAdapter(pagerListener);
        }
        if ((dirtyFlags & 0x15) != 0) {
            this.viewPager.setCurrentItem(currentIndex);
        }
        // Only the initial -1 or invalidateAll sets 0x10, so the listener and the indicator are
        // attached once per full rebind, not on every update.
        if ((dirtyFlags & 0x10) != 0) {
            ViewPagerBindingsKt.currentItemListener(this.viewPager, pageChangeListener);
            ViewPagerBindingsKt.bindIndicator(this.viewPager, this.pageIndicator);
        }
        // Runs on a full-model change, a tabs notification or a full rebind. A null model passes
        // null tabs to bindViewList.
        if ((dirtyFlags & 0x19) != 0) {
            ViewPagerBindingsKt.bindViewList(this.viewPager, tabs);
        }
        if ((dirtyFlags & 0x11) != 0) {
            ViewPagerBindingsKt.bindOnItemClicked(this.viewPager, tabClickListener);
        }
    }

    /**
     * One local field, for the observed model. Slot 1 is the pager, and slots 2 and 3 are the
     * id-mapped guideline and indicator.
     */
    private ScoreCarouselBinding3(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 1, ((Guideline) objects[2]), ((ViewPagerIndicator) objects[3]), ((CircularFadingViewPager) objects[1]));
        this.rootLayout = ((ConstraintLayout) objects[0]);
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(view);
        // Schedules the first full bind, which attaches the adapter, listener, indicator and model
        // data.
        invalidateAll();
    }

}
