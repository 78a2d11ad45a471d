/*
 * Abstract binding for the PIN stage layout that keeps the logo ImageView and a BasePinPresenter
 * in mPinStage, with setPinStage left abstract for a concrete subclass to implement.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.auth.stages.pin.BasePinPresenter;

public abstract class PinStageBinding extends ViewDataBinding {
  public final ImageView logo;

  protected BasePinPresenter mPinStage;

  protected PinStageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
  }

  public abstract void setPinStage(BasePinPresenter pinStage);
}
