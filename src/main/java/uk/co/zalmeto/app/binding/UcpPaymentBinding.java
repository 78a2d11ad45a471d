/*
 * Binds a PaymentSessionTimer model to an upsell card-payment screen: prices, rich texts, which
 * section shows, the proceed button's state and two click actions. Changes come in through
 * onFieldChange, which turns each observed object or model property id into one bit of
 * mDirtyFlags; setPaymentFormModel and invalidateAll set bits too. executeBindings takes and
 * clears those bits under the lock, re-reads only the values whose masks are hit, and writes them
 * to the views. It then hands the card form and the new-card source to the two included bindings
 * and runs them. onItemClicked routes the two button clicks back to the model.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import net.intellectsoft.experian.R;
import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.UiText;
import uk.co.zalmeto.app.utils.UiTextBindingKt;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.utils.richtext.SpanRenderer;
import uk.co.zalmeto.app.utils.richtext.SpannedText;
import uk.co.zalmeto.app.views.AppToolbar;
import uk.co.zalmeto.app.views.lottie.LottieQueuedAnimationView;
import uk.co.zalmeto.app.vertical.subscription.payments.CardFormSection;
import uk.co.zalmeto.app.vertical.subscription.payments.CardPaymentFormView;
import uk.co.zalmeto.app.vertical.subscription.payments.PaymentMode;
import uk.co.zalmeto.app.vertical.subscription.payments.PaymentSessionTimer;
import uk.co.zalmeto.app.vertical.subscription.payments.PaymentState;
import uk.co.zalmeto.app.vertical.subscription.payments.PriceDetails;
import uk.co.zalmeto.app.vertical.subscription.payments.UpsellAnimationBindingKt;
import uk.co.zalmeto.app.vertical.subscription.payments.UpsellAnimations;
import uk.co.zalmeto.app.vertical.subscription.payments.animation.PaymentAdapters;

/**
 * Also acts as the handler for the two ClickListener objects it builds, so a click returns to
 * onItemClicked with the id that listener was given.
 */
