/*
 * Checks the contact form, an article page and its video, for a customer who may write to the
 * service and whose article-1 entry is a video article. The class builds its own data file by
 * parsing the default file with Moshi, editing the maps in place and writing them back, then
 * starts its servers once for all three tests. The contact test reads the cases the servers
 * record, and the article tests go from the Learn list to the article page and then on to
 * VideoActivity.
 */
package uk.co.zalmeto.app.more

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServers
import uk.co.zalmeto.app.AppRunner
import uk.co.zalmeto.app.findView
import uk.co.zalmeto.app.selectTab
import uk.co.zalmeto.app.shownTab
import uk.co.zalmeto.app.tabTexts
import uk.co.zalmeto.app.tapInTab
import uk.co.zalmeto.app.utils.preferences.ContentViewTracker
import uk.co.zalmeto.app.vertical.contact.ContactUsFrag
import uk.co.zalmeto.app.vertical.learn.LearnFragment
import uk.co.zalmeto.app.vertical.learn.content.ContentPageFragment
import uk.co.zalmeto.app.vertical.more.MoreFrag
import uk.co.zalmeto.app.video.VideoActivity

/**
 * J53, J58, J59 for a customer who may also write to the service (contactUsOnline) and whose
 * featured article is a video article with a hero image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ContactAndArticleTest {

    companion object {
        private lateinit var servers: StandInServers

        @BeforeClass @JvmStatic
        fun startServers() {
            servers = AppRunner.startServers(dataFile())
        }

        @AfterClass @JvmStatic
        fun stopServers() = servers.shutdown()

        /** The data file, with the online contact capability and a video article. */
        @Suppress("UNCHECKED_CAST")
        private fun dataFile(): File {
            // The whole file is read as untyped maps and lists; numbers come back as Double, so
            // whole numbers are written out again with a decimal point, for example 0 as 0.0.
            val adapter = Moshi.Builder().build().adapter<MutableMap<String, Any?>>(
                Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
            val data = adapter.fromJson(File(StandInServers.DEFAULT_DATA_FILE).readText())!!
            (data["capabilities"] as MutableMap<String, Any?>)["contactUsOnline"] = mutableMapOf("state" to "available")
            // The unchecked casts expect a capabilities object, and a content object holding
            // entries and assets lists; any other shape throws.
            val content = data["content"] as MutableMap<String, Any?>
            // first() fails if no entry has the id article-1.
            val article = (content["entries"] as List<MutableMap<String, Any?>>).first { it["id"] == "article-1" }
            val fields = article["fields"] as MutableMap<String, Any?>
            fields["videoArticle"] = true
            fields["video"] = link("asset-video-1")
            fields["image"] = link("asset-hero-1")
            // The assets list is replaced by a new list holding the old assets plus the video and
            // hero image, whose ids match the links set above.
            content["assets"] = (content["assets"] as List<Any?>) + listOf(
                asset("asset-video-1", "//videos.example/articles/score-basics.mp4", "video/mp4"),
                asset("asset-hero-1", "//images.example/articles/score-basics-hero.png", "image/png"))
            return File.createTempFile("customer-video", ".json").apply {
                deleteOnExit()
                writeText(adapter.toJson(data))
            }
        }

        /**
         * Builds a link object that points at an asset by its id, which is the shape the article's
         * video and image fields take here.
         */
        private fun link(id: String) = mapOf("sys" to mapOf("type" to "Link", "linkType" to "Asset", "id" to id))

        /**
         * fileName is the url's last path segment, for example score-basics.mp4; the urls start
         * with // and have no scheme.
         */
        private fun asset(id: String, url: String, type: String) =
            mapOf("id" to id, "title" to id, "file" to mapOf("url" to url, "fileName" to url.substringAfterLast('/'), "contentType" to type))
    }

    /** J53: topic and subcategory from the stored reasons; an empty query is refused; the case is sent. */
    @Test
    fun `contact us sends the chosen topic and the query as a case, and an empty query is refused`() {
        val main = signInToMain(pin = "202122")
        selectTab(main, "More")
        tapInTab(main, "Contact us")
        assertTrue(shownTab(main).toString(), shownTab(main) is ContactUsFrag)
        val texts = tabTexts(main)
        assertTrue(texts.toString(), texts.contains("Questions? Complete the form below, give us a call or write to us"))
        assertTrue(texts.toString(), texts.contains("Monday to Friday 8am to 8pm, Saturday 9am to 4pm"))

        tapInTab(main, "Select a topic")
        pickFromDialog(main, "My account")
        tapInTab(main, "Select a subcategory")
        pickFromDialog(main, "Close my account")
        val view = shownTab(main)!!.requireView()
        val submit = findView(view) { it is Button && it.text.toString() == "Submit" } as Button
        // performClick runs the click handler even on a disabled view, so the empty case list
        // below checks the app's own refusal as well.
        assertFalse(submit.isEnabled)
        submit.performClick()
        AppRunner.settle(main, follow = false)
        // Empty is expected because these servers belong to this class and no other test here
        // sends a case.
        assertEquals(emptyList<Any>(), servers.cases())

        (findView(view) { it is EditText } as EditText).setText("Please close my account.")
        AppRunner.settle(main, follow = false)
        assertTrue(submit.isEnabled)
        submit.performClick()
        AppRunner.settle(main, follow = false)

        val case = servers.cases().single()
        // The case carries Account and Close, the codes behind the titles chosen in the dialogs.
        assertEquals("Account", case["caseType"])
        assertEquals("Close", case["caseSubType"])
        assertEquals("sam.sample@example.com", case["email"])
        assertTrue(case.toString(), case["fields"].toString().contains("Please close my account."))
        tapDialog(main, "Ok")
        assertTrue(shownTab(main).toString(), shownTab(main) is MoreFrag)
    }

    /** J58: the article's header, markdown body and video tile; its view is counted. */
    @Test
    fun `an article shows its header, body and video tile, and counts the view`() {
        val main = signInToMain(pin = "232425")
        tapArticlesSeeAll(main)
        assertTrue(shownTab(main).toString(), shownTab(main) is LearnFragment)
        tapInTab(main, "What makes up your score")

        val page = shownTab(main) as? ContentPageFragment ?: error("${shownTab(main)}")
        val texts = tabTexts(main)
        assertTrue(texts.toString(), texts.contains("Score basics"))
        // The body is checked in the HTML given to the WebView through loadDataWithBaseURL, where
        // the markdown paragraph appears as a p element.
        val body = shadowOf(page.requireView().findViewById<android.webkit.WebView>(uk.co.zalmeto.app.ViewIds.contentText)!!).lastLoadDataWithBaseURL
        assertTrue(body?.data, body!!.data.contains("<p>Your score is built from your payment history, how much credit you use, and more.</p>"))
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(uk.co.zalmeto.app.ViewIds.videoItem)!!.visibility)
        assertTrue(texts.toString(), texts.contains("3 min read"))
        // The tracker reads the page's own storage, so this test's single open of article-1 counts
        // as 1.
        assertEquals(1, ContentViewTracker(page.storageHelper).getOpenCount("article-1"))
    }

    /** J59: play opens the video of the article, which starts when ready and resumes where it was. */
    @Test
    fun `play opens the article video, which resumes its position after the screen is rebuilt`() {
        val main = signInToMain(pin = "262728")
        tapArticlesSeeAll(main)
        tapInTab(main, "What makes up your score")
        shownTab(main)!!.requireView().findViewById<View>(uk.co.zalmeto.app.ViewIds.videoPlayButton)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, intent?.component?.className)

        // The activity is built from the very intent the play button started, so it gets the
        // article's extras.
        val first = Robolectric.buildActivity(VideoActivity::class.java, intent).setup()
        val player = platformPlayer(first.get())
        assertTrue(shadowOf(player).videoURIString, shadowOf(player).videoURIString.endsWith("//videos.example/articles/score-basics.mp4"))
        // Calling the prepared listener by hand with null triggers the activity's start-when-ready
        // path.
        shadowOf(player).onPreparedListener.onPrepared(null)
        assertTrue(player.isPlaying)
        // Seeks the activity's own video view to 42 seconds, the position the rebuilt screen must
        // come back to.
        first.get().videoView.seekTo(42_000)

        val state = android.os.Bundle()
        // The first activity is run to destruction with its state saved into the Bundle, and the
        // second one is set up from that Bundle.
        first.pause().saveInstanceState(state).stop().destroy()
        val second = Robolectric.buildActivity(VideoActivity::class.java, intent).setup(state)
        val again = platformPlayer(second.get())
        shadowOf(again).onPreparedListener.onPrepared(null)

        // Once the second player is prepared, the platform view reports 42_000 ms, so the saved
        // position survived the rebuild.
        assertEquals(42_000, again.currentPosition)
        assertTrue(again.isPlaying)
    }

    /**
     * Finds the platform VideoView inside the activity's videoView, because its shadow exposes the
     * URI and the prepared listener.
     */
    private fun platformPlayer(activity: VideoActivity): android.widget.VideoView =
        findView(activity.videoView) { it is android.widget.VideoView } as android.widget.VideoView
}
