// Stand-in for the real SDK: nothing here pays or tracks.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> list);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        // Answers at once; the real SDK loads over the network.
        if (scene.getPosId() > 0) {
            listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd()));
        } else {
            listener.onError(40003, "no ad for position " + scene.getPosId());
        }
    }
}
