/*
 * Abstract data-binding base for a layout holding one TextView, keeping a click handler, an
 * enabled flag and a label as protected state that a concrete subclass fills through the three
 * abstract setters.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding
  extends ViewDataBinding
{
  protected View.OnClickListener clickHandler;
  protected boolean enabled;
  protected String label;
  public final TextView textView;
  
  protected ClickableTextBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView)
  {
    super(paramObject, paramView, paramInt);
    this.textView = paramTextView;
  }
  
  public abstract void setClickHandler(View.OnClickListener paramOnClickListener);
  
  public abstract void setEnabled(boolean paramBoolean);
  
  public abstract void setLabel(String paramString);
}
