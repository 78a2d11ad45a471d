/*
 * Binds a CardFormSection into a payment screen and passes the section down to an included
 * existing-details layout with its own PaymentDetailsBinding. Setting the section marks a bit and
 * requests a rebind. executeBindings hands the section to the nested binding when needed, then
 * always runs the nested binding's pending work. invalidateAll and hasPendingBindings also reach
 * the nested binding, so the pair behaves as one.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.subscription.payments.CardFormSection;

public class SubscriptionPaymentBinding extends PaymentStatusBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  private final ConstraintLayout root;

  private final LinearLayout paymentRow;

  private final PaymentDetailsBinding existingDetails;

  /**
   * Bits are 0x1 for a new section and 0x2 for full invalidation; the value is -1 until
   * invalidateAll runs.
   */
  private long dirtyFlags = -1L;

  static {
    includes = new ViewDataBinding.IncludedLayouts(12);
    // The view at index 1, the payment row, includes view_payment_existing_details, and that
    // layout's binding is placed at index 2 of the mapped array.
    includes.setIncludes(1, new String[] {"view_payment_existing_details"}, new int[] {2},
     new int[] { R.layout.view_payment_existing_details });
    viewsWithIds = new SparseIntArray();
    // Views that have ids but no tags take indices 3 to 11, so the array holds 12 entries,
    // matching the count passed to mapBindings.
    viewsWithIds.put(R.id.ucp_sub_prices, 3);
    viewsWithIds.put(R.id.ucp_sub_prices_container, 4);
    viewsWithIds.put(R.id.ucp_monthly_price_label, 5);
    viewsWithIds.put(R.id.ucp_monthly_price, 6);
    viewsWithIds.put(R.id.ucp_barrier, 7);
    viewsWithIds.put(R.id.upc_todays_price_label, 8);
    viewsWithIds.put(R.id.upc_todays_price, 9);
    viewsWithIds.put(R.id.ucp_payment_details_title2, 10);
    viewsWithIds.put(R.id.ucp_disclaimer3, 11);
  }
  public SubscriptionPaymentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
  }
  private SubscriptionPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices 3 to 11 go to the parent constructor, while 0, 1 and 2 are kept here.
    super(bindingComponent, root, 0
        , (View) bindings[7]
        , (TextView) bindings[11]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (CardView) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.paymentRow = (LinearLayout) bindings[1];
    this.paymentRow.setTag(null);
    this.existingDetails = (PaymentDetailsBinding) bindings[2];
    setContainedBinding(this.existingDetails);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    // The nested binding is invalidated as well, so a full rebind also redraws the included
    // layout.
    existingDetails.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work is reported if either this binding or the nested one has dirty bits.
    if (existingDetails.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 97 is the variable id for paymentDetails; any other id returns false.
    if (97 == variableId) {
      setPaymentDetails((CardFormSection) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPaymentDetails(CardFormSection paymentDetails) {
    // The section is stored in mPaymentsViewModel, a field of the parent binding.
    this.mPaymentsViewModel = paymentDetails;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CardFormSection paymentDetails = mPaymentsViewModel;

    // 0x3 covers a new section or full invalidation. For example, after invalidateAll the flags
    // are 0x2, so the section, possibly null, is passed down.
    if ((dirtyFlags & 0x3L) != 0) {
      this.existingDetails.setPaymentDetailsModel(paymentDetails);
    }
    // This runs on every pass, even when no bit was set here, so changes that are pending only in
    // the nested binding are applied too.
    ViewDataBinding.executeBindingsOn(existingDetails);
  }
}
