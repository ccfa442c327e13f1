/*
 * Tests the practise flow: rows of the home screen's practise list open PractiseAct, and the tests
 * click its play, next and learned buttons while ShadowMediaPlayer simulates playback. Before each
 * test, six song URLs are registered and every MediaPlayer the code creates is collected. Because
 * players are appended as they are made, players.last() is always the newest one. Every click
 * idles the main looper, so posted work has run before the checks.
 */
package com.midaza.shortvideo.greathit

import android.app.Activity
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.midaza.shortvideo.greathit.activity.PractiseAct
import com.telravik.tool.utils.PrefsUtils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PractiseTest {
    private val players = ArrayList<MediaPlayer>()

    @Before
    fun songsCanPlay() {
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        for (id in 1..6) {
            // MediaInfo(3000, 0) gives each song 3000 ms of length and no preparation delay, which
            // is why idling three seconds after starting reaches completion.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example/songs/$id.mp4"), ShadowMediaPlayer.MediaInfo(3000, 0))
        }
    }

    private fun practiseList(): Pair<Activity, RecyclerView> = launchApp().let { it to it.findViewById(R.id.main_practise_list) }

    private fun openPractise(row: Int): PractiseAct {
        val (home, list) = practiseList()
        // Rows count from zero, so row 1 is the second song; the !! throws if that row has no
        // laid-out view holder.
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        return startedBy(home, PractiseAct::class.java)
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Compares by the resource id the button's drawable was created from, not by its pixels.
     */
    private fun icon(activity: Activity) = shadowOf(activity.findViewById<ImageView>(R.id.play_button).drawable).createdFromResId

    private fun state(player: MediaPlayer) = Shadow.extract<ShadowMediaPlayer>(player).state

    @Test
    fun secondSongPlaysPausesCompletesAndMovesOn() {
        val practise = openPractise(1)
        assertEquals("向日葵的夏天", text(practise, R.id.title_view))
        assertTrue(text(practise, R.id.lyrics_view).startsWith("向日葵追着太阳转"))

        click(practise, R.id.play_button)
        assertEquals(R.mipmap.img_cd_play, icon(practise))
        assertTrue(players.last().isPlaying)
        // A second click shows the pause icon and leaves the player in END, so pausing here
        // releases the player rather than merely pausing it.
        click(practise, R.id.play_button)
        assertEquals(R.mipmap.img_cd_pause, icon(practise))
        assertEquals(ShadowMediaPlayer.State.END, state(players.last()))

        click(practise, R.id.play_button)
        // Three seconds is the song's whole registered length, so it completes and the icon falls
        // back to pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(R.mipmap.img_cd_pause, icon(practise))
        click(practise, R.id.play_button)
        // Next moves from the second song to the third and releases the player that was playing.
        click(practise, R.id.next_button)
        assertEquals("雨后的小巷", text(practise, R.id.title_view))
        assertEquals(ShadowMediaPlayer.State.END, state(players.last()))
    }

    @Test
    fun nextOnLastSongOnlyToasts() {
        val practise = openPractise(1)
        // From index 1, eighteen moves reach index 19, which is the last one if the list holds 20
        // songs. A shorter list just stops earlier, and either way one more move must keep the
        // title and only toast.
        repeat(18) { click(practise, R.id.next_button) }
        val last = text(practise, R.id.title_view)
        click(practise, R.id.next_button)
        assertEquals(last, text(practise, R.id.title_view))
        assertEquals("当前已是最大练习题数", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun learnedCountsOnceAndIsRemembered() {
        // A first learn finishes the screen and adds one to the stored count. Reopening the same
        // song shows it as done, and learning again only toasts, so the count stays at 1.
        val first = openPractise(1)
        click(first, R.id.learned_button)
        assertTrue(first.isFinishing)
        assertEquals(1, PrefsUtils.getInt("key_greathit_practise_answer_num", 0))

        val again = openPractise(1)
        assertEquals("已完成", text(again, R.id.learned_button))
        click(again, R.id.learned_button)
        assertFalse(again.isFinishing)
        assertEquals("您已学会该歌曲", ShadowToast.getTextOfLatestToast())
        assertEquals(1, PrefsUtils.getInt("key_greathit_practise_answer_num", 0))
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun listRowsAreSpaced20dp() {
        val list = practiseList().second
        // At xxhdpi the density is 3, so 20 dp becomes 20 * 3 + 0.5 = 60.5, which truncates to 60
        // px.
        val spacing = (20 * 3f + 0.5f).toInt()
        val offsets = (0..1).map { row ->
            Rect().also { list.getItemDecorationAt(0).getItemOffsets(it, list.getChildAt(row), list, RecyclerView.State()) }
        }
        // Only the first row gets the gap above as well as below; later rows get it below only.
        assertEquals(Rect(0, spacing, 0, spacing), offsets[0])
        assertEquals(Rect(0, 0, 0, spacing), offsets[1])
    }
}
