/*
 * Concrete binding that pushes the four strings of a PreapprovedDisplayValues into four TextViews
 * under a ScrollView. Setting the values through setVariable or setDisplayValues marks a dirty bit
 * and requests a rebind. executeBindings later snapshots and clears the bits, then writes each
 * string with its own adapter: plain text, the bullet bindText, or HTML. No field is observed one
 * by one, so a change inside an existing values object only shows after another set or an
 * invalidateAll.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.zalmeto.app.vertical.marketplace.results.base.preapproved.PreapprovedDisplayValues;
import uk.co.zalmeto.app.vertical.marketplace.results.base.preapproved.PreapprovedTextBindingKt;
import uk.co.zalmeto.app.vertical.summary.SummaryBindingAdapters;

public class PreapprovedResultsBinding extends FragmentPreapprovedBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 means the values object was replaced and 0x2 means everything is invalid. The field
   * starts at -1 and the constructor's invalidateAll narrows it to 0x2, so a rebind is pending
   * from the start.
   */
  private long mDirtyFlags = -1L;

  private final ScrollView scrollView;

  public PreapprovedResultsBinding(final DataBindingComponent bindingComponent, final View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }

  private PreapprovedResultsBinding(final DataBindingComponent bindingComponent, final View view,
      final Object[] bindings) {
    // A local field count of 0 means no observables are registered, which is why onFieldChange
    // always returns false.
    super(bindingComponent, view, 0, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.firstValueView.setTag(null);
    this.secondValueView.setTag(null);
    this.thirdValueView.setTag(null);
    this.fourthValueView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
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
  protected boolean onFieldChange(
      final int localFieldId,
      final Object object,
      final int fieldId
  ) {
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variableValue) {
    boolean _sv = true;
    // Only id 95, the same id that setDisplayValues announces through notifyPropertyChanged, is
    // accepted; any other id returns false to report that the variable was not handled here.
    if (95 == variableId) {
      setDisplayValues((PreapprovedDisplayValues) variableValue);
    } else {
      _sv = false;
    }
    return _sv;
  }

  @Override
  public void setDisplayValues(final PreapprovedDisplayValues DisplayValues) {
    this.mDisplayValues = DisplayValues;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    String displayValuesGetFourthValue = null;
    String displayValuesGetThirdValue = null;
    String displayValuesGetSecondValue = null;
    String displayValuesGetFirstValue = null;
    long dirtyFlags;
    // Flags are read and cleared under the lock, so a set that lands after this snapshot raises a
    // new bit for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PreapprovedDisplayValues DisplayValues = mDisplayValues;

    if ((dirtyFlags & 0x3L) != 0 && DisplayValues != null) {
      // The header goes to thirdValueView through the HTML adapter, the body to the bullet view
      // secondValueView, the title to firstValueView and the bottom text to fourthValueView.
      displayValuesGetSecondValue = DisplayValues.getHeader();
      displayValuesGetThirdValue = DisplayValues.getBody();
      displayValuesGetFirstValue = DisplayValues.getTitle();
      displayValuesGetFourthValue = DisplayValues.getBottom();
    }
    // This check ignores a null values object, so clearing the values writes null into all four
    // views.
    if ((dirtyFlags & 0x3L) != 0) {
      // Trace: firstValueView receives getBottom, secondValueView receives getBody, thirdValueView
      // receives getHeader as HTML, and fourthValueView receives getTitle.
      TextViewBindingAdapter.setText(this.firstValueView, displayValuesGetFourthValue);
      PreapprovedTextBindingKt.bindText(this.secondValueView, displayValuesGetThirdValue);
      SummaryBindingAdapters.setHtmlText(this.thirdValueView, displayValuesGetSecondValue);
      TextViewBindingAdapter.setText(this.fourthValueView, displayValuesGetFirstValue);
    }
  }

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
}
