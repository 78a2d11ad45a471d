/*
 * Binds an ActionRowBase.FooterRow to a single button whose taps call the row's onClick. setItem
 * only stores the row, which is read when the button is tapped. executeBindings therefore never
 * writes row data into the view; its one job is to attach the click listener when a full rebind is
 * pending.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.creditreport.ActionRowBase;

public class AppButtonBinding extends ReportAccountsCtaBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final AppCompatButton actionButton;
  private final View.OnClickListener clickCallback;
  /**
   * Bit 0x1 means a new item and bit 0x2 a full rebind; only 0x2 changes the view.
   */
  private long mDirtyFlags = -1L;

  public AppButtonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private AppButtonBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.actionButton = (AppCompatButton) bindings[0];
    this.actionButton.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new ClickListener(this, 1);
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
    return false;
  }

  @Override
  public final void onItemClicked(int position, View view) {
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item
    ActionRowBase item = this.item;

    // A null item turns the tap into a no-op instead of a NullPointerException.
    itemJavaLangObjectNull = (item != null) ? true : false;
    if ((itemJavaLangObjectNull) ? true : false) {
      // item.onClick()
      item.onClick();
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (70 == variableId) {
      // A value that is not a FooterRow fails here with ClassCastException; any other variable id
      // is left unset and returns false.
      setItem((ActionRowBase.FooterRow) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(ActionRowBase.FooterRow item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // setItem alone leaves this bit clear, so a new row does not reattach the listener; none is
    // needed, since onItemClicked reads the current item.
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionButton.setOnClickListener(this.clickCallback);
    }
  }
}
