/*
 * Abstract binding for the more header row layout, with no view fields and a MorePresenter model
 * slot set through setHeaderModel. Its inflate methods build row_more_header and return its
 * binding.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.more.MorePresenter;

public abstract class RowMoreHeaderBinding extends ViewDataBinding {
  protected MorePresenter mHeaderModel;

  protected RowMoreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeaderModel(MorePresenter headerModel);

  public static RowMoreHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMoreHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates through the data-binding library, which returns the binding class tied to this
    // layout rather than a plain view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_more_header, root, attachToRoot, component);
  }
}