public class UcpPaymentBinding extends FragmentUpsellCardPaymentFormBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built with id 2 and set on the proceed button, so it leads to submitCurrentPayment.
     */
    @NonNull
    private final View.OnClickListener mCallbackTwo;
    /**
     * Built with id 1 and set on secondaryButton, so it leads to showTrialWarning.
     */
    @NonNull
    private final View.OnClickListener mCallbackOne;
    /**
     * Bits 0x1 to 0x20 mark the six observed objects, 0x40 the model itself, 0x80 to 0x8000 single
     * model properties, and 0x10000 a full rebind. Starting at -1 keeps every bit set until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    // The views this layout's expressions bind, by their binding slots.
    @NonNull
    private final TextView amountTitle;
    @NonNull
    private final TextView amountTodayText;
    @NonNull
    private final ConstraintLayout bottomContainer;
    @NonNull
    private final NestedScrollView content;
    @NonNull
    private final TextView errorTitle;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final ConstraintLayout formContainer;
    @NonNull
    private final LinearLayout existingCardLayout;
    @NonNull
    private final ConstraintLayout priceSummaryLayout;
    @NonNull
    private final LinearLayout newCardLayout;
    @NonNull
    private final ProgressBar loadingLayout;
    @NonNull
    private final AppCompatButton proceed;
    @NonNull
    private final ImageView secondaryButton;
    @NonNull
    private final TextView privacyText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView ucpMonthlyPrice;
    @NonNull
    private final TextView paymentMethodLabel;
    @NonNull
    private final TextView footerText;
    @NonNull
    private final TextView headerText;
    @NonNull
    private final TextView ucpTodaysTotal;

    static {
        // 34 binding slots in all. The two include entries place the entry layout and the
        // existing-details layout, which sit inside the containers at slots 18 and 19, into slots
        // 22 and 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(18,
                new String[]{"view_payment_details_entry"},
                new int[]{22},
                new int[]{R.layout.view_payment_details_entry});
        sIncludes.setIncludes(19,
                new String[]{"view_payment_existing_details"},
                new int[]{23},
                new int[]{R.layout.view_payment_existing_details});
        // Views that have an id but no expression get slots 24 to 33, so mapBindings can still
        // hand them to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBarTitle, 24);
        sViewsWithIds.put(R.id.ucp_header, 25);
        sViewsWithIds.put(R.id.error_card, 26);
        sViewsWithIds.put(R.id.ucp_sub_prices, 27);
        sViewsWithIds.put(R.id.ucp_sub_prices_container, 28);
        sViewsWithIds.put(R.id.ucp_monthly_price_label, 29);
        sViewsWithIds.put(R.id.ucp_barrier, 30);
        sViewsWithIds.put(R.id.upc_todays_price_label, 31);
        sViewsWithIds.put(R.id.paymentMethodsLayout, 32);
        sViewsWithIds.put(R.id.progressBarLayout, 33);
    }

    public UcpPaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills the 34-slot array from the view tree, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 34, sIncludes, sViewsWithIds));
    }

    private UcpPaymentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 7 is the count of local observable ids, 0 to 6. The views follow the superclass's
        // parameter order, not slot order: slot 24 comes first, and slot 23 is the
        // PaymentDetailsBinding while slot 22 is the PaymentOptionsBinding.
        super(bindingComponent, view, 7, (TextView) bindings[24], (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4], (LottieQueuedAnimationView) bindings[3]
                , (ConstraintLayout) bindings[0], (NestedScrollView) bindings[6]
                , (AppToolbar) bindings[1], (CardView) bindings[26], (TextView) bindings[11]
                , (TextView) bindings[10], (ConstraintLayout) bindings[9]
                , (LinearLayout) bindings[19], (ConstraintLayout) bindings[2]
                , (LinearLayout) bindings[18], (ProgressBar) bindings[17]
                , (ConstraintLayout) bindings[32], (ConstraintLayout) bindings[33]
                , (AppCompatButton) bindings[21], (ImageView) bindings[16]
                , (View) bindings[30], (TextView) bindings[20]
                , (PaymentDetailsBinding) bindings[23], (View) bindings[25], (TextView) bindings[7]
                , (TextView) bindings[13], (TextView) bindings[29], (TextView) bindings[15]
                , (PaymentOptionsBinding) bindings[22], (CardView) bindings[27]
                , (ConstraintLayout) bindings[28], (TextView) bindings[8], (TextView) bindings[12]
                , (TextView) bindings[14], (TextView) bindings[31]);
        this.amountTitle = (TextView) bindings[4];
        this.amountTodayText = (TextView) bindings[5];
        this.bottomContainer = (ConstraintLayout) bindings[0];
        this.content = (NestedScrollView) bindings[6];
        this.errorTitle = (TextView) bindings[13];
        this.descriptionText = (TextView) bindings[12];
        this.formContainer = (ConstraintLayout) bindings[9];
        this.existingCardLayout = (LinearLayout) bindings[19];
        this.priceSummaryLayout = (ConstraintLayout) bindings[2];
        this.newCardLayout = (LinearLayout) bindings[18];
        this.loadingLayout = (ProgressBar) bindings[17];
        this.proceed = (AppCompatButton) bindings[21];
        this.secondaryButton = (ImageView) bindings[16];
        this.privacyText = (TextView) bindings[8];
        this.priceText = (TextView) bindings[10];
        this.ucpMonthlyPrice = (TextView) bindings[15];
        this.paymentMethodLabel = (TextView) bindings[11];
        this.footerText = (TextView) bindings[14];
        this.headerText = (TextView) bindings[24];
        this.ucpTodaysTotal = (TextView) bindings[20];
        // Clears the tags that mapBindings used to find each view.
        this.amountTitle.setTag(null);
        this.amountTodayText.setTag(null);
        this.animationView.setTag(null);
        this.bottomContainer.setTag(null);
        this.content.setTag(null);
        this.errorText.setTag(null);
        this.errorTitle.setTag(null);
        this.descriptionText.setTag(null);
        this.formContainer.setTag(null);
        this.existingCardLayout.setTag(null);
        this.priceSummaryLayout.setTag(null);
        this.newCardLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.proceed.setTag(null);
        this.secondaryButton.setTag(null);
        this.privacyText.setTag(null);
        this.priceText.setTag(null);
        this.ucpMonthlyPrice.setTag(null);
        this.paymentMethodLabel.setTag(null);
        this.footerText.setTag(null);
        this.headerText.setTag(null);
        this.ucpTodaysTotal.setTag(null);
        setRootTag(view);
        // listeners
        mCallbackTwo = new ClickListener(this, 2);
        mCallbackOne = new ClickListener(this, 1);
        // Called last so the first pass sees every field assigned and writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either included binding also counts as pending here, because
        // executeBindings runs them at its end.
        if (paymentDetails.hasPendingBindings()) {
            return true;
        }
        if (paymentOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10000 is part of every mask in executeBindings, so this one bit makes the next
            // pass re-read and re-apply everything; assigning it also drops any single bits
            // already set.
            mDirtyFlags = 0x10000L;
        }
        // The included bindings keep their own flags, so each is invalidated directly.
        paymentDetails.invalidateAll();
        paymentOptions.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to bit 1 << id: 0 first price, 1 new-card form, 2 second price, 3 and
        // 5 the included bindings, 4 the details flag, 6 the model.
        switch (localFieldId) {
            case 0:
                return onChangeFirstPrice((ObservableField<UiText>) object, fieldId);
            case 1:
                return onChangePaymentSource((CardPaymentFormView) object, fieldId);
            case 2:
                return onChangeSecondPrice((ObservableField<UiText>) object, fieldId);
            case 3:
                return onChangeExistingBinding((PaymentOptionsBinding) object, fieldId);
            case 4:
                return onChangeShowDetails((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeEntryBinding((PaymentDetailsBinding) object, fieldId);
            case 6:
                return onChangeViewModel((PaymentSessionTimer) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstPrice(ObservableField<UiText> firstPrice, int fieldId) {
        // Id 0 is the whole-object change that ObservableField and ObservableBoolean report from
        // set(); other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaymentSource(CardPaymentFormView paymentSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondPrice(ObservableField<UiText> secondPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExistingBinding(PaymentOptionsBinding existingBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowDetails(ObservableBoolean showDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEntryBinding(PaymentDetailsBinding entryBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PaymentSessionTimer viewModel, int fieldId) {
        // Id 0 means the whole model changed, and each other id marks one property. Example: id 32
        // sets 0x800, which only mask 0x10840 contains, so the next pass re-reads getSubmitLabel
        // and rewrites descriptionText alone. Ids not listed return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 98) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 64) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 97 is the same id announced by notifyPropertyChanged in setPaymentFormModel.
        if (97 == variableId) {
            setPaymentFormModel((PaymentSessionTimer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPaymentFormModel(@Nullable PaymentSessionTimer PaymentFormModel) {
        // Registering at local id 6 sends the new model's property notifications to
        // onChangeViewModel, and moves the listener off the previous model.
        updateRegistration(6, PaymentFormModel);
        this.mPaymentFormModel = PaymentFormModel;
        synchronized (this) {
            // 0x40 is in every mask except the listener mask 0x10000, so a new model refreshes all
            // values but does not reattach the click listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so notifications that arrive during
            // the pass set new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so the whole pass uses one model even if the setter runs
        // meanwhile.
        PaymentSessionTimer model = this.mPaymentFormModel;
        // These defaults are what the views receive when the model, or an object read from it, is
        // null: null texts, false for every visibility and enabled flag, and color 0.
        UiText firstPrice = null;
        boolean isContent = false;
        boolean isExisting = false;
        boolean isNew = false;
        boolean isLoading = false;
        boolean contentVisible = false;
        CardPaymentFormView paymentSource = null;
        SpannedText header = null;
        PaymentState state = null;
        UiText secondPrice = null;
        String paymentMethodText = null;
        CardFormSection cardForm = null;
        String footer = null;
        String priceLabel = null;
        SpannedText proceedText = null;
        String todaysTotal = null;
        SpannedText privacy = null;
        String monthlyPrice = null;
        boolean animationVisible = false;
        UpsellAnimations upsellAnimations = null;
        int priceBackground = 0;
        boolean proceedEnabled = false;
        boolean showSecondary = false;
        String description = null;
        String errorTitleText = null;
        boolean isNotLoading = false;

        // 0x1ffd7 leaves out 0x8 and 0x20, the bits of the included bindings, so their own changes
        // skip this read block; they are handled by executeBindingsOn at the end.
        if ((dirtyFlags & 0x1ffd7L) != 0) {

            if ((dirtyFlags & 0x10840L) != 0) {
                if (model != null) {
                    // read description
                    description = model.getSubmitLabel();
                }
            }
            if ((dirtyFlags & 0x12040L) != 0) {
                if (model != null) {
                    // read paymentMethodLabel
                    paymentMethodText = model.getTitleText();
                }
            }
            if ((dirtyFlags & 0x10042L) != 0) {
                if (model != null) {
                    // read paymentSource
                    paymentSource = model.getNewCardForm();
                }
                // Moves listener slot 1 to the current new-card form, so its changes set 0x2 and
                // reach paymentOptions through mask 0x10042.
                updateRegistration(1, paymentSource);
            }
            // This group has no property bit of its own, so these values are re-read only when the
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x10040L) != 0) {
                PriceDetails priceDetails = null;
                if (model != null) {
                    // read header
                    header = model.getUpgradeTitle();
                    // read cardForm
                    cardForm = model.getCardForm();
                    // read footerText
                    footer = model.getPriceDescription();
                    // read secondaryButtonVisible
                    showSecondary = model.isEligibleForFreeTrialValue();
                    // read priceText
                    priceLabel = model.getTimeoutMessage();
                    // read proceedText
                    proceedText = model.getButtonLabel();
                    // read priceDetails
                    priceDetails = model.getPriceInfo();
                    // read privacyText
                    privacy = model.getTermsText();
                }
                // A null PriceDetails leaves both price strings null, and the views below are
                // cleared.
                if (priceDetails != null) {
                    // read priceDetails.getMonthlyPrice()
                    monthlyPrice = priceDetails.getMonthlyPrice();
                    // read priceDetails.getTodaysTotal()
                    todaysTotal = priceDetails.getTodaysTotal();
                }
            }
            if ((dirtyFlags & 0x10240L) != 0) {
                if (model != null) {
                    // read animationVisible
                    animationVisible = model.getShowAnimation();
                }
            }
            // 0x10155 is the union of the three nested masks, so the upsell state is read whenever
            // any of its three observed fields, the upsell property (0x100), the model or a full
            // rebind is flagged.
            if ((dirtyFlags & 0x10155L) != 0) {
                if (model != null) {
                    // read upsellAnimations
                    upsellAnimations = model.getUpsellState();
                }

                // Example: setting the second price field sets only 0x4, which hits 0x10155 and
                // 0x10144 but not 0x10141, so the first price is neither re-read nor rewritten.
                if ((dirtyFlags & 0x10141L) != 0) {
                    ObservableField<UiText> firstPriceField = null;
                    if (upsellAnimations != null) {
                        // read upsellAnimations.getText()
                        firstPriceField = upsellAnimations.getText();
                    }
                    // Moves listener slot 0 to the text field of the current upsell state; a null
                    // state leaves firstPrice null.
                    updateRegistration(0, firstPriceField);
                    if (firstPriceField != null) {
                        // read upsellAnimations.getText().get()
                        firstPrice = firstPriceField.get();
                    }
                }
                if ((dirtyFlags & 0x10144L) != 0) {
                    ObservableField<UiText> secondPriceField = null;
                    if (upsellAnimations != null) {
                        // read upsellAnimations.getBottomScreenText()
                        secondPriceField = upsellAnimations.getBottomScreenText();
                    }
                    updateRegistration(2, secondPriceField);
                    if (secondPriceField != null) {
                        // read upsellAnimations.getBottomScreenText().get()
                        secondPrice = secondPriceField.get();
                    }
                }
                if ((dirtyFlags & 0x10150L) != 0) {
                    ObservableBoolean showDetails = null;
                    if (upsellAnimations != null) {
                        // read upsellAnimations.getTransparentBackground()
                        showDetails = upsellAnimations.getTransparentBackground();
                    }
                    updateRegistration(4, showDetails);
                    boolean isVisible = false;
                    if (showDetails != null) {
                        // read upsellAnimations.getTransparentBackground().get()
                        isVisible = showDetails.get();
                    }
                    if ((dirtyFlags & 0x10150L) != 0) {
                        if (isVisible) {
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }

                    // the price summary turns transparent while the details are shown
                    if (isVisible) {
                        // The color is resolved through the view's own context.
                        priceBackground = ViewDataBinding.getColorFromResource(this.priceSummaryLayout, R.color.clear);
                    } else {
                        priceBackground = ViewDataBinding.getColorFromResource(this.priceSummaryLayout, R.color.white);
                    }
                }
            }
            if ((dirtyFlags & 0x10440L) != 0) {
                if (model != null) {
                    // read state
                    state = model.getPaymentState();
                }
                // instanceof is false for a null state, so formContainer stays hidden until a
                // ContentState arrives.
                isContent = state instanceof PaymentState.ContentState;
            }
            if ((dirtyFlags & 0x14040L) != 0) {
                PaymentMode mode = null;
                if (model != null) {
                    // read paymentMode
                    mode = model.getScreenState();
                }
                // With a null mode all three flags are false and isNotLoading is true: only
                // paymentMethodLabel shows, while the saved-card, new-card and loading views are
                // hidden.
                isExisting = mode == PaymentMode.EXISTINGCARD;
                isLoading = mode == PaymentMode.LOADING;
                isNew = mode == PaymentMode.NEWCARD;
                isNotLoading = mode != PaymentMode.LOADING;
            }
            if ((dirtyFlags & 0x100c0L) != 0) {
                if (model != null) {
                    // read contentVisible
                    contentVisible = model.getTermsAccepted();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                if (model != null) {
                    // read proceedEnabled
                    proceedEnabled = model.isFormValid();
                }
            }
            if ((dirtyFlags & 0x11040L) != 0) {
                if (model != null) {
                    // read errorTitle
                    errorTitleText = model.getCardErrorMessage();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10141L) != 0) {
            UiTextBindingKt.bindText(this.amountTitle, firstPrice);
        }
        if ((dirtyFlags & 0x10144L) != 0) {
            UiTextBindingKt.bindText(this.amountTodayText, secondPrice);
        }
        if ((dirtyFlags & 0x10140L) != 0) {
            // Mask 0x10140 leaves out the three field bits, so changes inside the upsell state do
            // not re-run the animations; only a new upsell state, a new model or a full rebind
            // does.
            UpsellAnimationBindingKt.bindAnimations(this.animationView, upsellAnimations);
        }
        if ((dirtyFlags & 0x10240L) != 0) {
            // The animation and the price summary share one flag, so they appear and hide
            // together.
            ViewBindings.setVisible(this.animationView, animationVisible);
            ViewBindings.setVisible(this.priceSummaryLayout, animationVisible);
        }
        if ((dirtyFlags & 0x10440L) != 0) {
            PaymentAdapters.bindState(this.content, state);
            ViewBindings.setVisible(this.formContainer, isContent);
        }
        if ((dirtyFlags & 0x100c0L) != 0) {
            // The content scroll view and errorText both follow the getTermsAccepted value read
            // above.
            ViewBindings.setVisible(this.content, contentVisible);
            ViewBindings.setVisible(this.errorText, contentVisible);
        }
        if ((dirtyFlags & 0x11040L) != 0) {
            TextViewBindingAdapter.setText(this.errorTitle, errorTitleText);
        }
        if ((dirtyFlags & 0x10840L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0x14040L) != 0) {
            ViewBindings.setVisible(this.existingCardLayout, isExisting);
            ViewBindings.setVisible(this.newCardLayout, isNew);
            ViewBindings.setVisible(this.loadingLayout, isLoading);
            ViewBindings.setVisible(this.paymentMethodLabel, isNotLoading);
        }
        if ((dirtyFlags & 0x10150L) != 0) {
            // The resolved color int becomes a drawable before it is set as the background.
            ViewBindingAdapter.setBackground(this.priceSummaryLayout, Converters.convertColorToDrawable(priceBackground));
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            this.proceed.setEnabled(proceedEnabled);
        }
        // The listener objects are final, so attaching them on full rebinds only is enough.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.proceed.setOnClickListener(mCallbackTwo);
            this.secondaryButton.setOnClickListener(mCallbackOne);
        }
        // Applies the values read in the 0x10040 block; like that block, it runs only when the
        // model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x10040L) != 0) {
            SpanRenderer.setRichText(this.proceed, proceedText);
            ViewBindings.setVisible(this.secondaryButton, showSecondary);
            SpanRenderer.setRichText(this.privacyText, privacy);
            // The card form presenter is handed to the included saved-card layout. The payment
            // source goes to the new-card layout further down.
            this.paymentDetails.setPaymentDetailsModel(cardForm);
            TextViewBindingAdapter.setText(this.priceText, priceLabel);
            TextViewBindingAdapter.setText(this.ucpMonthlyPrice, monthlyPrice);
            TextViewBindingAdapter.setText(this.footerText, footer);
            SpanRenderer.setRichText(this.headerText, header);
            TextViewBindingAdapter.setText(this.ucpTodaysTotal, todaysTotal);
        }
        if ((dirtyFlags & 0x12040L) != 0) {
            TextViewBindingAdapter.setText(this.paymentMethodLabel, paymentMethodText);
        }
        if ((dirtyFlags & 0x10042L) != 0) {
            // Mask 0x10042 also fires when the new-card form itself notifies through slot 1, not
            // only when the model changes.
            this.paymentOptions.setPresenter(paymentSource);
        }
        // The included bindings run after receiving their models, so their views update in the
        // same pass as this layout's.
        executeBindingsOn(paymentDetails);
        executeBindingsOn(paymentOptions);
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int position, View view) {
        // model != null
        boolean modelAndroidAppVerticalSubscriptionPaymentsPaymentSessionTimerNull = false;
        PaymentSessionTimer model = null;

        // The positions match the ids given to the two ClickListener objects in the constructor,
        // and other positions do nothing. With a null model the click is dropped.
        switch (position) {
            case 1: {
                model = this.mPaymentFormModel;
                modelAndroidAppVerticalSubscriptionPaymentsPaymentSessionTimerNull = (model) != (null);
                if (modelAndroidAppVerticalSubscriptionPaymentsPaymentSessionTimerNull) {
                    model.showTrialWarning();
                }
                break;
            }
            case 2: {
                model = this.mPaymentFormModel;
                modelAndroidAppVerticalSubscriptionPaymentsPaymentSessionTimerNull = (model) != (null);
                if (modelAndroidAppVerticalSubscriptionPaymentsPaymentSessionTimerNull) {
                    model.submitCurrentPayment();
                }
                break;
            }

        }
    }
}
