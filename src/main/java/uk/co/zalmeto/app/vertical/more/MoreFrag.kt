/*
 * Shows the More menu as a RecyclerView of sections and carries out the presenter's view commands.
 * onCreateView builds the list with a SectionAdapter holding the presenter, and showMenuItems
 * later feeds it the sections. Most commands navigate through MoreFragDirections; others launch
 * custom tabs, browser intents or the log-out host activity. Dialogs from showAccount and
 * showRedirectDialog are kept in activeDialog so that showPage can dismiss them.
 */
package uk.co.zalmeto.app.vertical.more

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import androidx.recyclerview.widget.RecyclerView
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.auth.IdaasRootActivity
import uk.co.zalmeto.app.auth.data.Flow
import uk.co.zalmeto.app.deeplink.go
import uk.co.zalmeto.app.navigation.UpsellView
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics2.ScreenName
import uk.co.zalmeto.app.utils.base.BaseMvpFragment
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.showRedirectWarning
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView
import uk.co.zalmeto.app.utils.tracking.Trackable
import uk.co.zalmeto.corvettesdk.EndpointConfig
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import androidx.browser.customtabs.CustomTabsIntent

/** The list that frag_more holds. */
private val View.moreRecycler: RecyclerView get() = findViewById(R.id.moreRecycler)!!

class MoreFrag : BaseMvpFragment<MoreView, MorePresenter>(), MoreView, ExternalLinkView {

    @Inject
    lateinit var upsellController: UpsellView

    @Inject
    lateinit var logOutDialog: LogOutDialog

    override fun onAccountPageShown() {
        upsellController.showUpsell(ScreenName.ACCOUNT_PAGE)
    }

    /**
     * Created in onCreateView; before that, showMenuItems drops the sections through the null-safe
     * call.
     */
    private var moreAdapter: SectionAdapter? = null
    /**
     * Holds only the latest dialog; showPage dismisses it and clears the field.
     */
    private var activeDialog: AlertDialog? = null

    override var currentQuery: String = "More"

    @Inject
    lateinit var morePresenter: MorePresenter

    override fun getPresenter(): MorePresenter = morePresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // attaches the returned view itself.
        val v = inflater.inflate(R.layout.frag_more, container, false)

        moreAdapter = SectionAdapter(getPresenter(), context)

        v.moreRecycler.adapter = moreAdapter
        v.moreRecycler.layoutManager = LinearLayoutManager(context)

        v.moreRecycler.addItemDecoration(BottomSpacingDecoration())

        // p1 to p4 are the new left, top, right and bottom, p5 to p8 the old ones, so all rows are
        // rebound after a real change of bounds such as a rotation.
        v.moreRecycler.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                p0: View?,
                p1: Int,
                p2: Int,
                p3: Int,
                p4: Int,
                p5: Int,
                p6: Int,
                p7: Int,
                p8: Int
            ) {
                // The adapter is read from the view so this does nothing once it is detached. A
                // layout pass that keeps the bounds is no change: rebinding then would lay the list
                // out again, and so on without end.
                if (p1 != p5 || p2 != p6 || p3 != p7 || p4 != p8) {
                    v.moreRecycler.adapter?.notifyDataSetChanged()
                }
            }
        })

        bindUpsellController(upsellController)

        return v
    }

    override fun showMenuItems(items: List<SectionRows>) {
        moreAdapter?.setSections(items)
    }

    override fun showFaqs(url: String?) {
        // The url travels as the FAQ list's itemId argument; null is allowed.
        go(MoreFragDirections.faqListAction(url))
    }

    override fun showContactForm(intent: CustomTabsIntent, url: String) {
        // Nothing opens if the fragment has no activity.
        activity?.let {
            intent.launchUrl(it, Uri.parse(url))
        }
    }

    override fun showShowcase() {
        go(MoreFragDirections.showcaseAction())
    }

    override fun showTerms() {
        go(MoreFragDirections.termsAction())
    }

    override fun showContactFormOne() {
        go(MoreFragDirections.contactUsAction())
    }

    override fun showPrivacyPolicy() {
        go(MoreFragDirections.privacyPolicyAction())
    }

    override fun showAppSettings() {
        go(MoreFragDirections.settingsAction())
    }

    override fun showPage() {
        activeDialog?.dismiss()
        activeDialog = null
    }

    override fun showAccount() {
        // When not attached, no dialog is shown and activeDialog keeps its old value.
        val activity = activity ?: return

        // The dialog's two links lead back to the presenter's openPrivacyPolicy and openFaqs.
        activeDialog = logOutDialog.show(
            activity,
            { getPresenter().openPrivacyPolicy() },
            { getPresenter().openFaqs() }
        )
    }

    /**
     * The log out was confirmed: the sign-in host runs the full log out.
     */
    override fun showMoreTab() {
        activity?.let { startActivity(IdaasRootActivity.createIntent(it, Flow.FULL_LOGOUT)) }
    }

    override val accountName = "more"

    override fun getView2() = self()

    protected fun self(): MoreFrag {
        return this
    }

    override fun openInBrowser(url: String, behaviour: ExternalLinkBehaviour) {
        // ACTION_VIEW lets the system pick an app that handles the url.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)

        // The request code comes back with the activity result: 1 when behaviour.restart is true,
        // 2 when false.
        val requestCode = when (behaviour.restart) {
            true -> 1
            false -> 2
        }

        startActivityForResult(intent, requestCode)
    }

    override fun showRedirectDialog(
        link: String,
        behaviour: ExternalLinkBehaviour,
        listener: ExternalLinkListener
    ) {
        val activity = activity ?: return

        // Only cancel_subscription_tag gets custom button texts, the continue string and Back;
        // other tags call showRedirectWarning without them. The returned dialog replaces
        // activeDialog.
        activeDialog = when (behaviour.tag) {
            "cancel_subscription_tag" -> {
                val continueText = getString(R.string.dialog_continue)
                showRedirectWarning(
                    link,
                    behaviour,
                    listener,
                    activity,
                    continueText,
                    "Back"
                )
            }
            else -> {
                showRedirectWarning(link, behaviour, listener, activity)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Inject
    lateinit var cacheHelper: Trackable

    @Inject
    lateinit var dataHelper: UserDataHelper

    @Inject
    lateinit var corvetteSdk: EndpointConfig

    @Inject
    lateinit var corvetteSdkHelper: SplunkLogger
}
