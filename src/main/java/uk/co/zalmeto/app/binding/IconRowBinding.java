/*
 * Typed view holder for a row of three icons, left, center and right, with a BoostStatusBannerItem
 * as its bindable model.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.ui.boost.status.BoostStatusBannerItem;

public abstract class IconRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView centerIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @Bindable
  protected BoostStatusBannerItem mViewModel;

  /**
   * The rowWrapper layout comes between leftIcon and centerIcon in the argument order, so callers
   * must keep that position; only the three icons become fields.
   */
  protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftIcon, ConstraintLayout rowWrapper, AppCompatImageView centerIcon,
      AppCompatImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
  }
}
