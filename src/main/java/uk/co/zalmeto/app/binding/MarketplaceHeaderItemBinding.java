/*
 * Abstract binding for the marketplace header item layout, holding the HeaderItem that a subclass
 * binds through setHeaderItem.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.marketplace.search.form.header.HeaderItem;

public abstract class MarketplaceHeaderItemBinding
  extends ViewDataBinding
{
  protected HeaderItem headerItem;
  
  protected MarketplaceHeaderItemBinding(Object paramObject, View paramView, int paramInt)
  {
    super(paramObject, paramView, paramInt);
  }
  
  public static MarketplaceHeaderItemBinding inflate(LayoutInflater paramLayoutInflater)
  {
    return inflateWithComponent(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static MarketplaceHeaderItemBinding inflateWithComponent(LayoutInflater paramLayoutInflater, Object paramObject)
  {
    // No parent is given and attach is false, so the inflated root gets no layout params from a
    // parent and the caller has to add it to a view hierarchy itself.
    return (MarketplaceHeaderItemBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.marketplace_header_item, null, false, paramObject);
  }
  
  public abstract void setHeaderItem(HeaderItem paramHeaderItem);
}
