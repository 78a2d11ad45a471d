/*
 * Binds a full-width info card row to one section item, keeping its title and subtitle text views
 * as fields for direct access. The abstract setRow supplies the item, and the static factories
 * inflate the row layout.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.FullWidthInfoItem;

public abstract class RowInfoCardFullWidthInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Section item the layout's expressions read; it is null until setRow is called, so expressions
   * must handle a missing row.
   */
  @Bindable
  protected FullWidthInfoItem row;

  protected RowInfoCardFullWidthInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView subtitleText) {
    // Only the two text views are stored; any other view in the row is reached through the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setRow(@Nullable FullWidthInfoItem row);

  @NonNull
  public static RowInfoCardFullWidthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component held by DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowInfoCardFullWidthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed row layout; with attachToRoot false the caller, typically an adapter,
    // must add the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_info_card_full_width_info, root, attachToRoot, component);
  }
}
