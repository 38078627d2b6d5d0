// Stand-in for the AdMob SDK, which a game supplies: loads at once, offline, when the unit id is
// not empty, and a shown ad is used up until it is loaded again.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    /**
     * Loads offline and calls back before returning, unlike AdMob, which loads over the network
     * and calls the listener later.
     */
    public void loadAd(AdRequest request) {
        loaded = adUnitId != null && !adUnitId.isEmpty();
        if (loaded) listener.onAdLoaded(); else listener.onAdFailedToLoad(1);
    }

    public boolean isLoaded() { return loaded; }

    public void show() {
        if (!loaded) return;
        loaded = false;
        System.out.println("AdMob interstitial shown: " + adUnitId);
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
