/*
 * Test helpers meant to be used together. launchApp gives the first screen, startedBy follows a
 * click from it to the next activity, and texts reads what a dialog or toast view shows.
 */
package com.midaza.shortvideo.greathit

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import unnamed.PrivacyConfigHolder

// Starts the manifest's MAIN/LAUNCHER activity as Android would; agreed = consent stored before.
fun launchApp(agreed: Boolean = true): Activity {
    // Only ever writes true; with agreed false, whatever consent is already stored is left as it
    // is.
    if (agreed) PrivacyConfigHolder.getInstance().config().isAgreed = true
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    // single() throws unless exactly one activity answers the launcher intent.
    val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
    intent.setClassName(info.packageName, info.name)
    @Suppress("UNCHECKED_CAST")
    val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, intent).setup().get()
    // Runs the tasks that start-up posted to the main looper before the activity is handed back.
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

// Creates the activity that `from` asked Android to start.
fun <T : Activity> startedBy(from: Activity, type: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    return Robolectric.buildActivity(type, intent).setup().get()
}

// The texts a view shows, in order.
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
