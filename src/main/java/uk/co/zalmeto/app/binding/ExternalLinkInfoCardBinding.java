/*
 * Abstract binding for the external-link info card layout, holding an ExternalLinkItem along with
 * its title and link text views. inflate uses the default binding component and delegates to
 * inflateWithComponent, which inflates R.layout.row_info_card_external_link and casts the result,
 * so the binding class for that layout has to extend this one.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.ExternalLinkItem;

public abstract class ExternalLinkInfoCardBinding
  extends ViewDataBinding
{
  public final TextView linkText;
  protected ExternalLinkItem model;
  public final TextView titleText;
  
  protected ExternalLinkInfoCardBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, ImageView paramImageView, TextView paramTextView2)
  {
    super(paramObject, paramView, paramInt);
    this.titleText = paramTextView1;
    this.linkText = paramTextView2;
  }
  
  public static ExternalLinkInfoCardBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // The boolean tells the inflater whether to attach the inflated view to the given parent.
    return inflateWithComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ExternalLinkInfoCardBinding inflateWithComponent(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject)
  {
    // The cast holds only if the layout's binding class extends this one; otherwise it throws a
    // ClassCastException.
    return (ExternalLinkInfoCardBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.row_info_card_external_link, paramViewGroup, paramBoolean, paramObject);
  }
  
  public abstract void setLinkItem(ExternalLinkItem paramExternalLinkItem);
}
