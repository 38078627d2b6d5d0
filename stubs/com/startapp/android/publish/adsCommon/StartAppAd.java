// Stand-in for the StartApp SDK, which a game supplies: loads at once, offline, when StartAppSDK
// was given a non-empty app id, and a shown ad is used up until it is loaded again.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public enum AdMode { AUTOMATIC, REWARDED_VIDEO }

    private AdMode mode;
    private boolean ready;

    public StartAppAd(Context context) { }

    public static void disableSplash() { }

    /**
     * Decides readiness at once from the stored app id, while StartApp loads over the network
     * asynchronously.
     */
    public void loadAd(AdMode mode, AdEventListener listener) {
        this.mode = mode;
        ready = StartAppSDK.appId != null && !StartAppSDK.appId.isEmpty();
        if (ready) listener.onReceiveAd(this); else listener.onFailedToReceiveAd(this);
    }

    public boolean isReady() { return ready; }

    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        System.out.println("StartApp " + mode + " shown: " + StartAppSDK.appId);
        listener.adDisplayed(this);
        listener.adHidden(this);
        return true;
    }
}
