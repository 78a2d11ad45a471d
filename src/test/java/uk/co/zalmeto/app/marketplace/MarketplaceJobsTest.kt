/*
 * Drives the marketplace's card, loan and hub screens from sign-in, through the real views on the
 * selected tab, against servers that record the leads they receive. MarketplaceSearchTest uses the
 * shared servers; MarketplaceHubTest starts its own from an edited data file that gives routes, a
 * web view vertical and boost. Every test starts with signedInOnTab and then works through tap,
 * answer, tapIn and selectCategory, each of which ends with settle so the next lookup sees the
 * updated screen.
 */
package uk.co.zalmeto.app.marketplace

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import java.io.File
import net.intellectsoft.experian.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInServers
import standin.WebViewDriver
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.ViewIds
import uk.co.zalmeto.app.WithStandInServers
import uk.co.zalmeto.app.selectTab
import uk.co.zalmeto.app.shownTab
import uk.co.zalmeto.app.vertical.marketplace.marketplace_webview.MarketplaceWebviewFragment
import uk.co.zalmeto.app.vertical.marketplace.results.base.preapproved.PreapprovedFragment
import uk.co.zalmeto.app.vertical.marketplace.results.cards.MarketplaceCardsResultsFragment
import uk.co.zalmeto.app.vertical.marketplace.results.loans.MarketplaceLoansResultsFragment
import uk.co.zalmeto.app.vertical.marketplace.results.loans.callback.LoanRequestCallbackCompleteFragment
import uk.co.zalmeto.app.vertical.marketplace.results.loans.callback.LoanRequestCallbackFragment
import uk.co.zalmeto.app.vertical.marketplace.search.form.BoostedLoansInfoBannerHelpFrag
import uk.co.zalmeto.app.vertical.marketplace.search.form.MarketplaceSearchFormFragment

