/*
 * Binding for a layout whose only view is a FrameLayout root, with one observable slot typed for a
 * GroupDividerItem. setVariable accepts id 97 and passes the item to setFilter. onFieldChange sets
 * dirty bit 1 when slot 0 reports a change, and invalidateAll sets bit 2 and requests a rebind.
 * executeBindings only clears the flags, so the item never writes to any view.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.search.form.field.GroupDividerItem;

public class SearchFormItemBinding2
  extends AbstractPaymentBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  private final FrameLayout frameLayout;
  
  public SearchFormItemBinding2(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // One slot: the root FrameLayout at index 0, with no includes and no views found by id.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 1, sIncludes, sViewsWithIds));
  }
  
  private SearchFormItemBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 1 reserves the single observable slot that onFieldChange handles as slot 0.
    super(paramDataBindingComponent, paramView, 1);
    this.frameLayout = ((FrameLayout)paramArrayOfObject[0]);
    this.frameLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  private boolean onChangeFilter(GroupDividerItem paramGroupDividerItem, int paramInt)
  {
    // Only field id 0 sets bit 1; any other id returns false and schedules nothing.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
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
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Any slot other than 0 is not handled and returns false.
    if (paramInt1 != 0) {
      return false;
    }
    return onChangeFilter((GroupDividerItem)paramObject, paramInt2);
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool = true;
    if (97 == paramInt) {
      setFilter((GroupDividerItem)paramObject);
    } else {
      // Any other variable id is reported as not handled.
      return false;
    }
    return bool;
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }
  
  public void setFilter(GroupDividerItem paramGroupDividerItem)
  {
  }
}
