/*
 * Binds a FaqListPresenter to a FAQ screen with a list, an error row and a loading row, showing or
 * hiding each from two ObservableBoolean fields of the presenter. Setting the presenter, or a
 * change in either observable, sets a bit in dirtyFlags and requests a rebind. executeBindings
 * then reads and clears those bits under the lock and updates only the views whose bits were set.
 * The list and the error row follow error, and the loading row follows loading.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.faq.FaqListPresenter;

public class FaqDetailsBinding extends FaqListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final FrameLayout container;

  private final RelativeLayout expandedRow;

  private final RelativeLayout visibilityRow;

  /**
   * Bits are 0x1 for a loading change, 0x2 for an error change, 0x4 for a new presenter and 0x8
   * for full invalidation; the value is -1 until the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1L;

  public FaqDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and returns four views by tag index: 0 is the container,
    // 1 the list, 2 the error row and 3 the loading row.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FaqDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are observed, slot 0 for loading and slot 1 for error, matching the cases
    // in onFieldChange.
    super(bindingComponent, root, 2
        , (RecyclerView) bindings[1]);
    this.faqList.setTag(null);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.expandedRow = (RelativeLayout) bindings[2];
    this.expandedRow.setTag(null);
    this.visibilityRow = (RelativeLayout) bindings[3];
    this.visibilityRow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8 is the full-invalidation bit, and both masks in executeBindings contain it, so every
        // view is rebound on the next pass.
        dirtyFlags = 8;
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
    // 66 is the variable id for faq; any other id is reported as not handled by returning false.
    if (66 == variableId) {
      setFaq((FaqListPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFaq(FaqListPresenter faq) {
    this.mFaq = faq;
    synchronized(this) {
        dirtyFlags |= 4;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onExpandedChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onVisibilityChanged((ObservableBoolean) object, fieldId);
      default :
        return false;
    }
  }

  private boolean onExpandedChanged(ObservableBoolean getExpanded, int fieldId) {
    // Only fieldId 0, a change to the observable as a whole, marks bit 0x1; other property ids are
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  private boolean onVisibilityChanged(ObservableBoolean getVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means changes that arrive during this pass set fresh
      // bits for the following pass rather than being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ObservableBoolean faqGetExpanded = null;
    ObservableBoolean faqGetVisibility = null;
    boolean expandedVisibility = false;
    boolean notExpandedVisibility = false;
    boolean faqGetVisibilityVisibility = false;
    FaqListPresenter faq = mFaq;

    if ((dirtyFlags & 0xfL) != 0) {

      // 0xd is 0x1|0x4|0x8, meaning a loading change, a new presenter or full invalidation. For
      // example, setFaq leaves 0x4, which passes both 0xd and 0xe, so both observables are
      // re-read.
      if ((dirtyFlags & 0xdL) != 0) {

        if (faq != null) {
          faqGetVisibility = faq.loading;
        }
        // updateRegistration points slot 0 at the current observable, or at nothing when the
        // presenter is null, so a later change to loading reaches onFieldChange.
        updateRegistration(0, faqGetVisibility);

        if (faqGetVisibility != null) {
          faqGetVisibilityVisibility = faqGetVisibility.get();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (faq != null) {
          faqGetExpanded = faq.error;
        }
        updateRegistration(1, faqGetExpanded);

        if (faqGetExpanded != null) {
          expandedVisibility = faqGetExpanded.get();
        }

        // With a null presenter or null error both values stay false, which shows the list and
        // hides the error row.
        notExpandedVisibility = !expandedVisibility;
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // the list and the error row show alternately
      ViewBindings.setVisible(this.faqList, notExpandedVisibility);
      ViewBindings.setVisible(this.expandedRow, expandedVisibility);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      ViewBindings.setVisible(this.visibilityRow, faqGetVisibilityVisibility);
    }
  }
}