/**
 * J42-J46: the card and loan tabs (the data file's two in-app verticals), from the app's start,
 * against the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MarketplaceSearchTest : WithStandInServers() {

    /** J42: the card form's pages from E13, a display rule, back to the previous page, submit. */
    @Test
    fun `the card form shows its pages, a display rule and back, and submits to the results`() {
        val main = signedInOnTab("Credit cards")
        answer(main, "What is your employment status?", "Employed")
        answer(main, "What is your yearly income before tax?", "32000")
        tap(main, "Next")
        assertTrue(texts(main).toString(), shows(main, "What do you want a card for?"))
        tap(main, "Purchases")
        // With Purchases chosen the transfer amount question is hidden; choosing Balance transfer
        // makes the display rule show it.
        assertFalse(shows(main, "How much do you want to transfer?"))

        tap(main, "Balance transfer")
        assertTrue(texts(main).toString(), shows(main, "How much do you want to transfer?"))

        // Back, as the tab asks the form first: it goes to the previous page, and stays.
        assertFalse((shownTab(main) as MarketplaceSearchFormFragment).isReady())
        // Settling after the back step lets the check below see the first page.
        settle(main)
        assertTrue(texts(main).toString(), shownTab(main) is MarketplaceSearchFormFragment && shows(main, "What is your employment status?"))

        // The first page's answers are not typed again, so Next here relies on the form keeping
        // them across the back step.
        tap(main, "Next")
        tap(main, "Balance transfer")
        answer(main, "How much do you want to transfer?", "3000")
        tap(main, "See my cards")

        assertTrue(shownTab(main).toString(), shownTab(main) is MarketplaceCardsResultsFragment)
        assertTrue(texts(main).toString(), shows(main, "Harbour Transfer Card"))
    }

    /** J43: E14, E16, E15: cards by eligibility, a category filter, Apply sends the lead E19 and opens the card's page. */
    @Test
    fun `card results come by eligibility, filter by category, and apply sends the lead and opens the apply page`() {
        val main = signedInOnTab("Credit cards")
        // Counting the leads first means only the leads this test sends are checked, since the
        // servers are shared with the class's other tests.
        val earlier = servers.leads().size
        searchCards(main)
        val names = listOf("Meadow Builder Card", "North Bank Everyday Card", "Harbour Transfer Card")
        // Filtering keeps the screen's order, so this checks the order of the three cards as well
        // as which ones are shown.
        assertEquals(texts(main).toString(), names, texts(main).filter { it in names })

        selectCategory(main, "Balance Transfer")
        assertEquals(texts(main).toString(), listOf("Harbour Transfer Card"), texts(main).filter { it in names })

        tapIn(main, "Harbour Transfer Card", "View and apply")

        val leads = servers.leads().drop(earlier)
        assertEquals(leads.toString(), listOf(102.0), leads.map { (it["product"] as Map<*, *>)["productId"].toString().toDouble() })
        assertEquals(false, leads.single()["sendToBroker"])
        assertEquals(listOf(Uri.parse("https://apply.example/cards/102")), openedPages(main))
    }

    /** J44: E14, E18, E17: the loans that fit the asked amount and term; Apply sends the lead and opens the loan's page. */
    @Test
    fun `loan results show the loans that fit the answers, and apply sends the lead and opens the apply page`() {
        val main = signedInOnTab("Loans")
        val earlier = servers.leads().size
        searchLoans(main, amount = "2000", term = "24")

        assertTrue(shownTab(main).toString(), shownTab(main) is MarketplaceLoansResultsFragment)
        assertTrue(texts(main).toString(), shows(main, "Meadow Finance £2,000 over 24 months"))
        assertFalse(texts(main).toString(), texts(main).any { it.startsWith("North Bank") })

        tapIn(main, "Meadow Finance £2,000 over 24 months", "View and apply")

        val lead = servers.leads().drop(earlier).single()
        // The delta of 0.0 makes this an exact comparison of doubles.
        assertEquals(201.0, (lead["product"] as Map<*, *>)["productId"].toString().toDouble(), 0.0)
        assertEquals(false, lead["sendToBroker"])
        assertEquals(listOf(Uri.parse("https://apply.example/loans/201")), openedPages(main))
    }

    /** J45: a secured loan's callback: a wrong number is refused, a right one sends E20 and confirms. */
    @Test
    fun `a callback request refuses a wrong number and sends the broker lead for a right one`() {
        val main = signedInOnTab("Loans")
        val earlier = servers.leads().size
        searchLoans(main, amount = "6000", term = "48")
        selectCategory(main, "Secured")
        tapIn(main, "Harbour Homes £6,000 over 48 months", "Request a callback")
        assertTrue(shownTab(main).toString(), shownTab(main) is LoanRequestCallbackFragment)

        tap(main, "Change number")
        // A five-digit number must be refused: no lead is recorded and the callback screen stays.
        typeInto(main, "07700")
        tap(main, "Done")
        tap(main, "Submit")
        assertEquals(earlier, servers.leads().size)
        assertTrue(shownTab(main).toString(), shownTab(main) is LoanRequestCallbackFragment)

        tap(main, "Change number")
        typeInto(main, "07700 900456")
        tap(main, "Done")
        tap(main, "Submit")

        assertTrue(shownTab(main).toString(), shownTab(main) is LoanRequestCallbackCompleteFragment)
        val lead = servers.leads().drop(earlier).single()
        assertEquals(true, lead["sendToBroker"])
        // Spaces are removed before comparing, so the number passes whether the app sends it with
        // its space or without.
        assertEquals("07700900456", (lead["broker"] as Map<*, *>)["clientTelephone"].toString().replace(" ", ""))
    }

    /** J46: a result's eligibility help opens the pre-approved explainer. */
    @Test
    fun `a card's eligibility help opens the pre-approved explainer`() {
        val main = signedInOnTab("Credit cards")
        searchCards(main)

        // The help button is the one ImageButton directly inside the title's parent; single()
        // fails if that parent holds none or more than one.
        val card = textView(main, "Meadow Builder Card").parent as ViewGroup
        (0 until card.childCount).map(card::getChildAt).single { it is ImageButton }.performClick()
        settle(main)

        assertTrue(shownTab(main).toString() + texts(main), shownTab(main) is PreapprovedFragment)
    }

    /**
     * Fills only the first page and submits from the second without choosing a purpose.
     */
    private fun searchCards(main: Activity) {
        answer(main, "What is your employment status?", "Employed")
        answer(main, "What is your yearly income before tax?", "32000")
        tap(main, "Next")
        tap(main, "See my cards")
        assertTrue(shownTab(main).toString(), shownTab(main) is MarketplaceCardsResultsFragment)
    }
}

