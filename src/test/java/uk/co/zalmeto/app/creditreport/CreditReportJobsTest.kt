/*
 * Checks the credit report tab and the screens its rows open, for two sets of report data.
 * CreditReportJobsTest uses the default data file through WithStandInServers. Its openReport signs
 * in, selects the Report tab and checks that the report fragment is shown. Each test then taps a
 * row by its text and reads the texts that follow. CreditReportOtherReportTest starts its own
 * servers once from a modified copy of the data file and shuts them down after the class.
 * isBoostRow lets both classes find the boost row by the shape of its title.
 */
package uk.co.zalmeto.app.creditreport

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.view.View
import com.squareup.moshi.Moshi
import java.io.File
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
import org.robolectric.Shadows.shadowOf
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.WithStandInServers
import uk.co.zalmeto.app.selectTab
import uk.co.zalmeto.app.shownTab
import uk.co.zalmeto.app.tabTexts
import uk.co.zalmeto.app.tapInTab
import uk.co.zalmeto.app.vertical.creditreport.CreditReportFrag
import uk.co.zalmeto.app.vertical.creditreport.accounts.view.CreditReportAccountsFragment
import uk.co.zalmeto.app.vertical.creditreport.adverse_events.AdverseEventsFrag
import uk.co.zalmeto.app.vertical.creditreport.boost.YourExperianBoostFrag
import uk.co.zalmeto.app.vertical.creditreport.connections.ConnectionsFrag
import uk.co.zalmeto.app.vertical.creditreport.personaldetails.PersonalDetailsFrag
import uk.co.zalmeto.app.vertical.creditreport.queries.QueriesAndDisputesFrag
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.view.RecentSearchesFragment

/**
 * J29-J34, J37: the Report tab of the data file's customer and the screens its rows open.
 */
@RunWith(RobolectricTestRunner::class)
class CreditReportJobsTest : WithStandInServers() {

    /**
     * Every test in this class starts here. If the Report tab did not open the report, the
     * assertion names the fragment shown instead.
     */
    private fun openReport(): Activity {
        val main = AppRunner.signIn()
        selectTab(main, "Report")
        assertTrue(shownTab(main).toString(), shownTab(main) is CreditReportFrag)
        return main
    }

    /** J29: header, latest alert, account summary rows, more-info rows; view online goes out through a one-time code. */
    @Test
    fun `the report tab shows the summary of the fetched report, and view online goes out through a one-time code`() {
        val main = openReport()

        val texts = tabTexts(main)
        // Each text must equal a whole shown text, so the amounts, counts and section labels must
        // match the default data file exactly.
        listOf("Your Credit Report", "Latest Alert", "See all", "A new account was added to your report", "Credit cards", "£350",
            "Loans", "£4,120", "Mortgages", "£148,500", "View accounts", "Recent searches", "Personal details", "Connections",
            "Adverse events", "You are linked to 1 address.", "You have 1 public information record.", "Download", "View online").forEach {
            assertTrue("$it in $texts", texts.contains(it))
        }
        // The default data file's customer is not boosted, so no boost row may appear. The second
        // class checks the opposite case.
        assertFalse(texts.toString(), texts.any { it.isBoostRow() })

        tapInTab(main, "View online")
        // View online asks for confirmation first. Continue leads to an opened page whose URL
        // carries the one-time code.
        AppRunner.clickDialog(main, "Continue")

        // The last entry of AppRunner.opened is taken as the page just opened, and its data URI
        // carries the code.
        val page = AppRunner.opened.last().data!!
        val code = page.getQueryParameter("oneTimeCode")!!
        // Redirects are not followed so the Location header of the server's first reply can be
        // compared. Following the redirect would replace that reply with the target page.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(servers.redirectUrl(code)).build()).execute()
        // A redirect to the report address shows the server accepted the code the app passed on.
        assertEquals("https://reports.example/report", redirect.header("Location"))
    }

    /** J30: the view-accounts button opens the accounts of the report by type. */
    @Test
    fun `view accounts shows the report's accounts by type`() {
        val main = openReport()

        tapInTab(main, "View accounts")

        assertTrue(shownTab(main).toString(), shownTab(main) is CreditReportAccountsFragment)
        val texts = tabTexts(main)
        assertTrue(texts.toString(), texts.any { it.contains("North Bank") })
    }

