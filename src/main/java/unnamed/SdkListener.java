/*
 * Sets a flag and logs the package name when told the SDK initialised; nothing resets the flag.
 */
package unnamed;

import android.app.Application;

public class SdkListener {

    private boolean initialized;

    public void onInitialized(Application app) {
        initialized = true;
        Logger.log("sdk initialised: " + app.getPackageName());
    }

    public boolean isInitialized() {
        return initialized;
    }
}
