/*
 * Makes the calls a Unity game makes, eight showAd calls and two Utility checks, on a Robolectric
 * activity. It prints each result instead of asserting, so it fails only if a call throws.
 */
package com.google.unity.nativeminh;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the Unity game's part under Robolectric: mvn test -Dtest=UnityGameExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoManager videoManager = new VideoManager(activity);
        // Eight calls cover one full seven-step rotation and then the first step again.
        for (int i = 1; i <= 8; i++) {
            System.out.println("showAd " + i + ": " + videoManager.showAd());
        }
        System.out.println("isNetworkConnected: " + Utility.isNetworkConnected(activity));
        System.out.println("isNextDay: " + Utility.isNextDay(activity));
    }
}
