// Stand-in for the real SDK: nothing here pays or tracks.
package com.xm.ark.adcore.ad.loader.manager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdActionControl {
    private static final AdActionControl INSTANCE = new AdActionControl();
    private final Set<String> monitored = new HashSet<>();
    private final Set<String> resources = new HashSet<>();

    public static AdActionControl getInstance() {
        return INSTANCE;
    }

    public boolean isClickSame() {
        return false;
    }

    public synchronized void startMonitor(String key, List<String> tags) {
        monitored.add(key);
    }

    public synchronized boolean stopMonitor(String key) {
        return monitored.remove(key);
    }

    public synchronized boolean saveResuourceId(String type, String id) {
        return !resources.add(type + '/' + id);
    }
}
