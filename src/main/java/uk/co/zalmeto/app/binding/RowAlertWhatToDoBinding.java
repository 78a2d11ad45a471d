/*
 * Binds a single "what to do" row on the alert detail screen to an AlertDetailPresenter.Marker and
 * exposes its whatToDoText view. Either inflate overload builds the view tree from
 * R.layout.row_alert_what_to_do, and the Marker is then passed to setWhatToDoViewModel.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;
import uk.co.zalmeto.app.alerts.detail.AlertDetailPresenter.Marker;

public abstract class RowAlertWhatToDoBinding extends ViewDataBinding {
  public final TextView whatToDoText;

  protected Marker whatToDoViewModel;

  protected RowAlertWhatToDoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView whatToDoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.whatToDoText = whatToDoText;
  }

  public static RowAlertWhatToDoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAlertWhatToDoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only informs layout parameters, and the caller attaches the
    // row itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_alert_what_to_do, root, attachToRoot, component);
  }

  public abstract void setWhatToDoViewModel(Marker whatToDoViewModel);
}
