/*
 * Asks for privacy consent before anything is shown, then builds the home screen: the
 * song-guessing fragment, an about link and a practise list. The list is refilled each time the
 * view model posts songs. A tapped row opens the practise screen with the whole list and that
 * row's position.
 */
package com.midaza.shortvideo.greathit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.midaza.shortvideo.greathit.activity.AboutActivity
import com.midaza.shortvideo.greathit.activity.PractiseAct
import com.midaza.shortvideo.greathit.fragment.SongMainFragment
import com.midaza.shortvideo.greathit.viewmodel.SongGuessingViewModel
import com.renrilin.stepaward.base.fragment.BaseFragment
import com.renrilin.stepaward.module.manage.StartHandler

import unnamed.Callback

/**
 * 启动页：隐私确认后进入首页（猜歌、练习列表、关于）
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No layout is set until the answer arrives, and a refusal closes the activity without
        // ever inflating it.
        StartHandler(this, Callback { agree -> if (agree) showHome() else finish() }).handle()
    }

    private fun showHome() {
        setContentView(R.layout.activity_main)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (supportFragmentManager.findFragmentById(R.id.main_container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.main_container, SongMainFragment()).commitNow()
        }
        findViewById<View>(R.id.main_about).setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        val practiseList = findViewById<RecyclerView>(R.id.main_practise_list)
        practiseList.layoutManager = LinearLayoutManager(this)
        practiseList.addItemDecoration(SpaceItemDecoration())
        val viewModel = ViewModelProvider(this).get(SongGuessingViewModel::class.java)
        // Each emission installs a fresh adapter over a copy of the posted list, so earlier rows
        // never share a list with later loads.
        viewModel.getVideoListLiveData().observe(this) { practiseList.adapter = PractiseListAdapter(ArrayList(it)) }
        // Appends the page set in the view model; the result reaches the observer above later,
        // through postValue.
        viewModel.loadVideoList()
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.main_container) as? BaseFragment
        // Only an explicit true from the fragment consumes the press; a missing fragment or a
        // false falls through to the default.
        if (fragment?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    private class PractiseListAdapter(private val songs: ArrayList<VideoBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = songs.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LayoutInflater.from(parent.context).inflate(R.layout.item_practise, parent, false)
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = songs[position].title
            holder.itemView.setOnClickListener {
                val context = it.context
                // The whole list travels as a Serializable extra with the index, so the practise
                // screen can move past the tapped song. The position is read at click time, not
                // captured at bind.
                context.startActivity(Intent(context, PractiseAct::class.java)
                    .putExtra("bean", songs)
                    .putExtra("position", holder.bindingAdapterPosition))
            }
        }
    }
}
