/*
 * Drives one ad worker through load, bidding notices and show, acting as its listener and
 * recording each callback's name in calls. run returns the live list, so it is usually still short
 * on return and grows as callbacks arrive.
 */
package unnamed;

import android.app.Activity;

import com.telravik.tool.utils.ThreadUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the ad core's part for the two workers over the SDK stand-ins in stubs/:
 * runTencent(activity, "1001") or runKuaishou(activity, "2002") loads an ad; once it has loaded, a task on the
 * main looper sends a bidding win and a loss and shows it. Returns the listener calls by name, in order; they
 * come in as the main looper runs (Kuaishou loads there too).
 */
public final class AdWorkerExample implements IAdListener {

    final List<String> calls = new ArrayList<>();
    /**
     * Set by the factory right after construction, because the worker takes this object as its
     * listener.
     */
    BaseAd ad;
    private final Activity activity;

    private AdWorkerExample(Activity activity) {
        this.activity = activity;
    }

    public static List<String> runTencent(Activity activity, String positionId) {
        return tencent(activity, positionId).run();
    }

    public static List<String> runKuaishou(Activity activity, String positionId) {
        return kuaishou(activity, positionId).run();
    }

    static AdWorkerExample tencent(Activity activity, String positionId) {
        AdWorkerExample core = new AdWorkerExample(activity);
        // Position config items 1 and 2 and empty AdWorkerParams are fixed; only the position id
        // varies between calls.
        core.ad = new TencentRewardVideoAdWorker(activity, new AdSource("tencent"),
                new PositionConfigBean.PositionConfigItem(1), core, new AdWorkerParams(), positionId);
        return core;
    }

    static AdWorkerExample kuaishou(Activity activity, String positionId) {
        AdWorkerExample core = new AdWorkerExample(activity);
        core.ad = new KuaishouNativeAdWorker(activity, new AdSource("kuaishou"),
                new PositionConfigBean.PositionConfigItem(2), core, new AdWorkerParams(), positionId);
        return core;
    }

    List<String> run() {
        ad.load();
        // Returned before any callback may have run; read it again once the main looper has
        // processed the posted tasks.
        return calls;
    }

    private void bidAndShow() {
        ad.notifyWin(100);
        // A win at 100, then a loss that names 90 as the winner price with reason 1; BaseAd passes
        // the 90 on to sendLoss as "90".
        ad.notifyLoss(90, 1);
        ad.show(activity);
    }

    @Override
    public void onAdLoaded() {
        calls.add("onAdLoaded");
        // Posted rather than called inline, so the bidding notices and show run after the worker's
        // load callback has returned.
        ThreadUtils.postDelayed(this::bidAndShow, 0);
    }

    @Override
    public void onAdFailed(String msg) {
        calls.add("onAdFailed");
    }

    @Override
    public void onAdClicked() {
        calls.add("onAdClicked");
    }

    @Override
    public void onAdShowed() {
        calls.add("onAdShowed");
    }

    @Override
    public void onAdShowFailed() {
        calls.add("onAdShowFailed");
    }

    @Override
    public void onAdClosed() {
        calls.add("onAdClosed");
    }

    @Override
    public void onRewardFinish() {
        calls.add("onRewardFinish");
    }

    @Override
    public void onStimulateSuccess() {
        calls.add("onStimulateSuccess");
    }

    @Override
    public void onVideoFinish() {
        calls.add("onVideoFinish");
    }
}
