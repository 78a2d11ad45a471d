/*
 * Gives typed access to the views of the frag_credit_report layout and holds the
 * CreditReportPresenter that its expressions read. The inflate methods go through
 * ViewDataBinding.inflateInternal, which builds the concrete subclass.
 * CreditReportHeaderBindingImpl in this package extends this class and implements setViewModel.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.CreditReportPresenter;

public abstract class CreditReportFragmentBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinator;

    public final RecyclerView recyclerView;

    public final AppBarLayout expandingHeader;

    public final View headerBackgroundCover;

    public final FrameLayout headerBackgroundsHolder;

    public final Toolbar summaryToolbar;

    public final TextView titleSubText;

    protected CreditReportPresenter mViewModel;

    /**
     * Receives the views that the concrete subclass mapped from the layout and keeps seven of them
     * as public fields; the appBar argument is stored under the name expandingHeader.
     */
    protected CreditReportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinator, RecyclerView recyclerView, AppBarLayout appBar, View headerBackground, View headerBackgroundCover, FrameLayout headerBackgroundsHolder, ProgressBar progress, Toolbar summaryToolbar, TextView titleSubText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.expandingHeader = appBar;
        this.headerBackgroundCover = headerBackgroundCover;
        this.headerBackgroundsHolder = headerBackgroundsHolder;
        this.summaryToolbar = summaryToolbar;
        this.titleSubText = titleSubText;
    }

    /**
     * The subclass stores the presenter, sets a dirty bit for it and schedules a rebind.
     */
    public abstract void setViewModel(CreditReportPresenter viewModel);

    public static CreditReportFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to inflateWithBinding with DataBindingUtil's default component.
        return inflateWithBinding(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static CreditReportFragmentBinding inflateWithBinding(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal returning the binding generated for
        // R.layout.frag_credit_report.
        return (CreditReportFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_credit_report, root, attachToRoot, component);
    }

}
