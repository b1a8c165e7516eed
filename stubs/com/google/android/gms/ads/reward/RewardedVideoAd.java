// Stand-in for Google Mobile Ads' RewardedVideoAd (an ad service: not rebuilt; see README).
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/** A rewarded video that never loads: isLoaded() stays false and loadAd calls no callback. */
public class RewardedVideoAd {

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void destroy(Context context) {
    }
}
