// Stand-in for Google Mobile Ads' MobileAds (an ad service: not rebuilt; see README).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    /** A rewarded video that never loads. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