/**
 * J40, J41, J47: a marketplace of three verticals (two in-app, one authenticated web view) shows as
 * one Marketplace tab; the customer's boost is on, so the loans form shows the boost banner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MarketplaceHubTest {

    companion object {
        private lateinit var servers: StandInServers

        @BeforeClass @JvmStatic
        fun startServers() {
            // Each edit below is a text replace that leaves the data unchanged when its pattern is
            // absent, so the default file's exact layout is a precondition.
            var data = File(StandInServers.DEFAULT_DATA_FILE).readText()
            // [\s\S]*? is lazy and crosses line breaks, so it reaches the first "uri": null after
            // the vertical's id and replaces only that null, keeping the prefix through $1.
            data = data.replace(Regex("(\"id\": \"creditCards\"[\\s\\S]*?\"uri\": )null"), "$1\"experian-app://marketplace/cards/search\"")
            data = data.replace(Regex("(\"id\": \"loans\"[\\s\\S]*?\"uri\": )null"), "$1\"experian-app://marketplace/loans/search\"")
            // Appends the mortgages vertical right after the object that ends with the loan_cta
            // analytics event, as a sibling in the same list.
            data = data.replace(Regex("(\"analyticsEvent\": \"loan_cta\"\\s*})"), "$1, " + MORTGAGES)
            // Marks the customer as connected and boosted; the trailing comma in both strings
            // keeps the next field valid.
            data = data.replace("\"isConnected\": false,", "\"isConnected\": true, \"isBoosted\": true,")
            // Puts the boost banner first in the loan page's questions, ahead of the existing
            // ones.
            data = data.replace(Regex("(\"id\": \"loan\",\\s*\"title\": \"The loan\",\\s*\"questions\": \\[)"), "$1" + BOOST_BANNER + ",")
            val file = File.createTempFile("marketplace", ".json").apply { writeText(data); deleteOnExit() }
            servers = AppRunner.startServers(file)
        }

        @AfterClass @JvmStatic
        fun stopServers() = servers.shutdown()

        /**
         * An authenticated web view route; J40 expects opening it to load a URL with a one-time
         * code that the servers redirect to this uri.
         */
        private const val MORTGAGES = """{"id": "mortgages", "title": "Mortgages", "subtitle": "Compare mortgage deals", "icon": null,
            "route": {"type": "webview", "authenticated": true, "uri": "https://partner.example/mortgages", "experimentId": null},
            "analyticsEvent": "mortgages_cta"}"""
        /**
         * A custom question with no title, tooltip or display rules, added so the loans form has
         * the banner whose Find out more J47 taps.
         */
        private const val BOOST_BANNER = """{"type": "custom", "id": "LoansBoostHeading", "variant": "default",
            "analyticsName": "boost_banner", "questionTitle": null, "tooltip": null, "displayRules": null}"""
    }

    /** J40: one row per vertical; an in-app route opens its form; an authenticated web view route opens through a one-time code. */
    @Test
    fun `the hub lists the verticals and opens each by its route`() {
        val main = signedInOnTab("Offers")
        assertTrue(texts(main).toString(), listOf("Credit cards", "Loans", "Mortgages").all { shows(main, it) })

        tap(main, "Credit cards")
        assertTrue(shownTab(main).toString(), shownTab(main) is MarketplaceSearchFormFragment)
        assertTrue(texts(main).toString(), shows(main, "What is your employment status?"))
        // Pops the form through its NavController to return to the hub list before the next
        // vertical is opened.
        NavHostFragment.findNavController(shownTab(main)!!).popBackStack()
        settle(main)

        tap(main, "Mortgages")
        assertTrue(shownTab(main).toString(), shownTab(main) is MarketplaceWebviewFragment)
        // The code is read from the URL the web view was asked to load, and is then exchanged at
        // the servers.
        val code = Uri.parse(loadedUrl(main)).getQueryParameter("oneTimeCode")!!
        // Redirects are turned off, so the redirect response itself is returned and its Location
        // header can be read.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(servers.redirectUrl(code)).build()).execute()
        assertEquals("https://partner.example/mortgages", redirect.header("Location"))

        selectTab(main, "Score")
        main.onBackPressed()
        assertTrue("back on the first tab's top screen leaves the app", main.isFinishing)
    }

    /** J41: the web view's bridge opens an external link; a failing page shows the error screen. */
    @Test
    fun `the web view bridge opens external links and a failing page shows the error`() {
        val main = signedInOnTab("Offers")
        tap(main, "Mortgages")
        val view = shownTab(main)!!.requireView().findViewById<WebView>(ViewIds.marketplaceWebView)
        // getJavascriptInterface returns the object registered as Android as a plain Object, so
        // its method is looked up and called by reflection with one String.
        val bridge = shadowOf(view).getJavascriptInterface("Android")
        bridge.javaClass.getMethod("openExternalLink", String::class.java).invoke(bridge, "https://partner.example/apply")
        settle(main)
        assertEquals(listOf(Uri.parse("https://partner.example/apply")), openedPages(main))

        // Loading the redirect endpoint with an unknown code is what makes the page fail here.
        WebViewDriver.of(view).load(servers.redirectUrl("no-such-code"))
        settle(main)

        // Either outcome passes: the web view screen has been left, or a dialog is showing.
        assertTrue(texts(main).toString(), shownTab(main) !is MarketplaceWebviewFragment || ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    /** J47: the boosted loans form's banner opens its help, whose boost link goes out through a one-time code. */
    @Test
    fun `the boost banner help opens the boost page through an authenticated link`() {
        val main = signedInOnTab("Offers")
        tap(main, "Loans")
        tap(main, "Find out more")
        assertTrue(shownTab(main).toString(), shownTab(main) is BoostedLoansInfoBannerHelpFrag)

        // The link is a ClickableSpan inside the help text, so it is clicked through the span
        // rather than through the view.
        clickSpan(main, "If you want to search")
        AppRunner.clickDialog(main, "Continue")

        val page = AppRunner.opened.last().data!!
        val code = page.getQueryParameter("oneTimeCode")!!
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(servers.redirectUrl(code)).build()).execute()
        // Only the part up to the ? is checked, so any query string after it is accepted.
        assertTrue(redirect.header("Location").toString(), redirect.header("Location")!!.startsWith("https://home.creditapp.example/boost?"))
    }
}