    /** J31: recent searches lists the report's searches. */
    @Test
    fun `recent searches shows the report's searches`() {
        val main = openReport()

        tapInTab(main, "Recent searches")

        assertTrue(shownTab(main).toString(), shownTab(main) is RecentSearchesFragment)
        assertTrue(tabTexts(main).toString(), tabTexts(main).contains("Our records do not show any searches during this period."))

        // The row text holds a line break and the count of older searches. With no recent
        // searches, both of the report's searches are listed under it.
        tapInTab(main, "Older\nsearches (2)")

        val texts = tabTexts(main)
        assertTrue(texts.toString(), texts.any { it.contains("North Bank") })
        assertTrue(texts.toString(), texts.any { it.contains("Harbour Mobile") })
    }

    /** J32: personal details shows the customer's details and electoral roll. */
    @Test
    fun `personal details shows the details and electoral roll`() {
        val main = openReport()

        tapInTab(main, "Personal details")

        assertTrue(shownTab(main).toString(), shownTab(main) is PersonalDetailsFrag)
        val texts = tabTexts(main)
        listOf("Your details", "Electoral roll").forEach { assertTrue("$it in $texts", texts.contains(it)) }
        assertTrue(texts.toString(), texts.any { it.contains("High Street") })
    }

    /** J33: adverse events shows the public record. */
    @Test
    fun `adverse events shows the public records`() {
        val main = openReport()

        tapInTab(main, "Adverse events")

        assertTrue(shownTab(main).toString(), shownTab(main) is AdverseEventsFrag)
        val texts = tabTexts(main)
        assertTrue(texts.toString(), texts.any { it.contains("Exampleton County Court") })
    }

    /** J34: connections shows the linked address. */
    @Test
    fun `connections shows the linked addresses`() {
        val main = openReport()

        tapInTab(main, "Connections")

        assertTrue(shownTab(main).toString(), shownTab(main) is ConnectionsFrag)
        val texts = tabTexts(main)
        assertTrue(texts.toString(), texts.any { it.contains("Mill Lane") })
    }

