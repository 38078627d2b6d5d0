/*
 * Checks Utility's network check, Base64 decoding, once-a-day check and stored values under
 * Robolectric. Robolectric gives each test a fresh application, so every test starts with empty
 * shared preferences.
 */
package com.google.unity.nativeminh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void isNetworkConnectedFollowsTheActiveNetwork() {
        // Robolectric's default connectivity shadow reports a connected active network, so this
        // holds with no setup. Clearing the active network info must turn the result false.
        assertTrue(Utility.isNetworkConnected(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Utility.isNetworkConnected(context));
    }

    @Test
    public void decodeBase64GivesTheText() {
        assertEquals("unity ads", Utility.decodeBase64("dW5pdHkgYWRz"));
    }

    @Test
    public void isNextDayIsTrueOnceOnALaterDay() {
        // With nothing stored, the first call must answer false and must not write day_disable
        // into the combo2 preferences file.
        assertFalse(Utility.isNextDay(context));
        assertFalse(context.getSharedPreferences("combo2" + context.getPackageName(), Context.MODE_PRIVATE).contains("day_disable"));

        Date today = new Date();
        // Example: on 15 March this saves day 14 and month 2, because Date months count from 0.
        if (today.getDate() > 1) {
            Utility.saveDayDisable(context, today.getDate() - 1);
            Utility.saveMonthDisable(context, today.getMonth());
        } else {
            // On the 1st, yesterday falls in the previous month, so only the month is saved.
            // January wraps back to December (0 to 11), so isNextDay must count a month change
            // alone as a later day.
            Utility.saveMonthDisable(context, today.getMonth() == Calendar.JANUARY ? Calendar.DECEMBER : today.getMonth() - 1);
        }
        // The true call must record today, which makes the very next call false.
        assertTrue(Utility.isNextDay(context));
        assertFalse(Utility.isNextDay(context));
    }

    @Test
    public void storedValuesReadBackOrTheirDefaults() {
        // On an empty store the defaults are false and zero, and each saved value must read back
        // unchanged.
        assertFalse(Utility.getDataSaveFist(context));
        assertEquals(0, Utility.getClickInter(context));
        assertEquals(0, Utility.getReverRequest(context));
        assertEquals(0, Utility.getCountDisableAdmobOnly(context));
        Utility.saveIsDataFist(context, true);
        Utility.saveClickInter(context, 3);
        Utility.saveReverRequest(context, 5);
        Utility.saveCountDisableAdmobOnly(context, 7);
        assertTrue(Utility.getDataSaveFist(context));
        assertEquals(3, Utility.getClickInter(context));
        assertEquals(5, Utility.getReverRequest(context));
        assertEquals(7, Utility.getCountDisableAdmobOnly(context));
    }
}
