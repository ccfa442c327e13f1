/*
 * Tests app start-up. It covers the privacy-consent dialog on a first launch and what refusing or
 * agreeing does, and checks that start-up has set up the application, network, router and SDK
 * listeners. It also covers how the stored instruction code is read and how ToolConfig's builder
 * fills a config. Consent is kept in PrefsUtils through PrivacyConfigHolder, so launchApp(agreed =
 * false) leaves the dialog to decide it.
 */
package com.midaza.shortvideo.greathit

import android.os.Looper
import android.view.View

import com.book.step.StringDecoder
import com.midaza.shortvideo.greathit.fragment.SongMainFragment
import com.renrilin.stepaward.module.lauch.dialog.ZhenZhenDialog
import com.renrilin.stepaward.module.manage.CodeVerifier
import com.telravik.tool.bucket.AppInitializer
import com.telravik.tool.bucket.ToolConfig
import com.telravik.tool.network.NetworkManager
import com.telravik.tool.router.RouterManager
import com.telravik.tool.utils.DebugUtils
import com.telravik.tool.utils.PrefsUtils

import androidx.fragment.app.FragmentActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import java.time.Duration

import unnamed.PrivacyConfigHolder
import unnamed.SdkManager

@RunWith(RobolectricTestRunner::class)
class StartTest {

    // The README's start command: a first launch shows the privacy dialog; refusing closes the app.
    @Test
    fun firstLaunchAsksForConsentAndRefuseCloses() {
        val activity = launchApp(agreed = false)
        val dialog = ShadowDialog.getLatestDialog()
        // Prints the dialog's class and visible texts to the test output for a reader; nothing is
        // asserted on them.
        println("First screen (${dialog.javaClass.simpleName}): " + texts(dialog.window!!.decorView).joinToString(" | "))
        assertTrue(dialog is ZhenZhenDialog && dialog.isShowing)

        // Refusing dismisses the dialog, finishes the launcher activity and stores no consent.
        dialog.findViewById<View>(R.id.privacy_refuse).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
        assertFalse(PrivacyConfigHolder.getInstance().config().isAgreed)
    }

    @Test
    fun agreeShowsHomeAndIsRemembered() {
        val first = launchApp(agreed = false) as FragmentActivity
        // Agreeing puts SongMainFragment into main_container on the same activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.privacy_agree).performClick()
        assertTrue(first.supportFragmentManager.findFragmentById(R.id.main_container) is SongMainFragment)

        // Clears the recorded dialogs, so a null latest dialog proves the second launch showed
        // none because consent was kept.
        ShadowDialog.reset()
        val second = launchApp(agreed = false) as FragmentActivity
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(second.supportFragmentManager.findFragmentById(R.id.main_container) is SongMainFragment)
    }

    @Test
    fun startUpInitialisesEveryComponent() {
        // No activity is launched here; idling first lets any start-up tasks queued on the main
        // looper within two seconds run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val config = AppInitializer.getConfig()
        assertEquals(RuntimeEnvironment.getApplication(), AppInitializer.getApplication())
        // The network and router managers must hold the URLs of the same config that
        // AppInitializer keeps.
        assertEquals(config.apiBaseUrl, NetworkManager.getBaseUrl())
        assertEquals(config.testBaseUrl, RouterManager.getInstance().routerConfig.testBaseUrl)
        assertFalse(DebugUtils.isDebug())
        // The most recently registered listener must have been told the SDK is initialised.
        assertTrue(SdkManager.getListeners().last().isInitialized)
        assertEquals("", AppInitializer.getInstance().variant)
    }

    @Test
    fun instructionCodeIsReadFromStore() {
        // At first only isCode1500 holds; storing 1501 under the decoded key makes isCode1501 the
        // only one true.
        assertTrue(CodeVerifier.isCode1500())
        assertFalse(CodeVerifier.isCode1501())
        PrefsUtils.putInt(StringDecoder.decode(""), 1501)
        assertTrue(CodeVerifier.isCode1501())
        assertFalse(CodeVerifier.isCode1500() || CodeVerifier.isCode1502())
    }

    @Test
    fun configBuildCopiesValuesAndFallsBackForLandingUrl() {
        val builder = ToolConfig.ConfigBuilder().setChannelCode("c7").setFallbackUrl("https://fallback.example/").setCacheEnabled(true)
        val config = builder.build()
        assertEquals("c7", config.channelCode)
        // logLevel was never set, so 1 is the builder's default, and landingUrl, also unset, takes
        // the fallback URL.
        assertEquals(1, config.logLevel)
        assertEquals("https://fallback.example/", config.landingUrl)
        // Building this config turns DebugUtils debug on, whereas plain start-up left it off.
        assertTrue(DebugUtils.isDebug())
        // An explicit landing URL wins over the fallback on a later build from the same builder.
        assertEquals("https://landing.example/", builder.setLandingUrl("https://landing.example/").build().landingUrl)
    }
}
