/*
 * Binds the row_info_card_top layout to a SectionItem.FlagItem card model. It keeps no view
 * references, only the model field, and leaves setCardModel to the concrete binding; inflate
 * creates the binding from that layout.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem;

public abstract class InfoCardTopRowBinding extends ViewDataBinding {

  /**
   * The flag item bound into the row; protected so subclasses can set it from setCardModel.
   */
  protected SectionItem.FlagItem mCardModel;

  protected InfoCardTopRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static InfoCardTopRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates with DataBindingUtil's default binding component through the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoCardTopRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The cast narrows the generic inflateInternal result for R.layout.row_info_card_top.
    return (InfoCardTopRowBinding) ViewDataBinding
        .<InfoCardTopRowBinding>inflateInternal(inflater, R.layout.row_info_card_top, root,
            attachToRoot, bindingComponent);
  }

  public abstract void setCardModel(SectionItem.FlagItem cardModel);
}
