/*
 * Builds the sectioned menu of the More screen from the user's capabilities and summary, then
 * routes taps on its rows to view callbacks, a custom tab or external links that need confirming.
 * The constructor assembles menuItems once and fills the bound account, email and version texts.
 * attach hands that list to the view and wires up the link presenter. onItemClick turns a
 * section/item position back into a row label, which handleMenuItem dispatches on, so building and
 * dispatch must use identical label strings.
 */
package uk.co.zalmeto.app.vertical.more

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableField
import java.util.Locale
import javax.inject.Inject
import uk.co.zalmeto.app.notifications.NotificationSettings
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics2.Level
import uk.co.zalmeto.app.utils.analytics2.ScreenName
import uk.co.zalmeto.app.utils.base.view.BasePresenter
import uk.co.zalmeto.app.utils.customtab.CustomTabLauncher
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.ExternalLinkPresenter
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView
import uk.co.zalmeto.app.utils.html.HtmlUtils
import uk.co.zalmeto.app.utils.isDevOrTest
import uk.co.zalmeto.app.vertical.creditreport.sections.DefaultValues
import uk.co.zalmeto.app.vertical.score.upsell.DismissListener
import uk.co.zalmeto.app.vertical.score.upsell.UpsellViewModel
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel
import uk.co.zalmeto.corvettesdk.capabilities.model.isAvailableForType
import uk.co.zalmeto.corvettesdk.capabilities.model.isInformationAvailable

