/*
 * Binds a label, a click handler and an enabled flag to a card holding one text view. Each setter
 * stores its value and sets its own dirty bit: label 0x1, handler 0x2, enabled 0x4. invalidateAll
 * sets 0x8. executeBindings updates only the views tied to the bits that are set, and 0x8 is part
 * of every mask.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SelectableCardBinding extends ClickableTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final CardView cardView;
  /**
   * All bits start set, so a new binding reports pending work.
   */
  private long mDirtyFlags = -1L;

  public SelectableCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SelectableCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
    );
    this.textView.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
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
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (56 == variableId) {
      setLabel((String) variable);
    }
    else if (21 == variableId) {
      setClickHandler((View.OnClickListener) variable);
    }
    else if (52 == variableId) {
      // A null value fails here when it is unboxed to boolean.
      setEnabled((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabel(String label) {
    this.label = label;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }
  @Override
  public void setClickHandler(View.OnClickListener clickHandler) {
    this.clickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // label
    String label = this.label;
    // clickHandler
    View.OnClickListener clickHandler = this.clickHandler;
    // enabled
    boolean enabled = this.enabled;

    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.textView, label);
    }
    // The enabled flag sets the activated state of both the text and the card, not
    // View.setEnabled, so the card keeps its click listener and still takes taps.
    if ((dirtyFlags & 0xcL) != 0) {
      // Activation is applied only when the build SDK is 11 or higher; below that the flag does
      // not change the views.
      if (getBuildSdkInt() >= 11) {
        this.textView.setActivated(enabled);
        this.cardView.setActivated(enabled);
      }
    }
    // Example: setClickHandler alone gives flags 0x2, which matches 0xa but not 0x9 or 0xc, so
    // only the listener is replaced; a null handler removes it.
    if ((dirtyFlags & 0xaL) != 0) {
      this.cardView.setOnClickListener(clickHandler);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
