/*
 * Drives the main screen from a MainPresenter: the toolbar title, the pager and navigation wiring,
 * and the visibility of the bottom navigation, left panel, content frame and toolbar all come from
 * the presenter and its tab controller. Five observables (tabsHeaderVisible, overlayVisible, tabs,
 * toolbarTitle, tabsVisible) are registered in slots 0 to 4, and a change in one sets its own
 * dirty bit through onFieldChange. A new presenter sets 0x20 and invalidateAll sets 0x40.
 * executeBindings snapshots and clears the bits, re-reads and re-registers only the observables
 * its bits select, and updates only the views that depend on them.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.main.MainPresenter;
import uk.co.zalmeto.app.main.TabController;
import uk.co.zalmeto.app.main.Tabs;

public class MainNavBinding extends MainActivityBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The divider is located by id into slot 7 and gets no binding below.
        sViewsWithIds.put(R.id.dividing_line, 7);
    }

    public MainNavBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots that updateRegistration and onFieldChange use
        // below.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (uk.co.zalmeto.app.views.AppToolbar) bindings[1]
            , (uk.co.zalmeto.app.views.SwipeDisabledViewPager) bindings[3]
            );
        this.titleText.setTag(null);
        this.bottomNavigation.setTag(null);
        this.leftPanel.setTag(null);
        // rightPanel has no expression in executeBindings, so clearing its tag is all that is done
        // with it here.
        this.rightPanel.setTag(null);
        this.contentFrame.setTag(null);
        this.appToolbar.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone forces every block in executeBindings, since each of its masks
                // includes that bit.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 66 is the one setMainViewModel notifies; any other id is ignored and reported as
        // not set.
        if (66 == variableId) {
            setMainViewModel((uk.co.zalmeto.app.main.MainPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable uk.co.zalmeto.app.main.MainPresenter ViewModel) {
        // The presenter itself is not registered as an observable; only the fields read from it in
        // executeBindings are. Replacing the presenter is therefore noticed only through this
        // setter.
        this.mMainViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask below, so a new presenter causes all five observables to be
            // re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateRegistration call: 0 is
        // tabsHeaderVisible, 1 is overlayVisible, 2 is tabs, 3 is toolbarTitle and 4 is
        // tabsVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRefreshFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSummaryItem((androidx.databinding.ObservableField<uk.co.zalmeto.app.main.Tabs>) object, fieldId);
            case 3 :
                return onChangeTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTabsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibleFlag(androidx.databinding.ObservableBoolean ViewModelTabsHeaderVisible, int fieldId) {
        // Field id 0 means the observable's value changed as a whole, and it maps to bit 0x1, the
        // tabsHeaderVisible bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshFlag(androidx.databinding.ObservableBoolean ViewModelOverlayVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryItem(androidx.databinding.ObservableField<uk.co.zalmeto.app.main.Tabs> ViewModelTabControllerTabs, int fieldId) {
        // Slot 2 (tabs) maps to bit 0x4, slot 3 to 0x8 and slot 4 to 0x10. Returning true tells
        // ViewDataBinding that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(androidx.databinding.ObservableField<java.lang.String> toolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabsVisible(androidx.databinding.ObservableBoolean mainViewModelTabsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so a change arriving while the
            // views are updated sets a new bit for the next pass rather than being wiped.
            mDirtyFlags = 0;
        }
        MainPresenter viewModel = mMainViewModel;
        TabController tabController = null;
        ObservableBoolean viewModelTabsHeaderVisible = null;
        boolean viewModelTabsHeaderVisibleGet = false;
        ObservableField<Tabs> viewModelTabControllerTabs = null;
        Tabs viewModelTabControllerTabsGet = null;
        ObservableField<String> viewModelTabControllerToolbarTitle = null;
        String viewModelTabControllerToolbarTitleGet = null;
        ObservableBoolean viewModelOverlayVisible = null;
        boolean viewModelOverlayVisibleGet = false;
        ObservableBoolean viewModelTabsVisible = null;
        boolean viewModelTabsVisibleGet = false;
        boolean viewModelTabsVisibleGetReverseBoolean = false;

        // 0x7f is every bit this class sets, so with none set nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x6d joins the three tab controller observables (0x1, 0x4, 0x8) with 0x20 and 0x40,
            // because only those need the controller.
            if ((dirtyFlags & 0x6dL) != 0) {
                if (viewModel != null) {
                    // read viewModel.tabController
                    tabController = viewModel.getTabsController();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (tabController != null) {
                        // read viewModel.tabController.tabsHeaderVisible
                        viewModelTabsHeaderVisible = tabController.getTabsHeaderVisible();
                    }
                    // This is called even with null, so an observable watched earlier is
                    // unregistered when the controller or presenter goes away.
                    updateRegistration(0, viewModelTabsHeaderVisible);
                    // A missing controller or observable leaves the value false, so with no
                    // presenter the toolbar is passed false.
                    if (viewModelTabsHeaderVisible != null) {
                        // read viewModel.tabController.tabsHeaderVisible.get()
                        viewModelTabsHeaderVisibleGet = viewModelTabsHeaderVisible.get();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (tabController != null) {
                        // read viewModel.tabController.tabs
                        viewModelTabControllerTabs = tabController.getTabs();
                    }
                    // Example: a change to tabs sets only 0x4, so of the inner blocks only this
                    // one runs and bindNavigation receives the new Tabs value. The title and
                    // header writes are skipped because their masks do not match.
                    updateRegistration(2, viewModelTabControllerTabs);
                    if (viewModelTabControllerTabs != null) {
                        // read viewModel.tabController.tabs.get()
                        viewModelTabControllerTabsGet = viewModelTabControllerTabs.get();
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (tabController != null) {
                        // read viewModel.tabController.toolbarTitle
                        viewModelTabControllerToolbarTitle = tabController.getToolbarTitle();
                    }
                    updateRegistration(3, viewModelTabControllerToolbarTitle);
                    if (viewModelTabControllerToolbarTitle != null) {
                        // read viewModel.tabController.toolbarTitle.get()
                        viewModelTabControllerToolbarTitleGet = viewModelTabControllerToolbarTitle.get();
                    }
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.overlayVisible
                    viewModelOverlayVisible = viewModel.getOverlayVisible();
                }
                // overlayVisible belongs to the presenter rather than the tab controller, so it is
                // read outside the controller block.
                updateRegistration(1, viewModelOverlayVisible);
                if (viewModelOverlayVisible != null) {
                    // read viewModel.overlayVisible.get()
                    viewModelOverlayVisibleGet = viewModelOverlayVisible.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tabsVisible
                    viewModelTabsVisible = viewModel.getTabsVisible();
                }
                updateRegistration(4, viewModelTabsVisible);
                // With no presenter or observable the value stays false and its negation is true,
                // so bottomNavigation is passed true and leftPanel false.
                if (viewModelTabsVisible != null) {
                    // read viewModel.tabsVisible.get()
                    viewModelTabsVisibleGet = viewModelTabsVisible.get();
                }
                // read !viewModel.tabsVisible.get()
                viewModelTabsVisibleGetReverseBoolean = !viewModelTabsVisibleGet;
            }
        }
        // Each write uses the same mask as the read that produced its value, so a view is touched
        // only when its input may have changed.
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTabControllerToolbarTitleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // bottomNavigation and leftPanel get opposite values: when tabsVisible is true,
            // leftPanel is passed true and bottomNavigation false.
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.bottomNavigation, viewModelTabsVisibleGetReverseBoolean);
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.leftPanel, viewModelTabsVisibleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.contentFrame, viewModelOverlayVisibleGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.appToolbar, viewModelTabsHeaderVisibleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // pager, bottomNavigation and the Tabs value, which may be null, go to
            // MainNavigationBinder together. This runs on a new presenter, an invalidate or a tabs
            // change.
            uk.co.zalmeto.app.main.MainNavigationBinder.bindNavigation(this.pager, this.bottomNavigation, viewModelTabControllerTabsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tabController.tabsHeaderVisible
        flag 1 (0x2L): viewModel.overlayVisible
        flag 2 (0x4L): viewModel.tabController.tabs
        flag 3 (0x8L): viewModel.tabController.toolbarTitle
        flag 4 (0x10L): viewModel.tabsVisible
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
