/*
 * Abstract binding for an alert row header that keeps a ConstraintLayout root, an action Button
 * and a message TextView, and carries a BannerItem in mAlertRow that is set through the abstract
 * setAlertRow.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.summary.items.BannerItem;

public abstract class ViewAlertRowHeaderBinding extends ViewDataBinding {
  protected BannerItem mAlertRow;

  public final ConstraintLayout root;

  public final Button action;

  public final TextView message;

  /**
   * The views arrive in root, action, message order and are stored unchanged; the ConstraintLayout
   * root is separate from the _root View handed to the base class.
   */
  protected ViewAlertRowHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, Button action, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.action = action;
    this.message = message;
  }

  public abstract void setAlertRow(BannerItem alertRow);

  public static ViewAlertRowHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the four-argument overload can inflate
    // view_alert_row_header.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAlertRowHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.view_alert_row_header, root, attachToRoot, component);
  }
}
