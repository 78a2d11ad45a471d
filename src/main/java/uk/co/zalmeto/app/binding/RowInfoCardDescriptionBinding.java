/*
 * Abstract binding for an info card description row, holding its description text view and a
 * DescriptionItem model slot filled by setDescriptionModel. The inflate methods inflate
 * row_info_card_description, optionally attaching it to the given parent, and return the
 * library-created binding.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.DescriptionItem;

public abstract class RowInfoCardDescriptionBinding extends ViewDataBinding {
  protected DescriptionItem mDescriptionModel;

  public final TextView descriptionText;

  protected RowInfoCardDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
  }

  public abstract void setDescriptionModel(
      DescriptionItem descriptionModel);

  public static RowInfoCardDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so attachToRoot alone decides whether the row is added
    // to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowInfoCardDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_info_card_description, root, attachToRoot, component);
  }
}
