/*
 * Binds an ExternalLinkItem to a card with a title, a description line and a link icon, and hands
 * card taps to the item's click callback. Setting the item marks dirty bit 0x1 and a full
 * invalidation marks bit 0x2. executeBindings copies the title and description when either bit is
 * set, and attaches the click listener only on a full invalidation. Flag reads and writes are
 * synchronized on the binding.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.intellectsoft.experian.R;
import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.ExternalLinkItem;

public class ActionCardBinding extends ExternalLinkInfoCardBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the linkIcon id to slot 4 of the five-slot array that mapBindings returns; the
   * constructor reads slots 0 to 3 as the root, the card and the two text views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final ConstraintLayout rootLayout;
  private final CardView cardView;
  private final View.OnClickListener clickCallback;
  /**
   * Starts with every bit set, so the binding reports pending work before its first
   * executeBindings; invalidateAll then narrows it to bit 0x2.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.linkIcon, 4);
  }

  public ActionCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActionCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
    );
    this.titleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cardView = (CardView) bindings[1];
    this.cardView.setTag(null);
    this.linkText.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new ClickListener(this, 1);
    // Runs after clickCallback is built, because the full rebind it schedules attaches that
    // listener to the card.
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
    // Reads the item at tap time, so a later setLinkItem takes effect without a rebind; a null
    // item or a null callback makes the tap a no-op.
    ExternalLinkItem item = model;

    if (item != null) {
      Function0<Unit> onClick = item.getOnClickListener();
      if (onClick != null) {
        onClick.invoke();
      }
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (57 == variableId) {
      setLinkItem((ExternalLinkItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLinkItem(ExternalLinkItem item) {
    this.model = item;
    synchronized(this) {
      // Bit 0x1 refreshes only the two texts; the click listener stays as the last full rebind
      // attached it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(57);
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
    ExternalLinkItem item = model;

    // item.title
    String itemTitle = null;
    // item.description
    String itemDescription = null;

    // Mask 0x3 covers both a new item and a full rebind; with a null item both texts are set with
    // null.
    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        // read item.title
        itemTitle = item.getTitle();
        // read item.description
        itemDescription = item.getDescription();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, itemTitle);
      TextViewBindingAdapter.setText(this.linkText, itemDescription);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.cardView.setOnClickListener(this.clickCallback);
    }
  }
}
