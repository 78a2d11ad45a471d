/*
 * Typed view holder for an info card line made of a single TextView and bound to a TextItem. It is
 * built by inflating row_info_card_text through the inflate overloads, and setViewModel is left
 * for a subclass to implement.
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

import uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.TextItem;

public abstract class InfoCardTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * The TextItem the layout reads, supplied through setViewModel; unlike the other bindable fields
   * here, it has no m prefix.
   */
  @Bindable
  protected TextItem viewModel;

  protected InfoCardTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setViewModel(@Nullable TextItem viewModel);

  @NonNull
  public static InfoCardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoCardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates row_info_card_text, attaches it to root only when attachToRoot is true, and returns
    // the resulting binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_info_card_text, root, attachToRoot, bindingComponent);
  }
}
