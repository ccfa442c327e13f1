/*
 * Tracks the one VideoView it last started. play stops and forgets that view before starting the
 * next one, and pause or release act only on it.
 */
package unnamed

import android.net.Uri
import android.widget.VideoView

object VideoPlayerUtils {
    private var playing: VideoView? = null

    fun play(videoView: VideoView, url: String) {
        releasePlayback()
        videoView.setVideoURI(Uri.parse(url))
        videoView.start()
        playing = videoView
    }

    fun pausePlayback() {
        playing?.pause()
    }

    fun releasePlayback() {
        playing?.stopPlayback()
        playing = null
    }
}
