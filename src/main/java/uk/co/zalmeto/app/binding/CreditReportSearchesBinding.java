/*
 * Drives a recent-searches screen from a RecentSearchesPresenter: a header block with four texts,
 * three included tab bindings, a view pager, and a loading indicator. Setting the presenter, or
 * any of its four observables (selected header, load state, tab labels, selected index) changing,
 * sets a dirty bit and requests a rebind. executeBindings then reads only the parts whose bits are
 * set, re-registers listeners on the observables it read, and writes the matching views. Tab
 * clicks come back through onItemClicked, which asks the presenter to select a page. The three tab
 * bindings are invalidated, checked for pending work and executed together with this one.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.presenter.RecentSearchesPresenter;
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.PageHeader;

public class CreditReportSearchesBinding extends FragmentCreditReportRecentSearchesBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private static final String[] INCLUDES_1 = {"view_credit_report_accounts_searches_type_tab","view_credit_report_accounts_searches_type_tab","view_credit_report_accounts_searches_type_tab"};
    private static final int[] INCLUDES_2 = {R.layout.view_credit_report_accounts_searches_type_tab,R.layout.view_credit_report_accounts_searches_type_tab,R.layout.view_credit_report_accounts_searches_type_tab};

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 9 is the container whose three includes fill slots 10 to 12, so mapBindings creates
        // a child binding for each.
        sIncludes.setIncludes(9, INCLUDES_1, new int[]{10, 11, 12}, INCLUDES_2);

        sViewsWithIds = new SparseIntArray();
        // The app bar and the guideline have ids but no bound expressions; mapping them here puts
        // them at slots 13 and 14 so the constructor can hand them to the parent.
        sViewsWithIds.put(R.id.crrs_expanding_header, 13);
        sViewsWithIds.put(R.id.crrs_tabs_center_guideline, 14);
    }

    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    // views
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ConstraintLayout mboundView4;
    @NonNull
    private final ConstraintLayout mboundView9;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public CreditReportSearchesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indices 0 to 14: tagged views 0 to 9, the three includes 10 to 12,
        // and the two id-only views 13 and 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CreditReportSearchesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots and must match local field ids 0 to 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7, (AppBarLayout) bindings[13], (ClickableTextBinding) bindings[10],
                (ClickableTextBinding) bindings[11], (ClickableTextBinding) bindings[12], (Guideline) bindings[14],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[5],
                (ViewPager) bindings[1], (ProgressBar) bindings[2], (CoordinatorLayout) bindings[0]);
        this.title.setTag(null);
        this.countText.setTag(null);
        this.subtitle.setTag(null);
        this.dateText.setTag(null);
        this.crrsViewpager.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Each listener carries its own source id (1, 2 or 3), which onItemClicked uses to pick
        // the page; they are assigned to the tabs only when bit 0x100 is set.
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration, so slot 0 is the selected
        // header, 1 the load state, 2 the label list and 4 the selected index.
        switch (localFieldId) {
            case 0:
                return onChangeAccountsState((ObservableField<PageHeader>) object, fieldId);
            case 1:
                return onChangeSearchesState((ObservableField<RecentSearchesPresenter.LoadState>) object, fieldId);
            case 2:
                return onChangeNamesList((ObservableField<List<String>>) object, fieldId);
            case 3:
                return onChangeAllTab((ClickableTextBinding) object, fieldId);
            case 4:
                return onChangeTabIndex((ObservableInt) object, fieldId);
            case 5:
                return onChangeRecentTab((ClickableTextBinding) object, fieldId);
            case 6:
                return onChangeOtherTab((ClickableTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRecentTab(ClickableTextBinding tabItemViewModel, int fieldId) {
        // Every onChange handler follows this pattern: only field id 0 sets the bit for its slot
        // (here 0x20) and returns true so a rebind is scheduled; any other id returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeAllTab(ClickableTextBinding tabItemViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeOtherTab(ClickableTextBinding tabItemViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTabIndex(ObservableInt tabIndex, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeAccountsState(ObservableField<PageHeader> accountsState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSearchesState(ObservableField<RecentSearchesPresenter.LoadState> searchesState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives the tab labels in executeBindings, through the 0x184 mask.
     */
    private boolean onChangeNamesList(ObservableField<List<String>> namesList, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three included tab bindings counts as pending for this one,
        // since executeBindings runs them too.
        if (recentSearches.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (errorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x100 rather than OR-ing it replaces any earlier bits; 0x100 is part
                // of every mask in executeBindings, so the next pass rewrites all views and the
                // tab click handlers.
                mDirtyFlags = 0x100L;
        }
        recentSearches.invalidateAll();
        emptyState.invalidateAll();
        errorState.invalidateAll();
        requestRebind();
    }

    // Callback ids 1 to 3 select the tab at index 0 to 2
    @Override
    public final void onItemClicked(int sourceId, @Nullable View callbackArg) {
        // A null presenter makes every click a no-op, and an unknown source id matches no case and
        // does nothing.
        switch (sourceId) {
            case 1: {
                RecentSearchesPresenter creditReport = mCreditReport;
                if (creditReport != null) {
                    creditReport.selectPage(0);
                }
                break;
            }
            case 2: {
                RecentSearchesPresenter creditReport = mCreditReport;
                if (creditReport != null) {
                    creditReport.selectPage(1);
                }
                break;
            }
            case 3: {
                RecentSearchesPresenter creditReport = mCreditReport;
                if (creditReport != null) {
                    creditReport.selectPage(2);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 66 is accepted; any other id returns false.
        if (66 == variableId) {
            setCreditReport((RecentSearchesPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCreditReport(@Nullable RecentSearchesPresenter creditReport) {
        this.mCreditReport = creditReport;
        synchronized (this) {
            // Bit 0x80 is in every section mask, so a new presenter refreshes the header, load
            // state, labels and tab selection together.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and zeroing under the lock lets changes that arrive while binding mark
            // bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loadStateLoaded = false;
        String recentSearchLabelString = null;
        ObservableInt selectedIndex = null;
        ObservableField<List<String>> typeLabelState = null;
        List<String> typeLabelStateGet = null;
        int selectedIndexOne = 0;
        boolean loadStateLoading = false;
        String otherSearchLabelString = null;
        boolean otherSearchViewVisible = false;
        boolean recentSearchViewVisible = false;
        ObservableField<PageHeader> selectedHeader = null;
        String subtext2String = null;
        String subtext1String = null;
        String valueString = null;
        String allSearchLabelString = null;
        PageHeader selectedHeader2 = null;
        boolean allSearchViewVisible = false;
        RecentSearchesPresenter creditReport = mCreditReport;
        String labelString = null;
        ObservableField<RecentSearchesPresenter.LoadState> loadState = null;
        RecentSearchesPresenter.LoadState loadState1 = null;

        // 0x197 is the union of the section masks 0x181, 0x182, 0x184 and 0x190; a pass with only
        // the tab bits 0x8, 0x20 or 0x40 set skips every read.
        if ((dirtyFlags & 0x197L) != 0) {


                // 0x181 means whole invalidate, new presenter, or the header observable changed;
                // for example, flags 0x1 pass this test but fail 0x182, so only the header texts
                // are recomputed.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (creditReport != null) {
                            // read creditReport.selectedHeader
                            selectedHeader = creditReport.getSelectedHeader();
                        }
                        // The listener is registered on the observable just read, or removed when
                        // it is null, so a swapped presenter stops feeding the old field into slot
                        // 0.
                        updateRegistration(0, selectedHeader);


                        if (selectedHeader != null) {
                            // read creditReport.selectedHeader.get()
                            selectedHeader2 = selectedHeader.get();
                        }


                        // A null header leaves all four strings null, which clears the title,
                        // count, subtitle and date texts.
                        if (selectedHeader2 != null) {
                            // read creditReport.selectedHeader.get().getContent2()
                            subtext2String = selectedHeader2.getExplanationSubTitle();
                            // read creditReport.selectedHeader.get().getContent()
                            valueString = selectedHeader2.getKeyFigure();
                            // read creditReport.selectedHeader.get().getTitle()
                            labelString = selectedHeader2.getTitle();
                            // read creditReport.selectedHeader.get().getContent1()
                            subtext1String = selectedHeader2.getExplanationTitle();
                        }
                }

                if ((dirtyFlags & 0x182L) != 0) {

                        if (creditReport != null) {
                            // read creditReport.loadState
                            loadState = creditReport.getLoadState();
                        }
                        // Slot 1 follows the load-state observable, so its changes come back as
                        // bit 0x2.
                        updateRegistration(1, loadState);


                        if (loadState != null) {
                            // read creditReport.loadState.get()
                            loadState1 = loadState.get();
                        }


                        // Reference comparison against the enum constants; a null or any other
                        // state makes both flags false, so the loading and loaded views are all
                        // given false.
                        loadStateLoaded = (loadState1) == (RecentSearchesPresenter.LoadState.LOADED);
                        loadStateLoading = (loadState1) == (RecentSearchesPresenter.LoadState.LOADING);
                }

                if ((dirtyFlags & 0x184L) != 0) {

                        if (creditReport != null) {
                            // read creditReport.typeLabelState
                            typeLabelState = creditReport.getTypeLabelState();
                        }
                        updateRegistration(2, typeLabelState);


                        if (typeLabelState != null) {
                            // read creditReport.typeLabelState.get()
                            typeLabelStateGet = typeLabelState.get();
                        }


                        // getFromList returns null instead of throwing when the index is out of
                        // range, so a list of two labels leaves the third tab's label null.
                        if (typeLabelStateGet != null) {
                            allSearchLabelString = getFromList(typeLabelStateGet, 1);

                            otherSearchLabelString = getFromList(typeLabelStateGet, 2);

                            recentSearchLabelString = getFromList(typeLabelStateGet, 0);
                        }
                }

                if ((dirtyFlags & 0x190L) != 0) {

                        if (creditReport != null) {
                            // read creditReport.selectedIndex
                            selectedIndex = creditReport.getSelectedIndex();
                        }
                        // Slot 4 follows the selected index observable, whose changes come back as
                        // bit 0x10.
                        updateRegistration(4, selectedIndex);


                        if (selectedIndex != null) {
                            // read creditReport.selectedIndex.get()
                            selectedIndexOne = selectedIndex.get();
                        }


                        // Exactly one flag is true for index 0, 1 or 2; for example index 1 makes
                        // only allSearchViewVisible true, and index 5 leaves all three false.
                        otherSearchViewVisible = (selectedIndexOne) == (2);
                        recentSearchViewVisible = (selectedIndexOne) == (0);
                        allSearchViewVisible = (selectedIndexOne) == (1);
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only on 0x100, which is set by construction and invalidateAll, because the
            // listeners never change after the constructor.
            this.recentSearches.setClickHandler(mCallback1);
            this.emptyState.setClickHandler(mCallback2);
            this.errorState.setClickHandler(mCallback3);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The tabs follow index order: recentSearches is index 0, emptyState index 1 and
            // errorState index 2, the same order used for their labels and click ids.
            this.recentSearches.setEnabled(recentSearchViewVisible);
            this.emptyState.setEnabled(allSearchViewVisible);
            this.errorState.setEnabled(otherSearchViewVisible);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.recentSearches.setLabel(recentSearchLabelString);
            this.emptyState.setLabel(allSearchLabelString);
            this.errorState.setLabel(otherSearchLabelString);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.title, labelString);
            TextViewBindingAdapter.setText(this.countText, valueString);
            TextViewBindingAdapter.setText(this.subtitle, subtext1String);
            TextViewBindingAdapter.setText(this.dateText, subtext2String);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The pager and the two layouts use the loaded flag, while the text at slot 3 and the
            // progress bar use the loading flag, so the two groups never both get true.
            ViewBindings.setVisible(this.crrsViewpager, loadStateLoaded);
            ViewBindings.setVisible(this.mboundView3, loadStateLoading);
            ViewBindings.setVisible(this.mboundView4, loadStateLoaded);
            ViewBindings.setVisible(this.mboundView9, loadStateLoaded);
            ViewBindings.setVisible(this.progressBar, loadStateLoading);
        }
        // Runs the three child bindings in the same pass so that the labels, enabled flags and
        // handlers set above are applied to their views now.
        executeBindingsOn(this.recentSearches);
        executeBindingsOn(this.emptyState);
        executeBindingsOn(this.errorState);
    }
}
