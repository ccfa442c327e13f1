/*
 * Spaces RecyclerView items vertically: a gap under every item, and a gap above only the item at
 * layout position 0.
 */
package com.midaza.shortvideo.greathit

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

// RecyclerView item间隔
class SpaceItemDecoration : RecyclerView.ItemDecoration() {

    // 20dp间隔
    private val spacing = dpToPx(20f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 给每个item设置底部间距
        outRect.bottom = spacing
        // 第一个item设置顶部间距，保证第一条数据有间隔
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing
        }
    }

    // dp转px工具方法
    fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 20dp at density 2.75 gives
        // 55.5, which truncates to 55 px.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
