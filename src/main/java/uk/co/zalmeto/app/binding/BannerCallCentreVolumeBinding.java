/*
 * Abstract data-binding base for the call-centre banner layout. It keeps direct references to the
 * outer frame and the call button, and holds a BannerView as its bound model. It inflates
 * banner_call_centre_volume_layout through the data binding runtime, which returns the concrete
 * subclass.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.score.banner.view.BannerView;

public abstract class BannerCallCentreVolumeBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final AppCompatButton callButton;

  protected BannerView mViewModel;

  /**
   * The card, title and subtitle views are passed in but not stored, so callers reach only
   * container and callButton through this type.
   */
  protected BannerCallCentreVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CardView card, TextView title, TextView subtitle,
      AppCompatButton callButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.callButton = callButton;
  }

  public abstract void setViewModel(BannerView viewModel);

  public static BannerCallCentreVolumeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerCallCentreVolumeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.banner_call_centre_volume_layout, root, attachToRoot, component);
  }
}
