/*
 * Declares an abstract data-binding base that adds nothing to ViewDataBinding and only forwards
 * its constructor arguments to it.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPaymentBinding extends ViewDataBinding {
  protected AbstractPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
