/*
 * Turns a layout id and that layout's inflated root view into the binding object for the layout.
 * The static layoutIds table translates each registered R.layout id into a local number from 1 to
 * 144. getDataBinder reads that number, requires the view to carry a tag, and passes the call to
 * one of three switch methods chosen by (number - 1) / 50. Each switch case compares the tag with
 * one expected string, then either constructs one binding class around the view or throws
 * IllegalArgumentException. The table is written only in the static initializer, so every instance
 * shares the same read-only data, and collectDependencies supplies one further mapper from the
 * androidx base-adapters library.
 */
package uk.co.zalmeto.app;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.binding.ActionButtonBinding;
import uk.co.zalmeto.app.binding.ActionCardBinding;
import uk.co.zalmeto.app.binding.AddressCardBinding;
import uk.co.zalmeto.app.binding.AlertTimelineFragmentBindingImpl;
import uk.co.zalmeto.app.binding.AnimatedStartBinding;
import uk.co.zalmeto.app.binding.AppButtonBinding;
import uk.co.zalmeto.app.binding.BalanceTransferCardBinding;
import uk.co.zalmeto.app.binding.BoostBannerBinding;
import uk.co.zalmeto.app.binding.BoostBinding;
import uk.co.zalmeto.app.binding.BoostSignupBannerBindingImpl;
import uk.co.zalmeto.app.binding.CardBinding;
import uk.co.zalmeto.app.binding.CardTextBinding;
import uk.co.zalmeto.app.binding.CloseableHeaderBinding;
import uk.co.zalmeto.app.binding.ColoredRowBinding;
import uk.co.zalmeto.app.binding.ContactReasonsBinding;
import uk.co.zalmeto.app.binding.ContainerBinding;
import uk.co.zalmeto.app.binding.ContentPageItemBinding;
import uk.co.zalmeto.app.binding.CreditAccountBinding;
import uk.co.zalmeto.app.binding.CreditAccountCardBinding;
import uk.co.zalmeto.app.binding.CreditActionBinding;
import uk.co.zalmeto.app.binding.CreditItemBinding;
import uk.co.zalmeto.app.binding.CreditReportAccountsBinding;
import uk.co.zalmeto.app.binding.CreditReportButtonBinding;
import uk.co.zalmeto.app.binding.CreditReportCardBinding;
import uk.co.zalmeto.app.binding.ReportEmptyMainAccountBindingImpl;
import uk.co.zalmeto.app.binding.CreditReportCtaBinding;
import uk.co.zalmeto.app.binding.CreditReportDetailsBinding;
import uk.co.zalmeto.app.binding.CreditReportGroupItemBinding;
import uk.co.zalmeto.app.binding.CreditReportHeaderBindingImpl;
import uk.co.zalmeto.app.binding.CreditReportItemBinding;
import uk.co.zalmeto.app.binding.CreditReportAccountGroupBindingImpl;
import uk.co.zalmeto.app.binding.RowInfoCardDescriptionBindingImpl;
import uk.co.zalmeto.app.binding.RowInfoCardFullWidthInfoBindingImpl;
import uk.co.zalmeto.app.binding.RowInfoCardNoInfoBindingImpl;
import uk.co.zalmeto.app.binding.InfoCardShowMoreBindingImpl;
import uk.co.zalmeto.app.binding.CreditReportSearchesBinding;
import uk.co.zalmeto.app.binding.CreditBuilderBinding;
import uk.co.zalmeto.app.binding.ViewCreditReportExtraDetailsBindingImpl;
import uk.co.zalmeto.app.binding.DetailGridBinding;
import uk.co.zalmeto.app.binding.DisclaimerCardBinding;
import uk.co.zalmeto.app.binding.EligibilityBandingBinding;
import uk.co.zalmeto.app.binding.ErrorBinding;
import uk.co.zalmeto.app.binding.ErrorViewBinding;
import uk.co.zalmeto.app.binding.EventCardBinding;
import uk.co.zalmeto.app.binding.FaqDetailsBinding;
import uk.co.zalmeto.app.binding.FooterTextBinding;
import uk.co.zalmeto.app.binding.ForceUpgradeBindingImpl;
import uk.co.zalmeto.app.binding.FragmentInfoCardsBindingImpl;
import uk.co.zalmeto.app.binding.FragmentNoLoansImplBinding;
import uk.co.zalmeto.app.binding.IconTextBinding;
import uk.co.zalmeto.app.binding.RakutenBannerBinding;
import uk.co.zalmeto.app.binding.InfoLabelBinding;
import uk.co.zalmeto.app.binding.ItemPresenterBinding;
import uk.co.zalmeto.app.binding.LoanCardBinding;
import uk.co.zalmeto.app.binding.LoanHeaderBinding;
import uk.co.zalmeto.app.binding.LoanOfferBinding;
import uk.co.zalmeto.app.binding.LoanResultBindingImpl;
import uk.co.zalmeto.app.binding.LoanFieldBindingImpl;
import uk.co.zalmeto.app.binding.LoanResultItemBinding;
import uk.co.zalmeto.app.binding.LoanResultsBinding;
import uk.co.zalmeto.app.binding.MainNavBinding;
import uk.co.zalmeto.app.binding.MarketplaceResultCardBindingImpl;
import uk.co.zalmeto.app.binding.MarketplaceCardBindingImpl;
import uk.co.zalmeto.app.binding.MarketplaceResultItemBinding;
import uk.co.zalmeto.app.binding.MarketplaceResultSummaryBinding;
import uk.co.zalmeto.app.binding.MarketplaceResultsBindingImpl;
import uk.co.zalmeto.app.binding.MarketplaceSearchBinding;
import uk.co.zalmeto.app.binding.MarketplaceSectionBinding;
import uk.co.zalmeto.app.binding.MarketplaceSectionItemBinding;
import uk.co.zalmeto.app.binding.ModelItemBinding;
import uk.co.zalmeto.app.binding.MoreInfoBinding;
import uk.co.zalmeto.app.binding.MoreItemBinding;
import uk.co.zalmeto.app.binding.LogoutRowBindingImpl;
import uk.co.zalmeto.app.binding.MoreSectionBinding;
import uk.co.zalmeto.app.binding.NewBannerBinding;
import uk.co.zalmeto.app.binding.NextUpdateBinding;
import uk.co.zalmeto.app.binding.NoResultsCardBindingImpl;
import uk.co.zalmeto.app.binding.NotificationsBindingImpl;
import uk.co.zalmeto.app.binding.OnboardingStepBinding;
import uk.co.zalmeto.app.binding.SubscriptionPaymentsBindingImpl;
import uk.co.zalmeto.app.binding.PaymentDetailsBindingImpl;
import uk.co.zalmeto.app.binding.PaymentExistingDetailsBinding;
import uk.co.zalmeto.app.binding.PaymentFieldBinding;
import uk.co.zalmeto.app.binding.PaymentOptionBinding;
import uk.co.zalmeto.app.binding.PercentageCardBinding;
import uk.co.zalmeto.app.binding.PinKeyboardBinding;
import uk.co.zalmeto.app.binding.PinKeypadBinding;
import uk.co.zalmeto.app.binding.PleaseContactBinding;
import uk.co.zalmeto.app.binding.PreapprovedResultsBinding;
import uk.co.zalmeto.app.binding.ProgressButtonBinding;
import uk.co.zalmeto.app.binding.ProgressListBinding;
import uk.co.zalmeto.app.binding.ProgressStatusBinding;
import uk.co.zalmeto.app.binding.ReportSummaryBinding;
import uk.co.zalmeto.app.binding.RowAlertSectionBindingImpl;
import uk.co.zalmeto.app.binding.RowFaqItemImplBinding;
import uk.co.zalmeto.app.binding.ScoreActionBinding;
import uk.co.zalmeto.app.binding.ScoreActionsBinding;
import uk.co.zalmeto.app.binding.ScoreBarBinding;
import uk.co.zalmeto.app.binding.ScoreBinding;
import uk.co.zalmeto.app.binding.ScoreCardBinding;
import uk.co.zalmeto.app.binding.FeaturedArticlesBindingImpl;
import uk.co.zalmeto.app.binding.ScoreCarouselBinding;
import uk.co.zalmeto.app.binding.ScoreCarouselBinding3;
import uk.co.zalmeto.app.binding.ScoreCarouselItemBinding;
import uk.co.zalmeto.app.binding.ScoreChangeBindingImpl;
import uk.co.zalmeto.app.binding.ScoreDialBinding;
import uk.co.zalmeto.app.binding.ScoreFactorBinding;
import uk.co.zalmeto.app.binding.RowScoreFactorsBindingImpl;
import uk.co.zalmeto.app.binding.BannerRecyclerBinding;
import uk.co.zalmeto.app.binding.ScoreInfluencerBinding;
import uk.co.zalmeto.app.binding.ScoreSummaryBinding;
import uk.co.zalmeto.app.binding.ScoreSummaryBindingImpl;
import uk.co.zalmeto.app.binding.ScrollTextBindingImpl;
import uk.co.zalmeto.app.binding.SearchButtonBinding;
import uk.co.zalmeto.app.binding.SearchFieldBinding;
import uk.co.zalmeto.app.binding.SearchFormRowBindingImpl;
import uk.co.zalmeto.app.binding.SearchFormBindingImpl;
import uk.co.zalmeto.app.binding.SearchFormFieldBinding;
import uk.co.zalmeto.app.binding.SearchFormItemBinding;
import uk.co.zalmeto.app.binding.SearchFormItemBinding2;
import uk.co.zalmeto.app.binding.LabelButtonBindingImpl;
import uk.co.zalmeto.app.binding.SearchHeaderBinding;
import uk.co.zalmeto.app.binding.SearchItemBinding;
import uk.co.zalmeto.app.binding.SelectableCardBinding;
import uk.co.zalmeto.app.binding.SettingsSwitchBinding;
import uk.co.zalmeto.app.binding.ShimmerBinding;
import uk.co.zalmeto.app.binding.SimpleLayoutBinding;
import uk.co.zalmeto.app.binding.SingleChoiceRowBindingImpl;
import uk.co.zalmeto.app.binding.SingleTextBinding;
import uk.co.zalmeto.app.binding.SortTabsBinding;
import uk.co.zalmeto.app.binding.SubscriptionPaymentBinding;
import uk.co.zalmeto.app.binding.SummaryActionBinding;
import uk.co.zalmeto.app.binding.SummaryCardBinding;
import uk.co.zalmeto.app.binding.SummaryHeaderBinding;
import uk.co.zalmeto.app.binding.SummaryRowBinding;
import uk.co.zalmeto.app.binding.CreditSummaryEmptyAccountBindingImpl;
import uk.co.zalmeto.app.binding.TermsAcceptanceBinding;
import uk.co.zalmeto.app.binding.ToggleVisibilityBinding;
import uk.co.zalmeto.app.binding.TransitionItemBinding;
import uk.co.zalmeto.app.binding.UcpPaymentBinding;
import uk.co.zalmeto.app.binding.UpsellCardBindingImpl;
import uk.co.zalmeto.app.binding.UpsellCardBinding;
import uk.co.zalmeto.app.binding.UpsellV2Binding;
import uk.co.zalmeto.app.binding.WebViewBinding;

/**
 * Maps each layout resource id in R.layout to a binding class. A lookup first turns the resource
 * id into a small local number (1 to 144), then checks the view's tag before building the binding.
 * The local numbers must stay contiguous and start at 1, because getDataBinder() picks a lookup method by
 * integer division on them.
 */
