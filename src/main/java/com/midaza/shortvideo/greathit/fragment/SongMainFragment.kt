/*
 * Hosts the song-guessing quiz as a child fragment in fr_container and reuses the one tagged
 * "songAnswer" if the child fragment manager already holds it.
 */
package com.midaza.shortvideo.greathit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renrilin.stepaward.base.fragment.BaseFragment
import com.midaza.shortvideo.greathit.R

class SongMainFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_song_main, container, false)
    }

    override fun onDetachCleanup() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child manager can restore the tagged fragment, so looking it up
        // first avoids adding a second quiz.
        val fragment = if (childFragmentManager.findFragmentByTag("songAnswer") != null) {
            childFragmentManager.findFragmentByTag("songAnswer")
        } else {
            SongGuessingFrg()
        }
        fragment?.let {
            if (!it.isAdded) {
                // commitNow adds the fragment at once, before onViewCreated returns.
                childFragmentManager.beginTransaction().add(R.id.fr_container, it, "songAnswer").commitNow()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
