/*
 * Abstract binding for an info card heading row with title, subtitle and value TextViews, bound to
 * a HeadingItem held in mInfoCard whose setter a concrete subclass implements.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.HeadingItem;

public abstract class RowInfoCardHeadingBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView subtitle;

  public final TextView value;

  protected HeadingItem mInfoCard;

  /**
   * Views are matched by position, so callers must pass title, subtitle and value in this order.
   */
  protected RowInfoCardHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
  }

  public abstract void setInfoCard(HeadingItem infoCard);

  public static RowInfoCardHeadingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; the four-argument form then inflates
    // row_info_card_heading with the given root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowInfoCardHeadingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.row_info_card_heading, root, attachToRoot, component);
  }
}
