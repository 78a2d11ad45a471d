/*
 * Abstract binding that keeps references to a label TextView and a value TextView and holds the
 * TextPair item they display in mItem; the constructor just stores both views.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.review.text.TextPair;

public abstract class LabelValueBinding extends ViewDataBinding {
  public final TextView label;

  public final TextView value;

  protected TextPair mItem;

  protected LabelValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.value = value;
  }
}
