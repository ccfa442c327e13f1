/*
 * Runs a song-guessing quiz as a horizontal ViewPager2 of video questions that swipes cannot move,
 * so only code changes the page. Answer callbacks from the adapter add to answer counters kept in
 * PrefsUtils and stop playback. A right answer, or dismissing the dialog shown after a wrong one,
 * posts a PageAdvancer two seconds later. The advancer moves to the next item or, at the end of
 * the loaded list, asks the view model for the next page. The observer in initData receives that
 * page and picks the current item from the stored answer count.
 */
package com.midaza.shortvideo.greathit.fragment

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.telravik.tool.base.fragment.AbstractFragment
import com.telravik.tool.utils.PrefsUtils
import com.telravik.tool.utils.ThreadUtils
import com.midaza.shortvideo.greathit.adapter.SongGuessingPageAdapter
import com.midaza.shortvideo.greathit.databinding.FragmentSongGuessingBinding
import com.midaza.shortvideo.greathit.dialog.GuessingWrongDialog
import com.midaza.shortvideo.greathit.viewmodel.SongGuessingViewModel
import com.midaza.shortvideo.greathit.viewmodel.SongGuessingViewModel.Companion.PAGE_SIZE

import unnamed.VideoPlayerUtils

class SongGuessingFrg : AbstractFragment<FragmentSongGuessingBinding>() {
    private var viewModel: SongGuessingViewModel? = null
    private var pageAdapter: SongGuessingPageAdapter? = null
    private var guessingWrongDialog: GuessingWrongDialog? = null
    private var viewInitialized: Boolean = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSongGuessingBinding {
        return FragmentSongGuessingBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        viewInitialized = true
        pageAdapter = SongGuessingPageAdapter().apply {
            this.setOnAnswerListener(object : SongGuessingPageAdapter.OnAnswerListener {
                override fun onAnswerWrong(vpVideoIndex: Int) {
                    // A wrong answer raises only the total count, while a right answer raises both
                    // the right count and the total.
                    PrefsUtils.putInt("key_greathit_answer_num", PrefsUtils.getInt("key_greathit_answer_num", 0) + 1)
                    // The player is stopped before the dialog opens, so no video keeps playing
                    // behind it.
                    VideoPlayerUtils.pausePlayback()
                    VideoPlayerUtils.releasePlayback()
                    showWrongDialog(vpVideoIndex)
                }

                override fun onAnswerRight(vpVideoIndex: Int) {
                    PrefsUtils.putInt(
                        "key_greathit_answer_right_num",
                        PrefsUtils.getInt("key_greathit_answer_right_num", 0) + 1
                    )
                    PrefsUtils.putInt("key_greathit_answer_num", PrefsUtils.getInt("key_greathit_answer_num", 0) + 1)
                    scheduleNext(vpVideoIndex, 1)
                }
            })

        }

        binding.apply {
            vpVideo.adapter = pageAdapter
            // With swipes disabled, pages change only through setCurrentItem calls in the advancer
            // and the list observer.
            vpVideo.isUserInputEnabled = false
            vpVideo.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            vpVideo.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Selecting a page clears the play flag of the page before it, and position 0
                    // has no page before it.
                    if (position > 0) {
                        pageAdapter?.let {

                            it.getVideoAt(position - 1)?.apply {
                                isPlay = false
                            }
                        }
                    }
                }
            })
        }
    }

    override fun initData() {
        viewModel = getViewModel(this, SongGuessingViewModel::class.java)
        viewModel?.let {
            it.getVideoListLiveData()?.observe(this) {


                if (it == null) {
                    return@observe
                }
                if (it.size == 0) {
                    return@observe
                }
                // The stored count is cut down to an offset inside a page. With a PAGE_SIZE of 20,
                // a count of 45 gives 45 % 20 = 5, any count of 100 or more gives 19, and counts
                // below 20 stay as they are.
                var hasTopicNum = PrefsUtils.getInt("key_greathit_answer_num", 0)
                if (hasTopicNum >= PAGE_SIZE) {
                    if (hasTopicNum < 100) {
                        hasTopicNum %= PAGE_SIZE
                    } else {
                        hasTopicNum = 19
                    }
                }
                pageAdapter?.setVideoList(it)
                // The item chosen is the start of the last full page plus the offset. With 40
                // items and a PAGE_SIZE of 20 that is (40 / 20 - 1) * 20 + 5 = 25.
                binding.vpVideo.setCurrentItem(
                    (pageAdapter?.getVideoList()?.size!! / PAGE_SIZE - 1).coerceAtLeast(0) * PAGE_SIZE + hasTopicNum,
                    false
                )
            }
        }

        val hasTopicNum = PrefsUtils.getInt("key_greathit_answer_num", 0)
        // The first page to load follows from the count. With a PAGE_SIZE of 20, a count of 10
        // loads page 1, 45 loads 45 / 20 + 1 = 3, and 120 loads 120 / 20 = 6.
        when {
            hasTopicNum < PAGE_SIZE -> {
                viewModel?.setPage(1)
            }
            hasTopicNum / PAGE_SIZE > 4 -> {
                viewModel?.setPage(hasTopicNum / PAGE_SIZE)
            }
            else -> {
                viewModel?.setPage(hasTopicNum / PAGE_SIZE + 1)
            }
        }

        viewModel?.loadVideoList()

    }

    fun scheduleNext(vpVideoIndex: Int, nextPageSkip: Int) {
        VideoPlayerUtils.pausePlayback()
        VideoPlayerUtils.releasePlayback()
        pageAdapter?.getVideoAt(vpVideoIndex)?.apply {
            isPlay = false
        }
        // The lambdas let the advancer read the fragment's fields when it runs, two seconds later,
        // not when it is posted.
        ThreadUtils.postDelayed(PageAdvancer(vpVideoIndex, { binding }, { viewModel }, { pageAdapter }), 2000)
    }

    private fun showWrongDialog(vpVideoIndex: Int) {
        // Only one dialog exists at a time, so a wrong answer while it is open shows nothing more.
        if (guessingWrongDialog == null) {
            guessingWrongDialog = GuessingWrongDialog(requireContext()).apply {
                setOnDismissListener(object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialog: DialogInterface?) {
                        // Clearing the field on dismiss lets the next wrong answer build a new
                        // dialog.
                        setGuessingWrongDialog(null)
                        scheduleNext(vpVideoIndex, 2)
                    }
                })
            }
            guessingWrongDialog?.show()
        }
    }

    // Moves to the next question, or requests the next page once the last loaded one was answered.
    private class PageAdvancer(
        private val index: Int,
        private val binding: () -> FragmentSongGuessingBinding,
        private val viewModel: () -> SongGuessingViewModel?,
        private val pageAdapter: () -> SongGuessingPageAdapter?
    ) : Runnable {
        override fun run() {
            // The index is checked against the last loaded position, and the !! throws if the
            // adapter or its list is null.
            if (index >= pageAdapter.invoke()?.getVideoList()?.size!! - 1) {
                viewModel.invoke()?.let {
                    // The next page is loaded, and the list observer then moves the pager to its
                    // new position.
                    it.setPage(viewModel.invoke()?.getPage()!! + 1)
                }
                viewModel.invoke()?.loadVideoList()
            } else {
                binding.invoke().apply {
                    // The move is one step from the pager's current item, not from the answered
                    // index.
                    vpVideo.setCurrentItem(vpVideo.currentItem + 1, false)
                }
            }
            // Rebinding all items shows the play flags cleared earlier.
            pageAdapter.invoke()?.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerUtils.pausePlayback()
        VideoPlayerUtils.releasePlayback()
        pageAdapter?.getVideoAt(binding.vpVideo.currentItem)?.apply {
            isPlay = false
        }
        pageAdapter?.notifyDataSetChanged()
    }

    fun setGuessingWrongDialog(guessingWrongDialog: GuessingWrongDialog?) {
        this.guessingWrongDialog = guessingWrongDialog
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This hint can arrive before initView, and viewInitialized keeps it from touching the
        // binding or adapter too early.
        if (viewInitialized && !isVisibleToUser) {
            VideoPlayerUtils.pausePlayback()
            VideoPlayerUtils.releasePlayback()
            pageAdapter?.getVideoAt(binding.vpVideo.currentItem)?.apply {
                isPlay = false
            }
            pageAdapter?.notifyDataSetChanged()
        }
    }
}
