/*
 * Typed view holder for the credit summary layout. It keeps the coordinator root, list, app bar,
 * divider, overlay, toolbar and two texts, plus a bindable CreditSummaryPresenter that a subclass
 * accepts through setViewModel. The inflate overloads build it from frag_credit_summary, and the
 * three-argument form uses the default binding component.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.summary.CreditSummaryPresenter;

/**
 * Binding for the credit summary screen.
 */
public abstract class CreditSummaryBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View divider;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected CreditSummaryPresenter mViewModel;

  protected CreditSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CoordinatorLayout root, RecyclerView list, AppBarLayout appBar,
                                 View divider, View overlay,
                                 TextView title, ProgressBar progress, Toolbar toolbar,
                                 TextView subtitle) {
    // The base class takes the root view and the count of locally observed fields, and the views
    // are then assigned to the public fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.list = list;
    this.appBar = appBar;
    this.divider = divider;
    this.overlay = overlay;
    this.title = title;
    this.toolbar = toolbar;
    this.subtitle = subtitle;
  }

  public abstract void setViewModel(@Nullable CreditSummaryPresenter viewModel);

  @NonNull
  public static CreditSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, which the app
    // can set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for the new view cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_credit_summary, root, attachToRoot, bindingComponent);
  }
}
