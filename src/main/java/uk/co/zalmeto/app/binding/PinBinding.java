/*
 * Holds the views of the frag_pin layout, including a nested PinStageBinding, plus two variables:
 * a ConnectionState listener and a BasePinPresenter view model. inflate hands off to the data
 * binding library. The concrete binding supplies the view references and implements the two
 * abstract setters.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;
import uk.co.zalmeto.app.auth.stages.pin.BasePinPresenter;
import uk.co.zalmeto.app.auth.stages.pin.PinSetupPresenter;

public abstract class PinBinding extends ViewDataBinding {
  public final Button submitButton;
  public final ProgressBar progressBar;
  public final RelativeLayout progressContainer;
  public final ImageView logoImage;
  public final ProgressBar secondaryProgress;
  public final TextView messageText;
  public final LinearLayout pinContainer;
  public final PinStageBinding contentBinding;
  public final FrameLayout overlayFrame;
  /**
   * Set through setListener and read back through getListener; viewModel has no getter here.
   */
  protected PinSetupPresenter.ConnectionState listener;
  protected BasePinPresenter viewModel;

  protected PinBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton,
      ProgressBar progressBar, RelativeLayout progressContainer, ImageView logoImage,
      ProgressBar secondaryProgress, TextView messageText, LinearLayout pinContainer,
      PinStageBinding contentBinding, FrameLayout overlayFrame) {
    super(bindingComponent, root, localFieldCount);
    this.submitButton = submitButton;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.logoImage = logoImage;
    this.secondaryProgress = secondaryProgress;
    this.messageText = messageText;
    this.pinContainer = pinContainer;
    this.contentBinding = contentBinding;
    // Registers the included binding as a child of this one, so rebind requests from the included
    // binding are passed up to this binding.
    setContainedBinding(this.contentBinding);
    this.overlayFrame = overlayFrame;
  }

  public abstract void setListener(PinSetupPresenter.ConnectionState listener);

  public PinSetupPresenter.ConnectionState getListener() {
    return listener;
  }

  public abstract void setViewModel(BasePinPresenter viewModel);

  /**
   * Inflates {@code R.layout.frag_pin} with the default binding component.
   */
  public static PinBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the result is the same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates {@code R.layout.frag_pin} with the given binding component.
   */
  @Deprecated
  public static PinBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The view is attached under root only when attachToRoot is true, as with LayoutInflater; the
    // cast assumes the layout's binding class extends PinBinding.
    return (PinBinding)inflateInternal(inflater, R.layout.frag_pin, root, attachToRoot, bindingComponent);
  }
}
