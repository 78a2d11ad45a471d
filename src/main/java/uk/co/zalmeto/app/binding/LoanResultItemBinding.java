/*
 * Binds one loan search-result row to a LoanSummary model, including four nested detail-row
 * bindings built from the same layout. A model arrives through setLoanResult or setVariable, which
 * registers for its change notifications, sets a dirty bit and requests a rebind. executeBindings
 * later turns the model into visibility, colours, backgrounds, texts and nested row models and
 * pushes them into the views. Model changes, nested-row changes and invalidateAll all write to the
 * shared mDirtyFlags bit set, which is read and cleared under the object's lock. Five click
 * listeners send taps back through onItemClicked to callbacks read from the current model at click
 * time.
 */
package uk.co.zalmeto.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.intellectsoft.experian.R;
import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.utils.richtext.SpanRenderer;
import uk.co.zalmeto.app.utils.richtext.SpannedText;
import uk.co.zalmeto.app.vertical.marketplace.results.base.InfoSection;
import uk.co.zalmeto.app.vertical.marketplace.results.base.SearchResultsItemButton;
import uk.co.zalmeto.app.vertical.marketplace.results.base.SearchResultsItemDetailViewModel;
import uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.LoanSummary;
import uk.co.zalmeto.app.vertical.summary.SummaryBindingAdapters;
import uk.co.zalmeto.app.views.EligibilityTextView;
import uk.co.zalmeto.app.views.LevelColors;

/**
 * Most of the row's views are fields inherited from EligibilityRowBinding; implementing
 * ClickHandler lets the ClickListener instances below report taps with a numeric source id.
 */
public class LoanResultItemBinding extends EligibilityRowBinding implements ClickListener.ClickHandler {

	/**
	 * Describes the view in slot 4, which holds four includes of view_item_detail_item in slots 22
	 * to 25; those slots become the nested MarketplaceBaseBinding rows handed to the superclass.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps resource ids to slots 26 to 33 for views that carry no bound values (barriers, a
	 * guideline and labels) but must still be found and passed to the superclass.
	 */
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Views held here rather than in the superclass; each is bound or wired in executeBindings.
	 */
	private final ConstraintLayout mboundView0;
	private final ConstraintLayout eligibilityContainer;
	private final View dividerView;
	private final Button mboundView16;
	private final TextView statusText;
	private final AppCompatImageButton mboundView7;
	/**
	 * Click listeners are built once in the constructor and attached only when bit 32 is dirty, so
	 * they are not recreated on model changes.
	 */
	private final View.OnClickListener mCallback6;
	private final View.OnClickListener mCallback4;
	private final View.OnClickListener mCallback10;
	private final View.OnClickListener mCallback8;
	private final View.OnClickListener mCallback9;
	/**
	 * Bits 1, 2, 4 and 8 mark the four nested rows, 16 marks the LoanSummary and 32 marks a full
	 * invalidation; only 16 and 32 drive this binding's own view updates.
	 */
	private long mDirtyFlags;

