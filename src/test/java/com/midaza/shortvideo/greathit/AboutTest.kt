/*
 * Drives the About screen, reached from the home screen, through Robolectric. It checks the
 * version text and the two link buttons, then the hidden device-info block that a run of taps on
 * the app name reveals. It also checks copying that block to the clipboard and the back button.
 * Both tests start from launchApp with consent already stored, and toast text is read through the
 * shared texts helper.
 */
package com.midaza.shortvideo.greathit

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.midaza.shortvideo.greathit.activity.AboutActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import unnamed.DeviceIdUtils

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    /**
     * Opens the home screen, taps its About entry and builds the activity that tap asked Android
     * to start.
     */
    private fun openAbout(): AboutActivity {
        val home = launchApp()
        home.findViewById<View>(R.id.main_about).performClick()
        return startedBy(home, AboutActivity::class.java)
    }

    // utilcodex shows its toast text inside its own view.
    private fun toastText(): String = texts(ShadowToast.getLatestToast().view!!).single()

    private fun clipboard(activity: Activity) = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Test
    fun aboutShowsVersionPagesAndDeviceInfo() {
        val about = openAbout()
        assertEquals("Version 1.0.0", about.findViewById<TextView>(R.id.about_app_version).text.toString())
        about.findViewById<View>(R.id.about_proto).performClick()
        // The agreement link must go out as a view intent carrying the page URL; the privacy link
        // is checked only for its action.
        assertEquals("https://www.example/agreement.html", shadowOf(about).nextStartedActivity.dataString)
        about.findViewById<View>(R.id.about_privacy).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(about).nextStartedActivity.action)

        val name = about.findViewById<View>(R.id.about_app_name)
        val info = about.findViewById<TextView>(R.id.app_info)
        // Five taps leave three to go, and three more leave zero while the info stays hidden, so
        // the block appears on the ninth tap.
        repeat(5) { name.performClick() }
        assertEquals("还有3展示设备信息", toastText())
        repeat(3) { name.performClick() }
        assertEquals("还有0展示设备信息", toastText())
        assertEquals(View.GONE, info.visibility)
        name.performClick()
        assertEquals(View.VISIBLE, info.visibility)
        val shown = info.text.toString()
        // Each fragment only has to appear somewhere in the shown text; the SDK version is the one
        // ModuleService hands back.
        assertTrue(shown.contains("official===store") && shown.contains("活动渠道：none") && shown.contains("sdk版本:stub-1.0.0"))
        assertTrue(shown.contains("设备:${DeviceIdUtils.getDeviceId(about)}"))

        info.performClick()
        // Tapping the info copies exactly the shown text as the clip's first item and then toasts.
        assertEquals(shown, clipboard(about).primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", toastText())
        about.findViewById<View>(R.id.about_back).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun emptyInfoCopiesNothing() {
        val about = openAbout()
        // Tapped before any reveal, the info block must leave the clipboard with no primary clip.
        about.findViewById<View>(R.id.app_info).performClick()
        assertFalse(clipboard(about).hasPrimaryClip())
    }
}
