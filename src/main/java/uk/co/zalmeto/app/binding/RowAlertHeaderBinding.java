/*
 * Abstract binding for the alert header row layout. It exposes no view fields, holds an
 * AlertDetailPresenter.EventHeader in mAlertHeader, and leaves setAlertHeader to a concrete
 * subclass.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.alerts.detail.AlertDetailPresenter;

public abstract class RowAlertHeaderBinding extends ViewDataBinding {
  protected AlertDetailPresenter.EventHeader mAlertHeader;

  protected RowAlertHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAlertHeader(AlertDetailPresenter.EventHeader alertHeader);

  public static RowAlertHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The short overload supplies DataBindingUtil's default component and forwards to the
    // four-argument form, which inflates the row_alert_header layout through inflateInternal;
    // attachToRoot decides whether the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAlertHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.row_alert_header, root, attachToRoot, component);
  }
}
