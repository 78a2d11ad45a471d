/*
 * Abstract binding base for a layout with an image and a title, holding an icon resource id and a
 * subtitle that a subclass sets; being a boxed Integer, the id can be null.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding
  extends ViewDataBinding
{
  public final ImageView image;
  protected Integer iconResId;
  protected String subtitle;
  public final TextView title;
  
  protected ImageTitleBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, TextView paramTextView)
  {
    super(paramObject, paramView, paramInt);
    this.image = paramImageView;
    this.title = paramTextView;
  }
  
  public abstract void setIconResId(Integer paramInteger);
  
  public abstract void setSubtitle(String paramString);
}
