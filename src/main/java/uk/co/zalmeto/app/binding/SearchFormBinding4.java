/*
 * Base binding for a label and value pair on the marketplace search form, keeping both text views
 * as fields next to the bound label model.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.search.form.field.LabelModel;

public abstract class SearchFormBinding4 extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  /**
   * Bound label model; no setter is declared here, so it is assigned only by a subclass.
   */
  @Bindable
  protected LabelModel searchForm;

  protected SearchFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.value = value;
  }
}
