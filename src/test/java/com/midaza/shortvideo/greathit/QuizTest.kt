/*
 * Tests the song-guessing pager on the home screen. The answer count stored before launch decides
 * which page of songs loads and where the pager starts. Tapping an option button updates the
 * stored right and total counts and moves the pager on after a delay. page and answer reach the
 * current item's view through the ViewPager2's inner RecyclerView.
 */
package com.midaza.shortvideo.greathit

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.midaza.shortvideo.greathit.adapter.SongGuessingPageAdapter
import com.midaza.shortvideo.greathit.dialog.GuessingWrongDialog
import com.telravik.tool.utils.PrefsUtils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuizTest {

    private fun pager(answered: Int = 0): ViewPager2 {
        // Written before launch so the home screen reads it while starting.
        PrefsUtils.putInt("key_greathit_answer_num", answered)
        val home = launchApp() as FragmentActivity
        return home.findViewById(R.id.vp_video)
    }

    /**
     * ViewPager2 keeps its pages in a RecyclerView as its first child; the !! throws if the
     * current item has no bound view holder.
     */
    private fun page(pager: ViewPager2) = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView

    // Chooses an answer on the pager's current page: its song's title when right.
    private fun answer(pager: ViewPager2, right: Boolean) {
        val options = page(pager).findViewById<LinearLayout>(R.id.page_options)
        val title = (pager.adapter as SongGuessingPageAdapter).getVideoAt(pager.currentItem)!!.title
        (0 until options.childCount).map { options.getChildAt(it) as Button }.first { (it.text == title) == right }.performClick()
    }

    // Runs what is due now (a dismissal schedules its move from now), then lets the time pass.
    private fun waitSeconds(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    @Test
    fun rightAnswerCountsAndMovesOn() {
        val pager = pager()
        assertEquals(0, pager.currentItem)
        val song = (pager.adapter as SongGuessingPageAdapter).getVideoAt(0)!!
        page(pager).findViewById<View>(R.id.page_video).performClick()
        assertTrue(song.isPlay)
        // A right answer raises both counters to 1 and stops the song; the move to item 1 comes
        // only after two seconds.
        answer(pager, right = true)
        assertEquals(1, PrefsUtils.getInt("key_greathit_answer_right_num", 0))
        assertEquals(1, PrefsUtils.getInt("key_greathit_answer_num", 0))
        assertFalse(song.isPlay)
        waitSeconds(2)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun storedCountPicksPageAndItem() {
        val pager = pager(answered = 45)
        // With 45 answered, one page of 20 songs loads and the pager starts at 5, consistent with
        // 45 = 2 * 20 + 5.
        assertEquals(20, pager.adapter!!.itemCount)
        assertEquals(5, pager.currentItem)
    }

    @Test
    fun wrongAnswerShowsOneDialogAndMovesOnOnceDismissed() {
        val pager = pager()
        answer(pager, right = false)
        // A second wrong answer while the dialog is up still counts, giving 2 answers, but shows
        // no second dialog.
        answer(pager, right = false)
        assertEquals(0, PrefsUtils.getInt("key_greathit_answer_right_num", 0))
        assertEquals(2, PrefsUtils.getInt("key_greathit_answer_num", 0))
        val dialogs = ShadowDialog.getShownDialogs().filterIsInstance<GuessingWrongDialog>()
        assertEquals(1, dialogs.size)
        waitSeconds(2)
        // Without a dismissal the pager stays put even after two seconds.
        assertEquals(0, pager.currentItem)

        // Only the dialog's continue button starts the two-second move to the next item.
        dialogs[0].findViewById<Button>(R.id.wrong_continue).performClick()
        waitSeconds(2)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun answeringLastLoadedItemLoadsNextPage() {
        val pager = pager(answered = 19)
        // With 19 answered, the pager sits on the last of the first 20 items. Answering it appends
        // a second page of 20, giving 40, and moves to item 20.
        assertEquals(19, pager.currentItem)
        answer(pager, right = true)
        waitSeconds(2)
        assertEquals(40, pager.adapter!!.itemCount)
        assertEquals(20, pager.currentItem)
    }
}
