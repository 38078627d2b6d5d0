// Stand-in for the StartApp SDK, which a game supplies: only what VideoManager calls.
package com.startapp.android.publish.adsCommon;

public class Ad { }
