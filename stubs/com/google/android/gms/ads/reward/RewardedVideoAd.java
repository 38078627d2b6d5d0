// Stand-in for the AdMob SDK, which a game supplies: loads at once, offline, when the unit id is
// not empty, and a shown ad is used up until it is loaded again.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private String adUnitId;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) { this.listener = listener; }

    /**
     * Loads offline and calls back before returning, unlike AdMob, which loads over the network
     * and calls the listener later.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        loaded = adUnitId != null && !adUnitId.isEmpty();
        if (loaded) listener.onRewardedVideoAdLoaded(); else listener.onRewardedVideoAdFailedToLoad(1);
    }

    public boolean isLoaded() { return loaded; }

    public void show() {
        if (!loaded) return;
        loaded = false;
        System.out.println("AdMob rewarded video shown: " + adUnitId);
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem() { });
        listener.onRewardedVideoAdClosed();
    }
}
