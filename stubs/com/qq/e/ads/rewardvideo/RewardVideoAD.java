// Stand-in for the real SDK: nothing here pays or tracks.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RewardVideoAD {
    public final List<String> notifications = new ArrayList<>();
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Answers at once; the real SDK loads over the network and then calls back.
     */
    public void loadAD() {
        if (posId == null || posId.isEmpty()) {
            listener.onError(new AdError(4001, "no ad for position '" + posId + "'"));
        } else {
            listener.onADLoad();
        }
    }

    /**
     * Fires all callbacks through close at once; the real ad follows the viewer.
     */
    public void showAD() {
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onReward(Collections.emptyMap());
        listener.onVideoComplete();
        listener.onADClose();
    }

    public boolean hasShown() {
        return shown;
    }

    public int getECPM() {
        return 100;
    }

    public String getECPMLevel() {
        return "A";
    }

    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    public void sendWinNotification(int price) {
        notifications.add("win " + price);
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        notifications.add("loss " + price + " " + reason + " " + adnId);
    }
}
