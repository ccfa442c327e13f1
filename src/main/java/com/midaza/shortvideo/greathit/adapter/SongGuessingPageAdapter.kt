/*
 * Binds one page per song: a VideoView that starts playback on tap and a column of buttons, one
 * per option. The played flag is written into the bean itself, so a page that is bound again keeps
 * its hint hidden. Answers go out through the optional listener with the page's current adapter
 * position, and nothing is reported when no listener is set.
 */
package com.midaza.shortvideo.greathit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.recyclerview.widget.RecyclerView

import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean

import unnamed.VideoPlayerUtils

/**
 * One page a song: a tap on the video plays it; choosing its title is the right answer.
 */
class SongGuessingPageAdapter : RecyclerView.Adapter<SongGuessingPageAdapter.PageHolder>() {
    private var videoList: List<VideoBean> = emptyList()
    private var onAnswerListener: OnAnswerListener? = null

    interface OnAnswerListener {
        fun onAnswerWrong(vpVideoIndex: Int)

        fun onAnswerRight(vpVideoIndex: Int)
    }

    fun setOnAnswerListener(listener: OnAnswerListener) {
        onAnswerListener = listener
    }

    fun setVideoList(list: List<VideoBean>) {
        videoList = list
        // The whole list is replaced, so every page binds again; there is no diffing.
        notifyDataSetChanged()
    }

    fun getVideoList(): List<VideoBean> = videoList

    /**
     * Returns null rather than throwing for a position outside the list.
     */
    fun getVideoAt(position: Int): VideoBean? = videoList.getOrNull(position)

    override fun getItemCount(): Int = videoList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        return PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_song_guessing, parent, false))
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val bean = videoList[position]
        holder.playHint.visibility = if (bean.isPlay) View.GONE else View.VISIBLE
        holder.video.setOnClickListener {
            VideoPlayerUtils.play(holder.video, bean.sourceUrl)
            bean.isPlay = true
            holder.playHint.visibility = View.GONE
        }
        // Holders are recycled, so the previous song's buttons must be removed before the new ones
        // are added.
        holder.options.removeAllViews()
        for (option in bean.options) {
            holder.options.addView(Button(holder.itemView.context).apply {
                text = option
                setOnClickListener {
                    val index = holder.bindingAdapterPosition
                    // The answer is checked by exact string equality with the title, so an option
                    // that differs only in case or spacing counts as wrong.
                    if (option == bean.title) onAnswerListener?.onAnswerRight(index) else onAnswerListener?.onAnswerWrong(index)
                }
            })
        }
    }

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val video: VideoView = view.findViewById(R.id.page_video)
        val playHint: TextView = view.findViewById(R.id.page_play_hint)
        val options: LinearLayout = view.findViewById(R.id.page_options)
    }
}
