/*
 * Wraps Tencent's reward video ad. loadAd builds a listener that turns SDK events into adListener
 * calls and statistic updates, then starts the load. doShow plays the ad at most once. adLoaded
 * decides whether onError counts as a show failure or a load failure. showStarted blocks a second
 * show. monitorKey and monitorTags drive a show monitor that starts in doShow and stops in
 * onADShow or on a show error. Bidding results go back to the SDK through sendWin and sendLoss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.book.step.StringFog;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.manager.AdActionControl;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 腾讯激励视频
 *
 */
public class TencentRewardVideoAdWorker extends BaseAd {

    private RewardVideoAD rewardVideoAd;
    /**
     * Never reset, so each worker accepts one load; it also picks which branch onError takes.
     */
    private boolean adLoaded = false;

    /**
     * Built from a fixed prefix, the position type and this object's hashCode, so each worker gets
     * its own monitor entry; type 3 with hash 12345 appends "312345" to the prefix.
     */
    private String monitorKey;
    private ArrayList<String> monitorTags;
    /**
     * Set just before showAD, so isShow already reports true while the SDK's hasShown may still be
     * false.
     */
    private boolean showStarted = false;

    public TencentRewardVideoAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(ctx, adSource, mPositionConfigItem, adListener, adWorkerParams, positionId);

        monitorKey = StringFog.decrypt("") + mPositionConfigItem.getAdPositionType() + hashCode();
        monitorTags = new ArrayList<>();
        monitorTags.add(StringFog.decrypt(""));
        monitorTags.add(StringFog.decrypt(""));
        monitorTags.add(StringFog.decrypt(""));
        monitorTags.add(StringFog.decrypt(""));
    }

    /**
     * 真正开始请求广告
     */
    @Override
    protected void loadAd() {
        RewardVideoADListener rewardVideoAdListener = new RewardVideoADListener() {

            @Override
            public void onADClick() {
                StringFog.decrypt("");
                if (adListener != null) {
                    // The click-same flag is stored on the statistics bean before listeners hear
                    // of the click.
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                if (adListener != null) {
                    // Reward finish is reported before the close, and neither call is made without
                    // a listener.
                    adListener.onRewardFinish();
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExpose() {
            }


            @Override
            public void onADLoad() {
                if(adLoaded){
                    // 已加载过，忽略重复回调
                    return;
                }

                adLoaded = true;

                // The price and extra info are recorded before loadSucceed and onAdLoaded, so both
                // are in place once listeners learn of the load.
                reportEcpm(rewardVideoAd.getECPM(),rewardVideoAd.getECPMLevel());

                setExtraInfo(rewardVideoAd.getExtraInfo());

                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADShow() {
                // The value stopMonitor returns is kept as the show-with-view flag for statistics.
                boolean isShowWithView = AdActionControl.getInstance().stopMonitor(monitorKey);
                mStatisticsAdBean.setIsShowWithView(isShowWithView);
                boolean resuourceFlag = AdActionControl.getInstance().saveResuourceId(StringFog.decrypt(""), mStatisticsAdBean.getPlacementRequestId());
                mStatisticsAdBean.setIsSameResource(resuourceFlag);
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onError(AdError adError) {
                String errorMsg = "";
                // These defaults only apply when adError is null, and in that case neither branch
                // below runs, so nothing is reported.
                int errorCode = 500;
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                if (adError != null) {
                    // 已加载成功则为展示失败，否则为加载失败
                    if (adLoaded) {
                        // Stops the monitor that doShow started, because onADShow will not run to
                        // stop it.
                        AdActionControl.getInstance().stopMonitor(monitorKey);
                        showFailStat(adError.getErrorCode() + StringFog.decrypt("") + adError.getErrorMsg());
                        onShowError(errorCode,errorMsg);
                    } else {
                        reportLoadResult("", 0, 3);
                        loadFailStat(adError.getErrorCode() + StringFog.decrypt("") + adError.getErrorMsg());
                        // Hands the position to the next source after the failure has been
                        // recorded.
                        loadNext();
                    }
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                if (adListener != null)
                    adListener.onStimulateSuccess();
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onVideoComplete() {
                if(adListener!=null){
                    adListener.onVideoFinish();
                }
            }
        };
        // The ad is stored before loadAD, because onADLoad reads its ECPM and extra info through
        // this field.
        rewardVideoAd = createRewardVideoAd(application, positionId, rewardVideoAdListener, adWorkerParams);
        rewardVideoAd.loadAD();
    }

    /**
     * 真正开始显示广告
     * @param activity
     */
    @Override
    protected void doShow(Activity activity) {
        // A second show request is ignored even if the SDK has not yet marked the ad as shown.
        if(showStarted){
            StringFog.decrypt("");
            return;
        }
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {

                showStarted = true;
                // The monitor starts before showAD, so onADShow's stopMonitor covers the whole
                // display.
                AdActionControl.getInstance().startMonitor(monitorKey,monitorTags);
                rewardVideoAd.showAD();

            } else {
                StringFog.decrypt("");
            }
        }
    }

    @Override
    public boolean isShow() {
        return showStarted || (rewardVideoAd != null && rewardVideoAd.hasShown());
    }

    @Override
    protected void sendLoss(String secondPrice, int lossReason) {
        if(rewardVideoAd != null){
            // Forwards the losing reason and second price, with the middle argument fixed at 1;
            // nothing is sent before an ad exists.
            rewardVideoAd.sendLossNotification(lossReason, 1, secondPrice);
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable{
        // Follows a chain of private fields, starting at the ad's grandparent class. Each step
        // reads one object from the previous one, and the superclass of the last object holds the
        // returned JSON. A null at any step makes the next getClass call throw, and that error
        // passes to the caller.
        Object o_UnifiedInterstitialAD = FieldHelp.getField(rewardVideoAd,
                rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringFog.decrypt(""));
        Object o_UnifiedInterstitialDelegate = FieldHelp.getField(o_UnifiedInterstitialAD,
                o_UnifiedInterstitialAD.getClass(), StringFog.decrypt(""));
        Object o_rewardVideoAD = FieldHelp.getField(o_UnifiedInterstitialDelegate,
                o_UnifiedInterstitialDelegate.getClass(), StringFog.decrypt(""));
        return (JSONObject) FieldHelp.getField(o_rewardVideoAD,
                o_rewardVideoAD.getClass().getSuperclass(), StringFog.decrypt(""));
    }


    @Override
    protected void sendWin() {
        if(rewardVideoAd != null) {
            // winPrice comes from the base class; nothing is sent if no ad was created.
            rewardVideoAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public boolean isSupportCache() {
        // Lets the caller keep this loaded ad for later display instead of showing it at once.
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
