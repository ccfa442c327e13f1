/*
 * Adds the native-ad parts to BaseAd: a slot for loaded data, a scene builder for the position id,
 * main-looper posting and a render step. Subclasses store loaded data in nativeAdData, and
 * renderNativeView reports shown or show-failed from that field alone.
 */
package unnamed;

import android.content.Context;

import com.kwad.sdk.api.KsScene;
import com.telravik.tool.utils.ThreadUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Map;

/**
 * 信息流广告基类
 */
public abstract class BaseNativeAd extends BaseAd {

    protected Object nativeAdData;

    protected BaseNativeAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    protected void setMediaExtraInfo(Map<String, Object> mediaExtraInfo) {
        setExtraInfo(mediaExtraInfo);
    }

    /**
     * 非数字的广告位 id 当作 0 交给 SDK，由它回调失败
     */
    protected KsScene.Builder createRequestBuilder() {
        long posId = 0;
        try {
            // "2002" parses to 2002; an id such as "2x" leaves 0 and is logged.
            posId = Long.parseLong(positionId);
        } catch (NumberFormatException e) {
            Logger.log(this + " bad position id " + positionId);
        }
        return new KsScene.Builder(posId);
    }

    protected void postTask(Runnable task) {
        // A zero delay still queues the task on the main looper, so it runs after the caller
        // returns.
        ThreadUtils.postDelayed(task, 0);
    }

    protected void renderNativeView() {
        if (nativeAdData == null) {
            onShowError(-1, "not loaded");
        } else if (adListener != null) {
            adListener.onAdShowed();
        }
    }
}