// ---- helpers: the main screen's tabs, what the shown screen shows, taps and answers

/** Signs in, lets a browser be installed, forgets what the sign-in started, and opens the tab. */
private fun signedInOnTab(title: String): Activity {
    val main = AppRunner.signIn()
    // Registers an activity that takes VIEW intents for http and https, so implicit intents for
    // web pages can resolve in the test's package manager; addActivityIfNotPresent keeps repeated
    // calls from adding it twice.
    val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
    packages.addActivityIfNotPresent(browser)
    packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        addCategory(Intent.CATEGORY_BROWSABLE)
        addDataScheme("https")
        addDataScheme("http")
    })
    // Drains what has been started so far, such as the opt-in, so later openedPages calls return
    // only pages opened after this point.
    openedPages(main)
    val menu = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.menu
    // Matches the bar item by its exact title and fails with the title when no item has it.
    val item = (0 until menu.size()).map { menu.getItem(it) }.firstOrNull { it.title.toString() == title }
        ?: error("no tab $title")
    menu.performIdentifierAction(item.itemId, 0)
    settle(main)
    return main
}

/** Settles the main screen, waiting out the search, which takes five seconds of real time at least. */
private fun settle(main: Activity) {
    AppRunner.settle(main, follow = false)
    // The wait is capped at 8 seconds of wall-clock time; when the cap is reached the loop stops
    // without failing, and the caller's assertions see whatever is on screen.
    val end = System.currentTimeMillis() + 8_000
    // Each round sleeps 500 ms of real time and moves the looper forward 500 ms, so a five-second
    // search ends within about ten rounds.
    while (texts(main).any { it.startsWith("Finding your") } && System.currentTimeMillis() < end) {
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
    }
    // Settling again runs whatever the finished search posted before the caller looks.
    AppRunner.settle(main, follow = false)
}

/** The pages the app asked a browser to open since the last call. */
private fun openedPages(main: Activity): List<Uri> {
    val out = mutableListOf<Uri>()
    while (true) {
        // nextStartedActivity removes the intent it returns, so the loop empties the queue and
        // ends at null.
        val intent = shadowOf(main).nextStartedActivity ?: break
        // Only VIEW intents with data are kept; any other started activity is dropped, and each
        // call therefore also forgets those.
        if (intent.action == Intent.ACTION_VIEW && intent.data != null) out += intent.data!!
    }
    return out
}

/**
 * Collects the shown views of the selected tab's fragment depth first, each parent before its
 * children, so list order follows the layout; the list is empty when there is no tab view.
 */
