// Stand-in for Google Mobile Ads' RewardItem (an ad service: not rebuilt; see README).
package com.google.android.gms.ads.reward;

/** The reward a watched video earns. */
public interface RewardItem {
    int getAmount();
}
