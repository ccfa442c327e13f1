/*
 * Practice screen for one song from a list passed in the intent: it shows the title and scrollable
 * lyrics, plays the song audio, moves to the next song and marks a song as learned. createBinding
 * reads the list and the start index before inflating. initView redraws the screen for
 * currentIndex whenever the index changes. Every handler keeps isPlaying and the shared
 * AudioPlayer in step, and the player is stopped and released on pause, next and destroy.
 */
package com.midaza.shortvideo.greathit.activity

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater

import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.utils.PrefsUtils
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.databinding.ActivityPractiseBinding
import com.xm.ark.base.utils.toast.ToastUtils

import java.util.ArrayList

import unnamed.AudioPlayer

class PractiseAct : AbstractActivity<ActivityPractiseBinding>() {
    private var videoList = arrayListOf<VideoBean>()
    private var isPlaying = false
    private var currentIndex = 0

    override fun createBinding(inflater: LayoutInflater): ActivityPractiseBinding {
        if (intent != null) {
            // Expects a VideoBean list under "bean" and an index within it under "position", with
            // the index defaulting to 0.
            videoList = intent.getSerializableExtra("bean") as ArrayList<VideoBean>
            currentIndex = intent.getIntExtra("position", 0)
        }
        return ActivityPractiseBinding.inflate(inflater)
    }

    override fun initView() {
        // 歌词可滚动
        binding.lyricsView.movementMethod = ScrollingMovementMethod.getInstance()
        binding.titleView.text = videoList[currentIndex].title
        binding.lyricsView.text = videoList[currentIndex].songValue

        // Learned state is kept per song, under the key prefix plus the song id.
        if (PrefsUtils.getBoolean("key_is_learn_song" + videoList[currentIndex].id, false)) {
            binding.learnedButton.text = "已完成"
            binding.learnedButton.setBackgroundResource(R.drawable.shape_e7d8ff_crn28)
        } else {
            binding.learnedButton.text = "已学会"
            binding.learnedButton.setBackgroundResource(R.drawable.shape_b284fc_crn28)
        }
    }

    override fun initData() {
        setClickListeners()
    }

    fun setClickListeners() {

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.playButton.setOnClickListener {
            if (isPlaying) {
                // 暂停
                isPlaying = false
                binding.playButton.setImageResource(R.mipmap.img_cd_pause)
                AudioPlayer.stop()
                AudioPlayer.release()
            } else {
                // 播放
                isPlaying = true
                binding.playButton.setImageResource(R.mipmap.img_cd_play)
                // When AudioPlayer invokes this callback, the button and the flag return to the
                // paused state and the player is released.
                AudioPlayer.play(videoList[currentIndex].sourceUrl, {
                    binding.playButton.setImageResource(R.mipmap.img_cd_pause)
                    isPlaying = false
                    AudioPlayer.release()
                }, true)
            }
        }

        binding.nextButton.setOnClickListener {
            // Only moves forward: with 5 songs at index 4, the check 4 < 4 fails and the toast is
            // shown instead.
            if (currentIndex < videoList.size - 1) {
                AudioPlayer.stop()
                AudioPlayer.release()
                isPlaying = false
                currentIndex += 1
                binding.playButton.setImageResource(R.mipmap.img_cd_pause)
                initView()
            } else {
                ToastUtils.showSingleToast(this, "当前已是最大练习题数")
            }
        }

        binding.learnedButton.setOnClickListener {
            // The counter goes up only the first time a song is marked, because an already learned
            // song takes the toast branch.
            if (PrefsUtils.getBoolean("key_is_learn_song" + videoList[currentIndex].id, false)) {
                ToastUtils.showSingleToast(this, "您已学会该歌曲")
            } else {
                PrefsUtils.putInt("key_greathit_practise_answer_num", PrefsUtils.getInt("key_greathit_practise_answer_num", 0) + 1)
                PrefsUtils.putBoolean("key_is_learn_song" + videoList[currentIndex].id, true)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioPlayer.stop()
        AudioPlayer.release()
    }
}
