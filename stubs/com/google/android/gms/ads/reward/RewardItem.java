// Stand-in for the AdMob SDK, which a game supplies: only what VideoManager calls.
package com.google.android.gms.ads.reward;

/**
 * Empty here, while AdMob's RewardItem offers getType and getAmount.
 */
public interface RewardItem { }
