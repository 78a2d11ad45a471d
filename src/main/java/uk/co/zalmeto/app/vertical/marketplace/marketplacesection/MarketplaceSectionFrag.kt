/*
 * Shows the marketplace section as a list and acts as the view for MarketplaceSectionPresenter and
 * for external links. onCreateView builds the RecyclerView and its adapter. onResume asks the
 * presenter to loadVerticals, and onPause calls onStop, so loading restarts each time the fragment
 * returns to the foreground. The presenter sends rows back through showItems. Links open in one of
 * four ways: a custom tab, the system browser, an in-app route through go(uri), or navigation to
 * the web view fragment. An unroutable uri is logged to splunk and shown in a dialog.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplacesection

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.deeplink.go
import uk.co.zalmeto.app.utils.base.BaseMvpFragment
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView
import uk.co.zalmeto.app.utils.externallink.showRedirectWarning
import uk.co.zalmeto.app.vertical.marketplace.marketplace_webview.MarketplaceWebviewFragment
import uk.co.zalmeto.corvettesdk.flow.ErrorCategory
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger

class MarketplaceSectionFrag
  : BaseMvpFragment<MarketplaceSectionView, MarketplaceSectionPresenter>(),
  MarketplaceSectionView,
  ExternalLinkView {

  // Must be injected before getPresenter is first called, or the lateinit access throws.
  @Inject lateinit var marketplacePresenter : MarketplaceSectionPresenter

  @Inject lateinit var splunk : SplunkLogger

  // Backing value for interactive; starts false.
  private var loaded = false

  private lateinit var adapter: MarketplaceAdapter

  override fun getPresenter(): MarketplaceSectionPresenter = marketplacePresenter

  // Only uri is used, opened in a Chrome custom tab with the page title shown. This needs the
  // fragment attached, because context!! throws otherwise.
  override fun openInternalBrowser(id: String, title: String, uri: String) {
    CustomTabsIntent.Builder()
        .setShowTitle(true)
        .build()
    .launchUrl(context!!, Uri.parse(uri))
  }

  override var interactive: Boolean
    get() = loaded
    set(value) {
      loaded = value
    }

  override fun openUri(uri: Uri) {
    // An IllegalArgumentException from go is treated as a missing route. It is logged under
    // MarketplaceDeals and the user sees a dialog with a Dismiss button.
    try {
      go(uri)
    } catch (e: IllegalArgumentException) {
      splunk.logError(e, ErrorCategory.MarketplaceDeals)

      val alertDialogBuilder = AlertDialog.Builder(activity)
      alertDialogBuilder.setMessage(R.string.missing_vertical_route_message)
      alertDialogBuilder.setTitle(R.string.missing_vertical_route_title)
      alertDialogBuilder.setPositiveButton("Dismiss", DismissClickListener)
      alertDialogBuilder.create()
      alertDialogBuilder.show()
    }
  }

  override fun openWebView(id: String, title: String, uri: String) {

    // URL(uri) throws MalformedURLException for an invalid uri, and this method does not catch it.
    val model = MarketplaceWebviewFragment.MarketplaceWebviewModel(title, id, URL(uri))

    go(MarketplaceSectionDirections.toWebviewAction(model))
  }

  // Stateless singleton, so every dialog can share it; it only dismisses the dialog that was
  // clicked.
  internal object DismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
      dialog?.dismiss()
    }

  }

  override fun showItems(rows: List<MarketplaceSectionItem>) {
    // The adapter is created in onCreateView, so this must not run before then or the lateinit
    // access throws.
    adapter.setRows(rows)
  }

  override fun getView2(): MarketplaceSectionView = this

  override val fragment: MarketplaceSectionFrag
    get() = this

  protected val asSectionView: MarketplaceSectionView get() = this

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

    val view = inflater.inflate(R.layout.fragment_marketplace, container, false)

    // The !! throws if the layout has no recyclerViewMarketplace.
    val recyclerView: RecyclerView = view.findViewById(R.id.recyclerViewMarketplace)!!

    recyclerView.layoutManager = LinearLayoutManager(context)

    adapter = MarketplaceAdapter()

    recyclerView.adapter = adapter

    return view
  }

  override fun onPause() {
    super.onPause()
    // Pairs with loadVerticals in onResume, so every pause stops what the last resume started.
    presenter.onStop()
  }

  override fun onResume() {
    super.onResume()
    presenter.loadVerticals()
  }

  override fun showRedirectDialog(link: String, behaviour: ExternalLinkBehaviour, listener: ExternalLinkListener) {
    // If the fragment has no activity, no warning is shown and the listener is never called.
    activity?.let { showRedirectWarning(link, behaviour, listener, it) }
  }

  override fun openInBrowser(url: String, behaviour: ExternalLinkBehaviour) {
    // An ACTION_VIEW intent for the url; startActivity throws ActivityNotFoundException when no
    // app can handle it.
    val intent = Intent(Intent.ACTION_VIEW).apply {
      data = Uri.parse(url)
    }
    startActivity(intent)
  }
}
