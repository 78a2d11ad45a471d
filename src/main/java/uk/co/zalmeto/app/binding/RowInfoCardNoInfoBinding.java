/*
 * Binds the row_info_card_no_info layout, whose noInfoText view it exposes, to a
 * SectionItem.NoInfoItem. Both inflate overloads end in ViewDataBinding.inflateInternal, and the
 * item is then supplied through setInfoCardViewModel.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;
import uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.NoInfoItem;

public abstract class RowInfoCardNoInfoBinding extends ViewDataBinding {
  public final TextView noInfoText;

  protected NoInfoItem infoCardViewModel;

  protected RowInfoCardNoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInfoText = noInfoText;
  }

  public static RowInfoCardNoInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowInfoCardNoInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated row is added to root at once; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_info_card_no_info, root, attachToRoot, component);
  }

  public abstract void setInfoCardViewModel(NoInfoItem infoCardViewModel);
}
