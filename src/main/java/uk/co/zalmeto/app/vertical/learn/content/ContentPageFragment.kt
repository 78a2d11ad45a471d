/*
 * Shows one content page. On view creation it builds a ContentPresenter whose ContentLoader either
 * wraps a page passed in the navigation arguments or fetches one by id, and each resume asks the
 * presenter to load. Results come back through the ContentView methods, which fill the title,
 * markdown body, image and video views bound in onCreateView. Errors either open the app-wide
 * error dialog or, when the arguments ask for errors to be ignored, leave the screen.
 */
package uk.co.zalmeto.app.vertical.learn.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import io.reactivex.Scheduler
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.AppNavDirections
import uk.co.zalmeto.app.cms.ContentRepository
import uk.co.zalmeto.app.deeplink.go
import uk.co.zalmeto.app.utils.base.BaseMvpFragment
import uk.co.zalmeto.app.utils.image.ImageLoader
import uk.co.zalmeto.app.utils.preferences.ContentViewTracker
import uk.co.zalmeto.app.utils.preferences.PreferencesStore
import uk.co.zalmeto.app.utils.preferences.PreferencesWrapper
import uk.co.zalmeto.app.vertical.entities.ErrorInfo
import uk.co.zalmeto.app.views.MyMarkdownView

class ContentPageFragment : BaseMvpFragment<ContentView, ContentPresenter>(), ContentView {
  private lateinit var contentPagePresenter: ContentPresenter

  /**
   * Set from the arguments in initPresenter and read by showError.
   */
  private var ignoreErrors = false

  @Inject
  lateinit var storageHelper: PreferencesStore

  @Inject
  lateinit var cms: ContentRepository

  @Inject
  lateinit var imageLoader: ImageLoader

  @Inject
  lateinit var ioScheduler: Scheduler

  @Inject
  lateinit var uiScheduler: Scheduler

  private lateinit var titleText: TextView
  private lateinit var contentText: MyMarkdownView
  private lateinit var contentImage: ImageView
  private lateinit var videoImage: ImageView
  private lateinit var videoLength: TextView
  private lateinit var videoItem: FrameLayout

  protected fun getContentView(): ContentView {
    return this
  }

  /**
   * The presenter is built before the base call, so it already exists when the base onViewCreated
   * runs. onResume and onDestroyView also expect it to be set.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    initPresenter()
    super.onViewCreated(view, savedInstanceState)
  }

  /**
   * Despite its name, this only reveals the content image view and loads the given image into it,
   * fitted and centred.
   */
  override fun openLink(image: String) {
    contentImage.visibility = View.VISIBLE
    imageLoader.loadFitCenter(image, contentImage)
  }

  override fun showError(info: ErrorInfo) {
    // With ignoreErrors set, the failure is not reported; the screen is popped off the back stack
    // instead.
    if (ignoreErrors) {
      NavHostFragment.findNavController(this)
          .popBackStack()
    } else {
      go(AppNavDirections.actionErrorDialog(info))
    }
  }

  private fun initPresenter() {
    val contentViewTracker = ContentViewTracker(storageHelper)
    val settingsManager = PreferencesWrapper(storageHelper)

    val args = takeIf { it.arguments != null }
        ?.run { ContentPageFragmentArgs.fromBundle(this.arguments!!) }
    val unwrappedPage = args?.page
    // Example: with no arguments, or with a null contentId, this gives "", so the loader is asked
    // for the id "".
    val contentId = if (args != null) args.contentId ?: "" else ""
    ignoreErrors = args?.ignoreErrors ?:  false

    // Without a page the content id is loaded, which may be empty
    if (unwrappedPage != null || contentId != null) {
      val loader: ContentLoader
      // A page passed in the arguments takes priority over the id, so no CMS request is made in
      // that case.
      if (unwrappedPage == null) loader = ContentLoader(cms, contentId ?: "", ioScheduler)
      else loader = ContentLoader(unwrappedPage)

      contentPagePresenter = ContentPresenter(loader, uiScheduler, contentViewTracker, settingsManager)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    contentPagePresenter.detach()
  }

  override fun getPresenter(): ContentPresenter = contentPagePresenter

  override fun setTitle(name: String) {
    currentQuery = name
  }

  override fun setBody(content: String) = contentText.setText(content)

  override fun getView2(): ContentView = getContentView()

  override fun setSubtitle(title: String) {
    titleText.text = title
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val root = inflater.inflate(R.layout.fragment_content_page, container, false)

    // Each lookup is forced non-null, so a layout that lacks any of these ids fails here rather
    // than later.
    titleText = root.findViewById(R.id.titleText)!!
    contentText = root.findViewById(R.id.contentText)!!
    contentImage = root.findViewById(R.id.contentImage)!!
    videoImage = root.findViewById(R.id.videoImage)!!
    videoLength = root.findViewById(R.id.videoLength)!!
    videoItem = root.findViewById(R.id.videoItem)!!
    root.findViewById<View>(R.id.videoPlayButton)!!.setOnClickListener { onPlayButtonClicked() }
    return root
  }

  override fun onResume() {
    super.onResume()
    // This runs on every resume, so returning to the screen calls load again.
    contentPagePresenter.load()
  }

  /**
   * Makes the video thumbnail and its frame visible, loads the thumbnail, and shows the duration
   * text exactly as given.
   */
  override fun setButton(video: String, duration: String) {
    videoImage.visibility = View.VISIBLE
    videoItem.visibility = View.VISIBLE
    imageLoader.loadFitCenter(video, videoImage)
    videoLength.text = duration
  }

  private fun onPlayButtonClicked(){
    // The tap only acts while the fragment is attached to an activity and the presenter holds a
    // page; otherwise it is ignored.
    if(activity!=null){
      contentPagePresenter.page?.let { getVideoHandler().onContentPageSelected(it) }
    }
  }
}
