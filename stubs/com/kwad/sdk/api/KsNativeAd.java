// Stand-in for the real SDK: nothing here pays or tracks.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.Map;

public class KsNativeAd {
    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }
}
