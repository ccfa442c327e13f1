/*
 * Reads the ACTIVITY_CHANNEL manifest meta-data of the running application, or null if it is
 * absent.
 */
package unnamed

import com.telravik.tool.bucket.AppInitializer

object ActivityChannelUtils {

    fun getActivityChannel(): String? = ChannelUtils.metaData(AppInitializer.getApplication(), "ACTIVITY_CHANNEL")
}
