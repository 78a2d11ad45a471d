/*
 * Binds the no-results card: a scroll view root with a bullet container holding three included
 * bullet-text layouts, plus a button. setViewModel sets a dirty bit and requests a rebind.
 * executeBindings then copies the model's three bullet texts into the included bindings, attaches
 * the click listener only on a full invalidation, and runs the includes' own pending work. The
 * button listener is built with this binding as its handler, and onItemClicked calls the model's
 * details click handler when both exist.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;

public class NoResultsCardBindingImpl extends NoCreditCardsBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The six slots match the bindings array. Slot 1, the bullet container, holds three
    // view_bullet_text includes that land at slots 3, 4 and 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(
        1
        , new String[] {"view_bullet_text", "view_bullet_text", "view_bullet_text"}
        , new int[] {3, 4, 5}
        , new int[] {R.layout.view_bullet_text, R.layout.view_bullet_text, R.layout.view_bullet_text});
    sViewsWithIds = null;
  }
  // views
  private final LinearLayout bulletContainer;
  // listeners
  private final View.OnClickListener clickListener;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public NoResultsCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private NoResultsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the count of observed local fields, matching the three cases in onFieldChange.
    super(bindingComponent, root, 3
        , (TextItemBinding) bindings[3]
        , (TextItemBinding) bindings[4]
        , (TextItemBinding) bindings[5]
        , (NestedScrollView) bindings[0]
        , (Button) bindings[2]
        );
    this.bulletContainer = (LinearLayout) bindings[1];
    this.bulletContainer.setTag(null);
    this.mButton.setTag(null);
    this.mScrollView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x10 is the full-invalidation bit, separate from the field bits 0x1 to 0x8, and it is
          // the only bit that makes executeBindings reattach the click listener.
          mDirtyFlags = 0x10L;
    }
    // The included bindings keep their own dirty state, so they are invalidated as well.
    mTitleInclude.invalidateAll();
    mSubtitleInclude.invalidateAll();
    mActionInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mTitleInclude.hasPendingBindings()) {
      return true;
    }
    if (mSubtitleInclude.hasPendingBindings()) {
      return true;
    }
    if (mActionInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (97 == variableId) {
      setViewModel((uk.co.zalmeto.app.vertical.marketplace.results.cards.noresults.NoCreditCardsResultsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(uk.co.zalmeto.app.vertical.marketplace.results.cards.noresults.NoCreditCardsResultsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 on its own is enough for executeBindings to refresh the bullet texts.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 2 each set their own bit, 0x1, 0x2 or 0x4; any other id reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeBulletOne((TextItemBinding) object, fieldId);
      case 1 :
        return onChangeBulletTwo((TextItemBinding) object, fieldId);
      case 2 :
        return onChangeBulletThree((TextItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBulletOne(TextItemBinding BulletOne, int fieldId) {
    // Only field id 0 is handled; other ids return false and leave the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBulletTwo(TextItemBinding BulletTwo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBulletThree(TextItemBinding BulletThree, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so changes that arrive during this pass set
    // fresh bits for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    uk.co.zalmeto.app.vertical.marketplace.results.cards.noresults.NoCreditCardsResultsViewModel viewModel = mViewModel;
    uk.co.zalmeto.app.utils.UiText bulletTwoItemModel1 = null;
    uk.co.zalmeto.app.utils.UiText bulletThreeItemModel1 = null;
    uk.co.zalmeto.app.utils.UiText bulletOneItemModel1 = null;

    // Mask 0x18 is the model bit 0x8 plus the full bit 0x10. After only setViewModel the flags are
    // 0x8, so 0x8 & 0x18 is nonzero and the texts are read, while 0x8 & 0x10 is zero and the
    // listener is not reattached.
    if ((dirtyFlags & 0x18L) != 0) {



                // A null model leaves all three texts null, and they are still pushed to the
                // includes.
                if (viewModel != null) {
                    // read viewModel.secondBulletText
                    bulletTwoItemModel1 = viewModel.getSecondBulletText();
                    // read viewModel.thirdBulletText
                    bulletThreeItemModel1 = viewModel.getThirdBulletText();
                    // read viewModel.getFirstBulletText()
                    bulletOneItemModel1 = viewModel.getFirstBulletText();
                }
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // The first text goes to mActionInclude, the second to mSubtitleInclude and the third to
        // mTitleInclude.
        this.mActionInclude.setItemModel(bulletOneItemModel1);
        this.mSubtitleInclude.setItemModel(bulletTwoItemModel1);
        this.mTitleInclude.setItemModel(bulletThreeItemModel1);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        this.mButton.setOnClickListener(clickListener);
    }
    // Runs the includes' pending bindings now, after their models were set above.
    ViewDataBinding.executeBindingsOn(mTitleInclude);
    ViewDataBinding.executeBindingsOn(mSubtitleInclude);
    ViewDataBinding.executeBindingsOn(mActionInclude);
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      uk.co.zalmeto.app.vertical.marketplace.results.cards.noresults.NoCreditCardsResultsViewModel viewModel = mViewModel;
      // viewModel.getViewDetailsClickHandler()
      kotlin.Unit viewModelGetViewDetailsClickHandler = null;
      // viewModel.getViewDetailsClickHandler() != null
      boolean viewModelGetViewDetailsClickHandlerJavaLangObjectNull = false;
      // viewModel.getViewDetailsClickHandler()
      kotlin.jvm.functions.Function0<kotlin.Unit> viewModelGetViewDetailsClickHandler1 = null;



      // If the model or its handler is null, the click does nothing.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {



          viewModelGetViewDetailsClickHandler1 = viewModel.getViewDetailsClickHandler();

          viewModelGetViewDetailsClickHandlerJavaLangObjectNull = (viewModelGetViewDetailsClickHandler1) != (null);
          if (viewModelGetViewDetailsClickHandlerJavaLangObjectNull) {


              viewModelGetViewDetailsClickHandler = viewModelGetViewDetailsClickHandler1.invoke();
          }
      }
  }
}
