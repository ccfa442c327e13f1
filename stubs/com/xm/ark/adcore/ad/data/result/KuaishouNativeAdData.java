// Stand-in for the real SDK: nothing here pays or tracks.
package com.xm.ark.adcore.ad.data.result;

import com.kwad.sdk.api.KsNativeAd;
import com.xm.ark.adcore.core.IAdListener;

public class KuaishouNativeAdData {
    public KuaishouNativeAdData(KsNativeAd nativeAd, IAdListener listener) {
    }
}
