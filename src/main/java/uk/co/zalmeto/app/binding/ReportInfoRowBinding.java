/*
 * Binds the row_report_info layout, giving callers its title TextView and RelativeLayout row. It
 * declares no model variable, so callers write to the views directly after inflate.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

public abstract class ReportInfoRowBinding extends ViewDataBinding {

  public final TextView titleText;

  public final RelativeLayout rowLayout;

  protected ReportInfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout rowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rowLayout = rowLayout;

  }

  public static ReportInfoRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so the result matches calling the four-argument
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportInfoRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The cast narrows the generic inflateInternal result. The layout is always
    // R.layout.row_report_info, whatever root is passed, and it is attached only when attachToRoot
    // is true.
    return (ReportInfoRowBinding) ViewDataBinding
        .<ReportInfoRowBinding>inflateInternal(inflater, R.layout.row_report_info, root,
            attachToRoot, bindingComponent);
  }
}
