/*
 * Typed view holder for the error page. It keeps the retry button, the title and the message, with
 * an ErrorFragmentViewModel as its bindable model. The inflate overloads build it from
 * frag_something_went_wrong, and a subclass supplies setViewModel.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.auth.stages.error.ErrorFragmentViewModel;

/**
 * Binding for the "something went wrong" page.
 */
public abstract class SomethingWentWrongBinding extends ViewDataBinding {
  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected ErrorFragmentViewModel mViewModel;

  /**
   * The button argument becomes retryButton, and title and message fill titleText and messageText.
   */
  protected SomethingWentWrongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView icon, TextView title, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = button;
    this.titleText = title;
    this.messageText = message;
  }

  public abstract void setViewModel(@Nullable ErrorFragmentViewModel viewModel);

  @NonNull
  public static SomethingWentWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SomethingWentWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates frag_something_went_wrong and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_something_went_wrong, root, attachToRoot, bindingComponent);
  }
}
