/*
 * Abstract binding that keeps references to a label TextView and a submit Button and holds a
 * BoostBannerItem form model in mFormModel; it has no setter or inflate method of its own.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.search.form.field.BoostBannerItem;

public abstract class LabelButtonBinding extends ViewDataBinding {
  public final TextView label;

  public final Button submit;

  protected BoostBannerItem mFormModel;

  protected LabelButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.submit = submit;
  }
}
