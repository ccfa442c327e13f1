/*
 * Writes a debug-level log line under the fixed tag GreatHit.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    public static void log(String msg) {
        Log.d("GreatHit", msg);
    }
}
