// Stand-in for the AdMob SDK, which a game supplies: only what VideoManager calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static void initialize(Context context, String appId) { }

    /**
     * Returns a new object on every call here, while AdMob returns one shared instance.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) { return new RewardedVideoAd(); }
}
