/*
 * MorePresenter drives these view callbacks: it pushes the sectioned menu, opens each destination
 * and reads accountName for upsell tracking.
 */
package uk.co.zalmeto.app.vertical.more

import androidx.browser.customtabs.CustomTabsIntent
import uk.co.zalmeto.app.utils.base.view.View2

interface MoreView : View2 {
    fun showMenuItems(items: List<SectionRows>)
    fun showContactForm(intent: CustomTabsIntent, url: String)
    fun showContactFormOne()
    fun showAppSettings()
    fun showPrivacyPolicy()
    fun showFaqs(faqsUrl: String?)
    fun showTerms()
    fun showShowcase()
    fun onAccountPageShown()
    fun showAccount()
    fun showPage()
    fun showMoreTab()
    val accountName: String?
}
