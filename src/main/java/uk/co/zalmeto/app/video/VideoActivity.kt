/*
 * Plays the video of a ContentPage passed in the launching Intent. onCreate inflates the layout
 * and reads the page from the extraContent extra. If the page has a video path, its parsed Uri
 * goes to the VideoView, with this activity as the prepared listener. When preparation finishes,
 * onPrepared seeks to any position restored from saved state and starts playback. Saved state
 * keeps the current position, pausing the activity pauses playback, and leaving with back reports
 * RESULT_OK to the caller.
 */
package uk.co.zalmeto.app.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.devbrackets.android.exomedia.listener.OnPreparedListener
import com.devbrackets.android.exomedia.ui.widget.VideoView
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.utils.base.SecureActivity
import uk.co.zalmeto.app.vertical.entities.ContentPage

class VideoActivity : SecureActivity(), OnPreparedListener {
    lateinit var videoView: VideoView
    private var prepared = false
    private var playPosition: Long = 0

    override fun getLabel() = "video"

    private fun loadVideo(path: String) {
        videoView.setOnPreparedListener(this)
        videoView.setVideoURI(Uri.parse(path))
    }

    override fun onBackPressed() {
        // The result is set before super so it is in place when the activity finishes.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        videoView = findViewById(R.id.videoView)!!

        // The extra must be present: newIntent puts it, and a missing extra fails the non-null
        // cast. A page whose video is null loads nothing.
        prepared = true
        (intent.getParcelableExtra<ContentPage>(extraContent) as ContentPage)
                .video
                ?.let {
                    loadVideo(it)
                }
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onPrepared() {
        if (!prepared) return
        // Zero means no position was restored, so playback starts from the beginning.
        if (playPosition != 0L) videoView.seekTo(playPosition)
        videoView.start()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        playPosition = savedInstanceState.getLong(argPlayPosition)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(argPlayPosition, videoView.currentPosition)
        outState.putBoolean(argIsPlaying, videoView.isPlaying)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val extraContent = "extra_content"

        private const val argPlayPosition = "arg_play_position"
        private const val argIsPlaying = "arg_is_playing"

        fun newIntent(context: Context, content: ContentPage): Intent {
            return Intent(context, VideoActivity::class.java)
                    .putExtra(extraContent, content)
        }
    }
}
