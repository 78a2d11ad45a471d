/*
 * Abstract binding base for an error layout. It exposes the retry button, title and body text and
 * holds the ErrorViewModel that a subclass sets through setModel.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.error.ErrorViewModel;

public abstract class ErrorViewBinding2
  extends ViewDataBinding
{
  public final TextView bodyText;
  /**
   * Protected so that the subclass's binding step can read the current model.
   */
  protected ErrorViewModel model;
  public final Button retryButton;
  public final TextView titleText;
  
  protected ErrorViewBinding2(Object paramObject, View paramView, int paramInt, Button paramButton, ImageView paramImageView, TextView paramTextView1, TextView paramTextView2)
  {
    super(paramObject, paramView, paramInt);
    this.retryButton = paramButton;
    this.titleText = paramTextView1;
    this.bodyText = paramTextView2;
  }
  
  public abstract void setModel(ErrorViewModel paramErrorInfo2);
}
