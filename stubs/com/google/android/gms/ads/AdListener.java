// Stand-in for the AdMob SDK, which a game supplies: only what VideoManager calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() { }
    public void onAdFailedToLoad(int errorCode) { }
    public void onAdLeftApplication() { }
    public void onAdLoaded() { }
    public void onAdOpened() { }
}