private fun views(main: Activity): List<View> {
    val out = mutableListOf<View>()
    fun walk(view: View) {
        // isShown is false under a hidden ancestor, so walking into hidden groups adds nothing.
        if (view.isShown) out += view
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    shownTab(main)?.view?.let { walk(it) }
    return out
}

/**
 * EditTexts are left out so that typed answers are not taken for labels, and empty texts are
 * skipped.
 */
private fun texts(main: Activity): List<String> =
    views(main).filterIsInstance<TextView>().filter { it !is EditText && !it.text.isNullOrEmpty() }.map { it.text.toString() }

private fun shows(main: Activity, text: String) = texts(main).contains(text)

/**
 * Takes the first exact match in walk order; on failure the message lists the shown texts.
 */
private fun textView(main: Activity, text: String): TextView =
    views(main).filterIsInstance<TextView>().firstOrNull { it.text?.toString() == text }
        ?: error("no \"$text\" in ${texts(main)}")

/**
 * Climbs to the first clickable view starting from this one, so tapping a label inside a clickable
 * row clicks the row; it fails when nothing up to the root is clickable.
 */
private fun clickAround(main: Activity, view: View) {
    var target: View? = view
    while (target != null && !target.isClickable) target = target.parent as? View
    (target ?: error("nothing clickable around $view")).performClick()
    settle(main)
}

/** Taps the text (or its nearest clickable parent) on the selected tab's screen. */
private fun tap(main: Activity, text: String) = clickAround(main, textView(main, text))

/** Taps the text in the same list row as the anchor text. */
private fun tapIn(main: Activity, anchor: String, text: String) {
    var row: View = textView(main, anchor)
    // Climbs until the parent is a RecyclerView, so row ends up as the list item that holds the
    // anchor.
    while (row.parent !is RecyclerView) row = row.parent as? View ?: error("\"$anchor\" is in no list row")
    // Returns the first shown TextView in the row, depth first, whose text is exactly the one
    // asked for.
    fun find(view: View): View? = when {
        view is TextView && view.text?.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
    clickAround(main, find(row) ?: error("no \"$text\" in the row of \"$anchor\": ${texts(main)}"))
}

/** Types the answer into the field of the question with this title. */
private fun answer(main: Activity, question: String, value: String) {
    // Starts at the question's title and widens one parent at a time; the first level that
    // contains any shown EditText supplies the field, taking the first in walk order.
    var group: View = textView(main, question)
    var field: EditText? = null
    while (field == null) {
        // Fails once the climb passes the top View without finding a field.
        group = group.parent as? View ?: error("no field for \"$question\"")
        field = (group as? ViewGroup)?.let { g -> views(main).filterIsInstance<EditText>().firstOrNull { isInside(it, g) } }
    }
    field.setText(value)
    settle(main)
}

private fun isInside(view: View, group: ViewGroup): Boolean {
    var v: View? = view
    while (v != null) {
        if (v === group) return true
        v = v.parent as? View
    }
    return false
}

/** Types into the shown screen's only text field. */
private fun typeInto(main: Activity, value: String) {
    // single() fails unless exactly one shown field is on screen.
    views(main).filterIsInstance<EditText>().single().setText(value)
    settle(main)
}

/** Selects the results' category tab with this name. */
private fun selectCategory(main: Activity, name: String) {
    val tabs = views(main).filterIsInstance<TabLayout>().single()
    // Matches by prefix, so a tab reading "Secured" followed by more text still matches; the first
    // such tab wins.
    val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text?.toString()?.startsWith(name) == true }
        ?: error("no category $name in ${(0 until tabs.tabCount).map { tabs.getTabAt(it)?.text }}")
    tab.select()
    settle(main)
}

/** Clicks the link in the text that starts so. */
private fun clickSpan(main: Activity, start: String) {
    val view = views(main).filterIsInstance<TextView>().firstOrNull { it.text?.startsWith(start) == true }
        ?: error("no text starting \"$start\" in ${texts(main)}")
    // The cast needs styled text; the first ClickableSpan over the whole text is called with the
    // view, as a tap on the link would be.
    val text = view.text as Spanned
    text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(view)
    settle(main)
}

/** The URL the shown web view screen asked its web view to load. */
private fun loadedUrl(main: Activity): String =
    shadowOf(shownTab(main)!!.requireView().findViewById<WebView>(ViewIds.marketplaceWebView)).lastLoadedUrl

/** The loans form: an amount, a term, a purpose, then the occupation on the second page. */
private fun searchLoans(main: Activity, amount: String, term: String) {
    answer(main, "How much do you want to borrow?", amount)
    answer(main, "Over how many months?", term)
    answer(main, "What is the loan for?", "Other")
    tap(main, "Next")
    answer(main, "Your occupation", "Teacher")
    // The caller checks which results screen opened; this helper asserts nothing.
    tap(main, "See my loans")
}
