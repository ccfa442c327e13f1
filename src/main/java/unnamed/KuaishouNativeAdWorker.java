/*
 * Loads one Kuaishou native feed ad and hands it to the base class for rendering. loadAd posts the
 * request as a task. The SDK callback then takes one of two paths. On failure it moves to the next
 * source through loadNext and records a failure stat. On success it stores the first returned ad
 * in nativeAd, wraps it in KuaishouNativeAdData and notifies adListener. doShow and
 * getAdvertisersInformation depend on that stored ad, so they only make sense after a successful
 * load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.book.step.StringFog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.KuaishouNativeAdData;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手信息流
 *
 */
public class KuaishouNativeAdWorker extends BaseNativeAd {

    /**
     * Assigned only in onNativeAdLoad and null until then; getAdvertisersInformation dereferences
     * it without a check.
     */
    private KsNativeAd nativeAd;

    public KuaishouNativeAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(ctx, adSource, mPositionConfigItem, adListener, adWorkerParams, positionId);
    }

    private void requestNativeAd(){
        KsScene nativeScene = createRequestBuilder().build();
        KsAdSDK.getLoadManager().loadNativeAd(nativeScene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                StringFog.decrypt("");
                // The chain moves on before the failure stat is recorded, so a failed request
                // never leaves the position waiting.
                loadNext();
                loadFailStat(code + StringFog.decrypt("") + msg);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                // Only the first ad is used. A null list, an empty list or a null first entry
                // counts as a load failure.
                if(list == null || list.isEmpty() || list.get(0) == null){
                    loadNext();
                    loadFailStat(StringFog.decrypt(""));
                    return;
                }

                nativeAd = list.get(0);
                setMediaExtraInfo(nativeAd.getMediaExtraInfo());

                // The wrapper receives adListener, so later events on the ad can reach the same
                // listener that is told of the load below.
                nativeAdData = new KuaishouNativeAdData(nativeAd,adListener);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected void loadAd() {
        postTask(()-> requestNativeAd());
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        // getDeclaredField searches only the SDK's concrete ad class, not its superclasses. A
        // missing field throws, and the throws clause passes that to the caller.
        Field adInfoField = nativeAd.getClass().getDeclaredField(StringFog.decrypt(""));
        adInfoField.setAccessible(true);
        return (AdInfo) adInfoField.get(nativeAd);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
