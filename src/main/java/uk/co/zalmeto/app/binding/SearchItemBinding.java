/*
 * Binds a GroupHeadingItem's title into a single text view. The item is stored in the inherited
 * formState field and observed as field 0. A new item, or a whole-object change from the item,
 * sets dirty bit 0x1, while invalidateAll sets bit 0x2. Either bit makes executeBindings read the
 * title again.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.zalmeto.app.vertical.marketplace.search.form.field.GroupHeadingItem;

public class SearchItemBinding extends BaseFormBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final ConstraintLayout rootLayout;
  private final TextView titleText;
  /**
   * Starts with all bits set, so hasPendingBindings is true before any rebind has run.
   */
  private long mDirtyFlags = -1L;

  public SearchItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SearchItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the observed item registered in setItem.
    super(bindingComponent, root, 1
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((GroupHeadingItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(GroupHeadingItem Item, int fieldId) {
    // Only fieldId 0 is handled; any other property change from the item returns false and leaves
    // the title as shown until the next rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (97 == variableId) {
      setItem((GroupHeadingItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(GroupHeadingItem item) {
    // Replaces the previous registration, so only the current item's changes mark this binding
    // dirty.
    updateRegistration(0, item);
    this.formState = item;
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
    // formState
    GroupHeadingItem formState = this.formState;
    // formState != null
    boolean formStateJavaLangObjectNull = false;
    // formState.title
    String formStateTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null item the title stays null and the text view is set with null.
      formStateJavaLangObjectNull = (formState) != (null);
      if (formStateJavaLangObjectNull) {


        // read formState.title
        formStateTitle = formState.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Both bits share mask 0x3, so a new item and a full rebind take the same path.
      TextViewBindingAdapter.setText(this.titleText, formStateTitle);
    }
  }
}
