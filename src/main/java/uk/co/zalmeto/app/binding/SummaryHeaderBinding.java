/*
 * Binds a credit summary screen to a CreditSummaryPresenter. While the presenter's loading flag is
 * set, the header container is shown and the list is hidden; otherwise the reverse. The info from
 * buildUpdateInfo sets the app bar height and the title's HTML text and visibility. Three dirty
 * bits drive executeBindings: 0x1 for a change in the observed loading flag, 0x2 for a new
 * presenter and 0x4 for a full invalidation. The loading flag is watched through local field slot
 * 0, whose change callback sets bit 0x1 and schedules another pass.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.summary.CreditSummaryPresenter;
import uk.co.zalmeto.app.vertical.summary.NextUpdateInfo;
import uk.co.zalmeto.app.vertical.summary.SummaryBindingAdapters;

public class SummaryHeaderBinding extends CreditSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 9 of the ten-slot array are found by id. Slots 0 to 4 hold the root and the
        // other bound views, and slot 4 is kept here as headerContainer.
        sViewsWithIds.put(R.id.headerBackground, 5);
        sViewsWithIds.put(R.id.headerBackgroundCover, 6);
        sViewsWithIds.put(R.id.summaryToolbar, 7);
        sViewsWithIds.put(R.id.titleSubText, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }

    /**
     * All bits are set at first, so the first pass computes loading visibility, height and title.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout headerContainer;

    public SummaryHeaderBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SummaryHeaderBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the loading ObservableBoolean.
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[0]
                , (RecyclerView) bindings[1]
                , (AppBarLayout) bindings[2]
                , (View) bindings[5]
                , (View) bindings[6]
                , (TextView) bindings[3]
                , (ProgressBar) bindings[9]
                , (Toolbar) bindings[7]
                , (TextView) bindings[8]
        );
        this.root.setTag(null);
        this.list.setTag(null);
        this.appBar.setTag(null);
        this.headerContainer = (RelativeLayout) bindings[4];
        this.headerContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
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
            // Bit 0x4 alone is enough, because both the 0x7 and 0x6 masks in executeBindings
            // include it.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProgressVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressVisible(ObservableBoolean ProgressVisible, int fieldId) {
        // Field id 0 is the whole-object change an ObservableBoolean reports when set. Setting bit
        // 0x1 and returning true schedules a rebind that touches only the list and header
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 66 is the only one accepted. Other ids return false, and a wrong type throws
        // ClassCastException.
        if (66 == variableId) {
            setViewModel((CreditSummaryPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CreditSummaryPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass call buildUpdateInfo again and register the new
            // presenter's loading flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float summaryViewModelBuildUpdateInfoGetHasNextUpdateTextCarouselTitleHeightSummaryViewModelBuildUpdateInfoGetHasNextUpdateTextSummaryTitleHeight = 0f;
        boolean progressVisibleNot = false;
        java.lang.CharSequence summaryViewModelBuildUpdateInfoGetNextUpdateText = null;
        boolean summaryViewModelBuildUpdateInfoHasNextUpdateText = false;
        uk.co.zalmeto.app.vertical.summary.CreditSummaryPresenter summaryViewModel = this.mViewModel;
        androidx.databinding.ObservableBoolean progressVisible = null;
        boolean progressVisibleGet = false;
        uk.co.zalmeto.app.vertical.summary.NextUpdateInfo summaryViewModelBuildUpdateInfo = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // buildUpdateInfo is called only when the presenter changed or everything was
            // invalidated. A change in loading alone leaves the height and title as they were.
            if ((dirtyFlags & 0x6L) != 0) {

                if (summaryViewModel != null) {
                    // read summaryViewModel.buildUpdateInfo()
                    summaryViewModelBuildUpdateInfo = summaryViewModel.buildUpdateInfo();
                }


                // With a null presenter or null info, hasNextUpdateText stays false and the text
                // stays null. The title is then hidden with no text, and the premium height is
                // used.
                if (summaryViewModelBuildUpdateInfo != null) {
                    // read summaryViewModel.buildUpdateInfo().hasNextUpdateText
                    summaryViewModelBuildUpdateInfoHasNextUpdateText = summaryViewModelBuildUpdateInfo.hasNextUpdateText();
                    // read summaryViewModel.buildUpdateInfo().nextUpdateText
                    summaryViewModelBuildUpdateInfoGetNextUpdateText = summaryViewModelBuildUpdateInfo.getNextUpdateText();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (summaryViewModelBuildUpdateInfoHasNextUpdateText) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }


                // read summaryViewModel.buildUpdateInfo().hasNextUpdateText ? @dimen/credit_summary_free_header_height : @dimen/credit_summary_premium_header_height
                summaryViewModelBuildUpdateInfoGetHasNextUpdateTextCarouselTitleHeightSummaryViewModelBuildUpdateInfoGetHasNextUpdateTextSummaryTitleHeight = appBar.getResources().getDimension(summaryViewModelBuildUpdateInfoHasNextUpdateText ? R.dimen.credit_summary_free_header_height : R.dimen.credit_summary_premium_header_height);
            }

            // Loading is reread on any dirty bit, so the registration below always follows the
            // current presenter's observable.
            if (summaryViewModel != null) {
                // read summaryViewModel.loading
                progressVisible = summaryViewModel.getLoading();
            }

            // Registers slot 0 on the current observable and drops any earlier one. With a null
            // presenter it passes null and stops observing.
            updateRegistration(0, progressVisible);


            // A null observable counts as not loading, so the list shows and the header container
            // is hidden.
            if (progressVisible != null) {
                // read summaryViewModel.loading.get()
                progressVisibleGet = progressVisible.get();
            }
            // read !summaryViewModel.loading.get()
            progressVisibleNot = !progressVisibleGet;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two views always get opposite visibility. For example, loading true hides the
            // list and shows the header container.
            ViewBindings.setVisible(this.list, progressVisibleNot);
            ViewBindings.setVisible(this.headerContainer, progressVisibleGet);
        }
        // The height applied is credit_summary_free_header_height when hasNextUpdateText is true
        // and credit_summary_premium_header_height otherwise, read as a pixel float from the app
        // bar's resources.
        if ((dirtyFlags & 0x6L) != 0) {

            SummaryBindingAdapters.setViewHeight(this.appBar, summaryViewModelBuildUpdateInfoGetHasNextUpdateTextCarouselTitleHeightSummaryViewModelBuildUpdateInfoGetHasNextUpdateTextSummaryTitleHeight);
            SummaryBindingAdapters.setHtmlText(this.title, summaryViewModelBuildUpdateInfoGetNextUpdateText);
            ViewBindings.setVisible(this.title, summaryViewModelBuildUpdateInfoHasNextUpdateText);
        }
    }
}
