/*
 * Binds one observable PaymentOption to a card holding an icon, a radio button titled with the
 * option, and a container that expands to show the option's payment form. The option is registered
 * as observed field 0, so its property changes arrive through onFieldChange and each sets one
 * dirty bit. executeBindings turns those bits into updates of only the affected views. The radio
 * also writes back: the inverse listener copies the user's checked state into the option.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.intellectsoft.experian.R;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.subscription.payments.PaymentFormModel;
import uk.co.zalmeto.app.vertical.subscription.payments.PaymentOption;
import uk.co.zalmeto.app.vertical.subscription.payments.animation.PaymentAnimations;

public class PaymentOptionBinding extends PaymentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  private final ConstraintLayout rootLayout;
  /**
   * Runs when the radio's checked state changes in the view; with no option bound, the change is
   * dropped and only the view holds it.
   */
  private InverseBindingListener checkedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of selectedRadio.isChecked()
      boolean selectedRadioIsChecked = PaymentOptionBinding.this.selectedRadio.isChecked();
      // paymentMethod
      PaymentOption paymentMethod = PaymentOptionBinding.this.paymentMethod;
      if ((paymentMethod) != (null)) {
        paymentMethod.setChecked(selectedRadioIsChecked);
      }
    }
  };
  private long mDirtyFlags = -1L;
  static {
    sViewsWithIds = new SparseIntArray();
    // These three views are found by id rather than by binding tag; the constructor reads them
    // from slots 4 to 6 of the seven-slot array.
    sViewsWithIds.put(R.id.cardTitle, 4);
    sViewsWithIds.put(R.id.titleBar, 5);
    sViewsWithIds.put(R.id.cardPullout, 6);
  }

  public PaymentOptionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PaymentOptionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 as the local field count, matching the one observed field, the option registered in
    // setPaymentMethod.
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (CardView) bindings[6]
        , (CardView) bindings[4]
        , (LinearLayout) bindings[3]
        , (RadioButton) bindings[1]
        , (ConstraintLayout) bindings[5]
    );
    this.iconView.setTag(null);
    this.paymentContainer.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.selectedRadio.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePayment((PaymentOption) object, fieldId);
    }
    return false;
  }
  /**
   * Each known property id sets its own bit. Id 0 sets 0x1, the same bit as replacing the option,
   * so everything except the listener is rebound. Ids 20, 92 and 49 set 0x2, 0x4 and 0x8. Any
   * other id returns false and requests no rebind.
   */
  private boolean onChangePayment(PaymentOption Payment, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 20) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 92) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 49) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (97 == variableId) {
      setPaymentMethod((PaymentOption) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPaymentMethod(PaymentOption paymentMethod) {
    // Moves observation from the previous option to this one before storing it, so the old
    // option's changes no longer reach this binding.
    updateRegistration(0, paymentMethod);
    this.paymentMethod = paymentMethod;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // paymentMethod.checked
    boolean paymentMethodChecked = false;
    // paymentMethod
    PaymentOption paymentMethod = this.paymentMethod;
    // paymentMethod.formLayout
    int paymentMethodFormLayout = 0;
    // paymentMethod.viewModel
    PaymentFormModel paymentMethodViewModel = null;
    // paymentMethod.title
    String paymentMethodTitle = null;
    // paymentMethod.currentIcon
    int paymentMethodCurrentIcon = 0;

    // Example: a change with id 49 gives flags 0x8; of the masks below only 0x19 matches, so only
    // the icon is read and set. A new option (0x1) matches 0x13, 0x11, 0x15 and 0x19, but not
    // 0x10.
    if ((dirtyFlags & 0x1fL) != 0) {

      if ((dirtyFlags & 0x13L) != 0 && paymentMethod != null) {
        // read paymentMethod.checked
        paymentMethodChecked = paymentMethod.isChecked();
      }

      if ((dirtyFlags & 0x11L) != 0 && paymentMethod != null) {
        // read paymentMethod.viewModel
        paymentMethodViewModel = paymentMethod.getViewModel();
        // read paymentMethod.formLayout
        paymentMethodFormLayout = paymentMethod.getLayoutRes();
      }

      if ((dirtyFlags & 0x15L) != 0 && paymentMethod != null) {
        // read paymentMethod.title
        paymentMethodTitle = paymentMethod.getTitle();
      }

      if ((dirtyFlags & 0x19L) != 0) {
        // read paymentMethod != null ? paymentMethod.currentIcon : null
        paymentMethodCurrentIcon = ViewDataBinding.safeUnbox(paymentMethod != null ? paymentMethod.getCurrentIcon() : null);
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      ViewBindings.setImageResourceIfValid(this.iconView, paymentMethodCurrentIcon);
    }
    if ((dirtyFlags & 0x13L) != 0) {
      // Expansion and the radio follow the same checked value, so the form container is open
      // exactly when the radio is checked.
      PaymentAnimations.setExpanded(this.paymentContainer, paymentMethodChecked);
      CompoundButtonBindingAdapter.setChecked(this.selectedRadio, paymentMethodChecked);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      PaymentAnimations.setForm(this.paymentContainer, paymentMethodFormLayout, paymentMethodViewModel);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      TextViewBindingAdapter.setText(this.selectedRadio, paymentMethodTitle);
    }
    // Only a full rebind installs the inverse listener; invalidateAll sets just bit 0x10, and
    // every mask above also includes it.
    if ((dirtyFlags & 0x10L) != 0) {
      CompoundButtonBindingAdapter.setListeners(this.selectedRadio, null, checkedListener);
    }
  }
}
