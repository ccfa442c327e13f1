/*
 * Template for ad workers: load and show forward to the subclass's loadAd and doShow, and the
 * bidding and capability hooks default to doing nothing or returning false. Subclasses report
 * through adListener, while the helpers here fill mStatisticsAdBean and log through Logger.
 * Failures reach the listener as onAdFailed from loadNext or onAdShowFailed from onShowError.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Map;
import java.util.UUID;

/**
 * 广告基类：加载、展示、竞价通知与统计（统计只记在 mStatisticsAdBean 并写日志）
 */
public abstract class BaseAd {

    protected final Application application;
    protected final String positionId;
    protected final IAdListener adListener;
    protected final AdWorkerParams adWorkerParams;
    protected final StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();
    protected boolean loadSucceed;
    /**
     * The last price given to notifyWin, stored before sendWin runs so subclasses can read it
     * there.
     */
    protected int winPrice;
    private final AdSource source;

    protected BaseAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        // Only the application context is kept, so the worker holds no activity; the context's
        // application context must be an Application for this cast.
        this.application = (Application) ctx.getApplicationContext();
        this.source = adSource;
        this.adListener = adListener;
        this.adWorkerParams = adWorkerParams;
        this.positionId = positionId;
    }

    protected abstract void loadAd();

    protected abstract void doShow(Activity activity);

    public void load() {
        loadAd();
    }

    public void show(Activity activity) {
        doShow(activity);
    }

    public void notifyWin(int price) {
        winPrice = price;
        sendWin();
    }

    public void notifyLoss(int winnerPrice, int reason) {
        // The winner price goes to sendLoss as its decimal string, so 90 becomes "90".
        sendLoss(String.valueOf(winnerPrice), reason);
    }

    /**
     * Defaults: not shown, no cache, no eCPM calculation and not a video; subclasses override what
     * they support.
     */
    public boolean isShow() {
        return false;
    }

    protected void sendLoss(String secondPrice, int lossReason) {
    }

    protected void sendWin() {
    }

    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    public boolean isSupportCache() {
        return false;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    protected boolean isVideo() {
        return false;
    }

    protected void reportEcpm(int ecpm, String level) {
        mStatisticsAdBean.ecpm = ecpm;
        mStatisticsAdBean.ecpmLevel = level;
        Logger.log(this + " ecpm " + ecpm + " level " + level);
    }

    protected void setExtraInfo(Map<String, Object> extraInfo) {
        mStatisticsAdBean.extraInfo = extraInfo;
    }

    protected void reportLoadResult(String price, int count, int state) {
        // Only logs; nothing is stored in mStatisticsAdBean.
        Logger.log(this + " load result " + price + " " + count + " " + state);
    }

    protected void loadFailStat(String msg) {
        mStatisticsAdBean.loadFailMsg = msg;
        Logger.log(this + " load failed " + msg);
    }

    protected void showFailStat(String msg) {
        mStatisticsAdBean.showFailMsg = msg;
        Logger.log(this + " show failed " + msg);
    }

    protected void onShowError(int code, String msg) {
        Logger.log(this + " show error " + code + " " + msg);
        // The listener may be null, and then the error is only logged.
        if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    /**
     * 没有后续加载器：把失败告诉监听者
     */
    protected void loadNext() {
        if (adListener != null) {
            // The message joins the source type, the position id and a fixed suffix with spaces.
            adListener.onAdFailed(source.getSourceType() + " " + positionId + " failed to load");
        }
    }

    protected RewardVideoAD createRewardVideoAd(Context context, String positionId, RewardVideoADListener listener, AdWorkerParams params) {
        return new RewardVideoAD(context, positionId, listener);
    }

    /**
     * Mutable record of one worker's statistics; its fields are package-visible and written by
     * BaseAd's helpers and the setters below.
     */
    protected static final class StatisticsAdBean {
        /**
         * Fixed for each worker: one random UUID drawn when the worker, and so this bean, is
         * created.
         */
        private final String placementRequestId = UUID.randomUUID().toString();
        boolean isClickSame;
        boolean isShowWithView;
        boolean isSameResource;
        int ecpm;
        String ecpmLevel;
        Map<String, Object> extraInfo;
        String loadFailMsg;
        String showFailMsg;

        public void setIsCilckSame(boolean isClickSame) {
            this.isClickSame = isClickSame;
        }

        public void setIsShowWithView(boolean isShowWithView) {
            this.isShowWithView = isShowWithView;
        }

        public void setIsSameResource(boolean isSameResource) {
            this.isSameResource = isSameResource;
        }

        public String getPlacementRequestId() {
            return placementRequestId;
        }
    }
}
