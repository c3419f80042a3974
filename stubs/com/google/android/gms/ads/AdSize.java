/* Stand-in for the ad service (not rebuilt here): no network and no real ads. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
