/*
 * Fills an account row from an AccountGroupItem. Name, status, balance and last-updated date go
 * into text views, and a current-use percentage is shown alongside a progress bar.
 * setAccountItemModel records the item, sets dirty bit 1 and requests a rebind. executeBindings
 * reads and clears the flags under the lock, collects every value from the item, and writes all
 * the views in one pass when bit 1 or the full-rebind bit 2 is set. There is no click handling or
 * observable registration, so only a new item or invalidateAll refreshes the views.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.auth.view.loading.ProgressBar;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountGroupItem;

public class CreditReportGroupItemBinding
  extends ViewCreditReportAccountItemBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 8 to 11 are found by id; the constructor takes the other bound views from slots 1 to 7
   * and the root from slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(R.id.cra_group_item_divider, 8);
    sViewsWithIds.put(R.id.cra_group__item_extra_info_break, 9);
    sViewsWithIds.put(R.id.cra_group_extras_barrier, 10);
    sViewsWithIds.put(R.id.cra_group_item_extras_holder, 11);
  }
  
  public CreditReportGroupItemBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Twelve covers slots 0 to 11.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 12, sIncludes, sViewsWithIds));
  }
  
  private CreditReportGroupItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Each cast must match the view type at its slot, otherwise construction fails with a
    // ClassCastException.
    super(paramDataBindingComponent, paramView, 0, (Barrier)paramArrayOfObject[10], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[7], (ProgressBar)paramArrayOfObject[6], (View)paramArrayOfObject[8], (View)paramArrayOfObject[9], (LinearLayout)paramArrayOfObject[11], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[1], (TextView)paramArrayOfObject[4]);
    this.accountTitleText.setTag(null);
    this.accountNumberText.setTag(null);
    this.accountBalanceText.setTag(null);
    this.accountProgressBar.setTag(null);
    this.accountStatusText.setTag(null);
    this.accountDateText.setTag(null);
    this.accountLimitText.setTag(null);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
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
      // Resets the flags to the full-rebind bit only; because executeBindings masks with 3, that
      // still rewrites every view.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool = true;
    if (53 == paramInt) {
      setAccountItemModel((AccountGroupItem)paramObject);
    } else {
      return false;
    }
    return bool;
  }
  
  @Override
  public void setAccountItemModel(AccountGroupItem paramAccountGroupItem)
  {
    this.mAccountItemModel = paramAccountGroupItem;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    AccountGroupItem item = this.mAccountItemModel;
    long modelFlags = dirtyFlags & 3L;
    // These defaults apply when the item is null: the texts are null, the progress is 0 and the
    // progress views are hidden.
    int progress = 0;
    boolean progressVisible = false;
    String title = null;
    String status = null;
    String limit = null;
    String date = null;
    String progressText = null;
    if (modelFlags != 0L) {
      if (item != null) {
        title = item.getName();
        date = item.getLastUpdated();
        progressVisible = item.getShowCurrentUse();
        progress = item.getCurrentUse();
        status = item.getStatus();
        limit = item.getBalance();
      }
      // Built even when the item is null, so a null item shows "0%"; a current use of 42 gives
      // "42%".
      progressText = String.valueOf(progress) + "%";
    }
    if (modelFlags != 0L) {
      TextViewBindingAdapter.setText(this.accountTitleText, title);
      // One flag drives the visibility of accountNumberText, the percentage text and the progress
      // bar, so the three are shown or hidden together.
      ViewBindings.setVisible(this.accountNumberText, progressVisible);
      TextViewBindingAdapter.setText(this.accountBalanceText, progressText);
      ViewBindings.setVisible(this.accountBalanceText, progressVisible);
      ViewBindings.setVisible(this.accountProgressBar, progressVisible);
      TextViewBindingAdapter.setText(this.accountStatusText, status);
      TextViewBindingAdapter.setText(this.accountDateText, date);
      TextViewBindingAdapter.setText(this.accountLimitText, limit);
    }
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observables are registered, so nothing reports field changes.
    return false;
  }
}