class MorePresenter @Inject constructor(
        private val helper: UserDataHelper,
        private val upsellViewModel: UpsellViewModel,
        private val tabHelper: CustomTabLauncher)
    : BasePresenter<MoreView>(), ExternalLinkListener, DismissListener {

    /**
     * These lateinit fields are filled by member injection after the constructor has run, so init
     * must not touch them; only the click, link and dismiss handlers use them.
     */
    @Inject
    lateinit var configuration: NotificationSettings

    @Inject
    lateinit var analytics: AnalyticsEvents

    @Inject
    lateinit var externalLinkPresenter: ExternalLinkPresenter<ExternalLinkView>

    /**
     * Each SectionRows is one section, and its position here is the section index onItemClick
     * uses, so every optional section shifts the indices of the sections after it.
     */
    private val menuItems = mutableListOf<SectionRows>()
    /**
     * These start empty so bindings have a non-null value before refreshTexts sets them during
     * init.
     */
    val accountNameText = ObservableField<CharSequence>("")
    val emailText = ObservableField<CharSequence>("")
    val versionText = ObservableField<CharSequence>("")
    private var contactFormInformation: CapabilitiesModel.Information? = null

    init {
        // Makes this presenter the upsell callback, so the upsell model's dismissal arrives at
        // onDismiss below.
        upsellViewModel.callback = this

        val capabilities = helper.capabilities
        val listItems = ArrayList<String>()
        // Boost rows need available BOOST information. hasProposition is tested first, so a user
        // with a proposition sees Manage your Boost and never Boost your score.
        capabilities[CapabilitiesModel.Type.BOOST]?.takeIf { isInformationAvailable(it) }?.also { info ->
            when {
                info.hasProposition == true -> {
                    listItems.add("Manage your Boost")
                }

                info.showBoostYourScoreInMore == true -> {
                    val currentScore = helper.summary?.run {
                        scoreInformation?.mostRecentScore
                    }

                    // Only a known score from 0 to 998 inclusive adds the row; a missing summary
                    // or score, or 999, adds nothing.
                    if (currentScore != null && currentScore in 0..998) {
                        listItems.add("Boost your score")
                    }
                }
            }
        }

        // Manage account is always added, so the first section is never empty; the cancel and
        // upgrade rows follow it only when their capabilities are available.
        listItems.add("Manage account")
        if (capabilities.isAvailableForType(CapabilitiesModel.Type.CANCEL_SUBSCRIPTION)) {
            listItems.add("Cancel subscription")
        }

        if (capabilities.isAvailableForType(CapabilitiesModel.Type.UPSELL_TO_CE)) {
            listItems.add("Upgrade to CreditExpert")
        }

        menuItems.add(SectionRows(listItems))
        menuItems.add(SectionRows("App settings"))

        // This is assigned before the check below because isContactFormEnabled and, later,
        // openContactForm both read this field.
        contactFormInformation = capabilities[CapabilitiesModel.Type.CONTACT_FORM]
        if (isContactFormEnabled()) {
            menuItems.add(SectionRows("Contact us"))
        }

        val resources = listOf("FAQs", "Terms", "Privacy policy")
        menuItems.add(SectionRows(resources))

        if (isDevOrTest()) {
            menuItems.add(SectionRows("Showcase"))
        }

        refreshTexts()
    }

    /**
     * Dispatches on the exact row label, so a label with no branch here does nothing when tapped.
     */
    private fun handleMenuItem(item: String) {
        when (item) {
            "App settings" -> viewState.notifyListener { it.showAppSettings() }
            "Showcase" -> viewState.notifyListener { it.showShowcase() }
            "FAQs" -> viewState.notifyListener { it.showFaqs(null) }
            "Terms" -> viewState.notifyListener { it.showTerms() }
            "Privacy policy" -> viewState.notifyListener { it.showPrivacyPolicy() }
            "Contact us" -> openContactForm()
            "Manage account" -> {
                analytics.trackManageAccount()
                externalLinkPresenter.requestOpen("https://members.example/account", ExternalLinkBehaviour(true, false, null), this)
            }
            "Manage your Boost" -> {
                analytics.tracker().showRetry()
                externalLinkPresenter.requestOpen("https://home.example/boost?utm_source=apptoweb&utm_medium=app&utm_campaign=boostauthenticated&utm_term=Manageyourboost&utm_content=more_section", ExternalLinkBehaviour(true, true, null), this)
            }

            "Boost your score" -> {
                analytics.tracker().expand()
                externalLinkPresenter.requestOpen("https://home.example/boost?utm_source=apptoweb&utm_medium=app&utm_campaign=boostauthenticated&utm_term=Boostyourscore&utm_content=more_section", ExternalLinkBehaviour(true, true, null), this)
            }
            "Upgrade to CreditExpert" -> {
                // This goes through the upsell model's callback, which init set to this presenter,
                // so unless it is replaced it reaches onDismiss.
                upsellViewModel.callback?.onDismiss()
            }
            "Cancel subscription" -> {
                analytics.trackCancelSubscription()
                analytics.tracker().onBack()
                externalLinkPresenter.requestOpen("https://members.example/account/subscription", ExternalLinkBehaviour(true, true, "cancel_subscription_tag"), this)
            }
        }
    }

    /**
     * The full menu is pushed on every attach, so a re-created view gets the same rows. The link
     * presenter is attached only when the view also implements ExternalLinkView.
     */
    override fun attach(view: MoreView) {
        super.attach(view)
        view.showMenuItems(menuItems)
        if (view is ExternalLinkView) {
            externalLinkPresenter.attach(view)
        }
    }

    override fun detach() {
        super.detach()
        // Stops the tab launcher used by openContactForm, then detaches the link presenter along
        // with this one.
        tabHelper.cancel()
        externalLinkPresenter.detach()
    }

    fun onItemClick(indexPath: ItemPosition) {
        // Example: with no boost, cancel or upgrade rows and contact enabled, (1,0) is App
        // settings, (2,0) Contact us and (3,1) Terms; without contact, Terms moves to (2,1). An
        // out-of-range position throws.
        handleMenuItem(menuItems[indexPath.section].items[indexPath.item])
    }

    fun openPrivacyPolicy() {
        viewState.notifyListener { it.showPage() }
        analytics.trackMoreLogout("more")
        analytics.tracker().closeScreen()
        viewState.notifyListener { it.showMoreTab() }
    }

    fun openFaqs() {
        viewState.notifyListener { it.showPage() }
    }

    fun openTerms() {
        viewState.notifyListener { it.showAccount() }
    }

    /**
     * This runs only from init, so these texts show the helper's data as it was when the presenter
     * was built.
     */
    private fun refreshTexts() {
        accountNameText.set(HtmlUtils.fromHtml(accountNameHtml()))
        emailText.set(HtmlUtils.fromHtml(emailHtml()))
        versionText.set(versionLabel())
    }

    private fun accountNameHtml(): String {
        // Example: the name Gold *Plus* becomes Gold <b>Plus</b>, and every other character is
        // copied unchanged.
        val html = with(StringBuilder()) {
            // Asterisks in the display name alternately open and close a bold span.
            var first = true
            helper.summary?.customer?.accountSubscriptionDisplayName?.forEach {
                if (it == '*') {
                    when {
                        first -> append("<b>")
                        else -> append("</b>")
                    }
                    first = !first
                } else {
                    append(it)
                }
            }
            toString()
        }

        // A missing summary, customer or name, or a name that is empty or all whitespace, leaves a
        // blank string and so gives the unknown label.
        return html.ifBlank { DefaultValues.unknownLabel }
    }

    private fun emailHtml() = "Email: <b>${emailOrPlaceholder(helper.customer?.email)}</b>"

    @VisibleForTesting
    fun emailOrPlaceholder(email: String?): String {
        return when {
            // Null and empty both fall back to the unknown label, while a whitespace-only address
            // is kept as it is.
            email.isNullOrEmpty() -> {
                DefaultValues.unknownLabel
            }

            else -> email as String
        }
    }

    /**
     * Locale.US keeps the number formatting fixed whatever the device locale; the result is 5.5.0
     * (2261).
     */
    private fun versionLabel() = String.format(Locale.US, "%s (%d)", "5.5.0", 2261)

    private fun isContactFormEnabled(): Boolean {
        // The check needs available contact-form information, then either version 2 or one of the
        // two contact capabilities; with version 1 and neither capability the row is hidden.
        return contactFormInformation.takeIf { isInformationAvailable(it) }?.run {
            version == 2 ||
                    helper.capabilities.isAvailableForType(CapabilitiesModel.Type.CONTACT_US_BY_PHONE) ||
                    helper.capabilities.isAvailableForType(CapabilitiesModel.Type.CONTACT_US_ONLINE)
        } ?: false
    }

    private fun openContactForm() {
        contactFormInformation?.takeIf { isInformationAvailable(it) }?.let {
            val info = helper.capabilities[CapabilitiesModel.Type.CONTACT_FORM]
            val version = info?.version
            // Version 1 opens the in-app form. Version 2 launches the web form through the tab
            // launcher, whose lambda hands the intent and URL to the view. Any other version does
            // nothing.
            when (version) {
                1 -> {
                    analytics.tracker().setThreshold(Level.ONE)
                    viewState.notifyListener { it.showContactFormOne() }
                }

                2 -> {
                    analytics.tracker().setThreshold(Level.TWO)
                    tabHelper.open("https://members.example/contact?utm_source=apptoweb&utm_medium=app&utm_campaign=contactauthenticated&utm_content=contact%20us%2Fform%20feature", true) { intent, url -> viewState.notifyListener { it.showContactForm(intent, url) } }
                }
            }
        }
    }

    override fun onLinkConfirmed(link: String, behaviour: ExternalLinkBehaviour) {
        // Only this exact link string records an upsell continue choice; every link, matched or
        // not, is then forwarded to the link presenter.
        when (link) {
            "https://members.example/account/subscription/switch?upsellJourneySource=mobileApp&utm_medium=app&utm_source=apptoweb&utm_campaign=appupsellauthenticated&utm_content=%s" -> analytics.trackUpsellChoice(AnalyticsEvents.CtaAction.CONTINUE)
        }
        externalLinkPresenter.onLinkConfirmed(link, behaviour)
    }

    override fun onLinkCancelled(tag: String?) {
        externalLinkPresenter.onLinkCancelled(tag)
    }

    override fun onDismiss() {
        // Tracking runs inside the listener block because the upsell CTA event needs the view's
        // accountName.
        viewState.notifyListener {
            analytics.tracker().trackScreen(ScreenName.ACCOUNT_PAGE)
            analytics.trackUpsellCta(it.accountName, 3)
            it.onAccountPageShown()
        }
    }
}
