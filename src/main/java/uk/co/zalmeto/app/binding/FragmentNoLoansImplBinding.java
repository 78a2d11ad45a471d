/*
 * Pushes a NoLoansViewModel's phone number and rich learn-more text into two text views, and
 * routes two clicks back to the view model. setPresenter marks a bit and requests a rebind;
 * executeBindings takes and clears the bits, reads the view model once and writes the views.
 * Clicks reach onItemClicked through ClickListener instances that each carry a numeric id, which
 * picks the view-model method to call.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.richtext.SpanRenderer;
import uk.co.zalmeto.app.utils.richtext.SpannedText;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.noresults.NoLoansViewModel;

public class FragmentNoLoansImplBinding extends FragmentNoLoansBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback2;

  /**
   * Bits are 0x1 for a new presenter and 0x2 for full invalidation; the value is -1 until
   * invalidateAll runs in the constructor.
   */
  private long dirtyFlags = -1L;

  public FragmentNoLoansImplBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentNoLoansImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are registered (count 0), so view-model changes appear only after
    // setPresenter is called again. The mapped indices are 0 container, 1 titleText, 2 retryButton
    // and 3 messageText.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (FrameLayout) bindings[0]
        );
    this.retryButton.setTag(null);
    this.titleText.setTag(null);
    this.messageText.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ClickListener(this, 2);
    mCallback2 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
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
    // 97 is the variable id for presenter; any other id returns false.
    if (97 == variableId) {
      setPresenter((NoLoansViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(NoLoansViewModel presenter) {
    this.mPresenter = presenter;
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
    NoLoansViewModel presenter = mPresenter;
    String presenterPhoneNumber = null;
    SpannedText presenterLearnMoreText = null;

    if ((dirtyFlags & 0x3L) != 0) {

      if (presenter != null) {
        presenterPhoneNumber = presenter.getPhoneNumber();
        presenterLearnMoreText = presenter.getLearnMoreText();
      }
    }
    // Listeners are attached only when bit 0x2 is set, which invalidateAll does. They read
    // mPresenter at click time, so a later setPresenter still reaches them without reattaching.
    if ((dirtyFlags & 0x2L) != 0) {

      this.retryButton.setOnClickListener(mCallback3);
      this.titleText.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null presenter both values are passed as null.
      TextViewBindingAdapter.setText(this.titleText, presenterPhoneNumber);
      SpanRenderer.setRichText(this.messageText, presenterLearnMoreText);
    }
  }

  @Override
  public final void onItemClicked(int callbackId, View sender) {
            NoLoansViewModel presenter = mPresenter;
            boolean presenterJavaLangObjectNull = false;
        switch(callbackId) {
            case 2:
                presenter = mPresenter;
                // A click with no presenter set does nothing.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.goBack();
                }
                break;
            case 1:
                presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);

                if (presenterJavaLangObjectNull) {
                    presenter.callPhone();
                }
                break;
        }
  }
}
