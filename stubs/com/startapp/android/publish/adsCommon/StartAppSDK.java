// Stand-in for the StartApp SDK, which a game supplies: keeps the app id that StartAppAd loads with.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    static String appId;

    /**
     * returnAds is ignored here.
     */
    public static void init(Context context, String appId, boolean returnAds) { StartAppSDK.appId = appId; }
}