public class LayoutBinderMapper
		extends androidx.databinding.DataBinderMapper {
	
	/**
	 * Local layout numbers. They run from 1 to 144 with no gaps. Zero is never used, because
	 * SparseIntArray.get returns 0 for a missing key and both getDataBinder methods treat 0 as "not a
	 * data-binding layout". Adding a layout means taking the next free number and putting the case
	 * into the group method that covers it.
	 */
	private static final int LAYOUT_ACTIVITYFORCEUPGRADE = 1;
	
	/**
	 * The static block and the case label both refer to the constant, not to the literal, so
	 * renumbering a layout touches only its declaration. A new value outside 1 to 50 would send
	 * the lookup to a group method that has no case for this constant, and that method would
	 * return null.
	 */
	private static final int LAYOUT_ACTIVITYMAIN = 2;
	
	/**
	 * Two constants that share a value land in the same group, so if both cases sit in that
	 * group's switch, the code fails to compile with a duplicate case label. This keeps each
	 * number tied to exactly one layout inside a group method.
	 */
	private static final int LAYOUT_BANNERCALLCENTREVOLUMELAYOUT = 3;
	
	private static final int LAYOUT_CARDUPSELLEXTERNALLINK = 4;
	
	private static final int LAYOUT_CARDUPSELLINFO = 5;
	
	private static final int LAYOUT_CREDITSCOREBUILDERBANNERLAYOUT = 6;
	
	private static final int LAYOUT_ERRORVIEW = 7;
	
	private static final int LAYOUT_FRAGACCEPTTERMS = 8;
	
	private static final int LAYOUT_FRAGBASECONTENTFUL = 9;
	
	private static final int LAYOUT_FRAGBOOSTEDLOANSINFOBANNERHELP = 10;
	
	private static final int LAYOUT_FRAGCONTACTUS = 11;
	
	private static final int LAYOUT_FRAGCORVETTEDECISIONING = 12;
	
	private static final int LAYOUT_FRAGCREDITREPORT = 13;
	
	private static final int LAYOUT_FRAGCREDITSUMMARY = 14;
	
	private static final int LAYOUT_FRAGFAQANSWER = 15;
	
	private static final int LAYOUT_FRAGFAQLIST = 16;
	
	private static final int LAYOUT_FRAGIDAASPRELOGIN = 17;
	
	private static final int LAYOUT_FRAGINCENTIVEDIALOG = 18;
	
	private static final int LAYOUT_FRAGNOCREDITCARDS = 19;
	
	private static final int LAYOUT_FRAGNOTIFICATIONS = 20;
	
	private static final int LAYOUT_FRAGPIN = 21;
	
	private static final int LAYOUT_FRAGPREAPPROVED = 22;
	
	private static final int LAYOUT_FRAGSCORECHANGE = 23;
	
	private static final int LAYOUT_FRAGSCOREINFLUENCERS = 24;
	
	private static final int LAYOUT_FRAGSERVICES = 25;
	
	private static final int LAYOUT_FRAGSETTINGS = 26;
	
	private static final int LAYOUT_FRAGSOMETHINGWENTWRONG = 27;
	
	private static final int LAYOUT_FRAGUPSELLANIMATIONSHOWCASE = 28;
	
	private static final int LAYOUT_FRAGUPSELLREACTIVATIONSHOWCASE = 29;
	
	private static final int LAYOUT_FRAGUPSELLV2 = 30;
	
	private static final int LAYOUT_FRAGWEBVIEW = 31;
	
	private static final int LAYOUT_FRAGMENTALERTTIMELINE = 32;
	
	private static final int LAYOUT_FRAGMENTBOUNDRECYCLERVIEW = 33;
	
	private static final int LAYOUT_FRAGMENTCREDITREPORTACCOUNTS = 34;
	
	private static final int LAYOUT_FRAGMENTCREDITREPORTRECENTSEARCHES = 35;
	
	private static final int LAYOUT_FRAGMENTINFOCARDS = 36;
	
	private static final int LAYOUT_FRAGMENTLOANREQUESTCALLBACK = 37;
	
	private static final int LAYOUT_FRAGMENTLOANREQUESTCALLBACKCOMPLETE = 38;
	
	private static final int LAYOUT_FRAGMENTLOANSCOVIDDIALOG = 39;
	
	private static final int LAYOUT_FRAGMENTMARKETPLACERESULTS = 40;
	
	private static final int LAYOUT_FRAGMENTMARKETPLACESEARCHFORM = 41;
	
	private static final int LAYOUT_FRAGMENTNOLOANS = 42;
	
	private static final int LAYOUT_FRAGMENTSCORE = 43;
	
	private static final int LAYOUT_FRAGMENTSCOREBANDINGTOOLTIP = 44;
	
	private static final int LAYOUT_FRAGMENTUPSELLCARDPAYMENTFORM = 45;
	
	private static final int LAYOUT_MARKETPLACEHEADERITEM = 46;
	
	private static final int LAYOUT_ROWALERTCONTACTUS = 47;
	
	private static final int LAYOUT_ROWALERTHEADER = 48;
	
	private static final int LAYOUT_ROWALERTSECTION = 49;
	
	/**
	 * 50 is the top of the first group, because (50 - 1) / 50 = 0. Its case must therefore stay in
	 * internalGetViewDataBinding0, where it is the last label of that switch.
	 */
	private static final int LAYOUT_ROWALERTWHATTODO = 50;
	
	/**
	 * 51 starts the second group, because (51 - 1) / 50 = 1. That routes it to
	 * internalGetViewDataBinding1, whose switch opens with this constant's case.
	 */
	private static final int LAYOUT_ROWCREDITSUMMARYACCOUNT = 51;
	
	private static final int LAYOUT_ROWCREDITSUMMARYEMPTYACCOUNT = 52;
	
	private static final int LAYOUT_ROWCREDITSUMMARYWECANHELP = 53;
	
	private static final int LAYOUT_ROWDATEEVENT = 54;
	
	private static final int LAYOUT_ROWFAQITEM = 55;
	
	private static final int LAYOUT_ROWFEATUREDARTICLE = 56;
	
	private static final int LAYOUT_ROWFEATUREDARTICLELOADING = 57;
	
	private static final int LAYOUT_ROWINFOCARDDESCRIPTION = 58;
	
	private static final int LAYOUT_ROWINFOCARDEXTERNALLINK = 59;
	
	private static final int LAYOUT_ROWINFOCARDFULLWIDTHINFO = 60;
	
	private static final int LAYOUT_ROWINFOCARDHEADING = 61;
	
	private static final int LAYOUT_ROWINFOCARDINFO = 62;
	
	private static final int LAYOUT_ROWINFOCARDNOINFO = 63;
	
	private static final int LAYOUT_ROWINFOCARDSHOWMORE = 64;
	
	private static final int LAYOUT_ROWINFOCARDSUBHEADING = 65;
	
	private static final int LAYOUT_ROWINFOCARDTEXT = 66;
	
	private static final int LAYOUT_ROWINFOCARDTOP = 67;
	
	private static final int LAYOUT_ROWMARKETPLACEELIGIBILITY = 68;
	
	private static final int LAYOUT_ROWMARKETPLACEHEADING = 69;
	
	private static final int LAYOUT_ROWMARKETPLACEVERTICAL = 70;
	
	private static final int LAYOUT_ROWMOREHEADER = 71;
	
	private static final int LAYOUT_ROWMORELOGOUT = 72;
	
	private static final int LAYOUT_ROWMORESECTION = 73;
	
	private static final int LAYOUT_ROWRELATEDTIP = 74;
	
	private static final int LAYOUT_ROWREPORTACCOUNTSHEADER = 75;
	
	private static final int LAYOUT_ROWREPORTDOWNLOADPDF = 76;
	
	private static final int LAYOUT_ROWREPORTDOWNLOADPDFHEADER = 77;
	
	private static final int LAYOUT_ROWREPORTEMPTYMAINACCOUNT = 78;
	
	private static final int LAYOUT_ROWREPORTEMPTYOTHERACCOUNTS = 79;
	
	private static final int LAYOUT_ROWREPORTINFO = 80;
	
	private static final int LAYOUT_ROWREPORTMAINACCOUNT = 81;
	
	private static final int LAYOUT_ROWREPORTMOREINFO = 82;
	
	private static final int LAYOUT_ROWREPORTMOREINFOHEADER = 83;
	
	private static final int LAYOUT_ROWREPORTOTHERACCOUNTS = 84;
	
	private static final int LAYOUT_ROWREPORTVIEWACCOUNTSCTA = 85;
	
	private static final int LAYOUT_ROWREPORTWECANHELP = 86;
	
	private static final int LAYOUT_ROWSCORECHANGE = 87;
	
	private static final int LAYOUT_ROWSCOREFACTOR = 88;
	
	private static final int LAYOUT_ROWSCOREFACTORS = 89;
	
	private static final int LAYOUT_ROWSCOREFEATUREDARTICLES = 90;
	
	private static final int LAYOUT_ROWSCOREHEADER = 91;
	
	private static final int LAYOUT_ROWSCOREHEADERNEW = 92;
	
	private static final int LAYOUT_ROWSCORESEARCH = 93;
	
	private static final int LAYOUT_ROWSCOREUPSELLCONTAINER = 94;
	
	private static final int LAYOUT_ROWTIMELINEBOOSTDISCLAIMER = 95;
	
	private static final int LAYOUT_ROWTIMELINEEVENT = 96;
	
	private static final int LAYOUT_ROWTIMELINEFOOTER = 97;
	
	private static final int LAYOUT_SCOREBANDINGBULLET = 98;
	
	private static final int LAYOUT_VIEWALERTROW = 99;
	
	/**
	 * 100 still divides into group 1, since (100 - 1) / 50 = 1 when integer division drops the
	 * remainder 49. It is the last case handled by internalGetViewDataBinding1.
	 */
	private static final int LAYOUT_VIEWALERTROWHEADER = 100;
	
	/**
	 * Numbers 101 to 144 are handled by internalGetViewDataBinding2, since (101 - 1) / 50 = 2. A
	 * number of 151 or above would give group 3, which getDataBinder() has no case for, so getDataBinder() would return
	 * null.
	 */
	private static final int LAYOUT_VIEWASPIRELOANS = 101;
	
	private static final int LAYOUT_VIEWBALANCETRANSFERGUARANTEEDITEM = 102;
	
	private static final int LAYOUT_VIEWBOOSTALMOSTTHEREBANNER = 103;
	
	private static final int LAYOUT_VIEWBOOSTSIGNUPBANNER = 104;
	
	private static final int LAYOUT_VIEWBOOSTSTATUSBANNER = 105;
	
	private static final int LAYOUT_VIEWBULLETTEXT = 106;
	
	private static final int LAYOUT_VIEWCARDITEM = 107;
	
	private static final int LAYOUT_VIEWCARDITEMMOREINFO = 108;
	
	private static final int LAYOUT_VIEWCREDITREPORTACCOUNTGROUP = 109;
	
	private static final int LAYOUT_VIEWCREDITREPORTACCOUNTITEM = 110;
	
	private static final int LAYOUT_VIEWCREDITREPORTACCOUNTSSEARCHESTYPETAB = 111;
	
	private static final int LAYOUT_VIEWCREDITREPORTEXTRADETAILS = 112;
	
	private static final int LAYOUT_VIEWCREDITREPORTRECENTSEARCHITEM = 113;
	
	private static final int LAYOUT_VIEWCREDITREPORTRECENTSEARCHESEMPTY = 114;
	
	private static final int LAYOUT_VIEWITEMDETAILITEM = 115;
	
	private static final int LAYOUT_VIEWLOANCOVIDBANNER = 116;
	
	private static final int LAYOUT_VIEWLOANINFOITEM = 117;
	
	private static final int LAYOUT_VIEWLOANITEM = 118;
	
	private static final int LAYOUT_VIEWLOANITEMMOREINFO = 119;
	
	private static final int LAYOUT_VIEWLOANITEMMOREINFODETAILITEM = 120;
	
	private static final int LAYOUT_VIEWMARKETPLACEFORMADDRESSQUESTION = 121;
	
	private static final int LAYOUT_VIEWMARKETPLACEFORMDROPDOWNQUESTION = 122;
	
	private static final int LAYOUT_VIEWMARKETPLACEFORMGROUPDIVIDER = 123;
	
	private static final int LAYOUT_VIEWMARKETPLACEFORMGROUPHEADING = 124;
	
	private static final int LAYOUT_VIEWMARKETPLACEFORMLABELQUESTION = 125;
	
	private static final int LAYOUT_VIEWMARKETPLACEFORMLOANFORMBOOSTBANNERQUESTION = 126;
	
	private static final int LAYOUT_VIEWMARKETPLACEFORMPAGESUBMITBUTTON = 127;
	
	private static final int LAYOUT_VIEWMARKETPLACEFORMQUESTIONSINGLECHOICEOPTION = 128;
	
	private static final int LAYOUT_VIEWMARKETPLACEFORMSINGLECHOICEQUESTION = 129;
	
	private static final int LAYOUT_VIEWMARKETPLACEFORMSPACER = 130;
	
	private static final int LAYOUT_VIEWMARKETPLACEFORMTEXTQUESTION = 131;
	
	private static final int LAYOUT_VIEWMARKETPLACEITEMHEADER = 132;
	
	private static final int LAYOUT_VIEWMARKETPLACEPAGELOAD = 133;
	
	private static final int LAYOUT_VIEWPAYMENTDETAILSENTRY = 134;
	
	private static final int LAYOUT_VIEWPAYMENTDETAILSENTRYFIELD = 135;
	
	private static final int LAYOUT_VIEWPAYMENTEXISTINGDETAILS = 136;
	
	private static final int LAYOUT_VIEWPAYMENTEXISTINGDETAILSENTRYCARD = 137;
	
	private static final int LAYOUT_VIEWPAYMENTEXISTINGDETAILSENTRYEXISTINGCARD = 138;
	
	private static final int LAYOUT_VIEWPINKEYBOARD = 139;
	
	private static final int LAYOUT_VIEWRESULTSFILTERANDSORT = 140;
	
	private static final int LAYOUT_VIEWSCORECAROUSEL = 141;
	
	private static final int LAYOUT_VIEWSCORECAROUSELSCOREBANDINGTAB = 142;
	
	private static final int LAYOUT_VIEWSCORECAROUSELSCORENUMBERTAB = 143;
	
	/**
	 * 144 is the highest number in use. It equals both the count of constants and the starting
	 * capacity given to layoutIds below, and it falls in group 2 because (144 - 1) / 50 = 2 with
	 * remainder 43.
	 */
	private static final int LAYOUT_VIEWSCOREDIAL = 144;
	
	/**
	 * Keys are R.layout ids and values are the local numbers above. The table is static and final
	 * and is written only while the class initializes. Java finishes class initialization before
	 * any thread can run the getDataBinder methods, so no reader sees a half-filled table. The 144
	 * passed in is only a starting capacity; more puts would grow it.
	 */
	private static final android.util.SparseIntArray layoutIds
			= new android.util.SparseIntArray(144);
	
	static {
		// Every R.layout id that has a binding must be registered here. A layout left out maps to
		// 0, and both getDataBinder methods then return null for it instead of throwing.
		layoutIds.put(R.layout.activity_force_upgrade,
				LAYOUT_ACTIVITYFORCEUPGRADE);
		// A second put for the same R.layout id would replace the first value, since
		// SparseIntArray keeps one value per key. Each layout therefore needs exactly one entry,
		// paired with the constant whose case checks that layout's tag.
		layoutIds.put(R.layout.activity_main,
				LAYOUT_ACTIVITYMAIN);
		layoutIds.put(R.layout.banner_call_centre_volume_layout,
				LAYOUT_BANNERCALLCENTREVOLUMELAYOUT);
		layoutIds.put(R.layout.card_upsell_external_link,
				LAYOUT_CARDUPSELLEXTERNALLINK);
		layoutIds.put(R.layout.card_upsell_info,
				LAYOUT_CARDUPSELLINFO);
		layoutIds.put(R.layout.credit_score_builder_banner_layout,
				LAYOUT_CREDITSCOREBUILDERBANNERLAYOUT);
		layoutIds.put(R.layout.error_view,
				LAYOUT_ERRORVIEW);
		layoutIds.put(R.layout.frag_accept_terms,
				LAYOUT_FRAGACCEPTTERMS);
		layoutIds.put(R.layout.frag_base_contentful,
				LAYOUT_FRAGBASECONTENTFUL);
		layoutIds.put(R.layout.frag_boosted_loans_info_banner_help,
				LAYOUT_FRAGBOOSTEDLOANSINFOBANNERHELP);
		layoutIds.put(R.layout.frag_contact_us,
				LAYOUT_FRAGCONTACTUS);
		layoutIds.put(R.layout.frag_corvette_decisioning,
				LAYOUT_FRAGCORVETTEDECISIONING);
		layoutIds.put(R.layout.frag_credit_report,
				LAYOUT_FRAGCREDITREPORT);
		layoutIds.put(R.layout.frag_credit_summary,
				LAYOUT_FRAGCREDITSUMMARY);
		layoutIds.put(R.layout.frag_faq_answer,
				LAYOUT_FRAGFAQANSWER);
		layoutIds.put(R.layout.frag_faq_list,
				LAYOUT_FRAGFAQLIST);
		layoutIds.put(R.layout.frag_idaas_pre_login,
				LAYOUT_FRAGIDAASPRELOGIN);
		layoutIds.put(R.layout.frag_incentive_dialog,
				LAYOUT_FRAGINCENTIVEDIALOG);
		layoutIds.put(R.layout.frag_no_credit_cards,
				LAYOUT_FRAGNOCREDITCARDS);
		layoutIds.put(R.layout.frag_notifications,
				LAYOUT_FRAGNOTIFICATIONS);
		layoutIds.put(R.layout.frag_pin,
				LAYOUT_FRAGPIN);
		layoutIds.put(R.layout.frag_preapproved,
				LAYOUT_FRAGPREAPPROVED);
		layoutIds.put(R.layout.frag_score_change,
				LAYOUT_FRAGSCORECHANGE);
		layoutIds.put(R.layout.frag_score_influencers,
				LAYOUT_FRAGSCOREINFLUENCERS);
		layoutIds.put(R.layout.frag_services,
				LAYOUT_FRAGSERVICES);
		layoutIds.put(R.layout.frag_settings,
				LAYOUT_FRAGSETTINGS);
		layoutIds.put(R.layout.frag_something_went_wrong,
				LAYOUT_FRAGSOMETHINGWENTWRONG);
		layoutIds.put(R.layout.frag_upsell_animation_showcase,
				LAYOUT_FRAGUPSELLANIMATIONSHOWCASE);
		layoutIds.put(R.layout.frag_upsell_reactivation_showcase,
				LAYOUT_FRAGUPSELLREACTIVATIONSHOWCASE);
		layoutIds.put(R.layout.frag_upsell_v2,
				LAYOUT_FRAGUPSELLV2);
		layoutIds.put(R.layout.frag_web_view,
				LAYOUT_FRAGWEBVIEW);
		layoutIds.put(R.layout.fragment_alert_timeline,
				LAYOUT_FRAGMENTALERTTIMELINE);
		layoutIds.put(R.layout.fragment_bound_recycler_view,
				LAYOUT_FRAGMENTBOUNDRECYCLERVIEW);
		layoutIds.put(R.layout.fragment_credit_report_accounts,
				LAYOUT_FRAGMENTCREDITREPORTACCOUNTS);
		layoutIds.put(R.layout.fragment_credit_report_recent_searches,
				LAYOUT_FRAGMENTCREDITREPORTRECENTSEARCHES);
		layoutIds.put(R.layout.fragment_info_cards,
				LAYOUT_FRAGMENTINFOCARDS);
		layoutIds.put(R.layout.fragment_loan_request_callback,
				LAYOUT_FRAGMENTLOANREQUESTCALLBACK);
		layoutIds.put(R.layout.fragment_loan_request_callback_complete,
				LAYOUT_FRAGMENTLOANREQUESTCALLBACKCOMPLETE);
		layoutIds.put(R.layout.fragment_loans_covid_dialog,
				LAYOUT_FRAGMENTLOANSCOVIDDIALOG);
		layoutIds.put(R.layout.fragment_marketplace_results,
				LAYOUT_FRAGMENTMARKETPLACERESULTS);
		layoutIds.put(R.layout.fragment_marketplace_search_form,
				LAYOUT_FRAGMENTMARKETPLACESEARCHFORM);
		layoutIds.put(R.layout.fragment_no_loans,
				LAYOUT_FRAGMENTNOLOANS);
		layoutIds.put(R.layout.fragment_score,
				LAYOUT_FRAGMENTSCORE);
		layoutIds.put(R.layout.fragment_score_banding_tooltip,
				LAYOUT_FRAGMENTSCOREBANDINGTOOLTIP);
		layoutIds.put(R.layout.fragment_upsell_card_payment_form,
				LAYOUT_FRAGMENTUPSELLCARDPAYMENTFORM);
		layoutIds.put(R.layout.marketplace_header_item,
				LAYOUT_MARKETPLACEHEADERITEM);
		layoutIds.put(R.layout.row_alert_contact_us,
				LAYOUT_ROWALERTCONTACTUS);
		layoutIds.put(R.layout.row_alert_header,
				LAYOUT_ROWALERTHEADER);
		layoutIds.put(R.layout.row_alert_section,
				LAYOUT_ROWALERTSECTION);
		layoutIds.put(R.layout.row_alert_what_to_do,
				LAYOUT_ROWALERTWHATTODO);
		layoutIds.put(R.layout.row_credit_summary_account,
				LAYOUT_ROWCREDITSUMMARYACCOUNT);
		layoutIds.put(R.layout.row_credit_summary_empty_account,
				LAYOUT_ROWCREDITSUMMARYEMPTYACCOUNT);
		layoutIds.put(R.layout.row_credit_summary_we_can_help,
				LAYOUT_ROWCREDITSUMMARYWECANHELP);
		layoutIds.put(R.layout.row_date_event,
				LAYOUT_ROWDATEEVENT);
		layoutIds.put(R.layout.row_faq_item,
				LAYOUT_ROWFAQITEM);
		layoutIds.put(R.layout.row_featured_article,
				LAYOUT_ROWFEATUREDARTICLE);
		layoutIds.put(R.layout.row_featured_article_loading,
				LAYOUT_ROWFEATUREDARTICLELOADING);
		layoutIds.put(R.layout.row_info_card_description,
				LAYOUT_ROWINFOCARDDESCRIPTION);
		layoutIds.put(R.layout.row_info_card_external_link,
				LAYOUT_ROWINFOCARDEXTERNALLINK);
		layoutIds.put(R.layout.row_info_card_full_width_info,
				LAYOUT_ROWINFOCARDFULLWIDTHINFO);
		layoutIds.put(R.layout.row_info_card_heading,
				LAYOUT_ROWINFOCARDHEADING);
		layoutIds.put(R.layout.row_info_card_info,
				LAYOUT_ROWINFOCARDINFO);
		layoutIds.put(R.layout.row_info_card_no_info,
				LAYOUT_ROWINFOCARDNOINFO);
		layoutIds.put(R.layout.row_info_card_show_more,
				LAYOUT_ROWINFOCARDSHOWMORE);
		layoutIds.put(R.layout.row_info_card_subheading,
				LAYOUT_ROWINFOCARDSUBHEADING);
		layoutIds.put(R.layout.row_info_card_text,
				LAYOUT_ROWINFOCARDTEXT);
		layoutIds.put(R.layout.row_info_card_top,
				LAYOUT_ROWINFOCARDTOP);
		layoutIds.put(R.layout.row_marketplace_eligibility,
				LAYOUT_ROWMARKETPLACEELIGIBILITY);
		layoutIds.put(R.layout.row_marketplace_heading,
				LAYOUT_ROWMARKETPLACEHEADING);
		layoutIds.put(R.layout.row_marketplace_vertical,
				LAYOUT_ROWMARKETPLACEVERTICAL);
		layoutIds.put(R.layout.row_more_header,
				LAYOUT_ROWMOREHEADER);
		layoutIds.put(R.layout.row_more_logout,
				LAYOUT_ROWMORELOGOUT);
		layoutIds.put(R.layout.row_more_section,
				LAYOUT_ROWMORESECTION);
		layoutIds.put(R.layout.row_related_tip,
				LAYOUT_ROWRELATEDTIP);
		layoutIds.put(R.layout.row_report_accounts_header,
				LAYOUT_ROWREPORTACCOUNTSHEADER);
		layoutIds.put(R.layout.row_report_download_pdf,
				LAYOUT_ROWREPORTDOWNLOADPDF);
		layoutIds.put(R.layout.row_report_download_pdf_header,
				LAYOUT_ROWREPORTDOWNLOADPDFHEADER);
		layoutIds.put(R.layout.row_report_empty_main_account,
				LAYOUT_ROWREPORTEMPTYMAINACCOUNT);
		layoutIds.put(R.layout.row_report_empty_other_accounts,
				LAYOUT_ROWREPORTEMPTYOTHERACCOUNTS);
		layoutIds.put(R.layout.row_report_info,
				LAYOUT_ROWREPORTINFO);
		layoutIds.put(R.layout.row_report_main_account,
				LAYOUT_ROWREPORTMAINACCOUNT);
		layoutIds.put(R.layout.row_report_more_info,
				LAYOUT_ROWREPORTMOREINFO);
		layoutIds.put(R.layout.row_report_more_info_header,
				LAYOUT_ROWREPORTMOREINFOHEADER);
		layoutIds.put(R.layout.row_report_other_accounts,
				LAYOUT_ROWREPORTOTHERACCOUNTS);
		layoutIds.put(R.layout.row_report_view_accounts_cta,
				LAYOUT_ROWREPORTVIEWACCOUNTSCTA);
		layoutIds.put(R.layout.row_report_we_can_help,
				LAYOUT_ROWREPORTWECANHELP);
		layoutIds.put(R.layout.row_score_change,
				LAYOUT_ROWSCORECHANGE);
		layoutIds.put(R.layout.row_score_factor,
				LAYOUT_ROWSCOREFACTOR);
		layoutIds.put(R.layout.row_score_factors,
				LAYOUT_ROWSCOREFACTORS);
		layoutIds.put(R.layout.row_score_featured_articles,
				LAYOUT_ROWSCOREFEATUREDARTICLES);
		layoutIds.put(R.layout.row_score_header,
				LAYOUT_ROWSCOREHEADER);
		layoutIds.put(R.layout.row_score_header_new,
				LAYOUT_ROWSCOREHEADERNEW);
		layoutIds.put(R.layout.row_score_search,
				LAYOUT_ROWSCORESEARCH);
		layoutIds.put(R.layout.row_score_upsell_container,
				LAYOUT_ROWSCOREUPSELLCONTAINER);
		layoutIds.put(R.layout.row_timeline_boost_disclaimer,
				LAYOUT_ROWTIMELINEBOOSTDISCLAIMER);
		layoutIds.put(R.layout.row_timeline_event,
				LAYOUT_ROWTIMELINEEVENT);
		layoutIds.put(R.layout.row_timeline_footer,
				LAYOUT_ROWTIMELINEFOOTER);
		layoutIds.put(R.layout.score_banding_bullet,
				LAYOUT_SCOREBANDINGBULLET);
		layoutIds.put(R.layout.view_alert_row,
				LAYOUT_VIEWALERTROW);
		layoutIds.put(R.layout.view_alert_row_header,
				LAYOUT_VIEWALERTROWHEADER);
		// From this entry on, the stored numbers are above 100, so lookups for these layouts are
		// routed to internalGetViewDataBinding2 rather than to the first two group methods.
		layoutIds.put(R.layout.view_aspire_loans,
				LAYOUT_VIEWASPIRELOANS);
		layoutIds.put(R.layout.view_balance_transfer_guaranteed_item,
				LAYOUT_VIEWBALANCETRANSFERGUARANTEEDITEM);
		layoutIds.put(R.layout.view_boost_almost_there_banner,
				LAYOUT_VIEWBOOSTALMOSTTHEREBANNER);
		layoutIds.put(R.layout.view_boost_signup_banner,
				LAYOUT_VIEWBOOSTSIGNUPBANNER);
		layoutIds.put(R.layout.view_boost_status_banner,
				LAYOUT_VIEWBOOSTSTATUSBANNER);
		layoutIds.put(R.layout.view_bullet_text,
				LAYOUT_VIEWBULLETTEXT);
		layoutIds.put(R.layout.view_card_item,
				LAYOUT_VIEWCARDITEM);
		layoutIds.put(R.layout.view_card_item_more_info,
				LAYOUT_VIEWCARDITEMMOREINFO);
		layoutIds.put(R.layout.view_credit_report_account_group,
				LAYOUT_VIEWCREDITREPORTACCOUNTGROUP);
		layoutIds.put(R.layout.view_credit_report_account_item,
				LAYOUT_VIEWCREDITREPORTACCOUNTITEM);
		layoutIds.put(R.layout.view_credit_report_accounts_searches_type_tab,
				LAYOUT_VIEWCREDITREPORTACCOUNTSSEARCHESTYPETAB);
		layoutIds.put(R.layout.view_credit_report_extra_details,
				LAYOUT_VIEWCREDITREPORTEXTRADETAILS);
		layoutIds.put(R.layout.view_credit_report_recent_search_item,
				LAYOUT_VIEWCREDITREPORTRECENTSEARCHITEM);
		layoutIds.put(R.layout.view_credit_report_recent_searches_empty,
				LAYOUT_VIEWCREDITREPORTRECENTSEARCHESEMPTY);
		layoutIds.put(R.layout.view_item_detail_item,
				LAYOUT_VIEWITEMDETAILITEM);
		layoutIds.put(R.layout.view_loan_covid_banner,
				LAYOUT_VIEWLOANCOVIDBANNER);
		layoutIds.put(R.layout.view_loan_info_item,
				LAYOUT_VIEWLOANINFOITEM);
		layoutIds.put(R.layout.view_loan_item,
				LAYOUT_VIEWLOANITEM);
		layoutIds.put(R.layout.view_loan_item_more_info,
				LAYOUT_VIEWLOANITEMMOREINFO);
		layoutIds.put(R.layout.view_loan_item_more_info_detail_item,
				LAYOUT_VIEWLOANITEMMOREINFODETAILITEM);
		layoutIds.put(R.layout.view_marketplace_form_address_question,
				LAYOUT_VIEWMARKETPLACEFORMADDRESSQUESTION);
		layoutIds.put(R.layout.view_marketplace_form_dropdown_question,
				LAYOUT_VIEWMARKETPLACEFORMDROPDOWNQUESTION);
		layoutIds.put(R.layout.view_marketplace_form_group_divider,
				LAYOUT_VIEWMARKETPLACEFORMGROUPDIVIDER);
		layoutIds.put(R.layout.view_marketplace_form_group_heading,
				LAYOUT_VIEWMARKETPLACEFORMGROUPHEADING);
		layoutIds.put(R.layout.view_marketplace_form_label_question,
				LAYOUT_VIEWMARKETPLACEFORMLABELQUESTION);
		layoutIds.put(R.layout.view_marketplace_form_loan_form_boost_banner_question,
				LAYOUT_VIEWMARKETPLACEFORMLOANFORMBOOSTBANNERQUESTION);
		layoutIds.put(R.layout.view_marketplace_form_page_submit_button,
				LAYOUT_VIEWMARKETPLACEFORMPAGESUBMITBUTTON);
		layoutIds.put(R.layout.view_marketplace_form_question_single_choice_option,
				LAYOUT_VIEWMARKETPLACEFORMQUESTIONSINGLECHOICEOPTION);
		layoutIds.put(R.layout.view_marketplace_form_single_choice_question,
				LAYOUT_VIEWMARKETPLACEFORMSINGLECHOICEQUESTION);
		layoutIds.put(R.layout.view_marketplace_form_spacer,
				LAYOUT_VIEWMARKETPLACEFORMSPACER);
		layoutIds.put(R.layout.view_marketplace_form_text_question,
				LAYOUT_VIEWMARKETPLACEFORMTEXTQUESTION);
		layoutIds.put(R.layout.view_marketplace_item_header,
				LAYOUT_VIEWMARKETPLACEITEMHEADER);
		layoutIds.put(R.layout.view_marketplace_page_load,
				LAYOUT_VIEWMARKETPLACEPAGELOAD);
		layoutIds.put(R.layout.view_payment_details_entry,
				LAYOUT_VIEWPAYMENTDETAILSENTRY);
		layoutIds.put(R.layout.view_payment_details_entry_field,
				LAYOUT_VIEWPAYMENTDETAILSENTRYFIELD);
		layoutIds.put(R.layout.view_payment_existing_details,
				LAYOUT_VIEWPAYMENTEXISTINGDETAILS);
		layoutIds.put(R.layout.view_payment_existing_details_entry_card,
				LAYOUT_VIEWPAYMENTEXISTINGDETAILSENTRYCARD);
		layoutIds.put(R.layout.view_payment_existing_details_entry_existing_card,
				LAYOUT_VIEWPAYMENTEXISTINGDETAILSENTRYEXISTINGCARD);
		layoutIds.put(R.layout.view_pin_keyboard,
				LAYOUT_VIEWPINKEYBOARD);
		layoutIds.put(R.layout.view_results_filter_and_sort,
				LAYOUT_VIEWRESULTSFILTERANDSORT);
		layoutIds.put(R.layout.view_score_carousel,
				LAYOUT_VIEWSCORECAROUSEL);
		layoutIds.put(R.layout.view_score_carousel_score_banding_tab,
				LAYOUT_VIEWSCORECAROUSELSCOREBANDINGTAB);
		layoutIds.put(R.layout.view_score_carousel_score_number_tab,
				LAYOUT_VIEWSCORECAROUSELSCORENUMBERTAB);
		// This is the last registration. After it the table holds 144 keys, one per constant, and
		// nothing in this class writes to the table again.
		layoutIds.put(R.layout.view_score_dial,
				LAYOUT_VIEWSCOREDIAL);
	}
	
	/**
	 * Returns a one-element list holding a new androidx.databinding.library.baseAdapters.DataBinderMapperImpl instance. Each call
	 * builds a new list and a new instance.
	 */
	@Override
	public List<androidx.databinding.DataBinderMapper> collectDependencies() {
		// The list is sized for exactly one element because only one dependency mapper is added
		// below.
		ArrayList<androidx.databinding.DataBinderMapper> result
				= new ArrayList<androidx.databinding.DataBinderMapper>(1);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}
	
	/**
	 * Handles local numbers 1 to 50. For a number it knows, it either returns a new binding or
	 * throws; for any other number no label matches and it falls through to return null. Each case
	 * block ends in a return or a throw, so control cannot run into the next case even though
	 * there are no break statements.
	 */
	private final ViewDataBinding internalGetViewDataBinding0(
			androidx.databinding.DataBindingComponent bindingComponent,
			View view,
			int localizedLayoutId,
			Object tag) {
		// localizedLayoutId comes from layoutIds, so it is one of the constants declared above;
		// only the values 1 to 50 match a label in this switch.
		switch (localizedLayoutId) {
			case  LAYOUT_ACTIVITYFORCEUPGRADE: {
				// The tag is the layout's path with an "_0" suffix. Any other tag value, including
				// one from a different layout put on the same view, makes the method throw rather
				// than build the wrong binding class. equals is called on the literal, so a null
				// tag cannot cause a NullPointerException here, although getDataBinder() already rejects null
				// tags.
				if ("layout/activity_force_upgrade_0".equals(tag)) {
					return new ForceUpgradeBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for activity_force_upgrade is invalid. Received: "
						+ tag);
			}
			// Local number 2, reached through (2 - 1) / 50 = 0. For activity_main the class built
			// is MainNavBinding. Only this case decides which class a layout gets, so searching
			// for a class named after the layout will not find it.
			case  LAYOUT_ACTIVITYMAIN: {
				// A tag that is not a String never matches, even if its toString text is
				// identical, because String.equals returns false for any argument that is not a
				// String.
				if ("layout/activity_main_0".equals(tag)) {
					return new MainNavBinding(bindingComponent, view);
				}
				// The message names the layout this case expected, and the received tag is
				// appended after it. Concatenation uses the tag's toString value, so the text
				// shows what the view actually carried.
				throw new IllegalArgumentException("The tag for activity_main is invalid. Received: "
						+ tag);
			}
			// Local number 3. A view tagged for a different layout is refused here with the
			// exception rather than given this binding, even when that other layout is also
			// handled in this method.
			case  LAYOUT_BANNERCALLCENTREVOLUMELAYOUT: {
				if ("layout/banner_call_centre_volume_layout_0".equals(tag)) {
					return new NewBannerBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for banner_call_centre_volume_layout is invalid. Received: "
						+ tag);
			}
			// Local number 4 builds UpsellCardBindingImpl, while local number 5 just below builds
			// UpsellCardBinding. These are two separate classes, so swapping the cases would give
			// each layout the other's binding.
			case  LAYOUT_CARDUPSELLEXTERNALLINK: {
				if ("layout/card_upsell_external_link_0".equals(tag)) {
					return new UpsellCardBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for card_upsell_external_link is invalid. Received: "
						+ tag);
			}
			// Local number 5, in group 0 since (5 - 1) / 50 = 0. Only a view whose tag names
			// card_upsell_info reaches the UpsellCardBinding constructor.
			case  LAYOUT_CARDUPSELLINFO: {
				if ("layout/card_upsell_info_0".equals(tag)) {
					return new UpsellCardBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for card_upsell_info is invalid. Received: "
						+ tag);
			}
			// Local number 6 builds CreditBuilderBinding; (6 - 1) / 50 = 0 keeps this case in the
			// first switch.
			case  LAYOUT_CREDITSCOREBUILDERBANNERLAYOUT: {
				if ("layout/credit_score_builder_banner_layout_0".equals(tag)) {
					return new CreditBuilderBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for credit_score_builder_banner_layout is invalid. Received: "
						+ tag);
			}
			// error_view (local number 7) builds ErrorBinding, while frag_something_went_wrong
			// (27) further down builds ErrorViewBinding. Keep the two pairings apart when editing
			// either case.
			case  LAYOUT_ERRORVIEW: {
				if ("layout/error_view_0".equals(tag)) {
					return new ErrorBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for error_view is invalid. Received: "
						+ tag);
			}
			// Local number 8. The same view whose tag was just compared is passed, with
			// bindingComponent, to the TermsAcceptanceBinding constructor.
			case  LAYOUT_FRAGACCEPTTERMS: {
				if ("layout/frag_accept_terms_0".equals(tag)) {
					return new TermsAcceptanceBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_accept_terms is invalid. Received: "
						+ tag);
			}
			// Local number 9 builds ProgressStatusBinding; (9 - 1) / 50 = 0 places it here.
			case  LAYOUT_FRAGBASECONTENTFUL: {
				if ("layout/frag_base_contentful_0".equals(tag)) {
					return new ProgressStatusBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_base_contentful is invalid. Received: "
						+ tag);
			}
			// Local number 10 builds SearchFormBindingImpl. That is a different class from
			// SearchFormRowBindingImpl and SearchFormItemBinding, which the marketplace form views
			// at 130 and 131 use in internalGetViewDataBinding2.
			case  LAYOUT_FRAGBOOSTEDLOANSINFOBANNERHELP: {
				if ("layout/frag_boosted_loans_info_banner_help_0".equals(tag)) {
					return new SearchFormBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_boosted_loans_info_banner_help is invalid. Received: "
						+ tag);
			}
			// Local number 11 builds ContactReasonsBinding; the tag must match frag_contact_us
			// exactly, suffix included.
			case  LAYOUT_FRAGCONTACTUS: {
				if ("layout/frag_contact_us_0".equals(tag)) {
					return new ContactReasonsBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_contact_us is invalid. Received: "
						+ tag);
			}
			// Local number 12 builds SimpleLayoutBinding; (12 - 1) / 50 = 0.
			case  LAYOUT_FRAGCORVETTEDECISIONING: {
				if ("layout/frag_corvette_decisioning_0".equals(tag)) {
					return new SimpleLayoutBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_corvette_decisioning is invalid. Received: "
						+ tag);
			}
			// Local number 13 builds CreditReportHeaderBindingImpl. The report row layouts at 75
			// to 86 are handled by internalGetViewDataBinding1 and build other classes.
			case  LAYOUT_FRAGCREDITREPORT: {
				if ("layout/frag_credit_report_0".equals(tag)) {
					return new CreditReportHeaderBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_credit_report is invalid. Received: "
						+ tag);
			}
			// Local number 14 builds SummaryHeaderBinding. The summary rows at 51 to 53 that go
			// with this screen sit in the second group method.
			case  LAYOUT_FRAGCREDITSUMMARY: {
				if ("layout/frag_credit_summary_0".equals(tag)) {
					return new SummaryHeaderBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_credit_summary is invalid. Received: "
						+ tag);
			}
			// Local number 15 builds ScrollTextBindingImpl for frag_faq_answer.
			case  LAYOUT_FRAGFAQANSWER: {
				if ("layout/frag_faq_answer_0".equals(tag)) {
					return new ScrollTextBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_faq_answer is invalid. Received: "
						+ tag);
			}
			// Local number 16 builds FaqDetailsBinding for the list screen. Its row layout,
			// row_faq_item at 55, builds RowFaqItemImplBinding in the next group method.
			case  LAYOUT_FRAGFAQLIST: {
				if ("layout/frag_faq_list_0".equals(tag)) {
					return new FaqDetailsBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_faq_list is invalid. Received: "
						+ tag);
			}
			// Local number 17, with (17 - 1) / 50 = 0; builds OnboardingStepBinding.
			case  LAYOUT_FRAGIDAASPRELOGIN: {
				if ("layout/frag_idaas_pre_login_0".equals(tag)) {
					return new OnboardingStepBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_idaas_pre_login is invalid. Received: "
						+ tag);
			}
			// Local number 18; (18 - 1) / 50 = 0 with remainder 17, so this first switch handles
			// it.
			case  LAYOUT_FRAGINCENTIVEDIALOG: {
				if ("layout/frag_incentive_dialog_0".equals(tag)) {
					return new RakutenBannerBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_incentive_dialog is invalid. Received: "
						+ tag);
			}
			// Local number 19 builds NoResultsCardBindingImpl for frag_no_credit_cards.
			case  LAYOUT_FRAGNOCREDITCARDS: {
				if ("layout/frag_no_credit_cards_0".equals(tag)) {
					return new NoResultsCardBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_no_credit_cards is invalid. Received: "
						+ tag);
			}
			// Local number 20 builds NotificationsBindingImpl.
			case  LAYOUT_FRAGNOTIFICATIONS: {
				if ("layout/frag_notifications_0".equals(tag)) {
					return new NotificationsBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_notifications is invalid. Received: "
						+ tag);
			}
			// frag_pin (local number 21) builds PinKeyboardBinding, while view_pin_keyboard (139)
			// builds PinKeypadBinding. The names are close, so check each case before moving
			// either.
			case  LAYOUT_FRAGPIN: {
				if ("layout/frag_pin_0".equals(tag)) {
					return new PinKeyboardBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_pin is invalid. Received: "
						+ tag);
			}
			// Local number 22 builds PreapprovedResultsBinding.
			case  LAYOUT_FRAGPREAPPROVED: {
				if ("layout/frag_preapproved_0".equals(tag)) {
					return new PreapprovedResultsBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_preapproved is invalid. Received: "
						+ tag);
			}
			// frag_score_change (23) builds ScoreChangeBindingImpl; row_score_change (87) builds
			// ScoreActionBinding instead.
			case  LAYOUT_FRAGSCORECHANGE: {
				if ("layout/frag_score_change_0".equals(tag)) {
					return new ScoreChangeBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_score_change is invalid. Received: "
						+ tag);
			}
			// frag_score_influencers (24) builds ScoreFactorBinding. The rows row_score_factor
			// (88) and row_score_factors (89) build ScoreInfluencerBinding and
			// RowScoreFactorsBindingImpl.
			case  LAYOUT_FRAGSCOREINFLUENCERS: {
				if ("layout/frag_score_influencers_0".equals(tag)) {
					return new ScoreFactorBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_score_influencers is invalid. Received: "
						+ tag);
			}
			// Local number 25 builds ToggleVisibilityBinding for frag_services.
			case  LAYOUT_FRAGSERVICES: {
				if ("layout/frag_services_0".equals(tag)) {
					return new ToggleVisibilityBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_services is invalid. Received: "
						+ tag);
			}
			// Local number 26 builds SettingsSwitchBinding for frag_settings.
			case  LAYOUT_FRAGSETTINGS: {
				if ("layout/frag_settings_0".equals(tag)) {
					return new SettingsSwitchBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_settings is invalid. Received: "
						+ tag);
			}
			// Local number 27; see the note at error_view on the two error bindings.
			case  LAYOUT_FRAGSOMETHINGWENTWRONG: {
				if ("layout/frag_something_went_wrong_0".equals(tag)) {
					return new ErrorViewBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_something_went_wrong is invalid. Received: "
						+ tag);
			}
			// Local number 28 builds AnimatedStartBinding.
			case  LAYOUT_FRAGUPSELLANIMATIONSHOWCASE: {
				if ("layout/frag_upsell_animation_showcase_0".equals(tag)) {
					return new AnimatedStartBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_upsell_animation_showcase is invalid. Received: "
						+ tag);
			}
			// frag_upsell_reactivation_showcase (29) builds SubscriptionPaymentBinding.
			// view_payment_existing_details_entry_existing_card (138) builds
			// SubscriptionPaymentsBindingImpl, a different class despite the similar name.
			case  LAYOUT_FRAGUPSELLREACTIVATIONSHOWCASE: {
				if ("layout/frag_upsell_reactivation_showcase_0".equals(tag)) {
					return new SubscriptionPaymentBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_upsell_reactivation_showcase is invalid. Received: "
						+ tag);
			}
			// Local number 30 builds UpsellV2Binding.
			case  LAYOUT_FRAGUPSELLV2: {
				if ("layout/frag_upsell_v2_0".equals(tag)) {
					return new UpsellV2Binding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_upsell_v2 is invalid. Received: "
						+ tag);
			}
			// Local number 31 builds WebViewBinding.
			case  LAYOUT_FRAGWEBVIEW: {
				if ("layout/frag_web_view_0".equals(tag)) {
					return new WebViewBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for frag_web_view is invalid. Received: "
						+ tag);
			}
			// Local number 32 builds AlertTimelineFragmentBindingImpl. The timeline rows it shows
			// are registered at 95 to 97.
			case  LAYOUT_FRAGMENTALERTTIMELINE: {
				if ("layout/fragment_alert_timeline_0".equals(tag)) {
					return new AlertTimelineFragmentBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for fragment_alert_timeline is invalid. Received: "
						+ tag);
			}
			// Local number 33 builds ProgressListBinding for fragment_bound_recycler_view.
			case  LAYOUT_FRAGMENTBOUNDRECYCLERVIEW: {
				if ("layout/fragment_bound_recycler_view_0".equals(tag)) {
					return new ProgressListBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for fragment_bound_recycler_view is invalid. Received: "
						+ tag);
			}
			// Local number 34 builds CreditReportAccountsBinding. The account group and item views
			// used with it are at 109 and 110 in the third group method.
			case  LAYOUT_FRAGMENTCREDITREPORTACCOUNTS: {
				if ("layout/fragment_credit_report_accounts_0".equals(tag)) {
					return new CreditReportAccountsBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for fragment_credit_report_accounts is invalid. Received: "
						+ tag);
			}
			// Local number 35 builds CreditReportSearchesBinding. Its search item and empty views
			// are at 113 and 114.
			case  LAYOUT_FRAGMENTCREDITREPORTRECENTSEARCHES: {
				if ("layout/fragment_credit_report_recent_searches_0".equals(tag)) {
					return new CreditReportSearchesBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for fragment_credit_report_recent_searches is invalid. Received: "
						+ tag);
			}
			// Local number 36 builds FragmentInfoCardsBindingImpl. The info card row layouts are
			// registered at 58 to 67 and handled by internalGetViewDataBinding1.
			case  LAYOUT_FRAGMENTINFOCARDS: {
				if ("layout/fragment_info_cards_0".equals(tag)) {
					return new FragmentInfoCardsBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for fragment_info_cards is invalid. Received: "
						+ tag);
			}
			// Local number 37 builds LoanOfferBinding, and the completion screen at 38 builds
			// CloseableHeaderBinding.
			case  LAYOUT_FRAGMENTLOANREQUESTCALLBACK: {
				if ("layout/fragment_loan_request_callback_0".equals(tag)) {
					return new LoanOfferBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for fragment_loan_request_callback is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_FRAGMENTLOANREQUESTCALLBACKCOMPLETE: {
				if ("layout/fragment_loan_request_callback_complete_0".equals(tag)) {
					return new CloseableHeaderBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for fragment_loan_request_callback_complete is invalid. Received: "
						+ tag);
			}
			// Local number 39 builds LoanHeaderBinding, while view_loan_covid_banner (116) builds
			// LoanCardBinding.
			case  LAYOUT_FRAGMENTLOANSCOVIDDIALOG: {
				if ("layout/fragment_loans_covid_dialog_0".equals(tag)) {
					return new LoanHeaderBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for fragment_loans_covid_dialog is invalid. Received: "
						+ tag);
			}
			// Local number 40 builds MarketplaceResultsBindingImpl.
			case  LAYOUT_FRAGMENTMARKETPLACERESULTS: {
				if ("layout/fragment_marketplace_results_0".equals(tag)) {
					return new MarketplaceResultsBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for fragment_marketplace_results is invalid. Received: "
						+ tag);
			}
			// Local number 41 builds MarketplaceSearchBinding. The form question views for the
			// search form are the contiguous block 121 to 131.
			case  LAYOUT_FRAGMENTMARKETPLACESEARCHFORM: {
				if ("layout/fragment_marketplace_search_form_0".equals(tag)) {
					return new MarketplaceSearchBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for fragment_marketplace_search_form is invalid. Received: "
						+ tag);
			}
			// Local number 42 builds FragmentNoLoansImplBinding.
			case  LAYOUT_FRAGMENTNOLOANS: {
				if ("layout/fragment_no_loans_0".equals(tag)) {
					return new FragmentNoLoansImplBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for fragment_no_loans is invalid. Received: "
						+ tag);
			}
			// Local number 43 builds BannerRecyclerBinding for fragment_score. Score row layouts
			// are at 87 to 94.
			case  LAYOUT_FRAGMENTSCORE: {
				if ("layout/fragment_score_0".equals(tag)) {
					return new BannerRecyclerBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for fragment_score is invalid. Received: "
						+ tag);
			}
			// Local number 44 builds EligibilityBandingBinding; score_banding_bullet (98) builds
			// IconTextBinding.
			case  LAYOUT_FRAGMENTSCOREBANDINGTOOLTIP: {
				if ("layout/fragment_score_banding_tooltip_0".equals(tag)) {
					return new EligibilityBandingBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for fragment_score_banding_tooltip is invalid. Received: "
						+ tag);
			}
			// Local number 45 builds UcpPaymentBinding. The payment entry views at 134 to 138 are
			// in the third group method.
			case  LAYOUT_FRAGMENTUPSELLCARDPAYMENTFORM: {
				if ("layout/fragment_upsell_card_payment_form_0".equals(tag)) {
					return new UcpPaymentBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for fragment_upsell_card_payment_form is invalid. Received: "
						+ tag);
			}
			// Local number 46 builds SearchHeaderBinding. view_marketplace_item_header (132)
			// builds ModelItemBinding instead.
			case  LAYOUT_MARKETPLACEHEADERITEM: {
				if ("layout/marketplace_header_item_0".equals(tag)) {
					return new SearchHeaderBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for marketplace_header_item is invalid. Received: "
						+ tag);
			}
			// Local numbers 47 to 50 are the alert rows. 47 builds PleaseContactBinding, 48
			// CardTextBinding, 49 RowAlertSectionBindingImpl and 50 ScoreBarBinding.
			case  LAYOUT_ROWALERTCONTACTUS: {
				if ("layout/row_alert_contact_us_0".equals(tag)) {
					return new PleaseContactBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_alert_contact_us is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWALERTHEADER: {
				if ("layout/row_alert_header_0".equals(tag)) {
					return new CardTextBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_alert_header is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWALERTSECTION: {
				if ("layout/row_alert_section_0".equals(tag)) {
					return new RowAlertSectionBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_alert_section is invalid. Received: "
						+ tag);
			}
			// Local number 50 is the last case in this method; any number above it belongs to a
			// later group.
			case  LAYOUT_ROWALERTWHATTODO: {
				if ("layout/row_alert_what_to_do_0".equals(tag)) {
					return new ScoreBarBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_alert_what_to_do is invalid. Received: "
						+ tag);
			}
		}
		// Reached only when no label matches, which means a number outside 1 to 50. getDataBinder
		// never sends such a number here, because it picks this method only when (number - 1) / 50
		// is 0.
		return null;
	}
	
	/**
	 * Handles local numbers 51 to 100, using the same per-case rule as the first group method: a
	 * matching tag gives a new binding, and a wrong tag throws. A number without a case falls
	 * through to null, so a constant between 51 and 100 whose case is missing from this switch
	 * would silently produce no binding.
	 */
	private final ViewDataBinding internalGetViewDataBinding1(
			androidx.databinding.DataBindingComponent bindingComponent,
			View view,
			int localizedLayoutId,
			Object tag) {
		// Only labels with values 51 to 100 appear in this switch.
		switch (localizedLayoutId) {
			// Local number 51, the first in this group. row_credit_summary_account builds
			// SummaryCardBinding; the summary screen at 14 uses SummaryHeaderBinding.
			case  LAYOUT_ROWCREDITSUMMARYACCOUNT: {
				if ("layout/row_credit_summary_account_0".equals(tag)) {
					return new SummaryCardBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_credit_summary_account is invalid. Received: "
						+ tag);
			}
			// Local number 52 builds CreditSummaryEmptyAccountBindingImpl. The report's empty main
			// account row at 78 builds ReportEmptyMainAccountBindingImpl, a separate class.
			case  LAYOUT_ROWCREDITSUMMARYEMPTYACCOUNT: {
				if ("layout/row_credit_summary_empty_account_0".equals(tag)) {
					return new CreditSummaryEmptyAccountBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_credit_summary_empty_account is invalid. Received: "
						+ tag);
			}
			// Local number 53 builds SummaryActionBinding; row_report_we_can_help (86) builds
			// CreditReportButtonBinding.
			case  LAYOUT_ROWCREDITSUMMARYWECANHELP: {
				if ("layout/row_credit_summary_we_can_help_0".equals(tag)) {
					return new SummaryActionBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_credit_summary_we_can_help is invalid. Received: "
						+ tag);
			}
			// Local number 54 builds SingleTextBinding for row_date_event.
			case  LAYOUT_ROWDATEEVENT: {
				if ("layout/row_date_event_0".equals(tag)) {
					return new SingleTextBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_date_event is invalid. Received: "
						+ tag);
			}
			// Local number 55 builds RowFaqItemImplBinding.
			case  LAYOUT_ROWFAQITEM: {
				if ("layout/row_faq_item_0".equals(tag)) {
					return new RowFaqItemImplBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_faq_item is invalid. Received: "
						+ tag);
			}
			// Local number 56 builds ContentPageItemBinding. Its loading row at 57 builds
			// ShimmerBinding, and the articles row at 90 builds FeaturedArticlesBindingImpl.
			case  LAYOUT_ROWFEATUREDARTICLE: {
				if ("layout/row_featured_article_0".equals(tag)) {
					return new ContentPageItemBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_featured_article is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWFEATUREDARTICLELOADING: {
				if ("layout/row_featured_article_loading_0".equals(tag)) {
					return new ShimmerBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_featured_article_loading is invalid. Received: "
						+ tag);
			}
			// Local number 58 opens the info card rows, which run contiguously to 67 and all sit
			// in this group because (58 - 1) / 50 and (67 - 1) / 50 both equal 1.
			case  LAYOUT_ROWINFOCARDDESCRIPTION: {
				if ("layout/row_info_card_description_0".equals(tag)) {
					return new RowInfoCardDescriptionBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_info_card_description is invalid. Received: "
						+ tag);
			}
			// Local number 59 builds ActionCardBinding for row_info_card_external_link.
			case  LAYOUT_ROWINFOCARDEXTERNALLINK: {
				if ("layout/row_info_card_external_link_0".equals(tag)) {
					return new ActionCardBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_info_card_external_link is invalid. Received: "
						+ tag);
			}
			// Local number 60 builds RowInfoCardFullWidthInfoBindingImpl; the narrower
			// row_info_card_info at 62 builds ReportSummaryBinding.
			case  LAYOUT_ROWINFOCARDFULLWIDTHINFO: {
				if ("layout/row_info_card_full_width_info_0".equals(tag)) {
					return new RowInfoCardFullWidthInfoBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_info_card_full_width_info is invalid. Received: "
						+ tag);
			}
			// Local number 61 builds SummaryRowBinding, and the subheading row at 65 builds
			// CreditActionBinding.
			case  LAYOUT_ROWINFOCARDHEADING: {
				if ("layout/row_info_card_heading_0".equals(tag)) {
					return new SummaryRowBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_info_card_heading is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWINFOCARDINFO: {
				if ("layout/row_info_card_info_0".equals(tag)) {
					return new ReportSummaryBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_info_card_info is invalid. Received: "
						+ tag);
			}
			// Local number 63 builds RowInfoCardNoInfoBindingImpl, and 64 builds
			// InfoCardShowMoreBindingImpl.
			case  LAYOUT_ROWINFOCARDNOINFO: {
				if ("layout/row_info_card_no_info_0".equals(tag)) {
					return new RowInfoCardNoInfoBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_info_card_no_info is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWINFOCARDSHOWMORE: {
				if ("layout/row_info_card_show_more_0".equals(tag)) {
					return new InfoCardShowMoreBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_info_card_show_more is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWINFOCARDSUBHEADING: {
				if ("layout/row_info_card_subheading_0".equals(tag)) {
					return new CreditActionBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_info_card_subheading is invalid. Received: "
						+ tag);
			}
			// Local number 66 builds CreditItemBinding, and 67 builds ColoredRowBinding.
			case  LAYOUT_ROWINFOCARDTEXT: {
				if ("layout/row_info_card_text_0".equals(tag)) {
					return new CreditItemBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_info_card_text is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWINFOCARDTOP: {
				if ("layout/row_info_card_top_0".equals(tag)) {
					return new ColoredRowBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_info_card_top is invalid. Received: "
						+ tag);
			}
			// Local number 68 builds PercentageCardBinding.
			case  LAYOUT_ROWMARKETPLACEELIGIBILITY: {
				if ("layout/row_marketplace_eligibility_0".equals(tag)) {
					return new PercentageCardBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_marketplace_eligibility is invalid. Received: "
						+ tag);
			}
			// row_marketplace_heading (69) builds MarketplaceSectionItemBinding, while
			// row_marketplace_vertical (70) builds MarketplaceSectionBinding. The two names differ
			// only by the Item part.
			case  LAYOUT_ROWMARKETPLACEHEADING: {
				if ("layout/row_marketplace_heading_0".equals(tag)) {
					return new MarketplaceSectionItemBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_marketplace_heading is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWMARKETPLACEVERTICAL: {
				if ("layout/row_marketplace_vertical_0".equals(tag)) {
					return new MarketplaceSectionBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_marketplace_vertical is invalid. Received: "
						+ tag);
			}
			// Local number 71 builds MoreItemBinding for the header row; the logout row at 72
			// builds LogoutRowBindingImpl.
			case  LAYOUT_ROWMOREHEADER: {
				if ("layout/row_more_header_0".equals(tag)) {
					return new MoreItemBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_more_header is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWMORELOGOUT: {
				if ("layout/row_more_logout_0".equals(tag)) {
					return new LogoutRowBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_more_logout is invalid. Received: "
						+ tag);
			}
			// Local number 73 builds MoreSectionBinding.
			case  LAYOUT_ROWMORESECTION: {
				if ("layout/row_more_section_0".equals(tag)) {
					return new MoreSectionBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_more_section is invalid. Received: "
						+ tag);
			}
			// Local number 74 builds DetailGridBinding.
			case  LAYOUT_ROWRELATEDTIP: {
				if ("layout/row_related_tip_0".equals(tag)) {
					return new DetailGridBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_related_tip is invalid. Received: "
						+ tag);
			}
			// Local number 75 opens the report rows, which run to 86. It builds NextUpdateBinding.
			case  LAYOUT_ROWREPORTACCOUNTSHEADER: {
				if ("layout/row_report_accounts_header_0".equals(tag)) {
					return new NextUpdateBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_report_accounts_header is invalid. Received: "
						+ tag);
			}
			// Local number 76 builds CreditReportCtaBinding, and its header at 77 builds
			// ContainerBinding.
			case  LAYOUT_ROWREPORTDOWNLOADPDF: {
				if ("layout/row_report_download_pdf_0".equals(tag)) {
					return new CreditReportCtaBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_report_download_pdf is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWREPORTDOWNLOADPDFHEADER: {
				if ("layout/row_report_download_pdf_header_0".equals(tag)) {
					return new ContainerBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_report_download_pdf_header is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWREPORTEMPTYMAINACCOUNT: {
				if ("layout/row_report_empty_main_account_0".equals(tag)) {
					return new ReportEmptyMainAccountBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_report_empty_main_account is invalid. Received: "
						+ tag);
			}
			// row_report_empty_other_accounts (79) builds CreditAccountBinding, while
			// row_report_other_accounts (84) builds CreditAccountCardBinding.
			case  LAYOUT_ROWREPORTEMPTYOTHERACCOUNTS: {
				if ("layout/row_report_empty_other_accounts_0".equals(tag)) {
					return new CreditAccountBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_report_empty_other_accounts is invalid. Received: "
						+ tag);
			}
			// Local number 80 builds InfoLabelBinding.
			case  LAYOUT_ROWREPORTINFO: {
				if ("layout/row_report_info_0".equals(tag)) {
					return new InfoLabelBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_report_info is invalid. Received: "
						+ tag);
			}
			// Local number 81 builds CreditReportCardBinding for the main account row.
			case  LAYOUT_ROWREPORTMAINACCOUNT: {
				if ("layout/row_report_main_account_0".equals(tag)) {
					return new CreditReportCardBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_report_main_account is invalid. Received: "
						+ tag);
			}
			// row_report_more_info (82) builds CreditReportItemBinding, and its header at 83
			// builds MoreInfoBinding.
			case  LAYOUT_ROWREPORTMOREINFO: {
				if ("layout/row_report_more_info_0".equals(tag)) {
					return new CreditReportItemBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_report_more_info is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWREPORTMOREINFOHEADER: {
				if ("layout/row_report_more_info_header_0".equals(tag)) {
					return new MoreInfoBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_report_more_info_header is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWREPORTOTHERACCOUNTS: {
				if ("layout/row_report_other_accounts_0".equals(tag)) {
					return new CreditAccountCardBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_report_other_accounts is invalid. Received: "
						+ tag);
			}
			// Local number 85 builds AppButtonBinding.
			case  LAYOUT_ROWREPORTVIEWACCOUNTSCTA: {
				if ("layout/row_report_view_accounts_cta_0".equals(tag)) {
					return new AppButtonBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_report_view_accounts_cta is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWREPORTWECANHELP: {
				if ("layout/row_report_we_can_help_0".equals(tag)) {
					return new CreditReportButtonBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_report_we_can_help is invalid. Received: "
						+ tag);
			}
			// Local number 87 builds ScoreActionBinding, and the score rows continue contiguously
			// to 94.
			case  LAYOUT_ROWSCORECHANGE: {
				if ("layout/row_score_change_0".equals(tag)) {
					return new ScoreActionBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_score_change is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWSCOREFACTOR: {
				if ("layout/row_score_factor_0".equals(tag)) {
					return new ScoreInfluencerBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_score_factor is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWSCOREFACTORS: {
				if ("layout/row_score_factors_0".equals(tag)) {
					return new RowScoreFactorsBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_score_factors is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWSCOREFEATUREDARTICLES: {
				if ("layout/row_score_featured_articles_0".equals(tag)) {
					return new FeaturedArticlesBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_score_featured_articles is invalid. Received: "
						+ tag);
			}
			// row_score_header (91) builds ScoreSummaryBinding, while the carousel banding tab at
			// 142 builds ScoreSummaryBindingImpl. These are different classes, so check the suffix
			// when editing.
			case  LAYOUT_ROWSCOREHEADER: {
				if ("layout/row_score_header_0".equals(tag)) {
					return new ScoreSummaryBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_score_header is invalid. Received: "
						+ tag);
			}
			// row_score_header_new (92) builds ScoreDialBinding, while view_score_dial (144)
			// builds ScoreCarouselBinding.
			case  LAYOUT_ROWSCOREHEADERNEW: {
				if ("layout/row_score_header_new_0".equals(tag)) {
					return new ScoreDialBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_score_header_new is invalid. Received: "
						+ tag);
			}
			// Local number 93 builds ScoreActionsBinding, not the ScoreActionBinding built at 87.
			case  LAYOUT_ROWSCORESEARCH: {
				if ("layout/row_score_search_0".equals(tag)) {
					return new ScoreActionsBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_score_search is invalid. Received: "
						+ tag);
			}
			// Local number 94 builds ScoreCardBinding.
			case  LAYOUT_ROWSCOREUPSELLCONTAINER: {
				if ("layout/row_score_upsell_container_0".equals(tag)) {
					return new ScoreCardBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_score_upsell_container is invalid. Received: "
						+ tag);
			}
			// Local numbers 95 to 97 are the timeline rows: DisclaimerCardBinding, then
			// ScoreBinding, then FooterTextBinding.
			case  LAYOUT_ROWTIMELINEBOOSTDISCLAIMER: {
				if ("layout/row_timeline_boost_disclaimer_0".equals(tag)) {
					return new DisclaimerCardBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_timeline_boost_disclaimer is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWTIMELINEEVENT: {
				if ("layout/row_timeline_event_0".equals(tag)) {
					return new ScoreBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_timeline_event is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_ROWTIMELINEFOOTER: {
				if ("layout/row_timeline_footer_0".equals(tag)) {
					return new FooterTextBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for row_timeline_footer is invalid. Received: "
						+ tag);
			}
			// Local number 98 builds IconTextBinding.
			case  LAYOUT_SCOREBANDINGBULLET: {
				if ("layout/score_banding_bullet_0".equals(tag)) {
					return new IconTextBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for score_banding_bullet is invalid. Received: "
						+ tag);
			}
			// Local number 99 builds EventCardBinding, and its header at 100 builds
			// ActionButtonBinding.
			case  LAYOUT_VIEWALERTROW: {
				if ("layout/view_alert_row_0".equals(tag)) {
					return new EventCardBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_alert_row is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_VIEWALERTROWHEADER: {
				if ("layout/view_alert_row_header_0".equals(tag)) {
					return new ActionButtonBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_alert_row_header is invalid. Received: "
						+ tag);
			}
		}
		// Reached for any number outside 51 to 100. getDataBinder picks this method only when
		// (number - 1) / 50 is 1, so none of those numbers arrives here.
		return null;
	}
	
	/**
	 * Handles local numbers 101 to 144. It follows the same tag rule as the other group methods.
	 * Numbers 145 to 150 would also be routed here, since (150 - 1) / 50 = 2, but no case exists
	 * for them.
	 */
	private final ViewDataBinding internalGetViewDataBinding2(
			androidx.databinding.DataBindingComponent bindingComponent,
			View view,
			int localizedLayoutId,
			Object tag) {
		// The labels here run from 101 to 144 without gaps.
		switch (localizedLayoutId) {
			// Local number 101, the first value routed here, builds LoanResultsBinding.
			case  LAYOUT_VIEWASPIRELOANS: {
				if ("layout/view_aspire_loans_0".equals(tag)) {
					return new LoanResultsBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_aspire_loans is invalid. Received: "
						+ tag);
			}
			// Local number 102 builds BalanceTransferCardBinding.
			case  LAYOUT_VIEWBALANCETRANSFERGUARANTEEDITEM: {
				if ("layout/view_balance_transfer_guaranteed_item_0".equals(tag)) {
					return new BalanceTransferCardBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_balance_transfer_guaranteed_item is invalid. Received: "
						+ tag);
			}
			// The three boost banners are 103, 104 and 105. They build BoostBannerBinding,
			// BoostSignupBannerBindingImpl and BoostBinding, three distinct classes.
			case  LAYOUT_VIEWBOOSTALMOSTTHEREBANNER: {
				if ("layout/view_boost_almost_there_banner_0".equals(tag)) {
					return new BoostBannerBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_boost_almost_there_banner is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_VIEWBOOSTSIGNUPBANNER: {
				if ("layout/view_boost_signup_banner_0".equals(tag)) {
					return new BoostSignupBannerBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_boost_signup_banner is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_VIEWBOOSTSTATUSBANNER: {
				if ("layout/view_boost_status_banner_0".equals(tag)) {
					return new BoostBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_boost_status_banner is invalid. Received: "
						+ tag);
			}
			// Local number 106 builds ItemPresenterBinding for view_bullet_text.
			case  LAYOUT_VIEWBULLETTEXT: {
				if ("layout/view_bullet_text_0".equals(tag)) {
					return new ItemPresenterBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_bullet_text is invalid. Received: "
						+ tag);
			}
			// view_card_item (107) builds MarketplaceResultCardBindingImpl, and its more-info view
			// at 108 builds MarketplaceCardBindingImpl.
			case  LAYOUT_VIEWCARDITEM: {
				if ("layout/view_card_item_0".equals(tag)) {
					return new MarketplaceResultCardBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_card_item is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_VIEWCARDITEMMOREINFO: {
				if ("layout/view_card_item_more_info_0".equals(tag)) {
					return new MarketplaceCardBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_card_item_more_info is invalid. Received: "
						+ tag);
			}
			// view_credit_report_account_group (109) builds CreditReportAccountGroupBindingImpl.
			// view_credit_report_account_item (110) builds CreditReportGroupItemBinding, whose
			// name contains Group although it serves the item layout.
			case  LAYOUT_VIEWCREDITREPORTACCOUNTGROUP: {
				if ("layout/view_credit_report_account_group_0".equals(tag)) {
					return new CreditReportAccountGroupBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_credit_report_account_group is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_VIEWCREDITREPORTACCOUNTITEM: {
				if ("layout/view_credit_report_account_item_0".equals(tag)) {
					return new CreditReportGroupItemBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_credit_report_account_item is invalid. Received: "
						+ tag);
			}
			// Local number 111 builds SelectableCardBinding.
			case  LAYOUT_VIEWCREDITREPORTACCOUNTSSEARCHESTYPETAB: {
				if ("layout/view_credit_report_accounts_searches_type_tab_0".equals(tag)) {
					return new SelectableCardBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_credit_report_accounts_searches_type_tab is invalid. Received: "
						+ tag);
			}
			// Local number 112 builds ViewCreditReportExtraDetailsBindingImpl.
			case  LAYOUT_VIEWCREDITREPORTEXTRADETAILS: {
				if ("layout/view_credit_report_extra_details_0".equals(tag)) {
					return new ViewCreditReportExtraDetailsBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_credit_report_extra_details is invalid. Received: "
						+ tag);
			}
			// Local number 113 builds CreditReportDetailsBinding, and the empty state at 114
			// builds CardBinding.
			case  LAYOUT_VIEWCREDITREPORTRECENTSEARCHITEM: {
				if ("layout/view_credit_report_recent_search_item_0".equals(tag)) {
					return new CreditReportDetailsBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_credit_report_recent_search_item is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_VIEWCREDITREPORTRECENTSEARCHESEMPTY: {
				if ("layout/view_credit_report_recent_searches_empty_0".equals(tag)) {
					return new CardBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_credit_report_recent_searches_empty is invalid. Received: "
						+ tag);
			}
			// view_item_detail_item (115) builds MarketplaceResultItemBinding, while the loan
			// detail item at 120 builds MarketplaceResultSummaryBinding.
			case  LAYOUT_VIEWITEMDETAILITEM: {
				if ("layout/view_item_detail_item_0".equals(tag)) {
					return new MarketplaceResultItemBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_item_detail_item is invalid. Received: "
						+ tag);
			}
			// Local number 116 builds LoanCardBinding.
			case  LAYOUT_VIEWLOANCOVIDBANNER: {
				if ("layout/view_loan_covid_banner_0".equals(tag)) {
					return new LoanCardBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_loan_covid_banner is invalid. Received: "
						+ tag);
			}
			// Local number 117 builds LoanFieldBindingImpl.
			case  LAYOUT_VIEWLOANINFOITEM: {
				if ("layout/view_loan_info_item_0".equals(tag)) {
					return new LoanFieldBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_loan_info_item is invalid. Received: "
						+ tag);
			}
			// view_loan_item (118) builds LoanResultItemBinding, and its more-info view at 119
			// builds LoanResultBindingImpl.
			case  LAYOUT_VIEWLOANITEM: {
				if ("layout/view_loan_item_0".equals(tag)) {
					return new LoanResultItemBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_loan_item is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_VIEWLOANITEMMOREINFO: {
				if ("layout/view_loan_item_more_info_0".equals(tag)) {
					return new LoanResultBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_loan_item_more_info is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_VIEWLOANITEMMOREINFODETAILITEM: {
				if ("layout/view_loan_item_more_info_detail_item_0".equals(tag)) {
					return new MarketplaceResultSummaryBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_loan_item_more_info_detail_item is invalid. Received: "
						+ tag);
			}
			// Local number 121 opens the marketplace form views, a contiguous block up to 131. It
			// builds AddressCardBinding.
			case  LAYOUT_VIEWMARKETPLACEFORMADDRESSQUESTION: {
				if ("layout/view_marketplace_form_address_question_0".equals(tag)) {
					return new AddressCardBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_marketplace_form_address_question is invalid. Received: "
						+ tag);
			}
			// Local number 122 builds SearchFormFieldBinding for the dropdown question.
			case  LAYOUT_VIEWMARKETPLACEFORMDROPDOWNQUESTION: {
				if ("layout/view_marketplace_form_dropdown_question_0".equals(tag)) {
					return new SearchFormFieldBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_marketplace_form_dropdown_question is invalid. Received: "
						+ tag);
			}
			// The group divider (123) builds SearchFormItemBinding2, and the text question (131)
			// builds SearchFormItemBinding. The trailing 2 is the only thing that tells the two
			// apart.
			case  LAYOUT_VIEWMARKETPLACEFORMGROUPDIVIDER: {
				if ("layout/view_marketplace_form_group_divider_0".equals(tag)) {
					return new SearchFormItemBinding2(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_marketplace_form_group_divider is invalid. Received: "
						+ tag);
			}
			// Local number 124 builds SearchItemBinding, and the label question at 125 builds
			// SearchFieldBinding.
			case  LAYOUT_VIEWMARKETPLACEFORMGROUPHEADING: {
				if ("layout/view_marketplace_form_group_heading_0".equals(tag)) {
					return new SearchItemBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_marketplace_form_group_heading is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_VIEWMARKETPLACEFORMLABELQUESTION: {
				if ("layout/view_marketplace_form_label_question_0".equals(tag)) {
					return new SearchFieldBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_marketplace_form_label_question is invalid. Received: "
						+ tag);
			}
			// Local number 126 builds LabelButtonBindingImpl.
			case  LAYOUT_VIEWMARKETPLACEFORMLOANFORMBOOSTBANNERQUESTION: {
				if ("layout/view_marketplace_form_loan_form_boost_banner_question_0".equals(tag)) {
					return new LabelButtonBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_marketplace_form_loan_form_boost_banner_question is invalid. Received: "
						+ tag);
			}
			// Local number 127 builds SearchButtonBinding.
			case  LAYOUT_VIEWMARKETPLACEFORMPAGESUBMITBUTTON: {
				if ("layout/view_marketplace_form_page_submit_button_0".equals(tag)) {
					return new SearchButtonBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_marketplace_form_page_submit_button is invalid. Received: "
						+ tag);
			}
			// The single choice option (128) builds TransitionItemBinding, and the question
			// holding the options (129) builds SingleChoiceRowBindingImpl.
			case  LAYOUT_VIEWMARKETPLACEFORMQUESTIONSINGLECHOICEOPTION: {
				if ("layout/view_marketplace_form_question_single_choice_option_0".equals(tag)) {
					return new TransitionItemBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_marketplace_form_question_single_choice_option is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_VIEWMARKETPLACEFORMSINGLECHOICEQUESTION: {
				if ("layout/view_marketplace_form_single_choice_question_0".equals(tag)) {
					return new SingleChoiceRowBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_marketplace_form_single_choice_question is invalid. Received: "
						+ tag);
			}
			// Local number 130 builds SearchFormRowBindingImpl for the spacer view.
			case  LAYOUT_VIEWMARKETPLACEFORMSPACER: {
				if ("layout/view_marketplace_form_spacer_0".equals(tag)) {
					return new SearchFormRowBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_marketplace_form_spacer is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_VIEWMARKETPLACEFORMTEXTQUESTION: {
				if ("layout/view_marketplace_form_text_question_0".equals(tag)) {
					return new SearchFormItemBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_marketplace_form_text_question is invalid. Received: "
						+ tag);
			}
			// Local number 132 builds ModelItemBinding, and the page load view at 133 builds
			// ProgressButtonBinding.
			case  LAYOUT_VIEWMARKETPLACEITEMHEADER: {
				if ("layout/view_marketplace_item_header_0".equals(tag)) {
					return new ModelItemBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_marketplace_item_header is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_VIEWMARKETPLACEPAGELOAD: {
				if ("layout/view_marketplace_page_load_0".equals(tag)) {
					return new ProgressButtonBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_marketplace_page_load is invalid. Received: "
						+ tag);
			}
			// The payment views run from 134 to 138. The entry form builds
			// PaymentDetailsBindingImpl, and its field at 135 builds PaymentFieldBinding.
			case  LAYOUT_VIEWPAYMENTDETAILSENTRY: {
				if ("layout/view_payment_details_entry_0".equals(tag)) {
					return new PaymentDetailsBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_payment_details_entry is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_VIEWPAYMENTDETAILSENTRYFIELD: {
				if ("layout/view_payment_details_entry_field_0".equals(tag)) {
					return new PaymentFieldBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_payment_details_entry_field is invalid. Received: "
						+ tag);
			}
			// Local number 136 builds PaymentExistingDetailsBinding, 137 builds
			// PaymentOptionBinding, and 138 builds SubscriptionPaymentsBindingImpl.
			case  LAYOUT_VIEWPAYMENTEXISTINGDETAILS: {
				if ("layout/view_payment_existing_details_0".equals(tag)) {
					return new PaymentExistingDetailsBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_payment_existing_details is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_VIEWPAYMENTEXISTINGDETAILSENTRYCARD: {
				if ("layout/view_payment_existing_details_entry_card_0".equals(tag)) {
					return new PaymentOptionBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_payment_existing_details_entry_card is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_VIEWPAYMENTEXISTINGDETAILSENTRYEXISTINGCARD: {
				if ("layout/view_payment_existing_details_entry_existing_card_0".equals(tag)) {
					return new SubscriptionPaymentsBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_payment_existing_details_entry_existing_card is invalid. Received: "
						+ tag);
			}
			// Local number 139 builds PinKeypadBinding.
			case  LAYOUT_VIEWPINKEYBOARD: {
				if ("layout/view_pin_keyboard_0".equals(tag)) {
					return new PinKeypadBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_pin_keyboard is invalid. Received: "
						+ tag);
			}
			// Local number 140 builds SortTabsBinding.
			case  LAYOUT_VIEWRESULTSFILTERANDSORT: {
				if ("layout/view_results_filter_and_sort_0".equals(tag)) {
					return new SortTabsBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_results_filter_and_sort is invalid. Received: "
						+ tag);
			}
			// view_score_carousel (141) builds ScoreCarouselBinding3, while view_score_dial (144)
			// builds ScoreCarouselBinding.
			case  LAYOUT_VIEWSCORECAROUSEL: {
				if ("layout/view_score_carousel_0".equals(tag)) {
					return new ScoreCarouselBinding3(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_score_carousel is invalid. Received: "
						+ tag);
			}
			// Local numbers 142 and 143 are the carousel tabs, building ScoreSummaryBindingImpl
			// and ScoreCarouselItemBinding.
			case  LAYOUT_VIEWSCORECAROUSELSCOREBANDINGTAB: {
				if ("layout/view_score_carousel_score_banding_tab_0".equals(tag)) {
					return new ScoreSummaryBindingImpl(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_score_carousel_score_banding_tab is invalid. Received: "
						+ tag);
			}
			case  LAYOUT_VIEWSCORECAROUSELSCORENUMBERTAB: {
				if ("layout/view_score_carousel_score_number_tab_0".equals(tag)) {
					return new ScoreCarouselItemBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_score_carousel_score_number_tab is invalid. Received: "
						+ tag);
			}
			// Local number 144, the last case. A layout numbered 145 would add its case after this
			// one, and 150 is the last number this method can receive.
			case  LAYOUT_VIEWSCOREDIAL: {
				if ("layout/view_score_dial_0".equals(tag)) {
					return new ScoreCarouselBinding(bindingComponent, view);
				}
				throw new IllegalArgumentException("The tag for view_score_dial is invalid. Received: "
						+ tag);
			}
		}
		// Reached for numbers with no case, such as 145 to 150, which getDataBinder still routes
		// here.
		return null;
	}
	
	/**
	 * Works in three steps: it looks up the local number, checks the tag, and then lets one group
	 * method build the binding. The result is null for an id not in the table, or for a number
	 * that the chosen group has no case for. It throws when the view has no tag or when the tag
	 * names another layout.
	 */
	@Override
	public ViewDataBinding getDataBinder(
			androidx.databinding.DataBindingComponent bindingComponent,
			View view,
			int layoutId) {
		// layoutId may be any int. Ids of layouts that were never put into the table come back as
		// 0 and end at the final return null.
		int localizedLayoutId = layoutIds.get(layoutId);
		// The test also rejects negative values, although the table only stores 1 to 144.
		if (localizedLayoutId > 0) {
			// The tag is read only after the layout is known to be registered, so an untagged view
			// passed with an unregistered id returns null instead of throwing. A null view throws
			// NullPointerException here.
			final Object tag = view.getTag();
			// A missing tag throws RuntimeException, while a wrong tag makes the group method
			// throw IllegalArgumentException. A caller catching only the latter will not catch
			// this one.
			if (tag == null) {
				throw new RuntimeException(
						"view must have a tag");
			}
			// It stays null if the group number is not 0, 1 or 2, which cannot happen while the
			// numbers stop at 144.
			ViewDataBinding binding = null;
			// Layout ids are handled in groups of 50 per lookup method
			switch ((localizedLayoutId - 1) / 50) {
				// Numbers 1 to 50; for example, 13 gives 12 / 50 = 0.
				case  0:
					binding = internalGetViewDataBinding0(
							bindingComponent, view,
							localizedLayoutId,
							tag);
					break;
				// Numbers 51 to 100; for example, 75 gives 74 / 50 = 1.
				case  1:
					binding = internalGetViewDataBinding1(
							bindingComponent, view,
							localizedLayoutId,
							tag);
					break;
				// Numbers 101 to 150; for example, 144 gives 143 / 50 = 2.
				case  2:
					binding = internalGetViewDataBinding2(
							bindingComponent, view,
							localizedLayoutId,
							tag);
					break;
			}
			// This is the new binding from the group method, or null when that method had no
			// matching case.
			return binding;
		}
		// Unregistered layouts reach this line without the tag being read.
		return null;
	}
	
	/**
	 * For a registered layout it requires a tag on views[0] and then returns null. No group method
	 * is called, so no binding is built from an array of views here. An unregistered layout, a
	 * null array or an empty array also gives null.
	 */
	@Override
	public ViewDataBinding getDataBinder(
			androidx.databinding.DataBindingComponent bindingComponent,
			View[] views,
			int layoutId) {
		// The length check comes before views[0] is read, so an empty array cannot cause
		// ArrayIndexOutOfBoundsException.
		if(views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = layoutIds.get(layoutId);
		if (localizedLayoutId > 0) {
			// Only the first element's tag is checked, and the other elements are never read. A
			// null first element throws NullPointerException.
			final Object tag = views[0].getTag();
			// As in the single-view method, a missing tag throws RuntimeException.
			if (tag == null) {
				throw new RuntimeException(
						"view must have a tag");
			}
			return null;
		}
		// An id missing from layoutIds gives 0, so the array is passed over without its tag being
		// read.
		return null;
	}
}
