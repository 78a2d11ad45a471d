/*
 * Abstract binding for the upsell card payment form screen, exposing its text views, layouts,
 * toolbar, animation view, progress bar and submit button as public fields. It also holds two
 * nested bindings, one for the payment details section and one for the payment options section. A
 * subclass constructor passes in every view it maps, and this constructor stores the ones it
 * exposes and links both nested bindings to this one. Callers inflate the screen through the
 * static inflate methods and bind a PaymentSessionTimer with setPaymentFormModel.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.subscription.payments.PaymentSessionTimer;
import uk.co.zalmeto.app.views.AppToolbar;
import uk.co.zalmeto.app.views.lottie.LottieQueuedAnimationView;

public abstract class FragmentUpsellCardPaymentFormBinding extends ViewDataBinding {
  /**
   * Holds the model given to setPaymentFormModel and stays null until a subclass assigns it.
   */
  protected PaymentSessionTimer mPaymentFormModel;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  public final LottieQueuedAnimationView animationView;

  public final ConstraintLayout contentLayout;

  public final NestedScrollView scrollView;

  public final AppToolbar toolbar;

  public final TextView amountText;

  public final TextView cardNumberText;

  public final ConstraintLayout formLayout;

  public final LinearLayout detailsLayout;

  public final ConstraintLayout summaryLayout;

  public final LinearLayout optionsLayout;

  public final ProgressBar progressBar;

  public final AppCompatButton submitButton;

  public final ImageView cardIcon;

  public final TextView cvvText;

  /**
   * This field is the binding of the included payment details section rather than a plain view, so
   * that section's own model is set through it.
   */
  public final PaymentDetailsBinding paymentDetails;

  public final TextView errorText;

  public final TextView expiryText;

  public final TextView legalText;

  public final PaymentOptionsBinding paymentOptions;

  public final TextView termsText;

  public final TextView noteText;

  public final TextView infoText;

  /**
   * Arguments are matched by position, so a subclass must pass its mapped views in exactly this
   * order. Swapping two arguments of the same type would still compile but wire the wrong views.
   */
  protected FragmentUpsellCardPaymentFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerText, AppCompatTextView subtitleText,
      AppCompatTextView titleText, LottieQueuedAnimationView animationView,
      ConstraintLayout contentLayout, NestedScrollView scrollView, AppToolbar toolbar,
      CardView cardContainer, TextView amountText, TextView cardNumberText,
      ConstraintLayout formLayout, LinearLayout detailsLayout, ConstraintLayout summaryLayout,
      LinearLayout optionsLayout, ProgressBar progressBar, ConstraintLayout headerLayout,
      ConstraintLayout footerLayout, AppCompatButton submitButton, ImageView cardIcon,
      View divider, TextView cvvText, PaymentDetailsBinding paymentDetails, View separator,
      TextView errorText, TextView expiryText, TextView helpText, TextView legalText,
      PaymentOptionsBinding paymentOptions, CardView summaryCard, ConstraintLayout bottomLayout,
      TextView termsText, TextView noteText, TextView infoText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.amountText = amountText;
    this.cardNumberText = cardNumberText;
    this.formLayout = formLayout;
    this.detailsLayout = detailsLayout;
    this.summaryLayout = summaryLayout;
    this.optionsLayout = optionsLayout;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.cardIcon = cardIcon;
    this.cvvText = cvvText;
    this.paymentDetails = paymentDetails;
    // Registers the nested details binding with this one as its container. It reads the stored
    // field, so it must come after the assignment above.
    setContainedBinding(this.paymentDetails);
    this.errorText = errorText;
    this.expiryText = expiryText;
    this.legalText = legalText;
    this.paymentOptions = paymentOptions;
    // Performs the same registration for the nested options binding.
    setContainedBinding(this.paymentOptions);
    this.termsText = termsText;
    this.noteText = noteText;
    this.infoText = infoText;
  }

  public abstract void setPaymentFormModel(
      PaymentSessionTimer paymentFormModel);

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  public static FragmentUpsellCardPaymentFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpsellCardPaymentFormBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // layout attributes are not applied here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upsell_card_payment_form, null, false, component);
  }
}
