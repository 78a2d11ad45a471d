/*
 * Binding for a footer layout with a text view and a constraint root. It binds no variables, so
 * its dirty-flag cycle only tracks the initial full rebind. invalidateAll sets the single flag and
 * requests a rebind, and executeBindings only clears that flag without touching any view, which
 * leaves the footer text as the layout defines it.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

public class FooterTextBinding
  extends RowTimelineFooterBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  
  static
  {
    // Only the text view is found by id; slot 0 is the root layout.
    sViewsWithIds.put(R.id.footer_text, 1);
  }
  
  public FooterTextBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Two slots: the root and the footer text.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, sViewsWithIds));
  }
  
  private FooterTextBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[1], (ConstraintLayout)paramArrayOfObject[0]);
    this.footerLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 1 is the only flag this binding uses.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    return true;
  }
}
