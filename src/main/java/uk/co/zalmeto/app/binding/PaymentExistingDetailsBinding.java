/*
 * Binds a CardFormSection into a layout holding two included payment entry cards, each one a
 * nested PaymentBinding. setPaymentDetailsModel stores the section, sets dirty bit 4 and requests
 * a rebind. executeBindings reads the section's existing-card option and its name field set,
 * observes each one (slots 0 and 1), passes them to the first and second cards, and then runs each
 * card's own bindings. When an observed PaymentOption reports a change, onFieldChange sets bit 1
 * or 2, so the next pass refreshes only the affected card. hasPendingBindings and invalidateAll
 * also cover both nested cards.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.subscription.payments.CardFormSection;
import uk.co.zalmeto.app.vertical.subscription.payments.PaymentOption;

public class PaymentExistingDetailsBinding
  extends PaymentDetailsBinding
{
  /**
   * Three slots: the root at 0 and the two includes at 1 and 2.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  private final PaymentBinding firstEntryCard;
  private final LinearLayout rootLayout;
  private final PaymentBinding secondEntryCard;
  
  static
  {
    // Both includes use the same entry-card layout, placed at slots 1 and 2 of the view array
    // under the root at index 0.
    sIncludes.setIncludes(0, new String[] { "view_payment_existing_details_entry_card", "view_payment_existing_details_entry_card" }, new int[] { 1, 2 }, new int[] { R.layout.view_payment_existing_details_entry_card, R.layout.view_payment_existing_details_entry_card });
    sViewsWithIds = null;
  }
  
  public PaymentExistingDetailsBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  private PaymentExistingDetailsBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 2 reserves two observable slots in the base class, which updateRegistration later uses
    // as slots 0 and 1.
    super(paramDataBindingComponent, paramView, 2);
    this.firstEntryCard = ((PaymentBinding)paramArrayOfObject[1]);
    // Marks the card as contained in this binding, so it is rebound as part of this binding's
    // pass.
    setContainedBinding(this.firstEntryCard);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.secondEntryCard = ((PaymentBinding)paramArrayOfObject[2]);
    setContainedBinding(this.secondEntryCard);
    setRootTag(paramView);
    invalidateAll();
  }
  
  private boolean onChangeFirstDetails(PaymentOption paramPaymentOption, int paramInt)
  {
    // Only field id 0 is acted on; any other id returns false and triggers no rebind.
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
  
  /**
   * Mirrors onChangeFirstDetails but sets bit 2, which selects the second card.
   */
  private boolean onChangeSecondDetails(PaymentOption paramPaymentOption, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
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
    }
    // The nested cards are checked once this binding's own flags are clear, so pending work in
    // either card still counts.
    if (this.firstEntryCard.hasPendingBindings()) {
      return true;
    }
    if (this.secondEntryCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 8 is the full-rebind flag; the masks 0xd and 0xe in executeBindings both include it,
      // so both cards are reloaded.
      this.mDirtyFlags = 8L;
    }
    this.firstEntryCard.invalidateAll();
    this.secondEntryCard.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    switch (paramInt1)
    {
    case 0: 
      return onChangeFirstDetails((PaymentOption)paramObject, paramInt2);
    case 1: 
      return onChangeSecondDetails((PaymentOption)paramObject, paramInt2);
    default: 
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool = true;
    if (97 == paramInt) {
      setPaymentDetailsModel((CardFormSection)paramObject);
    } else {
      return false;
    }
    return bool;
  }
  
  @Override
  public void setPaymentDetailsModel(CardFormSection paramCardFormSection)
  {
    this.mPaymentDetailsModel = paramCardFormSection;
    synchronized (this)
    {
      this.mDirtyFlags |= 4L;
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
    CardFormSection model = this.mPaymentDetailsModel;
    PaymentOption firstDetails = null;
    PaymentOption secondDetails = null;
    // 0xf tests any of the four bits. 0xd is bits 1, 4 and 8, which drive the first card, and 0xe
    // is bits 2, 4 and 8, which drive the second. For example, a change on the second option sets
    // flags 2: 2 & 0xd = 0 skips the first card, while 2 & 0xe = 2 refreshes the second.
    if ((dirtyFlags & 0xfL) != 0L) {
      if ((dirtyFlags & 0xdL) != 0L) {
        if (model != null) {
          firstDetails = model.getExistingCardOption();
        }
        // Called even with null, so a previously observed option is unregistered when the section
        // or its option is gone.
        updateRegistration(0, firstDetails);
      }
      if ((dirtyFlags & 0xeL) != 0L) {
        if (model != null) {
          secondDetails = model.getNameFieldSet();
        }
        updateRegistration(1, secondDetails);
      }
    }
    if ((dirtyFlags & 0xdL) != 0L) {
      this.firstEntryCard.setPaymentMethod(firstDetails);
    }
    if ((dirtyFlags & 0xeL) != 0L) {
      this.secondEntryCard.setPaymentMethod(secondDetails);
    }
    // Runs the cards' pending bindings right away, after their models were set, so both cards are
    // current when this pass returns.
    ViewDataBinding.executeBindingsOn(this.firstEntryCard);
    ViewDataBinding.executeBindingsOn(this.secondEntryCard);
  }
}
