/*
 * Builds the bottom tab list from user capabilities and feature flags, and publishes it as an
 * observable Tabs object for the TabController consumers, together with the toolbar title,
 * subtitle and tab-bar visibility. setTabsHidden decides when that Tabs object is replaced.
 * navigateToDestination and navigateToDeeplink find a tab by id and hand a TabIndex to the Tabs'
 * TabNavigator. The Tabs callbacks write back into the title, subtitle and visibility fields. They
 * also consume the tabSelectionEnabled flag: while it is off, the next tab change only turns it
 * back on and skips analytics.
 */
package uk.co.zalmeto.app.main

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.navigation.NavDirections
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics2.ScreenName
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

class MainViewModel(private val helper: UserDataHelper,
                    private val featureFlags: FeatureFlagProvider,
                    private val experianAnalytics: AnalyticsEvents) : TabController {

    /**
     * Set from tabValuesUpdated, and true only when the tab's title is non-blank.
     */
    private val tabBarVisible = ObservableBoolean(true)
    private val title: ObservableField<String> = ObservableField("CreditHub")
    private val subtitle: ObservableField<String> = ObservableField("")
    override val tabs: ObservableField<Tabs> = ObservableField()
    /**
     * Works as a one-shot switch, since the next tab change resets it to true.
     */
    private var tabSelectionEnabled = true

    override val tabsHeaderVisible: ObservableBoolean
        get() = tabBarVisible

    /**
     * Compared against Vertical.id to pick each vertical tab's icon, start destination and
     * arguments.
     */
    private val loansVerticalId = "loans"
    private val creditCardsVerticalId = "creditCards"
    private val creditReportFlag ="credit_report_tab"
    private val creditSummaryFlag = "credit_summary_tab"
    /**
     * More verticals than this collapse into one marketplace tab.
     */
    private val maxVerticalCount = 2

    override val toolbarTitle: ObservableField<String>
        get() = title

    override val toolbarSubtitle: ObservableField<String>
        get() = subtitle

    /**
     * Returns false when no Tabs is published yet or no tab has the given id.
     */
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
                                    url: String?,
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
        val allTabs = tabs.get() ?: return false
        val tabItem = allTabs.tabItems.firstOrNull { it.id == tabId } ?: return false
        // With duplicate ids the first match wins, so two unknown verticals that both map to
        // marketplaceSectionDest always resolve to the earlier one.
        val position = allTabs.tabItems.indexOf(tabItem)

        allTabs.selectedTabIndex.select(
            TabIndex(
                index = position,
                destinationInTab = destination,
                deeplinkInTab = deeplink
            ), source = navigationSource)
        return true
    }

    fun isTabSelectionEnabled(): Boolean {
        return tabSelectionEnabled
    }

    /**
     * Tabs are rebuilt on every call, but isHidden only decides whether they replace the published
     * ones. When it is false and the counts match, the old Tabs object and its navigator stay even
     * if their items differ. When it is true, a new Tabs object is always set.
     */
    override fun setTabsHidden(isHidden: Boolean) {
        val tabItems = buildTabs()

        val oldValue = tabs.get()
        val oldTabItems = oldValue?.tabItems

        if (oldTabItems == null) {
            //No tabs currently
        } else if (oldTabItems.size == tabItems.size && !isHidden) {
            //Tabs already exist and numbers match, return
            return
        }

        // Each replacement gets a new TabNavigator instead of reusing the previous one.
        val tabsObject = Tabs(
            tabItems = tabItems,
            selectedTabIndex = TabNavigator(),
            tabValuesUpdated = {
                val title = it.title
                tabBarVisible.set(!title.isNullOrBlank())
                toolbarTitle.set(title ?: "")
                toolbarSubtitle.set(it.analyticsScreenName)
            },
            uiBackPressHandler = null,
            tabChangedListener = {
                if (!isTabSelectionEnabled()) {
                    // A change made while selection is disabled re-enables it and returns before
                    // any analytics call.
                    setTabsEnabled(true)
                    return@Tabs
                }

                if (it.id == R.id.action_fromtab_cardsSearchFormFragment) {
                    // Only the cards and loans search-form actions are reported, each with TAB_BAR
                    // but through different tracker calls.
                    experianAnalytics.tracker().logEvent(ScreenName.TAB_BAR)
                }

                if (it.id == R.id.action_fromtab_loansSearchFormFragment){
                    experianAnalytics.tracker().trackScreen(ScreenName.TAB_BAR)
                }

            }
        )

        tabs.set(tabsObject)
    }

    /**
     * The order is Score, then an optional Report or Summary tab, then the vertical tabs or one
     * marketplace tab, then More. With the default verticals, no report and no summary, this gives
     * four tabs: Score, Credit cards, Loans and More.
     */
    private fun buildTabs(): MutableList<TabItem> {
        val tabItems = mutableListOf<TabItem>()

        tabItems.add(
            TabItem(
                type = TabType.SearchTab,
                title = TabTitle.ResourceTitle(R.string.text_score),
                id = R.id.scoreFrag,
                icon = R.drawable.ic_action_score
            )
        )

        // The first true branch wins, and either report branch adds the same tab. If the report
        // flag is off, the summary checks still run, and the summary tab appears only when a
        // summary capability exists and its flag is on.
        when {
            helper.getCapabilities().isAvailableForType(Type.DAILY_FRAUD_REPORT)
                    && featureFlags.isEnabled(creditReportFlag) -> {
                tabItems += TabItem(
                    type = TabType.MoreTab,
                    title = TabTitle.ResourceTitle(R.string.text_report),
                    id = R.id.creditReportFrag,
                    icon = R.drawable.ic_action_report
                )
            }
            helper.getCapabilities().isAvailableForType(Type.CREDIT_REPORT)
                    && featureFlags.isEnabled(creditReportFlag) -> {
                tabItems += TabItem(
                    type = TabType.MoreTab,
                    title = TabTitle.ResourceTitle(R.string.text_report),
                    id = R.id.creditReportFrag,
                    icon = R.drawable.ic_action_report
                )
            }
            !helper.getCapabilities().isAvailableForType(Type.CREDIT_SUMMARY_PAID) &&
                    !helper.getCapabilities().isAvailableForType(Type.CREDIT_SUMMARY_FREE) -> {
                // Do nothing
            }
            featureFlags.isEnabled(creditSummaryFlag) -> {
                tabItems += TabItem(
                    type = TabType.HomeTab,
                    title = TabTitle.ResourceTitle(R.string.text_summary),
                    id = R.id.creditSummaryFragment,
                    icon = R.drawable.ic_action_report
                )
            }
            else -> {
                // Do nothing
            }
        }

        val verticals = getVerticals()

        // An empty verticals list passes both checks, so it adds no vertical tabs and no
        // marketplace tab.
        val shouldUseVerticalTabs = (verticals.count() <= maxVerticalCount
                && verticals.allRoutesAreApp()
                && !showInDealsTab())

        if (shouldUseVerticalTabs) {
            tabItems += verticals.map { buildVerticalTab(it) }
        } else {
            tabItems += TabItem(
                type = TabType.CardsTab,
                title = marketplaceTitle(),
                icon = R.drawable.ic_action_marketplace,
                id = R.id.marketplaceSectionDest
            )
        }

        tabItems += TabItem(
            type = TabType.AccountTab,
            title = TabTitle.ResourceTitle(R.string.text_more),
            id = R.id.moreFrag,
            icon = R.drawable.ic_action_more
        )

        return tabItems
    }

    /**
     * A missing displayInDealsTab value counts as false.
     */
    private fun showInDealsTab(): Boolean {
        return helper.getCapabilities().getCapabilityInformationForType(
            Type.MARKETPLACE
        ).displayInDealsTab ?: false
    }

    /**
     * A title supplied by the capability becomes literal text; without one, the string resource is
     * used.
     */
    private fun marketplaceTitle(): TabTitle {
        return helper.getCapabilities().getCapabilityInformationForType(
            Type.MARKETPLACE
        ).title?.let {
            TabTitle.TextTitle(title = it)
        } ?: TabTitle.ResourceTitle(R.string.text_marketplace)
    }

    /**
     * Unknown vertical ids fall back to the marketplace icon, the marketplaceSectionDest start and
     * no start arguments.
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
            type = TabType.VerticalTab(vertical),
            title = TabTitle.TextTitle(vertical.title),
            icon = icon,
            id = navigationResId,
            startArgs = startArg
        )
    }

    /**
     * The capability's verticals are used only when the marketplace is AVAILABLE and its list is
     * non-null; otherwise the two defaults apply.
     */
    private fun getVerticals(): List<Vertical> {
        val capabilities = helper.getCapabilities()
        val marketplaceInfo = capabilities.getCapabilityInformationForType(
            Type.MARKETPLACE
        )

        return if (marketplaceInfo.state == State.AVAILABLE) {
            marketplaceInfo.verticals ?: defaultVerticals()
        } else {
            defaultVerticals()
        }
    }

    /**
     * True when no vertical has a non-APP route, which includes an empty list.
     */
    private fun List<Vertical>.allRoutesAreApp(): Boolean = filter {
        it.route.type != RouteType.APP
    }.isEmpty()

    /**
     * Both defaults use APP routes, so unless the deals-tab flag is on they always yield separate
     * Credit cards and Loans tabs.
     */
    private fun defaultVerticals(): List<Vertical> {
        return listOf(
            Vertical(
                id = creditCardsVerticalId,
                title = "Credit cards",
                subtitle = null,
                icon = null,
                route = Route(routeType = RouteType.APP, useAuthenticated = false, linkUri = "", experimentId = ""),
                analyticsEvent = "cc_cta"
            ), Vertical(
                id = loansVerticalId,
                title = "Loans",
                subtitle = null,
                icon = null,
                route = Route(routeType = RouteType.APP, useAuthenticated = false, linkUri = "", experimentId = ""),
                analyticsEvent = "loans_cta"
            )
        )
    }
}
