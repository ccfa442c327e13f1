/*
 * One song with its answer options and a mutable played flag, Serializable so lists fit in intent
 * extras.
 */
package com.midaza.shortvideo.greathit

import java.io.Serializable

data class VideoBean(
    val id: Int,
    val title: String,
    // 歌词
    val songValue: String,
    val sourceUrl: String,
    val options: List<String>,
    var isPlay: Boolean = false
) : Serializable
