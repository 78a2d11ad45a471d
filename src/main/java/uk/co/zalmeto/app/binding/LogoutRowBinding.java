/*
 * Abstract binding for the logout row layout, exposing its button and holding the MorePresenter
 * set through setItem. inflate passes the default binding component to inflateWithComponent, which
 * inflates R.layout.row_more_logout into the given parent and casts the result to this type.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.more.MorePresenter;

public abstract class LogoutRowBinding
  extends ViewDataBinding
{
  public final Button logoutButton;
  protected MorePresenter item;
  
  protected LogoutRowBinding(Object paramObject, View paramView, int paramInt, Button paramButton)
  {
    super(paramObject, paramView, paramInt);
    this.logoutButton = paramButton;
  }
  
  public static LogoutRowBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    return inflateWithComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static LogoutRowBinding inflateWithComponent(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject)
  {
    // When attach is false, the parent still supplies layout params, which is how LayoutInflater
    // normally handles that case.
    return (LogoutRowBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.row_more_logout, paramViewGroup, paramBoolean, paramObject);
  }
  
  public abstract void setItem(MorePresenter paramMorePresenter);
}
