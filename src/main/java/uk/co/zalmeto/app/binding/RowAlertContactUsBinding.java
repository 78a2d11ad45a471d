/*
 * Binds the alert detail contact-us row to an alert detail presenter, which is set through the
 * abstract setContact, with static factories that inflate the row's layout.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.alerts.detail.AlertDetailPresenter;

public abstract class RowAlertContactUsBinding extends ViewDataBinding {
  /**
   * Presenter the row's layout reads; only setContact assigns it, so it is null until then.
   */
  @Bindable
  protected AlertDetailPresenter contact;

  protected RowAlertContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactUsText) {
    // No view fields are kept, so callers reach the row's views only through the binding's root.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setContact(@Nullable AlertDetailPresenter contact);

  @NonNull
  public static RowAlertContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowAlertContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is fixed; attachToRoot decides whether the row is added to root or only sized
    // against it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_alert_contact_us, root, attachToRoot, component);
  }
}
