/*
 * Binds an accounts screen's views to an AccountsPresenter. The presenter supplies a load state
 * that switches between a progress view and the loaded content, and a header that fills three text
 * views. It also supplies a selected index and a list of three tabs, shown by three included tab
 * layouts. Observable changes and setter calls only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under lock and updates only the view groups
 * whose bits are set. Each group's mask also contains 0x80 (new presenter) and 0x100 (full
 * invalidation), so either one refreshes every group, and tab clicks return through onItemClicked.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import net.intellectsoft.experian.R;

import java.util.List;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.creditreport.accounts.AccountsPresenter;
import uk.co.zalmeto.app.vertical.creditreport.accounts.LoadState;
import uk.co.zalmeto.app.vertical.creditreport.accounts.Tab;
import uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountTypeHeader;

/**
 * Acts as the ClickHandler for its own three ClickListener callbacks, so a tap on any included tab
 * arrives in onItemClicked with the id that callback was built with.
 */
public class CreditReportAccountsBinding extends FragmentCreditReportAccountsBinding implements ClickListener.ClickHandler {

    /**
     * Describes the three copies of the tab layout included inside slot 8, so mapBindings can
     * place their bindings into slots 9, 10 and 11.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to their slots in the bindings array, here
     * slots 12 and 13.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout headerLayout;
    private final TextView expandingHeaderTitle;
    private final ConstraintLayout searchTabsLayout;
    private final CoordinatorLayout coordinatorLayout;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    /**
     * Bits: 0x1 load state, 0x2/0x8/0x40 the three tab includes, 0x4 selected index, 0x10 header,
     * 0x20 tabs, 0x80 presenter, 0x100 full invalidation; -1 has every bit set until the
     * constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    static {
        // Fourteen slots, matching the count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
                8, new String[]{"view_credit_report_accounts_searches_type_tab", "view_credit_report_accounts_searches_type_tab",
                        "view_credit_report_accounts_searches_type_tab"},
                new int[]{9, 10, 11},
                new int[]{R.layout.view_credit_report_accounts_searches_type_tab, R.layout.view_credit_report_accounts_searches_type_tab,
                        R.layout.view_credit_report_accounts_searches_type_tab});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cra_expanding_header, 12);
        sViewsWithIds.put(R.id.cra_tabs_center_guideline, 13);
    }

    public CreditReportAccountsBinding(androidx.databinding.DataBindingComponent bindingComponent, View v) {
        // mapBindings walks the inflated view tree and returns the 14-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 14, sIncludes, sViewsWithIds));
    }

    private CreditReportAccountsBinding(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] bindings) {
        // 7 is the number of local observable ids, 0 to 6, that onFieldChange dispatches on.
        super(bindingComponent, v, 7
                // views
                , (AppBarLayout) bindings[12], (ClickableTextBinding) bindings[9],
                (ClickableTextBinding) bindings[10], (ClickableTextBinding) bindings[11],
                (Guideline) bindings[13], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[5], (ViewPager) bindings[1], (ProgressBar) bindings[2]);
        // Binding tags set in the layout are cleared once each view has been found and stored.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.craViewpager.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.expandingHeaderTitle = (TextView) bindings[3];
        this.expandingHeaderTitle.setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[4];
        this.headerLayout.setTag(null);
        this.searchTabsLayout = (ConstraintLayout) bindings[8];
        this.searchTabsLayout.setTag(null);
        this.progressBar.setTag(null);
        // Lets the root view be mapped back to this binding instance.
        setRootTag(v);
        // The ids 1, 2 and 3 are what onItemClicked switches on; each callback is attached to one
        // tab include in executeBindings.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        // Marks everything dirty and schedules the first bind; it comes after the callbacks are
        // created because that bind attaches them to the includes.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration; executeBindings registers ids 0, 2,
        // 4 and 5.
        switch (localFieldId) {
            case 0:
                return onChangeLoadState((ObservableField<LoadState>) object, fieldId);
            case 1:
                return onChangeTabOne((ClickableTextBinding) object, fieldId);
            case 2:
                return onChangeSelectedIndex((ObservableInt) object, fieldId);
            case 3:
                return onChangeTabTwo((ClickableTextBinding) object, fieldId);
            case 4:
                return onChangeHeader((ObservableField<AccountTypeHeader>) object, fieldId);
            case 5:
                return onChangeSearchTypeTabs((ObservableField<List<Tab>>) object, fieldId);
            case 6:
                return onChangeTabThree((ClickableTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadState(ObservableField<LoadState> android, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the bit; returning true tells the caller
        // a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                // Uses the same lock as executeBindings, so a change arriving while a bind runs is
                // kept for the next pass and not wiped when the flags are cleared.
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTabOne(ClickableTextBinding ClickableTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedIndex(ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x4 is part of the 0x184 mask, which re-reads the selected index and updates
                // each tab's enabled state.
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTabTwo(ClickableTextBinding ClickableTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(ObservableField<AccountTypeHeader> android, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x10 is part of the 0x190 mask, which re-reads the header and resets the three
                // header texts.
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchTypeTabs(ObservableField<List<Tab>> android, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x20 is part of the 0x1a0 mask, which re-reads the tab list and resets each
                // include's label and visibility.
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTabThree(ClickableTextBinding ClickableTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: 0x100 belongs to every group mask and alone gates the
            // click-handler block, so this one bit redraws everything.
            mDirtyFlags = 0x100L;
        }
        // The included tab bindings keep their own dirty state, so each is invalidated separately.
        this.headerInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        this.emptyInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if this binding or any of the three includes still has dirty bits.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.footerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.emptyInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock; anything set after this point
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean staticFragmentIsLoadVM = false;
        boolean staticFragmentIsLoadingVM = false;
        AccountsPresenter reportViewModel = this.mReportViewModel;
        java.lang.String tabOneLabelObservableString = null;
        java.lang.String tabTwoLabelObservableString = null;
        java.lang.String tabThreeLabel = null;
        int tabOneVisibleIsTabOneVisible = 0;
        int tabTwoVisibleIsTabTwoVisible = 0;
        int tabThreeVisibleIsTabThreeVisible = 0;
        ObservableInt selectedIndexObservableInt = null;
        int selectedIndex = 0;
        boolean staticFragmentIsTabOne = false;
        boolean staticFragmentIsTabTwo = false;
        boolean staticFragmentIsTabThree = false;

        java.lang.String keyFigure = null;
        java.lang.String subtitle = null;
        java.lang.String count = null;
        ObservableField<List<Tab>> searchTypeTabsObservableList = null;
        List<Tab> searchTypeTabsObservableList1 = null;
        Tab tabOne = null;
        Tab tabTwo = null;
        Tab tabThree = null;
        boolean tabOneVisible = false;
        boolean tabTwoVisible = false;
        boolean tabThreeVisible = false;

        ObservableField<AccountTypeHeader> headerObservableString = null;
        AccountTypeHeader headerObservableString1 = null;
        ObservableField<LoadState> loadStateObservableLoadState = null;
        LoadState staticFragmentLoadState = null;


        // 0x1b5 is the union of the four group masks below; if none of their bits is set, no
        // presenter data is read.
        if ((dirtyFlags & 0x1b5L) != 0) {


            // 0x181 matches a load state change (0x1), a new presenter (0x80) or a full
            // invalidation (0x100).
            if ((dirtyFlags & 0x181L) != 0) {

                    if (reportViewModel != null) {
                        // read reportViewModel.loadState
                        loadStateObservableLoadState = reportViewModel.getState();
                    }
                    // Registers the load state observable under id 0, so later changes to it reach
                    // onChangeLoadState.
                    updateRegistration(0, loadStateObservableLoadState);


                    if (loadStateObservableLoadState != null) {
                        // read reportViewModel.loadState.get()
                        staticFragmentLoadState = loadStateObservableLoadState.get();
                    }


                    // Compared by identity with the enum constants; a null or any other state
                    // leaves both false.
                    staticFragmentIsLoadVM = (staticFragmentLoadState) == (LoadState.LOADED);
                    staticFragmentIsLoadingVM = (staticFragmentLoadState) == (LoadState.LOADING);

            }
            // 0x184 matches a selected index change, a new presenter or a full invalidation.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (reportViewModel != null) {
                        // read reportViewModel.selectedIndex
                        selectedIndexObservableInt = reportViewModel.getSelectedTab();
                    }
                    // Registered under id 2, matching onChangeSelectedIndex.
                    updateRegistration(2, selectedIndexObservableInt);


                    if (selectedIndexObservableInt != null) {
                        // read reportViewModel.selectedIndex.get()
                        selectedIndex = selectedIndexObservableInt.get();
                    }


                    // At most one of the three is true; with no presenter the index stays 0, so
                    // tab one counts as selected, while an index such as 5 selects none.
                    staticFragmentIsTabThree = selectedIndex == 2;
                    staticFragmentIsTabTwo = selectedIndex == 1;
                    staticFragmentIsTabOne = selectedIndex == 0;

            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (reportViewModel != null) {
                        // read reportViewModel.header
                        headerObservableString = reportViewModel.getSelectedAccount();
                    }
                    // Registered under id 4, matching onChangeHeader.
                    updateRegistration(4, headerObservableString);


                    if (headerObservableString != null) {
                        // read reportViewModel.header.get()
                        headerObservableString1 = headerObservableString.get();
                    }


                    // getTitle feeds the subtitle text, getKeyFigureExplanation the count text and
                    // getKeyFigure the title text; a null header leaves all three null.
                    if (headerObservableString1 != null) {
                        // read reportViewModel.header.get().subtitle
                        subtitle = headerObservableString1.getTitle();
                        // read reportViewModel.header.get().count
                        count = headerObservableString1.getKeyFigureExplanation();
                        // read reportViewModel.header.get().keyFigure
                        keyFigure = headerObservableString1.getKeyFigure();
                    }

            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (reportViewModel != null) {
                        // read reportViewModel.tabs
                        searchTypeTabsObservableList = reportViewModel.getTabs();
                    }
                    // Registered under id 5, matching onChangeSearchTypeTabs.
                    updateRegistration(5, searchTypeTabsObservableList);


                    if (searchTypeTabsObservableList != null) {
                        // read reportViewModel.tabs.get()
                        searchTypeTabsObservableList1 = searchTypeTabsObservableList.get();
                    }


                    // The list must hold at least three entries, since get(2) on a shorter list
                    // throws IndexOutOfBoundsException; a null list leaves every tab null and
                    // hidden.
                    if (searchTypeTabsObservableList1 != null) {
                        // read reportViewModel.tabs.get()[0..2]
                        tabOne = searchTypeTabsObservableList1.get(0);
                        tabTwo = searchTypeTabsObservableList1.get(1);
                        tabThree = searchTypeTabsObservableList1.get(2);
                    }

                    if (tabOne != null) {
                        tabOneLabelObservableString = tabOne.getTitle();
                        tabOneVisible = tabOne.getVisible();
                    }
                    if ((dirtyFlags & 0x1a0L) != 0) {
                        if (tabOneVisible) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }

                    if (tabTwo != null) {
                        tabTwoVisible = tabTwo.getVisible();
                        tabTwoLabelObservableString = tabTwo.getTitle();
                    }
                    if ((dirtyFlags & 0x1a0L) != 0) {
                        if (tabTwoVisible) {
                            dirtyFlags |= 0x400L;
                        } else {
                            dirtyFlags |= 0x200L;
                        }
                    }

                    if (tabThree != null) {
                        tabThreeLabel = tabThree.getTitle();
                        tabThreeVisible = tabThree.getVisible();
                    }
                    if ((dirtyFlags & 0x1a0L) != 0) {
                        if (tabThreeVisible) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }


                    // A null tab, or one whose getVisible is false, becomes GONE, so it takes no
                    // space in the tab row.
                    if (tabThreeVisible) {
                        tabThreeVisibleIsTabThreeVisible = View.VISIBLE;
                    } else {
                        tabThreeVisibleIsTabThreeVisible = View.GONE;
                    }

                    if (tabTwoVisible) {
                        tabTwoVisibleIsTabTwoVisible = View.VISIBLE;
                    } else {
                        tabTwoVisibleIsTabTwoVisible = View.GONE;
                    }

                    if (tabOneVisible) {
                        tabOneVisibleIsTabOneVisible = View.VISIBLE;
                    } else {
                        tabOneVisibleIsTabOneVisible = View.GONE;
                    }
            }
        }


        if ((dirtyFlags & 0x1a0L) != 0) {

            // Tab one drives headerInclude, tab two footerInclude and tab three emptyInclude, in
            // the order of list indices 0, 1 and 2.
            CreditReportAccountsBinding.this.headerInclude.getRoot().setVisibility(tabOneVisibleIsTabOneVisible);
            this.headerInclude.setLabel(tabOneLabelObservableString);
            CreditReportAccountsBinding.this.footerInclude.getRoot().setVisibility(tabTwoVisibleIsTabTwoVisible);
            this.footerInclude.setLabel(tabTwoLabelObservableString);
            CreditReportAccountsBinding.this.emptyInclude.getRoot().setVisibility(tabThreeVisibleIsTabThreeVisible);
            this.emptyInclude.setLabel(tabThreeLabel);
        }
        // Handlers are set only on full invalidation, because each callback looks up the presenter
        // and its tabs at click time.
        if ((dirtyFlags & 0x100L) != 0) {

            this.headerInclude.setClickHandler(mCallback1);
            this.footerInclude.setClickHandler(mCallback2);
            this.emptyInclude.setClickHandler(mCallback3);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Only the selected tab's include is enabled; for example, selectedIndex 1 enables
            // footerInclude and disables the other two.
            this.headerInclude.setEnabled(staticFragmentIsTabOne);
            this.footerInclude.setEnabled(staticFragmentIsTabTwo);
            this.emptyInclude.setEnabled(staticFragmentIsTabThree);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, keyFigure);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, count);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // LOADED passes true for the pager, header layout and tab row; LOADING passes true for
            // the expanding title and progress bar; any other state passes false for all five.
            ViewBindings.setVisible(this.craViewpager, staticFragmentIsLoadVM);
            ViewBindings.setVisible(this.expandingHeaderTitle, staticFragmentIsLoadingVM);
            ViewBindings.setVisible(this.headerLayout, staticFragmentIsLoadVM);
            ViewBindings.setVisible(this.searchTabsLayout, staticFragmentIsLoadVM);
            ViewBindings.setVisible(this.progressBar, staticFragmentIsLoadingVM);
        }
        // The includes run their own pending bindings now, after their label, visibility, enabled
        // state and handler were pushed into them above.
        executeBindingsOn(headerInclude);
        executeBindingsOn(footerInclude);
        executeBindingsOn(emptyInclude);
    }

    // Listener Stub Implementations


    @Override
    public final void onItemClicked(int itemId, View itemView) {
        // itemId is the id given to ClickListener in the constructor; id n runs the click handler
        // of the tab at index n-1 in the presenter's current list.
        switch (itemId) {
            case 1:
                // Each step stops silently on null: no presenter, no tabs field, no list, no tab
                // or no handler means the click does nothing.
                AccountsPresenter reportViewModel = this.mReportViewModel;
                if (reportViewModel != null) {
                    ObservableField<List<Tab>> searchTypeTabsObservableList = reportViewModel.getTabs();
                    if (searchTypeTabsObservableList != null) {

                        List<Tab> sTabs = searchTypeTabsObservableList.get();
                        if (sTabs != null) {
                            // The list is read at click time, so a tab replaced since the last
                            // bind is the one whose handler runs.
                            Tab tab = sTabs.get(0);
                            if (tab != null) {
                                kotlin.jvm.functions.Function0<kotlin.Unit> tabClickHandler = tab.getClickHandler();
                                if (tabClickHandler != null) {
                                    kotlin.Unit tabClickHandlerInvoke = tabClickHandler.invoke();
                                }
                            }
                        }
                    }
                }

                break;
            case 2:
                AccountsPresenter reportViewModel1 = this.mReportViewModel;
                if (reportViewModel1 != null) {
                    ObservableField<List<Tab>> searchTypeTabsObservableList = reportViewModel1.getTabs();
                    if (searchTypeTabsObservableList != null) {

                        List<Tab> sTabs = searchTypeTabsObservableList.get();
                        if (sTabs != null) {
                            Tab tab = sTabs.get(1);
                            if (tab != null) {
                                kotlin.jvm.functions.Function0<kotlin.Unit> tabClickHandler = tab.getClickHandler();
                                if (tabClickHandler != null) {
                                    kotlin.Unit tabClickHandlerInvoke = tabClickHandler.invoke();
                                }
                            }
                        }
                    }
                }

                break;
            case 3:
                AccountsPresenter reportViewModel2 = this.mReportViewModel;
                if (reportViewModel2 != null) {
                    ObservableField<List<Tab>> searchTypeTabsObservableList = reportViewModel2.getTabs();
                    if (searchTypeTabsObservableList != null) {

                        List<Tab> sTabs = searchTypeTabsObservableList.get();
                        if (sTabs != null) {
                            Tab tab = sTabs.get(2);
                            if (tab != null) {
                                kotlin.jvm.functions.Function0<kotlin.Unit> tabClickHandler = tab.getClickHandler();
                                if (tabClickHandler != null) {
                                    kotlin.Unit tabClickHandlerInvoke = tabClickHandler.invoke();
                                }
                            }
                        }
                    }
                }

                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Only variable id 66 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (66 == variableId) {
            setReportViewModel((AccountsPresenter) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReportViewModel(AccountsPresenter ReportViewModel) {
        // Bit 0x80 is in every group mask, so the next bind re-reads all four observables from the
        // new presenter and registers them again.
        this.mReportViewModel = ReportViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
}
