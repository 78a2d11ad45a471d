/*
 * Binds a MorePresenter to a row that holds a title text and a button. setItem stores the
 * presenter and raises bit 0x2. executeBindings then reads the presenter's versionText observable,
 * registers it in slot 0 so that later value changes set bit 0x1, and writes its current value to
 * the title. The button's click listener is attached only on a full rebind and calls openTerms on
 * whichever presenter is set at click time.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.more.MorePresenter;

/**
 * Binds the version row of the More screen. Bit 0x1 tracks the observable version text, 0x2 tracks
 * the presenter, and 0x4 marks a full rebind.
 */
public class LogoutRowBindingImpl extends LogoutRowBinding implements ClickListener.ClickHandler {
  /**
   * Both are null: the row has no included layouts and no views found by id, so all three slots
   * come from layout tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final LinearLayout rootLayout;
  private final TextView titleText;
  private final View.OnClickListener clickCallback;
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public LogoutRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LogoutRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 leaves slot 0 for watching the versionText observable.
    super(bindingComponent, root, 1
        , (Button) bindings[1]
    );
    this.logoutButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Only this row's own flags count, because it has no child bindings.
   */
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
      // A full rebind sets only 0x4. The 0x7 masks below include it, so the text and listener are
      // both refreshed.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the ObservableField registered in executeBindings. No other slot exists.
        return onChangeText((ObservableField<CharSequence>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeText(ObservableField<CharSequence> Text, int fieldId) {
    // Field id 0 means the whole observable changed, which happens when its value is set.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * The position is not read. A tap calls openTerms on the presenter held at that moment.
   */
  @Override
  public final void onItemClicked(int position, View view) {
    // item
    MorePresenter item = this.item;

    // A click before a presenter is set does nothing.
    if ((item != null) ? true : false) {
      // item.openTerms()
      item.openTerms();
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (66 == variableId) {
      setItem((MorePresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(MorePresenter item) {
    // The presenter itself is not registered for changes. Only its versionText is, and only once
    // executeBindings runs.
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // item
    MorePresenter item = this.item;

    // item.versionText
    ObservableField<CharSequence> itemVersionText = null;
    // item != null ? item.versionText : null
    CharSequence itemVersionTextGet = null;
    // For example, a new versionText value sets 0x1; 0x1 & 0x7 is nonzero, so the title is
    // rewritten, but 0x1 & 0x4 is 0, so the listener is left alone.
    if ((dirtyFlags & 0x7L) != 0) {

      if (item != null) {
        // read item.versionText
        itemVersionText = item.getVersionText();
      }
      // This runs even when the item is null, so passing null unregisters the old presenter's
      // field. That keeps a stale presenter from dirtying this binding.
      updateRegistration(0, itemVersionText);


      // read item != null ? item.versionText : null
      itemVersionTextGet = (itemVersionText) == null ? null : itemVersionText.get();
    }
    // Attaches clickCallback, whose onItemClicked calls openTerms on the current presenter.
    if ((dirtyFlags & 0x4L) != 0) {
      // The logout button asks the presenter for the log out dialog.
      this.logoutButton.setOnClickListener(this.clickCallback);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, itemVersionTextGet);
    }
  }
}
