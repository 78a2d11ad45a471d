/*
 * Writes an FAQ item's question text into the arrow text view, and forwards a click on the row to
 * the presenter along with that item. setItem and setFaq each mark a bit and request a rebind.
 * executeBindings takes and clears the bits and touches only the views that depend on them.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.content.model.FaqItem;
import uk.co.zalmeto.app.vertical.faq.FaqListPresenter;

public class RowFaqItemImplBinding extends RowFaqItemBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout row;

  private final View.OnClickListener mCallback25;

  /**
   * Bits are 0x1 for a new presenter, 0x2 for a new item and 0x4 for full invalidation; the value
   * is -1 until invalidateAll runs.
   */
  private long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Index 2 is the disclosure arrow, which has no binding expression, so it is found by its id
    // rather than by a tag.
    sViewsWithIds.put(R.id.disclosure_arrow, 2);
  }
  public RowFaqItemImplBinding(DataBindingComponent bindingComponent, View root) {
    // Three views are mapped: 0 is the row, 1 the text view stored as arrow, and 2 the disclosure
    // image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RowFaqItemImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.arrow.setTag(null);
    this.row = (LinearLayout) bindings[0];
    this.row.setTag(null);
    setRootTag(root);
    // listeners
    mCallback25 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 66 sets faq and 37 sets item; any other id returns false.
    if (66 == variableId) {
      setFaq((FaqListPresenter) variable);
    }
    else if (37 == variableId) {
      setItem((FaqItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(FaqItem item) {
    this.mItem = item;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  public void setFaq(FaqListPresenter faq) {
    this.mFaq = faq;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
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
    FaqItem item = mItem;
    String itemQuestionText = null;

    // 0x6 means a new item or full invalidation. A presenter change alone skips the text, since
    // the text depends only on the item: after setFaq the flags are 0x1, and 0x1 & 0x6 is 0.
    if ((dirtyFlags & 0x6L) != 0) {

        if (item != null) {

            itemQuestionText = item.getQuestionText();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.arrow, itemQuestionText);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // The click listener is attached on full invalidation only. It reads mFaq and mItem at click
      // time, so later setter calls still take effect.
      this.row.setOnClickListener(mCallback25);
    }
  }

  @Override
  public final void onItemClicked(int callbackId, View source) {
            boolean faqJavaLangObjectNull = false;
            FaqListPresenter faq = mFaq;
            FaqItem item = mItem;
            // only one callback is registered, so the id is not checked
            faqJavaLangObjectNull = (faq) != (null);

            // When a presenter is set, the item is passed even if it is null.
            if (faqJavaLangObjectNull) {
                faq.onItemClicked(item);
            }
  }
}
