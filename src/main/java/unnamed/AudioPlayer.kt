/*
 * One shared MediaPlayer: each play releases the previous player before building a new one for the
 * URL.
 */
package unnamed

import android.media.MediaPlayer

object AudioPlayer {
    private var player: MediaPlayer? = null

    // prepareAsync: starts once prepared instead of blocking the caller while the source loads.
    fun play(url: String, onComplete: () -> Unit, prepareAsync: Boolean) {
        release()
        player = MediaPlayer().apply {
            setDataSource(url)
            setOnCompletionListener { onComplete() }
            if (prepareAsync) {
                setOnPreparedListener { it.start() }
                prepareAsync()
            } else {
                // Synchronous prepare blocks the calling thread until the source is ready.
                prepare()
                start()
            }
        }
    }

    fun stop() {
        // Stops only while playing; the player is kept until release or the next play.
        player?.takeIf { it.isPlaying }?.stop()
    }

    fun release() {
        player?.release()
        player = null
    }
}
