// Stand-in for the real SDK: nothing here pays or tracks.
package com.xm.ark.adcore.core;

public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onRewardFinish();

    void onStimulateSuccess();

    void onVideoFinish();
}