    /** J37: download PDF asks the download manager for the stand-in's report, which serves it. */
    @Test
    fun `download PDF enqueues the report download that the stand-in serves`() {
        val main = openReport()
        // Permission is granted before the tap, which must then enqueue the download directly.
        shadowOf(main.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

        tapInTab(main, "Download")

        // Robolectric's shadow of DownloadManager keeps the enqueued requests instead of
        // downloading them.
        val dm = shadowOf(main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // One tap must enqueue exactly one request.
        assertEquals(1, dm.requestCount)
        val request = shadowOf(dm.getRequest(0))
        // The request's header pairs become a map and are sent again on the direct call, so the
        // server gets the same headers the download manager would send.
        val headers = request.requestHeaders.associate { it.first to it.second }
        val response = OkHttpClient().newCall(Request.Builder().url(request.uri.toString())
            .apply { headers.forEach { (k, v) -> header(k, v) } }.build()).execute()
        assertEquals(200, response.code)
        assertEquals("application/pdf", response.header("Content-Type"))
        // The PDF body is read as text and must include an account name from the report.
        assertTrue(response.body!!.string().contains("North Bank"))
    }
}

/**
 * J35, J36: a second report, with other accounts and searches, notices of correction, useful
 * addresses and boost attributes, for a boosted customer.
 */
@RunWith(RobolectricTestRunner::class)
class CreditReportOtherReportTest {

    /**
     * Started once for the class from a modified data file. Unlike the first class, this one does
     * not use WithStandInServers.
     */
    companion object {
        private lateinit var servers: StandInServers

        @BeforeClass @JvmStatic
        fun startServers() {
            // The servers start from the generated file before any test signs in.
            servers = AppRunner.startServers(otherReportFile())
        }

        @AfterClass @JvmStatic
        fun stopServers() = servers.shutdown()

        @Suppress("UNCHECKED_CAST")
        private fun otherReportFile(): File {
            // An adapter for Any reads the JSON into maps, lists, strings, Doubles and booleans,
            // so the report can be edited as nested maps. The casts assume objects come back as
            // mutable maps.
            val adapter = Moshi.Builder().build().adapter(Any::class.java)
            val data = adapter.fromJson(File(StandInServers.DEFAULT_DATA_FILE).readText()) as MutableMap<String, Any?>
            // The report sits under report, then report again, in the data file. Only the fields
            // set below are replaced; the rest keep the data file's values.
            val report = (data["report"] as MutableMap<String, Any?>)["report"] as MutableMap<String, Any?>
            val address = mapOf("houseNumber" to "3", "street" to "Quay Road", "town" to "Portside", "postCode" to "PS1 4QQ")
            val name = mapOf("firstName" to "Sam", "lastName" to "Sample")
            // One credit card account with a balance of 910.0, which the Report tab shows as £910.
            report["accounts"] = listOf(mapOf("companyName" to "Lakeside Card Co", "type" to "05", "category" to "CreditCard",
                "verticalType" to "cards", "group" to "Open", "typeStatus" to "Up to date", "startDate" to "2022-01-01T00:00:00.000Z",
                "ageInMonths" to 24, "balance" to 910.0, "creditCardLimit" to 3000.0, "statusHistory" to listOf("0"),
                "name" to name, "address" to address))
            // One search counted in the score, which gives the summary's count of 1 time in the
            // last 12 months.
            report["creditSearches"] = listOf(mapOf("searchedBy" to "Lakeside Card Co", "searchedOn" to "2026-10-02T00:00:00.000Z",
                "applicationType" to "Credit card application", "isIncludedInScoreCalculation" to true, "name" to name, "address" to address))
            report["noticeOfCorrections"] = listOf(mapOf("nocRef" to "NOC-77", "noticeText" to "The late payment was a bank error.",
                "name" to name, "hasDataDispute" to true))
            report["usefulAddresses"] = listOf(mapOf("institution" to "Portside Council", "address" to "Town Hall, Portside PS1 1AA"))
            // The score value 822 is originalScore 802 plus scoreDelta 20. The capability's boost
            // map then gets isBoosted, isConnected and status added. Because plus on maps lets
            // later keys win, these replace any existing values.
            report["boostAttributes"] = mapOf("scoreValue" to 822, "originalScore" to 802, "partyId" to 7, "scoreDelta" to 20)
            (data["capabilities"] as MutableMap<String, Any?>)["boost"] =
                ((data["capabilities"] as Map<String, Any?>)["boost"] as Map<String, Any?>) + mapOf("isBoosted" to true, "isConnected" to true, "status" to "connected")
            // Written through the same adapter to a temporary file that is deleted when the JVM
            // exits.
            return File.createTempFile("other-report", ".json").apply {
                deleteOnExit()
                writeText(adapter.toJson(data))
            }
        }
    }

    /** J29 with a second report: its accounts and searches; boost and queries rows show. */
    @Test
    fun `a second report shows its accounts and searches`() {
        val main = AppRunner.signIn()
        selectTab(main, "Report")
        val texts = tabTexts(main)
        // £910 is the single new account's balance, so the default file's accounts are gone.
        assertTrue(texts.toString(), texts.contains("£910"))
        assertTrue(texts.toString(), texts.contains("Your Credit Report has been searched 1 time in the last 12 months."))
        assertTrue(texts.toString(), texts.any { it.isBoostRow() })

        tapInTab(main, "Recent searches")

        assertTrue(tabTexts(main).toString(), tabTexts(main).any { it.contains("Lakeside Card Co") })
    }

    /** J35: queries and disputes shows the notices of correction and useful addresses. */
    @Test
    fun `queries and disputes shows the notices and useful addresses`() {
        val main = AppRunner.signIn()
        selectTab(main, "Report")

        tapInTab(main, "Queries & disputes")

        assertTrue(shownTab(main).toString(), shownTab(main) is QueriesAndDisputesFrag)
        val texts = tabTexts(main)
        assertTrue(texts.toString(), texts.any { it.contains("The late payment was a bank error.") })
        assertTrue(texts.toString(), texts.any { it.contains("Portside Council") })
    }

    /** J36: a boosted customer's report shows the boost row, which opens the boost attributes. */
    @Test
    fun `your boost shows the boost attributes`() {
        val main = AppRunner.signIn()
        selectTab(main, "Report")

        // The boost row is found by its title's shape, whatever word sits between the opening and
        // closing words.
        tapInTab(main, tabTexts(main).first { it.isBoostRow() })

        assertTrue(shownTab(main).toString(), shownTab(main) is YourExperianBoostFrag)
        val texts = tabTexts(main)
        assertTrue(texts.toString(), texts.contains("View your data"))
    }
}

/** The title of the report's boost row ("Your … Boost"). */
private fun String.isBoostRow() = startsWith("Your ") && endsWith(" Boost")