	static {
		// 34 slots in total, indexed 0 to 33, matching the array size passed to mapBindings.
		sIncludes = new ViewDataBinding.IncludedLayouts(34);
		sIncludes
			.setIncludes(4, new String[] {"view_item_detail_item", "view_item_detail_item", "view_item_detail_item", "view_item_detail_item"},
					new int[] {22, 23, 24, 25},
					new int[] {R.layout.view_item_detail_item, R.layout.view_item_detail_item, R.layout.view_item_detail_item,
							R.layout.view_item_detail_item});

		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.mpsri_provide_details_barrier, 26);
		sViewsWithIds.put(R.id.mpsri_eligibility_label, 27);
		sViewsWithIds.put(R.id.mpsri_eligibility_barrier, 28);
		sViewsWithIds.put(R.id.mpsri_middle_guideline, 29);
		sViewsWithIds.put(R.id.mpsri_details_barrier_1, 30);
		sViewsWithIds.put(R.id.mpsri_details_barrier_2, 31);
		sViewsWithIds.put(R.id.mpsri_legal_texts_title, 32);
		sViewsWithIds.put(R.id.legal_texts_barrier, 33);
	}

	public LoanResultItemBinding(final DataBindingComponent dataBindingComponent, final View root) {
		// mapBindings walks the view tree under root and returns an array in which each view sits
		// at its slot index, so the private constructor can cast by position.
		this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 34, sIncludes, sViewsWithIds));
	}

	private LoanResultItemBinding(final DataBindingComponent dataBindingComponent, final View root, final Object[] bindings) {
		// The 5 passed up is the count of observed local fields: nested rows 0 to 3 and the
		// LoanSummary 4, matching the cases in onFieldChange.
		super(dataBindingComponent, root, 5, (EligibilityTextView) bindings[9], (ConstraintLayout) bindings[6], (TextView) bindings[8],
				(Barrier) bindings[33], (ImageView) bindings[21], (Button) bindings[19], (MarketplaceBaseBinding) bindings[22],
				(MarketplaceBaseBinding) bindings[23], (MarketplaceBaseBinding) bindings[24], (MarketplaceBaseBinding) bindings[25],
				(Barrier) bindings[30], (Barrier) bindings[31], (ConstraintLayout) bindings[4], (View) bindings[10], (Barrier) bindings[28],
				(TextView) bindings[27], (TextView) bindings[17], (TextView) bindings[32], (Guideline) bindings[29], (TextView) bindings[18],
				(View) bindings[5], (Barrier) bindings[26], (AppCompatImageButton) bindings[13], (ImageView) bindings[12], (TextView) bindings[14],
				(Button) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);

		// Every bit is set here, but invalidateAll at the end of the constructor replaces the
		// value with 32.
		this.mDirtyFlags = -1L;
		// Clearing the tags mapBindings used to locate views leaves them free for other uses.
		eligibilityText.setTag(null);
		container.setTag(null);
		titleText.setTag(null);
		iconImage.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.eligibilityContainer = (ConstraintLayout) bindings[11];
		this.eligibilityContainer.setTag(null);
		this.dividerView = (View) bindings[15];
		this.dividerView.setTag(null);
		this.mboundView16 = (Button) bindings[16];
		this.mboundView16.setTag(null);
		this.statusText = (TextView) bindings[20];
		this.statusText.setTag(null);
		this.mboundView7 = (AppCompatImageButton) bindings[7];
		this.mboundView7.setTag(null);
		actionButton.setTag(null);
		detailsContainer.setTag(null);
		divider.setTag(null);
		footnoteText.setTag(null);
		priceText.setTag(null);
		separator.setTag(null);
		closeButton.setTag(null);
		badgeImage.setTag(null);
		labelText.setTag(null);
		ctaButton.setTag(null);
		secondaryText.setTag(null);
		tertiaryText.setTag(null);
		// Ties this binding to the root view so it can be looked up from the view later.
		setRootTag(root);
		// Source ids route as follows: 4 opens more details, 1 loan types help, 5 the action
		// button, 2 eligibility help and 3 real rates help.
		this.mCallback6 = new ClickListener(this, 4);
		this.mCallback4 = new ClickListener(this, 1);
		this.mCallback10 = new ClickListener(this, 5);
		this.mCallback8 = new ClickListener(this, 2);
		this.mCallback9 = new ClickListener(this, 3);
		// Sets bit 32 and schedules the first full bind, which is also the only path that attaches
		// the click listeners.
		invalidateAll();
	}

	/**
	 * Only fieldId 0 marks the row dirty; any other id returns false and requests nothing, and the
	 * same holds for the other three nested-row handlers and onLoanResultChanged.
	 */
	private boolean onDetailItem3Changed(final MarketplaceBaseBinding binding, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags = this.mDirtyFlags | 4L;
			}
			return true;
		}
		return false;
	}

	private boolean onDetailItem2Changed(final MarketplaceBaseBinding binding, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags = this.mDirtyFlags | 2L;
			}
			return true;
		}
		return false;
	}

	private boolean onDetailItem1Changed(final MarketplaceBaseBinding binding, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onDetailItem4Changed(final MarketplaceBaseBinding binding, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags = this.mDirtyFlags | 8L;
			}
			return true;
		}
		return false;
	}

	private boolean onLoanResultChanged(final LoanSummary loanResult, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 16L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		// With no pending bits of its own, the row still counts as pending while any nested row
		// has unbound changes.
		return super.offerOne.hasPendingBindings() || super.offerTwo.hasPendingBindings() || super.offerThree.hasPendingBindings() || super.offerFour
			.hasPendingBindings();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning 32 instead of OR-ing drops bits 1 to 16, which is harmless because bit 32
			// falls inside every mask executeBindings checks, so everything rebinds.
			this.mDirtyFlags = 32L;
		}
		// Nested rows are invalidated too, so their own views rebind when executeBindingsOn runs
		// at the end of executeBindings.
		super.offerOne.invalidateAll();
		super.offerTwo.invalidateAll();
		super.offerThree.invalidateAll();
		super.offerFour.invalidateAll();
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		boolean result = false;
		// Dispatches on the slot under which the observed object was registered; any slot other
		// than 0 to 4 returns false and triggers no rebind.
		switch (localFieldId) {
			case 0: {
				result = this.onDetailItem1Changed((MarketplaceBaseBinding) object, fieldId);
				break;
			}
			case 1: {
				result = this.onDetailItem2Changed((MarketplaceBaseBinding) object, fieldId);
				break;
			}
			case 2: {
				result = this.onDetailItem3Changed((MarketplaceBaseBinding) object, fieldId);
				break;
			}
			case 3: {
				result = this.onDetailItem4Changed((MarketplaceBaseBinding) object, fieldId);
				break;
			}
			case 4: {
				result = this.onLoanResultChanged((LoanSummary) object, fieldId);
				break;
			}
		}
		return result;
	}

	@Override
	public final void onItemClicked(final int sourceId, final View view) {
		// Each case reads mViewModel at click time and null-checks both the model and the
		// callback, so a tap before a model is set, or with no callback, does nothing; unknown ids
		// are ignored.
		switch (sourceId) {
			case 5: {
				final LoanSummary loanResult = this.mViewModel;
				if (loanResult != null) {
					final SearchResultsItemButton actionButton = loanResult.getActionButton();
					if (actionButton != null) {
						final Function1<Boolean, Unit> clickListener = actionButton.getClickListener();
						if (clickListener != null) {
							// The action button callback always receives false from this row.
							clickListener.invoke(false);
						}
					}
				}
				break;
			}
			case 4: {
				final LoanSummary loanResult = this.mViewModel;
				if (loanResult != null) {
					final Function0<Unit> moreDetailsClickListener = loanResult.getMoreDetailsClickListener();
					if (moreDetailsClickListener != null) {
						moreDetailsClickListener.invoke();
					}
				}
				break;
			}
			case 3: {
				final LoanSummary realRates = this.mViewModel;
				if (realRates != null) {
					final Function1<InfoSection, Unit> helpClickListener = realRates.getHelpClickListener();
					if (helpClickListener != null) {
						helpClickListener.invoke(InfoSection.REAL_RATES);
					}
				}
				break;
			}
			case 2: {
				final LoanSummary eligibility = this.mViewModel;
				if (eligibility != null) {
					final Function1<InfoSection, Unit> helpClickListener = eligibility.getHelpClickListener();
					if (helpClickListener != null) {
						helpClickListener.invoke(InfoSection.ELIGIBILITY);
					}
				}
				break;
			}
			case 1: {
				final LoanSummary loanTypes = this.mViewModel;
				if (loanTypes != null) {
					final Function1<InfoSection, Unit> helpClickListener = loanTypes.getHelpClickListener();
					if (helpClickListener != null) {
						helpClickListener.invoke(InfoSection.LOAN_TYPES);
					}
				}
				break;
			}
			default: {
				break;
			}
		}
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		final boolean handled = true;
		boolean result;
		// Variable id 97 is the only one handled; any other id returns false so the caller knows
		// it was not consumed.
		if (97 == variableId) {
			this.setLoanResult((LoanSummary) variable);
			result = handled;
		} else {
			result = false;
		}
		return result;
	}

	public void setLoanResult(final LoanSummary viewModel) {
		// Registering under slot 4 before storing the model replaces any observation of a previous
		// model, so its later changes reach onFieldChange case 4 and no longer those of the old
		// one.
		this.updateRegistration(4, viewModel);
		this.mViewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 16L;
		}
		this.notifyPropertyChanged(97);
		// The views are not touched here; values are applied on the next executeBindings pass.
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Flags are copied and cleared under the lock, so a change arriving during binding sets
		// fresh bits and schedules another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		final LoanSummary viewModel = this.mViewModel;
		// Bits 16 and 32, meaning the model changed or everything was invalidated; either one
		// recomputes all model-derived values.
		final long viewModelDirty = dirtyFlags & 0x30L;
		boolean showEligibility;
		int eligibilityPercentage;
		SearchResultsItemDetailViewModel item4;
		String loanTitle;
		SearchResultsItemDetailViewModel item3;
		String rateDisclaimer;
		String offerSummary;
		String actionLabel;
		String representativeExample;
		String imageUrl;
		boolean unsecured;
		boolean realRate;
		String loanTypeLabel;
		SpannedText notABrokerNote;
		boolean secure;
		Drawable eligibilityStatusDrawable;
		SearchResultsItemDetailViewModel item;
		boolean showSeparator;
		boolean realRateUnsecured;
		String approvalMessage;
		boolean unsecuredInCategory;
		SearchResultsItemDetailViewModel item2;
		float realRateTextSize;
		boolean enabled;
		int textColorFromResource;
		boolean alternateOffer;
		if (viewModelDirty != 0L) {
			List<SearchResultsItemDetailViewModel> summaryRows;
			SearchResultsItemButton actionButtonModel;
			// A null model binds neutral values: false flags, zero eligibility, null texts and
			// null nested rows.
			if (viewModel != null) {
				secure = viewModel.isSecuredLoan();
				rateDisclaimer = viewModel.getRateDisclaimerText();
				summaryRows = viewModel.getSummaryRows();
				offerSummary = viewModel.getOfferSummary();
				showEligibility = viewModel.getShouldShowEligibilityPercentage();
				realRateUnsecured = viewModel.isRealRateUnsecured();
				alternateOffer = viewModel.getHasAlternateOffer();
				eligibilityPercentage = viewModel.getEligibilityPercentage();
				representativeExample = viewModel.getRepresentativeExample();
				imageUrl = viewModel.getImageUrl();
				unsecured = viewModel.isUnsecured();
				approvalMessage = viewModel.getApprovalMessage();
				realRate = viewModel.hasRealRate();
				loanTypeLabel = viewModel.getLoanTypeLabel();
				unsecuredInCategory = viewModel.isUnsecuredInCategory();
				notABrokerNote = viewModel.getNotABrokerNote();
				actionButtonModel = viewModel.getActionButton();
				loanTitle = viewModel.getLoanTitle();
			} else {
				secure = false;
				eligibilityPercentage = 0;
				showEligibility = false;
				realRateUnsecured = false;
				alternateOffer = false;
				unsecured = false;
				realRate = false;
				unsecuredInCategory = false;
				loanTitle = null;
				rateDisclaimer = null;
				summaryRows = null;
				offerSummary = null;
				representativeExample = null;
				imageUrl = null;
				approvalMessage = null;
				loanTypeLabel = null;
				notABrokerNote = null;
				actionButtonModel = null;
			}
			if (viewModelDirty != 0L) {
				long dirtyFlags2;
				long flagBits;
				if (realRateUnsecured) {
					dirtyFlags2 = (dirtyFlags | 0x80L);
					flagBits = 512L;
				} else {
					dirtyFlags2 = (dirtyFlags | 0x40L);
					flagBits = 256L;
				}
				dirtyFlags = dirtyFlags2 | flagBits;
			}

			// getFromList returns null when the index is past the end, so a list of two rows gives
			// the third and fourth nested rows a null model.
			if (summaryRows != null) {
				item4 = getFromList(summaryRows, 3);
				item = getFromList(summaryRows, 0);
				item2 = getFromList(summaryRows, 1);
				item3 = getFromList(summaryRows, 2);
			} else {
				item4 = null;
				item = null;
				item3 = null;
				item2 = null;
			}

			// Real-rate offers use their own colour and text size for the rate label
			int ratesColorResId;
			// getDimension returns pixels, and the text size setter used below applies the value
			// in pixels.
			float textSize;
			if (realRateUnsecured) {
				ratesColorResId = R.color.marketplace_real_rates;
				textSize = labelText.getResources().getDimension(R.dimen.marketplace_real_rates_text_size);
			} else {
				ratesColorResId = R.color.davy_grey;
				textSize = labelText.getResources().getDimension(R.dimen.marketplace_variable_rates_text_size);
			}

			// Resolves the colour resource to a colour value using the label's context.
			textColorFromResource = getColorFromResource(labelText, ratesColorResId);
			realRateTextSize = textSize;

			boolean highEligibility = false;
			// The threshold is strictly greater than 70: 71 selects the 70 background below, while
			// 70 and the null-model default of 0 select the plain eligible background.
			if (eligibilityPercentage > 70) {
				highEligibility = true;
			}
			// The separator is shown exactly when the container and divider view are hidden, since
			// those two use unsecuredInCategory directly.
			showSeparator = !unsecuredInCategory;

			if ((dirtyFlags & 0x30L) != 0L) {
				dirtyFlags |= highEligibility ? 2048L : 1024L;
			}

			// Without a button model, the action button gets no label and is disabled.
			if (actionButtonModel != null) {
				actionLabel = actionButtonModel.getLabel();
				enabled = actionButtonModel.getEnabled();
			} else {
				actionLabel = null;
				enabled = false;
			}

			if (highEligibility) {
				eligibilityStatusDrawable = AppCompatResources.getDrawable(container.getContext(), R.drawable.marketplace_eligible_70_bg);
			} else {
				eligibilityStatusDrawable = AppCompatResources.getDrawable(container.getContext(), R.drawable.marketplace_eligible_bg);
			}
		} else {
			// These defaults are never applied, because views are only updated under the same 0x30
			// check that leads into the branch above.
			realRateTextSize = 0.0f;
			approvalMessage = null;
			realRate = false;
			unsecuredInCategory = false;
			secure = false;
			enabled = false;
			item2 = null;
			item = null;
			alternateOffer = false;
			eligibilityPercentage = 0;
			actionLabel = null;
			imageUrl = null;
			eligibilityStatusDrawable = null;
			showEligibility = false;
			textColorFromResource = 0;
			realRateUnsecured = false;
			showSeparator = false;
			unsecured = false;
			item3 = null;
			item4 = null;
			representativeExample = null;
			notABrokerNote = null;
			rateDisclaimer = null;
			loanTitle = null;
			loanTypeLabel = null;
			offerSummary = null;
		}

		// Pushes every model-derived value to the views in one block; nothing here runs when only
		// nested-row bits are dirty.
		if ((dirtyFlags & 0x30L) != 0L) {
			this.eligibilityText.setAlternateOffer(alternateOffer);
			this.eligibilityText.setEligibility(eligibilityPercentage);
			this.eligibilityText.setGuaranteedRate(realRate);
			ViewBindingAdapter.setBackground(this.container, eligibilityStatusDrawable);
			ViewBindings.setVisible(this.container, unsecuredInCategory);
			TextViewBindingAdapter.setText(this.titleText, approvalMessage);
			ViewBindings.loadImage(this.iconImage, imageUrl);
			ViewBindings.setVisible(this.eligibilityContainer, showEligibility);
			ViewBindings.setVisible(this.dividerView, unsecuredInCategory);
			ViewBindings.setVisible(this.statusText, secure);
			this.actionButton.setEnabled(enabled);
			TextViewBindingAdapter.setText(this.actionButton, actionLabel);
			// Nested rows receive their models before executeBindingsOn runs for them at the end,
			// so both bind in the same pass.
			this.offerOne.setBaseViewModel(item);
			this.offerTwo.setBaseViewModel(item2);
			this.offerThree.setBaseViewModel(item3);
			this.offerFour.setBaseViewModel(item4);
			LevelColors.setBackgroundLevelColor(this.divider, eligibilityPercentage);
			SummaryBindingAdapters.setHtmlText(this.footnoteText, representativeExample);
			ViewBindings.setVisible(this.priceText, unsecured);
			SpanRenderer.setRichText(this.priceText, notABrokerNote);
			ViewBindings.setVisible(this.separator, showSeparator);
			ViewBindings.setVisible(this.badgeImage, realRateUnsecured);
			TextViewBindingAdapter.setText(this.labelText, rateDisclaimer);
			this.labelText.setTextColor(textColorFromResource);
			TextViewBindingAdapter.setTextSize(this.labelText, realRateTextSize);
			TextViewBindingAdapter.setText(this.ctaButton, loanTitle);
			TextViewBindingAdapter.setText(this.secondaryText, loanTypeLabel);
			SummaryBindingAdapters.setHtmlText(this.tertiaryText, offerSummary);
		}
		// Bit 32 is set only by invalidateAll, so listeners and the separator's fixed background
		// are applied on the first bind and after later invalidations, never on plain model
		// changes.
		if ((dirtyFlags & 0x20L) != 0L) {
			this.mboundView16.setOnClickListener(this.mCallback6);
			this.mboundView7.setOnClickListener(this.mCallback8);
			this.actionButton.setOnClickListener(this.mCallback10);
			Drawable topSpacingBackground = AppCompatResources.getDrawable(this.separator.getContext(), R.drawable.marketplace_not_eligible_top_spacing_bg);
			ViewBindingAdapter.setBackground(this.separator, topSpacingBackground);
			this.closeButton.setOnClickListener(this.mCallback9);
			this.ctaButton.setOnClickListener(this.mCallback4);
		}
		// Nested rows run their own pending bindings last, after their models were set above.
		executeBindingsOn(super.offerOne);
		executeBindingsOn(super.offerTwo);
		executeBindingsOn(super.offerThree);
		executeBindingsOn(super.offerFour);
	}

}
