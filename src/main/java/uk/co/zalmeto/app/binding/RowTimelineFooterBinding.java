/*
 * Abstract binding for a timeline footer row, exposing only its constraint layout container. Its
 * inflate helpers build row_timeline_footer, with or without a parent. It declares no model
 * setter.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

public abstract class RowTimelineFooterBinding extends ViewDataBinding {
  public final ConstraintLayout footerLayout;

  protected RowTimelineFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerText, ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerLayout;
  }

  public static RowTimelineFooterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot controls whether the row joins root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTimelineFooterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_timeline_footer, root, attachToRoot, component);
  }
}
