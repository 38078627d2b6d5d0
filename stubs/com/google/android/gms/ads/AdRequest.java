// Stand-in for the AdMob SDK, which a game supplies: only what VideoManager calls.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
