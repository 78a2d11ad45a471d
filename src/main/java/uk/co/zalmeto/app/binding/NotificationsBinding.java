/*
 * Abstract binding for the notifications screen layout. It exposes the clear-all button, the
 * action button and the empty-state text, and holds the NotificationsPresenter set through
 * setNotifications. inflate uses the default binding component, and inflateWithComponent inflates
 * R.layout.frag_notifications and casts the result to this type.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.notifications.NotificationsPresenter;

public abstract class NotificationsBinding
  extends ViewDataBinding
{
  public final Button actionButton;
  public final Button clearAllButton;
  public final TextView emptyText;
  protected NotificationsPresenter model;
  
  /**
   * Mind the argument order: the first Button becomes clearAllButton and the second, which comes
   * after the TextView, becomes actionButton, so a subclass must pass them in that order.
   */
  protected NotificationsBinding(Object paramObject, View paramView, int paramInt, Button paramButton1, TextView paramTextView, Button paramButton2)
  {
    super(paramObject, paramView, paramInt);
    this.clearAllButton = paramButton1;
    this.emptyText = paramTextView;
    this.actionButton = paramButton2;
  }
  
  public static NotificationsBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    return inflateWithComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static NotificationsBinding inflateWithComponent(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject)
  {
    return (NotificationsBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.frag_notifications, paramViewGroup, paramBoolean, paramObject);
  }
  
  public abstract void setNotifications(NotificationsPresenter paramNotificationsPresenter);
}
