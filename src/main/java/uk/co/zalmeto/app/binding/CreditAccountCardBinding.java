/*
 * Binds an ActionRowBase.AmountRow to a card layout. The view array from mapBindings supplies the
 * widgets. setAccountModel marks the model dirty and schedules a rebind, and executeBindings later
 * copies the row's amount text into accountNameText. A full invalidation also attaches the click
 * listener to the card, and clicks reach onItemClicked, which forwards to the current row's
 * onClick. mDirtyFlags is shared between the setters and executeBindings and is only read or
 * written under the instance lock.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.creditreport.ActionRowBase;

public class CreditAccountCardBinding
  extends RowReportOtherAccountsBinding
  implements ClickListener.ClickHandler
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Layout ids of the views found by id, with the array slots they fill; the constructor reads
   * slots 3, 4 and 5 from here and slots 0 to 2 from the other views the mapping collects.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final View.OnClickListener clickListener;
  /**
   * Starts with every bit set, so anything before the constructor's invalidateAll sees pending
   * work; bit 1 means a new model and bit 2 means rebind everything.
   */
  private long mDirtyFlags = -1L;
  private final CardView cardView;
  private final RelativeLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(R.id.accountImage, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.description, 5);
  }
  
  public CreditAccountCardBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Six is the size of the view array, covering slots 0 to 5 read by the private constructor.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 6, sIncludes, sViewsWithIds));
  }
  
  private CreditAccountCardBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[3], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[4]);
    this.rootLayout = ((RelativeLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.cardView = ((CardView)paramArrayOfObject[1]);
    this.cardView.setTag(null);
    this.accountNameText.setTag(null);
    setRootTag(paramView);
    // Created before invalidateAll, because the first executeBindings attaches it to the card.
    this.clickListener = new ClickListener(this, 1);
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
      // Value 2 drops any pending model bit, but executeBindings masks with 3, so the text is
      // still rebound.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final void onItemClicked(int paramInt, View paramView)
  {
    // Clicks that arrive before a model is set are ignored.
    if (this.accountModel != null) {
      this.accountModel.onClick();
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool = true;
    if (70 == paramInt) {
      setAccountModel((ActionRowBase.AmountRow)paramObject);
    } else {
      return false;
    }
    return bool;
  }
  
  @Override
  public void setAccountModel(ActionRowBase.AmountRow paramAmountRow)
  {
    this.accountModel = paramAmountRow;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(70);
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
    ActionRowBase.AmountRow model = this.accountModel;
    String name = null;
    // Mask 3 covers both the model bit and the full-rebind bit, so either one refreshes the text;
    // for example, flags 2 after invalidateAll give 2 & 3 = 2, which is non-zero.
    long modelFlags = dirtyFlags & 3L;
    // With a null model, name stays null and the text view is set to null.
    if (modelFlags != 0L && model != null) {
      name = model.getAmountText();
    }
    if ((dirtyFlags & 2L) != 0L) {
      this.cardView.setOnClickListener(this.clickListener);
    }
    if (modelFlags != 0L) {
      TextViewBindingAdapter.setText(this.accountNameText, name);
    }
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Returns false because this binding registers no observable fields.
    return false;
  }
}
