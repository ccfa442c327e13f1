/*
 * Keeps the accumulated song list across configuration changes and exposes it as LiveData. setPage
 * chooses which slice the next loadVideoList appends. Loading never advances page, so callers must
 * change it between loads or the same page is appended again.
 */
package com.midaza.shortvideo.greathit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.midaza.shortvideo.greathit.VideoBean
import com.telravik.tool.bucket.AppInitializer

import org.json.JSONArray

/**
 * Pages of 20 songs taken round the catalogue in assets/songs.json; each load appends a page and
 * posts the whole list.
 */
class SongGuessingViewModel : ViewModel() {
    private var page = 1
    private val videoList = ArrayList<VideoBean>()
    private val videoListLiveData = MutableLiveData<List<VideoBean>>()
    /**
     * Parsed on first use only and then reused; every appended entry is a copy, so its played flag
     * is independent.
     */
    private val catalogue by lazy { readCatalogue() }

    fun setPage(page: Int) {
        this.page = page
    }

    fun getPage(): Int = page

    fun getVideoListLiveData(): LiveData<List<VideoBean>> = videoListLiveData

    fun loadVideoList() {
        // The catalogue must hold at least one song, because indices wrap modulo its size. For
        // example, page 2 covers indices 20 to 39, and a 15-song catalogue maps them to songs 5 to
        // 14 and then 0 to 9.
        for (i in (page - 1) * PAGE_SIZE until page * PAGE_SIZE) {
            videoList.add(catalogue[i % catalogue.size].copy())
        }
        videoListLiveData.postValue(ArrayList(videoList))
    }

    private fun readCatalogue(): List<VideoBean> {
        val json = AppInitializer.getApplication().assets.open("songs.json").bufferedReader().use { it.readText() }
        val songs = JSONArray(json)
        return (0 until songs.length()).map { i ->
            val song = songs.getJSONObject(i)
            val options = song.getJSONArray("options")
            VideoBean(
                song.getInt("id"),
                song.getString("title"),
                song.getString("lyrics"),
                song.getString("url"),
                (0 until options.length()).map { options.getString(it) }
            )
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
