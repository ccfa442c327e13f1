// Stand-in for the real SDK: nothing here pays or tracks.
package com.kwad.sdk.api;

public final class KsAdSDK {
    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
