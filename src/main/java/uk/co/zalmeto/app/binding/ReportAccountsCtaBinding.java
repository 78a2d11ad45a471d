/*
 * Abstract binding for the report accounts call-to-action row. It holds the
 * ActionRowBase.FooterRow set through setItem and exposes no views of its own. inflate uses the
 * default binding component and delegates to inflateWithComponent, which inflates
 * R.layout.row_report_view_accounts_cta into the given parent and casts the result.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.ActionRowBase;

public abstract class ReportAccountsCtaBinding
  extends ViewDataBinding
{
  protected ActionRowBase.FooterRow item;
  
  protected ReportAccountsCtaBinding(Object paramObject, View paramView, int paramInt)
  {
    super(paramObject, paramView, paramInt);
  }
  
  public static ReportAccountsCtaBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    return inflateWithComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ReportAccountsCtaBinding inflateWithComponent(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject)
  {
    // The cast fails if the layout's binding class is not a subclass of this one.
    return (ReportAccountsCtaBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.row_report_view_accounts_cta, paramViewGroup, paramBoolean, paramObject);
  }
  
  public abstract void setItem(ActionRowBase.FooterRow paramFooterRow);
}
