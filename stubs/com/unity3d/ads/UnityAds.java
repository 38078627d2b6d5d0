// Stand-in for the Unity Ads SDK, which a game supplies: offline, it is ready once initialised
// with a non-empty game id, and stays ready after each show.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public enum FinishState { COMPLETED }
    public enum UnityAdsError { INVALID_ARGUMENT }

    private static final String PLACEMENT = "video";
    private static String gameId;
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.listener = listener;
        UnityAds.gameId = gameId != null && !gameId.isEmpty() ? gameId : null;
        if (UnityAds.gameId != null) listener.onUnityAdsReady(PLACEMENT);
        else listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "empty game id");
    }

    public static boolean isReady() { return gameId != null; }

    /**
     * Stays ready after each show and calls back at once, while Unity Ads plays the video before
     * it reports onUnityAdsFinish.
     */
    public static void show(Activity activity) {
        if (gameId == null) return;
        System.out.println("Unity Ads " + PLACEMENT + " shown: " + gameId);
        listener.onUnityAdsStart(PLACEMENT);
        listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
    }
}
