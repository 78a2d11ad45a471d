/*
 * Binds an alert row card on the summary screen to an event item, keeping the card, the divider
 * view and the message text as fields. The abstract setAlert supplies the item, and the static
 * factories inflate the row layout.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.summary.items.EventItem;

public abstract class ViewAlertRowBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView message;

  /**
   * Event item the layout's expressions read; it is null until setAlert is called.
   */
  @Bindable
  protected EventItem alert;

  protected ViewAlertRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, View divider, TextView message, View placeholder) {
    // Fields are assigned once here and are final, so they keep pointing at the same views for the
    // binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.message = message;
    this.divider = placeholder;
  }

  public abstract void setAlert(@Nullable EventItem alert);

  @NonNull
  public static ViewAlertRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAlertRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed alert row layout; attachToRoot decides whether the card is added to root
    // or only given its layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_alert_row, root, attachToRoot, component);
  }
}
