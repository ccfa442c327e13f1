/*
 * Runs AdWorkerExample against the Tencent reward-video and Kuaishou native ad classes. run()
 * starts the worker and returns a list that records each IAdListener callback by name. The
 * position id picks the outcome: RewardVideoAD fails an empty id and KsLoadManager fails an id of
 * zero or less, while other ids load.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.xm.ark.utils.FieldHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdWorkersTest {

    /**
     * JUnit builds a new test object for each test, so each test gets its own resumed activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void tencentLoadsBidsAndShowsOnce() throws Exception {
        AdWorkerExample core = AdWorkerExample.tencent(activity, "1001");
        List<String> calls = core.run();
        // FieldHelp reads the worker's private rewardVideoAd field, so the test can load through
        // the SDK object itself.
        RewardVideoAD sdk = (RewardVideoAD) FieldHelp.getField(core.ad, TencentRewardVideoAdWorker.class, "rewardVideoAd");
        sdk.loadAD();
        assertEquals(singletonList("onAdLoaded"), calls);
        assertFalse(core.ad.isShow());

        // Runs any tasks waiting on the main looper before show.
        shadowOf(getMainLooper()).idle();
        core.ad.show(activity);
        // A full show adds five callbacks after the load, in this order, and marks the ad shown.
        assertEquals(asList("onAdLoaded", "onAdShowed", "onStimulateSuccess", "onVideoFinish", "onRewardFinish", "onAdClosed"), calls);
        assertTrue(core.ad.isShow());
        // The win uses getECPM's 100; the loss line holds price, reason and adn id in the order
        // sendLossNotification formats them.
        assertEquals(asList("win 100", "loss 1 1 90"), sdk.notifications);
    }

    @Test
    public void tencentLoadFailureGoesToNext() {
        AdWorkerExample core = AdWorkerExample.tencent(activity, "");
        assertEquals(singletonList("onAdFailed"), core.run());
        // The failure leaves a message in the statistics bean.
        assertNotNull(core.ad.mStatisticsAdBean.loadFailMsg);
    }

    @Test
    public void kuaishouLoadsOnMainLooperAndRenders() {
        AdWorkerExample core = AdWorkerExample.kuaishou(activity, "2002");
        List<String> calls = core.run();
        // The Kuaishou callbacks reach the list only once the main looper has run.
        shadowOf(getMainLooper()).idle();
        assertNotNull(((BaseNativeAd) core.ad).nativeAdData);
        assertEquals(asList("onAdLoaded", "onAdShowed"), calls);
    }

    @Test
    public void kuaishouLoadFailureGoesToNext() {
        AdWorkerExample core = AdWorkerExample.kuaishou(activity, "0");
        List<String> calls = core.run();
        shadowOf(getMainLooper()).idle();
        assertEquals(singletonList("onAdFailed"), calls);
        assertNotNull(core.ad.mStatisticsAdBean.loadFailMsg);
    }
}
