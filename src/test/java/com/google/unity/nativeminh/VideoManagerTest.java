/*
 * Drives VideoManager's ad rotation with the SDK classes on the test classpath, which load at once
 * and print one line for each shown ad. System.out is captured, so a test can tell from the
 * printed line which network served a call. Two pieces of state are shared. The static
 * VideoManager.count picks the rotation step. The "out"-prefixed preferences file holds unityID,
 * and a stored value there overrides the constructor's Unity id.
 */
package com.google.unity.nativeminh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class VideoManagerTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // count is static, so it outlives each test and must be zeroed here, or a test would start
        // mid-cycle. Tests also set it directly to jump to a step: 2 is Unity Ads and 3 is
        // StartApp.
        VideoManager.count = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This is the file whose unityID decides which Unity id is shown, as
        // unityIdComesFromTheStoreElseTheConstructor checks.
        prefs = activity.getSharedPreferences("out" + activity.getPackageName(), Context.MODE_PRIVATE);
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void tearDown() {
        // Restores the real stream so later tests and the runner print normally.
        System.setOut(stdout);
    }

    /** Shows one ad and returns the line that the stand-in printed for it. */
    private String show(VideoManager videoManager) {
        // Drops earlier output so only this call's line is returned.
        out.reset();
        assertTrue(videoManager.showAd());
        return out.toString();
    }

    private VideoManager withIds(String popup, String video, String unity) {
        // An empty id passed here keeps that network from ever loading, which is how the tests
        // switch networks off one by one.
        return new VideoManager(activity, Config.ID_APP_ADMOB, popup, video, unity);
    }

    @Test
    public void showAdRotatesThroughSevenStepsAndStartsOver() {
        // The expected cycle is interstitial, rewarded video, Unity, StartApp, interstitial,
        // rewarded video, Unity. The eighth call wraps back to step one.
        VideoManager videoManager = new VideoManager(activity);
        String[] networks = {"AdMob interstitial", "AdMob rewarded video", "Unity Ads", "StartApp",
                "AdMob interstitial", "AdMob rewarded video", "Unity Ads", "AdMob interstitial"};
        for (String network : networks) {
            String line = show(videoManager);
            // The line is passed as the message, so a failure shows which network printed instead.
            assertTrue(line, line.startsWith(network));
        }
    }

    @Test
    public void showAdFallsBackInTheStepsOrderAndFailsWhenNothingIsReady() {
        // With an empty popup id, step one's interstitial never loads, so the call must fall
        // through to step two's rewarded video.
        assertTrue(show(withIds("", Config.ID_VIDEO_ADMOB, "game")).startsWith("AdMob rewarded video"));

        // An empty stored unityID wins over the constructor's "game", so Unity Ads is never ready
        // for the rest of this test.
        prefs.edit().putString("unityID", "").commit();
        VideoManager onlyInter = withIds(Config.ID_POPUP_ADMOB, "", "game");
        // Each call uses up one of the two StartApp ads and nothing reloads them, so after two
        // calls StartApp cannot serve.
        onlyInter.showAdStartApp();
        onlyInter.showAdStartApp();
        // Step 3 is StartApp, which is spent, and Unity is not ready, so the call must wrap to the
        // interstitial.
        VideoManager.count = 3;
        assertTrue(show(onlyInter).startsWith("AdMob interstitial"));

        VideoManager nothing = withIds("", "", "game");
        nothing.showAdStartApp();
        nothing.showAdStartApp();
        // Both AdMob ids are empty, StartApp is spent and the empty unityID stored above still
        // holds, so no network is ready and showAd must return false.
        assertFalse(nothing.showAd());
    }

    @Test
    public void unityIdComesFromTheStoreElseTheConstructor() {
        // count 2 selects the Unity step directly.
        VideoManager.count = 2;
        // Nothing is stored yet, so the constructor's id must appear.
        assertEquals("Unity Ads video shown: game42", show(withIds("", "", "game42")).trim());

        // A stored id must win over the constructor's "game42".
        prefs.edit().putString("unityID", "stored7").commit();
        VideoManager.count = 2;
        assertEquals("Unity Ads video shown: stored7", show(withIds("", "", "game42")).trim());

        prefs.edit().putString("unityID", "").commit();
        out.reset();
        // An empty stored id must make playRewardedUnity fail and produce output starting with
        // onUnityAdsError.
        assertFalse(withIds("", "", "game42").playRewardedUnity());
        assertTrue(out.toString().startsWith("onUnityAdsError"));
    }

    @Test
    public void showAdStartAppIsTrueWhileEitherStartAppAdIsReady() {
        VideoManager videoManager = new VideoManager(activity);
        // Two StartApp ads are loaded up front, and each is used up by one show and not reloaded,
        // so the third call is false.
        assertTrue(videoManager.showAdStartApp());
        assertTrue(videoManager.showAdStartApp());
        assertFalse(videoManager.showAdStartApp());
    }
}
