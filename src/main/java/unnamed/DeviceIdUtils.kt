/*
 * Returns the platform's ANDROID_ID setting for this device as a string.
 */
package unnamed

import android.content.Context
import android.provider.Settings

object DeviceIdUtils {

    fun getDeviceId(context: Context): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
