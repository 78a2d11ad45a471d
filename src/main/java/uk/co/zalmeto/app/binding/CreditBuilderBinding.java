/*
 * Binds a ScoreActions model to a banner layout whose single bound button runs the model's dismiss
 * action when clicked. setBannerModel stores the model, sets bit 1 and schedules a rebind.
 * executeBindings only attaches the click listener, and only when invalidateAll has set bit 2, so
 * a model change never touches the views. The click path reads mBannerModel at click time, so
 * replacing the model changes what the button does without any rebind.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.score.navigation.ScoreActions;

public class CreditBuilderBinding
  extends CreditScoreBuilderBannerBinding
  implements ClickListener.ClickHandler
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Five views found by id fill slots 2 to 6; slot 1 is the button and slot 0 the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final View.OnClickListener clickListener;
  /**
   * All bits are set until the constructor's invalidateAll resets the value to 2; bit 1 marks a
   * new model.
   */
  private long mDirtyFlags = -1L;
  private final FrameLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(R.id.cardViewContainer, 2);
    sViewsWithIds.put(R.id.csb_text, 3);
    sViewsWithIds.put(R.id.csb_center_guideline, 4);
    sViewsWithIds.put(R.id.creditBuilderImage, 5);
    sViewsWithIds.put(R.id.csb_new_banner, 6);
  }
  
  public CreditBuilderBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 7, sIncludes, sViewsWithIds));
  }
  
  private CreditBuilderBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The argument order is fixed by the superclass constructor, so each slot index here must
    // match the view type stored at that slot.
    super(paramDataBindingComponent, paramView, 0, (CardView)paramArrayOfObject[2], (AppCompatImageView)paramArrayOfObject[5], (Button)paramArrayOfObject[1], (Guideline)paramArrayOfObject[4], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[3]);
    this.bannerButton.setTag(null);
    this.rootLayout = ((FrameLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    // Built before invalidateAll because executeBindings attaches it to the button on the first
    // full rebind.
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
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final void onItemClicked(int paramInt, View paramView)
  {
    // A null model or a null dismiss action turns the click into a no-op.
    ScoreActions localObject = this.mBannerModel;
    if (localObject != null)
    {
      Function0<Unit> dismissAction = localObject.getDismissAction();
      if (dismissAction != null) {
        dismissAction.invoke();
      }
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool = true;
    // Any other variable id is reported as not handled.
    if (97 == paramInt) {
      setBannerModel((ScoreActions)paramObject);
    } else {
      return false;
    }
    return bool;
  }
  
  @Override
  public void setBannerModel(ScoreActions paramScoreActions)
  {
    this.mBannerModel = paramScoreActions;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(97);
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
    // The model bit alone causes no view work here, since the listener does not depend on the
    // model.
    if ((dirtyFlags & 2L) != 0L) {
      this.bannerButton.setOnClickListener(this.clickListener);
    }
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
}
