/*
 * All state is static and shared by the whole process. A listener registered after init is told at
 * once and gets the stored application.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the application and the registered listeners, and tells each listener once the SDK is initialised.
 */
public final class SdkManager {

    private static Application application;

    private static final List<SdkListener> listeners = new ArrayList<>();

    public static void init(Application app) {
        application = app;
    }

    public static void register(SdkListener listener) {
        listeners.add(listener);
        if (application != null) {
            listener.onInitialized(application);
        }
    }

    /**
     * Hands out the live list, not a copy.
     */
    public static List<SdkListener> getListeners() {
        return listeners;
    }
}
