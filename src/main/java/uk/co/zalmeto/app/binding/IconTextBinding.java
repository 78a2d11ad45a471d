/*
 * Shows an icon and a subtitle in one row. setIconResId sets dirty bit 0x1, setSubtitle sets bit
 * 0x2 and invalidateAll sets bit 0x4. executeBindings takes and clears the flags under the lock.
 * It then updates the image, the text and the row's visibility, each only when a bit it depends on
 * is set.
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

import uk.co.zalmeto.app.utils.ViewBindings;

public class IconTextBinding extends ImageTitleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final LinearLayout rootLayout;
  /**
   * All bits are set at first, so hasPendingBindings reports true until the first rebind.
   */
  private long mDirtyFlags = -1L;

  public IconTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IconTextBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
    );
    this.image.setTag(null);
    this.title.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (48 == variableId) {
      setIconResId((Integer) variable);
    }
    else if (10 == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setIconResId(Integer iconResId) {
    this.iconResId = iconResId;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // iconResId
    Integer iconResId = this.iconResId;
    // subtitle
    String subtitle = this.subtitle;
    long iconOrSubtitleDirty = dirtyFlags & 0x7L;
    // subtitle != null
    boolean subtitlePresent = true;
    // the row is shown only when both an icon and a subtitle are set
    boolean rootVisible = false;
    // iconResId != null
    boolean hasIconResId;
    int iconResIdValue;

    // Bit 0x10 is set only on the local copy to record a non-null icon, and 0x8 a null one;
    // neither is written back to mDirtyFlags.
    if (iconOrSubtitleDirty != 0) {
      hasIconResId = iconResId != null;
      if (iconOrSubtitleDirty != 0) {
        if (hasIconResId) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      // The icon is unboxed only when its own bit or the full bit is set; otherwise it stays 0 and
      // the image is not touched.
      iconResIdValue = (dirtyFlags & 0x5L) != 0 ? ViewDataBinding.safeUnbox(iconResId) : 0;
    } else {
      iconResIdValue = 0;
      hasIconResId = false;
    }
    long subtitleDirty = dirtyFlags & 0x6L;
    // Example: after setSubtitle("x") with a non-null icon, the local flags are 0x2 | 0x10, so
    // subtitlePresent stays true and the row becomes visible; with a null icon 0x10 is absent and
    // it becomes false.
    if ((dirtyFlags & 0x10L) == 0 || subtitle == null) {
      subtitlePresent = false;
    }
    long visibilityDirty = dirtyFlags & 0x7L;
    if (visibilityDirty != 0 && hasIconResId) {
      rootVisible = subtitlePresent;
    }

    // Mask 0x5 skips the image when only the subtitle changed, while visibility below is still
    // recomputed from both inputs.
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindings.setImageResourceIfValid(this.image, iconResIdValue);
    }
    if (subtitleDirty != 0) {
      TextViewBindingAdapter.setText(this.title, subtitle);
    }
    if (visibilityDirty != 0) {
      ViewBindings.setVisible(this.rootLayout, rootVisible);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
