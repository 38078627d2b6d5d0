/*
 * Sends debug text to Log.d under one fixed tag, so one logcat filter shows it all.
 */
package com.google.unity.nativeminh;

import android.util.Log;

/**
 * Debug lines of the plug-in, under one log tag.
 */
public class DEBBUGER {
    public static void d(String msg) {
        Log.d("DEBBUGER", msg);
    }
}
