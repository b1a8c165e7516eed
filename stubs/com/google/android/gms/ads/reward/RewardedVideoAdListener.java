// Stand-in for Google Mobile Ads' RewardedVideoAdListener (an ad service: not rebuilt; see
// README). The stand-in's video never loads, so none of these is ever called.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewarded(RewardItem reward);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoCompleted();
}
