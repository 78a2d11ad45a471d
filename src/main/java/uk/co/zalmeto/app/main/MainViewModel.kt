package uk.co.zalmeto.app.main

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.navigation.NavDirections
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsConstants.ScreenName
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider
import uk.co.zalmeto.app.vertical.marketplace.search.form.MarketplaceSearchFormFragmentArgs
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.Route
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.RouteType
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.State
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.Type
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel.Vertical
import uk.co.zalmeto.corvettesdk.capabilities.model.getCapabilityInformationForType
import uk.co.zalmeto.corvettesdk.capabilities.model.isAvailableForType
import uk.co.zalmeto.corvettesdk.forms.FormModel.VerticalType

/**
 * Builds and holds the bottom tab bar state and routes tab navigation requests; the tab list is
 * rebuilt from the user's capabilities and feature flags.
 */
class MainViewModel(private val helper: UserDataHelper,
                    private val featureFlags: FeatureFlagProvider,
                    private val experianAnalytics: AnalyticsEvents) : TabController {

    private val tabBarVisible = ObservableBoolean(true)
    private val title: ObservableField<String> = ObservableField("CreditHub")
    private val subtitle: ObservableField<String?> = ObservableField("")
    private val tabs: ObservableField<Tabs?> = ObservableField()
    /**
     * Cleared by setTabsEnabled(false); the next unselect callback consumes it, resetting it to
     * true and skipping analytics once.
     */
    private var tabSelectionEnabled = true

    override fun getTabsHeaderVisible(): ObservableBoolean {
        return tabBarVisible
    }

    private val loansVerticalId = "loans"
    private val creditCardsVerticalId = "creditCards"
    private val creditReportFlag ="credit_report_tab"
    private val creditSummaryFlag = "credit_summary_tab"
    /**
     * Verticals get their own tabs only when there are at most this many, so the bar holds at most
     * score, report or summary, two verticals and more.
     */
    private val maxVerticalCount = 2

    override fun getToolbarTitle(): ObservableField<String> {
        return title
    }

    override fun getToolbarSubtitle(): ObservableField<String?> {
        return subtitle
    }

    override fun getTabs(): ObservableField<Tabs?> {
        return tabs
    }

    override fun navigateToDestination(tabId: Int,
                                       directions: NavDirections,
                                       source: TabNavigator.NavigationSource): Boolean {
        return navigateToTab(
            tabId = tabId,
            destination = directions,
            deeplink = null,
            navigationSource = source)

    }

    override fun navigateToDeeplink(tabId: Int,
                                    url: String,
                                    source: TabNavigator.NavigationSource): Boolean {
        return navigateToTab(
            tabId = tabId,
            destination = null,
            deeplink = url,
            navigationSource = source)
    }

    override fun setTabsEnabled(isEnabled: Boolean) {
        tabSelectionEnabled = isEnabled
    }

    private fun navigateToTab(tabId: Int,
                              destination: NavDirections?,
                              deeplink: String?,
                              navigationSource: TabNavigator.NavigationSource): Boolean {
        // Returns false when tabs are not built yet or the id is not among them, so callers know
        // nothing was selected.
        val allTabs = tabs.get() ?: return false
        val tabItem = allTabs.tabItems.firstOrNull { it.id == tabId } ?: return false
        // The pager works by position, so the tab id is turned into its index in the current list.
        val position = allTabs.tabItems.indexOf(tabItem)

        allTabs.selectedTabIndex.select(
            TabIndex(
                position = position,
                destination = destination,
                deepLink = deeplink
            ), source = navigationSource)
        return true
    }

    fun isTabSelectionEnabled(): Boolean {
        return tabSelectionEnabled
    }

    /**
     * Rebuilds the tab list each call; the observable is only replaced when tabs are shown and the
     * count changed, or when hiding, or on first build.
     */
    override fun setTabsHidden(isHidden: Boolean) {
        val tabItems = buildTabs()

        val oldValue = tabs.get()
        val oldTabItems = oldValue?.tabItems

        // With no existing tabs the build always proceeds to set a new Tabs object.
        if (oldTabItems == null) {
            //No tabs currently
        } else if (oldTabItems.size == tabItems.size && !isHidden) {
            //Tabs already exist and numbers match, return
            return
        }

        val tabsObject = Tabs(
            tabItems = tabItems,
            tabNavigator = TabNavigator(),
            onItemSelectedListener = {
                val title = it.title
                tabBarVisible.set(!title.isNullOrBlank())
                getToolbarTitle().set(title ?: "")
                getToolbarSubtitle().set(it.analyticsScreenName)
            },
            onReselectListener = null,
            onUnselectListener = {
                if (!isTabSelectionEnabled()) {
                    // Swallows this one unselect event instead of tracking it, then re-enables
                    // tracking.
                    setTabsEnabled(true)
                    return@Tabs
                }

                if (it.id == R.id.action_fromtab_cardsSearchFormFragment) {
                    experianAnalytics.marketplaceEvents().trackCardSearchForm(ScreenName.TAB_BAR)
                }

                if (it.id == R.id.action_fromtab_loansSearchFormFragment){
                    experianAnalytics.marketplaceEvents().trackLoanSearchForm(ScreenName.TAB_BAR)
                }

            }
        )

        tabs.set(tabsObject)
    }

    /**
     * Order is fixed: score first, then at most one report or summary tab, then verticals or
     * marketplace, then more last.
     */
    private fun buildTabs(): MutableList<TabItem> {
        val tabItems = mutableListOf<TabItem>()

        tabItems.add(
            TabItem(
                destination = TabItem.Destination.SearchTab,
                title = TabTitle.ResourceTitle(R.string.text_score),
                navigationResId = R.id.scoreFrag,
                iconRes = R.drawable.ic_action_score
            )
        )

        // The first matching branch wins, so a report tab takes priority over a summary tab, and
        // the report flag gates both report branches.
        when {
            isAvailableForType(helper.getCapabilities(), Type.DAILY_FRAUD_REPORT)
                    && featureFlags.isEnabled(creditReportFlag) -> {
                tabItems += TabItem(
                    destination = TabItem.Destination.MoreTab,
                    title = TabTitle.ResourceTitle(R.string.text_report),
                    navigationResId = R.id.creditReportFrag,
                    iconRes = R.drawable.ic_action_report
                )
            }
            isAvailableForType(helper.getCapabilities(), Type.CREDIT_REPORT)
                    && featureFlags.isEnabled(creditReportFlag) -> {
                tabItems += TabItem(
                    destination = TabItem.Destination.MoreTab,
                    title = TabTitle.ResourceTitle(R.string.text_report),
                    navigationResId = R.id.creditReportFrag,
                    iconRes = R.drawable.ic_action_report
                )
            }
            // With neither summary capability no summary tab is added, even when its flag is on.
            !isAvailableForType(helper.getCapabilities(), Type.CREDIT_SUMMARY_PAID) &&
                    !isAvailableForType(helper.getCapabilities(), Type.CREDIT_SUMMARY_FREE) -> {
                // Do nothing
            }
            featureFlags.isEnabled(creditSummaryFlag) -> {
                tabItems += TabItem(
                    destination = TabItem.Destination.HomeTab,
                    title = TabTitle.ResourceTitle(R.string.text_summary),
                    navigationResId = R.id.creditSummaryFragment,
                    iconRes = R.drawable.ic_action_report
                )
            }
            else -> {
                // Do nothing
            }
        }

        val verticals = getVerticals()

        // Falls back to a single marketplace tab if there are three or more verticals, any
        // vertical routes outside the app, or marketplace asks for the deals tab.
        val shouldUseVerticalTabs = (verticals.count() <= maxVerticalCount
                && verticals.allRoutesAreApp()
                && !showInDealsTab())

        if (shouldUseVerticalTabs) {
            tabItems += verticals.map { buildVerticalTab(it) }
        } else {
            tabItems += TabItem(
                destination = TabItem.Destination.CardsTab,
                title = marketplaceTitle(),
                iconRes = R.drawable.ic_action_marketplace,
                navigationResId = R.id.marketplaceSectionDest
            )
        }

        tabItems += TabItem(
            destination = TabItem.Destination.AccountTab,
            title = TabTitle.ResourceTitle(R.string.text_more),
            navigationResId = R.id.moreFrag,
            iconRes = R.drawable.ic_action_more
        )

        return tabItems
    }

    private fun showInDealsTab(): Boolean {
        // A missing displayInDealsTab counts as false.
        return getCapabilityInformationForType(
            capabilities = helper.getCapabilities(),
            type = Type.MARKETPLACE
        ).displayInDealsTab ?: false
    }

    private fun marketplaceTitle(): TabTitle {
        // Uses the server title for marketplace when given, else the bundled string.
        return getCapabilityInformationForType(
            capabilities = helper.getCapabilities(),
            type = Type.MARKETPLACE
        ).title?.let {
            TabTitle.TextTitle(title = it)
        } ?: TabTitle.ResourceTitle(R.string.text_marketplace)
    }

    /**
     * Unknown vertical ids fall back to the marketplace icon and destination with no start
     * arguments.
     */
    private fun buildVerticalTab(vertical: Vertical): TabItem = with(vertical) {
        val icon = when (id) {
            creditCardsVerticalId -> R.drawable.ic_action_cards
            loansVerticalId -> R.drawable.ic_action_loans
            else -> R.drawable.ic_action_marketplace
        }
        val navigationResId = when (id) {
            creditCardsVerticalId -> R.id.marketplaceCardSearchFormFragment
            loansVerticalId -> R.id.marketplaceLoanSearchFormFragment
            else -> R.id.marketplaceSectionDest
        }
        val startArg: Bundle? = when (id) {
            creditCardsVerticalId -> MarketplaceSearchFormFragmentArgs(VerticalType.cards).toBundle()
            loansVerticalId -> MarketplaceSearchFormFragmentArgs(VerticalType.loans).toBundle()
            else -> null
        }
        TabItem(
            destination = TabItem.Destination.VerticalTab(vertical),
            title = TabTitle.TextTitle(vertical.title),
            iconRes = icon,
            navigationResId = navigationResId,
            startArgs = startArg
        )
    }

    /**
     * Server verticals are used only when marketplace is AVAILABLE and the list is non-null;
     * otherwise the two bundled verticals apply.
     */
    private fun getVerticals(): List<Vertical> {
        val capabilities = helper.getCapabilities()
        val marketplaceInfo = getCapabilityInformationForType(
            capabilities, Type.MARKETPLACE
        )

        return if (marketplaceInfo.state == State.AVAILABLE) {
            marketplaceInfo.verticals ?: defaultVerticals()
        } else {
            defaultVerticals()
        }
    }

    /**
     * True for an empty list too, since nothing fails the check.
     */
    private fun List<Vertical>.allRoutesAreApp(): Boolean = filter {
        it.route.type != RouteType.APP
    }.isEmpty()

    /**
     * Both defaults route in-app, so they always pass allRoutesAreApp.
     */
    private fun defaultVerticals(): List<Vertical> {
        return listOf(
            Vertical(
                id = creditCardsVerticalId,
                title = "Credit cards",
                route = Route(type = RouteType.APP, external = false, url = "", endpoint = ""),
                tracking = "cc_cta"
            ), Vertical(
                id = loansVerticalId,
                title = "Loans",
                route = Route(type = RouteType.APP, external = false, url = "", endpoint = ""),
                tracking = "loans_cta"
            )
        )
    }
}
