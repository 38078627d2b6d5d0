/*
 * Holds the default ids as compile-time string constants with no logic. The tests pass the AdMob
 * ones to VideoManager's five-argument constructor. Java copies such constants into every class
 * that uses them, so those classes must be rebuilt after a value changes.
 */
package com.google.unity.nativeminh;

/**
 * Default ad ids. The AdMob ones are AdMob's public test ids; the StartApp and Unity ones are
 * placeholders that a game replaces with its own.
 */
public class Config {
    public static final String ID_APP_ADMOB = "ca-app-pub-3940256099942544~3347511713";
    public static final String ID_POPUP_ADMOB = "ca-app-pub-3940256099942544/1033173712";
    public static final String ID_VIDEO_ADMOB = "ca-app-pub-3940256099942544/5224354917";
    public static final String ID_APP_STARTAPP = "YOUR_STARTAPP_APP_ID";
    public static final String ID_APP_UNITY = "YOUR_UNITY_GAME_ID";
}
