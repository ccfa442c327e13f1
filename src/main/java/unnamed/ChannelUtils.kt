/*
 * Reads string meta-data from this package's manifest application entry; returns null when there
 * is no meta-data or the key is missing.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtils {

    fun getChannel(context: Context): String? = metaData(context, "CHANNEL")

    fun getSourceChannel(context: Context): String? = metaData(context, "SOURCE_CHANNEL")

    internal fun metaData(context: Context, name: String): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.getString(name)
}
